/*
 * Plays a list of videos handed over from a search screen in an ExoPlayer, loading each video's
 * details from the server before playback. When the list runs out it moves on to videos the server
 * picks. onViewCreated reads the list, the start index and the first videoId from the arguments,
 * then calls getVideoDetail. Its response sets the stream URL, subtitle URLs, watched position and
 * analytics breakpoints, then builds the player through initializePlayer (first video) or
 * reInitializePlayer (after a skip or an ended video). A one-second runnable on playerHandler
 * reports analytics at the breakpoint times. The next button and STATE_ENDED report a state and
 * call nextVideoPlay, while local broadcasts carry subtitle and language changes in and out.
 */
package com.sylalio.shortstv.HomeModule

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
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashChunkSource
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
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.common.BottomBarListener
import com.sylalio.shortstv.databinding.FragmentSearchVideoPlayerBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.En
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.DashboardModule.VideoTitleTagDetail
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.BaseParcelable
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ComponentListener
import com.sylalio.shortstv.utils.FragmentOnBackPressed
import com.sylalio.shortstv.utils.ParentalRatingUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences

import java.io.File
import java.util.HashMap
import java.util.UUID

import kotlin.math.roundToInt

import org.json.JSONObject

/**
 * The fragment is its own PlaybackPreparer and Player.EventListener for every player it builds. It
 * is also the click listener for the favourite, like and watch-later icons, and onClick tells them
 * apart by comparing the clicked view with each icon.
 */
class SearchVideoPlayerFragment : FragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener, Player.EventListener {
    val TAG = "SearchVideoPlayer"
    /**
     * Request type sent with each detail call. onViewCreated sets it to SEARCH:<type argument> and
     * getRecommendedVideoDetail sets it to RAND. Every successful response then replaces it with
     * the type the server returns for that video.
     */
    private var type: String? = null
    /**
     * Holds the nl subtitle track URL, while subtitleUrlEng holds the en one. findSubtitleUrl
     * picks between the two using the subtitle-language preference.
     */
    private var subtitleUrl: String? = ""
    private var subtitleUrlEng: String? = ""

    lateinit var mContext: Context
    private lateinit var binding: FragmentSearchVideoPlayerBinding

    private lateinit var gson: Gson
    private lateinit var animatorSet: AnimatorSet
    private lateinit var videoAnalyticsViewModel: ApiViewModel

    /**
     * Details of the video currently loaded. The DASH branch of buildMediaSource and
     * showParentalDescriptor both read it, so they need at least one successful detail response
     * first; before that, reading this lateinit property throws.
     */
    private lateinit var videoByIdResponseData: GetVideoByIdResponsePojo

    private var videoByChannelResponseData: LibraryDetailPojo? = null
    /**
     * Search results passed in through the "search_video_list" argument. nextVideoPlay indexes it
     * with currentSelectedVideoPosition.
     */
    lateinit var mChannelVideoList: List<PLY18>
    private var editorPickChannelID: String? = null
    private var editorPickChannelName: String? = null

    private var player: SimpleExoPlayer? = null
    private var mediaSource: MediaSource? = null
    private lateinit var trackSelector: DefaultTrackSelector

    /**
     * Id of the last loaded video. getRecommendedVideoDetail sends it with action "next" so the
     * server can return the video that follows it.
     */
    private var mRecommendedVideoId: String? = null
    /**
     * Set by nextVideoPlay and never cleared in this class. After the first skip or ended video,
     * every later response goes through reInitializePlayer. initializePlayer would do nothing
     * then, because resetPlayer keeps the player instance.
     */
    private var isNextClicked = false

    private lateinit var apiViewModelVideoData: ApiViewModel
    private var mVideoId: String? = null

    /**
     * Current playback position in seconds as a decimal string. convertDuration writes it just
     * before videoAnalytics sends it as "duration".
     */
    private var mVideoPlayedDuration: String? = "0.0"
    /**
     * Seconds already watched, as reported by the server for the loaded video. The init methods
     * seek there only when the value is above 3.
     */
    private var mVideoDurationWatched: Int? = 0
    private var mVideoDuration: Int = 0
    private var mSendVideoPlayedDuration: String? = "0.0"

    private var url: String? = null
    /**
     * Kept across player rebuilds: releasePlayer and resetPlayer copy the player's flag into it,
     * and initializePlayer and reInitializePlayer apply it to the new player.
     */
    private var playWhenReady = true
    private var currentWindow: Int? = null
    private var playbackPosition: Long? = null

    var isVideoDetail = false
    private var videoView: VideoView? = null

    private var appLanguage: String? = null
    private var authorizationToken: String? = null
    private var mSearchID: String? = null
    private var is_exo_fullscreen_button_clicked = false

    private lateinit var apiViewModelDoFav: ApiViewModel
    private lateinit var apiViewModelDoLike: ApiViewModel
    private lateinit var apiViewModelDoWatchLater: ApiViewModel

    /**
     * These mirror the server's isFavourite, isLiked and watchLater values, where 1 means set.
     * doFav, doLike and doWatchLater send the opposite status and flip the matching flag only
     * after a 200 response.
     */
    var isFavourited: Boolean = false
    var isLiked: Boolean = false
    var isWatchLater: Boolean = false


    private var videoPosition: Int = 0
    private var fullscreen: Boolean = false

    /**
     * Built once in onViewCreated from userAgent. buildMediaSource uses it for SS, DASH, HLS and
     * other sources.
     */
    private var dataSourceFactory: DataSource.Factory? = null
    private val DOWNLOAD_ACTION_FILE = "actions"
    private val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    private val DOWNLOAD_CONTENT_DIRECTORY = "vdownloads"
    private val MAX_SIMULTANEOUS_DOWNLOADS = 2
    private var downloadDirectory: File? = null
    /**
     * Created on first use by getDownloadCache and returned by every later call.
     */
    private var downloadCache: Cache? = null
    private var channelId = ""
    private var playlistId = ""
    /**
     * Used only by the DASH branch of buildMultipleMediaSource, for chunk downloads.
     */
    private val BANDWIDTH_METER = DefaultBandwidthMeter()
    protected var userAgent: String? = null
    /**
     * True means the next tap on the subtitle icon enables subtitles and paints the icon red, and
     * each tap flips it. onViewCreated flips it once from its initial true, so the first tap after
     * opening disables subtitles.
     */
    var isSubtitleOn = true

    /**
     * Index into mChannelVideoList of the entry now playing, starting from the
     * "selectedVideoPosition" argument. It stays -1 only if reading the arguments fails. Once it
     * reaches the list size, every later skip fetches a recommended video, because the index only
     * grows.
     */
    private var currentSelectedVideoPosition = -1
    private var previousSelectedVideoPosition = -1

    /**
     * Breakpoint defaults, used until the first detail response replaces them with
     * videoBreakPoint[0] (start) and videoBreakPoint[1] (end). The times are whole seconds
     * compared with the playback position in playerRunnable, and the states are sent as the
     * analytics state.
     */
    var sendState = 10
    private var breakPointStartState = 40
    private var breakPointStartTime = 10
    private var breakPointEndState = 41
    private var breakPointEndTime = 10
    /**
     * Set true on STATE_ENDED and cleared again by each new detail response.
     */
    private var isCurrentVideoFinished = false

    /**
     * A Handler built with no arguments, so it is bound to the looper of the thread that creates
     * the fragment. Both playerRunnable and animatorRunnable run on it, and onPause and onDestroy
     * remove both callbacks to stop them.
     */
    private var playerHandler: Handler = Handler()
    private lateinit var playerRunnable: Runnable
    private lateinit var animatorRunnable: Runnable
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    /**
     * Starts from the initial 0 of mVideoDurationWatched. convertDuration overwrites it with the
     * rounded position in seconds.
     */
    private var mLastPlayedDuration: Int? = mVideoDurationWatched

    private lateinit var componentListener: ComponentListener

    /**
     * These properties read from binding, and most look the view up again with findViewById inside
     * the player view's controller layout on every access. So none of them can be used before
     * onCreateView has set binding.
     */
    private val playerView: PlayerView
        get() = binding.pvVideoPlayerSearch

