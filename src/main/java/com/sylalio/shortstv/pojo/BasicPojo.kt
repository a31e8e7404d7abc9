/*
 * Gson model of a server response envelope: a status code and text, two force-download flags, a
 * cloud string, a message, and ResponseData kept as a raw JsonObject. Setters are private, so Gson
 * fills these fields reflectively.
 */
package com.sylalio.shortstv.pojo

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class BasicPojo {
    @SerializedName("ResponseCode")
    var responseCode: Int? = null
        private set

    @SerializedName("ResponseStatus")
    var responseStatus: String? = null
        private set

    @SerializedName("ResponseForceDownloadAds")
    var responseForceDownloadAds: Boolean? = null
        private set

    @SerializedName("ResponseForceDownloadCommon")
    var responseForceDownloadCommon: Boolean? = null
        private set

    @SerializedName("ResponseCloudIO")
    var responseCloudIO: String? = null
        private set

    /**
     * Unlike its siblings, this setter is public, so code can overwrite the message after parsing.
     */
    @SerializedName("ResponseMessage")
    var responseMessage: String? = null

    @SerializedName("ResponseData")
    var responseData: JsonObject? = null
        private set
}
