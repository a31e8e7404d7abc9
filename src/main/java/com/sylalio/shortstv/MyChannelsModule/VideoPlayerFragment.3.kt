package com.sylalio.shortstv.MyChannelsModule

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.DashboardModule.SortedList
import com.sylalio.shortstv.utils.ComponentListener
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.util.ArrayList

/**
 * Plays a video and lists the related channel videos. It also pages more items in on scroll,
 * reports analytics break points while playing and shows a parental descriptor.
 */
class VideoPlayerFragment : HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener,
    Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {

    private lateinit var apiViewModel1: ApiViewModel
    private lateinit var apiViewModel2: ApiViewModel
    private lateinit var apiViewModel3: ApiViewModel
    private lateinit var apiViewModel4: ApiViewModel
    private lateinit var apiViewModel5: ApiViewModel
    private lateinit var apiViewModel6: ApiViewModel
    private lateinit var apiViewModel7: ApiViewModel
    private lateinit var homeHeaderList: ArrayList<SortedList>
    private var homeHeaderListString: String? = null
    private var selectedHeaderPosition: Int = 0
    private lateinit var binding: FragmentVideoPlayerBinding
    private lateinit var userAgent: String
    private var player: SimpleExoPlayer? = null
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var playerView: PlayerView
    private var videoPosition = 0
    private lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var authorizationToken: String
    private lateinit var appLanguage: String
    private var channelId: String = ""
    private var playlistId: String? = null
    private lateinit var selectedOption: String
    private var editorPickChannelID: String? = null
    private var editorPickChannelName: String? = null
    private var isSubtitleOn = false
    private var isFromMyChannel = false
    private var isFromEditorsPick = false
    private var isLoading = false
    private var page = 0
    private var total_num_videos = 0
    private var channelRefresh = false
    private var homeRefresh = false
    private var libraryRefresh = false
    private var currentSelectedVideoPosition = 0
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var componentListener: ComponentListener
    private var fullscreen = false
    private var breakPointStartState = 0
    private var breakPointStartTime = 0
    private var breakPointEndState = 0
    private var breakPointEndTime = 0
    private lateinit var playerRunnable: Runnable
    private lateinit var playerHandler: Handler
    private lateinit var animatorRunnable: Runnable
    private lateinit var animatorSet: AnimatorSet
    private var mVideoId: String? = null
    private lateinit var gson: Gson

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userAgent =
                Util.getUserAgent(requireContext(), "exo_shortstv")
        dataSourceFactory = buildDataSourceFactory()
        try {
            // getString(...).toString() turns a missing key into the text "null", not null. An
            // exception anywhere in this block is only logged, and the fields read after the
            // failure keep their defaults.
            channelId = requireArguments().getString("channelID").toString()
            selectedOption = requireArguments().getString("selectedOption").toString()
            selectedHeaderPosition =
                    requireArguments().getInt("selectedHeaderPosition")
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

        setSelectedVideoType(selectedOption)
        // Both back buttons share one handler, so either one leaves the screen the same way.
        getImg_back()!!.setOnClickListener { onBackButtonPressed() }
        binding.imgBackTmp.setOnClickListener { onBackButtonPressed() }

        binding.shimLayoutHook.visibility = View.VISIBLE
        binding.channelProgress.startShimmer()
        Glide.with(getMContext())
                .load(com.sylalio.shortstv.R.drawable.gif_video_buffer)
                .into(binding.ivVideoBufferGif)
        Glide.with(this)
                .load(com.sylalio.shortstv.R.drawable.gif_pagination)
                .into(getImageview_pagination())
        // The buffering animation is loaded up front but stays hidden until shown elsewhere.
        binding.ivVideoBufferGif.visibility = View.GONE
        shortsTvPreferences = ShortsTvPreferences(getMContext())
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()
        appLanguage = shortsTvPreferences.getAppLanguage().toString()

        animatorSet =
                AnimatorInflater.loadAnimator(context, com.sylalio.shortstv.R.animator.right_to_left) as AnimatorSet
        animatorSet.setTarget(binding.descriptor)
        binding.switchAutoplay.isChecked = shortsTvPreferences.getAutoplay()!!
        // The switch is initialised from the stored preference before the listener is attached, so
        // that initial value is neither written back nor applied through updateAutoplayState.
        binding.switchAutoplay.setOnCheckedChangeListener { _, isChecked ->
            shortsTvPreferences.setAutoplay(isChecked)
            updateAutoplayState(isChecked)
        }
        setOtherTVLogo()
        linearLayoutManager = LinearLayoutManager(getMContext(), RecyclerView.VERTICAL, false)
        binding.rvChannelVideolist.layoutManager = linearLayoutManager
        binding.rvChannelVideolist.isNestedScrollingEnabled = false
        componentListener = ComponentListener()
        playerView = binding.pvVideoPlayer
        getImg_back()!!.visibility = View.VISIBLE
        performSubtitleAction()
        binding.playerControlView.visibility = View.GONE

        // A parse failure here is only logged.
        try {
            homeHeaderListString = shortsTvPreferences.getHomeHeaderList()
            homeHeaderList = gson.fromJson(
                    homeHeaderListString,
                    object : TypeToken<ArrayList<SortedList>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // There are three entry modes. From My Channel, the channel id doubles as the playlist id,
        // and playback starts from the first video of the list.
        if (isFromMyChannel) {
            getChannelVideoDetail(channelId, 1.toString())
            getChannelVideoList(channelId)
            playlistId = channelId
            currentSelectedVideoPosition = 0
        } else if (isFromEditorsPick) {
            getEditorPickDetail(mVideoId, page)
            binding.tvAutoplayText.text = editorPickChannelName
        } else {
            getVideoDetail(mVideoId!!, editorPickChannelID)
            getChannelVideoList(channelId)
        }

        getImg_favorite()?.setOnClickListener(this)
        getImg_like()?.setOnClickListener(this)
        getImg_watch_later()?.setOnClickListener(this)
        getImg_favorite_tmp().setOnClickListener(this)
        getImg_like_tmp().setOnClickListener(this)
        getImg_watch_later_tmp().setOnClickListener(this)
        getTv_more().setOnClickListener(this)
        getIcon_play().setOnClickListener(this)
        getExo_fullscreen_icon().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The fullscreen flag decides which way the system UI is toggled.
                if (!fullscreen) {
                    hideSystemUi()
                } else {
                    showSystemUi()
                }
            }

        })

        getExo_next2()?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Past the last listed video, playback falls back to a recommended video. For
                // example, with 5 videos and position 4, 4 + 1 >= 5 selects the recommendation.
                if (currentSelectedVideoPosition + 1 >= getMChannelVideoList().size) {
                    getRecommendedVideoDetail()
                } else playFromList(currentSelectedVideoPosition + 1)
            }
        })

        getIcon_forward_video().setOnClickListener {
            // Same rule as the next button above: the end of the list falls back to a recommended
            // video.
            if (currentSelectedVideoPosition + 1 >= getMChannelVideoList().size) {
                getRecommendedVideoDetail()
            } else playFromList(currentSelectedVideoPosition + 1)
        }

        trackSelector = DefaultTrackSelector()
        getRl_player_on_video_details().visibility = View.GONE
        playerHandler = Handler()

        // Polls the playback position every second to report the analytics break points
        playerRunnable = Runnable {
            if (player != null) {
                val position = checkDuration(player!!.currentPosition)
                if (position.toInt() == breakPointStartTime) {
                    performVideoAnalyticsPackage(breakPointStartState)
                }
                // The position is read again, so the end check uses its own reading. If both break
                // point times are equal, both states are reported in the same tick.
                val position1 = checkDuration(player!!.currentPosition)
                if (position1.toInt() == breakPointEndTime) {
                    performVideoAnalyticsPackage(breakPointEndState)
                }
            }
            playerHandler.postDelayed(playerRunnable, 1000)
        }

        // While the player is not playing, this retries every 8000 ms. Once playing, it positions
        // the descriptor and shows it for 8000.
        animatorRunnable = Runnable {
            if (player?.isPlaying!!) {
                val params =
                        binding.descriptor.root.layoutParams as RelativeLayout.LayoutParams
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape, the descriptor sits below the details and events rows when the
                    // details row is shown; otherwise it sits at the top.
                    params.topMargin = if (getRl_player_on_video_details().visibility == View.VISIBLE)
                        getRl_player_on_video_details().height + getRl_player_events().height else 0
                    params.marginStart = 10
                }

                showParentalDescriptor(8000)
            } else playerHandler.postDelayed(animatorRunnable, 8000)
        }
        // Only the position poll is started here. animatorRunnable is not posted in this method.
        playerHandler.postDelayed(playerRunnable, 1000)

        // Loads the next page once the list is scrolled to the bottom
        binding.nestedScrollview.viewTreeObserver.addOnScrollChangedListener {
            if (binding.nestedScrollview != null) {

                // Distance in pixels between the bottom of the last child and the bottom of the
                // visible area; 0 means the list is scrolled exactly to its end. For example, a
                // child bottom of 2400, a height of 800 and a scrollY of 1600 give 2400 - (800 +
                // 1600) = 0.
                val viewBottom =
                        binding.nestedScrollview.getChildAt(binding.nestedScrollview.childCount - 1).bottom - (binding.nestedScrollview.height + binding.nestedScrollview.scrollY)
                if (viewBottom == 0) {
                    // A page is requested only while the reported total exceeds the loaded count,
                    // and only if no request is already in flight. The page number is raised
                    // before the call, so the request asks for the next page.
                    if (total_num_videos > getMChannelVideoList().size) {
                        if (!isLoading) {
                            page += 1
                            if (isFromMyChannel)
                                getChannelVideoList(channelId)
                            else {
                                // Each known option key has its own view model. Any other value is
                                // treated as an editors-pick header and looks up its id in
                                // homeHeaderList at selectedHeaderPosition.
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
                            // Set after the request is issued. While it stays true, further
                            // scroll-to-bottom events request nothing.
                            isLoading = true
                            binding.paginationView.visibility = View.VISIBLE
                        }
                    }
                }
            }

        }
        // Subtitle Handling
        isSubtitleOn = ShortsTvPreferences(getMContext()).getSubTitleStatus()!!
        System.out.println("isSubtitleOn values is   $isSubtitleOn")
        if (isSubtitleOn) {
            enableSubtitles()
        } else {
            disableSubtitles()
        }
    }

}
