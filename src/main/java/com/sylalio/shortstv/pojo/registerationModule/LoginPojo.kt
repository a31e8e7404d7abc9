/*
 * Holds a parsed login response. Gson fills the fields by reflection despite their private
 * setters, and any key absent from the JSON leaves its field null.
 */
package com.sylalio.shortstv.pojo.registerationModule

import com.google.gson.annotations.SerializedName

class LoginPojo {
    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("status")
    var status: Int? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("token")
    var token: String? = null
        private set

    @SerializedName("userStatus")
    var userStatus: Int? = null
        private set
}
