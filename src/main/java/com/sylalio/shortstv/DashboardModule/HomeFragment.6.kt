package com.sylalio.shortstv.DashboardModule

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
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
import com.sylalio.shortstv.HomeModule.PlaylistDetailFragment
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentHomeBinding
import com.sylalio.shortstv.pojo.DashboardModule.HomePojo
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed

class HomeFragment : HomeFragmentOnBackPressed(), ItemPositionInterface,
    ItemClickInterface, PlaybackPreparer,
    Player.EventListener, View.OnClickListener {

    private lateinit var trackSelector: DefaultTrackSelector
    private var playbackPosition: Long? = null
    private var currentWindow: Int? = null
    private var playWhenReady: Boolean = false
    private var dataSourceFactory: DataSource.Factory? = null
    private var homeMediaSource: MediaSource? = null
    var homePlayer: SimpleExoPlayer? = null
    private var homePlayerView: PlayerView? = null
    private lateinit var homePojo: HomePojo
    private lateinit var thiscontext: Context
    private lateinit var binding : FragmentHomeBinding

    fun setMargin_(leftMargin_: Int) {
        // The layout params are built from the icon's existing ones, so width and height carry
        // over. The value is applied as the end-side margin, with the icon pinned to the parent's
        // end and centred vertically.
        val params =
            RelativeLayout.LayoutParams(binding.iconForwardVideoHome.layoutParams)
        params.setMargins(0, 0, leftMargin_, 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        binding.iconForwardVideoHome.layoutParams = params
    }

    fun setMarginNext_(leftMargin_: Int) {

        val params =
            RelativeLayout.LayoutParams(imgExoNext?.layoutParams)
        params.setMargins(0, 0, leftMargin_, 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        imgExoNext?.layoutParams = params
    }

    fun setVideoPlayerContentVisible() {

        // Each nullable icon is skipped when null. The details row inside the player view is
        // always toggled.
        imgFav?.visibility = View.VISIBLE
        imgLike?.visibility = View.VISIBLE
        imgWatchLater?.visibility = View.VISIBLE
        getPlayerView().findViewById<LinearLayout>(R.id.rl_player_on_video_details).visibility =
            View.VISIBLE
    }

    fun setVideoPlayerContentHide() {

        imgFav?.visibility = View.GONE
        imgLike?.visibility = View.GONE
        imgWatchLater?.visibility = View.GONE
        getPlayerView().findViewById<LinearLayout>(R.id.rl_player_on_video_details).visibility =
            View.GONE
    }

    /******HOME HEADER ITEM CLICK POSITION LISTINER*****/
    var selectedHeaderPosition = 0
    override fun itemPosition(position: Int) {

        when {
            // Only the favourite-channel key, matched case-sensitively, opens MyChannelsActivity.
            // Every other header opens the playlist detail screen.
            homePojo.sortedList!![position].key.equals(
                thiscontext.resources.getString(R.string.txt_favchannel),
                false
            ) -> {
                val mOtherItemClickIntent = Intent(activity, MyChannelsActivity::class.java)
                startActivity(mOtherItemClickIntent)
                requireActivity().overridePendingTransition(0, 0)
            }
            else -> {
                selectedHeaderPosition = position
                // Playback is paused before the detail fragment replaces this one in the frame.
                onPause()

                val playlistDetailFragment = PlaylistDetailFragment()
                val bundle = Bundle()
                bundle.putInt("selectedPosition", position)
                bundle.putBoolean("home_refresh", true)
                bundle.putString("selectedOption", homePojo.sortedList!![position].key)
                playlistDetailFragment.arguments = bundle
                val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                // With the transaction on the back stack, Back returns to this fragment. All four
                // animations are zero, so the switch is instant.
                fragmentTransaction.addToBackStack(null).setCustomAnimations(
                    0, 0,
                    0, 0
                )
                fragmentTransaction.replace(
                    R.id.frame,
                    playlistDetailFragment,
                    "home_item_title"
                ).commit()

                /*****SET HEADER LINE GONE*****/
                for (i in 0 until (homePojo.sortedList!!.size)) {
                    // Only bound, on-screen rows have a holder. Off-screen rows are skipped, and
                    // the selected row's underline is left as it is.
                    if (binding.homeHeaderRecyclerview.findViewHolderForAdapterPosition(i) != null) {
                        val holder: RecyclerView.ViewHolder =
                            binding.homeHeaderRecyclerview.findViewHolderForAdapterPosition(i)!!
                        val view =
                            holder.itemView.findViewById<View>(R.id.header_underline)
                        if (i != position) {
                            view.visibility = View.GONE
                        }
                    }
                }

            }
        }
    }

    /**
     * This behaves the same as itemPosition, so changes to one should be mirrored in the other.
     */
    override fun getClickPosition(position: Int) {
        when {
            homePojo.sortedList!![position].key.equals(
                thiscontext.resources.getString(R.string.txt_favchannel),
                false
            ) -> {
                val mOtherItemClickIntent = Intent(activity, MyChannelsActivity::class.java)
                startActivity(mOtherItemClickIntent)
                requireActivity().overridePendingTransition(0, 0)
            }
            else -> {
                selectedHeaderPosition = position
                onPause()

                val playlistDetailFragment = PlaylistDetailFragment()
                val fragmentBundle = Bundle()
                fragmentBundle.putInt("selectedPosition", position)
                fragmentBundle.putString("selectedOption", homePojo.sortedList!![position].key)
                fragmentBundle.putBoolean("home_refresh", true)
                playlistDetailFragment.arguments = fragmentBundle
                val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
                fragmentTransaction.addToBackStack(null).setCustomAnimations(
                    0, 0,
                    0, 0
                )
                fragmentTransaction.replace(
                    R.id.frame,
                    playlistDetailFragment,
                    "home_item_title"
                ).commit()

                /*****SET HEADER LINE GONE*****/
                for (i in 0 until (homePojo.sortedList!!.size)) {
                    if (binding.homeHeaderRecyclerview.findViewHolderForAdapterPosition(i) != null) {
                        val holder: RecyclerView.ViewHolder =
                            binding.homeHeaderRecyclerview.findViewHolderForAdapterPosition(i)!!
                        val view =
                            holder.itemView.findViewById<View>(R.id.header_underline)
                        if (i != position) {
                            view.visibility = View.GONE
                        }
                    }
                }

            }
        }

    }

    /**HOME MEDIA PLAYER IMPLEMENTATION**/
    private var isAlreadyShowed = false

    override fun preparePlayback() {

        homePlayer?.retry()

    }

    /**INITIALIZE HOME PLAYER**/
    private fun initializePlayer(uri: String, caption: String, duration: Int) {
        // A player is built only when none exists, so repeated calls keep the current playback.
        // The shown flag is reset for each new player.
        if (homePlayer == null) {
            isAlreadyShowed = false
            val uriCaption = Uri.parse(caption)
            val renderersFactory =
                DefaultRenderersFactory(thiscontext)
            homePlayer = ExoPlayerFactory.newSimpleInstance(
                thiscontext,
                renderersFactory,
                trackSelector,
                DefaultLoadControl()
            )

            homePlayer?.addListener(this)
            homePlayer?.playWhenReady = true
            homePlayerView?.player = homePlayer
            // The shutter is transparent and the last frame stays on reset, so a new player does
            // not flash black. The screen stays on while the view shows video.
            homePlayerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            homePlayerView!!.setKeepContentOnPlayerReset(true)
            homePlayerView!!.setKeepScreenOn(true)
            // This lets the view's retry action call preparePlayback, which retries the current
            // player.
            homePlayerView?.setPlaybackPreparer(this)

            val uri = Uri.parse(uri)
            val mediaSource = buildMediaSource(uri)
            // Cue times in the caption file are relative to the sample, and the caption source has
            // no known duration.
            val textFormat = Format.createTextSampleFormat(
                null, MimeTypes.TEXT_VTT,
                null, Format.NO_VALUE, Format.NO_VALUE, "en",
                null, Format.OFFSET_SAMPLE_RELATIVE
            )

            val captionSource = SingleSampleMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uriCaption, textFormat, C.TIME_UNSET)

            val mergedSource = MergingMediaSource(mediaSource, captionSource)

            val str = uriCaption.toString()

            // An empty caption string parses to an empty Uri, so the video plays alone. Any other
            // value merges in the VTT caption track.
            if (str.isEmpty()) {
                homePlayer?.prepare(mediaSource!!, true, false)
            } else {
                homePlayer?.prepare(mergedSource, true, false)
            }

            //duration change in ms
            var playedDuration = duration - 3

            // The seek start is the full duration in milliseconds once duration exceeds 3 seconds,
            // otherwise zero: duration 10 seeks to 10000 ms, while 3 or less starts at 0.
            if (playedDuration > 0) {
                playedDuration = duration * 1000
            } else {
                playedDuration = 0
            }

            homePlayer?.seekTo(0, playedDuration.toLong())

        }
    }

    private fun resumePlayer(uri: String, caption: String, duration: Int?) {
        // This runs only when a player already exists, and it builds a fresh instance that starts
        // paused because playWhenReady is false.
        if (homePlayer != null) {

            val uriCaption = Uri.parse(caption)

            val renderersFactory =
                DefaultRenderersFactory(thiscontext)
            homePlayer = ExoPlayerFactory.newSimpleInstance(
                thiscontext,
                renderersFactory,
                trackSelector,
                DefaultLoadControl()
            )

            homePlayer?.addListener(this)
            homePlayer?.playWhenReady = false
            homePlayerView?.player = homePlayer
            homePlayerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            homePlayerView!!.setKeepContentOnPlayerReset(true)
            homePlayerView!!.setKeepScreenOn(true)
            homePlayerView?.setPlaybackPreparer(this)

            val uri = Uri.parse(uri)
            homeMediaSource = buildMediaSource(uri)
            val textFormat = Format.createTextSampleFormat(
                null, MimeTypes.TEXT_VTT,
                null, Format.NO_VALUE, Format.NO_VALUE, "ar",
                null, Format.OFFSET_SAMPLE_RELATIVE
            )

            val captionSource = SingleSampleMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uriCaption, textFormat, C.TIME_UNSET)

            val mergedSource = MergingMediaSource(homeMediaSource, captionSource)

            val str = uriCaption.toString()

            if (str.isEmpty()) {
                homePlayer?.prepare(homeMediaSource!!, true, false)
            } else {
                homePlayer?.prepare(mergedSource, true, false)
            }

            // The duration must be non-null here and is taken as seconds, so 12 seeks to 12000 ms
            // in window 0.
            val playedDuration = (duration!! * 1000).toLong()

            homePlayer?.seekTo(0, playedDuration)

            try {
                // The buffering image is hidden 2500 ms after the seek is issued, whatever state
                // the player has reached by then.
                Handler().postDelayed({
                    val videoBufferGifLayoutHome: ImageView? =
                        binding.videoBufferGifLayoutHome
                    videoBufferGifLayoutHome?.visibility = View.GONE
                }, 2500)
            } catch (e: Exception) {
            }

        }
    }

    /**RELEASE HOME PLAYER**/
    private fun releasePlayer() {
        if (homePlayer != null) {

            // Position, window and play state are read before release, because the player is
            // nulled right after.
            playbackPosition = homePlayer?.currentPosition
            currentWindow = homePlayer?.currentWindowIndex
            playWhenReady = homePlayer?.playWhenReady!!

            homePlayer?.removeListener(this)
            homePlayer?.stop()
            homePlayer?.release()
            homePlayer = null
            // The view reference is dropped too, so initializePlayer needs a new homePlayerView
            // before it can attach a player.
            homePlayerView = null
            homeMediaSource = null

        }
    }

    /**
     * This does the same as releasePlayer but keeps homePlayerView, so a later player can attach
     * to the same view.
     */
    private fun resetPlayer() {
        if (homePlayer != null) {

            playbackPosition = homePlayer?.currentPosition
            currentWindow = homePlayer?.currentWindowIndex
            playWhenReady = homePlayer?.playWhenReady!!

            homePlayer?.removeListener(this)
            homePlayer?.stop()
            homePlayer?.release()
            homePlayer = null
            homeMediaSource = null

        }
    }

}
