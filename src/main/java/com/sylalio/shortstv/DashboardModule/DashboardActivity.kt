/*
 * Runs the main dashboard screen. It applies the stored app language, shows the home fragment in
 * the frame and wires a four-item bottom bar: the home item pops the fragment back stack, and the
 * other three start the channels, ShortsTv and library activities with no transition animation.
 * Two local broadcast receivers handle "app-language-event" by relabelling the bar and
 * "sign-out-event" by deleting the stored authorization token and closing the activities. Both
 * receivers are registered again on every resume and unregistered on destroy. Other code can show
 * or hide the bar through BottomBarListener.
 */
package com.sylalio.shortstv.DashboardModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController

import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.R
import com.sylalio.shortstv.common.BottomBarListener
import com.sylalio.shortstv.databinding.ActivityDashboardBinding
import com.sylalio.shortstv.utils.AppConstants
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences
import com.sylalio.shortstv.utils.replaceFragment

class DashboardActivity : ActivityBase<ActivityDashboardBinding>(R.layout.activity_dashboard),
    HomeFragment.OnFragmentInteractionListener, View.OnClickListener,
    BottomBarListener {

    /**
     * Acts only when the sign_out extra is true; a missing extra counts as false. The token is
     * deleted only if one is stored. finishAffinity then closes this activity and the ones below
     * it in the task that share its affinity. If an exception is thrown first, it is printed and
     * the activity stays open.
     */
    private val signOutReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val isSignout = intent.getBooleanExtra("sign_out", false)
            if (isSignout) {
                try {
                    val prefs= ShortsTvPreferences(this@DashboardActivity)
                    if (prefs.authorizationToken != null)
                        prefs.deleteAuthorizationToken()
                    finishAffinity()
                }
                catch (ex: Exception){
                    ex.printStackTrace()
                }
            }
        }
    }
    /**
     * Taken from the isfromStart key of the args bundle, false when that key is absent.
     */
    var isFromStart: Boolean = false

    /**
     * Reloads the four bottom-bar labels from the activity's resources whenever a language-change
     * broadcast arrives.
     */
    private val appLangugageChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                binding.textviewHome.text = getString(R.string.home)
                binding.textviewChannels.text = getString(R.string.my_channels)
                binding.textviewShortstv.text = getString(R.string.my_shortstv)
                binding.textviewLibrary.text = getString(R.string.library)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Returns null, since screens change here by fragment transactions and activity starts.
     */
    override fun setUpNavController(): NavController? {
        return null
    }

    override fun subscribe(){

    }


    /**
     * isfromStart comes from the bundle, but info_msg comes from the activity intent. When
     * info_msg is absent, the !! throws; the exception is caught and printed, and no snackbar is
     * shown.
     */
    override fun getActivityArgs(bundle: Bundle) {
        isFromStart = bundle.getBoolean("isfromStart",false)
        try {
            val infoMsgStr = intent.getStringExtra("info_msg")
            CommonUtils.showSnackBarMsg(this, infoMsgStr!!)

        } catch (ez: Exception) {
            ez.printStackTrace()
        }
    }

    /**
     * The stored language goes to changeAppLanguage before the home fragment is added and the
     * labels are set.
     */
    override fun setUpViewBinding(binding: ActivityDashboardBinding) {
        var sharePreferences = ShortsTvPreferences(this)
        CommonUtils.changeAppLanguage(sharePreferences.appLanguage.toString(),this)

        //Show the home fragment in the main frame

        replaceFragment(
            HomeFragment.newInstance(),
            AppConstants.HOME,
            R.id.frame
        )

        // All four items share this activity as their click listener; onClick tells them apart by
        // view identity.
        binding.homeLayout.setOnClickListener(this)
        binding.channelsLayout.setOnClickListener(this)
        binding.shortstvLayout.setOnClickListener(this)
        binding.libraryLayout.setOnClickListener(this)
        binding.textviewHome.text = getString(R.string.home)
        binding.textviewChannels.text = getString(R.string.my_channels)
        binding.textviewShortstv.text = getString(R.string.my_shortstv)
        binding.textviewLibrary.text = getString(R.string.library)
    }

    override fun onFragmentInteraction(uri: Uri) {

    }

    override fun onClick(v: View?) {
        when (v) {
            // Pops once per entry, using the count taken when the range is built. For example, 3
            // entries give 3 pops, which returns the frame to its state before any back-stack
            // entry.
            binding.homeLayout -> {
                // Clear the fragment back stack to get back to the home screen
                if (supportFragmentManager.backStackEntryCount > 0) {
                    Log.e("activityBackSTack",supportFragmentManager.backStackEntryCount.toString())
                    for (i in 1..supportFragmentManager.backStackEntryCount) {
                        supportFragmentManager.popBackStack()
                    }
                }
            }
            // The remaining items start their activity on top of this one;
            // overridePendingTransition(0,0) removes the switch animation.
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
            binding.libraryLayout ->{
                val intent = Intent(this,LibraryActivity::class.java)
                startActivity(intent)
                overridePendingTransition(0,0)
            }

        }
    }

    /**
     * Applies the stored language again each time this activity receives a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        var sharePreferences = ShortsTvPreferences(this)
        CommonUtils.changeAppLanguage(sharePreferences.appLanguage.toString(),this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
    }

    /**
     * Unregistering first means repeated resumes still leave each receiver registered once;
     * unregistering a receiver that is not registered does nothing. The language receiver is
     * registered on the application context's manager, but getInstance returns one manager per
     * process, so the calls made with this reach it too.
     */
    override fun onResume() {
        super.onResume()
        var sharePreferences = ShortsTvPreferences(this)
        CommonUtils.changeAppLanguage(sharePreferences.appLanguage.toString(),this)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(appLangugageChangeReceiver, IntentFilter("app-language-event"))
        LocalBroadcastManager.getInstance(this).registerReceiver(signOutReceiver, IntentFilter("sign-out-event"))
    }

    /**
     * The bar and the lineRed view always change visibility together.
     */
    override fun showBottomBar() {
        binding.bottomMenu.visibility = View.VISIBLE
        binding.lineRed.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    override fun hideBottomBar() {
        binding.bottomMenu.visibility = View.GONE
        binding.lineRed.visibility = View.GONE
    }

}
