/*
 * Gson target for VideoTitleTagDetail.nl; same shape as En but a separate class.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class Nl {

    @SerializedName("tag")
    val tag: String? = null

    @SerializedName("title")
    val title: String? = null

}
