/*
 * Navigation arguments for the resubscribe screen: one e-mail string, written to and read from a
 * Bundle under the key "email".
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResubscribeFragmentArgs(val email: String = "") : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResubscribeFragmentArgs {
            bundle.setClassLoader(ResubscribeFragmentArgs::class.java.classLoader)
            val email: String?
            if (bundle.containsKey("email")) {
                email = bundle.getString("email")
                if (email == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                email = ""
            }
            return ResubscribeFragmentArgs(email)
        }
    }
}
