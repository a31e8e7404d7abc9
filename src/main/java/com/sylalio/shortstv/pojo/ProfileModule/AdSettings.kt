/*
 * Holds the two video descriptions that Gson maps from the "promoVideo" and "howToVideo" keys;
 * either stays null when its key is absent.
 */
package com.sylalio.shortstv.pojo.ProfileModule

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AdSettings {
    @SerializedName("promoVideo")
    @Expose
    var promoVideo: PromoVideo? = null
    @SerializedName("howToVideo")
    @Expose
    var howToVideo: HowToVideo? = null

}