    private val img_back: ImageView
        get() = playerView.findViewById(R.id.img_back)

    private val img_favorite: ImageView
        get() = playerView.findViewById(R.id.img_favorite)

    private val img_like: ImageView
        get() = playerView.findViewById(R.id.img_like)

    private val img_watch_later: ImageView
        get() = playerView.findViewById(R.id.img_watch_later)

    private val rl_branding_dev: RelativeLayout
        get() = playerView.findViewById(R.id.rl_branding_dev)

    private val img_shortstv_logo: ImageView
        get() = playerView.findViewById(R.id.img_shortstv_logo)

    private val img_branding_logo: ImageView
        get() = playerView.findViewById(R.id.img_branding_logo)

    private val rl_player_on_video_details: LinearLayout
        get() = playerView.findViewById(R.id.rl_player_on_video_details)

    private val tv_onvideo_title: TextView
        get() = playerView.findViewById(R.id.tv_onvideo_title)

    private val tv_onvideo_descrition: TextView
        get() = playerView.findViewById(R.id.tv_onvideo_descrition)

    private val rl_play_pause: RelativeLayout
        get() = playerView.findViewById(R.id.rl_play_pause)

    private val exo_play: ImageView
        get() = playerView.findViewById(R.id.exo_play)

    private val exo_pause: ImageView
        get() = playerView.findViewById(R.id.exo_pause)

    private val exo_replay: ImageButton
        get() = playerView.findViewById(R.id.exo_replay)

    private val exo_fullscreen_button: FrameLayout
        get() = playerView.findViewById(R.id.exo_fullscreen_icon)

    private val exo_subtitle_icon: ImageView
        get() = playerView.findViewById(R.id.exo_subtitle_icon)

    private val exo_fullscreen_icon: ImageView
        get() = playerView.findViewById(R.id.exo_fullscreen_icon)

    private val exo_next2: ImageView
        get() = playerView.findViewById(R.id.exo_next2)

    private val header_imageview_search: ImageView
        get() = binding.headerImageviewSearch

    private val img_othertv_logo: ImageView
        get() = binding.imgOthertvLogo

    private val iv_video_buffer_gif_search: ImageView
        get() = binding.ivVideoBufferGifSearch

    private val rl_video_payer_search: RelativeLayout
        get() = binding.rlVideoPayerSearch

    private val layout_descriptor: FrameLayout
        get() = binding.parentalDescriptor.layoutDescriptor

    private val rl_player_events: RelativeLayout
        get() = playerView.findViewById(R.id.rl_player_events)

