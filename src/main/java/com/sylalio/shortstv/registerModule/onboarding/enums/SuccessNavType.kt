/*
 * Defines two success navigation kinds: RESUBSCRIBE and REGISTER.
 */
package com.sylalio.shortstv.registerModule.onboarding.enums

enum class SuccessNavType {
    RESUBSCRIBE,
    REGISTER
}
