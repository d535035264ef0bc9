/*
 * Holds the process-wide lyric window status shared by LyricManager and its helpers. state stores
 * the code that LyricManager.setStatus writes, statusObservable broadcasts each change, and
 * isFloatLyricShowing treats 3 as showing. isSupportedVehicle fetches the vehicle type code once
 * per comparison and accepts 0, 1, 2, 5, 6, 7 or 12.
 */
@file:JvmName("LyricManagerKt")

package com.zallezo.mediawidget.ui.floatlyric

import android.content.Context
import com.zallezo.mediawidget.data.observable.Observable
import com.zallezo.mediawidget.utils.VehicleTypeUtils
import java.util.concurrent.atomic.AtomicInteger

val state: AtomicInteger = AtomicInteger(0)

@JvmField
val statusObservable: Observable = Observable()

val isFloatLyricShowing: Boolean
    get() = 3 == state.get()

fun isSupportedVehicle(context: Context): Boolean {
    return (VehicleTypeUtils.getInstance().getVehicleTypeCode(context) == 2) or
            (VehicleTypeUtils.getInstance().getVehicleTypeCode(context) == 1) or
            (VehicleTypeUtils.getInstance().getVehicleTypeCode(context) == 5) or
            (VehicleTypeUtils.getInstance().getVehicleTypeCode(context) == 6) or
            (VehicleTypeUtils.getInstance().getVehicleTypeCode(context) == 7) or
            (VehicleTypeUtils.getInstance().getVehicleTypeCode(context) == 0) or
            (VehicleTypeUtils.getInstance().getVehicleTypeCode(context) == 12)
}
