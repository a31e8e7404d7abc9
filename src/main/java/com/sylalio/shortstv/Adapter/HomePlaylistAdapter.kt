/*
 * Builds the home screen's stacked playlist rows, each with a localized title, a "more" link and a
 * nested RecyclerView of that row's items. The outer adapter reads titles and keys from sortedList
 * and item data from playList, matching them by row position. Each bind picks the inner layout
 * from the row's data: channel rows are parsed into channel objects and listed vertically, and
 * other rows are shown as a horizontal video strip. Tapping a channel sends a pause broadcast,
 * then opens the video player activity with that channel's id.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.DashboardModule.VideoPlayerActivity
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.MyChannelsModule.VideoPlayerFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.DashboardModule.SortedList
import com.sylalio.shortstv.pojo.MyChannel.MyChannelListDataItemPojo
import com.sylalio.shortstv.utils.RecyclerItemClickListenr
import com.sylalio.shortstv.utils.ShortsTvPreferences

/**
 * sortedList and playList are parallel: row n's title and key come from sortedList[n] and its
 * items from playList[n], so playList needs at least as many entries as sortedList.
 */
class HomePlaylistAdapter(
    var context: Context,
    var sortedList: List<SortedList>?,
    var playList: ArrayList<ArrayList<JsonObject>>,
    var itemClickInterface: ItemClickInterface,
    val responseCloudIO: String?
) :
    RecyclerView.Adapter<HomePlaylistAdapter.HomePlaylistHolder>() {

    private var shortsTvPreferences = ShortsTvPreferences(context)
    private var appLanguage: String? = null

    init {
        appLanguage = shortsTvPreferences.appLanguage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePlaylistHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_playlist, parent, false)
        return HomePlaylistHolder(view)
    }

    /**
     * The row count follows sortedList alone, so a null sortedList throws here and a shorter
     * playList fails in onBindViewHolder.
     */
    override fun getItemCount(): Int = sortedList!!.size

    override fun onBindViewHolder(holder: HomePlaylistHolder, position: Int) {
        // The language is read from preferences on every bind. Only "en" and "nl" set a title, so
        // any other value leaves whatever text the holder already shows.
        if (shortsTvPreferences!!.appLanguage.equals("en")) {
            holder.playlist_title.text = sortedList!![position].enTitle
        } else if (shortsTvPreferences!!.appLanguage.equals("nl")) {
            holder.playlist_title.text = sortedList!![position].nlTitle
        }
        // The listener captures this bind's position and passes it to the caller's interface,
        // which decides what "more" opens.
        holder.textview_more.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemClickInterface!!.getClickPosition(position)
            }
        })




                // Items carrying a "genre" field are channels, shown as a vertical list
                holder.itemTouchListener?.let { holder.video_recyclerview.removeOnItemTouchListener(it) }
                // Holders are recycled, so the listener from an earlier bind is removed first.
                // Otherwise listeners would pile up, and a row rebound as a video strip would
                // still open channels.
                holder.itemTouchListener = null
                // An empty row gives firstOrNull() == null, so it falls through to the horizontal
                // branch.
                if (playList!![position].firstOrNull()?.has("genre") == true) {
                    // ArrayList.toString() joins the JsonObjects as a JSON array, so two objects
                    // print as "[{...}, {...}]" and Gson parses them into a list of two channel
                    // items.
                    var channelListDataItemPojo = Gson().fromJson<List<MyChannelListDataItemPojo>>(
                        playList!![position].toString(),
                        object : TypeToken<List<MyChannelListDataItemPojo?>?>() {}.type
                    )
                    val layoutManager = LinearLayoutManager(context)
                    holder.video_recyclerview.setLayoutManager(layoutManager)
                    val itemAdapter =
                        HomeMyAllChannelAdapter(context!!, channelListDataItemPojo, responseCloudIO)
                    holder.video_recyclerview.setAdapter(itemAdapter)


                    // The click listener is kept on the holder so the next bind can detach it.
                    holder.itemTouchListener =
                        RecyclerItemClickListenr(
                            context!!,
                            holder.video_recyclerview,
                            object : RecyclerItemClickListenr.OnItemClickListener {
                                override fun onItemClick(view: View, position1: Int) {
                                    // The pause broadcast goes out before the new activity starts,
                                    // so any player listening for it stops first.
                                    pausePlayer()
                                    addFragments2(
                                        VideoPlayerFragment(),
                                        channelListDataItemPojo.get(position1).id.toString(),
                                        position1
                                    )
                                }

                                override fun onItemLongClick(view: View?, position: Int) {}
                            })
                    holder.video_recyclerview.addOnItemTouchListener(holder.itemTouchListener!!)
                } else {
                    val layoutManager: LinearLayoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            holder.video_recyclerview.layoutManager = layoutManager
            // Besides this row's items, the inner adapter receives the row's sortedList key and
            // its outer position.
            val itemAdapter = HomeVideoHorizontalAdapter(
                context!!,
                playList[position],
                sortedList!![position].key.toString(),
                position, responseCloudIO.toString()
            )
            holder.video_recyclerview.adapter = itemAdapter
        }




    }

    class HomePlaylistHolder(v: View) : RecyclerView.ViewHolder(v) {
        var playlist_title = v.findViewById<TextView>(R.id.playlist_title)
        var textview_more = v.findViewById<TextView>(R.id.textview_more)
        var video_recyclerview = v.findViewById<RecyclerView>(R.id.video_recyclerview)
        /**
         * This holds the touch listener from the last channel bind and is null after a video-strip
         * bind.
         */
        var itemTouchListener: RecyclerView.OnItemTouchListener? = null
    }

    /**
     * Replaces the content of R.id.frame under the tag "home_video-player" and adds it to the back
     * stack. The context must be a DashboardActivity, or the cast throws.
     */
    public fun addFragments(fragment: Fragment?, channelId: String, position: Int) {
        val bundle = Bundle()
        bundle.putString("channelID", channelId)
        bundle.putBoolean("is_from_mychannel", true)
        bundle.putBoolean("home_refresh", true)
        bundle.putInt("video_position", position)
        fragment!!.setArguments(bundle)
        val fragmentManager = (context as DashboardActivity).getSupportFragmentManager()
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(0, 0, 0, 0)
        fragmentTransaction.replace(R.id.frame, fragment, "home_video-player") //add the fragment
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    /**
     * Sends the same channelID, is_from_mychannel, home_refresh and video_position values that
     * addFragments puts in its bundle, but as Intent extras for VideoPlayerActivity.
     */
    public fun addFragments2(fragment: Fragment?, channelId: String, position: Int) {
        val intent = Intent(context, VideoPlayerActivity::class.java)
        intent.putExtra("channelID", channelId)
        intent.putExtra("is_from_mychannel", true)
        intent.putExtra("home_refresh", true)
        intent.putExtra("video_position", position)
        context!!.startActivity(intent)
    }

    /**
     * Replaces playList's contents in place and leaves sortedList unchanged, so the new list must
     * keep the same row order as the titles.
     */
    public fun refreshViews(mPlayList: ArrayList<ArrayList<JsonObject>>) {
        playList.clear()
        playList.addAll(mPlayList)
        notifyDataSetChanged()

    }

    /**
     * A local broadcast reaches only receivers registered in this app's process for
     * "pause-player-event".
     */
    private fun pausePlayer() {
        val playerIntent = Intent("pause-player-event")
        LocalBroadcastManager.getInstance(context).sendBroadcast(playerIntent)
    }
}
