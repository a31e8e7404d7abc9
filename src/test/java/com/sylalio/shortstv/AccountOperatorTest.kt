/*
 * Walks the TV provider routes that start on LoginActivity's "select TV provider" link.
 * operators() waits for the server's operator list and choose() taps a tile with real touch events
 * before Continue. For operator 29, directTvSignIn launches DirectTvActivity, fetches the page its
 * WebView loaded with a query that picks the outcome, and hands the page's logged message to the
 * activity's own WebChromeClient. The activity's result then goes back to the provider screen,
 * which decides the next screen (registration, dashboard, a refusal dialog or
 * IncorrectEmailVideoActivity). Each test expects the server and API clients reset by setUp before
 * any launch.
 */
package com.sylalio.shortstv

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.sylalio.shortstv.Adapter.SelectOperatorAdapter
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.registerModule.DirectTvActivity
import com.sylalio.shortstv.registerModule.DtvRegistrationActivity
import com.sylalio.shortstv.registerModule.IncorrectEmailVideoActivity
import com.sylalio.shortstv.registerModule.LoginActivity
import com.sylalio.shortstv.registerModule.SelectTvOperator
import com.sylalio.shortstv.stubs.ApiServer
import com.sylalio.shortstv.stubs.Paywall
import com.sylalio.shortstv.utils.AppConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** J13 TV provider choice, J14 DirecTV sign-in, J15 DirecTV registration, J16 the "no account" promo video. */
@RunWith(RobolectricTestRunner::class)
class AccountOperatorTest {
    /**
     * Resets the server and rebuilds the API clients before the first launch of each test.
     */
    @Before fun setUp() = AppHost.startServer()

    /**
     * Waits for in-flight API calls to finish and stops Koin, so the next test starts from a clean
     * state.
     */
    @After fun tearDown() = AppHost.endTest()

    private fun click(a: Activity, id: Int) = a.findViewById<TextView>(id).performClick()

    /**
     * peek leaves the intent queued, so a test can wait on it and then read it again.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).peekNextStartedActivity()

    /**
     * Reads the description of the latest dialog only while it shows, so waiting on a text also
     * waits for the dialog itself.
     */
    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(R.id.tv_empty_description)?.text?.toString()

