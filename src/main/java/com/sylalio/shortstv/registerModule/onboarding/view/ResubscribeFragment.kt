/*
 * Lists plans for the email passed in through navigation arguments and starts a billing purchase
 * for the selected plan. The plan list, the subscriptions event and the purchase result all come
 * from an OnBoardingViewModel shared with the host activity. subscribe() first asks that view
 * model for start data. Each subscriptions event then triggers a plan fetch for the stored email,
 * and the resulting list is pushed into the adapter that initBinding created. A completed purchase
 * navigates to the success screen with SuccessNavType.RESUBSCRIBE.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.sylalio.shortstv.Adapter.PlanAdapter
import com.sylalio.shortstv.Base.FragmentBase
import com.sylalio.shortstv.Base.observeEvent
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentResubscribeBinding
import com.sylalio.shortstv.pojo.onboardingModule.PlanPojo
import com.sylalio.shortstv.registerModule.onboarding.enums.SuccessNavType
import com.sylalio.shortstv.usecase.RegisterUseCase
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.viewModel.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ResubscribeFragment : FragmentBase<FragmentResubscribeBinding>(R.layout.fragment_resubscribe) {
    private val sharedViewModel by sharedViewModel<OnBoardingViewModel>()
    private val args: ResubscribeFragmentArgs by navArgs()
    private var userEmail: String? = null
    /**
     * Read from containerPlans on every access, so it is null before initBinding sets the adapter.
     */
    private val planAdapter: PlanAdapter?
        get() = mBinding.containerPlans.adapter as? PlanAdapter


    /**
     * The email is kept here so subscribe can send it with getPlans; if it is still null at that
     * point, an empty string is sent instead.
     */
    override fun getFragmentArgs(bundle: Bundle) {
        args.let { userEmail = args.email }
    }

    override fun initBinding(mBinding: FragmentResubscribeBinding) {
        mBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            containerPlans.adapter = PlanAdapter(
                    onPlanSelected = { position ->
                        if (position == 3) {
                            CommonUtils.openURLOnBrowser(
                                    requireActivity(),
                                    resources.getString(R.string.app_website)
                            )
                        } else {
                            mNavController.popBackStack()
                        }
                    }

            )

            btnContinue.setOnClickListener {
                // Only items whose type is 2 are considered, and the first selected one among them
                // starts billing. Its subscriptionId must be non-null or the !! throws. If no
                // type-2 item is selected, the click does nothing.
                planAdapter?.let { adapter ->
                    adapter.items?.filter { it.type == 2 }?.find { it.isSelected }?.let { planPojo: PlanPojo ->
                        sharedViewModel.initBillingProcess(
                                planPojo.subscriptionId!!
                        )
                    }
                }
            }
        }

        activity?.apply {
            // A back press goes to the onboarding screen, and the callback then removes itself, so
            // it fires at most once.
            onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                mNavController.navigate(R.id.action_global_to_onBoardingFragment)
                remove()
            }
        }
    }


    override fun subscribe() {
        requireContext().let { context ->
            sharedViewModel.getStartData(context)
            sharedViewModel.planList.observe(viewLifecycleOwner) { planList ->
                planAdapter?.items = planList
            }

            // Plans are fetched only when a subscriptions event arrives, so the list stays empty
            // until the view model emits one.
            sharedViewModel.subscriptions.observeEvent(viewLifecycleOwner) {
                sharedViewModel.getPlans(RegisterUseCase.Params(email = userEmail ?: ""), requireContext())
            }

            sharedViewModel.onPurchaseCompleted.observeEvent(viewLifecycleOwner) {
                mNavController.navigate(
                    ResubscribeFragmentDirections.actionResubscribeFragmentToSuccessSubscriptionFragment(
                        SuccessNavType.RESUBSCRIBE
                    )
                )
            }
        }
    }

    companion object {
        const val EMAIL_ARG = "email"
    }
}
