/*
 * Holder for an optional Response, which stays null until assigned.
 */
package com.sylalio.shortstv.pojo

class DefaultResponse<T> {

    var response: Response<T>? = null
}
