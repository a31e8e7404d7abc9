/*
 * A Gson model for a how-to video. It holds an identifying tag, title and id, URLs for the stream,
 * subtitles and preview image, a duration kept as text, and an integer expiry.
 */
package com.sylalio.shortstv.pojo.ProfileModule

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HowToVideo {
    @SerializedName("tag")
    @Expose
    var tag: String? = null
    @SerializedName("title")
    @Expose
    var title: String? = null
    @SerializedName("videoId")
    @Expose
    var videoId: String? = null
    @SerializedName("videoUrl")
    @Expose
    var videoUrl: String? = null
    @SerializedName("subtitleUrl")
    @Expose
    var subtitleUrl: String? = null
    @SerializedName("previewImageUrl")
    @Expose
    var previewImageUrl: String? = null
    @SerializedName("previewImageUrlSsl")
    @Expose
    var previewImageUrlSsl: String? = null
    @SerializedName("duration")
    @Expose
    var duration: String? = null
    /**
     * The Int is boxed, so a missing or null "videoExpire" stays null instead of becoming 0.
     */
    @SerializedName("videoExpire")
    @Expose
    var videoExpire: Int? = null

}
