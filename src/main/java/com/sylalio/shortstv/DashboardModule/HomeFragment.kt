package com.sylalio.shortstv.DashboardModule

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sylalio.shortstv.Adapter.HomeHeaderAdapter
import com.sylalio.shortstv.Adapter.HomePlaylistAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentHomeBinding
import com.sylalio.shortstv.pojo.DashboardModule.HomePojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.io.File

/**
 * Home tab screen that plays a video in an ExoPlayer view above header and playlist lists, and
 * reacts to broadcasts for language, data reload, pause and subtitle changes.
 */
class HomeFragment : HomeFragmentOnBackPressed(), ItemPositionInterface, ItemClickInterface, PlaybackPreparer,
    Player.EventListener, View.OnClickListener {

    private lateinit var shortsTvPreferences: ShortsTvPreferences
    internal var homePlayer: SimpleExoPlayer? = null
    private lateinit var animatorSet: AnimatorSet
    private var apiViewModel: ApiViewModel? = null
    private var apiViewModel1: ApiViewModel? = null
    private var authorizationToken: String? = null
    var homeHeaderAdapter: HomeHeaderAdapter? = null
    var homePlaylistAdapter: HomePlaylistAdapter? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var listener: OnFragmentInteractionListener? = null
    private lateinit var binding: FragmentHomeBinding
    private lateinit var thiscontext: Context
    private var gson: Gson? = null
    private var selectedHeaderPosition = 0
    private var currentWindow: Int? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private var downloadCache: Cache? = null
    private var downloadDirectory: File? = null
    private var fullscreen = false
    private var homeMediaSource: MediaSource? = null
    private var homePlayerView: PlayerView? = null
    private var homePojo: HomePojo? = null
    private var isAlreadyShowed = false
    private var isAutoRotate = false
    private var isCurrentVideoFinished = false
    private var linearLayoutManager: LinearLayoutManager? = null
    private var mType: String? = null
    private var mVideoDuration = 0
    private var mVideoId: String? = null
    private var playbackPosition: Long? = null
    private lateinit var playerRunnable: Runnable
    private var playlistLinearLayoutManager: LinearLayoutManager? = null
    private var url: String? = null
    protected var userAgent: String? = null
    private var videoResponse: GetVideoByIdResponsePojo? = null
    private var isOnCreated = true
    private var mVideoPlayedDuration = "0.0"
    private var mSubtitleUrl = ""
    private var subtitleUrlEng = ""
    private var mVideoDurationWatched: Int? = 0
    private var playWhenReady = true
    private val DOWNLOAD_ACTION_FILE = "actions"
    private val DOWNLOAD_TRACKER_ACTION_FILE = "tracked_actions"
    private val DOWNLOAD_CONTENT_DIRECTORY = "downloads"
    private val MAX_SIMULTANEOUS_DOWNLOADS = 2
    val TAG = "HomeFragment"
    /**
     * Integer codes passed to performVideoAnalyticsPackage; the paired times are compared against
     * checkDuration output.
     */
    var sendState = 10
    private var breakPointStartState = 40
    private var breakPointStartTime = 10
    private var breakPointEndState = 41
    private var breakPointEndTime = 10
    private var playerHandler = Handler()
    private var mLastPlayedDuration: Int? = 0

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    var isSubtitleOn: Boolean = true


    /**
     * Takes no arguments, so the fragment relies on no values from its arguments bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Each getter below calls findViewById every time and returns null if the player layout lacks
     * that id.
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

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement OnFragmentInteractionListener, or attaching fails with
        // a RuntimeException.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the fragment is added without a container view; the context kept here is used
        // for every later preference and Glide call.
        thiscontext = container!!.context
        val appLangugage = ShortsTvPreferences(thiscontext).appLanguage.toString()
        CommonUtils.changeAppLanguage(appLangugage, thiscontext)
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userAgent = Util.getUserAgent(thiscontext, "exo_shortstv")
        dataSourceFactory = buildDataSourceFactory()
        gson = Gson()
        shortsTvPreferences = ShortsTvPreferences(thiscontext)
        authorizationToken = shortsTvPreferences.authorizationToken.toString()
        Glide.with(thiscontext).load(R.drawable.loader_blue).into(binding.refreshLine)
        Glide.with(thiscontext).load(R.drawable.gif_video_buffer).into(binding.videoBufferGifLayoutHome)
        mType = "RAND"
        binding.playerControlViewHome.visibility = View.GONE
        binding.refreshLine.visibility = View.VISIBLE
        binding.videoBufferGifLayoutHome.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
        animatorSet = AnimatorInflater.loadAnimator(context, R.animator.right_to_left) as AnimatorSet
        // The descriptor layout may be missing, so the animator can end up with a null target.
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
        // Renders stored dashboard data when present; nothing is drawn here when none is stored.
        if (shortsTvPreferences.homeData != null) {
            setDashboardData(shortsTvPreferences.homeData!!)
        }

        //Keeping track of scroll change
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetChangedListener(binding, this))

        //Handling the fullscreen button click
        getPlayerView().findViewById<FrameLayout>(R.id.exo_fullscreen_button)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The fullscreen button toggles: it hides system UI when not in fullscreen and
                // shows it otherwise.
                if (!fullscreen) {
                    hideSystemUi()
                } else {
                    showSystemUi()
                }
            }
        })
        setOtherTVLogo()

        trackSelector = DefaultTrackSelector()
        setVideoPlayerContentHide()

        //Checks the playback position every second for the analytics break points
        playerHandler = Handler()
        playerRunnable = Runnable {
            // With no player yet, the checks are skipped, but the runnable still reschedules
            // below, so polling keeps running until a player exists.
            homePlayer?.let {
                // Exact equality means the start state is reported only on a tick where the
                // converted position equals breakPointStartTime; a tick landing on either side of
                // it sends nothing.
                if (checkDuration(homePlayer!!.currentPosition).toInt() == breakPointStartTime) {
                    performVideoAnalyticsPackage(breakPointStartState)
                }
                // Both breakpoint times are 10, so the start (40) and end (41) states are reported
                // on the same tick.
                if (checkDuration(homePlayer!!.currentPosition).toInt() == breakPointEndTime) {
                    performVideoAnalyticsPackage(breakPointEndState)
                }
                // Called on every one-second tick while playing, with 2000 as the argument each
                // time.
                if (homePlayer?.isPlaying == true) {
                    showParentalDescriptor(2000)
                    isAlreadyShowed = true
                }
            }
            // The runnable re-posts itself, so after the first post it repeats every 1000 ms;
            // nothing in this block ever ends the loop.
            playerHandler.postDelayed(playerRunnable, 1000)
        }
        // The first check runs one second after the view is created, not immediately.
        playerHandler.postDelayed(playerRunnable, 1000)
        // Throws if no subtitle status is stored.
        isSubtitleOn = ShortsTvPreferences(thiscontext).subTitleStatus!!
    }


    //Fires when there is a change in Language Settings
    private val appLangugageChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                homeHeaderAdapter?.notifyDataSetChanged()
                // Refreshes every playlist row so text is redrawn in the new language; failures
                // are only logged.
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
            val subTitleStatus = shortsTvPreferences.subTitleStatus
            // When the broadcast has no "subtitle_status" extra, the stored preference is used
            // instead; it must be non-null or this throws.
            isSubtitleOn = intent.getBooleanExtra("subtitle_status", subTitleStatus!!)
            if (isSubtitleOn)
                enableSubtitles()
            else
                disableSubtitles()
        }
    }

    var isFavourited = false
    var isLiked = false
    var isWatchLater = false

    /**
     * One inner list per playlist row; its size bounds the range refreshed on a language change.
     */
    var playList: ArrayList<ArrayList<JsonObject>> = ArrayList()
    var isNextClicked = 0

}
