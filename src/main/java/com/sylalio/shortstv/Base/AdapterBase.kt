/*
 * Keeps its own mutable item list and hands the item at each position to the holder's bind.
 */
package com.sylalio.shortstv.Base

// Base adapter that binds each item through a ViewHolderBase
abstract class AdapterBase<Type, ViewHolder : ViewHolderBase<in Type>>(list: List<Type> = mutableListOf()) : androidx.recyclerview.widget.RecyclerView.Adapter<ViewHolder>() {
    /**
     * toMutableList copies the constructor list, so later changes to the caller's list don't reach
     * the adapter; each assignment redraws every row.
     */
    var items: MutableList<Type> = list.toMutableList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
