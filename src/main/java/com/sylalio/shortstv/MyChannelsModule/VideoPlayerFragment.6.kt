package com.sylalio.shortstv.MyChannelsModule

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import java.util.UUID

class VideoPlayerFragment : HomeFragmentOnBackPressed(), Player.EventListener,
    PlaybackPreparer, View.OnClickListener, ChannelVideoListAdapter.OnMenuItemClickListener {
    lateinit var mContext: Context
    private lateinit var binding: FragmentVideoPlayerBinding
    private var player: SimpleExoPlayer? = null
    private var mediaSource: MediaSource? = null
    private lateinit var trackSelector: DefaultTrackSelector
    private var playerView: PlayerView? = null
    private var playbackPosition: Long? = null
    private var currentWindow: Int? = null
    private var playWhenReady: Boolean = false
    private var mVideoId: String? = null
    private var editorPickChannelID: String? = null
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var videoByChannelResponseData: LibraryDetailPojo
    private lateinit var videoByIdResponseData: GetVideoByIdResponsePojo
    private var dataSourceFactory: DataSource.Factory? = null
    private lateinit var gson: Gson

    private var playerHandler: Handler = Handler()
    private lateinit var animatorRunnable: Runnable
    private lateinit var animatorSet: AnimatorSet

    /* This method is used to resume the video player */
    private fun resumePlayer(streamUrl: String, subtitleUrl: String, mVideoDurationWatched: Int?) {

        // Only acts when a player already exists. A fresh instance is then built with the shared
        // trackSelector and this fragment as listener.
        if (player != null) {

            val uriSubtitle: Uri = Uri.parse(subtitleUrl)

            val renderersFactory: RenderersFactory = DefaultRenderersFactory(mContext)

            val loadControl: LoadControl = DefaultLoadControl()

            player = ExoPlayerFactory.newSimpleInstance(
                mContext,
                renderersFactory,
                trackSelector,
                loadControl
            )
            player?.addListener(this)
            // The new player starts paused, so neither prepare nor the seek below begins playback
            // on its own.
            player?.playWhenReady = false
            playerView?.player = player
            playerView!!.setShutterBackgroundColor(Color.TRANSPARENT)
            // Keeps the last frame on screen while the player is reset, instead of showing the
            // transparent shutter.
            playerView!!.keepContentOnPlayerReset = true
            playerView!!.keepScreenOn = true
            playerView?.setPlaybackPreparer(this)

            val uriStream: Uri = Uri.parse(streamUrl)
            mediaSource = buildMediaSource(uriStream)

            val subtitleFormat = Format.createTextSampleFormat(
                null,
                MimeTypes.TEXT_VTT,
                null,
                Format.NO_VALUE,
                Format.NO_VALUE,
                "en",
                null,
                Format.OFFSET_SAMPLE_RELATIVE
            )
            // The subtitle source is built even when subtitleUrl is empty, but it is only used in
            // the merged source below.
            val mediaSourceSubtitle: MediaSource = SingleSampleMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uriSubtitle, subtitleFormat, C.TIME_UNSET)
            val mergedMediaSrc = MergingMediaSource(mediaSource, mediaSourceSubtitle)

            // An empty subtitle URL plays the video alone. Otherwise the VTT track is merged in as
            // an extra text track.
            if (uriSubtitle.toString().isEmpty()) {
                // resetPosition = true, resetState = false, so the seek below sets the start
                // point.
                player?.prepare(mediaSource!!, true, false)
            } else {
                player?.prepare(mergedMediaSrc, true, false)
            }
            // Watched time arrives in seconds and the player wants milliseconds, in window 0. For
            // example, 90 becomes 90000. A null value throws here.
            player?.seekTo(0, ((mVideoDurationWatched!! * 1000).toLong()))
            try {
                // Hides the buffering GIF 2.5 s after prepare, whether or not the first frame has
                // rendered.
                Handler().postDelayed({
                    if (binding.ivVideoBufferGif != null) {
                        binding.ivVideoBufferGif.visibility = View.GONE
                    }
                }, 2500)
            } catch (ignore: java.lang.Exception) {
            }
        }
    }

    private fun releasePlayer() {
        if (player != null) {
            // Saves the position but keeps the instance, so it can be prepared again.
            playbackPosition = player!!.currentPosition
            currentWindow = player?.currentWindowIndex
            player?.stop()
        }
    }

    private fun pausePlayer() {
        if (player != null) {
            if (player != null) {
                player!!.stop()
            }
        }
    }

    /* This method is used to restart the video player */
    private fun restartPlayer() {
        if (player != null) {
            // These are lateinit, so calling this before they are set throws
            // UninitializedPropertyAccessException.
            playerHandler.removeCallbacks(animatorRunnable)
            animatorSet.end()
            playbackPosition = player?.currentPosition
            currentWindow = player?.currentWindowIndex
            // Captured before release so the play/pause state can be restored later.
            playWhenReady = player?.playWhenReady!!
            player?.removeListener(this)
            player?.stop()
            player?.release()
            player = null
            mediaSource = null
        }
        if (layoutDescriptor != null)
            layoutDescriptor.root.visibility = View.GONE
    }

    private fun removePlayer() {
        if (player != null) {
            playbackPosition = player!!.currentPosition
            currentWindow = player?.currentWindowIndex
            playWhenReady = player?.playWhenReady!!
            player?.removeListener(this)
            player?.stop()
            player?.release()
            player = null
            // Also drops the view. buildDrmSessionManager needs playerView.context and throws once
            // it is null.
            playerView = null
            mediaSource = null
        }
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        return buildMediaSource(uri, null)
    }

    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        val mediaSource: MediaSource
        // The type comes from the URI's extension, e.g. .mpd for DASH, .m3u8 for HLS and .ism for
        // SmoothStreaming.
        val type = Util.inferContentType(uri, overrideExtension)
        when (type) {
            C.TYPE_DASH -> {
                var brightCoveDashLink: String? = null

                // Takes the first value among the DRM key maps that contains "widevine" as the
                // license URL. If none is found, DASH plays without DRM.
                var brightCoveBasicLink = videoByIdResponseData.brightcoveDashUrl
                if (brightCoveBasicLink != null) {
                    val keys = brightCoveBasicLink.keys
                    if (keys != null) {
                        // Widevine license URL among the DRM keys, if any
                        brightCoveDashLink =
                            keys.map { it.values }.flatten().find { it.contains("widevine") }
                    }
                }

                val drmSessionManager: DrmSessionManager<ExoMediaCrypto>? =
                    if (brightCoveDashLink != null)
                        buildDrmSessionManager(C.WIDEVINE_UUID, brightCoveDashLink)
                    else
                        null

                val dashMediaSource: DashMediaSource? =
                    drmSessionManager?.let {
                        DashMediaSource.Factory(dataSourceFactory!!)
                            .setDrmSessionManager(it)
                            .createMediaSource(uri)
                    }

                // Used when no Widevine URL was found, or no session manager was built.
                mediaSource = dashMediaSource ?: run {
                    DashMediaSource.Factory(dataSourceFactory!!)
                        .createMediaSource(uri)
                }
            }
            C.TYPE_SS ->
                mediaSource =
                    SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_HLS ->
                mediaSource =
                    HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_OTHER ->
                mediaSource =
                    ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
            else -> {
                // No other content type is supported, so this reaches the caller as a crash.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
        return mediaSource
    }

    private fun buildDrmSessionManager(
        uuid: UUID,
        licenseUrl: String
    ): DefaultDrmSessionManager<ExoMediaCrypto> {
        // License requests carry a user agent built from the app name. No transfer listener is
        // attached.
        val drmCallback = HttpMediaDrmCallback(
            licenseUrl, DefaultHttpDataSourceFactory(
                Util.getUserAgent(
                    playerView?.context!!,
                    playerView?.context?.resources?.getString(R.string.app_name)!!
                ),
                null
            )
        )

        return DefaultDrmSessionManager.Builder()
            .setMultiSession(false)
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(drmCallback)
    }

    /* Returns true when the system auto-rotate setting is on */
    private fun checkAutoRotateSetting(): Boolean {
        // Defaults to 0 (off) when the setting is absent.
        return Settings.System.getInt(
            mContext.contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0
        ) == 1
    }

    /* This method is used to get all the video from a channel */
    private fun getChannelVideoDetail(channelId: String, pageNo: String) {
        // A new ViewModel is made on every call, so each call adds another observer for the view's
        // lifetime.
        apiViewModel = ApiViewModel()
        apiViewModel.callGetVideoByChannelIdApi(channelId, pageNo)
        apiViewModel.getVideoByChannelIdApiResponse()
            .observe(viewLifecycleOwner, object : Observer<BasicPojo> {
                override fun onChanged(t: BasicPojo?) {
                    // A null emission throws here. Only a present responseData is parsed.
                    if (t!!.responseData != null) {

                        videoByChannelResponseData =
                            gson.fromJson(
                                t.responseData as JsonElement,
                                LibraryDetailPojo::class.java
                            )
                        try {
                            // Only the first video of the page is opened. An empty or null list
                            // throws, and that exception is caught and logged below, as are
                            // failures from getVideoDetail.
                            mVideoId = videoByChannelResponseData.data!![0].videoId
                            getVideoDetail(mVideoId!!, editorPickChannelID)
                        } catch (ignore: Exception) {
                            ignore.printStackTrace()
                        }
                    }
                }
            })
    }
}
