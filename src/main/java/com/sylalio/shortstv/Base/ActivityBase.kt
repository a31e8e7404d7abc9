/*
 * Base activity that inflates its layout with data binding in onCreate, then calls the subclass
 * hooks in a fixed order: intent extras, binding setup, subscriptions and, last, the optional
 * navigation controller, which gets a NavTracker as its destination-change listener.
 */
package com.sylalio.shortstv.Base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import com.sylalio.shortstv.test.NavTracker
import com.sylalio.shortstv.test.NavTrackerLog

abstract class ActivityBase<T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) : AppCompatActivity() {
    protected lateinit var mNavController: NavController
        private set

    protected lateinit var binding: T
        private set

    abstract fun setUpViewBinding(binding: T)
    abstract fun subscribe()
    open fun getActivityArgs(bundle: Bundle) {}
    abstract fun setUpNavController(): NavController?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutRes)

        // getActivityArgs runs before setUpViewBinding, so values read from the intent are ready
        // when the binding is set up; with no extras it is skipped.
        val extras = intent.extras
        if (extras != null) {
            getActivityArgs(extras)
        }
        setUpViewBinding(binding)
        subscribe()
        // If setUpNavController returns null, mNavController stays uninitialized, reading it
        // throws UninitializedPropertyAccessException, and no tracker is added.
        setUpNavController()?.let {
            mNavController = it
            setUpNavigationTracker()
        }
    }

    // Only called once mNavController has been set from setUpNavController()
    private fun setUpNavigationTracker() {
        mNavController.addOnDestinationChangedListener(NavTracker(
                applicationContext, NavTrackerLog()
        ))
    }

}
