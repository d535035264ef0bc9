/*
 * Keeps one process-wide map of objects keyed by runtime class name, reached through getInstance
 * and created lazily as a ConcurrentHashMap.
 */
package com.jallaza.pma.settings.remote.common

import java.util.concurrent.ConcurrentHashMap

class ObjectCenter private constructor() {
    class InstanceHolder {

        companion object {
            val holder: InstanceHolder = InstanceHolder()

            val center: ObjectCenter = ObjectCenter()
        }

        fun getCenter(): ObjectCenter {
            return center
        }
    }

    companion object {

        fun getInstance(): ObjectCenter {
            return InstanceHolder.holder.getCenter()
        }
    }


    private val mObjects by lazy {
        ConcurrentHashMap<String, Any>()
    }

    fun getObjects(): ConcurrentHashMap<String, Any> {
        return mObjects
    }


    /**
     * A second instance of the same class replaces the first. find needs the concrete class name,
     * not an interface name, and returns null when nothing is stored.
     */
    fun register(instance: Any) {
        getObjects()[instance.javaClass.name] = instance
    }

    fun find(clazzName: String): Any? {
        return getObjects()[clazzName]
    }
}
