package com.sylalio.shortstv.ApiFolder

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.sylalio.shortstv.pojo.DefaultResponse
import com.sylalio.shortstv.pojo.ErrorResponse
import com.sylalio.shortstv.pojo.Response
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Wraps a response in a DefaultResponse with a success flag. clazz is the payload type that the
 * whole JSON object is parsed into.
 */
class DefaultResponseDeserialization<T>(private val clazz: Class<T>) :
    JsonDeserializer<DefaultResponse<T>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): DefaultResponse<T> {
        val jsonObject = json.asJsonObject
        // Create an instance of Gson to use for parsing the other fields
        val gson = Gson()
        // Create the response wrapper
        val defaultResponse = DefaultResponse<T>()
        val responsePojo = Response<T>()
        // Parse the API response
        if (jsonObject != null) {
            // Success is decided by the "status" field in the body, not by the HTTP code.
            if (jsonObject["status"].asInt == 200) {
                responsePojo.isSuccess = true
                try {
                    // The whole object is parsed, not a nested field. If parsing fails, the error
                    // is logged, data stays unset, and the response fails as unreadable.
                    responsePojo.success = context?.deserialize(jsonObject, clazz)
                } catch (e: Exception) {
                    Timber.d(e)
                    responsePojo.isSuccess = false
                    responsePojo.error = ErrorResponse("", 500)
                }
            } else {
                responsePojo.isSuccess = false
                // A plain Gson parses ErrorResponse, so the adapters from GsonCreator do not apply
                // to it.
                responsePojo.error = gson.fromJson(jsonObject, ErrorResponse::class.java)
            }
        }
        defaultResponse.response = responsePojo
        return defaultResponse
    }

}
