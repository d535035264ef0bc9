/*
 * A ComponentCallbacks implementation for configuration and memory events, which ignores
 * low-memory notices.
 */
package com.zallezo.dock

import android.content.ComponentCallbacks
import android.content.res.Configuration

class ConfigChangeCallbacks : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        TODO()
    }

    override fun onLowMemory() {
    }

}
