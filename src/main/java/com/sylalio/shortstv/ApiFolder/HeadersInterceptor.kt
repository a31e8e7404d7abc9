/*
 * An OkHttp interceptor that adds authorization, device, app and language headers to each request
 * before it is sent. Authorization comes from stored preferences unless the request already
 * carries one. If nothing is stored, it falls back to "Basic". The device values are read from
 * AppUtils again on every request. addHeader appends rather than replaces, so a request that
 * already has one of these other headers sends both values.
 */
package com.sylalio.shortstv.ApiFolder

import android.content.Context
import com.sylalio.shortstv.utils.AppUtils
import com.sylalio.shortstv.utils.ShortsTvPreferences
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeadersInterceptor constructor(private val context: Context, private val language: String) : Interceptor {
    /**
     * Preferences are created once per interceptor and read again on each request, so a token
     * saved after login applies to the next call.
     */
    private val preferences = ShortsTvPreferences(context)

    /**
     * A getter, so the value is evaluated on each access.
     */
    private val defaultApiKey: String
        get() = "YOUR_API_KEY"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var token: String? = ""

        val original = chain.request()

        // Request customization: add request headers
        val requestBuilder = original.newBuilder()


        // Requests that set Authorization themselves, such as checkSubscriptionStatus and
        // verifyPurchase, keep their own value.
        if (original.header(AUTHORIZATION) == null) {
            token = preferences.authorizationToken
            // Without a stored token, the header value is "Basic", not left out.
            if (token == null)
                token = "Basic"

            requestBuilder.addHeader(AUTHORIZATION, token)
        }

        requestBuilder.addHeader(DEVICE_ID, AppUtils.getDeviceId())
        // The device type and app version are turned into Strings because header values must be
        // text.
        requestBuilder.addHeader(DEVICE_TYPE, AppUtils.getDeviceType(context).toString())
        requestBuilder.addHeader(DEVICE_MODEL, AppUtils.getDeviceModelName())
        requestBuilder.addHeader(DEVICE_NAME, AppUtils.getDeviceName())
        requestBuilder.addHeader(API_KEY, defaultApiKey)
        // The language is fixed when the interceptor is built, so changing it needs a new
        // instance.
        requestBuilder.addHeader(LANGUAGE, language)
        requestBuilder.addHeader(APP_VERSION, AppUtils.getAppVersion(context).toString())
        requestBuilder.addHeader(API_VERSION, AppUtils.getApiVersion())
        requestBuilder.addHeader(DEVICE_OS, AppUtils.getDeviceOs())
        requestBuilder.addHeader(X_API_AUTH, AppUtils.getXApiAuth())
        requestBuilder.addHeader(DEVICE_OS_NAME, "Android")

        // This is added to every request, GETs without a body included.
        requestBuilder.addHeader(CONTENT_TYPE, "application/json")


        val request = requestBuilder.build()
        // Hands the rewritten request to the rest of the chain and returns its response unchanged.
        return chain.proceed(request)
    }

    companion object {
        const val AUTHORIZATION: String = "Authorization"
        const val DEVICE_ID: String = "DeviceId"
        const val DEVICE_TYPE: String = "DeviceType"
        const val DEVICE_MODEL: String = "DeviceModel"
        const val DEVICE_NAME: String = "DeviceName"
        const val API_KEY: String = "API_KEY"
        const val LANGUAGE: String = "Language"
        const val APP_VERSION: String = "AppVersion"
        const val API_VERSION: String = "ApiVersion"
        const val DEVICE_OS: String = "DeviceOs"
        const val X_API_AUTH: String = "X-API-AUTH"
        const val DEVICE_OS_NAME: String = "DeviceOSName"
        const val CONTENT_TYPE: String = "Content-Type"
    }

}
