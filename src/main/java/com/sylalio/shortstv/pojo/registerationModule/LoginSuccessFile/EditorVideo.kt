/*
 * Holds "total" typed as String, unlike the Int totals elsewhere.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class EditorVideo {

    @SerializedName("total")
    var total: String? = null
        private set

}
