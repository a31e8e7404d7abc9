/*
 * Shows subscription plans as list rows, each bound through its generated view binding, with a
 * subscribe button that hands that row's plan to the callback given to the constructor. The
 * subtitle is filled from an HTML string resource with the price, billing period and description,
 * and highlighted plans get a red rounded button.
 */
package com.sylalio.shortstv.Adapter

import android.text.Html
import androidx.core.content.res.ResourcesCompat
import com.sylalio.shortstv.Base.BindingViewHolder
import com.sylalio.shortstv.Base.ViewBindingAdapter
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ItemSubscriptionBinding
import com.sylalio.shortstv.pojo.onboardingModule.SubscriptionPojo
import com.sylalio.shortstv.utils.SLASH
import com.sylalio.shortstv.utils.SPACE
import com.sylalio.shortstv.utils.subscriptionPeriodFriendlyName

class SubscriptionAdapter(private val onSubscriptionClicked: (SubscriptionPojo) -> Unit) :
    ViewBindingAdapter<SubscriptionPojo, ItemSubscriptionBinding, SubscriptionAdapter.SubscriptionViewHolder>() {
    override fun getHolderLayout(): Int {
        return R.layout.item_subscription
    }

    override fun customViewHolder(
        holder: ItemSubscriptionBinding,
        viewType: Int
    ): SubscriptionViewHolder {
        return SubscriptionViewHolder(holder)
    }

    inner class SubscriptionViewHolder(mBinding: ItemSubscriptionBinding) :
        BindingViewHolder<SubscriptionPojo, ItemSubscriptionBinding>(mBinding) {
        override fun bind(item: SubscriptionPojo) {
            mBinding.apply {
                this.item = item
                // The listener captures the item from this bind, so a recycled row reports the
                // plan it currently shows.
                btnSubscribe.setOnClickListener { onSubscriptionClicked(item) }
                // The first format argument reads like "4.99 / " followed by the friendly period
                // name, and Html.fromHtml turns markup in the resource into styled text.
                btnSubtitle.text =
                    Html.fromHtml(root.context.getString(
                        R.string.item_subtitle_subscription,
                            "${item.price}${String.SPACE}${String.SLASH}${String.SPACE}" +
                                "${item.billingPeriod?.subscriptionPeriodFriendlyName(root.context)}",
                        item.description
                    ))

                if (item.highlighted) {
                    btnSubscribe.background = ResourcesCompat.getDrawable(root.resources, R.drawable.button_red_rounded_4dp,null)
                    // Clearing the tint lets the drawable's own red show instead of the button's
                    // tint colour.
                    btnSubscribe.backgroundTintList = null
                }
            }
        }
    }
}
