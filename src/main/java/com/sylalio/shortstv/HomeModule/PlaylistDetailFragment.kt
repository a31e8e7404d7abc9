/*
 * Shows one playlist category as a paged three-column video grid, with a horizontal header strip
 * for switching categories. onViewCreated reads the category key and header position from the
 * arguments and decodes the header list saved in preferences. It also installs the scroll listener
 * that asks for further pages. onResume restarts paging at page 1 through the ApiViewModel
 * matching the key, and every response goes to setGridAdapter, which builds the grid on page 1 and
 * appends on later pages. Tapping another header replaces this fragment with a new instance, and
 * the grid's click callback deletes a continue-watching entry through a separate view model.
 */
package com.sylalio.shortstv.HomeModule

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.Adapter.HomeHeaderAdapter
import com.sylalio.shortstv.Adapter.HomeVideoGridAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.MyChannelsActivity
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentPlaylistDetailBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.DashboardModule.SortedList
import com.sylalio.shortstv.pojo.HomeModule.ContinueWatchingPojo
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvPreferences

class PlaylistDetailFragment : HomeFragmentOnBackPressed(), ItemPositionInterface,
    View.OnClickListener, ItemClickInterface {
    /**
     * Category key taken from the arguments; onResume, the scroll listener and the count label all
     * branch on it.
     */
    private lateinit var selectedOption: String
    private lateinit var homeHeaderList: ArrayList<SortedList>
    private lateinit var authorizationToken: String
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var headerLayoutManager: LinearLayoutManager
    private lateinit var imageLayoutManager: LinearLayoutManager
    private lateinit var continueWatchingPojo: ContinueWatchingPojo
    /**
     * Items loaded so far across all pages. It and imageLayoutManager are first assigned by
     * setGridAdapter on page 1, and the scroll listener reads both.
     */
    private lateinit var responseList:JsonArray
    /**
     * True while a page request is pending or the list has not yet grown past previousTotal; while
     * true, no further page is requested.
     */
    private  var isLoading = true;
    /**
     * How many items from the end of the grid the first fully visible item may be before the next
     * page is requested.
     */
    private var visibleThreshold = 3;
    private var  previousTotal = 0  ;
    private var  visibleItemCount = 0;
    private var  totalItemCount = 0;
    private var  firstVisibleItem = 0;
    /**
     * Total item count reported by the server; more pages are requested only while it exceeds the
     * loaded count.
     */
    private var  num_videos = 0;
    private var  page = 1;
    /**
     * Index into the header list of the current category; it picks the underlined header and, for
     * unnamed keys, the editorsPickId to load.
     */
    var selectedPosition = 0
    private lateinit var gson: Gson
    /**
     * Each category keeps its own view model so the scroll listener can request later pages from
     * the same instance whose observer onResume registered; apiViewModel7 serves only deletions.
     */
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var apiViewModel1: ApiViewModel
    private lateinit var apiViewModel2: ApiViewModel
    private lateinit var apiViewModel3: ApiViewModel
    private lateinit var apiViewModel4: ApiViewModel
    private lateinit var apiViewModel5: ApiViewModel
    private lateinit var apiViewModel6: ApiViewModel
    private lateinit var apiViewModel7: ApiViewModel
    private lateinit var homeVideoGridAdapter: HomeVideoGridAdapter
    private var homeUpdate = false
    private lateinit var binding: FragmentPlaylistDetailBinding

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so this must
     * only run while the fragment is attached.
     */
    private fun getThisContext(): Context {
        return requireContext()
    }
    companion object {

        fun newInstance(): PlaylistDetailFragment {
            return PlaylistDetailFragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for every later view lookup in this fragment.
        binding=DataBindingUtil.inflate(inflater, R.layout.fragment_playlist_detail, container, false);
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstances: Bundle?) {
        super.onViewCreated(view, savedInstances)
        gson = Gson()
        shortsTvPreferences = ShortsTvPreferences(getThisContext())
        authorizationToken = shortsTvPreferences.authorizationToken.toString()
        try {
            // If the argument is absent, null.toString() yields the text "null", which matches no
            // named key and so takes the else branches (editors-pick list by id).
            selectedOption = arguments?.getString("selectedOption").toString()
            // Without arguments the position falls back to 0 and the refresh flag to false.
            selectedPosition = arguments?.getInt("selectedPosition") ?: 0
            homeUpdate = arguments?.getBoolean("home_refresh") ?: false
        } catch (e: Exception) {
        }

        // The shimmer placeholder runs until setGridAdapter hides it on the first response.
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE

        Glide
                .with(this)
                .load(R.drawable.gif_pagination)
                .into(binding.imageviewPagination)

        //RecyclerView Header Adapter
        val customList: String? = shortsTvPreferences.homeHeaderList
        // The header items are stored in preferences as JSON; the anonymous TypeToken keeps the
        // generic element type so Gson builds SortedList objects.
        val headerList: ArrayList<SortedList> =gson.fromJson(customList,
            object : TypeToken<ArrayList<SortedList>>() {

            }.type)


        binding.backButton.setOnClickListener(this)
        //Setting Refresh Image
        Glide
                .with(getThisContext())
                .load((R.drawable.loader_blue))
                .into(binding.refreshLine)

        homeHeaderList = headerList
        headerLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.homeHeaderRecyclerview.layoutManager = headerLayoutManager
        // The adapter receives this fragment as its ItemPositionInterface, so header taps arrive
        // in itemPosition.
        val mAdapter = HomeHeaderAdapter(headerList, this, getThisContext(), selectedPosition)
        binding.homeHeaderRecyclerview.adapter = mAdapter
        // Rows are recycled while scrolling, so the underline is set again every time a row
        // attaches, showing it only on the row at selectedPosition.
        binding.homeHeaderRecyclerview.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val vw: View = view.findViewById(R.id.header_underline)
                val position = headerLayoutManager.getPosition(view)
                if (position == selectedPosition) {
                    vw.visibility = View.VISIBLE
                } else {
                    vw.visibility = View.GONE
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }
        })
        // Brings the selected header into view before the delayed underline pass below.
        binding. homeHeaderRecyclerview.scrollToPosition(selectedPosition)
        // After 200 ms the rows already laid out are checked again.
        // findViewHolderForAdapterPosition returns null for rows not currently bound, so those
        // rows are skipped and left to the attach listener.
        Handler().postDelayed(object : Runnable {
            override fun run() {

                for (k in headerList.indices) {
                    if (binding. homeHeaderRecyclerview.findViewHolderForAdapterPosition(k) != null) {
                        val underline =
                            binding. homeHeaderRecyclerview.findViewHolderForAdapterPosition(k)!!.itemView.findViewById<View>(
                                R.id.header_underline
                            )
                        if (k == selectedPosition) {
                            underline.visibility = View.VISIBLE
                        } else {
                            underline.visibility = View.GONE
                        }
                    }
                }
            }
        }, 200)

        binding. textviewNumberVideos.visibility = View.GONE
        binding. videoRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    visibleItemCount = imageLayoutManager.childCount
                    totalItemCount = imageLayoutManager.itemCount
                    firstVisibleItem = imageLayoutManager.findFirstCompletelyVisibleItemPosition()
                    if (isLoading) {
                        // A grown item count means the last page arrived. For example, with
                        // previousTotal 0 and 30 items loaded, previousTotal becomes 30 and
                        // loading is allowed again.
                        if (totalItemCount > previousTotal) {
                            isLoading = false
                            previousTotal = totalItemCount
                        }
                    }
                    // The next page is requested near the end of the grid. With 30 items, 12
                    // visible and the first fully visible at 16, 30 − 12 = 18 ≤ 16 + 3 = 19, so a
                    // load starts.
                    if (!isLoading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                        // With total 45 and 30 items loaded, page becomes 2. Once the loaded count
                        // reaches the total, no more requests are made.
                        if (num_videos > responseList.size()) {
                            page++
                            binding.paginationView.visibility=View.VISIBLE
                            // These branches mirror onResume and reuse the view model created
                            // there, so its existing observer passes the page to setGridAdapter.
                            when (selectedOption) {
                                "TRENDING" -> {
                                    apiViewModel1.callTrendingVideoApi(page)
                                }
                                "MOSTWATCHED" -> apiViewModel3.callMostWatchedApi(page)
                                "RECENT" -> apiViewModel4.callrecentVideosApi(page)
                                "LAST" -> apiViewModel5.calllastChanceVideosApi(page)
                                "CONTINUEWATCH" -> apiViewModel.callContinueWatchingApi(page)
                                "EDITOR" -> apiViewModel2.callEditorsPicApi(page)
                                else -> apiViewModel6.callEditorsPickListVideosApi(
                                    headerList[selectedPosition].editorsPickId.toString()
                                    , page
                                )
                            }
                            // The flag stays set until the next scroll sees the item count pass
                            // previousTotal, which blocks duplicate requests for the same page.
                            isLoading = true
                        }
                    }
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It starts paging again from page 1, creates a fresh ApiViewModel,
        // requests that page and observes the response, which setGridAdapter shows as a new grid.
        page = 1
        previousTotal = 0
        isLoading = true
        // Every branch except FAVCHANNEL creates a new view model, requests page 1 and observes
        // the response with the fragment as lifecycle owner.
        when (selectedOption) {
            "TRENDING" -> {
                apiViewModel1 = ApiViewModel()
                apiViewModel1.callTrendingVideoApi(page)
                apiViewModel1.trendingVideoApiResponse().observe(this, Observer {
                    setGridAdapter(it)
                })

            }
            "FAVCHANNEL" -> {
                // FAVCHANNEL has no grid here. It opens MyChannelsActivity with no transition
                // animation and requests nothing.
                val intent = Intent(getThisContext(), MyChannelsActivity::class.java)
                startActivity(intent)
                activity?.overridePendingTransition(0, 0)
            }
            "MOSTWATCHED" -> {
                apiViewModel3 = ApiViewModel()
                apiViewModel3.callMostWatchedApi(page)
                apiViewModel3.mostWatchesApiResponse().observe(this, Observer {
                    setGridAdapter(it)
                })

            }
            "RECENT" -> {
                apiViewModel4 = ApiViewModel()
                apiViewModel4.callrecentVideosApi(page)
                apiViewModel4.recentVideosApiResponse().observe(this, Observer {
                    setGridAdapter(it)
                })

            }
            "LAST" -> {
                apiViewModel5 = ApiViewModel()
                apiViewModel5.calllastChanceVideosApi(page)
                apiViewModel5.lastChanceVideosApiResponse().observe(this, Observer {
                    setGridAdapter(it)
                })

            }
            "CONTINUEWATCH" -> {
                apiViewModel = ApiViewModel()
                apiViewModel.callContinueWatchingApi(page)
                apiViewModel.continueWatchingApiResponse().observe(this, Observer {
                    setGridAdapter(it)
                })

            }
            "EDITOR" -> {
                apiViewModel2 = ApiViewModel()
                apiViewModel2.callEditorsPicApi(page)
                apiViewModel2.editorPicApiResponse().observe(this, Observer {
                    setGridAdapter(it)
                })

            }
            else -> {
                // Any key not named above is treated as an editors-pick list, identified by the
                // editorsPickId of the header item at selectedPosition.
                apiViewModel6 = ApiViewModel()
                apiViewModel6.callEditorsPickListVideosApi(
                    homeHeaderList[selectedPosition].editorsPickId.toString(),page
                )
                apiViewModel6.editorsPickListVideosApiResponse().observe(this, Observer {
                    setGridAdapter(it)
                })

            }
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Going back removes the top back-stack entry rather than handling the press inside the
     * fragment.
     */
    override fun onBackButtonPressed() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun itemPosition(position: Int) {
        // Tapping FAVCHANNEL opens an activity without changing this fragment. Any other key
        // reloads the grid through a new fragment instance.
        when (val key = homeHeaderList[position].key) {
            "FAVCHANNEL" -> {
                val intent = Intent(activity, MyChannelsActivity::class.java)
                startActivity(intent)
                activity?.overridePendingTransition(0, 0)
            }
            else -> {
                selectedPosition = position
                val someFragment = PlaylistDetailFragment()
                val args = Bundle()
                args.putInt("selectedPosition", position)
                args.putString("selectedOption", homeHeaderList[position].key)
                args.putBoolean("home_refresh", true)
                someFragment.arguments = args
                // popBackStack is asynchronous: the current entry is removed after this method
                // returns, while the new fragment is added into R.id.frame with position, key and
                // home_refresh=true as its own back-stack entry.
                activity?.supportFragmentManager?.popBackStack()
                activity?.supportFragmentManager?.beginTransaction()
                    ?.addToBackStack(null)
                    ?.add(R.id.frame, someFragment)
                    ?.commit()
                // Hides the underline on every bound header row except the tapped one; the tapped
                // row's underline is not changed here.
                for (k in homeHeaderList.indices) {
                    if (binding. homeHeaderRecyclerview.findViewHolderForAdapterPosition(k) != null) {
                        val underline =
                            binding. homeHeaderRecyclerview.findViewHolderForAdapterPosition(k)!!.itemView.findViewById<View>(
                                R.id.header_underline
                            )
                        if (k != position) {
                            underline.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives every page response, whatever the category.
     */
    fun setGridAdapter(basicPojo: BasicPojo) {

        // The shimmer and the pagination spinner are hidden first, whether or not the response
        // carries data.
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE
        binding.paginationView.visibility=View.GONE

        // A response without data counts as a failed page. For a later page, page is stepped back
        // and isLoading cleared so the next scroll asks for the same page again; on page 1 the
        // grid simply stays empty.
        if (basicPojo.responseData != null) {


            // Every category's response is parsed as ContinueWatchingPojo, which supplies the data
            // array and the total.
            continueWatchingPojo = gson.fromJson(
                basicPojo.responseData as JsonElement, ContinueWatchingPojo::class.java
            )

            // Page 1 creates a fresh three-column layout manager and adapter, with responseList
            // being the parsed data array itself. Later pages append to that same array and pass
            // it to updateData, so scroll position and adapter are kept.
            if(page==1) {
                responseList = continueWatchingPojo.data!!

                imageLayoutManager = GridLayoutManager(context, 3);
                binding.videoRecyclerview.layoutManager = imageLayoutManager
                homeVideoGridAdapter = HomeVideoGridAdapter(
                    getThisContext(),
                    responseList,
                    selectedOption,
                    selectedPosition,
                    this,
                    basicPojo.responseCloudIO

                )
                binding.videoRecyclerview.adapter = homeVideoGridAdapter
            }else
            {
                responseList.addAll(continueWatchingPojo.data)
                homeVideoGridAdapter.updateData(responseList)
            }



            binding.textviewNumberVideos.visibility = View.VISIBLE
            // The server total both feeds the label and decides in the scroll listener whether
            // another page exists.
            num_videos = continueWatchingPojo.total!!
            // The EDITOR category lists channels, so its label counts channels instead of videos.
            if (selectedOption == "EDITOR") {
                binding.textviewNumberVideos.text = "$num_videos Channel(s)"
            } else {
                binding.textviewNumberVideos.text = "$num_videos Video(s)"
            }
        } else if (page > 1) {
            page--
            isLoading = false
        }
    }

    override fun onClick(item: View?) {
        // The back button is the only view registered with this listener.
        when (item) {
            binding.backButton -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    /**
     * Called by the grid adapter with the tapped index. The loaded items are decoded as PLY18 to
     * get that item's videoId, and the deletion request is sent while rlRefresh covers the screen.
     */
    override fun getClickPosition(position: Int) {
        val customList: ArrayList<PLY18> = gson.fromJson(
            responseList, object : TypeToken<ArrayList<PLY18>>() {

            }.type
        )
        binding.rlRefresh.visibility = View.VISIBLE
        try {
            apiViewModel7 = ApiViewModel()
            // An index outside customList throws here and is caught by the outer handler before
            // any request is made.
            apiViewModel7.callDeleteContinueWatchingApi(customList[position].videoId.toString())
            apiViewModel7.deleteContinueWatchingApiResponse().observe(this, Observer {

                // On the response the item is removed from the adapter and from responseList at
                // the same index, keeping the two in step for later deletions.
                homeVideoGridAdapter.refreshData(position)
                try {
                    // A failed removal is only logged, so the count, overlay and message are still
                    // updated.
                    responseList.remove(position)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The count is not decremented below zero, and the label always reads Video(s)
                // here.
                if (num_videos > 0) {
                    num_videos--
                    binding.textviewNumberVideos.text = "$num_videos Video(s)"
                }

                binding.rlRefresh.visibility = View.GONE
                Snackbar.make(
                    binding.textviewNumberVideos,
                    it.responseMessage.toString(),
                    Snackbar.LENGTH_LONG
                ).show()
            })
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }


    private fun updateHomeData() {
        // The intent is sent through LocalBroadcastManager, so only receivers registered in this
        // app for the "home-refresh-event" action receive it.
        val intent = Intent("home-refresh-event")
        LocalBroadcastManager.getInstance(getThisContext()).sendBroadcast(intent)
    }

}
