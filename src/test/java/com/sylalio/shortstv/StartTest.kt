/*
 * Robolectric tests of the app's start from its launcher intent, asserting which activity follows
 * the splash for four cases: no token, the token of a paid user, the token of an unpaid user, and
 * a server that cannot be reached. startApp stores an optional token in the app's preferences,
 * launches the launcher intent and waits for the activity the splash moves on to. ApiServer
 * accounts, Paywall and stopping the server set up each case.
 */
package com.sylalio.shortstv

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.databinding.DialogOnBoardingBinding
import com.sylalio.shortstv.registerModule.OnBoardingActivity
import com.sylalio.shortstv.stubs.ApiServer
import com.sylalio.shortstv.stubs.Paywall
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J1: the app's start from its launcher (SplashActivity) to onboarding or the dashboard. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun setUp() = AppHost.startServer()

    @After fun tearDown() {
        // One test stops the server, so it is started again here; start returns at once when the
        // server is already running.
        ApiServer.start()
        AppHost.endTest()
    }

    private fun startApp(token: String? = null): FragmentActivity {
        // The token must be stored before launch so that the splash sees a signed-in user; null
        // starts signed out.
        token?.let { ShortsTvPreferences(RuntimeEnvironment.getApplication()).authorizationToken = it }
        val splash = AppHost.launch(AppHost.launcherIntent())
        var next: FragmentActivity? = null
        AppHost.waitUntil { (AppHost.follow(splash) as FragmentActivity?)?.also { next = it } != null }
        return next!!
    }

    private fun onboardingDialog(activity: FragmentActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag("ONBOARDING_DIALOG") as DialogFragment?

    @Test fun withoutATokenTheOffersScreenShowsAndTheUnpaidBillingAnswersServiceUnavailable() {
        val onboarding = startApp()
        assertTrue(onboarding is OnBoardingActivity)
        AppHost.waitUntil { onboardingDialog(onboarding)?.dialog?.isShowing == true }
        assertEquals(onboarding.getString(R.string.service_unavailable), onboardingDialog(onboarding)!!.dialog!!
            .findViewById<TextView>(R.id.textview_description).text.toString())
        assertTrue(onboarding.findViewById<Button>(R.id.btn_login).isShown)
    }

    @Test fun aTokenOfAnActiveUserLeadsToTheDashboard() {
        val token = ApiServer.addUser("paid@example.com", "password1", "paid")
        // No HTTP call can make an account paid, so the test sets it directly.
        Paywall.setSubscriptionActive("paid@example.com", true)
        assertTrue(startApp(token) is DashboardActivity)
    }

    @Test fun aTokenOfALapsedUserLeadsToOnboarding() {
        val token = ApiServer.addUser("lapsed@example.com", "password1", "lapsed")
        assertTrue(startApp(token) is OnBoardingActivity)
        // The lapsed case is decided by iap/status, which answers 402 for an unpaid account.
        assertTrue(ApiServer.requests().contains("POST /iap/status"))
    }

    @Test fun anUnreachableServerShowsNoInternetAndTryAgainCallsUsersStartAgain() {
        val token = ApiServer.addUser("away@example.com", "password1", "away")
        // With the server down, every request the app makes fails, which leads to the no-internet
        // dialog.
        ApiServer.stop()
        val onboarding = startApp(token)
        AppHost.waitUntil { onboardingDialog(onboarding)?.dialog?.isShowing == true }
        val dialog = onboardingDialog(onboarding)!!
        val tryAgain = dialog.dialog!!.findViewById<Button>(R.id.button_callback)
        assertEquals(onboarding.getString(R.string.try_again), tryAgain.text.toString())

        ApiServer.start()
        // reset clears the request log, so the wait below can only be met by a request sent after
        // Try again.
        ApiServer.reset()
        tryAgain.performClick()
        AppHost.waitUntil { ApiServer.requests().any { it.startsWith("GET /users/start") } }
    }
}
