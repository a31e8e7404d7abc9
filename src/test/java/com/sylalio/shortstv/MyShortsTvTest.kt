/*
 * Robolectric tests for My ShortsTV. openMyShortsTv signs in a paid user and launches
 * DashboardActivity, then taps the bottom-bar entry. It builds MyShortsTvActivity from the
 * recorded intent with an ActivityController, kept in controller so a test can later send a
 * configuration change. Tests read views, the PlayerView's player and the fragment found by tag.
 * They verify playback, row picking, the like, favourite, watch-later, autoplay and subtitle
 * controls, paging on scroll, next past the last row, autoplay at a video's end and landscape
 * fullscreen. Results are checked against ApiServer's request log and last bodies.
 */
package com.sylalio.shortstv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.sylalio.shortstv.DashboardModule.DashboardActivity
import com.sylalio.shortstv.DashboardModule.MyShortsTvActivity
import com.sylalio.shortstv.DashboardModule.MyShortsTvFragment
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/** J27: My ShortsTV (MyShortsTvActivity + MyShortsTvFragment), opened from the dashboard's bottom bar. */
@RunWith(RobolectricTestRunner::class)
class MyShortsTvTest {
    @Before fun setUp() {
        AppHost.startServer()
    }

    @After fun tearDown() = AppHost.endTest()

    /**
     * Assigned only in openMyShortsTv. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<MyShortsTvActivity>

    private val app get() = RuntimeEnvironment.getApplication()

    /** A paid, signed-in user opens My ShortsTV from the dashboard; returns the activity once the first video's details show. */
    private fun openMyShortsTv(): MyShortsTvActivity {
        val token = ApiServer.addUser("mst@example.com", "password1", "mst")
        Paywall.setSubscriptionActive("mst@example.com", true)
        ShortsTvPreferences(app).authorizationToken = token
        val dashboard = AppHost.launch(Intent(app, DashboardActivity::class.java))
        dashboard.findViewById<View>(R.id.shortstv_layout).performClick()
        // The click only records the start intent in the dashboard's shadow. nextStartedActivity
        // takes that intent off, and its target class is checked before the activity is built from
        // it.
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(MyShortsTvActivity::class.java.name, started.component!!.className)
        controller = Robolectric.buildActivity(MyShortsTvActivity::class.java, started).setup().visible()
        val mst = controller.get()
        // A non-empty title means the first feed page has answered, which every test relies on.
        AppHost.waitUntil { text(mst, R.id.tv_video_title).isNotEmpty() }
        return mst
    }

    private fun text(a: MyShortsTvActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun rows(a: MyShortsTvActivity) = a.findViewById<RecyclerView>(R.id.rv_channel_videolist)

    /** The file the player in the player view was prepared with (it plays when ready). */
    private fun playing(a: MyShortsTvActivity): String {
        // Also asserts playWhenReady. The return value is the last path segment of the current
        // item's URI, for example v1001.mp4 for the first video.
        val player = a.findViewById<PlayerView>(R.id.pv_video_player).player!!
        assertTrue(player.playWhenReady)
        return player.currentMediaItem!!.playbackProperties!!.uri.lastPathSegment!!
    }

    /**
     * The cast fails if the fragment under the tag "MyShortsTvFragment" is of another type.
     */
    private fun fragment(a: MyShortsTvActivity) = a.supportFragmentManager.findFragmentByTag("MyShortsTvFragment") as MyShortsTvFragment

    /**
     * Waits for row position to be bound, taps its item layout, then waits for the header to show
     * the given title.
     */
    private fun pickRow(a: MyShortsTvActivity, position: Int, title: String) {
        AppHost.waitUntil { rows(a).findViewHolderForAdapterPosition(position) != null }
        rows(a).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.rl_video_list_item).performClick()
        AppHost.waitUntil { text(a, R.id.tv_video_title) == title }
    }

    /**
     * Counts POST /get-video calls, so a test can show that no new video was fetched.
     */
    private fun getVideoBodies() = ApiServer.requests().count { it == "POST /get-video" }

