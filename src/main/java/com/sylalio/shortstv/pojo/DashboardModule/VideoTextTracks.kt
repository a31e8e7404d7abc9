/*
 * Gson target holding one track string for each of the en and nl language codes.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class VideoTextTracks {

    @SerializedName("en")
    val en: String? = null

    @SerializedName("nl")
    val nl: String? = null

}
