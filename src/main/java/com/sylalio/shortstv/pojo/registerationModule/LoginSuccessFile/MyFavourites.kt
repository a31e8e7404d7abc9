/*
 * Holds "total" in a private property only this class can read.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class MyFavourites {

    @SerializedName("total")
    private var total: Int? = null

}
