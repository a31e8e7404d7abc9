/*
 * Shows a grid of video thumbnails and opens a VideoPlayerFragment when one is tapped. The JSON
 * array is parsed with Gson into either an EDITOR list or a PLY18 list, depending on
 * selectedOption. Every method branches on that same check, so it works only on the list that was
 * filled. Each thumbnail URL is responseCloudIO followed by a fixed "width/300/q80/" path and the
 * item's imageName. The delete button is shown only for the "CONTINUEWATCH" option, and a tap on
 * it reports the row position through itemClickInterface.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.MyChannelsModule.VideoPlayerFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.DashboardModule.EDITOR
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.utils.CommonUtils

class HomeVideoGridAdapter(
        var context: Context,
        var dataList: JsonArray?,
        private val selectedOption: String, var selectedHeaderPosition: Int, var itemClickInterface: ItemClickInterface
        , val responseCloudIO: String?
) :
        RecyclerView.Adapter<HomeVideoGridAdapter.VideoGridViewHolder>() {

    private val gson = Gson()
    /**
     * Only one of the two lateinit lists is ever assigned, the one picked by selectedOption;
     * reading the other throws UninitializedPropertyAccessException.
     */
    private lateinit var dataListEditor: ArrayList<EDITOR>
    private lateinit var dataListPly18 : ArrayList<PLY18>

    init {
        // The comparison is exact and case-sensitive, so any value other than "EDITOR", including
        // "CONTINUEWATCH", is parsed as PLY18.
        if (selectedOption == "EDITOR") {
            dataListEditor = gson.fromJson(dataList, object : TypeToken<ArrayList<EDITOR>>() {}.type)
        } else {
            dataListPly18 = gson.fromJson(dataList, object : TypeToken<ArrayList<PLY18>>() {}.type)
        }
    }

    /**
     * On create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoGridViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_home_video_grid, parent, false)

        return VideoGridViewHolder(view)
    }

    /**
     * Get item count
     */
    override fun getItemCount(): Int {
        // The count comes from whichever list was parsed, so it changes after updateData,
        // refreshData or removeItem.
        return if (selectedOption == "EDITOR")
            dataListEditor.size
        else
            dataListPly18.size

    }

    /**
     * On bind view holder
     *
     * @param holder Video grid view holder
     * @param position as integer
     */
    override fun onBindViewHolder(holder: VideoGridViewHolder, position: Int) {

        if (selectedOption == "EDITOR") {
            // For example, a base of "base/" and an imageName of "a.jpg" give
            // "base/width/300/q80/a.jpg".
            val url = responseCloudIO+"width/300/q80/"+dataListEditor[position].imageName
            Glide.with(context).setDefaultRequestOptions(CommonUtils.getGlideRequestOptions())
                    .load(url).priority(Priority.HIGH).into(holder.video_image)
            // The listener captures the position at bind time; editor picks pass true and the
            // item's name as the channel name.
            holder.total_item.setOnClickListener {
                val videoId = dataListEditor[position].videoId
                val videoPlayerFragment = VideoPlayerFragment()
                openVideoPlayerFragment(videoPlayerFragment, "$videoId", position, true, dataListEditor[position].name)
            }
        } else {
            val url = responseCloudIO+"width/300/q80/"+dataListPly18[position].imageName
            Glide.with(context).setDefaultRequestOptions(CommonUtils.getGlideRequestOptions())
                    .load(url).priority(Priority.HIGH).into(holder.video_image)
            holder.total_item.setOnClickListener {
                val videoId = dataListPly18[position].videoId
                val videoPlayerFragment = VideoPlayerFragment()
                // PLY18 items open the player with isFromEditorsPick false and no channel name.
                openVideoPlayerFragment(videoPlayerFragment, "$videoId", position, false, null)
            }

        }

        // "CONTINUEWATCH" rows always come from the PLY18 list, because they never match "EDITOR".
        if(selectedOption.equals("CONTINUEWATCH")){
            holder.button_delete.visibility = View.VISIBLE
        }
        else{
            holder.button_delete.visibility = View.GONE
        }

        holder.button_delete.setOnClickListener{
            itemClickInterface.getClickPosition(position)
        }
    }

    /**
     * Open video player fragment
     */
    fun openVideoPlayerFragment(fragment: Fragment?, mVideoId: String, selectedVideoPosition: Int, isFromEditorsPick: Boolean, editorPickChannelName: String?) {

        // The tapped position is stored under two keys, "selectedVideoPosition" and
        // "video_position", along with the option and header position.
        val args = Bundle()
        args.putBoolean("is_from_mychannel", false)
        args.putBoolean("isFromEditorsPick", isFromEditorsPick)
        args.putString("editorPickChannelName", editorPickChannelName)

        args.putString("videoId", mVideoId)
        args.putString("selectedOption", selectedOption)
        args.putInt("selectedHeaderPosition", selectedHeaderPosition)
        args.putInt("selectedVideoPosition", selectedVideoPosition)
        args.putInt("video_position", selectedVideoPosition)

        fragment!!.arguments = args
        // The cast requires the adapter's context to be a DashboardActivity; any other context
        // throws ClassCastException.
        val supportFragmentManager = (context as DashboardActivity).supportFragmentManager

        val transaction = supportFragmentManager.beginTransaction()
        // The player slides in with in_from_right, and on pop it leaves with out_from_left; the
        // other two animation slots are unset.
        transaction!!.setCustomAnimations(R.anim.in_from_right, 0,
                0, R.anim.out_from_left);
        // Using add instead of replace keeps the grid under the player, and the back-stack entry
        // lets Back remove it.
        transaction!!.add(R.id.frame, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Update data to adapter on particular selection
     */
    fun updateData(responseList: JsonArray) {
        // The whole list is replaced by parsing responseList under the same option, then every row
        // is rebound.
        if (selectedOption == "EDITOR") {
            this.dataListEditor = gson.fromJson(responseList, object : TypeToken<ArrayList<EDITOR>>() {}.type)
        } else {
            this.dataListPly18 = gson.fromJson(responseList, object : TypeToken<ArrayList<PLY18>>() {}.type)
        }

        this.notifyDataSetChanged()
    }

    /**
     * This touches only the PLY18 list, so it needs a non-EDITOR option.
     */
    fun refreshData(position: Int){
        this.dataListPly18.removeAt(position)
        this.notifyItemRemoved(position)
        this.notifyDataSetChanged()
    }

    /**
     * For EDITOR options responseList is ignored; otherwise, after the removal, the PLY18 list
     * becomes responseList itself.
     */
    fun removeItem(position: Int,responseList:ArrayList<PLY18>){
        if (selectedOption == "EDITOR") {
            this.dataListEditor.removeAt(position)
        } else {
            this.dataListPly18.removeAt(position)
            this.dataListPly18=responseList
        }
        this.notifyItemRemoved(position)
    }

    /**
     * Looks up the three views from item_home_video_grid once for each holder.
     */
    class VideoGridViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var video_image = v.findViewById<ImageView>(R.id.video_image)
        var button_delete = v.findViewById<ImageView>(R.id.button_delete)
        var total_item = v.findViewById<RelativeLayout>(R.id.total_item)



    }
}
