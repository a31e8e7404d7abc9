/*
 * Gson target for a rating block; its properties take new names for the JSON keys descriptor and
 * india.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class RatingDetail {

    @SerializedName("descriptor")
    val descriptorArray: List<String>? = null

    @SerializedName("india")
    val indiaOTTRating: String? = null

}
