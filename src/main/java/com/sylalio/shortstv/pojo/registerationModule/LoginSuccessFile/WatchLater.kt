/*
 * Same shape as WatchHistory: one nullable Int read from "total".
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class WatchLater {

    @SerializedName("total")
    var total: Int? = null
        private set

}
