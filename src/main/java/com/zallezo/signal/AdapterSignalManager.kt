/*
 * Wraps one lazily created adapter ICar for the whole process, connects it, and holds back work
 * until the connection is up. getCar() builds the Car on first use through createCar(), which
 * registers a connect watcher and asks it to connect. Each register method adds the caller to a
 * shared fan-out object (CarFunctionWatcher or CarSensorListener). That fan-out is then registered
 * with the car at once if connected, or wrapped in a lazy coroutine kept in pendingJobs.
 * onConnected starts those jobs and runs the queued whenConnected callbacks under this object's
 * lock, then clears both lists.
 */
package com.zallezo.signal

import android.util.Log
import com.jallatec.xui.adaptapi.binder.IConnectable
import com.jallatec.xui.adaptapi.car.Car
import com.jallatec.xui.adaptapi.car.ICar
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import com.jallatec.xui.adaptapi.car.base.ICarFunction.IFunctionValueWatcher
import com.jallatec.xui.adaptapi.car.base.ICarInfo
import com.jallatec.xui.adaptapi.car.crypto.ICarCrypto
import com.jallatec.xui.adaptapi.car.diagnostics.IDiagnostics
import com.jallatec.xui.adaptapi.car.hev.IHev
import com.jallatec.xui.adaptapi.car.privatelock.IPrivateLock
import com.jallatec.xui.adaptapi.car.sensor.ISensor
import com.jallatec.xui.adaptapi.car.sensor.ISensor.ISensorListener
import com.jallatec.xui.adaptapi.car.userprofile.ICarKey
import com.jallatec.xui.adaptapi.car.userprofile.IUserProfile
import com.zallezo.common.CommonInitializer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AdapterSignalManager : ICar {
    /**
     * Callbacks handed to whenConnected while disconnected; they run in insertion order on the
     * next onConnected.
     */
    private val pendingCallbacks = ArrayList<(() -> Unit)>()
    /**
     * Written by the connect watcher outside the object's lock and read inside it, hence atomic.
     */
    private val connected = AtomicBoolean()
    /**
     * Coroutines created with LAZY start do nothing until onConnected calls start() on them.
     */
    private val pendingJobs = ArrayList<Job>()
    private var car: ICar? = null

    @Synchronized
    @JvmStatic
    fun getCar(): ICar {
        return car ?: createCar()
    }

    @Synchronized
    @JvmStatic
    fun createCar(): ICar {
        Log.d("AdapterSignalManager", "AdapterSignalManager init ")
        // car is assigned before the watcher is registered, so getCar() calls from the deferred
        // jobs reuse this instance instead of creating another.
        val create = Car.create(CommonInitializer.getApplication())
        car = create
        (create as IConnectable).registerConnectWatcher(object : IConnectable.IConnectWatcher {
            override fun onConnected() {
                Log.d("AdapterSignalManager", "AdapterSignalManager onConnected ")
                connected.set(true)
                // The flag is set before taking the lock, so a whenConnected that gets the lock
                // after the drain runs its callback directly instead of queuing it into an
                // already-cleared list.
                synchronized(AdapterSignalManager) {
                    // start() only schedules each job on GlobalScope's default dispatcher; the
                    // registrations run asynchronously and may finish after this block returns.
                    pendingJobs.forEach { it.start() }
                    pendingJobs.clear()
                    pendingCallbacks.forEach { it() }
                    pendingCallbacks.clear()
                }
            }

            override fun onDisConnected() {
                connected.set(false)
            }
        })
        // The flag is shared by every Car this object creates, so connect() is requested only
        // while it reads false.
        if (!connected.get()) {
            create.connect()
        }
        return car as ICar
    }

    @Synchronized
    fun whenConnected(callback: () -> Unit) {
        Log.d("AdapterSignalManager", "onConnected called with callback $callback")
        if (connected.get()) {
            callback()
        } else {
            pendingCallbacks.add(callback)
        }
    }

    /**
     * Adds the watcher to the fan-out, then registers the fan-out for one fixed function id, now
     * or after connecting; each call registers the same fan-out again.
     */
    @Synchronized
    fun registerFunctionValueWatcher2(functionWatcher: IFunctionValueWatcher) {
        // 把变更分发
        CarFunctionWatcher.addWatcher(functionWatcher)
        // 注册底层监听
        if (connected.get()) {
            getCar().iCarFunction.registerFunctionValueWatcher(
                570491136,
                CarFunctionWatcher
            )
        } else {
            pendingJobs.add(GlobalScope.launch(start = CoroutineStart.LAZY) {
                getCar().iCarFunction.registerFunctionValueWatcher(
                    570491136,
                    CarFunctionWatcher
                )
            })
        }
    }

    /**
     * Because all watchers share one fan-out, every watcher receives changes for every id that any
     * caller has registered, not only the ids passed here.
     */
    @Synchronized
    fun registerFunctionValueWatcherForIds(
        functionIds: IntArray,
        watcher: IFunctionValueWatcher
    ) {
        CarFunctionWatcher.addWatcher(watcher)
        if (connected.get()) {
            getCar().iCarFunction.registerFunctionValueWatcher(functionIds, CarFunctionWatcher)
        } else {
            pendingJobs.add(GlobalScope.launch(start = CoroutineStart.LAZY) {
                getCar().iCarFunction.registerFunctionValueWatcher(functionIds, CarFunctionWatcher)
            })
        }
    }

    /**
     * As with functions, one CarSensorListener serves all callers, so each listener hears every
     * sensor registered by anyone.
     */
    @Synchronized
    fun registerSensorListener(listener: ISensorListener, sensor: Int) {
        CarSensorListener.addListener(listener)
        if (connected.get()) {
            getCar().sensorManager.registerListener(CarSensorListener, sensor)
        } else {
            pendingJobs.add(GlobalScope.launch(start = CoroutineStart.LAZY) {
                getCar().sensorManager.registerListener(CarSensorListener, sensor)
            })
        }
    }

    /**
     * Each getter goes through getCar(), so the first call creates the Car and starts connecting;
     * the returned manager is handed out without waiting for onConnected.
     */
    @Synchronized
    override fun getCarCryptoManager(): ICarCrypto {
        return getCar().carCryptoManager
    }

    @Synchronized
    override fun getCarInfoManager(): ICarInfo {
        return getCar().carInfoManager
    }

    @Synchronized
    override fun getCarKeyManager(): ICarKey {
        return getCar().carKeyManager
    }

    @Synchronized
    override fun getDiagnosticManager(): IDiagnostics {
        return getCar().diagnosticManager
    }

    @Synchronized
    override fun getHevManager(): IHev {
        return getCar().hevManager
    }

    @Synchronized
    override fun getICarFunction(): ICarFunction {
        return getCar().iCarFunction
    }

    @Synchronized
    override fun getPrivateLockManager(): IPrivateLock {
        return getCar().privateLockManager
    }

    @Synchronized
    override fun getSensorManager(): ISensor {
        return getCar().sensorManager
    }

    @Synchronized
    override fun getUserProfileManager(): IUserProfile {
        return getCar().userProfileManager
    }
}
