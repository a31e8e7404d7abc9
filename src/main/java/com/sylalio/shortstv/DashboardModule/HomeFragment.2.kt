package com.sylalio.shortstv.DashboardModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.MyChannelsModule.SearchFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentHomeBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences

class HomeFragment : HomeFragmentOnBackPressed(), ItemPositionInterface, ItemClickInterface,
    PlaybackPreparer, Player.EventListener, View.OnClickListener {

    private lateinit var thiscontext: Context
    private var listener: OnFragmentInteractionListener? = null
    private var mVideoId: String? = null

    private lateinit var binding: FragmentHomeBinding
    private var playerHandler: Handler
    private lateinit var playerRunnable: Runnable
    var homePlayer: SimpleExoPlayer? = null
    private var isAlreadyShowed = false
    private var url: String? = ""
    private var isNextClicked=0

    private var mVideoDurationWatched: Int? = null
    private var mLastPlayedDuration: Int? = null
    private var isSubtitleOn=true

    var isFavourited = false
    var isLiked = false
    var isWatchLater = false

    private val appLangugageChangeReceiver: BroadcastReceiver
    private val refresHomeData: BroadcastReceiver
    private val pausePlayer: BroadcastReceiver
    private val updateSubTitleReceiver: BroadcastReceiver

    /**
     * Receivers registered here are unregistered only in onDestroy. Dashboard data and the app
     * language are re-applied on every resume.
     */
    override fun onResume() {
        super.onResume()
        getDashboardData()
        LocalBroadcastManager.getInstance(thiscontext).registerReceiver(appLangugageChangeReceiver, IntentFilter("app-language-event"))
        LocalBroadcastManager.getInstance(thiscontext).registerReceiver(refresHomeData, IntentFilter("home-refresh-event"))
        LocalBroadcastManager.getInstance(thiscontext).registerReceiver(pausePlayer, IntentFilter("pause-player-event"))
        LocalBroadcastManager.getInstance(thiscontext).registerReceiver(updateSubTitleReceiver, IntentFilter("subtitle-update-event"))

        CommonUtils.changeAppLanguage(ShortsTvPreferences(thiscontext).appLanguage.toString(), thiscontext)

        // Starts the one-second player task; onPause and onDestroy remove it so it does not run
        // while the fragment is paused or gone.
        playerHandler.postDelayed(playerRunnable, 1000)
        // An existing player resumes from mLastPlayedDuration instead of refetching; only without
        // a player is the video loaded again by mVideoId.
        if (homePlayer != null) {
            binding.videoBufferGifLayoutHome.visibility = View.VISIBLE
            resumePlayer(url.toString(), findSubtitleUrl(), mLastPlayedDuration!!)
            binding.headerImageviewHome.visibility = View.GONE
            binding.playerControlViewHome.visibility = View.GONE
        } else {
            getVideoData(mVideoId.toString())
        }

        // Subtitle state is re-applied on each resume so the player matches isSubtitleOn.
        if (isSubtitleOn) {
            enableSubtitles()
        } else {
            disableSubtitles()
        }
    }

    override fun onPause() {
        super.onPause()
        // The same analytics call with 10 runs in onPause, onStop and onDestroy.
        performVideoAnalyticsPackage(10)
        pausePlayer()
        playerHandler.removeCallbacks(playerRunnable)
    }

    override fun onStop() {
        super.onStop()
        performVideoAnalyticsPackage(10)
        pausePlayer()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }


    override fun onDestroy() {
        super.onDestroy()
        // Teardown runs in a single try block, so an exception in any step skips the steps after
        // it and is only printed.
        try {
            performVideoAnalyticsPackage(10)
            releasePlayer()
            LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(appLangugageChangeReceiver)
            LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(refresHomeData)
            LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(pausePlayer)
            LocalBroadcastManager.getInstance(thiscontext).unregisterReceiver(updateSubTitleReceiver)
            playerHandler.removeCallbacks(playerRunnable)
            isAlreadyShowed = false

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves the state first, then broadcasts it on the same action this fragment listens to while
     * its receiver is registered.
     */
    private fun updateSubTitleState(subStatus: Boolean) {
        ShortsTvPreferences(thiscontext).subTitleStatus = subStatus // Save new state
        val intent = Intent("subtitle-update-event")
        intent.putExtra("subtitle_status", subStatus)
        LocalBroadcastManager.getInstance(thiscontext).sendBroadcast(intent)
    }

    override fun onClick(v: View) {
        if (v == imgFav) {
            doFav()
        } else if (v == imgLike) {
            doLike()
        } else if (v == imgWatchLater) {
            doWatchLater()
        } else if (v == binding.iconPlayHome) {
            binding.videoBufferGifLayoutHome.visibility = View.VISIBLE
            initializePlayer(url.toString(),findSubtitleUrl(),mVideoDurationWatched!!)
            binding.playerControlViewHome.visibility = View.GONE
        } else if (v == imgExoNext) {
            isNextClicked+=1
            getRecommendedEngineVideo(mVideoId.toString())
        }else if (v == binding.iconForwardVideoHome) {
            isNextClicked+=1
            getRecommendedEngineVideo(mVideoId.toString())
        }else if (v == binding.searchIcon) {
            // The player is paused before the fragment is replaced. The back stack entry lets back
            // return here, and the args ask for a home refresh but not a channel refresh.
            pausePlayer()
            val searchFragment=SearchFragment()
            val args=Bundle()
            args.putBoolean("home_refresh",true)
            args.putBoolean("channel_refresh",false)
            searchFragment.arguments=args
            requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(0,0,0,0).replace(R.id.frame,searchFragment,"home_search").addToBackStack(null).commit()
        }
    }

    /**
     * Nothing changes when loginType is null. "DirectTV" is matched after trimming, ignoring case,
     * and every other login type hides all three logos.
     */
    private fun setOtherTVLogo() {
        if(ShortsTvAppPreferences(thiscontext).loginType !=null){
            if(ShortsTvAppPreferences(thiscontext).loginType!!.trim().toString().equals("DirectTV",ignoreCase = true)){
                val showOperatorLogo=ShortsTvAppPreferences(thiscontext).selectedOperatorData!!.data!![ShortsTvAppPreferences(thiscontext).selectedOperatorPosition!!].showOperatorLogo
                // For DirectTV the logos are shown only when showOperatorLogo is exactly 1.
                // Otherwise their visibility is left as it was.
                if (showOperatorLogo!=null && showOperatorLogo==1){
                    binding.imgOthertvLogo.visibility=View.VISIBLE
                    imgBrandingLogo?.visibility=View.VISIBLE
                    binding.imgDtvLogo.visibility=View.VISIBLE
                    // The operator logoUrl is appended after the width/400/q80 path, so "a.png"
                    // becomes ".../width/400/q80/a.png".
                    val otherOperatorImageUrl="https://CLOUDIMG_TOKEN.cloudimg.io/width/400/q80/${ShortsTvAppPreferences(thiscontext).selectedOperatorData!!.data!![ShortsTvAppPreferences(thiscontext).selectedOperatorPosition!!].logoUrl}"
                    Glide.with(this).setDefaultRequestOptions(CommonUtils.playerGlideRequestOptions).load(otherOperatorImageUrl).priority(Priority.HIGH).into(binding.imgOthertvLogo)
                    imgBrandingLogo?.let {
                        Glide.with(this).setDefaultRequestOptions(CommonUtils.playerGlideRequestOptions).load(otherOperatorImageUrl).priority(Priority.HIGH).into(it)
                    }
                }
            }else{
                binding.imgOthertvLogo.visibility=View.GONE
                imgBrandingLogo?.visibility=View.GONE
                binding.imgDtvLogo.visibility=View.GONE
            }
        }
    }

    /**
     * Status "1" adds the favourite and "0" removes it. The flag and icon flip only after a 200
     * response.
     */
    private fun doFav() {
        val model = ApiViewModel()
        val data = HashMap<String, Any>()
        if (isFavourited)
            data["status"] = "0"
        else
            data["status"] = "1"
        data["videoId"] = mVideoId.toString()
        model.callGetDoVideoFavoriteApi(data)
        model.getDoVideoFavoriteApiResponse().observe(this, Observer { basicPojo ->
            if (basicPojo?.responseCode == 200) {
                if (isFavourited) {
                    imgFav?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                    isFavourited = false
                } else {
                    imgFav?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                    isFavourited = true
                }
            }
        })
    }

    private fun doLike() {
        val model = ApiViewModel()
        // The icon is tinted before the request is sent. On a 200 response it is tinted again and
        // isLiked flips.
        if (isLiked) {
            imgLike?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
        } else {
            imgLike?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
        }
        val data = HashMap<String, Any>()
        if (isLiked)
            data["status"] = "0"
        else
            data["status"] = "1"
        data["videoId"] = mVideoId.toString()
        model.callGetDoVideoLikeApi(data)
        model.getDoVideoLikeApiResponse().observe(this, Observer { basicPojo ->
            if (basicPojo?.responseCode == 200) {
                if (isLiked) {
                    imgLike?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                    isLiked = false
                } else {
                    imgLike?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                    isLiked = true
                }
            }
        })
    }

    private fun doWatchLater() {
        val model = ApiViewModel()
        val data = HashMap<String, Any>()
        if (isWatchLater)
            data["status"] = "0"
        else
            data["status"] = "1"
        data["videoId"] = mVideoId.toString()
        model.callGetDoVideoWatchLaterApi(data)
        // Unlike favourite and like, this observer is tied to the view lifecycle rather than the
        // fragment.
        model.getDoVideoWatchLaterApiResponse().observe(viewLifecycleOwner, Observer { basicPojo ->
            if (basicPojo?.responseCode == 200) {
                if (isWatchLater) {
                    imgWatchLater?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_white_1000))
                    isWatchLater = false
                } else {
                    imgWatchLater?.setColorFilter(ContextCompat.getColor(thiscontext, R.color.md_red_600))
                    isWatchLater = true
                }
            }

        })
    }
}
