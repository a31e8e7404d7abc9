/*
 * Runs the library screen. It puts the library fragment into library_container, applies the stored
 * language and wires the same four-item bottom bar as the dashboard. Here the library item pops
 * this activity's back stack, and the other items start their activities with no animation. Like
 * the dashboard, it listens for local "app-language-event" and "sign-out-event" broadcasts,
 * registering again on every resume and unregistering on destroy. Its sign-out receiver only
 * closes activities and leaves the stored token untouched.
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
import com.sylalio.shortstv.databinding.ActivityLibraryBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.replaceFragment
import com.sylalio.shortstv.utils.ShortsTvPreferences

class LibraryActivity: ActivityBase<ActivityLibraryBinding>(R.layout.activity_library), View.OnClickListener {

    override fun setUpNavController(): NavController? {
        return null
    }

    override fun subscribe() {

    }

    override fun setUpViewBinding(binding: ActivityLibraryBinding) {
        // The fragment tag is the canonical name of LibraryFragment.Companion; the simple names
        // are used only when that name is null.
        replaceFragment(LibraryFragment.newInstance(), LibraryFragment.Companion::class.java.canonicalName ?: LibraryFragment.Companion::class.simpleName
        ?: LibraryFragment.Companion::class.java.simpleName, R.id.library_container)
        val sharePreferences=ShortsTvPreferences(this)
        CommonUtils.changeAppLanguage(sharePreferences.appLanguage.toString(),this)
        binding.homeLayout.setOnClickListener(this)
        binding.channelsLayout.setOnClickListener(this)
        binding.shortstvLayout.setOnClickListener(this)
        binding.libraryLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Home starts DashboardActivity with a plain intent that carries no flags or extras.
            binding.homeLayout -> {
                val intent = Intent(this,DashboardActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0,0)
            }
            binding.channelsLayout ->{
                val intent = Intent(this,MyChannelsActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0,0)
            }
            binding.shortstvLayout ->{
                val intent = Intent(this,MyShortsTvActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0,0)
            }
            // One pop per entry counted before the loop. popBackStack is asynchronous, so the
            // second log can still show the old count.
            binding.libraryLayout ->{
                // Clear the fragment back stack to get back to the library root
                if (supportFragmentManager.backStackEntryCount > 0) {
                    Log.e("activityBackSTack", supportFragmentManager.backStackEntryCount.toString())
                    for (i in 1..supportFragmentManager.backStackEntryCount) {
                        supportFragmentManager.popBackStack()
                    }
                }
                Log.e("activityBackSTack",supportFragmentManager.backStackEntryCount.toString())
            }
        }
    }

    /**
     * Going back also skips the transition animation, the same as the bottom-bar switches.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0,0)
    }
    /**
     * Reads the labels through the context passed to onReceive. From LocalBroadcastManager, that
     * is the application context, not this activity.
     */
    private val appLangugageChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                binding.textviewHome.text = context.resources.getString(R.string.home)
                binding.textviewChannels.text = context.resources.getString(R.string.my_channels)
                binding.textviewShortstv.text = context.resources.getString(R.string.my_shortstv)
                binding.textviewLibrary.text = context.resources.getString(R.string.library)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Closes this activity and the ones below it with the same affinity; an exception is printed
     * and the activity stays open.
     */
    private val signOutReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            val isSignout = intent.getBooleanExtra("sign_out", false)
            if (isSignout) {
                try {
                    finishAffinity()
                }
                catch (ex: Exception){
                    ex.printStackTrace()
                }
            }
        }
    }


    /**
     * Unregister-then-register keeps each receiver registered once across repeated resumes.
     */
    override fun onResume() {
        super.onResume()
        var sharePreferences = ShortsTvPreferences(this)
        CommonUtils.changeAppLanguage(sharePreferences.appLanguage.toString(),this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(appLangugageChangeReceiver, IntentFilter("app-language-event"))
        LocalBroadcastManager.getInstance(this).registerReceiver(signOutReceiver, IntentFilter(
            "sign-out-event"))
    }

    /**
     * Stops both receivers from reaching this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
    }


}
