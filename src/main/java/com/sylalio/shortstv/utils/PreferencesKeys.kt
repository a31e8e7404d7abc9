/*
 * Constant key names for the authorization header, the user email and the purchase object and
 * token.
 */
package com.sylalio.shortstv.utils

object PreferencesKeys{
    const val AUTHORIZATION_HEADER = "AuthorizationHeader"
    const val USER_EMAIL = "email"
    const val PURCHASE_OBJECT = "purchaseObject"
    const val PURCHASE_TOKEN = "purchaseToken"
}
