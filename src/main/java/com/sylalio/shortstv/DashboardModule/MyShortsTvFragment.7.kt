package com.sylalio.shortstv.DashboardModule

import android.view.View
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.databinding.FragmentMyShortstvBinding
import com.sylalio.shortstv.pojo.MyChannel.GetVideoByIdResponsePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences

class MyShortsTvFragment : HomeFragmentOnBackPressed(),
    PlaybackPreparer, View.OnClickListener, Player.EventListener,
    ChannelVideoListAdapter.OnMenuItemClickListener {
    private lateinit var binding: FragmentMyShortstvBinding
    private lateinit var shortsTvPreferences: ShortsTvPreferences

    /**
     * Fills the video detail views (title, info, year, country, director, cast and
     * parental rating) from the loaded video, in English or the other language
     * depending on the app language.
     */
    private fun setVideoDetails(videoByIdResponseData: GetVideoByIdResponsePojo?) {
        val appLanguage = shortsTvPreferences.getAppLanguage()
        // Any language value other than "en" reads the nl entry.
        if (appLanguage.equals("en")) {
            // Each !! throws NullPointerException if the response, its videoTitleTagDetail or the
            // chosen language entry is null. After this line the response is smart-cast to
            // non-null, so later lines need no !!.
            binding.tvVideoTitle.text = CommonUtils.toTitleCase(videoByIdResponseData!!.videoTitleTagDetail!!.en!!.title.toString())
            binding.tvVideoInfo.text =  videoByIdResponseData.videoTitleTagDetail!!.en!!.tag.toString()
            binding.tvVideoInfoDetails.text =  videoByIdResponseData.videoTitleTagDetail!!.en!!.tag.toString()
            // The safe calls skip these overlay views when the getters return null. The
            // description here is title-cased, unlike tvVideoInfo.
            getTvOnVideoTitle()?.text = CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.en!!.title.toString())
            getTvOnVideoDescription()?.text = CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.en!!.tag.toString())
        } else {
            binding.tvVideoTitle.text = CommonUtils.toTitleCase(videoByIdResponseData!!.videoTitleTagDetail!!.nl!!.title.toString())
            binding.tvVideoInfo.text = videoByIdResponseData.videoTitleTagDetail!!.nl!!.tag.toString()
            binding.tvVideoInfoDetails.text =  videoByIdResponseData.videoTitleTagDetail!!.nl!!.tag.toString()
            getTvOnVideoTitle()?.text = CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.nl!!.title.toString())
            getTvOnVideoDescription()?.text = CommonUtils.toTitleCase(videoByIdResponseData.videoTitleTagDetail!!.nl!!.tag.toString())
        }
        if(videoByIdResponseData.year.toString().isNotEmpty()){
            binding.tvVideoYearDetail.text = videoByIdResponseData.year.toString()
        } else{
            // Rows are only ever set to GONE here and never made visible again, so a row hidden
            // for one video stays hidden if this runs again.
            binding.llVideoYear.visibility= View.GONE
        }
        if(videoByIdResponseData.country.toString().isNotEmpty()){
            binding.tvVideoCountryDetail.text = videoByIdResponseData.country.toString()
        } else{
            binding.llVideoCountry.visibility= View.GONE
        }

        if(videoByIdResponseData.director.toString().isNotEmpty()){
            binding.tvVideoDirectorDetail.text =videoByIdResponseData.director.toString()
        } else{
            binding.llVideoDirector.visibility= View.GONE
        }

        if(videoByIdResponseData.cast.toString().isNotEmpty()){
            binding.tvVideoCastDetails.text = videoByIdResponseData.cast.toString()
        } else{
            binding.llVideoCast.visibility= View.GONE
        }
        if (videoByIdResponseData.parentalRating!=null){
         // Called only when parentalRating is non-null. The row is hidden when the returned text
         // is blank.
         if (setDetailsParentalDescriptor(videoByIdResponseData).isBlank()){
             binding.llParentalRating.visibility = View.GONE
         }

        }else{
            binding.llParentalRating.visibility = View.GONE
        }
    }

}
