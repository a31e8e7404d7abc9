package com.sylalio.shortstv

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sylalio.shortstv.DashboardModule.MyChannelsActivity
import com.sylalio.shortstv.MyChannelsModule.VideoPlayerFragment
import com.sylalio.shortstv.stubs.ApiServer
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** J28-J33: my channels, creating one, the video player's modes, watch later from a row, search, VideoPlayerActivity. */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    private lateinit var token: String

    @Before fun setUp() {
        AppHost.startServer()
        token = ApiServer.addUser("chan@example.com", "password1", "chan")
        ApiServer.setSubscriptionActive("chan@example.com", true)
        ShortsTvPreferences(RuntimeEnvironment.getApplication()).authorizationToken = token
    }

    @After fun tearDown() = stopKoin()

    /** A channel made on the server as CreateMyChannel would make it; returns its id. */
    private fun addChannel(body: String): String {
        val c = URL(ApiServer.baseUrl() + "play-list").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Authorization", token); c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        val reply = c.inputStream.bufferedReader().readText()
        return Regex("\"id\":(\\d+)").find(reply)!!.groupValues[1]
    }

    private fun requested(prefix: String) = ApiServer.requests().any { it.startsWith(prefix) }

    private fun channels(): FragmentActivity = AppHost.launch(
        Intent(RuntimeEnvironment.getApplication(), MyChannelsActivity::class.java)) as FragmentActivity

    private fun row(list: RecyclerView, i: Int): View {
        AppHost.waitUntil { list.childCount > i }
        return list.getChildAt(i)
    }

    @Test fun j28MyChannelsListsOpensAndDeletesAChannel() {
        val id = addChannel("""{"action":"S","genre":"1","subGenre":"","mood":"","language":""}""")
        val act = channels()
        val all = act.findViewById<RecyclerView>(R.id.rv_all_channels)
        assertEquals("Drama", row(all, 0).findViewById<TextView>(R.id.tv_mychannels_genre).text.toString())
        row(all, 0).findViewById<View>(R.id.sw_fav_channel).performClick()
        AppHost.waitUntil { requested("GET /my-channel/$id?page=1") }
        assertTrue(act.supportFragmentManager.fragments.any { it is VideoPlayerFragment })
        act.supportFragmentManager.popBackStack()       // opening it made it a favourite (POST my-channel)
        row(act.findViewById(R.id.rv_fav_channels), 0).findViewById<View>(R.id.myfav_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btn_yes).performClick()
        AppHost.waitUntil { requested("DELETE /my-play-list") }
        assertEquals("""{"playListId":"$id"}""", ApiServer.lastBody("/my-play-list"))
    }
}
