/*
 * Gson target for the video items in most HomePojo rows, also Parcelable so instances can travel
 * in a Bundle or Intent.
 */
package com.sylalio.shortstv.pojo.DashboardModule

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The no-argument primary constructor lets Gson create instances before filling the val fields
 * reflectively.
 */
class PLY18() : Parcelable {

    @SerializedName("banner")
    val banner: String? = null

    @SerializedName("duration")
    val duration: String? = null

    @SerializedName("durationWatched")
    val durationWatched: String? = null

    @SerializedName("imageName")
    val imageName: String? = null

    @SerializedName("videoId")
    val videoId: String? = null

    @SerializedName("videoTitleTagDetail")
    val videoTitleTagDetail: VideoTitleTagDetail? = null

    // No fields are read from the parcel
    constructor(parcel: Parcel) : this() {
    }

    // No fields are written to the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR compiles to the static CREATOR field that Android looks up
     * to rebuild instances; createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PLY18> {
        override fun createFromParcel(parcel: Parcel): PLY18 {
            return PLY18(parcel)
        }

        override fun newArray(size: Int): Array<PLY18?> {
            return arrayOfNulls(size)
        }
    }

}
