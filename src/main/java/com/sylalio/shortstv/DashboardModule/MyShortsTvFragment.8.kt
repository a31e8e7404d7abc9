package com.sylalio.shortstv.DashboardModule

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.util.HashMap
import org.json.JSONObject

// This file shows part 8 of 11 of the MyShortsTvFragment class. It covers loading the
// recommended video: fetching it, then filling the player, the details views and the
// favourite, like and watch-later indicators from the response.
//
// Members used here but declared in other parts:
//   public final Context getMContext()
//   public final void setFavourited(boolean isFavourited)
//   public final void setWatchLater(boolean isWatchLater)
//   private final ImageView getImgFav()
//   private final ImageView getImgLike()
//   private final ImageView getImgWatchLater()
//   private final TextView getTvOnVideoTitle()
//   private final TextView getTvOnVideoDescription()
//   private final void initializePlayer(String url, String subtitleUrl, Integer mVideoDurationWatched)
//   private final void reStartPlayer()
//   public final void performVideoAnalyticsPackage(int state)
//   public final String findSubtitleUrl()
//   private final String setDetailsParentalDescriptor(GetVideoByIdResponsePojo videoByIdResponseData)
class MyShortsTvFragment : HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener,
    Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {

    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var gson: Gson
    private lateinit var binding: FragmentMyShortstvBinding
    lateinit var mContext: Context
    private var mRecommendedVideoId: String? = null
    private var url: String? = null
    private var subtitleUrl :String = ""
    private var subtitleUrlEng :String = ""
    private lateinit var apiViewModelVideoData: ApiViewModel
    private var mVideoDurationWatched: Int? = null
    private var mVideoDuration: Int = 0

    private var breakPointStartState: Int = 0
    private var breakPointStartTime: Int = 0
    private var breakPointEndState: Int = 0
    private var breakPointEndTime: Int = 0
    private var type: String? = null
    private var isCurrentVideoFinished: Boolean = false
    var isLiked: Boolean = false


    /*
      Method for calling getVideoByIdApi to receive the new recommended video
     */
    private fun getRecommendedVideoDetail() {

        // State 10 is reported before the player restarts, while mRecommendedVideoId and the
        // duration fields still hold the outgoing video's values. The response handler overwrites
        // them.
        performVideoAnalyticsPackage(10)

        reStartPlayer()

        /*
        Hide video controls (PlayerView)
         */
        binding.playerControlView.visibility = View.GONE
        // Both control layers stay hidden while the next video loads.
        binding.rlPlayerEventsMst.visibility = View.GONE

        val map: HashMap<String, Any> = HashMap()
        // A null type or id goes out as the text "null", because Kotlin's toString on null returns
        // that string.
        map["type"] = type.toString()
        map["action"] = "next"
        map["videoId"] = mRecommendedVideoId.toString()
        map["playListId"] = ""

        /*
          Call getVideoByIdApi to receive recommended video details
         */
        apiViewModelVideoData = ApiViewModel()
        // Each call creates a fresh ApiViewModel and adds an observer bound to this fragment's
        // lifecycle. Responses from an earlier call go to that call's own observer.
        apiViewModelVideoData.callGetVideoByIdApi(map)
        apiViewModelVideoData.getVideoByIdApiResponse()
            .observe(this, Observer { basicPojo ->
                val responseObject = JSONObject(Gson().toJson(basicPojo).toString())
                if (responseObject.getInt("ResponseCode") == 200) {
                    if (responseObject.has("ResponseData")) {
                        val getVideoByIdData = gson.fromJson(
                            basicPojo!!.responseData as JsonElement,
                            GetVideoByIdResponsePojo::class.java
                        )

                        // This id becomes the videoId of the next request, so each call moves one
                        // step along the recommendation chain.
                        mRecommendedVideoId = getVideoByIdData.videoId!!
                        url = getVideoByIdData.brightcoveDashUrl?.url

                        // If videoTextTracks is null, the exception is swallowed and both subtitle
                        // fields keep the previous video's values.
                        try {
                            subtitleUrlEng = getVideoByIdData.videoTextTracks!!.en.toString()
                            subtitleUrl = getVideoByIdData.videoTextTracks!!.nl.toString()

                        }catch (e: java.lang.Exception){

                        }
                        isCurrentVideoFinished = false
                        // The !! makes a missing durationWatched throw before the player is
                        // initialised. The value also becomes the resume position passed to
                        // initializePlayer.
                        mVideoDurationWatched = getVideoByIdData.durationWatched!!

                        // videoBreakPoint must hold at least two entries. Index 0 supplies the
                        // start state and time, and index 1 the end. A shorter list, or a null
                        // entry or field, throws inside the observer, and nothing after this point
                        // runs.
                        breakPointStartState = getVideoByIdData.videoBreakPoint!![0]!!.state!!
                        breakPointStartTime = getVideoByIdData.videoBreakPoint!![0]!!.time!!
                        breakPointEndState = getVideoByIdData.videoBreakPoint!![1]!!.state!!
                        breakPointEndTime = getVideoByIdData.videoBreakPoint!![1]!!.time!!
                        mVideoDuration = getVideoByIdData.durationInSec!!
                        mVideoDurationWatched = getVideoByIdData.durationWatched

                        /**
                         * Initializing the player with the initializePlayer method
                         */
                        initializePlayer(url.toString(),findSubtitleUrl(), mVideoDurationWatched)

                        /*
                                 Setting Title tag categories
                                 */
                        if (shortsTvPreferences.appLanguage.equals("en")) {
                            // Any app language other than "en" falls back to the nl title and tag.
                            binding.tvVideoTitle.text = CommonUtils.toTitleCase(
                                getVideoByIdData.videoTitleTagDetail!!.en!!.title.toString()
                            )
                            binding.tvVideoInfo.text =
                                getVideoByIdData.videoTitleTagDetail!!.en!!.tag.toString()
                            binding.tvVideoInfoDetails.text =
                                getVideoByIdData.videoTitleTagDetail!!.en!!.tag.toString()

                            // The overlay views are nullable and are skipped when absent. The
                            // binding views are always updated.
                            tvOnVideoTitle?.text = CommonUtils.toTitleCase(getVideoByIdData.videoTitleTagDetail!!.en!!.title.toString())

                            tvOnVideoDescription?.text = CommonUtils.toTitleCase(getVideoByIdData.videoTitleTagDetail!!.en!!.tag.toString())

                        } else {
                            binding.tvVideoTitle.text = CommonUtils.toTitleCase(
                                getVideoByIdData.videoTitleTagDetail!!.nl!!.title.toString()
                            )
                            binding.tvVideoInfo.text =
                                getVideoByIdData.videoTitleTagDetail!!.nl!!.tag.toString()
                            binding.tvVideoInfoDetails.text =
                                getVideoByIdData.videoTitleTagDetail!!.nl!!.tag.toString()

                            tvOnVideoTitle?.text = CommonUtils.toTitleCase(getVideoByIdData.videoTitleTagDetail!!.nl!!.title.toString())

                            tvOnVideoDescription?.text =CommonUtils.toTitleCase(getVideoByIdData.videoTitleTagDetail!!.nl!!.tag.toString())

                        }




                        /*
                             Condition to set year as per the received details
                             */

                        if (getVideoByIdData.year.toString().isNotEmpty()) {
                            // A null year becomes the text "null", which is not empty, so only an
                            // empty string hides the row. The same applies to country, director
                            // and cast.
                            binding.tvVideoYearDetail.text =
                                getVideoByIdData.year.toString()

                        } else {
                            // These rows are only ever set to GONE here, never back to VISIBLE.
                            binding.llVideoYear.visibility = View.GONE
                        }

                        /*
                            Condition to set country as per the received details
                             */

                        if (getVideoByIdData.country.toString().isNotEmpty()) {
                            binding.tvVideoCountryDetail.text =
                                getVideoByIdData.country.toString()

                        } else {
                            binding.llVideoCountry.visibility = View.GONE
                        }

                        /*
                            Condition to set director as per the received details
                             */

                        if (getVideoByIdData.director.toString().isNotEmpty()) {
                            binding.tvVideoDirector.text =
                                getVideoByIdData.director.toString()

                        } else {
                            binding.llVideoDirector.visibility = View.GONE
                        }

                        /*
                               Condition to set cast as per the received details
                               */

                        if (getVideoByIdData.cast.toString().isNotEmpty()) {
                            binding.tvVideoCastDetails.text =
                                getVideoByIdData.cast.toString()

                        } else {
                            binding.llVideoCast.visibility = View.GONE
                        }




                        /*
                               Condition to set parental rating as per the received details
                               */

                        if (getVideoByIdData.parentalRating != null) {
                            // With a rating present, the row is hidden only when the built
                            // descriptor text is blank.
                            if (setDetailsParentalDescriptor(getVideoByIdData).isBlank()) {
                                binding.llParentalRating.visibility = View.GONE
                            }

                        } else {
                            binding.llParentalRating.visibility = View.GONE
                        }




                        /*
                                   Condition to set favourite status as per the received details
                                   */

                        //Favourite
                        if (getVideoByIdData.isFavourite!! == 1) {
                            // Only the value 1 counts as set. Any other number clears the flag,
                            // and null throws.
                            setFavourited(true)


                            // The overlay icon and the details icon are tinted together, so both
                            // show the same state.
                            imgFav?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                            binding.imgFavoriteMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                        } else {
                            setFavourited(false)



                            imgFav?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))

                            binding.imgFavoriteMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))


                        }

                        //Like
                        if (getVideoByIdData.isLiked!! == 1) {
                            // isLiked is assigned directly, while favourite and watch-later go
                            // through their setters.
                            isLiked = true

                            imgLike?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                            binding.imgLikeMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                        } else {
                            isLiked = false


                            imgLike?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))

                            binding.imgLikeMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))

                        }

                        //Watch Later
                        if (getVideoByIdData.watchLater!! == 1) {
                            setWatchLater(true)

                            imgWatchLater?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                            binding.imgWatchLaterMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_red_600))

                        } else {
                            setWatchLater(false)


                            imgWatchLater?.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))

                            binding.imgWatchLaterMst.setColorFilter(ContextCompat.getColor (mContext, R.color.md_white_1000))

                        }





                        // The shimmer stops only on a fully parsed success.
                        binding.channelProgress!!.stopShimmer()
                        binding.shimLayoutHook.visibility = View.GONE
                        // type is copied last. The next call sends this video's type with action
                        // "next". If anything above throws, type and the shimmer keep their old
                        // state.
                        type = getVideoByIdData.type

                    } else {
                        // A 200 response without ResponseData shows the server message and leaves
                        // the loading shimmer running.
                        CommonUtils.emptyDialog(
                            mContext,
                            basicPojo!!.responseMessage.toString()
                        )
                    }
                } else {
                    // This branch reads responseCode from the pojo directly. 403 leads to the
                    // sign-out dialog, and any other non-200 code leads to the generic dialog.
                    if (basicPojo!!.responseCode == 403) {
                        CommonUtils.signOutDialog(
                            mContext,
                            basicPojo.responseMessage.toString()
                        )
                    } else {
                        CommonUtils.emptyDialog(
                            mContext,
                            basicPojo.responseMessage.toString()
                        )
                    }
                }
            })
    }

    companion object


}
