/*
 * Reports through a callback whether the device can reach the API, first with a local network
 * check and then with a short ping request to the API base URL. A dedicated OkHttpClient with
 * one-second timeouts backs a Retrofit instance built at construction. Each invoke starts a
 * coroutine on the main dispatcher and answers with onResult on every path.
 */
package com.sylalio.shortstv.usecase

import com.sylalio.shortstv.ApiFolder.ApiInterface
import com.sylalio.shortstv.utils.AppConstants
import com.sylalio.shortstv.utils.AppUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

class CheckInternetConnectionUseCase() {


    /**
     * One-second read, write and connect timeouts with retries turned off keep a slow or
     * unreachable server from delaying the answer; such a request throws and ends as false.
     */
    private var client: OkHttpClient? = OkHttpClient.Builder()
        .readTimeout(1L, TimeUnit.SECONDS)
        .writeTimeout(1L, TimeUnit.SECONDS)
        .connectTimeout(1L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()


    lateinit var retrofit: Retrofit
    /**
     * Lazy, so the service is created only on first use, after init has assigned retrofit; reading
     * the lateinit field before then would throw.
     */
    private val apiInterface: ApiInterface by lazy {
        retrofit.create(ApiInterface::class.java)
    }

    init {
        retrofit = Retrofit.Builder()
            .baseUrl(AppConstants.BASE_URL_API)
            .client(client!!)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
    }

    fun invoke(onResult: (Boolean) -> Unit) {

        // Running on the main dispatcher means onResult is called on the main thread.
        GlobalScope.launch(Dispatchers.Main) {

            // Check Network connectivity
            //If network is not available respond false
            if (!AppUtils.isNetworkConnected()) {
                onResult(false)
                return@launch
            }

            //If the network is connected Return true/false according to the response
            val response = try {
                apiInterface.getGooglePing(AppConstants.BASE_URL_API)
            } catch (e: Exception) {
                Timber.d(e)
                null
            }

            if (response != null)
                onResult(response.isSuccessful)
            else
                onResult(false)
        }
    }
}
