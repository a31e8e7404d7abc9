/*
 * Generic RecyclerView holder whose item view is its data binding's root.
 */
package com.sylalio.shortstv.Base

import androidx.databinding.ViewDataBinding

open class BindingViewHolder<Pojo, binding : ViewDataBinding>(protected val mBinding: binding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(mBinding.root) {

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun bind(item: Pojo) {
    }
}
