/*
 * Holds parsed promo video metadata with a nested stream source. Gson sets the privately settable
 * fields by reflection, so absent JSON keys leave them null.
 */
package com.sylalio.shortstv.pojo.registerationModule

import com.google.gson.annotations.SerializedName

class PromoVideoPojo {
    /**
     * Has a public setter, unlike the other fields, and despite its name holds a
     * VideoDataSourcePromo object rather than a URL string.
     */
    @SerializedName("brightcoveDashUrl")
    var brightcoveDashUrl: VideoDataSourcePromo? = null

    @SerializedName("duration")
    var duration: String? = null
        private set

    @SerializedName("previewImageUrl")
    var previewImageUrl: String? = null
        private set

    @SerializedName("previewImageUrlSsl")
    var previewImageUrlSsl: String? = null
        private set

    @SerializedName("subtitleUrl")
    var subtitleUrl: String? = null
        private set

    @SerializedName("tag")
    var tag: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("videoExpire")
    var videoExpire: Int? = null
        private set

    @SerializedName("videoId")
    var videoId: String? = null
        private set
}
