/*
 * Shows a search screen: on open it focuses the search field, raises the soft keyboard and fetches
 * recent searches into one list, and a query typed with the keyboard's search action or picked
 * from that list fetches matching videos into a second list. Each request runs through a fresh
 * ApiViewModel whose LiveData is observed with the view lifecycle, and a shimmer placeholder
 * covers the wait until CommonUtils.performDataCheck accepts the response. Tapping a result opens
 * SearchVideoPlayerFragment over the hosting activity's container, passing the full result list
 * and the tapped position. Local broadcasts link it to other screens: it listens for language and
 * playlist events while resumed, and on destroy it may broadcast home or channel refresh events
 * depending on its launch arguments.
 */
package com.sylalio.shortstv.MyChannelsModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.sylalio.shortstv.Adapter.LastSearchAdapter
import com.sylalio.shortstv.Adapter.SearchVideoListAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.DashboardModule.MyChannelsActivity
import com.sylalio.shortstv.HomeModule.SearchVideoPlayerFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMyChannelSearchBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.pojo.SearchModule.LastSearchPojo
import com.sylalio.shortstv.pojo.SearchModule.SearchPojo
import com.sylalio.shortstv.utils.BaseParcelable
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.HomeFragmentOnBackPressed
import com.sylalio.shortstv.utils.RecyclerItemClickListenr
import com.sylalio.shortstv.utils.ShortsTvPreferences

import java.util.Locale

