/*
 * A swipeable list of favourite channels, each showing a background image and text built from its
 * genre, subgenre, mood and language lists. ViewBinderHelper, keyed by channel id, keeps each
 * row's swipe state, and only one row can be open at a time. Taps on the delete icon and on the
 * row pass the bound position to FavChannelItemClickListener. removeItem and restoreItem swap an
 * edited copy into favChannelData. ChannelData keeps the list that was passed in.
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
import com.sylalio.shortstv.utils.FavChannelItemClickListener

class MyFavChannelAdapter(
    context: Context,
    list: List<MyChannelListDataItemPojo>?,
    onFavChannelItemClickListener: FavChannelItemClickListener,
    responseCloudIO: String?
) :
    RecyclerView.Adapter<MyFavChannelAdapter.MyViewHolder>() {

    /**
     * Set once in init. After removeItem or restoreItem, getChannelData still returns the original
     * contents, while getData and the bound rows use favChannelData.
     */
    private val ChannelData: List<MyChannelListDataItemPojo>?
    var responseCloudIO: String?

    fun getChannelData(): List<MyChannelListDataItemPojo>? {
        return ChannelData
    }

    private val viewBinderHelper = ViewBinderHelper()
    var mContext: Context
    var favChannelData: List<MyChannelListDataItemPojo>
    /**
     * Captured from the constructor and never reassigned, so the !! calls in onBindViewHolder's
     * listeners find a value.
     */
    private var onFavChannelItemClickListener: FavChannelItemClickListener? = onFavChannelItemClickListener

    init {
        mContext = context
        ChannelData = list
        // The !! throws NullPointerException when the constructor gets a null list.
        this.favChannelData = list!!
        this.responseCloudIO = responseCloudIO
        // Opening one row's swipe panel closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_otherschannels, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val pojo: MyChannelListDataItemPojo = favChannelData[position]
        // Because the state is keyed by channel id, an opened row stays open for that channel even
        // when its view holder is recycled for another row.
        viewBinderHelper.bind(holder.laySwipe, pojo.id.toString())

        // With no genre and no subgenre, the default title shows the moods, or the languages when
        // there are no moods, and both smaller rows are hidden. Each !! throws if that list is
        // null.
        if (favChannelData[position].genre!!.isEmpty()&&favChannelData[position].subgenre!!.isEmpty()) {
            holder.tvDefautTitle.visibility = View.VISIBLE
            holder.tvGenre.text = ""

            if (favChannelData[position].mood!!.isEmpty()) {
                holder.tvDefautTitle.text =
                    toTitleCase(favChannelData[position].language!!.joinToString(", "))

                holder.tvMood.visibility = View.INVISIBLE
                holder.tvLanguage.visibility = View.INVISIBLE
            }else{
                holder.tvDefautTitle.text =
                    toTitleCase(favChannelData[position].mood!!.joinToString(", "))

                holder.tvMood.visibility = View.INVISIBLE
                holder.tvLanguage.visibility = View.INVISIBLE

            }


        }else{
            // With a genre or subgenre, the default title is hidden and the genres are joined with
            // ", ", e.g. ["rock","pop"] becomes "Rock, Pop".
            holder.tvDefautTitle.visibility = View.INVISIBLE
            holder.tvMood.visibility = View.VISIBLE
            holder.tvLanguage.visibility = View.VISIBLE
            holder.tvGenre.text = toTitleCase(
                favChannelData[position].genre!!.joinToString(
                    ", "
                )
            )
        }
        // This only sets text. Visibility of these rows was reset above when the genre view is
        // shown.
        if (favChannelData[position].mood!!.isNotEmpty()) {
            // When the default title is shown, this text is set but stays invisible because of the
            // hiding above.
            holder.tvMood.text = toTitleCase(favChannelData[position].mood!!.joinToString(", "))

        } else {
            holder.tvMood.visibility = View.INVISIBLE
        }
        if (favChannelData[position].language!!.isNotEmpty()) {
            holder.tvLanguage.text =
                toTitleCase(favChannelData[position].language!!.joinToString(", "))
        } else {
            holder.tvLanguage.visibility = View.INVISIBLE
        }

            // Join up to three sorted subgenres as "A", "A & B" or "A, B & C"
            if (favChannelData[position].subgenre!!.isNotEmpty()) {
                val subGen = favChannelData[position].subgenre!!.sorted()
                holder.tvSubGenre.visibility = View.VISIBLE

                var subfav = ""
                if (subGen.size == 1) {
                    // Every branch loops i from 0 to size inclusive. The last pass, i == size,
                    // writes the built text and breaks, e.g. ["jazz"] gives "Jazz".
                    for (i in 0..subGen.size) {
                        if (i == 0) {
                            subfav = subGen[0]
                        }
                        if (i==subGen.size){

                            holder.tvSubGenre.text = toTitleCase(subfav)
                            break
                        }
                    }
                }

                // For two subgenres, sorted ["rock","blues"] builds "blues & rock", shown as
                // "Blues & Rock".
                if (subGen.size == 2){
                    for (i in 0..subGen.size) {
                        if (i == 0) {
                            subfav = subfav + subGen[0]
                        } else

                            if (i == 1) {
                                subfav = "$subfav & ${subGen[1]}"
                            }
                        if (i==subGen.size){

                            holder.tvSubGenre.text = toTitleCase(subfav)
                            break
                        }
                    }
                }

                // For three subgenres, sorted ["rock","jazz","blues"] builds "blues, jazz & rock",
                // shown as "Blues, Jazz & Rock".
                if (subGen.size == 3){
                    for (i in 0..subGen.size) {
                        if (i == 0) {
                            subfav = subfav + subGen[0]
                        } else

                            if (i == 1) {
                                subfav  = "$subfav, ${subGen[1]}"
                            } else

                                if (i == 2) {
                                    try {
                                        subfav = "$subfav & ${subGen[2]}"
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                        if (i==subGen.size){

                            holder.tvSubGenre.text = toTitleCase(subfav)
                            break
                        }
                    }
                }

            } else {
                holder.tvSubGenre.visibility = View.INVISIBLE
            }

        // Same URL layout as the grid adapter but at width 600. A Kotlin string template turns a
        // null responseCloudIO into the text "null".
        val imgUrl = "$responseCloudIO" + "width/" + "600" + "/q80/"
        val url =  imgUrl + favChannelData[position].imageUrl

        Glide.with(mContext)
            .setDefaultRequestOptions(CommonUtils.getPlayerGlideRequestOptions())
            .load(url)
            .priority(Priority.HIGH)
            .into(holder.imgBackground)

        // The listener gets the position this row had when it was last bound; notifyItemRemoved in
        // removeItem does not rebind the other rows.
        holder.mDelete.setOnClickListener {
            onFavChannelItemClickListener!!.onFavChannelDeleteClick(position)
        }
        holder.swItemClick.setOnClickListener {
            onFavChannelItemClickListener!!.onFavChannelItemClick(position)
        }
    }

    override fun getItemCount(): Int {

        return favChannelData.size
    }

    override fun getItemId(position: Int): Long {

        return super.getItemId(position)
    }
    /**
     * Works on a copy, so ChannelData and the caller's list keep the removed item; position must
     * be within 0 until size.
     */
    fun removeItem(position: Int) {
        val result = ArrayList<MyChannelListDataItemPojo>(favChannelData)
        result.removeAt(position)
        favChannelData = result
        notifyItemRemoved(position)
    }

    /**
     * position may equal the current size to append at the end.
     */
    fun restoreItem(item: MyChannelListDataItemPojo, position: Int) {
        val result = ArrayList<MyChannelListDataItemPojo>(favChannelData)
        result.add(position, item)
        favChannelData = result
        notifyItemInserted(position)
    }

    fun getData(): List<MyChannelListDataItemPojo>? {
        return favChannelData
    }

    /**
     * Each space-separated word is lowercased and its first letter uppercased, then words are
     * rejoined with single spaces and trimmed, e.g. "HIP hop" gives "Hip Hop". Runs of spaces
     * split into empty words, so "a  b" keeps both spaces as "A  B".
     */
    fun toTitleCase(title: String): String {
        var converted = ""
        // Split the title on spaces
        val sentences: MutableList<String> = title.split(" ").toMutableList()
        // Loop through all the words
        for (sentence in sentences) {
            // lowercase each word, then uppercase its first character
            converted += sentence.toLowerCase().capitalize() + " "
        }
        return converted.trim()
    }
    /**
     * Each position gets its own view type, so holders are only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    /**
     * Holds the row's views, looked up once per inflated item; each lookup casts to the view type
     * that the item layout is expected to contain.
     */
    class MyViewHolder(v: View) :
        RecyclerView.ViewHolder(v) {
        var laySwipe: SwipeRevealLayout
        var tvMood: TextView
        var tvLanguage: TextView
        var tvGenre: TextView
        var tvDefautTitle: TextView

        var tvSubGenre: TextView
        var imgBackground: ImageView
        var mDelete: ImageView
        var swItemClick: RelativeLayout

        init {
            laySwipe = v.findViewById<View>(R.id.lay_swipe) as SwipeRevealLayout
            tvMood = v.findViewById<View>(R.id.tv_mychannels_item_mood) as TextView
            tvLanguage = v.findViewById<View>(R.id.tv_mychannels_item_language) as TextView
            tvGenre = v.findViewById<View>(R.id.tv_mychannels_genre) as TextView
            tvDefautTitle = v.findViewById<View>(R.id.tv_mychannels_default) as TextView
            tvSubGenre = v.findViewById<View>(R.id.tv_mychannels_sub_genre) as TextView
            imgBackground = v.findViewById<View>(R.id.img_mychannel_background) as ImageView
            mDelete = v.findViewById<View>(R.id.myfav_delete) as ImageView
            swItemClick = v.findViewById<View>(R.id.sw_fav_channel) as RelativeLayout
        }

    }
}
