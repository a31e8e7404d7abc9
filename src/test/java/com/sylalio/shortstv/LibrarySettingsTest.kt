package com.sylalio.shortstv

import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import com.sylalio.shortstv.LibraryHost.click
import com.sylalio.shortstv.LibraryHost.text
import com.sylalio.shortstv.LibraryHost.top
import com.sylalio.shortstv.LibraryModule.AppLanguageFragment
import com.sylalio.shortstv.LibraryModule.SettingsFragment
import com.sylalio.shortstv.LibraryModule.SubtitlesLanguageFragment
import com.sylalio.shortstv.LibraryModule.WebviewFragment
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J36: settings, reached from the library's settings icon. */
@RunWith(RobolectricTestRunner::class)
class LibrarySettingsTest {
    /**
     * The server must be running before the app launches, because the library screens load from
     * it.
     */
    @Before fun setUp() = AppHost.startServer()

    @After fun tearDown() = AppHost.endTest()

    /**
     * Returns the activity and the settings root view. The wait is needed because the click does
     * not guarantee that the fragment's view exists yet, and requireView throws until it does.
     */
    private fun openSettings(): Pair<FragmentActivity, View> {
        LibraryHost.paidUser()
        val a = LibraryHost.openLibrary()
        a.findViewById<View>(R.id.settings_icon).performClick()
        AppHost.waitUntil(30) { a.top<SettingsFragment>()?.view != null }
        return a to a.top<SettingsFragment>()!!.requireView()
    }

    @Test fun appAndSubtitleLanguagesAreChosenAndKept() {
        val (a, settings) = openSettings()
        settings.click(R.id.app_language_layout)
        AppHost.waitUntil(30) { a.top<AppLanguageFragment>()?.view != null }
        val group = a.top<AppLanguageFragment>()!!.requireView().findViewById<RadioGroup>(R.id.radio_group)
        // Exactly two languages are offered. Index 1 is the one the next asserts expect to save as
        // "nl".
        assertEquals(2, group.childCount)
        (group.getChildAt(1) as RadioButton).performClick()
        // Choosing a language rebuilds the fragment's views. The wait is therefore for a
        // RadioGroup that is a different object, and the old group reference is stale afterwards.
        AppHost.waitUntil(30) { a.top<AppLanguageFragment>()?.view?.let { it.findViewById<RadioGroup>(R.id.radio_group) !== group } == true }
        assertEquals("nl", ShortsTvPreferences(LibraryHost.ctx).appLanguage)
        assertEquals("nl", ShortsTvAppPreferences(LibraryHost.ctx).appLanguage)
        // The check is read from the rebuilt view: index 1 must still be checked after the
        // rebuild.
        assertTrue((a.top<AppLanguageFragment>()!!.requireView().findViewById<RadioGroup>(R.id.radio_group).getChildAt(1) as RadioButton).isChecked)

        a.top<AppLanguageFragment>()!!.requireView().click(R.id.back_button)
        AppHost.waitUntil(30) { a.top<SettingsFragment>()?.view != null }
        a.top<SettingsFragment>()!!.requireView().click(R.id.subtitle_language_layout)
        AppHost.waitUntil(30) { a.top<SubtitlesLanguageFragment>()?.view != null }
        a.top<SubtitlesLanguageFragment>()!!.requireView().click(R.id.rb_subtitle_dutch)
        // The save is awaited on ShortsTvAppPreferences and then read from ShortsTvPreferences, so
        // both stores must agree.
        AppHost.waitUntil(30) { ShortsTvAppPreferences(LibraryHost.ctx).subtitleLanguage == "nl" }
        assertEquals("nl", ShortsTvPreferences(LibraryHost.ctx).subtitleLanguage)
        a.top<SubtitlesLanguageFragment>()!!.requireView().click(R.id.back_button)
        AppHost.waitUntil(30) { a.top<SettingsFragment>()?.view?.text(R.id.tv_subtitle_langugae) == a.getString(R.string.dutch) }
    }

    @Test fun termsPrivacyAndCopyrightPagesOpen() {
        val (a, settings) = openSettings()
        // Opens one row and waits until the loading view is gone. It then goes back until no
        // WebviewFragment remains, so the next row starts from settings again. The returned
        // WebView's shadow still holds what it loaded.
        fun page(row: Int): WebView {
            settings.click(row)
            AppHost.waitUntil(30) { a.top<WebviewFragment>()?.view?.findViewById<View>(R.id.loading)?.visibility == View.GONE }
            val web = a.top<WebviewFragment>()!!.requireView().findViewById<WebView>(R.id.webview_terms_condition)
            a.top<WebviewFragment>()!!.requireView().click(R.id.button_back)
            AppHost.waitUntil(30) { a.top<WebviewFragment>() == null }
            return web
        }
        assertTrue(shadowOf(page(R.id.terms_of_use_layout)).lastLoadDataWithBaseURL.data.contains("Terms of use"))
        assertTrue(shadowOf(page(R.id.privacy_layout)).lastLoadDataWithBaseURL.data.contains("Privacy and cookie policy"))
        assertEquals("file:///android_asset/copyright.html", shadowOf(page(R.id.copyright_layout)).lastLoadedUrl)
        val html = LibraryHost.ctx.assets.open("copyright.html").use { String(it.readBytes()) }
        assertTrue(html.contains("<h2>Copyright</h2>"))
    }
}
