/*
 * Runs the "my shorts" screen. At setup it places MyShortsTvFragment in myshortstv_container and
 * wires the bottom tabs: three start other activities without animation, and its own tab empties
 * the fragment back stack. Two local broadcast receivers are re-registered on every resume and
 * removed in onDestroy. One closes the task's activities on a sign-out event; the other re-applies
 * the stored language and rewrites the tab labels. showBottomBar and hideBottomBar toggle the
 * bottom menu and red line together.
 */
package com.sylalio.shortstv.DashboardModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController

import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.ActivityMyShortsTvBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences
import com.sylalio.shortstv.utils.replaceFragment

class MyShortsTvActivity :
    ActivityBase<ActivityMyShortsTvBinding>(R.layout.activity_my_shorts_tv),
    View.OnClickListener {

    /**
     * finishAffinity runs only when the sign_out extra is true; a missing extra reads as false.
     */
    private val signOutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val sign_out_key = intent.getBooleanExtra("sign_out", false)
            if (sign_out_key) {
                try {
                    finishAffinity()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Unlike the sign-out receiver, this one reads no extra: every app-language-event broadcast
     * re-applies the language and relabels the tabs. Exceptions are caught and printed, so a
     * failure leaves the previous labels in place.
     */
    private val appLangugageChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                Log.e(
                    "MyShortsTvAct",
                    "app language Change--> " + ShortsTvPreferences(context).getAppLanguage()
                )
                CommonUtils.changeAppLanguage(
                    ShortsTvPreferences(context).getAppLanguage().toString(),
                    context
                )
                // LocalBroadcastManager passes its application context to onReceive, so these
                // strings come from the application's resources rather than the activity's.
                with(binding) {
                    textviewHome.text = context.resources.getString(R.string.home)
                    textviewChannels.text = context.resources.getString(R.string.my_channels)
                    textviewShortstv.text = context.resources.getString(R.string.my_shortstv)
                    textviewLibrary.text = context.resources.getString(R.string.library)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setUpViewBinding(binding: ActivityMyShortsTvBinding) {
        // The fragment is registered under MyShortsTvFragment.TAG ("MyShortsTvFragment"), so any
        // lookup by tag must use the same string.
        replaceFragment(
            MyShortsTvFragment(),
            MyShortsTvFragment.TAG,
            R.id.myshortstv_container
        )

        binding.homeLayout.setOnClickListener(this)
        binding.channelsLayout.setOnClickListener(this)
        binding.shortstvLayout.setOnClickListener(this)
        binding.libraryLayout.setOnClickListener(this)

    }

    /**
     * Inside with(binding), "this" is the binding, so each Intent needs this@MyShortsTvActivity as
     * its context.
     */
    override fun onClick(v: View) {
        with(binding) {
            if (v == homeLayout) {
                val intent = Intent(this@MyShortsTvActivity, DashboardActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0, 0)
            } else if (v == channelsLayout) {
                val intent = Intent(this@MyShortsTvActivity, MyChannelsActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0, 0)
            } else if (v == shortstvLayout) {
                // The current tab returns to the root fragment. The loop range is fixed at the
                // start, so 2 entries give 2 pop requests. The pops are only enqueued, so the
                // second log may still show the earlier count.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    Log.e(
                        "activityBackSTack",
                        "" + supportFragmentManager.backStackEntryCount
                    )
                    for (backstack in 1..supportFragmentManager.backStackEntryCount) {
                        supportFragmentManager.popBackStack()
                    }

                }
                Log.e(
                    "activityBackSTack",
                    "" + supportFragmentManager.backStackEntryCount
                )
            } else if (v == libraryLayout) {
                val intent = Intent(this@MyShortsTvActivity, LibraryActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * These are plain methods, not overrides, because this class does not implement
     * BottomBarListener. Callers must hold the concrete type. GONE also frees the layout space
     * that VISIBLE restores.
     */
    fun showBottomBar() {
        with(binding) {
            bottomMenu.visibility = View.VISIBLE
            lineRed.visibility = View.VISIBLE
        }
    }

    fun hideBottomBar() {
        with(binding) {
            bottomMenu.visibility = View.GONE
            lineRed.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, 0);
    }

    override fun subscribe() {
    }

    override fun onResume() {
        super.onResume()

        CommonUtils.changeAppLanguage(
            ShortsTvPreferences(this).getAppLanguage().toString(),
            this
        );
        // Removing before adding keeps one registration per receiver across repeated resumes; a
        // second registration would deliver each broadcast twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            appLangugageChangeReceiver,
            IntentFilter("app-language-event")
        )
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(signOutReceiver, IntentFilter("sign-out-event"))


    }

    /**
     * Until this point, both receivers stay active even while the activity is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(signOutReceiver)

    }

    override fun setUpNavController(): NavController? {
        return null
    }
}
