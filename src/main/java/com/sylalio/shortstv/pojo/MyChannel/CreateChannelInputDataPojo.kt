/*
 * Four option lists, each of CreateChannelInputDataItemPojo, filled by Gson from the
 * channelLanguage, genre, mood and subGenre keys; Kotlin code can read them but not assign them.
 */
package com.sylalio.shortstv.pojo.MyChannel

import com.google.gson.annotations.SerializedName

class CreateChannelInputDataPojo {
    @SerializedName("channelLanguage")
    var channelLanguage: List<CreateChannelInputDataItemPojo>? = null
        private set

    @SerializedName("genre")
    var genre: List<CreateChannelInputDataItemPojo>? = null
        private set

    @SerializedName("mood")
    var mood: List<CreateChannelInputDataItemPojo>? = null
        private set

    @SerializedName("subGenre")
    var subGenre: List<CreateChannelInputDataItemPojo>? = null
        private set

}
