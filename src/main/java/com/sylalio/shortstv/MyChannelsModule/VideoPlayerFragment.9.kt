package com.sylalio.shortstv.MyChannelsModule

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.DashboardModule.SortedList
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.util.ArrayList
import org.json.JSONObject

/**
 * Fragment that plays a video and lists the videos of either a channel or the selected home header
 * option, reacting to clicks, player events and list item menu actions.
 */
class VideoPlayerFragment : HomeFragmentOnBackPressed(), View.OnClickListener, PlaybackPreparer, Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener {
    private lateinit var binding: FragmentVideoPlayerBinding
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var apiViewModel1: ApiViewModel
    private lateinit var apiViewModel2: ApiViewModel
    private lateinit var apiViewModel3: ApiViewModel
    private lateinit var apiViewModel4: ApiViewModel
    private lateinit var apiViewModel5: ApiViewModel
    private lateinit var apiViewModel6: ApiViewModel
    private lateinit var apiViewModel7: ApiViewModel
    private lateinit var apiViewModel8: ApiViewModel
    private lateinit var apiViewModel9: ApiViewModel
    private lateinit var apiViewModel10: ApiViewModel
    private lateinit var apiViewModelVideoList: ApiViewModel
    private lateinit var selectedOption: String
    private lateinit var homeHeaderList: ArrayList<SortedList>
    private var selectedHeaderPosition = 0
    private var total_num_videos = 0
    private var showThreeDots: Boolean = true
    lateinit var mChannelVideoList: ArrayList<PLY18>
    private var isFromMyChannel = false
    private var gson: Gson? = null
    private var page = 0
    private var currentSelectedVideoPosition=0
    private var isLoading = false


