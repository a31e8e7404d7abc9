/*
 * Plays a channel's video list in an ExoPlayer view, pages more items into the list when the
 * scroll view reaches its bottom, and reports playback states to the server. Page 1 of the list
 * picks its first video and loads its details, but the player is built only when play is tapped or
 * a list item is chosen. playFromList and getRecommendedVideoDetail release the player with
 * reStartPlayer first, because initializePlayer does nothing while a player exists. A one-second
 * handler tick compares the position with the video's break points, and pause, stop, destroy, skip
 * and end each send a state with the current position. Fullscreen, subtitle and autoplay state
 * live in fields, preferences and local broadcasts, and on resume the player is rebuilt at the
 * last reported second.
 */
package com.sylalio.shortstv.DashboardModule

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.MyChannelsModule.WatchLaterFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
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
 * Fragment that plays a video in an ExoPlayer PlayerView and lists channel videos below it. It
 * also re-renders its texts when the app language, subtitle or autoplay settings are broadcast.
 *
 * Hosts the channel video list and its player. Also reacts to list menu actions and to player
 * events and clicks, including back presses that leave fullscreen first.
 *
 * Plays a channel's video list with ExoPlayer and pages more items into the list below the player.
 */
class MyShortsTvFragment : HomeFragmentOnBackPressed(), PlaybackPreparer,
    View.OnClickListener, Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {

    /**
     * Set true when the scroll listener requests a page and cleared at the top of the list
     * callback. The listener fires on every scroll change while the bottom stays reached, so this
     * keeps it to one request per page.
     */
    private var isLoading = false
    /**
     * Total item count from the page-1 response; paging stops once the list holds this many. It
     * stays 0 until page 1 arrives, so size < total is false and no further page is requested
     * before then.
     */
    private var total_num_videos = 0
    /**
     * 1-based page number. The scroll listener increments it before requesting, and the list
     * callback treats 1 as replace and anything greater as append.
     */
    private var page = 1

    private var componentListener: ComponentListener? = null
    /**
     * Whether the full details are shown. onClick toggles it through tvMore, and setStaticTexts
     * reads it to pick the more or less label after a language change.
     */
    var isVideoDetail = false
    private var player: SimpleExoPlayer? = null
    private lateinit var binding: FragmentMyShortstvBinding
    private lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var mContext: Context
    lateinit var mChannelVideoListAdapter: ChannelVideoListAdapter
    lateinit var mChannelVideoList: ArrayList<PLY18>
    /**
     * Favourite state of the current video as last confirmed. Each details response sets it, and
     * doFav flips it only after a 200 reply. doFav sends status 0 when it is true and 1 when it is
     * false. isLiked and isWatchLater follow the same rules through their own methods.
     */
    var isFavourited: Boolean = false
    var isLiked: Boolean = false
    var isWatchLater: Boolean = false
    var isNextClicked: Int = 0
    /**
     * Index of the playing item in mChannelVideoList. Next, forward and autoplay compare index + 1
     * with the list size. With 20 items and index 19, 20 >= 20, so a recommended video is fetched
     * instead of item 20.
     */
    private var currentSelectedVideoPosition: Int = 0
    private var previousSelectedVideoPosition: Int = 0
    /**
     * Id sent with favourite, like, watch-later and analytics calls. It is set from page 1's first
     * item, from getVideoDetail and from each recommended video.
     */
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
    /**
     * Seconds already watched, from the details response. initializePlayer starts there when the
     * value is above 3.
     */
    private var mVideoDurationWatched: Int? = 0
    /**
     * Sent as the type of the next-video request and replaced by the type each recommended
     * response returns.
     */
    private var type: String? = "RAND"
    private lateinit var videoAnalyticsViewModel: ApiViewModel
    /**
     * False until a list item is played. While it is false, getVideoDetail only shows details and
     * the play overlay, and the player is built when iconPlay is tapped. Once it is true, every
     * details response builds the player at once.
     */
    private var isPlaylistItemClicked = false
    private var isCurrentVideoFinished = false
    private var appLanguage: String? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    /**
     * Video id the next recommended request continues from; every details response sets it.
     */
    private var mRecommendedVideoId: String? = null
    private var authorizationToken: String? = null
    private var mVideoDuration: Int = 0
    /**
     * Played durations are held as decimal strings, starting at "0.0", rather than numbers.
     * Last position in seconds as decimal text, sent as the analytics duration.
     */
    private var mVideoPlayedDuration: String = "0.0"
    private var mSendVideoPlayedDuration: String = "0.0"
    private var playWhenReady: Boolean = true
    private var currentWindow: Int? = null
    private var playbackPosition: Long? = null
    /**
     * True while the player fills the screen. hideSystemUi and autoHideSystemUi set it,
     * showSystemUi and autoShowSystemUi clear it, and the fullscreen icon and back handling read
     * it.
     */
    private var fullscreen: Boolean = false
    /**
     * Created once in onViewCreated and passed to every player this fragment builds. Subtitle
     * renderer settings made through it therefore carry over when the player is rebuilt.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * Re-renders the video details, static labels and list rows in the newly chosen language.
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

                // Throws if no video details have loaded yet. The catch then also skips
                // setStaticTexts and the list refresh, because they come after this call in the
                // same try.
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
    /**
     * Built in onViewCreated once userAgent is set, and used by buildMediaSource for every stream
     * type.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    private val DOWNLOAD_ACTION_FILE = "actions"
    private val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    private val DOWNLOAD_CONTENT_DIRECTORY = "sdownloads"
    private var downloadCache: Cache? = null
    private var downloadDirectory: File? = null
    private val MAX_SIMULTANEOUS_DOWNLOADS = 2
    private val BANDWIDTH_METER = DefaultBandwidthMeter()
    /**
     * Applies a subtitle state broadcast on subtitle-update-event, including the ones this
     * fragment's own updateSubTitleState sends. Without the extra it falls back to the stored
     * preference.
     */
    private val updateSubTitleReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isCaptionOn: Boolean =
                intent.getBooleanExtra("subtitle_status", shortsTvPreferences.subTitleStatus!!)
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
        // Mirrors an autoplay change broadcast from elsewhere. Setting the switch to a different
        // value fires its checked-change listener, which stores the value again and broadcasts on
        // autoplay-event-myshortstv. This receiver does not listen to that action, so nothing
        // loops back here.
        override fun onReceive(context: Context, intent: Intent) {
            val isAutoPlay: Boolean =
                intent.getBooleanExtra("autoplay_videofrag", shortsTvPreferences.autoplay!!)
            try {
                binding.switchAutoplay.setChecked(isAutoPlay)
                shortsTvPreferences.setAutoplay(isAutoPlay)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    /**
     * Starts true but is replaced from the stored preference at the end of onViewCreated. The
     * subtitle receiver and the tap handler also write it.
     */
    var isSubtitleOn: Boolean = true
    var sendState: Int = 10
    /**
     * Defaults used until a details response supplies the video's own values: start state 40 at
     * second 10 and end state 41 at second 10. Each response takes entries 0 and 1 of its break
     * point list.
     */
    private var breakPointStartState: Int = 40
    private var breakPointStartTime: Int = 10
    private var breakPointEndState: Int = 41
    private var breakPointEndTime: Int = 10
    /**
     * Runs playerRunnable and animatorRunnable on the main thread; onViewCreated replaces this
     * instance before posting either of them.
     */
    private var playerHandler: Handler = Handler()

    // Player On Video
    private fun getPlayerView(): PlayerView {
        return binding.pvVideoPlayer
    }

    /**
     * Looked up on every call rather than cached, so these getters return null when the layout has
     * no such view, and callers use safe calls.
     */
    private fun getLayoutDescriptor(): FrameLayout? {
        return binding.root.findViewById(R.id.layout_descriptor)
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
     * These views live inside the PlayerView's controller layout and are found there on each call.
     * The non-null return types throw if an id is missing.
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

    // Property forms of the accessors above, for the code that reads them as properties. The JVM
    // names keep their getters apart from the getX() functions.
    @get:JvmName("playerViewProperty") private val playerView: PlayerView get() = getPlayerView()
    @get:JvmName("layoutDescriptorProperty") private val layoutDescriptor: FrameLayout? get() = getLayoutDescriptor()
    @get:JvmName("imgFavProperty") private val imgFav: ImageView get() = getImgFav()
    @get:JvmName("imgLikeProperty") private val imgLike: ImageView get() = getImgLike()
    @get:JvmName("imgWatchLaterProperty") private val imgWatchLater: ImageView get() = getImgWatchLater()
    @get:JvmName("imgExoNextProperty") private val imgExoNext: ImageView get() = getImgExoNext()
    @get:JvmName("imgExoSubtitleProperty") private val imgExoSubtitle: ImageView get() = getImgExoSubtitle()
    @get:JvmName("imgExoFullScreenProperty") private val imgExoFullScreen: ImageView get() = getImgExoFullScreen()
    @get:JvmName("imgExoPauseProperty") private val imgExoPause: ImageView get() = getImgExoPause()
    @get:JvmName("imgExoPlayProperty") private val imgExoPlay: ImageView get() = getImgExoPlay()
    @get:JvmName("imgBackProperty") private val imgBack: ImageView get() = getImgBack()
    @get:JvmName("rlPlayerOnVideoDetailsProperty") private val rlPlayerOnVideoDetails: LinearLayout get() = getRlPlayerOnVideoDetails()
    @get:JvmName("tvOnVideoTitleProperty") private val tvOnVideoTitle: TextView get() = getTvOnVideoTitle()
    @get:JvmName("tvOnVideoDescriptionProperty") private val tvOnVideoDescription: TextView get() = getTvOnVideoDescription()


    /**
     * Last reported position in whole seconds, set by convertDuration; onResume rebuilds the
     * player at this second.
     */
    private var mLastPlayedDuration: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Takes the context from the container, so the fragment must be added to a container; a
        // null container throws here.
        mContext = container!!.context
        gson = Gson()


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_shortstv, container, false)
        return binding.root
    }

    companion object {
        const val TAG = "MyShortsTvFragment"
    }
    private lateinit var animatorSet: AnimatorSet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // userAgent must be set before buildDataSourceFactory, because its HTTP factory reads it.
        userAgent = Util.getUserAgent(mContext, "ExoPlayerDemo")
        dataSourceFactory = buildDataSourceFactory()

        // The shimmer stays until the page-1 list response shows the list or fails to parse, or
        // until a recommended video loads.
        binding.shimLayoutHook.visibility = View.VISIBLE
        binding.channelProgress!!.startShimmer()


        Glide.with(mContext).load(R.drawable.gif_video_buffer).into(binding.ivVideoBufferGif)
        Glide.with(requireContext()).load(R.drawable.gif_pagination)
            .into(binding.imageviewPagination)
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()
        appLanguage = shortsTvPreferences.getAppLanguage().toString()

        // Requests page 1; its response selects the first video and loads that video's details.
        getShortsTvVideoDetail(page.toString())

        binding.switchAutoplay.isChecked = shortsTvPreferences.getAutoplay()!!

        // Also fires when autoPlayReceiver sets the switch. Each change is stored and broadcast to
        // other screens.
        binding.switchAutoplay.setOnCheckedChangeListener { compoundButton, check ->
            shortsTvPreferences.setAutoplay(check)
            updateAutoplayState(check)
        }

        this.linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        binding.rvChannelVideolist.layoutManager = this.linearLayoutManager

        componentListener = ComponentListener()

        setOtherTVLogo()

        //animatur set
        animatorSet =
            AnimatorInflater.loadAnimator(context, R.animator.right_to_left) as AnimatorSet
        // The target is resolved now, so the descriptor layout must exist when the view is
        // created. showParentalDescriptor later only rewrites the values of the child animators.
        animatorSet.setTarget(layoutDescriptor)

        // All these clicks go to onClick, which tells them apart by comparing the view.
        imgFav?.setOnClickListener(this)
        imgLike?.setOnClickListener(this)
        imgWatchLater?.setOnClickListener(this)
        binding.imgFavoriteMst?.setOnClickListener(this)
        binding.imgLikeMst?.setOnClickListener(this)
        binding.imgWatchLaterMst?.setOnClickListener(this)
        binding.tvMore?.setOnClickListener(this)
        binding.iconPlay?.setOnClickListener(this)

        binding.ivVideoBufferGif.visibility = View.GONE

        // Toggles fullscreen; the fullscreen field decides the direction.
        imgExoFullScreen?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!fullscreen) {
                    hideSystemUi()
                } else {
                    showSystemUi()
                }
            }
        })

        // Reports state 10 with the current position for the outgoing video. It then plays the
        // next list item or, at the end of the list, a recommended video. The player-view next
        // icon below does the same.
        binding.iconForwardVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (player != null) {
                    performVideoAnalyticsPackage(10)
                }
                if (currentSelectedVideoPosition + 1 >= mChannelVideoList.size) {
                    getRecommendedVideoDetail()
                } else {
                    playFromList(currentSelectedVideoPosition + 1)
                }
            }
        })

        // Must exist before the subtitle calls at the end of this method and before any player is
        // built, since both read it.
        trackSelector = DefaultTrackSelector()

        rlPlayerOnVideoDetails?.visibility = View.GONE
        // Positions the parental descriptor once playback is running, otherwise retries later
        animatorRunnable = Runnable {
            var isPlayerPlaying = false
            if (player != null) {
                isPlayerPlaying = player!!.isPlaying
            }
            if (isPlayerPlaying) {
                // In fullscreen with the title overlay shown, the descriptor sits below the
                // overlay and the events row: heights 120 and 48 give a top margin of 168.
                // Otherwise it is placed below the logo row.
                val descLayoutParams =
                    layoutDescriptor?.layoutParams as RelativeLayout.LayoutParams

                if (rlPlayerOnVideoDetails != null && rlPlayerOnVideoDetails!!.visibility == View.VISIBLE) {
                    descLayoutParams.topMargin = rlPlayerOnVideoDetails!!.height +
                            playerView.findViewById<RelativeLayout>(R.id.rl_player_events).height
                } else {
                    descLayoutParams.addRule(RelativeLayout.BELOW, R.id.rl_logo_brands)
                }

                // Starts the slide after an 8000 ms delay.
                showParentalDescriptor(8000)
            } else {
                // Playback is not running yet, so the check repeats in 8000 ms until playback runs
                // or the callback is removed.
                playerHandler.postDelayed(animatorRunnable, 8000)
            }
        }

        // Loads the next page once the scroll view reaches its bottom
        binding.nestedScrollview.viewTreeObserver.addOnScrollChangedListener {
            if (binding.nestedScrollview != null) {
                // The bottom of the last child minus the visible bottom is 0 exactly at the end: a
                // child ending at 2400, with height 1800 and scrollY 600, gives 0. A page is
                // requested only while no request is pending and the list is shorter than the
                // total, such as 20 of 45.
                if ((binding.nestedScrollview.getChildAt(binding.nestedScrollview.childCount - 1).bottom - (binding.nestedScrollview.height +
                            binding.nestedScrollview.scrollY)).compareTo(0) == 0 && !isLoading
                    && ::mChannelVideoList.isInitialized && mChannelVideoList.size < total_num_videos
                ) {
                    page++
                    getShortsTvVideoDetail(page.toString())
                    isLoading = true
                    binding.paginationView.visibility = View.VISIBLE
                }
            }
        }

        // The back icon delegates to the activity's back handling.
        imgBack?.setOnClickListener { view: View? -> activity?.onBackPressed() }
        performSubtitleAction()


        imgExoNext?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (player != null) {
                    performVideoAnalyticsPackage(10)
                }

                if (currentSelectedVideoPosition + 1 >= mChannelVideoList.size) {
                    getRecommendedVideoDetail()
                } else {
                    playFromList(currentSelectedVideoPosition + 1)
                }
            }
        })

        // A fresh handler. onResume and the player's ready state re-post the tick on this one.
        playerHandler = Handler()
        // Checks the playback position every second against the analytics break points
        playerRunnable = Runnable {
            if (player != null) {
                // Uses whole seconds of the position: 10400 ms gives 10, so with a start break
                // point at second 10, state 40 is sent.
                val currentDuration = checkDuration(player!!.currentPosition.toLong()).toInt()
                if (currentDuration == breakPointStartTime) {
                    performVideoAnalyticsPackage(breakPointStartState)
                }
                if (checkDuration(player!!.currentPosition).toInt() == breakPointEndTime) {
                    performVideoAnalyticsPackage(breakPointEndState)
                }
            }
            playerHandler.postDelayed(
                playerRunnable, 1000
            )
        }
        // First tick one second after setup. Each tick re-posts itself, and the player's
        // buffering, idle and ended states remove it.
        playerHandler.postDelayed(playerRunnable, 1000)

        // Applies the stored subtitle choice. No player has tracks yet, so only the preference and
        // the icon colour change; the player's ready state later applies the choice to the tracks.
        val subTitleStatus: Boolean = ShortsTvPreferences(mContext).getSubTitleStatus()!!
        isSubtitleOn = subTitleStatus
        println("isSubtitleOn values is   " + isSubtitleOn)
        if (isSubtitleOn) {
            enableSubtitles()
        } else {
            disableSubtitles()
        }
    }

    /**
     * Installs the subtitle icon's tap handler. Besides the local change, updateSubTitleState
     * stores the new value and broadcasts it, and updateSubTitleReceiver applies that value later
     * on the main thread. Tap while isSubtitleOn is true: enableSubtitles runs here, the field
     * becomes false, and the receiver then calls disableSubtitles.
     */
    fun performSubtitleAction() {
        imgExoSubtitle?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(p0: View?) {
                if (isSubtitleOn) {
                    imgExoSubtitle?.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.md_red_600
                        )
                    )
                    enableSubtitles()
                    isSubtitleOn = false
                    updateSubTitleState(isSubtitleOn)
                } else {
                    imgExoSubtitle?.setColorFilter(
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

        })
    }

    override fun onStart() {
        super.onStart()
    }

    private fun updateSubtitle() {
        if (isSubtitleOn) {
            imgExoSubtitle?.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.md_red_600
                )
            )
            isSubtitleOn = false
        } else {
            imgExoSubtitle?.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.md_white_1000
                )
            )
            isSubtitleOn = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Each receiver is unregistered before it is registered again, so it is held once; onDestroy
        // unregisters them.
        val languageFilter = IntentFilter("app-language-event")
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(updateSubTitleReceiver)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(autoPlayReceiver)
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(appLangugageChangeReceiver, languageFilter)
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(updateSubTitleReceiver, IntentFilter("subtitle-update-event"))
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(autoPlayReceiver, IntentFilter("autoplay-event-videofrag"))
        // Re-applies the stored app language to the context before any text is set.
        CommonUtils.changeAppLanguage(ShortsTvPreferences(mContext).getAppLanguage().toString(), mContext)
        // Removes any pending tick first, so resuming does not leave two ticks running.
        playerHandler.removeCallbacks(playerRunnable)
        playerHandler.postDelayed(playerRunnable, 1000)


        // Runs only when a player was built before. onPause stopped that player, so it is rebuilt
        // paused at mLastPlayedDuration, which the analytics call in onPause recorded.
        if (player != null) {
            binding.ivVideoBufferGif.visibility = View.VISIBLE
            resumePlayer(url.toString(), findSubtitleUrl(), mLastPlayedDuration!!)
        }
    }

    /**
     * Analytics runs before the stop so convertDuration still reads the playing position; onResume
     * resumes from that position.
     */
    override fun onPause() {
        super.onPause()
        try {
            performVideoAnalyticsPackage(10)
            pausePlayer()
            playerHandler.removeCallbacks(playerRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends state 10 again and stops the player. When the fragment passes through onPause first,
     * both have already happened there.
     */
    override fun onStop() {
        super.onStop()
        try {
            performVideoAnalyticsPackage(10)
            pausePlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a final state 10, releases the player, cancels both handler callbacks and unregisters
     * the receivers. Setting systemUiVisibility to 0 clears fullscreen flags left on the activity
     * window.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            performVideoAnalyticsPackage(10)
            removePlayer()
            playerHandler.removeCallbacks(playerRunnable)
            playerHandler.removeCallbacks(animatorRunnable)
            LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(appLangugageChangeReceiver)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(autoPlayReceiver)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(updateSubTitleReceiver)

            requireActivity().window.decorView.systemUiVisibility = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Outside fullscreen the activity handles back; in fullscreen the press only leaves
     * fullscreen.
     */
    override fun onBackButtonPressed() {

        if (!fullscreen) {
            requireActivity().onBackPressed()
        } else {
            if (fullscreen)
                showSystemUi()
            else
                requireActivity().onBackPressed()
        }
    }

    /**
     * Follows device rotation only when system auto-rotate is on. Otherwise only the fullscreen
     * icon changes the layout, and it forces the orientation itself.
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
     * Fullscreen layout for a rotation to landscape. It changes the same views as hideSystemUi,
     * except that it keeps viewVideodetailSeperator and does not force an orientation, since the
     * device has already rotated.
     */
    private fun autoHideSystemUi() {
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        (activity as? MyShortsTvActivity)?.hideBottomBar()
        binding.viewVideoSeperator.visibility = View.GONE
        binding.llVideoPlayerDetail.visibility = View.GONE
        imgBack?.visibility = View.GONE
        rlPlayerOnVideoDetails?.visibility = View.VISIBLE
        binding.rlAutoplay.visibility = View.GONE
        imgExoSubtitle?.visibility = View.VISIBLE
        imgExoFullScreen?.setImageDrawable(mContext.resources.getDrawable(R.drawable.exo_shrink_screen))

        val params = binding.rlVideoPayer.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.rlVideoPayer.layoutParams = params
        playButtonSizeLanscape()
        fullscreen = true
    }

    /**
     * Inverse of autoHideSystemUi for a rotation back to portrait; restores the player height from
     * videoplayer_height.
     */
    private fun autoShowSystemUi() {
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_VISIBLE

        (activity as? MyShortsTvActivity)?.showBottomBar()
        binding.viewVideoSeperator.visibility = View.VISIBLE
        binding.llVideoPlayerDetail.visibility = View.VISIBLE
        imgBack?.visibility = View.GONE
        rlPlayerOnVideoDetails?.visibility = View.GONE
        binding.rlAutoplay.visibility = View.VISIBLE
        imgExoSubtitle?.visibility = View.GONE
        imgExoFullScreen?.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_fullscreen_open))

        val params = binding.rlVideoPayer.layoutParams
        params.height = resources.getDimension(R.dimen.videoplayer_height).toInt()
        binding.rlVideoPayer.layoutParams = params
        playButtonSizePortrait()
        fullscreen = false
    }


    /**
     * Fullscreen from the icon. Immersive sticky flags hide the status and navigation bars, and
     * the bottom bar is hidden when the host is a MyShortsTvActivity. The player container fills
     * its parent, and landscape is forced.
     */
    @SuppressLint("InlinedApi", "WrongConstant")
    private fun hideSystemUi() {
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        (activity as? MyShortsTvActivity)?.hideBottomBar()
        val params = binding.rlVideoPayer.layoutParams
        binding.viewVideodetailSeperator.visibility = View.GONE
        binding.viewVideoSeperator.visibility = View.GONE
        binding.llVideoPlayerDetail.visibility = View.GONE
        imgBack?.visibility = View.GONE
        rlPlayerOnVideoDetails?.visibility = View.VISIBLE
        binding.rlAutoplay.visibility = View.GONE
        imgExoSubtitle?.visibility = View.VISIBLE
        imgExoFullScreen?.setImageDrawable(mContext.resources.getDrawable(R.drawable.exo_shrink_screen))

        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.rlVideoPayer.layoutParams = params
        playButtonSizeLanscape()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Hand orientation back to the sensor once the forced rotation has settled
        Handler().postDelayed({
            if (checkAutoRotateSetting()) {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }, 1500)
        fullscreen = true
    }

    /**
     * Leaves fullscreen: restores the bars, details and portrait player height, then forces
     * portrait.
     */
    private fun showSystemUi() {
        requireActivity().window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_VISIBLE

        (activity as? MyShortsTvActivity)?.showBottomBar()
        binding.viewVideodetailSeperator.visibility = View.VISIBLE
        binding.viewVideoSeperator.visibility = View.VISIBLE
        binding.llVideoPlayerDetail.visibility = View.VISIBLE
        imgBack?.visibility = View.GONE
        rlPlayerOnVideoDetails?.visibility = View.GONE
        binding.rlAutoplay.visibility = View.VISIBLE
        imgExoSubtitle?.visibility = View.GONE
        imgExoFullScreen?.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_fullscreen_open))

        val params = binding.rlVideoPayer.layoutParams
        params.height = resources.getDimension(R.dimen.videoplayer_height).toInt()
        binding.rlVideoPayer.layoutParams = params
        playButtonSizePortrait()
        fullscreen = false
        playButtonSizePortrait()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Hand orientation back to the sensor once the forced rotation has settled
        Handler(Looper.getMainLooper()).postDelayed({
            if (checkAutoRotateSetting()) {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }, 1500)
        fullscreen = false

    }

    /**
     * Resizes play, pause, next and the overlay buttons to landscape dimensions and places the
     * descriptor. With the title overlay visible, heights 120 and 48 give a top margin of 120 + 48
     * + 22 = 190; otherwise the margin is 0.
     */
    private fun playButtonSizeLanscape() {
        val margin = resources.getDimension(R.dimen.nextplay_margin_landscape).toInt()
        val paramsP = imgExoPlay?.layoutParams
        paramsP?.height =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        paramsP?.width =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        imgExoPlay?.setLayoutParams(paramsP)

        val paramsPa = imgExoPause?.layoutParams
        paramsPa?.height =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        paramsPa?.width =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        imgExoPause?.setLayoutParams(paramsPa)

        val paramsn = imgExoNext?.layoutParams
        paramsn?.height =
            resources.getDimension(R.dimen.nextplay_height_landscape).toInt()
        paramsn?.width =
            resources.getDimension(R.dimen.nextplay_width_landscape).toInt()
        imgExoNext?.setLayoutParams(paramsn)
        setMarginNext_(margin)

        var paramsOnLogoPlay = binding.iconPlay.layoutParams
        paramsOnLogoPlay.height =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        paramsOnLogoPlay.width =
            resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        binding.iconPlay.setLayoutParams(paramsOnLogoPlay)

        paramsOnLogoPlay = binding.iconForwardVideo.layoutParams
        paramsOnLogoPlay.height =
            resources.getDimension(R.dimen.nextplay_height_landscape).toInt()
        paramsOnLogoPlay.width =
            resources.getDimension(R.dimen.nextplay_width_landscape).toInt()
        binding.iconForwardVideo.setLayoutParams(paramsOnLogoPlay)
        val paramsRl = layoutDescriptor?.layoutParams as? RelativeLayout.LayoutParams
        val topMargin =
            if (rlPlayerOnVideoDetails != null && rlPlayerOnVideoDetails?.visibility == View.VISIBLE) rlPlayerOnVideoDetails!!.height + binding.rlPlayerEventsMst.height + 22 else 0
        paramsRl?.topMargin = topMargin
        paramsRl?.setMarginStart(10)


        setMargin_(margin)
    }

    /**
     * Portrait counterpart: applies portrait dimensions and moves the descriptor back under the
     * logo row with no top margin and a start margin of 16.
     */
    private fun playButtonSizePortrait() {
        val margin = resources.getDimension(R.dimen.nextplay_margin_portrait).toInt()

        val paramsP = imgExoPlay?.layoutParams
        paramsP?.height =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        paramsP?.width =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        imgExoPlay?.setLayoutParams(paramsP)

        val paramsPa = imgExoPause?.layoutParams
        paramsPa?.height =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        paramsPa?.width =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        imgExoPause?.setLayoutParams(paramsPa)

        val paramsn = imgExoNext?.layoutParams
        paramsn?.height =
            resources.getDimension(R.dimen.nextplay_height_portrait).toInt()
        paramsn?.width =
            resources.getDimension(R.dimen.nextplay_width_portrait).toInt()
        imgExoNext?.setLayoutParams(paramsn)
        setMarginNext_(margin)

        var paramsOnLogoPlay = binding.iconPlay.layoutParams
        paramsOnLogoPlay.height =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        paramsOnLogoPlay.width =
            resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        binding.iconPlay.setLayoutParams(paramsOnLogoPlay)

        paramsOnLogoPlay = binding.iconForwardVideo.layoutParams
        paramsOnLogoPlay.height =
            resources.getDimension(R.dimen.nextplay_height_portrait).toInt()
        paramsOnLogoPlay.width =
            resources.getDimension(R.dimen.nextplay_width_portrait).toInt()
        binding.iconForwardVideo.setLayoutParams(paramsOnLogoPlay)
        setMargin_(margin)
        val paramsRl = layoutDescriptor?.layoutParams as RelativeLayout.LayoutParams
        paramsRl.addRule(RelativeLayout.BELOW, R.id.rl_logo_brands)
        paramsRl.topMargin = 0
        paramsRl.setMarginStart(16)
    }

    /**
     * Rebuilds the forward icon's params as RelativeLayout params, keeping its size. The given
     * value goes into the right margin, and the icon is aligned to the parent's end and centred
     * vertically.
     */
    fun setMargin_(leftMargin_: Int) {
        val params = binding.iconForwardVideo.layoutParams

        val params2 = RelativeLayout.LayoutParams(params)
        params2.setMargins(0, 0, leftMargin_, 0)
        params2.addRule(RelativeLayout.ALIGN_PARENT_END)
        params2.addRule(RelativeLayout.CENTER_VERTICAL)
        binding.iconForwardVideo.setLayoutParams(params2)
    }

    /**
     * Same placement as setMargin_, for the player-view next icon.
     */
    fun setMarginNext_(leftMargin_: Int) {
        val params = RelativeLayout.LayoutParams(getImgExoNext()?.layoutParams)

        params.setMargins(0, 0, leftMargin_, 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        getImgExoNext()?.layoutParams = params
    }

    /**
     * PlayerView calls this when its play control is used while the player is idle, such as after
     * an error; it retries the current player.
     */
    override fun preparePlayback() {
        player?.retry()
    }


    /**
     * For a DirectTV login, compared case-insensitively after trimming, shows the selected
     * operator's logo when its showOperatorLogo flag is 1, loaded at width 400 and quality 80.
     * Other logins hide the logo. For DirectTV with the flag off, visibility is left as laid out.
     */
    private fun setOtherTVLogo(){
        val loginType = ShortsTvAppPreferences(mContext).loginType!!.trim()
        if ( loginType.equals("DirectTV",true)){
            val showOperatorLogo = ShortsTvAppPreferences(mContext).selectedOperatorData?.data!!.get(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!).showOperatorLogo
            if ( showOperatorLogo != null && showOperatorLogo == 1){
                binding.imgOthertvLogo.visibility = View.VISIBLE

                val imageURL ="${CommonUtils.baseURLForImage()}width/400/q80/"+ShortsTvAppPreferences(mContext).selectedOperatorData?.data!!.get(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!).logoUrl
                val requestBuilder: RequestBuilder<Drawable> =
                    Glide.with(this).setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions()).load(imageURL).priority(Priority.HIGH)
                requestBuilder.into(binding.imgOthertvLogo)
            }
        }
        else{
            binding.imgOthertvLogo.visibility = View.GONE
        }


    }


    /**
     * Builds and prepares a player only when none exists, so callers that switch videos call
     * reStartPlayer first. The subtitle is a WebVTT side source merged with the video, and
     * playback starts as playWhenReady says. The descriptor slide is scheduled 5 seconds later.
     */
    private fun initializePlayer(url: String, subtitleUrl : String, mVideoDurationWatched:Int?) {

        if(player ==null) {
            val subtitleUri = Uri.parse(subtitleUrl)

            player = ExoPlayerFactory.newSimpleInstance(mContext,
                DefaultRenderersFactory(mContext), trackSelector, DefaultLoadControl())
            player?.addListener(this)
            player?.playWhenReady = playWhenReady

            playerView?.player = player
            playerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            playerView!!.setKeepContentOnPlayerReset(true)
            //Option to keep screen on
            playerView!!.keepScreenOn = true

            playerView?.setPlaybackPreparer(this)

            val m3uUri = Uri.parse(url)
            this.mediaSource =  buildMediaSource(m3uUri)

            val dataSourceFactory = DefaultHttpDataSourceFactory("ua")
            // The text track is declared as WebVTT tagged en, whichever language file
            // findSubtitleUrl chose.
            val textFormat =
                Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setSelectionFlags(Format.NO_VALUE).setLanguage("en").setSubsampleOffsetUs(Format.OFFSET_SAMPLE_RELATIVE).build()
            val subtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(
                subtitleUri, textFormat, C.TIME_UNSET)
            val mergedSource = MergingMediaSource(this.mediaSource!!, subtitleSource)

            // Without a subtitle URL only the video source is played
            if( subtitleUri.toString().isEmpty()){
                player?.prepare(this.mediaSource!!, true, false)
            }
            else{
                player?.prepare(mergedSource, true, false)
            }



            var playerPosition = 0L
            // Resumes from the watched second only when it is above 3: 2 starts at 0, while 10
            // starts at 10000 ms.
            if( mVideoDurationWatched!!-3>0){
                playerPosition = (mVideoDurationWatched*1000).toLong()
            }
            player?.seekTo(0, playerPosition)


            binding.rlPlayerEventsMst.visibility = View.GONE
            // A slide still running from the previous video is cancelled before the new one is
            // scheduled.
            if(animatorSet.isRunning){
                playerHandler.removeCallbacks(animatorRunnable)
                animatorSet.cancel()
            }
            playerHandler.postDelayed(animatorRunnable, 5000)

        }

    }

    /**
     * Rebuilds the existing player for onResume. It releases the player, creates a new one on the
     * same track selector, prepares the same kind of sources, and seeks to the given second
     * without starting playback. It does nothing when there is no player.
     */
    private fun resumePlayer(url: String, subtitleUrl : String, mVideoDurationWatched:Int?) {

        if(player !=null) {
            val subtitleUri = Uri.parse(subtitleUrl)

            player?.removeListener(this)
            player?.release()
            player = ExoPlayerFactory.newSimpleInstance(mContext,
                DefaultRenderersFactory(mContext), trackSelector, DefaultLoadControl())
            player?.addListener(this)
            player?.playWhenReady = false

            playerView?.player = player
            playerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            playerView!!.setKeepContentOnPlayerReset(true)
            //Option to keep screen on
            playerView!!.keepScreenOn = true

            playerView?.setPlaybackPreparer(this)

            val m3uUri = Uri.parse(url)
            this.mediaSource =  buildMediaSource(m3uUri)

            val dataSourceFactory = DefaultHttpDataSourceFactory("ua")
            val textFormat =
                Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).setSelectionFlags(Format.NO_VALUE).setLanguage("en").setSubsampleOffsetUs(Format.OFFSET_SAMPLE_RELATIVE).build()
            val subtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(
                subtitleUri, textFormat, C.TIME_UNSET)
            val mergedSource = MergingMediaSource(this.mediaSource!!, subtitleSource)

            // Without a subtitle URL only the video source is played
            if( subtitleUri.toString().isEmpty()){
                player?.prepare(this.mediaSource!!, true, false)
            }
            else{
                player?.prepare(mergedSource, true, false)
            }

            // No threshold here: 65 seeks to 65000 ms and 0 to the start.
            val playerPosition = (mVideoDurationWatched!!*1000).toLong()
            player?.seekTo(0, playerPosition)
            try {
                // Hides the buffering animation that onResume showed after 2500 ms, whatever the
                // load state.
                Handler().postDelayed({ binding.ivVideoBufferGif.visibility = View.GONE}, 2500)
            }
            catch (e:Exception){

            }

        }

    }

    /**
     * stop() leaves the player idle but not released. onResume replaces it through resumePlayer
     * instead of restarting this instance.
     */
    private fun pausePlayer() {
        if( player != null && player!=null){
            player.let { player?.stop() }
        }
    }

    /**
     * Releases the player before another video is loaded, so initializePlayer, which builds only
     * when player is null, creates a fresh one. Also cancels a pending descriptor slide.
     */
    private fun reStartPlayer() {
        if( player !=null ){
            playerHandler.removeCallbacks(animatorRunnable)
            playbackPosition    = player?.currentPosition
            currentWindow       = player?.currentWindowIndex
            playWhenReady       = player?.playWhenReady!!

            player?.removeListener(this)
            player?.stop()
            player?.release()
            player                              =   null
            mediaSource                         =   null


        }
    }

    /**
     * Same teardown as reStartPlayer, used on destroy; it leaves a posted descriptor slide for
     * onDestroy to cancel.
     */
    private fun removePlayer() {
        if( player !=null ){
            playbackPosition    = player?.currentPosition
            currentWindow       = player?.currentWindowIndex
            playWhenReady       = player?.playWhenReady!!

            player?.removeListener(this)
            player?.stop()
            player?.release()
            player                              =   null
            mediaSource                         =   null


        }
    }

    /**
     * Acts only while playback is requested; a pause just lets the screen turn off. Buffering,
     * idle and ended remove the position tick and ready re-posts it, so break points are checked
     * only while the player is ready.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        if (playWhenReady) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    playerView!!.keepScreenOn = false
                    binding.ivVideoBufferGif.setVisibility(View.GONE)
                    playerHandler.removeCallbacks(playerRunnable)
                }
                Player.STATE_BUFFERING -> {
                    playerView!!.keepScreenOn = true
                    binding.ivVideoBufferGif.setVisibility(View.VISIBLE)
                    playerHandler.removeCallbacks(playerRunnable)
                    imgExoPlay?.setImageResource(R.drawable.play_icon)
                    imgExoNext?.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
                    imgExoNext?.setClickable(true)

                }
                // Subtitle settings are applied here because the track selector has mapped tracks
                // only after preparation. The stored preference is synced to isSubtitleOn first.
                Player.STATE_READY -> {
                    playerView!!.keepScreenOn = true
                    binding.headerImageview.setVisibility(View.GONE)
                    binding.ivVideoBufferGif.setVisibility(View.GONE)
                    playerHandler.removeCallbacks(playerRunnable)
                    playerHandler.postDelayed(playerRunnable, 1000)
                    imgExoPlay?.setImageResource(R.drawable.play_icon)
                    imgExoNext?.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
                    imgExoNext?.setClickable(true)
                    val shortsTvPreferences= com.sylalio.shortstv.utils.ShortsTvPreferences(mContext)
                    shortsTvPreferences.subTitleStatus = isSubtitleOn
                    if (isSubtitleOn) {
                        enableSubtitles()

                    } else {
                        disableSubtitles()

                    }
                }
                // Sends state 8 for the finished video. With autoplay on, it moves to the next
                // item or a recommended video. With autoplay off, it greys out and disables next
                // and shows a replay icon.
                Player.STATE_ENDED -> {
                    playerView!!.keepScreenOn = false
                    binding.ivVideoBufferGif.setVisibility(View.GONE)
                    isCurrentVideoFinished = true
                    performVideoAnalyticsPackage(8)
                    playerHandler.removeCallbacks(playerRunnable)
                    playerHandler.removeCallbacks(animatorRunnable)
                    // Reads the stored autoplay value, which the switch and autoPlayReceiver keep
                    // current.
                    val autoplaySettings = shortsTvPreferences.autoplay!!
                    if (autoplaySettings) {
                        if (currentSelectedVideoPosition + 1 >= mChannelVideoList.size) {
                            getRecommendedVideoDetail()

                        } else {
                            playFromList(currentSelectedVideoPosition + 1)
                        }
                    } else {
                        imgExoNext?.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_tv_provider))
                        imgExoNext?.setClickable(false)
                        imgExoPlay?.setImageResource(R.drawable.replay_icon)
                    }

                }
            }
        } else {
            playerView!!.keepScreenOn = false
        }
    }

    private fun buildMultipleMediaSource(uri: Uri): MediaSource {
        return if (uri.lastPathSegment!!.contains("mp3") || uri.lastPathSegment!!.contains("mp4")) {
            ExtractorMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer-codelab")).createMediaSource(uri)
        } else if (uri.lastPathSegment!!.contains("m3u8")) {
            HlsMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer-codelab")).createMediaSource(uri)
        } else {
            DashMediaSource.Factory(DefaultDashChunkSource.Factory(DefaultHttpDataSourceFactory("ua", BANDWIDTH_METER)), DefaultHttpDataSourceFactory("exoplayer-codelab")).createMediaSource(uri)
        }
    }

    /**
     * Records the current position through convertDuration, then sends the given state with it.
     * Without a player nothing is sent, and errors are only printed. States used here are 10 when
     * leaving a video or screen, 8 at the end, and the break point states.
     */
    fun performVideoAnalyticsPackage(state: Int) {
        try {
            if (player != null) {
                convertDuration(player!!.currentPosition)
                videoAnalytics(state)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * True when the system auto-rotate setting is on (1); a missing value reads as 0.
     */
    private fun checkAutoRotateSetting(): Boolean {
        return Settings.System.getInt(mContext.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }
    /**
     * Requests one page of the list and observes its response for the view's lifetime. Page 1 sets
     * the total, loads the first video and replaces the list and adapter; later pages append. A
     * response that cannot be parsed shows a no-results toast and hides the shimmer.
     */
    private fun getShortsTvVideoDetail(
            pageNo: String
    ) {
        apiViewModel = ApiViewModel()
        apiViewModel.callMyShortsTvApi(pageNo)
        apiViewModel.getMyShortsTvApiResponse().observe(viewLifecycleOwner, object : Observer<BasicPojo> {
            override fun onChanged(basicPojo: BasicPojo?) {
                // Cleared first so a failed page does not block later scroll requests.
                isLoading = false
                binding.paginationView.setVisibility(View.GONE)
                try {
                    // Returns before parsing when the response data is null; the pagination view
                    // is already hidden.
                    if (basicPojo!!.responseData == null) return

                    videoByChannelResponseData = gson.fromJson<LibraryDetailPojo>(
                        basicPojo.responseData,
                        LibraryDetailPojo::class.java
                    )
                } catch (e: Exception) {
                    binding.channelProgress.stopShimmer()
                    binding.shimLayoutHook.setVisibility(View.GONE)
                    Toast.makeText(mContext, resources.getString(R.string.no_results), Toast.LENGTH_SHORT).show()
                    return
                }
                try {
                    // Only page 1 chooses the video: the first item's id is stored and its details
                    // are requested. Any failure here is printed, and the list is still filled
                    // below.
                    if (page == 1) {
                        total_num_videos = videoByChannelResponseData.total!!
                        mVideoId = videoByChannelResponseData.data!![0].videoId
                        getVideoDetail(mVideoId!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val gson = Gson()
                    val sResponse = gson.toJson(basicPojo)
                    val jsonResult = JSONObject(sResponse)
                    // Checks for the ResponseData key on the response serialized back to JSON. A
                    // missing key or an empty ResponseData object shows no-results and pops the
                    // back stack.
                    val hasValue = jsonResult.has("ResponseData")

                    if (hasValue) {
                        if (basicPojo.responseData!!.size() > 0) {
                            val videoByChannelResponseData = gson.fromJson(
                                basicPojo.responseData,
                                LibraryDetailPojo::class.java
                            )
                            try {
                                if (page == 1) {
                                    // Page 1 replaces the list and adapter, and a later page
                                    // appends to them.
                                    mChannelVideoList = videoByChannelResponseData.data!!
                                    // Tag falls back to the Kotlin simple name, then to an empty string
                                    Log.e(javaClass.canonicalName ?: this::class.simpleName ?: "", videoByChannelResponseData.data!!.size.toString())
                                    // The adapter gets the list, this fragment as its menu
                                    // listener, and the responseCloudIO value of the response.
                                    mChannelVideoListAdapter = ChannelVideoListAdapter(mContext, mChannelVideoList, this@MyShortsTvFragment, basicPojo.responseCloudIO, true)
                                    binding.rvChannelVideolist.setAdapter(mChannelVideoListAdapter)

                                } else if (page > 1) {
                                    mChannelVideoList.addAll(videoByChannelResponseData.data!!)
                                    mChannelVideoListAdapter.notifyDataSetChanged()

                                }
                                // Recomputes currentSelectedVideoPosition from the updated list
                                // and mVideoId, then refreshes the adapter with it, so after
                                // paging the highlight and next-item logic use the new index.
                                currentSelectedVideoPosition = CommonUtils.setPlayingVideoIndicator(mChannelVideoList, mVideoId!!)
                                mChannelVideoListAdapter.refreshAdapter(currentSelectedVideoPosition)

                            } catch (e: Exception) {
                                e.printStackTrace()

                            }
                            try {
                                val handler = Handler()
                                handler.postDelayed({

                                    binding.channelProgress.stopShimmer()
                                    binding.shimLayoutHook.setVisibility(View.GONE)
                                }, 200)
                            } catch (e: Exception) {
                                e.printStackTrace()

                            }
                        } else {
                            Toast.makeText(mContext, resources.getString(R.string.no_results), Toast.LENGTH_SHORT).show()
                            // Applies to any page whose data object is empty.
                            activity!!.supportFragmentManager.popBackStack()
                        }
                    } else {
                        Toast.makeText(mContext, resources.getString(R.string.no_results), Toast.LENGTH_SHORT).show()
                        activity!!.supportFragmentManager.popBackStack()
                    }
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * Fetches the details of one video and fills the player overlay, the info section, and the
     * favourite, like and watch-later icons. The controls are hidden when an item was clicked,
     * because the player starts right away, and shown otherwise so the play icon is available.
     */
    private fun getVideoDetail(videoId: String) {
        if (isPlaylistItemClicked) {
            binding.playerControlView.visibility = View.GONE
            binding.rlPlayerEventsMst.visibility = View.GONE
        } else {
            binding.playerControlView.visibility = View.VISIBLE
            binding.rlPlayerEventsMst.visibility = View.VISIBLE
        }
        mVideoId = videoId
        var map = HashMap<String, Any>()
        // The request always uses type RAND and action current for the given id.
        map["type"] = "RAND"
        map["action"] = "current"
        map["videoId"] = videoId
        map["playListId"] = ""

        apiViewModelVideoData = ApiViewModel()
        apiViewModelVideoData.callGetVideoByIdApi(map)

        apiViewModelVideoData.getVideoByIdApiResponse().observe(this,
            Observer<BasicPojo> { basicPojo ->
                videoByIdResponseData = gson.fromJson<GetVideoByIdResponsePojo>(
                    basicPojo!!.responseData,
                    GetVideoByIdResponsePojo::class.java
                )
                val responseCloudIOUrl = basicPojo.responseCloudIO

                binding.apply {

                    val bannerUrl =
                        responseCloudIOUrl + "width/600/q80/" + videoByIdResponseData.banner

                    Glide.with(this@MyShortsTvFragment)
                        .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                        .load(bannerUrl)
                        .priority(Priority.HIGH)
                        .into(headerImageview)

                    // Only the DASH URL is taken; buildMediaSource infers the stream type from the
                    // URL.
                    url =
                        videoByIdResponseData.brightcoveDashUrl?.url

                    /**
                     * Load English and Dutch subtitle URLs
                     */
                    try {
                        subtitleUrlEng =
                            videoByIdResponseData.videoTextTracks?.en?.toString() ?: ""
                        subtitleUrl = videoByIdResponseData.videoTextTracks?.nl?.toString() ?: ""
                    } catch (ex: Exception) {

                    }

                    isCurrentVideoFinished = false
                    mVideoDurationWatched = videoByIdResponseData.durationWatched!!

                    // Expects at least two break points, start at index 0 and end at index 1;
                    // fewer entries, or null parts, throw.
                    breakPointStartState = videoByIdResponseData.videoBreakPoint!![0]!!.state!!
                    breakPointStartTime = videoByIdResponseData.videoBreakPoint!![0]!!.time!!

                    breakPointEndState = videoByIdResponseData.videoBreakPoint!![1]!!.state!!
                    breakPointEndTime = videoByIdResponseData.videoBreakPoint!![1]!!.time!!

                    mVideoDuration = videoByIdResponseData.durationInSec!!
                    // Builds the player right away only after a list click; playFromList has
                    // already released the old one.
                    if (isPlaylistItemClicked) {
                        initializePlayer(
                            url.toString(),
                            findSubtitleUrl(),
                            mVideoDurationWatched
                        )
                    }

                    // The next recommended video continues from this one.
                    mRecommendedVideoId = videoByIdResponseData.videoId!!
                    setVideoDetails(videoByIdResponseData)

                    iconPlay.isClickable = true
                    iconForwardVideo.isClickable = true

                    // A value of 1 turns both icons red and sets the flag; any other value turns
                    // them white and clears it.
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

    /**
     * Fills the video detail views (title, info, year, country, director, cast and
     * parental rating) from the loaded video, in English or the other language
     * depending on the app language.
     */
    private fun setVideoDetails(videoByIdResponseData: GetVideoByIdResponsePojo?) {
        val appLanguage = shortsTvPreferences.getAppLanguage()
        if (appLanguage.equals("en")) {
            binding.tvVideoTitle.text = CommonUtils.toTitleCase(videoByIdResponseData!!.videoTitleTagDetail!!.en!!.title.toString())
            binding.tvVideoInfo.text =  videoByIdResponseData.videoTitleTagDetail!!.en!!.tag.toString()
            binding.tvVideoInfoDetails.text =  videoByIdResponseData.videoTitleTagDetail!!.en!!.tag.toString()
            getTvOnVideoTitle()?.text = CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.en!!.title.toString())
            getTvOnVideoDescription()?.text = CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.en!!.tag.toString())
        } else {
            binding.tvVideoTitle.text = CommonUtils.toTitleCase(videoByIdResponseData!!.videoTitleTagDetail!!.nl!!.title.toString())
            binding.tvVideoInfo.text = videoByIdResponseData.videoTitleTagDetail!!.nl!!.tag.toString()
            binding.tvVideoInfoDetails.text =  videoByIdResponseData.videoTitleTagDetail!!.nl!!.tag.toString()
            getTvOnVideoTitle()?.text = CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.nl!!.title.toString())
            getTvOnVideoDescription()?.text = CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.nl!!.tag.toString())
        }
        if(videoByIdResponseData.year != null && videoByIdResponseData.year.toString().isNotEmpty()){
            binding.tvVideoYearDetail.text = videoByIdResponseData.year.toString()
            binding.llVideoYear.visibility = View.VISIBLE
        } else{
            // A row hidden for one video is shown again for the next video that has the value.
            binding.llVideoYear.visibility= View.GONE
        }
        if(videoByIdResponseData.country != null && videoByIdResponseData.country.toString().isNotEmpty()){
            binding.tvVideoCountryDetail.text = videoByIdResponseData.country.toString()
            binding.llVideoCountry.visibility = View.VISIBLE
        } else{
            binding.llVideoCountry.visibility= View.GONE
        }

        if(videoByIdResponseData.director != null && videoByIdResponseData.director.toString().isNotEmpty()){
            binding.tvVideoDirectorDetail.text =videoByIdResponseData.director.toString()
            binding.llVideoDirector.visibility = View.VISIBLE
        } else{
            binding.llVideoDirector.visibility= View.GONE
        }

        if(videoByIdResponseData.cast != null && videoByIdResponseData.cast.toString().isNotEmpty()){
            binding.tvVideoCastDetails.text = videoByIdResponseData.cast.toString()
            binding.llVideoCast.visibility = View.VISIBLE
        } else{
            binding.llVideoCast.visibility= View.GONE
        }
        // Shows the parental row only when the rating maps to a non-blank label.
        // setDetailsParentalDescriptor also fills the descriptor views on the way.
        if (videoByIdResponseData.parentalRating!=null){
         if (setDetailsParentalDescriptor(videoByIdResponseData).isBlank()){
             binding.llParentalRating.visibility = View.GONE
         } else {
             binding.llParentalRating.visibility = View.VISIBLE
         }

        }else{
            binding.llParentalRating.visibility = View.GONE
        }
    }

    /*
      Method for calling getVideoByIdApi to receive the new recommended video
     */
    private fun getRecommendedVideoDetail() {

        // Reports state 10 for the outgoing video before the player is released, since the report
        // reads the player's position.
        performVideoAnalyticsPackage(10)

        reStartPlayer()

        /*
        Hide video controls (PlayerView)
         */
        binding.playerControlView.visibility = View.GONE
        binding.rlPlayerEventsMst.visibility = View.GONE

        val map: HashMap<String, Any> = HashMap()
        // Asks for the video after mRecommendedVideoId with action next, passing the type returned
        // with the previous recommendation, RAND at first.
        map["type"] = type.toString()
        map["action"] = "next"
        map["videoId"] = mRecommendedVideoId.toString()
        map["playListId"] = ""

        /*
          Call getVideoByIdApi to receive recommended video details
         */
        apiViewModelVideoData = ApiViewModel()
        apiViewModelVideoData.callGetVideoByIdApi(map)
        apiViewModelVideoData.getVideoByIdApiResponse()
            .observe(this, Observer { basicPojo ->
                val responseObject = JSONObject(Gson().toJson(basicPojo).toString())
                // The code is read from the response serialized back to JSON. On 200 with data the
                // video loads. On 200 without data, or any other code, a dialog shows the message;
                // 403 shows the sign-out dialog instead.
                if (responseObject.getInt("ResponseCode") == 200) {
                    if (responseObject.has("ResponseData")) {
                        val getVideoByIdData = gson.fromJson(
                            basicPojo!!.responseData as JsonElement,
                            GetVideoByIdResponsePojo::class.java
                        )

                        mRecommendedVideoId = getVideoByIdData.videoId!!
                        mVideoId = mRecommendedVideoId
                        url = getVideoByIdData.brightcoveDashUrl?.url

                        // If videoTextTracks is null, both subtitle fields are emptied.
                        try {
                            subtitleUrlEng = getVideoByIdData.videoTextTracks?.en?.toString() ?: ""
                            subtitleUrl = getVideoByIdData.videoTextTracks?.nl?.toString() ?: ""

                        }catch (e: java.lang.Exception){

                        }
                        isCurrentVideoFinished = false
                        mVideoDurationWatched = getVideoByIdData.durationWatched!!

                        breakPointStartState = getVideoByIdData.videoBreakPoint!![0]!!.state!!
                        breakPointStartTime = getVideoByIdData.videoBreakPoint!![0]!!.time!!
                        breakPointEndState = getVideoByIdData.videoBreakPoint!![1]!!.state!!
                        breakPointEndTime = getVideoByIdData.videoBreakPoint!![1]!!.time!!
                        mVideoDuration = getVideoByIdData.durationInSec!!
                        mVideoDurationWatched = getVideoByIdData.durationWatched

                        /**
                         * Initializing the player with the initializePlayer method
                         */
                        initializePlayer(url.toString(),findSubtitleUrl(), mVideoDurationWatched)

                        /*
                                 Setting Title tag categories
                                 */
                        if (shortsTvPreferences.appLanguage.equals("en")) {
                            binding.tvVideoTitle.text = CommonUtils.toTitleCase(
                                getVideoByIdData.videoTitleTagDetail!!.en!!.title.toString()
                            )
                            binding.tvVideoInfo.text =
                                getVideoByIdData.videoTitleTagDetail!!.en!!.tag.toString()
                            binding.tvVideoInfoDetails.text =
                                getVideoByIdData.videoTitleTagDetail!!.en!!.tag.toString()

                            tvOnVideoTitle?.text = CommonUtils.toTitleCase(getVideoByIdData.videoTitleTagDetail!!.en!!.title.toString())

                            tvOnVideoDescription?.text = CommonUtils.toTitleCase(getVideoByIdData.videoTitleTagDetail!!.en!!.tag.toString())

                        } else {
                            binding.tvVideoTitle.text = CommonUtils.toTitleCase(
                                getVideoByIdData.videoTitleTagDetail!!.nl!!.title.toString()
                            )
                            binding.tvVideoInfo.text =
                                getVideoByIdData.videoTitleTagDetail!!.nl!!.tag.toString()
                            binding.tvVideoInfoDetails.text =
                                getVideoByIdData.videoTitleTagDetail!!.nl!!.tag.toString()

                            tvOnVideoTitle?.text = CommonUtils.toTitleCase(getVideoByIdData.videoTitleTagDetail!!.nl!!.title.toString())

                            tvOnVideoDescription?.text =CommonUtils.toTitleCase(getVideoByIdData.videoTitleTagDetail!!.nl!!.tag.toString())

                        }




                        /*
                             Condition to set year as per the received details
                             */

                        if (getVideoByIdData.year.toString().isNotEmpty()) {
                            // These rows are only filled or hidden here, not set visible.
                            binding.tvVideoYearDetail.text =
                                getVideoByIdData.year.toString()

                        } else {
                            binding.llVideoYear.visibility = View.GONE
                        }

                        /*
                            Condition to set country as per the received details
                             */

                        if (getVideoByIdData.country.toString().isNotEmpty()) {
                            binding.tvVideoCountryDetail.text =
                                getVideoByIdData.country.toString()

                        } else {
                            binding.llVideoCountry.visibility = View.GONE
                        }

                        /*
                            Condition to set director as per the received details
                             */

                        if (getVideoByIdData.director.toString().isNotEmpty()) {
                            binding.tvVideoDirectorDetail.text =
                                getVideoByIdData.director.toString()

                        } else {
                            binding.llVideoDirector.visibility = View.GONE
                        }

                        /*
                               Condition to set cast as per the received details
                               */

                        if (getVideoByIdData.cast.toString().isNotEmpty()) {
                            binding.tvVideoCastDetails.text =
                                getVideoByIdData.cast.toString()

                        } else {
                            binding.llVideoCast.visibility = View.GONE
                        }




                        /*
                               Condition to set parental rating as per the received details
                               */

                        if (getVideoByIdData.parentalRating != null) {
                            // A blank label hides the row; otherwise the row's visibility is left
                            // as it was.
                            if (setDetailsParentalDescriptor(getVideoByIdData).isBlank()) {
                                binding.llParentalRating.visibility = View.GONE
                            }

                        } else {
                            binding.llParentalRating.visibility = View.GONE
                        }




                        /*
                                   Condition to set favourite status as per the received details
                                   */

                        //Favourite
                        if (getVideoByIdData.isFavourite!! == 1) {
                            isFavourited = true


                            imgFav?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                            binding.imgFavoriteMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                        } else {
                            isFavourited = false



                            imgFav?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))

                            binding.imgFavoriteMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))


                        }

                        //Like
                        if (getVideoByIdData.isLiked!! == 1) {
                            isLiked = true

                            imgLike?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                            binding.imgLikeMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                        } else {
                            isLiked = false


                            imgLike?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))

                            binding.imgLikeMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))

                        }

                        //Watch Later
                        if (getVideoByIdData.watchLater!! == 1) {
                            isWatchLater = true

                            imgWatchLater?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                            binding.imgWatchLaterMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                        } else {
                            isWatchLater = false


                            imgWatchLater?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))

                            binding.imgWatchLaterMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))

                        }





                        // Hides the shimmer for a recommended video as well.
                        binding.channelProgress!!.stopShimmer()
                        binding.shimLayoutHook.visibility = View.GONE
                        // Stored for the type of the next request.
                        type = getVideoByIdData.type

                    } else {
                        CommonUtils.emptyDialog(
                            mContext,
                            basicPojo!!.responseMessage.toString()
                        )
                    }
                } else {
                    if (basicPojo!!.responseCode == 403) {
                        CommonUtils.signOutDialog(
                            mContext,
                            basicPojo.responseMessage.toString()
                        )
                    } else {
                        CommonUtils.emptyDialog(
                            mContext,
                            basicPojo.responseMessage.toString()
                        )
                    }
                }
            })
    }

    /**
     * Routes clicks by view identity. The overlay icons and the detail icons share handlers,
     * tvMore toggles short and full details, and iconPlay builds the player for the loaded video.
     */
    override fun onClick(v: View?) {
        binding.apply {
            if (v == imgFav) {
                doFav()
            } else if (v == imgLike) {
                doLike()
            } else if (v == imgWatchLater) {
                doWatchLater()
            } else if (v == imgFavoriteMst) {
                doFav()
            } else if (v == imgLikeMst) {
                doLike()
            } else if (v == imgWatchLaterMst) {
                doWatchLater()
            } else if (v == tvMore) {
                if (!isVideoDetail) {
                    tvVideoInfo.visibility = View.GONE
                    tvVideoInfoDetails.visibility = View.VISIBLE
                    tvVideoCastMoreInfo.visibility = View.VISIBLE
                    tvMore.text = mContext.resources.getString(R.string.less)
                    isVideoDetail = true
                } else {
                    tvVideoInfoDetails.visibility = View.GONE
                    tvVideoCastMoreInfo.visibility = View.GONE
                    tvVideoInfo.visibility = View.VISIBLE
                    tvMore.text = mContext.resources.getString(R.string.more_)
                    isVideoDetail = false
                }
            } else if (v == iconPlay) {
                // Builds the player only if none exists. The controls are hidden and the buffering
                // animation shows until the ready state hides it.
                initializePlayer(url.toString(), findSubtitleUrl(), mVideoDurationWatched)
                playerControlView.visibility = View.GONE
                ivVideoBufferGif.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Updates the icons at once and sends the toggled status, then applies the result. On a 200
     * the flag flips and the colours are set again; otherwise the colours return to match the
     * unchanged flag. Example: when not favourited, a tap turns the icons red and sends 1; success
     * sets the flag, failure turns them white.
     */
    private fun doFav() {
        apiViewModelDoFav = ApiViewModel()
        binding.apply {
            if (isFavourited) {
                imgFav?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_white_1000
                    )
                )
                imgFavoriteMst.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_white_1000
                    )
                )
            } else {
                imgFav?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_red_600
                    )
                )
                imgFavoriteMst.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_red_600
                    )
                )
            }
        }
        val params = HashMap<String, Any>()

        // The status is the opposite of the current flag, which changes only when the reply
        // succeeds.
        if (isFavourited) {
            params["status"] = "0"
        } else {
            params["status"] = "1"
        }

        params["videoId"] = mVideoId.toString()

        apiViewModelDoFav.callGetDoVideoFavoriteApi(params)
        apiViewModelDoFav.getDoVideoFavoriteApiResponse()
            .observe(viewLifecycleOwner) { response ->

                val isSuccess = response != null && response.responseCode != null && response.responseCode == 200


                if (isSuccess) {
                    binding.apply {
                        if (isFavourited) {
                            imgFav?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )

                            imgFavoriteMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )
                            isFavourited = false

                        } else {
                            imgFav?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )
                            imgFavoriteMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )
                            isFavourited = true

                        }
                    }
                } else {
                    val color = if (isFavourited) R.color.md_red_600 else R.color.md_white_1000
                    imgFav?.setColorFilter(ContextCompat.getColor(mContext, color))
                    binding.imgFavoriteMst.setColorFilter(ContextCompat.getColor(mContext, color))
                }
            }
    }

    /**
     * Same pattern as doFav, for the like state and its like API.
     */
    private fun doLike() {
        apiViewModelDoLike = ApiViewModel()
        binding.apply {
            if (isLiked) {
                imgLike?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                imgLikeMst.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
            } else {
                imgLike?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                imgLikeMst.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
            }
        }
        val params = HashMap<String, Any>()
        if (isLiked) {
            params["status"] = "0"
        } else {
            params["status"] = "1"
        }

        params["videoId"] = mVideoId.toString()

        apiViewModelDoLike.callGetDoVideoLikeApi(params)
        apiViewModelDoLike.getDoVideoLikeApiResponse()
            .observe(viewLifecycleOwner) { response ->

                val isSuccess = response != null && response.responseCode != null && response.responseCode == 200


                if (isSuccess) {
                    binding.apply {
                        if (isLiked) {
                            imgLike?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )

                            imgLikeMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )
                            isLiked = false

                        } else {
                            imgLike?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )
                            imgLikeMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )

                            isLiked = true
                        }
                    }
                } else {
                    val color = if (isLiked) R.color.md_red_600 else R.color.md_white_1000
                    imgLike?.setColorFilter(ContextCompat.getColor(mContext, color))
                    binding.imgLikeMst.setColorFilter(ContextCompat.getColor(mContext, color))
                }
            }

    }

    /**
     * Same pattern as doFav, for the watch-later state and its API.
     */
    private fun doWatchLater() {
        apiViewModelDoWatchLater = ApiViewModel()
        binding.apply {
            if (isWatchLater) {
                imgWatchLater?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_white_1000
                    )
                )
                imgWatchLaterMst.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_white_1000
                    )
                )

            } else {
                imgWatchLater?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_red_600
                    )
                )
                imgWatchLaterMst.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_red_600
                    )
                )

            }
        }
        val params = HashMap<String, Any>()
        if (isWatchLater) {
            params["status"] = "0"
        } else {
            params["status"] = "1"
        }

        params["videoId"] = mVideoId.toString()

        apiViewModelDoWatchLater.callGetDoVideoWatchLaterApi(params)
        apiViewModelDoWatchLater.getDoVideoWatchLaterApiResponse()
            .observe(viewLifecycleOwner) { response ->

                val isSuccess = response != null && response.responseCode != null && response.responseCode == 200


                if (isSuccess) {
                    binding.apply {
                        if (isWatchLater) {
                            imgWatchLater?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )
                            imgWatchLaterMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )

                            isWatchLater = false
                        } else {
                            imgWatchLater?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )
                            imgWatchLaterMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )

                            isWatchLater = true
                        }
                    }
                } else {
                    val color = if (isWatchLater) R.color.md_red_600 else R.color.md_white_1000
                    imgWatchLater?.setColorFilter(ContextCompat.getColor(mContext, color))
                    binding.imgWatchLaterMst.setColorFilter(ContextCompat.getColor(mContext, color))
                }
            }

    }

    /**
     * Reports the playback state with the last converted position; if convertDuration has not run,
     * duration is sent as "0.0". The response is observed but ignored.
     */
    private fun videoAnalytics(mState: Int) {
        // A new view model per report, so each report has its own request and observer.
        videoAnalyticsViewModel = ApiViewModel()
        val params = HashMap<String, Any>()
        params["state"] = mState
        params["videoId"] = mVideoId.toString()
        params["duration"] = mVideoPlayedDuration.toString()

        videoAnalyticsViewModel.callVideoAnalyticsApi(params)
        videoAnalyticsViewModel.getVideoAnalyticsApiResponse()
            .observe(viewLifecycleOwner) { }
    }

    /**
     * Stores the position in seconds in two forms: 65432 ms gives the text 65.432 for analytics
     * and the rounded 65 for resuming.
     */
    fun convertDuration(duration: Long) {
        val durationInSeconds = duration / 1000
        val seconds = durationInSeconds % 60
        val minutes: Long = durationInSeconds / 60
        val newDuration = duration.toDouble()/1000
        mVideoPlayedDuration = newDuration.toString()
        mLastPlayedDuration = newDuration.roundToInt()
    }

    private fun buildMediaSource(uri: Uri): MediaSource? {
        return buildMediaSource(uri, null)
    }


    /**
     * Picks a media source by the stream type the URL implies, with an optional extension
     * override. DASH with a Widevine license URL among the video's keys gets a DRM session
     * manager. Other DASH streams, SmoothStreaming, HLS and progressive files are built on
     * dataSourceFactory, and any other type throws.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {

        val type = Util.inferContentType(uri, overrideExtension)
        when (type) {
            C.TYPE_DASH -> {
                // Use Widevine DRM when the video's DASH keys contain a Widevine license URL
                return if (videoByIdResponseData
                        .brightcoveDashUrl?.keys
                        ?.flatMap { it.values }
                        ?.firstOrNull { it.contains("widevine") } != null
                ) {

                   // Flattens the values of every key map and takes the first that contains
                   // widevine as the license URL; the same search chose this branch.
                   val drmLicenseUrl= videoByIdResponseData
                        .brightcoveDashUrl?.keys
                        ?.flatMap { it.values }
                        ?.firstOrNull { it.contains("widevine") }

                    val uuid = C.WIDEVINE_UUID
                    val drmSessionManager  = buildDrmSessionManager(uuid, drmLicenseUrl)
                        DashMediaSource.Factory(dataSourceFactory!!)
                            .setDrmSessionManager(drmSessionManager!!)
                            .createMediaSource(uri)

                } else {
                     DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
                }

            }
            C.TYPE_SS -> return SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_HLS -> return HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_OTHER -> return ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)

            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Builds a single-session Widevine manager on the platform MediaDrm. License requests go over
     * HTTP to licenseUrl with a user agent built from the app name.
     */
    private fun buildDrmSessionManager(
        uuid: UUID,
        licenseUrl: String?
    ): DefaultDrmSessionManager {
        val userAgent = Util.getUserAgent(
            this.playerView!!.context,
            this.playerView?.context?.resources!!.getString(R.string.app_name)
        )
        val dataSourceFactory: HttpDataSource.Factory = DefaultHttpDataSourceFactory(userAgent, null)
        val drmCallback =
            HttpMediaDrmCallback(licenseUrl, dataSourceFactory)

        return DefaultDrmSessionManager.Builder()
            .setMultiSession(false)
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(drmCallback)
    }

    /**
     * DefaultDataSourceFactory wraps an HTTP factory that uses userAgent, so userAgent must be set
     * before this runs.
     */
    private fun buildDataSourceFactory(): DataSource.Factory {
        return buildDataSourceFactory2()
    }

    fun buildDataSourceFactory2(): DataSource.Factory {
        return DefaultDataSourceFactory(mContext, buildHttpDataSourceFactory())
    }

    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent)
    }

    @Synchronized
    private fun getDownloadCache(): Cache {
        if (downloadCache == null) {
            val downloadContentDirectory =
                File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY)
            downloadCache = SimpleCache(downloadContentDirectory, NoOpCacheEvictor())
        }
        return downloadCache!!
    }

    private fun getDownloadDirectory(): File? {
        if (downloadDirectory == null) {
            downloadDirectory = requireActivity().getExternalFilesDir(null)
            if (downloadDirectory == null) {
                downloadDirectory = requireActivity().filesDir
            }
        }
        return downloadDirectory
    }

    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DefaultDataSourceFactory,
        cache: Cache
    ): CacheDataSourceFactory {
        return CacheDataSourceFactory(
            cache,
            upstreamFactory,
            FileDataSourceFactory(),  /* cacheWriteDataSinkFactory= */
            null,
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,  /* eventListener= */
            null
        )
    }

    /**
     * Tells other screens the autoplay choice on autoplay-event-myshortstv. This fragment listens
     * on autoplay-event-videofrag, so it does not receive its own message.
     */
    private fun updateAutoplayState(state: Boolean) {
        val intent = Intent("autoplay-event-myshortstv")
        intent.putExtra("autoplay_myshortstv", state)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Stores and broadcasts the subtitle state; this fragment's updateSubTitleReceiver also
     * receives the broadcast.
     */
    private fun updateSubTitleState(state: Boolean) {
        ShortsTvPreferences(mContext).subTitleStatus = state
        val intent = Intent("subtitle-update-event")
        intent.putExtra("subtitle_status", state)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    fun showLogMsg(msg: String) {
        Log.e("helloLog", msg)
    }

    /**
     * Opens the watch-later sheet for the video of the tapped row.
     */
    override fun onThreeDotsClick(postion: Int) {
        openWatchLaterFragment(mChannelVideoList[postion].videoId.toString())
    }

    override fun onVideoItemClick(postion: Int) {
        playFromList(postion)
    }

    /**
     * Adds a WatchLaterFragment, with the id in its arguments, over the container of whichever
     * known activity hosts this fragment, with slide animations and a back stack entry. Any other
     * host gets nothing.
     */
    fun openWatchLaterFragment(mVideoId: String) {
        val watchLaterFragment = WatchLaterFragment()
        val data = Bundle()
        data.putString("videoId", mVideoId)
        watchLaterFragment.arguments = data
        if (mContext is MyChannelsActivity) {
            val fragmentManager =
                (mContext as MyChannelsActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
            fragmentTransaction.add(R.id.mychannels_container, watchLaterFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } else if (mContext is DashboardActivity) {
            val fragmentManager =
                (mContext as DashboardActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
            fragmentTransaction.add(R.id.frame, watchLaterFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } else if (mContext is LibraryActivity) {
            val fragmentManager =
                (mContext as LibraryActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
            fragmentTransaction.add(R.id.library_container, watchLaterFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } else if (mContext is MyShortsTvActivity) {
            val fragmentManager =
                (mContext as MyShortsTvActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
            fragmentTransaction.add(R.id.myshortstv_container, watchLaterFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    /**
     * Switches playback to the given list index. It reports state 10 for the outgoing video and
     * clears the previous row's border if that row's view holder is on screen. It then releases
     * the player and loads the new details, which build the player because isPlaylistItemClicked
     * is now true, and highlights the row.
     */
    fun playFromList(postion: Int) {
        performVideoAnalyticsPackage(10)
        isPlaylistItemClicked = true
        previousSelectedVideoPosition = currentSelectedVideoPosition
        currentSelectedVideoPosition = postion
        // Re-selecting the same row skips the border reset, but the video is still reloaded.
        if (previousSelectedVideoPosition != postion) {
            if (binding.rvChannelVideolist.findViewHolderForAdapterPosition(
                    previousSelectedVideoPosition
                ) != null
            ) {
                val unSelectItem: RecyclerView.ViewHolder? =
                    binding.rvChannelVideolist.findViewHolderForAdapterPosition(
                        previousSelectedVideoPosition
                    )
                unSelectItem!!.itemView.findViewById<ImageView>(R.id.img_channel_video)
                    .setBackgroundResource(R.drawable.border_none)
            }
        }
        reStartPlayer()
        getVideoDetail(mChannelVideoList[postion].videoId.toString())
        mChannelVideoListAdapter.refreshAdapter(postion)
    }

    /**
     * Whole seconds, truncated: 9999 ms gives 9.
     */
    fun checkDuration(duration: Long): Long {
        return duration / 1000
    }

    /**
     * Resets the labels from the current resources so a language change shows. tvMore keeps the
     * more or less text that matches isVideoDetail.
     */
    fun setStaticTexts() {
        binding.tvAutoplayText.text = mContext.resources.getString(R.string.my_shortstv_up_next)
        binding.txtAutoplay.text = mContext.resources.getString(R.string.autoplay)
        binding.tvVideoCast.text = mContext.resources.getString(R.string.cast)
        binding.tvVideoDirector.text = mContext.resources.getString(R.string.director)
        binding.tvVideoCountry.text = mContext.resources.getString(R.string.country)
        binding.tvVideoYear.text = mContext.resources.getString(R.string.year)

        if (!isVideoDetail) {
            binding.tvMore.text = mContext.resources.getString(R.string.more_)
        } else {
            binding.tvMore.text = mContext.resources.getString(R.string.less)
        }
    }

    /**
     * Disables every text renderer on the track selector and clears its overrides, then stores off
     * and turns the icon white. Before tracks are mapped, only the preference and the icon change.
     */
    private fun disableSubtitles() {
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            (0 until mappedTrackInfo.rendererCount)
                .filter { index ->
                    player!!.getRendererType(index) == C.TRACK_TYPE_TEXT
                }
                .forEach { index ->
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setRendererDisabled(index, true)
                            .clearSelectionOverrides(index)
                            .build()
                    )
                }
        }
        ShortsTvPreferences(mContext).subTitleStatus = false
        imgExoSubtitle?.setColorFilter(
            ContextCompat.getColor(mContext, R.color.md_white_1000)
        )
    }

    /**
     * Re-enables every text renderer, stores on and turns the icon red. Like disableSubtitles, it
     * changes tracks only once they are mapped.
     */
    private fun enableSubtitles() {
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            (0 until mappedTrackInfo.rendererCount)
                .filter { index ->
                    player!!.getRendererType(index) == C.TRACK_TYPE_TEXT
                }
                .forEach { index ->
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setRendererDisabled(index, false)
                            .clearSelectionOverrides(index)
                            .build()
                    )
                }
        }
        ShortsTvPreferences(mContext).subTitleStatus = true
        imgExoSubtitle?.setColorFilter(
            ContextCompat.getColor(mContext, R.color.md_red_600)
        )
    }

    /**
     * Chooses the Dutch track when the subtitle language is nl and the English one otherwise.
     * Either can be empty, and an empty URL plays the video alone.
     */
    fun findSubtitleUrl(): String {
        return if (ShortsTvPreferences(mContext).subtitleLanguage.equals("nl")) {
            subtitleUrl!!
        } else {
            subtitleUrlEng!!
        }
    }

    // Sets the parental rating and descriptor views and runs the descriptor slide animation.

    private fun setDetailsParentalDescriptor(videoByIdResponseData: GetVideoByIdResponsePojo?): String {
        videoByIdResponseData?.apply {
            // The rating comes from the video's ratings and the logged-in country; the icon, line
            // colour and descriptor text all follow from it.
            val rating = ParentalRatingUtils.getRatingData(getRatings(), shortsTvPreferences.countryLogged)

            // Get icon resource ID
            val (icon, lineColor) = ParentalRatingUtils.getRatingIconColor(rating)
            // Get description from the descriptor list
            val iconDescriptions = ParentalRatingUtils.getDescription(parentalRating?.descriptorArray ?: emptyList())

            // Apply icon to ImageView
            getParentalRating()?.setBackgroundResource(icon)

            // Apply color to View
            getLineDescriptor()?.background = ContextCompat.getDrawable(requireContext(), lineColor)

            // Also Change the Same background of rating on player frame.
            binding.tvParentalRatingDetail.setBackgroundResource(icon)

            getTxtDescriptor()?.apply {
                // The descriptor text is hidden when blank.
                visibility = if (iconDescriptions.isNotBlank()) View.VISIBLE else View.GONE
                text = iconDescriptions
            }

            // Returns the rating's label, or an empty string when it has none. Callers hide the
            // rating row and skip the slide on a blank result.
            return ParentalRatingUtils.ratingToLabel(rating, requireContext()) ?: ""
        }
        return ""
    }

    /**
     * Refreshes the rating views, then slides the descriptor out and back after delay ms. With no
     * label, the pending retry is removed and nothing slides. With no rating, the row is hidden
     * but the slide still runs.
     */
    private fun showParentalDescriptor(delay: Long = 0) {
        var proceed = true
        if (videoByIdResponseData.parentalRating != null) {
            val parentalLabel = setDetailsParentalDescriptor(videoByIdResponseData)
            if (parentalLabel.isNullOrBlank()) {
                playerHandler.removeCallbacks(animatorRunnable)
                proceed = false
            }
        } else {
            binding.llParentalRating.visibility = View.GONE
        }

        if (getLayoutDescriptor() != null && proceed) {
            getLayoutDescriptor()?.visibility = View.VISIBLE

            getTxtDescriptor()?.requestLayout()
            getLayoutDescriptor()?.requestLayout()
            val fromYStart: Float = 0f
            // The distance is the player container's width: a 1080-wide container moves from 0 to
            // -1080 in the first child animation and from -1080 back to 0 in the second.
            val movingYDistanceSlideUp =
                binding.rlVideoPayer.width.toFloat()
            val movingYDistanceSlideDown = -movingYDistanceSlideUp

            animatorSet.childAnimations.apply {
                (get(0) as ObjectAnimator).apply {
                    startDelay = delay
                    // Hides the descriptor when the first child animation ends.
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) = Unit
                        override fun onAnimationEnd(animator: Animator) {
                            getLayoutDescriptor()?.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animator: Animator) = Unit
                        override fun onAnimationStart(animator: Animator) = Unit
                    })
                    setFloatValues(fromYStart, movingYDistanceSlideDown)
                }
                (get(1) as ObjectAnimator).setFloatValues(movingYDistanceSlideDown, fromYStart)
                animatorSet.start()
            }
        }
    }

    fun useExtensionRenderers(): Boolean {
        return false
    }
}
