/*
 * Holds a dialog's title, optional positive action and optional callback button, and carries them
 * across components as a Parcelable. writeToParcel and the Parcel constructor must read and write
 * the fields in the same order.
 */
package com.sylalio.shortstv.registerModule.onboarding.dialog

import android.os.Parcel
import android.os.Parcelable

data class DialogConfig(
    val title: String? = null,
    val positiveButtonAction: Int? = null,
    val callbackButton: Pair<Int, String>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A leading 0 marks a null action, 1 is followed by the value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as Pair<Int, String>?
    ) {
    }

    /**
     * The write order is title, then a presence flag, then the action if it is present, then the
     * Pair. The constructor depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (positiveButtonAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(positiveButtonAction)
        }
        parcel.writeSerializable(callbackButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DialogConfig> {
        override fun createFromParcel(parcel: Parcel): DialogConfig {
            return DialogConfig(parcel)
        }

        override fun newArray(size: Int): Array<DialogConfig?> {
            return arrayOfNulls(size)
        }
    }
}
