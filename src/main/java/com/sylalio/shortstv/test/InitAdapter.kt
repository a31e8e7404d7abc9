/*
 * Fills a list of five profile items, each showing the same title-cased placeholder name in the
 * item_profile_switch layout. onCreateViewHolder inflates an item and caches its name view in
 * ViewHolder, and onBindViewHolder writes the text into that cached view.
 */
package com.sylalio.shortstv.test

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylalio.shortstv.R
import com.sylalio.shortstv.utils.CommonUtils

class InitAdapter(context: Context): RecyclerView.Adapter<InitAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InitAdapter.ViewHolder {
      val v = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_switch, parent,false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: InitAdapter.ViewHolder, position: Int) {
        val stringForBlob = "Profile Name"
        val avatarUri = Uri.parse("")

        holder.tvProfileName.text = CommonUtils.toTitleCase(stringForBlob)
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        // The count is fixed at five and does not depend on any data.
        return 5
    }

    class ViewHolder(v:View):RecyclerView.ViewHolder(v){
        //views of item goes here
        var tvProfileName: TextView = v.findViewById(R.id.tv_item_profile_switch_name)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position returns its own view type, so RecyclerView only reuses a recycled holder
        // for that same position.
        return position
    }

}
