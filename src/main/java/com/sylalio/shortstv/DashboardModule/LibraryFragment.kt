/*
 * Shows the user's library screen: horizontal favourites, watch-later and watch-history lists
 * loaded from the API, with links to profile, settings and a detail screen. onCreateView reads
 * preferences and inflates the binding, and onViewCreated starts the shimmer, wires clicks and
 * hides every section. Each onResume fetches the data again and listens for refresh broadcasts
 * until onPause. Each response is parsed into LibraryPojo, and each non-empty list shows its
 * section and sets a visibility flag. Those flags decide the empty state and are passed as
 * arguments to LibraryDetailFragment.
 */
package com.sylalio.shortstv.DashboardModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.LibraryAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.LibraryModule.LibraryDetailFragment
import com.sylalio.shortstv.LibraryModule.Profile.ProfileFragment
import com.sylalio.shortstv.LibraryModule.SettingsFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentLibraryBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.LibraryModule.LibraryPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

class LibraryFragment : Fragment(), View.OnClickListener {
    private lateinit var binding: FragmentLibraryBinding
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var thisContext: Context
    private var authorizationToken: String? = null
    private lateinit var apiViewModel: ApiViewModel
    /**
     * These flags are set only by the response handler in getLibraryData. They start false, so a
     * tap before the first response passes false for all three to the detail screen.
     */
    private var isWatchHistoryVisible = false
    private var isWatchLaterVisible = false
    private var isMyFavouritesVisible = false

    companion object {
        fun newInstance(): LibraryFragment {
            return LibraryFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null container throws here. The context taken from it is used by every later step,
        // including preferences, Glide, layout managers and the broadcast manager.
        thisContext = container!!.context
        authorizationToken = ShortsTvPreferences(thisContext).also { shortsTvPreferences = it }.getAuthorizationToken().toString()
        val storedLanguage = shortsTvPreferences.appLanguage.toString()
        // The stored language is applied before the layout is inflated below.
        CommonUtils.changeAppLanguage(storedLanguage,thisContext)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer stays until the first response arrives. Every list section and the empty
        // state start hidden, so a section appears only once its list comes back non-empty.
        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.profileIcon.setOnClickListener(this)
        binding.settingsIcon.setOnClickListener(this)
        binding.myFavouritesLayout.setOnClickListener(this)
        binding.watchLaterLayout.setOnClickListener(this)
        binding.watchHistoryLayout.setOnClickListener(this)
        binding.myFavouriteMore.setOnClickListener(this)
        binding.watchLaterMore.setOnClickListener(this)
        binding.watchHistoryMore.setOnClickListener(this)
        binding.myFavouritesLayout.visibility =View.GONE
        binding.myFavouriteBox.visibility = View.GONE
        binding.watchLaterLayout.visibility = View.GONE
        binding.watchLaterBox.visibility = View.GONE
        binding.watchHistoryLayout.visibility =View.GONE
        binding.watchHistoryBox.visibility = View.GONE
        binding.emptyStateLayout.visibility = View.GONE

        // The animated loader is loaded once. getLibraryData makes refreshLine visible again on
        // each fetch.
        Glide.with(thisContext).load(R.drawable.loader_blue).into(binding.refreshLine)
    }

    override fun onResume() {
        super.onResume()
        // The data is fetched again whenever the fragment returns to the foreground, such as after
        // popping a detail, profile or settings screen.
        getLibraryData()
        // The receiver is registered only between onResume and onPause. A broadcast sent while
        // paused is not received, but the reload in the line above runs on the next resume anyway.
        LocalBroadcastManager.getInstance(thisContext).registerReceiver(refresLibraryData, IntentFilter("library-refresh-event"))
    }

    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(thisContext).unregisterReceiver(refresLibraryData)
    }

