package com.sylalio.shortstv.utils

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * A fragment that handles the back key itself: while it is started, back reaches onBackButtonPressed(). The
 * callback stands aside while that runs, so a forward to the activity's onBackPressed() goes on to the next handler.
 */
abstract class HomeFragmentOnBackPressed : Fragment() {
    abstract fun onBackButtonPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                isEnabled = false
                onBackButtonPressed()
                isEnabled = true
            }
        })
    }
}
