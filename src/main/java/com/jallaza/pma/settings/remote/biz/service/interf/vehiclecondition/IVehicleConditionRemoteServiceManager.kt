package com.jallaza.pma.settings.remote.biz.service.interf.vehiclecondition

import com.jallaza.pma.settings.remote.annotion.AidlClassId

/**
 * @Description: Manage energy data push
 */
@AidlClassId(
    pathArray = ["com.jallaza.pma.settings.remote.energy.VehicleConditionRemoteManager"]
)
/**
 * Each call returns Unit, so card data is never handed back as a return value.
 */
interface IVehicleConditionRemoteServiceManager {
    /**
     * Energy card
     */
    fun getEnergyCardData(km: Int)

    /**
     * Trip card
     */
    fun getTripCardData()

    /**
     * Tire and symbol card
     */
    fun getTireCardData()
}
