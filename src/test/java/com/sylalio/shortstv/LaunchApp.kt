package com.sylalio.shortstv

import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Not a *Test: run by RunApp, not by surefire. Starts the app from its launcher and prints each screen it reaches. */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @After fun tearDown() = stopKoin()

    @Test fun launch() {
        AppHost.startServer()
        var activity = AppHost.launch(AppHost.launcherIntent())
        while (true) {
            println("== ${activity.javaClass.simpleName}")
            AppHost.settle(3)
            AppHost.visibleTexts(activity).forEach { println("  $it") }
            (activity as? FragmentActivity)?.let { AppHost.shownDialogs(it) }?.forEach { dialog ->
                AppHost.texts(dialog.window!!.decorView).forEach { println("  [dialog] $it") }
            }
            activity = AppHost.follow(activity) ?: break
        }
    }
}
