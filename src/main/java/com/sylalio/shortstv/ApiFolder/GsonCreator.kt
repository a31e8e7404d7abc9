/*
 * Builds a lenient Gson that routes each registered DefaultResponse<X> type through
 * DefaultResponseDeserialization. registerTypeAdapter matches the exact parameterized Type, so any
 * new DefaultResponse<Foo> return type in ApiInterface needs a pair in types. Without one, Gson
 * falls back to reflection and the status check is skipped.
 */
package com.sylalio.shortstv.ApiFolder

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.pojo.DefaultResponse
import com.sylalio.shortstv.pojo.StartPojo
import com.sylalio.shortstv.pojo.onboardingModule.IAPPojo
import com.sylalio.shortstv.pojo.registerationModule.RegisterPojo
import java.lang.reflect.Type

/**
 * Each pair links a full generic type, captured through an anonymous TypeToken, with the class its
 * payload is parsed into.
 */
private val types = listOf<Pair<Type, Class<out Any>>>(
    Pair(object : TypeToken<DefaultResponse<RegisterPojo>>() {}.type, RegisterPojo::class.java),
    Pair(object : TypeToken<DefaultResponse<StartPojo>>() {}.type, StartPojo::class.java),
    Pair(object : TypeToken<DefaultResponse<IAPPojo>>() {}.type, IAPPojo::class.java)
)

private fun create(): GsonBuilder {
    val builder = GsonBuilder()
    // Lenient mode accepts malformed JSON such as unquoted names instead of throwing.
    builder.setLenient()
    types.forEach {
        builder.registerTypeAdapter(
            it.first,
            DefaultResponseDeserialization(it.second)
        )
    }
    return builder
}

/**
 * Declared as var, so it can be reassigned at runtime.
 */
var defaultResponseGson: Gson = create().create()
