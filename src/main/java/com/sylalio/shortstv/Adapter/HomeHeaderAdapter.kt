/*
 * Shows a list of header titles, underlining the one at the selected position and reporting taps
 * through ItemPositionInterface. Each title is taken from its SortedList entry in the language
 * stored in ShortsTvPreferences. A tap does not move the underline by itself; the selection
 * changes only when refeshView is called, which rebinds every row.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylalio.shortstv.Interface.ItemPositionInterface
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.DashboardModule.SortedList
import com.sylalio.shortstv.utils.ShortsTvPreferences

class HomeHeaderAdapter(
    var sortedList: List<SortedList>?,
    itemPositionInterface: ItemPositionInterface,
    context1: Context,
    var selectedHeaderPosition: Int
) :
    RecyclerView.Adapter<HomeHeaderAdapter.MyViewHolder>() {
    var itemPositionInterface1: ItemPositionInterface = itemPositionInterface

    var context: Context = context1

    private lateinit var shortsTvPreferences:ShortsTvPreferences

    private var appLanguage: String

    /**
     * Starts as selectedHeaderPosition, and only refeshView changes it later, so the public
     * selectedHeaderPosition keeps its constructor value.
     */
    private var selectedPosition:Int

    init {
        shortsTvPreferences = ShortsTvPreferences(context1)

        appLanguage = shortsTvPreferences.appLanguage.toString()

        selectedPosition = selectedHeaderPosition
    }

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var textview_title: TextView
        var total_item: LinearLayout
        var header_underline: View

        init {
            textview_title = v.findViewById(R.id.textview_title)
            total_item = v.findViewById(R.id.total_item)
            header_underline = v.findViewById(R.id.header_underline)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_header, parent, false)
        return HomeHeaderAdapter.MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        // sortedList must be non-null whenever the RecyclerView asks for the count, or this
        // throws.
        return sortedList!!.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        if (selectedPosition == position){
            holder.header_underline.visibility = View.VISIBLE
        } else {
            holder.header_underline.visibility = View.GONE
        }

            // The preference is read again on every bind; any language other than "en" or "nl"
            // leaves the title text as it was.
            if (shortsTvPreferences.appLanguage.equals("en")) {
                holder.textview_title.text = sortedList?.get(position)?.enTitle
            } else if (shortsTvPreferences.appLanguage.equals("nl")) {
                holder.textview_title.text = sortedList?.get(position)?.nlTitle
            }


            holder.total_item.setOnClickListener {

                // Sends the position captured at bind time, so tapping the third header reports 2.
                itemPositionInterface1.itemPosition(position)

            }


        }

    fun refeshView(position: Int) {
        selectedPosition = position
        // Rebinds all rows so the old underline is hidden and the new one is shown.
        notifyDataSetChanged()

    }

}
