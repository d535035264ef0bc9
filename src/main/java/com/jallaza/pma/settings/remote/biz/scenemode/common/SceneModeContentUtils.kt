/*
 * Reads scene-mode values from Settings.System and tells listeners when they change. A numeric
 * content id is turned into a setting name by SceneModeFiledUtils, and the class it declares for
 * that name (Int, String or Float) picks the typed getter. Each registerObserver call attaches a
 * ContentObserver and records it under the listener in observerMap. When the setting changes, the
 * value is reread in ThreadManager's scope and passed to the listener on Dispatchers.Main. Every
 * public call except getContentId and unregisterAllObservers must pass checkInitialized first.
 */
package com.jallaza.pma.settings.remote.biz.scenemode.common

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings.System
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.common.ThreadManager
import com.jallaza.pma.settings.remote.exception.InitParamsException
import com.jallaza.pma.settings.remote.utils.LogUtils
import com.jallaza.pma.settings.remote.utils.cast
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * <p><b>Package:</b> com.jallaza.pma.settings.remote.biz.scenemode.common </p>
 * <p><b>Classname:</b> SceneModeContentUtils </p>
 * <p><b>Description:</b> Settings.System 内容值变化监听和获取操作 </p>
 */
internal object SceneModeContentUtils {
    /**
     * Captured once, when the object is first touched; if CarSettingsRemote has no context by
     * then, it stays null and every checked call throws.
     */
    private val context = CarSettingsRemote.default.getContext()

    /**
     * Bound to the looper of whichever thread first touches this object, and ContentObserver
     * callbacks run on that looper; from a thread without a looper it is null, so checked calls
     * throw.
     */
    private val handler: Handler? = Looper.myLooper()?.let { Handler(it) }

    /**
     * Maps each listener to every ContentObserver registered for it; the concurrent map and
     * copy-on-write lists allow changes while another thread iterates without
     * ConcurrentModificationException.
     */
    private val observerMap: ConcurrentHashMap<Function1<Any, Unit>, MutableList<ContentObserver>> by lazy {
        ConcurrentHashMap<Function1<Any, Unit>, MutableList<ContentObserver>>()
    }

    fun getContentId(name: String): Int {
        return SceneModeFiledUtils.getModeId(name)
    }

    /**
     * Missing settings read as 0F, 0 and an empty string in these three getters, so a listener
     * cannot tell an unset value from a real zero or empty one.
     */
    private fun getFloatValue(name: String): Float {
        return System.getFloat(context?.contentResolver, name, 0F)
    }

    private fun getIntValue(name: String): Int {
        return System.getInt(context?.contentResolver, name, 0)
    }

    private fun getStringValue(name: String): String {
        return System.getString(context?.contentResolver, name) ?: ""
    }

    @Throws(InitParamsException::class)
    private fun checkInitialized() {
        // Both fields are fixed when the object is created, so once this check throws it keeps
        // throwing.
        if (context == null) {
            throw InitParamsException("初始化错误，请初始化CarSettingsRemote.default.init(context)")
        }
        if (handler == null) {
            throw InitParamsException("Handler init exception")
        }
    }

    @Throws(InitParamsException::class)
    fun <R> registerObserver(contentId: Int, observer: (R) -> Unit): Boolean {
        checkInitialized()
        // An unknown id returns false before anything is registered, so observerMap is left
        // unchanged.
        if (!SceneModeFiledUtils.containsModeId(contentId)) {
            LogUtils.log("[register] Register name{$contentId} not found on scene mode observer")
            return false
        }
        registerContentObserver(contentId, observer)
        LogUtils.log("[register] Scene mode observer map size = ${observerMap.size}")
        return true
    }

    @Throws(InitParamsException::class)
    fun <R> unregisterObserver(listener: (R) -> Unit) {
        checkInitialized()
        LogUtils.log("[unregister] Scene mode observer map size = ${observerMap.size}")
        val observerLis = listener as Function1<Any, Unit>
        if (observerMap.containsKey(observerLis)) {
            observerMap[observerLis]?.let {
                // Every observer recorded for this listener is detached before the entry is
                // dropped, so later changes no longer reach it.
                it.forEach { contentObserver -> context?.contentResolver?.unregisterContentObserver(contentObserver) }
                observerMap.remove(observerLis)
                LogUtils.log("[unregister] Scene mode observer listener remove, map size = ${observerMap.size}")
            }
        }
    }

