/*
 * Boolean feature flag that crosses process boundaries as a Parcelable. writeToParcel and the
 * private Parcel constructor must handle id and then default in the same order, or values are read
 * back swapped or misaligned. CREATOR is how Android rebuilds instances from a parcel.
 */
package com.android.systemui.flags

import android.os.Parcel
import android.os.Parcelable

data class BooleanFlag @JvmOverloads constructor(
    override val id: Int,
    override val default: Boolean = false,
    override val resourceOverride: Int = -1
) : Flag<Boolean> {
    /**
     * resourceOverride is not in the parcel, so an unparcelled flag takes -1 and
     * hasResourceOverride() is false.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        default = parcel.readBoolean()
    )

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeBoolean(default)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooleanFlag> = object : Parcelable.Creator<BooleanFlag> {
            public override fun createFromParcel(parcel: Parcel): BooleanFlag {
                return BooleanFlag(parcel)
            }

            public override fun newArray(size: Int): Array<BooleanFlag?> {
                return arrayOfNulls<BooleanFlag?>(size)
            }
        }
    }
}
