package com.sylalio.shortstv.DashboardModule

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed

/**
 * Loads one video's details by id, optionally starts playback, and mirrors its favourite, like and
 * watch-later state on screen.
 */
class MyShortsTvFragment : HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener,
    Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {

    private lateinit var binding: FragmentMyShortstvBinding

    private var mRecommendedVideoId: String? = null
    private var isCurrentVideoFinished: Boolean = false
    private var isPlaylistItemClicked: Boolean = false

    private lateinit var apiViewModelVideoData: ApiViewModel
    private var mVideoId: String? = null
    private lateinit var videoByIdResponseData: GetVideoByIdResponsePojo
    private lateinit var gson: Gson
    private var subtitleUrl: String = ""
    private var subtitleUrlEng: String = ""
    private var mVideoDurationWatched: Int? = null
    private var mVideoDuration: Int = 0
    private var breakPointStartState: Int = 0
    private var breakPointStartTime: Int = 0
    private var breakPointEndState: Int = 0
    private var breakPointEndTime: Int = 0

    companion object {
    }

    var isLiked = false
    private var url: String? = null


    private fun getVideoDetail(videoId: String) {
        // After a playlist click the player controls and event overlay are hidden; for any other
        // request they are shown.
        if (isPlaylistItemClicked) {
            binding.playerControlView.visibility = View.GONE
            binding.rlPlayerEventsMst.visibility = View.GONE
        } else {
            binding.playerControlView.visibility = View.VISIBLE
            binding.rlPlayerEventsMst.visibility = View.VISIBLE
        }
        mVideoId = videoId
        var map = HashMap<String, Any?>()
        map["type"] = "RAND"
        map["action"] = "current"
        map["videoId"] = videoId
        map["playListId"] = ""

        apiViewModelVideoData = ApiViewModel()
        apiViewModelVideoData.callGetVideoByIdApi(map)

        // Each call creates a new view model, so every request is observed through its own
        // LiveData, bound to this fragment's lifecycle.
        apiViewModelVideoData.getVideoByIdApiResponse().observe(this,
            Observer<BasicPojo> { basicPojo ->
                videoByIdResponseData = gson.fromJson<GetVideoByIdResponsePojo>(
                    basicPojo!!.responseData,
                    GetVideoByIdResponsePojo::class.java
                )
                val responseCloudIOUrl = basicPojo.responseCloudIO

                binding.apply {

                    // The cloud prefix is joined directly, so it must end with a separator. For
                    // example, prefix "P/" and banner "b.jpg" give "P/width/600/q80/b.jpg".
                    val bannerUrl =
                        responseCloudIOUrl + "width/600/q80/" + videoByIdResponseData.banner

                    Glide.with(this@MyShortsTvFragment)
                        .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                        .load(bannerUrl)
                        .priority(Priority.HIGH)
                        .into(headerImageview)

                    url =
                        videoByIdResponseData.brightcoveDashUrl?.url

                    /**
                     * Load English and Dutch subtitle URLs
                     */
                    try {
                        subtitleUrlEng =
                            videoByIdResponseData.videoTextTracks!!.en.toString()
                        subtitleUrl = videoByIdResponseData.videoTextTracks!!.nl.toString()
                    } catch (ex: Exception) {

                    }

                    // Reset for each video so the finished state of the previous one does not
                    // carry over.
                    isCurrentVideoFinished = false
                    // Every value read with !! here must be present in the response. A missing one
                    // throws before the player, details or icons are updated.
                    mVideoDurationWatched = videoByIdResponseData.durationWatched!!

                    // videoBreakPoint must hold at least two entries. Index 0 is read as the start
                    // break point and index 1 as the end break point. A shorter list, or a null
                    // state or time, throws inside the observer.
                    breakPointStartState = videoByIdResponseData.videoBreakPoint!![0]!!.state!!
                    breakPointStartTime = videoByIdResponseData.videoBreakPoint!![0]!!.time!!

                    breakPointEndState = videoByIdResponseData.videoBreakPoint!![1]!!.state!!
                    breakPointEndTime = videoByIdResponseData.videoBreakPoint!![1]!!.time!!

                    mVideoDuration = videoByIdResponseData.durationInSec!!
                    // Playback starts from this response only after a playlist click. If the dash
                    // url is null, toString passes the text "null" to the player.
                    if (isPlaylistItemClicked) {
                        initializePlayer(
                            url.toString(),
                            findSubtitleUrl(),
                            mVideoDurationWatched
                        )
                    }

                    mRecommendedVideoId = videoByIdResponseData.videoId!!
                    setVideoDetails(videoByIdResponseData)

                    // Play and forward accept clicks only once the details have loaded.
                    iconPlay.isClickable = true
                    iconForwardVideo.isClickable = true

                    // Only the value 1 marks a favourite; any other value clears it. The shared
                    // icon is tinted only if present, and the local icon is always tinted.
                    if (videoByIdResponseData.isFavourite!! == 1) {
                        isFavourited = true
                        getImgFav()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                        imgFavoriteMst.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_red_600
                            )
                        )
                    } else {
                        isFavourited = false
                        getImgFav()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_white_1000
                            )
                        )
                        imgFavoriteMst.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_white_1000
                            )
                        )

                    }
                    // Likes follow the same rule: only 1 counts as liked.
                    if (videoByIdResponseData.isLiked!! == 1) {
                        isLiked = true
                        getImgLike()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_red_600
                            )
                        )
                        imgLikeMst.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_red_600
                            )
                        )
                    } else {
                        isLiked = false
                        getImgLike()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_white_1000
                            )
                        )
                        imgLikeMst.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_white_1000
                            )
                        )
                    }

                    // Watch later follows the same rule: only 1 counts as set.
                    if (videoByIdResponseData.watchLater!! == 1) {
                        isWatchLater = true
                        getImgWatchLater()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_red_600
                            )
                        )
                        imgWatchLaterMst.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_red_600
                            )
                        )
                    } else {
                        isWatchLater = false
                        getImgWatchLater()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_white_1000
                            )
                        )
                        imgWatchLaterMst.setColorFilter(
                            ContextCompat.getColor(
                                mContext, R.color.md_white_1000
                            )
                        )
                    }
                }
            })
    }

}
