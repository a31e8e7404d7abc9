/*
 * Runs the onboarding screen, which shows a list of subscriptions from a view model shared with
 * the activity, a login button and a background image that appears after a delay. initBinding
 * wires the binding and fills the adapter with any list already loaded. It also starts the delay
 * on a main-thread handler. subscribe swaps in each new subscriptions event, and onDestroyView
 * clears the handler so nothing pending touches the old view.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.addCallback
import androidx.recyclerview.widget.RecyclerView
import com.sylalio.shortstv.Adapter.SubscriptionAdapter
import com.sylalio.shortstv.Base.FragmentBase
import com.sylalio.shortstv.Base.observeEvent
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentOnboardingBinding
import com.sylalio.shortstv.viewModel.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnBoardingFragment : FragmentBase<FragmentOnboardingBinding>(R.layout.fragment_onboarding) {

    private val viewModel: OnBoardingViewModel by sharedViewModel()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The cast holds only after initBinding has set a SubscriptionAdapter on the list.
     */
    private val viewAdapter: SubscriptionAdapter get() = mBinding.rvSubscriptions.adapter as SubscriptionAdapter
    // Shows the default background once the start timeout has passed
    private val startDataTimeOut = object : Runnable {
        override fun run() {
            with(mBinding.imageBackground) {
                visibility = View.VISIBLE
                setBackgroundResource(R.drawable.onboarding_default_background)
            }
            handler.removeCallbacks(this)
        }
    }

    override fun initBinding(mBinding: FragmentOnboardingBinding) {
        mBinding.vm = viewModel
        mBinding.lifecycleOwner = viewLifecycleOwner
        with(mBinding) {
            btnLogin.setOnClickListener { mNavController.navigate(R.id.action_onBoardingFragment_to_loginActivity) }
            with(rvSubscriptions) {
                setHasFixedSize(true)
                val adapter = SubscriptionAdapter {
                    // The clicked item's googleProductId becomes the preselectedSubscription
                    // argument of the create-account screen.
                    mNavController.navigate(OnBoardingFragmentDirections.actionOnBoardingFragmentToCreateAccountFragment(it.googleProductId))
                }
                // Fills the list from the value already held, so data loaded before this view
                // existed shows at once. A null or empty list leaves the adapter as it is.
                viewModel.subscriptions.value?.peekContent()?.let {
                    if (it.isNotEmpty()) adapter.items = it
                }
                // Scroll-state restoration waits until the adapter has items, so restoring onto an
                // empty list cannot lose the position.
                adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                this.adapter = adapter
            }
        }
        // Tied to this fragment's lifecycle, back finishes the host activity instead of popping
        // the back stack.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            requireActivity().finish()
        }
        handler.postDelayed(startDataTimeOut, START_DATA_TIME_OUT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback and message, including the timeout, so it
        // cannot run against a destroyed binding.
        handler.removeCallbacksAndMessages(null)
    }

    override fun subscribe() {
        mBinding.vm?.subscriptions?.observeEvent(viewLifecycleOwner) {
            viewAdapter.items = it
        }
    }

    private companion object {
        const val START_DATA_TIME_OUT = 3_000L
    }
}
