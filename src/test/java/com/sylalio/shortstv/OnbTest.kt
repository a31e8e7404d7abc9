package com.sylalio.shortstv

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.sylalio.shortstv.registerModule.LoginActivity
import com.sylalio.shortstv.registerModule.OnBoardingActivity
import com.sylalio.shortstv.registerModule.onboarding.view.PlanSelectionFragmentArgs
import com.sylalio.shortstv.stubs.ApiServer
import com.sylalio.shortstv.stubs.PlayBilling
import com.sylalio.shortstv.stubs.PlayBilling.MONTHLY
import com.sylalio.shortstv.stubs.PlayBilling.YEARLY
import com.sylalio.shortstv.usecase.RegisterUseCase
import com.sylalio.shortstv.utils.BillingUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J2-J8: onboarding offers, account details, plan and registration, renewal, confirmation, region form, inactive dialog. */
@RunWith(RobolectricTestRunner::class)
class OnbTest {
    /**
     * A getter, so each use reads the application of the Robolectric test that is running now.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        AppHost.startServer()
    }

    @After fun tearDown() = AppHost.endTest()

    /**
     * The cast to FragmentActivity is what lets nav, dialogText and dialogButton reach
     * supportFragmentManager.
     */
    private fun launch(intent: Intent = OnBoardingActivity.getIntent(ctx)) = AppHost.launch(intent) as FragmentActivity

    /**
     * Throws if the container holds no NavHostFragment yet, because the Kotlin cast of a null
     * result fails.
     */
    private fun nav(a: FragmentActivity): NavController =
        (a.supportFragmentManager.findFragmentById(R.id.container_onBoarding) as NavHostFragment).navController

    /**
     * A null currentDestination counts as not there yet, so the wait goes on.
     */
    private fun at(a: FragmentActivity, id: Int) = AppHost.waitUntil { nav(a).currentDestination?.id == id }

    /** The text of the showing onboarding dialog (tag ONBOARDING_DIALOG), or null. */
    private fun dialogText(a: FragmentActivity): String? =
        (a.supportFragmentManager.findFragmentByTag("ONBOARDING_DIALOG") as DialogFragment?)?.dialog?.takeIf { it.isShowing }
            ?.findViewById<TextView>(R.id.textview_description)?.text?.toString()

    /**
     * Unlike dialogText, this has no null checks, so it throws unless the dialog is already
     * showing; call it after waitDialog.
     */
    private fun dialogButton(a: FragmentActivity, id: Int): TextView =
        (a.supportFragmentManager.findFragmentByTag("ONBOARDING_DIALOG") as DialogFragment).dialog!!.findViewById(id)

    /**
     * The text must match exactly, so a dialog still showing the previous message does not satisfy
     * the wait.
     */
    private fun waitDialog(a: FragmentActivity, text: String) = AppHost.waitUntil { dialogText(a) == text }

    /**
     * Robolectric's nextStartedActivity takes the intent off the queue, so a second call gives the
     * following start, or null.
     */
    private fun started(a: Activity): String? = shadowOf(a).nextStartedActivity?.component?.className

    /** The drawn row [i] of the list [id], once the list has laid it out. */
    private fun row(a: FragmentActivity, id: Int, i: Int): View {
        var v: View? = null
        // The lambda writes the found view into v, so the view returned is the one from the check
        // that succeeded.
        AppHost.waitUntil { v = a.findViewById<RecyclerView>(id)?.findViewHolderForAdapterPosition(i)?.itemView; v != null }
        return v!!
    }

    /** Offers screen with Play's offers, then the account form as a tap on the yearly offer card opens it. */
    private fun createAccount(): FragmentActivity {
        // Without this, the offers never load and the screen shows the service_unavailable dialog
        // instead, as j2 shows.
        PlayBilling.install()
        val a = launch()
        // Position 1 is the card that j3 sees arrive as preselectedSubscription YEARLY.
        row(a, R.id.rv_subscriptions, 1).findViewById<View>(R.id.btn_subscribe).performClick()
        at(a, R.id.createAccountFragment)
        return a
    }

    private fun submit(a: FragmentActivity, email: String, name: String, password: String, terms: Boolean = true) {
        // Every field is overwritten on each call, so one form can be submitted again and again
        // with different faults.
        a.findViewById<EditText>(R.id.et_email).setText(email)
        a.findViewById<EditText>(R.id.et_username).setText(name)
        a.findViewById<EditText>(R.id.et_password).setText(password)
        a.findViewById<CheckBox>(R.id.checkbox).isChecked = terms
        a.findViewById<TextView>(R.id.btn_create_account).performClick()
    }

