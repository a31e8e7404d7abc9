/*
 * Data binding adapters that let layout attributes load an image URL with Glide, choose a button
 * title from an error id, and show or hide a view. @JvmStatic makes them static methods the
 * generated binding code can call.
 */
package com.sylalio.shortstv.common

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Button
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sylalio.shortstv.R

import kotlin.jvm.JvmStatic

object BindingAdapter {

    /**
     * Both attributes must be set. A null url does nothing and leaves the view as it was;
     * otherwise the view is made visible and shows the loaded image, or the fallback when the load
     * fails or is cleared.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter("imageUrl", "fallbackDrawable")
    fun setImageFromUrl(
        view: ImageView,
        url: String?,
        fallbackDrawable: Drawable
    ) {
        url?.let {
            Glide.with(view).load(url).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    view.visibility = View.VISIBLE
                    view.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    view.visibility = View.VISIBLE
                    view.setImageDrawable(fallbackDrawable)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    view.visibility = View.VISIBLE
                    view.setImageDrawable(fallbackDrawable)
                }

            })
        }
    }


    @JvmStatic
    @androidx.databinding.BindingAdapter("positiveButtonTitle")
    fun setPositiveButtonTitle(button: Button, errorCode: Int) {

        button.text = button.context.run {
            // Email-already-exists maps to the login title, no connection maps to try later, and
            // any other id maps to try again.
            when (errorCode) {
                R.id.error_email_already_exists -> {

                    getString(R.string.login_title)

                }
                R.id.error_no_internet_connection -> {

                    getString(R.string.try_later)

                }
                else -> {
                    getString(R.string.try_again)

                }
            }
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter("isVisible")
    fun changeVisibility(view: View, showView: Boolean) {

        // false uses GONE, so the hidden view also gives up its layout space.
        view.visibility = when (showView) {
            true -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
    }

}
