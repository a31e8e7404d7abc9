/*
 * Gson model whose single string field is read from key "data".
 */
package com.sylalio.shortstv.pojo

import com.google.gson.annotations.SerializedName

class ResponseData {
    @SerializedName("data")
    var data: String? = null
        private set
}
