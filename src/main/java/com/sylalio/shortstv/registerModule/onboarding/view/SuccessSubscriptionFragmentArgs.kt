/*
 * Holds the success screen's one required argument, navType, and converts it to and from a Bundle
 * under the key "navType". toBundle picks Parcelable or Serializable storage by testing the
 * SuccessNavType class itself, not the value. fromBundle reads the value back and rejects a
 * missing or null entry.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sylalio.shortstv.registerModule.onboarding.enums.SuccessNavType
import java.io.Serializable

data class SuccessSubscriptionFragmentArgs(
    val navType: SuccessNavType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both is stored as Parcelable. A
        // Java or Kotlin enum takes the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(SuccessNavType::class.java)) {
            result.putParcelable("navType", this.navType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuccessNavType::class.java)) {
            result.putSerializable("navType", this.navType as Serializable)
        } else {
            throw UnsupportedOperationException(SuccessNavType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessSubscriptionFragmentArgs {
            // Sets the app's class loader so that app-defined Parcelable or Serializable classes
            // can be resolved when the value is read.
            bundle.classLoader = SuccessSubscriptionFragmentArgs::class.java.classLoader
            val __navType : SuccessNavType?
            if (bundle.containsKey("navType")) {
                if (Parcelable::class.java.isAssignableFrom(SuccessNavType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SuccessNavType::class.java)) {
                    // A stored value of some other non-null type fails this cast with
                    // ClassCastException.
                    __navType = bundle.get("navType") as SuccessNavType?
                } else {
                    throw UnsupportedOperationException(SuccessNavType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key exists but holds null, which a non-null argument does not allow.
                if (__navType == null) {
                    throw IllegalArgumentException("Argument \"navType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without "navType" cannot produce args.
                throw IllegalArgumentException("Required argument \"navType\" is missing and does not have an android:defaultValue")
            }
            return SuccessSubscriptionFragmentArgs(__navType)
        }
    }
}
