/*
 * These tests drive the signed-in dashboard end to end. Each test registers a paid user on
 * ApiServer, writes its token into ShortsTvPreferences, and launches the app from its launcher
 * intent. It then builds DashboardActivity from the intent Splash starts and presses views on it.
 * The checks read both the screen and the request log and bodies that ApiServer records. openHome
 * must run before any helper that reads d, because it is the only place that assigns the
 * controller.
 */
package com.sylalio.shortstv

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.app.LocaleManager
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.DashboardModule.HomeFragment
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.DashboardModule.MyChannelsActivity
import com.sylalio.shortstv.DashboardModule.MyShortsTvActivity
import com.sylalio.shortstv.registerModule.SplashActivity
import com.sylalio.shortstv.stubs.ApiServer
import com.sylalio.shortstv.stubs.Paywall
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** J18-J26: the dashboard's home screen, its player, category lists and bottom bar, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * The same address is used to create the user, to mark its subscription active and, in the 403
     * test, to sign in a second session.
     */
    private val email = "paid@example.com"
    /**
     * This token comes from ApiServer.addUser. It is stored as the app's authorization token and
     * is also sent raw by api() on the user's behalf.
     */
    private lateinit var token: String
    /**
     * The controller is assigned only in openHome. Touching d before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var home: ActivityController<DashboardActivity>
    /**
     * This getter re-reads the controller on every access. After home.recreate() it therefore
     * returns the new activity instead of a stale one.
     */
    private val d get() = home.get()

    /**
     * The server must be running before the user is added. The paywall flag is set for the same
     * e-mail so that the dashboard sees an active subscription.
     */
    @Before fun setUp() {
        AppHost.startServer()
        token = ApiServer.addUser(email, "password1", "paid")
        Paywall.setSubscriptionActive(email, true)
    }

    @After fun tearDown() {
        ApiServer.start()
        AppHost.endTest()
    }

    /** Starts the app signed in and opens the dashboard Splash asks for, once the home video's details are shown. */
    private fun openHome(language: String = "en") {
        // The token and language are written before launch because Splash reads them to decide
        // where to go and in which language.
        val prefs = ShortsTvPreferences(RuntimeEnvironment.getApplication())
        prefs.authorizationToken = token
        prefs.appLanguage = language
        val splash = AppHost.launch(AppHost.launcherIntent())
        var next: Intent? = null
        // The condition also stores the started intent in next as a side effect. The loop ends on
        // the first poll in which Splash has started something.
        AppHost.waitUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        assertEquals(DashboardActivity::class.java.name, next!!.component!!.className)
        // The dashboard is built from Splash's own intent so that any extras it passes arrive.
        // visible() attaches the window, and without it isShown stays false.
        home = Robolectric.buildActivity(DashboardActivity::class.java, next).setup().visible()
        // The home controls show only once the home video's details have loaded, so the tests
        // start from a filled screen.
        AppHost.waitUntil { d.findViewById<View>(R.id.player_control_view_home).isShown }
    }

    private fun click(id: Int) = d.findViewById<View>(id).performClick()
    private fun text(id: Int) = d.findViewById<TextView>(id).text.toString()
    private fun player() = d.findViewById<PlayerView>(R.id.home_video_player)
    /**
     * The !! fails if that header position has not been laid out. The click goes to the item's
     * total_item child, not to the row itself.
     */
    private fun header(position: Int) = d.findViewById<RecyclerView>(R.id.home_header_recyclerview)
        .findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.total_item).performClick()

    /** A call to the stand-in API as another client of the same user would make it. */
    private fun api(method: String, path: String, auth: String, body: String? = null) {
        // The path is appended to baseUrl as given, so the callers pass it without a leading
        // slash.
        val c = URL(ApiServer.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        // The token goes into the header as it is, with no scheme prefix, matching how the callers
        // pass it.
        c.setRequestProperty("Authorization", auth)
        // doOutput is set only when there is a body, so bodiless calls go out with just the method
        // and header.
        body?.let { c.doOutput = true; c.outputStream.use { o -> o.write(it.toByteArray()) } }
        // Reading the input stream sends the request. HttpURLConnection throws for an error status
        // here, so an unexpected failure fails the calling test.
        c.inputStream.use { it.readBytes() }
    }

    @Test fun homeShowsTheHeaderStripTheRowsAndTheHomeVideo() {          // J18
        openHome()
        assertTrue(ApiServer.requests().contains("GET /home"))
        assertTrue(ApiServer.lastBody("/get-video")!!.contains("\"videoId\":\"1001\""))
        val texts = AppHost.visibleTexts(d)
        assertTrue(texts.containsAll(listOf("Trending", "Editor's picks", "Festival Favourites", "More")))
        // The home playlist shows seven rows for this user.
        assertEquals(7, d.findViewById<RecyclerView>(R.id.home_playlist_recyclerview).adapter!!.itemCount)
        assertEquals("The Last Lighthouse", text(R.id.tv_onvideo_title))
        assertNull(ShadowDialog.getLatestDialog())        // the first resume's get-video of no video (204) stays silent
    }

    @Test fun playBuildsThePlayerFromTheServedUrlAndItsEndAndLeavingReportAnalytics() {   // J19
        openHome()
        click(R.id.icon_play_home)
        AppHost.waitUntil { ApiServer.requests().contains("GET /media/v1001.mp4") }
        // The player must exist and be on screen once the served file has been fetched.
        assertTrue(player().player != null && player().isShown)
        // Robolectric decodes no media, so the end is reported as the player would report it
        d.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().onPlayerStateChanged(true, Player.STATE_ENDED)
        // State 8 must reach /video-analytics after the ended callback.
        AppHost.waitUntil { ApiServer.lastBody("/video-analytics")?.contains("\"state\":8") == true }
        // Leaving for another tab and then pausing and stopping stands for the user going away.
        // The leave report must carry state 10 for the same video.
        click(R.id.library_layout)
        home.pause().stop()
        AppHost.waitUntil { ApiServer.lastBody("/video-analytics")!!.contains("\"state\":10") }
        assertTrue(ApiServer.lastBody("/video-analytics")!!.contains("\"videoId\":\"1001\""))
    }

    @Test fun nextAsksTheServerForTheFollowingVideoAndPlaysIt() {        // J20
        openHome()
        // Only requests made after this point are counted. That shuts out everything openHome
        // triggered.
        val before = ApiServer.requests().size
        click(R.id.icon_forward_video_home)
        AppHost.waitUntil { text(R.id.tv_onvideo_title) == "Paper Moons" }
        // The next request names the current video, 1001, and the action "next". The server
        // answers it with the following film.
        assertTrue(ApiServer.lastBody("/get-video")!!.let { it.contains("\"action\":\"next\"") && it.contains("\"videoId\":\"1001\"") })
        AppHost.waitUntil { ApiServer.requests().contains("GET /media/v1002.mp4") }
        // This extra settle gives any stray second request or media fetch time to arrive before
        // the counting.
        AppHost.settle(1)
        val after = ApiServer.requests().drop(before)       // one request, and only the next film is prepared
        assertEquals(1, after.count { it == "POST /get-video" })
        // distinct() folds repeated fetches of the same file into one. Any other .mp4, such as a
        // prefetched third film, would make the list longer.
        assertEquals(listOf("GET /media/v1002.mp4"), after.filter { it.endsWith(".mp4") }.distinct())
    }

    @Test fun favouriteLikeAndWatchLaterToggleOnTheServer() {            // J21
        openHome()
        click(R.id.icon_play_home)
        // The favourite, like and watch-later buttons are checked as shown only after entering
        // fullscreen.
        click(R.id.exo_fullscreen_button)
        assertTrue(d.findViewById<View>(R.id.img_favorite).isShown)
        for ((id, path) in listOf(R.id.img_favorite to "/my-favourite-list", R.id.img_like to "/like-video",
                R.id.img_watch_later to "/my-watch-later-list")) {
            // Each button in turn must post status "1" to its own endpoint before the next one is
            // pressed.
            click(id)
            AppHost.waitUntil { ApiServer.lastBody(path)?.contains("\"status\":\"1\"") == true }
        }
        val homeFragment = d.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Waiting for the fragment's own flag means the second tap sees the favourite state
        // already set. That tap must send status "0", not another "1".
        AppHost.waitUntil { homeFragment.isFavourited }   // the first answer is in
        click(R.id.img_favorite)                          // the second tap takes it off again
        AppHost.waitUntil { ApiServer.lastBody("/my-favourite-list")!!.contains("\"status\":\"0\"") }
    }

    @Test fun subtitleSwitchBroadcastsAndFullscreenIsLeftWithBack() {    // J22
        openHome()
        val seen = mutableListOf<Boolean>()
        // A local receiver on "subtitle-update-event" records the subtitle_status extra of each
        // broadcast in order.
        LocalBroadcastManager.getInstance(d).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { seen += i.getBooleanExtra("subtitle_status", false) }
        }, IntentFilter("subtitle-update-event"))
        click(R.id.exo_subtitle_icon)
        AppHost.settle(1)
        click(R.id.exo_subtitle_icon)
        AppHost.settle(1)
        // Two taps must broadcast on and then off, and the saved preference must follow the last
        // one.
        assertEquals(listOf(true, false), seen)
        assertFalse(ShortsTvPreferences(d).subTitleStatus)

        click(R.id.exo_fullscreen_button)
        // Fullscreen only requests landscape. Robolectric does not turn the screen, so the
        // qualifier change below does it.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, d.requestedOrientation)
        val shown = d
        RuntimeEnvironment.setQualifiers("+land")          // the device turns as asked
        home.configurationChange()
        // The identity check shows the configuration change was handled without recreating the
        // activity. In landscape fullscreen the bottom menu is gone.
        assertTrue(shown === d && d.findViewById<View>(R.id.bottom_menu).visibility == View.GONE)
        // The first back leaves fullscreen, bringing back the bottom bar and portrait, and the
        // activity stays open.
        d.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.bottom_menu).visibility)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, d.requestedOrientation)
        assertFalse(d.isFinishing)
        d.onBackPressedDispatcher.onBackPressed()         // not in fullscreen: back leaves the app
        assertTrue(d.isFinishing)
    }

    @Test fun aCategoryListsItsVideosAndLoadsTheNextPagesOnScrollUntilTheTotal() {   // J23
        openHome()
        header(0)                                         // Trending: 12 videos, 5 a page
        AppHost.waitUntil { text(R.id.textview_number_videos) == "12 Video(s)" }
        val grid = d.findViewById<RecyclerView>(R.id.video_recyclerview)
        // Worked numbers: the first page holds 5, and each scroll to the end loads another 5. That
        // gives 10 after one scroll and 12 after two, where the last page holds 2.
        for (expected in listOf(10, 12)) {
            grid.scrollBy(0, 5000)
            AppHost.waitUntil { grid.adapter!!.itemCount == expected }
        }
        // Once all 12 are shown, a further scroll must not ask for a page 4. Exactly three page
        // requests are logged.
        grid.scrollBy(0, 5000)
        AppHost.settle(1)
        assertEquals(listOf("page=1", "page=2", "page=3"),
            ApiServer.requests().filter { it.startsWith("GET /trending-video") }.map { it.substringAfter('?') })
        click(R.id.channels_layout)                       // another tab, then back: the list starts again from page 1
        // Going to another tab and coming back runs the stop and restart lifecycle, which must
        // fetch page 1 again. The same grid then holds just its first 5 items.
        home.pause().stop().restart().resume()
        AppHost.waitUntil { ApiServer.requests().count { it == "GET /trending-video?page=1" } == 2 }
        AppHost.settle(1)
        assertEquals(5, grid.adapter!!.itemCount)
    }

    @Test fun editorsPicksListTheirChannelsEachPickItsVideosAndMyChannelsOpensItsTab() {     // J23
        // Posting a playlist with genre "1" as the user gives them a channel. That is what puts
        // the FAVCHANNEL header at position 5.
        api("POST", "play-list", token, """{"genre":"1"}""")
        openHome()
        header(5)                                         // FAVCHANNEL, shown once the user has a channel
        // nextStartedActivity consumes the started intent, so each later check sees only what came
        // after it.
        assertEquals(MyChannelsActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
        header(1)                                         // EDITOR
        // The nullable lookups tolerate the category screen not being inflated yet while polling.
        AppHost.waitUntil { d.findViewById<TextView?>(R.id.textview_number_videos)?.text == "3 Channel(s)" }
        d.onBackPressedDispatcher.onBackPressed()
        // The category screen is closed once the header strip is shown again and the count view no
        // longer exists.
        AppHost.waitUntil { d.findViewById<View?>(R.id.home_header_recyclerview)?.let { it.isShown && d.findViewById<View?>(R.id.textview_number_videos) == null } == true }
        header(2)                                         // Festival Favourites, editor's pick 18
        AppHost.waitUntil { d.findViewById<TextView?>(R.id.textview_number_videos)?.text == "6 Video(s)" }
        assertTrue(ApiServer.requests().contains("GET /editors-pick/18?page=1"))
    }

    @Test fun removingAContinueWatchingItemDeletesItOnTheServer() {     // J24
        // Recording state 10 with a duration for 1003 leaves that video part-watched. That makes
        // the continue-watching header appear at position 1.
        api("POST", "video-analytics", token, """{"videoId":"1003","state":10,"duration":"42.0"}""")
        openHome()
        header(1)                                         // Continue watching comes second once a video is part-watched
        AppHost.waitUntil { text(R.id.textview_number_videos) == "1 Video(s)" }
        val grid = d.findViewById<RecyclerView>(R.id.video_recyclerview)
        // The delete button is pressed on the first row, and the row, the count and the server
        // entry must all go.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button_delete).performClick()
        AppHost.waitUntil { text(R.id.textview_number_videos) == "0 Video(s)" }
        assertTrue(ApiServer.requests().contains("DELETE /continue-watching/1003"))
        assertEquals(0, grid.adapter!!.itemCount)
    }

    @Test fun bottomBarOpensTheOtherTabsAndItsLabelsFollowTheAppLanguage() {   // J25
        openHome("nl")
        // Opening with "nl" must set the per-app locale through LocaleManager.
        val locales = d.getSystemService(LocaleManager::class.java).applicationLocales
        assertEquals("nl", locales.toLanguageTags())
        // Robolectric does not apply the app locale to resources by itself. Setting the qualifier
        // and recreating does it, after which d is the new activity.
        RuntimeEnvironment.setQualifiers(locales.toLanguageTags())       // as the system applies the app's locale:
        home.recreate()                                                   // new configuration, activity recreated
        assertEquals(listOf("Home", "Mijn kanalen", "Mijn ShortsTV", "Bibliotheek"),
            listOf(R.id.textview_home, R.id.textview_channels, R.id.textview_shortstv, R.id.textview_library).map(::text))
        // Each tab press must start its own activity. Home stays in place while the others open on
        // top.
        for ((id, cls) in listOf(R.id.channels_layout to MyChannelsActivity::class.java,
                R.id.shortstv_layout to MyShortsTvActivity::class.java, R.id.library_layout to LibraryActivity::class.java)) {
            click(id)
            assertEquals(cls.name, shadowOf(d).nextStartedActivity.component!!.className)
        }
        header(0)
        AppHost.waitUntil { d.findViewById<View?>(R.id.textview_number_videos)?.isShown == true }
        // Pressing the Home tab while a category is open must return to the start, where the
        // category count view is removed.
        click(R.id.home_layout)                           // its own tab takes Home back to its start
        AppHost.waitUntil { d.findViewById<View?>(R.id.textview_number_videos) == null }
    }

    @Test fun a403SignsOutAndGoesBackToSplash() {                       // J26
        openHome()
        // A fresh sign-in gives a token that can log out every device. After that, the app's
        // stored token is rejected with 403 on its next call.
        api("GET", "logout/devices/all", ApiServer.signIn(email))       // meanwhile the user signs out everywhere
        click(R.id.icon_forward_video_home)
        AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your session has expired. Please sign in again.", dialog.findViewById<TextView>(R.id.tv_empty_description).text)
        dialog.findViewById<View>(R.id.btn_empty_ok).performClick()
        AppHost.settle(1)
        // After the dialog's OK, the stored token is cleared, Splash is started and the dashboard
        // finishes.
        assertNull(ShortsTvPreferences(d).authorizationToken)
        assertEquals(SplashActivity::class.java.name, shadowOf(d).nextStartedActivity.component!!.className)
        assertTrue(d.isFinishing)
    }
}
