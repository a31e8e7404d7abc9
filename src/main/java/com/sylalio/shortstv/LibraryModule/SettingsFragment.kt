package com.sylalio.shortstv.LibraryModule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.sylalio.shortstv.R
import com.sylalio.shortstv.databinding.FragmentSettingsBinding
import com.sylalio.shortstv.utils.AppUtils
import com.sylalio.shortstv.utils.CommonUtils
import com.sylalio.shortstv.utils.FragmentOnBackPressed
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences

class SettingsFragment : FragmentOnBackPressed(), View.OnClickListener {
    private lateinit var binding: FragmentSettingsBinding
    private var myFragment: Void? = null
    private var libraryRefresh = true
    /**
     * Taken from the parent container in onCreateView; the receiver, onResume and onDestroy all
     * depend on it being set by then.
     */
    private lateinit var thisContext: Context
    /**
     * Set to true by the first visible call to setUserVisibleHint.
     */
    var isVisited = false
    private var isViewRefresh = false
    /**
     * Reapplies the language saved in ShortsTvPreferences each time the broadcast arrives; any
     * exception is printed rather than thrown.
     */
    private val appLangugageChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            try {
                Log.e("MySettingClass", "app language Change--> ${ShortsTvPreferences(context).appLanguage}")
                CommonUtils.changeAppLanguage(ShortsTvPreferences(thisContext).appLanguage.toString(), thisContext)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Requires a non-null container, otherwise this line throws.
        thisContext = container!!.context
        // This runs before the layout is inflated, so any locale change it makes is in place
        // before the layout is built.
        CommonUtils.changeAppLanguage(ShortsTvPreferences(thisContext).appLanguage.toString(), thisContext)
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_settings, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appLanguageLayout.setOnClickListener(this)
        binding.subtitleLanguageLayout.setOnClickListener(this)
        binding.termsOfUseLayout.setOnClickListener(this)
        binding.privacyLayout.setOnClickListener(this)
        binding.copyrightLayout.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        SettingsFragment()
        // Produces the app_version label, a space, then the version from AppUtils.
        binding.tvVersionName.text = thisContext.resources.getString(R.string.app_version) + " " + AppUtils.getAppVersion(thisContext)
        // The match is case-sensitive: only exactly "en" shows the English label, and any other
        // stored value shows the Dutch one.
        if (ShortsTvAppPreferences(thisContext).getSubtitleLanguage().equals("en", ignoreCase = false)) {
            binding.tvSubtitleLangugae.text = thisContext.resources.getString(R.string.english)
            Log.e("subtitle", ShortsTvPreferences(thisContext).getSubtitleLanguage().toString())

        } else {
            binding.tvSubtitleLangugae.text = thisContext.resources.getString(R.string.dutch)
            Log.e("subtitle", ShortsTvPreferences(thisContext).getSubtitleLanguage().toString())

        }
    }

    /**
     * Behaves the same as tapping the on-screen back button.
     */
    override fun onBackButtonPressed() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Views are matched by reference against the binding's views; a click from any other view does
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.backButton) {
            requireActivity().supportFragmentManager.popBackStack()

        } else if (v == binding.appLanguageLayout) {
            // Replacing removes this fragment's view until the user navigates back; the fragment
            // itself stays on the back stack.
            requireActivity().supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.library_container, AppLanguageFragment())
                    .commit()
        } else if (v == binding.subtitleLanguageLayout) {
            requireActivity().supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .replace(R.id.library_container, SubtitlesLanguageFragment())
                    .commit()
        } else if (v == binding.termsOfUseLayout) {
            val fragment = WebviewFragment()
            val b = Bundle()
            b.putString("type", "Terms")
            fragment.arguments = b
            requireActivity().supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.library_container, fragment)
                    .commit()
        } else if (v == binding.privacyLayout) {
            val fragment = WebviewFragment()
            val b = Bundle()
            b.putString("type", "PrivacyPolicy")
            fragment.arguments = b
            requireActivity().supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.library_container, fragment)
                    .commit()
        } else if (v == binding.copyrightLayout) {
            val fragment = WebviewFragment()
            val b = Bundle()
            b.putString("type", "Copyright")
            fragment.arguments = b
            requireActivity().supportFragmentManager
                    .beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.library_container, fragment)
                    .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Unregistering first keeps repeated resumes from registering the receiver twice;
        // LocalBroadcastManager ignores removing a receiver that is not registered.
        LocalBroadcastManager.getInstance(thisContext).unregisterReceiver(appLangugageChangeReceiver)
        LocalBroadcastManager.getInstance(thisContext).registerReceiver(appLangugageChangeReceiver, IntentFilter("app-language-event"))
        if (isViewRefresh) {
            Log.e("MySettingClass", "onResumeRefresh")
        }
        Log.e("MySettingClass", "onResume")


    }

    override fun onDestroy() {
        // This is the only place the receiver is removed, so it stays active while the fragment is
        // paused.
        LocalBroadcastManager.getInstance(thisContext).unregisterReceiver(appLangugageChangeReceiver)
        super.onDestroy()
    }

    private fun refreshView() {
        val fragmentManager = requireActivity().supportFragmentManager
        val currentFrag = this
        val fragTransaction = fragmentManager.beginTransaction()
        fragTransaction.detach(currentFrag).attach(currentFrag).commit()
    }

    /**
     * The first call made while visible marks the fragment as visited; after that, every call,
     * visible or not, only logs. A first call while hidden changes nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !isVisited) {
            isVisited = true
        } else if (isVisited) {
            Log.e("MySettingClass", "onResumeRefresh")
        }
    }

    private fun getVersionName() {
        try {
            val versionName = thisContext.packageManager.getPackageInfo(thisContext.packageName, 1).versionName
            binding.tvVersionName.text = thisContext.resources.getString(R.string.app_version) + " " + AppUtils.getAppVersion(thisContext)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun refreshLibraryData() {
        val intent = Intent("library-refresh-event")
        LocalBroadcastManager.getInstance(thisContext).sendBroadcast(intent)

    }

}
