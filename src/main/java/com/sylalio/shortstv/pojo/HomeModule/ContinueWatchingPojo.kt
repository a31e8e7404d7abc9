/*
 * Gson target whose data key holds an unparsed JsonArray, which callers must convert themselves,
 * plus a total count.
 */
package com.sylalio.shortstv.pojo.HomeModule

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

class ContinueWatchingPojo {

    @SerializedName("data")
    var data: JsonArray? = null
        private set

    @SerializedName("total")
    var total: Int? = null
        private set

}
