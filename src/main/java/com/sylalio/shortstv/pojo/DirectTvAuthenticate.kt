package com.sylalio.shortstv.pojo

import com.google.gson.annotations.SerializedName

/**
 * The DirecTV sign-in result handed on to POST authenticate: the page's error flag, data and token, with the
 * socialId "DIRTV" and login type "24" that SelectTvOperator adds.
 */
class DirectTvAuthenticate {
    @SerializedName("error")
    var error: Boolean = false

    @SerializedName("data")
    var data: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("socialId")
    var socialId: String? = null

    @SerializedName("type")
    var type: String? = null
}
