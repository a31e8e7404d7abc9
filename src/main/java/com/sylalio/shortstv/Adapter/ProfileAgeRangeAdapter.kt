/*
 * Fills a list with exactly five profile tiles built from the item_profile_switch layout, each
 * labelled "Profile Name" after passing it through CommonUtils.toTitleCase; no data source is
 * read.
 */
package com.sylalio.shortstv.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylalio.shortstv.R
import com.sylalio.shortstv.utils.CommonUtils

class ProfileAgeRangeAdapter(context: Context) : RecyclerView.Adapter<ProfileAgeRangeAdapter.ViewHolder>() {

    /**
     * Looks up the name and image views once per inflated row, so binding does not search the
     * layout again.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var tvProfileName = v.findViewById<TextView>(R.id.tv_item_profile_switch_name)
        var imgProfile = v.findViewById<ImageView>(R.id.img_item_profile_switch)
    }

    override fun getItemViewType(position: Int): Int {

        // Returning the position gives each of the five rows its own view type, so a holder made
        // for one row is never reused for another.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder
        val v: View
        v = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_switch, parent, false) //Inflating the layout

        // Creating ViewHolder and passing the object of type view
        viewHolder = ViewHolder(v)
        return viewHolder
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvProfileName.text = CommonUtils.toTitleCase("Profile Name")
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        // The count is fixed, so the list always shows five rows.
        return 5
    }

}
