/*
 * An adapter that shows create-channel input items as a grid of cloud images with title-cased
 * labels, and supports picking several rows at once. Selection is a list of positions stored as
 * strings; refreshList adds a position and deSelect removes it, and both rebind every row. On each
 * bind, a selected row gets a red background with its image hidden, and an unselected row gets
 * back the layout's own background. removeItem and restoreItem swap in an edited copy of the list
 * and report the single change.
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

class MyCreateChannelSubgenreAdapter(
    context: Context, val createChannelDataItem: List<CreateChannelInputDataItemPojo>?,
    val responseCloudIO: String
) :
    RecyclerView.Adapter<MyCreateChannelSubgenreAdapter.MyViewHolder>() {
    /**
     * Holds only the last position passed to refreshList or deSelect; binding reads
     * mSelectedPostionList instead.
     */
    var mSelectedPosition: Int? = null
    /**
     * Positions are kept as decimal strings, e.g. row 3 as "3". refreshList adds an entry even if
     * one is there, so a row stays selected until deSelect has removed every copy.
     */
    var mSelectedPostionList: MutableList<String> = ArrayList()
    var mContext: Context = context
    /**
     * The !! throws NullPointerException when the constructor gets a null list.
     */
    var dataItemList: List<CreateChannelInputDataItemPojo> = createChannelDataItem!!



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_create_channel_inputitem, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.imgBackground.measure(0, 0)
        CommonUtils.convertPixelsToDp(
            holder.imgBackground.getMeasuredWidth(),
            mContext
        )
        // The image URL is the cloud base, then "width/300/q80/", then the item's imageUrl, e.g.
        // base "cdn/" and "a.jpg" give "cdn/width/300/q80/a.jpg".
        val imgUrl = responseCloudIO + "width/" + "300" + "/q80/"
        val url = imgUrl + dataItemList.get(position).imageUrl
        Glide.with(mContext)
            .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
            .load(url)
            .priority(Priority.HIGH).into(holder.imgBackground)
        // The !! throws if an item has a null title.
        holder.tvItemType.setText(CommonUtils.toTitleCase(dataItemList.get(position).title!!.toString()))
        if (mSelectedPostionList.contains(position.toString())) {
            holder.layBackground.setBackgroundColor(mContext.getResources().getColor(R.color.md_red_600))
            holder.imgBackground.visibility = View.GONE
        } else {
            // A fresh drawable from the saved constant state replaces the red color a recycled
            // holder may still carry from a selected row.
            holder.layBackground.background = holder.defaultBackground?.newDrawable()
            holder.imgBackground.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {

        return dataItemList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Works on a copy so the list given to the constructor is left as it was; position must be
     * within 0 until size.
     */
    fun removeItem(position: Int) {
        val result = ArrayList<CreateChannelInputDataItemPojo>(dataItemList)
        result.removeAt(position)
        dataItemList = result
        notifyItemRemoved(position)
    }

    fun restoreItem(item: CreateChannelInputDataItemPojo, position: Int) {
        val result = ArrayList<CreateChannelInputDataItemPojo>(dataItemList)
        result.add(position, item)
        dataItemList = result
        notifyItemInserted(position)
    }

    fun getData(): List<CreateChannelInputDataItemPojo>? {
        return dataItemList
    }


    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun refreshList(selectedPosition: Int, markSelected: Boolean) {
        mSelectedPosition = selectedPosition
        mSelectedPostionList.add(selectedPosition.toString())
        // A full rebind is needed because selection changes only the background and image
        // visibility that onBindViewHolder applies.
        notifyDataSetChanged();
    }

    fun deSelect(selectedPosition: Int, markSelected: Boolean) {
        mSelectedPosition = selectedPosition
        mSelectedPostionList.remove(selectedPosition.toString())
        notifyDataSetChanged();
    }




    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var tvItemType: TextView

        var imgBackground: ImageView
        var layBackground: LinearLayout

        init {
            tvItemType = v.findViewById<View>(R.id.tv_create_channel_item) as TextView
            imgBackground = v.findViewById<View>(R.id.img_createchannel_item) as ImageView
            layBackground = v.findViewById<View>(R.id.lay_createchannel_item) as LinearLayout
        }
        /**
         * Property initializers and init blocks run in declaration order, so this must stay after
         * the init block that assigns layBackground.
         */
        val defaultBackground = layBackground.background?.constantState

    }
}
