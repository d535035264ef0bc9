/*
 * Requires the driver belt to read 1. For each other seat whose state reads its trigger value, the
 * matching belt must also read 1. The trigger value is 2110210 for the passenger seat and 0x02 for
 * each rear seat. The rear belt and seat states come from two function ids, each read with
 * different second arguments.
 */
package com.zallezo.dock.model.condition

import android.util.Log
import com.zallezo.dock.model.condition.base.BaseCondition
import com.zallezo.dock.signal.SignalManager

class SafetyBeltCondition : BaseCondition(1 shl 4) {

    override fun evaluate() {
        val driverBelt = SignalManager.getSensorEvent(2101760)
        val passengerBelt = SignalManager.getSensorEvent(2102016)
        val backLeftBelt: Int = SignalManager.getFunctionValue(759784448, 16)
        val backRightBelt: Int =
            SignalManager.getFunctionValue(759784448, 64)
        val backCenterBelt: Int =
            SignalManager.getFunctionValue(759784448, 32)
        val passengerSeat = SignalManager.getSensorEvent(2110464)
        val backLeftSeat: Int = SignalManager.getFunctionValue(
            759767296,
            16
        )
        val backRightSeat: Int = SignalManager.getFunctionValue(
            759767296,
            64
        )
        val backCenterSeat: Int = SignalManager.getFunctionValue(
            759767296,
            128
        )
        val log = """
            safety belt: 
            driverBeltValue = $driverBelt, 
            passengerValue = $passengerBelt, 
            passengerSeatValue = $passengerSeat, 
            backLeftSeatValue = $backLeftSeat, 
            backRightSeatValue = $backRightSeat, 
            backCenterSeatValue = $backCenterSeat, 
        """.trimIndent()
        Log.d("Dock_SafetyBeltCondition", log)
        // Example: backLeftSeat = 0x02 with backLeftBelt = 0 makes the result false. If
        // backLeftSeat reads anything other than 0x02, that seat passes whatever its belt reads.
        satisfied = driverBelt == 1 && (passengerSeat != 2110210 || passengerBelt == 1)
                && (backLeftSeat != 0x02 || backLeftBelt == 1)
                && (backRightSeat != 0x02 || backRightBelt == 1)
                && (backCenterSeat != 0x02 || backCenterBelt == 1)
    }
}
