package com.sylalio.shortstv.MyChannelsModule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.DashboardModule.MyChannelsActivity
import com.sylalio.shortstv.DashboardModule.MyShortsTvActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences

/**
 * Player screen for one video with a playlist beside it; reacts to playlist taps, the menu button
 * on a row, and player events.
 */
class VideoPlayerFragment : HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener,
    Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {

    private lateinit var binding: FragmentVideoPlayerBinding
    private var isPlaylistItemClicked = false
    /**
     * Index of the highlighted playlist row; the previous one is kept so its border can be cleared
     * when the selection moves.
     */
    private var currentSelectedVideoPosition: Int = 0
    private var previousSelectedVideoPosition: Int = 0
    private lateinit var gson: Gson
    private var editorPickChannelID: String = ""
    lateinit var mContext: Context
    private var isFromMyChannel = false
    private var isFromEditorsPick = false
    private lateinit var editorPickDetailResponse: LibraryDetailPojo

    private var player: SimpleExoPlayer? = null
    private val TAG = VideoPlayerFragment::class.java.simpleName

    private lateinit var apiViewModel11: ApiViewModel
    private fun getEditorPickDetail(mVideoId: String, page: Int) {
        // Kept so that later playlist taps fetch details under the same channel id.
        editorPickChannelID = mVideoId
        apiViewModel11 = ApiViewModel()
        apiViewModel11.callEditorsPickListVideosApi(mVideoId.toString(), page)
        apiViewModel11.editorsPickListVideosApiResponse().observe(viewLifecycleOwner) { response ->
            editorPickDetailResponse = gson.fromJson(response.responseData as JsonElement?, LibraryDetailPojo::class.java)
            // Starts with the first item; an empty data list throws here.
            getVideoDetail(editorPickDetailResponse.data!![0].videoId.toString(), editorPickChannelID)
            setPlayListAdapter(response)
        }
    }

    private fun updateAutoplayState(autoplay: Boolean) {
        // Local broadcasts stay inside this process; receivers must register for this exact action
        // string.
        val localIntent = Intent("autoplay-event-videofrag") // action
        localIntent.putExtra("autoplay_videofrag", autoplay)
        val localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(localIntent)
    }
    private fun updateSubTitleState(subTile: Boolean) {
        // The choice is saved before the broadcast goes out, so a receiver that reads the
        // preference sees the new value.
        val shortsTvPreferences = ShortsTvPreferences(mContext)
        shortsTvPreferences.setSubTitleStatus(subTile)
        val localIntent = Intent("subtitle-update-event") // action
        localIntent.putExtra("subtitle_status", subTile)

        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent)
    }

    private fun refreshHomeData() {
        val localIntent = Intent("home-refresh-event") // action
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent)
    }
    private fun refreshLibraryData() {
        val localIntent = Intent("library-refresh-event") // action
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent)
    }
    private fun refreshChannelData() {
        val localIntent = Intent("channel-refresh-event") // action
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent)
    }
    fun showLogMsg(msg: String) {
        Log.e("helloLog", msg)
    }

    override fun onThreeDotsClick(postion: Int) {

        // The position indexes mChannelVideoList, so that list must match what the adapter shows.
        openWatchLaterFragment(mChannelVideoList[postion].videoId.toString())
    }

    override fun onVideoItemClick(postion: Int) {
        isPlaylistItemClicked = true
        if (player != null) {
            // Runs only when a player exists, and before the selection and player change.
            performVideoAnalyticsPackage(10)

        }
        // The previous index must be stored before the current one is overwritten, or the old
        // row's border could not be cleared.
        previousSelectedVideoPosition = currentSelectedVideoPosition
        currentSelectedVideoPosition = postion
        // Rows scrolled off screen have no bound holder and return null, so their border is left
        // to the adapter refresh below.
        if (previousSelectedVideoPosition != postion && binding.rvChannelVideolist.findViewHolderForAdapterPosition(
                previousSelectedVideoPosition
            ) != null
        ) {
            binding.rvChannelVideolist
                .findViewHolderForAdapterPosition(
                    previousSelectedVideoPosition
                )!!.itemView.findViewById<ImageView>(
                R.id.img_channel_video
            ).setBackgroundResource(R.drawable.border_none)
        }
        Log.e(TAG, postion.toString())
        restartPlayer()
        // Editors-pick lists index editorPickDetailResponse.data; every other source indexes
        // mChannelVideoList. In both cases the position must be in range.
        if (isFromMyChannel) {
            getVideoDetail(mChannelVideoList[postion].videoId.toString(), editorPickChannelID)
        } else if (isFromEditorsPick) {
            getVideoDetail(
                editorPickDetailResponse.data!![postion].videoId.toString(),
                editorPickChannelID
            )

        } else {
            getVideoDetail(mChannelVideoList[postion].videoId.toString(), editorPickChannelID)
        }
        mChannelVideoListAdapter.refreshAdapter(postion)
    }

    fun openWatchLaterFragment(mVideoId: String) {
        val watchLaterFragment = WatchLaterFragment()
        val bundle = Bundle()
        bundle.putString("videoId", mVideoId)
        watchLaterFragment.arguments = bundle
        // The container id depends on the host activity. If the host is none of these four,
        // nothing is shown.
        if (mContext is MyChannelsActivity) {

            val supportFragmentManager = (mContext as MyChannelsActivity).supportFragmentManager
            supportFragmentManager!!.beginTransaction().apply {
                setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
                // Added rather than replaced, so the player stays underneath. The back stack entry
                // lets Back pop the sheet, which then plays slide_down.
                add(R.id.mychannels_container, watchLaterFragment)
                addToBackStack(null)
                commit()
            }
        } else if (mContext is DashboardActivity) {

            val supportFragmentManager = (mContext as DashboardActivity).supportFragmentManager
            supportFragmentManager!!.beginTransaction().apply {
                setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
                add(R.id.frame, watchLaterFragment)
                addToBackStack(null)
                commit()
            }
        } else if (mContext is LibraryActivity) {

            val supportFragmentManager = (mContext as LibraryActivity).supportFragmentManager
            supportFragmentManager!!.beginTransaction().apply {
                setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
                add(R.id.library_container, watchLaterFragment)
                addToBackStack(null)
                commit()
            }
        } else if (mContext is MyShortsTvActivity) {
            val supportFragmentManager = (mContext as MyShortsTvActivity).supportFragmentManager
            supportFragmentManager!!.beginTransaction().apply {
                setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
                add(R.id.myshortstv_container, watchLaterFragment)
                addToBackStack(null)
                commit()
            }
        }
    }

    private fun setVideoDetails(videoByIdResponseData: GetVideoByIdResponsePojo?) {
        val appLanguage = ShortsTvPreferences(mContext).getAppLanguage()
        // Only "en" selects the English fields. Any other value falls through to the nl fields.
        if (appLanguage.equals("en")) {
            tv_video_title.text = CommonUtils.toTitleCase(videoByIdResponseData!!.videoTitleTagDetail!!.en!!.title.toString())
            tv_video_info.text = videoByIdResponseData.videoTitleTagDetail!!.en!!.tag.toString()
            tv_video_info_details.text = videoByIdResponseData.videoTitleTagDetail!!.en!!.tag.toString()
            tv_onvideo_title.text =
                CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.en!!.title.toString())
             tv_onvideo_descrition.text = CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.en!!.tag.toString())

        } else {
            tv_video_title.text =
                CommonUtils.toTitleCase(videoByIdResponseData!!.videoTitleTagDetail!!.nl!!.title.toString())
            tv_video_info.text = videoByIdResponseData.videoTitleTagDetail!!.nl!!.tag.toString()
            tv_video_info_details.text = videoByIdResponseData.videoTitleTagDetail!!.nl!!.tag.toString()
            tv_onvideo_title.text =
                CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.nl!!.title.toString())
            tv_onvideo_descrition.text =
                CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.nl!!.tag.toString())

        }
        // A row is hidden only when its value's string form is empty. Nothing in this method shows
        // a hidden row again.
        if (videoByIdResponseData.year.toString().isNotEmpty()) {
            tv_video_year_detail.text = videoByIdResponseData.year.toString()
        } else {
            ll_video_year.visibility = View.GONE
        }
        if (videoByIdResponseData.country.toString().isNotEmpty()) {
            tv_video_country_detail.text = videoByIdResponseData.country.toString()
        } else {
            ll_video_country.visibility = View.GONE
        }
        if (videoByIdResponseData.director.toString().isNotEmpty()) {
            tv_video_director_detail.text = videoByIdResponseData.director.toString()
        } else {
            ll_video_director.visibility = View.GONE
        }
        if (videoByIdResponseData.cast.toString().isNotEmpty()) {
            tv_video_cast_details.text = videoByIdResponseData.cast.toString()
        } else {
            ll_video_cast.visibility = View.GONE
        }



        // The rating row is hidden when there is no rating, or when the descriptor built from it
        // is blank.
        if (videoByIdResponseData.parentalRating!=null)
        {
            val descriptor=setDetailsParentalDescriptor(videoByIdResponseData)
            if (descriptor.isBlank())
            {
                ll_parental_rating.visibility = View.GONE
            }
        }else
        {
            ll_parental_rating.visibility = View.GONE
        }



    }



}
