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

/**
 * Lists items for selection. The row at mSelectedPosition is highlighted, with its image hidden.
 */
class MyCreateChannelLanguageAdapter(context: Context, val createChannelDataItem: List<CreateChannelInputDataItemPojo>?, val responseCloudIO: String) : RecyclerView.Adapter<MyCreateChannelLanguageAdapter.MyViewHolder>() {

    var mContext: Context
    var mSelectedPosition: Int? = null

    var dataItemList: MutableList<CreateChannelInputDataItemPojo>

    init {
        mContext = context
        // Throws if the list is null. The caller's list is shared until the first removeItem or
        // restoreItem.
        dataItemList = createChannelDataItem!! as MutableList<CreateChannelInputDataItemPojo>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // MyCreateChannelLanguageAdapter- Callback for when the view is created i.e. MyViewHolder. We just inflate the layout here.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_create_channel_inputitem, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // MyCreateChannelLanguageAdapter- Callback for when the data at the item is displayed.

        holder.imgBackground.measure(0, 0)
        CommonUtils.convertPixelsToDp(holder.imgBackground.measuredWidth, mContext)

        // Joined with no separator, so responseCloudIO must end with a slash.
        val imgURL = ((responseCloudIO) + "width/300/q80/" + (dataItemList[position].imageUrl))
        Glide.with(mContext).setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                .load(imgURL)
                .priority(Priority.HIGH)
                .into(holder.imgBackground)

        // Throws if an item's title is null.
        holder.tvItemType.text = CommonUtils.toTitleCase(dataItemList[position].title!!)


        // A null mSelectedPosition leaves every row unhighlighted.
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
        // Copies the list before changing it, so the caller's list and earlier getData results are
        // not changed. The cast holds because of this copy. position must be from 0 to size - 1.
        dataItemList = ArrayList(dataItemList)
        (dataItemList as ArrayList<CreateChannelInputDataItemPojo>).removeAt(position)
        // notify the item removed by position
        // to perform recycler view delete animations
        // NOTE: don't call notifyDataSetChanged()
        notifyItemRemoved(position)
    }

    fun restoreItem(item: CreateChannelInputDataItemPojo, position: Int) {
        // position may be from 0 to size inclusive. The list is copied first, as in removeItem.
        dataItemList = ArrayList(dataItemList)
        (dataItemList as ArrayList<CreateChannelInputDataItemPojo>).add(position, item)
        // notify item added by position
        notifyItemInserted(position)
    }

    /**
     * Returns the current list, which is replaced by a new copy on each removeItem or restoreItem.
     */
    fun getData(): MutableList<CreateChannelInputDataItemPojo> {
        return dataItemList
    }

    /**
     * One view type per position, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvItemType = v.findViewById(R.id.tv_create_channel_item) as TextView
        var imgBackground = v.findViewById(R.id.img_createchannel_item) as ImageView
        var layBackground = v.findViewById(R.id.lay_createchannel_item) as LinearLayout
    }

    /**
     * Rebinds all rows so the previously selected row redraws as well.
     */
    fun refreshList(selectedPosition: Int) {
        mSelectedPosition = selectedPosition
        notifyDataSetChanged()
    }
}
