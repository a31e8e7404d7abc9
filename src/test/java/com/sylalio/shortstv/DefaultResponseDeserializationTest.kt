/*
 * Checks how defaultResponseGson reads a body carrying its own "status" field into
 * DefaultResponse<StartPojo>. Status 200 with a fitting data object becomes a success. A 200 whose
 * data does not fit the payload, or any other status, becomes an error with a status and message.
 */
package com.sylalio.shortstv

import com.google.gson.reflect.TypeToken
import com.sylalio.shortstv.ApiFolder.defaultResponseGson
import com.sylalio.shortstv.pojo.DefaultResponse
import com.sylalio.shortstv.pojo.StartPojo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The triage of a users or iap body by its "status" (the HTTP code is always 200). */
class DefaultResponseDeserializationTest {
    /**
     * The anonymous TypeToken subclass keeps the generic argument StartPojo, which a plain class
     * literal would lose to erasure.
     */
    private val type = object : TypeToken<DefaultResponse<StartPojo>>() {}.type

    private fun parse(json: String): DefaultResponse<StartPojo> = defaultResponseGson.fromJson(json, type)

    @Test fun status200ParsesTheWholeBodyAsThePayload() {
        // "country_code" in the data object must come out as the payload's countryCode.
        val response = parse("""{"status":200,"message":"ok","data":{"country_code":"230"}}""").response!!
        assertTrue(response.isSuccess)
        assertEquals("230", response.success!!.data!!.countryCode)
    }

    @Test fun status200WithABodyThatDoesNotFitThePayloadFailsWithAnError() {
        // Here data is a string instead of an object. The failure is caught and reported as an
        // error with status 500 instead of throwing.
        val response = parse("""{"status":200,"message":"ok","data":"230"}""").response!!
        assertFalse(response.isSuccess)
        assertEquals(500, response.error!!.status)
    }

    @Test fun anyOtherStatusIsAnErrorWithItsMessage() {
        // The body's status and message pass through into the error unchanged.
        val response = parse("""{"status":406,"message":"E-mail exists"}""").response!!
        assertFalse(response.isSuccess)
        assertEquals(406, response.error!!.status)
        assertEquals("E-mail exists", response.error!!.message)
    }
}
