/*
 * Shows favourite videos as thumbnails in the same item layout as the home rows and opens the
 * player when one is tapped. Each bind loads the image through Glide with the shared request
 * options. It also sets a tap listener that passes the video id, selected option and position to
 * CommonUtils.openVideoPlayerFragment with a new VideoPlayerFragment.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.sylalio.shortstv.MyChannelsModule.VideoPlayerFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.utils.CommonUtils

class LibraryAdapter (
    var thisContext: Context,
    var favouriteList: List<PLY18>,
    var selectedOption: String,
    val responseCloudIO: String?

) : RecyclerView.Adapter<LibraryAdapter.LibraryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_video, parent, false)
        return LibraryViewHolder(
            v
        )
    }
    override fun getItemCount(): Int { return favouriteList.size }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        // responseCloudIO is nullable; if it is null, Kotlin's String?.plus puts the text null at
        // the front of the URL.
        val url = responseCloudIO  +"width/300/q80/" +favouriteList.get(position).imageName
        Glide.with(thisContext).setDefaultRequestOptions(CommonUtils.getGlideRequestOptions())
            .load(url)
            .priority(Priority.HIGH)
            .into(holder.imageview_video)
        holder.total_item.setOnClickListener {
            // Reads the item at the position captured when the row was bound.
            val videoId = favouriteList.get(position).videoId
            CommonUtils.openVideoPlayerFragment(
                thisContext,
                VideoPlayerFragment(),
                videoId.toString(),
                selectedOption,
                position,
                true
            )
        }
    }
    class LibraryViewHolder(v: View): RecyclerView.ViewHolder(v) {
        var total_item = itemView.findViewById<LinearLayout>(R.id.total_item)
        var imageview_video =itemView.findViewById<ImageView>(R.id.imageview_video)
    }
}
