/*
 * Hands the scene, seat and function value client manager classes to the default CarSettingsRemote
 * in a single register call.
 */
package com.jallaza.pma.settings.remote.biz.client.remote

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.remote.functionvalue.FunctionValueChangedClientManager
import com.jallaza.pma.settings.remote.biz.client.remote.scene.SceneModeRemoteClientManager
import com.jallaza.pma.settings.remote.biz.client.remote.seat.SeatRemoteClientManager

object CarSettingsRemoteClientRegister {

    fun register() {
        // Classes are passed rather than instances; each of these three classes keeps a private
        // constructor and reaches its single object through a companion instance property.
        CarSettingsRemote.default.register(
            SceneModeRemoteClientManager::class.java,
            SeatRemoteClientManager::class.java,
            FunctionValueChangedClientManager::class.java
        )
    }
}
