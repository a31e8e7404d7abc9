/*
 * Holds the relative endpoint paths used by the annotations in ApiInterface, as const val because
 * annotation arguments must be compile-time constants. None starts with a slash, so Retrofit
 * resolves each against the base URL's path. Segments in braces must match the @Path names in
 * ApiInterface exactly. Several paths share a value, and the HTTP method on the annotation tells
 * those endpoints apart.
 */
package com.sylalio.shortstv.ApiFolder

class Constants {

    companion object {
        const val HOME = "home"
        const val RECENT_VIDEOS = "recent-videos"
        const val CONTINUE_WATCHING = "continue-watching"
        const val GET_VIDEODETAILS_BY_ID = "get-video"
        const val TRENDING_VIDEO = "trending-video"
        const val LAST_CHANCE_VIDEOS = "last-chance-videos"
        const val MOST_WATCHED = "most-watched"
        const val EDITORS_PICK = "editors-pick"
        const val LIBRARY = "library"
        const val LIBRARY_WATCH_HISTORY = "recently-watched"
        const val LIBRARY_WATCH_LATER = "my-watch-later-list"
        const val LIBRARY_MY_FAVOURITE = "my-favourite-list"
        const val PROMO_VIDEO = "promo-video"
        const val SEARCH = "search"
        const val LAST_SEARCH = "last-search"
        const val TERMS_OF_USE = "term"
        const val PRIVACY_POLICY = "policy"

        // Onboarding
        const val START_ONBOARDING = "users/start"
        const val REGISTER_ONBOARDING = "users/register"
        const val SEND_EMAIL = "users/register-potential"
        /**
         * Both iap paths are called with an explicit Authorization header.
         */
        const val CHECK_SUBSCRIPTION_STATUS = "iap/status"
        const val VERIFY_PURCHASE = "iap/receipt"

        // MyChannel
        const val MY_SHORTSTV = "my-shorts-tv"
        const val GET_VIDEODATA_BY_CHANNEL_ID = "my-channel/{channelId}"
        const val CREATE_CHANNEL = "play-list"
        /**
         * This has the same value as CREATE_CHANNEL; GET fetches the input lists and POST creates
         * the channel.
         */
        const val CREATE_CHANNEL_INPUTDATALIST = "play-list"
        const val MY_PLAYLIST = "my-play-list"
        const val MY_CREATE_CHANNEL = "my-play-list"
        const val MAKE_CHANNEL_FAV = "my-channel"
        const val DO_LIKE = "like-video"
        /**
         * This equals LIBRARY_WATCH_LATER, so doVideoWatchLater and deleteWatchLater post to one
         * path.
         */
        const val DO_WATCH_LATER = "my-watch-later-list"
        const val DO_FAVOURITE = "my-favourite-list"
        const val VIDEO_ANALYTICS = "video-analytics"


        // users
        const val REGISTER = "register"
        /**
         * Both login and directTvLogin post here.
         */
        const val LOGIN = "authenticate"
        const val FORGOT_PASSWORD = "forgot-password"
        const val GET_OPERATORS = "operator"
        const val ACTIVATE = "activate"


        // Logout
        const val USER_LOGOUT_ALL_DEVICES = "logout/devices/all"
        const val USER_LOGOUT = "logout/{logout_type}"

        // Pin
        const val FORGOT_PIN = "forgot-pin"
        const val RESET_PIN = "reset-pin"
        const val VERIFY_PIN = "verify/pin/{pin}"

        // User Profile
        const val USER_PROFILE = "user"
        const val USER_PROFILE_PARENTAL_CONTROL = "toggle-parental-control"
        const val SWITCH_USER_PROFILE = "switch-user"
        const val USER_PROFILE_CHANGE_PASSWORD = "change-password"
        const val USER_PROFILE_CREATE_INPUT_DATA = "master-data/all"
    }
}
