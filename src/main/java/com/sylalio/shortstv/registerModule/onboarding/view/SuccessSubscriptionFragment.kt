/*
 * Shows the success screen after subscription or registration. The layout is bound to the
 * activity-scoped OnBoardingViewModel and to the navType argument. The message text follows the
 * view model's stateRegister, and a button moves on to the login activity.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.sylalio.shortstv.Base.FragmentBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentSuccessSubscriptionBinding
import com.sylalio.shortstv.viewModel.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SuccessSubscriptionFragment : FragmentBase<FragmentSuccessSubscriptionBinding>(R.layout.fragment_success_subscription) {

    /**
     * Koin scopes this to the host activity, so it is the same OnBoardingViewModel instance that
     * the other fragments in that activity use.
     */
    private val sharedViewModel by sharedViewModel<OnBoardingViewModel>()
    /**
     * Read lazily from the fragment arguments through SuccessSubscriptionFragmentArgs.fromBundle,
     * which throws if navType is missing or null.
     */
    private val args by navArgs<SuccessSubscriptionFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Overrides back so the user goes to onboarding instead of popping to the previous
        // destination. The callback is registered with the view lifecycle as owner, so it is removed
        // when the fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            mNavController.navigate(R.id.action_global_to_onBoardingFragment)
        }
    }

    override fun initBinding(mBinding: FragmentSuccessSubscriptionBinding) {
        mBinding.apply {

            // With a lifecycle owner set, LiveData expressions in the layout update themselves
            // when their values change.
            lifecycleOwner = this@SuccessSubscriptionFragment
            vm = sharedViewModel
            // Hands the navigation argument to the layout so the screen's content can depend on
            // it.
            successType = args.navType
            btnContinueToHome.setOnClickListener {

                mNavController.navigate(R.id.action_successSubscriptionFragment_to_loginActivity)
            }
        }
    }

    override fun subscribe() {

        mBinding.apply {

            // vm is nullable on the binding, so the safe-call chain does nothing if it has not
            // been set. Observing with the view lifecycle stops updates once the view is
            // destroyed.
            vm?.stateRegister?.observe(viewLifecycleOwner, {
                // Only a first element of exactly 1 gives the registered message. Any other value,
                // such as 0 or 2, gives the pending-purchase message.
                msg.text = when (it.first) {
                    1 -> resources.getString(R.string.success_register_message)
                    else -> resources.getString(R.string.success_register_pending_purchase)
                }
            })
        }
    }
}
