/*
 * Gson target for one channel entry: an id, an image URL and string lists for genre, subgenre,
 * language and mood. @Expose matters only to a Gson built to require it, and Serializable allows
 * Java serialization of the object.
 */
package com.sylalio.shortstv.pojo.MyChannel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MyChannelListDataItemPojo : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null

    @SerializedName("genre")
    @Expose
    var genre: List<String>? = null

    @SerializedName("subgenre")
    @Expose
    var subgenre: List<String>? = null

    @SerializedName("language")
    @Expose
    var language: List<String>? = null

    @SerializedName("mood")
    @Expose
    var mood: List<String>? = null

}
