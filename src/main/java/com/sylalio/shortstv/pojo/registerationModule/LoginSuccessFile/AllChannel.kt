/*
 * Describes one entry of MyPlaylist.allChannel, filled by Gson into read-only nullable properties.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class AllChannel {

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("imageUrl")
    var imageUrl: String? = null
        private set

    /**
     * genre, subgenre, mood and language are string lists; a missing key gives null, not an empty
     * list.
     */
    @SerializedName("genre")
    var genre: List<String>? = null
        private set

    @SerializedName("subgenre")
    var subgenre: List<String>? = null
        private set

    @SerializedName("mood")
    var mood: List<String>? = null
        private set

    @SerializedName("language")
    var language: List<String>? = null
        private set

}
