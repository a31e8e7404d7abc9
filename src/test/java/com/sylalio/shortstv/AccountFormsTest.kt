/*
 * Robolectric tests of the forms reached from the login screen's links: the terms and privacy
 * pages, account activation and password reset. Each test runs against the ApiServer that setUp
 * starts and tearDown ends. Helpers open the login screen and follow one link, fill and click
 * fields, read text, and peek at the next started Intent. The assertions check both what the
 * screens show and which requests the server recorded.
 */
package com.sylalio.shortstv

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.sylalio.shortstv.registerModule.AccountActivationActivity
import com.sylalio.shortstv.registerModule.ForgotPasswordActivity
import com.sylalio.shortstv.registerModule.ForgotPasswordSuccessActivity
import com.sylalio.shortstv.registerModule.IncorrectEmailActivity
import com.sylalio.shortstv.registerModule.IncorrectEmailVideoActivity
import com.sylalio.shortstv.registerModule.LoginActivity
import com.sylalio.shortstv.registerModule.TermsOfUseActivity
import com.sylalio.shortstv.stubs.ApiServer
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

/** J10 terms / privacy, J11 account activation, J12 password reset: the forms reached from the login screen. */
@RunWith(RobolectricTestRunner::class)
class AccountFormsTest {
    @Before fun setUp() = AppHost.startServer()

    @After fun tearDown() = AppHost.endTest()

    /** Opens the login screen and follows its link [id]. */
    private fun fromLogin(id: Int): Activity {
        val login = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        login.findViewById<TextView>(id).performClick()
        return AppHost.follow(login)!!
    }

    private fun type(a: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> a.findViewById<EditText>(id).setText(text) }

