package com.sylalio.shortstv.MyChannelsModule

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.DashboardModule.SortedList
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ParentalRatingUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

class VideoPlayerFragment : HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener,
    Player.EventListener,
    ChannelVideoListAdapter.OnMenuItemClickListener {
    private lateinit var binding: FragmentVideoPlayerBinding
    private lateinit var selectedOption: String
    private lateinit var videoByIdResponseData: GetVideoByIdResponsePojo
    private lateinit var homeHeaderList: ArrayList<SortedList>
    private var selectedHeaderPosition = 0
    private var userAgent: String? = null
    private var playerHandler: Handler = Handler(Looper.getMainLooper())
    private var player: SimpleExoPlayer? = null
    private var subtitleUrl: String? = null
    private var subtitleUrlEng: String? = null
    private var isFromMyChannel = false
    private var isVideoDetail = false
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var animatorSet: AnimatorSet
    private lateinit var animatorRunnable: Runnable

    /**
     * Returns the binding so callers can use the refreshed view tree directly.
     */
    fun setStaticTexts(): FragmentVideoPlayerBinding {
        if(isFromMyChannel) {
            binding.tvAutoplayText.text =
                mContext.resources.getString(R.string.my_channels)
        }else {
            // Only "en" and "nl" set a header title; any other language leaves the existing text.
            if(ShortsTvPreferences(mContext).getAppLanguage().toString().equals("en",false)) {
                binding.tvAutoplayText.text = homeHeaderList[selectedHeaderPosition].enTitle
            }else  if(ShortsTvPreferences(mContext).getAppLanguage().toString().equals("nl",false)){
                binding.tvAutoplayText.text = homeHeaderList[selectedHeaderPosition].nlTitle
            }

            // List-based options replace the header title chosen above.
            when (selectedOption) {
                "WatchHistory" -> {
                    binding.tvAutoplayText.text = resources.getString(R.string.watch_history)
                }
                "MyFavourites" -> {
                    binding.tvAutoplayText.text = resources.getString(R.string.my_favourites)
                }
                "WatchLater" -> {
                    binding.tvAutoplayText.text = resources.getString(R.string.watch_later)
                }
            }

        }
        binding.txtAutoplay.text = mContext.resources.getString(R.string.autoplay)
        tv_video_cast.text = mContext.resources.getString(R.string.cast)
        tv_video_director.text = mContext.resources.getString(R.string.director)
        tv_video_country.text = mContext.resources.getString(R.string.country)
        tv_video_year.text = mContext.resources.getString(R.string.year)
        // The label names the action, so "less" shows while details are expanded.
        if (!isVideoDetail) {
            tv_more.text = mContext.resources.getString(R.string.more)
        } else {
            tv_more.text = mContext.resources.getString(R.string.less)
        }
        return binding
    }

    private fun performSubtitleAction() {
        exo_subtitle_icon?.setOnClickListener {

            // The flag is flipped on every tap, so taps alternate between enabling and disabling
            // subtitles; the icon turns red while they are enabled.
            if (isSubtitleOn) {
                exo_subtitle_icon?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_red_600
                    )
                )
                enableSubtitles()
                isSubtitleOn = false
                updateSubTitleState(isSubtitleOn)
            } else {
                exo_subtitle_icon?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_white_1000
                    )
                )

                disableSubtitles()
                isSubtitleOn = true
                updateSubTitleState(isSubtitleOn)
            }
        }
    }

    private fun disableSubtitles() {
        if (player != null) {
            // Before tracks are mapped, currentMappedTrackInfo is null and the loop runs zero
            // times, but the subtitle preference below is still saved.
            for (i in 0 until (trackSelector.currentMappedTrackInfo?.rendererCount
                ?: 0)) {
                if (player!!.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                    // Clearing the overrides along with the disable flag means re-enabling falls
                    // back to the selector's default text track instead of a stale manual choice.
                    trackSelector.setParameters(trackSelector.buildUponParameters()
                        .setRendererDisabled(i, true).clearSelectionOverrides(i).build())
                }
            }
            // The preference and icon change only while a player exists; with no player, nothing
            // is saved.
            ShortsTvPreferences(mContext).setSubTitleStatus(false)
            exo_subtitle_icon?.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.md_white_1000
                )
            )

        }

    }

    private fun enableSubtitles() {
        if (player != null) {
            for (i in 0 until (trackSelector.currentMappedTrackInfo?.rendererCount
                ?: 0)) {
                if (player!!.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                    trackSelector.setParameters(trackSelector.buildUponParameters()
                        .setRendererDisabled(i, false)
                        .clearSelectionOverrides(i).build())
                }
            }
            ShortsTvPreferences(mContext).setSubTitleStatus(true)
            exo_subtitle_icon?.setColorFilter(
                ContextCompat.getColor(
                    mContext,
                    R.color.md_red_600
                )
            )
        }
    }

    /**
     * "nl" picks the Dutch URL and any other language picks English; the chosen URL must be set
     * beforehand, or !! throws NullPointerException.
     */
    fun findSubtitleUrl(): String {
        return if (ShortsTvPreferences(mContext).getSubtitleLanguage()
                .equals("nl", false)) {
            subtitleUrl!!
        } else {
            subtitleUrlEng!!
        }
    }

    /**
     * A blank descriptor cancels any pending animatorRunnable and skips the slide. A missing
     * parentalRating only hides the rating row, and the descriptor still animates.
     */
    private fun showParentalDescriptor(delay: Long) {

        var showAnimation = true
        if (videoByIdResponseData.parentalRating != null) {
            val description = setDetailsParentalDescriptor(
                videoByIdResponseData
            )
            if (description.isBlank()) {
                playerHandler.removeCallbacks(animatorRunnable)
                showAnimation = false
            }

        } else {
            ll_parental_rating.visibility = View.GONE
        }

        if (layoutDescriptor != null && showAnimation) {
            txt_descriptor.requestLayout()

            layoutDescriptor.root.requestLayout()
            layoutDescriptor.root.visibility = View.VISIBLE
            // The width is read when this runs. For a 1920px container, the first child slides
            // from 0 to -1920 and the second from -1920 back to 0. Before layout the width is 0,
            // so neither moves.
            val parentWidth: Float = rl_video_payer.width.toFloat()
            (animatorSet.childAnimations?.get(0) as ObjectAnimator).apply {
                this.startDelay = delay
                addListener(object : Animator.AnimatorListener {
                    // The descriptor is hidden once the first child animation finishes.
                    override fun onAnimationEnd(animator: Animator) {
                        if (layoutDescriptor.root != null) {
                            layoutDescriptor.root.visibility = View.GONE
                        }
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })
                setFloatValues(
                    0f,
                    -parentWidth
                )
            }

            (animatorSet.childAnimations?.get(1) as ObjectAnimator).setFloatValues(
                -parentWidth,
                0f
            )

            animatorSet.start()
        }
    }

    private fun setDetailsParentalDescriptor(
        videoByIdResponseData: GetVideoByIdResponsePojo?
    ): String {
        // Returns the rating label, or "" when there is no response.
        return videoByIdResponseData?.let { responseData ->
            val ratingData = ParentalRatingUtils.getRatingData(
                responseData.ratings,
                shortsTvPreferences.getCountryLogged()
            )
            val (res, txtColor) = ParentalRatingUtils.getRatingIconColor(ratingData)
            val description = ParentalRatingUtils.getDescription(
                responseData.parentalRating?.descriptorArray ?: listOf()
            )

            // The detail badge keeps its previous background when no rating matches the logged-in
            // country, since "NOT FOUND" is compared case-insensitively. The player badge below is
            // always updated.
            if (!ratingData.equals("NOT FOUND", true)) {
                binding.tvParentalRatingDetail.setBackgroundResource(res)
            }
            parental_rating.setBackgroundResource(res)
            line_descriptor?.background = ContextCompat.getDrawable(requireContext(), txtColor)
            txt_descriptor.visibility =
                if (description.isNotBlank()) View.VISIBLE else View.GONE
            txt_descriptor.text = description
            ParentalRatingUtils.ratingToLabel(
                ratingData,
                requireContext()
            )
        } ?: ""
    }

    private fun buildDataSourceFactory(): DataSource.Factory {
        // Wrapping the HTTP factory lets the player read local URIs, such as files and assets, as
        // well as network ones.
        return DefaultDataSourceFactory(this.context,buildHttpDataSourceFactory())
    }

    /**
     * Returns a new HttpDataSource factory.
     *
     * @return A new HttpDataSource factory.
     */
    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        // userAgent may still be null here; the factory is built with whatever value is current.
        return DefaultHttpDataSourceFactory(userAgent)
    }

}
