package com.sylalio.shortstv.DashboardModule

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed

class MyShortsTvFragment : HomeFragmentOnBackPressed(),
    PlaybackPreparer,
    View.OnClickListener, Player.EventListener,
    ChannelVideoListAdapter.OnMenuItemClickListener {
    private lateinit var binding: FragmentMyShortstvBinding

    private var fullscreen = false

    /**
     * Layout reacts to rotation only when system auto-rotate is on. Otherwise the orientation is
     * whatever hideSystemUi or showSystemUi forced, and those lay out the screen themselves.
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
     * Applies the fullscreen layout after the device has already rotated. Unlike hideSystemUi, it
     * requests no orientation.
     */
    private fun autoHideSystemUi() {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly; they hide again without these flags
        // being cleared.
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
        // This must be VISIBLE before playButtonSizeLanscape runs, because the descriptor's top
        // offset there is computed only while this view is visible.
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
     * Portrait counterpart of autoHideSystemUi; it restores the fixed player height from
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
        // Forcing landscape raises onConfigurationChanged, so with auto-rotate on,
        // autoHideSystemUi applies this same layout again.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Hand orientation back to the sensor once the forced rotation has settled
        Handler().postDelayed({
            // With auto-rotate off, the forced orientation stays locked until the opposite method
            // forces another one.
            if (checkAutoRotateSetting()) {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }, 1500)
        fullscreen = true
    }

    private fun showSystemUi() {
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
        playButtonSizePortrait()
        // Forcing portrait raises onConfigurationChanged, so with auto-rotate on, autoShowSystemUi
        // repeats this layout.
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

    private fun playButtonSizeLanscape() {
        val margin = resources.getDimension(R.dimen.nextplay_margin_landscape).toInt()
        // getDimension returns pixels as a float and toInt truncates it, so 40.7 px becomes 40.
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

        // The size must be set before setMargin_ runs, because that method copies the current
        // width and height into fresh params.
        paramsOnLogoPlay = binding.iconForwardVideo.layoutParams
        paramsOnLogoPlay.height =
            resources.getDimension(R.dimen.nextplay_height_landscape).toInt()
        paramsOnLogoPlay.width =
            resources.getDimension(R.dimen.nextplay_width_landscape).toInt()
        binding.iconForwardVideo.setLayoutParams(paramsOnLogoPlay)
        // This is a soft cast, so nothing changes when layoutDescriptor is absent or not inside a
        // RelativeLayout.
        val paramsRl = layoutDescriptor?.layoutParams as? RelativeLayout.LayoutParams
        val topMargin =
            if (rlPlayerOnVideoDetails != null && rlPlayerOnVideoDetails?.visibility == View.VISIBLE) rlPlayerOnVideoDetails!!.height + binding.rlPlayerEventsMst.height + 22 else 0
        paramsRl?.topMargin = topMargin
        paramsRl?.setMarginStart(10)


        setMargin_(margin)
    }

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
        // This is a hard cast: it throws when layoutDescriptor is null or its params are not
        // RelativeLayout.LayoutParams.
        val paramsRl = layoutDescriptor?.layoutParams as RelativeLayout.LayoutParams
        // In portrait the descriptor goes under the brand logo row with no top offset.
        paramsRl.addRule(RelativeLayout.BELOW, R.id.rl_logo_brands)
        paramsRl.topMargin = 0
        paramsRl.setMarginStart(16)
    }

    /**
     * Rebuilds the forward icon's params from the generic ViewGroup.LayoutParams. Only width and
     * height carry over; earlier rules and margins are dropped and replaced here.
     */
    fun setMargin_(leftMargin_: Int) {
        val params = binding.iconForwardVideo.layoutParams

        val params2 = RelativeLayout.LayoutParams(params)
        // The value is applied as the right margin, which sets the icon's gap from the parent's
        // end edge.
        params2.setMargins(0, 0, leftMargin_, 0)
        params2.addRule(RelativeLayout.ALIGN_PARENT_END)
        params2.addRule(RelativeLayout.CENTER_VERTICAL)
        binding.iconForwardVideo.setLayoutParams(params2)
    }

}
