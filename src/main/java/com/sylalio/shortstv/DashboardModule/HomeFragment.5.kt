package com.sylalio.shortstv.DashboardModule

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.view.ViewGroup
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.R
import com.sylalio.shortstv.common.BottomBarListener
import com.sylalio.shortstv.databinding.FragmentHomeBinding
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import android.view.View

// Fullscreen and system UI switching of the home screen,
// and the sizing of the video player's control buttons for each orientation.
class HomeFragment : HomeFragmentOnBackPressed(), ItemPositionInterface, ItemClickInterface,
        PlaybackPreparer, Player.EventListener, View.OnClickListener {
    private var fullscreen: Boolean = false
    private var isAutoRotate: Boolean = false
    private lateinit var binding: FragmentHomeBinding
    private lateinit var thiscontext: Context

    /**
     * In fullscreen, back leaves fullscreen and stays on this screen; only in normal mode does it
     * go to the activity's back handling.
     */
    override fun onBackButtonPressed() {
        if (fullscreen == false) {
            requireActivity().onBackPressed()
        } else if (fullscreen == true) {
            showSystemUi()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Rotation only drives fullscreen when checkAutoRotateSetting() is true. Landscape enters
     * fullscreen and portrait leaves it. Other orientations, or a false setting, leave the UI as
     * it is.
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
     * Fullscreen entered because the device rotated. Unlike hideSystemUi it never sets
     * requestedOrientation, because the screen is already in landscape.
     */
    private fun autoHideSystemUi() {
        // IMMERSIVE_STICKY hides the status and navigation bars and brings them back only briefly
        // on a swipe. LAYOUT_FULLSCREEN lets the content lay out under the status bar.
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
        // Assigning layoutParams back requests a new layout; changing the height on the object
        // alone would not resize the view.
        val params = binding.rlVideoPayerHome.layoutParams
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.rlVideoPayerHome.layoutParams = params
        // The app bar must also match the parent, or the player stays clipped to the app bar's
        // wrapped height.
        val params_ = binding.appBarLayout.layoutParams
        params_.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.appBarLayout.layoutParams = params_

        playButtonSizeLanscape()
        // Set last; onBackButtonPressed reads this flag to decide whether back exits fullscreen.
        fullscreen = true

    }

    /**
     * Leaves fullscreen after the device rotated to portrait, without locking the orientation.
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
     * Fullscreen entered by the user, not by rotation. It forces landscape, so the screen turns
     * even when the device is held upright.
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
     * Leaves user-entered fullscreen. It forces portrait, then releases the lock after the same
     * 1.5 s delay under the same condition.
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
     * Resizes both the player's controls and the home overlay icons for landscape.
     */
    private fun playButtonSizeLanscape() {
        // getDimension returns pixels as a Float, and toInt truncates it, so 120.7 becomes 120.
        val margin = resources.getDimension(R.dimen.nextplay_margin_landscape).toInt()

        // The player control views may be null; each null one is skipped by ?., while the binding
        // views are always resized.
        val paramsPlay = this.imgExoPlay?.layoutParams
        // Width and height both use iconplay_height_landscape, so play and pause are square and
        // equal in size.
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

    /**
     * Mirror of playButtonSizeLanscape using the portrait dimensions. Both must resize the same
     * views, or icons keep their old size after a switch.
     */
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
}
