package com.sylalio.shortstv.MyChannelsModule

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import android.view.View
import kotlin.math.roundToInt

class VideoPlayerFragment :
    HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener, Player.EventListener,
    ChannelVideoListAdapter.OnMenuItemClickListener {
    lateinit var mContext: Context
    private lateinit var binding: FragmentVideoPlayerBinding
    private var player: SimpleExoPlayer? = null
    private var playerView: PlayerView? = null
    private lateinit var trackSelector: DefaultTrackSelector
    private var mediaSource: MediaSource? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var videoByChannelResponseData: LibraryDetailPojo
    private lateinit var editorPickDetailResponse: LibraryDetailPojo
    private var editorPickChannelID: String? = null
    private var isFromEditorsPick = false
    private var mVideoPlayedDuration: String? = null
    private lateinit var animatorSet: AnimatorSet
    private lateinit var animatorRunnable: Runnable
    private val playerHandler = Handler(Looper.getMainLooper())
    private var mLastPlayedDuration: Int? = null
    private lateinit var playerRunnable: Runnable
    private var isSubtitleOn = false
    private var isFromMyChannel = false
    private var isCurrentVideoFinished = false
    private var currentSelectedVideoPosition = 0
    private var previousSelectedVideoPosition = 0

    fun setMargin_(leftMargin_: Int) {
        // The copied params carry no RelativeLayout rules, so the alignment rules are added again
        // below. The value is applied as the end (right) margin.
        val layoutParams = RelativeLayout.LayoutParams(icon_forward_video.layoutParams)
        layoutParams.setMargins(
            0, 0, leftMargin_, 0
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        icon_forward_video.layoutParams = layoutParams
    }

    fun setMarginNext_(leftMargin_: Int) {
        val layoutParams = RelativeLayout.LayoutParams(exo_next2?.layoutParams)
        layoutParams.setMargins(
            0, 0, leftMargin_, 0
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        exo_next2?.layoutParams = layoutParams
    }

    private fun setOtherTVLogo() {
        // check configuration for Direct TV Logo
        val mLoginType = ShortsTvAppPreferences(mContext).loginType
        // Login type is trimmed and compared ignoring case. The logo shows only when the selected
        // operator has showOperatorLogo equal to 1.
        if (mLoginType!!.trim().equals("DirectTV", true)) {
            if (ShortsTvAppPreferences(mContext).selectedOperatorData!!.data!![ShortsTvAppPreferences(mContext).selectedOperatorPosition!!].showOperatorLogo == 1) {
                img_othertv_logo.visibility = View.VISIBLE
                Glide.with(this).setDefaultRequestOptions(CommonUtils.playerGlideRequestOptions)
                    .load("https://your-token.cloudimg.io/width/400/q80/" + ShortsTvAppPreferences(mContext).selectedOperatorData!!.data!![ShortsTvAppPreferences(mContext).selectedOperatorPosition!!].logoUrl)
                    .priority(Priority.HIGH).into(img_othertv_logo)
            }
        } else {
            img_othertv_logo.visibility = View.GONE
        }
    }

    //    region ------------- PLAY VIDEO FROM RECYCLER VIEW LIST ---------------
    private fun playFromList(position: Int) {
        isPlaylistItemClicked = true
        if (player != null) {
            // Sends analytics code 10 for the outgoing video, only if a player exists.
            performVideoAnalyticsPackage(10)
        }
        // Keep the old position so its highlight border can be cleared. Its view holder is null
        // when that row is off screen, and then nothing is cleared here.
        previousSelectedVideoPosition = currentSelectedVideoPosition
        currentSelectedVideoPosition = position
        if (previousSelectedVideoPosition != position) {
            if (binding.rvChannelVideolist.findViewHolderForAdapterPosition(previousSelectedVideoPosition) != null) {
                binding.rvChannelVideolist.findViewHolderForAdapterPosition(previousSelectedVideoPosition)!!.itemView.findViewById<ImageView>(
                    R.id.img_channel_video
                ).setBackgroundResource(R.drawable.border_none)
            }
        }
        restartPlayer()
        // Source list order: My Channel data first, then Editor's Pick, then mChannelVideoList.
        // The position must be valid in whichever list is chosen.
        if (isFromMyChannel) {
            getVideoDetail(
                videoByChannelResponseData.data!![position].videoId.toString(),
                editorPickChannelID
            )
        } else if (isFromEditorsPick) {
            getVideoDetail(
                editorPickDetailResponse.data!![position].videoId.toString(),
                editorPickChannelID
            )
        } else {
            getVideoDetail(mChannelVideoList[position].videoId.toString(), editorPickChannelID)
        }
        mChannelVideoListAdapter.refreshAdapter(position)
    }

    //    #################### END ###################
    override fun preparePlayback() {
        player?.retry()
    }

    /**
     * Builds the player only while player is null; later calls do nothing until player is cleared
     * elsewhere.
     */
    private fun initializePlayer(videoUrl: String, subtitleUrl: String, progressSecond: Int?) {
        if (player == null) {
            val subUri = Uri.parse(subtitleUrl)
            player = ExoPlayerFactory.newSimpleInstance(
                mContext, DefaultRenderersFactory(mContext),
                trackSelector, DefaultLoadControl()
            )
            player?.addListener(this)
            player?.playWhenReady = true
            playerView?.player = player
            playerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            playerView!!.setKeepContentOnPlayerReset(true)
            playerView!!.keepScreenOn = true
            playerView?.setPlaybackPreparer(this)
            val videoUri = Uri.parse(videoUrl)
            mediaSource = buildMediaSource(videoUri)
            // English VTT text track with timestamps relative to the sample; C.TIME_UNSET below
            // leaves its duration unknown.
            val textFormat = Format.createTextSampleFormat(
                null, MimeTypes.TEXT_VTT, null,
                Format.NO_VALUE, Format.NO_VALUE, "en", null, Format.OFFSET_SAMPLE_RELATIVE
            )
            val subTitle =
                SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(
                    subUri, textFormat,
                    C.TIME_UNSET
                )

            val mergedSource: MediaSource = MergingMediaSource(mediaSource, subTitle)
            when {
                // An empty subtitle URL plays the video source alone. Otherwise the video and the
                // VTT subtitle track are merged so both play on one timeline.
                subUri.toString().isEmpty() -> {
                    // Arguments are resetPosition = true and resetState = false. The seek below
                    // sets the real start point afterwards.
                    player?.prepare(mediaSource!!, true, false)
                }
                else -> {
                    player?.prepare(mergedSource, true, false)
                }
            }

            val isContinueWatching = 3
            // Resume only when more than 3 seconds were watched. For example, progressSecond 2
            // starts at 0 ms, while 120 seeks to 120000 ms. A null progressSecond throws here.
            player?.seekTo(
                0, if ((progressSecond!! - isContinueWatching) > 0)
                    (progressSecond * 1000).toLong() else 0
            )
            // Cancel any running animation and its pending runnable first, so only one
            // animatorRunnable is queued when it is posted 5 s later.
            if (animatorSet.isRunning) {
                playerHandler.removeCallbacks(animatorRunnable)
                animatorSet.cancel()
            }
            playerHandler.postDelayed(animatorRunnable, 5000)
        }
    }

    private var isPlaylistItemClicked = false

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // State handling runs only while playback is wanted; a paused player just lets the screen
        // sleep.
        if (playWhenReady) {
            binding.rlPlayerEventsTmp.visibility = View.GONE
            when (playbackState) {
                Player.STATE_IDLE -> {
                    // player has nothing to play
                    playerView!!.keepScreenOn = false
                    binding.ivVideoBufferGif.visibility = View.GONE
                    playerHandler.removeCallbacks(playerRunnable)
                }
                Player.STATE_BUFFERING -> {
                    // video is loading before start
                    playerView!!.keepScreenOn = true
                    binding.ivVideoBufferGif.visibility = View.VISIBLE
                    // Stop the periodic playerRunnable during loading; STATE_READY posts it again
                    // after 1 s.
                    playerHandler.removeCallbacks(playerRunnable)
                    exo_play.setImageResource(R.drawable.play_icon)
                    exo_next2?.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                    exo_next2?.isClickable = true
                }
                Player.STATE_READY -> {
                    // video is playing
                    binding.headerImageview.visibility = View.GONE
                    playerView!!.keepScreenOn = true
                    binding.ivVideoBufferGif.visibility = View.GONE
                    playerHandler.postDelayed(playerRunnable, 1000)
                    exo_play.setImageResource(R.drawable.play_icon)
                    exo_next2?.setColorFilter(
                        ContextCompat.getColor(
                            mContext,
                            R.color.white
                        )
                    )
                    exo_next2?.isClickable = true
                    // The subtitle choice is saved and reapplied each time playback becomes ready,
                    // so it survives a switch of video.
                    ShortsTvPreferences(mContext).subTitleStatus = isSubtitleOn
                    if (isSubtitleOn) {
                        enableSubtitles()
                    } else {
                        disableSubtitles()
                    }
            }
                Player.STATE_ENDED -> {
                    // video is ended
                    playerView!!.keepScreenOn = false
                    binding.ivVideoBufferGif.visibility = View.GONE
                    isCurrentVideoFinished = true
                    performVideoAnalyticsPackage(8)
                    playerHandler.removeCallbacks(playerRunnable)
                    playerHandler.removeCallbacks(animatorRunnable)
                    // With autoplay on, the last item in mChannelVideoList hands off to the
                    // recommended video. The return keeps playFromList from running with an index
                    // past the end.
                    if (shortsTvPreferences.autoplay!!) {
                        if ((currentSelectedVideoPosition + 1) >= mChannelVideoList.size) {
                            getRecommendedVideoDetail()
                            return
                        }
                        playFromList(currentSelectedVideoPosition + 1)
                    } else {
                        exo_play.setImageResource(R.drawable.replay_icon)
                        exo_next2?.setColorFilter(
                            ContextCompat.getColor(
                                mContext,
                                R.color.gray_tv_provider
                            )
                        )
                        exo_next2?.isClickable = false
                    }
                }
            }
        } else {
            playerView!!.keepScreenOn = false
        }
    }

    fun convertDuration(duration: Long) {
        val seconds = (duration / 1000) % 60
        val minutes = (duration / (1000 * 60))
        // Converts ms to seconds. For example, 125400 ms gives "125.4" as text and 125 as the
        // rounded int.
        mVideoPlayedDuration = (duration.toDouble() / (1000).toDouble()).toString()
        mLastPlayedDuration = (duration.toDouble() / (1000).toDouble()).roundToInt()
    }

    /**
     * Integer division truncates, so 125999 ms returns 125.
     */
    fun checkDuration(duration: Long): Long {
        return (duration / (1000))
    }

}
