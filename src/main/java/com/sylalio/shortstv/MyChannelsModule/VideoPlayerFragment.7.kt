package com.sylalio.shortstv.MyChannelsModule

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import java.util.HashMap
import org.json.JSONObject

class VideoPlayerFragment : HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener,
    Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {
    //region  Variables
    private lateinit var binding : FragmentVideoPlayerBinding
    private lateinit var gson : Gson
    lateinit var mContext : Context
    private lateinit var videoByIdResponseData : GetVideoByIdResponsePojo
    private lateinit var apiViewModelVideoData : ApiViewModel
    private var url : String? = null
    private var subtitleUrl : String? = ""
    private var subtitleUrlEng : String? = null
    private var playlistId :String? = null
    private var channelId :String? = null
    private var mVideoDuration : Int = 0
    private var mVideoId : String? = null
    private var mVideoType : String? = null
    private var mRecommendedVideoId : String? = null
    private var breakPointStartState : Int = 0
    private var breakPointStartTime : Int = 0
    private var breakPointEndState : Int = 0
    private var breakPointEndTime : Int = 0
    private var mVideoDurationWatched : Int? = null
    private var isPlaylistItemClicked = false
    private var isFromEditorsPick = false
    private var isCurrentVideoFinished: Boolean = false
    var isFromMyChannel = false
    var isLiked = false
    var isFavourited = false
    var isWatchLater = false
    //endregion

    companion object {
        fun newInstance(): VideoPlayerFragment {
            return VideoPlayerFragment()
        }
    }

    /**
     * Loads one video's details and applies them to the player and UI. mVideoType must be non-null
     * before this runs unless isFromEditorsPick is set, because it is read with !!. Each call
     * creates a new ApiViewModel whose observer is bound to viewLifecycleOwner.
     */
    private fun getVideoDetail(videoId: String,editorPickChannelID:String) {
        if (isPlaylistItemClicked){
            binding.playerControlView.visibility = View.GONE
            binding.rlPlayerEventsTmp.visibility = View.GONE
        }
        else{
            binding.playerControlView.visibility = View.VISIBLE
            binding.rlPlayerEventsTmp.visibility = View.VISIBLE
        }
        mVideoId = videoId
        // Editor's-pick requests carry the channel in the type, e.g. channel "42" gives
        // "EDITOR:42".
        if (isFromEditorsPick) mVideoType = "EDITOR:$editorPickChannelID"

        val hashMap = HashMap<String, Any>()
        hashMap["type"] = mVideoType!!
        hashMap["action"] = "current"
        hashMap["videoId"] = videoId
        // String interpolation sends the text "null" when playlistId is null.
        hashMap["playListId"] = "$playlistId"
        apiViewModelVideoData = ApiViewModel()
        apiViewModelVideoData.callGetVideoByIdApi(hashMap)
        apiViewModelVideoData.videoByIdApiResponse.observe(viewLifecycleOwner, Observer<BasicPojo> {

            // The response is serialized back to JSON so ResponseCode can be read. getInt throws
            // if that key is absent.
            val itemArrayObject = JSONObject(Gson().toJson(it).toString())
            if (itemArrayObject.getInt("ResponseCode") == 200) {
                if (itemArrayObject.has("ResponseData")) {

                    videoByIdResponseData = gson.fromJson(
                        it!!.responseData as JsonElement,
                        GetVideoByIdResponsePojo::class.java
                    )
                    // Built as responseCloudIO + "width/600/q80/" + banner, e.g.
                    // "<base>width/600/q80/<banner>".
                    val bannerUrl = (it.responseCloudIO
                        .toString() + "width/" + 600 + "/q80/"
                            + videoByIdResponseData.banner)

                    Glide.with(this)
                        .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                        .load(bannerUrl).priority(Priority.HIGH)
                        .into(binding.headerImageview)
                    url = videoByIdResponseData.brightcoveDashUrl?.url

                    // For fetching the Subtitle URL of the current Video.
                    try {
                        subtitleUrlEng = videoByIdResponseData.videoTextTracks!!.en.toString()
                        subtitleUrl = videoByIdResponseData.videoTextTracks!!.nl.toString()
                    } catch (e : Exception){
                    }
                    isCurrentVideoFinished = false
                    mVideoDurationWatched = videoByIdResponseData.durationWatched!!
                    // videoBreakPoint must hold at least two entries, index 0 for the start and
                    // index 1 for the end. Fewer entries, or a null state or time, throws inside
                    // the observer.
                    breakPointStartState = videoByIdResponseData.videoBreakPoint!![0]!!.state!!
                    breakPointStartTime = videoByIdResponseData.videoBreakPoint!![0]!!.time!!
                    breakPointEndState = videoByIdResponseData.videoBreakPoint!![1]!!.state!!
                    breakPointEndTime = videoByIdResponseData.videoBreakPoint!![1]!!.time!!
                    // Video Time duration in seconds.
                    mVideoDuration = videoByIdResponseData.durationInSec!!

                    // The player is only started from here for playlist clicks. Watched duration
                    // and breakpoints must be assigned before this line.
                    if (isPlaylistItemClicked) initializePlayer(url.toString(), findSubtitleUrl(),mVideoDurationWatched)
                    mRecommendedVideoId = videoByIdResponseData.videoId!!
                    // Requires channelId to be non-null, since makeChannelMyFav reads it with !!.
                    if(isFromMyChannel){
                        makeChannelMyFav()
                    }
                    setVideoDetails(videoByIdResponseData)

                    // Only the value 1 counts as favourited, and any other value clears the flag.
                    // The main icon may be absent (safe call), but the _tmp icon is always tinted,
                    // so the two stay in the same colour. The like and watch-later blocks below
                    // follow the same rule.
                    if (videoByIdResponseData.isFavourite!! == 1) {
                        isFavourited = true
                        getImg_favorite()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                        getImg_favorite_tmp().setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                    } else {
                        isFavourited = false
                        getImg_favorite()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                        getImg_favorite_tmp().setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                    }
                    if (videoByIdResponseData.isLiked!! == 1) {
                        isLiked = true
                        getImg_like()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                        getImg_like_tmp().setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                    } else {
                        isLiked = false
                        getImg_like()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                        getImg_like_tmp().setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                    }

                    if (videoByIdResponseData.watchLater!! == 1) {
                        isWatchLater = true
                        getImg_watch_later()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                        getImg_watch_later_tmp().setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                    } else {
                        isWatchLater = false
                        getImg_watch_later()?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                        getImg_watch_later_tmp().setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                    }

                    // The shimmer is stopped and hidden only when the progress view exists.
                    if(getChannelProgress()!= null){
                        getChannelProgress()!!.stopShimmer()
                        binding.shimLayoutHook.visibility = View.GONE
                    }
                    // The server's type replaces mVideoType only after everything above has
                    // succeeded. The next call sends this type unless the editor's-pick prefix
                    // overrides it.
                    mVideoType = videoByIdResponseData.type

                } else {
                    // The response code is 200 but there is no ResponseData.
                    CommonUtils.emptyDialog(
                        mContext,
                        it!!.responseMessage.toString()
                    )
                }

            } else if (it!!.responseCode == 403) {
                // A 403 is handled with the sign-out dialog, not the generic empty dialog.
                CommonUtils.signOutDialog(mContext, it.responseMessage.toString())
            } else {
                CommonUtils.emptyDialog(mContext, it.responseMessage.toString())
            }
        })


    }

    /**
     * Sends the favourite-channel request with a fresh ApiViewModel each time. The observer is
     * tied to the fragment's lifecycle, and the response is not acted on.
     */
    private fun makeChannelMyFav() {
        val apiViewModel = ApiViewModel()
        val hashMap = HashMap<String, Any>()
        hashMap["channelId"] = channelId!!
        apiViewModel.callMakeChannelFavApi(hashMap)
        apiViewModel.makeChannelFavApiResponse.observe(this, Observer {

        })
    }
}
