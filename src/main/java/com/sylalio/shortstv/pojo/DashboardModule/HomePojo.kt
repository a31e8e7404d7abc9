/*
 * Gson target for the whole dashboard response, one property per top-level JSON key.
 * CONTINUEWATCH, LAST, MOSTWATCHED, RECENT, TRENDING, PLY18 and PLY62 to PLY65 all share the PLY18
 * item type, EDITOR and FAVCHANNEL have their own item types, and HOME_VIDEO and topBannerUrl are
 * single objects. A key missing from the response leaves its property null, so each row must be
 * null-checked before use.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import com.google.gson.annotations.SerializedName

class HomePojo {

    @SerializedName("CONTINUEWATCH")
    val cONTINUEWATCH: List<PLY18>? = null

    @SerializedName("EDITOR")
    val eDITOR: List<EDITOR>? = null

    @SerializedName("FAVCHANNEL")
    val fAVCHANNEL: List<FAVCHANNEL>? = null

    @SerializedName("HOME_VIDEO")
    val hOMEVIDEO: HOMEVIDEO? = null

    @SerializedName("LAST")
    val lAST: List<PLY18>? = null

    @SerializedName("MOSTWATCHED")
    val mOSTWATCHED: List<PLY18>? = null

    @SerializedName("PLY18")
    val pLY18: List<PLY18>? = null

    @SerializedName("PLY62")
    val pLY62: List<PLY18>? = null

    @SerializedName("PLY63")
    val pLY63: List<PLY18>? = null

    @SerializedName("PLY64")
    val pLY64: List<PLY18>? = null

    @SerializedName("PLY65")
    val pLY65: List<PLY18>? = null

    @SerializedName("RECENT")
    val rECENT: List<PLY18>? = null

    @SerializedName("sortedList")
    val sortedList: List<SortedList>? = null

    @SerializedName("TRENDING")
    val tRENDING: List<PLY18>? = null

    @SerializedName("topBannerUrl")
    val topBannerUrl: TopBannerUrl? = null

}
