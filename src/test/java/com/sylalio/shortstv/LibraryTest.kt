/*
 * LibraryHost gives the library tests a paid, signed-in user and direct HTTP calls to the server
 * with that user's token. It also walks the app from its launcher to LibraryActivity and adds
 * small view helpers. LibraryTest seeds favourites, watch-later and history through api before
 * opening the library, so the first load already sees them. It then checks the overview rows, the
 * empty state, and deleting and playing from a detail list. Each change is confirmed through
 * ApiServer's recorded requests and a fresh GET.
 */
package com.sylalio.shortstv

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.LibraryModule.LibraryDetailFragment
import com.sylalio.shortstv.MyChannelsModule.VideoPlayerFragment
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
import java.net.HttpURLConnection
import java.net.URL

/** Helpers of the library-area tests: a paid, signed-in user, the server's own API, the library screen. */
object LibraryHost {
    /**
     * A getter, so each use returns the application of the test now running.
     */
    val ctx get() = RuntimeEnvironment.getApplication()

    /**
     * Creates the account on the server and marks its subscription active in Paywall. It stores
     * the token in preferences so the app starts signed in, and returns the token for api calls.
     */
    fun paidUser(email: String = "lib@example.com", name: String = "Lib"): String {
        val token = ApiServer.addUser(email, "password1", name)
        Paywall.setSubscriptionActive(email, true)
        ShortsTvPreferences(ctx).authorizationToken = token
        return token
    }

