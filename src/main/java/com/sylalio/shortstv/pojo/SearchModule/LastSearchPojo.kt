/*
 * Holds the list of strings Gson reads from the JSON "data" field.
 */
package com.sylalio.shortstv.pojo.SearchModule

import com.google.gson.annotations.SerializedName

class LastSearchPojo {

    @SerializedName("data")
    var data: ArrayList<String>? = null
        private set
}
