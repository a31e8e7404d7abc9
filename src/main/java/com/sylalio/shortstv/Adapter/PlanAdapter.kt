/*
 * Shows an onboarding list that mixes plan rows, price rows, a user-data row and an info-page row
 * in one RecyclerView, choosing each row's layout and holder from the PlanPojo's type. Plan rows
 * and price rows form two separate single-choice groups. A tap goes through onItemClicked, which
 * changes isSelected on the PlanPojo objects held in items and then asks for a rebind, so the
 * holders redraw the radio button and background from that flag. Taps on the user-data row or the
 * info-page row are not handled here; they are passed out through onPlanSelected as a type
 * constant.
 */
package com.sylalio.shortstv.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sylalio.shortstv.Base.ViewHolderBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ItemInfoPageBinding
import com.sylalio.shortstv.databinding.ItemPlanBinding
import com.sylalio.shortstv.databinding.ItemUserDataBinding
import com.sylalio.shortstv.pojo.onboardingModule.PlanPojo

/**
 * onPlanSelected is only ever called with a type constant, USER_DATA or SHORTS_INFO_PAGE, and
 * never with a row position.
 */
class PlanAdapter(
    private val onPlanSelected: (Int) -> Unit
) : RecyclerView.Adapter<ViewHolderBase<PlanPojo>>() {

    /**
     * Assigning a new list redraws every row. Changes made to the PlanPojo objects in place, such
     * as isSelected, only show up through the notify calls in onItemClicked.
     */
    var items = listOf<PlanPojo>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holders report a tap with their current adapter position and the group type they belong to.
     */
    fun interface PlanItemListener {
        fun onClick(position: Int, type: Int)
    }

    private val onItemClicked = PlanItemListener { position, type ->
        when (type) {
            // Single choice within the plan group. Unless the tapped row is already the recorded
            // choice, every plan row is cleared and stamped with the new position, then the tapped
            // row is selected. Example: with plans at 0 and 1, tapping 1 gives both rows
            // previousSelectedPosition 1 and isSelected false, then row 1 becomes selected;
            // tapping 1 again changes nothing.
            PLAN_DATA -> {
                val data = items[position]
                if (data.previousSelectedPosition != position) {
                    items.filter { it.type == PLAN_DATA }.forEach {
                        it.previousSelectedPosition = position
                        it.isSelected = false
                    }
                    data.isSelected = true
                }
                // Rebinds from the first row of this group to the end of the list, so both the old
                // and the new choice redraw. With plans at 0–1 and prices at 3–4, a plan tap
                // refreshes from 0 and a price tap refreshes from 3.
                notifyItemRangeChanged(items.indexOfFirst { it.type == type }, itemCount)
            }

            // Uses the same single-choice rule as the plan group but is kept apart from it, so one
            // plan and one price can be selected at the same time.
            PRICE_DATA -> {
                val data = items[position]
                if (data.previousSelectedPosition != position) {
                    items.filter { it.type == PRICE_DATA }.forEach {
                        it.previousSelectedPosition = position
                        it.isSelected = false
                    }
                    data.isSelected = true
                }
                notifyItemRangeChanged(items.indexOfFirst { it.type == type }, itemCount)
            }
            USER_DATA -> onPlanSelected.invoke(USER_DATA)
            else -> {
                onPlanSelected.invoke(SHORTS_INFO_PAGE)
            }
        }
    }

    companion object {
        const val PLAN_DATA = 0
        const val USER_DATA = 1
        const val PRICE_DATA = 2
        const val SHORTS_INFO_PAGE = 3
    }

    /**
     * The view type is the PlanPojo's type field, so it must be one of the constants above for
     * onCreateViewHolder to pick the intended holder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase<PlanPojo> {
        return when (viewType) {
            PLAN_DATA -> {
                val binding = ItemPlanBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PlanViewHolder(binding)
            }

            USER_DATA -> {
                val binding = ItemUserDataBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                UserDataViewHolder(binding)
            }

            SHORTS_INFO_PAGE -> {
                val binding = ItemInfoPageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                InfoPageViewHolder(binding)
            }

            else -> {
                val binding = ItemPlanBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                PriceViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolderBase<PlanPojo>, position: Int) {
        holder.bind(items[position])
    }

    private inner class PlanViewHolder(v: ItemPlanBinding) : ViewHolderBase<PlanPojo>(v) {
        override fun bind(item: PlanPojo) {
            // The binding is checked by type; a holder built with a different binding leaves the
            // row unbound.
            mBinding.let {
                if (it is ItemPlanBinding) {
                    it.planTitle.text = item.title
                    val cvDiscount = it.cvDiscount
                    // Plan rows never show the discount badge, and GONE also removes the space it
                    // would take.
                    cvDiscount.visibility = View.GONE
                    val rbSelectedPlan = it.radioButton
                    // Listeners are set again on every bind. bindingAdapterPosition is read at tap
                    // time, so the reported position is current even after the list shifts.
                    rbSelectedPlan.setOnClickListener {
                        onItemClicked.onClick(
                            bindingAdapterPosition, PLAN_DATA
                        )
                    }
                    rbSelectedPlan.isChecked = item.isSelected
                    it.root.setOnClickListener {
                        onItemClicked.onClick(
                            bindingAdapterPosition, PLAN_DATA
                        )
                    }
                    it.root.background = ContextCompat.getDrawable(
                        it.root.context, if (item.isSelected) {
                            R.drawable.background_selected
                        } else {
                            R.drawable.background_transparent
                        }
                    )
                }
            }
        }
    }


    private inner class PriceViewHolder(v: ItemPlanBinding) : ViewHolderBase<PlanPojo>(v) {
        override fun bind(item: PlanPojo) {
            mBinding.let {
                if (it is ItemPlanBinding) {
                    it.planTitle.text = item.title
                    val cvDiscount = it.cvDiscount
                    it.cvDiscountText.text = item.promo
                    // A blank promo hides the badge with INVISIBLE rather than GONE, so a price
                    // row keeps the same layout whether or not it has a promo.
                    cvDiscount.visibility = if (item.promo.isBlank()) View.INVISIBLE else View.VISIBLE
                    it.root.background = ContextCompat.getDrawable(
                        it.root.context, if (item.isSelected) {
                            R.drawable.background_selected
                        } else {
                            R.drawable.background_transparent
                        }
                    )
                    it.root.setOnClickListener {
                        onItemClicked.onClick(
                            bindingAdapterPosition, PRICE_DATA
                        )
                    }
                    val rbSelectedPlan = it.radioButton
                    rbSelectedPlan.isChecked = item.isSelected
                    rbSelectedPlan.setOnClickListener {
                        onItemClicked.onClick(
                            bindingAdapterPosition, PRICE_DATA
                        )
                    }
                }
            }
        }
    }
    private inner class UserDataViewHolder(v: ItemUserDataBinding) : ViewHolderBase<PlanPojo>(v) {
        override fun bind(item: PlanPojo) {
            mBinding.let {
                if (it is ItemUserDataBinding) {
                    // The modify area is shown only while this row's isSelected is true.
                    it.rlModify.isVisible = item.isSelected
                    // The row's title is the text placed in the email field.
                    it.userEmail.setText(item.title)
                    // This click reaches onPlanSelected(USER_DATA).
                    it.txtModify.setOnClickListener { onItemClicked.onClick(bindingAdapterPosition, USER_DATA) }
                }
            }
        }
    }

    private inner class InfoPageViewHolder(v: ItemInfoPageBinding) : ViewHolderBase<PlanPojo>(v) {
        override fun bind(item: PlanPojo) {
            // This row uses no data from its PlanPojo; it only forwards taps.
            mBinding.root.setOnClickListener {
                onItemClicked.onClick(
                    bindingAdapterPosition, SHORTS_INFO_PAGE
                )
            }
        }
    }
}
