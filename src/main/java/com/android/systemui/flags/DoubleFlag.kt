/*
 * Double-valued feature flag carried as a Parcelable. id and then default are written and read in
 * that fixed order by writeToParcel and the private Parcel constructor. CREATOR rebuilds instances
 * on the receiving side.
 */
package com.android.systemui.flags

import android.os.Parcel
import android.os.Parcelable

data class DoubleFlag @JvmOverloads constructor(
    override val id: Int,
    override val default: Double = 0.0,
    override val resourceOverride: Int = -1
) : Flag<Double> {
    /**
     * resourceOverride is not parcelled, so a flag read back always has -1 and reports no
     * override.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        default = parcel.readDouble()
    )

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeDouble(default)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoubleFlag> = object : Parcelable.Creator<DoubleFlag> {
            public override fun createFromParcel(parcel: Parcel): DoubleFlag {
                return DoubleFlag(parcel)
            }

            public override fun newArray(size: Int): Array<DoubleFlag?> {
                return arrayOfNulls<DoubleFlag?>(size)
            }
        }
    }
}
