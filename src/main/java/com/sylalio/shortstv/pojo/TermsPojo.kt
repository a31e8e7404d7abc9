/*
 * Gson model with the same envelope fields as BasicPojo. Here ResponseData is parsed into a typed
 * ResponseData object and every setter is private.
 */
package com.sylalio.shortstv.pojo

import com.google.gson.annotations.SerializedName

class TermsPojo {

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

    @SerializedName("ResponseMessage")
    var responseMessage: String? = null
        private set

    /**
     * Gson expects this key to hold a JSON object with a "data" string, not raw JSON as in
     * BasicPojo.
     */
    @SerializedName("ResponseData")
    var responseData: ResponseData? = null
        private set
}
