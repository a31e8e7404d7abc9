/*
 * Names registration response codes; only SUCCESS_REGISTER is defined, with code 200.
 */
package com.sylalio.shortstv.pojo.registerationModule

enum class RegisterResponseStatus(val code: Int) {
    SUCCESS_REGISTER(200);
}
