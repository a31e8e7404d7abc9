package com.sylalio.shortstv.DashboardModule

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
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
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvAppPreferences

class MyShortsTvFragment : HomeFragmentOnBackPressed(), PlaybackPreparer,
    View.OnClickListener, Player.EventListener,
    ChannelVideoListAdapter.OnMenuItemClickListener
{

    private lateinit var binding:FragmentMyShortstvBinding

    private lateinit var animatorSet: AnimatorSet
    private lateinit var animatorRunnable: Runnable
    // Bound to the looper of the thread that creates the fragment; animatorRunnable runs on it.
    private var playerHandler: Handler = Handler()

    private  var mediaSource: MediaSource? = null
    private var player: SimpleExoPlayer? = null
    lateinit var mContext: Context

    private var playWhenReady: Boolean = false
    private var currentWindow: Int? = null
    private var playbackPosition: Long? = null

    private lateinit var trackSelector: DefaultTrackSelector



    // The value becomes the right margin. The view stays aligned to the parent's end and
    // vertically centred.
    fun setMarginNext_(leftMargin_: Int) {
        val params = RelativeLayout.LayoutParams(getImgExoNext()?.layoutParams)

        params.setMargins(0, 0, leftMargin_, 0)
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.addRule(RelativeLayout.CENTER_VERTICAL)
        getImgExoNext()?.layoutParams = params
    }

    // Called from the player view's retry action; it re-prepares the existing player after an
    // error.
    override fun preparePlayback() {
        player?.retry()
    }


    private fun setOtherTVLogo(){
        val loginType = ShortsTvAppPreferences(mContext).loginType!!.trim()
        // Only the DirectTV login type, compared case-insensitively, can show the operator logo.
        if ( loginType.equals("DirectTV",true)){
            val showOperatorLogo = ShortsTvAppPreferences(mContext).selectedOperatorData?.data!!.get(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!).showOperatorLogo
            // If the flag is not 1, the logo's current visibility is left unchanged.
            if ( showOperatorLogo != null && showOperatorLogo == 1){
                binding.imgOthertvLogo.visibility = View.VISIBLE

                val imageURL ="https://your-token.cloudimg.io/width/400/q80/"+ShortsTvAppPreferences(mContext).selectedOperatorData?.data!!.get(ShortsTvAppPreferences(mContext).selectedOperatorPosition!!).logoUrl
                val requestBuilder: RequestBuilder<Drawable> =
                    Glide.with(this).setDefaultRequestOptions(CommonUtils.playerGlideRequestOptions).load(imageURL).priority(Priority.HIGH)
                requestBuilder.into(binding.imgOthertvLogo)
            }
        }
        else{
            binding.imgOthertvLogo.visibility = View.GONE
        }


    }


    private fun initializePlayer(url: String, subtitleUrl : String, mVideoDurationWatched:Int?) {

        // Does nothing while a player exists; reStartPlayer or removePlayer must null it first.
        if(player ==null) {
            val subtitleUri = Uri.parse(subtitleUrl)

            player = ExoPlayerFactory.newSimpleInstance(mContext,
                DefaultRenderersFactory(mContext), trackSelector, DefaultLoadControl())
            player?.addListener(this)
            player?.playWhenReady = playWhenReady

            playerView?.player = player
            playerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            playerView!!.keepContentOnPlayerReset = true
            //Option to keep screen on
            playerView!!.keepScreenOn = true

            playerView?.setPlaybackPreparer(this)

            val m3uUri = Uri.parse(url)
            this.mediaSource =  buildMediaSource(m3uUri)

            val dataSourceFactory = DefaultHttpDataSourceFactory("ua")
            // A WebVTT English track whose cue times are relative to the sample timeline.
            val textFormat =
                Format.createTextSampleFormat(null, /*sampleMimeType=*/MimeTypes.TEXT_VTT, /*codecs=*/null, Format.NO_VALUE, Format.NO_VALUE, /*language=*/"en",null, Format.OFFSET_SAMPLE_RELATIVE)
            val subtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(
                subtitleUri, textFormat, C.TIME_UNSET)
            // The merging source plays the video and the subtitle file in parallel on one
            // timeline.
            val mergedSource = MergingMediaSource(this.mediaSource, subtitleSource)

            // Without a subtitle URL only the video source is played
            if( subtitleUri.toString().isEmpty()){
                // The position is reset here, so the seek below sets the actual start point.
                player?.prepare(this.mediaSource!!, true, false)
            }
            else{
                player?.prepare(mergedSource, true, false)
            }



            var playerPosition = 0L
            // Seeks to the saved point only when more than 3 seconds were watched; for example 2
            // starts at 0 and 10 starts at 10000 ms. A null value throws here.
            if( mVideoDurationWatched!!-3>0){
                playerPosition = (mVideoDurationWatched*1000).toLong()
            }
            player?.seekTo(0, playerPosition)


            // Hides the events overlay, cancels an animation already running, and restarts it 5
            // seconds later.
            binding.rlPlayerEventsMst.visibility = View.GONE
            if(animatorSet.isRunning){
                playerHandler.removeCallbacks(animatorRunnable)
                animatorSet.cancel()
            }
            playerHandler.postDelayed(animatorRunnable, 5000)

        }

    }

    private fun resumePlayer(url: String, subtitleUrl : String, mVideoDurationWatched:Int?) {

        // Runs only when a player already exists. The field is then pointed at a new instance,
        // which starts paused.
        if(player !=null) {
            val subtitleUri = Uri.parse(subtitleUrl)

            player = ExoPlayerFactory.newSimpleInstance(mContext,
                DefaultRenderersFactory(mContext), trackSelector, DefaultLoadControl())
            player?.addListener(this)
            player?.playWhenReady = false

            playerView?.player = player
            playerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            playerView!!.keepContentOnPlayerReset = true
            //Option to keep screen on
            playerView!!.keepScreenOn = true

            playerView?.setPlaybackPreparer(this)

            val m3uUri = Uri.parse(url)
            this.mediaSource =  buildMediaSource(m3uUri)

            val dataSourceFactory = DefaultHttpDataSourceFactory("ua")
            val textFormat =
                Format.createTextSampleFormat(null, /*sampleMimeType=*/MimeTypes.TEXT_VTT, /*codecs=*/null, Format.NO_VALUE, Format.NO_VALUE, /*language=*/"en",null, Format.OFFSET_SAMPLE_RELATIVE)
            val subtitleSource = SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(
                subtitleUri, textFormat, C.TIME_UNSET)
            val mergedSource = MergingMediaSource(this.mediaSource, subtitleSource)

            // Without a subtitle URL only the video source is played
            if( subtitleUri.toString().isEmpty()){
                player?.prepare(this.mediaSource!!, true, false)
            }
            else{
                player?.prepare(mergedSource, true, false)
            }

            // Unlike initializePlayer, there is no 3-second threshold: any saved value is used,
            // for example 1 becomes 1000 ms.
            val playerPosition = (mVideoDurationWatched!!*1000).toLong()
            player?.seekTo(0, playerPosition)
            try {
                // Hides the buffering indicator 2.5 seconds after the seek.
                Handler().postDelayed({ binding.ivVideoBufferGif.visibility = View.GONE}, 2500)
            }
            catch (e:Exception){

            }

        }

    }

    // Stops playback but keeps the instance and does not record the position.
    private fun pausePlayer() {
        if( player != null && player!=null){
            player.let { player?.stop() }
        }
    }

    // Saves position, window and playWhenReady before releasing, so initializePlayer later picks
    // up the saved playWhenReady. It also cancels the pending overlay animation.
    private fun reStartPlayer() {
        if( player !=null ){
            playerHandler.removeCallbacks(animatorRunnable)
            playbackPosition    = player?.currentPosition
            currentWindow       = player?.currentWindowIndex
            playWhenReady       = player?.playWhenReady!!

            player?.removeListener(this)
            player?.stop()
            player?.release()
            player                              =   null
            mediaSource                         =   null


        }
    }

    // Same teardown as reStartPlayer, except that a pending animatorRunnable stays scheduled.
    private fun removePlayer() {
        if( player !=null ){
            playbackPosition    = player?.currentPosition
            currentWindow       = player?.currentWindowIndex
            playWhenReady       = player?.playWhenReady!!

            player?.removeListener(this)
            player?.stop()
            player?.release()
            player                              =   null
            mediaSource                         =   null


        }
    }



}
