/*
 * Gson target for HomePojo.topBannerUrl, keeping the image name and server URL as separate
 * strings.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class TopBannerUrl {

    @SerializedName("imageName")
    val imageName: String? = null

    @SerializedName("serverUrl")
    val serverUrl: String? = null

}
