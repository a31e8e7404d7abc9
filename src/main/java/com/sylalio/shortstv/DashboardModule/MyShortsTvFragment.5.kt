package com.sylalio.shortstv.DashboardModule

import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.json.JSONObject

/**
 * Plays a channel's video list with ExoPlayer and pages more items into the list below the player.
 */
class MyShortsTvFragment : HomeFragmentOnBackPressed(), PlaybackPreparer,
        View.OnClickListener,
        Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {
    private lateinit var  shortsTvPreferences:ShortsTvPreferences
    private lateinit var binding: FragmentMyShortstvBinding
    private var isLoading: Boolean = false
    lateinit var mChannelVideoList: ArrayList<PLY18>
    private var currentSelectedVideoPosition: Int = 0
    private var page = 0
    private val BANDWIDTH_METER= DefaultBandwidthMeter()
    private var mVideoId: String? = null
    private var isSubtitleOn = false
    private var total_num_videos = 0
    private var playerHandler = Handler()
    private lateinit var playerRunnable: Runnable
    private lateinit var animatorRunnable: Runnable
    private var isCurrentVideoFinished: Boolean = false
    private lateinit var videoByChannelResponseData: LibraryDetailPojo
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var gson: Gson
    private var player: SimpleExoPlayer?=null

    /**
     * States are handled only while playWhenReady is true. When paused, only keepScreenOn is
     * cleared, so the buffer indicator and posted runnables stay as they were.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        if (playWhenReady) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    playerView!!.keepScreenOn = false
                    binding.ivVideoBufferGif.setVisibility(View.GONE)
                    playerHandler.removeCallbacks(playerRunnable)
                }
                Player.STATE_BUFFERING -> {
                    playerView!!.keepScreenOn = true
                    binding.ivVideoBufferGif.setVisibility(View.VISIBLE)
                    playerHandler.removeCallbacks(playerRunnable)
                    imgExoPlay?.setImageResource(R.drawable.play_icon)
                    imgExoNext?.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
                    imgExoNext?.setClickable(true)

                }
                Player.STATE_READY -> {
                    playerView!!.keepScreenOn = true
                    binding.headerImageview.setVisibility(View.GONE)
                    binding.ivVideoBufferGif.setVisibility(View.GONE)
                    // The progress runnable starts one second after each READY. IDLE, BUFFERING
                    // and ENDED remove it again.
                    playerHandler.postDelayed(playerRunnable, 1000)
                    imgExoPlay?.setImageResource(R.drawable.play_icon)
                    imgExoNext?.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
                    imgExoNext?.setClickable(true)
                    val shortsTvPreferences= com.sylalio.shortstv.utils.ShortsTvPreferences(mContext)
                    // The current subtitle flag is saved on every READY and then reapplied to the
                    // new media.
                    shortsTvPreferences.subTitleStatus = isSubtitleOn
                    if (isSubtitleOn) {
                        enableSubtitles()

                    } else {
                        disableSubtitles()

                    }
                }
                Player.STATE_ENDED -> {
                    playerView!!.keepScreenOn = false
                    binding.ivVideoBufferGif.setVisibility(View.GONE)
                    isCurrentVideoFinished = true
                    // The analytics call comes before the runnables are removed, so it reads the
                    // player's end position.
                    performVideoAnalyticsPackage(8)
                    playerHandler.removeCallbacks(playerRunnable)
                    playerHandler.removeCallbacks(animatorRunnable)
                    // This throws if the autoplay preference is null.
                    val autoplaySettings = shortsTvPreferences.autoplay!!
                    if (autoplaySettings) {
                        // Past the last loaded item, a recommendation is fetched instead of
                        // another page. For example, with 10 items at position 9, 9 + 1 >= 10 is
                        // true.
                        if (currentSelectedVideoPosition + 1 >= mChannelVideoList.size) {
                            getRecommendedVideoDetail()

                        } else {
                            playFromList(currentSelectedVideoPosition + 1)
                        }
                    } else {
                        // With autoplay off, Next is greyed out and disabled, and Play shows the
                        // replay icon. BUFFERING and READY restore both.
                        imgExoNext?.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_tv_provider))
                        imgExoNext?.setClickable(false)
                        imgExoPlay?.setImageResource(R.drawable.replay_icon)
                    }

                }
            }
        } else {
            playerView!!.keepScreenOn = false
        }
    }

    /**
     * The source type is chosen by a substring of the last path segment. "clip.mp4" gives the
     * extractor, "index.m3u8" gives HLS, and anything else is treated as DASH. The mp3/mp4 test
     * runs first. A URI with no path throws here.
     */
    private fun buildMultipleMediaSource(uri: Uri): MediaSource {
        return if (uri.lastPathSegment!!.contains("mp3") || uri.lastPathSegment!!.contains("mp4")) {
            ExtractorMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer-codelab")).createMediaSource(uri)
        } else if (uri.lastPathSegment!!.contains("m3u8")) {
            HlsMediaSource.Factory(DefaultHttpDataSourceFactory("exoplayer-codelab")).createMediaSource(uri)
        } else {
            DashMediaSource.Factory(DefaultDashChunkSource.Factory(DefaultHttpDataSourceFactory("ua", BANDWIDTH_METER)), DefaultHttpDataSourceFactory("exoplayer-codelab")).createMediaSource(uri)
        }
    }

    /**
     * Does nothing when there is no player. Any exception is printed and swallowed.
     */
    fun performVideoAnalyticsPackage(state: Int) {
        try {
            if (player != null) {
                convertDuration(player!!.currentPosition)
                videoAnalytics(state)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun checkAutoRotateSetting(): Boolean {
        // A value of 1 means auto-rotate is on. A missing setting counts as off.
        return Settings.System.getInt(mContext.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }
    private fun getShortsTvVideoDetail(
            pageNo: String
    ) {
        // Each call makes a new view model and observer, tied to the view's lifecycle.
        apiViewModel = ApiViewModel()
        apiViewModel.callMyShortsTvApi(pageNo)
        apiViewModel.getMyShortsTvApiResponse().observe(viewLifecycleOwner, object : Observer<BasicPojo> {
            override fun onChanged(basicPojo: BasicPojo?) {
                // The loading flag is cleared before parsing, so every early return below still
                // allows the next page request.
                isLoading = false
                binding.paginationView.setVisibility(View.GONE)
                try {
                    if (basicPojo!!.responseData == null) return

                    videoByChannelResponseData = gson.fromJson<LibraryDetailPojo>(
                        basicPojo.responseData,
                        LibraryDetailPojo::class.java
                    )
                } catch (e: Exception) {
                    // If parsing fails, the list and adapter are left unchanged.
                    return
                }
                try {
                    // Only page 1 sets the total and starts playback of its first video. An empty
                    // list throws here, and the catch absorbs it.
                    if (page == 1) {
                        total_num_videos = videoByChannelResponseData.total!!
                        mVideoId = videoByChannelResponseData.data!![0].videoId
                        getVideoDetail(mVideoId!!)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    val gson = Gson()
                    val sResponse = gson.toJson(basicPojo)
                    val jsonResult = JSONObject(sResponse)
                    // Gson omits null fields by default, so the key is present only when the data
                    // is non-null.
                    val hasValue = jsonResult.has("ResponseData")

                    if (hasValue) {
                        // An empty page shows "no results" and pops the fragment, even on later
                        // pages.
                        if (basicPojo.responseData!!.size() > 0) {
                            val videoByChannelResponseData = gson.fromJson(
                                basicPojo.responseData,
                                LibraryDetailPojo::class.java
                            )
                            try {
                                if (page == 1) {
                                    // Page 1 replaces the list and adapter, a later page appends
                                    // to them, and page 0 does neither.
                                    mChannelVideoList = videoByChannelResponseData.data!!
                                    // Tag falls back to the Kotlin simple name, then to an empty string
                                    Log.e(javaClass.canonicalName ?: this::class.simpleName ?: "", videoByChannelResponseData.data.size.toString())
                                    mChannelVideoListAdapter = ChannelVideoListAdapter(mContext, mChannelVideoList, this@MyShortsTvFragment, basicPojo.responseCloudIO, true)
                                    binding.rvChannelVideolist.setAdapter(mChannelVideoListAdapter)

                                } else if (page > 1) {
                                    mChannelVideoList.addAll(videoByChannelResponseData.data!!)
                                    mChannelVideoListAdapter.notifyDataSetChanged()

                                }
                                // The playing indicator is recomputed after every list change. If
                                // mVideoId was never set, this throws inside the catch.
                                currentSelectedVideoPosition = CommonUtils.setPlayingVideoIndicator(mChannelVideoList, mVideoId!!)
                                mChannelVideoListAdapter.refreshAdapter(currentSelectedVideoPosition)

                            } catch (e: Exception) {
                                e.printStackTrace()

                            }
                            try {
                                val handler = Handler()
                                // The shimmer is hidden 200 ms after the list is filled.
                                handler.postDelayed({

                                    binding.channelProgress.stopShimmer()
                                    binding.shimLayoutHook.setVisibility(View.GONE)
                                }, 200)
                            } catch (e: Exception) {
                                e.printStackTrace()

                            }
                        } else {
                            Toast.makeText(mContext, resources.getString(R.string.no_results), Toast.LENGTH_SHORT).show()
                            activity!!.supportFragmentManager.popBackStack()
                        }
                    } else {
                        Toast.makeText(mContext, resources.getString(R.string.no_results), Toast.LENGTH_SHORT).show()
                        activity!!.supportFragmentManager.popBackStack()
                    }
                } catch (e: Exception) {

                }
            }
        })
    }

    companion object {
    }

}
