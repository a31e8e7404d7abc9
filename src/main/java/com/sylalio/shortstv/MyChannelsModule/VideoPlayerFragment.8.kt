package com.sylalio.shortstv.MyChannelsModule

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.json.JSONObject

class VideoPlayerFragment : HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener,
    Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {

    var isFromEditorsPick: Boolean = false
    var editorPickChannelID: String? = null
    var isCurrentVideoFinished: Boolean = false
    private lateinit var binding: FragmentVideoPlayerBinding
    private lateinit var gson: Gson
    private var mRecommendedVideoId: String? = null
    private lateinit var apiViewModelVideoData: ApiViewModel
    var mVideoDurationWatched: Int? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    var player: SimpleExoPlayer? = null
    var url: String? = null
    var subtitleUrl: String? = null
    var subtitleUrlEng: String? = null
    var playlistId: String? = null
    lateinit var mContext: Context
    var mVideoDuration: Int = 0
    private var mVideoType: String? = null
    var isLiked: Boolean = true
    var breakPointStartState: Int = 1
    var breakPointStartTime: Int = 10
    var breakPointEndState: Int = 2
    var breakPointEndTime: Int = 20

    companion object {
        fun newInstance(): VideoPlayerFragment {
            return VideoPlayerFragment()
        }
    }

    private fun getRecommendedVideoDetail(): FragmentVideoPlayerBinding {
        // Analytics are sent for the current video only if a player exists, and before
        // restartPlayer discards it.
        if (player != null) performVideoAnalyticsPackage(10)
        restartPlayer()
        binding.playerControlView.setVisibility(View.GONE)
        binding.rlPlayerEventsTmp.setVisibility(View.GONE)
        // For an editor's pick the type is rebuilt as "EDITOR:" plus the channel ID on every call,
        // replacing the type stored from the previous response.
        if (isFromEditorsPick) {
            mVideoType = "EDITOR:" + editorPickChannelID
        }
        val paramsVideoById = HashMap<String, String>()
        // Throws if mVideoType is still null here, which happens when this is not an editor's pick
        // and no earlier response has set the type.
        paramsVideoById["type"] = mVideoType!!
        paramsVideoById["action"] = "next"
        paramsVideoById["videoId"] = mRecommendedVideoId.toString()
        paramsVideoById["playListId"] = playlistId.toString()
        // A new view model and observer are created on each call. The observer is tied to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        apiViewModelVideoData = ApiViewModel()
        apiViewModelVideoData.callGetVideoByIdApi(paramsVideoById)
        apiViewModelVideoData.videoByIdApiResponse.observe(viewLifecycleOwner, Observer<BasicPojo> {
            // The response is turned back into JSON only to read ResponseCode and check for
            // ResponseData; getInt throws if ResponseCode is missing.
            val jsonObject = JSONObject(Gson().toJson(it).toString())
            if (jsonObject.getInt("ResponseCode") == 200) {
                // Gson leaves out null fields by default, so a null responseData makes this key
                // absent and leads to the empty dialog.
                if (jsonObject.has("ResponseData")) {
                    val responseDataVideoById = gson.fromJson(it!!.responseData, GetVideoByIdResponsePojo::class.java)

                    // Stored so that the next "next" request is made relative to the video loaded
                    // now.
                    mRecommendedVideoId = responseDataVideoById.videoId!!

                    val uri = it.responseCloudIO + "width/600/q80/" + responseDataVideoById.banner
                    Glide.with(this@VideoPlayerFragment).load(uri)
                            .placeholder(R.drawable.placeholder_player)
                            .into(binding.headerImageview)

                    //Video URL Setter
                    url = responseDataVideoById.brightcoveDashUrl?.url

                    // A failure here is ignored. If the English track fails, the Dutch one is not
                    // read, and both fields keep their values from the previous video.
                    try {
                        subtitleUrlEng = responseDataVideoById.videoTextTracks!!.en.toString()
                        subtitleUrl = responseDataVideoById.videoTextTracks!!.nl.toString()
                    } catch (e: Exception) {
                    }

                    // Cleared so the finished state of the previous video does not carry over to
                    // the new one.
                    isCurrentVideoFinished = false

                    mVideoDurationWatched = responseDataVideoById.durationWatched!!
                    // The response must carry at least two break points: index 0 fills the start
                    // state and time, index 1 the end state and time. A shorter list throws here.
                    breakPointStartState = responseDataVideoById.videoBreakPoint!![0]!!.state!!
                    breakPointStartTime = responseDataVideoById.videoBreakPoint!![0]!!.time!!
                    breakPointEndState = responseDataVideoById.videoBreakPoint!![1]!!.state!!
                    breakPointEndTime = responseDataVideoById.videoBreakPoint!![1]!!.time!!
                    mVideoDuration = responseDataVideoById.durationInSec!!
                    mVideoType = responseDataVideoById.type

                    //Initialize Player
                    initializePlayer(url.toString(), findSubtitleUrl(), mVideoDurationWatched)

                    // Any app language other than "en" uses the Dutch titles and tags.
                    if (shortsTvPreferences.appLanguage.equals("en")) {
                        tv_video_title.setText(
                                CommonUtils.toTitleCase(responseDataVideoById.videoTitleTagDetail!!.en!!.title.toString())
                        )
                        tv_video_info.setText(responseDataVideoById.videoTitleTagDetail!!.en!!.tag.toString())
                        tv_video_info_details.setText(responseDataVideoById.videoTitleTagDetail!!.en!!.tag.toString())
                        tv_onvideo_title.setText(
                                CommonUtils.toTitleCase(responseDataVideoById.videoTitleTagDetail!!.en!!.title.toString())
                        )
                        tv_onvideo_descrition.setText(
                                CommonUtils.toTitleCase(
                                        responseDataVideoById.videoTitleTagDetail!!.en!!.tag.toString()
                                )
                        )
                    } else {
                        tv_video_title.setText(
                                CommonUtils.toTitleCase(responseDataVideoById.videoTitleTagDetail!!.nl!!.title.toString())
                        )
                        tv_video_info.setText(responseDataVideoById.videoTitleTagDetail!!.nl!!.tag.toString())
                        tv_video_info_details.setText(responseDataVideoById.videoTitleTagDetail!!.nl!!.tag.toString())
                        tv_onvideo_title.setText(
                                CommonUtils.toTitleCase(responseDataVideoById.videoTitleTagDetail!!.nl!!.title.toString())
                        )
                        tv_onvideo_descrition.setText(
                                CommonUtils.toTitleCase(
                                        responseDataVideoById.videoTitleTagDetail!!.nl!!.tag.toString()
                                )
                        )
                    }

                    //Meta Details Section
                    if (responseDataVideoById.year.toString().length > 0) {
                        tv_video_year_detail.setText(responseDataVideoById.year.toString())
                    } else ll_video_year.setVisibility(View.GONE)

                    if (responseDataVideoById.country.toString().length > 0) {
                        tv_video_country_detail.setText(responseDataVideoById.country.toString())
                    } else ll_video_country.setVisibility(View.GONE)

                    if (responseDataVideoById.director.toString().length > 0) {
                        tv_video_director_detail.setText(responseDataVideoById.director.toString())
                    } else ll_video_director.setVisibility(View.GONE)

                    if (responseDataVideoById.cast.toString().length > 0) {
                        tv_video_cast_details.setText(responseDataVideoById.cast.toString())
                    } else ll_video_cast.setVisibility(View.GONE)

                    if (responseDataVideoById.parentalRating != null) {
                        // The parental row is hidden when the rating is null, or when
                        // setDetailsParentalDescriptor returns a blank text.
                        if (setDetailsParentalDescriptor(responseDataVideoById).isBlank()) ll_parental_rating.setVisibility(
                                View.GONE
                        )
                    } else ll_parental_rating.setVisibility(View.GONE)

                    // Favourite, like and watch-later states
                    val isFavoriteFromAPI = responseDataVideoById.isFavourite!!
                    // Only the value 1 counts as favourited; any other value shows the white,
                    // unselected icon. The like and watch-later flags below follow the same rule.
                    if (isFavoriteFromAPI == 1) {
                        isFavourited = true
                        img_favorite?.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_red_600)
                        )
                        img_favorite_tmp.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_red_600)
                        )
                    } else {
                        isFavourited = false
                        img_favorite?.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_white_1000)
                        )
                        img_favorite_tmp.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_white_1000)
                        )
                    }
                    val isLikeFromApi = responseDataVideoById.isLiked!!
                    if (isLikeFromApi == 1) {
                        isLiked = true
                        img_like?.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_red_600)
                        )
                        img_like_tmp.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_red_600)
                        )
                    } else {
                        isLiked = false
                        img_like?.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_white_1000)
                        )
                        img_like_tmp.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_white_1000)
                        )
                    }

                    val isWatchLaterFromResponse = responseDataVideoById.watchLater!!
                    if (isWatchLaterFromResponse == 1) {
                        isWatchLater = true
                        img_watch_later?.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_red_600)
                        )
                        img_watch_later_tmp.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_red_600)
                        )
                    } else {
                        isWatchLater = false
                        img_watch_later?.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_white_1000)
                        )
                        img_watch_later_tmp.setColorFilter(
                                ContextCompat.getColor(mContext, R.color.md_white_1000)
                        )
                    }
                    // Stop Shimmer
                    if (binding.channelProgress != null) {
                        binding.channelProgress!!.stopShimmer()
                        binding.shimLayoutHook.setVisibility(View.GONE)
                    }
                } else {
                    CommonUtils.emptyDialog(mContext, it!!.responseMessage.toString())
                }
            } else {
                // A 403 response opens the sign-out dialog; every other non-200 code only shows
                // the server message.
                if (it!!.responseCode == 403) {
                    CommonUtils.signOutDialog(mContext, it.responseMessage.toString())
                } else
                    CommonUtils.emptyDialog(mContext, it.responseMessage.toString())
            }
        })
        return binding
    }
}
