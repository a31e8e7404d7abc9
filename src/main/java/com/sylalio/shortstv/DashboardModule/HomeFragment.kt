/*
 * Runs the home screen: a header strip of categories and vertical playlists built from the home
 * API response, plus a featured video in an ExoPlayer view. ApiViewModel results flow into
 * setDashboardData or setRefreshDashboardData for the lists, and into setVideoData for the video.
 * setVideoData fills the fields that initializePlayer, resumePlayer and buildMediaSource later
 * read: id, stream URL, subtitle URLs, break points and watched seconds. A one-second handler loop
 * and onPlayerStateChanged send analytics at break points and show a parental-rating descriptor
 * once per playback. Local broadcasts and lifecycle callbacks stop playback, refetch data,
 * relocalise text or toggle subtitles, and rotation swaps the portrait and fullscreen layouts.
 */
package com.sylalio.shortstv.DashboardModule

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
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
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
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.Adapter.HomeHeaderAdapter
import com.sylalio.shortstv.Adapter.HomePlaylistAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.HomeModule.PlaylistDetailFragment
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.MyChannelsModule.SearchFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.common.BottomBarListener
import com.sylalio.shortstv.databinding.FragmentHomeBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.HomePojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ParentalRatingUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.io.File
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Implements ItemPositionInterface and ItemClickInterface for taps coming from the header and
 * playlist adapters. PlaybackPreparer routes the player view's retry to preparePlayback, and
 * Player.EventListener delivers onPlayerStateChanged.
 */
