/*
 * Relays reservation-charge results to each entry in callbacks in order, logging each result
 * first.
 */
package com.zallezo.signal

import android.util.Log
import com.jallatec.xui.adaptapi.car.hev.ICharging.IReservationChargeCallback
import java.util.Calendar

object ChargingCallback : IReservationChargeCallback {
    private val callbacks = ArrayList<IReservationChargeCallback>()

    override fun onGetReservationChrgnCb(
        chrgnSwich: Int,
        start: Calendar,
        end: Calendar,
        priFullSwitch: Int,
    ) {
        Log.d(
            "onCarFunctionCallBack",
            "onGetReservationChrgnCb chrgnSwich $chrgnSwich , start = $start end $end  PriFullSwitch  $priFullSwitch"
        )
        // All listeners receive the same Calendar instances, so a listener that mutates one
        // changes what later listeners see.
        callbacks.forEach { it.onGetReservationChrgnCb(chrgnSwich, start, end, priFullSwitch) }
    }

    override fun onSetReservationChrgnCb(result: Int) {
        Log.d("onCarFunctionCallBack", "onSetReservationChrgnCb result $result ")
        callbacks.forEach { it.onSetReservationChrgnCb(result) }
    }
}
