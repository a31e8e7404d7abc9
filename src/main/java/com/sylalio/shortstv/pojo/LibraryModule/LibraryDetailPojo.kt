/*
 * Same shape as EditorPickDetailPojo: Gson fills a PLY18 list and a total, and each stays null
 * when its key is absent.
 */
package com.sylalio.shortstv.pojo.LibraryModule

import com.google.gson.annotations.SerializedName
import com.sylalio.shortstv.pojo.DashboardModule.PLY18

class LibraryDetailPojo {
    @SerializedName("data")
    var data: ArrayList<PLY18>? = null
        private set

    @SerializedName("total")
    var total: Int? = null
        private set

}
