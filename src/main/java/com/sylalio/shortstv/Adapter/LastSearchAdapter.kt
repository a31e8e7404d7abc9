/*
 * Lists recent search strings, one text row each, using the item_last_search layout. The list is
 * declared nullable, but it must be set before RecyclerView asks for a count, because both
 * getItemCount and binding dereference it with !!.
 */
package com.sylalio.shortstv.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sylalio.shortstv.R

import java.util.ArrayList

class LastSearchAdapter(
    var lastSearchList: ArrayList<String>?

) : RecyclerView.Adapter<LastSearchAdapter.LastSearchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastSearchViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_last_search, parent, false)
        return LastSearchViewHolder(v)
    }
    override fun getItemCount(): Int { return lastSearchList!!.size }

    override fun onBindViewHolder(holder: LastSearchViewHolder, position: Int) {
        holder.textview_results.text = lastSearchList!!.get(position).toString()
        holder.textview_results.setOnClickListener {  }
    }
    /**
     * Looks up the row's single text view once, when the row is inflated.
     */
    class LastSearchViewHolder(v: View): RecyclerView.ViewHolder(v) {
        var textview_results = itemView.findViewById<TextView>(R.id.textview_results)
    }
}
