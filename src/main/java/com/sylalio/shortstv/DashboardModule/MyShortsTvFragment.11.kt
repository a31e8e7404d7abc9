package com.sylalio.shortstv.DashboardModule

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ParentalRatingUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

// Sets the parental rating and descriptor views and runs the descriptor slide animation.
class MyShortsTvFragment : HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener, Player.EventListener,
    ChannelVideoListAdapter.OnMenuItemClickListener {
    private lateinit var binding: FragmentMyShortstvBinding
    private lateinit var videoByIdResponseData: GetVideoByIdResponsePojo
    private lateinit var animatorRunnable: Runnable
    private lateinit var animatorSet: AnimatorSet
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private var playerHandler: Handler = Handler(Looper.getMainLooper())
    private lateinit var shortsTvPreferences: ShortsTvPreferences

    companion object

    /**
     * Sets the rating icon, line colour and descriptor text, then returns the rating label. It
     * returns "" when the data is null or no label exists.
     */
    private fun setDetailsParentalDescriptor(videoByIdResponseData: GetVideoByIdResponsePojo?): String {
        videoByIdResponseData?.apply {
            val rating = ParentalRatingUtils.getRatingData(ratings, shortsTvPreferences.countryLogged)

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
                // Blank descriptor text collapses the view so it takes no space.
                visibility = if (iconDescriptions.isNotBlank()) View.VISIBLE else View.GONE
                text = iconDescriptions
            }

            return ParentalRatingUtils.ratingToLabel(rating, requireContext()) ?: ""
        }
        return ""
    }

    private fun showParentalDescriptor(delay: Long = 0) {
        var proceed = true
        if (videoByIdResponseData.parentalRating != null) {
            val parentalLabel = setDetailsParentalDescriptor(videoByIdResponseData)
            // A blank label cancels any pending animatorRunnable post and skips the descriptor
            // animation entirely.
            if (parentalLabel.isNullOrBlank()) {
                playerHandler.removeCallbacks(animatorRunnable)
                proceed = false
            }
        } else {
            // With no parental rating the rating row is hidden, but proceed stays true, so the
            // descriptor still animates.
            binding.llParentalRating.visibility = View.GONE
        }

        if (getLayoutDescriptor() != null && proceed) {
            getLayoutDescriptor()?.visibility = View.VISIBLE

            getTxtDescriptor()?.requestLayout()
            getLayoutDescriptor()?.requestLayout()
            val fromYStart: Float = 0f
            val movingYDistanceSlideUp =
                binding.rlVideoPayer.width.toFloat()
            val movingYDistanceSlideDown = -movingYDistanceSlideUp

            // This expects at least two ObjectAnimator children. Child 0 slides from 0 to minus
            // the player width, and child 1 slides back. A width of 1080 gives 0 to -1080, then
            // -1080 to 0.
            animatorSet.childAnimations.apply {
                (get(0) as ObjectAnimator).apply {
                    // The delay is set only on the first child animation.
                    startDelay = delay
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) = Unit
                        // Hides the descriptor layout when the first child animation ends.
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

    override fun useExtensionRenderers(): Boolean {
        return false
    }
}
