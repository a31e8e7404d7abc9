/*
 * Lists a channel's videos, each with title and tag in the app language, a duration from
 * CommonUtils.removeZeroHour and a banner that Glide loads from an address built on
 * responseCloudIO. The three-dots menu is shown or hidden by showThreeDots. Taps on the menu or on
 * the row pass the bound position to OnMenuItemClickListener. refreshAdapter marks one position as
 * playing, which gets a red border, and rebinds every row. removeItem and restoreItem swap in an
 * edited copy of the list, so a removed item can be put back at the same index.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

class ChannelVideoListAdapter(
    context: Context,
   val  channelData: List<PLY18>?,
    onMenuItemClickListener: OnMenuItemClickListener,
    val responseCloudIO: String?,
    showThreeDots: Boolean
    ) : RecyclerView.Adapter<ChannelVideoListAdapter.MyViewHolder>() {

    var mContext: Context
    var channelVideoListData: List<PLY18>
    var showThreeDots: Boolean
    private var shortsTvPreferences: ShortsTvPreferences
    private var appLanguage: String
    private var onMenuItemClickListener: OnMenuItemClickListener?=null
    /**
     * -1 matches no position, so no row is highlighted until refreshAdapter is called.
     */
    private var currentlyPlaying = -1

    init {
        mContext = context
        // `!!` throws if the list is null; afterwards the adapter works on its own list reference.
        channelVideoListData = channelData!!
        shortsTvPreferences = ShortsTvPreferences(context)
        appLanguage = shortsTvPreferences.getAppLanguage().toString()
        this.showThreeDots = showThreeDots
        this.onMenuItemClickListener = onMenuItemClickListener

    }

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var tvVideoThreeDots: ImageView
        var itemVideoList: RelativeLayout
        var tvVideoTitle: TextView
        var tvVideoSubInfo: TextView
        var imgVideoListBanner: ImageView
        var tvVideoDuration: TextView


        init {

            tvVideoThreeDots = v.findViewById(R.id.iv_channelvideo_threedots)
            itemVideoList = v.findViewById(R.id.rl_video_list_item)
            tvVideoTitle = v.findViewById(R.id.tv_channelvideo_title)
            tvVideoSubInfo = v.findViewById(R.id.tv_channelvideo_tag)
            tvVideoDuration = v.findViewById(R.id.tv_channelvideo_duration)
            imgVideoListBanner = v.findViewById(R.id.img_channel_video)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_channel_video_list, parent, false)
        )
    }

    /**
     * Both callbacks receive the position the row had when it was bound.
     */
    interface OnMenuItemClickListener {
        fun onThreeDotsClick(postion: Int)
        fun onVideoItemClick(postion: Int)
    }


    // Bind the data to each view states
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        if (showThreeDots){
            holder.tvVideoThreeDots.visibility = View.VISIBLE
        }else{
            holder.tvVideoThreeDots.visibility = View.GONE
        }

        // Preferences are read again for each row. For a language other than "en" or "nl", title
        // and tag are not set in this pass.
        if (ShortsTvPreferences(mContext).getAppLanguage().toString() == "en") {
            holder.tvVideoTitle.text =
                CommonUtils.toTitleCase(channelVideoListData.get(position).videoTitleTagDetail?.en?.title.toString())
            holder.tvVideoSubInfo.text =
                CommonUtils.toTitleCase(channelVideoListData.get(position).videoTitleTagDetail?.en?.tag.toString())

        } else if (ShortsTvPreferences(mContext).getAppLanguage().toString() == "nl") {
            holder.tvVideoTitle.text =
                CommonUtils.toTitleCase(channelVideoListData.get(position).videoTitleTagDetail?.nl?.title.toString())
            holder.tvVideoSubInfo.text =
                CommonUtils.toTitleCase(channelVideoListData.get(position).videoTitleTagDetail?.nl?.tag.toString())

        }


        holder.tvVideoDuration.text =  CommonUtils.removeZeroHour(
            channelVideoListData.get(
                position
            ).duration.toString()
        )

        holder.tvVideoThreeDots.setOnClickListener {
            onMenuItemClickListener!!.onThreeDotsClick(position)
        }

        holder.itemVideoList.setOnClickListener {
            onMenuItemClickListener!!.onVideoItemClick(position)
        }


        // With base "base/" and banner "b.jpg" this gives "base/width/400/q80/b.jpg". A null
        // responseCloudIO adds the prefix "null".
        val landscapeImageUrl = responseCloudIO.plus("width/400/q80/").plus(channelVideoListData.get(position).banner)
        Glide.with(mContext)
                .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
                .load(landscapeImageUrl)
                .priority(Priority.HIGH)
                .into(holder.imgVideoListBanner)

        // Both branches set a background, so a rebound row never keeps a stale border.
        if (currentlyPlaying == position) {
            holder.imgVideoListBanner.setBackgroundResource(R.drawable.border_red)

        } else {
            holder.imgVideoListBanner.setBackgroundResource(R.drawable.border_none)
        }


    }

    override fun getItemCount(): Int {
        return channelVideoListData.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    fun removeItem(position: Int) {
        // Edits a copy and never the list passed to the constructor. removeAt throws for a
        // position outside the list.
        val deleteItem: MutableList<PLY18> = ArrayList(channelVideoListData)
        deleteItem.removeAt(position)
        channelVideoListData = deleteItem
        notifyItemRemoved(position)

    }

    fun restoreItem(item: PLY18, position: Int) {
        val restoreItem: MutableList<PLY18> = ArrayList(channelVideoListData)
        // add accepts 0 through size. For example, restoring at 2 into four items moves the old
        // items at 2 and 3 to 3 and 4.
        restoreItem.add(position, item)
        channelVideoListData = restoreItem
        notifyItemInserted(position)

    }

    fun getData(): List<PLY18> {
        return channelVideoListData
    }

    fun refreshAdapter(postion: Int){
        currentlyPlaying = postion
        // A full rebind clears the border from the row that was playing before.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {

        // Each position is its own view type, so holders are not shared between positions.
        return position
    }
}