    /** Plan screen: a tap on the monthly price row (user, plan, info, monthly, yearly), then "Create account". */
    private fun registerWith(email: String): FragmentActivity {
        val a = createAccount()
        // "password1" has 9 characters, enough for the app's length check (the 7-character
        // "passwrd" fails it) and for the server's minimum of 8.
        submit(a, email, "newbie", "password1")
        at(a, R.id.planSelectionFragment)
        // Position 3 in the order user 0, plan 1, info 2, monthly 3, yearly 4, so this is the
        // monthly row.
        row(a, R.id.container_plans, 3).performClick()
        a.findViewById<TextView>(R.id.btn_create_account).performClick()
        return a
    }

    /** Play's purchase sheet opened for [sku] (the library's ProxyBillingActivity). */
    private fun purchaseSheetFor(a: FragmentActivity, sku: String) {
        // PlayBilling.install resets asked to null, so a value here comes from this test's
        // purchase request.
        AppHost.waitUntil { PlayBilling.asked != null }
        assertEquals(sku, PlayBilling.asked)
        assertEquals(ProxyBillingActivity::class.java.name, started(a))
    }

    /** What Play hands to the app's purchase listener after a purchase (purchaseState 4 = pending). */
    private fun playReports(state: Int, token: String) = GlobalContext.get().get<BillingUtils>().onPurchasesUpdated(
        BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build(),
        mutableListOf(Purchase("""{"orderId":"GPA.1","packageName":"${ctx.packageName}","productId":"$MONTHLY",
            "purchaseTime":1,"purchaseState":$state,"purchaseToken":"$token","acknowledged":false}""", "sig")))

    /**
     * addUser makes an unpaid account; storing its token makes the app start as that signed-in,
     * lapsed user.
     */
    private fun signedIn(email: String) = ApiServer.addUser(email, "password1", "user").also {
        ShortsTvPreferences(ctx).authorizationToken = it
    }

    @Test fun j2_offersScreenLoadsUsersStartAnswersUnpaidBillingAndOpensLogin() {
        val a = launch()
        // No PlayBilling.install here, so billing cannot load the offers and the
        // service_unavailable dialog shows.
        waitDialog(a, a.getString(R.string.service_unavailable))
        // The query string is matched exactly, including device_type=4.
        assertTrue(ApiServer.requests().contains("GET /users/start?device_type=4"))
        a.findViewById<TextView>(R.id.btn_login).performClick()
        assertEquals(LoginActivity::class.java.name, started(a))
    }

    @Test fun afterNoInternetTryAgainShowsTheOffers() {
        PlayBilling.install()
        // The flag alone makes the app show the no-internet dialog; PlayBilling is already
        // installed, so the retry can load the offers.
        val a = launch(OnBoardingActivity.getIntent(ctx, internetConnectionAvailable = false))
        waitDialog(a, a.getString(R.string.no_internet_connection))
        dialogButton(a, R.id.button_callback).performClick()
        // Waiting for the offer row proves that Try again loaded the offers.
        row(a, R.id.rv_subscriptions, 1)
    }

