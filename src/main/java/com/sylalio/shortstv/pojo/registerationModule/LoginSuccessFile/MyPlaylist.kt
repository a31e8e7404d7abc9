/*
 * Groups a playlist total with favourite and all-channel lists, filled by Gson.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class MyPlaylist {

    @SerializedName("total")
    var total: Int? = null
        private set

    /**
     * Elements typed Any become Gson's generic maps, lists or primitives.
     */
    @SerializedName("favouriteChannel")
    var favouriteChannel: List<Any>? = null
        private set

    @SerializedName("allChannel")
    var allChannel: List<AllChannel>? = null
        private set

}
