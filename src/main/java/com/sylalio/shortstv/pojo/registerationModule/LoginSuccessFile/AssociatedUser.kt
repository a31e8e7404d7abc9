/*
 * Describes one profile in the login response's associatedUser list. It carries a subset of
 * ActiveUser's fields plus isLogin, all nullable and set only by Gson.
 */
package com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile

import com.google.gson.annotations.SerializedName

class AssociatedUser {

    @SerializedName("username")
    var username: String? = null
        private set

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("isParent")
    var isParent: Int? = null
        private set

    @SerializedName("age")
    var age: String? = null
        private set

    @SerializedName("parentalControl")
    var parentalControl: Int? = null
        private set

    @SerializedName("ageValue")
    var ageValue: String? = null
        private set

    @SerializedName("profileImage")
    var profileImage: String? = null
        private set

    @SerializedName("email")
    var email: String? = null
        private set

    @SerializedName("contentFilter")
    var contentFilter: String? = null
        private set

    @SerializedName("allowMarketingMail")
    var allowMarketingMail: Int? = null
        private set

    /**
     * isLogin appears only here, not on ActiveUser; like the other flags it is a nullable Int, so
     * handle null apart from any number.
     */
    @SerializedName("isLogin")
    var isLogin: Int? = null
        private set

}
