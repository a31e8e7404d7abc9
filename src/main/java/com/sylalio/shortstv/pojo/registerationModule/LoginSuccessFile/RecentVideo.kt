/*
 * Holds a String "total"; null when the key is absent.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class RecentVideo {

    @SerializedName("total")
    var total: String? = null
        private set

}
