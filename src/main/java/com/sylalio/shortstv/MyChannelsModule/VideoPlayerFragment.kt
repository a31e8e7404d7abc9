package com.sylalio.shortstv.MyChannelsModule

import android.animation.AnimatorSet
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.DescriptorLayoutBinding
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.DashboardModule.SortedList
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.ComponentListener
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.io.File

class VideoPlayerFragment : HomeFragmentOnBackPressed(), PlaybackPreparer,
    View.OnClickListener, Player.EventListener,
    ChannelVideoListAdapter.OnMenuItemClickListener {

    private var editorPickDetailResponse: LibraryDetailPojo? = null
    private var editorPickChannelID: String? = null
    private var editorPickChannelName: String? = null
    lateinit var mContext: Context
    private var player: SimpleExoPlayer? = null
    private var mediaSource: MediaSource? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var playbackPosition: Long? = null
    private var currentWindow: Int? = null
    private var playerView: PlayerView? = null
    private lateinit var videoByIdResponseData: GetVideoByIdResponsePojo
    private var apiViewModel: ApiViewModel? = null
    private var apiViewModel1: ApiViewModel? = null
    private var apiViewModelDoLike: ApiViewModel? = null
    private var apiViewModelDoFav: ApiViewModel? = null
    private var apiViewModelDoWatchLater: ApiViewModel? = null
    private var apiViewModelVideoList: ApiViewModel? = null
    private var apiViewModelVideoData: ApiViewModel? = null
    private var videoAnalyticsViewModel: ApiViewModel? = null
    private var apiViewModel3: ApiViewModel? = null
    private var apiViewModel2: ApiViewModel? = null
    private var apiViewModel4: ApiViewModel? = null
    private var apiViewModel5: ApiViewModel? = null
    private var apiViewModel6: ApiViewModel? = null
    private var apiViewModel7: ApiViewModel? = null
    private var apiViewModel8: ApiViewModel? = null
    private var apiViewModel9: ApiViewModel? = null
    private var apiViewModel10: ApiViewModel? = null
    private var apiViewModel11: ApiViewModel? = null
    private var componentListener: ComponentListener? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var isLoading: Boolean = false
    var isVideoDetail: Boolean = false
    lateinit var mChannelVideoList: ArrayList<PLY18>

    var isFavourited = false

    var isLiked = false

    var isWatchLater = false

    private var num_videos = 0
    private var total_num_videos = 0
    private var videoPosition = 0
    lateinit var mChannelVideoListAdapter: ChannelVideoListAdapter

    private var appLanguage: String? = null
    private var authorizationToken: String? = null
    private var url: String? = null

    private var subtitleUrl = ""
    private var subtitleUrlEng = ""

    private var mVideoDurationWatched: Int? = 0
    private var mVideoPlayedDuration = "0.0"

    private var playWhenReady = true

    private var channelId = ""
    private var playlistId = ""

    var isSubtitleOn = true

    var isFromMyChannel = true
    private var is_exo_fullscreen_button_clicked: Boolean = false

    private lateinit var binding: FragmentVideoPlayerBinding

    /**
     * Paging starts at page 1.
     */
    private var page = 1

    private var mVideoType = "RAND"
    private var mVideoId: String? = null

    private var mRecommendedVideoId: String? = null
    private var mVideoDuration: Int = 0
    private var selectedHeaderPosition: Int = 0
    /**
     * Copies whatever mVideoDurationWatched holds when the fragment is constructed, which is 0.
     * Later changes to mVideoDurationWatched do not carry over to this field.
     */
    private var mLastPlayedDuration: Int? = mVideoDurationWatched
    var isNextClicked: Int = 0;

    private var gson: Gson? = null
    private var videoView: VideoView? = null

    private var isPlaylistItemClicked = false;

    private var showThreeDots = true

    /**
     * These getters look the view up again on every access. They are only usable after binding has
     * been assigned.
     */
    private val layoutDescriptor: DescriptorLayoutBinding
        get() = binding.descriptor

    private val txt_descriptor: TextView
        get() = layoutDescriptor.txtDescriptor

    private val parental_rating: ImageView
        get() = layoutDescriptor.parentalRating


    private val line_descriptor: View?
        get() = layoutDescriptor.lineDescriptor


    /**
     * findViewById returns null when the player layout has no such id, so callers must handle null
     * here.
     */
    private val img_favorite: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.img_favorite)

    private val img_like: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.img_like)

    private val img_watch_later: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.img_watch_later)

    private val exo_next2: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.exo_next2)

    private var dataSourceFactory: DataSource.Factory? = null

    private var downloadCache: Cache? = null
    private var downloadDirectory: File? = null
    protected var userAgent: String? = null
    private var channelRefresh = false
    private var homeRefresh = false
    private var libraryRefresh = false
    private var playerRunnable: Runnable? = null
    private var animatorRunnable: Runnable? = null

    private var isCurrentVideoFinished = false

    private var visibleItemCount = 0
    private var previousTotal = 0
    private var firstVisibleItem = 0
    private var totalItemCount = 0

    private var fullscreen = false

    private var selectedOption: String? = null
    private var videoByChannelResponseData: LibraryDetailPojo? = null
    /**
     * Both positions start at -1, which lies outside every valid adapter index.
     */
    private var currentSelectedVideoPosition = -1
    private var previousSelectedVideoPosition = -1
    private var visibleThreshold = 3
    var sendState = 10
    private var breakPointStartState = 40
    private var breakPointStartTime = 10
    private var breakPointEndState = 41
    private var breakPointEndTime = 10

    private val imgBrandingLogo: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.img_branding_logo)

    private var animatorSet:AnimatorSet? = null


    private val exo_subtitle_icon: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.exo_subtitle_icon)

    /**
     * This getter is declared non-null, so it assumes the player layout always contains this id.
     * If the id is missing, the access throws.
     */
    private val exo_fullscreen_icon: ImageView
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.exo_fullscreen_icon)

    private val exo_pause: ImageView
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.exo_pause)

    private val exo_play: ImageView
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.exo_play)

    private val img_back: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.img_back)

    private val rl_player_on_video_details: LinearLayout
        get() = binding.pvVideoPlayer.findViewById<LinearLayout>(R.id.rl_player_on_video_details)
    private val tv_onvideo_title: TextView
        get() = binding.pvVideoPlayer.findViewById<TextView>(R.id.tv_onvideo_title)


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * throws if that thread has no Looper.
     */
    private var playerHandler: Handler? = Handler()
    private lateinit var shortsTvPreferences: ShortsTvPreferences

    private var homeHeaderList: ArrayList<SortedList>? = null
    private var homeHeaderListString: String? = null

    /**
     * The fallback preference is read with !! before the try block, so a null stored autoplay
     * value throws out of onReceive instead of being caught.
     */
    private val autoPlaySelfReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val playAutomatically =
                intent.getBooleanExtra("autoplay_videofrag", shortsTvPreferences.autoplay!!)
            // binding is lateinit. A broadcast that arrives before the view is bound throws
            // UninitializedPropertyAccessException, which this catch absorbs.
            try {
                binding.switchAutoplay.isChecked = playAutomatically
                shortsTvPreferences.setAutoplay(playAutomatically)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    private val appLangugageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // videoByIdResponseData is lateinit. If a language change arrives before any video
            // data is set, setVideoDetails throws here, the catch absorbs it, and the list and
            // static texts are not refreshed.
            try {
                setVideoDetails(videoByIdResponseData)
                if (mChannelVideoListAdapter != null) {
                    mChannelVideoListAdapter.notifyDataSetChanged()
                    // Marks every row from index 0 through the current list size as changed, so
                    // rows showing language-dependent text get rebound.
                    mChannelVideoListAdapter.notifyItemRangeChanged(0, mChannelVideoList.size)
                }

                setStaticTexts()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }
    /**
     * This does the same work as autoPlaySelfReceiver but reads a different extra key. Both write
     * the same autoplay preference, so the last broadcast received wins.
     */
    private val autoPlayReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val playAutomatically =
                intent.getBooleanExtra("autoplay_myshortstv", shortsTvPreferences.autoplay!!)
            try {
                binding.switchAutoplay.isChecked = playAutomatically
                shortsTvPreferences.setAutoplay(playAutomatically)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Unlike the other receivers, this one has no try block. mContext must already be initialised,
     * and the stored subtitle status must be non-null when the extra is absent, or onReceive
     * throws.
     */
    private val updateSubTitleReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {


            isSubtitleOn = intent.getBooleanExtra(
                "subtitle_status",
                ShortsTvPreferences(mContext).subTitleStatus!!
            )
            if (isSubtitleOn) {
                enableSubtitles()
            } else {
                disableSubtitles()
            }


        }
    }

    val TAG = "VideoPlayerFragment"

    /**
     * Takes no arguments, so all of the fragment's state is assigned after construction.
     */
    companion object {
        fun newInstance(): VideoPlayerFragment {
            val fragment = VideoPlayerFragment()
            return fragment
        }
    }


}
