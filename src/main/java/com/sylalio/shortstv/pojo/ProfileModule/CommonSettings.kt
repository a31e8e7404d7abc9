/*
 * A Gson model for the shared option lists (ages, app versions, languages, sign types, genres,
 * sub-genres and moods), plus an Image holding server URLs. Each field stays null when its key is
 * missing from the JSON. The class declares Parcelable, and its CREATOR builds instances through
 * the Parcel constructor.
 */
package com.sylalio.shortstv.pojo.ProfileModule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommonSettings() : Parcelable {

    /**
     * Gson matches keys case by case, so "Age" here and "age" below fill two separate fields. This
     * one holds Parcelable Age objects in an ArrayList.
     */
    @SerializedName("Age")
    @Expose
    var age: ArrayList<Age>? = null


    @SerializedName("age")
    @Expose
    var _age: List<age>? = null


    @SerializedName("AppVersion")
    @Expose
    var appVersion: List<AppVersion>? = null

    /**
     * This field is separate from "AppVersion" above. Gson binds it only for the all-lowercase
     * "appversion" key.
     */
    @SerializedName("appversion")
    @Expose
    var appversion: List<Appversion>? = null

    @SerializedName("appLanguage")
    @Expose
    var appLanguage: List<AppLanguage>? = null

    @SerializedName("channelLanguage")
    @Expose
    var channelLanguage: List<ChannelLanguage>? = null

    @SerializedName("subtitleLanguage")
    @Expose
    var subtitleLanguage: List<SubtitleLanguage>? = null

    @SerializedName("signType")
    @Expose
    var signType: List<SignType>? = null

    @SerializedName("genre")
    @Expose
    var genre: List<Genre>? = null

    @SerializedName("subGenre")
    @Expose
    var subGenre: List<SubGenre>? = null

    @SerializedName("mood")
    @Expose
    var mood: List<Mood>? = null

    @SerializedName("image")
    @Expose
    var image: Image? = null

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * Android reads this static CREATOR when rebuilding objects. createFromParcel hands the Parcel
     * to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<CommonSettings> {
        override fun createFromParcel(parcel: Parcel): CommonSettings {
            return CommonSettings(parcel)
        }

        override fun newArray(size: Int): Array<CommonSettings?> {
            return arrayOfNulls(size)
        }
    }


}
