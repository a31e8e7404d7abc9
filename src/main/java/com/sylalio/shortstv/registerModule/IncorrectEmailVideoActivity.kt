/*
 * Shows a screen with a title and message taken from the launching intent, next to a promotional
 * video played in ExoPlayer. setUpViewBinding fills the texts, decides whether the activate button
 * shows, draws an operator logo for some login types and calls getData. getData asks ApiViewModel
 * for the promo video and, on a 200 response carrying ResponseData, parses it into a
 * PromoVideoPojo and passes its DASH source URL to initializePlayer, which builds the player and a
 * media source that may carry Widevine DRM. The shared fields player, mediaSource and fullscreen
 * link the lifecycle callbacks, the fullscreen toggles and back handling: onPause stops the
 * player, onResume re-prepares it from idle, and onDestroy releases it.
 */
package com.sylalio.shortstv.registerModule

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.navigation.NavController

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityIncorrectEmailVideoBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.registerationModule.PromoVideoPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences

import java.util.UUID

import org.json.JSONObject

/**
 * Acts as its own playback preparer, player listener, click listener and key listener, so the
 * player view, the player and both buttons call back into this one object.
 */
class IncorrectEmailVideoActivity :
        ActivityBase<ActivityIncorrectEmailVideoBinding>(R.layout.activity_incorrect_email_video),
        PlaybackPreparer, Player.EventListener, View.OnClickListener, View.OnKeyListener {

    lateinit var apiViewModel: ApiViewModel
    /**
     * True while the player fills the screen in landscape; the hide methods set it, the show
     * methods clear it, and onBackPressed reads it to choose between leaving fullscreen and
     * finishing.
     */
    private var fullscreen = false
    private var simpleExoplayer: SimpleExoPlayer? = null
    /**
     * Assigned in getData before initializePlayer is called, which matters because
     * buildMediaSource reads its DASH key systems.
     */
    private lateinit var videoByIdResponseData: PromoVideoPojo

    var gson: Gson = Gson()
    val TAG = "IncorrectEmailActivity"

    private var mVideoPlayedDuration: String = "0.0"
    private var mSendVideoPlayedDuration: String? = "0.0"
    private var mVideoDuration = "0.0"

    /**
     * This screen has no navigation graph.
     */
    override fun setUpNavController(): NavController? {
        return null
    }

    lateinit var mContext: Context

    /**
     * Created by initializePlayer only while null and reset to null by releasePlayer, so a second
     * initialize call while a player exists changes nothing.
     */
    private var player: SimpleExoPlayer? = null
    private var playerView: PlayerView? = null
    /**
     * Kept so onResume can prepare the same source again after onPause stopped the player.
     */
    private var mediaSource: MediaSource? = null
    private var url: String? = null
    var isShowActivate = false

    /**
     * playWhenReady, currentWindow and playbackPosition are saved by releasePlayer and read by
     * initializePlayer; the seek there runs only when both window and position are non-null, so
     * they have no effect on a first start.
     */
    private var playWhenReady: Boolean = true
    private var currentWindow: Int? = null

    private var playbackPosition: Long? = null

    override fun setUpViewBinding(binding: ActivityIncorrectEmailVideoBinding) {
        if (intent != null){
            binding.textIncorrectEmail.text = intent.getStringExtra("title")
            binding.textNoSubscription.text = intent.getStringExtra("msg")
            // A missing show_activate extra counts as false, which hides the activate button
            // below.
            isShowActivate = intent.getBooleanExtra("show_activate",false)
        }
        // mContext must be set before buildDataSourceFactory and ShortsTvAppPreferences, since
        // both use it.
        mContext = this
        gson = Gson()
        // Built here, before getData, so every media source created later shares this factory.
        dataSourceFactory = buildDataSourceFactory()
        val shortsTvAppPreferences = ShortsTvAppPreferences(mContext)
        CommonUtils.changeAppLanguage(shortsTvAppPreferences.appLanguage.toString(),mContext)

        if (!isShowActivate){
            binding.buttonActivate.visibility = View.GONE
        }else{
            binding.buttonActivate.visibility = View.VISIBLE
        }

        // Assigned before getData, because initializePlayer attaches the new player to this view
        // and buildDrmSessionManager takes its context.
        playerView = binding.videoPlayer
        setOtherTVLogo()


        Glide.with(this)
                .load(R.drawable.gif_video_buffer).into(binding.videoBufferGifLayout)

        // Starts the promo request; the buffering GIF shown next stays up until a player state or
        // an error hides it.
        getData()

        binding.videoBufferGifLayout.setVisibility(View.VISIBLE)


        // The same button enters or leaves fullscreen depending on the current flag.
        exo_fullscreen_button.setOnClickListener{

            if (!fullscreen) {
                hideSystemUi()
            } else {
                showSystemUi()
            }
        }

        binding.buttonActivate.setOnClickListener(this)
        binding.buttonSignIn.setOnClickListener(this)
    }

    // Player controls are looked up from the player view on every access
    private val exo_fullscreen_button: FrameLayout
        get() = binding.videoPlayer.findViewById(R.id.exo_fullscreen_button)
    private val exo_subtitle_icon: ImageView
        get() = binding.videoPlayer.findViewById(R.id.exo_subtitle_icon)
    private val exo_play: ImageView
        get() = binding.videoPlayer.findViewById(R.id.exo_play)

    private var dataSourceFactory: DataSource.Factory? = null
    /**
     * Wraps an HTTP factory carrying the app user agent in a DefaultDataSourceFactory, which reads
     * network URIs through that HTTP factory and local URIs itself.
     */
    fun buildDataSourceFactory(): DataSource.Factory? {
        val userAgent = Util.getUserAgent(mContext, "shortstv")
        val defaultHttpDataSourceFactory = DefaultHttpDataSourceFactory(userAgent)
        return DefaultDataSourceFactory(mContext, defaultHttpDataSourceFactory)
    }

    /**
     * Only the DirectTV and RCN login types, compared after trimming and ignoring case, can show
     * an operator logo, and only when the selected operator entry has showOperatorLogo equal to 1.
     * That entry is the saved operator list indexed by the saved position, and the logo URL joins
     * the image base URL, a width/400/q80 path segment and the entry's logoUrl.
     */
    private fun setOtherTVLogo() {
        if (ShortsTvAppPreferences(mContext).loginType!!.trim().toString().equals("DirectTV", ignoreCase = true)) {
            if (ShortsTvAppPreferences(mContext).getSelectedOperatorData()!!.data!!.get(ShortsTvAppPreferences(mContext).getSelectedOperatorPosition()!!).showOperatorLogo == 1) {
                binding.imgOthertvLogo.setVisibility(View.VISIBLE)

                val logoUrl = "${CommonUtils.baseURLForImage()}width/400/q80/" + ShortsTvAppPreferences(mContext).getSelectedOperatorData()!!.data!!.get(ShortsTvAppPreferences(mContext).getSelectedOperatorPosition()!!).logoUrl
                Glide.with(this)
                        .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                        .load(logoUrl)
                        .priority(Priority.HIGH)
                        .into(binding.imgOthertvLogo)
            }


            Log.e("DirectTVLogin", "Yes")
            Log.e("Login", ShortsTvAppPreferences(mContext).loginType!!.trim().toString())
        } else {
            // The RCN branch repeats the DirectTV steps unchanged.
            if (ShortsTvAppPreferences(mContext).loginType!!.trim().toString().equals("RCN", ignoreCase = true)) {
                if (ShortsTvAppPreferences(mContext).getSelectedOperatorData()!!.data!!.get(ShortsTvAppPreferences(mContext).getSelectedOperatorPosition()!!).showOperatorLogo == 1) {
                    binding.imgOthertvLogo.setVisibility(View.VISIBLE)

                    val logoUrl = "${CommonUtils.baseURLForImage()}width/400/q80/" + ShortsTvAppPreferences(mContext).getSelectedOperatorData()!!.data!!.get(ShortsTvAppPreferences(mContext).getSelectedOperatorPosition()!!).logoUrl
                    Glide.with(this)
                            .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                            .load(logoUrl)
                            .priority(Priority.HIGH)
                            .into(binding.imgOthertvLogo)
                }

                Log.e("RCN", "Yes")
                Log.e("Login", ShortsTvAppPreferences(mContext).loginType!!.trim().toString())
            } else {
                // Any other login type keeps the logo view hidden.
                binding.imgOthertvLogo.setVisibility(View.GONE)
                Log.e("DirectTVLogin", "No")
                Log.e("Login--", ShortsTvAppPreferences(mContext).loginType!!.trim().toString())
            }
        }
    }

    private fun getData() {
        // A new ApiViewModel is created on each call, and its response LiveData is observed for
        // this activity's lifecycle.
        apiViewModel = ApiViewModel()

        apiViewModel.callPromoVideo()


        apiViewModel.promoVideoApiResponse().observe(this, object : Observer<BasicPojo> {
            override fun onChanged(dataResponse: BasicPojo) {
                // The response is turned back into JSON so its ResponseCode and the presence of
                // ResponseData can be checked by those key names.
                val jsonObject = JSONObject(Gson().toJson(dataResponse).toString())
                val mResponseCode = jsonObject.getInt("ResponseCode")
                if (mResponseCode == 200) {

                    if (jsonObject.has("ResponseData")) {
                        // responseData is parsed a second time, straight into PromoVideoPojo, with
                        // the shared Gson instance.
                        videoByIdResponseData = gson.fromJson(dataResponse.responseData, PromoVideoPojo::class.java)
                        jsonObject.getJSONObject("ResponseData")

                        // Any exception while building or preparing the player hides the buffering
                        // GIF and shows its message in a dialog.
                        try {
                            // Only the DASH entry's src is used; toString turns a null url into
                            // the text "null" before it reaches initializePlayer.
                            url  = videoByIdResponseData.brightcoveDashUrl?.src

                            initializePlayer(url.toString())

                            binding.playerControlView.visibility = View.GONE

                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.videoBufferGifLayout.visibility = View.GONE
                            CommonUtils.emptyDialog(mContext, e.localizedMessage.toString())
                        }


                    } else {
                        CommonUtils.emptyDialog(mContext, dataResponse.responseMessage.toString())
                        Log.e(TAG, "empty")
                    }

                } else if (dataResponse.responseCode == 403) {
                    CommonUtils.signOutDialog(mContext, dataResponse.responseMessage.toString())
                    Log.e(TAG, "error")
                } else {
                    CommonUtils.emptyDialog(mContext, dataResponse.responseMessage.toString())
                    Log.e(TAG, "empty")
                }
            }
        })
    }


    /**
     * Stopping rather than releasing keeps the player and its source, leaving it idle for onResume
     * to prepare again.
     */
    override fun onPause() {
        super.onPause()
        if (player!= null) {
            player!!.stop();
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-prepares only from idle, with resetPosition and resetState false; before the promo
        // response arrives the player is still null and nothing happens.
        if (player != null && mediaSource != null && player!!.playbackState == Player.STATE_IDLE) {
            player!!.prepare(mediaSource!!, false, false)
        }
    }

    /**
     * Button-driven entry into fullscreen: forces landscape, hides the subtitle icon and stretches
     * the player container to its parent's height.
     */
    private fun hideSystemUi() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        exo_subtitle_icon.visibility = View.GONE

        val param = binding.rlVideoPayer.layoutParams
        param.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.rlVideoPayer.layoutParams = param
        fullscreen = true

    }

    // Back to portrait with the player at its normal height
    private fun showSystemUi() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val param = binding.rlVideoPayer.layoutParams
        // getDimension returns pixels and toInt truncates them, so a height of 220.5 px becomes
        // 220.
        val size = resources.getDimension(R.dimen.videoplayer_height).toInt()
        param.height = size
        exo_subtitle_icon.visibility = View.GONE
        binding.rlVideoPayer.layoutParams = param
        fullscreen = false
    }

    /**
     * Adjusts the player layout to the new screen orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientations other than landscape and portrait leave the layout unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            autoHideSystemUi()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            autoShowSystemUi()
        }
    }

    /**
     * Rotation-driven counterpart of hideSystemUi that leaves the subtitle icon as it is; setting
     * the requested orientation holds the screen in landscape afterwards.
     */
    private fun autoHideSystemUi() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        val param = binding.rlVideoPayer.layoutParams
        param.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.rlVideoPayer.layoutParams = param
        fullscreen = true

    }

    // Back to portrait with the player at its normal height
    private fun autoShowSystemUi() {
        // Mirrors showSystemUi but leaves the subtitle icon as it is.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val param = binding.rlVideoPayer.layoutParams
        val size = resources.getDimension(R.dimen.videoplayer_height).toInt()
        param.height = size
        binding.rlVideoPayer.layoutParams = param
        fullscreen = false
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releasing here, after super, frees the decoder and network resources held by the player.
        releasePlayer()
    }

    /**
     * Called by the player view when the user asks to retry after an error; retry prepares the
     * current source again.
     */
    override fun preparePlayback() {
        if (player != null) {
            player!!.retry()
        }
    }

    /**
     * Does nothing once a player exists. The listener, the view, playWhenReady and any saved
     * position are applied before prepare, and the media source is built from the URL using
     * dataSourceFactory and videoByIdResponseData, both already set by the time getData calls
     * this.
     */
    private fun initializePlayer(url: String) {

        if (player == null) {

            player = ExoPlayerFactory.newSimpleInstance(mContext,
                    DefaultRenderersFactory(mContext),
                    DefaultTrackSelector(),
                    DefaultLoadControl())
            player?.addListener(this)
            playerView?.player = player
            playerView?.setPlaybackPreparer(this)
            player?.playWhenReady = playWhenReady

            if (currentWindow != null && playbackPosition != null)
                player?.seekTo(currentWindow!!, playbackPosition!!)

            mediaSource = buildMediaSource(Uri.parse(url))

            player?.prepare(mediaSource!!, true, false)


            playerView!!.player = player
        }
    }

    /**
     * Saves position, window and playWhenReady before releasing, then drops the player, view and
     * source references; without a player it does nothing.
     */
    private fun releasePlayer() {
        if (player != null) {
            playbackPosition = player?.currentPosition
            currentWindow = player?.currentWindowIndex
            playWhenReady = player!!.playWhenReady
            if (player != null) {
                player?.removeListener(this)
            }
            player?.stop()
            player?.release()
            player = null

            playerView = null
            mediaSource = null
        }
    }

    /**
     * Util.inferContentType decides by the URI's extension: a path ending in .mpd gives TYPE_DASH,
     * .m3u8 gives TYPE_HLS, .ism gives TYPE_SS, and anything else gives TYPE_OTHER, which goes to
     * the extractor source.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val type = Util.inferContentType(uri, null)

        return when (type) {
            C.TYPE_DASH -> {
                // A Widevine license among the key systems makes the DASH stream DRM-protected
                val key = videoByIdResponseData.brightcoveDashUrl?.keys_systems?.find { it.license?.contains("widevine")!! }

                // With a Widevine key the DASH factory gets a DRM session manager using that key's
                // license URL; without one the elvis below builds a plain DASH source.
                val dashMediaSource = if(key != null){
                    DashMediaSource.Factory(dataSourceFactory!!)
                            .setDrmSessionManager(
                                    buildDrmSessionManager(
                                            C.WIDEVINE_UUID,
                                            key.license ?: ""
                                    )
                            )
                            .createMediaSource(uri)
                }else{
                    null
                }

                return dashMediaSource ?: this.let { DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri) }

            }
            C.TYPE_HLS -> {
                HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            }
            C.TYPE_SS -> {
                SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            }
            C.TYPE_OTHER -> {
                ExtractorMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri)
            }
            else -> {
                throw java.lang.IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Licenses are requested over HTTP from licenseUrl with a user agent built from the app name;
     * the manager uses a single session and the framework MediaDrm for the given scheme UUID.
     */
    private fun buildDrmSessionManager(uuid: UUID, licenseUrl: String): DefaultDrmSessionManager {
        // Takes its context from playerView, so this must run while playerView is still set,
        // before releasePlayer clears it.
        val userAgent = Util.getUserAgent(playerView?.context!!, playerView?.context?.resources?.getString(R.string.app_name)!!)
        val dataSourceFactory: HttpDataSource.Factory = DefaultHttpDataSourceFactory(userAgent, null)


        val mediaDrmCallback = HttpMediaDrmCallback(licenseUrl, dataSourceFactory)
        return DefaultDrmSessionManager.Builder()
                .setMultiSession(false)
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(mediaDrmCallback)

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // The per-state handling runs only while playWhenReady is true; when paused, the code only
        // stops keeping the screen on.
        if (playWhenReady) {
            when (playbackState) {
                /**
                 * The player does not have any media to play.
                 */
                Player.STATE_IDLE -> {
                    playerView!!.keepScreenOn = false
                    binding.videoBufferGifLayout.visibility = View.GONE

                }

                /**
                 * The player is not able to immediately play from its current position. This state occurs when
                 * more data needs to be loaded.
                 */
                Player.STATE_BUFFERING -> {
                    playerView!!.keepScreenOn = true
                    binding.videoBufferGifLayout.visibility = View.VISIBLE
                    exo_play.setImageResource(R.drawable.play_icon)

                }

                /**
                 *   The player is able to immediately play from its current position. The player will be playing if
                 *   getPlayWhenReady() returns true, and paused otherwise.
                 */
                Player.STATE_READY -> {
                    playerView!!.keepScreenOn = true
                    binding.videoBufferGifLayout.visibility = View.GONE
                    // The header image is hidden the first time the video becomes ready and
                    // nothing here shows it again.
                    binding.headerImageview.visibility = View.GONE
                    exo_play.setImageResource(R.drawable.play_icon)

                }

                /**
                 * The player has finished playing the media.
                 */
                Player.STATE_ENDED -> {
                    playerView!!.keepScreenOn = false
                    binding.videoBufferGifLayout.visibility = View.GONE
                    // On end the play control shows a replay icon; buffering and ready put the
                    // play icon back.
                    exo_play.setImageResource(R.drawable.replay_icon)


                }
            }
        } else {

            playerView!!.keepScreenOn = false
        }

        Log.d("Homeplayer listener", "changed state"
        )
    }


    override fun onClick(v: View?) {
        when (v) {
            // Sign in reopens SplashActivity as a new task and clears the existing one, so this
            // screen is no longer in the back stack.
            binding.buttonSignIn -> {
                startActivity(
                    Intent(this, SplashActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }

            binding.buttonActivate -> {
                // Activate only closes this screen, returning to whatever launched it.
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // The first back press leaves fullscreen; a back press in portrait finishes the activity.
        if (fullscreen){
            showSystemUi()
        }else{
            finish()
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Consumes only the release of the back key, always returning to portrait; other keys and
        // the press event are passed on.
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
            showSystemUi()


            return true

        }
        return false
    }

    /**
     * Nothing to subscribe here, since getData observes the promo response itself.
     */
    override fun subscribe() {
    }

}
