/*
 * Holds a String "total"; parse it before doing arithmetic.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class LastChanceVideo {

    @SerializedName("total")
    var total: String? = null
        private set

}
