/*
 * Declares four ResponseCallback registrations, for scene mode, scene switch, scene change and
 * screen-off switch events, with AidlClassId carrying the path of SceneModeRemoteClientManager.
 */
package com.jallaza.pma.settings.remote.biz.client.interf.scene

import com.jallaza.pma.settings.remote.annotion.AidlClassId
import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback

@AidlClassId(pathArray = ["com.jallaza.pma.settings.remote.biz.client.remote.scene.SceneModeRemoteClientManager"])
interface ISceneModeRemoteClientManager {
    fun sceneModeObserverChangeCallback(response: ResponseCallback)

    fun sceneSwitchCallback(response: ResponseCallback)

    fun sceneObserverChangeCallback(response: ResponseCallback)

    fun screenOffSwitchCallback(response: ResponseCallback)
}