class HomeFragment : HomeFragmentOnBackPressed(), ItemPositionInterface, ItemClickInterface, PlaybackPreparer,
    Player.EventListener, View.OnClickListener {

    private lateinit var shortsTvPreferences: ShortsTvPreferences
    /**
     * Null until initializePlayer builds it, and null again after releasePlayer or resetPlayer.
     * pausePlayer leaves it non-null, which is what sends onResume down the resumePlayer path
     * instead of refetching the video.
     */
    internal var homePlayer: SimpleExoPlayer? = null
    private lateinit var animatorSet: AnimatorSet
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var apiViewModel1: ApiViewModel
    private var authorizationToken: String? = null
    var homeHeaderAdapter: HomeHeaderAdapter? = null
    var homePlaylistAdapter: HomePlaylistAdapter? = null
    private lateinit var trackSelector: DefaultTrackSelector
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var binding: FragmentHomeBinding
    private lateinit var thiscontext: Context
    private lateinit var gson: Gson
    /**
     * Last header tab opened. It is passed to every new HomeHeaderAdapter and, when above 2, used
     * to scroll the rebuilt header strip back to that tab.
     */
    private var selectedHeaderPosition = 0
    private var currentWindow: Int? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private var downloadCache: Cache? = null
    private var downloadDirectory: File? = null
    private var fullscreen = false
    private var homeMediaSource: MediaSource? = null
    private var homePlayerView: PlayerView? = null
    private lateinit var homePojo: HomePojo
    /**
     * Set once the parental descriptor has been handled for the current playback.
     * initializePlayer, the ENDED state and onDestroy clear it, so the next playback can show the
     * descriptor again.
     */
    private var isAlreadyShowed = false
    private var isAutoRotate = false
    private var isCurrentVideoFinished = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Sent as the request's type. It starts as RAND in onViewCreated and is replaced by each video
     * response's type, so later current and next requests carry the server's value.
     */
    private var mType: String? = null
    private var mVideoDuration = 0
    private var mVideoId: String? = null
    private var playbackPosition: Long? = null
    private lateinit var playerRunnable: Runnable
    private lateinit var playlistLinearLayoutManager: LinearLayoutManager
    private var url: String? = null
    protected var userAgent: String? = null
    private lateinit var videoResponse: GetVideoByIdResponsePojo
    private var isOnCreated = true
    /**
     * Current position in seconds as decimal text, for example 12.345. convertDuration writes it
     * and videoAnalytics sends it as the duration.
     */
    private var mVideoPlayedDuration = "0.0"
    /**
     * Subtitle URLs from the current response's nl and en text tracks; findSubtitleUrl picks one
     * of them. An empty value means the player is prepared without a caption source.
     */
    private var mSubtitleUrl = ""
    private var subtitleUrlEng = ""
    /**
     * Seconds already watched according to the video response. initializePlayer starts from here
     * when playback begins from the play icon or the next-video flow.
     */
    private var mVideoDurationWatched: Int? = 0
    private var playWhenReady = true
    private val DOWNLOAD_ACTION_FILE = "actions"
    private val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    private val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
    private val MAX_SIMULTANEOUS_DOWNLOADS = 2
    val TAG = "HomeFragment"
    var sendState = 10
    /**
     * Break point states and times in whole seconds. The defaults are replaced by the first two
     * videoBreakPoint entries in setVideoData, and playerRunnable compares the times with the
     * playback position.
     */
    private var breakPointStartState = 40
    private var breakPointStartTime = 10
    private var breakPointEndState = 41
    private var breakPointEndTime = 10
    private var playerHandler = Handler()
    /**
     * Rounded seconds from the last analytics snapshot. onResume passes this value to
     * resumePlayer, so the rebuilt player seeks back to where the stopped one was.
     */
    private var mLastPlayedDuration: Int? = 0

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * Loaded from preferences at the end of onViewCreated, changed by the subtitle icon and
     * updateSubTitleReceiver, and applied in onResume and in the READY state.
     */
    var isSubtitleOn: Boolean = true


    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Each getter below searches the player view on every call. The result therefore follows
     * whichever controller layout is currently inflated, and is null when that layout lacks the
     * id.
     */
    private fun getPlayerView(): PlayerView = binding.homeVideoPlayer

    private fun getLayoutDescriptor(): FrameLayout? = getPlayerView().findViewById(R.id.layout_descriptor)

    private fun getTxtDescriptor(): TextView? = getLayoutDescriptor()?.findViewById(R.id.txt_descriptor)

    private fun getImgBack(): ImageView? = getPlayerView().findViewById(R.id.img_back)

    private fun getImgFav(): ImageView? = getPlayerView().findViewById(R.id.img_favorite)

    private fun getImgLike(): ImageView? = getPlayerView().findViewById(R.id.img_like)

    private fun getImgWatchLater(): ImageView? = getPlayerView().findViewById(R.id.img_watch_later)

    private fun getImgExoNext(): ImageView? = getPlayerView().findViewById(R.id.exo_next2)

    private fun getImgBrandingLogo(): ImageView? = getPlayerView().findViewById(R.id.img_branding_logo)

    private fun getImgExoSubtitle(): ImageView? = getPlayerView().findViewById(R.id.exo_subtitle_icon)

    private fun getImgExoFullScreen(): ImageView? = getPlayerView().findViewById(R.id.exo_fullscreen_icon)

    private fun getImgExoPause(): ImageView? = getPlayerView().findViewById(R.id.exo_pause)

    private fun getImgExoPlay(): ImageView? = getPlayerView().findViewById(R.id.exo_play)

    // Property forms of the getters above (the other members read them as properties); each JvmName
    // keeps the property's getter from clashing with the function of the same JVM name.
    @get:JvmName("layoutDescriptorProperty") private val layoutDescriptor: FrameLayout? get() = getLayoutDescriptor()
    @get:JvmName("txtDescriptorProperty") private val txtDescriptor: TextView? get() = getTxtDescriptor()
    @get:JvmName("imgFavProperty") private val imgFav: ImageView? get() = getImgFav()
    @get:JvmName("imgLikeProperty") private val imgLike: ImageView? get() = getImgLike()
    @get:JvmName("imgWatchLaterProperty") private val imgWatchLater: ImageView? get() = getImgWatchLater()
    @get:JvmName("imgExoNextProperty") private val imgExoNext: ImageView? get() = getImgExoNext()
    @get:JvmName("imgBrandingLogoProperty") private val imgBrandingLogo: ImageView? get() = getImgBrandingLogo()
    @get:JvmName("imgExoSubtitleProperty") private val imgExoSubtitle: ImageView? get() = getImgExoSubtitle()
    @get:JvmName("imgExoFullScreenProperty") private val imgExoFullScreen: ImageView? get() = getImgExoFullScreen()
    @get:JvmName("imgExoPauseProperty") private val imgExoPause: ImageView? get() = getImgExoPause()
    @get:JvmName("imgExoPlayProperty") private val imgExoPlay: ImageView? get() = getImgExoPlay()

    /**
     * Throws RuntimeException at attach time unless the host context implements
     * OnFragmentInteractionListener, so only such activities can host this fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Requires a non-null container, because its context is taken with !!. The saved app language
     * is applied before inflating, so the layout's strings resolve in that language.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        thiscontext = container!!.context
        val appLangugage = ShortsTvPreferences(thiscontext).appLanguage.toString()
        CommonUtils.changeAppLanguage(appLangugage, thiscontext)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }


    /**
     * Order matters here. userAgent must be set before buildDataSourceFactory, because
     * DefaultHttpDataSourceFactory receives the value at construction. When preferences hold an
     * earlier home response it is drawn at once, and onResume then fetches a fresh one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userAgent = Util.getUserAgent(thiscontext, "exo_shortstv")
        dataSourceFactory = buildDataSourceFactory()
        gson = Gson()
        shortsTvPreferences = ShortsTvPreferences(thiscontext)
        authorizationToken = shortsTvPreferences.authorizationToken.toString()
        Glide.with(thiscontext).load(R.drawable.loader_blue).into(binding.refreshLine)
        Glide.with(thiscontext).load(R.drawable.gif_video_buffer).into(binding.videoBufferGifLayoutHome)
        // Initial type for the first video request; setVideoData overwrites it.
        mType = "RAND"
        binding.playerControlViewHome.visibility = View.GONE
        binding.refreshLine.visibility = View.VISIBLE
        binding.videoBufferGifLayoutHome.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
        // The set targets the descriptor frame. showParentalDescriptor later rewrites the values
        // of its first two children using the player width.
        animatorSet = AnimatorInflater.loadAnimator(context, R.animator.right_to_left) as AnimatorSet
        animatorSet.setTarget(getLayoutDescriptor())
        binding.searchIcon.setOnClickListener(this)
        binding.iconPlayHome.setOnClickListener(this)
        getImgExoNext()?.setOnClickListener(this)
        binding.iconForwardVideoHome.setOnClickListener(this)
        getImgFav()?.setOnClickListener(this)
        getImgLike()?.setOnClickListener(this)
        getImgWatchLater()?.setOnClickListener(this)
        homePlayerView = binding.homeVideoPlayer
        performSubtitleAction()
        // Cached data fills the lists immediately but leaves the refresh line visible.
        // setRefreshDashboardData hides that line when the network copy arrives.
        if (shortsTvPreferences.homeData != null) {
            setDashboardData(shortsTvPreferences.homeData!!)
        }

        //Keeping track of scroll change
        binding.appBarLayout.addOnOffsetChangedListener(HomeFragmentOffsetListener(binding, this))

        //Handling the fullscreen button click
        getPlayerView().findViewById<FrameLayout>(R.id.exo_fullscreen_button)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!fullscreen) {
                    hideSystemUi()
                } else {
                    showSystemUi()
                }
            }
        })
        setOtherTVLogo()

        // Kept in a field because enableSubtitles and disableSubtitles change its parameters after
        // the player has been built with it.
        trackSelector = DefaultTrackSelector()
        // The overlay controls used only in fullscreen start hidden, to match the portrait layout.
        setVideoPlayerContentHide()

        //Checks the playback position every second for the analytics break points
        playerHandler = Handler()
        // Each tick reduces the position to whole seconds, so with a break point time of 10, any
        // position from 10000 to 10999 ms matches. The runnable reposts itself and keeps running
        // until removeCallbacks runs in onPause, onDestroy, or the IDLE, BUFFERING or ENDED branch
        // of onPlayerStateChanged.
        playerRunnable = Runnable {
            homePlayer?.let {
                if (checkDuration(homePlayer!!.currentPosition).toInt() == breakPointStartTime) {
                    performVideoAnalyticsPackage(breakPointStartState)
                }
                if (checkDuration(homePlayer!!.currentPosition).toInt() == breakPointEndTime) {
                    performVideoAnalyticsPackage(breakPointEndState)
                }
                // showParentalDescriptor returns early once isAlreadyShowed is true. Only the
                // first playing tick after a reset can therefore start the slide animation.
                if (homePlayer?.isPlaying == true) {
                    showParentalDescriptor(2000)
                    isAlreadyShowed = true
                }
            }
            playerHandler.postDelayed(playerRunnable, 1000)
        }
        playerHandler.postDelayed(playerRunnable, 1000)
        // Throws if the stored subtitle status is null.
        isSubtitleOn = ShortsTvPreferences(thiscontext).subTitleStatus!!
    }


    //Fires when there is a change in Language Settings
    private val appLangugageChangeReceiver = object : BroadcastReceiver() {
        // Rebinds the existing rows so their text is redrawn in the new language, without
        // refetching anything.
        override fun onReceive(context: Context, intent: Intent) {
            try {
                homeHeaderAdapter?.notifyDataSetChanged()
                homePlaylistAdapter?.notifyItemRangeChanged(0, playList.size)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //Reloads the dashboard data
    private val refresHomeData = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                // Follows the same path as onResume: fetch the home response, render it and cache
                // it.
                getDashboardData()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    //Pauses the player
    private val pausePlayer = object: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            try{
                pausePlayer()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    //Turns the subtitles on or off
    private val updateSubTitleReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // The broadcast extra wins, and the stored preference is used only when the extra is
            // absent. This receiver also hears the broadcasts sent by this fragment's own
            // updateSubTitleState.
            val subTitleStatus = shortsTvPreferences.subTitleStatus
            isSubtitleOn = intent.getBooleanExtra("subtitle_status", subTitleStatus!!)
            if (isSubtitleOn)
                enableSubtitles()
            else
                disableSubtitles()
        }
    }

    /**
     * These mirror the server's flags for the current video. setVideoData sets them, and the do*
     * methods flip them only after a 200 response.
     */
    var isFavourited = false
    var isLiked = false
    var isWatchLater = false

    /**
     * One list of raw JSON rows per header key found in the response, in sortedList order. Keys
     * missing from the response are skipped, so this list can be shorter than sortedList.
     */
    var playList: ArrayList<ArrayList<JsonObject>> = ArrayList()
    var isNextClicked = 0


    /**
     * Refetches the dashboard on every resume. Each receiver is unregistered before being
     * registered, so repeated resumes never leave a receiver registered twice. The one-second loop
     * is removed and reposted for the same reason.
     */
    override fun onResume() {
        super.onResume()
        getDashboardData()
        LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(refresHomeData)
        LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(pausePlayer)
        LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(updateSubTitleReceiver)
        LocalBroadcastManager.getInstance(thiscontext).registerReceiver(appLangugageChangeReceiver, IntentFilter("app-language-event"))
        LocalBroadcastManager.getInstance(thiscontext).registerReceiver(refresHomeData, IntentFilter("home-refresh-event"))
        LocalBroadcastManager.getInstance(thiscontext).registerReceiver(pausePlayer, IntentFilter("pause-player-event"))
        LocalBroadcastManager.getInstance(thiscontext).registerReceiver(updateSubTitleReceiver, IntentFilter("subtitle-update-event"))

        CommonUtils.changeAppLanguage(ShortsTvPreferences(thiscontext).appLanguage.toString(), thiscontext)

        playerHandler.removeCallbacks(playerRunnable)
        playerHandler.postDelayed(playerRunnable, 1000)
        // A non-null player here is one stopped by pausePlayer. resumePlayer replaces it with a
        // fresh, paused player at mLastPlayedDuration seconds. Without a player, the video with
        // the current id is requested again.
        if (homePlayer != null) {
            binding.videoBufferGifLayoutHome.visibility = View.VISIBLE
            resumePlayer(url.toString(), findSubtitleUrl(), mLastPlayedDuration!!)
            binding.headerImageviewHome.visibility = View.GONE
            binding.playerControlViewHome.visibility = View.GONE
        } else {
            getVideoData(mVideoId.toString())
        }

        // Reapplies the subtitle choice to whatever state the track selector holds right now.
        if (isSubtitleOn) {
            enableSubtitles()
        } else {
            disableSubtitles()
        }
    }

    /**
     * itemPosition and getClickPosition also call this method directly before navigating away.
     * Leaving for a playlist therefore reports and stops playback exactly as a real pause does.
     */
    override fun onPause() {
        super.onPause()
        performVideoAnalyticsPackage(10)
        pausePlayer()
        playerHandler.removeCallbacks(playerRunnable)
    }

    /**
     * performVideoAnalyticsPackage does nothing when no player exists, so before the first
     * playback this only runs the null-checked pausePlayer.
     */
    override fun onStop() {
        super.onStop()
        performVideoAnalyticsPackage(10)
        pausePlayer()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    /**
     * Every step shares one try block, so a failure is printed and all the cleanup steps after it
     * are skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            performVideoAnalyticsPackage(10)
            releasePlayer()
            LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(appLangugageChangeReceiver)
            LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(refresHomeData)
            LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(pausePlayer)
            LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(updateSubTitleReceiver)
            playerHandler.removeCallbacks(playerRunnable)
            isAlreadyShowed = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Persists the choice and then broadcasts it. updateSubTitleReceiver in this fragment, and any
     * other registered listener, applies the new value.
     */
    private fun updateSubTitleState(subStatus: Boolean) {
        ShortsTvPreferences(thiscontext).subTitleStatus = subStatus // Save new state
        val intent = Intent("subtitle-update-event")
        intent.putExtra("subtitle_status", subStatus)
        LocalBroadcastManager.getInstance(thiscontext).sendBroadcast(intent)
    }

    /**
     * Views are compared with fresh findViewById results from the player view. The play icon
     * builds a player only when none exists, because initializePlayer returns early otherwise.
     */
    override fun onClick(v: View) {
        if (v == imgFav) {
            doFav()
        } else if (v == imgLike) {
            doLike()
        } else if (v == imgWatchLater) {
            doWatchLater()
        } else if (v == binding.iconPlayHome) {
            binding.videoBufferGifLayoutHome.visibility = View.VISIBLE
            initializePlayer(url.toString(),findSubtitleUrl(),mVideoDurationWatched!!)
            binding.playerControlViewHome.visibility = View.GONE
        } else if (v == imgExoNext) {
            // Both next buttons load the recommended video that follows the current one.
            isNextClicked+=1
            getRecommendedEngineVideo(mVideoId.toString())
        }else if (v == binding.iconForwardVideoHome) {
            isNextClicked+=1
            getRecommendedEngineVideo(mVideoId.toString())
        }else if (v == binding.searchIcon) {
            // Stops playback before replacing the container, so the home video does not keep
            // playing behind the search screen.
            pausePlayer()
            val searchFragment=SearchFragment()
            val args=Bundle()
            args.putBoolean("home_refresh",true)
            args.putBoolean("channel_refresh",false)
            searchFragment.arguments=args
            requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(0,0,0,0).replace(R.id.frame,searchFragment,"home_search").addToBackStack(null).commit()
        }
    }

    /**
     * Acts only when a login type is stored. For the one login type named in the comparison
     * (trimmed, case-insensitive), the operator at the selected position decides. A
     * showOperatorLogo of 1 shows the three logo views and loads its logoUrl at width 400; any
     * other value leaves their visibility unchanged. Every other login type hides them.
     */
    private fun setOtherTVLogo() {
        if(ShortsTvAppPreferences(thiscontext).loginType !=null){
            if(ShortsTvAppPreferences(thiscontext).loginType!!.trim().toString().equals("DirectTV",ignoreCase = true)){
                val showOperatorLogo=ShortsTvAppPreferences(thiscontext).selectedOperatorData!!.data!![ShortsTvAppPreferences(thiscontext).selectedOperatorPosition!!].showOperatorLogo
                if (showOperatorLogo!=null && showOperatorLogo==1){
                    binding.imgOthertvLogo.visibility=View.VISIBLE
                    imgBrandingLogo?.visibility=View.VISIBLE
                    binding.imgDtvLogo.visibility=View.VISIBLE
                    val otherOperatorImageUrl="${CommonUtils.baseURLForImage()}width/400/q80/${ShortsTvAppPreferences(thiscontext).selectedOperatorData!!.data!![ShortsTvAppPreferences(thiscontext).selectedOperatorPosition!!].logoUrl}"
                    Glide.with(this).setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions()).load(otherOperatorImageUrl).priority(Priority.HIGH).into(binding.imgOthertvLogo)
                    imgBrandingLogo?.let {
                        Glide.with(this).setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions()).load(otherOperatorImageUrl).priority(Priority.HIGH).into(it)
                    }
                }
            }else{
                binding.imgOthertvLogo.visibility=View.GONE
                imgBrandingLogo?.visibility=View.GONE
                binding.imgDtvLogo.visibility=View.GONE
            }
        }
    }

    /**
     * Requests the opposite of the current state: status 1 when not favourited, 0 when favourited.
     * The icon and the flag change only on a 200 response. Each tap creates a new view model and a
     * new observer.
     */
    private fun doFav() {
        val model = ApiViewModel()
        val data = HashMap<String, Any>()
        if (isFavourited)
            data["status"] = "0"
        else
            data["status"] = "1"
        data["videoId"] = mVideoId.toString()
        model.callGetDoVideoFavoriteApi(data)
        model.getDoVideoFavoriteApiResponse().observe(this, Observer { basicPojo ->
            if (basicPojo?.responseCode == 200) {
                if (isFavourited) {
                    imgFav?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                    isFavourited = false
                } else {
                    imgFav?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                    isFavourited = true
                }
            }
        })
    }

    /**
     * Unlike doFav, this tints the icon to the requested state before the call returns. A 200
     * response then applies the same tint and flips isLiked.
     */
    private fun doLike() {
        val model = ApiViewModel()
        if (isLiked) {
            imgLike?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
        } else {
            imgLike?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
        }
        val data = HashMap<String, Any>()
        if (isLiked)
            data["status"] = "0"
        else
            data["status"] = "1"
        data["videoId"] = mVideoId.toString()
        model.callGetDoVideoLikeApi(data)
        model.getDoVideoLikeApiResponse().observe(this, Observer { basicPojo ->
            if (basicPojo?.responseCode == 200) {
                if (isLiked) {
                    imgLike?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                    isLiked = false
                } else {
                    imgLike?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                    isLiked = true
                }
            }
        })
    }

    /**
     * Same request-then-toggle pattern as doFav, but observed on the view lifecycle instead of the
     * fragment.
     */
    private fun doWatchLater() {
        val model = ApiViewModel()
        val data = HashMap<String, Any>()
        if (isWatchLater)
            data["status"] = "0"
        else
            data["status"] = "1"
        data["videoId"] = mVideoId.toString()
        model.callGetDoVideoWatchLaterApi(data)
        model.getDoVideoWatchLaterApiResponse().observe(viewLifecycleOwner, Observer { basicPojo ->
            if (basicPojo?.responseCode == 200) {
                if (isWatchLater) {
                    imgWatchLater?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                    isWatchLater = false
                } else {
                    imgWatchLater?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                    isWatchLater = true
                }
            }

        })
    }

    /**
     * Each call creates a new view model. Only responses that pass CommonUtils.performDataCheck
     * are rendered and cached, so the cache always holds the last accepted response.
     */
    private fun getDashboardData() {
        binding.refreshLine.visibility = View.VISIBLE
        apiViewModel= ApiViewModel()
        apiViewModel.callHomeApi()
        apiViewModel.homeApiResponse().observe(this){ basicPojo ->
            if(CommonUtils.performDataCheck(thiscontext,basicPojo))
            {
                setRefreshDashboardData(basicPojo)
                shortsTvPreferences.setHomeData(basicPojo)
            }
        }
    }

    /**
     * Decodes the response into HomePojo for the header keys, then builds both adapters and layout
     * managers from scratch. The playlists' previous scroll positions are therefore not kept.
     */
    private fun setDashboardData(basicPojo: BasicPojo){
        val shimmerLayout = binding.shimmerLayout
        if (shimmerLayout != null) {
            if(shimmerLayout.isVisible){
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
            }
        }
        val listType: Type = object : TypeToken<HomePojo?>() {}.type
        homePojo = Gson().fromJson(basicPojo.responseData, listType)
        playList.clear()
        // Each sortedList key names an array inside responseData. For example, keys A and B where
        // only A is present give a one-element playList.
        for (i in 0 until homePojo.sortedList!!.size) {
            if (basicPojo.responseData!!.has(homePojo.sortedList!!.get(i).key)){
                var playlistElement = basicPojo.responseData!![homePojo.sortedList!!.get(i).key]
                val listType1: Type = object : TypeToken<ArrayList<JsonObject?>?>() {}.type
                var list: ArrayList<JsonObject>
                list = gson.fromJson(playlistElement, listType1)
                playList.add(list)
            }
        }
        shortsTvPreferences.homeHeaderList = gson.toJson(homePojo.sortedList).toString()
        linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.homeHeaderRecyclerview.layoutManager = linearLayoutManager
        homeHeaderAdapter = HomeHeaderAdapter(homePojo.sortedList, this,thiscontext,selectedHeaderPosition)
        binding.homeHeaderRecyclerview.adapter = homeHeaderAdapter
        // Scrolls only for positions above 2; lower positions leave the strip at its start.
        if(selectedHeaderPosition > 2){
            binding.homeHeaderRecyclerview.scrollToPosition(selectedHeaderPosition)
        }
        playlistLinearLayoutManager = LinearLayoutManager(context)
        binding.homePlaylistRecyclerview.layoutManager = playlistLinearLayoutManager
        homePlaylistAdapter = HomePlaylistAdapter(requireContext(),homePojo.sortedList,playList,this, basicPojo.responseCloudIO)
        binding.homePlaylistRecyclerview.adapter = homePlaylistAdapter
    }

    /**
     * Network counterpart of setDashboardData. It builds the lists the same way, and also makes
     * the first featured-video request and hides the refresh line.
     */
    private fun setRefreshDashboardData(basicPojo: BasicPojo){
        val shimmerLayout = binding.shimmerLayout
        if (shimmerLayout != null) {
            if(shimmerLayout.isVisible){
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
            }
        }
        val listType: Type = object : TypeToken<HomePojo?>() {}.type
        homePojo = Gson().fromJson(basicPojo.responseData, listType)
        // Only the first accepted response after creation picks the HOMEVIDEO video. getVideoData
        // clears isOnCreated on success, so later refreshes keep the current video.
        if(isOnCreated){
            getVideoData(homePojo.hOMEVIDEO!!.videoId.toString())
        }
        playList.clear()
        for (i in 0 until homePojo.sortedList!!.size) {
            if (basicPojo.responseData!!.has(homePojo.sortedList!!.get(i).key)){
                var playlistElement = basicPojo.responseData!![homePojo.sortedList!!.get(i).key]
                val listType1: Type = object : TypeToken<ArrayList<JsonObject?>?>() {}.type
                var list: ArrayList<JsonObject>
                list = gson.fromJson(playlistElement, listType1)
                playList.add(list)
            }
        }
        shortsTvPreferences.homeHeaderList = gson.toJson(homePojo.sortedList).toString()
        linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.homeHeaderRecyclerview.layoutManager = linearLayoutManager
        homeHeaderAdapter = HomeHeaderAdapter(homePojo.sortedList, this,thiscontext,selectedHeaderPosition)
        binding.homeHeaderRecyclerview.adapter = homeHeaderAdapter
        if(selectedHeaderPosition > 2){
            binding.homeHeaderRecyclerview.scrollToPosition(selectedHeaderPosition)
        }
        playlistLinearLayoutManager = LinearLayoutManager(context)
        binding.homePlaylistRecyclerview.layoutManager = playlistLinearLayoutManager
        homePlaylistAdapter = HomePlaylistAdapter(requireContext(),homePojo.sortedList,playList,this,basicPojo.responseCloudIO)
        binding.homePlaylistRecyclerview.adapter = homePlaylistAdapter
        binding.refreshLine.visibility = View.GONE
    }

    /**
     * Asks for a video by id with action current and an empty playlist id. On success the overlay
     * controls are shown, the fields are filled, and the response is cached.
     */
    private fun getVideoData(videoId:String){
        binding.videoBufferGifLayoutHome.visibility = View.VISIBLE
        val map = HashMap<String, Any>()
        map["type"]= "$mType"
        map["action"]= "current"
        map["videoId"]= videoId
        map["playListId"]=""
        apiViewModel1 = ApiViewModel()
        apiViewModel1.callGetVideoByIdApi(map)
        apiViewModel1.getVideoByIdApiResponse().observe(this){ basicPojo ->
            if(CommonUtils.performDataCheck(thiscontext,basicPojo))
            {
                binding.playerControlViewHome.visibility = View.VISIBLE
                setVideoData(basicPojo)
                binding.videoBufferGifLayoutHome.visibility = View.GONE
                shortsTvPreferences.homeVideoData = basicPojo
                shortsTvPreferences.isHomeFirst = false
                isOnCreated = false
            }
        }
    }

    /**
     * Fills every per-video field the player uses, then sets the overlay title and tag: id, DASH
     * URL, subtitle URLs, type, watched seconds, break points and the three status flags. Several
     * fields are read with !!. A response lacking durationWatched, two videoBreakPoint entries,
     * durationInSec or any of the three flags therefore throws here.
     */
    private fun setVideoData(basicPojo: BasicPojo) {
        videoResponse = gson.fromJson(basicPojo.responseData as JsonElement, GetVideoByIdResponsePojo::class.java)

        "${basicPojo.responseCloudIO}width/600/q80/${videoResponse.banner}".apply {

            Glide.with(thiscontext)
                .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                .load(this)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH)
                .into(binding.headerImageviewHome)

        }

        mVideoId = videoResponse.videoId
        // Only the DASH URL is stored, but buildMediaSource still chooses the source type from the
        // URL's extension.
        url = videoResponse.brightcoveDashUrl?.url
        // If videoTextTracks is null, both subtitle URLs are emptied.
        try {
            subtitleUrlEng = videoResponse.videoTextTracks?.en?.toString() ?: ""
            mSubtitleUrl = videoResponse.videoTextTracks?.nl?.toString() ?: ""
        }catch (e:Exception){}

        mType = videoResponse.type
        isCurrentVideoFinished = false

        videoResponse.durationWatched!!.let {
            mVideoDurationWatched = it.toInt()
        }


            // Index 0 is the start break point and index 1 the end one. playerRunnable compares
            // their times with the position in whole seconds.
            breakPointStartState = videoResponse.videoBreakPoint!![0]!!.state!!
            breakPointStartTime = videoResponse.videoBreakPoint!![0]!!.time!!

            breakPointEndState = videoResponse.videoBreakPoint!![1]!!.state!!
            breakPointEndTime = videoResponse.videoBreakPoint!![1]!!.time!!

            mVideoDuration = videoResponse.durationInSec!!


            binding.iconPlayHome.isClickable = true
            binding.iconForwardVideoHome.isClickable = true

            // A flag of 1 sets the state and tints the icon red; any other value clears the state
            // and tints it white.
            videoResponse.isFavourite!!.let {
                if( it == 1 ) {
                    isFavourited = true
                    getImgFav()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                } else {
                    isFavourited = false
                    getImgFav()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                }
            }

            videoResponse.isLiked!!.let {
                if( it == 1 ) {
                    isLiked = true
                    getImgLike()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                } else {
                    isLiked = false
                    getImgLike()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                }
            }

            videoResponse.watchLater!!.let {
                if( it == 1 ) {
                    isWatchLater = true
                    getImgWatchLater()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                } else {
                    isWatchLater = false
                    getImgWatchLater()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                }
            }


            // A case-sensitive match on en. Every other language uses the nl title and tag.
            val isEnglish = ShortsTvPreferences(thiscontext).appLanguage.equals("en",false)



            // A missing en or nl title or tag detail is swallowed, leaving the overlay text from the
            // previous video.
            try {
                if (isEnglish){

                    if (getPlayerView().findViewById<TextView>(R.id.tv_onvideo_title) !=null){
                        getPlayerView().findViewById<TextView>(R.id.tv_onvideo_title).text = CommonUtils.toTitleCase(videoResponse.videoTitleTagDetail!!.en!!.title.toString())
                    }

                    if (getPlayerView().findViewById<TextView>(R.id.tv_onvideo_descrition) !=null){
                        getPlayerView().findViewById<TextView>(R.id.tv_onvideo_descrition).text = CommonUtils.toTitleCase( videoResponse.videoTitleTagDetail!!.en!!.tag.toString())
                    }


                }else {

                    if (getPlayerView().findViewById<TextView>(R.id.tv_onvideo_title) !=null){
                        getPlayerView().findViewById<TextView>(R.id.tv_onvideo_title).text = CommonUtils.toTitleCase(videoResponse.videoTitleTagDetail!!.nl!!.title.toString())
                    }

                    if (getPlayerView().findViewById<TextView>(R.id.tv_onvideo_descrition) !=null){
                        getPlayerView().findViewById<TextView>(R.id.tv_onvideo_descrition).text = CommonUtils.toTitleCase( videoResponse.videoTitleTagDetail!!.nl!!.tag.toString())
                    }

                }
            }catch (e: Exception){

            }

    }

    /**
     * Reports state 10 for the outgoing video, stops it, and asks for the video after videoId with
     * action next. On success the old player is released, and a new one starts at the new video's
     * watched seconds.
     */
    private fun getRecommendedEngineVideo(videoId:String) {
        binding.playerControlViewHome.visibility= View.VISIBLE
        homePlayer?.let { performVideoAnalyticsPackage(10) }
        pausePlayer()
        binding.videoBufferGifLayoutHome.visibility= View.VISIBLE

        val dataMap=HashMap<String,Any>()
        dataMap["type"]=mType.toString()
        dataMap["action"]="next"
        dataMap["videoId"]= videoId
        dataMap["playListId"]=""
        apiViewModel1 = ApiViewModel()
        apiViewModel1.callGetVideoByIdApi(dataMap)
        apiViewModel1.getVideoByIdApiResponse().observe(this, Observer { basicPojo ->
            if (CommonUtils.performDataCheck(thiscontext,basicPojo)){

                setVideoData(basicPojo)

                // resetPlayer must run first, because initializePlayer does nothing while
                // homePlayer is non-null.
                resetPlayer()
                initializePlayer(url.toString(), findSubtitleUrl(), mVideoDurationWatched!!)
                binding.videoBufferGifLayoutHome.visibility= View.VISIBLE
                binding.playerControlViewHome.visibility= View.GONE
            }
        })
    }




    /**
     * The icon click stores its new value through updateSubTitleState. That broadcast reaches
     * updateSubTitleReceiver, which applies the value again.
     */
    private fun performSubtitleAction() {
        getImgExoSubtitle()?.apply {
            setOnClickListener(View.OnClickListener {

                if (isSubtitleOn) {
                    getImgExoSubtitle()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                    enableSubtitles()
                    isSubtitleOn = false
                    updateSubTitleState(isSubtitleOn)
                }else {
                    getImgExoSubtitle()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                    disableSubtitles()
                    isSubtitleOn = true
                    updateSubTitleState(isSubtitleOn)
                }
            })
        }
    }

    // Fullscreen and system UI switching of the home screen,
    // and the sizing of the video player's control buttons for each orientation.

    override fun onBackButtonPressed() {
        // While fullscreen, back only leaves fullscreen; otherwise the activity handles it.
        if (fullscreen == false) {
            requireActivity().onBackPressed()
        } else if (fullscreen == true) {
            showSystemUi()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Rotation drives the layout only when system auto-rotate is on; otherwise only the fullscreen
     * button changes it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (checkAutoRotateSetting()) {
            isAutoRotate = true
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                autoHideSystemUi()
            } else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                autoShowSystemUi()
            }
        }
    }

    /**
     * Sensor-driven variant of hideSystemUi. It produces the same layout without forcing an
     * orientation, and reaches the bottom bar through BottomBarListener.
     */
    private fun autoHideSystemUi() {
        requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        (activity as? BottomBarListener)?.hideBottomBar()
        binding.rlHome.visibility = View.GONE
        binding.toolbar.visibility = View.GONE
        binding.rlBrandingLandscape.visibility = View.VISIBLE
        imgExoSubtitle?.visibility = View.VISIBLE
        imgExoFullScreen?.setImageDrawable(thiscontext.resources.getDrawable(R.drawable.exo_shrink_screen))
        setVideoPlayerContentVisible()
        // Both the player container and the app bar are set to match_parent, so the video fills
        // the screen.
        val params = binding.rlVideoPayerHome.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.rlVideoPayerHome.layoutParams = params
        val params_ = binding.appBarLayout.layoutParams
        params_.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.appBarLayout.layoutParams = params_

        playButtonSizeLanscape()
        fullscreen = true

    }

    /**
     * Undoes autoHideSystemUi: the player gets the fixed videoplayer_height, the app bar goes back
     * to wrap_content, the bottom bar and toolbar return, and the overlay controls are hidden.
     */
    private fun autoShowSystemUi() {
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        val params = binding.rlVideoPayerHome.layoutParams
        params.height = thiscontext.resources.getDimension(R.dimen.videoplayer_height).toInt()
        binding.rlVideoPayerHome.layoutParams = params

        val params_ = binding.appBarLayout.layoutParams
        params_.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.appBarLayout.layoutParams = params_
        playButtonSizePortrait()
        (activity as? BottomBarListener)?.showBottomBar()
        binding.rlHome.visibility = View.VISIBLE
        binding.toolbar.visibility = View.VISIBLE
        binding.rlBrandingLandscape.visibility = View.GONE
        imgExoSubtitle?.visibility = View.GONE
        imgExoFullScreen?.setImageDrawable(thiscontext.resources.getDrawable(R.drawable.ic_fullscreen_open))
        setVideoPlayerContentHide()
        fullscreen = false
    }

    /**
     * Manual fullscreen. It locks landscape so the screen turns even when the device is held
     * upright. After 1500 ms it unlocks only if auto-rotate is on; otherwise the lock holds until
     * showSystemUi requests portrait.
     */
    private fun hideSystemUi() {
        requireActivity().window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        (activity as? DashboardActivity)?.hideBottomBar()
        binding.rlHome.visibility = View.GONE
        binding.toolbar.visibility = View.GONE
        binding.rlBrandingLandscape.visibility = View.VISIBLE
        imgExoSubtitle?.visibility = View.VISIBLE
        imgExoFullScreen?.setImageDrawable(thiscontext.resources.getDrawable(R.drawable.exo_shrink_screen))
        setVideoPlayerContentVisible()
        val params = binding.rlVideoPayerHome.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.rlVideoPayerHome.layoutParams = params
        val params_ = binding.appBarLayout.layoutParams
        params_.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.appBarLayout.layoutParams = params_

        playButtonSizeLanscape()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Release the forced orientation again once the rotation has happened
        Handler().postDelayed({
            if (checkAutoRotateSetting()) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }, 1500)

        fullscreen = true

    }

    /**
     * Manual exit from fullscreen. It mirrors hideSystemUi, applying the portrait layout and a
     * portrait lock.
     */
    private fun showSystemUi() {
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        val params = binding.rlVideoPayerHome.layoutParams
        params.height = resources.getDimension(R.dimen.videoplayer_height).toInt()
        binding.rlVideoPayerHome.layoutParams = params

        val params_ = binding.appBarLayout.layoutParams
        params_.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.appBarLayout.layoutParams = params_
        playButtonSizePortrait()
        (activity as? DashboardActivity)?.showBottomBar()
        binding.rlHome.visibility = View.VISIBLE
        binding.toolbar.visibility = View.VISIBLE
        binding.rlBrandingLandscape.visibility = View.GONE
        imgExoSubtitle?.visibility = View.GONE
        imgExoFullScreen?.setImageDrawable(thiscontext.resources.getDrawable(R.drawable.ic_fullscreen_open))
        setVideoPlayerContentHide()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Release the forced orientation again once the rotation has happened
        Handler().postDelayed({
            if (checkAutoRotateSetting()) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }, 1500)

        fullscreen = false
    }

    /**
     * Play and pause get the same value for width and height, so they stay square. The controller
     * buttons and the overlay play and forward icons are all resized, and the margin helpers then
     * reset their alignment.
     */
    private fun playButtonSizeLanscape() {
        val margin = resources.getDimension(R.dimen.nextplay_margin_landscape).toInt()

        val paramsPlay = this.imgExoPlay?.layoutParams
        paramsPlay?.height = resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        paramsPlay?.width = resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        imgExoPlay?.layoutParams = paramsPlay
        val paramspause = this.imgExoPause?.layoutParams
        paramspause?.height = resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        paramspause?.width = resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        imgExoPause?.layoutParams = paramspause
        val paramsnext = this.imgExoNext?.layoutParams
        paramsnext?.height = resources.getDimension(R.dimen.nextplay_height_landscape).toInt()
        paramsnext?.width = resources.getDimension(R.dimen.nextplay_width_landscape).toInt()
        imgExoNext?.layoutParams = paramsnext
        setMarginNext_(margin)

        val paramsplay1 = binding.iconPlayHome.layoutParams
        paramsplay1.height = resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        paramsplay1.width = resources.getDimension(R.dimen.iconplay_height_landscape).toInt()
        binding.iconPlayHome.layoutParams = paramsplay1
        val paramsnext1 = binding.iconForwardVideoHome.layoutParams
        paramsnext1.height = resources.getDimension(R.dimen.nextplay_height_landscape).toInt()
        paramsnext1.width = resources.getDimension(R.dimen.nextplay_width_landscape).toInt()
        binding.iconForwardVideoHome.layoutParams = paramsnext1
        setMargin_(margin)
    }

    private fun playButtonSizePortrait() {
        val margin = resources.getDimension(R.dimen.nextplay_margin_portrait).toInt()

        val paramsPlay = this.imgExoPlay?.layoutParams
        paramsPlay?.height = resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        paramsPlay?.width = resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        imgExoPlay?.layoutParams = paramsPlay
        val paramspause = this.imgExoPause?.layoutParams
        paramspause?.height = resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        paramspause?.width = resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        imgExoPause?.layoutParams = paramspause
        val paramsnext = this.imgExoNext?.layoutParams
        paramsnext?.height = resources.getDimension(R.dimen.nextplay_height_portrait).toInt()
        paramsnext?.width = resources.getDimension(R.dimen.nextplay_width_portrait).toInt()
        imgExoNext?.layoutParams = paramsnext
        setMarginNext_(margin)

        val paramsplay1 = binding.iconPlayHome.layoutParams
        paramsplay1.height = resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        paramsplay1.width = resources.getDimension(R.dimen.iconplay_height_portrait).toInt()
        binding.iconPlayHome.layoutParams = paramsplay1
        val paramsnext1 = binding.iconForwardVideoHome.layoutParams
        paramsnext1.height = resources.getDimension(R.dimen.nextplay_height_portrait).toInt()
        paramsnext1.width = resources.getDimension(R.dimen.nextplay_width_portrait).toInt()
        binding.iconForwardVideoHome.layoutParams = paramsnext1
        setMargin_(margin)
    }

    /**
     * Replaces the forward icon's params with RelativeLayout params aligned to the parent end and
     * centred vertically. The argument becomes the right margin, so the icon's parent has to be a
     * RelativeLayout.
     */
    fun setMargin_(leftMargin_: Int) {
        val params =
            RelativeLayout.LayoutParams(binding.iconForwardVideoHome.layoutParams)
        params.setMargins(0, 0, leftMargin_, 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        binding.iconForwardVideoHome.layoutParams = params
    }

    /**
     * Same as setMargin_, applied to the controller's next button.
     */
    fun setMarginNext_(leftMargin_: Int) {

        val params =
            RelativeLayout.LayoutParams(imgExoNext?.layoutParams)
        params.setMargins(0, 0, leftMargin_, 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        imgExoNext?.layoutParams = params
    }

    /**
     * These controls appear only in fullscreen: the three action icons and the title block inside
     * the player view.
     */
    fun setVideoPlayerContentVisible() {

        imgFav?.visibility = View.VISIBLE
        imgLike?.visibility = View.VISIBLE
        imgWatchLater?.visibility = View.VISIBLE
        getPlayerView().findViewById<LinearLayout>(R.id.rl_player_on_video_details).visibility =
            View.VISIBLE
    }

    fun setVideoPlayerContentHide() {

        imgFav?.visibility = View.GONE
        imgLike?.visibility = View.GONE
        imgWatchLater?.visibility = View.GONE
        getPlayerView().findViewById<LinearLayout>(R.id.rl_player_on_video_details).visibility =
            View.GONE
    }

    /******HOME HEADER ITEM CLICK POSITION LISTINER*****/
    override fun itemPosition(position: Int) {

        // The favourite-channels key, compared case-sensitively with a string resource, opens
        // MyChannelsActivity with no transition. Any other key stores the position and calls
        // onPause directly, which reports, stops playback and halts the loop.
        // PlaylistDetailFragment then replaces this fragment on the back stack.
        when {
            homePojo.sortedList!![position].key.equals(
                thiscontext.resources.getString(R.string.txt_favchannel),
                false
            ) -> {
                val mOtherItemClickIntent = Intent(activity, MyChannelsActivity::class.java)
                startActivity(mOtherItemClickIntent)
                requireActivity().overridePendingTransition(0, 0)
            }
            else -> {
                selectedHeaderPosition = position
                onPause()

                val playlistDetailFragment = PlaylistDetailFragment()
                val bundle = Bundle()
                bundle.putInt("selectedPosition", position)
                bundle.putBoolean("home_refresh", true)
                bundle.putString("selectedOption", homePojo.sortedList!![position].key)
                playlistDetailFragment.arguments = bundle
                val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                fragmentTransaction.addToBackStack(null).setCustomAnimations(
                    0, 0,
                    0, 0
                )
                fragmentTransaction.replace(
                    R.id.frame,
                    playlistDetailFragment,
                    "home_item_title"
                ).commit()

                /*****SET HEADER LINE GONE*****/
                for (i in 0 until (homePojo.sortedList!!.size)) {
                    // findViewHolderForAdapterPosition returns null for rows not currently laid
                    // out. Only visible headers lose their underline, and the tapped header keeps
                    // its own.
                    if (binding.homeHeaderRecyclerview.findViewHolderForAdapterPosition(i) != null) {
                        val holder: RecyclerView.ViewHolder =
                            binding.homeHeaderRecyclerview.findViewHolderForAdapterPosition(i)!!
                        val view =
                            holder.itemView.findViewById<View>(R.id.header_underline)
                        if (i != position) {
                            view.visibility = View.GONE
                        }
                    }
                }

            }
        }
    }

    /**
     * Same behaviour as itemPosition, reached through the other click interface.
     */
    override fun getClickPosition(position: Int) {
        when {
            homePojo.sortedList!![position].key.equals(
                thiscontext.resources.getString(R.string.txt_favchannel),
                false
            ) -> {
                val mOtherItemClickIntent = Intent(activity, MyChannelsActivity::class.java)
                startActivity(mOtherItemClickIntent)
                requireActivity().overridePendingTransition(0, 0)
            }
            else -> {
                selectedHeaderPosition = position
                onPause()

                val playlistDetailFragment = PlaylistDetailFragment()
                val fragmentBundle = Bundle()
                fragmentBundle.putInt("selectedPosition", position)
                fragmentBundle.putString("selectedOption", homePojo.sortedList!![position].key)
                fragmentBundle.putBoolean("home_refresh", true)
                playlistDetailFragment.arguments = fragmentBundle
                val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                fragmentTransaction.addToBackStack(null).setCustomAnimations(
                    0, 0,
                    0, 0
                )
                fragmentTransaction.replace(
                    R.id.frame,
                    playlistDetailFragment,
                    "home_item_title"
                ).commit()

                /*****SET HEADER LINE GONE*****/
                for (i in 0 until (homePojo.sortedList!!.size)) {
                    if (binding.homeHeaderRecyclerview.findViewHolderForAdapterPosition(i) != null) {
                        val holder: RecyclerView.ViewHolder =
                            binding.homeHeaderRecyclerview.findViewHolderForAdapterPosition(i)!!
                        val view =
                            holder.itemView.findViewById<View>(R.id.header_underline)
                        if (i != position) {
                            view.visibility = View.GONE
                        }
                    }
                }

            }
        }

    }

    /**HOME MEDIA PLAYER IMPLEMENTATION**/

    override fun preparePlayback() {

        // Called by the player view's retry control. retry prepares the last media source again
        // after an error.
        homePlayer?.retry()

    }

    /**INITIALIZE HOME PLAYER**/
    private fun initializePlayer(uri: String, caption: String, duration: Int) {
        // Builds a player only when none exists, so callers that switch videos call resetPlayer
        // first. Autoplay is on here, unlike in resumePlayer.
        if (homePlayer == null) {
            isAlreadyShowed = false
            val uriCaption = Uri.parse(caption)
            val renderersFactory =
                DefaultRenderersFactory(thiscontext)
            homePlayer = ExoPlayerFactory.newSimpleInstance(
                thiscontext,
                renderersFactory,
                trackSelector,
                DefaultLoadControl()
            )

            homePlayer?.addListener(this)
            homePlayer?.playWhenReady = true
            homePlayerView?.player = homePlayer
            homePlayerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            homePlayerView!!.setKeepContentOnPlayerReset(true)
            homePlayerView!!.setKeepScreenOn(true)
            homePlayerView?.setPlaybackPreparer(this)

            val uri = Uri.parse(uri)
            val mediaSource = buildMediaSource(uri)
            val textFormat = Format.createTextSampleFormat(
                null, MimeTypes.TEXT_VTT,
                Format.NO_VALUE, "en", Format.NO_VALUE,
                Format.OFFSET_SAMPLE_RELATIVE, null
            )

            // The caption source is built even when the caption URL is empty, but it is used only
            // when that URL is non-empty.
            val captionSource = SingleSampleMediaSource.Factory(dataSourceFactory!!)
                .createMediaSource(uriCaption, textFormat, C.TIME_UNSET)

            val mergedSource = MergingMediaSource(mediaSource, captionSource)

            val str = uriCaption.toString()

            if (str.isEmpty()) {
                homePlayer?.prepare(mediaSource!!, true, false)
            } else {
                homePlayer?.prepare(mergedSource, true, false)
            }

            //duration change in ms
            var playedDuration = duration - 3

            // Watched times of 3 seconds or less start from 0; otherwise the full watched time is
            // used. For example, 45 gives 42 > 0 and a seek to 45000 ms, while 3 gives 0 and a
            // seek to 0.
            if (playedDuration > 0) {
                playedDuration = duration * 1000
            } else {
                playedDuration = 0
            }

            // Window 0 is the only window of the prepared source.
            homePlayer?.seekTo(0, playedDuration.toLong())

        }
    }

    /**
     * Used by onResume after pausePlayer has stopped the old player. It releases that player,
     * builds a new one that waits paused, and seeks to duration times 1000; for example, 12 seeks
     * to 12000 ms. duration must be non-null.
     */
    private fun resumePlayer(uri: String, caption: String, duration: Int?) {
        if (homePlayer != null) {
            resetPlayer()

            val uriCaption = Uri.parse(caption)

            val renderersFactory =
                DefaultRenderersFactory(thiscontext)
            homePlayer = ExoPlayerFactory.newSimpleInstance(
                thiscontext,
                renderersFactory,
                trackSelector,
                DefaultLoadControl()
            )

            homePlayer?.addListener(this)
            homePlayer?.playWhenReady = false
            homePlayerView?.player = homePlayer
            homePlayerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            homePlayerView!!.setKeepContentOnPlayerReset(true)
            homePlayerView!!.setKeepScreenOn(true)
            homePlayerView?.setPlaybackPreparer(this)

            val uri = Uri.parse(uri)
            homeMediaSource = buildMediaSource(uri)
            val textFormat = Format.createTextSampleFormat(
                null, MimeTypes.TEXT_VTT,
                Format.NO_VALUE, "ar", Format.NO_VALUE,
                Format.OFFSET_SAMPLE_RELATIVE, null
            )

            val captionSource = SingleSampleMediaSource.Factory(dataSourceFactory!!)
                .createMediaSource(uriCaption, textFormat, C.TIME_UNSET)

            val mergedSource = MergingMediaSource(homeMediaSource!!, captionSource)

            val str = uriCaption.toString()

            if (str.isEmpty()) {
                homePlayer?.prepare(homeMediaSource!!, true, false)
            } else {
                homePlayer?.prepare(mergedSource, true, false)
            }

            val playedDuration = (duration!! * 1000).toLong()

            homePlayer?.seekTo(0, playedDuration)

            // With playWhenReady false, onPlayerStateChanged does not hide the buffer spinner, so
            // a fixed 2500 ms timer hides it instead.
            try {
                Handler().postDelayed({
                    val videoBufferGifLayoutHome: ImageView? =
                        binding.videoBufferGifLayoutHome
                    videoBufferGifLayoutHome?.visibility = View.GONE
                }, 2500)
            } catch (e: Exception) {
            }

        }
    }

    /**RELEASE HOME PLAYER**/
    private fun releasePlayer() {
        // Also clears homePlayerView; it is called from onDestroy.
        if (homePlayer != null) {

            playbackPosition = homePlayer?.currentPosition
            currentWindow = homePlayer?.currentWindowIndex
            playWhenReady = homePlayer?.playWhenReady!!

            homePlayer?.removeListener(this)
            homePlayer?.stop()
            homePlayer?.release()
            homePlayer = null
            homePlayerView = null
            homeMediaSource = null

        }
    }

    /**
     * Releases the player but keeps homePlayerView, so the next initializePlayer or resumePlayer
     * can attach its new player to the same view.
     */
    private fun resetPlayer() {
        if (homePlayer != null) {

            playbackPosition = homePlayer?.currentPosition
            currentWindow = homePlayer?.currentWindowIndex
            playWhenReady = homePlayer?.playWhenReady!!

            homePlayer?.removeListener(this)
            homePlayer?.stop()
            homePlayer?.release()
            homePlayer = null
            homeMediaSource = null

        }
    }


    /**
     * Uses stop rather than pause. In ExoPlayer 2, stop moves the player to the idle state and
     * drops the loaded media, which is why resuming rebuilds the player instead of toggling
     * playWhenReady.
     */
    private fun pausePlayer() {
        if (homePlayer != null) {
            homePlayer?.stop()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // States are handled only while playWhenReady is true. A paused player, or one not yet
        // started, only releases the screen-on flag.
        if (playWhenReady) {
            when (playbackState) {
                Player.STATE_IDLE -> {  // 1

                    homePlayerView!!.keepScreenOn = false
                    binding.videoBufferGifLayoutHome!!.visibility = View.GONE
                    binding.playerControlViewHome!!.visibility = View.GONE
                    playerHandler.removeCallbacks(playerRunnable)
                    CommonUtils.LogPrint(
                        "IDLE",
                        "Player Idle",
                        "i"
                    )
                }
                Player.STATE_BUFFERING -> {  // 2
                    homePlayerView!!.keepScreenOn = true
                    binding.videoBufferGifLayoutHome!!.visibility = View.VISIBLE
                    binding.playerControlViewHome!!.visibility = View.GONE
                    playerHandler.removeCallbacks(playerRunnable)
                    getImgExoPlay()?.setImageResource(R.drawable.play_icon)
                    CommonUtils.LogPrint(
                        "BUFFERING",
                        "Player Buffering",
                        "i"
                    )
                }
                Player.STATE_READY -> {  //3
                    homePlayerView!!.keepScreenOn = true
                    binding.videoBufferGifLayoutHome!!.visibility = View.GONE
                    binding.headerImageviewHome!!.visibility = View.GONE
                    binding.playerControlViewHome!!.visibility = View.GONE
                    // Restarts the analytics loop; the posted runnable then keeps reposting
                    // itself.
                    playerHandler.postDelayed(playerRunnable, 1000)
                    CommonUtils.LogPrint(
                        "READY",
                        "Player Ready",
                        "i"
                    )
                    getImgExoPlay()?.setImageResource(R.drawable.play_icon)

                    // Subtitles are saved and applied again here because, while
                    // currentMappedTrackInfo is null, enableSubtitles and disableSubtitles find no
                    // text renderers to change.
                    ShortsTvPreferences(thiscontext).setSubTitleStatus(isSubtitleOn)
                    if (isSubtitleOn) {
                        enableSubtitles()
                    } else {
                        disableSubtitles()
                    }

                }
                Player.STATE_ENDED -> {  //4
                    homePlayerView!!.keepScreenOn = false
                    binding.videoBufferGifLayoutHome!!.visibility = View.GONE
                    CommonUtils.LogPrint(
                        "END",
                        "Player Ended",
                        "i"
                    )

                    // Marks the end with analytics state 8 and clears isAlreadyShowed, so a replay
                    // can show the descriptor again. The play icon switches to the replay image.
                    isCurrentVideoFinished = true
                    performVideoAnalyticsPackage(8)

                    playerHandler.removeCallbacks(playerRunnable)
                    isAlreadyShowed = false;
                    getImgExoPlay()?.setImageResource(R.drawable.replay_icon)
                }
            }
        }else{
            homePlayerView!!.keepScreenOn = false
        }
    }




    private fun buildMediaSource(uri: Uri): MediaSource {
        return buildMediaSource(uri, null)
    }

    /**
     * Util.inferContentType reads the URI's extension, or overrideExtension, to choose a DASH,
     * SmoothStreaming, HLS or progressive extractor source. Any other type throws
     * IllegalStateException. DASH sources get a DRM session manager only when a licence URL is
     * found.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        val type = Util.inferContentType(uri, overrideExtension)
        when (type) {
            C.TYPE_DASH -> {
                var drmProviderUrl: String? = null
                var drmProviderKey: String? = null
                var mediaSource: MediaSource? = null
                // Reads videoResponse, so setVideoData must have run before any player is built.
                if (videoResponse.brightcoveDashUrl != null) {

                    val videoDash = videoResponse.brightcoveDashUrl
                    if (videoDash?.keys != null) {
                        // The Widevine licence URL is the first key value mentioning "widevine"
                        drmProviderKey = videoDash.keys
                            ?.flatMap { it.values }
                            ?.find { it.contains("widevine") }
                        drmProviderUrl = drmProviderKey

                    }
                }

                if (drmProviderKey != null) {
                    mediaSource = DashMediaSource.Factory(
                        dataSourceFactory!!
                    )
                        .setDrmSessionManager(buildDrmSessionManager(C.WIDEVINE_UUID, drmProviderUrl))
                        .createMediaSource(uri)
                }

                // No licence URL means the DASH stream is built without a DRM session manager.
                if (mediaSource == null) {
                    mediaSource = DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
                }
                return mediaSource

            }
            C.TYPE_SS -> return SsMediaSource.Factory(dataSourceFactory!!)
                .createMediaSource(uri)
            C.TYPE_HLS -> return HlsMediaSource.Factory(dataSourceFactory!!)
                .createMediaSource(uri)
            C.TYPE_OTHER -> return ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * All media and caption sources share this factory, created once in onViewCreated.
     * DefaultDataSourceFactory handles local URIs itself and passes network URIs to the HTTP
     * factory.
     */
    private fun buildDataSourceFactory(): DataSource.Factory {
        return buildDataSourceFactory2()
    }

    /**
     * Returns a [DataSource.Factory].
     */
    fun buildDataSourceFactory2(): DataSource.Factory {
        return DefaultDataSourceFactory(
            thiscontext,
            buildHttpDataSourceFactory()
        )
    }

    /**
     * Returns a [HttpDataSource.Factory].
     */
    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        // Uses the userAgent set in onViewCreated; it would be null if called any earlier.
        return DefaultHttpDataSourceFactory(userAgent)
    }


    /**
     * Builds a single-session manager for the given scheme UUID, here C.WIDEVINE_UUID. Licence
     * requests go to licenseUrl through HttpMediaDrmCallback, with a user agent built from the app
     * name. It reads homePlayerView, which must be non-null when a DRM source is built.
     */
    private fun buildDrmSessionManager(uuid: UUID, licenseUrl: String?): DefaultDrmSessionManager {
        return DefaultDrmSessionManager.Builder()
                .setMultiSession(false)
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(
                    HttpMediaDrmCallback(
                        licenseUrl,
                        DefaultHttpDataSourceFactory(
                            Util.getUserAgent(
                                homePlayerView!!.context,
                                homePlayerView?.context?.resources?.getString(R.string.app_name)!!
                            ), null as TransferListener?
                        )
                    )
                )
    }


    @Synchronized
    private fun getDownloadCache(): Cache {
        if (downloadCache == null) {
            val downloadContentDirectory = File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY)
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
            FileDataSourceFactory(), null,
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }


    /**
     * Reports the current playback position to the video analytics API.
     *
     * @param state analytics state sent with the request (8 when playback has ended)
     * */
    fun performVideoAnalyticsPackage(state: Int) {
        // Does nothing without a player. convertDuration runs first, so the request carries the
        // current position in seconds.
        try {
            if(homePlayer!=null) {
                convertDuration(homePlayer!!.currentPosition)
                videoAnalytics(state)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The empty observer ignores the result; the request is made regardless of what it returns.
     */
    private fun videoAnalytics(mState: Int) {
        val itemPost = ApiViewModel()
        val requestHashMap: HashMap<String, Any> =
            HashMap<String, Any>()
        requestHashMap["state"] = mState
        requestHashMap["videoId"] = mVideoId.toString()
        requestHashMap["duration"] = mVideoPlayedDuration.toString()
        itemPost.callVideoAnalyticsApi(requestHashMap)
        itemPost.getVideoAnalyticsApiResponse()
            .observe(viewLifecycleOwner, Observer { })

    }

    /**
     *
     * Stores the given position as seconds: as text for analytics and rounded as the last played duration.
     * @param duration - position in milliseconds
     * */
    fun convertDuration(duration: Long) {
        val seconds: Long = duration / 1000
        val minute: Long = seconds / 60
        val hours: Long = seconds % 60

        var durationTime = duration
        // For example, 12345 ms stores 12.345 as text and 12 as the rounded last-played seconds.
        mVideoPlayedDuration = (durationTime.toDouble() / 1000).toString()
        mLastPlayedDuration = (durationTime.toDouble() / 1000).roundToInt()
    }

    /**
     * Before tracks are mapped nothing is disabled, but the preference and icon still change. Any
     * exception is swallowed, and the preference and icon are then left unchanged.
     */
    private fun disableSubtitles() {
        try {
            trackSelector.currentMappedTrackInfo?.also { info ->
                (0 until info.rendererCount)
                    .filter { homePlayer!!.getRendererType(it) == C.TRACK_TYPE_TEXT }
                    .forEach {
                        trackSelector.setParameters(
                            trackSelector.buildUponParameters()
                                .setRendererDisabled(it, true)
                                .clearSelectionOverrides(it)

                                .build()
                        )
                    }
            }
            ShortsTvPreferences(thiscontext).setSubTitleStatus(false)
            getImgExoSubtitle()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
        } catch (e: Exception) {

        }
    }

    private fun reInitializePlayer(videoUrl: String, subtitleUrl: String, mVideoDurationWatched: Int) {

    }

    /**
     * Mirror of disableSubtitles: text renderers are enabled again and their overrides cleared,
     * then the preference is stored as true and the icon tinted red. A rendererCount of 0 before
     * tracks are known enables nothing.
     */
    private fun enableSubtitles() {

        try {
            // enable every text renderer and drop its selection overrides
            val rendererCount = trackSelector.currentMappedTrackInfo?.rendererCount ?: 0
            (0 until rendererCount)
                .filter { homePlayer!!.getRendererType(it) == C.TRACK_TYPE_TEXT }
                .forEach { index ->
                    trackSelector.setParameters(
                            trackSelector.buildUponParameters().setRendererDisabled(index, false)
                                    .clearSelectionOverrides(index).build()
                    )
                }

            val mShortsTvPreferences = ShortsTvPreferences(thiscontext)
            mShortsTvPreferences.setSubTitleStatus(true)
            imgExoSubtitle?.setColorFilter(
                ContextCompat.getColor(
                    this.thiscontext,
                    R.color.md_red_600
                )
            )

        } catch (ignored: Exception) {

        }
    }
    private fun updateSubtitle(){

    }
    /**
     * Integer division truncates, so 10999 ms gives 10.
     */
    fun checkDuration(duration: Long): Long {

        return duration / 1000
    }

    fun showLogs(msg: String) {
        Log.e("JustForLog-", msg)
    }

    /**
     * True when the system auto-rotate setting is on; an absent setting counts as off.
     */
    private fun checkAutoRotateSetting(): Boolean {
        return Settings.System.getInt(thiscontext.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    fun useExtensionRenderers(): Boolean {
        return false
    }

    /**
     * A stored subtitle language of exactly nl picks the nl track; null or any other value picks
     * English. Either URL can be empty, in which case the player is prepared without captions.
     */
    fun findSubtitleUrl(): String {

        val mShortsTvPreferences = ShortsTvPreferences(thiscontext)
        val language: String? = mShortsTvPreferences.subtitleLanguage
        val subUrl: String
        subUrl = if (language.equals("nl", ignoreCase = false))
            mSubtitleUrl!!
        else subtitleUrlEng!!


        return subUrl
    }

    /**
     * Called each second while playing. The guard makes it compute the rating once, then slide the
     * descriptor only when the label is not blank. The first child waits showDuration ms, moves
     * from 0 to minus the player width, and hides the frame on end; the second moves back. The
     * animator set needs at least two ObjectAnimator children, and the player view must be
     * non-null.
     */
    private fun showParentalDescriptor(showDuration: Long) {


        if (videoResponse.parentalRating != null && !isAlreadyShowed)
            // This becomes true when the rating label is blank, so no descriptor is shown. If
            // parentalRating is null or the descriptor was already shown, the previous value is kept.
            isAlreadyShowed = setDetailsParentalDescriptor(videoResponse).isBlank()

        if (layoutDescriptor!=null && !isAlreadyShowed) {
            layoutDescriptor?.visibility = View.VISIBLE
            val width = homePlayerView?.width?.toFloat()
            val inSlideUp = animatorSet.childAnimations?.get(0) as ObjectAnimator
            inSlideUp.startDelay = showDuration
            inSlideUp.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (layoutDescriptor != null) {
                        layoutDescriptor?.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
            inSlideUp.setFloatValues(0f, -width!!)
            val outSlideUp = animatorSet.childAnimations?.get(1) as ObjectAnimator
            outSlideUp.setFloatValues(-width, 0f)
            animatorSet.start()
        }
    }

    /**
     * Looks up the rating for the logged-in country and applies its icon and line drawables to the
     * descriptor frame. It sets the descriptor text, hidden when blank, and returns the label. A
     * null input or a null label yields an empty string, which suppresses the descriptor.
     */
    private fun setDetailsParentalDescriptor(videoByIdResponseData: GetVideoByIdResponsePojo?): String {

        val rating = if (videoByIdResponseData != null) {
            val data = ParentalRatingUtils.getRatingData(
                videoByIdResponseData.getRatings(),
                shortsTvPreferences.countryLogged
            )
            val ratingIconAndLegColor = ParentalRatingUtils.getRatingIconColor(data)

            val ratingIcon = ratingIconAndLegColor.first
            val lineIcon = ratingIconAndLegColor.second

            val boxDescString = ParentalRatingUtils.getDescription(
                videoByIdResponseData.parentalRating?.descriptorArray ?: listOf()
            )
            layoutDescriptor?.let {
                it.findViewById<ImageView>(R.id.parental_rating)?.setBackgroundResource(
                    ratingIcon
                )
            }
            layoutDescriptor?.findViewById<View>(
                R.id.line_descriptor
            )?.background = ContextCompat.getDrawable(requireContext(), lineIcon)


            txtDescriptor?.let {
                it.visibility = if (boxDescString.isNotBlank()) View.VISIBLE else View.GONE
                it.text = boxDescString
            }

            ParentalRatingUtils.ratingToLabel(data, requireContext())
        } else {
            ""
        }
        return rating ?: ""
    }
}
