/*
 * Keeps a map from each function value changed id to the set of package names registered for it,
 * and stores that map as JSON through RemoteSettings. initData loads the stored map on a
 * ThreadManager coroutine and merges it into the map in memory. Register and unregister change the
 * map in memory and then launch a save of the whole map. Loading and saving are both launched, not
 * awaited, so the calls return before either finishes. A single shared object is reached through
 * instance.
 */
package com.jallaza.pma.settings.remote.biz.service.remote

import android.text.TextUtils
import com.jallaza.pma.settings.remote.biz.interf.FunctionValueChangedRequestCallback
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.IFunctionValueChangedRemoteServiceManager
import com.jallaza.pma.settings.remote.common.RemoteSettings
import com.jallaza.pma.settings.remote.common.ThreadManager
import com.jallaza.pma.settings.remote.utils.GsonUtils
import com.jallaza.pma.settings.remote.utils.LogUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * @Description: 功能请求的回调管理
 */
class FunctionValueChangedRemoteServiceManager : IFunctionValueChangedRemoteServiceManager {
    // KEY: 功能，Value：请求的回调包名
    private val requestCallbackMap: ConcurrentHashMap<Int, MutableSet<String>> by lazy { ConcurrentHashMap() }

    /**
     * 读取已保存的回调数据并加入集合
     */
    private fun getRequestCallbackData() {
        // Runs off the caller's thread, so initData returns before anything stored has been read.
        ThreadManager.getScope().launch {
            try {
                val json = RemoteSettings.getCallback()
                // A null or empty stored string leaves the map unchanged and only logs.
                if (!TextUtils.isEmpty(json)) {
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson
                    // rebuilds Int keys and string sets instead of raw maps.
                    val type = object : TypeToken<Map<Int, MutableSet<String>>>() {}.type
                    val map = GsonUtils.fromJson(json, type) as Map<Int, MutableSet<String>>
                    // Stored names are added to any set already held under the same id.
                    for ((id, names) in map) {
                        requestCallbackMap.getOrPut(id) { mutableSetOf() }.addAll(names)
                    }
                    LogUtils.log("Function value changed request callback get success, callback data:$map")
                } else {
                    LogUtils.log("Function value changed request callback get is empty.")
                }
            } catch (e: JsonIOException) {
                // Malformed or unreadable JSON ends the load with a log entry, and no stored
                // entries are added.
                LogUtils.log("Function value changed request callback get exception, ${e.message}")
            } catch (e: JsonSyntaxException) {
                LogUtils.log("Function value changed request callback get exception, ${e.message}")
            }
        }
    }

    private fun saveRequestCallbackData() {
        ThreadManager.getScope().launch {
            // Serializes the whole map as it stands when the coroutine runs, which may differ from
            // its state when the save was requested.
            val json = GsonUtils.toJson(requestCallbackMap)
            RemoteSettings.setCallback(json)
            LogUtils.log("Function value changed request callback save success, json data:$json")
        }
    }

    /**
     * Returns the live set held in the map, not a copy, so changes made through it alter the
     * registrations; null means no package is registered for that id.
     */
    fun getRequestCallbackByFunctionValueChangedId(functionValueChangedId: Int): MutableSet<String>? {
        return requestCallbackMap[functionValueChangedId]
    }

    /**
     * 初始化已注册的监听集合
     */
    fun initData() {
        getRequestCallbackData()
    }

    /**
     * 注册 - 功能值改变回调
     */
    override fun registerFunctionValueChangedListener(request: FunctionValueChangedRequestCallback) {
        // Registering the same package twice for one id keeps a single entry because the value is
        // a set; for example, registering A for id 5 twice yields {5=[A]}.
        val set = requestCallbackMap[request.functionValueChangedId]
        if (set != null) {
            set.add(request.packageName)
        } else {
            val newSet = mutableSetOf<String>()
            newSet.add(request.packageName)
            requestCallbackMap[request.functionValueChangedId] = newSet
        }
        // 保存
        saveRequestCallbackData()
        LogUtils.log("Register function value changed -> $requestCallbackMap")
    }

    /**
     * 解注册 - 功能值改变回调
     */
    override fun unregisterFunctionValueChangedListener(request: FunctionValueChangedRequestCallback) {
        // Removing the last package of an id drops the key, so later lookups return null rather
        // than an empty set; an unknown id changes nothing but still triggers a save.
        if (requestCallbackMap.containsKey(request.functionValueChangedId)) {
            val set = requestCallbackMap[request.functionValueChangedId]
            set?.remove(request.packageName)
            if (set.isNullOrEmpty()) {
                requestCallbackMap.remove(request.functionValueChangedId)
            }
        }
        // 保存
        saveRequestCallbackData()
        LogUtils.log("Unregister function value changed -> $requestCallbackMap")
    }

    companion object {
        /**
         * Each read returns the same object held by InstanceHolder.
         */
        val instance: FunctionValueChangedRemoteServiceManager
            get() = InstanceHolder.sSingle
    }

    object InstanceHolder {
        val sSingle = FunctionValueChangedRemoteServiceManager()
    }
}
