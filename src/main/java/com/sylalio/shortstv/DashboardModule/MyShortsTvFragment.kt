package com.sylalio.shortstv.DashboardModule

import android.animation.AnimatorSet
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.ComponentListener
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.io.File
import java.util.ArrayList

/**
 * Fragment that plays a video in an ExoPlayer PlayerView and lists channel videos below it. It
 * also re-renders its texts when the app language, subtitle or autoplay settings are broadcast.
 */
class MyShortsTvFragment : HomeFragmentOnBackPressed(), PlaybackPreparer,
    View.OnClickListener, Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {

    private var isLoading = false
    private var total_num_videos = 0
    private var page = 1

    private var componentListener: ComponentListener? = null
    var isVideoDetail = false
    private var player: SimpleExoPlayer? = null
    private lateinit var binding: FragmentMyShortstvBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var mContext: Context
    lateinit var mChannelVideoListAdapter: ChannelVideoListAdapter
    lateinit var mChannelVideoList: ArrayList<PLY18>
    var isFavourited: Boolean = false
    var isLiked: Boolean = false
    var isWatchLater: Boolean = false
    var isNextClicked: Int = 0
    private var currentSelectedVideoPosition: Int = 0
    private var previousSelectedVideoPosition: Int = 0
    private var mVideoId: String? = null
    protected var userAgent: String? = null
    private lateinit var animatorRunnable: Runnable
    private lateinit var playerRunnable: Runnable

    private lateinit var gson: Gson

    //view Models
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var apiViewModelDoFav: ApiViewModel
    private lateinit var apiViewModelDoWatchLater: ApiViewModel
    private lateinit var apiViewModelDoLike: ApiViewModel
    private lateinit var apiViewModelVideoList: ApiViewModel
    private lateinit var apiViewModelVideoData: ApiViewModel

    //video Details response Object
    private lateinit var videoByChannelResponseData: LibraryDetailPojo
    private lateinit var videoByIdResponseData: GetVideoByIdResponsePojo

    //global Variables
    private var url: String? = null
    private var subtitleUrl: String = ""
    private var subtitleUrlEng: String = ""
    private var mediaSource: MediaSource? = null
    private var mVideoDurationWatched: Int? = 0
    private var type: String = "RAND"
    private lateinit var videoAnalyticsViewModel: ApiViewModel
    private var isPlaylistItemClicked = false
    private var isCurrentVideoFinished = false
    private var appLanguage: String? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private var mRecommendedVideoId: String? = null
    private var authorizationToken: String? = null
    private var mVideoDuration: Int = 0
    /**
     * Played durations are held as decimal strings, starting at "0.0", rather than numbers.
     */
    private var mVideoPlayedDuration: String = "0.0"
    private var mSendVideoPlayedDuration: String = "0.0"
    private var playWhenReady: Boolean = true
    private var currentWindow: Int? = null
    private var playbackPosition: Long? = null
    private var fullscreen: Boolean = false
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Re-renders video details, static texts and list rows in the current app language. A fresh
     * ShortsTvPreferences is read on each broadcast, so the value is never a stale cached one.
     */
    private val appLangugageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                if (ShortsTvPreferences(mContext).appLanguage.equals("en")) {

                } else {
                    if (ShortsTvPreferences(mContext).appLanguage.equals("nl")) {

                    } else {

                    }
                }

                // If no video response has arrived yet, the uninitialized lateinit throws here.
                // The catch below absorbs it, and the list refresh is then skipped for this
                // broadcast.
                setVideoDetails(videoByIdResponseData)
                setStaticTexts()

                if (mChannelVideoListAdapter != null) {
                    mChannelVideoListAdapter.notifyDataSetChanged()
                    mChannelVideoListAdapter.notifyItemRangeChanged(0, mChannelVideoList.size)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    private lateinit var dataSourceFactory: DataSource.Factory
    private val DOWNLOAD_ACTION_FILE = "actions"
    private val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    private val DOWNLOAD_CONTENT_DIRECTORY = "sdownloads"
    private lateinit var downloadCache: Cache
    private lateinit var downloadDirectory: File
    private val MAX_SIMULTANEOUS_DOWNLOADS = 2
    private val BANDWIDTH_METER = DefaultBandwidthMeter()
    private val updateSubTitleReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The stored subtitle preference is only the fallback when the intent lacks
            // "subtitle_status". It must be non-null, or the !! throws.
            val isCaptionOn: Boolean =
                intent.getBooleanExtra("subtitle_status", shortsTvPreferences.subTitleStatus!!)
            // The flag is stored before enabling or disabling, so later code sees the same state
            // as the player.
            isSubtitleOn = isCaptionOn

            if (isCaptionOn) {
                enableSubtitles()
            } else {
                disableSubtitles()

            }
        }
    }


    /* Open Auto Play */
    private val autoPlayReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Syncs the autoplay switch and persists the choice. The extra "autoplay_videofrag" falls
        // back to the stored preference, which must be non-null for the !!.
        override fun onReceive(context: Context, intent: Intent) {
            val isAutoPlay: Boolean =
                intent.getBooleanExtra("autoplay_videofrag", shortsTvPreferences.autoplay!!)
            // A broadcast can arrive before onCreateView assigns binding; the catch keeps that
            // from crashing.
            try {
                binding.switchAutoplay.setChecked(isAutoPlay)
                shortsTvPreferences.setAutoplay(isAutoPlay)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    var isSubtitleOn: Boolean = true
    var sendState: Int = 10
    private var breakPointStartState: Int = 40
    private var breakPointStartTime: Int = 10
    private var breakPointEndState: Int = 41
    private var breakPointEndTime: Int = 10
    /**
     * Handler() binds to the looper of the thread that constructs the fragment.
     */
    private var playerHandler: Handler = Handler()

    // Player On Video
    private fun getPlayerView(): PlayerView {
        return binding.pvVideoPlayer
    }

    /**
     * The descriptor views are optional, so these lookups return null when absent and are chained
     * with ?.
     */
    private fun getLayoutDescriptor(): FrameLayout? {
        return getPlayerView().findViewById(R.id.layout_descriptor)
    }

    private fun getTxtDescriptor(): TextView? {
        return getLayoutDescriptor()?.findViewById(R.id.txt_descriptor)
    }

    private fun getParentalRating(): ImageView? {
        return getLayoutDescriptor()?.findViewById(R.id.parental_rating)
    }

    private fun getLineDescriptor(): View? {
        return getLayoutDescriptor()?.findViewById(R.id.line_descriptor)
    }

    /**
     * These controls are required. Each lookup searches the PlayerView on every call, and a
     * missing id fails when the non-null result is returned.
     */
    private fun getImgFav(): ImageView {
        return getPlayerView().findViewById(R.id.img_favorite)
    }

    private fun getImgLike(): ImageView {
        return getPlayerView().findViewById(R.id.img_like)
    }

    private fun getImgWatchLater(): ImageView {
        return getPlayerView().findViewById(R.id.img_watch_later)
    }

    private fun getImgExoNext(): ImageView {
        return getPlayerView().findViewById(R.id.exo_next2)
    }

    private fun getImgBrandingLogo(): ImageView {
        return getPlayerView().findViewById(R.id.img_branding_logo)
    }

    private fun getImgExoSubtitle(): ImageView {
        return getPlayerView().findViewById(R.id.exo_subtitle_icon)
    }

    private fun getImgExoFullScreen(): ImageView {
        return getPlayerView().findViewById(R.id.exo_fullscreen_icon)
    }

    private fun getImgExoPause(): ImageView {
        return getPlayerView().findViewById(R.id.exo_pause)
    }

    private fun getImgExoPlay(): ImageView {
        return getPlayerView().findViewById(R.id.exo_play)
    }

    private fun getImgBack(): ImageView {
        return getPlayerView().findViewById(R.id.img_back)
    }

    private fun getRlPlayerOnVideoDetails(): LinearLayout {
        return getPlayerView().findViewById(R.id.rl_player_on_video_details)
    }

    private fun getTvOnVideoTitle(): TextView {
        return getPlayerView().findViewById(R.id.tv_onvideo_title)
    }

    private fun getTvOnVideoDescription(): TextView {
        return getPlayerView().findViewById(R.id.tv_onvideo_descrition)
    }


    private var mLastPlayedDuration: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires a non-null container. The context comes from the container's view, not from the
        // hosting activity.
        mContext = container!!.context
        gson = Gson()


        // attachToParent is false because the fragment manager adds the returned root itself.
        // Attaching here would add it twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_shortstv, container, false)
        return binding.root
    }

    companion object {
        const val TAG = "MyShortsTvFragment"
    }
    private var animatorSet: AnimatorSet? = null
}
