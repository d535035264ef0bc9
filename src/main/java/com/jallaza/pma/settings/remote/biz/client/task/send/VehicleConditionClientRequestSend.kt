/*
 * Triggers card data loads on the vehicle-condition service for function ids 32768, 32769 and
 * 32770: trip, energy and tire. Only the energy call takes a parameter, an Int. Other ids or a
 * missing service make `matches` return false.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.service.interf.vehiclecondition.IVehicleConditionRemoteServiceManager

class VehicleConditionClientRequestSend : BaseClientRequestSend() {
    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        val service = fetchData(request, IVehicleConditionRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            32768 -> {
                // The getter's return value is discarded and a new Any() is dispatched, so the
                // result sent back carries none of the card data.
                service.getTripCardData()
                dispatchResult(Any(), request)
            }
            32769 -> {
                service.getEnergyCardData(request.params[0] as Int)
                dispatchResult(Any(), request)
            }
            32770 -> {
                service.getTireCardData()
                dispatchResult(Any(), request)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun reset() {
    }
}
