package com.sylalio.shortstv.DashboardModule

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.Adapter.HomeHeaderAdapter
import com.sylalio.shortstv.Adapter.HomePlaylistAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.databinding.FragmentHomeBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.HomePojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmStatic

class HomeFragment : HomeFragmentOnBackPressed(), ItemPositionInterface, ItemClickInterface,
    PlaybackPreparer, Player.EventListener, View.OnClickListener{
    private lateinit var binding: FragmentHomeBinding
    private lateinit var thiscontext: Context
    private var mType: String? = null
    private lateinit var gson: Gson
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var apiViewModel1: ApiViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var playlistLinearLayoutManager: LinearLayoutManager
    private var homeHeaderAdapter : HomeHeaderAdapter? = null
    private var homePlaylistAdapter : HomePlaylistAdapter? = null
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var homePojo: HomePojo
    private var playList = ArrayList<ArrayList<JsonObject>>()

    private var selectedHeaderPosition = 0

    private var isOnCreated = true

    private fun getDashboardData() {
        binding.refreshLine.visibility = View.VISIBLE
        apiViewModel= ApiViewModel()
        apiViewModel.callHomeApi()
        // The response is shown and cached only when performDataCheck passes; otherwise
        // refreshLine stays visible.
        apiViewModel.homeApiResponse().observe(this){ basicPojo ->
            if(CommonUtils.performDataCheck(thiscontext,basicPojo))
            {
                setRefreshDashboardData(basicPojo)
                shortsTvPreferences.setHomeData(basicPojo)
            }
        }
    }

    private fun setDashboardData(basicPojo: BasicPojo){
        val shimmerLayout = binding.shimmerLayout
        if (shimmerLayout != null) {
            // The shimmer is stopped only once; later calls find it hidden and skip this.
            if(shimmerLayout.isVisible){
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
            }
        }
        val listType: Type = object : TypeToken<HomePojo?>() {}.type
        homePojo = Gson().fromJson(basicPojo.responseData, listType)
        playList.clear()
        // Throws if sortedList is absent. Keys missing from responseData are skipped, so playList
        // keeps sortedList order but can be shorter than sortedList.
        for (i in 0 until homePojo.sortedList!!.size) {
            if (basicPojo.responseData!!.has(homePojo.sortedList!!.get(i).key)){
                var playlistElement = basicPojo.responseData[homePojo.sortedList!!.get(i).key]
                val shortsjson1 = playlistElement
                val listType1: Type = object : TypeToken<ArrayList<JsonObject?>?>() {}.type
                var list: ArrayList<JsonObject>
                list = gson.fromJson(shortsjson1, listType1)
                playList.add(list)
            }
        }
        // Stores the header list as JSON so it can be read without a new response.
        shortsTvPreferences.homeHeaderList = gson.toJson(homePojo.sortedList).toString()
        linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.homeHeaderRecyclerview.layoutManager = linearLayoutManager
        homeHeaderAdapter = HomeHeaderAdapter(homePojo.sortedList, this,thiscontext,selectedHeaderPosition)
        binding.homeHeaderRecyclerview.adapter = homeHeaderAdapter
        // Positions 0 to 2 are left at the list start; only later positions are scrolled to.
        if(selectedHeaderPosition > 2){
            binding.homeHeaderRecyclerview.scrollToPosition(selectedHeaderPosition)
        }
        playlistLinearLayoutManager = LinearLayoutManager(context)
        binding.homePlaylistRecyclerview.layoutManager = playlistLinearLayoutManager
        homePlaylistAdapter = HomePlaylistAdapter(requireContext(),homePojo.sortedList,playList,this, basicPojo.responseCloudIO)
        binding.homePlaylistRecyclerview.adapter = homePlaylistAdapter
    }

    private fun setRefreshDashboardData(basicPojo: BasicPojo){
        val shimmerLayout = binding.shimmerLayout
        if (shimmerLayout != null) {
            // The shimmer is stopped only once; later calls find it hidden and skip this.
            if(shimmerLayout.isVisible){
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
            }
        }
        val listType: Type = object : TypeToken<HomePojo?>() {}.type
        homePojo = Gson().fromJson(basicPojo.responseData, listType)
        // The home video is fetched only while isOnCreated is true. The flag is cleared only after
        // a successful video response, so a refresh that arrives before then fetches the video
        // again.
        if(isOnCreated){
            getVideoData(homePojo.hOMEVIDEO!!.videoId.toString())
        }
        playList.clear()
        // Keys missing from responseData are skipped, so playList can be shorter than sortedList
        // while keeping its order.
        for (i in 0 until homePojo.sortedList!!.size) {
            if (basicPojo.responseData!!.has(homePojo.sortedList!!.get(i).key)){
                var playlistElement = basicPojo.responseData[homePojo.sortedList!!.get(i).key]
                val shortsjson1 = playlistElement
                val listType1: Type = object : TypeToken<ArrayList<JsonObject?>?>() {}.type
                var list: ArrayList<JsonObject>
                list = gson.fromJson(shortsjson1, listType1)
                playList.add(list)
            }
        }
        // Stores the header list as JSON so it can be read without a new response.
        shortsTvPreferences.homeHeaderList = gson.toJson(homePojo.sortedList).toString()
        linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.homeHeaderRecyclerview.layoutManager = linearLayoutManager
        homeHeaderAdapter = HomeHeaderAdapter(homePojo.sortedList, this,thiscontext,selectedHeaderPosition)
        binding.homeHeaderRecyclerview.adapter = homeHeaderAdapter
        // Positions 0 to 2 are left at the list start; only later positions are scrolled to.
        if(selectedHeaderPosition > 2){
            binding.homeHeaderRecyclerview.scrollToPosition(selectedHeaderPosition)
        }
        playlistLinearLayoutManager = LinearLayoutManager(context)
        binding.homePlaylistRecyclerview.layoutManager = playlistLinearLayoutManager
        homePlaylistAdapter = HomePlaylistAdapter(requireContext(),homePojo.sortedList,playList,this,basicPojo.responseCloudIO)
        binding.homePlaylistRecyclerview.adapter = homePlaylistAdapter
        // Only the refresh path hides refreshLine, which getDashboardData shows before the call.
        binding.refreshLine.visibility = View.GONE
    }

    private fun getVideoData(videoId:String){
        binding.videoBufferGifLayoutHome.visibility = View.VISIBLE
        val map = HashMap<String, Any>()
        // If mType is null the template sends the text "null".
        map["type"]= "$mType"
        map["action"]= "current"
        map["videoId"]= videoId
        // The video is requested by id alone, with no playlist.
        map["playListId"]=""
        apiViewModel1 = ApiViewModel()
        apiViewModel1.callGetVideoByIdApi(map)
        // The buffer layout is hidden only on a passing response and stays visible otherwise.
        apiViewModel1.getVideoByIdApiResponse().observe(this){ basicPojo ->
            if(CommonUtils.performDataCheck(thiscontext,basicPojo))
            {
                binding.playerControlViewHome.visibility = View.VISIBLE
                setVideoData(basicPojo)
                binding.videoBufferGifLayoutHome.visibility = View.GONE
                shortsTvPreferences.homeVideoData = basicPojo
                shortsTvPreferences.isHomeFirst = false
                isOnCreated = false
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeFragment()
    }

}