    /** Login screen -> "select TV provider" link -> the operator list as the server gives it. */
    private fun operators(): SelectTvOperator {
        // Starting from the login screen matches the route a user takes, and its click queues the
        // intent that follow launches.
        val login = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java))
        click(login, R.id.text_select_tv_provider)
        val screen = AppHost.follow(login) as SelectTvOperator
        val rv = screen.findViewById<RecyclerView>(R.id.rv_select_operator)
        // Waits until every adapter item has a laid-out child; choose depends on this, because it
        // uses the index in mDataList as the child index.
        AppHost.waitUntil { rv.adapter != null && rv.childCount == rv.adapter!!.itemCount && rv.childCount > 0 }
        return screen
    }

    /** Taps the tile of operator [id] as a finger would, then Continue. */
    private fun choose(screen: SelectTvOperator, id: Int) {
        val rv = screen.findViewById<RecyclerView>(R.id.rv_select_operator)
        // Child positions are only current once layout and adapter updates have settled; computing
        // coordinates earlier could hit the wrong tile.
        AppHost.waitUntil { !rv.isLayoutRequested && !rv.hasPendingAdapterUpdates() }
        // indexOfFirst gives -1 for an unknown id, and getChildAt(-1) gives null, so the next line
        // throws for an id not in the list.
        val tile = rv.getChildAt((rv.adapter as SelectOperatorAdapter).mDataList.indexOfFirst { it.id == id })
        val x = tile.left + tile.width / 2f
        val y = tile.top + tile.height / 2f
        // A DOWN then an UP 50 ms later at the tile centre goes through the list's touch handling,
        // which performClick on the child would skip.
        val t = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        click(screen, R.id.button_continue)
    }

    /** DirecTV tile -> DirectTvActivity; the page the WebView loads is fetched with [query] (the form's submit) and its
     *  console message (the <pre> its script logs) handed to the activity's own WebChromeClient; the result returns. */
    private fun directTvSignIn(query: String): SelectTvOperator {
        val screen = operators()
        // Tile 29 starts DirectTvActivity, as j13 checks.
        choose(screen, 29)
        // Taking the intent here empties the queue, so later next(screen) calls see only what the
        // returned result starts.
        val request = shadowOf(screen).nextStartedActivity
        val sso = AppHost.launch(request) as DirectTvActivity
        val web = sso.findViewById<WebView>(R.id.webview)
        val url = shadowOf(web).lastLoadedUrl
        // The loaded URL must already carry a query string, since the page is fetched with "&" and
        // the test's query appended.
        assertTrue(url.startsWith(AppConstants.DIRECTV_SSO_URL))
        val page = URL("$url&$query").readText()
        // Takes the text between the first pre tags; with no pre tag, substringAfter returns the
        // whole page.
        val message = page.substringAfter("<pre>").substringBefore("</pre>")
        // The page's script does not run in Robolectric's WebView, so its logged message is handed
        // straight to the activity's client, which finishes the activity with a result.
        web.webChromeClient!!.onConsoleMessage(ConsoleMessage(message, url, 1, ConsoleMessage.MessageLevel.LOG))
        assertTrue(sso.isFinishing)
        // Feeding the activity's result code and intent back makes the provider screen act on the
        // sign-in outcome.
        shadowOf(screen).receiveResult(request, shadowOf(sso).resultCode, shadowOf(sso).resultIntent)
        return screen
    }

    @Test fun j13_theProviderListComesFromTheServerAndEachTileLeadsToItsRoute() {
        val screen = operators()
        assertTrue(ApiServer.requests().contains("GET /operator"))
        // Operator 1 goes back to LoginActivity, 29 to DirectTvActivity and -9 to
        // IncorrectEmailVideoActivity.
        for ((id, route) in listOf(1 to LoginActivity::class.java, 29 to DirectTvActivity::class.java,
                -9 to IncorrectEmailVideoActivity::class.java)) {
            choose(screen, id)
            assertEquals(route.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    @Test fun j14_aDirecTvSignInOfANewSubscriberLeadsToRegistration() {
        val screen = directTvSignIn("account=dtv-subscriber-1")
        AppHost.waitUntil { next(screen) != null }
        val intent = next(screen)!!
        assertEquals(DtvRegistrationActivity::class.java.name, intent.component!!.className)
        // The server's account id and the operator id travel as extras to the registration form.
        assertEquals("dtv-subscriber-1", intent.getStringExtra("user_id"))
        assertEquals("29", intent.getStringExtra("operator_id"))
        // The sign-in is sent to /authenticate with this socialId, matched as a substring of the
        // body.
        assertTrue(ApiServer.lastBody("/authenticate")!!.contains("\"socialId\":\"DIRTV\""))
    }

    @Test fun j15_registeringTheDirecTvSubscriberIsRefusedUntilPaidThenItsSignInOpensTheDashboard() {
        val screen = directTvSignIn("account=dtv-subscriber-2")
        AppHost.waitUntil { next(screen) != null }
        val form = AppHost.follow(screen)!!
        form.findViewById<EditText>(R.id.email_edittext).setText("viewer")
        // The create and confirm fields carry the email;
        // theDirecTvRegistrationFormWantsMatchingEmails shows they must match.
        form.findViewById<EditText>(R.id.create_password_edittext).setText("viewer@example.com")
        form.findViewById<EditText>(R.id.confirm_password_edittext).setText("viewer@example.com")
        form.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        click(form, R.id.button_activate)
        // While the subscription is inactive, the registration request is sent but answered with
        // this dialog.
        AppHost.waitUntil { dialogText() == "Your subscription is not active." }
        assertTrue(ApiServer.requests().contains("POST /register"))
        // No next screen starts after the refusal.
        assertNull(next(form))
        // Dismissing the dialog matters: if it stayed showing, the wait below would pass at once
        // on this old dialog instead of the new one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_empty_ok).performClick()

        // Signing in again with the now registered account is refused for the same reason.
        val unpaid = directTvSignIn("account=dtv-subscriber-2")
        AppHost.waitUntil { dialogText() == "Your subscription is not active." }
        assertNull(next(unpaid))

        // Once the subscription is active, the same sign-in leads to the dashboard.
        Paywall.setSubscriptionActive("viewer@example.com", true)
        val again = directTvSignIn("account=dtv-subscriber-2")
        AppHost.waitUntil { next(again) != null }
        assertEquals(DashboardActivity::class.java.name, next(again)!!.component!!.className)
    }

    @Test fun aCancelledDirecTvSignInShowsItsMessageWithoutARequest() {
        val screen = directTvSignIn("cancel=1")
        // No wait is needed: the cancel outcome starts its screen directly from the result, with
        // no network round trip.
        val intent = next(screen)!!
        assertEquals(IncorrectEmailVideoActivity::class.java.name, intent.component!!.className)
        assertEquals("Sign-in cancelled", intent.getStringExtra("title"))
        // No request ending in /authenticate may appear.
        assertFalse(ApiServer.requests().any { it.endsWith("/authenticate") })
    }

    @Test fun theDirecTvRegistrationFormWantsMatchingEmails() {
        val screen = directTvSignIn("account=dtv-subscriber-3")
        AppHost.waitUntil { next(screen) != null }
        val form = AppHost.follow(screen)!!
        form.findViewById<EditText>(R.id.email_edittext).setText("viewer")
        form.findViewById<EditText>(R.id.create_password_edittext).setText("viewer@example.com")
        form.findViewById<EditText>(R.id.confirm_password_edittext).setText("other@example.com")
        click(form, R.id.button_activate)
        assertEquals(form.getString(R.string.email_not_matched),
            form.findViewById<TextView>(R.id.textview_confirm_password_error).text.toString())
        // One second of looper time lets any register request reach the log before the negative
        // check.
        AppHost.settle(1)
        assertFalse(ApiServer.requests().contains("POST /register"))
    }

    @Test fun j16_anOtherProviderGetsTheNoAccountScreenPlayingThePromoVideoWhereBackLeavesFullscreenFirst() {
        val screen = operators()
        // Tile -9 leads to the screen that plays the promo video.
        choose(screen, -9)
        val promo = AppHost.follow(screen)!!
        assertEquals(promo.getString(R.string.no_account), promo.findViewById<TextView>(R.id.text_incorrect_email).text)
        val view = promo.findViewById<PlayerView>(R.id.video_player)
        // The player exists only after the promo video's URL has come back from the server.
        AppHost.waitUntil { view.player != null }
        assertTrue(ApiServer.requests().contains("GET /promo-video"))
        assertTrue(view.isShown)
        // The media URI is the server's base URL plus the path it returned, so it must match
        // ApiServer.baseUrl().
        assertEquals(ApiServer.baseUrl() + "media/promo.mp4",
            view.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        AppHost.waitUntil { ApiServer.requests().contains("GET /media/promo.mp4") }   // prepared: it loads the media

        // Entering fullscreen first is what makes the first Back leave fullscreen instead of the
        // screen.
        view.findViewById<View>(R.id.exo_fullscreen_button).performClick()
        promo.onBackPressed()
        assertFalse(promo.isFinishing)   // Back in fullscreen leaves fullscreen, the next Back the screen
        promo.onBackPressed()
        assertTrue(promo.isFinishing)
    }
}
