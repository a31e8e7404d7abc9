/*
 * Hosts the onboarding navigation graph and drives it from OnBoardingViewModel events. Launch
 * extras read in getActivityArgs pick one of three paths: connection-unavailable status, a
 * resubscribe start destination with the user's email, or an idle refresh. setUpViewBinding then
 * builds the graph from startDestination and userEmail, so those values only take effect if
 * getActivityArgs has already run. subscribe maps state events to the progress bar, start-data
 * loading and error dialogs. Dialog button ids come back through viewModel.onSubscriptionDialog to
 * reconnect, undo a purchase or go to login.
 */
package com.sylalio.shortstv.registerModule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.Base.observeEvent
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityOnboardingBinding
import com.sylalio.shortstv.registerModule.onboarding.dialog.DialogConfig
import com.sylalio.shortstv.registerModule.onboarding.dialog.OnBoardingDialog
import com.sylalio.shortstv.utils.dismissAllDialogs
import com.sylalio.shortstv.utils.showDialog
import com.sylalio.shortstv.viewModel.OnBoardingViewModel
import com.sylalio.shortstv.viewModel.ViewState
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class OnBoardingActivity :
    ActivityBase<ActivityOnboardingBinding>(R.layout.activity_onboarding) {

    /**
     * Resolved on first access without synchronization, which assumes it is only touched from one
     * thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<OnBoardingViewModel>()
    }

    /**
     * Replaced by resubscribeFragment only when the subscription extra is false.
     */
    @IdRes
    private var startDestination = R.id.onBoardingFragment
    /**
     * Looked up on every access rather than cached; the cast throws if the container holds another
     * fragment type.
     */
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.container_onBoarding) as
                NavHostFragment

    override fun getActivityArgs(bundle: Bundle) {
        // Missing extras default to true, so a bare intent reaches the else branch. With internet
        // false and subscription false, the connection branch wins: the email is not read and the
        // start destination stays onBoardingFragment.
        val internetConnectionAvailable = bundle.getBoolean(INTERNET_CONNECTION_AVAILABLE, true)
        val isSubscriptionActive = bundle.getBoolean(IS_SUBSCRIPTION_ACTIVE, true)
        when {
            !internetConnectionAvailable -> viewModel.setConnectionUnavailableStatus()
            isSubscriptionActive.not() -> {
                startDestination = R.id.resubscribeFragment
                userEmail = bundle.getString(USER_EMAIL)
                viewModel.setSubscriptionInactiveStatus()
            }
            else -> viewModel.refreshState(ViewState.IDLE to null)
        }
    }

    private var userEmail: String? = null

    override fun setUpViewBinding(binding: ActivityOnboardingBinding) {
        binding.apply {
            lifecycleOwner = this@OnBoardingActivity
            vm = viewModel
        }
        navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph_onboarding)
            .apply {
                setStartDestination(this@OnBoardingActivity.startDestination)
                // A null email is passed to the graph as an empty string argument.
                navHostFragment.navController.setGraph(this, bundleOf("email" to (userEmail ?: "")))
            }
    }

    override fun subscribe() {
        viewModel.state.observeEvent(this) {
            when (it.first) {
                ViewState.IDLE -> {
                    binding.lodingProgress.visibility = View.GONE
                    // The IDLE set in getActivityArgs ends up here, which starts loading data;
                    // reconnection reuses the same path.
                    viewModel.getStartData(this)
                }
                ViewState.LOADING -> binding.lodingProgress.visibility = View.VISIBLE
                ViewState.ERROR -> {
                    binding.lodingProgress.visibility = View.GONE
                    // A missing code becomes 500, which matches no case in showErrorDialog and
                    // gets the default DialogConfig.
                    showErrorDialog(it.second ?: 500)
                }
                else -> binding.lodingProgress.visibility = View.GONE
            }
        }
        viewModel.regionUnavailable?.observeEvent(this) {
            mNavController.navigate(R.id.action_global_regionUnavailableFragment)
        }
        viewModel.launchBillingProcess?.observeEvent(this) {
            // The product is matched by googleProductId against the event's second value. If the
            // subscriptions are not loaded or nothing matches, no billing flow starts.
            viewModel.subscriptions.value?.peekContent()
                ?.find { monthly -> monthly.googleProductId == it.second }
                ?.also { monthlySubscriptionPojo ->
                    it.first.startBillingFlow(
                        this,
                        monthlySubscriptionPojo
                    )
                }
        }

        viewModel.onSubscriptionDialog = {
            try {
                when (it) {
                    R.id.action_try_reconnection -> {
                        dismissAllDialogs()
                        // Passing IDLE sends control back through the IDLE branch above, which
                        // hides the progress bar and fetches start data again.
                        viewModel.refreshState(ViewState.IDLE to R.id.error_no_internet_connection)
                    }
                    R.id.action_cancel_subscription_after_register -> {
                        dismissAllDialogs()
                        viewModel.clearPreferencesAfterCancellingPurchase()
                        // The inclusive pop also removes createAccountFragment itself.
                        mNavController.popBackStack(R.id.createAccountFragment, true)
                    }
                    R.id.action_login -> {
                        mNavController.navigate(R.id.action_planSelectionFragment_to_loginActivity)
                        // Closes this activity and those beneath it in the task after the login
                        // screen is launched.
                        finishAffinity()
                    }
                    else -> dismissAllDialogs()
                }
            } catch (exception: Exception) {
                // Navigation or dialog failures are logged at debug level and otherwise ignored.
                Timber.d(exception)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears any open onboarding dialog so none is left over when the activity resumes.
        dismissAllDialogs()
    }

    private fun showErrorDialog(errorCode: Int) {
        // Avoids adding a dialog to an activity that is already finishing.
        if (!isFinishing) {
            val config: DialogConfig = when (errorCode) {
                R.id.error_no_internet_connection -> DialogConfig(
                    callbackButton = R.id.action_try_reconnection to getString(R.string.try_again)
                )
                R.id.error_purchase_cancelled_by_user -> DialogConfig(
                    callbackButton = R.id.action_cancel_subscription_after_register to getString(R.string.return_back)
                )
                // The positive button routes to login through action_login; the callback id
                // error_default falls to the else branch, which only dismisses.
                R.id.error_email_already_exists -> DialogConfig(
                    positiveButtonAction = R.id.action_login,
                    callbackButton = R.id.error_default to getString(R.string.cancel)
                )
                else -> DialogConfig()
            }
            // Runs at once on the main thread, or is posted there if called from another thread.
            runOnUiThread {
                showDialog(
                    OnBoardingDialog.newInstance(config),
                    OnBoardingDialog.TAG
                )
            }
        }
    }

    override fun setUpNavController(): NavController {
        return navHostFragment.navController
    }

    companion object {
        val IS_SUBSCRIPTION_ACTIVE = "subscription_active"
        val INTERNET_CONNECTION_AVAILABLE = "internet"
        val USER_EMAIL = "userEmail"

        fun getIntent(
            context: Context,
            isSubscriptionActiveFlag: Boolean = true,
            internetConnectionAvailable: Boolean = true,
            userEmail: String? = null
        ): Intent {
            // A null email is stored as a null extra, so getString later returns null.
            return Intent(
                context,
                OnBoardingActivity::class.java
            ).putExtra(IS_SUBSCRIPTION_ACTIVE, isSubscriptionActiveFlag)
                .putExtra(INTERNET_CONNECTION_AVAILABLE, internetConnectionAvailable)
                .putExtra(USER_EMAIL, userEmail)
        }
    }

}
