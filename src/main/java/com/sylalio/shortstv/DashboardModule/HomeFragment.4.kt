package com.sylalio.shortstv.DashboardModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentHomeBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences

class HomeFragment : HomeFragmentOnBackPressed(), ItemPositionInterface, ItemClickInterface, PlaybackPreparer, Player.EventListener, View.OnClickListener {


    private lateinit var gson : Gson
    private lateinit var videoResponse : GetVideoByIdResponsePojo
    private lateinit var apiViewModel1 : ApiViewModel
    private lateinit var binding : FragmentHomeBinding
    private lateinit var thiscontext : Context

    var homePlayer : SimpleExoPlayer? = null
    private var isCurrentVideoFinished = false
    private var isFavourited = false
    private var isLiked = false
    private var isWatchLater = false
    private var mType : String? = null
    private var mVideoDuration = 0
    private var mVideoId : String? = null
    private var url : String? = null
    private var mVideoDurationWatched : Int? = null
    private var isSubtitleOn = false
    private var breakPointStartState = 0
    private var breakPointStartTime = 0
    private var breakPointEndState = 0
    private var breakPointEndTime = 0

    // Pauses playback when the matching broadcast arrives
    private val pausePlayer : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            pausePlayer()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    private var mSubtitleUrl = ""
    private var subtitleUrlEng = ""


    private fun setVideoData(basicPojo: BasicPojo) {
        // responseData must already be a JsonElement; any other type throws ClassCastException
        // before anything else is updated.
        videoResponse = gson.fromJson(basicPojo.responseData as JsonElement, GetVideoByIdResponsePojo::class.java)

        "${basicPojo.responseCloudIO}width/600/q80/${videoResponse.banner}".apply {

            // The URL is responseCloudIO + "width/600/q80/" + banner. RESOURCE caches the decoded,
            // transformed image rather than the source bytes.
            Glide.with(thiscontext)
                .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                .load(this)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH)
                .into(binding.headerImageviewHome)

        }

        mVideoId = videoResponse.videoId
        url = videoResponse.brightcoveDashUrl?.url
        // If videoTextTracks is null, the exception is swallowed and both subtitle URLs keep the
        // values they held before this call.
        try {
            subtitleUrlEng = videoResponse.videoTextTracks!!.en.toString()
            mSubtitleUrl = videoResponse.videoTextTracks!!.nl.toString()
        }catch (e:Exception){}

        mType = videoResponse.type
        isCurrentVideoFinished = false

        // A missing durationWatched throws here, before the break points and controls are updated.
        videoResponse.durationWatched!!.let {
            mVideoDurationWatched = it.toInt()
        }


            // Index 0 is read as the start break point and index 1 as the end, so the list needs
            // at least two non-null entries with non-null state and time. Otherwise this throws
            // after the ID, URL and subtitle fields above are already updated.
            breakPointStartState = videoResponse.videoBreakPoint!![0]!!.state!!
            breakPointStartTime = videoResponse.videoBreakPoint!![0]!!.time!!

            breakPointEndState = videoResponse.videoBreakPoint!![1]!!.state!!
            breakPointEndTime = videoResponse.videoBreakPoint!![1]!!.time!!

            mVideoDuration = videoResponse.durationInSec!!


            // Controls become clickable only after every required field above has been read
            // without throwing.
            binding.iconPlayHome.isClickable = true
            binding.iconForwardVideoHome.isClickable = true

            // Only the value 1 counts as set. Any other value, including 0, clears the flag and
            // tints the icon white instead of red.
            videoResponse.isFavourite!!.let {
                if( it == 1 ) {
                    isFavourited = true
                    getImgFav()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                } else {
                    isFavourited = false
                    getImgFav()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                }
            }

            videoResponse.isLiked!!.let {
                if( it == 1 ) {
                    isLiked = true
                    getImgLike()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                } else {
                    isLiked = false
                    getImgLike()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                }
            }

            videoResponse.watchLater!!.let {
                if( it == 1 ) {
                    isWatchLater = true
                    getImgWatchLater()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                } else {
                    isWatchLater = false
                    getImgWatchLater()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                }
            }


            val z = ShortsTvPreferences(thiscontext).appLanguage
            // The comparison is case-sensitive, so only exactly "en" selects the first branch.
            val isEnglish = z.equals("en",false)



            // A missing en title or tag detail is swallowed, leaving the overlay text from the
            // previous video.
            try {
                if (isEnglish){

                    if (getPlayerView().findViewById<TextView>(R.id.tv_onvideo_title) !=null){
                        getPlayerView().findViewById<TextView>(R.id.tv_onvideo_title).text = CommonUtils.toTitleCase(videoResponse.videoTitleTagDetail!!.en!!.title.toString())
                    }

                    if (getPlayerView().findViewById<TextView>(R.id.tv_onvideo_descrition) !=null){
                        getPlayerView().findViewById<TextView>(R.id.tv_onvideo_descrition).text = CommonUtils.toTitleCase( videoResponse.videoTitleTagDetail!!.en!!.tag.toString())
                    }


                }else {

                    if (getPlayerView().findViewById<TextView>(R.id.tv_onvideo_title) !=null){
                        getPlayerView().findViewById<TextView>(R.id.tv_onvideo_title).text = CommonUtils.toTitleCase(videoResponse.videoTitleTagDetail!!.en!!.title.toString())
                    }

                    if (getPlayerView().findViewById<TextView>(R.id.tv_onvideo_descrition) !=null){
                        getPlayerView().findViewById<TextView>(R.id.tv_onvideo_descrition).text = CommonUtils.toTitleCase( videoResponse.videoTitleTagDetail!!.en!!.tag.toString())
                    }

                }
            }catch (e: Exception){

            }

    }

    private fun getRecommendedEngineVideo(videoId:String) {
        binding.playerControlViewHome.visibility= View.VISIBLE
        // Analytics is sent only when a player exists. Playback is then paused before the next
        // video is requested.
        homePlayer?.let { performVideoAnalyticsPackage(10) }
        pausePlayer()
        binding.videoBufferGifLayoutHome.visibility= View.VISIBLE

        val dataMap=HashMap<String,Any>()
        // A null mType is sent as the text "null".
        dataMap["type"]=mType.toString()
        dataMap["action"]="next"
        dataMap["videoId"]= videoId
        dataMap["playListId"]=""
        apiViewModel1.callGetVideoByIdApi(dataMap)
        apiViewModel1.videoByIdApiResponse.observe(this, Observer { basicPojo ->
            if (CommonUtils.performDataCheck(thiscontext,basicPojo)){

                setVideoData(basicPojo)

                resetPlayer()
                // setVideoData must run first because it sets url and mVideoDurationWatched. The
                // !! here relies on durationWatched having been non-null in that response.
                initializePlayer(url.toString(), findSubtitleUrl(), mVideoDurationWatched!!)
                binding.videoBufferGifLayoutHome.visibility= View.VISIBLE
                binding.playerControlViewHome.visibility= View.GONE
            }
        })
    }




    private fun performSubtitleAction() {
        getImgExoSubtitle()?.apply {
            // Each tap takes the opposite branch from the last one and reports the new flag
            // through updateSubTitleState. Calling this method again replaces the listener.
            setOnClickListener(View.OnClickListener {

                if (isSubtitleOn()) {
                    getImgExoSubtitle()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                    enableSubtitles()
                    setSubtitleOn(false)
                    updateSubTitleState(isSubtitleOn())
                }else {
                    getImgExoSubtitle()?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                    disableSubtitles()
                    setSubtitleOn(true)
                    updateSubTitleState(isSubtitleOn())
                }
            })
        }
    }

}
