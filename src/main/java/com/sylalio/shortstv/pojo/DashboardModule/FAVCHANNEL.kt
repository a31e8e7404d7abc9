/*
 * Gson target for entries of HomePojo's FAVCHANNEL list. Only genre is typed as strings; language,
 * mood and subgenre are List<Any>, so Gson fills them with its own default types for whatever JSON
 * values arrive.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class FAVCHANNEL {

    @SerializedName("genre")
    val genre: List<String>? = null

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("imageUrl")
    val imageUrl: String? = null

    @SerializedName("language")
    val language: List<Any>? = null

    @SerializedName("mood")
    val mood: List<Any>? = null

    @SerializedName("subgenre")
    val subgenre: List<Any>? = null

}
