package com.sylalio.shortstv.DashboardModule

import android.content.BroadcastReceiver
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.C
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
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentHomeBinding
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.io.File
import java.util.UUID
import kotlin.math.roundToInt

class HomeFragment : HomeFragmentOnBackPressed(), ItemPositionInterface,
    ItemClickInterface, PlaybackPreparer, Player.EventListener, View.OnClickListener {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var videoResponse: GetVideoByIdResponsePojo

    private var isAlreadyShowed: Boolean = false


    private var isCurrentVideoFinished: Boolean = false

    private var mVideoId: String? = null
    private var mVideoPlayedDuration : String = "0.0"


    private val DOWNLOAD_CONTENT_DIRECTORY: String

    private var dataSourceFactory: DataSource.Factory? = null
    private var downloadCache: Cache? = null
    private var downloadDirectory: File? = null
    internal var homePlayer: SimpleExoPlayer? = null
    private var homePlayerView: PlayerView? = null
    private lateinit var thiscontext: Context

    private var isSubtitleOn: Boolean = false

    private lateinit var playerRunnable: Runnable
    private var playerHandler: Handler
    private lateinit var trackSelector: DefaultTrackSelector
    private var userAgent: String? = null

    private var mLastPlayedDuration : Int? = null;

    private val pausePlayer: BroadcastReceiver

    /**
     * stop() resets the player to IDLE rather than pausing, so playback must be prepared again to
     * resume.
     */
    private fun pausePlayer() {
        if (homePlayer != null) {
            homePlayer?.stop()
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        if (playWhenReady) {
            when (playbackState) {
                // States are handled only while playWhenReady is true. When paused, the else
                // branch only releases the screen-on flag.
                Player.STATE_IDLE -> {  // 1

                    homePlayerView!!.keepScreenOn = false
                    binding.videoBufferGifLayoutHome!!.visibility = View.GONE
                    binding.playerControlViewHome!!.visibility = View.GONE
                    playerHandler.removeCallbacks(playerRunnable)
                    CommonUtils.LogPrint(
                        "IDLE",
                        "Player Idle",
                        "i"
                    )
                }
                Player.STATE_BUFFERING -> {  // 2
                    homePlayerView!!.keepScreenOn = true
                    binding.videoBufferGifLayoutHome!!.visibility = View.VISIBLE
                    binding.playerControlViewHome!!.visibility = View.GONE
                    playerHandler.removeCallbacks(playerRunnable)
                    getImgExoPlay()?.setImageResource(R.drawable.play_icon)
                    CommonUtils.LogPrint(
                        "BUFFERING",
                        "Player Buffering",
                        "i"
                    )
                }
                Player.STATE_READY -> {  //3
                    homePlayerView!!.keepScreenOn = true
                    binding.videoBufferGifLayoutHome!!.visibility = View.GONE
                    binding.headerImageviewHome!!.visibility = View.GONE
                    binding.playerControlViewHome!!.visibility = View.GONE
                    // The progress runnable starts one second after READY. IDLE, BUFFERING and
                    // ENDED remove it, so it never runs while the player is not ready.
                    playerHandler.postDelayed(playerRunnable, 1000)
                    CommonUtils.LogPrint(
                        "READY",
                        "Player Ready",
                        "i"
                    )
                    getImgExoPlay()?.setImageResource(R.drawable.play_icon)

                    // Track info is available once the player is ready, so the stored subtitle
                    // choice is saved and reapplied here, after the text renderers exist.
                    ShortsTvPreferences(thiscontext).setSubTitleStatus(isSubtitleOn)
                    if (isSubtitleOn) {
                        enableSubtitles()
                    } else {
                        disableSubtitles()
                    }

                }
                Player.STATE_ENDED -> {  //4
                    homePlayerView!!.keepScreenOn = false
                    binding.videoBufferGifLayoutHome!!.visibility = View.GONE
                    CommonUtils.LogPrint(
                        "END",
                        "Player Ended",
                        "i"
                    )

                    // ENDED reports analytics state 8 at the final position before the progress
                    // runnable is removed.
                    isCurrentVideoFinished = true
                    performVideoAnalyticsPackage(8)

                    playerHandler.removeCallbacks(playerRunnable)
                    isAlreadyShowed = false;
                    getImgExoPlay()?.setImageResource(R.drawable.replay_icon)
                }
            }
        }else{
            homePlayerView!!.keepScreenOn = false
        }
    }




    private fun buildMediaSource(uri: Uri): MediaSource {
        return buildMediaSource(uri, null)
    }

    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        // With a null overrideExtension, the content type is inferred from the URI alone.
        val type = Util.inferContentType(uri, overrideExtension)
        when (type) {
            C.TYPE_DASH -> {
                var drmProviderUrl: String? = null
                var drmProviderKey: String? = null
                var mediaSource: MediaSource? = null
                if (videoResponse.brightcoveDashUrl != null) {

                    val videoDash = videoResponse.brightcoveDashUrl
                    if (videoDash?.keys != null) {
                        // The Widevine licence URL is the first key value mentioning "widevine"
                        drmProviderKey = videoDash.keys
                            ?.flatMap { it.values }
                            ?.find { it.contains("widevine") }
                        // The matched value itself is used as the licence URL, so any key value
                        // containing "widevine" must be a full licence URL.
                        drmProviderUrl = drmProviderKey

                    }
                }

                // A DRM-protected DASH source is built only when a Widevine value was found. A
                // missing brightcoveDashUrl, null keys or no match fall through to the plain DASH
                // source below.
                if (drmProviderKey != null) {
                    mediaSource = DashMediaSource.Factory(
                        dataSourceFactory!!
                    )
                        .setDrmSessionManager(buildDrmSessionManager(C.WIDEVINE_UUID, drmProviderUrl))
                        .createMediaSource(uri)
                }

                if (mediaSource == null) {
                    mediaSource = DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
                }
                return mediaSource

            }
            C.TYPE_SS -> return SsMediaSource.Factory(dataSourceFactory!!)
                .createMediaSource(uri)
            C.TYPE_HLS -> return HlsMediaSource.Factory(dataSourceFactory!!)
                .createMediaSource(uri)
            C.TYPE_OTHER -> return ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri)
            else -> {
                // Types other than DASH, SmoothStreaming, HLS and other are rejected with an
                // exception.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    private fun buildDataSourceFactory(): DataSource.Factory {
        return buildDataSourceFactory2()
    }

    /**
     * Returns a [DataSource.Factory].
     */
    fun buildDataSourceFactory2(): DataSource.Factory {
        // Wrapping the HTTP factory lets local file, asset and content URIs be read as well as
        // network URLs.
        return DefaultDataSourceFactory(
            thiscontext,
            buildHttpDataSourceFactory()
        )
    }

    /**
     * Returns a [HttpDataSource.Factory].
     */
    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent)
    }


    /**
     * One DRM session is shared across periods. The licence request's user agent is built from the
     * app name, so homePlayerView must be non-null here.
     */
    private fun buildDrmSessionManager(uuid: UUID, licenseUrl: String?): DefaultDrmSessionManager<ExoMediaCrypto> {
        return DefaultDrmSessionManager.Builder()
                .setMultiSession(false)
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(
                    HttpMediaDrmCallback(
                        licenseUrl,
                        DefaultHttpDataSourceFactory(
                            Util.getUserAgent(
                                homePlayerView!!.context,
                                homePlayerView?.context?.resources?.getString(R.string.app_name)!!
                            ), null as TransferListener?
                        )
                    )
                )
    }


    /**
     * Synchronized so concurrent callers share one lazily created cache instead of each building a
     * SimpleCache on the same directory.
     */
    @Synchronized
    private fun getDownloadCache(): Cache {
        if (downloadCache == null) {
            val downloadContentDirectory = File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY)
            // NoOpCacheEvictor never evicts, so this cache grows without limit.
            downloadCache = SimpleCache(downloadContentDirectory, NoOpCacheEvictor())
        }
        return downloadCache!!
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable, so the app's internal
     * files directory is used instead. requireActivity throws if the fragment is not attached.
     */
    private fun getDownloadDirectory(): File? {
        if (downloadDirectory == null) {
            downloadDirectory = requireActivity().getExternalFilesDir(null)
            if (downloadDirectory == null) {
                downloadDirectory = requireActivity().filesDir
            }
        }
        return downloadDirectory
    }

    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DefaultDataSourceFactory,
        cache: Cache
    ): CacheDataSourceFactory {
        // With no write sink the cache is only read. FLAG_IGNORE_CACHE_ON_ERROR makes a cache read
        // error fall back to the upstream source.
        return CacheDataSourceFactory(
            cache,
            upstreamFactory,
            FileDataSourceFactory(), null,
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }


    /**
     * Reports the current playback position to the video analytics API.
     *
     * @param state analytics state sent with the request (8 when playback has ended)
     * */
    fun performVideoAnalyticsPackage(state: Int) {
        // Analytics failures, including a missing view lifecycle owner, are caught and printed so
        // they never break playback callbacks.
        try {
            if(homePlayer!=null) {
                convertDuration(homePlayer!!.currentPosition)
                videoAnalytics(state)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun videoAnalytics(mState: Int) {
        val itemPost = ApiViewModel()
        val requestHashMap: HashMap<String, Any> =
            HashMap<String, Any>()
        requestHashMap["state"] = mState
        // A null video id is sent as the text "null".
        requestHashMap["videoId"] = mVideoId.toString()
        requestHashMap["duration"] = mVideoPlayedDuration.toString()
        itemPost.callVideoAnalyticsApi(requestHashMap)
        itemPost.videoAnalyticsApiResponse
            .observe(viewLifecycleOwner, Observer { })

    }

    /**
     *
     * Stores the given position as seconds: as text for analytics and rounded as the last played duration.
     * @param duration - position in milliseconds
     * */
    fun convertDuration(duration: Long) {
        val seconds: Long = duration / 1000
        val minute: Long = seconds / 60
        val hours: Long = seconds % 60

        var durationTime = duration
        // Example: a position of 125400 ms gives "125.4" for analytics and 125 as the last played
        // duration. Exactly 125500 ms rounds up to 126.
        mVideoPlayedDuration = (durationTime.toDouble() / 1000).toString()
        mLastPlayedDuration = (durationTime.toDouble() / 1000).roundToInt()
    }

    private fun disableSubtitles() {
        // Any exception, such as a null homePlayer, is swallowed, and then the preference and icon
        // tint are not updated.
        try {
            // Before tracks are mapped this returns null and no renderer is changed, but the
            // preference below is still set to false.
            trackSelector.currentMappedTrackInfo?.also { info ->
                (0 until info.rendererCount)
                    .filter { homePlayer!!.getRendererType(it) == C.TRACK_TYPE_TEXT }
                    .forEach {
                        // Each text renderer is disabled and its selection overrides are cleared,
                        // so a later enable starts from default track selection.
                        trackSelector.setParameters(
                            trackSelector.buildUponParameters()
                                .setRendererDisabled(it, true)
                                .clearSelectionOverrides(it)

                                .build()
                        )
                    }
            }
            ShortsTvPreferences(thiscontext).setSubTitleStatus(false)
            getImgExoSubtitle()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
        } catch (e: Exception) {

        }
    }

}
