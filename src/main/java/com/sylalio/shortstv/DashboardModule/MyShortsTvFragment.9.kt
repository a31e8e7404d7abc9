package com.sylalio.shortstv.DashboardModule

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import kotlin.math.roundToInt

class MyShortsTvFragment : HomeFragmentOnBackPressed(), PlaybackPreparer,
    View.OnClickListener,
    Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {


    private lateinit var binding: FragmentMyShortstvBinding
    var isVideoDetail = false
    var mVideoId: String? = null
    private lateinit var videoByIdResponseData: GetVideoByIdResponsePojo

    private lateinit var apiViewModelDoFav: ApiViewModel
    private lateinit var apiViewModelDoLike: ApiViewModel
    private lateinit var apiViewModelDoWatchLater: ApiViewModel
    private lateinit var videoAnalyticsViewModel: ApiViewModel
    var isFavourited = false
    var isLiked = false
    var isWatchLater = false
    var url: String? = null
    /**
     * Last position in seconds as decimal text, sent as the analytics duration.
     */
    private var mVideoPlayedDuration: String? = null
    /**
     * Whole seconds of the last converted position, rounded from mVideoPlayedDuration.
     */
    private var mLastPlayedDuration : Int? = null
    private var mVideoDurationWatched : Int? = null
    private var dataSourceFactory: DataSource.Factory? = null

    /**
     * Each action is bound to two icons (the plain and the Mst variant), and both trigger the same
     * call so the two sets stay in the same colour.
     */
    override fun onClick(v: View?) {
        binding.apply {
            if (v == imgFav) {
                doFav()
            } else if (v == imgLike) {
                doLike()
            } else if (v == imgWatchLater) {
                doWatchLater()
            } else if (v == imgFavoriteMst) {
                doFav()
            } else if (v == imgLikeMst) {
                doLike()
            } else if (v == imgWatchLaterMst) {
                doWatchLater()
            } else if (v == tvMore) {
                if (!isVideoDetail) {
                    tvVideoInfo.visibility = View.GONE
                    tvVideoInfoDetails.visibility = View.VISIBLE
                    tvVideoCastMoreInfo.visibility = View.VISIBLE
                    tvMore.text = mContext.resources.getString(R.string.less)
                    isVideoDetail = true
                } else {
                    tvVideoInfoDetails.visibility = View.GONE
                    tvVideoCastMoreInfo.visibility = View.GONE
                    tvVideoInfo.visibility = View.VISIBLE
                    tvMore.text = mContext.resources.getString(R.string.more_)
                    isVideoDetail = false
                }
            } else if (v == iconPlay) {
                // Starts playback from mVideoDurationWatched; a null url is passed as the text
                // "null". Controls are hidden and the buffering animation shown until the player
                // reports otherwise.
                initializePlayer(url.toString(), findSubtitleUrl(), mVideoDurationWatched)
                playerControlView.visibility = View.GONE
                ivVideoBufferGif.visibility = View.VISIBLE
            }
        }
    }


    private fun doFav() {
        apiViewModelDoFav = ApiViewModel()
        // The icons are tinted to the new state before the request, without waiting for the
        // server.
        binding.apply {
            if (isFavourited) {
                // imgFav is nullable in the binding, so it is absent in some layout variants; the
                // Mst icon is always present.
                imgFav?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_white_1000
                    )
                )
                imgFavoriteMst.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_white_1000
                    )
                )
            } else {
                imgFav?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_red_600
                    )
                )
                imgFavoriteMst.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_red_600
                    )
                )
            }
        }
        // status is taken from the flag before it flips: "0" clears a current favourite, "1" sets
        // it.
        val params = HashMap<String?, Any?>()

        if (isFavourited) {
            params["status"] = "0"
        } else {
            params["status"] = "1"
        }

        // A null mVideoId is sent as the text "null", since toString() on a null String? gives
        // that.
        params["videoId"] = mVideoId.toString()

        // The response only confirms the flip; isFavourited changes solely on responseCode 200, so
        // a failed call leaves the flag unchanged.
        apiViewModelDoFav.callGetDoVideoFavoriteApi(params)
        apiViewModelDoFav.doVideoFavoriteApiResponse
            .observe(viewLifecycleOwner) { response ->

                val isSuccess = response != null && response.responseCode != null && response.responseCode == 200


                if (isSuccess) {
                    binding.apply {
                        if (isFavourited) {
                            imgFav?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )

                            imgFavoriteMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )
                            isFavourited = false

                        } else {
                            imgFav?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )
                            imgFavoriteMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )
                            isFavourited = true

                        }
                    }
                }
            }
    }

    /**
     * Same optimistic-tint, flip-on-200 pattern as doFav, for the like state.
     */
    private fun doLike() {
        apiViewModelDoLike = ApiViewModel()
        binding.apply {
            if (isLiked) {
                imgLike?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                imgLikeMst.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
            } else {
                imgLike?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                imgLikeMst.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
            }
        }
        val params = HashMap<String?, Any?>()
        if (isLiked) {
            params["status"] = "0"
        } else {
            params["status"] = "1"
        }

        params["videoId"] = mVideoId.toString()

        apiViewModelDoLike.callGetDoVideoLikeApi(params)
        apiViewModelDoLike.doVideoLikeApiResponse
            .observe(viewLifecycleOwner) { response ->

                val isSuccess = response != null && response.responseCode != null && response.responseCode == 200


                if (isSuccess) {
                    binding.apply {
                        if (isLiked) {
                            imgLike?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )

                            imgLikeMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )
                            isLiked = false

                        } else {
                            imgLike?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )
                            imgLikeMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )

                            isLiked = true
                        }
                    }
                }
            }

    }

    /**
     * Same optimistic-tint, flip-on-200 pattern as doFav, for the watch-later state.
     */
    private fun doWatchLater() {
        apiViewModelDoWatchLater = ApiViewModel()
        binding.apply {
            if (isWatchLater) {
                imgWatchLater?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_white_1000
                    )
                )
                imgWatchLaterMst.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_white_1000
                    )
                )

            } else {
                imgWatchLater?.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_red_600
                    )
                )
                imgWatchLaterMst.setColorFilter(
                    ContextCompat.getColor(
                        mContext,
                        R.color.md_red_600
                    )
                )

            }
        }
        val params = HashMap<String?, Any?>()
        if (isWatchLater) {
            params["status"] = "0"
        } else {
            params["status"] = "1"
        }

        params["videoId"] = mVideoId.toString()

        apiViewModelDoWatchLater.callGetDoVideoWatchLaterApi(params)
        apiViewModelDoWatchLater.doVideoWatchLaterApiResponse
            .observe(viewLifecycleOwner) { response ->

                val isSuccess = response != null && response.responseCode != null && response.responseCode == 200


                if (isSuccess) {
                    binding.apply {
                        if (isWatchLater) {
                            imgWatchLater?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )
                            imgWatchLaterMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_white_1000
                                )
                            )

                            isWatchLater = false
                        } else {
                            imgWatchLater?.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )
                            imgWatchLaterMst.setColorFilter(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.md_red_600
                                )
                            )

                            isWatchLater = true
                        }
                    }
                }
            }

    }

    /**
     * Reports the playback state with the last converted position; if convertDuration has not run,
     * duration is sent as "null". The response is observed but ignored.
     */
    private fun videoAnalytics(mState: Int) {
        videoAnalyticsViewModel = ApiViewModel()
        val params = HashMap<String?, Any?>()
        params["state"] = mState
        params["videoId"] = mVideoId.toString()
        params["duration"] = mVideoPlayedDuration.toString()

        videoAnalyticsViewModel.callVideoAnalyticsApi(params)
        videoAnalyticsViewModel.videoAnalyticsApiResponse
            .observe(viewLifecycleOwner) { }
    }

    /**
     * Converts a position in milliseconds to seconds. For 65432 ms, mVideoPlayedDuration becomes
     * "65.432" and mLastPlayedDuration 65; 1500 ms gives "1.5" and rounds up to 2.
     */
    fun convertDuration(duration: Long) {
        val durationInSeconds = duration / 1000
        val seconds = durationInSeconds % 60
        val minutes: Long = durationInSeconds / 60
        val newDuration = duration.toDouble()/1000
        mVideoPlayedDuration = newDuration.toString()
        mLastPlayedDuration = newDuration.roundToInt()
    }

    private fun buildMediaSource(uri: Uri): MediaSource? {
        return buildMediaSource(uri, null)
    }


    /**
     * Picks the MediaSource from the URI's inferred type (or from overrideExtension when given);
     * dataSourceFactory must be set before any stream type except TYPE_OTHER, or the !! throws.
     */
    private fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {

        val type = Util.inferContentType(uri, overrideExtension)
        when (type) {
            C.TYPE_DASH -> {
                // Use Widevine DRM when the video's DASH keys contain a Widevine license URL
                return if (videoByIdResponseData
                        .brightcoveDashUrl?.keys
                        ?.flatMap { it.values }
                        ?.firstOrNull { it.contains("widevine") } != null
                ) {

                   // Same search as the condition above, so this is the first value containing
                   // "widevine" and is non-null here.
                   val drmLicenseUrl= videoByIdResponseData
                        .brightcoveDashUrl?.keys
                        ?.flatMap { it.values }
                        ?.firstOrNull { it.contains("widevine") }

                    val uuid = C.WIDEVINE_UUID
                    val drmSessionManager  = buildDrmSessionManager(uuid, drmLicenseUrl)
                        // The !! throws if buildDrmSessionManager returns null, so a Widevine
                        // stream never falls back to unprotected playback.
                        DashMediaSource.Factory(dataSourceFactory!!)
                            .setDrmSessionManager(drmSessionManager!!)
                            .createMediaSource(uri)

                } else {
                     DashMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
                }

            }
            C.TYPE_SS -> return SsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_HLS -> return HlsMediaSource.Factory(dataSourceFactory!!).createMediaSource(uri)
            C.TYPE_OTHER -> return ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri)

            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }


}
