/*
 * Shows the user's channels as two lists, favourites and others, loaded from the server through
 * ApiViewModel. It also lets the user delete a channel after a confirmation dialog, and opens
 * search, create-channel and video-player screens on top of it in mychannels_container. Each
 * onResume calls getMyChannelListData, which observes the response, fills allChannelData and
 * favChannelData, and builds new adapters over them. The adapters call back through the two
 * click-listener interfaces with a row index, which is looked up in those same lists. Local
 * broadcasts trigger a reload ("channel-refresh-event") or a title refresh ("app-language-event"),
 * and isFirstTime limits how often the create screen opens on its own.
 */
package com.sylalio.shortstv.DashboardModule

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sylalio.shortstv.Adapter.MyAllChannelAdapter
import com.sylalio.shortstv.Adapter.MyFavChannelAdapter
import com.sylalio.shortstv.ApiFolder.ApiViewModel
import com.sylalio.shortstv.MyChannelsModule.CreateMyChannel
import com.sylalio.shortstv.MyChannelsModule.SearchFragment
import com.sylalio.shortstv.MyChannelsModule.VideoPlayerFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentMychannelsBinding
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.MyChannel.MyChannelListDataItemPojo
import com.sylalio.shortstv.pojo.MyChannel.MyChannelListPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.FavChannelItemClickListener
import com.sylalio.shortstv.utils.FavSwipeController
import com.sylalio.shortstv.utils.OtherChannelItemClickListener
import com.sylalio.shortstv.utils.ShortsTvPreferences
import com.sylalio.shortstv.utils.SwipeController
import org.json.JSONObject

/**
 * Acts as both list screen and listener for both adapters, so every row callback arrives here with
 * a position into favChannelData or allChannelData.
 */
class MyChannelsFragment : Fragment(), FavChannelItemClickListener, OtherChannelItemClickListener {

    private lateinit var gson: Gson
    lateinit var mContext: Context
    lateinit var binding: FragmentMychannelsBinding
    lateinit var myChannelAdapter: MyAllChannelAdapter
    lateinit var myFavChannelAdapter: MyFavChannelAdapter

    /**
     * Assigned only when a response carries non-null favourites data; reading it before that
     * throws, which the try block in getMyChannelListData turns into the no_results toast.
     */
    lateinit var favChannelData: List<MyChannelListDataItemPojo>
    private lateinit var deleteChannelPlaylistViewModel: ApiViewModel
    private lateinit var authorizationToken: String
    private lateinit var shortsTvPreferences: ShortsTvPreferences
    private lateinit var apiViewModel: ApiViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var favLinearLayoutManager: LinearLayoutManager
    lateinit var allChannelData: List<MyChannelListDataItemPojo>
    /**
     * Copied from each successful response and handed to both adapters; it stays empty until the
     * first load succeeds.
     */
    var responseCloudIO = ""

    /**
     * Lets the create-channel screen open at most once per load cycle when the server reports no
     * channels; the refresh broadcast sets it back to true.
     */
    var isFirstTime = true

    val TAG = "MyChannelListing"

