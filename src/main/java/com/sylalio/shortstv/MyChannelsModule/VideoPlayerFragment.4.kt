package com.sylalio.shortstv.MyChannelsModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.R
import com.sylalio.shortstv.common.BottomBarListener
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences

/**
 * Full-screen video page: it plays one video, tracks fullscreen versus portrait layout, and
 * reports playback analytics on each lifecycle exit.
 */
class VideoPlayerFragment : HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener,
    Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {

    private lateinit var binding: FragmentVideoPlayerBinding
    /**
     * Only the hide methods set this to true and only the show methods set it to false; the back
     * button reads it to decide between leaving fullscreen and popping the page.
     */
    private var fullscreen: Boolean = false
    private var libraryRefresh: Boolean = false
    private var channelRefresh: Boolean = false
    private var isFromMyChannel: Boolean = false
    private var player: SimpleExoPlayer? = null
    private var url: String? = null
    private var mVideoType: String? = null
    private var playerHandler: Handler = Handler()
    private lateinit var animatorRunnable: Runnable
    private lateinit var playerRunnable: Runnable
    /**
     * onResume unwraps this with !! whenever a player exists, so it must be set before the
     * fragment can resume with a live player.
     */
    private var mLastPlayedDuration: Int? = null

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

    private val autoPlaySelfReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }
    private val appLangugageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }
    private val autoPlayReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    private val updateSubTitleReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }
    /**
     * When the page was opened from My Channel, "MUSERS" always wins over the selected option.
     * Otherwise matching is case-sensitive and any unknown label, including the empty string,
     * falls back to "RAND".
     */
    private fun setSelectedVideoType(selectedOption: String) {
        if (isFromMyChannel) {
            mVideoType =
                "MUSERS"
        } else {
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
     * Does nothing when there is no player. The position is read before videoAnalytics runs, so
     * callers must invoke this before the player is released. Exceptions are printed and never
     * rethrown.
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

    override fun onResume() {
        super.onResume()

        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(appLangugageChangeReceiver, IntentFilter("app-language-event"))
        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(autoPlayReceiver, IntentFilter("autoplay-event-myshortstv"))

        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(updateSubTitleReceiver, IntentFilter("subtitle-update-event"))

        LocalBroadcastManager.getInstance(mContext)
            .registerReceiver(autoPlaySelfReceiver, IntentFilter("autoplay-event-videofrag"))

        CommonUtils.changeAppLanguage(
            ShortsTvPreferences(
                mContext
            ).appLanguage.toString(), mContext
        )
        //Resume the player
        if (player != null) {
            binding.ivVideoBufferGif.visibility = View.VISIBLE
            // A player surviving into onResume is rebuilt from the saved url and position. The
            // buffering indicator is shown first so the gap before playback is covered.
            resumePlayer(url.toString(), findSubtitleUrl(), mLastPlayedDuration!!)
        }
        // Each resume posts playerRunnable once and onPause removes it. Keeping the two paired
        // stops repeated resumes from stacking copies.
        playerHandler.postDelayed(playerRunnable, 1000)
    }

    override fun onStop() {
        super.onStop()
        try {
            // Both onPause and onStop report and release, so an ordinary pause followed by a stop
            // runs this pair twice.
            performVideoAnalyticsPackage(10)
            releasePlayer()
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            performVideoAnalyticsPackage(10)
            releasePlayer()
        }catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        playerHandler.removeCallbacks(playerRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every step shares one try block whose catch is empty. An exception in any step silently
        // skips all later steps, including the refreshes and the UI-flag reset.
        try {
            removePlayer()
            performVideoAnalyticsPackage(10)
            LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(appLangugageChangeReceiver)
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(autoPlayReceiver)
            LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(updateSubTitleReceiver)
            playerHandler.removeCallbacks(playerRunnable)
            playerHandler.removeCallbacks(animatorRunnable)
            if (libraryRefresh) refreshLibraryData()
            if (channelRefresh) refreshChannelData()

            // Clears the immersive flags set in fullscreen, so the next screen does not inherit a
            // hidden status bar or navigation bar.
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }catch (e: java.lang.Exception){

        }
    }

    override fun onBackButtonPressed() {
        if (!fullscreen) {
            requireActivity().supportFragmentManager.popBackStack()
        } else if (fullscreen) {
            showSystemUi()
        }
    }

    /**
     * Rotation only drives the layout when system auto-rotate is on. Otherwise orientation changes
     * come only from hideSystemUi and showSystemUi.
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
     * Sensor-driven counterpart of hideSystemUi. The device has already rotated, so no orientation
     * is requested here.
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
        view_video_seperator.visibility = View.GONE
        binding.llVideoPlayerDetail.visibility = View.GONE
        img_back?.visibility = View.GONE
        rl_player_on_video_details.visibility = View.VISIBLE
        rl_autoplay.visibility = View.GONE
        exo_subtitle_icon?.visibility = View.VISIBLE
        exo_fullscreen_icon.setImageDrawable(
            mContext.resources.getDrawable(
                R.drawable.exo_shrink_screen
            )
        )
        playButtonSizeLanscape()
        // layoutParams is reassigned rather than only mutated, so the view picks up the new height
        // on its next layout.
        val layoutParams = rl_video_payer.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        rl_video_payer.layoutParams = layoutParams
        fullscreen = true
    }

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
        // getDimension returns pixels as a Float. toInt truncates, so 240.7 becomes 240.
        layoutParams.height = resources.getDimension(R.dimen.videoplayer_height).toInt()
        rl_video_payer.layoutParams = layoutParams
        playButtonSizePortrait()
        fullscreen = false
    }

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
        // Forces landscape at once. After 1500 ms, if auto-rotate is on, control goes back to the
        // sensor. Releasing it sooner could let the sensor undo the forced rotation before it
        // settles.
        activity?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        Handler().postDelayed(
            {
                if (checkAutoRotateSetting()) {
                    requireActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    )
                }
            }, 1500
        )
        fullscreen = true
    }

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
        // Same force-then-release pattern as hideSystemUi, this time toward portrait.
        activity?.requestedOrientation = (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        playButtonSizePortrait()
        Handler().postDelayed(
            {
                if (checkAutoRotateSetting()) {
                    requireActivity().setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    )
                }
            }, 1500
        )

        fullscreen = false

    }

    private fun playButtonSizeLanscape() {

        // Landscape margin in pixels, shared by setMarginNext_ and setMargin_.
        var iconId =
            resources.getDimension(R.dimen.nextplay_margin_landscape).toInt()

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

        // exo_next2 is treated as nullable; when it is null, this resize is skipped.
        layoutParams = exo_next2?.layoutParams
        layoutParams?.height =
            resources.getDimension(R.dimen.nextplay_height_landscape).toInt()
        layoutParams?.width =
            resources.getDimension(R.dimen.nextplay_width_landscape).toInt()
        exo_next2?.layoutParams = layoutParams

        setMarginNext_(iconId)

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

        // lp is edited in place and never reassigned, so these margins apply on whatever layout
        // pass comes next.
        val lp: RelativeLayout.LayoutParams = layoutDescriptor.root.layoutParams
            as RelativeLayout.LayoutParams
        // Heights come from the last completed layout, because rl_player_on_video_details may have
        // only just been made visible. Before any layout both read 0, giving a margin of 22. With
        // heights of 120 and 48 the margin is 190 px.
        lp.topMargin = if (rl_player_on_video_details.visibility == View.VISIBLE)
            rl_player_on_video_details.height + rl_player_events.height + 22 else 0
        // Margins here are raw pixels, not dp.
        lp.marginStart = 10
        setMargin_(iconId)
    }

    private fun playButtonSizePortrait() {

        var iconId =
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

        setMarginNext_(iconId)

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

        setMargin_(iconId)

        val lp = layoutDescriptor.root.layoutParams as RelativeLayout.LayoutParams
        // The BELOW rule added here is never removed by the landscape path, so it stays on the
        // descriptor from then on.
        lp.addRule(RelativeLayout.BELOW, R.id.rl_logo_brands)
        lp.topMargin = 0
        lp.marginStart = 16

    }
}
