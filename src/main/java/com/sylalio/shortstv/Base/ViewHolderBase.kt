/*
 * RecyclerView holder base that uses its binding's root as the row view; subclasses must implement
 * bind.
 */
package com.sylalio.shortstv.Base

import androidx.databinding.ViewDataBinding

abstract class ViewHolderBase<Pojo>(protected val mBinding: ViewDataBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(mBinding.root) {
    abstract fun bind(item: Pojo)
}
