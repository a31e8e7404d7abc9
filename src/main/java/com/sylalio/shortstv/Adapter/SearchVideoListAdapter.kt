/*
 * Lists search result videos with a localized title and tag, a duration and a banner image loaded
 * through Glide. The banner URL joins responseCloudIO, a fixed size and quality path, and the
 * item's banner. A tap on a row is passed to OnMenuItemClickListener.onVideoItemClick with the
 * position that row was bound at. refreshAdapter records which position is playing and redraws
 * every row so only that one gets a red border. removeItem and restoreItem swap in an edited copy
 * of the list and notify only the position that changed.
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

class SearchVideoListAdapter(

    context: Context,
    list: List<PLY18>?,
    onMenuItemClickListener: OnMenuItemClickListener,
    responseCloudIO: String?

) : RecyclerView.Adapter<SearchVideoListAdapter.MyViewHolder>() {
    /**
     * This keeps the constructor's list as given, so it does not reflect later removeItem or
     * restoreItem calls, unlike channelVideoListData.
     */
    val ChannelData = list
    val responseCloudIO = responseCloudIO
    /**
     * The value -1 matches no position, so no row is highlighted until refreshAdapter is called.
     */
    private var currentlyPlaying = -1
    var mContext = context
    /**
     * A null list throws here at construction because of the !!.
     */
    var channelVideoListData = list!!
    private var shortsTvPreferences = ShortsTvPreferences(context)
    private var appLanguage = "${shortsTvPreferences.appLanguage}"
    private var onMenuItemClickListener = onMenuItemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_video_list, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The language is read from preferences on every bind, so a change shows up the next time
        // rows are bound.
        val shortsTvPreferences = ShortsTvPreferences(mContext)
        val languageCode = shortsTvPreferences.appLanguage

        // Only "en" and "nl" set the title and tag; for any other code these two views are not
        // written in this method.
        if (languageCode == "en") {

            // If the localized entry is null, the template yields the text "null", and that is
            // what gets title-cased.
            holder.tvVideoTitle.text = CommonUtils.toTitleCase("${channelVideoListData[position].videoTitleTagDetail?.en?.title}")
            holder.tvVideoSubInfo.text =
                CommonUtils.toTitleCase("${channelVideoListData[position].videoTitleTagDetail?.en?.tag}")
        } else if (languageCode == "nl") {
            holder.tvVideoTitle.text = CommonUtils.toTitleCase("${channelVideoListData[position].videoTitleTagDetail?.nl?.title}")
            holder.tvVideoSubInfo.text =
                CommonUtils.toTitleCase("${channelVideoListData[position].videoTitleTagDetail?.nl?.tag}")
        }
        holder.tvVideoDuration.text = CommonUtils.removeZeroHour("${channelVideoListData[position].duration}")
        holder.tvVideoThreeDots.visibility = View.GONE
        holder.imgVideoListBanner.measure(0, 0)
        CommonUtils.convertPixelsToDp(holder.imgVideoListBanner.measuredWidth, mContext)


        // For example, a responseCloudIO of "base/" and a banner of "a.jpg" give
        // "base/width/400/q80/a.jpg"; a null responseCloudIO becomes the text "null" at the front.
        val bannerURL: String = responseCloudIO + "width/400/q80/" + channelVideoListData[position].banner
        Glide.with(mContext).setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
            .load(bannerURL)
            .priority(Priority.HIGH)
            .into(holder.imgVideoListBanner)


        //highlight current clicked item
        if (currentlyPlaying == position) {
            holder.imgVideoListBanner.setBackgroundResource(R.drawable.border_red)
        } else {
            // Holders are reused, so the border is reset on every row that is not the playing one.
            holder.imgVideoListBanner.setBackgroundResource(R.drawable.border_none)
        }



        // The lambda captures the position from this bind, so it reports that index until the row
        // is bound again.
        holder.itemVideoList.setOnClickListener {

            onMenuItemClickListener.onVideoItemClick(position)
        }


    }

    override fun getItemCount(): Int {
        return channelVideoListData.size
    }


    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }


    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvVideoThreeDots = v.findViewById<ImageView>(R.id.iv_channelvideo_threedots)
        var itemVideoList = v.findViewById<RelativeLayout>(R.id.rl_video_list_item)
        var tvVideoTitle = v.findViewById<TextView>(R.id.tv_channelvideo_title)
        var tvVideoSubInfo = v.findViewById<TextView>(R.id.tv_channelvideo_tag)
        var tvVideoDuration = v.findViewById<TextView>(R.id.tv_channelvideo_duration)
        var imgVideoListBanner = v.findViewById<ImageView>(R.id.img_channel_video)
    }


    interface OnMenuItemClickListener {
        fun onThreeDotsClick(postion: Int)
        fun onVideoItemClick(postion: Int)
    }


    fun removeItem(position: Int) {
        // The edit is made on a new ArrayList, so the list passed in by the caller is never
        // changed; an out-of-range position throws IndexOutOfBoundsException.
        var channelVideoListDataCopy = ArrayList(channelVideoListData)
        channelVideoListDataCopy.removeAt(position)
        channelVideoListData = channelVideoListDataCopy
        notifyItemRemoved(position)
    }

    fun restoreItem(item: PLY18, position: Int) {
        var channelVideoListDataCopy = ArrayList(channelVideoListData)

        // Valid positions run from 0 to the current size, so putting an item back at the index it
        // was removed from returns the list to its earlier order.
        channelVideoListDataCopy.add(position, item)
        channelVideoListData = channelVideoListDataCopy

        notifyItemInserted(position)
    }

    /**
     * This returns the current list, including any removals or restores made since construction.
     */
    fun getData(): List<PLY18> {

        return channelVideoListData
    }


    /**
     * Giving each position its own view type means RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    //Function to pass current played and refresh from there
    fun refreshAdapter(postion: Int) {
        // Every row is redrawn, so the row that was highlighted before loses its red border.
        currentlyPlaying = postion
        notifyDataSetChanged()
    }


}
