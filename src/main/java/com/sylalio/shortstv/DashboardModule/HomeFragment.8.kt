package com.sylalio.shortstv.DashboardModule

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ParentalRatingUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

class HomeFragment : HomeFragmentOnBackPressed(), ItemPositionInterface, ItemClickInterface, PlaybackPreparer,
    Player.EventListener, View.OnClickListener {

    private lateinit var thiscontext: Context
    private lateinit var videoResponse: GetVideoByIdResponsePojo
    private lateinit var shortsTvPreferences: ShortsTvPreferences // preferences variable
    private var subtitleUrlEng: String? = "" // english subtitles url
    private var mSubtitleUrl: String? = "" //dutch subtitle url
    private lateinit var trackSelector: DefaultTrackSelector
    private var homePlayer: SimpleExoPlayer? = null
    private var homePlayerView: PlayerView? = null
    private var isAlreadyShowed: Boolean = false // boolean to manage descriptor display
    private lateinit var animatorSet:AnimatorSet

    private fun reInitializePlayer(videoUrl: String, subtitleUrl: String, mVideoDurationWatched: Int) {

    }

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
    fun checkDuration(duration: Long): Long {

        // Converts milliseconds to whole seconds and truncates the remainder, so 90500 gives 90.
        return duration / 1000
    }

    fun showLogs(msg: String) {
        Log.e("JustForLog-", msg)
    }

    private fun checkAutoRotateSetting(): Boolean {
        // A missing setting defaults to 0 and reads as auto-rotate off.
        return Settings.System.getInt(thiscontext.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    fun useExtensionRenderers(): Boolean {
        return false
    }

    fun findSubtitleUrl(): String {

        val mShortsTvPreferences = ShortsTvPreferences(thiscontext)
        val language: String? = mShortsTvPreferences.subtitleLanguage
        val subUrl: String
        // The match is case-sensitive: "NL" or a null language falls back to the English URL.
        subUrl = if (language.equals("nl", ignoreCase = false))
            mSubtitleUrl!!
        else subtitleUrlEng!!


        return subUrl
    }

    private fun showParentalDescriptor(showDuration: Long) {


        if (videoResponse.parentalRating != null)
            // This becomes true when the rating label is blank, so no descriptor is shown. If
            // parentalRating is null, the previous value is kept.
            isAlreadyShowed = setDetailsParentalDescriptor(videoResponse).isBlank()

        if (layoutDescriptor!=null && !isAlreadyShowed) {
            layoutDescriptor?.visibility = View.VISIBLE
            val width = homePlayerView?.width?.toFloat()
            // Child 0 slides the descriptor from 0 to -width after showDuration, and its end hides
            // the layout. Child 1 moves it back from -width to 0. Both children must stay in that
            // order.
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
            // This throws if homePlayerView is null.
            inSlideUp.setFloatValues(0f, -width!!)
            val outSlideUp = animatorSet.childAnimations?.get(1) as ObjectAnimator
            outSlideUp.setFloatValues(-width, 0f)
            animatorSet.start()
        }
    }

    private fun setDetailsParentalDescriptor(videoByIdResponseData: GetVideoByIdResponsePojo?): String {

        // With null data, no views are touched and the result is an empty label.
        val rating = if (videoByIdResponseData != null) {
            val data = ParentalRatingUtils.getRatingData(
                videoByIdResponseData.ratings,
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
                // The description text is hidden when there are no descriptors to list.
                it.visibility = if (boxDescString.isNotBlank()) View.VISIBLE else View.GONE
                it.text = boxDescString
            }

            ParentalRatingUtils.ratingToLabel(data, requireContext())
        } else {
            ""
        }
        return rating ?: ""
    }

    companion object {
        @JvmStatic
        fun newInstance():HomeFragment = HomeFragment()
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
