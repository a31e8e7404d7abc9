/*
 * Gson target for HomePojo's single HOME_VIDEO object. Its fields and JSON keys match PLY18 but it
 * is not Parcelable, and duration and durationWatched are kept as strings, not numbers.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class HOMEVIDEO {

    @SerializedName("banner")
    val banner: String? = null

    @SerializedName("duration")
    val duration: String? = null

    @SerializedName("durationWatched")
    val durationWatched: String? = null

    @SerializedName("imageName")
    val imageName: String? = null

    @SerializedName("videoId")
    val videoId: String? = null

    @SerializedName("videoTitleTagDetail")
    val videoTitleTagDetail: VideoTitleTagDetail? = null

}
