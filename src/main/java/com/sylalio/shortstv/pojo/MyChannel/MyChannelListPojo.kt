/*
 * Gson fills favouriteChannel and allChannel lists of MyChannelListDataItemPojo plus a total; the
 * Kotlin name favChanneldata still maps to the favouriteChannel key.
 */
package com.sylalio.shortstv.pojo.MyChannel

import com.google.gson.annotations.SerializedName

class MyChannelListPojo {

    @SerializedName("favouriteChannel")
    var favChanneldata: List<MyChannelListDataItemPojo>? = null
        private set

    @SerializedName("allChannel")
    var allChannelData: List<MyChannelListDataItemPojo>? = null
        private set

    @SerializedName("total")
    var total: Int? = null
        private set

}
