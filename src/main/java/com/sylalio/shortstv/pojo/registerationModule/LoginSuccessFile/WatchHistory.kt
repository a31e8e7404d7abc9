/*
 * Holds an Int "total", left null when the key is absent.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class WatchHistory {

    @SerializedName("total")
    var total: Int? = null
        private set

}
