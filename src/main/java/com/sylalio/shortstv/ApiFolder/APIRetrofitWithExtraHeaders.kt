/*
 * Holds a process-wide Retrofit adapter whose client stamps each request with authorization,
 * device, language, app and API version headers, with 120 second timeouts and logging off. The
 * adapter is built once, when the companion is first used, against the production base URL.
 * getAdapter later points it at the base URL stored in app preferences when that URL differs. The
 * interceptor reads header values on every request, so changes to authorizationToken or the stored
 * language reach the next request without a rebuild. App.appContext must be set before any request
 * and before getAdapter runs.
 */
package com.sylalio.shortstv.ApiFolder

import com.google.gson.GsonBuilder
import com.sylalio.shortstv.utils.App
import com.sylalio.shortstv.utils.AppConstants
import com.sylalio.shortstv.utils.AppUtils
import com.sylalio.shortstv.utils.ShortsTvAppPreferences
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class APIRetrofitWithExtraHeaders {
    val TAG = "RetrofitWithXHeaders"
    companion object {

        fun configureTimeouts() : OkHttpClient {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            return OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(object : Interceptor {
                    // addHeader appends, so a header already set on the incoming request is sent
                    // twice rather than replaced.
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request =
                            chain.request()
                                .newBuilder()
                                .addHeader(HeadersInterceptor.AUTHORIZATION, authorizationToken)
                                .addHeader(HeadersInterceptor.DEVICE_ID, AppUtils.getDeviceId())
                                .addHeader(HeadersInterceptor.DEVICE_TYPE, "2")
                                .addHeader(HeadersInterceptor.DEVICE_MODEL, AppUtils.getDeviceModelName())
                                .addHeader(HeadersInterceptor.DEVICE_NAME, AppUtils.getDeviceName())
                                .addHeader(
                                    HeadersInterceptor.LANGUAGE,
                                    "${ShortsTvAppPreferences(App.appContext!!).appLanguage}"
                                )
                                .addHeader(
                                    HeadersInterceptor.APP_VERSION,
                                    "${AppUtils.getAppVersion(App.appContext!!)}"
                                )
                                .addHeader(HeadersInterceptor.X_API_AUTH, AppUtils.getXApiAuth())
                                .addHeader(HeadersInterceptor.API_VERSION, AppUtils.getApiVersion())
                                .addHeader(HeadersInterceptor.DEVICE_OS, AppUtils.getDeviceOs())
                                .addHeader(HeadersInterceptor.CONTENT_TYPE, "application/json")
                                .addHeader(HeadersInterceptor.DEVICE_OS_NAME, "Android")
                                .build()

                        return chain.proceed(request)
                    }
                })
                .build()
        }
        /**
         * The interceptor reads this at each request, so assigning it changes the Authorization
         * header of later calls.
         */
        var authorizationToken = "Basic"
        /**
         * Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names.
         */
        internal var gson = GsonBuilder()
            .setLenient()
            .create()
        /**
         * Companion properties initialize in source order, so authorizationToken and gson exist
         * before configureTimeouts runs here. The scalars converter is listed first, and Retrofit
         * tries converters in order, so String bodies skip Gson.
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
            // newBuilder keeps the client and converters and swaps only the base URL; Retrofit
            // rejects a base URL whose path lacks a trailing slash.
            if (adapter.baseUrl().toString() != baseUrl) adapter = adapter.newBuilder().baseUrl(baseUrl).build()
            return adapter
        }
    }
}
