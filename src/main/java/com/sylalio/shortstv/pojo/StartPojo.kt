/*
 * Gson model of a start response: status, message, and a nested data object. That object holds a
 * background image string, name/value packages, a country code and a language. Most fields default
 * to null and have private setters.
 */
package com.sylalio.shortstv.pojo

import com.google.gson.annotations.SerializedName

class StartPojo {

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("data")
    var data: StartSuccess? = null
        private set

    class StartSuccess {
        @SerializedName("background_image")
        var background_image: String? = null
            private set

        @SerializedName("packages")
        var packages: List<CustomPackage>? = null
            private set

        /**
         * Defaults to an empty string rather than null when the key is absent, and its setter is
         * public.
         */
        @SerializedName("country_code")
        var countryCode: String = ""

        @SerializedName("language")
        val language: String = ""

        /**
         * Each package is a name/value string pair, and both parts may be null.
         */
        class CustomPackage {
            @SerializedName("name")
            var name: String? = null
                private set

            @SerializedName("value")
            var value: String? = null
                private set
        }
    }
}
