package com.sylalio.shortstv

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sylalio.shortstv.ApiFolder.APIRetrofit
import com.sylalio.shortstv.ApiFolder.APIRetrofitWithExtraHeaders
import com.sylalio.shortstv.ApiFolder.APIRetrofitWithHeaders
import com.sylalio.shortstv.stubs.ApiServer
import com.sylalio.shortstv.usecase.RegisterUseCase
import com.sylalio.shortstv.utils.AppConstants
import com.sylalio.shortstv.utils.ShortsTvPreferences
import okhttp3.OkHttpClient
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import java.time.Duration

/**
 * The host's part under Robolectric: starts the stand-in API server, launches activities (the launcher one, or the
 * one an activity asked for), and lets the main looper run while the app waits on the network or a timer.
 */
object AppHost {
    fun startServer() {
        ApiServer.start()
        ApiServer.reset()
        freshProcess()
    }

    /**
     * Each test is a new launch of the app, as in a new process: the statics built for an earlier test's
     * Application (the API clients, back on the production base URL, Glide) are rebuilt for this one. On Android,
     * Retrofit delivers callbacks on the main thread; on this JVM it would use OkHttp's threads, so the host hands
     * both adapters the main executor.
     */
    private fun freshProcess() {
        APIRetrofit.resetClient()
        Glide.tearDown()
        RegisterUseCase.userData = null
        val app = RuntimeEnvironment.getApplication()
        APIRetrofitWithHeaders.shortsTvPreferences = ShortsTvPreferences(app)
        APIRetrofitWithHeaders.adapter = APIRetrofitWithHeaders.adapter.newBuilder()
            .baseUrl(AppConstants.BASE_URL_PRODUCTION)
            .callbackExecutor(ContextCompat.getMainExecutor(app)).build()
        APIRetrofitWithExtraHeaders.adapter = APIRetrofitWithExtraHeaders.adapter.newBuilder()
            .baseUrl(AppConstants.BASE_URL_PRODUCTION)
            .callbackExecutor(ContextCompat.getMainExecutor(app)).build()
    }

    /**
     * Ends a test before the next launch: the API calls the test started are answered and their callbacks have run
     * in this test (no call in flight on three looks in a row, the main looper run between them), the clients keep
     * no connection for the next test, and Koin stops, as each test's Application starts it anew.
     */
    fun endTest() {
        var quiet = 0
        waitUntil(30) {
            quiet = if (apiClients().all { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() == 0 }) quiet + 1 else 0
            quiet == 3
        }
        apiClients().forEach { it.connectionPool.evictAll() }
        stopKoin()
    }

    /** The OkHttp clients behind the app's API clients: the use cases' (APIRetrofit's shared one) and both adapters'. */
    private fun apiClients(): List<OkHttpClient> = listOfNotNull(
        APIRetrofit::class.java.getDeclaredField("retrofit").apply { isAccessible = true }.get(null) as Retrofit?,
        APIRetrofitWithHeaders.adapter, APIRetrofitWithExtraHeaders.adapter
    ).map { it.callFactory() as OkHttpClient }

    /** The manifest's launcher activity, as a device would start it. */
    fun launcherIntent(): Intent {
        val ctx = RuntimeEnvironment.getApplication()
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.packageName)
        val info = ctx.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return main.setClassName(ctx, info.name)
    }

    /** The activity launched last, to pause and resume it as leaving the app and coming back does. */
    lateinit var last: ActivityController<Activity>

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        last = Robolectric.buildActivity(cls, intent).setup().visible()
        return last.get()
    }

    /** Launches the activity that [from] started last, or null if it started none. */
    fun follow(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { launch(it) }

    /** Runs the main looper (and its clock) until [done] holds, or fails after [seconds]. */
    fun waitUntil(seconds: Long = 10, done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (true) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (done()) return
            if (System.nanoTime() > end) throw AssertionError("timed out after $seconds s")
            Thread.sleep(10)
        }
    }

    /** Lets the app run for [seconds] of wall and looper time (network replies, timers). */
    fun settle(seconds: Long = 2) {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** The texts a person sees on the activity's screen, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts a person sees in a window, top to bottom. */
    fun texts(root: View): List<String> = mutableListOf<String>().also { out ->
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    /** The dialogs the activity's fragments show now. */
    fun shownDialogs(activity: FragmentActivity): List<Dialog> {
        fun collect(fm: FragmentManager): List<Dialog> = fm.fragments.flatMap { f ->
            listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }) + collect(f.childFragmentManager)
        }
        return collect(activity.supportFragmentManager)
    }
}