class SearchFragment : HomeFragmentOnBackPressed(), View.OnClickListener,
    SearchVideoListAdapter.OnMenuItemClickListener, View.OnFocusChangeListener,View.OnTouchListener{

   private lateinit var binding: FragmentMyChannelSearchBinding
   /**
    * Taken from the parent container in onCreateView; its runtime type later decides which
    * activity's container receives the video player.
    */
   lateinit var thisContext: Context
   private lateinit var shortsTvPreferences: ShortsTvPreferences
   private lateinit var authorizationToken:String
   private lateinit var apiViewModel:ApiViewModel
   /**
    * Assigned only after a 200 response to the recent-search request, so the row click handler and
    * the language refresh depend on that response having arrived.
    */
   private lateinit var lastSearchList:ArrayList<String>
   private lateinit var lastSearchAdapter: LastSearchAdapter
   private lateinit var apiViewModel1:ApiViewModel
   /**
    * Replaced by each successful search; onVideoItemClick and onThreeDotsClick index into its data
    * using adapter positions.
    */
   lateinit var searchResultPojo:SearchPojo
   lateinit var searchResultAdapter:SearchVideoListAdapter

   val TAG: String = "SearchResultFrag"
   /**
    * Launch flags read from the arguments; onDestroy uses them to decide which refresh broadcasts
    * to send.
    */
   private var homeRefresh:Boolean = false
   private var channelRefresh:Boolean = false

   /**
    * Adapter positions of the last two tapped results; -1 means nothing tapped yet, and
    * findViewHolderForAdapterPosition(-1) yields null, so the first tap resets no border.
    */
   private var currentSelectedVideoPosition: Int = -1
   private var previousSelectedVideoPosition: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The non-null assertion requires the fragment to be inflated into a parent container.
        thisContext = container!!.context
        val languageSelected: String = ShortsTvPreferences(thisContext).appLanguage.toString()
        // The stored language is applied before inflation so the layout's strings resolve in that
        // locale.
        CommonUtils.changeAppLanguage(languageSelected,thisContext)
      binding = DataBindingUtil.inflate(
          inflater,
          R.layout.fragment_my_channel_search, container, false
      )

    return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonCancel.setOnClickListener(this)
        binding.buttonDelete.setOnClickListener(this)
        binding.searchEdittext.requestFocus()

        val imm: InputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT only asks for the keyboard; it may stay hidden if the system declines.
        imm.showSoftInput(binding.searchEdittext, InputMethodManager.SHOW_IMPLICIT)

        shortsTvPreferences = ShortsTvPreferences(thisContext)
        authorizationToken = shortsTvPreferences.authorizationToken.toString()

        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()

        binding.textviewRecentSearches.text =
            thisContext.resources.getString(R.string.recent_searches)

        // Both flags default to false when the keys are absent from the bundle.
        if(arguments != null)
        {
            homeRefresh = requireArguments().getBoolean("home_refresh")
            channelRefresh = requireArguments().getBoolean("channel_refresh")
        }

        // This view model serves only the recent-search request; searches use a separate one so
        // their observers stay apart.
        apiViewModel = ApiViewModel()
        apiViewModel.callLastSearchApi()
        apiViewModel.lastSearchApiResponse().observe(
            viewLifecycleOwner,
            Observer<BasicPojo> { basicPojo ->
                if (CommonUtils.performDataCheck(thisContext, basicPojo)) {

                    // The shimmer is hidden only when performDataCheck accepts the response; a
                    // rejected response leaves it running.
                    binding.shimmerLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmer()

                    val responseCode: Int? = basicPojo.responseCode

                    when(responseCode) {

                        200 -> {
                            //Response Success & Code is 200

                            //Parsing Json Object getting in response in basicPojo
                            val model = Gson().fromJson(basicPojo.responseData, LastSearchPojo::class.java)
                            lastSearchList = model.data!!
                            val layoutManager = LinearLayoutManager(thisContext)
                            binding.lastSearchRecyclerview.layoutManager = layoutManager

                            //set recentSearch adapter
                            lastSearchAdapter = LastSearchAdapter(lastSearchList)
                            binding.lastSearchRecyclerview.adapter = lastSearchAdapter
                        }
                    }
                }
            })

        // Only the IME search action starts a search and returns true to consume it; any other
        // action returns false so default handling goes on.
        binding.searchEdittext.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(v.text.toString(),false)
                return@setOnEditorActionListener true
            }
            false
        }

        // Clear icon is shown only while the search field holds text
        binding.searchEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().trim().isNotEmpty()) {
                    binding.buttonDelete.visibility = View.VISIBLE
                } else {
                    binding.buttonDelete.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Focus changes re-run the same empty-text check as the watcher, so the clear icon matches
        // the field after focus returns.
        binding.searchEdittext.onFocusChangeListener = this


        binding.lastSearchRecyclerview.addOnItemTouchListener(RecyclerItemClickListenr(thisContext, binding.lastSearchRecyclerview ,object : View.OnClickListener, RecyclerItemClickListenr.OnItemClickListener {

            override fun onClick(view:View?) {
            }

            // The field shows the entry uppercased, but the search is sent with the list entry as
            // stored, so the request text keeps its original case.
            override fun onItemClick(view: View, position: Int) {
                val selectedLastSearch: String = lastSearchList[position]
                binding.searchEdittext.setText(selectedLastSearch.uppercase(Locale.getDefault()))
                performSearch(lastSearchList[position],true)

            }

            override fun onItemLongClick(view: View?, position: Int) {}

        }))

        fun showKeyboard(editText: EditText) {
            if (editText.requestFocus()) {
                val inputManager: InputMethodManager =
                    activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                editText.setSelection(editText.text.length)
            }
        }

    }

    override fun onBackButtonPressed() {
        // Popping the back stack removes this fragment when it was added with addToBackStack; the
        // cancel button does the same after hiding the keyboard.
        requireActivity().supportFragmentManager.popBackStack()
    }


    override fun onClick(v: View?) {

       when(v)
       {
           binding.buttonCancel -> {
              CommonUtils.hideKeyboard(thisContext,binding.searchEdittext)
               requireActivity().supportFragmentManager.popBackStack()
           }

           binding.buttonDelete -> {
               // Emptying the text triggers the TextWatcher, which hides the clear icon again.
               binding.searchEdittext.setText("")
           }
       }

    }


    /**
     * Called from the keyboard search action with false and from a recent-search row with true;
     * the flag only sets the clear icon, shown when the field was filled from the list and hidden
     * for typed searches.
     */
    private fun performSearch(searchText: String, isfromLastSearhItemClick: Boolean): FragmentMyChannelSearchBinding
    {

        if(isfromLastSearhItemClick)
        {
            binding.buttonDelete.visibility = View.VISIBLE
        } else {
            binding.buttonDelete.visibility = View.GONE
        }

        // Clears the previous results and detaches the adapter before the new request; on the
        // first search the lateinit field holds no value, so the read throws and the empty catch
        // lets the search continue.
        try {
            binding.noResultLayout.visibility = View.GONE
            if (searchResultPojo!=null)
            {
                searchResultPojo.data!!.clear()
            }
           binding.searchResultRecyclerview.adapter = null
        } catch (e: Exception) {

        }

        // Recent searches are hidden once any search runs and nothing in this class shows them
        // again.
        binding.lastSearchRecyclerview.visibility = View.GONE

        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()

        // A new view model and a new observer are created per search, each bound to the view
        // lifecycle, so every search attaches another observer.
        apiViewModel1 = ApiViewModel()
        apiViewModel1.callSearchApi(searchText)

        apiViewModel1.searchApiResponse().observe(
            viewLifecycleOwner,
            Observer<BasicPojo> { basicPojo ->
                if (CommonUtils.performDataCheck(thisContext, basicPojo)) {
                    binding.shimmerLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmer()

                    if (basicPojo.responseCode == 200) {
                        searchResultPojo = Gson().fromJson(basicPojo.responseData, SearchPojo::class.java)
                        // A null or empty data list shows the no-result layout; otherwise a new
                        // adapter is built with this fragment as its menu listener.
                        if (searchResultPojo.data.isNullOrEmpty()) {
                            binding.noResultLayout.visibility = View.VISIBLE
                        } else {
                            binding.searchResultRecyclerview.layoutManager = LinearLayoutManager(thisContext)
                            searchResultAdapter = SearchVideoListAdapter(thisContext, searchResultPojo.data!!, this, basicPojo.responseCloudIO)
                            binding.searchResultRecyclerview.adapter = searchResultAdapter
                        }
                    }
                }
            }
        )
        return binding
    }

    fun closeKeyboard()
    {
        val view = (activity  as DashboardActivity).currentFocus
        if (view != null) {
            val imm = (activity as DashboardActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun closeKeyboardd()
    {
        val view = (activity  as MyChannelsActivity).currentFocus
        if (view != null) {
            val imm = (activity as MyChannelsActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun onThreeDotsClick(postion: Int) {
        showLogMsg("ThreeDot:-"+ postion + "-->\n Id --" + searchResultPojo.data!![postion].videoId)

    }

    /**
     * Example: tapping 3 then 5 sets previous to 3 and current to 5; if row 3 is still laid out,
     * its image border is reset to border_none before the adapter is refreshed for row 5.
     */
    override fun onVideoItemClick(postion: Int) {
        showLogMsg("position>" + postion)
        previousSelectedVideoPosition = currentSelectedVideoPosition
        currentSelectedVideoPosition = postion

        // findViewHolderForAdapterPosition returns null for rows scrolled off screen or for -1,
        // which is why the check precedes the non-null access.
        if (previousSelectedVideoPosition != postion && binding.searchResultRecyclerview.findViewHolderForAdapterPosition(
                previousSelectedVideoPosition
            ) != null
        ) {
            binding.searchResultRecyclerview.findViewHolderForAdapterPosition(
                previousSelectedVideoPosition
            )!!.itemView.findViewById<ImageView>(
                R.id.img_channel_video
            )
                .setBackgroundResource(R.drawable.border_none)
        }

        Log.e(TAG, postion.toString())
        searchResultAdapter.refreshAdapter(postion = postion)

        // The player gets the tapped video's id, the response's serachId under the key "type", the
        // position and the whole result list so it can move between results.
        val fragment: Fragment = SearchVideoPlayerFragment()
        openVideoPlayerFragment(
            fragment,
            searchResultPojo.data!![postion].videoId.toString(),
            searchResultPojo.serachId.toString(),
            postion,
            searchResultPojo.data!!
        )

    }


    fun showLogMsg(msg: String) {
        Log.e(TAG, "helloLog--" + msg)
    }


    /**
     * Packs the arguments into a Bundle, then adds the fragment on top of the current screen,
     * leaving this search fragment underneath, and records it on the back stack so back returns
     * here.
     */
    fun openVideoPlayerFragment(
        fragment: Fragment?,
        mVideoId: String,
        searchId: String,
        selectedVideoPosition: Int,
        searchVideoList: List<PLY18>
    ) {
        val bundle: Bundle = Bundle()
        bundle.putBoolean("is_from_mychannel", false)
        bundle.putParcelable("search_video_list", BaseParcelable(searchVideoList))
        bundle.putString("videoId", mVideoId)
        bundle.putString("type", searchId)
        bundle.putInt("selectedVideoPosition", selectedVideoPosition)
        // The fragment must be non-null; a null argument throws here before any transaction
        // starts.
        fragment!!.arguments = bundle


        // The container id depends on the host: mychannels_container in MyChannelsActivity, frame
        // in DashboardActivity; with any other host no transaction is committed.
        if (thisContext is MyChannelsActivity) {
            val fragmentManager: FragmentManager =
                (thisContext as MyChannelsActivity).supportFragmentManager
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            // Enter animation for the add and pop-exit animation for back; exit and pop-enter are
            // 0, so the fragment below does not animate.
            ft.setCustomAnimations(
                R.anim.in_from_right,
                0,
                0,
                R.anim.out_from_left
            )
            ft.add(R.id.mychannels_container, fragment, "search_video_player_frag")
            ft.addToBackStack("search_video_player_frag")
            ft.commit()
        } else if (thisContext is DashboardActivity) {
            val fragmentManager: FragmentManager =
                (thisContext as DashboardActivity).supportFragmentManager
            val ft: FragmentTransaction = fragmentManager.beginTransaction()
            ft.setCustomAnimations(
                R.anim.in_from_right,
                0,
                0,
                R.anim.out_from_left
            )
            ft.add(
                R.id.frame,
                fragment,
                "search_video_player_frag"
            )
            ft.addToBackStack("search_video_player_frag")
            ft.commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Unregistering before registering keeps each receiver registered at most once when the
        // fragment is resumed repeatedly.
        LocalBroadcastManager.getInstance(thisContext).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(thisContext).unregisterReceiver(refreshVideoList)
        LocalBroadcastManager.getInstance(thisContext).registerReceiver(appLangugageChangeReceiver, IntentFilter("app-language-event"))
        LocalBroadcastManager.getInstance(thisContext).registerReceiver(refreshVideoList, IntentFilter("event-refresh-search-videolist"))
    }

    /**
     * Receivers stay registered from onResume until destroy, so events also arrive while the video
     * player covers this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(thisContext).unregisterReceiver(refreshVideoList)
        LocalBroadcastManager.getInstance(thisContext).unregisterReceiver(appLangugageChangeReceiver)

        // Both broadcasts can fire when both flags were passed as true; listeners in other screens
        // reload their data.
        if(homeRefresh)
        {
            refreshHomeData()
        }

       if(channelRefresh)
        {
            refreshChannelData()
        }
    }


    private val refreshVideoList: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The position travels in the extra "refresh_video_playlist"; a missing extra
                // reads as -1 and is ignored.
                val selectedVideoPosition: Int = intent!!.getIntExtra("refresh_video_playlist", -1)

                if (selectedVideoPosition != -1) {
                    // The adapter exists only after a non-empty search, so an early broadcast
                    // throws on the uninitialized field and the catch just prints it.
                    try {
                        searchResultAdapter.refreshAdapter(postion = selectedVideoPosition)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

    private val appLangugageChangeReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                  refreshDataonLangChange()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    /**
     * Re-reads the label, button and hint strings from resources after the locale changes, then
     * asks each existing adapter to rebind its rows so their text is reloaded too.
     */
    fun refreshDataonLangChange(): FragmentMyChannelSearchBinding
    {
       binding.textviewRecentSearches.text =  thisContext.resources.getString(R.string.recent_searches)
        binding.buttonCancel.text = thisContext.resources.getString(R.string.cancel)
        binding.searchEdittext.hint = thisContext.resources.getString(R.string.search)


        //Search Adapter
            if(this::searchResultAdapter.isInitialized)
            {
                searchResultAdapter.notifyDataSetChanged()
                searchResultAdapter?.notifyItemRangeChanged(0, searchResultPojo.data!!.size)
            }

        //Last Search Adapter
        if(this::lastSearchAdapter.isInitialized)
        {
            lastSearchAdapter.notifyDataSetChanged()
            lastSearchAdapter?.notifyItemRangeChanged(0, lastSearchList.size)
        }

        return binding
    }

    /**
     * Only the search field is handled; gaining focus shows the clear icon when the trimmed text
     * is non-empty, and losing focus changes nothing.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when(v!!.id)
        {
            R.id.search_edittext -> {
                when(hasFocus)
                {
                    true -> {
                        if(binding.searchEdittext.text.toString().trim().isNotEmpty())
                        {
                            binding.buttonDelete.visibility = View.VISIBLE
                        } else {
                            binding.buttonDelete.visibility = View.GONE
                        }

                    }

                    false -> {
                    }
                }
            }
        }


    }

    /**
     * Returning false leaves the touch unconsumed, so the touched view still handles it normally.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when(v)
        {
            is EditText -> {
            v.onFocusChangeListener = this
            }
        }

        return false
    }


    private fun refreshHomeData()
    {
        // Sent through LocalBroadcastManager, so only receivers registered for
        // "home-refresh-event" in this app process get it.
        val intent = Intent("home-refresh-event")
        LocalBroadcastManager.getInstance(thisContext).sendBroadcast(intent)
    }

    private fun refreshChannelData()
    {
        val intent = Intent("channel-refresh-event")
        LocalBroadcastManager.getInstance(thisContext).sendBroadcast(intent)
    }


}
