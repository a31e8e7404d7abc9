/*
 * Holds the single navigation argument for CreateAccountFragment, a preselectedSubscription
 * string. toBundle writes it to a Bundle and fromBundle reads it back under the same key.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The default is a two-character string of two double-quote marks, not an empty string.
 */
data class CreateAccountFragmentArgs (val preselectedSubscription:String = "\"\"") : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("preselectedSubscription", this.preselectedSubscription)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateAccountFragmentArgs {
            bundle.setClassLoader(CreateAccountFragmentArgs::class.java.classLoader)
            val preselectedSubscription: String?
            if (bundle.containsKey("preselectedSubscription")) {
                preselectedSubscription = bundle.getString("preselectedSubscription")
                if (preselectedSubscription == null) {
                    throw IllegalArgumentException("Argument \"preselectedSubscription\" is marked as non-null but was passed a null value.")
                }
            } else {
                preselectedSubscription = "\"\""
            }
            return CreateAccountFragmentArgs(preselectedSubscription)
        }
    }
}
