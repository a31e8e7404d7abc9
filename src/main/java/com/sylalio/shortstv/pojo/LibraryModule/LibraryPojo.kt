/*
 * Gson maps three upper-case JSON keys to PLY18 lists and one camelCase key to a TopBannerUrl;
 * each property stays null when its key is missing, so callers must null-check before use.
 */
package com.sylalio.shortstv.pojo.LibraryModule

import com.google.gson.annotations.SerializedName
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.DashboardModule.TopBannerUrl

class LibraryPojo {


    @SerializedName("FAVOURITE")
    var favourite: List<PLY18>? = null
        private set

    @SerializedName("RECENTWATCH")
    var recentWatch: List<PLY18>? = null
        private set

    @SerializedName("topBannerUrl")
    var topBannerUrl: TopBannerUrl? = null
        private set

    @SerializedName("WATCHLATER")
    var watchLater: List<PLY18>? = null
        private set

}
