package com.sylalio.shortstv.utils

/**
 * The API hosts and the app-wide keys. The server address is a setting (system property shortstv.api.url) that
 * names the machine serving the API; by default this machine.
 */
object AppConstants {
    private val SERVER_URL: String = System.getProperty("shortstv.api.url") ?: "http://localhost:8089/"

    val BASE_URL_PRODUCTION = SERVER_URL
    val BASE_URL_DEMO = SERVER_URL + "demo/"
    val BASE_URL_API = SERVER_URL

    /** The image service (resized posters, logos, avatars). */
    val IMAGE_BASE_URL = SERVER_URL + "media/"

    /** The DirecTV sign-in page (its SSO bridge). */
    val DIRECTV_SSO_URL = SERVER_URL + "directv/login"

    /** Fragment tag of the home screen. */
    const val HOME = "home"

    /** The Google Play subscriptions offered when the server names no package. */
    val GOOGLE_SUBSCRIPTIONS_ID = listOf(
        "shortstvplus_standardplan_monthly_autorenew_14dayfree",
        "shortstvplus_standardplan_yearly_autorenew_intro_14dayfree"
    )
}
