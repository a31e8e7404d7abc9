/*
 * Wraps one nullable Int read from the "total" key.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class ContinueWatch {

    @SerializedName("total")
    var total: Int? = null
        private set

}