    /**
     * Unlike the other public calls, this skips checkInitialized.
     */
    fun unregisterAllObservers() {
        observerMap.values.forEach {
            it.forEach { contentObserver -> context?.contentResolver?.unregisterContentObserver(contentObserver) }
        }
        observerMap.clear()
    }

    @Throws(InitParamsException::class)
    fun <R> getContentValueById(contentId: Int): R {
        checkInitialized()
        if (!SceneModeFiledUtils.containsModeId(contentId)) {
            throw InitParamsException("Handler init exception")
        }
        // For example, if the id maps to a name whose class is Float, the Float getter runs and
        // its value is returned as R; the cast is unchecked, so a mismatched R surfaces as a
        // ClassCastException where the caller uses the value.
        val mode =  SceneModeFiledUtils.getModeName(contentId) ?: ""
        return when (SceneModeFiledUtils.getModeClass(mode)) {
            Int::class -> getIntValue(mode) as R
            String::class -> getStringValue(mode) as R
            Float::class -> getFloatValue(mode) as R
            else -> throw InitParamsException("Generic type parameter error.")
        }
    }

    private fun <R> registerContentObserver(contentId: Int, observer: (R) -> Unit) {
        // The name is captured once, so each change rereads the same setting; notifyForDescendants
        // is false, so only that exact setting's URI triggers onChange.
        val contentName = SceneModeFiledUtils.getModeName(contentId) ?: ""
        val contentObserver = object : ContentObserver(handler) {
            // Runs on the handler's looper; the read itself is launched as a coroutine by the
            // update methods below.
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                dispatchObserverByType(contentName, observer)
            }
        }
        context?.contentResolver?.registerContentObserver(
            System.getUriFor(contentName),
            false,
            contentObserver
        )
        // Keyed by the listener instance, so unregisterObserver must be given the same lambda
        // reference that was registered. A listener registered more than once keeps every
        // observer, and unregisterObserver removes them all.
        observerMap.getOrPut(observer as Function1<Any, Unit>) { CopyOnWriteArrayList() }.add(contentObserver)
    }

    private fun <R> dispatchObserverByType(name: String, listener: (R) -> Unit) {
        // The class is looked up again on every change rather than once at registration.
        when (SceneModeFiledUtils.getModeClass(name)) {
            Int::class -> updateIntContent(name, listener)
            String::class -> updateStringContent(name, listener)
            Float::class -> updateFloatContent(name, listener)
            else -> LogUtils.log("Content{${getContentId(name)}} class type no match.")
        }
    }

    private fun <R> updateFloatContent(name: String, listener: (R) -> Unit) {
        // The resolver read runs in ThreadManager's scope, then withContext switches to
        // Dispatchers.Main, so the listener is always called there.
        ThreadManager.getScope().launch {
            try {
                val newFloatValue = getFloatValue(name)
                LogUtils.log("Content{${getContentId(name)}} observer changed, value = $newFloatValue")
                withContext(Dispatchers.Main) {
                    // If cast yields null, the listener is skipped without a log; a
                    // TypeCastException is logged instead of escaping the coroutine.
                    newFloatValue.cast<R>()?.let { listener(it) }
                }
            } catch (e: TypeCastException) {
                LogUtils.log("Type cast exception, message = ${e.message}, name = ${getContentId(name)}")
            }
        }
    }

    private fun <R> updateIntContent(name: String, listener: (R) -> Unit) {
        ThreadManager.getScope().launch {
            try {
                val newIntValue = getIntValue(name)
                withContext(Dispatchers.Main) {
                    // Unlike the float and string paths, this one logs from the main dispatcher.
                    LogUtils.log("Content{${getContentId(name)}} observer changed, value = $newIntValue")
                    newIntValue.cast<R>()?.let { listener(it) }
                }
            } catch (e: TypeCastException) {
                LogUtils.log("Type cast exception, message = ${e.message}, name = ${getContentId(name)}")
            }
        }
    }

    private fun <R> updateStringContent(name: String, listener: (R) -> Unit) {
        ThreadManager.getScope().launch {
            try {
                val newStr = getStringValue(name)
                LogUtils.log("Content{${getContentId(name)}} observer changed, value = $newStr")
                withContext(Dispatchers.Main) {
                    newStr.cast<R>()?.let { listener(it) }
                }
            } catch (e: TypeCastException) {
                LogUtils.log("Type cast exception, message = ${e.message}, name = ${getContentId(name)}")
            }
        }
    }
}
