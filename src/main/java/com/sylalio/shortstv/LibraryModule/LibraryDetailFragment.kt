/*
 * Shows one of three library lists (favourites, watch later or watch history) as a three-column
 * grid, with tabs that switch among the lists enabled by the fragment arguments. onViewCreated
 * reads those arguments. Each onResume then calls getData, which requests the selected list
 * through a fresh ApiViewModel and hands the parsed LibraryDetailPojo to setData to build the
 * grid. A tab tap replaces this fragment with a new instance that carries the same flags and a
 * different selectedOption. Adapter clicks come back through getClickPosition, which asks the
 * server to remove that video and then shrinks the shared videoList and the count. When the
 * fragment is destroyed, a local broadcast asks listeners to refresh library data.
 */
package com.sylalio.shortstv.LibraryModule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.LibraryDetailAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentLibraryDetailBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.LibraryModule.LibraryDetailPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

import java.util.ArrayList
import java.util.HashMap

class LibraryDetailFragment : Fragment(), View.OnClickListener, ItemClickInterface {

    private lateinit var binding: FragmentLibraryDetailBinding
    private lateinit var thisContext: Context
    /**
     * These three flags come from the arguments and decide whether each tab is clickable or
     * hidden. A fetch whose body parses to null clears one of them, and gotoLibraryDetailFragment
     * forwards the current values, so a tab hidden here stays hidden in the next instance.
     */
    private var isMyFavouritesVisible: Boolean = false
    private var isWatchLaterVisible: Boolean = false
    private var isWatchHistoryVisible: Boolean = false
    /**
     * Holds "WatchHistory", "MyFavourites" or "WatchLater". It selects both the fetch API in
     * getData and the delete API in getClickPosition, and it is also passed to the adapter. It is
     * set only when arguments exist, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedOption: String
    private lateinit var libraryDetailAdapter: LibraryDetailAdapter
    private lateinit var linearLayoutManager: GridLayoutManager
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var authorizationToken: String
    /**
     * Count shown in the header. It starts from the server's total in setData and drops by one
     * after each delete response, but never below zero.
     */
    private var num_videos = 0
    /**
     * The same list object is handed to the adapter, so removals made in getClickPosition show up
     * once the adapter is reattached.
     */
    private lateinit var videoList: ArrayList<PLY18>
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var apiViewModel1: ApiViewModel
    private lateinit var apiViewModel2: ApiViewModel
    private lateinit var apiViewModel3: ApiViewModel
    private lateinit var apiViewModel4: ApiViewModel
    private lateinit var apiViewModel5: ApiViewModel
    /**
     * Copied from the latest list response and passed to the adapter. It stays empty until the
     * first response arrives.
     */
    private var responseCloudIO = ""
    /**
     * Starts true, so onDestroy sends the refresh broadcast.
     */
    private var libraryRefresh = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The double-bang requires the fragment to be inflated into a parent view. A null
        // container throws here, before anything else is set up.
        thisContext = container!!.context
        //----------------SETTING APP LANGUAGE-------------------------------//

        var language = ShortsTvPreferences(thisContext).appLanguage
        // The language is applied before the layout is inflated, so resources resolved during
        // inflation and later use the chosen locale.
        CommonUtils.changeAppLanguage(language.toString(), thisContext)

        //----------------SETTING APP LANGUAGE-------------------------------//

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_library_detail, container, false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sending the broadcast on destroy lets whatever listens for it reload its library data
        // after this list has been viewed or edited.
        if (libraryRefresh) {
            refreshLibraryData()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shortsTvPreferences = ShortsTvPreferences(thisContext)
        authorizationToken = shortsTvPreferences.authorizationToken.toString()

        binding.apply {
            // The count stays hidden and the shimmer keeps running until a list response arrives.
            // The observers in getData stop the shimmer, and setData shows the count.
            textviewNumberVideos.visibility = View.GONE
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()
            backButton.setOnClickListener(this@LibraryDetailFragment)
        }

        // Without arguments all three flags stay false, so getData hides every tab, and
        // selectedOption is never set.
        if (getArguments() != null) {
            isMyFavouritesVisible = requireArguments().getBoolean("isMyFavouritesVisible")
            isWatchLaterVisible = requireArguments().getBoolean("isWatchLaterVisible")
            isWatchHistoryVisible = requireArguments().getBoolean("isWatchHistoryVisible")
            // getString returns null for a missing key, and toString turns that into the text
            // "null". That value matches no branch in getData, so no list would be fetched.
            selectedOption = requireArguments().getString("selectedOption").toString()
        }

        // Glide loads the loader_blue drawable into refreshLine, animating it if the resource is
        // animated.
        Glide.with(thisContext).load(R.drawable.loader_blue).into(binding.refreshLine)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this fragment refetches the list and registers a
        // new ApiViewModel and observer each time.
        getData()
    }

