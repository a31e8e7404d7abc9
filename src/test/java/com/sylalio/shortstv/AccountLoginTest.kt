/*
 * Drives LoginActivity under Robolectric against ApiServer. Each test registers accounts on the
 * server, then signIn fills the email and password fields and taps Sign in. AppHost.waitUntil then
 * runs the main looper until a started activity, a dialog title or a logged request shows the
 * outcome. The started and dialogText helpers read the intent the activity queued and the title of
 * the latest showing dialog, so no test launches the next screen unless it must. setUp and
 * tearDown wrap every test in AppHost's server reset and its wait for pending API calls.
 */
package com.sylalio.shortstv

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.registerModule.AccountActivationActivity
import com.sylalio.shortstv.registerModule.ForgotPasswordActivity
import com.sylalio.shortstv.registerModule.LoginActivity
import com.sylalio.shortstv.registerModule.OnBoardingActivity
import com.sylalio.shortstv.registerModule.SelectTvOperator
import com.sylalio.shortstv.stubs.ApiServer
import com.sylalio.shortstv.stubs.Paywall
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J9 (log in) and J17 (API environment switch) on LoginActivity, with the login outcome branches. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    /**
     * Must run before any activity is launched, because it rebuilds the API clients and
     * preferences the activity will use.
     */
    @Before fun setUp() {
        AppHost.startServer()
    }

    /**
     * Returns only once no API call is queued or running on three checks in a row, so a late
     * callback from this test cannot run in the next one.
     */
    @After fun tearDown() = AppHost.endTest()

    private fun ctx() = RuntimeEnvironment.getApplication()

    /**
     * AppHost.launch creates, starts, resumes and shows the activity; the cast throws at once if
     * the intent names another class.
     */
    private fun openLogin() = AppHost.launch(Intent(ctx(), LoginActivity::class.java)) as LoginActivity

    /**
     * Typing and clicking goes through the activity's own field checks. The call returns before
     * any network reply, so callers must wait afterwards.
     */
    private fun signIn(login: Activity, email: String, password: String) {
        login.findViewById<EditText>(R.id.email_edittext).setText(email)
        login.findViewById<EditText>(R.id.password_edittext).setText(password)
        login.findViewById<TextView>(R.id.button_sign_in).performClick()
    }

    /**
     * peek leaves the intent queued, so the same test can read it again; nextStartedActivity would
     * remove it.
     */
    private fun started(from: Activity): Intent? = shadowOf(from).peekNextStartedActivity()

    /**
     * Null unless the latest dialog is showing and holds a TextView with this id, so waiting on a
     * title also waits for the dialog to appear; different dialogs use different title ids
     * (tv_title, dialog_title).
     */
    private fun dialogText(id: Int): String? =
        (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.findViewById<TextView>(id)?.text?.toString()

    @Test fun j9_aPaidUserLogsInFromTheOffersScreenAndReachesTheDashboard() {
        ApiServer.addUser("paid@example.com", "password1", "paid")
        Paywall.setSubscriptionActive("paid@example.com", true)
        val splash = AppHost.launch(AppHost.launcherIntent())
        var onboarding: Activity? = null
        // follow returns null until the launcher screen has started its next activity, so the loop
        // keeps running the looper and keeps the activity once one exists.
        AppHost.waitUntil { AppHost.follow(splash)?.also { onboarding = it } != null }
        onboarding!!.findViewById<TextView>(R.id.btn_login).performClick()
        val login = AppHost.follow(onboarding!!)!!
        assertTrue(login is LoginActivity)

        signIn(login, "paid@example.com", "password1")
        AppHost.waitUntil { started(login) != null }
        assertEquals(DashboardActivity::class.java.name, started(login)!!.component!!.className)
        // containsAll ignores order and repeats: only that both calls were made is checked.
        assertTrue(ApiServer.requests().containsAll(listOf("POST /authenticate", "POST /iap/status")))
        // A plain substring match on the JSON sent to /authenticate, so its spacing and quoting
        // must match exactly.
        assertTrue(ApiServer.lastBody("/authenticate")!!.contains("\"type\":20"))
        // A non-blank stored token shows the login reply was saved to preferences.
        assertFalse(ShortsTvPreferences(ctx()).authorizationToken.isNullOrBlank())
    }

    @Test fun aWrongEmailOrPasswordShowsItsDialogAndRecoverPasswordOpensTheResetScreen() {
        ApiServer.addUser("user@example.com", "password1", "user")
        val login = openLogin()
        signIn(login, "nobody@example.com", "password1")
        // The first attempt uses an email the server does not know; its dialog uses tv_title,
        // while the password dialog below uses dialog_title.
        AppHost.waitUntil { dialogText(R.id.tv_title) == "Incorrect Email" }

        signIn(login, "user@example.com", "wrong-password")
        AppHost.waitUntil { dialogText(R.id.dialog_title) == "Incorrect Password" }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.button_recover_passsword).performClick()
        assertEquals(ForgotPasswordActivity::class.java.name, started(login)!!.component!!.className)
    }

    @Test fun onAFourthDeviceTheMaximumDevicesDialogSignsOutAllDevices() {
        ApiServer.addUser("busy@example.com", "password1", "busy")
        // MAX_DEVICES - 1 sessions are opened on the server beforehand, so this login is the one
        // that meets the limit.
        repeat(ApiServer.MAX_DEVICES - 1) { ApiServer.signIn("busy@example.com") }
        val login = openLogin()
        signIn(login, "busy@example.com", "password1")
        AppHost.waitUntil { dialogText(R.id.dialog_title) == "Maximum Devices Reached" }

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.button_signout_all_devices).performClick()
        AppHost.waitUntil { started(login) != null }
        assertTrue(ApiServer.requests().contains("GET /logout/devices/all"))
        assertEquals(OnBoardingActivity::class.java.name, started(login)!!.component!!.className)
    }

    @Test fun theFormChecksItsFieldsBeforeAnyRequest() {
        val login = openLogin()
        val emailError = login.findViewById<TextView>(R.id.textview_email_error)
        val passwordError = login.findViewById<TextView>(R.id.textview_password_error)
        // With both fields empty, both error views are filled by a single click.
        signIn(login, "", "")
        assertEquals(login.getString(R.string.email_empty_error), emailError.text.toString())
        assertEquals(login.getString(R.string.create_password_empty_error), passwordError.text.toString())
        signIn(login, "not-an-email", "password1")
        assertEquals(login.getString(R.string.email_valid_error), emailError.text.toString())
        // One second of looper time lets any request the clicks might have started reach the log
        // before the negative check.
        AppHost.settle(1)
        assertFalse(ApiServer.requests().any { it.endsWith("/authenticate") })
    }

    @Test fun theLinksOpenActivationForgotPasswordSignUpAndTvProvider() {
        val login = openLogin()
        val links = listOf(
            R.id.text_activate to AccountActivationActivity::class.java,
            R.id.text_forgot_password to ForgotPasswordActivity::class.java,
            R.id.sign_up to OnBoardingActivity::class.java,
            R.id.text_select_tv_provider to SelectTvOperator::class.java,
        )
        // nextStartedActivity removes each intent, so every pass sees only the intent of its own
        // click.
        for ((id, screen) in links) {
            login.findViewById<TextView>(id).performClick()
            assertEquals(screen.name, shadowOf(login).nextStartedActivity.component!!.className)
        }
    }

    @Test fun j17_theHiddenEnvironmentDialogSwitchesTheApiClientsToDemoAndBack() {
        ApiServer.addUser("user@example.com", "password1", "user")
        val login = openLogin()
        fun choose(button: Int) {
            // Eleven taps on the title open the environment dialog; each choice reopens it.
            repeat(11) { login.findViewById<TextView>(R.id.shortstv_title).performClick() }
            ShadowDialog.getLatestDialog().findViewById<TextView>(button).performClick()
        }
        choose(R.id.btn_env_demo)
        signIn(login, "user@example.com", "wrong-password")
        // The wrong password keeps the app on this screen; only the path matters, and its /demo
        // prefix shows the clients now use the demo base URL.
        AppHost.waitUntil { ApiServer.requests().contains("POST /demo/authenticate") }

        choose(R.id.btn_env_production)
        signIn(login, "user@example.com", "wrong-password")
        AppHost.waitUntil { ApiServer.requests().contains("POST /authenticate") }
    }
}