    private fun click(a: Activity, id: Int) = a.findViewById<TextView>(id).performClick()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Peeks without removing the Intent, so repeated calls see the same one.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).peekNextStartedActivity()

    /**
     * Opens the activation form from a fresh login screen, fills in e-mail, password and
     * confirmation, sets the terms box and taps activate. Confirm defaults to the password and
     * terms to checked, so a plain call is a valid submission, and each call gets a new form.
     */
    private fun activation(email: String, password: String, confirm: String = password, terms: Boolean = true): Activity {
        val screen = fromLogin(R.id.text_activate)
        assertTrue(screen is AccountActivationActivity)
        type(screen, R.id.email_edittext to email, R.id.create_password_edittext to password,
            R.id.confirm_password_edittext to confirm)
        screen.findViewById<CheckBox>(R.id.checkbox).isChecked = terms
        click(screen, R.id.button_activate)
        return screen
    }

    @Test fun j10_termsAndPrivacyPagesComeFromTheServer() {
        val activation = fromLogin(R.id.text_activate)
        // Each link must open TermsOfUseActivity after the matching GET reaches the server, and
        // the heading check ties the loaded HTML to that page.
        for ((link, request, heading) in listOf(
            Triple(R.id.text_terms, "GET /term", "Terms of use"),
            Triple(R.id.text_privacy_policy, "GET /policy", "Privacy and cookie policy"),
        )) {
            click(activation, link)
            val page = AppHost.follow(activation)!!
            assertTrue(page is TermsOfUseActivity)
            val web = shadowOf(page.findViewById<WebView>(R.id.webview_terms_condition))
            // The page loads only after the server answers, so the test waits for the WebView's
            // loaded data before reading it.
            AppHost.waitUntil { web.lastLoadDataWithBaseURL != null }
            assertTrue(ApiServer.requests().contains(request))
            assertTrue(web.lastLoadDataWithBaseURL.data.contains(heading))
        }
    }

    @Test fun j11_activatingAKnownEmailSetsItsPasswordAndConfirms() {
        // A registered user, so activation succeeds and shows the confirmation dialog.
        ApiServer.addUser("old@example.com", "old-password", "old")
        activation("old@example.com", "new-password")
        // The dialog appears only after the server replies, hence the wait.
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Account activated", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_info_title).text)
        // The new password must reach the server in the body of the /activate request.
        assertTrue(ApiServer.lastBody("/activate")!!.contains("new-password"))
    }

    @Test fun activatingAnUnknownEmailOpensTheNoAccountScreenWithActivateAndABadSecondTrySendsNothing() {
        val screen = activation("nobody@example.com", "new-password")
        AppHost.waitUntil { next(screen) != null }
        val intent = next(screen)!!
        assertEquals(IncorrectEmailVideoActivity::class.java.name, intent.component!!.className)
        assertEquals("Incorrect Email", intent.getStringExtra("title"))
        assertTrue(intent.getBooleanExtra("show_activate", false))

        // The second try has a malformed e-mail, a five-letter password and an empty confirmation,
        // so the form's validation should stop it.
        type(screen, R.id.email_edittext to "lena.kraft@", R.id.create_password_edittext to "short",
            R.id.confirm_password_edittext to "")
        click(screen, R.id.button_activate)
        AppHost.settle(1)
        // The count stays at one, from the first try, which shows that the second click sent no
        // request.
        assertEquals(1, ApiServer.requests().count { it.endsWith("/activate") })
    }

    @Test fun theActivationFormChecksLengthMatchAndTermsBeforeAnyRequest() {
        // A five-character password fails the length rule, and the error shows under the password
        // field.
        val short = activation("old@example.com", "short", "short")
        assertEquals(short.getString(R.string.password_length_error), text(short, R.id.textview_create_password_error))
        val mismatch = activation("old@example.com", "password1", "password2")
        assertEquals(mismatch.getString(R.string.password_match_error), text(mismatch, R.id.textview_confirm_password_error))
        // With terms unchecked, a dialog with an OK button appears instead of a request.
        activation("old@example.com", "password1", terms = false)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.button_ok).isShown)
        AppHost.settle(1)
        // None of the three submissions reached /activate.
        assertFalse(ApiServer.requests().any { it.endsWith("/activate") })
    }

    @Test fun j12_aKnownEmailGetsTheResetMailAndAnUnknownOneTheIncorrectEmailScreen() {
        ApiServer.addUser("user@example.com", "password1", "user")
        val forgot = fromLogin(R.id.text_forgot_password)
        assertTrue(forgot is ForgotPasswordActivity)
        // An unknown e-mail goes first, and the same forgot-password screen stays open for the
        // second, known e-mail.
        type(forgot, R.id.email_edittext to "nobody@example.com")
        click(forgot, R.id.button_send_email)
        AppHost.waitUntil { next(forgot) != null }
        val wrong = AppHost.follow(forgot)!!
        assertTrue(wrong is IncorrectEmailActivity)
        assertEquals("Incorrect Email", text(wrong, R.id.text_incorrect_email))

        type(forgot, R.id.email_edittext to "user@example.com")
        click(forgot, R.id.button_send_email)
        AppHost.waitUntil { next(forgot) != null }
        val sent = AppHost.follow(forgot)!!
        assertTrue(sent is ForgotPasswordSuccessActivity)
        assertTrue(text(sent, R.id.text_no_subscription).contains("reset your password"))
        click(sent, R.id.button_sign_in)
        assertEquals(LoginActivity::class.java.name, next(sent)!!.component!!.className)
    }

    @Test fun theResetFormRefusesAMalformedEmailWithoutARequest() {
        val forgot = fromLogin(R.id.text_forgot_password)
        // An address with no dot after the @ part is refused by the form's e-mail check, so no
        // /forgot-password request is sent.
        type(forgot, R.id.email_edittext to "user@example")
        click(forgot, R.id.button_send_email)
        assertEquals(forgot.getString(R.string.email_valid_error), text(forgot, R.id.textview_email_error))
        AppHost.settle(1)
        assertFalse(ApiServer.requests().any { it.endsWith("/forgot-password") })
    }
}
