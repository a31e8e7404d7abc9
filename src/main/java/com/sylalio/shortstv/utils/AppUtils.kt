/*
 * Supplies the device and app facts sent in API headers (ANDROID_ID, model, maker, version name,
 * SDK level, OS release) and a connectivity check. The methods without a Context parameter read
 * App.appContext, so they depend on App.onCreate having run.
 */
package com.sylalio.shortstv.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings

/**
 * The device facts the API headers carry, and the connectivity check.
 */
object AppUtils {
    /** The device_type the API knows for Android phones (users/start sends the same). */
    private const val DEVICE_TYPE_ANDROID = 4

    fun getDeviceId(): String =
        Settings.Secure.getString(App.appContext?.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getDeviceType(context: Context): Int = DEVICE_TYPE_ANDROID

    fun getDeviceModelName(): String = Build.MODEL ?: ""

    /**
     * For example, maker "Google" and model "Pixel 7" give "Google Pixel 7".
     */
    fun getDeviceName(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getApiVersion(): String = Build.VERSION.SDK_INT.toString()

    fun getDeviceOs(): String = Build.VERSION.RELEASE ?: ""

    fun getXApiAuth(): String = ""

    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val manager = App.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // This is false when there is no app context, no active network, or a network that is not
        // connected.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
