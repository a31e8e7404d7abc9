/*
 * Gson target for a single video's details: mostly nullable scalars, plus nested types for
 * ratings, the stream source, title tags, text tracks and break points. Only bbfcRating has a
 * private setter, so deserialization alone fills it, while every other property can also be
 * assigned in Kotlin. getRatings then joins bbfcRating with the India value inside parentalRating
 * in one map keyed by ParentalRatingUtils.CountryCodesDomain values, so callers can read both
 * ratings together.
 */
package com.sylalio.shortstv.pojo.MyChannel

import com.google.gson.annotations.SerializedName
import com.sylalio.shortstv.pojo.DashboardModule.RatingDetail
import com.sylalio.shortstv.pojo.DashboardModule.VideoDataSource
import com.sylalio.shortstv.pojo.DashboardModule.VideoTextTracks
import com.sylalio.shortstv.pojo.DashboardModule.VideoTitleTagDetail
import com.sylalio.shortstv.utils.ParentalRatingUtils

class GetVideoByIdResponsePojo {

    @SerializedName("bbfcRating")
    var bbfcRating: String? = null
        private set

    /**
     * The Kotlin name differs from the JSON key ratings; renaming the property is safe only while
     * the annotation keeps that key.
     */
    @SerializedName("ratings")
    var parentalRating: RatingDetail? = null

    @SerializedName("year")
    var year: String? = null

    @SerializedName("country")
    var country: String? = null

    @SerializedName("cast")
    var cast: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("videoId")
    var videoId: String? = null

    @SerializedName("previewImageUrl")
    var previewImageUrl: String? = null

    @SerializedName("previewImageUrlSsl")
    var previewImageUrlSsl: String? = null

    /**
     * duration arrives as a String and durationInSec as an Int under a separate key; Gson fills
     * each one independently, and nothing here checks that they agree.
     */
    @SerializedName("duration")
    var duration: String? = null

    @SerializedName("durationInSec")
    var durationInSec: Int? = null

    @SerializedName("isLiked")
    var isLiked: Int? = null

    @SerializedName("durationWatched")
    var durationWatched: Int? = null

    @SerializedName("watchLater")
    var watchLater: Int? = null

    @SerializedName("director")
    var director: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("tag")
    var tag: String? = null

    @SerializedName("subtitleUrl")
    var subtitleUrl: String? = null

    @SerializedName("baseSubtitleUrl")
    var baseSubtitleUrl: String? = null

    @SerializedName("subtitleExtension")
    var subtitleExtension: String? = null

    @SerializedName("imageName")
    var imageName: String? = null

    @SerializedName("isFavourite")
    var isFavourite: Int? = null

    @SerializedName("isNext")
    var isNext: Boolean? = null

    @SerializedName("banner")
    var banner: String? = null

    /**
     * Stays null rather than empty when the key is absent, so iterate it with a null-safe call.
     */
    @SerializedName("videoBreakPoint")
    var videoBreakPoint: List<VideoBreakPoint>? = null

    @SerializedName("videoUrl")
    var videoUrl: String? = null

    @SerializedName("brightcoveDashUrl")
    var brightcoveDashUrl: VideoDataSource? = null

    @SerializedName("videoTitleTagDetail")
    var videoTitleTagDetail: VideoTitleTagDetail? = null

    @SerializedName("textTracks")
    var videoTextTracks: VideoTextTracks? = null

    @SerializedName("isHowToVideo")
    var isHowToVideo: Int? = null

    /**
     * Builds a new two-entry map on each call. When parentalRating is null, the safe call gives
     * null for the India entry instead of throwing. bbfcRating passes through unchanged, so either
     * value may be null.
     */
    fun getRatings(): HashMap<String,String?>{
        return hashMapOf(
            ParentalRatingUtils.CountryCodesDomain.INDIA.value to parentalRating?.indiaOTTRating,
            ParentalRatingUtils.CountryCodesDomain.BBFC.value to bbfcRating
        )
    }

}
