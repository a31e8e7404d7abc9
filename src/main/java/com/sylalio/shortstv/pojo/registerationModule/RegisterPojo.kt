/*
 * Holds a parsed registration response, with the token nested inside the data object.
 */
package com.sylalio.shortstv.pojo.registerationModule

import com.google.gson.annotations.SerializedName

class RegisterPojo {
    @SerializedName("data")
    var data: RegisterSuccessful? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    /**
     * Parsed as a string, unlike the Int status in LoginPojo.
     */
    @SerializedName("status")
    var status: String? = null
        private set

    class RegisterSuccessful {
        @SerializedName("token")
        val token = ""

    }
}
