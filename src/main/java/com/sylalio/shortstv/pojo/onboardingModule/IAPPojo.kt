/*
 * Holds the status code and message Gson reads from JSON; each stays null when its key is absent.
 */
package com.sylalio.shortstv.pojo.onboardingModule

import com.google.gson.annotations.SerializedName

class IAPPojo {
    @SerializedName("status")
    var status: Int? = null
        get() = field
        private set

    @SerializedName("message")
    var message: String? = null
        get() = field
        private set
}
