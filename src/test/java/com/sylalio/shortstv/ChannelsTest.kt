/*
 * Exercises the channel screens with a signed-in, paid user whose token setUp stores in
 * preferences. Channels, watch-later entries and searches are first made directly on ApiServer
 * through call(), then activities are launched and driven with clicks and touch events. Each step
 * waits on the request log or on view state through AppHost.waitUntil. VideoPlayerFragment is
 * reached from several rows (My channels, home lists, library, search); the tests check the list
 * it asks for, the paging it does on scroll and the type field of the get-video body it sends. The
 * helpers row, tap, views and tapTile find views only once the lists have laid them out.
 */
package com.sylalio.shortstv

import android.content.Intent
import android.provider.Settings
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.DashboardModule.MyChannelsActivity
import com.sylalio.shortstv.DashboardModule.MyChannelsFragment
import com.sylalio.shortstv.DashboardModule.VideoPlayerActivity
import com.sylalio.shortstv.MyChannelsModule.VideoPlayerFragment
import com.sylalio.shortstv.MyChannelsModule.WatchLaterFragment
import com.google.android.exoplayer2.ui.PlayerView
import com.sylalio.shortstv.stubs.ApiServer
import com.sylalio.shortstv.stubs.Paywall
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** J28-J33: my channels, creating one, the video player's modes, watch later from a row, search, VideoPlayerActivity. */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    /**
     * The token ApiServer returns for the test user; call() sends it as the Authorization header.
     */
    private lateinit var token: String

    /**
     * The server user, an active subscription and the stored token must all exist before any
     * launch, so activities start as this signed-in user.
     */
    @Before fun setUp() {
        AppHost.startServer()
        token = ApiServer.addUser("chan@example.com", "password1", "chan")
        Paywall.setSubscriptionActive("chan@example.com", true)
        // Saving the token makes the app's headered clients send it.
        ShortsTvPreferences(RuntimeEnvironment.getApplication()).authorizationToken = token
    }

    @After fun tearDown() = AppHost.endTest()

    /** This user's call to the server, for setting up state as the app would. */
    private fun call(path: String, body: String? = null): String {
        // A body makes this a POST with a JSON content type; otherwise it is a plain GET.
        val c = URL(ApiServer.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", token); c.setRequestProperty("Content-Type", "application/json")
        if (body != null) { c.requestMethod = "POST"; c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        // HttpURLConnection throws when the server answers with an error status, so a failed setup
        // call fails the test here.
        return c.inputStream.bufferedReader().readText()
    }

    /** A channel made on the server as CreateMyChannel would make it; returns its id. */
    private fun addChannel(body: String): String = Regex("\"id\":(\\d+)").find(call("play-list", body))!!.groupValues[1]

    /**
     * A prefix match, so a path without its query also matches longer requests.
     */
    private fun requested(prefix: String) = ApiServer.requests().any { it.startsWith(prefix) }

    private fun channels(): FragmentActivity = AppHost.launch(
        Intent(RuntimeEnvironment.getApplication(), MyChannelsActivity::class.java)) as FragmentActivity

    /**
     * Waits until the list has laid out more than i children; the index is a child index, not an
     * adapter position.
     */
    private fun row(list: RecyclerView, i: Int): View {
        AppHost.waitUntil { list.childCount > i }
        return list.getChildAt(i)
    }

    /** A finger tap on the row at [pos], as RecyclerItemClickListenr reads it. */
    private fun tap(rv: RecyclerView, pos: Int) {
        // A position off screen has no view holder, so the list scrolls there first and waits for
        // layout.
        rv.scrollToPosition(pos)
        AppHost.waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        val v = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        val x = v.left + v.width / 2f; val y = v.top + v.height / 2f
        // The DOWN and UP share a down time of 0 and an event time of 50, coordinates inside the
        // row's bounds.
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) rv.dispatchTouchEvent(MotionEvent.obtain(0, 50, a, x, y, 0))
        // One second of looper time lets the click's work, including any request, run before the
        // caller checks.
        AppHost.settle(1)
    }

    /** With no channels yet, My channels opens CreateMyChannel; returns it once its option lists are in. */
    private fun createScreen(): Pair<FragmentActivity, View> {
        val act = channels()
        // The create fragment appears only when the user has no channel; a non-empty genre list
        // shows its option lists have arrived, which can take up to 30 s.
        AppHost.waitUntil(30) { act.supportFragmentManager.findFragmentByTag("mychannels_create")?.view
            ?.findViewById<RecyclerView>(R.id.rv_create_channel_genre_input)?.childCount ?: 0 > 0 }
        return act to act.supportFragmentManager.findFragmentByTag("mychannels_create")!!.requireView()
    }

    @Test fun j28MyChannelsListsOpensAndDeletesAChannel() {
        // genre "1" shows as "Drama" in the row below.
        val id = addChannel("""{"action":"S","genre":"1","subGenre":"","mood":"","language":""}""")
        val act = channels()
        val all = act.findViewById<RecyclerView>(R.id.rv_all_channels)
        assertEquals("Drama", row(all, 0).findViewById<TextView>(R.id.tv_mychannels_genre).text.toString())
        // Clicking a row's switch opens the channel: page 1 of its films is requested and the
        // channel is posted as a favourite.
        row(all, 0).findViewById<View>(R.id.sw_fav_channel).performClick()
        AppHost.waitUntil { requested("GET /my-channel/$id?page=1") && requested("POST /my-channel") }
        assertTrue(act.supportFragmentManager.fragments.any { it is VideoPlayerFragment })
        act.supportFragmentManager.popBackStack()       // opening it made it a favourite (POST my-channel)
        // The favourite list is read from the activity after popping back to it.
        row(act.findViewById(R.id.rv_fav_channels), 0).findViewById<View>(R.id.myfav_delete).performClick()
        // Deleting asks for confirmation; only the yes button sends the request.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_yes).performClick()
        AppHost.waitUntil { requested("DELETE /my-play-list") }
        // The exact body, with the id taken from addChannel.
        assertEquals("""{"playListId":"$id"}""", ApiServer.lastBody("/my-play-list"))
    }

    @Test fun j29CreateAChannelFromTheServersFilters() {
        val (act, screen) = createScreen()
        // The first load of the options sends every filter empty.
        assertTrue(requested("GET /play-list?genre=&subGenre=&mood=&language="))
        tap(screen.findViewById(R.id.rv_create_channel_genre_input), 0)            // drama (1)
        // Picking a genre reloads the options with genre=1 in the query.
        AppHost.waitUntil { requested("GET /play-list?genre=1&") }
        tap(screen.findViewById(R.id.rv_create_channel_mood_input), 0)
        screen.findViewById<View>(R.id.tv_create_channel_submit).performClick()
        AppHost.waitUntil { requested("POST /play-list") }
        // The exact JSON, key order included, so changing how the app builds the body breaks this
        // check.
        assertEquals("""{"subGenre":"","mood":"21","genre":"1","action":"S","language":""}""", ApiServer.lastBody("/play-list"))
        // After submitting, the list fragment shows again with exactly one channel.
        AppHost.waitUntil { act.supportFragmentManager.fragments.any { it is MyChannelsFragment && it.isVisible && it.view?.findViewById<RecyclerView>(R.id.rv_all_channels)?.childCount == 1 } }
    }

    @Test fun createChannelKeepsPickLimitsAndAsksForAPickBeforeSubmitting() {
        val (act, screen) = createScreen()
        // Submitting with nothing picked shows the validation dialog and sends nothing.
        screen.findViewById<View>(R.id.tv_create_channel_submit).performClick()
        val msg = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_empty_description).text.toString()
        assertEquals(act.getString(R.string.create_channel_validation), msg)
        assertTrue(ApiServer.requests().none { it.startsWith("POST /play-list") })

        val sub = screen.findViewById<RecyclerView>(R.id.rv_create_channel_subgenre_input)
        for (i in 0..3) tap(sub, i)                                                  // a fourth sub-genre is refused
        // The counter stays at 3/3 after the fourth tap.
        assertEquals("3/3", screen.findViewById<TextView>(R.id.tv_no_subgenre_select).text.toString())
        // The query carries the three picked sub-genres joined by an encoded comma; the fourth
        // never reaches a request.
        assertTrue(requested("GET /play-list?genre=&subGenre=11%2C12%2C13&"))
        assertTrue(ApiServer.requests().none { it.contains("13%2C14") })
        tap(sub, 0)                                                                  // taken out again: its tile is no longer red
        assertEquals("2/3", screen.findViewById<TextView>(R.id.tv_no_subgenre_select).text.toString())
        val tile = sub.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lay_createchannel_item)
        // An unpicked tile no longer carries the red background.
        assertNotEquals(act.getColor(R.color.md_red_600), (tile.background as ColorDrawable).color)
        val genre = screen.findViewById<RecyclerView>(R.id.rv_create_channel_genre_input)
        tap(genre, 0); tap(genre, 1)                                                  // one genre at a time
        // Genres allow one pick, so the second tap changes neither the counter nor the requests:
        // exactly one request has a non-empty genre.
        assertEquals("1/1", screen.findViewById<TextView>(R.id.tv_no_genre_select).text.toString())
        assertEquals(1, ApiServer.requests().count { it.startsWith("GET /play-list?genre=") && !it.startsWith("GET /play-list?genre=&") })
    }

    /** Opens the only channel from My channels, as the user taps it; returns the player's view. */
    private fun openChannel(act: FragmentActivity): View {
        // Used when the user has one channel; row 0 is that channel.
        row(act.findViewById(R.id.rv_all_channels), 0).findViewById<View>(R.id.sw_fav_channel).performClick()
        // The fragment is added before its view exists, so the wait requires the view too.
        AppHost.waitUntil { act.supportFragmentManager.fragments.any { it is VideoPlayerFragment && it.view != null } }
        return act.supportFragmentManager.fragments.first { it is VideoPlayerFragment }.requireView()
    }

    private fun scrollToEnd(player: View) {
        val scroll = player.findViewById<NestedScrollView>(R.id.nestedScrollview)
        // Scrolling to child height minus viewport height reaches the bottom of the page.
        scroll.scrollTo(0, scroll.getChildAt(0).height - scroll.height)
        // dispatchOnScrollChanged is not public, so it is called by reflection; it runs the tree
        // observer's scroll listeners, and the page-2 request the tests wait on follows.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged")   // as the next frame's draw does
            .apply { isAccessible = true }.invoke(scroll.viewTreeObserver)
    }

    private fun english() = addChannel("""{"action":"S","genre":"","subGenre":"","mood":"","language":"31"}""")  // 6 films

    @Test fun j30ThePlayerInChannelModeListsPagesPicksAndPlays() {
        // This channel has six films; the first page shows five of them.
        val id = english()
        val act = channels()
        val player = openChannel(act)
        val list = player.findViewById<RecyclerView>(R.id.rv_channel_videolist)
        AppHost.waitUntil { list.adapter?.itemCount == 5 && ApiServer.lastBody("/get-video") != null }
        // Films opened from a channel are requested with type MUSERS.
        assertTrue(ApiServer.lastBody("/get-video")!!.contains(""""type":"MUSERS""""))
        scrollToEnd(player)
        // Scrolling to the end asks for page 2, and its one film makes six items.
        AppHost.waitUntil { requested("GET /my-channel/$id?page=2") && list.adapter?.itemCount == 6 }
        row(list, 4).findViewById<View>(R.id.rl_video_list_item).performClick()             // the last row of page 1
        // The fifth film of page 1 has videoId 1009.
        AppHost.waitUntil { ApiServer.lastBody("/get-video")!!.contains(""""videoId":"1009"""") }
        AppHost.settle(1)
        player.findViewById<View>(R.id.exo_next2).performClick()                             // Next: the first film of page 2
        AppHost.waitUntil { ApiServer.lastBody("/get-video")!!.contains(""""videoId":"1012"""") }
        AppHost.settle(1)
        player.findViewById<View>(R.id.icon_play).performClick()
        assertTrue(player.findViewById<PlayerView>(R.id.pv_video_player).player != null)
        // Auto-rotate is switched on before the fullscreen toggles, so the player's handling of
        // the sensor setting runs.
        Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        repeat(2) { player.findViewById<View>(R.id.exo_fullscreen_icon).performClick() }   // into fullscreen and out
        player.findViewById<View>(R.id.img_back).performClick()                             // left before the sensor is handed back
        AppHost.settle(2)
        // Back removes the player fragment from the activity.
        assertTrue(act.supportFragmentManager.fragments.none { it is VideoPlayerFragment })
    }

    @Test fun j31AddAVideoToWatchLaterFromAListRow() {
        english()
        val act = channels()
        val list = openChannel(act).findViewById<RecyclerView>(R.id.rv_channel_videolist)
        // The three dots of the second row open the watch-later sheet for that film.
        row(list, 1).findViewById<View>(R.id.iv_channelvideo_threedots).performClick()
        AppHost.waitUntil { act.supportFragmentManager.fragments.any { it is WatchLaterFragment && it.view != null } }
        act.supportFragmentManager.fragments.first { it is WatchLaterFragment }.requireView()
            .findViewById<View>(R.id.lay_watch_later).performClick()
        AppHost.waitUntil { requested("POST /my-watch-later-list") }
        // The second film of this channel has videoId 1002, and status "1" adds it.
        assertEquals("""{"videoId":"1002","status":"1"}""", ApiServer.lastBody("/my-watch-later-list"))
        // The sheet closes itself after the request.
        AppHost.waitUntil { act.supportFragmentManager.fragments.none { it is WatchLaterFragment } }
    }

    @Test fun j33TheHomeMyChannelsRowPlaysTheChannelInVideoPlayerActivity() {
        val id = english()
        val home = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)) as FragmentActivity
        val rows = home.findViewById<RecyclerView>(R.id.home_playlist_recyclerview)
        // The home list must hold more than five rows before row 5, My channels, can be scrolled
        // to.
        AppHost.waitUntil(20) { rows.adapter?.itemCount ?: 0 > 5 }
        rows.scrollToPosition(5)                                                             // My channels
        AppHost.waitUntil { rows.findViewHolderForAdapterPosition(5) != null }
        // Tapping the first channel tile starts VideoPlayerActivity, which follow launches.
        tap(rows.findViewHolderForAdapterPosition(5)!!.itemView.findViewById(R.id.video_recyclerview), 0)
        val act = AppHost.follow(home) as VideoPlayerActivity
        AppHost.waitUntil { requested("GET /my-channel/$id?page=1") && ApiServer.lastBody("/get-video") != null }
        val player = act.supportFragmentManager.fragments.first { it is VideoPlayerFragment }.requireView()
        // The activity's player lists the channel's first page of five films, as in the fragment
        // case.
        AppHost.waitUntil { player.findViewById<RecyclerView>(R.id.rv_channel_videolist).adapter?.itemCount == 5 }
        AppHost.settle(1)
        player.findViewById<View>(R.id.icon_play).performClick()
        assertTrue(player.findViewById<PlayerView>(R.id.pv_video_player).player != null)
    }

    /** The search screen, opened from My channels' search icon. */
    private fun searchScreen(act: FragmentActivity): View {
        // The search icon is tapped only after the channel list is filled.
        AppHost.waitUntil { act.findViewById<RecyclerView>(R.id.rv_all_channels).childCount > 0 }
        act.findViewById<View>(R.id.search_my_channels).performClick()
        AppHost.waitUntil { act.supportFragmentManager.findFragmentByTag("mychannels_search")?.view != null }
        return act.supportFragmentManager.findFragmentByTag("mychannels_search")!!.requireView()
    }

    private fun search(screen: View, text: String) {
        val box = screen.findViewById<EditText>(R.id.search_edittext)
        box.setText(text)
        // IME_ACTION_SEARCH is passed to the box as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The text goes into the expected path unencoded, so only texts needing no URL encoding
        // can be waited on this way.
        AppHost.waitUntil { requested("GET /search?searchText=$text") }
        AppHost.settle(1)
    }

    @Test fun j32SearchShowsRecentSearchesPlaysAResultAndTheNext() {
        english()
        // A search made on the server beforehand makes "tide" the first recent search the screen
        // lists.
        call("search?searchText=tide")
        val act = channels()
        val screen = searchScreen(act)
        val recent = screen.findViewById<RecyclerView>(R.id.last_search_recyclerview)
        assertEquals("tide", row(recent, 0).findViewById<TextView>(R.id.textview_results).text.toString())
        search(screen, "the")
        val results = screen.findViewById<RecyclerView>(R.id.search_result_recyclerview)
        AppHost.waitUntil { results.adapter?.itemCount == 3 }                        // 1001, 1007, 1012
        row(results, 0).findViewById<View>(R.id.rl_video_list_item).performClick()
        AppHost.waitUntil { ApiServer.lastBody("/get-video")?.contains(""""videoId":"1001"""") == true }
        // Films opened from search results are requested with a type starting with "SEARCH:".
        assertTrue(ApiServer.lastBody("/get-video")!!.contains(""""type":"SEARCH:"""))
        val player = act.supportFragmentManager.findFragmentByTag("search_video_player_frag")!!.requireView()
        player.findViewById<View>(R.id.exo_next2).performClick()
        val title = player.findViewById<TextView>(R.id.tv_onvideo_title)
        // Next walks the results in order: the second result, then the third.
        AppHost.waitUntil { title.text == "The Orchard Thief" }
        player.findViewById<View>(R.id.exo_next2).performClick()
        AppHost.waitUntil { title.text == "Where The River Bends" }                  // the last result
        player.findViewById<View>(R.id.exo_next2).performClick()                     // past it: the server's next film
        // Past the last result, Next plays the film the server gives next.
        AppHost.waitUntil { title.text == "The Last Lighthouse" }
    }

    @Test fun aSearchWithoutMatchesShowsNoResults() {
        english()
        val screen = searchScreen(channels())
        search(screen, "zzz")
        // No matches shows the empty layout and leaves the result list without an adapter.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.no_result_layout).visibility)
        assertEquals(null, screen.findViewById<RecyclerView>(R.id.search_result_recyclerview).adapter)
    }

    /**
     * Collects every view with this id that is shown, searching depth first through the tree.
     */
    private fun views(v: View, id: Int): List<View> =
        (if (v.id == id && v.isShown) listOf(v) else listOf()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: listOf())

    /** Taps the first film tile (not a header) of the [row]th row of tiles shown on the activity's screen. */
    private fun tapTile(act: FragmentActivity, row: Int) {
        // Tiles holding a video image are film tiles, which drops headers; grouping by parent
        // gives one list per row of tiles, in tree order.
        fun rows() = views(act.window.decorView, R.id.total_item).filter { it.findViewById<View>(R.id.imageview_video) != null }
            .groupBy { it.parent }.values.toList()
        // Waits until at least row + 1 such rows exist, up to 20 seconds.
        AppHost.waitUntil(20) { rows().size > row }
        rows()[row][0].performClick()
    }

    /**
     * Waits until the given list was requested and the last get-video body carries this type.
     */
    private fun played(type: String, list: String) = AppHost.waitUntil {
        requested(list) && ApiServer.lastBody("/get-video")?.contains(""""type":"$type"""") == true
   
    }

    @Test fun thePlayersListAndVideoTypeFollowTheRowItWasOpenedFrom() {
        val home = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)) as FragmentActivity
        tapTile(home, 0)
        played("TRENDING", "GET /trending-video?page=1")                              // home-list mode
        // Popping the back stack returns to the home lists before the next tile is tapped.
        home.supportFragmentManager.popBackStack()
        tapTile(home, 1)
        played("EDITOR:18", "GET /editors-pick/18?page=1")                            // editors-pick mode
        // The watch-later entry is made on the server first, so the library shows a tile to tap.
        call("my-watch-later-list", """{"videoId":"1002","status":"1"}""")
        tapTile(AppHost.launch(Intent(RuntimeEnvironment.getApplication(), LibraryActivity::class.java)) as FragmentActivity, 0)
        played("MWL", "GET /my-watch-later-list")                                      // library mode
    }

    @Test fun theEditorsPickListLoadsItsNextPageAndItsLaterRowsPlay() {
        val home = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)) as FragmentActivity
        tapTile(home, 1)
        played("EDITOR:18", "GET /editors-pick/18?page=1")
        val player = home.supportFragmentManager.fragments.first { it is VideoPlayerFragment }.requireView()
        val list = player.findViewById<RecyclerView>(R.id.rv_channel_videolist)
        // The editor's pick shows five films on its first page.
        AppHost.waitUntil { list.adapter?.itemCount == 5 }
        scrollToEnd(player)
        // The scroll asks for page 2, which adds one film to make six.
        AppHost.waitUntil { requested("GET /editors-pick/18?page=2") && list.adapter?.itemCount == 6 }
        row(list, 5).findViewById<View>(R.id.rl_video_list_item).performClick()
        AppHost.waitUntil { ApiServer.lastBody("/get-video")!!.contains(""""videoId":"1006"""") }   // the pick's 6th film
    }
}
