/*
 * Gson fills a list of PLY18 items and a total count; the private setters leave both read-only to
 * Kotlin callers.
 */
package com.sylalio.shortstv.pojo.HomeModule

import com.google.gson.annotations.SerializedName
import com.sylalio.shortstv.pojo.DashboardModule.PLY18

class EditorPickDetailPojo {
    @SerializedName("data")
    var data: ArrayList<PLY18>? = null
        private set

    @SerializedName("total")
    var total: Int?  = null
        private set
}