    lateinit var swipeController: SwipeController
    lateinit var favSwipeController: FavSwipeController
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?

    ): View? {

        // The context comes from the parent container, so this fragment must be inflated into a
        // non-null container.
        mContext = container!!.context

        gson = Gson()

        // The language is applied before inflating so the layout's strings resolve in the chosen
        // language.
        CommonUtils.changeAppLanguage(ShortsTvPreferences(mContext).appLanguage.toString(), mContext)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mychannels, container, false);
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The shimmer stays up until the first response arrives; the observer in
        // getMyChannelListData hides it after a short delay.
        binding.channelProgress.visibility = View.VISIBLE
        //Add shimmer effect
        binding.channelProgress.startShimmer()

        //Add progress image
        Glide.with(this).load(R.drawable.loader_blue).into(binding.refresh)



        // Search is added on top of this screen rather than replacing it, so going back pops the
        // search screen and this list is still there.
        binding.searchMyChannels.setOnClickListener {

            var fragments = SearchFragment()
            var bundle = Bundle()
            // These two flags are only passed through in the arguments bundle; this class never
            // reads them back.
            bundle.putBoolean("home_refresh", false)
            bundle.putBoolean("channel_refresh", true)
            fragments.arguments = bundle

            activity!!.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.in_from_right,
                            0, 0, R.anim.out_from_left
                    ).add(
                            R.id.mychannels_container,
                            fragments, "mychannels_search"
                    ).addToBackStack(null)
                    .commit()
        }

        binding.createMychannel.setOnClickListener {

            var fragments = CreateMyChannel()
            activity!!.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                            R.anim.in_from_right,
                            0, 0, R.anim.out_from_left
                    ).add(
                            R.id.mychannels_container,
                            fragments, "mychannels_create"
                    ).addToBackStack(null)
                    .commit()
        }

        // Registered on each view creation and unregistered in onDestroy; a broadcast triggers a
        // full reload through refreshChannelData.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
                refreshChannelData, IntentFilter("channel-refresh-event")
        )
    }

    /**
     * Starts a fresh ApiViewModel call on each invocation and observes its response with this
     * fragment as owner. A 200 response with data rebuilds both lists. A 200 response without the
     * ResponseData key, or a 204, opens the create screen once. A 403 shows the sign-out dialog,
     * and any other code shows an empty dialog. Every path then hides the shimmer and the refresh
     * icon.
     */
    fun getMyChannelListData() {
        binding.ivRefresh.visibility = View.VISIBLE

        apiViewModel = ApiViewModel()
        apiViewModel.callMyChannelListApi()

        apiViewModel.myChannelListApiResponse().observe(this, object : Observer<BasicPojo> {
            override fun onChanged(basicPojo: BasicPojo) {
                // The response is converted back to JSON so that the presence of the ResponseData
                // key can be tested; getInt throws if ResponseCode is absent.
                val json = JSONObject(Gson().toJson(basicPojo))
                if (json.getInt("ResponseCode") == 200) {
                    if (json.has("ResponseData")) {
                        if (basicPojo.responseData != null) {
                            val myChannelListPojo = gson.fromJson(
                                    basicPojo.responseData as JsonElement,
                                    MyChannelListPojo::class.java
                            )
                            // Each list is replaced only when the response carries it; otherwise
                            // the previous list, if any, stays in use.
                            if (myChannelListPojo!!.allChannelData != null) {
                                allChannelData = myChannelListPojo.allChannelData!!
                            }

                            if (myChannelListPojo.favChanneldata != null) {
                                favChannelData = myChannelListPojo.favChanneldata!!
                            }
                            responseCloudIO = basicPojo.responseCloudIO.toString()


                            try {
                                // With no favourites, both headings and the favourites list are
                                // hidden, leaving one untitled list; otherwise the headings read
                                // "others" and "favourites".
                                if (favChannelData.isEmpty()) {
                                    binding.tvAllChannels.visibility = View.GONE
                                    binding.tvFavChannels.visibility = View.GONE
                                    binding.rvFavChannels.visibility = View.GONE
                                } else {
                                    binding.tvAllChannels.visibility = View.VISIBLE
                                    binding.tvFavChannels.visibility = View.VISIBLE
                                    binding.rvFavChannels.visibility = View.VISIBLE
                                    binding.tvAllChannels.text = mContext.resources.getString(R.string.others)
                                    binding.tvFavChannels.text = mContext.resources.getString(R.string.favourites)
                                    myFavChannelAdapter = MyFavChannelAdapter(mContext, favChannelData, this@MyChannelsFragment, responseCloudIO)
                                    binding.rvFavChannels.adapter = myFavChannelAdapter
                                }
                                // A new adapter is built on every load, so removeChannel and
                                // removeFavChannel always act on the adapter from the most recent
                                // response.
                                myChannelAdapter = MyAllChannelAdapter(mContext, allChannelData, this@MyChannelsFragment, responseCloudIO)
                                binding.rvAllChannels.adapter = myChannelAdapter

                            } catch (e: Exception) {
                                Toast.makeText(mContext, resources.getString(R.string.no_results), Toast.LENGTH_SHORT).show()
                            }


                        } else {
                            Toast.makeText(mContext, resources.getString(R.string.no_results), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // The flag is cleared right away, so a later reload that again finds no
                        // channels does not stack a second create screen.
                        if (isFirstTime) {
                            callCreateChannel()
                            isFirstTime = false
                        }

                    }
                } else {
                    // A 403 ends the session through the sign-out dialog, using the server's
                    // message as its text.
                    if (basicPojo.responseCode != null && basicPojo.responseCode == 403) {
                        CommonUtils.signOutDialog(mContext, basicPojo.responseMessage.toString())
                    } else if (basicPojo.responseCode != null && basicPojo.responseCode == 204) {
                        if (isFirstTime) {
                            callCreateChannel()
                            isFirstTime = false
                        }
                    } else {
                        CommonUtils.emptyDialog(mContext, basicPojo.responseMessage.toString())
                    }
                }


                try {
                    // Handler() binds to the current thread's looper, which here is the main
                    // thread delivering LiveData. The 100 ms delay lets the new lists attach
                    // before the shimmer disappears.
                    val handler = Handler()
                    handler.postDelayed(Runnable {
                        //Stop Shimmer Effect
                        if (binding.channelProgress.isShimmerVisible) {
                            binding.channelProgress.stopShimmer()
                            binding.channelProgress.visibility = View.GONE
                        }
                    }, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                binding.ivRefresh.visibility = View.GONE
            }
        })
    }

    /**
     * Uses the same transaction and tag as the create button; it is reached only through the
     * no-channels branches, guarded by isFirstTime.
     */
    fun callCreateChannel() {
        var fragments = CreateMyChannel()
        activity!!.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.in_from_right,
                        0, 0, R.anim.out_from_left
                ).add(
                        R.id.mychannels_container,
                        fragments, "mychannels_create"
                ).addToBackStack(null)
                .commit()
    }

    /**
     * Only the title text is refreshed; the lists keep whatever language their strings had when
     * they were last bound.
     */
    private val appLangugageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                binding.titleMyChannels.text = mContext.resources.getString(R.string.my_channels)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reloads both lists, then sets isFirstTime back so that an empty result can open the create
     * screen again.
     */
    private val refreshChannelData: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                getMyChannelListData()
                isFirstTime = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the given fragment above this screen with the channel id and the tapped row's index.
     * The index is the row's position in whichever list was tapped, so favourites and others can
     * both pass, for example, 0. The fragment must not be null.
     */
    fun addFragments(fragment: Fragment?, channelId: String, position: Int) {
        val bundle = Bundle()
        bundle.putString("channelID", channelId)
        bundle.putBoolean("is_from_mychannel", true)
        bundle.putBoolean("channel_refresh", true)
        bundle.putInt("video_position", position)
        fragment!!.arguments = bundle
// Add Fragment dynamically
        val manager = activity!!.supportFragmentManager
        val trans = manager.beginTransaction()
        trans.setCustomAnimations(R.anim.in_from_right, 0, 0, R.anim.out_from_left)
        trans.add(R.id.mychannels_container, fragment)
        trans.addToBackStack(null)
        trans.commit()
    }


    companion object {

        /**
         * Takes no arguments; the fragment loads everything itself in onResume.
         */
        fun newInstance(): MyChannelsFragment {
            return MyChannelsFragment()
        }
    }


    /**
     * Asks the server to delete the channel by sending its id as playListId. Only a 200 response
     * has any effect: the lists are reloaded, the row is removed from the current adapter at once,
     * and the server's message is shown in a snackbar. A null response or any other code changes
     * nothing.
     */
    fun removeChannel(channelId: String, position: Int) {

        deleteChannelPlaylistViewModel = ApiViewModel()
        var maps = hashMapOf<String, Any>()
        maps["playListId"] = channelId.toString()
        deleteChannelPlaylistViewModel.callDeleteChannelPlaylistApi(maps)

        deleteChannelPlaylistViewModel.getDeleteChannelPlaylistApiResponse()
                .observe(this, Observer<BasicPojo?> { response ->
                    if (response != null)
                        if (response.responseCode == 200) {
                            getMyChannelListData()
                            myChannelAdapter.removeItem(position)
                            myChannelAdapter.notifyItemRemoved(position)
                            // Rows below the removed one move up by one index. For example,
                            // removing row 1 of 4 makes the old row 2 the new row 1, and rebinding
                            // lets its callbacks report 1.
                            myChannelAdapter.notifyItemRangeChanged(position, myChannelAdapter.itemCount);
                            val html = response.responseMessage.toString()
                            val snackbar = Snackbar.make(requireView(), html, Snackbar.LENGTH_LONG)
                            snackbar.setActionTextColor(Color.YELLOW)
                            snackbar.show()
                        }
                })
    }


    /**
     * Same flow as removeChannel, but the local removal and rebinding apply to the favourites
     * adapter.
     */
    fun removeFavChannel(channelId: String, position: Int) {

        deleteChannelPlaylistViewModel = ApiViewModel()
        var maps = hashMapOf<String, Any>()
        maps["playListId"] = channelId.toString()
        deleteChannelPlaylistViewModel.callDeleteChannelPlaylistApi(maps)

        deleteChannelPlaylistViewModel.getDeleteChannelPlaylistApiResponse()
                .observe(this, Observer<BasicPojo?> { response ->
                    if (response != null)
                        if (response.responseCode == 200) {
                            getMyChannelListData()
                            myFavChannelAdapter.removeItem(position)
                            myFavChannelAdapter.notifyItemRemoved(position)
                            myFavChannelAdapter.notifyItemRangeChanged(position, myFavChannelAdapter.itemCount);
                            val html = response.responseMessage.toString()
                            val snackbar = Snackbar.make(requireView(), html, Snackbar.LENGTH_LONG)
                            snackbar.setActionTextColor(Color.YELLOW)
                            snackbar.show()
                        }
                })
    }


    /**
     * The dialog cannot be cancelled, so the user must choose. Yes starts the server delete for
     * this id and row. No rebuilds the others adapter from allChannelData, which redraws every row
     * in its normal state.
     */
    fun deleteChannelDialog(context: Context, channelId: String, position: Int) {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_delete_channel)
        var window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        var btn_yes: Button = dialog.findViewById(R.id.btn_yes);

        var btn_no: Button = dialog.findViewById(R.id.btn_no);
        var tv_description: TextView = dialog.findViewById(R.id.tv_description);


        btn_yes.setOnClickListener() {
            dialog.dismiss();
            removeChannel(channelId, position)
        }
        btn_no.setOnClickListener() {
            dialog.dismiss();
            myChannelAdapter = MyAllChannelAdapter(mContext, allChannelData, this@MyChannelsFragment, responseCloudIO)
            binding.rvAllChannels.adapter = myChannelAdapter
        }

        dialog.show()
    }


    /**
     * Mirror of deleteChannelDialog for the favourites list; No rebuilds the favourites adapter
     * from favChannelData.
     */
    fun deleteFavChannelDialog(context: Context, channelId: String, position: Int) {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_delete_channel)
        var window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        var btn_yes: Button = dialog.findViewById(R.id.btn_yes);

        var btn_no: Button = dialog.findViewById(R.id.btn_no);
        var tv_description: TextView = dialog.findViewById(R.id.tv_description);


        btn_yes.setOnClickListener() {
            dialog.dismiss();
            removeFavChannel(channelId, position)
        }
        btn_no.setOnClickListener() {
            dialog.dismiss();
            myFavChannelAdapter = MyFavChannelAdapter(mContext, favChannelData, this@MyChannelsFragment, responseCloudIO)
            binding.rvFavChannels.adapter = myFavChannelAdapter
        }

        dialog.show()
    }

    /**
     * Both receivers are removed here, which matches refreshChannelData being registered once per
     * view creation.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(refreshChannelData)
    }

    /**
     * Runs on every return to this screen. It attaches new vertical layout managers, reads the
     * stored authorization token and reloads both lists from the server.
     */
    override fun onResume() {
        super.onResume()

        linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        favLinearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        binding.rvAllChannels.layoutManager = linearLayoutManager
        binding.rvFavChannels.layoutManager = favLinearLayoutManager

        shortsTvPreferences = ShortsTvPreferences(mContext)
        authorizationToken = shortsTvPreferences.authorizationToken.toString()

        getMyChannelListData()


        // Unregistering first keeps the language receiver registered only once, however many times
        // the screen resumes.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(mContext).registerReceiver(
                appLangugageChangeReceiver, IntentFilter("app-language-event")
        )


    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * The position must be a valid index into the last loaded favourites list, since the channel
     * id is read from it directly.
     */
    override fun onFavChannelItemClick(postion: Int) {
        addFragments(VideoPlayerFragment(), favChannelData.get(postion).id.toString(), postion)
    }

    override fun onFavChannelDeleteClick(postion: Int) {
        deleteFavChannelDialog(mContext, favChannelData.get(postion).id.toString(), postion)
    }

    /**
     * Others-list rows look up their id in allChannelData, so this index must match that list's
     * most recent load.
     */
    override fun onOtherChannelItemClick(postion: Int) {
        addFragments(VideoPlayerFragment(), allChannelData.get(postion).id.toString(), postion)
    }

    /**
     * The delete dialog receives both the channel id and the row position; the position is used
     * only for the local removal after the server confirms.
     */
    override fun onOtherChannelDeleteClick(postion: Int) {
        deleteChannelDialog(mContext, allChannelData.get(postion).id.toString(), postion)
    }
}
