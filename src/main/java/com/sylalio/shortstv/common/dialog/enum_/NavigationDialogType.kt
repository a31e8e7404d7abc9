/*
 * Lists the kinds of NavigationDialog that callers can ask for.
 */
package com.sylalio.shortstv.common.dialog.enum_

enum class NavigationDialogType {
    INVALID_SUBSCRIPTION
}
