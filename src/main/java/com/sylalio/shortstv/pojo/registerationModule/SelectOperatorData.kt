/*
 * Wraps the parsed operator list; data stays null if the JSON lacks it.
 */
package com.sylalio.shortstv.pojo.registerationModule

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelectOperatorData {
    @Expose
    @SerializedName("data")
    var data: List<SelectOperatorDataList>? = null

}
