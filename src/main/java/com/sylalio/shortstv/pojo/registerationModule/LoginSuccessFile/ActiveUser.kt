/*
 * Holds the signed-in profile from a login response. Gson fills it by writing each field by
 * reflection, matching the JSON keys named in @SerializedName. Every property is nullable with a
 * private setter, so other code only reads it, and any key missing from the JSON leaves its
 * property null. Nested objects such as myPlaylist, watchHistory and recentVideo are parsed into
 * the small classes of this package.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class ActiveUser {

    @SerializedName("username")
    var username: String? = null
        private set

    @SerializedName("contentFilter")
    var contentFilter: String? = null
        private set

    @SerializedName("deviceId")
    var deviceId: String? = null
        private set

    @SerializedName("email")
    var email: String? = null
        private set

    /**
     * id is an Int while countryId and age arrive as Strings, so compare or combine them only
     * after converting one side.
     */
    @SerializedName("id")
    var id: Int? = null
        private set

    /**
     * isParent, parentalControl, isSubtitleOn, subtitle, showHowToVideo and allowMarketingMail are
     * nullable Ints, not Booleans, so a check must treat null apart from any number.
     */
    @SerializedName("isParent")
    var isParent: Int? = null
        private set

    @SerializedName("countryId")
    var countryId: String? = null
        private set

    @SerializedName("age")
    var age: String? = null
        private set

    @SerializedName("parentalControl")
    var parentalControl: Int? = null
        private set

    @SerializedName("ageValue")
    var ageValue: String? = null
        private set

    @SerializedName("languageCode")
    var languageCode: String? = null
        private set

    @SerializedName("isSubtitleOn")
    var isSubtitleOn: Int? = null
        private set

    @SerializedName("subtitle")
    var subtitle: Int? = null
        private set

    @SerializedName("profileImage")
    var profileImage: String? = null
        private set

    @SerializedName("showHowToVideo")
    var showHowToVideo: Int? = null
        private set

    @SerializedName("allowMarketingMail")
    var allowMarketingMail: Int? = null
        private set

    /**
     * Like every property here, accessToken has a private setter, so a new token can only come
     * from parsing a new response.
     */
    @SerializedName("accessToken")
    var accessToken: String? = null
        private set

    @SerializedName("myPlaylist")
    var myPlaylist: MyPlaylist? = null
        private set

    @SerializedName("continueWatch")
    var continueWatch: ContinueWatch? = null
        private set

    @SerializedName("watchHistory")
    var watchHistory: WatchHistory? = null
        private set

    @SerializedName("watchLater")
    var watchLater: WatchLater? = null
        private set

    @SerializedName("myFavourites")
    var myFavourites: MyFavourites? = null
        private set

    @SerializedName("recentVideo")
    var recentVideo: RecentVideo? = null
        private set

    @SerializedName("editorVideo")
    var editorVideo: EditorVideo? = null
        private set

    @SerializedName("lastChanceVideo")
    var lastChanceVideo: LastChanceVideo? = null
        private set

}