    @Test fun theFeedShowsPlaysPicksAndGoesNext() {
        val a = openMyShortsTv()
        assertTrue(ApiServer.requests().contains("GET /my-shorts-tv?page=1"))
        assertEquals("The Last Lighthouse", text(a, R.id.tv_video_title))
        assertEquals("Mara Olsen", text(a, R.id.tv_video_director_detail))
        AppHost.waitUntil { rows(a).adapter?.itemCount == 5 }

        a.findViewById<View>(R.id.icon_play).performClick()
        assertEquals("v1001.mp4", playing(a))
        // Row 2 is the third video, v1003.mp4. Forward then moves to the fourth, v1004.mp4.
        pickRow(a, 2, "Night Shift At Kessel Road")
        assertEquals("v1003.mp4", playing(a))
        a.findViewById<View>(R.id.icon_forward_video).performClick()
        AppHost.waitUntil { text(a, R.id.tv_video_title) == "Tulip Season" }
        assertEquals("v1004.mp4", playing(a))
    }

    @Test fun theControlsToggleAndSaveAndThreeDotsOpenWatchLater() {
        val a = openMyShortsTv()
        val heard = mutableListOf<Boolean>()
        // Records the autoplay_myshortstv extra of each local broadcast the autoplay switch sends.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { heard += i.getBooleanExtra("autoplay_myshortstv", false) }
        }, IntentFilter("autoplay-event-myshortstv"))
        a.findViewById<View>(R.id.switch_autoplay).performClick()
        AppHost.waitUntil { heard.isNotEmpty() }
        // Autoplay starts off, so one tap sends exactly one broadcast carrying true and saves
        // true.
        assertEquals(listOf(true), heard)
        assertTrue(ShortsTvPreferences(app).autoplay!!)

        assertTrue(!a.findViewById<View>(R.id.tv_video_info_details).isShown)   // the tag line shows once before "More"
        a.findViewById<View>(R.id.tv_more).performClick()
        // tv_more swaps between the More and Less strings and shows the cast details while
        // expanded.
        assertEquals(a.getString(R.string.less), text(a, R.id.tv_more))
        assertTrue(a.findViewById<View>(R.id.tv_video_cast_more_info).isShown)
        a.findViewById<View>(R.id.tv_more).performClick()
        assertEquals(a.getString(R.string.more_), text(a, R.id.tv_more))

        val f = fragment(a)
        a.findViewById<View>(R.id.img_favorite_mst).performClick()
        a.findViewById<View>(R.id.img_like).performClick()
        a.findViewById<View>(R.id.img_watch_later_mst).performClick()
        // The three flags are awaited together, since the fragment may set them later than the
        // clicks.
        AppHost.waitUntil { f.isFavourited && f.isLiked && f.isWatchLater }
        assertTrue(ApiServer.lastBody("/like-video")!!.contains("\"status\":\"1\""))
        // A second favourite tap unsets it and sends status "0".
        a.findViewById<View>(R.id.img_favorite_mst).performClick()
        AppHost.waitUntil { !f.isFavourited }
        assertTrue(ApiServer.lastBody("/my-favourite-list")!!.contains("\"status\":\"0\""))

        a.findViewById<View>(R.id.exo_subtitle_icon).performClick()
        // The subtitle icon saves subTitleStatus as true. Fullscreen hides bottom_menu, and back
        // restores it without leaving the activity.
        AppHost.waitUntil { ShortsTvPreferences(app).subTitleStatus!! }
        a.findViewById<View>(R.id.exo_fullscreen_icon).performClick()
        assertTrue(!a.findViewById<View>(R.id.bottom_menu).isShown)
        a.onBackPressedDispatcher.onBackPressed()
        assertTrue(a.findViewById<View>(R.id.bottom_menu).isShown)

        // Row 1 is video 1002. Its three-dots opens a sheet, and lay_watch_later becoming null
        // shows the sheet closed after adding.
        rows(a).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_channelvideo_threedots).performClick()
        AppHost.waitUntil { a.findViewById<View>(R.id.lay_watch_later) != null }
        a.findViewById<View>(R.id.lay_watch_later).performClick()
        AppHost.waitUntil { a.findViewById<View>(R.id.lay_watch_later) == null }   // added, and the sheet closed
        assertTrue(ApiServer.lastBody("/my-watch-later-list")!!.contains("\"videoId\":\"1002\""))
    }

    @Test fun scrollingToTheBottomAppendsTheNextPages() {
        val a = openMyShortsTv()
        val scroll = a.findViewById<NestedScrollView>(R.id.nestedScrollview)
        AppHost.waitUntil { rows(a).adapter?.itemCount == 5 }
        val toBottom = {   // the scroll, and the scroll-changed call a drawn frame makes (Robolectric draws none)
            scroll.scrollTo(0, scroll.getChildAt(0).bottom - scroll.height)
            ReflectionHelpers.callInstanceMethod<Unit>(scroll.viewTreeObserver, "dispatchOnScrollChanged")
        }
        // Each reach of the bottom adds one page: 5 rows become 10, then 12. The pages therefore
        // hold 5, 5 and 2 of the twelve videos.
        toBottom()
        AppHost.waitUntil { rows(a).adapter?.itemCount == 10 }
        toBottom()
        AppHost.waitUntil { rows(a).adapter?.itemCount == 12 }
        assertTrue(ApiServer.requests().containsAll(listOf("GET /my-shorts-tv?page=2", "GET /my-shorts-tv?page=3")))
        toBottom()                                                                   // all 12 are in: no page is asked for past the total
        // Lets pending work finish, so a page-4 request would have been recorded if one were made.
        AppHost.settle()
        assertFalse(ApiServer.requests().contains("GET /my-shorts-tv?page=4"))
        // Appending pages leaves the shown video unchanged. Row 11, the last of the twelve, can
        // then be picked.
        assertEquals("The Last Lighthouse", text(a, R.id.tv_video_title))
        pickRow(a, 11, "Where The River Bends")
    }

    @Test fun nextPastTheLastRowAsksTheServerForTheNextVideo() {
        val a = openMyShortsTv()
        // Row 4 is the last row of the five loaded, video 1005.
        pickRow(a, 4, "Second Helpings")
        a.findViewById<View>(R.id.icon_forward_video).performClick()
        AppHost.waitUntil { text(a, R.id.tv_video_title) == "Static" }
        // With no row after it, forward asks get-video with action next and the current id 1005.
        // The reply, 1006, becomes the shown video, and the favourite tap sends its id.
        val body = ApiServer.lastBody("/get-video")!!
        assertTrue(body, body.contains("\"action\":\"next\"") && body.contains("\"videoId\":\"1005\""))
        a.findViewById<View>(R.id.img_favorite_mst).performClick()   // the favourite is the video now shown
        AppHost.waitUntil { ApiServer.lastBody("/my-favourite-list")?.contains("\"videoId\":\"1006\"") == true }
        // The player's own next control follows the same path from the server-given video.
        a.findViewById<View>(R.id.exo_next2).performClick()
        AppHost.waitUntil { text(a, R.id.tv_video_title) == "The Orchard Thief" }
    }

    @Test fun atAVideosEndAutoplayOffStopsAndAutoplayOnPlaysTheNextRow() {
        val a = openMyShortsTv()
        a.findViewById<View>(R.id.icon_play).performClick()
        // Counted before the end event, so the later equality proves that no get-video followed
        // it.
        val calls = getVideoBodies()
        // The player callback is called directly to stand for the end of playback. It posts
        // video-analytics with state 8.
        fragment(a).onPlayerStateChanged(true, Player.STATE_ENDED)
        AppHost.waitUntil { ApiServer.lastBody("/video-analytics")?.contains("\"state\":8") == true }
        // With autoplay off, no new video is fetched after a settle, and exo_next2 is left
        // unclickable.
        AppHost.settle(1)
        assertEquals(calls, getVideoBodies())
        assertTrue(!a.findViewById<View>(R.id.exo_next2).isClickable)

        // Autoplay on: the same end event moves to row 1, v1002.mp4.
        a.findViewById<View>(R.id.switch_autoplay).performClick()
        fragment(a).onPlayerStateChanged(true, Player.STATE_ENDED)
        AppHost.waitUntil { text(a, R.id.tv_video_title) == "Paper Moons" }
        assertEquals("v1002.mp4", playing(a))
    }

    @Test fun turningTheDeviceWithAutoRotateOnGoesFullscreenOnTheSameScreen() {
        val a = openMyShortsTv()
        // Auto-rotate is on and the qualifiers switch to landscape. The === check needs the
        // activity to take the change without being recreated, then show fullscreen with the title
        // on the video.
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange()
        assertTrue(controller.get() === a && !a.findViewById<View>(R.id.bottom_menu).isShown)
        assertEquals("The Last Lighthouse", text(a, R.id.tv_onvideo_title))
    }
}
