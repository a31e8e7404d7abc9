package com.sylalio.shortstv.MyChannelsModule

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed

class VideoPlayerFragment : HomeFragmentOnBackPressed(), View.OnClickListener, Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener, PlaybackPreparer {

    private lateinit var binding: FragmentVideoPlayerBinding
    private lateinit var gson: Gson
    private lateinit var videoAnalyticsViewModel: ApiViewModel
    private var mVideoId: String? = null
    private var url: String? = null
    private var isVideoDetail = false
    private lateinit var apiViewModelDoFav: ApiViewModel
    private lateinit var apiViewModelDoLike: ApiViewModel
    private lateinit var apiViewModelDoWatchLater: ApiViewModel

    private lateinit var selectedOption: String
    private var total_num_videos = 0

    override fun onClick(v: View?) {
        // Every action has a plain view and a _tmp view. Both trigger the same handler, and each
        // do* method recolors both.
        if (v == img_favorite) {
            doFav()
        } else if (v == img_like) {
            doLike()
        } else if (v == img_watch_later) {
            doWatchLater()
        } else if (v == img_favorite_tmp) {
            doFav()
        } else if (v == img_like_tmp) {
            doLike()
        } else if (v == img_watch_later_tmp) {
            doWatchLater()
        } else if (v == tv_more) {
            // isVideoDetail tracks which info block is shown. Each tap swaps the short and
            // detailed views and flips the label between "more" and "less".
            if (!isVideoDetail) {
                tv_video_info.visibility = View.GONE
                tv_video_info_details.visibility = View.VISIBLE
                tv_video_cast_more_info.visibility = View.VISIBLE
                tv_more.text = mContext.resources.getString(R.string.less)
                isVideoDetail = true
            } else {
                tv_video_info_details.visibility = View.GONE
                tv_video_cast_more_info.visibility = View.GONE
                tv_video_info.visibility = View.VISIBLE
                tv_more.text = mContext.resources.getString(R.string.more)
                isVideoDetail = false
            }

        } else if (v == icon_play) {
            // Playback starts from mVideoDurationWatched, along with the subtitle URL. The
            // controls are hidden and the buffering animation is shown in their place.
            initializePlayer(url.toString(), findSubtitleUrl(), mVideoDurationWatched)
            binding.playerControlView.visibility = View.GONE
            iv_video_buffer_gif.visibility = View.VISIBLE
        }
    }