    fun useExtensionRenderers(): Boolean {
        return false
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // container!! means the fragment must be added into a parent view. The context taken from
        // it is used for every later preference, Glide, resource and broadcast call.
        mContext = container!!.context
        gson = Gson()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_video_player, container, false)
        return binding.root
    }

    /**
     * Re-applies the saved app language whenever an "app-language-event" broadcast arrives.
     * onResume registers it.
     */
    private val appLangugageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            CommonUtils.changeAppLanguage("${ShortsTvPreferences(mContext).getAppLanguage()}", mContext)
        }
    }

    /**
     * Handles "subtitle-update-event" broadcasts. If the extra is missing, it falls back to the
     * saved preference. updateSubTitleState in this class sends the same action, so this
     * fragment's own taps also come back through here while the receiver is registered.
     */
    private val updateSubTitleReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Throws if the saved subtitle status is null, because of the !!.
            val oldSubtitleStatus = shortsTvPreferences.getSubTitleStatus()!!
            val subtitle = intent.getBooleanExtra("subtitle_status", oldSubtitleStatus)

            if (subtitle) {
                enableSubtitles()
            } else {
                disableSubtitles()
            }
            Log.e(this::class.java.canonicalName ?: this::class.simpleName ?: "", "subtitleStateChange_searchvideo--> ${subtitle}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // If anything here throws (missing arguments, a null value, a wrong type), the catch
            // swallows it. mChannelVideoList then stays uninitialized and mVideoId null, and the
            // first fetch in this method sends the string "null" as videoId.
            val receivedPlaylist = arguments?.getParcelable<BaseParcelable>("search_video_list")!!.value!!
            mChannelVideoList = receivedPlaylist as ArrayList<PLY18>
            mVideoId = arguments?.getString("videoId")
            mSearchID = arguments?.getString("type")
            // When arguments is present but has no such key, getInt returns 0, so playback starts
            // at the first entry.
            currentSelectedVideoPosition = arguments?.getInt("selectedVideoPosition") ?: 0
            Log.e("videoList", "${mChannelVideoList.size}")
            Log.e("currentPosition", "${currentSelectedVideoPosition}")
        } catch (e: Exception) {
        }
        // For example, a "type" argument of abc gives SEARCH:abc for the first detail request.
        type = "SEARCH:${mSearchID}"
        userAgent = Util.getUserAgent(mContext, "shortstv")
        dataSourceFactory = buildDataSourceFactory()

        // Releases the landscape lock set by hideSystemUi before popping this fragment off the
        // back stack.
        img_back.setOnClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            activity?.supportFragmentManager!!.popBackStack()
        }
        img_back.visibility = View.VISIBLE

        // Paints the icon red and flips the flag, so the icon starts red while the flag says the
        // next tap enables subtitles.
        if (isSubtitleOn) {
            exo_subtitle_icon.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
            isSubtitleOn = false
        } else {
            exo_subtitle_icon.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
            isSubtitleOn = true
        }
        // The buffering GIF is loaded once and hidden. It is shown again before the first fetch
        // and toggled later by player state changes.
        Glide.with(mContext).load(R.drawable.gif_video_buffer).into(iv_video_buffer_gif_search)
        iv_video_buffer_gif_search.visibility = View.GONE

        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = "${shortsTvPreferences.getAuthorizationToken()}"
        appLanguage = "${shortsTvPreferences.getAppLanguage()}"


        // Loaded from R.animator.right_to_left and aimed at the parental descriptor.
        // showParentalDescriptor rewrites the first two child ObjectAnimators, so the resource
        // must contain at least two of them.
        animatorSet = AnimatorInflater.loadAnimator(context, R.animator.right_to_left) as AnimatorSet
        animatorSet.setTarget(layout_descriptor)
        componentListener = ComponentListener()

        iv_video_buffer_gif_search.visibility = View.VISIBLE
        setOtherTVLogo()
        // Starts the first fetch. The player is built only when this response arrives.
        getVideoDetail("${mVideoId}")
        img_favorite.setOnClickListener(this)
        img_like.setOnClickListener(this)
        img_watch_later.setOnClickListener(this)

        exo_fullscreen_icon.visibility = View.GONE

        // Reports state 10 at the current position for the video being left, then advances.
        exo_next2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                if (player != null) {
                    performVideoAnalyticsPackage(10)
                }
                // play the next video
                nextVideoPlay()
            }
        })

        // The same selector is passed to every player built here, so renderer parameters set
        // through it by enableSubtitles or disableSubtitles stay on it across rebuilds.
        trackSelector = DefaultTrackSelector()
        performSubtitleAction()

        playerHandler = Handler()
        // Polls once a second. The position is truncated to whole seconds (10 499 ms gives 10) and
        // compared with both breakpoint times, and a match posts the matching state. The runnable
        // reposts itself even when player is null.
        playerRunnable = Runnable {
            if (player != null) {
                val duration = checkDuration(player!!.currentPosition)

                if (duration.toInt() == breakPointStartTime) {
                    performVideoAnalyticsPackage(breakPointStartState)
                    Log.e("SearchVideoPlayer", "breakPointStart" + player!!.currentPosition + "->time" + breakPointStartTime + "state>>" + breakPointStartState)
                }

                if (checkDuration(player!!.currentPosition).toInt() == breakPointEndTime) {
                    performVideoAnalyticsPackage(breakPointEndState)
                    Log.e("SearchVideoPlayer", "breakPointEnd" + player!!.currentPosition + "->time" + breakPointEndTime + "state>>" + breakPointEndState)
                }
            }
            playerHandler.postDelayed(playerRunnable, 1000)
        }

        // shows the parental descriptor once playback is running, otherwise retries later
        animatorRunnable = Runnable {
            if (player?.isPlaying!!) {
                // When the title block is visible, the descriptor is pushed below it and the
                // events row by setting the top margin to their combined height. Otherwise it is
                // anchored below R.id.rl_logo_brands.
                val rlparams = binding.parentalDescriptor.layoutDescriptor.layoutParams as RelativeLayout.LayoutParams

                if (rl_player_on_video_details.visibility == View.VISIBLE) {
                    rlparams.topMargin = rl_player_on_video_details.height + rl_player_events.height
                } else {
                    rlparams.addRule(RelativeLayout.BELOW, R.id.rl_logo_brands)
                }

                showParentalDescriptor(8000L)
            } else {
                // Checks again every 8 seconds until playback is running.
                playerHandler.postDelayed(animatorRunnable, 8000)
            }
        }

        // Starts the breakpoint poll. onResume and STATE_READY restart it, and buffering, idle,
        // end, pause and destroy stop it.
        playerHandler.postDelayed(playerRunnable, 1000)
    }

    /**
     * Moves to the next search result. Past the end, it asks the server for a recommended video
     * instead. isNextClicked makes the response rebuild the player. For example, with 5 results at
     * index 4, the increment gives 5, which is at least 5, so getRecommendedVideoDetail runs.
     */
    fun nextVideoPlay() {
        try {
            resetPlayer()
            // play the next video
            currentSelectedVideoPosition++
            isNextClicked = true
            Log.e(
                "ClickNext--", "nextposition:- ${currentSelectedVideoPosition}--channellistsize:-" + "${mChannelVideoList.size}"
            )
            if (currentSelectedVideoPosition >= mChannelVideoList.size) {
                // the search list is exhausted, move on to a recommended video
                getRecommendedVideoDetail()

            } else {
                Log.e(TAG, "ChannelList--Hello_Next")
                getVideoDetail("${mChannelVideoList[currentSelectedVideoPosition].videoId}")
                // Broadcasts the new index so a list screen listening on that action can update
                // its selection.
                updateSearchPlaylist(currentSelectedVideoPosition)
                Log.e("nextClickVideoId", "${mChannelVideoList[currentSelectedVideoPosition].videoId}")
            }
        } catch (E: Exception) {
        }
        Log.e(TAG, "Hello_Next")
    }

    /**
     * Captures the current position into mVideoPlayedDuration and then posts it with the given
     * state. It does nothing without a player. This class passes 10 on skip, pause, stop and
     * destroy, 8 on end, and the server's breakpoint states from the poll.
     */
    fun performVideoAnalyticsPackage(state: Int) {
        try {
            if (player != null) {
                convertDuration(player!!.currentPosition)
                videoAnalytics(state)
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * For the login type "DirectTV" (trimmed, case ignored), shows the selected operator's logo
     * when that operator's showOperatorLogo is 1. It leaves the logo's visibility as it is
     * otherwise. Every other login type hides the logo. The operator is taken from the stored
     * operator list at the stored position.
     */
    private fun setOtherTVLogo() {
        val getLoginType = ShortsTvAppPreferences(mContext).getLoginType()!!

        if (getLoginType.trim().equals("DirectTV", ignoreCase = true)) {
            if (ShortsTvAppPreferences(mContext).getSelectedOperatorData()!!.data!![ShortsTvAppPreferences(mContext).getSelectedOperatorPosition()!!].showOperatorLogo == 1) {
                img_othertv_logo.visibility = View.VISIBLE
                // The URL is baseURLForImage, then the width/400/q80/ path prefix, then the
                // operator's logoUrl, and the load uses high priority.
                Glide.with(this).setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions()).load("${CommonUtils.baseURLForImage()}width/400/q80/" + ShortsTvAppPreferences(mContext).getSelectedOperatorData()!!.data!![ShortsTvAppPreferences(mContext).getSelectedOperatorPosition()!!].logoUrl).priority(Priority.HIGH).into(img_othertv_logo)
            }
            Log.e("DirectTVLogin", "Yes")
            Log.e("Login", "${ShortsTvAppPreferences(mContext).getLoginType()!!.trim()}")
        } else {
            img_othertv_logo.visibility = View.GONE
            Log.e("DirectTVLogin", "No")
            Log.e("Login--", "${ShortsTvAppPreferences(mContext).getLoginType()!!.trim()}")
        }
    }

    /**
     * Each tap toggles the text renderers, repaints the icon, stores the new status and broadcasts
     * it.
     */
    fun performSubtitleAction() {
        exo_subtitle_icon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                Log.e(this::class.java.canonicalName ?: this::class.simpleName ?: "", "subtitle")
                if (isSubtitleOn) {
                    exo_subtitle_icon.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                    enableSubtitles()
                    // Called before the flag flips, so this branch stores and broadcasts true and
                    // the other branch false.
                    updateSubTitleState(isSubtitleOn)
                    isSubtitleOn = false
                } else {
                    exo_subtitle_icon.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                    disableSubtitles()
                    updateSubTitleState(isSubtitleOn)
                    isSubtitleOn = true
                }
            }
        })
    }

    /**
     * Pops this fragment. Unlike img_back, it leaves the requested orientation unchanged.
     */
    override fun onBackButtonPressed() {
        activity?.supportFragmentManager!!.popBackStack()
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        // Unregistering first keeps a single registration per receiver when onResume runs again
        // before onDestroy. LocalBroadcastManager would otherwise deliver each broadcast once per
        // registration.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(updateSubTitleReceiver)
        LocalBroadcastManager.getInstance(mContext).registerReceiver(appLangugageChangeReceiver, IntentFilter("app-language-event"))
        LocalBroadcastManager.getInstance(mContext).registerReceiver(updateSubTitleReceiver, IntentFilter("subtitle-update-event"))
        // Besides hiding the system bars, this also hides the bottom bar, enlarges the play
        // controls and locks the activity to landscape.
        hideSystemUi()
        CommonUtils.changeAppLanguage("${ShortsTvPreferences(mContext).getAppLanguage()}", mContext)

        // onViewCreated has already posted playerRunnable, so any pending post is removed
        // first to keep a single self-reposting chain.
        playerHandler.removeCallbacks(playerRunnable)
        playerHandler.postDelayed(playerRunnable, 1000)
    }

    /**
     * Resizes the play and pause icons to iconplay_height_landscape squares, gives exo_next2 the
     * landscape size, and then repositions it with setMarginNext.
     */
    private fun playButtonSizeLanscape() {
        val nextPlayMargin = (resources.getDimension(R.dimen.nextplay_margin_landscape)).toInt()
        val lpPlay_exo_play: ViewGroup.LayoutParams = exo_play.layoutParams
        lpPlay_exo_play.height = (resources.getDimension(R.dimen.iconplay_height_landscape)).toInt()
        lpPlay_exo_play.width = (resources.getDimension(R.dimen.iconplay_height_landscape)).toInt()
        exo_play.layoutParams = lpPlay_exo_play

        val lpPlay_exo_pause: ViewGroup.LayoutParams = exo_pause.layoutParams
        lpPlay_exo_pause.height = (resources.getDimension(R.dimen.iconplay_height_landscape)).toInt()
        lpPlay_exo_pause.width = (resources.getDimension(R.dimen.iconplay_height_landscape)).toInt()
        exo_pause.layoutParams = lpPlay_exo_pause

        val lpPlay_next_play: ViewGroup.LayoutParams = exo_next2.layoutParams
        lpPlay_next_play.height = (resources.getDimension(R.dimen.nextplay_height_landscape)).toInt()
        lpPlay_next_play.width = (resources.getDimension(R.dimen.nextplay_width_landscape)).toInt()
        exo_next2.layoutParams = lpPlay_next_play

        setMarginNext(nextPlayMargin)
    }

    /**
     * Replaces exo_next2's params with new RelativeLayout params that copy its width and height.
     * leftMargin_ goes into the right margin only, and the view is aligned to the parent's end and
     * centred vertically.
     */
    fun setMarginNext(leftMargin_: Int) {
        val params = RelativeLayout.LayoutParams(exo_next2.layoutParams)
        params.setMargins(0, 0, leftMargin_, 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        exo_next2.layoutParams = params
    }

    /**
     * Order matters here: the analytics call reads the position before pausePlayer stops the
     * player. Both callbacks are removed so no runnable fires while the fragment is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        try {
            showSystemUi()
            // This and the matching call in onStop each report state 10 whenever a player exists.
            performVideoAnalyticsPackage(10)

            pausePlayer()
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        // onResume reposts only playerRunnable. animatorRunnable comes back only when a player is
        // built again.
        playerHandler.removeCallbacks(animatorRunnable)
        playerHandler.removeCallbacks(playerRunnable)
        Log.e(TAG, "pause")
    }

    override fun onStop() {
        Log.e("onstop", "True")
        super.onStop()
        try {
            // pausePlayer stops the player, which moves it to STATE_IDLE. The player view's play
            // button then calls preparePlayback.
            performVideoAnalyticsPackage(10)

            pausePlayer()
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
        Log.e(TAG, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Must run before releasePlayer, because releasePlayer sets player to null and
        // performVideoAnalyticsPackage does nothing without one.
        performVideoAnalyticsPackage(10)
        releasePlayer()
        // LocalBroadcastManager removes every registration of a receiver in one unregister call.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(updateSubTitleReceiver)

        playerHandler.removeCallbacks(animatorRunnable)
        playerHandler.removeCallbacks(playerRunnable)
        // Clears the immersive flags set in onResume and hideSystemUi.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    /**
     * Called by the player view when play is pressed while the player is idle, for example after
     * pausePlayer's stop or a playback error. retry asks the player to prepare again.
     */
    override fun preparePlayback() {
        player?.retry()
    }

    /**
     * Landscape hides the bottom bar and lets the player container fill the screen. Portrait shows
     * the bar again and restores the fixed videoplayer_height. Other orientations change nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> autoHideSystemUi()
            Configuration.ORIENTATION_PORTRAIT -> autoShowSystemUi()
        }
        Log.e("screenRoate", "isHapping")
    }

    /**
     * Builds the first player only when none exists. The subtitle URL is merged in as a single VTT
     * text sample labelled "en" alongside the stream. Both prepare calls reset the position but
     * keep state, and the seek below then sets the start point.
     */
    private fun initializePlayer(url: String, subtitleUrl: String?, mVideoDurationWatched: Int?) {
        if (player == null) {
            val subUri = Uri.parse(subtitleUrl)
            val renderersFactory = DefaultRenderersFactory(mContext)
            player = ExoPlayerFactory.newSimpleInstance(mContext, renderersFactory, trackSelector, DefaultLoadControl())
            player?.addListener(this)
            player?.setPlayWhenReady(playWhenReady)

            playerView.player = player
            playerView.setShutterBackgroundColor(0)
            playerView.setKeepContentOnPlayerReset(true)
            playerView.keepScreenOn = true
            playerView.setPlaybackPreparer(this)

            val uri = Uri.parse(url)
            mediaSource = buildMediaSource(uri)

            val dataSourceFactory = DefaultHttpDataSourceFactory("ua")
            // Text format for the sideloaded subtitle: WebVTT, language "en", with sample times
            // relative to the media.
            val subtitleFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, Format.NO_VALUE, "en", Format.NO_VALUE, Format.OFFSET_SAMPLE_RELATIVE, null)

            val subtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(subUri, subtitleFormat, C.TIME_UNSET)

            val mergedSource = MergingMediaSource(mediaSource!!, subtitleSource)

            // findSubtitleUrl returns an empty string when the video has no track, which parses to
            // an empty Uri. In that case the plain video source is prepared without subtitles.
            if (subUri.toString().length == 0) {
                player?.prepare(mediaSource!!, true, false)
            } else {
                player?.prepare(mergedSource, true, false)
            }

            // resume from the watched position if more than 3 seconds were watched
            val mVideoStartingDuration = if (mVideoDurationWatched!! - 3 > 0) ((mVideoDurationWatched * 1000).toLong()) else 0L

            // For example, durationWatched 45 starts at 45 000 ms, while 3 starts at 0 because 3 -
            // 3 is not above zero.
            player?.seekTo(0, mVideoStartingDuration)

            Log.e("seekTo--", "${mVideoStartingDuration}")
            // Cancels any running descriptor animation and pending retries, then schedules a fresh
            // check 5 seconds after setup.
            if (animatorSet.isRunning) {
                playerHandler.removeCallbacks(animatorRunnable)
                animatorSet.cancel()
            }

            playerHandler.postDelayed(animatorRunnable, 5000)

        }
    }

    /**
     * Releases the current player and builds a fresh one for the new video, with the same setup
     * and seek rule as initializePlayer. It does nothing while player is null, so after a failed
     * first load a skip does not start playback.
     */
    private fun reInitializePlayer(url: String, subtitleUrl: String?, mVideoDurationWatched: Int?) {
        if (player != null) {
            val subUri = Uri.parse(subtitleUrl)
            Log.e(TAG, "subtitle--${subUri}")
            player?.removeListener(this)
            player?.release()
            val renderersFactory = DefaultRenderersFactory(mContext)
            player = ExoPlayerFactory.newSimpleInstance(mContext, renderersFactory, trackSelector, DefaultLoadControl())
            player?.addListener(this)
            player?.setPlayWhenReady(playWhenReady)
            playerView.player = player
            playerView.setPlaybackPreparer(this)
            playerView.setShutterBackgroundColor(0)
            playerView.setKeepContentOnPlayerReset(true)
            playerView.keepScreenOn = true
            playerView.setPlaybackPreparer(this)

            val uri = Uri.parse(url)
            mediaSource = buildMediaSource(uri)

            val dataSourceFactory = DefaultHttpDataSourceFactory("ua")
            val subtitleFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, Format.NO_VALUE, "en", Format.NO_VALUE, Format.OFFSET_SAMPLE_RELATIVE, null)

            val subtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(subUri, subtitleFormat, C.TIME_UNSET)

            val mergedSource = MergingMediaSource(mediaSource!!, subtitleSource)

            if (subUri.toString().length == 0) {
                player?.prepare(mediaSource!!, true, false)
            } else {
                player?.prepare(mergedSource, true, false)
            }


            // resume from the watched position if more than 3 seconds were watched
            val mVideoStartingDuration = if (mVideoDurationWatched!! - 3 > 0) ((mVideoDurationWatched * 1000).toLong()) else 0L

            player?.seekTo(0, mVideoStartingDuration)
            Log.e("seekTo--", "${mVideoStartingDuration}")

            if (animatorSet.isRunning) {
                playerHandler.removeCallbacks(animatorRunnable)
                animatorSet.cancel()
            }

            playerHandler.postDelayed(animatorRunnable, 5000)

        }
    }

    /**
     * Assigns a new player that always plays when ready and prepares the same sources as the other
     * builders. It seeks to the watched seconds without the 3-second threshold, so 2 starts at
     * 2000 ms, and hides the buffering GIF after 2.5 seconds.
     */
    private fun resumePlayer(url: String, subtitleUrl: String?, mVideoDurationWatched: Int?) {
        if (player != null) {
            val subUri = Uri.parse(subtitleUrl)
            val renderersFactory = DefaultRenderersFactory(mContext)
            player = ExoPlayerFactory.newSimpleInstance(mContext, renderersFactory, trackSelector, DefaultLoadControl())
            player?.addListener(this)
            player?.setPlayWhenReady(true)
            playerView.player = player
            playerView.setShutterBackgroundColor(0)
            playerView.setKeepContentOnPlayerReset(true)
            playerView.keepScreenOn = true
            playerView.setPlaybackPreparer(this)

            val uri = Uri.parse(url)
            mediaSource = buildMediaSource(uri)

            val dataSourceFactory = DefaultHttpDataSourceFactory("ua")
            val subtitleFormat = Format.createTextSampleFormat(null, MimeTypes.TEXT_VTT, Format.NO_VALUE, "en", Format.NO_VALUE, Format.OFFSET_SAMPLE_RELATIVE, null)

            val subtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory)
                .createMediaSource(subUri, subtitleFormat, C.TIME_UNSET)

            val mergedSource = MergingMediaSource(mediaSource!!, subtitleSource)

            if (subUri.toString().length == 0) {
                player?.prepare(mediaSource!!, true, false)
            } else {
                player?.prepare(mergedSource, true, false)
            }

            val videoPlayedDuration = (mVideoDurationWatched!! * 1000).toLong()

            player?.seekTo(0, videoPlayedDuration)
            Log.e("resumeSeekTo->", videoPlayedDuration.toString())

            try {
                Handler().postDelayed({
                    if (iv_video_buffer_gif_search != null) {
                        iv_video_buffer_gif_search.visibility = View.GONE
                    }
                }, 2500)
            } catch (ignored: Exception) {

            }
        }

    }

    /**
     * Saves position, window index and playWhenReady, detaches this listener, and then stops and
     * releases the player. Because player becomes null, the next initializePlayer call builds a
     * new one.
     */
    private fun releasePlayer() {
        if (player != null) {
            playbackPosition = player?.currentPosition
            currentWindow = player?.currentWindowIndex
            playWhenReady = player?.playWhenReady!!
            player?.removeListener(this)
            player?.stop()
            player?.release()
            player = null
            mediaSource = null
        }
    }

    /**
     * Uses stop rather than pausing, so the player drops to STATE_IDLE and needs preparing again
     * before it can play.
     */
    private fun pausePlayer() {
        player?.stop()
    }

    /**
     * Between videos it shows the buffering GIF and stops the player, but keeps the instance so
     * reInitializePlayer can release and replace it. The saved position and window are cleared.
     */
    private fun resetPlayer() {
        iv_video_buffer_gif_search.visibility = View.VISIBLE
        if (player != null) {
            playbackPosition = null
            currentWindow = null
            playWhenReady = player?.playWhenReady!!
            player?.stop()
            mediaSource = null
        }
    }

    /**
     * The source type comes from the URI's file extension through Util.inferContentType: .mpd
     * gives DASH, .m3u8 gives HLS, .ism gives SS, and anything else gives the extractor source.
     * For DASH, the first key-map value containing "widevine" is used as the license URL for a
     * Widevine session. Without such a value, the DASH source is built with no DRM manager.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val contentType = Util.inferContentType(uri, null)
        return when (contentType) {
            C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_DASH -> {
                val brightCoveKeys = videoByIdResponseData.brightcoveDashUrl?.keys
                val widevine = brightCoveKeys?.map { it.values }?.flatten()
                    ?.firstOrNull { it.contains("widevine") }

                if (widevine != null) {
                    val drmSessionManager = buildDrmSessionManager(C.WIDEVINE_UUID, widevine)

                    DashMediaSource.Factory(dataSourceFactory!!)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri)
                } else {
                    DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
                }
            }
            C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_OTHER -> ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)

            else -> {
                throw IllegalStateException("Unsupported type: " + contentType)
            }
        }

    }

    /**
     * Fetches licenses by HTTP POST to licenseServerUrl, using a user agent built from the app
     * name. Multi-session is off, so all periods share one session.
     */
    private fun buildDrmSessionManager(
        uuid: UUID,
        licenseServerUrl: String
    ): DefaultDrmSessionManager {
        val drmCallback = HttpMediaDrmCallback(
            licenseServerUrl,
            DefaultHttpDataSourceFactory(
                Util.getUserAgent(requireContext(), getString(R.string.app_name)),
                null
            )
        )
        return DefaultDrmSessionManager.Builder()
            .setMultiSession(false)
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(drmCallback)
    }

    /**
     * Chooses the source from substrings of the last path segment: mp3 or mp4 gives a progressive
     * source, m3u8 gives HLS, and anything else gives DASH with chunk loads measured by
     * BANDWIDTH_METER. A URI with no path segment throws at the first !!.
     */
    private fun buildMultipleMediaSource(uri: Uri): MediaSource {
        if (uri.lastPathSegment!!.contains("mp3") || uri.lastPathSegment!!.contains("mp4")) {
            return ExtractorMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer-codelab"))
                .createMediaSource(uri)
        } else if (uri.lastPathSegment!!.contains("m3u8")) {
            return HlsMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer-codelab"))
                .createMediaSource(uri)
        } else {
            val dashChunkSourceFactory: DashChunkSource.Factory = DefaultDashChunkSource.Factory(
                DefaultHttpDataSourceFactory("ua", BANDWIDTH_METER)
            )
            val manifestDataSourceFactory: DataSource.Factory =
                DefaultHttpDataSourceFactory("exoplayer-codelab")
            return DashMediaSource.Factory(dashChunkSourceFactory, manifestDataSourceFactory)
                .createMediaSource(uri)
        }
    }

    /**
     * Landscape layout triggered by a configuration change. It hides the bottom bar, switches to
     * the shrink icon, lets the player container fill its parent and records fullscreen.
     */
    private fun autoHideSystemUi() {
        (activity as? BottomBarListener)?.hideBottomBar()
        img_back.visibility = View.VISIBLE
        exo_subtitle_icon.visibility = View.VISIBLE
        exo_fullscreen_icon.setImageDrawable(mContext.resources.getDrawable(R.drawable.exo_shrink_screen))
        val rlplayparams = rl_video_payer_search.layoutParams

        rlplayparams.height = (ViewGroup.LayoutParams.MATCH_PARENT)
        rl_video_payer_search.layoutParams = rlplayparams

        fullscreen = true
    }

    /**
     * Portrait counterpart: shows the bottom bar again, switches back to the fullscreen icon and
     * restores the fixed player height.
     */
    private fun autoShowSystemUi() {
        (activity as? BottomBarListener)?.showBottomBar()
        img_back.visibility = View.VISIBLE
        exo_fullscreen_icon.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_fullscreen_open))
        val rlplayparams = rl_video_payer_search.layoutParams

        rlplayparams.height = (resources.getDimension(R.dimen.videoplayer_height)).toInt()
        rl_video_payer_search.layoutParams = rlplayparams

        fullscreen = false
    }

    /**
     * Enters sticky immersive mode and locks the activity to landscape, with the player container
     * filling its parent. showSystemUi only unlocks the orientation and shows the bottom bar. The
     * system UI flags stay until onDestroy resets them.
     */
    private fun hideSystemUi() {
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        (activity as? BottomBarListener)?.hideBottomBar()
        img_back.visibility = View.VISIBLE
        exo_subtitle_icon.visibility = View.VISIBLE
        playButtonSizeLanscape()
        exo_fullscreen_icon.setImageDrawable(mContext.resources.getDrawable(R.drawable.exo_shrink_screen))
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val rlplayparams = rl_video_payer_search.layoutParams

        rlplayparams.height = (ViewGroup.LayoutParams.MATCH_PARENT)
        rl_video_payer_search.layoutParams = rlplayparams
    }

    private fun showSystemUi() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        (activity as? BottomBarListener)?.showBottomBar()
        img_back.visibility = View.VISIBLE
    }

    /**
     * Requests details for videoId with action "current". A 200 response that carries ResponseData
     * feeds the stream URL, subtitles, watched position and breakpoints into the player, and
     * refreshes the title and the three toggle icons. Each call creates a new ApiViewModel whose
     * observer is bound to viewLifecycleOwner.
     */
    private fun getVideoDetail(videoId: String) {
        mVideoId = videoId
        Log.e("nextClickVideoIdList", videoId)
        Log.e("intialVideoId", "$mVideoId")
        val map = HashMap<String, Any>()
        map["type"] = type!!
        map["action"] = "current"
        map["videoId"] = videoId
        map["playListId"] = "" + playlistId
        apiViewModelVideoData = ApiViewModel()
        apiViewModelVideoData.callGetVideoByIdApi(map)
        apiViewModelVideoData.getVideoByIdApiResponse().observe(viewLifecycleOwner, object : Observer<BasicPojo> {
            override fun onChanged(basicPojo: BasicPojo?) {
                // Serialises the response back to JSON to read ResponseCode and test for
                // ResponseData. getInt throws if BasicPojo does not serialise under that name.
                val jsonObject = JSONObject(Gson().toJson(basicPojo).toString())
                if (jsonObject.getInt("ResponseCode") == 200) {
                    if (jsonObject.has("ResponseData")) {

                        // Parses the responseData payload of the envelope into the video's
                        // details.
                        videoByIdResponseData = gson.fromJson(basicPojo!!.responseData, GetVideoByIdResponsePojo::class.java)

                        // banner image for the video
                        val imageUrl = basicPojo.responseCloudIO + "width/600/q80/" + videoByIdResponseData.banner
                        // The banner stays visible until STATE_READY hides it.
                        Glide.with(this@SearchVideoPlayerFragment).load(imageUrl).placeholder(R.drawable.placeholder_player).into(header_imageview_search)

                        url = videoByIdResponseData.brightcoveDashUrl?.url
                        try {
                            // If videoTextTracks is null, both fields are emptied.
                            subtitleUrlEng = videoByIdResponseData.videoTextTracks?.en?.toString() ?: ""
                            subtitleUrl = videoByIdResponseData.videoTextTracks?.nl?.toString() ?: ""
                        } catch (exp: Exception) {

                        }
                        mVideoDurationWatched = videoByIdResponseData.durationWatched
                        isCurrentVideoFinished = false
                        // Throws if the server sends no durationWatched, because of the !!.
                        mVideoDurationWatched = videoByIdResponseData.durationWatched!!

                        // analytics breakpoints for the start and end events
                        breakPointStartState = videoByIdResponseData.videoBreakPoint!![0]!!.state!!
                        // videoBreakPoint must contain at least two entries, each with a state and
                        // a time. Otherwise these !! throw inside the observer and the player is
                        // never built.
                        breakPointStartTime = videoByIdResponseData.videoBreakPoint!![0]!!.time!!
                        breakPointEndState = videoByIdResponseData.videoBreakPoint!![1]!!.state!!
                        breakPointEndTime = videoByIdResponseData.videoBreakPoint!![1]!!.time!!

                        mVideoDuration = videoByIdResponseData.durationInSec!!
                        Log.e("dashURL--", "$url")
                        Log.e("videoName", "${videoByIdResponseData.title}")
                        Log.e("subtitleUrlNl", subtitleUrl!!)
                        Log.e("subtitleUrlEng", subtitleUrlEng!!)
                        // The first video builds a player. Every video after a skip or end
                        // replaces the existing one.
                        if (isNextClicked) {
                            reInitializePlayer("$url", findSubtitleUrl(), mVideoDurationWatched)
                        } else initializePlayer("$url", findSubtitleUrl(), mVideoDurationWatched)

                        mRecommendedVideoId = videoByIdResponseData.videoId!!

                        // Any app language other than "en" takes the nl title and tag.
                        val isEnglish = ShortsTvPreferences(mContext).getAppLanguage().equals("en")
                        val videoInfo: VideoTitleTagDetail = videoByIdResponseData.videoTitleTagDetail!!
                        val videoPlayInfo: En = videoInfo.en!!

                        if (isEnglish) {

                            tv_onvideo_title.setText(CommonUtils.toTitleCase("${videoPlayInfo.title}"))
                            tv_onvideo_descrition.setText(CommonUtils.toTitleCase("${videoPlayInfo.tag}"))
                        } else {

                            tv_onvideo_title.setText(CommonUtils.toTitleCase("${videoInfo.nl!!.title}"))
                            tv_onvideo_descrition.setText(CommonUtils.toTitleCase("${videoInfo.nl!!.tag}"))
                        }
                        // Only 1 counts as set. Any other value clears the flag and paints the
                        // icon white.
                        if (videoByIdResponseData.isFavourite!! == 1) {
                            isFavourited = true
                            img_favorite.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                        } else {
                            isFavourited = false
                            img_favorite.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                        }
                        if (videoByIdResponseData.isLiked!! == 1) {
                            isLiked = true
                            img_like.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                        } else {
                            isLiked = false
                            img_like.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                        }
                        if (videoByIdResponseData.watchLater!! == 1) {
                            isWatchLater = true
                            img_watch_later.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                        } else {
                            isWatchLater = false
                            img_watch_later.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                        }
                        type = videoByIdResponseData.type

                    } else {

                        // A 200 response without ResponseData only shows the server's message.
                        CommonUtils.emptyDialog(mContext, "${basicPojo!!.responseMessage}")
                        val tagName = this::class.java.canonicalName ?: this::class.simpleName ?: ""
                        Log.e(tagName, "empty")
                    }
                } else if (basicPojo!!.responseCode != 403) {
                    // A non-200 code other than 403 shows the message in a plain dialog.
                    CommonUtils.emptyDialog(mContext, "${basicPojo.responseMessage}")
                    val tagName = this::class.java.canonicalName ?: this::class.simpleName ?: ""
                    Log.e(tagName, "empty")
                } else {
                    // A 403 response opens the sign-out dialog.
                    CommonUtils.signOutDialog(mContext, "${basicPojo.responseMessage}")
                    val tagName = this::class.java.canonicalName ?: this::class.simpleName ?: ""
                    Log.e(tagName, "error")
                }
            }
        })
    }

    /**
     * Asks the server, with type RAND and action "next", for the video that follows
     * mRecommendedVideoId. Response handling matches getVideoDetail, except that mVideoId is also
     * moved to the returned video. Later favourite, like and analytics calls therefore target the
     * new video.
     */
    private fun getRecommendedVideoDetail() {
        resetPlayer()
        type = "RAND"
        val map = HashMap<String, Any>()
        map["type"] = type!!
        map["action"] = "next"
        map["videoId"] = "$mRecommendedVideoId"
        map["playListId"] = "" + playlistId
        apiViewModelVideoData = ApiViewModel()
        apiViewModelVideoData.callGetVideoByIdApi(map)
        apiViewModelVideoData.getVideoByIdApiResponse().observe(viewLifecycleOwner, object : Observer<BasicPojo> {
            override fun onChanged(basicPojo: BasicPojo?) {

                val jsonObject = JSONObject(Gson().toJson(basicPojo).toString())
                if (jsonObject.getInt("ResponseCode") == 200) {

                    if (jsonObject.has("ResponseData")) {
                        videoByIdResponseData = gson.fromJson(basicPojo!!.responseData, GetVideoByIdResponsePojo::class.java)
                        mRecommendedVideoId = videoByIdResponseData.videoId!!
                        // Without this, favourite, like, watch-later and analytics requests would
                        // still carry the previous video's id.
                        mVideoId = mRecommendedVideoId

                        // banner image for the video
                        val imageUrl = basicPojo.responseCloudIO + "width/600/q80/" + videoByIdResponseData.banner
                        Glide.with(this@SearchVideoPlayerFragment).load(imageUrl).placeholder(R.drawable.placeholder_player).into(header_imageview_search)

                        url = videoByIdResponseData.brightcoveDashUrl?.url
                        try {
                            subtitleUrlEng = videoByIdResponseData.videoTextTracks?.en?.toString() ?: ""
                            subtitleUrl = videoByIdResponseData.videoTextTracks?.nl?.toString() ?: ""
                        } catch (exp: Exception) {

                        }
                        mVideoDurationWatched = videoByIdResponseData.durationWatched
                        isCurrentVideoFinished = false
                        mVideoDurationWatched = videoByIdResponseData.durationWatched!!

                        // analytics breakpoints for the start and end events
                        breakPointStartState = videoByIdResponseData.videoBreakPoint!![0]!!.state!!
                        breakPointStartTime = videoByIdResponseData.videoBreakPoint!![0]!!.time!!
                        breakPointEndState = videoByIdResponseData.videoBreakPoint!![1]!!.state!!
                        breakPointEndTime = videoByIdResponseData.videoBreakPoint!![1]!!.time!!

                        mVideoDuration = videoByIdResponseData.durationInSec!!
                        Log.e("reccomDashUrl", "$url")
                        Log.e("subtitleUrlNl", subtitleUrl!!)
                        Log.e("subtitleUrlEng", subtitleUrlEng!!)
                        if (isNextClicked) {
                            reInitializePlayer("$url", findSubtitleUrl(), mVideoDurationWatched)
                        } else initializePlayer("$url", findSubtitleUrl(), mVideoDurationWatched)

                        val isEnglish = ShortsTvPreferences(mContext).getAppLanguage().equals("en")
                        val videoInfo: VideoTitleTagDetail = videoByIdResponseData.videoTitleTagDetail!!
                        // The inline language choice matches getVideoDetail: "en" takes the en
                        // title, anything else takes nl.
                        tv_onvideo_title.setText(CommonUtils.toTitleCase("${if (isEnglish) videoInfo.en!!.title else videoInfo.nl!!.title}"))
                        tv_onvideo_descrition.setText(CommonUtils.toTitleCase("${if (isEnglish) videoInfo.en!!.tag else videoInfo.nl!!.tag}"))

                        if (videoByIdResponseData.isFavourite!! == 1) {
                            isFavourited = true
                            img_favorite.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                        } else {
                            isFavourited = false
                            img_favorite.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                        }
                        if (videoByIdResponseData.isLiked!! == 1) {
                            isLiked = true
                            img_like.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                        } else {
                            isLiked = false
                            img_like.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                        }
                        if (videoByIdResponseData.watchLater!! == 1) {
                            isWatchLater = true
                            img_watch_later.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                        } else {
                            isWatchLater = false
                            img_watch_later.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                        }
                        type = videoByIdResponseData.type

                    } else {

                        CommonUtils.emptyDialog(mContext, "${basicPojo!!.responseMessage}")
                        val tagName = this::class.java.canonicalName ?: this::class.simpleName ?: ""
                        Log.e(tagName, "empty")
                    }
                } else if (basicPojo!!.responseCode != 403) {
                    CommonUtils.emptyDialog(mContext, "${basicPojo.responseMessage}")
                    val tagName = this::class.java.canonicalName ?: this::class.simpleName ?: ""
                    Log.e(tagName, "empty")
                } else {
                    CommonUtils.signOutDialog(mContext, "${basicPojo.responseMessage}")
                    val tagName = this::class.java.canonicalName ?: this::class.simpleName ?: ""
                    Log.e(tagName, "error")
                }

            }
        })

    }

    /**
     * Dispatches by identity against the three icons. Any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == img_favorite) {
            doFav()
        } else if (v == img_like) {
            doLike()
        } else if (v == img_watch_later) {
            doWatchLater()
        }
    }

    /**
     * Sends the opposite of isFavourited as status: "0" when it is set, "1" when it is not. The
     * flag and icon flip only after a 200 response, and any other response leaves both unchanged.
     */
    private fun doFav() {
        Log.e(TAG, "hello Fav")
        apiViewModelDoFav = ApiViewModel()
        val map = HashMap<String, Any>()
        if (isFavourited)
            map["status"] = "0"
        else map["status"] = "1"
        map["videoId"] = "$mVideoId"
        apiViewModelDoFav.callGetDoVideoFavoriteApi(map)
        // Each tap creates its own ViewModel and observer, so a response only flips the toggle
        // once for the tap that sent it.
        apiViewModelDoFav.getDoVideoFavoriteApiResponse().observe(viewLifecycleOwner, Observer { basicPojo ->
            if (basicPojo?.responseCode == 200) {
                if (isFavourited) {
                    img_favorite.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                    isFavourited = false
                } else {
                    img_favorite.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                    isFavourited = true
                }
            }
        })
    }

    /**
     * Unlike doFav and doWatchLater, this paints the icon before the request. A non-200 response
     * repaints it from the unchanged isLiked. For example, isLiked false turns the icon red and
     * sends status "1". A failed reply turns the icon white again.
     */
    private fun doLike() {
        Log.e(TAG, "hello Like")
        apiViewModelDoLike = ApiViewModel()
        if (!isLiked)
            img_like.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
        else img_like.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
        val map = HashMap<String, Any>()
        if (isLiked)
            map["status"] = "0"
        else map["status"] = "1"
        map["videoId"] = "$mVideoId"
        apiViewModelDoLike.callGetDoVideoLikeApi(map)
        apiViewModelDoLike.getDoVideoLikeApiResponse().observe(viewLifecycleOwner, Observer { basicPojo ->
            if (basicPojo?.responseCode == 200) {
                if (isLiked) {
                    img_like.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                    isLiked = false
                } else {
                    img_like.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                    isLiked = true
                }
            } else {
                img_like.setColorFilter(ContextCompat.getColor(mContext, if (isLiked) R.color.md_red_600 else R.color.md_white_1000))
            }
        })
    }

    /**
     * Works the same way as doFav: status "0" when the flag is set and "1" when it is not. The
     * flag and icon flip only on a 200 response.
     */
    private fun doWatchLater() {
        Log.e(TAG, "hello Watch Later")
        apiViewModelDoWatchLater = ApiViewModel()
        val map = HashMap<String, Any>()
        if (isWatchLater)
            map["status"] = "0"
        else map["status"] = "1"
        map["videoId"] = "$mVideoId"
        apiViewModelDoWatchLater.callGetDoVideoWatchLaterApi(map)
        apiViewModelDoWatchLater.getDoVideoWatchLaterApiResponse().observe(viewLifecycleOwner, Observer { basicPojo ->
            if (basicPojo?.responseCode == 200) {
                if (isWatchLater) {
                    img_watch_later.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                    isWatchLater = false
                } else {
                    img_watch_later.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                    isWatchLater = true
                }
            }
        })
    }

    /**
     * Acts only while playWhenReady is true. Buffering shows the GIF and stops the poll, READY
     * hides the banner and restarts the poll, and ENDED reports state 8 and advances through
     * nextVideoPlay. With playWhenReady false, only the keep-screen-on flag is cleared.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super<Player.EventListener>.onPlayerStateChanged(playWhenReady, playbackState)
        if (playWhenReady) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    playerView.keepScreenOn = false
                    iv_video_buffer_gif_search.visibility = View.GONE
                    playerHandler.removeCallbacks(playerRunnable)
                }
                Player.STATE_BUFFERING -> {
                    playerView.keepScreenOn = true
                    iv_video_buffer_gif_search.visibility = View.VISIBLE
                    playerHandler.removeCallbacks(playerRunnable)
                }
                Player.STATE_READY -> { // The player is able to immediately play from its current position.
                    header_imageview_search.visibility = View.GONE
                    playerView.keepScreenOn = true
                    iv_video_buffer_gif_search.visibility = View.GONE
                    // Removing before posting keeps a single self-reposting chain, even when READY
                    // fires again after a seek or rebuffer.
                    playerHandler.removeCallbacks(playerRunnable)
                    playerHandler.postDelayed(playerRunnable, 1000)
                }
                Player.STATE_ENDED -> { // The player has finished playing the media.
                    playerView.keepScreenOn = false
                    iv_video_buffer_gif_search.visibility = View.GONE
                    isCurrentVideoFinished = true
                    // Reported before nextVideoPlay stops the player, so the final position
                    // reaches the server.
                    performVideoAnalyticsPackage(8)
                    playerHandler.removeCallbacks(animatorRunnable)
                    playerHandler.removeCallbacks(playerRunnable)
                    nextVideoPlay()

                    Log.d("PlayerVideoEnded", "VideoPlayerStateEnd")
                }
            }
        } else {
            // playback is paused
            playerView.keepScreenOn = false
        }
    }

    /**
     * Posts state, mVideoId and mVideoPlayedDuration. The empty observer is tied to the fragment's
     * own lifecycle rather than its view, and the result is not read.
     */
    private fun videoAnalytics(mState: Int) {
        videoAnalyticsViewModel = ApiViewModel()
        val map = HashMap<String, Any>()
        Log.e("mSendState-", "${mState}")
        map["state"] = mState
        map["videoId"] = "$mVideoId"
        map["duration"] = "$mVideoPlayedDuration"

        videoAnalyticsViewModel.callVideoAnalyticsApi(map)
        videoAnalyticsViewModel.getVideoAnalyticsApiResponse().observe(this, Observer<BasicPojo> { })
    }

    /**
     * For example, 65 432 ms stores "65.432" in mVideoPlayedDuration and 65 in
     * mLastPlayedDuration. roundToInt rounds to the nearest whole second, so 10 500 ms gives 11.
     */
    fun convertDuration(duration: Long) {
        val totalSeconds = duration / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        val sendDuration = duration.toDouble() / 1000
        mVideoPlayedDuration = sendDuration.toString()
        mLastPlayedDuration = sendDuration.roundToInt()

        Log.e(TAG, "resumedWatched-- ${mLastPlayedDuration}")
    }

    /**
     * Truncates milliseconds to whole seconds, so 9 999 ms gives 9. This is why a breakpoint time
     * matches for one full second of playback.
     */
    fun checkDuration(duration: Long): Long {
        return duration / 1000
    }

    private fun buildDataSourceFactory(): DataSource.Factory {
        return buildDataSourceFactory2()
    }

    fun buildDataSourceFactory2(): DataSource.Factory {
        // DefaultDataSourceFactory sends HTTP(S) URIs through the userAgent-based HTTP factory and
        // handles file, asset and content URIs itself.
        return DefaultDataSourceFactory(mContext, buildHttpDataSourceFactory())
    }

    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent)
    }

    /**
     * Synchronized lazy creation of one SimpleCache in the "vdownloads" folder, which is never
     * evicted because of NoOpCacheEvictor. A SimpleCache locks its folder, so keeping the single
     * instance avoids opening the same folder twice.
     */
    @Synchronized
    private fun getDownloadCache(): Cache {
        downloadCache?.let { return it }
        val downloadContentDirectory = File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY)
        downloadCache = SimpleCache(downloadContentDirectory, NoOpCacheEvictor())
        return downloadCache!!
    }

    /**
     * Prefers the app's external files directory and falls back to internal storage. It returns
     * null when the fragment is not attached to an activity.
     */
    private fun getDownloadDirectory(): File? {
        if (downloadDirectory == null) {
            downloadDirectory = activity?.getExternalFilesDir(null)
            if (downloadDirectory == null) {
                downloadDirectory = activity?.filesDir
            }
        }
        return downloadDirectory
    }

    /**
     * Reads from the cache through FileDataSourceFactory and falls back to upstreamFactory. The
     * cache write sink is null, so nothing read upstream is stored.
     */
    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DefaultDataSourceFactory, cache: Cache
    ): CacheDataSourceFactory {
        // flags = 2: ignore the cache on error
        return CacheDataSourceFactory(
            cache, upstreamFactory, FileDataSourceFactory(), null, 2, null
        )
    }

    private fun updateAutoplayState(isOn: Boolean) {
        // Broadcasts the autoplay flag on "autoplay-event-videofrag" for any listener registered
        // to that action.
        val intent = Intent("autoplay-event-videofrag")
        intent.putExtra("autoplay_videofrag", isOn)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Saves the status first, so that updateSubTitleReceiver's fallback sees the new value. It
     * then broadcasts the status, and this fragment's own receiver applies it again.
     */
    private fun updateSubTitleState(isOn: Boolean) {
        ShortsTvPreferences(mContext).setSubTitleStatus(isOn)
        val intent = Intent("subtitle-update-event")
        intent.putExtra("subtitle_status", isOn)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    fun updateSearchPlaylist(position: Int) {
        val intent = Intent("event-refresh-search-videolist")
        intent.putExtra("refresh_video_playlist", position)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    /**
     * Disables every renderer whose type is text. Each loop pass builds on the selector's current
     * parameters, so earlier disables are kept. Before any tracks are mapped, the renderer count
     * is 0 and only the icon changes.
     */
    private fun disableSubtitles() {

        // Get current track groups
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo

        // Default renderer count
        val rendererCount = mappedTrackInfo?.rendererCount ?: 0

        // Extract all subtitle rendererIndices
        val rendererIndices = (0 until rendererCount).filter {
            player!!.getRendererType(it) == C.TRACK_TYPE_TEXT
        }

        // For every subtitle track found
        for (rndIndex in rendererIndices) {
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setRendererDisabled(rndIndex, true)
                    .clearSelectionOverrides(rndIndex)
                    .build()
            )
        }

        exo_subtitle_icon.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))

        Log.e(TAG, "disable subtitle")


    }

    /**
     * Re-enables every text renderer and clears overrides so the selector can choose a subtitle
     * track again. As in disableSubtitles, nothing changes before tracks are mapped.
     */
    private fun enableSubtitles() {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        // Default renderer count
        val rendererCount = mappedTrackInfo?.rendererCount ?: 0
        // Extract all subtitle rendererIndices
        val rendererIndices = (0 until rendererCount).filter {
            player!!.getRendererType(it) == C.TRACK_TYPE_TEXT
        }
        // For every subtitle track found force enable
        for (rndIndex in rendererIndices) {
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setRendererDisabled(rndIndex, false)
                    .clearSelectionOverrides(rndIndex)
                    .build()
            )
        }
        exo_subtitle_icon.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
        Log.e(TAG, "enable subtitle")

    }

    /**
     * A subtitle-language preference of "nl" picks subtitleUrl, and any other value picks the
     * English URL. An empty result makes the player builders skip the subtitle track.
     */
    fun findSubtitleUrl(): String {
        val resultSubtitle: String = if (ShortsTvPreferences(mContext).getSubtitleLanguage().equals("nl")) {
            subtitleUrl!!
        } else {
            subtitleUrlEng!!
        }
        Log.e("resultSubtitle", resultSubtitle)
        return resultSubtitle
    }

    /**
     * When the video has a parentalRating but its label comes out blank, pending retries are
     * cancelled and nothing is shown. Otherwise, including when there is no rating, the descriptor
     * is shown and animated. The first child moves from 0 to minus the view width after the delay,
     * and the second from minus the width back to 0. A 1080-px player view gives 0 to -1080 and
     * -1080 to 0.
     */
    private fun showParentalDescriptor(delay: Long) {

        var isParentalDataAvailable = true
        if (videoByIdResponseData.parentalRating != null) {
            val parentalDescriptorText = setDetailsParentalDescriptor(videoByIdResponseData)
            if (parentalDescriptorText.isBlank()) {
                this.playerHandler.removeCallbacks(this@SearchVideoPlayerFragment.animatorRunnable)
                isParentalDataAvailable = false
            }
        }
        if (layout_descriptor != null && isParentalDataAvailable) {
            layout_descriptor.visibility = View.VISIBLE
            val animationParentER: Float =
                this@SearchVideoPlayerFragment.playerView.width.toFloat()

            val objectAnimator =
                this@SearchVideoPlayerFragment.animatorSet.childAnimations?.get(
                    0
                ) as ObjectAnimator
            objectAnimator.setStartDelay(delay)
            // Hides the descriptor when the first child animator ends. Each call adds one more
            // listener to that animator.
            objectAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    if (layout_descriptor != null) {
                        layout_descriptor.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })

            objectAnimator.setFloatValues(
                0.0f,
                -animationParentER
            )
            val objectAnimator2 =
                this@SearchVideoPlayerFragment.animatorSet.childAnimations?.get(
                    1
                ) as ObjectAnimator
            objectAnimator2.setFloatValues(
                -animationParentER,
                0.0f
            )
            this@SearchVideoPlayerFragment.animatorSet.start()

        }
    }

    /**
     * Fills the descriptor views for the rating that matches the logged-in country. The background
     * and line drawables come from getRatingIconColor, and the descriptor text is hidden when
     * blank. Returns the rating label, or an empty string when video is null.
     */
    private fun setDetailsParentalDescriptor(video: GetVideoByIdResponsePojo?): String {
        var parentalDescriptorText: String? = null
        video?.let { dataResponse: GetVideoByIdResponsePojo ->
            val ratings = dataResponse.getRatings()
            val rating =
                ParentalRatingUtils.getRatingData(
                    ratings,
                    shortsTvPreferences.getCountryLogged()
                )

            val iconColorBg: Pair<Int, Int> =
                ParentalRatingUtils.getRatingIconColor(rating)

            val toShow =
                ParentalRatingUtils.getDescription(
                    dataResponse.parentalRating?.descriptorArray ?: emptyList()
                )

            binding.parentalDescriptor.apply {
                parentalRating.setBackgroundResource(iconColorBg.first)
                lineDescriptor.background =
                    ContextCompat.getDrawable(requireContext(), iconColorBg.second)
                txtDescriptor.apply {
                    isVisible = toShow.isBlank().not()
                    text = toShow
                }
            }

            parentalDescriptorText = ParentalRatingUtils.ratingToLabel(rating, requireContext())
        }
        return parentalDescriptorText ?: ""
    }
}
