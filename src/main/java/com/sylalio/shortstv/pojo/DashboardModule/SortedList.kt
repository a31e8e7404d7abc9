/*
 * Gson target for entries of HomePojo's sortedList. Titles come in en and nl variants; position
 * and type are nullable Ints, so absent keys give null rather than zero.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class SortedList {

    @SerializedName("editorsPickId")
    val editorsPickId: String? = null

    @SerializedName("enTitle")
    val enTitle: String? = null

    @SerializedName("key")
    val key: String? = null

    @SerializedName("nlTitle")
    val nlTitle: String? = null

    @SerializedName("position")
    val position: Int? = null

    @SerializedName("type")
    val type: Int? = null

}
