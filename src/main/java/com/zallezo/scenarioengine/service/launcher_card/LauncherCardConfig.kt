/*
 * Carries one launcher card's text, button labels, priority, auto-dismiss value and optional
 * background and icon images, and flattens them into an Android Parcel. The type string is
 * compared against the TYPE_CARD_ constants to classify the card's button layout. CREATOR rebuilds
 * instances through the parcel constructor, which reads fields in exactly the order writeToParcel
 * writes them.
 */
package com.zallezo.scenarioengine.service.launcher_card

import android.os.Parcel
import android.os.Parcelable

data class LauncherCardConfig @JvmOverloads constructor(
    val uniqueId: String,
    val type: String,
    val title: String,
    val text: String,
    val subText: String,
    val positiveButton: String,
    val negativeButton: String,
    val priority: Int,
    val autoDismiss: Long,
    val backgroundDrawableRes: LauncherCardDrawableRes? = null,
    val iconDrawableRes: LauncherCardDrawableRes? = null,
) : Parcelable {

    /**
     * Each of these checks is an exact, case-sensitive string comparison, so a type matching none
     * of the four constants makes all four return false.
     */
    fun isDefault(): Boolean {
        return this.type == TYPE_CARD_DEFAULT
    }

    fun isNoButton(): Boolean {
        return this.type == TYPE_CARD_NO_BUTTON
    }

    fun isOneButton(): Boolean {
        return this.type == TYPE_CARD_ONE_BUTTON
    }

    fun isTwoButton(): Boolean {
        return this.type == TYPE_CARD_TWO_BUTTON
    }

    /**
     * Read order must mirror writeToParcel field for field, or values land in the wrong
     * properties; a null string read back falls back to an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readLong(),
        parcel.readParcelable(LauncherCardDrawableRes::class.java.classLoader),
        parcel.readParcelable(LauncherCardDrawableRes::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(subText)
        parcel.writeString(positiveButton)
        parcel.writeString(negativeButton)
        parcel.writeInt(priority)
        parcel.writeLong(autoDismiss)
        // The images are nullable and written with writeParcelable, so an absent image reads back
        // as null in the parcel constructor.
        parcel.writeParcelable(backgroundDrawableRes, flags)
        parcel.writeParcelable(iconDrawableRes, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LauncherCardConfig> {
        override fun createFromParcel(parcel: Parcel): LauncherCardConfig {
            return LauncherCardConfig(parcel)
        }

        override fun newArray(size: Int): Array<LauncherCardConfig?> {
            return arrayOfNulls(size)
        }
    }
}
