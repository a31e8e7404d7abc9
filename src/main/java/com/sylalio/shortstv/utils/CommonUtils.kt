/*
 * Holds shared helpers, all inside the companion object, so callers use them as CommonUtils.name
 * without an instance. They cover text formatting, pushing fragments into the library_container of
 * a LibraryActivity, and the app's dialogs, snackbars and toasts. Sign-out runs one path: a dialog
 * button calls saySignOutToSystem, which wipes ShortsTvPreferences and broadcasts
 * "sign-out-event", then SplashActivity is started in a cleared task. performDataCheck sorts an
 * API response into usable data, a sign-out, silence or an empty-state dialog. The fragment
 * helpers cast the context to LibraryActivity, so they work only when given that activity.
 */
package com.sylalio.shortstv.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.sylalio.shortstv.DashboardModule.LibraryActivity
import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.BasicPojo
import com.sylalio.shortstv.pojo.DashboardModule.PLY18
import com.sylalio.shortstv.registerModule.SplashActivity
import org.json.JSONObject
import java.util.Locale

class CommonUtils {
    companion object {
        fun isEmailValid(email: String): Boolean {
            val pattern = Patterns.EMAIL_ADDRESS
            return pattern.matcher(email).matches()
        }

        fun toTitleCase(title: String): String {
            val converted = StringBuilder()
            // Splits on single spaces, so double spaces leave empty words and stay doubled inside
            // the result. Each word is lowercased and then gets a titlecased first letter, so
            // "hELLO wORLD" becomes "Hello World".
            for (word in title.split(" ")) converted.append(word.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() })
                .append(" ")

            return converted.toString().trim()
        }

