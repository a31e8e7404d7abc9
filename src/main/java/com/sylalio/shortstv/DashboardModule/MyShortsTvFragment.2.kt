package com.sylalio.shortstv.DashboardModule

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ComponentListener
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences

/**
 * Hosts the channel video list and its player. Also reacts to list menu actions and to player
 * events and clicks, including back presses that leave fullscreen first.
 */
class MyShortsTvFragment() : HomeFragmentOnBackPressed(), PlaybackPreparer,
    View.OnClickListener,
    Player.EventListener,
    ChannelVideoListAdapter.OnMenuItemClickListener{

    private var trackSelector: DefaultTrackSelector? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var binding: FragmentMyShortstvBinding
    private var isLoading = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var authorizationToken = ""
    private lateinit var animatorSet: AnimatorSet
    private var componentListener: ComponentListener? = null

    private lateinit var animatorRunnable: Runnable
    private lateinit var playerRunnable: Runnable

    private var appLanguage = ""
    private var page = 1

    private var fullscreen: Boolean = false

    private var currentSelectedVideoPosition = 0
    private var dataSourceFactory: DataSource.Factory? = null
    private var player: SimpleExoPlayer? = null
    private var url: String? = null
    private var userAgent: String? = null
    private var isSubtitleOn = false
    private var breakPointStartState = 0
    private var breakPointStartTime = 0
    private var breakPointEndState = 0
    private var breakPointEndTime = 0
    private var playerHandler = Handler()
    private var mLastPlayedDuration: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userAgent = Util.getUserAgent(mContext, "ExoPlayerDemo")
        dataSourceFactory = buildDataSourceFactory()

        binding.shimLayoutHook.visibility = View.VISIBLE
        binding.channelProgress!!.startShimmer()


        Glide.with(mContext).load(R.drawable.gif_video_buffer).into(binding.ivVideoBufferGif)
        Glide.with(requireContext()).load(R.drawable.gif_pagination)
            .into(binding.imageviewPagination)
        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.getAuthorizationToken().toString()
        appLanguage = shortsTvPreferences.getAppLanguage().toString()

        getShortsTvVideoDetail(page.toString())

        // The !! throws if the stored autoplay preference comes back null.
        binding.switchAutoplay.isChecked = shortsTvPreferences.getAutoplay()!!

        // The new value is persisted before it is applied, so the stored preference and the player
        // agree.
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
        // The animation plays on layoutDescriptor, which animatorRunnable positions before
        // showParentalDescriptor runs.
        animatorSet.setTarget(layoutDescriptor)

        imgFav?.setOnClickListener(this)
        imgLike?.setOnClickListener(this)
        imgWatchLater?.setOnClickListener(this)
        binding.imgFavoriteMst?.setOnClickListener(this)
        binding.imgLikeMst?.setOnClickListener(this)
        binding.imgWatchLaterMst?.setOnClickListener(this)
        binding.tvMore?.setOnClickListener(this)
        binding.iconPlay?.setOnClickListener(this)

        // The buffer animation stays hidden until onResume resumes an existing player.
        binding.ivVideoBufferGif.visibility = View.GONE

        imgExoFullScreen?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (!fullscreen) {
                    hideSystemUi()
                } else {
                    showSystemUi()
                }
            }
        })

        binding.iconForwardVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                if (player != null) {
                    performVideoAnalyticsPackage(10)
                }
                // Past the last loaded item, a recommended video is fetched instead of playing
                // from the list. For example, with a list size of 5 and position 4, 4 + 1 >= 5
                // fetches a recommendation.
                if (currentSelectedVideoPosition + 1 >= mChannelVideoList.size) {
                    getRecommendedVideoDetail()
                } else {
                    playFromList(currentSelectedVideoPosition + 1)
                }
            }
        })

        trackSelector = DefaultTrackSelector()

        rlPlayerOnVideoDetails?.visibility = View.GONE
        // Positions the parental descriptor once playback is running, otherwise retries later
        animatorRunnable = Runnable {
            var isPlayerPlaying = false
            if (player != null) {
                isPlayerPlaying = player!!.isPlaying
            }
            // While nothing is playing, this re-posts itself every 8000 ms, so the descriptor
            // waits until playback actually runs.
            if (isPlayerPlaying) {
                val descLayoutParams =
                    layoutDescriptor?.layoutParams as RelativeLayout.LayoutParams

                // With the details row visible, the descriptor's top margin is the details height
                // plus the events row height. Otherwise it is placed below the logo row.
                if (rlPlayerOnVideoDetails != null && rlPlayerOnVideoDetails!!.visibility == View.VISIBLE) {
                    descLayoutParams.topMargin = rlPlayerOnVideoDetails!!.height +
                            playerView.findViewById<RelativeLayout>(R.id.rl_player_events).height
                } else {
                    descLayoutParams.addRule(RelativeLayout.BELOW, R.id.rl_logo_brands)
                }

                showParentalDescriptor(8000)
            } else {
                playerHandler.postDelayed(animatorRunnable, 8000)
            }
        }

        // Loads the next page once the scroll view reaches its bottom
        binding.nestedScrollview.viewTreeObserver.addOnScrollChangedListener {
            if (binding.nestedScrollview != null) {
                // This is zero only at the exact bottom. For example, a last child bottom of 2400
                // minus (height 800 + scrollY 1600) gives 0. isLoading blocks repeat requests
                // while a page is in flight.
                if ((binding.nestedScrollview.getChildAt(binding.nestedScrollview.childCount - 1).bottom - (binding.nestedScrollview.height +
                            binding.nestedScrollview.scrollY)).compareTo(0) == 0 && !isLoading
                ) {
                    // The page is incremented before the request, because onViewCreated already
                    // asked for page 1, so the first scroll load asks for page 2.
                    page++
                    getShortsTvVideoDetail(page.toString())
                    isLoading = true
                    binding.paginationView.visibility = View.VISIBLE
                }
            }
        }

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

        playerHandler = Handler()
        // Checks the playback position every second against the analytics break points
        playerRunnable = Runnable {
            if (player != null) {
                // The match is exact, so a break point fires only on a one-second tick whose
                // converted position equals it.
                val currentDuration = checkDuration(player!!.currentPosition.toLong()).toInt()
                if (currentDuration == breakPointStartTime) {
                    performVideoAnalyticsPackage(breakPointStartState)
                }
                if (checkDuration(player!!.currentPosition).toInt() == breakPointEndTime) {
                    performVideoAnalyticsPackage(breakPointEndState)
                }
            }
            // The runnable re-posts itself until removeCallbacks runs in onPause or onDestroy.
            playerHandler.postDelayed(
                playerRunnable, 1000
            )
        }
        playerHandler.postDelayed(playerRunnable, 1000)

        // The !! throws if the stored subtitle status is null.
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
     * Each tap sets the tint, switches subtitles, stores the opposite flag and passes the new
     * value to updateSubTitleState.
     */
    fun performSubtitleAction() {
        imgExoSubtitle?.setOnClickListener(object : View.OnClickListener {

            override fun onClick(p0: View?) {
                if (isSubtitleOn()) {
                    imgExoSubtitle?.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.md_red_600
                        )
                    )
                    enableSubtitles()
                    setSubtitleOn(false)
                    updateSubTitleState(isSubtitleOn())
                } else {
                    imgExoSubtitle?.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.md_white_1000
                        )
                    )
                    disableSubtitles()
                    setSubtitleOn(true)
                    updateSubTitleState(isSubtitleOn())
                }
            }

        })
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * This flips isSubtitleOn and tints the icon red when the flag was true before the flip.
     */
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
        // The receivers registered here are unregistered only in onDestroy.
        val iFlan = IntentFilter("app-language-event")
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(appLangugageChangeReceiver, iFlan)
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(updateSubTitleReceiver, IntentFilter("subtitle-update-event"))
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(autoPlayReceiver, IntentFilter("autoplay-event-videofrag"))
        CommonUtils.changeAppLanguage(ShortsTvPreferences(mContext).getAppLanguage().toString(), mContext)
        // This restarts the one-second tick that onPause removed.
        playerHandler.postDelayed(playerRunnable, 1000)


        if (player != null) {
            binding.ivVideoBufferGif.visibility = View.VISIBLE
            // The !! requires mLastPlayedDuration to be set whenever a player exists. Otherwise
            // this throws.
            resumePlayer(url.toString(), findSubtitleUrl(), mLastPlayedDuration!!)
        }
    }

    override fun onPause() {
        super.onPause()
        // Failures here are printed rather than thrown, so pausing still finishes the lifecycle
        // call.
        try {
            // The same state 10 is sent on skip, pause, stop and destroy.
            performVideoAnalyticsPackage(10)
            pausePlayer()
            playerHandler.removeCallbacks(playerRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            performVideoAnalyticsPackage(10)
            pausePlayer()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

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

            // Resetting the flags to 0 restores any bars hidden for fullscreen, so the host
            // activity is not left without them.
            requireActivity().window.decorView.systemUiVisibility = 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackButtonPressed() {

        // Outside fullscreen, back is passed to the activity. In fullscreen, back only shows the
        // system UI again.
        if (!fullscreen) {
            requireActivity().onBackPressed()
        } else {
            if (fullscreen)
                showSystemUi()
            else
                requireActivity().onBackPressed()
        }
    }

}
