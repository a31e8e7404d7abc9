/*
 * Shows library videos as a grid of thumbnails, each loaded by Glide from a URL built from
 * responseCloudIO and the item's imageName. Tapping a tile's delete icon passes its position to
 * itemClickInterface, and tapping the tile opens VideoPlayerFragment through CommonUtils with the
 * item's videoId and selectedOption. After changing dataList, the owner calls updateAdapter so
 * that every row is bound again.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.sylalio.shortstv.Interface.ItemClickInterface
import com.sylalio.shortstv.MyChannelsModule.VideoPlayerFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.utils.CommonUtils

class LibraryDetailAdapter(var thisContext: Context, var dataList: ArrayList<PLY18>?, var selectedOption: String, var itemClickInterface: ItemClickInterface,
                           val responseCloudIO:String) : RecyclerView.Adapter<LibraryDetailAdapter.LibraryDetailViewHolder>() {

    class LibraryDetailViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var video_image = v.findViewById<ImageView>(R.id.video_image)
        var button_delete = v.findViewById<ImageView>(R.id.button_delete)
        var total_item = v.findViewById<RelativeLayout>(R.id.total_item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryDetailViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_video_grid, parent, false)
        return LibraryDetailViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null dataList throws here, and an empty list shows no tiles.
        return dataList!!.size
    }


    override fun onBindViewHolder(holder: LibraryDetailViewHolder, position: Int) {

        holder.video_image.measure(0, 0)
        CommonUtils.convertPixelsToDp(holder.video_image.measuredWidth, thisContext)

         // No separator is added, so a base of "B/" and an imageName of "a.jpg" give
         // "B/width/300/q80/a.jpg".
         val image_url = "$responseCloudIO" +"width/300/q80/"+dataList!![position].imageName
        Glide.with(thisContext).setDefaultRequestOptions(CommonUtils.getGlideRequestOptions()).load(image_url).priority(Priority.HIGH).into(holder.video_image)


        holder.button_delete.visibility = View.VISIBLE
        holder.button_delete.setOnClickListener {
            // The position is the one captured when this row was last bound, so it goes out of
            // step when items move until the rows are bound again.
            itemClickInterface.getClickPosition(position)
        }

        holder.total_item.setOnClickListener {
            CommonUtils.openVideoPlayerFragment(thisContext, VideoPlayerFragment(), dataList!![position].videoId.toString(),
                selectedOption, position, false)
        }
    }


    /**
     * Marks every row from 0 to the end of the list as changed, so each listener captures its
     * current position again.
     */
    fun updateAdapter(position: Int) {
        notifyItemRangeChanged(0, dataList!!.size)
        notifyDataSetChanged()
    }


}
