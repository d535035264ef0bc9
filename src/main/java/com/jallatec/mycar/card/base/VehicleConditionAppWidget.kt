/*
 * An unbindable Service, since onBind returns null, whose only behaviour is logging configuration
 * changes under a tag taken from CardApplication's class name.
 */
package com.jallatec.mycar.card.base

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.IBinder

import com.jallatec.mycar.card.util.LogUtils

class VehicleConditionAppWidget : Service() {
    private val TAG = CardApplication::class.java.name

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.d(TAG, "----->> onConfigurationChanged")
    }
}
