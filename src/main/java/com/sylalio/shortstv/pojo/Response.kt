/*
 * Result wrapper with a success value, an optional error, and a flag that defaults to true.
 */
package com.sylalio.shortstv.pojo

data class Response<T>(var success: T? = null, var error: ErrorResponse? = null, var isSuccess: Boolean = true)
