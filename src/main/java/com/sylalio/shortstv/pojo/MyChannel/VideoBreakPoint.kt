/*
 * One break point from JSON: two nullable Ints, time and state.
 */
package com.sylalio.shortstv.pojo.MyChannel

import com.google.gson.annotations.SerializedName

class VideoBreakPoint {

    @SerializedName("time")
    var time: Int? = null

    @SerializedName("state")
    var state: Int? = null
}
