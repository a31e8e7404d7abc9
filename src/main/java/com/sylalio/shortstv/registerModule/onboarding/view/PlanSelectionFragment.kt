/*
 * Shows the onboarding screen where the user picks a subscription plan and creates an account with
 * it. The plans are loaded through the shared OnBoardingViewModel using the user data from the
 * navigation arguments. The list is shown in a PlanAdapter, with one plan preselected when its id
 * matches the passed subscription id. The create-account button registers with the selected type-2
 * plan. A completed purchase leads to the success screen, or to SuccessSubscriptionActivity if
 * that navigation throws.
 */
package com.sylalio.shortstv.registerModule.onboarding.view

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.sylalio.shortstv.Adapter.PlanAdapter
import com.sylalio.shortstv.Base.FragmentBase
import com.sylalio.shortstv.Base.observeEvent
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentPlanSelectionBinding
import com.sylalio.shortstv.registerModule.SuccessSubscriptionActivity
import com.sylalio.shortstv.registerModule.onboarding.enums.SuccessNavType
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.viewModel.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class PlanSelectionFragment : FragmentBase<FragmentPlanSelectionBinding>(R.layout.fragment_plan_selection) {
	private val sharedViewModel: OnBoardingViewModel by sharedViewModel()

	private val args: PlanSelectionFragmentArgs by navArgs()

	private var backCallback: OnBackPressedCallback? = null

	/**
	 * Loads plans only when arguments exist, since reading args without them would fail in
	 * fromBundle.
	 */
	override fun getFragmentArgs(bundle: Bundle) {
		if (arguments != null) {
			val userData = args.userData
			sharedViewModel.getPlans(userData, requireContext())
		}
	}

	override fun initBinding(mBinding: FragmentPlanSelectionBinding) {
		mBinding.lifecycleOwner = viewLifecycleOwner
		mBinding.vm = sharedViewModel
		mBinding.containerPlans.apply {
			setHasFixedSize(true)
			// The click callback receives a position: 3 opens the website from resources in a
			// browser, and every other value pops this screen.
			adapter = PlanAdapter { position ->
				when (position) {
					3 -> {
						CommonUtils.openURLOnBrowser(
							requireActivity(),
							resources.getString(R.string.app_website)
						)
					}
					else -> {
						mNavController.popBackStack()
					}
				}
			}
		}

		mBinding.btnCreateAccount.setOnClickListener {
			// Only a selected entry of type 2 is used, and the first one found wins. If none is
			// selected, the click does nothing.
			viewAdapter.items.filter { it.type == 2 }.firstOrNull { it.isSelected }?.let {
				sharedViewModel.register(it.subscriptionId!!)
			}
		}
	}

	/**
	 * Valid only after initBinding has set the adapter; before that the cast fails.
	 */
	private val viewAdapter get() = mBinding.containerPlans.adapter as PlanAdapter

	override fun subscribe() {
		// The match is searched over the whole list, not only type-2 entries, so selectedIndex is
		// a position in the full list.
		mBinding.vm?.planList?.observe(viewLifecycleOwner) { list ->
			viewAdapter.items = list.indexOfFirst { it.subscriptionId == args.preselectedSubscription }
				.takeIf { index -> index >= 0 }
				?.let { selectedIndex ->
					list.mapIndexed { index, planPojo ->
						if (planPojo.type != 2) return@mapIndexed planPojo
						// Only type-2 entries change. For a match at index 2, each type-2 copy
						// gets previousSelectedPosition 2, and only index 2 is marked selected. If no id
						// matches, the list is shown unchanged.
						planPojo.copy(
							previousSelectedPosition = selectedIndex,
							isSelected = index == selectedIndex
						)
					}.takeIf { it.isNotEmpty() }
				} ?: list
		}

		// Every new subscriptions value reloads the plans with the same user data, which in turn
		// refreshes planList.
		mBinding.vm?.subscriptions?.observe(viewLifecycleOwner) {
			if (arguments != null) mBinding.vm?.getPlans(args.userData, requireContext())
		}

		sharedViewModel.stateRegister.observe(viewLifecycleOwner) {
			// Removing the old callback first keeps just one back handler from this fragment
			// registered after each register-state change.
			backCallback?.remove()
			@Suppress("DEPRECATION")
			backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
				// After a successful register, back reports a user-cancelled purchase instead of
				// leaving the screen.
				if (sharedViewModel.successRegister.value == true)
					sharedViewModel.setPurchaseCancelledByUserStatus()
				else mNavController.popBackStack()
			}
		}

		sharedViewModel.onPurchaseCompleted.observeEvent(viewLifecycleOwner) {
			try {
				val directions =
					PlanSelectionFragmentDirections.actionPlanSelectionFragmentToSuccessSubscriptionFragment(
						SuccessNavType.REGISTER
					)
				mNavController.navigate(directions)
			} catch (exception: Exception) {
				Timber.d(exception)
				startActivity(SuccessSubscriptionActivity.getIntent(requireActivity()))
				// Finishing the affinity clears this activity and those below it in the task, so
				// back cannot return to onboarding.
				activity?.finishAffinity()
			}
		}
	}
}
