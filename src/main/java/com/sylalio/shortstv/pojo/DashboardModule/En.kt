/*
 * Gson target for VideoTitleTagDetail.en, holding one tag and title pair.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class En {

    @SerializedName("tag")
    val tag: String? = null

    @SerializedName("title")
    val title: String? = null

}
