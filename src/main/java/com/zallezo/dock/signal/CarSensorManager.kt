/*
 * Turns sensor listener callbacks into three shared flows (events, values, support status) and
 * lets callers subscribe to them with plain lambdas. Each listener callback logs, then launches a
 * coroutine that emits a (sensor, payload) pair. Each registration method launches a collector on
 * the same scope, which passes matching pairs to its lambda. The flows have no replay, so a pair
 * emitted before a collector starts never reaches it. Collectors run until the scope is cancelled,
 * and each registration call adds one more.
 */
package com.zallezo.dock.signal

import android.util.Log
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.sensor.ISensor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * MainScope runs every emission and every subscriber lambda on the main thread, so a slow lambda
 * holds up the others.
 */
object CarSensorManager: ISensor.ISensorListener, CoroutineScope by MainScope() {
    /**
     * With no buffer, emit suspends until every active collector has taken the pair; with no
     * collectors, the pair is dropped.
     */
    val eventFlow = MutableSharedFlow<Pair<Int, Int>>()
    val valueFlow = MutableSharedFlow<Pair<Int, Float>>()
    val statusFlow = MutableSharedFlow<Pair<Int, FunctionStatus>>()

    override fun onSensorEventChanged(sensor: Int, event: Int) {
        Log.d("CarSensorManager", "onSensorEventChanged: sensor=$sensor, event = $event")
        // Launching keeps the listener callback from suspending while emit waits on collectors.
        this.launch {
            eventFlow.emit(Pair(sensor, event))
        }
    }

    override fun onSensorSupportChanged(sensor: Int, status: FunctionStatus) {
        Log.d("CarSensorManager", "onSensorSupportChanged: sensor=$sensor, status = $status")
        this.launch {
            statusFlow.emit(Pair(sensor, status))
        }
    }

    override fun onSensorValueChanged(sensor: Int, value: Float) {
        Log.d("CarSensorManager", "onSensorValueChanged: sensor=$sensor, value = $value")
        this.launch {
            valueFlow.emit(Pair(sensor, value))
        }
    }

    fun onEventChanged(sensor: Int, callback: (Int, Int) -> Unit) {
        this.launch {
            eventFlow.collect {
                // Only pairs for the requested sensor id pass, and the id is still handed to the
                // lambda.
                if (it.first == sensor) {
                    callback(it.first, it.second)
                }
            }
        }
    }

    fun onEventChanged(callback: (Int, Int) -> Unit) {
        this.launch {
            eventFlow.collect {
                callback(it.first, it.second)
            }
        }
    }

    fun onGearChange(callback: (Int) -> Unit) {
        this.launch {
            eventFlow.collect {
                // Sensor event id carrying the gear information
                if (it.first == 2097664) {
                    callback(it.second)
                }
            }
        }
    }

    fun onStatusChanged(sensor: Int, callback: (Int, FunctionStatus) -> Unit) {
        this.launch {
            statusFlow.collect {
                if (it.first == sensor) {
                    callback(it.first, it.second)
                }
            }
        }
    }

    fun onStatusChanged(callback: (Int, FunctionStatus) -> Unit) {
        this.launch {
            statusFlow.collect {
                callback(it.first, it.second)
            }
        }
    }

    fun onValueChanged(sensor: Int, callback: (Int, Float) -> Unit) {
        this.launch {
            valueFlow.collect {
                if (it.first == sensor) {
                    callback(it.first, it.second)
                }
            }
        }
    }

    fun onValueChanged(callback: (Int, Float) -> Unit) {
        this.launch {
            valueFlow.collect {
                callback(it.first, it.second)
            }
        }
    }
}
