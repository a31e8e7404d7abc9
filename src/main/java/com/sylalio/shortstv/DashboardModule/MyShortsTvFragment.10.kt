package com.sylalio.shortstv.DashboardModule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaCrypto
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.MyChannelsModule.WatchLaterFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.io.File
import java.util.UUID

// This file holds part 10 of 11 of the MyShortsTvFragment class. It covers the DRM and
// data source setup, download cache handling, the watch-later and video list actions,
// and the subtitle toggles. The other parts of the class are declared elsewhere and
// are used here through these members:
//   val mChannelVideoListAdapter: ChannelVideoListAdapter
//   val mChannelVideoList: ArrayList<PLY18>
//   private val playerView: PlayerView?
//   private val imgExoSubtitle: ImageView?
//   private fun reStartPlayer()
//   fun performVideoAnalyticsPackage(state: Int)
//   private fun getVideoDetail(videoId: String)
class MyShortsTvFragment : HomeFragmentOnBackPressed(), PlaybackPreparer,
    View.OnClickListener, Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {
    private lateinit var binding: FragmentMyShortstvBinding
    private var isPlaylistItemClicked: Boolean = false
    lateinit var mContext: Context
    private var player: SimpleExoPlayer? = null
    private lateinit var trackSelector: DefaultTrackSelector
    private var userAgent: String? = null

    // data for video playlist
    private var previousSelectedVideoPosition: Int = 0
    private var currentSelectedVideoPosition: Int = 0
    private var isVideoDetail: Boolean = false

    //subtitle
    private var subtitleUrl: String? = ""
    private var subtitleUrlEng: String? = ""

    // Download

    private var downloadDirectory: File? = null
    private var downloadCache: Cache? = null
    private val DOWNLOAD_CONTENT_DIRECTORY: String

    /**
     * License requests go over HTTP to licenseUrl, with a user agent built from the app name.
     * playerView must be set before this is called.
     */
    private fun buildDrmSessionManager(
        uuid: UUID,
        licenseUrl: String
    ): DefaultDrmSessionManager<ExoMediaCrypto> {
        val userAgent = Util.getUserAgent(
            this.playerView!!.context,
            this.playerView?.context?.resources!!.getString(R.string.app_name)
        )
        val dataSourceFactory: HttpDataSource.Factory = DefaultHttpDataSourceFactory(userAgent, null)
        val drmCallback =
            HttpMediaDrmCallback(licenseUrl, dataSourceFactory)

        // Multi-session is off, so one DRM session serves all the content.
        return DefaultDrmSessionManager.Builder()
            .setMultiSession(false)
            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
            .build(drmCallback)
    }

    private fun buildDataSourceFactory(): DataSource.Factory {
        return buildDataSourceFactory2()
    }

    fun buildDataSourceFactory2(): DataSource.Factory {
        // Local file, asset and content URIs are read directly, and http(s) URIs go through the
        // HTTP factory.
        return DefaultDataSourceFactory(mContext, buildHttpDataSourceFactory())
    }

    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSourceFactory(userAgent)
    }

    /**
     * The lock keeps two callers from each building a SimpleCache, since ExoPlayer lets only one
     * SimpleCache instance use a given folder at a time. The instance is built once and then
     * reused.
     */
    @Synchronized
    private fun getDownloadCache(): Cache {
        if (downloadCache == null) {
            val downloadContentDirectory =
                File(getDownloadDirectory(), DOWNLOAD_CONTENT_DIRECTORY)
            // NoOpCacheEvictor never evicts, so cached content stays on disk until it is removed
            // on purpose.
            downloadCache = SimpleCache(downloadContentDirectory, NoOpCacheEvictor())
        }
        return downloadCache!!
    }

    /**
     * External app storage can be unavailable and return null, so internal filesDir is the
     * fallback. The first result is kept for later calls.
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
        // With a null write sink nothing new is written, so the cache is read-only. Reads come
        // from the cache when the content is there and from upstream otherwise.
        // FLAG_IGNORE_CACHE_ON_ERROR sends reads to upstream after a cache read error.
        return CacheDataSourceFactory(
            cache,
            upstreamFactory,
            FileDataSourceFactory(),  /* cacheWriteDataSinkFactory= */
            null,
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,  /* eventListener= */
            null
        )
    }

    private fun updateAutoplayState(state: Boolean) {
        // The action and extra names must match the receiver that listens for autoplay changes.
        val intent = Intent("autoplay-event-myshortstv")
        intent.putExtra("autoplay_myshortstv", state)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    private fun updateSubTitleState(state: Boolean) {
        // The preference is saved before the broadcast, so a receiver that reads the preference
        // sees the new value.
        ShortsTvPreferences(mContext).subTitleStatus = state
        val intent = Intent("subtitle-update-event")
        intent.putExtra("subtitle_status", state)
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    fun showLogMsg(msg: String) {
        Log.e("helloLog", msg)
    }

    override fun onThreeDotsClick(postion: Int) {
        // postion must be a valid index into mChannelVideoList, or the lookup throws.
        openWatchLaterFragment(mChannelVideoList[postion].videoId.toString())
    }

    override fun onVideoItemClick(postion: Int) {
        playFromList(postion)
    }

    /**
     * Only these four host activities are handled, and any other host opens nothing. add() keeps
     * the current fragment underneath, and addToBackStack lets back dismiss the sheet with the
     * slide_down pop animation.
     */
    fun openWatchLaterFragment(mVideoId: String) {
        val watchLaterFragment = WatchLaterFragment()
        val data = Bundle()
        data.putString("videoId", mVideoId)
        watchLaterFragment.arguments = data
        if (mContext is MyChannelsActivity) {
            val fragmentManager =
                (mContext as MyChannelsActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
            fragmentTransaction.add(R.id.mychannels_container, watchLaterFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } else if (mContext is DashboardActivity) {
            val fragmentManager =
                (mContext as DashboardActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
            fragmentTransaction.add(R.id.frame, watchLaterFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } else if (mContext is LibraryActivity) {
            val fragmentManager =
                (mContext as LibraryActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
            fragmentTransaction.add(R.id.library_container, watchLaterFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        } else if (mContext is MyShortsTvActivity) {
            val fragmentManager =
                (mContext as MyShortsTvActivity).supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.animator.slide_up, 0, 0, R.animator.slide_down)
            fragmentTransaction.add(R.id.myshortstv_container, watchLaterFragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
        }
    }

    fun playFromList(postion: Int) {
        performVideoAnalyticsPackage(10)
        isPlaylistItemClicked = true
        // The previous position is recorded before the new one overwrites it, so the old row's
        // border can still be cleared.
        previousSelectedVideoPosition = currentSelectedVideoPosition
        currentSelectedVideoPosition = postion
        if (previousSelectedVideoPosition != postion) {
            // Only a row that is bound on screen has a view holder. Rows off screen get their
            // state from refreshAdapter instead.
            if (binding.rvChannelVideolist.findViewHolderForAdapterPosition(
                    previousSelectedVideoPosition
                ) != null
            ) {
                val unSelectItem: RecyclerView.ViewHolder? =
                    binding.rvChannelVideolist.findViewHolderForAdapterPosition(
                        previousSelectedVideoPosition
                    )
                unSelectItem!!.itemView.findViewById<ImageView>(R.id.img_channel_video)
                    .setBackgroundResource(R.drawable.border_none)
            }
        }
        // The player restarts even when the same row is tapped again.
        reStartPlayer()
        getVideoDetail(mChannelVideoList[postion].videoId.toString())
        mChannelVideoListAdapter.refreshAdapter(postion)
    }

    fun checkDuration(duration: Long): Long {
        // Milliseconds become whole seconds and the remainder is dropped, so 90500 gives 90.
        return duration / 1000
    }

    fun setStaticTexts() {
        binding.tvAutoplayText.text = mContext.resources.getString(R.string.my_shortstv_up_next)
        binding.txtAutoplay.text = mContext.resources.getString(R.string.autoplay)
        binding.tvVideoCast.text = mContext.resources.getString(R.string.cast)
        binding.tvVideoDirector.text = mContext.resources.getString(R.string.director)
        binding.tvVideoCountry.text = mContext.resources.getString(R.string.country)
        binding.tvVideoYear.text = mContext.resources.getString(R.string.year)

        // The toggle reads "less" while the detail section is expanded and "more" while it is
        // collapsed.
        if (!isVideoDetail) {
            binding.tvMore.text = mContext.resources.getString(R.string.more_)
        } else {
            binding.tvMore.text = mContext.resources.getString(R.string.less)
        }
    }

    private fun disableSubtitles() {
        // Before tracks are mapped this block is skipped, and only the preference and icon change.
        // setParameters runs once for each text renderer.
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            (0 until mappedTrackInfo.rendererCount)
                .filter { index ->
                    player!!.getRendererType(index) == C.TRACK_TYPE_TEXT
                }
                .forEach { index ->
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setRendererDisabled(index, true)
                            .clearSelectionOverrides(index)
                            .build()
                    )
                }
        }
        ShortsTvPreferences(mContext).subTitleStatus = false
        // A white icon means subtitles are off and a red one means they are on.
        imgExoSubtitle?.setColorFilter(
            ContextCompat.getColor(mContext, R.color.md_white_1000)
        )
    }

    private fun enableSubtitles() {
        trackSelector.currentMappedTrackInfo?.let { mappedTrackInfo ->
            (0 until mappedTrackInfo.rendererCount)
                .filter { index ->
                    player!!.getRendererType(index) == C.TRACK_TYPE_TEXT
                }
                .forEach { index ->
                    trackSelector.setParameters(
                        trackSelector.buildUponParameters()
                            .setRendererDisabled(index, false)
                            .clearSelectionOverrides(index)
                            .build()
                    )
                }
        }
        ShortsTvPreferences(mContext).subTitleStatus = true
        imgExoSubtitle?.setColorFilter(
            ContextCompat.getColor(mContext, R.color.md_red_600)
        )
    }

    fun findSubtitleUrl(): String {
        // Only "nl" selects subtitleUrl, and every other language falls back to subtitleUrlEng.
        return if (ShortsTvPreferences(mContext).subtitleLanguage.equals("nl")) {
            subtitleUrl!!
        } else {
            subtitleUrlEng!!
        }
    }
}
