/*
 * A Parcelable response holding a single nullable string. The binder returns it to the caller.
 */
package com.jallaza.pma.settings.remote.service

import android.os.Parcel
import android.os.Parcelable

open class Response : Parcelable {
    var data:String? = null
    constructor(data:String?) {
        this.data = data
    }

    /**
     * Reads the one string that writeToParcel writes, so any added field must be written and read
     * in the same order.
     */
    constructor(parcel: Parcel) {
        data = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Response> = object : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return Response(parcel)
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }
}
