/*
 * Holds a second process-wide Retrofit adapter, set up like the one with extra headers. Here the
 * Authorization header and language come from ShortsTvPreferences on every request, and the device
 * type is computed from the app context. The companion captures one preferences object on first
 * use, so App.appContext must be set by then. The adapter is then built against production, and
 * getAdapter moves it to the base URL stored in ShortsTvAppPreferences when that URL differs.
 */
package com.sylalio.shortstv.ApiFolder

import com.google.gson.GsonBuilder
import com.sylalio.shortstv.utils.App
import com.sylalio.shortstv.utils.AppConstants
import com.sylalio.shortstv.utils.AppUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class APIRetrofitWithHeaders {
    val TAG = "RetrofitWithHeaders"
    companion object {
        /**
         * Initialized first, before configureTimeouts runs inside the adapter initializer below,
         * which depends on it.
         */
        internal var shortsTvPreferences  = ShortsTvPreferences(App.appContext!!)

        fun configureTimeouts() : OkHttpClient {
            // Stores the saved token, or "Basic" when its string form is empty; the interceptor
            // below builds the Authorization header from the preference itself on each request,
            // not from this field.
            authorizationToken = if("${shortsTvPreferences.authorizationToken}".isEmpty()) ("Basic") else ("${shortsTvPreferences.authorizationToken}")
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            return OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request =
                            chain.request()
                                .newBuilder()
                                .addHeader(HeadersInterceptor.AUTHORIZATION,"${shortsTvPreferences.authorizationToken}")
                                .addHeader(HeadersInterceptor.DEVICE_ID, AppUtils.getDeviceId())
                                .addHeader(HeadersInterceptor.DEVICE_TYPE,"${AppUtils.getDeviceType(App.appContext!!)}")
                                .addHeader(HeadersInterceptor.DEVICE_MODEL,AppUtils.getDeviceModelName())
                                .addHeader(HeadersInterceptor.DEVICE_NAME,AppUtils.getDeviceName())
                                .addHeader(HeadersInterceptor.LANGUAGE,"${shortsTvPreferences.appLanguage}")
                                .addHeader(HeadersInterceptor.APP_VERSION, "${AppUtils.getAppVersion(App.appContext!!)}")
                                .addHeader(HeadersInterceptor.API_VERSION,AppUtils.getApiVersion())
                                .addHeader(HeadersInterceptor.DEVICE_OS,AppUtils.getDeviceOs())
                                .addHeader(HeadersInterceptor.X_API_AUTH,AppUtils.getXApiAuth())
                                .addHeader(HeadersInterceptor.DEVICE_OS_NAME, "Android")
                                .addHeader(HeadersInterceptor.CONTENT_TYPE, "application/json")
                                .build()
                        return chain.proceed(request)
                    }
                }).build()
        }
        /**
         * Set to "" during companion setup, then overwritten when the adapter initializer calls
         * configureTimeouts.
         */
        var authorizationToken = ""
        internal var gson = GsonBuilder()
            .setLenient()
            .create()
        /**
         * Built once, at companion initialization, with the client from configureTimeouts; the
         * scalars converter is tried before Gson, so String bodies bypass JSON parsing.
         */
        var adapter = Retrofit.Builder()
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(AppConstants.BASE_URL_PRODUCTION)
            .client(configureTimeouts())
            .build()

        /**
         * The adapter for the API environment picked in the hidden dialog on the login title, production until one
         * is picked.
         */
        @JvmName("adapterForBaseUrl")
        fun getAdapter(): Retrofit {
            val baseUrl = ShortsTvAppPreferences(App.appContext!!).baseUrl ?: return adapter
            // Swapping through newBuilder keeps the header-stamping client; the stored value must
            // be a valid base URL ending in a slash, or Retrofit throws.
            if (adapter.baseUrl().toString() != baseUrl) adapter = adapter.newBuilder().baseUrl(baseUrl).build()
            return adapter
        }
    }
}