    @Test fun j7_anUnavailableRegionOpensTheEmailFormWhichRecordsTheEmail() {
        // "-1" makes users/start answer an unavailable region, so the app routes to
        // regionUnavailableFragment.
        ApiServer.setCountry("-1")
        val a = launch()
        at(a, R.id.regionUnavailableFragment)
        AppHost.settle(1)
        a.findViewById<EditText>(R.id.et_email).setText("fan@example.com")
        a.findViewById<CheckBox>(R.id.policy_checkbox).isChecked = true
        a.findViewById<TextView>(R.id.btn_send_email).performClick()
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The server trims and lower-cases the e-mail and stores it once.
        assertEquals(listOf("fan@example.com"), ApiServer.potentialEmails())
        assertEquals(a.getString(R.string.not_allowed_email_sent),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_empty_description).text.toString())
        // A successful send clears the e-mail field.
        assertEquals("", a.findViewById<EditText>(R.id.et_email).text.toString())
    }

    @Test fun j3_accountDetailsLeadToThePlanScreenWithTheUserData() {
        val a = createAccount()
        // Ticking the news box must turn into allowMarketingEmail = 1 in the arguments passed on.
        a.findViewById<CheckBox>(R.id.news_checkbox).isChecked = true
        submit(a, "new@example.com", "newbie", "password1")
        at(a, R.id.planSelectionFragment)
        // The arguments are read from the back-stack entry that navigation created for the plan
        // screen.
        val args = PlanSelectionFragmentArgs.fromBundle(nav(a).currentBackStackEntry!!.arguments!!)
        assertEquals(RegisterUseCase.Params("new@example.com", "password1", "newbie", allowMarketingEmail = 1), args.userData)
        // The yearly card tapped in createAccount carries over as the preselected plan.
        assertEquals(YEARLY, args.preselectedSubscription)
    }

    /**
     * Each row breaks one rule and keeps the others valid, in the order the form checks them; a
     * blank name of one space counts as empty.
     */
    @Test fun accountDetailsAreCheckedInOrderAndEachFaultIsShown() {
        val a = createAccount()
        listOf(
            arrayOf("", "newbie", "password1", true, R.string.email_empty_error),
            arrayOf("new@example", "newbie", "password1", true, R.string.email_valid_error),
            arrayOf("new@example.com", " ", "password1", true, R.string.username_empty_error),
            arrayOf("new@example.com", "newbie", "", true, R.string.create_password_empty_error),
            arrayOf("new@example.com", "newbie", "passwrd", true, R.string.password_length_error),
            arrayOf("new@example.com", "newbie", "password1", false, R.string.accept_alert_message),
        ).forEach { (email, name, password, terms, error) ->
            submit(a, email as String, name as String, password as String, terms as Boolean)
            // Each expected message differs from the one before, so matching it proves the new
            // fault's dialog showed.
            waitDialog(a, a.getString(error as Int))
            // A rejected form must not navigate on.
            assertEquals(R.id.createAccountFragment, nav(a).currentDestination?.id)
        }
        // No faulty form may reach the server's registration endpoint.
        assertFalse(ApiServer.requests().any { it.contains("users/register") })
    }

    @Test fun j4_registeringStoresTheTokenAndBackAfterTheUnpaidBillingCancelsIt() {
        val a = registerWith("new@example.com")
        // The token comes from the server's users/register answer.
        AppHost.waitUntil { ShortsTvPreferences(ctx).authorizationToken != null }
        assertTrue(ApiServer.lastBody("/users/register")!!.contains("\"email\":\"new@example.com\""))
        assertEquals("new@example.com", ShortsTvAppPreferences(ctx).inputEmail)
        // The monthly row tapped in registerWith decides the subscription asked for.
        purchaseSheetFor(a, MONTHLY)
        assertFalse(ApiServer.isSubscriptionActive("new@example.com"))
        AppHost.settle(1)
        assertEquals(R.id.planSelectionFragment, nav(a).currentDestination?.id)

        a.onBackPressedDispatcher.onBackPressed()
        // Back from the unpaid plan screen asks for confirmation first.
        waitDialog(a, a.getString(R.string.on_back_msg))
        dialogButton(a, R.id.button_callback).performClick()
        at(a, R.id.onBoardingFragment)
        // Confirming leaves the account unfinished: the stored token is removed.
        assertNull(ShortsTvPreferences(ctx).authorizationToken)
    }

    @Test fun anEmailAlreadyRegisteredAnswers406AndTheDialogLeadsToLogin() {
        // This address is already registered, so users/register answers 406.
        ApiServer.addUser("taken@example.com", "password1", "taken")
        val a = registerWith("taken@example.com")
        waitDialog(a, a.getString(R.string.email_already_exists))
        assertNull(ShortsTvPreferences(ctx).authorizationToken)
        // The dialog's second button is relabelled as the login action.
        val login = dialogButton(a, R.id.button_try_again)
        assertEquals(a.getString(R.string.login_title), login.text.toString())
        login.performClick()
        assertEquals(LoginActivity::class.java.name, started(a))
        // Opening login also finishes onboarding.
        assertTrue(a.isFinishing)
    }

    @Test fun aPurchaseFromPlayIsCheckedByIapReceiptAndARefusedOneIsNotCompleted() {
        // The user is signed in but unpaid.
        signedIn("buyer@example.com")
        val a = launch()
        // Without installed billing, the dialog confirms the screen is up before the purchase
        // arrives.
        waitDialog(a, a.getString(R.string.service_unavailable))
        // Any state other than 4 (pending) is treated as a completed purchase, so the app sends it
        // to iap/receipt; j5_j6 shows the pending case.
        playReports(0, "tok-1")
        AppHost.waitUntil { ApiServer.requests().contains("POST /iap/receipt") }
        assertTrue(ApiServer.lastBody("/iap/receipt")!!.contains("\"purchaseToken\":\"tok-1\""))
        AppHost.waitUntil { dialogText(a) == "The purchase receipt could not be verified." }
        assertEquals(R.id.onBoardingFragment, nav(a).currentDestination?.id)
        assertFalse(ApiServer.isSubscriptionActive("buyer@example.com"))
    }

    @Test fun j8_anInactiveSubscriptionAtLoginOffersTryAgainAndRenewWhichSignsOutAllDevices() {
        // An unpaid account, so signing in finds the subscription inactive.
        ApiServer.addUser("lapsed@example.com", "password1", "lapsed")
        Settings.Secure.putString(ctx.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")   // each sign-in here is this one device
        var login = launch(Intent(ctx, LoginActivity::class.java))
        // login is a var captured by this function, so after recreate() the helper works on the
        // new activity.
        fun signIn(): DialogFragment {
            login.findViewById<EditText>(R.id.email_edittext).setText("lapsed@example.com")
            login.findViewById<EditText>(R.id.password_edittext).setText("password1")
            login.findViewById<TextView>(R.id.button_sign_in).performClick()
            var d: DialogFragment? = null
            // Any showing DialogFragment counts, since the login screen's dialog carries no tag to
            // look it up by.
            AppHost.waitUntil { d = login.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .firstOrNull { it.dialog?.isShowing == true }; d != null }
            return d!!
        }
        val dialog = signIn()
        assertEquals(login.getString(R.string.subscription_inactive_msg), dialog.dialog!!.findViewById<TextView>(R.id.body).text.toString())
        // The positive action only closes the dialog; the next line waits for that.
        dialog.dialog!!.findViewById<TextView>(R.id.positive_button).performClick()
        AppHost.waitUntil { dialog.dialog?.isShowing != true }

        signIn()
        login = AppHost.last.apply { recreate() }.get() as FragmentActivity   // rotated with the dialog up
        AppHost.settle(1)
        assertTrue(AppHost.shownDialogs(login).isEmpty())                       // rebuilt without its actions, it is closed
        // The negative action is the renewal path: it signs out other devices and opens
        // onboarding.
        signIn().dialog!!.findViewById<TextView>(R.id.negative_button).performClick()
        var onboarding: FragmentActivity? = null
        // The next activity is read from the one that login started.
        AppHost.waitUntil { (AppHost.follow(login) as FragmentActivity?)?.also { onboarding = it } != null }
        assertTrue(ApiServer.requests().contains("GET /logout/devices/all"))
        at(onboarding!!, R.id.resubscribeFragment)
        // The e-mail reaches the resubscribe screen as its email argument.
        assertEquals("lapsed@example.com", nav(onboarding!!).currentBackStackEntry!!.arguments!!.getString("email"))
    }

    @Test fun j5_j6_aPendingRenewalOpensTheConfirmationWhoseContinueOpensLogin() {
        // A signed-in unpaid user, as the renewal screen expects.
        signedIn("renew@example.com")
        PlayBilling.install()
        val a = launch(OnBoardingActivity.getIntent(ctx, false, userEmail = "renew@example.com"))
        at(a, R.id.resubscribeFragment)
        row(a, R.id.container_plans, 3)
        AppHost.settle(1)   // the activity's and the screen's users/start both rebuild the list
        // Position 3 is the monthly row, as in registerWith.
        row(a, R.id.container_plans, 3).performClick()
        a.findViewById<TextView>(R.id.btn_continue).performClick()
        purchaseSheetFor(a, MONTHLY)
        // Opening the purchase sheet alone does not navigate.
        assertEquals(R.id.resubscribeFragment, nav(a).currentDestination?.id)
        // purchaseState 4 is a pending purchase.
        playReports(4, "tok-2")
        at(a, R.id.successSubscriptionFragment)
        AppHost.settle(1)
        assertEquals(a.getString(R.string.success_register_pending_purchase), a.findViewById<TextView>(R.id.msg).text.toString())
        // A pending purchase is not sent for receipt checking.
        assertFalse(ApiServer.requests().contains("POST /iap/receipt"))
        a.findViewById<TextView>(R.id.btn_continue_to_home).performClick()
        assertEquals(LoginActivity::class.java.name, started(a))
    }
}