    private fun getData() {
        binding.apply {
            // An enabled tab gets this fragment as its click listener. A disabled one is removed
            // from the layout entirely.
            if (isMyFavouritesVisible) {
                myFavouritesLayout.setOnClickListener(this@LibraryDetailFragment)
            } else myFavouritesLayout.visibility = View.GONE

            if (isWatchLaterVisible) {
                watchLaterLayout.setOnClickListener(this@LibraryDetailFragment)
            } else watchLaterLayout.visibility = View.GONE

            if (isWatchHistoryVisible) {
                watchHistoryLayout.setOnClickListener(this@LibraryDetailFragment)
            } else watchHistoryLayout.visibility = View.GONE


            // Each branch sets the header, removes the listener from its own tab so tapping it
            // does not reopen the same list, shows the rlRefresh overlay, underlines its tab, and
            // starts the matching request.
            when (selectedOption) {
                "WatchHistory" -> {
                    textviewHeaderTitle.text = "Watch History"
                    watchHistoryLayout.setOnClickListener(null)
                    rlRefresh.visibility = View.VISIBLE
                    myFavouritesUnderline.visibility = View.GONE
                    watchLaterUnderline.visibility = View.GONE
                    watchHistoryUnderline.visibility = View.VISIBLE
                    apiViewModel2 = ApiViewModel()
                    apiViewModel2.callLibraryWatchHistoryApi()
                    apiViewModel2.libraryWatchHistoryApiResponse()
                        .observe(viewLifecycleOwner, object : Observer<BasicPojo?> {
                            override fun onChanged(basicPojo: BasicPojo?) {
                                // A null emission or a null responseCloudIO throws here. Observing
                                // through viewLifecycleOwner stops deliveries once the view is
                                // destroyed.
                                responseCloudIO = basicPojo!!.responseCloudIO!!
                                if (binding.shimmerLayout != null) {
                                    binding.shimmerLayout.visibility = View.GONE
                                    binding.shimmerLayout.stopShimmer()
                                }
                                // Gson returns null when responseData is null or empty, which
                                // leads to the else branch below.
                                var libraryWatchHistoryPojo: LibraryDetailPojo? =
                                    Gson().fromJson<LibraryDetailPojo>(
                                        basicPojo.responseData,
                                        LibraryDetailPojo::class.java
                                    )
                                binding.rlRefresh.visibility = View.GONE
                                // A response body that parses to null clears this list's flag and
                                // hides its tab.
                                if (libraryWatchHistoryPojo != null) {
                                    setData(libraryWatchHistoryPojo)
                                } else {
                                    isWatchHistoryVisible = false
                                    binding.watchHistoryLayout.visibility = View.GONE
                                }
                            }
                        })
                }
                "MyFavourites" -> {
                    textviewHeaderTitle.text = resources.getText(R.string.my_favourites)
                    myFavouritesLayout.setOnClickListener(null)
                    rlRefresh.visibility = View.VISIBLE
                    myFavouritesUnderline.visibility = View.VISIBLE
                    watchLaterUnderline.visibility = View.GONE
                    watchHistoryUnderline.visibility = View.GONE
                    apiViewModel = ApiViewModel()
                    apiViewModel.callLibraryMyFavouriteApi()
                    apiViewModel.libraryMyFavouriteApiResponse()
                        .observe(viewLifecycleOwner, object : Observer<BasicPojo?> {
                            override fun onChanged(basicPojo: BasicPojo?) {
                                // This is the same handling as the watch history branch, but it
                                // reads the favourites response and clears isMyFavouritesVisible
                                // on a null parse.
                                responseCloudIO = basicPojo!!.responseCloudIO!!
                                if (binding.shimmerLayout != null) {
                                    binding.shimmerLayout.visibility = View.GONE
                                    binding.shimmerLayout.stopShimmer()
                                }
                                var libraryMyFavouritesPojo: LibraryDetailPojo? =
                                    Gson().fromJson<LibraryDetailPojo>(
                                        basicPojo.responseData,
                                        LibraryDetailPojo::class.java
                                    )
                                binding.rlRefresh.visibility = View.GONE
                                // A response body that parses to null clears this list's flag and
                                // hides its tab.
                                if (libraryMyFavouritesPojo != null) {
                                    setData(libraryMyFavouritesPojo)
                                } else {
                                    isMyFavouritesVisible = false
                                    binding.myFavouritesLayout.visibility = View.GONE
                                }
                            }
                        })
                }
                "WatchLater" -> {
                    textviewHeaderTitle.text = resources.getText(R.string.watch_later)
                    watchLaterLayout.setOnClickListener(null)
                    rlRefresh.visibility = View.VISIBLE
                    myFavouritesUnderline.visibility = View.GONE
                    watchLaterUnderline.visibility = View.VISIBLE
                    watchHistoryUnderline.visibility = View.GONE
                    apiViewModel1 = ApiViewModel()
                    apiViewModel1.callLibraryWatchLaterApi()
                    apiViewModel1.libraryWatchLaterApiResponse()
                        .observe(viewLifecycleOwner, object : Observer<BasicPojo?> {
                            override fun onChanged(basicPojo: BasicPojo?) {
                                // This is the same handling again, for the watch later response
                                // and isWatchLaterVisible.
                                responseCloudIO = basicPojo!!.responseCloudIO!!
                                if (binding.shimmerLayout != null) {
                                    binding.shimmerLayout.visibility = View.GONE
                                    binding.shimmerLayout.stopShimmer()
                                }
                                var libraryWatchLaterPojo: LibraryDetailPojo? =
                                    Gson().fromJson<LibraryDetailPojo>(
                                        basicPojo.responseData,
                                        LibraryDetailPojo::class.java
                                    )
                                binding.rlRefresh.visibility = View.GONE
                                // A response body that parses to null clears this list's flag and
                                // hides its tab.
                                if (libraryWatchLaterPojo != null) {
                                    setData(libraryWatchLaterPojo)
                                } else {
                                    isWatchLaterVisible = false
                                    binding.watchLaterLayout.visibility = View.GONE
                                }
                            }
                        })
                }

            }
        }
    }

