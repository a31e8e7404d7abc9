/*
 * Describes one selectable TV operator parsed from JSON, with its logo and display flags.
 */
package com.sylalio.shortstv.pojo.registerationModule

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelectOperatorDataList {
    @Expose
    @SerializedName("id")
    var id: Int? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("logoUrl")
    var logoUrl: String? = null

    @Expose
    @SerializedName("tvProviderId")
    var tvProviderId: Int? = null

    /**
     * Held as a nullable Int rather than a Boolean, like both show flags below, so reads need a
     * null check and a numeric comparison.
     */
    @Expose
    @SerializedName("isRedirectThirdPartyAuth")
    var isRedirectThirdPartyAuth: Int? = null

    @Expose
    @SerializedName("showChangePassword")
    var showChangePassword: Int? = null

    @Expose
    @SerializedName("showOperatorLogo")
    var showOperatorLogo: Int? = null

}
