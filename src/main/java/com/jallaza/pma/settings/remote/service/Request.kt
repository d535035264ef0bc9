/*
 * A Parcelable request that carries a nullable string payload and an integer type, which the
 * service uses to pick a response maker. Both constructors set both fields, so the initial type
 * value is always overwritten.
 */
package com.jallaza.pma.settings.remote.service

import android.os.Parcel
import android.os.Parcelable

open class Request : Parcelable {

    var data:String? = null
    var type = CarSettingsRemoteService.TYPE_INSTANCE
    constructor(data:String?, type:Int) {
        this.data = data
        this.type = type
    }

    /**
     * Fields are read in the same order writeToParcel writes them, the string and then the int;
     * changing one order without the other corrupts the request.
     */
    constructor(parcel: Parcel) {
        data = parcel.readString()
        type = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Request{data='$data', type=$type}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Request> = object : Parcelable.Creator<Request> {
            override fun createFromParcel(parcel: Parcel): Request {
                return Request(parcel)
            }

            // Returns an array of nulls of the requested size, as the framework fills it when
            // unparceling arrays.
            override fun newArray(size: Int): Array<Request?> {
                return arrayOfNulls(size)
            }
        }
    }
}
