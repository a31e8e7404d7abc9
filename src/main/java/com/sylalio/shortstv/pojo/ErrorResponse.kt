/*
 * Optional error message and numeric status code for failed responses.
 */
package com.sylalio.shortstv.pojo

data class ErrorResponse(var message: String? = null, var status: Int? = null)
