/*
 * Shows a horizontal row of video thumbnails from a list of JSON objects and opens a video player
 * screen when one is tapped. The constructor checks the shape of the first object to decide
 * whether to parse the whole list as PLY18 or EDITOR items. Binding repeats the same test to pick
 * which parsed list to read. A tap broadcasts a pause event, then swaps the player fragment into
 * the dashboard's frame, passing the adapter's option and header state in its arguments.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.MyChannelsModule.VideoPlayerFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.DashboardModule.EDITOR
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.utils.CommonUtils

class HomeVideoHorizontalAdapter (
    var context: Context,
    var videoList: ArrayList<JsonObject>,
    var selectedOption: String,
    var selectedHeaderPosition: Int,
    val responseCloudIO: String

) : RecyclerView.Adapter<HomeVideoHorizontalAdapter.HomeVideoHolder>() {
    private var gson = Gson()
    /**
     * Set only in init when the first object has six members and no genre key; because it is
     * lateinit, reading it when unset throws.
     */
    private lateinit var videoListPLY18:ArrayList<PLY18>
    /**
     * Set only when the first object has exactly three members; the two tests cannot both hold, so
     * at most one of these lists is filled.
     */
    private lateinit var videoListEditor:ArrayList<EDITOR>
    init {
        gson = Gson()
        // The shape of the first item tells which kind of list this is
        if(videoList.first().size()==6 && !videoList.first()!!.has("genre")){
            // The list is turned back into JSON text and parsed in one pass; videoList must not be
            // empty, as first() throws on an empty list.
            videoListPLY18 = gson.fromJson(videoList.toString(),object : TypeToken<ArrayList<PLY18>>() {}
                    .type)
        }

        // A first object with three properties lands here whether or not it has a genre key.
        if(videoList.first().size()==3){
            videoListEditor = gson.fromJson(videoList.toString(),object : TypeToken<ArrayList<EDITOR>>() {}
                .type)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeVideoHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_video, parent, false)
        return HomeVideoHolder(v)
    }
    /**
     * Counts the raw JSON list; the parsed list read in binding has the same length because both
     * come from the same text.
     */
    override fun getItemCount(): Int { return videoList.size }
    override fun onBindViewHolder(holder: HomeVideoHolder, position: Int) {
        // Same test as in init, so videoListPLY18 is only read when it was filled; if the first
        // object matches neither shape, no image is loaded and no tap listener is set.
        if(videoList.first().size()==6 && !videoList.first()!!.has("genre")){
            // The URL is the base prefix, then a fixed path segment, then the item's image name.
            val url = responseCloudIO  +"width/300/q80/" +videoListPLY18[position].imageName
            Glide.with(context).setDefaultRequestOptions(CommonUtils.getGlideRequestOptions())
                .load(url).priority(Priority.HIGH).into(holder.imageview_video)
            holder.total_item.setOnClickListener {
                // position is captured when the row is bound, so the tap uses the index from that
                // bind.
                val videoId = videoListPLY18.get(position).videoId
                pausePlayer()
                // PLY18 taps pass false and no channel name, unlike the editor branch below.
                openVideoPlayerFragment(VideoPlayerFragment(),
                    videoId.toString(),
                    position, false,null)
            }
        }

        if(videoList.first().size()==3){
            val url = responseCloudIO  +"width/300/q80/" +videoListEditor[position].imageName
            Glide.with(context).setDefaultRequestOptions(CommonUtils.getGlideRequestOptions())
                .load(url).priority(Priority.HIGH).into(holder.imageview_video)
            holder.total_item.setOnClickListener {
                val videoId = videoListEditor.get(position).videoId
                pausePlayer()
                // Editor taps mark the player as coming from editor's pick and pass the item's
                // name as the channel name.
                openVideoPlayerFragment(VideoPlayerFragment(),
                    videoId.toString(),
                    position, true,videoListEditor.get(position).name)
            }




        }

    }
    /**
     * Sent before the player opens so any in-process receiver registered for this exact action
     * string can pause playback.
     */
    private fun pausePlayer() {
        val intent = Intent("pause-player-event")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
    /**
     * Fragment must be non-null and context must be a DashboardActivity, or the !! or the cast
     * below throws.
     */
    fun openVideoPlayerFragment(
        fragment: Fragment?,
        mVideoId: String,
        selectedVideoPosition: Int,
        isFromEditorsPick: Boolean,
        editorPickChannelName: String?
    ) {
        val bundle =
            Bundle()
        bundle.putBoolean("is_from_mychannel", false)
        bundle.putBoolean("isFromEditorsPick", isFromEditorsPick)
        bundle.putString("editorPickChannelName", editorPickChannelName)
        bundle.putString("videoId", mVideoId)
        bundle.putBoolean("home_refresh", true)
        bundle.putString("selectedOption", selectedOption)
        bundle.putInt("selectedHeaderPosition", selectedHeaderPosition)
        bundle.putInt("selectedVideoPosition", selectedVideoPosition)
        // The same position is stored under two keys.
        bundle.putInt("video_position", selectedVideoPosition)
        fragment!!.arguments = bundle
        val fragmentManager = (context as DashboardActivity).getSupportFragmentManager()
        val ft = fragmentManager.beginTransaction()
        // Zero for all four resources means no enter, exit, pop-enter or pop-exit animation.
        ft.setCustomAnimations(0, 0, 0, 0)
        ft.replace(R.id.frame, fragment, "home_video-player")
        // Adding to the back stack lets Back return to the screen that was in the frame.
        ft.addToBackStack(null)
        ft.commit()

    }
    class  HomeVideoHolder(v: View): RecyclerView.ViewHolder(v) {
        var total_item = itemView.findViewById<LinearLayout>(R.id.total_item)
        var  imageview_video = itemView.findViewById<ImageView>(R.id.imageview_video)
    }
}
