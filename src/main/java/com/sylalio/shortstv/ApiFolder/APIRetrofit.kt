/*
 * Keeps one shared Retrofit instance whose OkHttp client logs full request and response bodies,
 * adds headers through HeadersInterceptor with a chosen language, and uses 30 second timeouts.
 * Building an APIRetrofit is what fills the cache: its init block writes the companion field, and
 * getClient discards the new object and returns that field. getClient reuses the cache only for
 * calls that pass no language and use the default base URL. resetClient clears the cache so the
 * next call rebuilds it.
 */
package com.sylalio.shortstv.ApiFolder

import android.content.Context
import com.sylalio.shortstv.utils.AppConstants
import com.sylalio.shortstv.utils.ShortsTvPreferences
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class APIRetrofit (val context: Context, val language: String, val baseUrl: String) {

    private var client: OkHttpClient? = null

    init {

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val headersInterceptor = HeadersInterceptor(context, language)
            client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(headersInterceptor)
                .readTimeout(30,TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .connectTimeout(30,TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()

            // Writes the companion's shared field, not a member, so constructing this class
            // replaces the cached Retrofit.
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client!!)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(defaultResponseGson))
                .build()

    }
    companion object {
        @Volatile
        private var retrofit: Retrofit? = null
        fun getClient(context: Context, lang: String? = null, baseUrl: String = AppConstants.BASE_URL_API): Retrofit {
            val defaultLanguage = "${ShortsTvPreferences(context).appLanguage}"
            return synchronized(Retrofit::class) {
                // For example, getClient(ctx, "fr") rebuilds the client, and a later
                // getClient(ctx) reuses that French-header instance because the cache is then
                // non-null.
                if (!lang.isNullOrEmpty() || baseUrl != AppConstants.BASE_URL_API) {
                    retrofit = null
                }
                if (retrofit == null) {
                    APIRetrofit(context, if (lang.isNullOrEmpty()) defaultLanguage else lang, baseUrl)
                }
                retrofit!!
            }
        }
        fun resetClient() {
            retrofit = null
        }
    }
}
