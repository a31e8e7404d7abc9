/*
 * Generic RecyclerView adapter that inflates one layout for every row and binds it with
 * DataBindingUtil. Subclasses wrap that binding in their own holder type, and each item is handed
 * to the holder's bind.
 */
package com.sylalio.shortstv.Base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sylalio.shortstv.R

//Adapter whose items are shown through a data binding layout

//Pojo --> dataType
//HolderBinding --> custom ViewDataBinding
abstract class ViewBindingAdapter<Pojo, HolderBinding : ViewDataBinding, mViewHolder : BindingViewHolder<in Pojo, HolderBinding>> : androidx.recyclerview.widget.RecyclerView.Adapter<mViewHolder>() {
    //readable list
    var items: List<Pojo> = listOf()
        set(value) {
            // Each assignment redraws every row, since no diff is computed.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): mViewHolder {
        // The row layout must be a data binding layout, or bind returns null and the !! throws;
        // the cast to HolderBinding isn't checked at runtime.
        val binding = DataBindingUtil.bind<ViewDataBinding>(LayoutInflater.from(parent.context).inflate(getHolderLayout(), parent, false))!!
        return customViewHolder(binding as HolderBinding, viewType)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Override to use a row layout other than descriptor_layout.
     */
    @LayoutRes
    open fun getHolderLayout(): Int = R.layout.descriptor_layout

    override fun onBindViewHolder(holder: mViewHolder, position: Int) {
        holder.bind(items[position])
    }

    abstract fun customViewHolder(holder: HolderBinding, viewType: Int): mViewHolder
}
