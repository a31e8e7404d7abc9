package com.sylalio.shortstv.MyChannelsModule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed

class VideoPlayerFragment : HomeFragmentOnBackPressed(), PlaybackPreparer,
    View.OnClickListener, Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {
    // Views read from the data-binding object on each access
    private val tv_onvideo_descrition: TextView
        get() = binding.pvVideoPlayer.findViewById<TextView>(R.id.tv_onvideo_descrition)
    private val rl_autoplay: RelativeLayout
        get() = binding.rlAutoplay
    private val icon_play: ImageView
        get() = binding.iconPlay
    private val icon_forward_video: ImageView
        get() = binding.iconForwardVideo
    private val img_favorite_tmp: ImageView
        get() = binding.imgFavoriteTmp
    private val imageview_pagination: ImageView
        get() = binding.imageviewPagination
    private val img_like_tmp: ImageView
        get() = binding.imgLikeTmp
    private val img_watch_later_tmp: ImageView
        get() = binding.imgWatchLaterTmp
    private val view_video_seperator: View
        get() = binding.viewVideoSeperator
    private val rl_video_payer: RelativeLayout
        get() = binding.rlVideoPayer
    private val tv_more: TextView
        get() = binding.tvMore
    private val rl_player_events: RelativeLayout
        get() = binding.pvVideoPlayer.findViewById<RelativeLayout>(R.id.rl_player_events)
    private val channelProgress: ShimmerFrameLayout
        get() = binding.channelProgress
    private val img_othertv_logo: ImageView
        get() = binding.imgOthertvLogo
    private val iv_video_buffer_gif: ImageView
        get() = binding.ivVideoBufferGif
    private val ll_parental_rating: LinearLayout
        get() = binding.llParentalRating
    private val ll_video_cast: LinearLayout
        get() = binding.llVideoCast
    private val ll_video_country: LinearLayout
        get() = binding.llVideoCountry
    private val ll_video_director: LinearLayout
        get() = binding.llVideoDirector
    private val ll_video_year: LinearLayout
        get() = binding.llVideoYear
    private val tv_video_year_detail: TextView
        get() = binding.tvVideoYearDetail
    private val tv_video_year: TextView
        get() = binding.tvVideoYear
    private val tv_video_title: TextView
        get() = binding.tvVideoTitle
    private val tv_video_info_details: TextView
        get() = binding.tvVideoInfoDetails
    private val tv_video_info: TextView
        get() = binding.tvVideoInfo
    private val tv_video_director_detail: TextView
        get() = binding.tvVideoDirectorDetail
    private val tv_video_director: TextView
        get() = binding.tvVideoDirector
    private val tv_video_country_detail: TextView
        get() = binding.tvVideoCountryDetail
    private val tv_video_country: TextView
        get() = binding.tvVideoCountry
    private val tv_video_cast_more_info: LinearLayout
        get() = binding.tvVideoCastMoreInfo
    private val tv_video_cast_details: TextView
        get() = binding.tvVideoCastDetails
    private val tv_video_cast: TextView
        get() = binding.tvVideoCast

    private lateinit var gson: Gson

    /**
     * Every view getter above reads this, so touching any of them before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVideoPlayerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws NullPointerException when the fragment is created without a parent container.
        mContext = container!!.context
        gson = Gson()
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself. Attaching here as well would try to add the same view twice.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_video_player, container, false
        )
        return binding.root
    }
}
