/*
 * Plays one video at a time with a list of related videos under the player. onViewCreated reads
 * the launch arguments and picks one of three start paths: My Channel, an editor's pick, or a home
 * or library option. Each path asks the API for the current video's details and for the list. Each
 * video-by-id response fills mVideoId, url, the subtitle URLs, the watched seconds and the break
 * points. The player is built from these fields only after a row tap, the play icon, a next fetch
 * or a resume. Player state changes drive the buffer gif, the one-second analytics poll and
 * autoplay to the next row, while local broadcasts keep autoplay, subtitles and language in step
 * across screens.
 */
package com.sylalio.shortstv.MyChannelsModule

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.DashboardModule.MyChannelsActivity
import com.sylalio.shortstv.DashboardModule.MyShortsTvActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.common.BottomBarListener
import com.sylalio.shortstv.databinding.DescriptorLayoutBinding
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.DashboardModule.SortedList
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ComponentListener
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ParentalRatingUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Plays a video and lists the related channel videos. It also pages more items in on scroll,
 * reports analytics break points while playing and shows a parental descriptor.
 *
 * Full-screen video page: it plays one video, tracks fullscreen versus portrait layout, and
 * reports playback analytics on each lifecycle exit.
 *
 * Fragment that plays a video and lists the videos of either a channel or the selected home header
 * option, reacting to clicks, player events and list item menu actions.
 *
 * Player screen for one video with a playlist beside it; reacts to playlist taps, the menu button
 * on a row, and player events.
 */
