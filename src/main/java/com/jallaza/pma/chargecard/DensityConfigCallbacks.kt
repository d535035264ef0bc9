/*
 * Implements ComponentCallbacks for configuration-change and low-memory notifications; onLowMemory
 * does nothing.
 */
package com.jallaza.pma.chargecard

import android.content.ComponentCallbacks
import android.content.res.Configuration

class DensityConfigCallbacks : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        throw NullPointerException()
    }

    override fun onLowMemory() {

    }


}
