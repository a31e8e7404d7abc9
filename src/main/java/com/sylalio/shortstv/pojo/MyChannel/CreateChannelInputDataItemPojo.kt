package com.sylalio.shortstv.pojo.MyChannel

import com.google.gson.annotations.SerializedName

/**
 * One pickable filter (a genre, sub-genre, mood or language) of the create-channel screen.
 */
class CreateChannelInputDataItemPojo {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
