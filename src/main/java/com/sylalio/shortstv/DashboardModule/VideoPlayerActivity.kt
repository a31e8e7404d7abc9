/*
 * Plays a channel's videos inside the my-channels layout. setUpViewBinding reads the channel id
 * and start position from the launching intent and passes them to a new VideoPlayerFragment in
 * mychannels_container. It also sets the tab labels. No click listeners are attached to the tabs
 * here. The same two local receivers as on the other tab screens are re-registered on every resume
 * and removed in onDestroy. They handle sign-out and language changes. Through BottomBarListener,
 * the player's host can hide or show the bottom menu and red line.
 */
package com.sylalio.shortstv.DashboardModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController

import com.sylalio.shortstv.Base.ActivityBase
import com.sylalio.shortstv.MyChannelsModule.VideoPlayerFragment
import com.sylalio.shortstv.R
import com.sylalio.shortstv.common.BottomBarListener
import com.sylalio.shortstv.databinding.ActivityMyChannelsBinding
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences

class VideoPlayerActivity :
    ActivityBase<ActivityMyChannelsBinding>(R.layout.activity_my_channels),
    BottomBarListener {
    /**
     * Keeps its default only when the activity has no intent; otherwise setUpViewBinding
     * overwrites both fields before building the fragment arguments.
     */
    private var channelId: String = ""
    private var position: Int = 0

    private val signOutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val sign_out_key = intent.getBooleanExtra("sign_out", false)
            if (sign_out_key) {
                try {
                    finishAffinity();
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
    }

    /**
     * Logs every broadcast, but re-applies the language and relabels the tabs only when
     * app_language is true.
     */
    private val appLangugageChangeReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val booleanAppLang = intent.getBooleanExtra("app_language", false)
            Log.e("MyChannelClass", "app language Change--> " + booleanAppLang)

            if (booleanAppLang) {
                try {
                    CommonUtils.changeAppLanguage(
                        ShortsTvPreferences(context).getAppLanguage().toString(), context
                    );
                    initViews(context);
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun setUpViewBinding(binding: ActivityMyChannelsBinding) {

        if (intent != null) {
            channelId = intent?.getStringExtra("channelID")!!
            // Falls back to the first position, 0, when video_position is absent.
            position = intent.getIntExtra("video_position", 0)
        }
        val videoPlayerFragment = VideoPlayerFragment()
        val bundle = Bundle()
        // The fragment receives these exact keys as its arguments, with is_from_mychannel and
        // home_refresh set to true on every launch from here.
        bundle.putString("channelID", channelId)
        bundle.putBoolean("is_from_mychannel", true)
        bundle.putBoolean("home_refresh", true)
        bundle.putInt("video_position", position)
        videoPlayerFragment.arguments = bundle
        // The replace is not added to the back stack, so pressing Back does not undo it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.mychannels_container, videoPlayerFragment).commit()
        // At setup the activity itself supplies the resources for the labels.
        initViews(this);
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, 0)
    }


    override fun subscribe() {
    }

    override fun onResume() {
        super.onResume()

        CommonUtils.changeAppLanguage(
            ShortsTvPreferences(this).getAppLanguage().toString(),
            this
        );
        // Removing before adding leaves exactly one registration for each receiver after each
        // resume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(signOutReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            appLangugageChangeReceiver,
            IntentFilter("app-language-event")
        )
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(signOutReceiver, IntentFilter("sign-out-event"))


    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(signOutReceiver)

    }

    /**
     * The caller chooses the context. From setup it is this activity; from the language receiver
     * it is the context that LocalBroadcastManager passes to onReceive.
     */
    fun initViews(context: Context) {
        with(binding)
        {
            textviewHome.text = context.resources.getString(R.string.home)
            textviewChannels.text = context.resources.getString(R.string.my_channels)
            textviewShortstv.text = context.resources.getString(R.string.my_shortstv)
            textviewLibrary.text = context.resources.getString(R.string.library)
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
