/*
 * Gson target for entries of HomePojo's EDITOR list; each field stays null when its JSON key is
 * absent.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class EDITOR {

    @SerializedName("imageName")
    val imageName: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("videoId")
    val videoId: String? = null

}
