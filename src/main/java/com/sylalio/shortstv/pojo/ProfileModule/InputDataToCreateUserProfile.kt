/*
 * A top-level Gson model joining the "commonSettings" and "adSettings" JSON objects; either field
 * is null if its key is absent.
 */
package com.sylalio.shortstv.pojo.ProfileModule

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InputDataToCreateUserProfile {

    @SerializedName("commonSettings")
    @Expose
    var commonSettings: CommonSettings? = null

    @SerializedName("adSettings")
    @Expose
    var adSettings: AdSettings? = null

}
