/*
 * Base fragment that gets its navigation controller when attached. In onCreateView it inflates the
 * layout with data binding, passes any arguments to getFragmentArgs, then calls initBinding and
 * subscribe before returning the binding root.
 */
package com.sylalio.shortstv.Base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

abstract class FragmentBase<binding : ViewDataBinding>(@LayoutRes private val layoutRes: Int) : androidx.fragment.app.Fragment() {
    protected lateinit var mBinding: binding
        private set

    lateinit var mNavController: NavController
        private set

    abstract fun subscribe()
    abstract fun initBinding(mBinding: binding)
    open fun getFragmentArgs(bundle: Bundle) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // findNavController throws here if the fragment is not hosted inside a NavHostFragment.
        mNavController = findNavController()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false)

        // Arguments are handled before initBinding, so the binding setup can use them.
        arguments?.let {
            getFragmentArgs(it)
        }
        initBinding(mBinding)
        subscribe()
        return mBinding.root
    }
}
