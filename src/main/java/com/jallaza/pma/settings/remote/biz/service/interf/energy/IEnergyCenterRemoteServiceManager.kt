/*
 * Declares an operate call that takes a type and string data, and a query by type that returns a
 * nullable string.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.energy

import com.jallaza.pma.settings.remote.annotion.AidlClassId

@AidlClassId(pathArray = ["com.jallaza.pma.settings.remote.energy.EnergyCenterRemoteManager"])
interface IEnergyCenterRemoteServiceManager {
    fun operate(type: Int, data: String): Unit
    fun getEnergyData(type: Int): String?
}