    private var showThreeDots = true
    private fun doFav() {
        apiViewModelDoFav = ApiViewModel()
        // The icon is recolored to the target state before the request is sent. isFavourited
        // itself only flips when the server answers 200.
        if (isFavourited) {
            img_favorite?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
            img_favorite_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))

        } else {
            img_favorite?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
            img_favorite_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))

        }
        val params = HashMap<String, Any>()
        // The status is the state being requested: "0" removes the favourite and "1" adds it. It
        // is sent as a string.
        if (isFavourited) params["status"] = "0"
        else params["status"] = "1"
        params["videoId"] = mVideoId.toString()

        apiViewModelDoFav.callGetDoVideoFavoriteApi(params)
        // A new ApiViewModel is made on every tap, so this observer is attached to that call's
        // LiveData only. Binding it to viewLifecycleOwner detaches it when the view is destroyed.
        apiViewModelDoFav.getDoVideoFavoriteApiResponse().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.getResponseCode() != null)
                    if (it.getResponseCode()!! == 200) {
                        if (isFavourited) {
                            img_favorite?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                            img_favorite_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                            isFavourited = false
                        } else {
                            img_favorite?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                            img_favorite_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                            isFavourited = true
                        }
                    }
            }
            // This runs for any response, including null or non-200. In the favourites listing it
            // reloads the list so the change shows. selectedOption must be set before any tap, or
            // this access throws.
            if (selectedOption == "MyFavourites") {
                getChannelVideoList(channelId)
            }
        })
    }

    private fun doLike() {
        apiViewModelDoLike = ApiViewModel()
        if (isLiked) {
            img_like?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
            img_like_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))

        } else {
            img_like?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
            img_like_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))


        }
        val params = HashMap<String, Any>()
        if (isLiked) params["status"] = "0"
        else params["status"] = "1"
        params["videoId"] = mVideoId.toString()
        apiViewModelDoLike.callGetDoVideoLikeApi(params)
        // Unlike favourites and watch later, a like never reloads the channel list.
        apiViewModelDoLike.getDoVideoLikeApiResponse().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.getResponseCode() != null)
                    if (it.getResponseCode()!! == 200) {
                        if (isLiked) {
                            img_like?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                            img_like_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
                            isLiked = false
                        } else {
                            img_like?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                            img_like_tmp.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
                            isLiked = true
                        }
                    }
            }
        })
    }

    private fun doWatchLater() {
        if (isWatchLater) {
            img_watch_later?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_white_1000))
            img_watch_later_tmp.setColorFilter(
                    ContextCompat.getColor(
                            mContext,
                            R.color.md_white_1000
                    )
            )

        } else {
            img_watch_later?.setColorFilter(ContextCompat.getColor(mContext, R.color.md_red_600))
            img_watch_later_tmp.setColorFilter(
                    ContextCompat.getColor(
                            mContext,
                            R.color.md_red_600
                    )
            )

        }
        apiViewModelDoWatchLater = ApiViewModel()
        val params = HashMap<String, Any>()
        if (isWatchLater) params["status"] = "0"
        else params["status"] = "1"
        params["videoId"] = mVideoId.toString()
        apiViewModelDoWatchLater.callGetDoVideoWatchLaterApi(params)
        apiViewModelDoWatchLater.getDoVideoWatchLaterApiResponse().observe(
                viewLifecycleOwner,
                Observer {

                    if (it != null) {
                        if (it.getResponseCode() != null)
                            if (it.getResponseCode()!! == 200) {
                                if (isWatchLater) {
                                    img_watch_later?.setColorFilter(
                                            ContextCompat.getColor(
                                                    mContext,
                                                    R.color.md_white_1000
                                            )
                                    )
                                    img_watch_later_tmp.setColorFilter(
                                            ContextCompat.getColor(
                                                    mContext,
                                                    R.color.md_white_1000
                                            )
                                    )
                                    isWatchLater = false
                                } else {
                                    img_watch_later?.setColorFilter(
                                            ContextCompat.getColor(
                                                    mContext,
                                                    R.color.md_red_600
                                            )
                                    )
                                    img_watch_later_tmp.setColorFilter(
                                            ContextCompat.getColor(
                                                    mContext,
                                                    R.color.md_red_600
                                            )
                                    )
                                    isWatchLater = true
                                }
                            }
                    }
                    // In the watch-later listing this reloads the list after every response, as
                    // doFav does for favourites.
                    if (selectedOption == "WatchLater") {
                        getChannelVideoList(channelId)
                    }
                }
        )
    }

    private fun setPlayListAdapter(basicPojo: BasicPojo?) {
        // The list is rebuilt only when performDataCheck passes and the response data is
        // non-empty.
        val result: Boolean = CommonUtils.performDataCheck(mContext, basicPojo)
        if (result) {

            if (basicPojo!!.getResponseData()!!.size() > 0) {
                // Parsing can throw, and getTotal() or getData() may be null, so this is wrapped.
                // On any failure the previous list and adapter stay in place.
                val libraryDetailPojo =
                        gson.fromJson(basicPojo.getResponseData(), LibraryDetailPojo::class.java)
                try {
                    // total_num_videos keeps the server's total, which may differ from the number
                    // of items in this page.
                    total_num_videos = libraryDetailPojo.getTotal()!!
                    mChannelVideoList = libraryDetailPojo.getData()!!
                    mChannelVideoListAdapter =
                            ChannelVideoListAdapter(
                                    mContext,
                                    mChannelVideoList,
                                    this,
                                    basicPojo.getResponseCloudIO(),
                                    showThreeDots
                            )
                    binding.rvChannelVideolist.adapter = mChannelVideoListAdapter

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        } else {
            // A failed check with no response data clears the list. A failed check that still
            // carries data leaves the current adapter untouched.
            if (basicPojo!!.getResponseData() == null) {

                binding.rvChannelVideolist.adapter = null

            }
        }
        // Any failure in highlighting or scrolling is swallowed here, for example a null mVideoId
        // or an adapter not yet created. In that case the list shows with no playing indicator.
        try {
            if (mChannelVideoList != null || mChannelVideoList!!.size > 0)
                // This finds the index of the video with mVideoId, which refreshAdapter then marks
                // as playing.
                currentSelectedVideoPosition = CommonUtils.setPlayingVideoIndicator(
                    mChannelVideoList,
                    mVideoId!!
                )
            mChannelVideoListAdapter.refreshAdapter(currentSelectedVideoPosition)

            // Scroll so that the currently playing video is in view
            if (currentSelectedVideoPosition > 2) {
                // getChildAt takes an index among laid-out child views, not an adapter position. A
                // row that is not laid out returns null, and then no scroll happens.
                if (binding.rvChannelVideolist.getChildAt(currentSelectedVideoPosition) != null) {
                    // A child's y is relative to the list, so the list's own offset inside the
                    // scroll view is added. For example, a list at y=400 and a row at y=600 scroll
                    // to 1000.
                    val mViewY = binding.rvChannelVideolist.y + binding.rvChannelVideolist.getChildAt(
                        currentSelectedVideoPosition
                    ).y
                    binding.nestedScrollview.scrollTo(0, mViewY.toInt())
                }
            }
        } catch (exception: Exception) {
        }

    }

    private var mVideoDurationWatched: Int? = null
    private var mVideoPlayedDuration: String? = null
    private var channelId: String? = null
    private var currentSelectedVideoPosition = 0

    private fun videoAnalytics(mState: Int) {
        videoAnalyticsViewModel = ApiViewModel()
        val params = HashMap<String, Any>()
        // The state is sent as an Int, while the id and the duration are sent as strings.
        params.put("state", mState)
        params.put("videoId", mVideoId.toString())
        params.put("duration", mVideoPlayedDuration.toString())
        videoAnalyticsViewModel.callVideoAnalyticsApi(params)
        // The response is observed but not acted on.
        videoAnalyticsViewModel.getVideoAnalyticsApiResponse().observe(viewLifecycleOwner, Observer {
        })

    }
}