class VideoPlayerFragment : HomeFragmentOnBackPressed(), PlaybackPreparer,
    View.OnClickListener, Player.EventListener,
    ChannelVideoListAdapter.OnMenuItemClickListener {

    /**
     * Set only by getEditorPickDetail's observer. On the first page, the first item of its data
     * list chooses the video that opens the editor's pick path.
     */
    private lateinit var editorPickDetailResponse: LibraryDetailPojo
    /**
     * Holds "" until getEditorPickDetail stores the id it was given. Every getVideoDetail call
     * receives it, but it only changes the request when isFromEditorsPick is true; the type then
     * becomes "EDITOR:" followed by this id.
     */
    private var editorPickChannelID: String = ""
    private var editorPickChannelName: String? = null
    lateinit var mContext: Context
    /**
     * Null until initializePlayer or resumePlayer builds it. restartPlayer and removePlayer set it
     * back to null. releasePlayer only stops it and keeps the reference, which is how onResume
     * knows to rebuild the player after a pause.
     */
    private var player: SimpleExoPlayer? = null
    private var mediaSource: MediaSource? = null
    private lateinit var trackSelector: DefaultTrackSelector
    private var playbackPosition: Long? = null
    private var currentWindow: Int? = null
    private var playerView: PlayerView? = null
    /**
     * Assigned only by getVideoDetail's response; the next-video path keeps its response in a
     * local variable. buildMediaSource's DASH branch, showParentalDescriptor and the language
     * receiver read this field, so they throw UninitializedPropertyAccessException if they run
     * before the first getVideoDetail response.
     */
    private lateinit var videoByIdResponseData: GetVideoByIdResponsePojo
    private lateinit var apiViewModel: ApiViewModel
    /**
     * Each numbered view model is created in getChannelVideoList for one selectedOption. The
     * scroll listener later calls the same instance with a higher page, and the observer already
     * attached there sends that page to updatePaginatedList. Paging therefore depends on
     * getChannelVideoList having created the matching instance first.
     */
    private lateinit var apiViewModel1: ApiViewModel
    private lateinit var apiViewModelDoLike: ApiViewModel
    private lateinit var apiViewModelDoFav: ApiViewModel
    private lateinit var apiViewModelDoWatchLater: ApiViewModel
    private lateinit var apiViewModelVideoList: ApiViewModel
    private lateinit var apiViewModelVideoData: ApiViewModel
    private lateinit var videoAnalyticsViewModel: ApiViewModel
    private lateinit var apiViewModel3: ApiViewModel
    private lateinit var apiViewModel2: ApiViewModel
    private lateinit var apiViewModel4: ApiViewModel
    private lateinit var apiViewModel5: ApiViewModel
    private lateinit var apiViewModel6: ApiViewModel
    private lateinit var apiViewModel7: ApiViewModel
    private lateinit var apiViewModel8: ApiViewModel
    private lateinit var apiViewModel9: ApiViewModel
    private lateinit var apiViewModel10: ApiViewModel
    private lateinit var apiViewModel11: ApiViewModel
    private var componentListener: ComponentListener? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Set to true when the scroll listener requests a page, and set back to false by
     * updatePaginatedList or by the My Channel list observer. While it is true, further
     * scroll-to-bottom events request nothing.
     */
    private var isLoading: Boolean = false
    var isVideoDetail: Boolean = false
    /**
     * Assigned by the first page of a list response, either in the My Channel observer or in
     * setPlayListAdapter; later pages are appended to it. The next buttons, autoplay and the
     * paging check all read its size, so they throw if they run before the first page arrives.
     */
    lateinit var mChannelVideoList: ArrayList<PLY18>

    var isFavourited = false

    var isLiked = false

    var isWatchLater = false

    private var num_videos = 0
    /**
     * The total count the server reports for the current list. For example, with a total of 25 and
     * 20 rows loaded, reaching the bottom asks for the next page; once 25 rows are loaded, paging
     * stops.
     */
    private var total_num_videos = 0
    private var videoPosition = 0
    lateinit var mChannelVideoListAdapter: ChannelVideoListAdapter

    private var appLanguage: String? = null
    private var authorizationToken: String? = null
    private var url: String? = null

    /**
     * Holds the Dutch text-track URL, while subtitleUrlEng holds the English one. An empty string
     * makes the player prepare the video without a subtitle source, because Uri.parse("") prints
     * back as "" and both player builders check for that.
     */
    private var subtitleUrl = ""
    private var subtitleUrlEng = ""

    /**
     * The seconds already watched, as reported by the server for the current video.
     * initializePlayer and the play icon use it as the start position, subject to the three-second
     * rule in initializePlayer.
     */
    private var mVideoDurationWatched: Int? = 0
    /**
     * The position in seconds as text, written by convertDuration just before each analytics call.
     * For example, 83,500 ms becomes "83.5". videoAnalytics sends it as "duration".
     */
    private var mVideoPlayedDuration = "0.0"

    /**
     * Saved from the player in restartPlayer and removePlayer. Each new player sets its own
     * playWhenReady directly and does not read this field.
     */
    private var playWhenReady = true

    /**
     * When the argument is missing, calling toString on the null value stores the text "null"
     * here, not an empty string. The same applies to selectedOption.
     */
    private var channelId = ""
    /**
     * Stays "" unless the page was opened from My Channel, where it becomes the channel id. It is
     * sent as playListId with both the "current" and the "next" video requests.
     */
    private var playlistId = ""

    var isSubtitleOn = true

    var isFromMyChannel = false
    private var isFromEditorsPick = false
    private var is_exo_fullscreen_button_clicked: Boolean = false

    /**
     * Every view getter reads this, so touching any of them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVideoPlayerBinding

    /**
     * The 1-based page used by every paged list request. The scroll listener raises it before the
     * request goes out. The list observers and getEditorPickDetail read this field when the
     * response arrives, not the page the request was made with.
     */
    private var page = 1

    /**
     * Starts as "RAND" and is then set by setSelectedVideoType. Each video-by-id response replaces
     * it with the server's type, which may be null; getVideoDetail and getRecommendedVideoDetail
     * unwrap it with !!.
     */
    private var mVideoType: String? = "RAND"
    /**
     * On the editor's pick path, the argument here is the editor pick's id, not a video id.
     * getVideoDetail overwrites it with the real video id as soon as the first video is requested.
     */
    private var mVideoId: String? = null

    /**
     * The id of the video last loaded. getRecommendedVideoDetail sends it with action "next" and
     * then stores the returned id here, so repeated next fetches move forward one video at a time.
     */
    private var mRecommendedVideoId: String? = null
    private var mVideoDuration: Int = 0
    /**
     * An index into homeHeaderList, read on the home path for the list title, the fallback editor
     * pick list and its paging. An index outside the parsed list throws.
     */
    private var selectedHeaderPosition: Int = 0
    /**
     * Copies whatever mVideoDurationWatched holds when the fragment is constructed, which is 0.
     * Later changes to mVideoDurationWatched do not carry over to this field.
     * onResume unwraps this with !! whenever a player exists, so it must be set before the
     * fragment can resume with a live player.
     */
    private var mLastPlayedDuration: Int? = mVideoDurationWatched
    var isNextClicked: Int = 0;

    private var gson: Gson = Gson()
    private var videoView: VideoView? = null

    /**
     * Stays false until the user taps a row or playback moves on through playFromList. While it is
     * false, getVideoDetail shows the play overlay and does not start playback. Once it is true,
     * every later getVideoDetail starts the player by itself. No code in this class sets it back
     * to false.
     */
    private var isPlaylistItemClicked = false;

    /**
     * Passed to the adapter's constructor when a first page is shown. getChannelVideoList sets it
     * before the request, so the response builds the adapter with that value; the Watch Later list
     * is the one option that sets it to false.
     */
    private var showThreeDots = true

    /**
     * The parental descriptor overlay. The animator set slides its root, and restartPlayer hides
     * it whenever the video changes.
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
     * The overlay icons are looked up inside the player view's controller on every access, and the
     * getter returns null if that layout has no such id. For this reason callers use ?. on them
     * and touch the non-null "_tmp" copies under the player directly.
     */
    private val img_favorite: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.img_favorite)

    private val img_like: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.img_like)

    private val img_watch_later: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.img_watch_later)

    private val exo_next2: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.exo_next2)

    /**
     * Built in onViewCreated after userAgent is set. buildMediaSource and both subtitle source
     * builders unwrap it with !!, so any player built before onViewCreated would throw.
     */
    private var dataSourceFactory: DataSource.Factory? = null

    private var downloadCache: Cache? = null
    private var downloadDirectory: File? = null
    /**
     * Read by buildHttpDataSourceFactory. It must be set before dataSourceFactory is built,
     * otherwise the HTTP factory is created with a null user agent.
     */
    protected var userAgent: String? = null
    /**
     * channelRefresh and libraryRefresh come from the arguments. When set, onDestroy broadcasts
     * the matching refresh event so the screen that opened this page reloads its data.
     */
    private var channelRefresh = false
    private var homeRefresh = false
    private var libraryRefresh = false
    /**
     * Assigned in onViewCreated. onResume, onPause, onDestroy and onPlayerStateChanged post it and
     * remove it, so none of them may run before onViewCreated.
     */
    private lateinit var playerRunnable: Runnable
    /**
     * Assigned in onViewCreated. initializePlayer posts it five seconds after a player is built,
     * and restartPlayer and the ended state remove it.
     */
    private lateinit var animatorRunnable: Runnable

    private var isCurrentVideoFinished = false

    private var visibleItemCount = 0
    private var previousTotal = 0
    private var firstVisibleItem = 0
    private var totalItemCount = 0

    /**
     * True while the player fills the screen. Back press and the fullscreen icon read it to decide
     * between leaving the page and leaving fullscreen.
     */
    private var fullscreen = false

    /**
     * The launch argument that chooses which list API getChannelVideoList and the scroll paging
     * call. setSelectedVideoType maps it to the video type sent with each request.
     */
    private var selectedOption: String = ""
    private lateinit var videoByChannelResponseData: LibraryDetailPojo
    /**
     * Index of the highlighted playlist row; the previous one is kept so its border can be cleared
     * when the selection moves.
     * Both positions start at -1, which lies outside every valid adapter index.
     */
    private var currentSelectedVideoPosition = -1
    private var previousSelectedVideoPosition = -1
    private var visibleThreshold = 3
    var sendState = 10
    /**
     * Default break points until a video-by-id response replaces all four values with the first
     * two entries of its videoBreakPoint list. playerRunnable compares the whole-second position
     * against each time and sends the paired state.
     */
    private var breakPointStartState = 40
    private var breakPointStartTime = 10
    private var breakPointEndState = 41
    private var breakPointEndTime = 10

    private val imgBrandingLogo: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.img_branding_logo)

    /**
     * Inflated from the right_to_left animator resource. showParentalDescriptor casts its first
     * two child animations to ObjectAnimator, so that resource must keep two object animators in
     * the first two positions.
     */
    private lateinit var animatorSet:AnimatorSet


    private val exo_subtitle_icon: ImageView?
        get() = binding.pvVideoPlayer.findViewById<ImageView>(R.id.exo_subtitle_icon)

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
     * Runs on the main thread, so its runnables may touch views. onViewCreated replaces it before
     * anything is posted, which means removeCallbacks always acts on the same instance that was
     * used for posting.
     */
    private var playerHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set in onViewCreated. The autoplay receivers read it, so a broadcast arriving before
     * onViewCreated would throw UninitializedPropertyAccessException outside their try blocks.
     */
    private lateinit var shortsTvPreferences: ShortsTvPreferences

    /**
     * Parsed from the JSON string stored in preferences. If parsing fails, the exception is
     * printed and the list stays uninitialised, and any later read of a header title or
     * editorsPickId throws.
     */
    private lateinit var homeHeaderList: ArrayList<SortedList>
    private var homeHeaderListString: String? = null

    /**
     * Listens for "autoplay-event-videofrag", which this fragment also sends from its own switch.
     * Setting isChecked to the value it already has does not call the change listener again, so
     * the echo does not loop.
     */
    private val autoPlaySelfReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The preference value is only the default used when the extra is missing. The !!
            // throws if the preference is null, and this happens before the try block.
            val playAutomatically =
                intent.getBooleanExtra("autoplay_videofrag", shortsTvPreferences.autoplay!!)
            try {
                binding.switchAutoplay.isChecked = playAutomatically
                shortsTvPreferences.setAutoplay(playAutomatically)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Re-applies the video texts, list rows and static labels after a language change. If the
     * first video response has not arrived yet, setVideoDetails throws on the lateinit field; the
     * exception is caught, and the rest of the block is skipped.
     */
    private val appLangugageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                setVideoDetails(videoByIdResponseData)
                if (mChannelVideoListAdapter != null) {
                    mChannelVideoListAdapter.notifyDataSetChanged()
                    mChannelVideoListAdapter.notifyItemRangeChanged(0, mChannelVideoList.size)
                }

                setStaticTexts()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }
    /**
     * Same as autoPlaySelfReceiver, but for the "autoplay-event-myshortstv" broadcast sent from
     * another screen with its own extra key.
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
     * Also receives this fragment's own subtitle broadcasts from updateSubTitleState. The value in
     * the intent wins over the field, and enableSubtitles or disableSubtitles applies it. Unlike
     * the other receivers, this body has no try block.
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

    /**
     * Used only as the log tag in onVideoItemClick.
     */
    val TAG = "VideoPlayerFragment"

    companion object {
        /**
         * Returns a fragment with no arguments. Callers must set the arguments before the fragment
         * is added; with none, requireArguments throws inside onViewCreated's try block and every
         * argument field keeps its default.
         */
        fun newInstance(): VideoPlayerFragment {
            return VideoPlayerFragment()
        }
    }

    // Views read from the data-binding object on each access
    private val tv_onvideo_descrition: TextView
        get() = binding.pvVideoPlayer.findViewById<TextView>(R.id.tv_onvideo_descrition)
    private val rl_autoplay: RelativeLayout
        get() = binding.rlAutoplay
    private val icon_play: ImageView
        get() = binding.iconPlay
    private val icon_forward_video: ImageView
        get() = binding.iconForwardVideo
    private val img_favorite_tmp: ImageView
        get() = binding.imgFavoriteTmp
    private val imageview_pagination: ImageView
        get() = binding.imageviewPagination
    private val img_like_tmp: ImageView
        get() = binding.imgLikeTmp
    private val img_watch_later_tmp: ImageView
        get() = binding.imgWatchLaterTmp
    private val view_video_seperator: View
        get() = binding.viewVideoSeperator
    private val rl_video_payer: RelativeLayout
        get() = binding.rlVideoPayer
    private val tv_more: TextView
        get() = binding.tvMore
    private val rl_player_events: RelativeLayout
        get() = binding.pvVideoPlayer.findViewById<RelativeLayout>(R.id.rl_player_events)
    private val channelProgress: ShimmerFrameLayout
        get() = binding.channelProgress
    private val img_othertv_logo: ImageView
        get() = binding.imgOthertvLogo
    private val iv_video_buffer_gif: ImageView
        get() = binding.ivVideoBufferGif
    private val ll_parental_rating: LinearLayout
        get() = binding.llParentalRating
    private val ll_video_cast: LinearLayout
        get() = binding.llVideoCast
    private val ll_video_country: LinearLayout
        get() = binding.llVideoCountry
    private val ll_video_director: LinearLayout
        get() = binding.llVideoDirector
    private val ll_video_year: LinearLayout
        get() = binding.llVideoYear
    private val tv_video_year_detail: TextView
        get() = binding.tvVideoYearDetail
    private val tv_video_year: TextView
        get() = binding.tvVideoYear
    private val tv_video_title: TextView
        get() = binding.tvVideoTitle
    private val tv_video_info_details: TextView
        get() = binding.tvVideoInfoDetails
    private val tv_video_info: TextView
        get() = binding.tvVideoInfo
    private val tv_video_director_detail: TextView
        get() = binding.tvVideoDirectorDetail
    private val tv_video_director: TextView
        get() = binding.tvVideoDirector
    private val tv_video_country_detail: TextView
        get() = binding.tvVideoCountryDetail
    private val tv_video_country: TextView
        get() = binding.tvVideoCountry
    private val tv_video_cast_more_info: LinearLayout
        get() = binding.tvVideoCastMoreInfo
    private val tv_video_cast_details: TextView
        get() = binding.tvVideoCastDetails
    private val tv_video_cast: TextView
        get() = binding.tvVideoCast

    /**
     * Needs a non-null container: container!! throws when the fragment is inflated without a
     * parent. mContext is taken from that container's context, which the openWatchLaterFragment
     * checks later compare against the host activity types.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = container!!.context
        gson = Gson()
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_video_player, container, false
        )
        return binding.root
    }


    /**
     * Order matters in this method. userAgent comes before the data source factory, the arguments
     * come before setSelectedVideoType and the start path, and trackSelector is created before any
     * player can be built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userAgent =
                Util.getUserAgent(requireContext(), "exo_shortstv")
        dataSourceFactory = buildDataSourceFactory()
        try {
            // getString returns null for a missing key, and toString turns that null into the text
            // "null".
            channelId = (requireArguments().getString("channelID") as String?).toString()
            selectedOption = (requireArguments().getString("selectedOption") as String?).toString()
            selectedHeaderPosition =
                    requireArguments().getInt("selectedHeaderPosition")
            // Defaults to 0 when the argument is missing. It is replaced once the list's first
            // page arrives and setPlayingVideoIndicator finds the current video.
            currentSelectedVideoPosition =
                    requireArguments().getInt("selectedVideoPosition")
            isFromMyChannel = requireArguments().getBoolean("is_from_mychannel")
            isFromEditorsPick = requireArguments().getBoolean("isFromEditorsPick")
            homeRefresh = requireArguments().getBoolean("home_refresh")
            libraryRefresh = requireArguments().getBoolean("library_refresh")
            channelRefresh = requireArguments().getBoolean("channel_refresh")
            editorPickChannelName = requireArguments().getString("editorPickChannelName")
            videoPosition = requireArguments().getInt("video_position")
            mVideoId = requireArguments().getString("videoId")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs after isFromMyChannel is read, because the My Channel flag overrides selectedOption
        // with "MUSERS".
        setSelectedVideoType(selectedOption)
        img_back!!.setOnClickListener { onBackButtonPressed() }
        binding.imgBackTmp.setOnClickListener { onBackButtonPressed() }

        // The shimmer stays visible until a video-by-id response arrives and stops it.
        binding.shimLayoutHook.visibility = View.VISIBLE
        binding.channelProgress.startShimmer()
        Glide.with(mContext)
                .load(com.sylalio.shortstv.R.drawable.gif_video_buffer)
                .into(binding.ivVideoBufferGif)
        Glide.with(this)
                .load(com.sylalio.shortstv.R.drawable.gif_pagination)
                .into(imageview_pagination)
        binding.ivVideoBufferGif.visibility = View.GONE
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()
        appLanguage = shortsTvPreferences.getAppLanguage().toString()

        // The set is inflated once per view, and every later descriptor animation reuses it by
        // setting new values.
        animatorSet =
                AnimatorInflater.loadAnimator(context, com.sylalio.shortstv.R.animator.right_to_left) as AnimatorSet
        animatorSet.setTarget(binding.descriptor.root)
        binding.switchAutoplay.isChecked = shortsTvPreferences.getAutoplay()!!
        // A toggle saves the preference and then broadcasts the new value. Other screens pick it
        // up, and autoPlaySelfReceiver here sets the switch to the value it already has.
        binding.switchAutoplay.setOnCheckedChangeListener { _, isChecked ->
            shortsTvPreferences.setAutoplay(isChecked)
            updateAutoplayState(isChecked)
        }
        setOtherTVLogo()
        linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.rvChannelVideolist.layoutManager = linearLayoutManager
        // Nested scrolling is turned off, so the outer nestedScrollview does the scrolling, and
        // the paging listener below watches that view rather than the RecyclerView.
        binding.rvChannelVideolist.isNestedScrollingEnabled = false
        componentListener = ComponentListener()
        playerView = binding.pvVideoPlayer
        img_back!!.visibility = View.VISIBLE
        // Only attaches the tap handler. The subtitle icon is shown only in fullscreen, by
        // hideSystemUi or autoHideSystemUi.
        performSubtitleAction()
        // Starts hidden. getVideoDetail then shows it or keeps it hidden, depending on whether a
        // playlist row has been tapped.
        binding.playerControlView.visibility = View.GONE

        // Parsing happens before the start path because the home path reads header titles and the
        // fallback editorsPickId from this list.
        try {
            homeHeaderListString = shortsTvPreferences.getHomeHeaderList()
            homeHeaderList = gson.fromJson(
                    homeHeaderListString,
                    object : TypeToken<ArrayList<SortedList>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // My Channel loads page 1 of the channel, plays its first video's details and builds the
        // list, with the highlight on row 0. The editor's pick path treats the videoId argument as
        // the pick id. Any other start loads the given video's details and the list for
        // selectedOption.
        if (isFromMyChannel) {
            getChannelVideoDetail(channelId, 1.toString())
            getChannelVideoList(channelId)
            playlistId = channelId
            currentSelectedVideoPosition = 0
        } else if (isFromEditorsPick) {
            getEditorPickDetail(mVideoId!!, page)
            binding.tvAutoplayText.text = editorPickChannelName
        } else {
            // On this path editorPickChannelID is still "", which is harmless because
            // getVideoDetail only uses it when isFromEditorsPick is true.
            getVideoDetail(mVideoId!!, editorPickChannelID)
            getChannelVideoList(channelId)
        }

        img_favorite?.setOnClickListener(this)
        img_like?.setOnClickListener(this)
        img_watch_later?.setOnClickListener(this)
        img_favorite_tmp.setOnClickListener(this)
        img_like_tmp.setOnClickListener(this)
        img_watch_later_tmp.setOnClickListener(this)
        tv_more.setOnClickListener(this)
        icon_play.setOnClickListener(this)
        // Toggles on the fullscreen flag: hideSystemUi forces landscape, and showSystemUi returns
        // to portrait.
        exo_fullscreen_icon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!fullscreen) {
                    hideSystemUi()
                } else {
                    showSystemUi()
                }
            }

        })

        // At or past the last loaded row, the server is asked for the next video. Otherwise the
        // next row plays. For example, with 5 rows and row 4 current, the next video comes from
        // the server; with row 2 current, row 3 plays. A position of -1 plays row 0.
        exo_next2?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (currentSelectedVideoPosition + 1 >= mChannelVideoList.size) {
                    getRecommendedVideoDetail()
                } else playFromList(currentSelectedVideoPosition + 1)
            }
        })

        // The same next-video choice as exo_next2, for the forward icon shown outside the player
        // controls.
        icon_forward_video.setOnClickListener {
            if (currentSelectedVideoPosition + 1 >= mChannelVideoList.size) {
                getRecommendedVideoDetail()
            } else playFromList(currentSelectedVideoPosition + 1)
        }

        // Shared by every player this fragment builds. The subtitle helpers change its parameters,
        // so those settings carry over when the player is rebuilt.
        trackSelector = DefaultTrackSelector()
        rl_player_on_video_details.visibility = View.GONE
        // Handler() with no argument binds to the looper of the calling thread, which is the main
        // thread in onViewCreated.
        playerHandler = Handler()

        // Polls the playback position every second to report the analytics break points
        playerRunnable = Runnable {
            // The position is taken in whole seconds. For example, with a start time of 10, any
            // poll between 10,000 and 10,999 ms sends the start state. The runnable posts itself
            // again even when no player exists, until a lifecycle or state callback removes it.
            if (player != null) {
                val position = checkDuration(player!!.currentPosition)
                if (position.toInt() == breakPointStartTime) {
                    performVideoAnalyticsPackage(breakPointStartState)
                }
                val position1 = checkDuration(player!!.currentPosition)
                if (position1.toInt() == breakPointEndTime) {
                    performVideoAnalyticsPackage(breakPointEndState)
                }
            }
            playerHandler.postDelayed(playerRunnable, 1000)
        }

        // player?.isPlaying!! throws when no player exists. This runnable is only posted from
        // initializePlayer, and restartPlayer and onDestroy remove it.
        animatorRunnable = Runnable {
            if (player?.isPlaying!!) {
                val params =
                        binding.descriptor.root.layoutParams as RelativeLayout.LayoutParams
                // In landscape the descriptor is moved below the on-video details bar while that
                // bar is visible, so the two do not overlap; in portrait the margins from
                // playButtonSizePortrait stay.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    params.topMargin = if (rl_player_on_video_details.visibility == View.VISIBLE)
                        rl_player_on_video_details.height + rl_player_events.height else 0
                    params.marginStart = 10
                }

                // The descriptor starts moving after an 8-second delay. If the video is paused,
                // this runnable is tried again 8 seconds later instead.
                showParentalDescriptor(8000)
            } else playerHandler.postDelayed(animatorRunnable, 8000)
        }
        // Starts the analytics poll. onResume removes it and posts it again, so only one copy
        // runs.
        playerHandler.postDelayed(playerRunnable, 1000)

        // Loads the next page once the list is scrolled to the bottom
        binding.nestedScrollview.viewTreeObserver.addOnScrollChangedListener {
            // Fires on every scroll change of the outer view, so the bottom check and the
            // isLoading flag keep this to one request per arrival at the bottom.
            if (binding.nestedScrollview != null) {

                // The distance from the bottom of the last child to the bottom edge of the visible
                // area. For example, with a child bottom of 3000, a view height of 1800 and
                // scrollY 1200, the distance is 0, which means the bottom has been reached.
                val viewBottom =
                        binding.nestedScrollview.getChildAt(binding.nestedScrollview.childCount - 1).bottom - (binding.nestedScrollview.height + binding.nestedScrollview.scrollY)
                if (viewBottom == 0) {
                    // A page is requested only while the reported total exceeds the loaded count,
                    // and only if no request is already in flight. The page number is raised
                    // before the call, so the request asks for the next page. The library lists
                    // are loaded whole (their calls take no page), so they ask for none.
                    if (total_num_videos > mChannelVideoList.size && selectedOption !in listOf("WatchHistory", "MyFavourites", "WatchLater")) {
                        if (!isLoading) {
                            page += 1
                            if (isFromMyChannel)
                                getChannelVideoList(channelId)
                            else if (isFromEditorsPick)
                                // Editor's pick pages go to the apiViewModel11 instance created by
                                // getEditorPickDetail. That observer compares the raised page and
                                // appends the rows.
                                apiViewModel11.callEditorsPickListVideosApi(editorPickChannelID, page)
                            else {
                                when (selectedOption) {
                                    "EDITOR" -> {
                                        apiViewModel2.callEditorsPicApi(page)
                                    }
                                    "TRENDING" -> {
                                        apiViewModel1.callTrendingVideoApi(page)
                                    }
                                    "MOSTWATCHED" -> {
                                        apiViewModel3.callMostWatchedApi(page)
                                    }
                                    "RECENT" -> {
                                        apiViewModel4.callrecentVideosApi(page)
                                    }
                                    "LAST" -> {
                                        apiViewModel5.calllastChanceVideosApi(page)
                                    }
                                    "CONTINUEWATCH" -> {
                                        apiViewModel7.callContinueWatchingApi(page)
                                    }
                                    else -> {

                                        apiViewModel6.callEditorsPickListVideosApi(
                                                homeHeaderList[selectedHeaderPosition].editorsPickId.toString(),
                                                page
                                        )
                                    }
                                }
                            }
                            // Set after the request call. The response arrives later on the main
                            // thread through LiveData, so the flag is already true when the
                            // observer clears it.
                            isLoading = true
                            binding.paginationView.visibility = View.VISIBLE
                        }
                    }
                }
            }

        }
        // Subtitle Handling
        isSubtitleOn = ShortsTvPreferences(mContext).getSubTitleStatus()!!
        // Writes the stored subtitle state to standard output.
        System.out.println("isSubtitleOn values is   $isSubtitleOn")
        // At this point there is no player, so neither call changes tracks or the preference. The
        // state is applied again when the player reaches STATE_READY.
        if (isSubtitleOn) {
            enableSubtitles()
        } else {
            disableSubtitles()
        }
    }


    /** Video type 1) Recent - RECENT
                  2) Trending - TRENDING
                  3) MostWatched - MOSTWATCHED
                  4) WatchHistory - RECENTWATCH
                  5) Last Watch - LAST
                  6) My Favourites - MF
                  7) Watch Later - MWL
                  8) Continue Watch - CONTINUEWATCH
                  9) Default - RAND
     **/

    private fun setSelectedVideoType(selectedOption: String) {
        // My Channel always uses "MUSERS", whatever the option. "EDITOR" and header editor-pick
        // ids fall through to "RAND", and getVideoDetail and getRecommendedVideoDetail replace
        // that with "EDITOR:<id>" on the editor's pick path.
        if (isFromMyChannel) {
            mVideoType =
                "MUSERS"
        } else {
            // The option names and the type codes differ only for the library lists; the other
            // listed options pass through unchanged.
            mVideoType = when(selectedOption) {
                "TRENDING" -> {
                    "TRENDING"
                }
                "RECENT" -> {
                    "RECENT"
                }
                "MOSTWATCHED" -> {
                    "MOSTWATCHED"
                }
                "WatchHistory" -> {
                    "RECENTWATCH"
                }
                "LAST" -> {
                    "LAST"
                }
                "MyFavourites" -> {
                    "MF"
                }
                "CONTINUEWATCH" -> {
                    "CONTINUEWATCH"
                }
                "WatchLater" -> {
                    "MWL"
                }
                else -> {
                    "RAND"
                }
            }
        }
    }

    /**
     * Converts the live position first, because videoAnalytics sends the fields that
     * convertDuration writes. Nothing is sent when there is no player, and any exception, such as
     * asking for viewLifecycleOwner after the view is gone, is printed and dropped.
     */
    fun performVideoAnalyticsPackage(state: Int){
        try {
            if(player!=null){
                convertDuration(player!!.currentPosition)
                videoAnalytics(state)
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Runs on first show and after every return from the background or from a fragment above it.
     */
    override fun onResume() {
        super.onResume()

        // Unregistering first keeps one registration per receiver across repeated resumes, so each
        // broadcast is handled once.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(autoPlayReceiver)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(updateSubTitleReceiver)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(autoPlaySelfReceiver)
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(appLangugageChangeReceiver, IntentFilter("app-language-event"))
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(autoPlayReceiver, IntentFilter("autoplay-event-myshortstv"))

        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(updateSubTitleReceiver, IntentFilter("subtitle-update-event"))

        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(autoPlaySelfReceiver, IntentFilter("autoplay-event-videofrag"))

        // Applies the stored language to the resources before any text is reloaded.
        CommonUtils.changeAppLanguage(
            ShortsTvPreferences(
                mContext
            ).appLanguage.toString(), mContext
        )
        //Resume the player
        if (player != null) {
            // The buffer gif shows until resumePlayer hides it 2.5 seconds later.
            binding.ivVideoBufferGif.visibility = View.VISIBLE
            // The player is non-null here only when onPause or onStop stopped it without releasing
            // the reference. It is rebuilt paused at mLastPlayedDuration, which the pause
            // analytics just set; for example, a pause at 83,500 ms resumes at second 84.
            resumePlayer(url.toString(), findSubtitleUrl(), mLastPlayedDuration!!)
        }
        // Removing before posting keeps a single poll running even if onResume runs twice.
        playerHandler.removeCallbacks(playerRunnable)
        playerHandler.postDelayed(playerRunnable, 1000)
    }

    /**
     * Sends state 10 with the current position, then stops the player while keeping the reference
     * for onResume.
     */
    override fun onStop() {
        super.onStop()
        try {
            // convertDuration inside this call also records mLastPlayedDuration, which onResume
            // uses as the resume point.
            performVideoAnalyticsPackage(10)
            releasePlayer()
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same steps as onStop, plus stopping the analytics poll so no break point is reported while
     * the page is hidden.
     */
    override fun onPause() {
        super.onPause()
        try {
            performVideoAnalyticsPackage(10)
            releasePlayer()
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // onResume posts the poll again.
        playerHandler.removeCallbacks(playerRunnable)
    }

    /**
     * Tears down the player and the receivers, and broadcasts refresh events to the screen that
     * opened this page. Every exception in the block is swallowed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // Releases the player and clears both player and playerView, so no player callback can
            // touch this fragment afterwards.
            removePlayer()
            performVideoAnalyticsPackage(10)
            LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(appLangugageChangeReceiver)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(autoPlayReceiver)
            LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(updateSubTitleReceiver)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(autoPlaySelfReceiver)
            playerHandler.removeCallbacks(playerRunnable)
            playerHandler.removeCallbacks(animatorRunnable)
            // Tells the library or channel screen to reload, so favourite or watch-later changes
            // made here appear there.
            if (libraryRefresh) refreshLibraryData()
            if (channelRefresh) refreshChannelData()

            // Resets the window flags, so leaving from fullscreen does not leave the host activity
            // immersive.
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }catch (e: java.lang.Exception){

        }
    }

    /**
     * In fullscreen, back first returns to the portrait layout; only a second back, with the
     * layout already in portrait, pops this fragment.
     */
    override fun onBackButtonPressed() {
        if (!fullscreen) {
            requireActivity().supportFragmentManager.popBackStack()
        } else if (fullscreen) {
            showSystemUi()
        }
    }

    /**
     * Rotation is followed only when the system auto-rotate setting is on. The auto variants
     * change the layout without requesting an orientation, so the device's own rotation stays in
     * charge.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (checkAutoRotateSetting()) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                autoHideSystemUi()
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                autoShowSystemUi()
            }
        }
    }

    /**
     * The landscape layout used when the device rotates by itself. It matches hideSystemUi except
     * that it requests no orientation.
     */
    private fun autoHideSystemUi() {
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
                    // Set the content to appear under the status bar
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        (activity as? BottomBarListener)?.hideBottomBar()
        // The separator, the details block, the back icon and the autoplay row are hidden, and the
        // player row grows to fill the screen.
        view_video_seperator.visibility = View.GONE
        binding.llVideoPlayerDetail.visibility = View.GONE
        img_back?.visibility = View.GONE
        rl_player_on_video_details.visibility = View.VISIBLE
        rl_autoplay.visibility = View.GONE
        exo_subtitle_icon?.visibility = View.VISIBLE
        // getDrawable without a theme is deprecated on newer API levels but still returns the
        // drawable.
        exo_fullscreen_icon.setImageDrawable(
            mContext.resources.getDrawable(
                R.drawable.exo_shrink_screen
            )
        )
        playButtonSizeLanscape()
        // The player row's height becomes match_parent here, and autoShowSystemUi restores the
        // fixed dimension.
        val layoutParams = rl_video_payer.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        rl_video_payer.layoutParams = layoutParams
        fullscreen = true
    }

    /**
     * Restores the portrait layout after an automatic rotation, mirroring autoHideSystemUi.
     */
    private fun autoShowSystemUi() {
        requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
        (activity as? BottomBarListener)?.showBottomBar()
        view_video_seperator.visibility = View.VISIBLE
        binding.llVideoPlayerDetail.visibility = View.VISIBLE
        img_back?.visibility = View.VISIBLE
        rl_player_on_video_details.visibility = View.GONE
        rl_autoplay.visibility = View.VISIBLE
        exo_subtitle_icon?.visibility = View.GONE
        exo_fullscreen_icon.setImageDrawable(
            mContext.resources.getDrawable(
                R.drawable.ic_fullscreen_open
            )
        )
        val layoutParams = rl_video_payer.layoutParams
        // The fixed player height comes from the videoplayer_height dimension.
        layoutParams.height = resources.getDimension(R.dimen.videoplayer_height).toInt()
        rl_video_payer.layoutParams = layoutParams
        playButtonSizePortrait()
        fullscreen = false
    }

    /**
     * Entered from the fullscreen icon. It applies the landscape layout and then forces landscape
     * orientation.
     */
    private fun hideSystemUi() {
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
                    // Set the content to appear under the status bar
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        (activity as? BottomBarListener)?.hideBottomBar()
        view_video_seperator.visibility = View.GONE
        binding.llVideoPlayerDetail.visibility = View.GONE
        img_back!!.visibility = View.GONE
        rl_player_on_video_details.visibility = View.VISIBLE
        rl_autoplay.visibility = View.GONE
        exo_subtitle_icon?.visibility = View.VISIBLE
        if (exo_fullscreen_icon != null) {
            exo_fullscreen_icon.setImageDrawable(
                mContext.resources.getDrawable(
                    R.drawable.exo_shrink_screen
                )
            )
        }
        val layoutParams = rl_video_payer.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        rl_video_payer.layoutParams = layoutParams
        playButtonSizeLanscape()
        // Forcing landscape makes the screen turn even when the device is held upright.
        activity?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        // After 1.5 seconds the orientation lock is released, but only when auto-rotate is on, so
        // the device can rotate back and onConfigurationChanged can follow it.
        Handler().postDelayed(
            {
                if (checkAutoRotateSetting()) {
                    activity?.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    )
                }
            }, 1500
        )
        // The flag is set last, after all the views have changed.
        fullscreen = true
    }

    /**
     * Leaves fullscreen from the icon or from back. It forces portrait orientation and then
     * releases the lock under the same auto-rotate rule as hideSystemUi.
     */
    private fun showSystemUi() {
        requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
        val layoutParams = rl_video_payer.layoutParams
        layoutParams.height = resources.getDimension(R.dimen.videoplayer_height).toInt()
        rl_video_payer.layoutParams = layoutParams
        (activity as? BottomBarListener)?.showBottomBar()
        view_video_seperator.visibility = View.VISIBLE
        binding.llVideoPlayerDetail.visibility = View.VISIBLE
        exo_subtitle_icon?.visibility = View.GONE
        img_back?.visibility = View.VISIBLE
        rl_player_on_video_details.visibility = View.GONE
        rl_autoplay.visibility = View.VISIBLE
        exo_fullscreen_icon.setImageDrawable(
            mContext.resources.getDrawable(
                R.drawable.ic_fullscreen_open
            )
        )
        // Forcing portrait turns the screen back even if the device is held sideways.
        activity?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        playButtonSizePortrait()
        // Without auto-rotate the activity stays locked in portrait after this.
        Handler().postDelayed(
            {
                if (checkAutoRotateSetting()) {
                    activity?.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    )
                }
            }, 1500
        )

        fullscreen = false

    }

    /**
     * Gives the play, pause and next icons their landscape sizes, both inside the player controls
     * and on the overlay under the player.
     */
    private fun playButtonSizeLanscape() {

        var nextPlayMargin =
            resources.getDimension(R.dimen.nextplay_margin_landscape).toInt()

        // Each layout params object is changed and then assigned back, because assigning it
        // triggers a new layout.
        var layoutParams = exo_play.layoutParams
        layoutParams.height =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        layoutParams.width =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        exo_play.layoutParams = layoutParams

        layoutParams = exo_pause.layoutParams
        layoutParams.height =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        layoutParams.width =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        exo_pause.layoutParams = layoutParams

        layoutParams = exo_next2?.layoutParams
        layoutParams?.height =
            resources.getDimension(R.dimen.nextplay_height_landscape).toInt()
        layoutParams?.width =
            resources.getDimension(R.dimen.nextplay_width_landscape).toInt()
        exo_next2?.layoutParams = layoutParams

        setMarginNext_(nextPlayMargin)

        layoutParams = icon_play.layoutParams
        layoutParams.height =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        layoutParams.width =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        icon_play.layoutParams = layoutParams

        layoutParams = icon_forward_video.layoutParams
        layoutParams.height =
            resources.getDimension(R.dimen.nextplay_height_landscape).toInt()
        layoutParams.width =
            resources.getDimension(R.dimen.nextplay_width_landscape).toInt()
        icon_forward_video.layoutParams = layoutParams

        // The descriptor's params are changed in place without being assigned back, so the new
        // margins only take effect at its next layout, which showParentalDescriptor requests.
        val lp: RelativeLayout.LayoutParams = layoutDescriptor.root.layoutParams
            as RelativeLayout.LayoutParams
        // The 22-pixel gap is added only while the details bar is visible.
        lp.topMargin = if (rl_player_on_video_details.visibility == View.VISIBLE)
            rl_player_on_video_details.height + rl_player_events.height + 22 else 0
        lp.marginStart = 10
        // The margin is applied through a fresh params object, see setMargin_.
        setMargin_(nextPlayMargin)
    }

    /**
     * Gives the same icons their portrait sizes and puts the descriptor back below the brand logo
     * row, with no top offset.
     */
    private fun playButtonSizePortrait() {

        var nextPlayMargin =
            resources.getDimension(R.dimen.nextplay_margin_portrait).toInt()

        var layoutParams = exo_play.layoutParams
        layoutParams.height =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        layoutParams.width =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        exo_play.layoutParams = layoutParams

        layoutParams = exo_pause.layoutParams
        layoutParams.height =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        layoutParams.width =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        exo_pause.layoutParams = layoutParams

        layoutParams = exo_next2?.layoutParams
        layoutParams?.height =
            resources.getDimension(R.dimen.nextplay_height_portrait).toInt()
        layoutParams?.width =
            resources.getDimension(R.dimen.nextplay_width_portrait).toInt()
        exo_next2?.layoutParams = layoutParams

        setMarginNext_(nextPlayMargin)

        layoutParams = icon_play.layoutParams
        layoutParams.height =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        layoutParams.width =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        icon_play.layoutParams = layoutParams

        layoutParams = icon_forward_video.layoutParams
        layoutParams.height =
            resources.getDimension(R.dimen.nextplay_height_portrait).toInt()
        layoutParams.width =
            resources.getDimension(R.dimen.nextplay_width_portrait).toInt()
        icon_forward_video.layoutParams = layoutParams

        setMargin_(nextPlayMargin)

        val lp = layoutDescriptor.root.layoutParams as RelativeLayout.LayoutParams
        // The BELOW rule is added to the descriptor's existing params.
        lp.addRule(RelativeLayout.BELOW, R.id.rl_logo_brands)
        lp.topMargin = 0
        lp.marginStart = 16

    }


    /**
     * Copies the forward icon's params into a new RelativeLayout.LayoutParams built from the base
     * type, which keeps only the width and height. Any rules from the layout file are dropped and
     * replaced with end alignment and vertical centring. The argument becomes the right margin.
     */
    fun setMargin_(leftMargin_: Int) {
        // Because the width and height are copied, the sizes set just before this call survive.
        val layoutParams = RelativeLayout.LayoutParams(icon_forward_video.layoutParams)
        layoutParams.setMargins(
            0, 0, leftMargin_, 0
        )
        // End alignment and the right margin together set the icon's gap from the player's edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        icon_forward_video.layoutParams = layoutParams
    }

    /**
     * The same rebuild as setMargin_, applied to the next icon inside the player controls.
     */
    fun setMarginNext_(leftMargin_: Int) {
        val layoutParams = RelativeLayout.LayoutParams(exo_next2?.layoutParams)
        layoutParams.setMargins(
            0, 0, leftMargin_, 0
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        exo_next2?.layoutParams = layoutParams
    }

    /**
     * Shows the operator logo only for the login type checked here, and only when the selected
     * operator's entry has showOperatorLogo set to 1. Any other login type hides it.
     */
    private fun setOtherTVLogo() {
        // check configuration for Direct TV Logo
        val mLoginType = ShortsTvAppPreferences(mContext).loginType
        // loginType!! throws when no login type is stored.
        if (mLoginType!!.trim().equals("DirectTV", true)) {
            // Indexes the stored operator list by the stored position; a missing list or a
            // position out of range throws.
            if (ShortsTvAppPreferences(mContext).selectedOperatorData!!.data!![ShortsTvAppPreferences(mContext).selectedOperatorPosition!!].showOperatorLogo == 1) {
                img_othertv_logo.visibility = View.VISIBLE
                // The logo is requested from the image base URL at width 400 and quality 80.
                Glide.with(this).setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                    .load("${CommonUtils.baseURLForImage()}width/400/q80/" + ShortsTvAppPreferences(mContext).selectedOperatorData!!.data!![ShortsTvAppPreferences(mContext).selectedOperatorPosition!!].logoUrl)
                    .priority(Priority.HIGH).into(img_othertv_logo)
            }
        } else {
            img_othertv_logo.visibility = View.GONE
        }
    }

    //    region ------------- PLAY VIDEO FROM RECYCLER VIEW LIST ---------------
    private fun playFromList(position: Int) {
        // From here on, every video-by-id response starts playback by itself.
        isPlaylistItemClicked = true
        // The outgoing video's position is sent before mVideoId changes, so the analytics belong
        // to the video that was playing.
        if (player != null) {
            performVideoAnalyticsPackage(10)
        }
        // Both positions are kept so the old row's border can be cleared and the new row
        // highlighted.
        previousSelectedVideoPosition = currentSelectedVideoPosition
        currentSelectedVideoPosition = position
        if (previousSelectedVideoPosition != position) {
            // A row that is off screen has no view holder. Its border is left to the adapter,
            // which refreshAdapter redraws.
            if (binding.rvChannelVideolist.findViewHolderForAdapterPosition(previousSelectedVideoPosition) != null) {
                binding.rvChannelVideolist.findViewHolderForAdapterPosition(previousSelectedVideoPosition)!!.itemView.findViewById<ImageView>(
                    R.id.img_channel_video
                ).setBackgroundResource(R.drawable.border_none)
            }
        }
        // The old player is released before the new details arrive, because initializePlayer does
        // nothing while a player exists.
        restartPlayer()
        // Every source indexes mChannelVideoList, which holds all pages loaded so far.
        if (isFromMyChannel) {
            // All three branches make the same call with the row's video id.
            getVideoDetail(
                mChannelVideoList[position].videoId.toString(),
                editorPickChannelID
            )
        } else if (isFromEditorsPick) {
            getVideoDetail(
                mChannelVideoList[position].videoId.toString(),
                editorPickChannelID
            )
        } else {
            getVideoDetail(mChannelVideoList[position].videoId.toString(), editorPickChannelID)
        }
        // Redraws the list with the new row marked as playing.
        mChannelVideoListAdapter.refreshAdapter(position)
    }

    //    #################### END ###################
    override fun preparePlayback() {
        // Called by the player view's retry control; it asks the current player to prepare again
        // after an error.
        player?.retry()
    }

    /**
     * Does nothing when a player already exists, so callers that switch videos run restartPlayer
     * first. A tap on the play icon while a player exists therefore changes nothing.
     */
    private fun initializePlayer(videoUrl: String, subtitleUrl: String, progressSecond: Int?) {
        // The subtitle URI is parsed even when it is empty; that case is handled when the source
        // is prepared.
        if (player == null) {
            val subUri = Uri.parse(subtitleUrl)
            player = ExoPlayerFactory.newSimpleInstance(
                mContext, DefaultRenderersFactory(mContext),
                trackSelector, DefaultLoadControl()
            )
            player?.addListener(this)
            // This player starts as soon as it is ready, while resumePlayer's stays paused.
            player?.playWhenReady = true
            playerView?.player = player
            playerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            // Keeps the last frame on screen while the player resets, so the view does not flash
            // black.
            playerView!!.setKeepContentOnPlayerReset(true)
            playerView!!.keepScreenOn = true
            playerView?.setPlaybackPreparer(this)
            val videoUri = Uri.parse(videoUrl)
            mediaSource = buildMediaSource(videoUri)
            // Both the Dutch and the English tracks are declared as WebVTT with language "en"; the
            // URL alone decides which language is loaded.
            val textFormat = Format.createTextSampleFormat(
                null, MimeTypes.TEXT_VTT,
                Format.NO_VALUE, "en", Format.NO_VALUE, Format.OFFSET_SAMPLE_RELATIVE, null
            )
            // The subtitle source is built even for an empty URI, but it is used only when the URI
            // is not empty.
            val subTitle =
                SingleSampleMediaSource.Factory(dataSourceFactory!!).createMediaSource(
                    subUri, textFormat,
                    C.TIME_UNSET
                )

            // The merged source plays the video and the text track side by side.
            val mergedSource: MediaSource = MergingMediaSource(mediaSource!!, subTitle)
            // For example, Uri.parse("") prints as "", so a video without text tracks is prepared
            // from the plain source.
            when {
                subUri.toString().isEmpty() -> {
                    player?.prepare(mediaSource!!, true, false)
                }
                else -> {
                    player?.prepare(mergedSource, true, false)
                }
            }

            // Positions of three seconds or less start from zero. For example, 2 or 3 seconds play
            // from the start, while 4 seeks to 4,000 ms. progressSecond!! throws when it is null.
            val isContinueWatching = 3
            player?.seekTo(
                0, if ((progressSecond!! - isContinueWatching) > 0)
                    (progressSecond * 1000).toLong() else 0
            )
            // A descriptor animation left over from the previous video is cancelled before the
            // next one is scheduled.
            if (animatorSet.isRunning) {
                playerHandler.removeCallbacks(animatorRunnable)
                animatorSet.cancel()
            }
            // animatorRunnable checks five seconds later whether the video is playing before it
            // shows the descriptor.
            playerHandler.postDelayed(animatorRunnable, 5000)
        }
    }


    /**
     * Reacts only while the player is meant to play; a pause just lets the screen turn off.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // When the player is paused, only keepScreenOn is changed.
        if (playWhenReady) {
            // The temporary overlay under the player is hidden once playback is wanted.
            binding.rlPlayerEventsTmp.visibility = View.GONE
            when (playbackState) {
                Player.STATE_IDLE -> {
                    // player has nothing to play
                    playerView!!.keepScreenOn = false
                    binding.ivVideoBufferGif.visibility = View.GONE
                    // The analytics poll is stopped while nothing plays, so no break point fires.
                    playerHandler.removeCallbacks(playerRunnable)
                }
                Player.STATE_BUFFERING -> {
                    // video is loading before start
                    playerView!!.keepScreenOn = true
                    binding.ivVideoBufferGif.visibility = View.VISIBLE
                    playerHandler.removeCallbacks(playerRunnable)
                    exo_play.setImageResource(R.drawable.play_icon)
                    exo_next2?.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                    exo_next2?.isClickable = true
                }
                // The poll is restarted after each buffering pause, so positions are checked only
                // while the player is ready.
                Player.STATE_READY -> {
                    // video is playing
                    binding.headerImageview.visibility = View.GONE
                    playerView!!.keepScreenOn = true
                    binding.ivVideoBufferGif.visibility = View.GONE
                    // Removing before posting keeps one poll running when the player goes through
                    // READY more than once.
                    playerHandler.removeCallbacks(playerRunnable)
                    playerHandler.postDelayed(playerRunnable, 1000)
                    exo_play.setImageResource(R.drawable.play_icon)
                    exo_next2?.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                    exo_next2?.isClickable = true
                    // The stored state is re-applied here because the track selector has mapped
                    // tracks only from this point on. Before that, both subtitle helpers loop over
                    // zero renderers.
                    ShortsTvPreferences(mContext).subTitleStatus = isSubtitleOn
                    if (isSubtitleOn) {
                        enableSubtitles()
                    } else {
                        disableSubtitles()
                    }
            }
                // The video has played to its end. What happens next depends on the autoplay
                // preference.
                Player.STATE_ENDED -> {
                    // video is ended
                    playerView!!.keepScreenOn = false
                    binding.ivVideoBufferGif.visibility = View.GONE
                    // The flag is set here and cleared by each new video's details.
                    isCurrentVideoFinished = true
                    // Sends state 8 with the final position before the next video replaces
                    // mVideoId.
                    performVideoAnalyticsPackage(8)
                    playerHandler.removeCallbacks(playerRunnable)
                    playerHandler.removeCallbacks(animatorRunnable)
                    // autoplay!! throws when the preference is null.
                    if (shortsTvPreferences.autoplay!!) {
                        // Past the last loaded row, the server supplies the next video; return
                        // skips the list path.
                        if ((currentSelectedVideoPosition + 1) >= mChannelVideoList.size) {
                            getRecommendedVideoDetail()
                            return
                        }
                        playFromList(currentSelectedVideoPosition + 1)
                    } else {
                        // Without autoplay, the play icon becomes a replay icon and the next icon
                        // is greyed out and unclickable, until the next buffering or ready state
                        // restores both.
                        exo_play.setImageResource(R.drawable.replay_icon)
                        exo_next2?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.gray_tv_provider
                            )
                        )
                        exo_next2?.isClickable = false
                    }
                }
            }
        } else {
            // While paused, the screen may turn off.
            playerView!!.keepScreenOn = false
        }
    }

    /**
     * Writes both duration fields from a position in milliseconds. For example, 83,500 becomes
     * "83.5" in mVideoPlayedDuration and 84 in mLastPlayedDuration.
     */
    fun convertDuration(duration: Long) {
        val seconds = (duration / 1000) % 60
        val minutes = (duration / (1000 * 60))
        // The text keeps fractions of a second for the analytics request.
        mVideoPlayedDuration = (duration.toDouble() / (1000).toDouble()).toString()
        // roundToInt rounds half up, so 83.5 becomes 84, which onResume uses as the resume second.
        mLastPlayedDuration = (duration.toDouble() / (1000).toDouble()).roundToInt()
    }

    /**
     * Integer division drops the milliseconds; for example, 10,999 becomes 10.
     */
    fun checkDuration(duration: Long): Long {
        return (duration / (1000))
    }


    /* This method is used to resume the video player */
    private fun resumePlayer(streamUrl: String, subtitleUrl: String, mVideoDurationWatched: Int?) {

        // Runs only for a player kept after onPause or onStop; a cleared player is left to the
        // normal start paths.
        if (player != null) {

            val uriSubtitle: Uri = Uri.parse(subtitleUrl)

            // The old player is released first so that two players never decode at once.
            player?.removeListener(this)
            player?.release()

            val renderersFactory: RenderersFactory = DefaultRenderersFactory(mContext)

            val loadControl: LoadControl = DefaultLoadControl()

            player = ExoPlayerFactory.newSimpleInstance(
                mContext,
                renderersFactory,
                trackSelector,
                loadControl
            )
            player?.addListener(this)
            // The rebuilt player waits paused until the user presses play.
            player?.playWhenReady = false
            playerView?.player = player
            playerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            playerView!!.setKeepContentOnPlayerReset(true)
            playerView!!.keepScreenOn = true
            playerView?.setPlaybackPreparer(this)

            val uriStream: Uri = Uri.parse(streamUrl)
            // Like initializePlayer, this reads videoByIdResponseData for a DASH URL.
            mediaSource = buildMediaSource(uriStream)

            val subtitleFormat = Format.createTextSampleFormat(
                null,
                MimeTypes.TEXT_VTT,
                Format.NO_VALUE,
                "en",
                Format.NO_VALUE,
                Format.OFFSET_SAMPLE_RELATIVE,
                null
            )
            val mediaSourceSubtitle: MediaSource = SingleSampleMediaSource.Factory(dataSourceFactory!!)
                .createMediaSource(uriSubtitle, subtitleFormat, C.TIME_UNSET)
            val mergedMediaSrc = MergingMediaSource(mediaSource!!, mediaSourceSubtitle)

            // Same empty-URI check as initializePlayer.
            if (uriSubtitle.toString().isEmpty()) {
                player?.prepare(mediaSource!!, true, false)
            } else {
                player?.prepare(mergedMediaSrc, true, false)
            }
            // Seeks straight to the saved second, without initializePlayer's three-second rule;
            // the parameter shadows the field of the same name.
            player?.seekTo(0, ((mVideoDurationWatched!! * 1000).toLong()))
            try {
                // The buffer gif is hidden after 2.5 seconds whatever the player's state.
                Handler().postDelayed({
                    if (binding.ivVideoBufferGif != null) {
                        binding.ivVideoBufferGif.visibility = View.GONE
                    }
                }, 2500)
            } catch (ignore: java.lang.Exception) {
            }
        }
    }

    /**
     * Stops playback but keeps the player object, so onResume can tell that it has to rebuild.
     */
    private fun releasePlayer() {
        if (player != null) {
            playbackPosition = player!!.currentPosition
            currentWindow = player?.currentWindowIndex
            player?.stop()
        }
    }

    /**
     * Stops the player but keeps the reference, like releasePlayer without saving the position.
     */
    private fun pausePlayer() {
        if (player != null) {
            if (player != null) {
                player!!.stop()
            }
        }
    }

    /* This method is used to restart the video player */
    private fun restartPlayer() {
        // Fully releases and clears the player, so the next initializePlayer builds a fresh one.
        if (player != null) {
            playerHandler.removeCallbacks(animatorRunnable)
            // Ending the animation runs its end listener, which hides the descriptor.
            animatorSet.end()
            playbackPosition = player?.currentPosition
            currentWindow = player?.currentWindowIndex
            // The !! throws only if the player becomes null between the check and this line.
            playWhenReady = player?.playWhenReady!!
            player?.removeListener(this)
            player?.stop()
            player?.release()
            player = null
            mediaSource = null
        }
        // The descriptor is hidden even when there was no player to release.
        if (layoutDescriptor != null)
            layoutDescriptor.root.visibility = View.GONE
    }

    /**
     * Used only from onDestroy. It also clears playerView, and any later playerView!! in this
     * fragment would throw.
     */
    private fun removePlayer() {
        if (player != null) {
            playbackPosition = player!!.currentPosition
            currentWindow = player?.currentWindowIndex
            playWhenReady = player?.playWhenReady!!
            player?.removeListener(this)
            player?.stop()
            player?.release()
            player = null
            // Dropping the view reference lets the destroyed view be collected.
            playerView = null
            mediaSource = null
        }
    }

    /**
     * Infers the stream type from the URI alone.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return buildMediaSource(uri, null)
    }

    /**
     * Util.inferContentType reads the URI's extension: ".mpd" gives DASH, ".m3u8" HLS, ".ism"
     * smooth streaming, and anything else TYPE_OTHER, for progressive files.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        val mediaSource: MediaSource
        // An override extension, when given, is used instead of the URI's.
        val type = Util.inferContentType(uri, overrideExtension)
        when (type) {
            C.TYPE_DASH -> {
                var brightCoveDashLink: String? = null

                // The DRM key list comes from the current video's details, not from the URI being
                // built.
                var brightCoveBasicLink = videoByIdResponseData.brightcoveDashUrl
                if (brightCoveBasicLink != null) {
                    // Each key entry is a map; all their values are searched together, and the
                    // first one that contains the text is used.
                    val keys = brightCoveBasicLink.keys
                    if (keys != null) {
                        // Widevine license URL among the DRM keys, if any
                        brightCoveDashLink =
                            keys.map { it.values }.flatten().find { it.contains("widevine") }
                    }
                }

                // Without a licence URL, the DASH stream is built with no DRM session manager.
                val drmSessionManager: DrmSessionManager? =
                    if (brightCoveDashLink != null)
                        buildDrmSessionManager(C.WIDEVINE_UUID, brightCoveDashLink)
                    else
                        null

                // With a manager, the protected DASH source is built through let.
                val dashMediaSource: DashMediaSource? =
                    drmSessionManager?.let {
                        DashMediaSource.Factory(dataSourceFactory!!)
                            .setDrmSessionManager(it)
                            .createMediaSource(uri)
                    }

                // Falls back to a plain DASH source when no DRM manager was built.
                mediaSource = dashMediaSource ?: run {
                    DashMediaSource.Factory(dataSourceFactory!!)
                        .createMediaSource(uri)
                }
            }
            // Smooth streaming and HLS use the same data source factory, with no DRM.
            C.TYPE_SS ->
                mediaSource =
                    SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_HLS ->
                mediaSource =
                    HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            // Progressive files are read with the extractor source.
            C.TYPE_OTHER ->
                mediaSource =
                    ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
        return mediaSource
    }

    /**
     * Builds a single-session DRM manager that fetches licences over HTTP from the given URL.
     */
    private fun buildDrmSessionManager(
        uuid: UUID,
        licenseUrl: String
    ): DefaultDrmSessionManager {
        // The user agent here uses the app name rather than the userAgent field; playerView!!
        // throws if the view has been cleared.
        val drmCallback = HttpMediaDrmCallback(
            licenseUrl, DefaultHttpDataSourceFactory(
                Util.getUserAgent(
                    playerView?.context!!,
                    playerView?.context?.resources?.getString(R.string.app_name)!!
                ),
                null
            )
        )

        // The framework MediaDrm provider is used for the given scheme UUID.
        return DefaultDrmSessionManager.Builder()
            .setMultiSession(false)
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(drmCallback)
    }

    /* Returns true when the system auto-rotate setting is on */
    private fun checkAutoRotateSetting(): Boolean {
        // An unset setting reads as 0, which counts as auto-rotate off.
        return Settings.System.getInt(
            mContext.contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0
        ) == 1
    }

    /* This method is used to get all the video from a channel */
    private fun getChannelVideoDetail(channelId: String, pageNo: String) {
        // Each call creates a new view model and a new observer on the view's lifecycle.
        apiViewModel = ApiViewModel()
        apiViewModel.callGetVideoByChannelIdApi(channelId, pageNo)
        // The observer stays attached until the view is destroyed.
        apiViewModel.getVideoByChannelIdApiResponse()
            .observe(viewLifecycleOwner, object : Observer<BasicPojo> {
                override fun onChanged(t: BasicPojo?) {
                    // t!! throws if the LiveData emits null.
                    if (t!!.responseData != null) {

                        videoByChannelResponseData =
                            gson.fromJson(
                                t.responseData as JsonElement,
                                LibraryDetailPojo::class.java
                            )
                        // An empty data list throws on index 0; the exception is caught and
                        // printed, and no video is loaded.
                        try {
                            // The channel's first video becomes the current one and its details
                            // are requested.
                            mVideoId = videoByChannelResponseData.data!![0].videoId
                            getVideoDetail(mVideoId!!, editorPickChannelID)
                        } catch (ignore: Exception) {
                            ignore.printStackTrace()
                        }
                    }
                }
            })
    }


    private fun getVideoDetail(videoId: String,editorPickChannelID:String) {
        // Before any row tap, the playerControlView overlay is shown so the user can start
        // playback; after a tap the player starts by itself, so the overlay stays hidden.
        if (isPlaylistItemClicked){
            binding.playerControlView.visibility = View.GONE
            binding.rlPlayerEventsTmp.visibility = View.GONE
        }
        else{
            binding.playerControlView.visibility = View.VISIBLE
            binding.rlPlayerEventsTmp.visibility = View.VISIBLE
        }
        // The id is set before the request. setPlayListAdapter, which runs right after this on the
        // editor's pick path, can then highlight this video.
        mVideoId = videoId
        // On the editor's pick path, every request carries the pick id in its type.
        if (isFromEditorsPick) mVideoType = "EDITOR:$editorPickChannelID"

        // type, action "current", videoId and playListId form the request.
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = mVideoType!!
        hashMap["action"] = "current"
        hashMap["videoId"] = videoId
        // playlistId is "" unless the page was opened from My Channel.
        hashMap["playListId"] = "$playlistId"
        apiViewModelVideoData = ApiViewModel()
        apiViewModelVideoData.callGetVideoByIdApi(hashMap)
        apiViewModelVideoData.getVideoByIdApiResponse().observe(viewLifecycleOwner, Observer<BasicPojo> {

            // The response object is turned back into JSON so the "ResponseCode" key can be read;
            // getInt throws if that key is missing.
            val itemArrayObject = JSONObject(Gson().toJson(it).toString())
            if (itemArrayObject.getInt("ResponseCode") == 200) {
                // By default Gson leaves out null fields, so a null responseData produces no
                // "ResponseData" key and goes to the error dialog.
                if (itemArrayObject.has("ResponseData")) {

                    videoByIdResponseData = gson.fromJson(
                        it!!.responseData as JsonElement,
                        GetVideoByIdResponsePojo::class.java
                    )
                    // The banner comes from the cloud image base with width 600 and quality 80.
                    val bannerUrl = (it.responseCloudIO
                        .toString() + "width/" + 600 + "/q80/"
                            + videoByIdResponseData.banner)

                    Glide.with(this)
                        .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                        .load(bannerUrl).priority(Priority.HIGH)
                        .into(binding.headerImageview)
                    // A video with no DASH field leaves url null, and the later url.toString()
                    // passes the text "null" to the player.
                    url = videoByIdResponseData.brightcoveDashUrl?.url

                    // For fetching the Subtitle URL of the current Video.
                    try {
                        // A failure while reading the text tracks is ignored, and the fields keep
                        // their previous values.
                        subtitleUrlEng = videoByIdResponseData.videoTextTracks?.en?.toString() ?: ""
                        subtitleUrl = videoByIdResponseData.videoTextTracks?.nl?.toString() ?: ""
                    } catch (e : Exception){
                    }
                    isCurrentVideoFinished = false
                    // Every durationWatched!! and break point !! throws when the server leaves it
                    // out.
                    mVideoDurationWatched = videoByIdResponseData.durationWatched!!
                    // The break point list needs at least two entries; fewer throws on the index.
                    breakPointStartState = videoByIdResponseData.videoBreakPoint!![0]!!.state!!
                    breakPointStartTime = videoByIdResponseData.videoBreakPoint!![0]!!.time!!
                    breakPointEndState = videoByIdResponseData.videoBreakPoint!![1]!!.state!!
                    breakPointEndTime = videoByIdResponseData.videoBreakPoint!![1]!!.time!!
                    // Video Time duration in seconds.
                    mVideoDuration = videoByIdResponseData.durationInSec!!

                    // Playback starts here only after a row tap; before that the user starts it
                    // with the play icon.
                    if (isPlaylistItemClicked) initializePlayer(url.toString(), findSubtitleUrl(),mVideoDurationWatched)
                    // This video becomes the starting point for the next "next" request.
                    mRecommendedVideoId = videoByIdResponseData.videoId!!
                    // On the My Channel path, every loaded video also marks the channel as a
                    // favourite.
                    if(isFromMyChannel){
                        makeChannelMyFav()
                    }
                    setVideoDetails(videoByIdResponseData)

                    // The server's flags set both the overlay icons and the icons under the
                    // player, red for on and white for off, and the three fields are kept in step
                    // for the toggles.
                    if (videoByIdResponseData.isFavourite!! == 1) {
                        isFavourited = true
                        img_favorite?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                        img_favorite_tmp.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                    } else {
                        isFavourited = false
                        img_favorite?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                        img_favorite_tmp.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                    }
                    if (videoByIdResponseData.isLiked!! == 1) {
                        isLiked = true
                        img_like?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                        img_like_tmp.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                    } else {
                        isLiked = false
                        img_like?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                        img_like_tmp.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                    }

                    if (videoByIdResponseData.watchLater!! == 1) {
                        isWatchLater = true
                        img_watch_later?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                        img_watch_later_tmp.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_red_600
                            )
                        )
                    } else {
                        isWatchLater = false
                        img_watch_later?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                        img_watch_later_tmp.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.md_white_1000
                            )
                        )
                    }

                    // The shimmer ends with the first successful response.
                    if(channelProgress!= null){
                        channelProgress!!.stopShimmer()
                        binding.shimLayoutHook.visibility = View.GONE
                    }
                    // The server's type replaces the requested one and is sent with the next
                    // "next" request.
                    mVideoType = videoByIdResponseData.type

                } else {
                    // An OK code without "ResponseData" shows the server's message.
                    CommonUtils.emptyDialog(
                        mContext,
                        it!!.responseMessage.toString()
                    )
                }

            } else if (it!!.responseCode == 403) {
                // A 403 shows the sign-out dialog; any other code shows the server's message.
                CommonUtils.signOutDialog(mContext, it.responseMessage.toString())
            } else {
                CommonUtils.emptyDialog(mContext, it.responseMessage.toString())
            }
        })


    }

    /**
     * Sends the request to make the channel a favourite. The observer does nothing and is bound to
     * the fragment's lifecycle, not the view's.
     */
    private fun makeChannelMyFav() {
        val apiViewModel = ApiViewModel()
        val hashMap = HashMap<String, Any>()
        hashMap["channelId"] = channelId!!
        apiViewModel.callMakeChannelFavApi(hashMap)
        // A new observer is added on every call and stays until the fragment is destroyed.
        apiViewModel.getMakeChannelFavApiResponse().observe(this, Observer {

        })
    }


    /**
     * Fetches the video the server places after mRecommendedVideoId and always starts it. It does
     * not move the list highlight or currentSelectedVideoPosition, and it stores its response in a
     * local variable rather than in videoByIdResponseData. The returned binding is not used by its
     * callers.
     */
    private fun getRecommendedVideoDetail(): FragmentVideoPlayerBinding {
        // The outgoing video's position is sent before the id changes.
        if (player != null) performVideoAnalyticsPackage(10)
        // Clears the player so the new video can be initialised.
        restartPlayer()
        binding.playerControlView.setVisibility(View.GONE)
        binding.rlPlayerEventsTmp.setVisibility(View.GONE)
        // On the editor's pick path the pick id is added to the type, as in getVideoDetail.
        if (isFromEditorsPick) {
            mVideoType = "EDITOR:" + editorPickChannelID
        }
        val paramsVideoById = HashMap<String, Any>()
        // Throws if mVideoType is null here, which happens when this is not an editor's pick
        // and the last response carried no type.
        paramsVideoById["type"] = mVideoType!!
        // "next" asks the server for the video after the given id, not for that video itself.
        paramsVideoById["action"] = "next"
        // When mRecommendedVideoId is null, toString sends the text "null".
        paramsVideoById["videoId"] = mRecommendedVideoId.toString()
        // The same playlist id as the "current" request, "" outside My Channel.
        paramsVideoById["playListId"] = playlistId.toString()
        apiViewModelVideoData = ApiViewModel()
        apiViewModelVideoData.callGetVideoByIdApi(paramsVideoById)
        // Each fetch adds a new observer to a new view model for the life of the view.
        apiViewModelVideoData.getVideoByIdApiResponse().observe(viewLifecycleOwner, Observer<BasicPojo> {
            val jsonObject = JSONObject(Gson().toJson(it).toString())
            if (jsonObject.getInt("ResponseCode") == 200) {
                if (jsonObject.has("ResponseData")) {
                    // Parses the response data straight from the JsonElement; it throws if
                    // ResponseData is not an object.
                    val responseDataVideoById = gson.fromJson(it!!.responseData, GetVideoByIdResponsePojo::class.java)

                    // The returned id becomes both the current video and the base for the next
                    // fetch.
                    mRecommendedVideoId = responseDataVideoById.videoId!!
                    mVideoId = mRecommendedVideoId

                    // Same banner URL form as getVideoDetail, with a placeholder while it loads.
                    val uri = it.responseCloudIO + "width/600/q80/" + responseDataVideoById.banner
                    Glide.with(this@VideoPlayerFragment).load(uri)
                            .placeholder(R.drawable.placeholder_player)
                            .into(binding.headerImageview)

                    //Video URL Setter
                    url = responseDataVideoById.brightcoveDashUrl?.url

                    // A video without text tracks gets empty subtitle URLs. A failure here is
                    // ignored.
                    try {
                        subtitleUrlEng = responseDataVideoById.videoTextTracks?.en?.toString() ?: ""
                        subtitleUrl = responseDataVideoById.videoTextTracks?.nl?.toString() ?: ""
                    } catch (e: Exception) {
                    }

                    // Same field updates as getVideoDetail: watched seconds, break points,
                    // duration and type, each unwrapped with !!.
                    isCurrentVideoFinished = false

                    // The server's watched seconds become the start position for initializePlayer.
                    mVideoDurationWatched = responseDataVideoById.durationWatched!!
                    breakPointStartState = responseDataVideoById.videoBreakPoint!![0]!!.state!!
                    breakPointStartTime = responseDataVideoById.videoBreakPoint!![0]!!.time!!
                    breakPointEndState = responseDataVideoById.videoBreakPoint!![1]!!.state!!
                    breakPointEndTime = responseDataVideoById.videoBreakPoint!![1]!!.time!!
                    mVideoDuration = responseDataVideoById.durationInSec!!
                    mVideoType = responseDataVideoById.type

                    //Initialize Player
                    initializePlayer(url.toString(), findSubtitleUrl(), mVideoDurationWatched)

                    // "en" shows the English texts; any other language shows the Dutch ones.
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
                        // Each metadata row is filled when the value's text is not empty and
                        // hidden otherwise.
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

                    // The parental row is hidden when there is no rating or when the rating label
                    // comes back blank; setDetailsParentalDescriptor also updates the descriptor
                    // views as it runs.
                    if (responseDataVideoById.parentalRating != null) {
                        if (setDetailsParentalDescriptor(responseDataVideoById).isBlank()) ll_parental_rating.setVisibility(
                                View.GONE
                        )
                    } else ll_parental_rating.setVisibility(View.GONE)

                    // Favourite, like and watch-later states
                    val isFavoriteFromAPI = responseDataVideoById.isFavourite!!
                    // Same icon and field updates as in getVideoDetail, taken from this response's
                    // flags.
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
                // A 403 shows the sign-out dialog; any other failure shows the server's message.
                if (it!!.responseCode == 403) {
                    CommonUtils.signOutDialog(mContext, it.responseMessage.toString())
                } else
                    CommonUtils.emptyDialog(mContext, it.responseMessage.toString())
            }
        })
        // Returns the binding only so the method has a value; the callers ignore it.
        return binding
    }


    // Loads the video list for the selected channel or header option and feeds
    // each API response into the list adapter.
    private fun getChannelVideoList(channelId: String): FragmentVideoPlayerBinding {
        // My Channel is paged with the channel API using the current page; every other source is
        // chosen by selectedOption.
        if (isFromMyChannel) {
            // The list header shows the My Channels title.
            binding.tvAutoplayText.setText(resources.getString(com.sylalio.shortstv.R.string.my_channels));
            apiViewModelVideoList = ApiViewModel()
            // The page is sent as text to this API.
            apiViewModelVideoList.callGetVideoByChannelIdApi(channelId, page.toString())
            // One observer per call. A page request from the scroll listener calls this method
            // again, which adds another view model and observer.
            apiViewModelVideoList.getVideoByChannelIdApiResponse().observe(viewLifecycleOwner, Observer {
                // Paging is enabled again before the response is checked, so a failed page does
                // not block later scrolls.
                isLoading = false
                binding.paginationView.visibility = View.GONE
                val gson = Gson()
                val jsonFormat = gson.toJson(it)
                val json = JSONObject(jsonFormat)
                // A response without "ResponseData" becomes a toast and closes the page, or shows
                // sign-out for 403.
                if (json.has("ResponseData")) {
                    // size() counts the members of the JSON object; an empty object closes the
                    // page with a toast.
                    if (it.responseData!!.size()>0) {
                        val response = gson.fromJson(it.responseData, LibraryDetailPojo::class.java)
                        try {
                            // total!! and data!! throw inside the try; the exception is printed
                            // and the old list stays.
                            total_num_videos = response.total!!
                            // Page 1 replaces the list and the adapter, and later pages append to
                            // the same list the adapter holds.
                            if (page == 1) {
                                mChannelVideoList = response.data!!
                                // The adapter keeps a reference to the same list object, so
                                // appending to mChannelVideoList and notifying is enough for later
                                // pages.
                                mChannelVideoListAdapter = ChannelVideoListAdapter(mContext, mChannelVideoList, this, it.responseCloudIO,showThreeDots)
                                binding.rvChannelVideolist.adapter = mChannelVideoListAdapter
                                if (mChannelVideoList == null){
                                    if (mChannelVideoList.size > 0){
                                        currentSelectedVideoPosition = 0
                                    }
                                }else{
                                    currentSelectedVideoPosition = 0
                                }
                                // Marks the highlighted row 0 as playing.
                                mChannelVideoListAdapter.refreshAdapter(currentSelectedVideoPosition)
                            }
                            else {
                                // Appends the page and redraws the whole list.
                                mChannelVideoList.addAll(response.data!!)
                                mChannelVideoListAdapter.notifyDataSetChanged()
                            }
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }else{
                       // An empty page, including a later one, shows a toast and pops this
                       // fragment off the back stack.
                       Toast.makeText(mContext, resources.getString(com.sylalio.shortstv.R.string.no_results),Toast.LENGTH_SHORT).show()
                       activity!!.supportFragmentManager.popBackStack()
                    }

                } else {
                    // A 403 signs the user out; any other missing-data response closes the page.
                    if (it.responseCode != null && it.responseCode!!.toInt()==403){
                        CommonUtils.signOutDialog(mContext, "${it.responseMessage}")
                    }else{
                        Toast.makeText(mContext, resources.getString(com.sylalio.shortstv.R.string.no_results),Toast.LENGTH_SHORT).show()
                        activity!!.supportFragmentManager.popBackStack()
                    }
                }
            })


        } else {
            // The header title follows the stored language; a language other than "en" or "nl"
            // leaves the current text.
            if ("${shortsTvPreferences.getAppLanguage()}" == "en") {
                binding.tvAutoplayText.setText(homeHeaderList[selectedHeaderPosition].enTitle)
            } else if ("${shortsTvPreferences.getAppLanguage()}" == "nl") {
                binding.tvAutoplayText.setText(homeHeaderList[selectedHeaderPosition].nlTitle)
            }
            // Every branch sends page 1 to setPlayListAdapter and pages above 1 to
            // updatePaginatedList. A page of 0 or less matches neither, and that response is
            // ignored.
            when (selectedOption) {
                "EDITOR" -> {
                    // Each option creates its own view model, whose observer sends page 1 to
                    // setPlayListAdapter and later pages to updatePaginatedList.
                    showThreeDots = true
                    apiViewModel2 = ApiViewModel()
                    apiViewModel2.callEditorsPicApi(page)
                    apiViewModel2.editorPicApiResponse().observe(viewLifecycleOwner, Observer {
                        // The page is read when the response arrives, and by then the scroll
                        // listener may already have raised it.
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "MOSTWATCHED" -> {
                    showThreeDots = true
                    apiViewModel3 = ApiViewModel()
                    apiViewModel3.callMostWatchedApi(page)
                    apiViewModel3.mostWatchesApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "RECENT" -> {
                    showThreeDots = true
                    apiViewModel4 = ApiViewModel()
                    apiViewModel4.callrecentVideosApi(page)
                    apiViewModel4.recentVideosApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "TRENDING" -> {
                    showThreeDots = true
                    apiViewModel1 = ApiViewModel()
                    apiViewModel1.callTrendingVideoApi(page)
                    apiViewModel1.trendingVideoApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "LAST" -> {
                    showThreeDots = true
                    apiViewModel5 = ApiViewModel()
                    apiViewModel5.calllastChanceVideosApi(page)
                    apiViewModel5.lastChanceVideosApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "WatchHistory" -> {
                    // The library lists load in one call with no page. The scroll listener skips
                    // them, so page stays 1 and every response goes to setPlayListAdapter.
                    binding.tvAutoplayText.setText(resources.getString(com.sylalio.shortstv.R.string.watch_history));
                    showThreeDots = true
                    apiViewModel10 = ApiViewModel()
                    // This call takes no page, so the whole history comes back at once.
                    apiViewModel10.callLibraryWatchHistoryApi()
                    apiViewModel10.libraryWatchHistoryApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "MyFavourites" -> {
                    showThreeDots = true
                    binding.tvAutoplayText.setText(resources.getString(com.sylalio.shortstv.R.string.my_favourites));
                    apiViewModel8 = ApiViewModel()
                    apiViewModel8.callLibraryMyFavouriteApi()
                    apiViewModel8.libraryMyFavouriteApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "CONTINUEWATCH" -> {
                    showThreeDots = true
                    apiViewModel7 = ApiViewModel()
                    apiViewModel7.callContinueWatchingApi(page)
                    apiViewModel7.continueWatchingApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "WatchLater" -> {
                    binding.tvAutoplayText.setText(resources.getString(com.sylalio.shortstv.R.string.watch_later));
                    // Watch Later rows are built without the menu button.
                    showThreeDots = false
                    apiViewModel9 = ApiViewModel()
                    apiViewModel9.callLibraryWatchLaterApi()
                    apiViewModel9.libraryWatchLaterApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                else -> {
                    showThreeDots = true
                    // Any other option is treated as an editor pick header, and its editorsPickId
                    // is read from homeHeaderList.
                    apiViewModel6 = ApiViewModel()
                    // The id is turned into text with a string template, so a null id is sent as
                    // "null".
                    apiViewModel6.callEditorsPickListVideosApi("${homeHeaderList[selectedHeaderPosition].editorsPickId}",page)
                    apiViewModel6.editorsPickListVideosApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
            }
        }
    // Returns the binding only so the method has a value; the callers ignore it.
    return binding
    }


    /**
     * The overlay icons and their copies under the player lead to the same actions, so both sets
     * stay in step.
     */
    override fun onClick(v: View?) {
        if (v == img_favorite) {
            doFav()
        } else if (v == img_like) {
            doLike()
        } else if (v == img_watch_later) {
            doWatchLater()
        } else if (v == img_favorite_tmp) {
            doFav()
        } else if (v == img_like_tmp) {
            doLike()
        } else if (v == img_watch_later_tmp) {
            doWatchLater()
        } else if (v == tv_more) {
            // Switches between the short tag line and the full details with cast, and
            // isVideoDetail remembers the choice for setStaticTexts.
            if (!isVideoDetail) {
                tv_video_info.visibility = View.GONE
                tv_video_info_details.visibility = View.VISIBLE
                tv_video_cast_more_info.visibility = View.VISIBLE
                tv_more.text = mContext.resources.getString(R.string.less)
                isVideoDetail = true
            } else {
                tv_video_info_details.visibility = View.GONE
                tv_video_cast_more_info.visibility = View.GONE
                tv_video_info.visibility = View.VISIBLE
                tv_more.text = mContext.resources.getString(R.string.more)
                isVideoDetail = false
            }

        } else if (v == icon_play) {
            // The first start of playback before any row tap, from the watched seconds of the last
            // details; it does nothing if a player already exists.
            initializePlayer(url.toString(), findSubtitleUrl(), mVideoDurationWatched)
            binding.playerControlView.visibility = View.GONE
            iv_video_buffer_gif.visibility = View.VISIBLE
        }
    }

    /**
     * The icons change colour at once to the requested state, while isFavourited changes only
     * after a 200 response.
     */
    private fun doFav() {
        // Each toggle creates a new view model and observer.
        apiViewModelDoFav = ApiViewModel()
        // The tint shown first is the opposite of the current state.
        if (isFavourited) {
            img_favorite?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
            img_favorite_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))

        } else {
            img_favorite?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
            img_favorite_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))

        }
        val params = HashMap<String, Any>()
        // "0" removes the favourite and "1" adds it, based on the state before the tap.
        if (isFavourited) params["status"] = "0"
        else params["status"] = "1"
        params["videoId"] = mVideoId.toString()

        apiViewModelDoFav.callGetDoVideoFavoriteApi(params)
        // Each tap adds an observer for the life of the view.
        apiViewModelDoFav.getDoVideoFavoriteApiResponse().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.responseCode != null)
                    // On 200, the field and both icons flip together.
                    if (it.responseCode!! == 200) {
                        if (isFavourited) {
                            img_favorite?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                            img_favorite_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                            isFavourited = false
                        } else {
                            img_favorite?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                            img_favorite_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                            isFavourited = true
                        }
                    }
            }
            // This runs for any response, including null or non-200. In the favourites listing it
            // reloads the list so the change shows.
            if (selectedOption == "MyFavourites") {
                // Reloads the whole library list with the page still at 1.
                getChannelVideoList(channelId)
            }
        })
    }

    /**
     * The same optimistic toggle as doFav, for likes, without any list reload.
     */
    private fun doLike() {
        apiViewModelDoLike = ApiViewModel()
        if (isLiked) {
            img_like?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
            img_like_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))

        } else {
            img_like?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
            img_like_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))


        }
        val params = HashMap<String, Any>()
        // "0" removes the like and "1" adds it, based on the state before the tap.
        if (isLiked) params["status"] = "0"
        else params["status"] = "1"
        params["videoId"] = mVideoId.toString()
        apiViewModelDoLike.callGetDoVideoLikeApi(params)
        // On 200, isLiked and both icons flip.
        apiViewModelDoLike.getDoVideoLikeApiResponse().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.responseCode != null)
                    if (it.responseCode!! == 200) {
                        if (isLiked) {
                            img_like?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                            img_like_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                            isLiked = false
                        } else {
                            img_like?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                            img_like_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                            isLiked = true
                        }
                    }
            }
        })
    }

    /**
     * The same optimistic toggle as doFav, for watch later.
     */
    private fun doWatchLater() {
        if (isWatchLater) {
            img_watch_later?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
            img_watch_later_tmp.setColorFilter(
                    ContextCompat.getColor(
                            mContext,
                            R.color.md_white_1000
                    )
            )

        } else {
            img_watch_later?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
            img_watch_later_tmp.setColorFilter(
                    ContextCompat.getColor(
                            mContext,
                            R.color.md_red_600
                    )
            )

        }
        // The view model is created after the tint changes, unlike doFav and doLike; the order has
        // no effect because the request starts only below.
        apiViewModelDoWatchLater = ApiViewModel()
        val params = HashMap<String, Any>()
        if (isWatchLater) params["status"] = "0"
        else params["status"] = "1"
        params["videoId"] = mVideoId.toString()
        apiViewModelDoWatchLater.callGetDoVideoWatchLaterApi(params)
        // On 200, isWatchLater and both icons flip.
        apiViewModelDoWatchLater.getDoVideoWatchLaterApiResponse().observe(
                viewLifecycleOwner,
                Observer {

                    if (it != null) {
                        if (it.responseCode != null)
                            if (it.responseCode!! == 200) {
                                if (isWatchLater) {
                                    img_watch_later?.setColorFilter(
                                            ContextCompat.getColor(
                                                    mContext,
                                                    R.color.md_white_1000
                                            )
                                    )
                                    img_watch_later_tmp.setColorFilter(
                                            ContextCompat.getColor(
                                                    mContext,
                                                    R.color.md_white_1000
                                            )
                                    )
                                    isWatchLater = false
                                } else {
                                    img_watch_later?.setColorFilter(
                                            ContextCompat.getColor(
                                                    mContext,
                                                    R.color.md_red_600
                                            )
                                    )
                                    img_watch_later_tmp.setColorFilter(
                                            ContextCompat.getColor(
                                                    mContext,
                                                    R.color.md_red_600
                                            )
                                    )
                                    isWatchLater = true
                                }
                            }
                    }
                    // In the Watch Later listing, the list reloads after any response, even a
                    // failed one.
                    if (selectedOption == "WatchLater") {
                        getChannelVideoList(channelId)
                    }
                }
        )
    }

    /**
     * Builds the list from a first page. It then finds the current video in the list, highlights
     * it and scrolls to it when it lies below the third row.
     */
    private fun setPlayListAdapter(basicPojo: BasicPojo?) {
        // basicPojo!! throws when the LiveData emits null; performDataCheck decides whether the
        // response counts as data.
        val result: Boolean = CommonUtils.performDataCheck(mContext, basicPojo!!)
        if (result) {

            // An empty data object leaves the previous list in place.
            if (basicPojo!!.responseData!!.size() > 0) {
                // Parsing can throw, and total or data may be null, so this is wrapped.
                // On any failure the previous list and adapter stay in place.
                val libraryDetailPojo =
                        gson.fromJson(basicPojo.responseData, LibraryDetailPojo::class.java)
                try {
                    total_num_videos = libraryDetailPojo.total!!
                    // The list object is shared with the adapter, so later pages can append to it.
                    mChannelVideoList = libraryDetailPojo.data!!
                    mChannelVideoListAdapter =
                            ChannelVideoListAdapter(
                                    mContext,
                                    mChannelVideoList,
                                    this,
                                    basicPojo.responseCloudIO,
                                    showThreeDots
                            )
                    binding.rvChannelVideolist.adapter = mChannelVideoListAdapter

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else {
            // A failed check with no response data removes the adapter, leaving the list empty.
            if (basicPojo!!.responseData == null) {

                binding.rvChannelVideolist.adapter = null

            }
        }
        // Every failure in highlighting or scrolling is swallowed, which also covers a list that
        // was never set.
        try {
            // setPlayingVideoIndicator finds mVideoId in the list, and its result becomes the
            // current row; mVideoId!! throws inside the try when no id is set.
            if (mChannelVideoList != null || mChannelVideoList!!.size > 0)
                currentSelectedVideoPosition = CommonUtils.setPlayingVideoIndicator(
                    mChannelVideoList,
                    mVideoId!!
                )
            // Redraws the rows with the playing one marked.
            mChannelVideoListAdapter.refreshAdapter(currentSelectedVideoPosition)

            // Scroll so that the currently playing video is in view
            if (currentSelectedVideoPosition > 2) {
                // getChildAt returns null when no child exists at that index, and then no scroll
                // happens.
                if (binding.rvChannelVideolist.getChildAt(currentSelectedVideoPosition) != null) {
                    // The row's offset inside the scroll view is the list's y plus the child's y;
                    // for example, 900 plus 600 scrolls to 1500.
                    val mViewY = binding.rvChannelVideolist.y + binding.rvChannelVideolist.getChildAt(
                        currentSelectedVideoPosition
                    ).y
                    // Scrolls the outer view, because the list itself does not scroll.
                    binding.nestedScrollview.scrollTo(0, mViewY.toInt())
                }
            }
        } catch (exception: Exception) {
        }

    }

    /**
     * Sends the given state with the current video id and mVideoPlayedDuration. Callers must run
     * convertDuration first, which performVideoAnalyticsPackage does.
     */
    private fun videoAnalytics(mState: Int) {
        // A new view model per report; the empty observer only keeps the request's LiveData
        // observed.
        videoAnalyticsViewModel = ApiViewModel()
        val params = HashMap<String, Any>()
        params.put("state", mState)
        params.put("videoId", mVideoId.toString())
        // The duration is the text written by convertDuration, for example "83.5".
        params.put("duration", mVideoPlayedDuration.toString())
        videoAnalyticsViewModel.callVideoAnalyticsApi(params)
        // viewLifecycleOwner throws once the view is destroyed; performVideoAnalyticsPackage
        // catches that.
        videoAnalyticsViewModel.getVideoAnalyticsApiResponse().observe(viewLifecycleOwner, Observer {
        })

    }


    /**
     * The parameter holds the editor pick's id, not a video id. It is stored as
     * editorPickChannelID for the type "EDITOR:<id>" and for paging.
     */
    private fun getEditorPickDetail(mVideoId: String, page: Int) {
        // Must be set before getVideoDetail runs in the observer, which builds the type from it.
        editorPickChannelID = mVideoId
        apiViewModel11 = ApiViewModel()
        // The scroll listener calls this same view model for later pages, so their responses also
        // arrive in this observer.
        apiViewModel11.callEditorsPickListVideosApi(mVideoId.toString(), page)
        // Each call adds an observer for the life of the view.
        apiViewModel11.editorsPickListVideosApiResponse().observe(viewLifecycleOwner) { response ->
            editorPickDetailResponse = gson.fromJson(response.responseData, LibraryDetailPojo::class.java)
            // The first page starts with its first item (an empty data list throws here); later
            // pages (the fragment's page, not this call's) are appended to the list.
            if (this.page > 1) {
                updatePaginatedList(response)
            } else {
                getVideoDetail(editorPickDetailResponse.data!![0].videoId.toString(), editorPickChannelID)
                setPlayListAdapter(response)
            }
        }
    }

    /**
     * Broadcasts the switch state to other screens and to autoPlaySelfReceiver here.
     */
    private fun updateAutoplayState(autoplay: Boolean) {
        // The action name matches the filter for autoPlaySelfReceiver in onResume.
        val localIntent = Intent("autoplay-event-videofrag") // action
        localIntent.putExtra("autoplay_videofrag", autoplay)
        val localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        localBroadcastManager.sendBroadcast(localIntent)
    }
    /**
     * Saves the subtitle choice and then broadcasts it; updateSubTitleReceiver here also receives
     * it and applies the value.
     */
    private fun updateSubTitleState(subTile: Boolean) {
        val shortsTvPreferences = ShortsTvPreferences(mContext)
        // The preference is written before the broadcast, so receivers that read preferences see
        // the new value.
        shortsTvPreferences.setSubTitleStatus(subTile)
        val localIntent = Intent("subtitle-update-event") // action
        localIntent.putExtra("subtitle_status", subTile)

        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent)
    }

    private fun refreshHomeData() {
        val localIntent = Intent("home-refresh-event") // action
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent)
    }
    /**
     * Sent from onDestroy when library_refresh was passed.
     */
    private fun refreshLibraryData() {
        val localIntent = Intent("library-refresh-event") // action
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent)
    }
    /**
     * Sent from onDestroy when channel_refresh was passed.
     */
    private fun refreshChannelData() {
        val localIntent = Intent("channel-refresh-event") // action
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent)
    }
    fun showLogMsg(msg: String) {
        Log.e("helloLog", msg)
    }

    /**
     * Opens the watch-later sheet for the row's video; the position must be inside the loaded
     * list.
     */
    override fun onThreeDotsClick(postion: Int) {

        // toString sends the text "null" for a row without an id.
        openWatchLaterFragment(mChannelVideoList[postion].videoId.toString())
    }

    /**
     * The same steps as playFromList, plus a log line, called by the adapter when a row is tapped.
     */
    override fun onVideoItemClick(postion: Int) {
        isPlaylistItemClicked = true
        if (player != null) {
            performVideoAnalyticsPackage(10)

        }
        // Both positions are kept so the old row's border can be cleared.
        previousSelectedVideoPosition = currentSelectedVideoPosition
        currentSelectedVideoPosition = postion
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
        // Logs the tapped position at error level.
        Log.e(TAG, postion.toString())
        // The old player must be cleared before getVideoDetail, because its response calls
        // initializePlayer, which does nothing while a player exists.
        restartPlayer()
        // Every source indexes mChannelVideoList, which holds all pages loaded so far. The
        // position must be in range.
        if (isFromMyChannel) {
            getVideoDetail(mChannelVideoList[postion].videoId.toString(), editorPickChannelID)
        } else if (isFromEditorsPick) {
            getVideoDetail(
                mChannelVideoList[postion].videoId.toString(),
                editorPickChannelID
            )

        } else {
            getVideoDetail(mChannelVideoList[postion].videoId.toString(), editorPickChannelID)
        }
        // Redraws the list with the tapped row marked.
        mChannelVideoListAdapter.refreshAdapter(postion)
    }

    /**
     * Adds the watch-later fragment over this one in the host activity's container, with slide
     * animations and a back-stack entry. A host that matches none of the four activity types gets
     * nothing.
     */
    fun openWatchLaterFragment(mVideoId: String) {
        val watchLaterFragment = WatchLaterFragment()
        val bundle = Bundle()
        bundle.putString("videoId", mVideoId)
        watchLaterFragment.arguments = bundle
        // mContext is the container's context from onCreateView, so these checks test the host
        // activity.
        if (mContext is MyChannelsActivity) {

            val supportFragmentManager = (mContext as MyChannelsActivity).supportFragmentManager
            supportFragmentManager!!.beginTransaction().apply {
                setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
                // add, not replace, keeps this fragment and its player alive underneath.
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

    /**
     * Fills the title, tags and metadata for a video. videoByIdResponseData!! throws on null, and
     * each language block unwraps its title details.
     */
    private fun setVideoDetails(videoByIdResponseData: GetVideoByIdResponsePojo?) {
        // Read from preferences on each call, so a language change is picked up.
        val appLanguage = ShortsTvPreferences(mContext).getAppLanguage()
        // "en" picks English and any other language picks Dutch.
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
        // The null-safe call on the parameter is skipped because the !! above already narrowed it.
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



        // A rating without a label hides the row; setDetailsParentalDescriptor also updates the
        // descriptor views as it runs.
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


    /**
     * Reloads every fixed label from resources, so a language change shows new texts. The returned
     * binding is not used.
     */
    fun setStaticTexts(): FragmentVideoPlayerBinding {
        // My Channel always shows its own title; other pages use the header's title in the stored
        // language.
        if(isFromMyChannel) {
            binding.tvAutoplayText.text =
                mContext.resources.getString(R.string.my_channels)
        }else {
            // A language other than "en" or "nl" keeps the current header title.
            if(ShortsTvPreferences(mContext).getAppLanguage().toString().equals("en",false)) {
                binding.tvAutoplayText.text = homeHeaderList[selectedHeaderPosition].enTitle
            }else  if(ShortsTvPreferences(mContext).getAppLanguage().toString().equals("nl",false)){
                binding.tvAutoplayText.text = homeHeaderList[selectedHeaderPosition].nlTitle
            }

            // The library options replace the header title with their own names.
            when (selectedOption) {
                "WatchHistory" -> {
                    binding.tvAutoplayText.text = resources.getString(R.string.watch_history)
                }
                "MyFavourites" -> {
                    binding.tvAutoplayText.text = resources.getString(R.string.my_favourites)
                }
                "WatchLater" -> {
                    binding.tvAutoplayText.text = resources.getString(R.string.watch_later)
                }
            }

        }
        // tv_more keeps its expanded or collapsed wording through isVideoDetail.
        binding.txtAutoplay.text = mContext.resources.getString(R.string.autoplay)
        tv_video_cast.text = mContext.resources.getString(R.string.cast)
        tv_video_director.text = mContext.resources.getString(R.string.director)
        tv_video_country.text = mContext.resources.getString(R.string.country)
        tv_video_year.text = mContext.resources.getString(R.string.year)
        if (!isVideoDetail) {
            tv_more.text = mContext.resources.getString(R.string.more)
        } else {
            tv_more.text = mContext.resources.getString(R.string.less)
        }
        return binding
    }

    /**
     * With isSubtitleOn true, a tap turns the icon red, enables the text tracks, and then stores
     * and broadcasts false. With it false, the reverse happens and true is broadcast. The
     * broadcast then reaches updateSubTitleReceiver, which applies the broadcast value.
     */
    private fun performSubtitleAction() {
        // The icon sits inside the player controls and may be absent, hence ?.
        exo_subtitle_icon?.setOnClickListener {

            // The branch is chosen from the state before the tap.
            if (isSubtitleOn) {
                exo_subtitle_icon?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_red_600
                    )
                )
                enableSubtitles()
                isSubtitleOn = false
                // Saves the preference and notifies all listeners of the new value.
                updateSubTitleState(isSubtitleOn)
            } else {
                exo_subtitle_icon?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_white_1000
                    )
                )

                disableSubtitles()
                isSubtitleOn = true
                updateSubTitleState(isSubtitleOn)
            }
        }
    }

    /**
     * Turns off every text renderer. With no player, nothing changes, not even the stored
     * preference.
     */
    private fun disableSubtitles() {
        // The player is needed for getRendererType, which tells which renderer handles text.
        if (player != null) {
            // The renderer count is 0 until the selector has mapped tracks, so calls before
            // STATE_READY do nothing.
            for (i in 0 until (trackSelector.currentMappedTrackInfo?.rendererCount
                ?: 0)) {
                if (player!!.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                    trackSelector.setParameters(trackSelector.buildUponParameters()
                        .setRendererDisabled(i, true).clearSelectionOverrides(i).build())
                }
            }
            // The stored preference follows the change, and the icon turns white.
            ShortsTvPreferences(mContext).setSubTitleStatus(false)
            exo_subtitle_icon?.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.md_white_1000
                )
            )

        }

    }

    /**
     * Enables every text renderer, the reverse of disableSubtitles, and stores true and tints the
     * icon red, only when a player exists.
     */
    private fun enableSubtitles() {
        if (player != null) {
            for (i in 0 until (trackSelector.currentMappedTrackInfo?.rendererCount
                ?: 0)) {
                if (player!!.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                    trackSelector.setParameters(trackSelector.buildUponParameters()
                        .setRendererDisabled(i, false)
                        .clearSelectionOverrides(i).build())
                }
            }
            ShortsTvPreferences(mContext).setSubTitleStatus(true)
            exo_subtitle_icon?.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.md_red_600
                )
            )
        }
    }

    /**
     * "nl" picks the Dutch URL and any other language picks English; either URL is "" until a
     * video's details set it.
     */
    fun findSubtitleUrl(): String {
        // The preference is read on each call, so a language change takes effect on the next
        // player build.
        return if (ShortsTvPreferences(mContext).getSubtitleLanguage()
                .equals("nl", false)) {
            subtitleUrl!!
        } else {
            subtitleUrlEng!!
        }
    }

    /**
     * Shows the rating descriptor and animates it across the player. A blank rating label cancels
     * the scheduled check and skips the animation.
     */
    private fun showParentalDescriptor(delay: Long) {

        // Stays true when there is no rating at all, so the descriptor still animates in that
        // case.
        var showAnimation = true
        // Reads videoByIdResponseData, which must already be set.
        if (videoByIdResponseData.parentalRating != null) {
            val description = setDetailsParentalDescriptor(
                videoByIdResponseData
            )
            if (description.isBlank()) {
                playerHandler.removeCallbacks(animatorRunnable)
                showAnimation = false
            }

        } else {
            ll_parental_rating.visibility = View.GONE
        }

        // The descriptor is made visible before it animates, and the end listener hides it again.
        if (layoutDescriptor != null && showAnimation) {
            txt_descriptor.requestLayout()

            layoutDescriptor.root.requestLayout()
            layoutDescriptor.root.visibility = View.VISIBLE
            // The slide distance is the player row's current width in pixels.
            val parentWidth: Float = rl_video_payer.width.toFloat()
            (animatorSet.childAnimations?.get(0) as ObjectAnimator).apply {
                // The given delay postpones the first child; its property and the order of both
                // children come from the animator resource.
                this.startDelay = delay
                // A listener is added on every call, and each one hides the descriptor when the
                // animation ends.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        if (layoutDescriptor.root != null) {
                            layoutDescriptor.root.visibility = View.GONE
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })
                // The first child moves from 0 to minus the player width, and the second from
                // minus the width back to 0.
                setFloatValues(
                    0f,
                    -parentWidth
                )
            }

            (animatorSet.childAnimations?.get(1) as ObjectAnimator).setFloatValues(
                -parentWidth,
                0f
            )

            // Starts the set; restartPlayer ends it and initializePlayer cancels it.
            animatorSet.start()
        }
    }

    /**
     * Applies the rating icon, colour line and descriptor text to the views as it runs, and
     * returns the rating label. A null response returns "" and leaves the views unchanged.
     */
    private fun setDetailsParentalDescriptor(
        videoByIdResponseData: GetVideoByIdResponsePojo?
    ): String {
        // The rating is looked up for the country stored at login.
        return videoByIdResponseData?.let { responseData ->
            val ratingData = ParentalRatingUtils.getRatingData(
                responseData.getRatings(),
                shortsTvPreferences.getCountryLogged()
            )
            // Destructures the icon resource and the colour for the rating.
            val (res, txtColor) = ParentalRatingUtils.getRatingIconColor(ratingData)
            val description = ParentalRatingUtils.getDescription(
                responseData.parentalRating?.descriptorArray ?: listOf()
            )

            // The details badge is tinted only when a rating was found, while the overlay badge is
            // always set.
            if (!ratingData.equals(ParentalRatingUtils.NOT_FOUND, true)) {
                binding.tvParentalRatingDetail.setBackgroundResource(res)
            }
            parental_rating.setBackgroundResource(res)
            // The colour value is used as a drawable resource for the line's background.
            line_descriptor?.background = ContextCompat.getDrawable(requireContext(), txtColor)
            txt_descriptor.visibility =
                if (description.isNotBlank()) View.VISIBLE else View.GONE
            txt_descriptor.text = description
            // The label returned here decides whether callers hide the rating row.
            ParentalRatingUtils.ratingToLabel(
                ratingData,
                requireContext()
            )
        } ?: ""
    }

    /**
     * Wraps the HTTP factory, so http and https URIs go through it while local URIs are read
     * directly.
     */
    private fun buildDataSourceFactory(): DataSource.Factory {
        return DefaultDataSourceFactory(this.requireContext(),buildHttpDataSourceFactory())
    }

    /**
     * Returns a new HttpDataSource factory.
     *
     * @return A new HttpDataSource factory.
     */
    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        // Reads userAgent, so it must run after onViewCreated has set it.
        return DefaultHttpDataSourceFactory(userAgent)
    }


    /**
     * Appends a later page, then finds the current video again in the longer list.
     */
    fun updatePaginatedList(basicPojo: BasicPojo)
    {
        // Cleared before the data check, so a failed page still re-enables paging.
        isLoading = false
        binding.paginationView.setVisibility(View.GONE)

        // Only a response that passes performDataCheck and has members is appended.
        if (CommonUtils.performDataCheck(mContext, basicPojo))
        {
            val jsonObject = basicPojo.responseData!!

            if (jsonObject.size() > 0)
            {
                var libraryDetailPojo = gson.fromJson(
                    basicPojo.responseData,
                    LibraryDetailPojo::class.java
                )

               try {
                   // The adapter holds the same list, so appending and notifying redraws the new
                   // rows; data!! throws inside the try.
                   mChannelVideoList.addAll(libraryDetailPojo.data!!)
                   mChannelVideoListAdapter.notifyDataSetChanged()

                   // Mark the video that is currently playing in the extended list
                   currentSelectedVideoPosition =
                       CommonUtils.setPlayingVideoIndicator(
                           mChannelVideoList,
                           mVideoId!!
                       )

                   // Marks the playing row again, since the list has grown.
                   mChannelVideoListAdapter.refreshAdapter(currentSelectedVideoPosition)
               }
               catch (e : Exception)
               {
                   e.printStackTrace()
               }
            }
        }
    }

    private fun updateSubtitle()
    {
    }

}
