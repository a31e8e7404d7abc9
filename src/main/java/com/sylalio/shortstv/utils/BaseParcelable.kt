/*
 * Wraps a list of PLY18 that may be null, so the list can travel in a Bundle as one Parcelable.
 */
package com.sylalio.shortstv.utils

import android.os.Parcel
import android.os.Parcelable
import com.sylalio.shortstv.pojo.DashboardModule.PLY18

/**
 * Carries the search results to the search player in a Bundle.
 */
class BaseParcelable(val value: List<PLY18>?) : Parcelable {
    /**
     * Reads the list back with PLY18's CREATOR, the mirror of writeTypedList below, so the two
     * must change together.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(PLY18))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BaseParcelable> {
        override fun createFromParcel(parcel: Parcel) = BaseParcelable(parcel)
        override fun newArray(size: Int): Array<BaseParcelable?> = arrayOfNulls(size)
    }
}
