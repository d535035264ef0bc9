/*
 * Implements ICar as a singleton in which every manager getter calls throwNotInitialized, so any
 * request for a car function, info, key, hybrid, sensor, private-lock, diagnostic, crypto or
 * user-profile manager fails with an IllegalStateException that asks for init() to be called
 * first. No getter returns a manager, so callers must be ready for the exception.
 */
package com.zallezo.appcore.mode

import com.jallatec.xui.adaptapi.car.ICar
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import com.jallatec.xui.adaptapi.car.base.ICarInfo
import com.jallatec.xui.adaptapi.car.crypto.ICarCrypto
import com.jallatec.xui.adaptapi.car.diagnostics.IDiagnostics
import com.jallatec.xui.adaptapi.car.hev.IHev
import com.jallatec.xui.adaptapi.car.privatelock.IPrivateLock
import com.jallatec.xui.adaptapi.car.sensor.ISensor
import com.jallatec.xui.adaptapi.car.userprofile.ICarKey
import com.jallatec.xui.adaptapi.car.userprofile.IUserProfile

object SignalManager : ICar {
    /**
     * Declared to return Nothing, which lets each getter below satisfy its return type without
     * building a value.
     */
    fun throwNotInitialized(): Nothing {
        throw IllegalStateException("call init() first")
    }

    /**
     * Like every getter in this object, this one always throws.
     */
    override fun getICarFunction(): ICarFunction {
        throwNotInitialized()
    }

    override fun getCarInfoManager(): ICarInfo {
        throwNotInitialized()
    }

    override fun getCarKeyManager(): ICarKey {
        throwNotInitialized()
    }

    override fun getHevManager(): IHev {
        throwNotInitialized()
    }

    override fun getSensorManager(): ISensor {
        throwNotInitialized()
    }

    override fun getPrivateLockManager(): IPrivateLock {
        throwNotInitialized()
    }

    override fun getDiagnosticManager(): IDiagnostics {
        throwNotInitialized()
    }

    override fun getCarCryptoManager(): ICarCrypto {
        throwNotInitialized()
    }

    override fun getUserProfileManager(): IUserProfile {
        throwNotInitialized()
    }

}
