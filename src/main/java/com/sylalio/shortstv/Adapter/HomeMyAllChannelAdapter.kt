/*
 * Shows a list of channel items as cards in a RecyclerView. Each card gets title-cased genre,
 * subgenre, mood and language text and a background image loaded with Glide. The adapter reads
 * from its own working list, allChannelData. removeItem and restoreItem each swap that list for an
 * edited copy and report the single changed position, so a removed item can be put back at the
 * same index. getData returns the current list.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.MyChannel.MyChannelListDataItemPojo
import com.sylalio.shortstv.utils.CommonUtils

class HomeMyAllChannelAdapter(
    context: Context,
    list: List<MyChannelListDataItemPojo>?,
    var responseCloudIO: String?
) : RecyclerView.Adapter<HomeMyAllChannelAdapter.MyViewHolder>() {

    var mContext = context
    val ChannelData = list
    /**
     * The double-bang throws if the constructor gets a null list. ChannelData keeps the list that
     * was passed in, while allChannelData is replaced by copies once items are removed or
     * restored.
     */
    var allChannelData = list!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMyAllChannelAdapter.MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_mychannels, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // When an item has neither genre nor subgenre, the default title shows its mood, or its
        // language if mood is empty, and the separate mood and language lines are hidden. Any of
        // these lists being null throws here.
        if (allChannelData[position].genre!!.isEmpty() && allChannelData[position].subgenre!!.isEmpty()) {
            holder.tvDefautTitle.visibility = View.VISIBLE
            if (allChannelData[position].mood!!.isEmpty()) {
                holder.tvDefautTitle.text = (toTitleCase(allChannelData[position].language!!.joinToString(separator = ", ")))
                holder.tvMood.visibility = View.INVISIBLE
                holder.tvLanguage.visibility = View.INVISIBLE
            } else {
                holder.tvDefautTitle.text = (toTitleCase(allChannelData[position].mood!!.joinToString(separator = ", ")))
                holder.tvMood.visibility = View.INVISIBLE
                holder.tvLanguage.visibility = View.INVISIBLE
            }
        } else {
            holder.tvGenre.text = (toTitleCase(allChannelData[position].genre!!.joinToString(separator = ", ")))
        }

        // This also runs in the default-title case. For genre [], subgenre [] and mood ["calm"],
        // the title reads "Calm" and tvMood gets the text "Calm", but tvMood stays invisible from
        // the step above.
        if (!allChannelData[position].mood!!.isEmpty()) {
            holder.tvMood.text = (toTitleCase(allChannelData[position].mood!!.joinToString(separator = ", ")))
        } else {
            holder.tvMood.visibility = View.INVISIBLE
        }

        if (!allChannelData[position].language!!.isEmpty()) {
            holder.tvLanguage.text = (toTitleCase(allChannelData[position].language!!.joinToString(separator = ", ")))
        } else {
            holder.tvLanguage.visibility = View.INVISIBLE
        }

        // Subgenres are shown as "A", "A & B" or "A, B & C"
        if (!allChannelData[position].subgenre!!.isEmpty()) {
            // Each loop runs from 0 up to and including size. The last index matches no join
            // branch and breaks, so only real entries are appended. For ["rock", "indie pop",
            // "jazz"] this builds "rock, indie pop & jazz", shown as "Rock, Indie Pop & Jazz".
            // Only sizes one to three set any text.
            var subg = ""
            if (allChannelData[position].subgenre!!.size == 1) {
                for (i in 0..allChannelData[position].subgenre!!.size) {
                    if (i == 0) {
                        subg = allChannelData[position].subgenre!![0]
                    }
                    if (i == allChannelData[position].subgenre!!.size) {
                        break
                    }
                }
                holder.tvSubGenre.text = (toTitleCase(subg))
            }
            if (allChannelData[position].subgenre!!.size == 2) {
                for (i in 0..allChannelData[position].subgenre!!.size) {
                    if (i == 0) {
                        subg = subg + allChannelData[position].subgenre!![0]
                    } else if (i == 1) {
                        subg = "$subg & ${allChannelData[position].subgenre!![1]}"
                    }
                    if (i == allChannelData[position].subgenre!!.size) {
                        break
                    }
                }
                holder.tvSubGenre.text = (toTitleCase(subg))
            }
            if (allChannelData[position].subgenre!!.size == 3) {
                for (i in 0..allChannelData[position].subgenre!!.size) {
                    if (i == 0) {
                        subg = subg + allChannelData[position].subgenre!![0]
                    } else if (i == 1) {
                        subg = "$subg, ${allChannelData[position].subgenre!![1]}"
                    } else if (i == 2) {
                        try {
                            subg = "$subg & ${allChannelData[position].subgenre!![2]}"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (i == allChannelData[position].subgenre!!.size) {
                        break
                    }
                }

                holder.tvSubGenre.text = (toTitleCase(subg))
            }
        } else {
            holder.tvSubGenre.visibility = View.INVISIBLE
        }
        // The image address is responseCloudIO, then "width/600/q80/", then the item's imageUrl.
        // It loads at HIGH priority with the request options from CommonUtils.
        var imgPath = responseCloudIO + "width/600/q80/"
        imgPath += allChannelData[position].imageUrl
        Glide.with(mContext)
            .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
            .load(imgPath)
            .priority(Priority.HIGH)
            .into(holder.imgBackground)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        return allChannelData.size
    }

    /**
     * The list is copied before editing, so the list given to the constructor is never changed.
     * position must be between 0 and size minus 1.
     */
    fun removeItem(position: Int) {
        val lst = ArrayList(allChannelData)
        lst.removeAt(position)
        allChannelData = lst
        notifyItemRemoved(position)
    }

    /**
     * position may be anywhere from 0 to size. An item restored at the index it was removed from
     * returns to its old place.
     */
    fun restoreItem(item: MyChannelListDataItemPojo, position: Int) {
        val lst = ArrayList(allChannelData)
        lst.add(position, item)
        allChannelData = lst
        notifyItemInserted(position)
    }

    fun getData(): List<MyChannelListDataItemPojo> {
        return allChannelData
    }

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvMood = v.findViewById<TextView>(R.id.tv_mychannels_item_mood)
        var tvLanguage = v.findViewById<TextView>(R.id.tv_mychannels_item_language)
        var tvGenre = v.findViewById<TextView>(R.id.tv_mychannels_genre)
        var tvDefautTitle = v.findViewById<TextView>(R.id.tv_mychannels_default)
        var tvSubGenre = v.findViewById<TextView>(R.id.tv_mychannels_sub_genre)
        var imgBackground = v.findViewById<ImageView>(R.id.img_mychannel_background)
    }

    /**
     * Splits on single spaces, lowercases each piece, capitalises its first letter, then rejoins
     * with single spaces and trims the trailing one. "hip HOP, jazz" becomes "Hip Hop, Jazz".
     * Punctuation stays attached to its word.
     */
    fun toTitleCase(title: String): String {
        var converted = ""
        for (word in title.split(" ")) {
            converted += word.toLowerCase().capitalize() + " "
        }
        converted = converted.trim()
        return converted
    }

    /**
     * Every position gets its own view type, so RecyclerView keeps view holders apart by position
     * instead of sharing them between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
