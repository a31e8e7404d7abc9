/*
 * Gson target for one video in a channel listing. All setters are private, so the values come only
 * from deserialization and stay null for missing keys.
 */
package com.sylalio.shortstv.pojo.MyChannel

import com.google.gson.annotations.SerializedName
import com.sylalio.shortstv.pojo.DashboardModule.VideoTitleTagDetail

class VideoDataByChannelIdResponseData {
    @SerializedName("videoId")
    var videoId: String? = null
        private set

    @SerializedName("imageName")
    var imageName: String? = null
        private set

    @SerializedName("banner")
    var banner: String? = null
        private set

    /**
     * This key is snake_case, unlike the camelCase keys around it, so the annotation must keep
     * that exact spelling.
     */
    @SerializedName("movie_watched_status")
    var movieWatchedStatus: String? = null
        private set

    /**
     * Both durations are Strings here, whereas GetVideoByIdResponsePojo reads durationWatched as
     * an Int, so convert them before comparing.
     */
    @SerializedName("duration")
    var duration: String? = null
        private set

    @SerializedName("durationWatched")
    var durationWatched: String? = null
        private set

    @SerializedName("videoTitleTagDetail")
    var videoTitleTagDetail: VideoTitleTagDetail? = null
        private set

}
