/*
 * Gson target pairing an optional url with a list of string-to-string maps read from keys.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class VideoDataSource(

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("keys")
    val keys: List<HashMap<String, String>>,

    )
