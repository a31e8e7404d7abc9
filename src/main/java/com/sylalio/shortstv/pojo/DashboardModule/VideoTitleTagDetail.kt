/*
 * Gson target nesting the En and Nl title and tag pairs used by PLY18 and HOMEVIDEO.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class VideoTitleTagDetail {

    @SerializedName("en")
    val en: En? = null

    @SerializedName("nl")
    val nl: Nl? = null

}
