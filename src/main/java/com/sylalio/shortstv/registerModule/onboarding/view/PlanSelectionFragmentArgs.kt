/*
 * Holds the plan selection screen's two navigation arguments and converts them to and from a
 * Bundle under the keys "userData" and "preselectedSubscription". toBundle stores the user data as
 * Parcelable or Serializable, chosen at runtime by which interface RegisterUseCase.Params
 * implements, and fromBundle reverses this. When the subscription key is absent, its value
 * defaults to a string made of two double-quote characters.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sylalio.shortstv.usecase.RegisterUseCase
import java.io.Serializable

data class PlanSelectionFragmentArgs(
    val userData: RegisterUseCase.Params,
    val preselectedSubscription: String = "\"\""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so a Params type with neither
        // interface throws every time.
        if (Parcelable::class.java.isAssignableFrom(RegisterUseCase.Params::class.java)) {
            result.putParcelable("userData", this.userData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RegisterUseCase.Params::class.java)) {
            result.putSerializable("userData", this.userData as Serializable)
        } else {
            throw UnsupportedOperationException(RegisterUseCase.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("preselectedSubscription", this.preselectedSubscription)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlanSelectionFragmentArgs {
            // Setting the class loader lets the bundle rebuild the app's own Params class when
            // reading it.
            bundle.classLoader = PlanSelectionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("userData")) {
                throw IllegalArgumentException("Required argument \"userData\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(RegisterUseCase.Params::class.java) && !Serializable::class.java.isAssignableFrom(
                    RegisterUseCase.Params::class.java
                )
            ) {
                throw UnsupportedOperationException(RegisterUseCase.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A present key holding null is rejected here, just as a missing key is above.
                val userData = bundle["userData"] as RegisterUseCase.Params?
                    ?: throw IllegalArgumentException("Argument \"userData\" is marked as non-null but was passed a null value.")
                // A missing key falls back to the default, but a key present with null throws.
                val preselectedSubscription =
                    if (bundle.containsKey("preselectedSubscription")) bundle.getString("preselectedSubscription")
                        ?: throw IllegalArgumentException("Argument \"preselectedSubscription\" is marked as non-null but was passed a null value.") else "\"\""
                return PlanSelectionFragmentArgs(userData, preselectedSubscription)
            }
        }
    }
}
