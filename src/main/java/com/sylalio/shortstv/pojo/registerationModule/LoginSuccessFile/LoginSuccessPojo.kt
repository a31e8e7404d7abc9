/*
 * Top level of the login response: Gson nests ActiveUser and the AssociatedUser list, plus counts
 * and a status code.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class LoginSuccessPojo {

    @SerializedName("activeUser")
    var activeUser: ActiveUser? = null
        private set

    @SerializedName("associatedUser")
    var associatedUser: List<AssociatedUser>? = null
        private set

    /**
     * Both counts are read from their own keys; nothing here ties them to the list's size.
     */
    @SerializedName("maxUserProfileCount")
    var maxUserProfileCount: Int? = null
        private set

    @SerializedName("totalAssociatedCount")
    var totalAssociatedCount: Int? = null
        private set

    @SerializedName("userStatus")
    var userStatus: Int? = null
        private set

}
