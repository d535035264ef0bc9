/*
 * Startup initializer that calls AdapterSignalManager.createCar before ShakeScreenManager.init and
 * declares no dependencies on other initializers.
 */
package com.zallezo.signal

import android.content.Context
import androidx.startup.Initializer

class SignalInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        AdapterSignalManager.createCar()
        ShakeScreenManager.init(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()
}
