/*
 * Runs the "my channels" screen. At setup it places MyChannelsFragment in mychannels_container and
 * wires the four bottom tabs: three open the dashboard, shorts and library activities without
 * animation, and its own tab empties the fragment back stack. Two local broadcast receivers are
 * re-registered on every resume and removed in onDestroy. One closes the task's activities on a
 * sign-out event, and the other re-applies the stored language and relabels the tabs. As a
 * BottomBarListener, it lets other code show or hide the bottom menu and its red line together.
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
import com.sylalio.shortstv.common.BottomBarListener
import com.sylalio.shortstv.databinding.ActivityMyChannelsBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences
import com.sylalio.shortstv.utils.replaceFragment

class MyChannelsActivity : ActivityBase<ActivityMyChannelsBinding>(R.layout.activity_my_channels),
    View.OnClickListener, BottomBarListener {

    /**
     * Runs finishAffinity only when the sign_out extra is true, which finishes this activity and
     * every activity below it in the task that shares its affinity. A missing extra reads as
     * false, so a sign-out-event broadcast without it does nothing.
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
     * Acts only when app_language is true: it re-applies the language stored in
     * ShortsTvPreferences, then initViews rewrites the tab labels. Because the receiver is removed
     * only in onDestroy, it also runs while the activity is stopped behind another screen.
     */
    private val appLangugageChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val booleanAppLang = intent.getBooleanExtra("app_language", false)
            if (booleanAppLang) {
                try {
                    CommonUtils.changeAppLanguage(
                        ShortsTvPreferences(context).getAppLanguage().toString(),
                        context
                    )
                    initViews()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setUpViewBinding(binding: ActivityMyChannelsBinding) {
        // Fragment tag is the name of the fragment's companion class
        val fragmentTag = MyChannelsFragment.Companion::class.java.canonicalName
            ?: MyChannelsFragment.Companion::class.simpleName
            ?: MyChannelsFragment.Companion::class.java.simpleName
        replaceFragment(
            MyChannelsFragment(),
            fragmentTag,
            R.id.mychannels_container
        )
        // Sets the tab labels once at setup; the language receiver repeats this when the language
        // changes.
        initViews()
        binding.homeLayout.setOnClickListener(this)
        binding.channelsLayout.setOnClickListener(this)
        binding.shortstvLayout.setOnClickListener(this)
        binding.libraryLayout.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v == binding.homeLayout) {
            val intent = Intent(this, DashboardActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0);
        } else if (v == binding.channelsLayout) {
            // Tapping the tab of the current screen returns to its root fragment instead of
            // starting an activity. The range 1..count is fixed when the loop starts, so with 3
            // entries exactly 3 pops are requested. Each popBackStack call only enqueues a pop, so
            // the count logged afterwards may still show the old value.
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
        } else if (v == binding.shortstvLayout) {
            val intent = Intent(this, MyShortsTvActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0);
        } else if (v == binding.libraryLayout) {
            val intent = Intent(this, LibraryActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0);
        }
    }

    override fun subscribe() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(signOutReceiver)

    }

    override fun onResume() {
        super.onResume()

        CommonUtils.changeAppLanguage(
            ShortsTvPreferences(this).getAppLanguage().toString(),
            this
        )
        // Unregistering first keeps exactly one registration per receiver however often onResume
        // runs. LocalBroadcastManager ignores unregistering a receiver that is not registered, and
        // registering one twice would deliver each broadcast to it twice.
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
     * The labels are read from this activity's resources, and the binding is returned so a caller
     * can chain on it.
     */
    fun initViews(): ActivityMyChannelsBinding {
        return binding.apply {
            textviewHome.text = getString(R.string.home)
            textviewChannels.text = getString(R.string.my_channels)
            textviewShortstv.text = getString(R.string.my_shortstv)
            textviewLibrary.text = getString(R.string.library)
        }
    }

    override fun showBottomBar() {
        with(binding)
        {
            bottomMenu.visibility = View.VISIBLE
            lineRed.visibility = View.VISIBLE
        }
    }

    override fun hideBottomBar() {
        with(binding)
        {
            bottomMenu.visibility = View.GONE
            lineRed.visibility = View.GONE
        }
    }

    override fun setUpNavController(): NavController? {
        return null
    }
}
