/*
 * A Gson model for the promo video, using the same JSON keys as HowToVideo. The two classes share
 * no supertype, so code handling both must read each class's fields on its own.
 */
package com.sylalio.shortstv.pojo.ProfileModule

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PromoVideo {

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
     * The Int is boxed, so when "videoExpire" is absent the field keeps its null default rather
     * than 0.
     */
    @SerializedName("videoExpire")
    @Expose
    var videoExpire: Int? = null
}