    /** Calls the stand-in API as another client of the same account would (e.g. the player on a TV). */
    fun api(token: String, method: String, path: String, body: String? = null): String {
        val c = URL(ApiServer.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", token)
        // A null body sends no content. Only calls with a body set doOutput and a JSON content
        // type.
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // Reading inputStream performs the request. HttpURLConnection throws here on an error
        // status, which fails the test.
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** The app from its launcher to the dashboard (home loaded), then its Library tab. */
    fun openLibrary(): FragmentActivity {
        val splash = AppHost.launch(AppHost.launcherIntent())
        var dashboard: Activity? = null
        // follow yields the activity the splash started. The wait keeps it in dashboard once it is
        // non-null.
        AppHost.waitUntil(30) { AppHost.follow(splash)?.also { dashboard = it } != null }
        // The Library tab is tapped only after homeHeaderList is stored, that is, once the
        // dashboard's home data has arrived.
        AppHost.waitUntil(30) { ShortsTvPreferences(ctx).homeHeaderList != null }
        dashboard!!.findViewById<View>(R.id.library_layout).performClick()
        // The cast fails the test if the tap opened anything other than LibraryActivity.
        return AppHost.follow(dashboard!!) as LibraryActivity
    }

    /**
     * lastOrNull picks the most recently added fragment of type T, which after navigating is the
     * newest screen. It returns null when none is present.
     */
    inline fun <reified T : Fragment> FragmentActivity.top(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    fun View.click(id: Int) = findViewById<View>(id).performClick()

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only bound view holders are found, so this throws if row i is not laid out yet.
     */
    fun RecyclerView.row(i: Int): View = findViewHolderForAdapterPosition(i)!!.itemView
}

/** J34–J35: the library overview and its lists. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    @Before fun setUp() = AppHost.startServer()

    @After fun tearDown() = AppHost.endTest()

    private fun rv(a: FragmentActivity, id: Int) = a.findViewById<RecyclerView>(id)

    @Test fun overviewShowsFavouritesWatchLaterAndHistoryRows() {
        val t = LibraryHost.paidUser()
        LibraryHost.api(t, "POST", "my-favourite-list", """{"videoId":"1001","status":"1"}""")
        LibraryHost.api(t, "POST", "my-watch-later-list", """{"videoId":"1002","status":"1"}""")
        // Posting video-analytics with state 8 is what puts video 1003 into the watch history in
        // these tests.
        LibraryHost.api(t, "POST", "video-analytics", """{"videoId":"1003","state":8,"duration":"10"}""")
        val a = LibraryHost.openLibrary()
        // The history list's adapter is the marker that the overview's data has loaded.
        AppHost.waitUntil(30) { rv(a, R.id.watch_history_recyclerview).adapter != null }
        for (id in listOf(R.id.my_favourite_recyclerview, R.id.watch_later_recyclerview, R.id.watch_history_recyclerview))
            // Each list holds only its one seeded video: 1001, 1002 and 1003.
            assertEquals(1, rv(a, id).adapter!!.itemCount)
        assertTrue(a.findViewById<View>(R.id.watch_history_layout).isShown)
        assertEquals(View.GONE, a.findViewById<View>(R.id.empty_state_layout).visibility)
    }

    @Test fun anEmptyLibraryShowsTheEmptyState() {
        LibraryHost.paidUser()
        val a = LibraryHost.openLibrary()
        AppHost.waitUntil(30) { a.findViewById<View>(R.id.empty_state_layout).isShown }
        assertEquals(View.GONE, a.findViewById<View>(R.id.my_favourites_layout).visibility)
    }

    @Test fun aListIsBrowsedPlayedAndTrimmed() = with(LibraryHost) {
        val t = paidUser()
        for (id in listOf("1001", "1002")) api(t, "POST", "my-favourite-list", """{"videoId":"$id","status":"1"}""")
        api(t, "POST", "video-analytics", """{"videoId":"1003","state":8,"duration":"10"}""")
        val a = openLibrary()
        AppHost.waitUntil(30) { rv(a, R.id.my_favourite_recyclerview).adapter != null }
        a.window.decorView.click(R.id.my_favourite_more)
        // Two favourites were seeded, so the count text must read "2 Video(s)".
        AppHost.waitUntil(30) { a.top<LibraryDetailFragment>()?.view?.text(R.id.textview_number_videos) == "2 Video(s)" }
        val detail = a.top<LibraryDetailFragment>()!!.requireView()
        // Row 0 holds 1002: after its delete, the GET still lists 1001 and no longer lists 1002.
        detail.findViewById<RecyclerView>(R.id.video_recyclerview).row(0).click(R.id.button_delete)
        AppHost.waitUntil(30) { detail.text(R.id.textview_number_videos) == "1 Video(s)" }
        // Removal posts status 0 to the same endpoint that added the video with status "1".
        assertTrue(ApiServer.lastBody("my-favourite-list")!!.contains("\"status\":0"))
        val left = api(t, "GET", "my-favourite-list")
        assertTrue(left.contains("\"1001\"") && !left.contains("\"1002\""))

        // Row 0 is now 1001. Tapping the whole item opens VideoPlayerFragment, whose get-video
        // body carries "MF".
        detail.findViewById<RecyclerView>(R.id.video_recyclerview).row(0).click(R.id.total_item)
        AppHost.waitUntil(30) { ApiServer.requests().contains("POST /get-video") }
        assertTrue(a.top<VideoPlayerFragment>() != null)
        assertTrue(ApiServer.lastBody("get-video")!!.contains("\"MF\""))
    }

    @Test fun theHistoryTabDeletesThroughRecentlyWatched() = with(LibraryHost) {
        val t = paidUser()
        api(t, "POST", "my-favourite-list", """{"videoId":"1001","status":"1"}""")
        api(t, "POST", "video-analytics", """{"videoId":"1003","state":8,"duration":"10"}""")
        val a = openLibrary()
        AppHost.waitUntil(30) { rv(a, R.id.watch_history_recyclerview).adapter != null }
        a.window.decorView.click(R.id.my_favourites_layout)
        AppHost.waitUntil(30) { a.top<LibraryDetailFragment>()?.view?.text(R.id.textview_number_videos) == "1 Video(s)" }
        val favourites = a.top<LibraryDetailFragment>()!!
        favourites.requireView().click(R.id.watch_history_layout)
        // Both detail lists show "1 Video(s)", so the wait also needs a LibraryDetailFragment
        // other than favourites. Otherwise the old screen would pass the check.
        AppHost.waitUntil(30) { a.top<LibraryDetailFragment>().let { it !== favourites && it?.view?.text(R.id.textview_number_videos) == "1 Video(s)" } }
        val history = a.top<LibraryDetailFragment>()!!.requireView()
        history.findViewById<RecyclerView>(R.id.video_recyclerview).row(0).click(R.id.button_delete)
        AppHost.waitUntil(30) { history.text(R.id.textview_number_videos) == "0 Video(s)" }
        // History deletion is a DELETE with the video id in the path. Afterwards the server
        // returns an empty data array.
        assertTrue(ApiServer.requests().contains("DELETE /recently-watched/1003"))
        assertTrue(api(t, "GET", "recently-watched").contains("\"data\":[]"))
    }
}