    /**
     * Fills the header count and the grid from a parsed response. Both total and data must be
     * non-null, since the double-bangs throw otherwise. Each call builds a new three-column
     * GridLayoutManager and a new adapter, and the binding returned by apply is given back to the
     * caller.
     */
    fun setData(libraryDetailPojo: LibraryDetailPojo): FragmentLibraryDetailBinding {
        return binding.apply {
            textviewNumberVideos.visibility = View.VISIBLE
            num_videos = libraryDetailPojo.total!!
            // For example, a total of 4 produces "4 Video(s)".
            textviewNumberVideos.text = libraryDetailPojo.total.toString() + " Video(s)"
            videoList = libraryDetailPojo.data!!
            linearLayoutManager = GridLayoutManager(thisContext, 3)
            videoRecyclerview.layoutManager = linearLayoutManager
            // The adapter receives this fragment as its click callback, which is how item clicks
            // reach getClickPosition.
            libraryDetailAdapter = LibraryDetailAdapter(
                thisContext,
                videoList,
                selectedOption,
                this@LibraryDetailFragment,
                responseCloudIO
            )
            videoRecyclerview.adapter = libraryDetailAdapter
        }
    }

    /**
     * Back pops the top back-stack entry. Each tab first moves the underline to itself and then
     * swaps in a new fragment for that list.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.backButton -> {
                activity?.supportFragmentManager?.popBackStack()
            }
            binding.myFavouritesLayout -> {
                binding.apply {
                    myFavouritesUnderline.visibility = View.VISIBLE
                    watchLaterUnderline.visibility = View.GONE
                    watchHistoryUnderline.visibility = View.GONE
                }
                gotoLibraryDetailFragment("MyFavourites")
            }
            binding.watchLaterLayout -> {
                binding.apply {
                    myFavouritesUnderline.visibility = View.GONE
                    watchLaterUnderline.visibility = View.VISIBLE
                    watchHistoryUnderline.visibility = View.GONE
                }
                gotoLibraryDetailFragment("WatchLater")
            }
            binding.watchHistoryLayout -> {
                binding.apply {
                    myFavouritesUnderline.visibility = View.GONE
                    watchLaterUnderline.visibility = View.GONE
                    watchHistoryUnderline.visibility = View.VISIBLE
                }
                gotoLibraryDetailFragment("WatchHistory")
            }
        }
    }

    /**
     * Builds a new instance whose arguments carry the chosen list plus the current visibility
     * flags. It pops the current back-stack entry and then adds the new fragment into
     * library_container on the back stack. Both operations are queued on the fragment manager and
     * run in that order.
     */
    fun gotoLibraryDetailFragment(selectedOption: String) {
        val libraryDetailFragment = LibraryDetailFragment()
        val bundle = Bundle()
        bundle.putString(
            "selectedOption", selectedOption
        )
        bundle.putBoolean(
            "isMyFavouritesVisible", isMyFavouritesVisible
        )
        bundle.putBoolean(
            "isWatchLaterVisible", isWatchLaterVisible
        )
        bundle.putBoolean(
            "isWatchHistoryVisible", isWatchHistoryVisible
        )
        libraryDetailFragment.setArguments(bundle)
        activity?.supportFragmentManager?.popBackStack()
        activity?.supportFragmentManager?.beginTransaction()?.addToBackStack(null)
            ?.add(R.id.library_container, libraryDetailFragment)?.commit()
    }