    private fun getLibraryData() {
        binding.refreshLine.visibility = View.VISIBLE
        // Each fetch builds a new ApiViewModel and observes its response LiveData with the
        // fragment as lifecycle owner.
        apiViewModel = ApiViewModel()
        apiViewModel.callLibraryApi()
        apiViewModel.libraryApiResponse().observe(this, Observer<BasicPojo> { basicPojo: BasicPojo? ->
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
            binding.rlRefresh.visibility = View.GONE
            val gson = Gson()
            // A null response throws at basicPojo!!. responseData holds the JSON for the three
            // lists, and responseCloudIO is passed unchanged to every adapter.
            val libraryPojo = gson.fromJson(basicPojo!!.responseData, LibraryPojo::class.java)
            try {
                // For example, three favourites set the flag, show the header and box, and bind a
                // horizontal LibraryAdapter tagged "MyFavourites". A list of zero hides both views
                // and clears the flag. A null list throws at !!, and the empty catch leaves the
                // flag and views as the previous response set them.
                if (libraryPojo.favourite!!.size > 0) {
                    isMyFavouritesVisible = true
                    binding.myFavouritesLayout.visibility = View.VISIBLE
                    binding.myFavouriteBox.visibility = View.VISIBLE
                    val llm = LinearLayoutManager(thisContext, RecyclerView.HORIZONTAL, false)
                    binding.myFavouriteRecyclerview.layoutManager = llm
                    binding.myFavouriteRecyclerview.adapter = LibraryAdapter(
                        thisContext, libraryPojo.favourite!!,
                        "MyFavourites", basicPojo.responseCloudIO
                    )
                } else {
                    isMyFavouritesVisible = false
                    binding.myFavouriteBox.visibility = View.GONE
                    binding.myFavouritesLayout.visibility = View.GONE
                }
            } catch (ex: Exception) {
            }
            try {
                // This follows the same rules as the favourites block, using the "WatchLater" tag
                // and flag.
                if (libraryPojo.watchLater!!.size > 0) {
                    isWatchLaterVisible = true
                    binding.watchLaterLayout.visibility = View.VISIBLE
                    binding.watchLaterBox.visibility = View.VISIBLE
                    val llm = LinearLayoutManager(thisContext, RecyclerView.HORIZONTAL, false)
                    binding.watchLaterRecyclerview.layoutManager = llm
                    binding.watchLaterRecyclerview.adapter = LibraryAdapter(
                        thisContext, libraryPojo.watchLater!!,
                        "WatchLater", basicPojo.responseCloudIO
                    )
                } else {
                    isWatchLaterVisible = false
                    binding.watchLaterBox.visibility = View.GONE
                    binding.watchLaterLayout.visibility = View.GONE
                }
            } catch (ex: Exception) {
            }

            try {
                // recentWatch feeds the watch-history section, with the "WatchHistory" tag and
                // flag.
                if (libraryPojo.recentWatch!!.size > 0) {
                    isWatchHistoryVisible = true
                    binding.watchHistoryLayout.visibility = View.VISIBLE
                    binding.watchHistoryBox.visibility = View.VISIBLE
                    val llm = LinearLayoutManager(thisContext, RecyclerView.HORIZONTAL, false)
                    binding.watchHistoryRecyclerview.layoutManager = llm
                    binding.watchHistoryRecyclerview.adapter = LibraryAdapter(
                        thisContext, libraryPojo.recentWatch!!,
                        "WatchHistory", basicPojo.responseCloudIO
                    )
                } else {
                    isWatchHistoryVisible = false
                    binding.watchHistoryBox.visibility = View.GONE
                    binding.watchHistoryLayout.visibility = View.GONE
                }
            } catch (ex: Exception) {
            }
            // The empty state shows only when no flag is set; an empty list clears its flag.
            if (!isWatchHistoryVisible && !isWatchLaterVisible && !isMyFavouritesVisible) {
                binding.emptyStateLayout.visibility = View.VISIBLE
            } else {
                binding.emptyStateLayout.visibility = View.GONE
            }

        })
    }

    /**
     * Clicks are matched by comparing the view against the binding's views. A view not listed is
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v == binding.profileIcon) {
            // The profile screen is added on top of library_container, so the library view stays
            // underneath. Back pops it through the back stack entry.
            activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.addToBackStack(null)
                    ?.setCustomAnimations(R.anim.in_from_right, 0, 0, R.anim.out_from_left)
                    ?.add(R.id.library_container, ProfileFragment())
                    ?.commit()
        } else if (v == binding.settingsIcon) {
            // Settings replaces the container contents instead of adding, and registers the
            // "SettingsFragment" tag. Back still restores the library view.
            activity?.supportFragmentManager
                    ?.beginTransaction()
                    ?.addToBackStack(null)
                    ?.setCustomAnimations(R.anim.in_from_right, 0, 0, R.anim.out_from_left)
                    ?.replace(R.id.library_container, SettingsFragment(), "SettingsFragment")
                    ?.commit()
        } else if (v == binding.myFavouritesLayout) {
            // A header tap marks that section with its underline and hides the other two before
            // opening the detail. The "more" buttons below open the same detail without changing
            // underlines.
            binding.myFavouritesUnderline.visibility = View.VISIBLE
            binding.watchLaterUnderline.visibility = View.GONE
            binding.watchHistoryUnderline.visibility = View.GONE
            gotoLibraryDetailFragment("MyFavourites")
        } else if (v == binding.watchLaterLayout) {
            binding.myFavouritesUnderline.visibility = View.GONE
            binding.watchLaterUnderline.visibility = View.VISIBLE
            binding.watchHistoryUnderline.visibility = View.GONE
            gotoLibraryDetailFragment("WatchLater")
        } else if (v == binding.watchHistoryLayout) {
            binding.myFavouritesUnderline.visibility = View.GONE
            binding.watchLaterUnderline.visibility = View.GONE
            binding.watchHistoryUnderline.visibility = View.VISIBLE
            gotoLibraryDetailFragment("WatchHistory")
        } else if (v == binding.myFavouriteMore) {
            gotoLibraryDetailFragment("MyFavourites")
        } else if (v == binding.watchLaterMore) {
            gotoLibraryDetailFragment("WatchLater")
        } else if (v == binding.watchHistoryMore) {
            gotoLibraryDetailFragment("WatchHistory")
        }
    }

    // Reloads the library lists when a "library-refresh-event" broadcast arrives
    private val refresLibraryData: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Failures while reloading are printed rather than thrown out of onReceive.
            try {
                getLibraryData()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The selectedOption keys match the adapter tags used in getLibraryData. The three current
     * flags are passed along with the key.
     */
    fun gotoLibraryDetailFragment(selectedOption: String) {
        val libraryDetailFragment = LibraryDetailFragment()
        val bundle = Bundle()
        bundle.putString("selectedOption", selectedOption)
        bundle.putBoolean("isMyFavouritesVisible",isMyFavouritesVisible)
        bundle.putBoolean("isWatchLaterVisible",isWatchLaterVisible)
        bundle.putBoolean("isWatchHistoryVisible",isWatchHistoryVisible)
        libraryDetailFragment.arguments = bundle;
        // The detail screen is added on top and placed on the back stack. It uses in_from_right as
        // its enter animation, and its pop exit is set to 0.
        activity?.supportFragmentManager
                ?.beginTransaction()
                ?.addToBackStack(null)
                ?.setCustomAnimations(R.anim.in_from_right, 0, 0, 0) //remove back animation
                ?.add(R.id.library_container, libraryDetailFragment)
                ?.commit()
    }
}
