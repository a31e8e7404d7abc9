/*
 * Shows a list of channel entries in a RecyclerView, each with a swipe-to-reveal delete control,
 * text labels built from the entry's genre, subgenre, mood and language lists, and a background
 * image loaded with Glide. removeItem and restoreItem swap in an edited copy of the backing list
 * and then notify the view, and onBindViewHolder reads from that list by position. Taps on the
 * delete icon or the row go to the listener with the bound position, and the caller decides what
 * to change. The swipe helper and the image URL prefix are set up once in init.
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
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.MyChannel.MyChannelListDataItemPojo
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.OtherChannelItemClickListener

import java.util.Locale

class MyAllChannelAdapter(context: Context, list: List<MyChannelListDataItemPojo>?, onOtherChannelItemClickListener: OtherChannelItemClickListener, responseCloudIO: String?) : RecyclerView.Adapter<MyAllChannelAdapter.MyViewHolder>() {

    /**
     * Set from the constructor argument in init, so it is non-null in practice; the click lambdas
     * dereference it with !!.
     */
    private var onOtherChannelItemClickListener: OtherChannelItemClickListener?
    private val viewBinderHelper = ViewBinderHelper()
    /**
     * A null list passed to the constructor throws here, so callers must supply a list, even an
     * empty one.
     */
    var allChannelData: List<MyChannelListDataItemPojo> = list!!
    /**
     * Returns the position itself, so each row has its own view type and a holder is only reused
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    val ChannelData = list
    /**
     * Reset to the constructor value in init; onBindViewHolder uses it as the start of every image
     * URL.
     */
    var responseCloudIO: String? = null
    override fun getItemCount(): Int {
        return allChannelData.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Works on a copy, so the list the adapter was built with is not changed; position must be in
     * 0 until size.
     */
    fun removeItem(position: Int) {
        val arry = ArrayList(allChannelData)
        arry.removeAt(position)
        allChannelData = arry
        notifyItemRemoved(position)
    }

    /**
     * Position may be 0 through the current size; inserting at size appends.
     */
    fun restoreItem(item: MyChannelListDataItemPojo, position: Int) {
        val arry = ArrayList(allChannelData)
        arry.add(position, item)
        allChannelData = arry
        notifyItemInserted(position)
    }

    fun getData(): List<MyChannelListDataItemPojo> {
        return allChannelData
    }

    /**
     * Splits on single spaces, lowercases each word and uppercases its first letter, e.g. "hip
     * HOP" gives "Hip Hop"; trim drops the trailing space.
     */
    fun toTitleCase(title: String): String {
        var chunkedtitle = ""
        val title_parts = title.split(" ").toMutableList()
        for (part in title_parts)
            chunkedtitle += part.lowercase(Locale.getDefault()).capitalize() + " "
        return chunkedtitle.trim()
    }

    fun refreshAdapter() {
        notifyDataSetChanged()
        notifyItemRangeChanged(0, allChannelData.size)
    }

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var laySwipe = v.findViewById<SwipeRevealLayout>(R.id.lay_swipe)
        var tvMood = v.findViewById<TextView>(R.id.tv_mychannels_item_mood)
        var tvLanguage = v.findViewById<TextView>(R.id.tv_mychannels_item_language)
        var tvGenre = v.findViewById<TextView>(R.id.tv_mychannels_genre)
        var tvDefautTitle = v.findViewById<TextView>(R.id.tv_mychannels_default)
        var tvSubGenre = v.findViewById<TextView>(R.id.tv_mychannels_sub_genre)
        var imgBackground = v.findViewById<ImageView>(R.id.img_mychannel_background)
        var mDelete = v.findViewById<ImageView>(R.id.myfav_delete)
        var swItemClick = v.findViewById<RelativeLayout>(R.id.sw_fav_channel)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_otherschannels, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = allChannelData[position]

        // Keys swipe state by item id, so an open or closed row follows its item rather than its
        // position.
        viewBinderHelper.bind(holder.laySwipe, item.id.toString())
        // genre, subgenre, mood and language must all be non-null; with no genre or subgenre the
        // fallback title shows the mood list, or the language list if there is no mood.
        if (allChannelData[position].genre!!.isEmpty() && allChannelData[position].subgenre!!.isEmpty()) {
            holder.tvDefautTitle.setVisibility(View.VISIBLE)
            holder.tvGenre.setText("")
            if (allChannelData[position].mood!!.isEmpty()) {
                holder.tvDefautTitle.setText(toTitleCase(allChannelData[position].language!!.joinToString(", ")))
                holder.tvMood.setVisibility(View.INVISIBLE)
                holder.tvLanguage.setVisibility(View.INVISIBLE)
            } else {
                holder.tvDefautTitle.setText(toTitleCase(allChannelData[position].mood!!.joinToString(", ")))
                holder.tvMood.setVisibility(View.INVISIBLE)
                holder.tvLanguage.setVisibility(View.INVISIBLE)
            }
        } else {
            holder.tvDefautTitle.setVisibility(View.INVISIBLE)
            holder.tvMood.setVisibility(View.VISIBLE)
            holder.tvLanguage.setVisibility(View.VISIBLE)
            holder.tvGenre.setText(toTitleCase(allChannelData[position].genre!!.joinToString(", ")))
        }

        // show Mood text if available
        if (allChannelData[position].mood!!.isNotEmpty()) {
            holder.tvMood.setText(
                toTitleCase(
                    allChannelData[position].mood!!.joinToString(", ")
                )
            )
        } else {
            holder.tvMood.setVisibility(View.INVISIBLE)
        }

        // show language if available
        if (allChannelData[position].language!!.isNotEmpty()) {
            holder.tvLanguage.setText(toTitleCase(allChannelData[position].language!!.joinToString(", ")))
        } else {
            holder.tvLanguage.setVisibility(View.INVISIBLE)
        }

        // show subgenre if available
        if (allChannelData[position].subgenre!!.isNotEmpty()) {
            holder.tvSubGenre.setVisibility(View.VISIBLE)
            // Sorted alphabetically, then joined by count: one gives "Jazz", two give "Jazz &
            // Pop", three give "Jazz, Pop & Rock" for ["rock","pop","jazz"].
            val subgenre = allChannelData[position].subgenre!!.sorted()
            var subgeneralphabet = ""
            if (subgenre.size == 1) {
                run {
                    val len = allChannelData[position].subgenre!!.size
                    // Runs len+1 times, but only the index matching a listed subgenre appends
                    // anything.
                    for (i in 0..len) {
                        if (i == 0) subgeneralphabet = allChannelData[position].subgenre!![0]
                    }
                    holder.tvSubGenre.setText(toTitleCase(subgeneralphabet))
                }
            }
            if (subgenre.size == 2) {
                val len = allChannelData[position].subgenre!!.size
                // Index 2 matches no branch, so only the two entries are joined.
                for (i in 0..len) {
                    when {
                        i == 0 -> subgeneralphabet += subgenre[0]
                        i == 1 -> subgeneralphabet += " & " + subgenre[1]
                    }
                }
                holder.tvSubGenre.setText(toTitleCase(subgeneralphabet))
            }
            if (subgenre.size == 3) {
                val len = allChannelData[position].subgenre!!.size
                // Index 3 matches no branch and is skipped.
                for (i in 0..len) {
                    when (i) {
                        0 -> subgeneralphabet += subgenre[0]
                        1 -> subgeneralphabet += ", " + subgenre[1]
                        2 -> try {
                            subgeneralphabet += " & " + subgenre[2]
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                holder.tvSubGenre.setText(toTitleCase(subgeneralphabet))
            }
        } else {
            holder.tvSubGenre.setVisibility(View.INVISIBLE)
        }

        // show mychannel item background image using GLIDE
        val imgURL =
            responseCloudIO + "width/600/q80/" + allChannelData[position].imageUrl
        // The URL is the prefix, then "width/600/q80/", then the item's imageUrl; the prefix
        // string already has to end with a separator.
        Glide.with(mContext)
            .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
            .load(imgURL)
            .priority(Priority.HIGH)
            .into(holder.imgBackground)

        // The lambda captures the position at bind time, so the listener gets the index the row
        // had when it was last bound.
        holder.mDelete.setOnClickListener { onOtherChannelItemClickListener!!.onOtherChannelDeleteClick(position) }
        holder.swItemClick.setOnClickListener { onOtherChannelItemClickListener!!.onOtherChannelItemClick(position) }
    }

    var mContext: Context

    init {
        mContext = context
        // Only one row can stay swiped open; opening another closes the previous one.
        viewBinderHelper.setOpenOnlyOne(true)
        this.onOtherChannelItemClickListener = onOtherChannelItemClickListener
        // init runs after the property initializers declared above it, so this overwrites the null
        // given to responseCloudIO.
        this.responseCloudIO = responseCloudIO
    }
}
