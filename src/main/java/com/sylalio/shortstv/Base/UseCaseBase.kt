/*
 * Base for background operations. invoke runs run(params) on the given dispatcher and then, on the
 * main thread, routes the result. If the inner response reports success, the whole response goes
 * to onResult. Otherwise its error goes to onFailure. A missing inner response, or an exception
 * thrown by run, becomes an ErrorResponse with code 500, or with the no-internet message when the
 * device is offline.
 */
package com.sylalio.shortstv.Base

import com.sylalio.shortstv.R
import com.sylalio.shortstv.pojo.DefaultResponse
import com.sylalio.shortstv.pojo.ErrorResponse
import com.sylalio.shortstv.utils.App
import com.sylalio.shortstv.utils.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class UseCaseBase<in Params, Result> {
    // Runs the use case on the dispatcher and delivers the outcome on the main thread
    // (callers name the callbacks onError or onFailure, onResult, onSuccess or onResponse)
    operator fun invoke(
        scope: CoroutineScope = GlobalScope,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        params: Params,
        onError: (ErrorResponse) -> Unit = { },
        onFailure: (ErrorResponse) -> Unit = onError,
        onSuccess: ((DefaultResponse<Result>) -> Unit)? = null,
        onResponse: ((DefaultResponse<Result>) -> Unit)? = null,
        onResult: (DefaultResponse<Result>) -> Unit = onSuccess ?: onResponse ?: { }
    ) {
        try {
            // async holds any exception from run in the Deferred until await below, where it turns
            // into a null response.
            val job = scope.async(dispatcher) {
                run(params)
            }
            scope.launch(Dispatchers.Main) {
                val response = try {
                    job.await()
                } catch (ex: Exception) {
                    null
                }
                response?.let {
                    it.response?.run {
                        if (isSuccess) onResult(
                            response
                        )
                        else onFailure(error!!)
                    } ?: onFailure(ErrorResponse("", 500))
                } ?: run {
                    // Offline, the failure carries the no_internet_connection string with
                    // R.id.error_no_internet_connection as its code; online, an empty message with
                    // 500.
                    if (!AppUtils.isNetworkConnected())
                        onFailure(ErrorResponse(
                                App.appContext!!.resources.getString(R.string.no_internet_connection),
                                R.id.error_no_internet_connection
                        ))
                    else onFailure(ErrorResponse("", 500))
                }
            }
        } catch (ex: Exception) {
            Timber.d(ex)
        }

    }

    abstract suspend fun run(params: Params): DefaultResponse<Result>
}