    // Loads the video list for the selected channel or header option and feeds
    // each API response into the list adapter.
    private fun getChannelVideoList(channelId: String): FragmentVideoPlayerBinding {
        // Channel mode lists videos by channelId; otherwise selectedOption picks the endpoint.
        if (isFromMyChannel) {
            binding.tvAutoplayText.setText(resources.getString(com.sylalio.shortstv.R.string.my_channels));
            apiViewModelVideoList = ApiViewModel()
            apiViewModelVideoList.callGetVideoByChannelIdApi(channelId, page.toString())
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
            // new ApiViewModel is made on each call, so each page gets its own observer.
            apiViewModelVideoList.getVideoByChannelIdApiResponse().observe(viewLifecycleOwner, Observer {
                // This runs before any parsing, so every response (data, empty or error) clears
                // the loading flag and hides the pagination spinner.
                isLoading = false
                binding.paginationView.visibility = View.GONE
                val gson = Gson()
                // The response is turned back into JSON only to test for the "ResponseData" key.
                // Gson leaves out null fields by default, so a null responseData means the key is
                // absent.
                val jsonFormat = gson.toJson(it)
                val json = JSONObject(jsonFormat)
                if (json.has("ResponseData")) {
                    // A present but empty ResponseData is treated like no results: a toast is
                    // shown and the fragment is popped.
                    if (it.responseData!!.size()>0) {
                        val response = gson.fromJson(it.responseData, LibraryDetailPojo::class.java)
                        try {
                            // A null total or data throws here, and the catch below skips the list
                            // update for this page.
                            total_num_videos = response.total!!
                            // Page 1 replaces the list and builds a new adapter. Later pages
                            // append to the existing one.
                            if (page == 1) {
                                mChannelVideoList = response.data!!
                                mChannelVideoListAdapter = ChannelVideoListAdapter(mContext, mChannelVideoList, this, it.responseCloudIO,showThreeDots)
                                binding.rvChannelVideolist.adapter = mChannelVideoListAdapter
                                if (mChannelVideoList == null){
                                    if (mChannelVideoList.size > 0){
                                        currentSelectedVideoPosition = 0
                                    }
                                }else{
                                    currentSelectedVideoPosition = 0
                                }
                                mChannelVideoListAdapter.refreshAdapter(currentSelectedVideoPosition)
                            }
                            else {
                                // Appends the new page to mChannelVideoList and redraws the
                                // adapter already attached.
                                mChannelVideoList.addAll(response.data!!)
                                mChannelVideoListAdapter.notifyDataSetChanged()
                            }
                        }catch (e: Exception) {
                            // Any parse or null failure is only logged, so the visible list stays
                            // as it was.
                            e.printStackTrace()
                        }

                    }else{
                       Toast.makeText(mContext, resources.getString(com.sylalio.shortstv.R.string.no_results),Toast.LENGTH_SHORT).show()
                       activity!!.supportFragmentManager.popBackStack()
                    }

                } else {
                    // A 403 code opens the sign-out dialog with the server message. Every other
                    // failure shows "no results" and leaves the player.
                    if (it.responseCode != null && it.responseCode!!.toInt()==403){
                        CommonUtils.signOutDialog(mContext, "${it.responseMessage}")
                    }else{
                        Toast.makeText(mContext, resources.getString(com.sylalio.shortstv.R.string.no_results),Toast.LENGTH_SHORT).show()
                        activity!!.supportFragmentManager.popBackStack()
                    }
                }
            })


        } else {
            // The header title is only set for "en" and "nl". Any other language keeps the current
            // text. The string template turns a null language into "null", which matches neither.
            if ("${shortsTvPreferences.getAppLanguage()}" == "en") {
                binding.tvAutoplayText.setText(homeHeaderList[selectedHeaderPosition].enTitle)
            } else if ("${shortsTvPreferences.getAppLanguage()}" == "nl") {
                binding.tvAutoplayText.setText(homeHeaderList[selectedHeaderPosition].nlTitle)
            }
            // Every branch sends page 1 to setPlayListAdapter and pages above 1 to
            // updatePaginatedList. A page of 0 or less matches neither, and that response is
            // ignored. Because page starts at 0, it must be set to at least 1 before this call.
            when (selectedOption) {
                "EDITOR" -> {
                    showThreeDots = true
                    apiViewModel2 = ApiViewModel()
                    apiViewModel2.callEditorsPicApi(page)
                    apiViewModel2.editorPicApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "MOSTWATCHED" -> {
                    showThreeDots = true
                    apiViewModel3 = ApiViewModel()
                    apiViewModel3.callMostWatchedApi(page)
                    apiViewModel3.mostWatchesApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "RECENT" -> {
                    showThreeDots = true
                    apiViewModel4 = ApiViewModel()
                    apiViewModel4.callrecentVideosApi(page)
                    apiViewModel4.recentVideosApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "TRENDING" -> {
                    showThreeDots = true
                    apiViewModel1 = ApiViewModel()
                    apiViewModel1.callTrendingVideoApi(page)
                    apiViewModel1.trendingVideoApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "LAST" -> {
                    showThreeDots = true
                    apiViewModel5 = ApiViewModel()
                    apiViewModel5.calllastChanceVideosApi(page)
                    apiViewModel5.lastChanceVideosApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "WatchHistory" -> {
                    // Library lists take no page argument. Their fixed title replaces the header
                    // title set above.
                    binding.tvAutoplayText.setText(resources.getString(com.sylalio.shortstv.R.string.watch_history));
                    showThreeDots = true
                    apiViewModel10 = ApiViewModel()
                    apiViewModel10.callLibraryWatchHistoryApi()
                    apiViewModel10.libraryWatchHistoryApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "MyFavourites" -> {
                    showThreeDots = true
                    binding.tvAutoplayText.setText(resources.getString(com.sylalio.shortstv.R.string.my_favourites));
                    apiViewModel8 = ApiViewModel()
                    apiViewModel8.callLibraryMyFavouriteApi()
                    apiViewModel8.libraryMyFavouriteApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "CONTINUEWATCH" -> {
                    showThreeDots = true
                    apiViewModel7 = ApiViewModel()
                    apiViewModel7.callContinueWatchingApi(page)
                    apiViewModel7.continueWatchingApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                "WatchLater" -> {
                    binding.tvAutoplayText.setText(resources.getString(com.sylalio.shortstv.R.string.watch_later));
                    // Watch Later is the only list shown without the three-dot menu.
                    showThreeDots = false
                    apiViewModel9 = ApiViewModel()
                    apiViewModel9.callLibraryWatchLaterApi()
                    apiViewModel9.libraryWatchLaterApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
                else -> {
                    // Any option not listed above is treated as an editors' pick list, looked up
                    // by the selected header's editorsPickId.
                    showThreeDots = true
                    apiViewModel6 = ApiViewModel()
                    apiViewModel6.callEditorsPickListVideosApi("${homeHeaderList[selectedHeaderPosition].editorsPickId}",page)
                    apiViewModel6.editorsPickListVideosApiResponse().observe(viewLifecycleOwner, Observer {
                        if (page == 1) {
                            setPlayListAdapter(it)
                        }
                        else if (page > 1) {
                            updatePaginatedList(it)
                        }
                    })
                }
            }
        }
    return binding
    }



    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = VideoPlayerFragment()
    }
}
