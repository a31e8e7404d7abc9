/*
 * A title/value pair that Gson reads from JSON and that can pass between Android components
 * through a Parcel. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.sylalio.shortstv.pojo.ProfileModule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Age() : Parcelable {

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null

    constructor(parcel: Parcel) : this() {
        // The Parcel constructor reads title first and then value, matching writeToParcel.
        // Changing the order on only one side would swap the two fields.
        title = parcel.readString()
        value = parcel.readString()
    }

    // The arguments are not used; both fields start out empty.
    constructor(s: String, s1: String) : this() {
        title = ""
        value = ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * Android looks up this static CREATOR to rebuild Age instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Age> {
        override fun createFromParcel(parcel: Parcel): Age {
            return Age(parcel)
        }

        override fun newArray(size: Int): Array<Age?> {
            return arrayOfNulls(size)
        }
    }


}