        // Drops "00" segments; keeps a 5-character result, pads a 2-character one with ":00", otherwise returns "".
        fun removeZeroHour(title: String): String {
            val converted = StringBuilder()
            for (word in title.split(":")) {
                // Only leading "00" segments are skipped, because once the builder holds text
                // every later segment is kept. So "00:00:45" skips both zeros and keeps "45:".
                if (word != "00" || converted.isNotEmpty()){
                    converted.append(word.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }).append(":")
                }
            }
            val trimmed = converted.toString().trim()
            // Removes the trailing ":" left by the loop. For example, "00:05:30" gives "05:30:",
            // then "05:30", whose five characters are returned as is. "00:00:45" gives "45", which
            // becomes "45:00". "01:05:30" keeps all three parts, and its eight characters fall
            // through to "".
            val duration = trimmed.dropLast(1)
            var result = ""
            if (duration.length == 5){
                result = duration
            }else if (duration.length == 2){
                result = "$duration:00"
            }
            return result
        }

        fun openVideoPlayerFragment(
            context: Context,
            fragment: Fragment?,
            mVideoId: String,
            selectedOption: String,
            selectedVideoPosition: Int,
            refresh: Boolean
        ) {
            val bundle = Bundle()
            bundle.putBoolean("is_from_mychannel", false)
            bundle.putString("videoId", mVideoId)
            bundle.putBoolean("library_refresh", refresh)
            bundle.putString("selectedOption", selectedOption)
            bundle.putInt("selectedVideoPosition", selectedVideoPosition)
            // The same position is written under both "selectedVideoPosition" and
            // "video_position".
            bundle.putInt("video_position", selectedVideoPosition)
            // Throws if fragment is null. The cast below throws if context is not a
            // LibraryActivity.
            fragment!!.arguments = bundle
            (context as LibraryActivity).supportFragmentManager.beginTransaction().apply {
                // The four arguments are enter, exit, popEnter and popExit. Only the entering
                // fragment and the back-navigation exit are animated.
                setCustomAnimations(
                    R.anim.in_from_right,
                    0,
                    0,
                    R.anim.out_from_left
                )
                // add keeps the fragment already in the container underneath. Popping the back
                // stack removes this one and shows that fragment again.
                add(R.id.library_container, fragment)
                addToBackStack(null)
                commit()
            }
        }

    fun hideKeyboard(context: Context, view: View){
            val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The view supplies the window token, so it must be attached to the window that
            // currently shows the keyboard.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun signOutDialog(context: Context, errorMsg: String) {
        val dialog = Dialog(context)
        // The dialog cannot be cancelled, and the button never dismisses it. It goes away only
        // because the new task replaces this activity.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_empty)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val btOkay: Button = dialog.findViewById(R.id.btn_empty_ok)
        val tvError: TextView = dialog.findViewById(R.id.tv_empty_description)
        tvError.text = errorMsg
        btOkay.setOnClickListener {
            // Preferences are cleared and listeners notified before the splash screen starts.
            saySignOutToSystem(true, context)
            val nextScreen = Intent(context, SplashActivity::class.java)
            nextScreen.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(nextScreen)
        }
        if (dialog.isShowing)
            dialog.dismiss()
        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun errorDialog(context: Context, errorMsg: String, callback: (() -> Unit)? = null) {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.error_dialog)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val parentLayout = dialog.findViewById<LinearLayout>(R.id.parent_ll)
        val okBtn = dialog.findViewById<Button>(R.id.btn_ok)
        val continueBtn: Button = dialog.findViewById(R.id.btn_continue)
        val tvError: TextView = dialog.findViewById(R.id.tv_error_description)
        tvError.text = errorMsg
        // With no callback there is one full-width button that signs out. With a callback,
        // "Return" runs the callback and Continue only closes the dialog.
        continueBtn.visibility = if (callback != null) View.VISIBLE else View.GONE
        if (callback == null){
            val params: LinearLayout.LayoutParams = okBtn.layoutParams as LinearLayout.LayoutParams
            params.weight = 1.0f
            parentLayout.requestLayout()
        }else {
            okBtn.text = "Return"
        }

        continueBtn.setOnClickListener {
            dialog.dismiss()
        }

        okBtn.setOnClickListener {
            dialog.dismiss()
            // invoke() returns Unit, which is never null, so the sign-out block runs only when
            // callback is null.
            callback?.invoke()?: kotlin.run {
                saySignOutToSystem(true, context)
                val nextScreen = Intent(context, SplashActivity::class.java)
                nextScreen.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(nextScreen)
            }
        }

        if (dialog.isShowing)
            dialog.dismiss()
        dialog.show()
    }
    fun saySignOutToSystem(value: Boolean, mContext: Context) {
        val prefs = ShortsTvPreferences(mContext)
        // commit() writes synchronously, so the preferences are already empty when receivers
        // handle the broadcast.
        prefs.editor.clear().commit()

        val intent = Intent("sign-out-event")
        intent.putExtra("sign_out", value)
        // Reaches only receivers registered with LocalBroadcastManager for "sign-out-event". They
        // read the Boolean from the "sign_out" extra.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent)
    }

    fun emptyDialog(context: Context, errorMsg: String) {
        val dialog = Dialog(context)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_empty)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val btOkay: Button = dialog.findViewById(R.id.btn_empty_ok)
        val tvError: TextView = dialog.findViewById(R.id.tv_empty_description)
        tvError.text = errorMsg
        btOkay.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun openURLOnBrowser(context: Activity, uri: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        // Throws ActivityNotFoundException when no installed app can handle the URI.
        context.startActivity(intent)
    }

    fun infoDialog(context: Context, errorMsg: String, titleMsg: String? = null) {
        val dialog = Dialog(context)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_info_message)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        val btOkay: Button = dialog.findViewById(R.id.btn_empty_ok)
        val tvTitle: TextView = dialog.findViewById(R.id.tv_info_title)
        val tvError: TextView = dialog.findViewById(R.id.tv_empty_description)
        tvError.text = errorMsg
        // The title view is made visible only when titleMsg is non-null.
        titleMsg?.let {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = titleMsg
        }
        btOkay.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun infoDialogWithTitle(title: String, msg: String, activity: Activity) {
        val dialog = Dialog(activity)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_info_with_title)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        val continues: Button = dialog.findViewById(R.id.btn_sign_in)
        val tryAgain: Button = dialog.findViewById(R.id.btn_try_again)
        val tvMsg: TextView = dialog.findViewById(R.id.tv_info_msg)
        val tvTitle: TextView = dialog.findViewById(R.id.tv_info_title)
        tvMsg.text = msg
        tvTitle.text = title
        // The first button finishes the whole activity, while the second only closes the dialog.
        continues.setOnClickListener { activity.finish() }
        tryAgain.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun LogPrint(tag: String, msg: String, type: String) {
        // Logging is disabled.
    }

    fun baseURLForImage(): String {
        return AppConstants.IMAGE_BASE_URL
    }

    fun addFragmentsOnLibrary(mContext: Context, fragment: Fragment, fragmentTag: String, bundle: Bundle?) {
        if(bundle!=null) {
            fragment.arguments = bundle
        }
        (mContext as LibraryActivity).supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.in_from_right,
                0,
                0,
                R.anim.out_from_left
            )
            // The tag lets callers find this fragment later through findFragmentByTag.
            add(R.id.library_container, fragment,fragmentTag)
            addToBackStack(null)
            commit()
        }
    }

    fun replaceFragmentsOnLibrary(mContext: Context, fragment: Fragment, fragmentTag: String, bundle: Bundle?) {
        if(bundle!=null) {
            fragment.arguments = bundle
        }
        (mContext as LibraryActivity).supportFragmentManager.beginTransaction().apply {
            // Unlike addFragmentsOnLibrary, this removes the fragments currently in the container
            // and uses no custom animations. The transaction still goes on the back stack, so Back
            // restores them.
            replace(R.id.library_container, fragment,fragmentTag)
            addToBackStack(null)
            commit()
        }
    }

    fun isFromStart(value: Boolean): Boolean {
        return value
    }

    fun changeAppLanguage(appLanguage: String, context: Context) {
        // Takes comma-separated language tags such as "fr" or "en-US,fr". setApplicationLocales
        // applies them to every AppCompat activity and recreates those that are running.
        val appLocale = LocaleListCompat.forLanguageTags(appLanguage)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    fun showToast(msg: String) {
        // Uses the application context, so it needs no activity but throws if App.appContext has
        // not been set.
        Toast.makeText(App.appContext!!, msg, Toast.LENGTH_LONG).show()
    }

    fun showSnackBarMsg(activity: Activity, message: String) {
        // Anchors to the activity's root content view, so the activity must already have its
        // content set.
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    fun showMyChannelSnackBarMsg(activity: Activity, message: String) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    fun showHeaders(mContext: Context) {
        // Logs at error level the language from both preference stores and the version and device
        // values from AppUtils.
        Log.e("AppLastLanguage-", ShortsTvAppPreferences(mContext).appLanguage.toString())
        Log.e("AppLanguage-", ShortsTvPreferences(mContext).appLanguage.toString())
        Log.e("ApiVersion-", AppUtils.getApiVersion())
        Log.e("AppVersion-", AppUtils.getAppVersion(mContext).toString())
        Log.e("DeviceName-", AppUtils.getDeviceName())
        Log.e("DeviceId-", AppUtils.getDeviceId())
        Log.e("DeviceModelName-", AppUtils.getDeviceModelName())
        Log.e("DeviceOs-", AppUtils.getDeviceOs())
        Log.e("DeviceType-", AppUtils.getDeviceType(mContext).toString())

    }

    fun convertPixelsToDp(px: Int, context: Context): Int {
        // Divides by the density scale, densityDpi / 160. At 480 dpi the scale is 3.0, so 300 px
        // gives 100. The result is truncated, not rounded.
        return (px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
    }

    fun performDataCheck(context: Context, basicPojo: BasicPojo): Boolean {
        var isDataAvailable = false
        // Converts the response to a JSON tree so that ResponseData can be tested as a key. Gson
        // leaves out null fields by default, so a null payload produces no key.
        val jsonObject = JSONObject(Gson().toJson(basicPojo).toString())
        when {
            // Returns true only on this path: code 200 with ResponseData present. Code 200 without
            // data shows the empty dialog and returns false.
            jsonObject.getInt("ResponseCode") == 200 -> {
                if (jsonObject.has("ResponseData")) {
                    isDataAvailable = true
                } else {
                    emptyDialog(
                        context,
                        basicPojo.responseMessage.toString()
                    )
                }
            }

            // Unlike the 200 branch, the remaining codes are read from the pojo field instead of
            // the JSON.
            basicPojo.responseCode == 403 -> {
                signOutDialog(context, basicPojo.responseMessage.toString())
            }

            basicPojo.responseCode == 204 -> {
                // No content: nothing is shown.
            }

            else -> {
                emptyDialog(
                    context,
                    basicPojo.responseMessage.toString()
                )
            }
        }
        return isDataAvailable
    }
    
    fun getGlideRequestOptions(): RequestOptions {
        val options = RequestOptions()
        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as one still in progress.
        options.placeholder(R.drawable.placeholder_video_image)
        options.error(R.drawable.placeholder_video_image)
        return options
    }

    fun getPlayerGlideRequestOptions(): RequestOptions {
        val options = RequestOptions()
        options.placeholder(R.drawable.placeholder_player)
        options.error(R.drawable.placeholder_player)
        return options
    }

    fun getUserProfileRequestOptions(): RequestOptions {
        val options = RequestOptions()
        options.placeholder(R.drawable.placeholder_user_profile)
        options.error(R.drawable.placeholder_user_profile)
        return options
    }

    fun loginType(mContext: Context): Boolean {
        // Returns true for any stored login type except "DirectTV", compared without regard to
        // case, so "directtv" gives false. A null value makes !! throw, which is caught and also
        // gives false.
        return try {
            val loginType = ShortsTvAppPreferences(mContext).loginType!!
            !loginType.equals("DirectTV", ignoreCase = true)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun setPlayingVideoIndicator(
        mVideoList: List<PLY18>,
        mVideoId: String
    ): Int {
        var selectedVideoPosition = -1
        // The loop does not stop at the first match, so with ids [a, b, a] and id a the result is
        // 2. It returns -1 when no videoId matches.
        for (position in mVideoList.indices) {
            if (mVideoId == mVideoList[position].videoId) {
                selectedVideoPosition = position
            }
        }
        return selectedVideoPosition
    }
    }
}
