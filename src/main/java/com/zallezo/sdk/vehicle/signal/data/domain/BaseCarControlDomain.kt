/*
 * Lets domain subclasses declare properties that hold a CarControlData: data() wraps the initial
 * value in an InnerReadWriteProperty, whose getValue returns the stored value and whose setValue
 * replaces it, with no checks and no change notification.
 */
package com.zallezo.sdk.vehicle.signal.data.domain

import com.zallezo.sdk.vehicle.signal.data.CarControlData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class BaseCarControlDomain {

    /**
     * 提供一个保存数据的读写属性委托
     */
    fun <T> data(carControlData: CarControlData<T>):
            ReadWriteProperty<BaseCarControlDomain, CarControlData<T>> =
        InnerReadWriteProperty(carControlData)

    /**
     * 读写属性委托，保存当前的数据
     */
    inner class InnerReadWriteProperty<T, K>(defaultValue: CarControlData<T>) :
        ReadWriteProperty<K, CarControlData<T>> {

        // Each delegated property gets its own instance, so values are never shared between
        // properties.
        private var currentValue: CarControlData<T> = defaultValue

        override fun getValue(thisRef: K, property: KProperty<*>): CarControlData<T> {
            return currentValue
        }

        override fun setValue(thisRef: K, property: KProperty<*>, value: CarControlData<T>) {
            currentValue = value
        }
    }
}
