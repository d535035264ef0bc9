/*
 * Pairs a white and a dark image URI with an optional display name and makes them Parcelable. The
 * parcel constructor reads the two URIs and then the name in the same order writeToParcel writes
 * them.
 */
package com.zallezo.scenarioengine.service.launcher_card

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class LauncherCardDrawableRes @JvmOverloads constructor(
    val whiteDrawableRes: Uri,
    val darkDrawableRes: Uri,
    val displayName: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Both URIs are required, so a null read from the parcel throws a NullPointerException here; a
     * missing name becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(whiteDrawableRes, flags)
        parcel.writeParcelable(darkDrawableRes, flags)
        parcel.writeString(displayName)
    }

    companion object CREATOR : Parcelable.Creator<LauncherCardDrawableRes> {
        override fun createFromParcel(parcel: Parcel): LauncherCardDrawableRes {
            return LauncherCardDrawableRes(parcel)
        }

        override fun newArray(size: Int): Array<LauncherCardDrawableRes?> {
            return arrayOfNulls(size)
        }
    }
}
