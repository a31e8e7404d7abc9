/*
 * Shows a list of input items, each as a card with a remote image and a title, and lets one
 * position be marked as selected. Each row's image is loaded by Glide from a URL built from the
 * base string, a fixed resize path and the item's image path. refreshList stores the selected
 * position and rebinds every row, so the selected card turns red and hides its image. removeItem
 * and restoreItem first copy the list, then change the copy and send single-item notifications.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.MyChannel.CreateChannelInputDataItemPojo
import com.sylalio.shortstv.utils.CommonUtils

class MyCreateChannelMoodAdapter(context: Context, val createChannelDataItem: List<CreateChannelInputDataItemPojo>?, val responseCloudIO: String) : RecyclerView.Adapter<MyCreateChannelMoodAdapter.MyViewHolder>() {

    var mContext: Context
    var mSelectedPosition: Int? = null

    var dataItemList: MutableList<CreateChannelInputDataItemPojo>

    init {
        mContext = context
        // The !! throws if no list is passed, and until the first remove or restore the adapter
        // reads the caller's own list.
        dataItemList = createChannelDataItem!! as MutableList<CreateChannelInputDataItemPojo>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_create_channel_inputitem, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.imgBackground.measure(0, 0)
        CommonUtils.convertPixelsToDp(holder.imgBackground.measuredWidth, mContext)


        // With a base of "B/" and an imageUrl of "x.jpg", the loaded URL is
        // "B/width/300/q80/x.jpg".
        val imgURL = ((responseCloudIO) + "width/300/q80/" + (dataItemList[position].imageUrl))
        Glide.with(mContext).setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                .load(imgURL)
                .priority(Priority.HIGH)
                .into(holder.imgBackground)

        // The !! throws when an item has no title.
        holder.tvItemType.text = CommonUtils.toTitleCase(dataItemList[position].title!!)

        // With mSelectedPosition at 2, only row 2 takes the else branch; while it is null, every
        // row shows its image.
        if (mSelectedPosition == null || position != mSelectedPosition) {
            holder.imgBackground.visibility = View.VISIBLE
        } else {
            holder.layBackground.setBackgroundColor(mContext.resources.getColor(R.color.md_red_600))
            holder.imgBackground.visibility = View.GONE

        }
    }

    // Return the size of the data list (invoked by the layout manager)
    override fun getItemCount(): Int = dataItemList.size

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun removeItem(position: Int) {
        // The copy keeps the constructor's list unchanged and makes the ArrayList cast below
        // succeed.
        dataItemList = ArrayList(dataItemList)
        (dataItemList as ArrayList<CreateChannelInputDataItemPojo>).removeAt(position)
        notifyItemRemoved(position)
    }

    fun restoreItem(item: CreateChannelInputDataItemPojo, position: Int) {
        dataItemList = ArrayList(dataItemList)
        (dataItemList as ArrayList<CreateChannelInputDataItemPojo>).add(position, item)
        notifyItemInserted(position)
    }

    fun getData(): MutableList<CreateChannelInputDataItemPojo> {
        return dataItemList
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvItemType = v.findViewById(R.id.tv_create_channel_item) as TextView
        var imgBackground = v.findViewById(R.id.img_createchannel_item) as ImageView
        var layBackground = v.findViewById(R.id.lay_createchannel_item) as LinearLayout
    }

    /**
     * A full rebind is needed because both the old and the new selected rows change how they look.
     */
    fun refreshList(selectedPosition: Int) {
        mSelectedPosition = selectedPosition
        notifyDataSetChanged()
    }
}
