package com.sylalio.shortstv.MyChannelsModule

import android.view.View
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.ChannelVideoListAdapter
import com.sylalio.shortstv.databinding.FragmentVideoPlayerBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed

class VideoPlayerFragment : HomeFragmentOnBackPressed(), PlaybackPreparer, View.OnClickListener, Player.EventListener, ChannelVideoListAdapter.OnMenuItemClickListener
{
    private lateinit var binding: FragmentVideoPlayerBinding
    private lateinit var gson: Gson
    lateinit var mChannelVideoList: ArrayList<PLY18>

    private var mVideoId: String? = ""

    private var isLoading : Boolean = false

    private var currentSelectedVideoPosition = 0

    companion object
    {
        fun newInstance(): VideoPlayerFragment
        {
            return VideoPlayerFragment()
        }

    }
    
    fun updatePaginatedList(basicPojo: BasicPojo)
    {
        // Cleared before the response is checked, so a failed or empty page still lets the next
        // page be requested.
        isLoading = false
        binding.paginationView.setVisibility(View.GONE)

        if (CommonUtils.performDataCheck(mContext, basicPojo))
        {
            val jsonObject = basicPojo.responseData!!

            // An empty response object adds nothing, and the list and selected position stay as
            // they were.
            if (jsonObject.size() > 0)
            {
                var libraryDetailPojo = gson.fromJson(
                    basicPojo.responseData,
                    LibraryDetailPojo::class.java
                )

               try {
                   // New items are appended after the existing ones, so rows already shown keep
                   // their positions. A null data field throws here and is caught below, leaving
                   // the list unchanged.
                   mChannelVideoList.addAll(libraryDetailPojo.data!!)
                   mChannelVideoListAdapter.notifyDataSetChanged()

                   // Mark the video that is currently playing in the extended list
                   currentSelectedVideoPosition =
                       CommonUtils.setPlayingVideoIndicator(
                           mChannelVideoList,
                           mVideoId!!
                       )

                   // Uses the index recomputed over the whole extended list.
                   mChannelVideoListAdapter.refreshAdapter(currentSelectedVideoPosition)
               }
               catch (e : Exception)
               {
                   e.printStackTrace()
               }
            }
        }
    }

    private fun updateSubtitle()
    {
    }
}