    /**
     * Receives the clicked position from the adapter. The position indexes videoList and is
     * captured by the observer, so the removal happens at that index only after the server
     * responds.
     */
    override fun getClickPosition(position: Int) {
        // The overlay stays up until the delete response arrives.
        binding.rlRefresh.visibility = View.VISIBLE
        when (selectedOption) {
            "WatchHistory" -> {
                apiViewModel5 = ApiViewModel()
                // Watch history deletion takes the video id directly. The other two lists send a
                // map of videoId with status 0.
                apiViewModel5.callDeleteWatchHistoryApi(
                    videoList[position].videoId!!
                )

                apiViewModel5.deleteWatchHistoryApiResponse()
                    .observe(viewLifecycleOwner, object : Observer<BasicPojo?> {
                        override fun onChanged(basicPojo: BasicPojo?) {
                            try {
                                // Removing from the shared list and then reattaching the same
                                // adapter makes the RecyclerView rebind from the shorter list. An
                                // index error here is caught and logged, and the count still
                                // updates below.
                                videoList.removeAt(position)
                                binding.videoRecyclerview.adapter = libraryDetailAdapter
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // For example, with num_videos at 5 the header becomes "4 Video(s)".
                            // At 0 the count and text stay unchanged.
                            if (num_videos > 0) {
                                num_videos -= 1
                                binding.textviewNumberVideos.text =
                                    num_videos.toString() + " Video(s)"
                            }
                            binding.rlRefresh.visibility = View.GONE
                            Snackbar.make(
                                binding.textviewNumberVideos,
                                basicPojo!!.responseMessage.toString(),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    })
            }
            "MyFavourites" -> {
                var jsonObject = HashMap<String, Any>()
                try {
                    // The body sent to the favourites delete API.
                    jsonObject.put("videoId", videoList[position].videoId!!)
                    jsonObject.put("status", 0)
                } catch (e: Exception) {

                }
                apiViewModel3 = ApiViewModel()
                apiViewModel3.callDeleteMyFavouriteApi(jsonObject)

                apiViewModel3.deleteMyFavouriteApiResponse()
                    .observe(viewLifecycleOwner, object : Observer<BasicPojo?> {
                        override fun onChanged(basicPojo: BasicPojo?) {
                            try {
                                // This is the same list and count update as in the watch history
                                // branch.
                                videoList.removeAt(position)
                                binding.videoRecyclerview.adapter = libraryDetailAdapter
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (num_videos > 0) {
                                num_videos -= 1
                                binding.textviewNumberVideos.text =
                                    num_videos.toString() + " Video(s)"
                            }
                            binding.rlRefresh.visibility = View.GONE
                            Snackbar.make(
                                binding.textviewNumberVideos,
                                basicPojo!!.responseMessage.toString(),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    })

            }
            "WatchLater" -> {
                var jsonObject = HashMap<String, Any>()
                try {
                    // The same map shape is sent to the watch later delete API.
                    jsonObject.put("videoId", videoList[position].videoId!!)
                    jsonObject.put("status", 0)
                } catch (e: Exception) {

                }
                apiViewModel4 = ApiViewModel()
                apiViewModel4.callDeleteWatchLaterApi(jsonObject)

                apiViewModel4.deleteWatchLaterApiResponse()
                    .observe(viewLifecycleOwner, object : Observer<BasicPojo?> {
                        override fun onChanged(basicPojo: BasicPojo?) {
                            try {
                                // This is again the same list and count update after the server
                                // responds.
                                videoList.removeAt(position)
                                binding.videoRecyclerview.adapter = libraryDetailAdapter
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (num_videos > 0) {
                                num_videos -= 1
                                binding.textviewNumberVideos.text =
                                    num_videos.toString() + " Video(s)"
                            }
                            binding.rlRefresh.visibility = View.GONE
                            Snackbar.make(
                                binding.textviewNumberVideos,
                                basicPojo!!.responseMessage.toString(),
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                    })
            }

        }
    }

    private fun refreshLibraryData() {
        // Receivers must register for this exact action string through LocalBroadcastManager,
        // since the broadcast is delivered only within this app process.
        val broadcastIntent = Intent("library-refresh-event")
        LocalBroadcastManager.getInstance(thisContext).sendBroadcast(broadcastIntent)
    }


}
