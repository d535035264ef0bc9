/*
 * Looks up classes and methods by name for remote requests, through a single shared instance
 * holding two thread-safe caches. register fills both caches from a class. getMethod first looks
 * in the per-class method map. On a miss, it resolves the parameter types via getClassType, calls
 * TypeUtils.findMethod, and caches any method found under the requested methodName.
 */
package com.jallaza.pma.settings.remote.common

import android.text.TextUtils
import com.jallaza.pma.settings.remote.request.RequestModel
import com.jallaza.pma.settings.remote.utils.LogUtils
import com.jallaza.pma.settings.remote.utils.TypeUtils
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

class TypeCenter private constructor() {
    companion object {
        fun getInstance(): TypeCenter {
            return InstanceHolder.getInstance()
        }
    }

    // 处理注解类
    private val annotatedClasses by lazy {
        // Keyed by Class.getName(), so only classes passed to register or cacheClass appear here.
        ConcurrentHashMap<String, Class<*>>()
    }

    // 缓存各个类的方法
    private val rawMethods by lazy {
        // Per class, maps a method signature string from TypeUtils.getMethodSignature to the
        // Method.
        ConcurrentHashMap<Class<*>, ConcurrentHashMap<String, Method>>()
    }

    fun register(clazz: Class<*>) {
        cacheClass(clazz)
        cacheMethods(clazz)
    }

    fun cacheClass(clazz: Class<*>) {
        // 缓存类信息
        annotatedClasses.putIfAbsent(clazz.name, clazz)
    }

    fun getClassType(className: String?): Class<*>? {
        // Null or empty names return null. Names not in the cache are loaded with Class.forName,
        // but that result is not cached.
        if (TextUtils.isEmpty(className)) return null

        // 从annotatedClasses中获取目标类：
        var clazz: Class<*>? = annotatedClasses[className]
        if (clazz != null) {
            return clazz
        } else {
            try {
                // 可能是不带注解的类，通过反射加载
                clazz = Class.forName(className)
                return clazz
            } catch (e: ClassNotFoundException) {
                LogUtils.log(e.message + "[getClassType] Exception:")
            }
        }
        return null
    }

    fun getMethod(clazz: Class<*>, model: RequestModel): Method? {
        val methodName = model.methodName ?: return null

        // Makes sure a per-class map exists for the later put. putIfAbsent keeps any map another
        // thread added first.
        if (rawMethods[clazz] == null) {
            rawMethods.putIfAbsent(clazz, ConcurrentHashMap())
        }

        // 是否有缓存的
        var method: Method? = rawMethods[clazz]?.get(methodName)
        if (method != null) {
            return method
        }

        // 未找到，则查找目标方法
        val index: Int = methodName.indexOf("(")
        var types: Array<Class<*>?>? = null
        if (model.requestParameters != null && model.requestParameters!!.size > 0) {
            types = arrayOfNulls(model.requestParameters!!.size)
            for (i in types.indices) {
                types[i] = getClassType(model.requestParameters!![i].parameterClassName)
            }
        }
        // A lookup runs only when the request has at least one parameter. With none, a cache miss
        // returns null.
        if (types != null) {
            val realMethodName: String = methodName.substring(0, index)
            method = TypeUtils.findMethod(clazz, realMethodName, types)
            if (method != null) {
                rawMethods[clazz]?.put(methodName, method)
            } else {
                LogUtils.log(
                    "[getMethod] No method found, class name:"
                            + model.className
                            + ", method:"
                            + methodName
                )
            }
        }
        return method
    }

    fun cacheMethods(clazz: Class<*>) {
        // Class.methods covers public methods, inherited ones included. A later method with the
        // same signature string replaces the earlier entry.
        rawMethods.putIfAbsent(clazz, ConcurrentHashMap())

        // 缓存方法信息
        val methods = clazz.methods
        for (method in methods) {
            val signature: String = TypeUtils.getMethodSignature(method)
            rawMethods[clazz]?.put(signature, method)
        }
    }

    private object InstanceHolder {
        private val instance = TypeCenter()
        fun getInstance(): TypeCenter {
            return instance
        }
    }
}
