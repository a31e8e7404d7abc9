/*
 * Holds a search result that Gson fills from JSON: a total, a search id and a list of PLY18 items.
 * Private setters leave only reflection able to set them.
 */
package com.sylalio.shortstv.pojo.SearchModule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sylalio.shortstv.pojo.DashboardModule.PLY18

class SearchPojo() : Parcelable {


    @SerializedName("total")
    var total: Int = 0
        private set


    @SerializedName("searchId")
    var serachId: Int = 0
        private set

    @Expose
    @SerializedName("data")
    var data: ArrayList<PLY18>? = null
        private set

    constructor(parcel: Parcel) : this() {

    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SearchPojo> {
        override fun createFromParcel(parcel: Parcel): SearchPojo {
            return SearchPojo(parcel)
        }

        override fun newArray(size: Int): Array<SearchPojo?> {
            return arrayOfNulls(size)
        }
    }

}
