/*
 * Invokes a method on a target object chosen by the request, using reflection. setMethod runs
 * first. It looks up the target through objectCenter, or else builds one from the Kotlin
 * companion's getInstance() on resultClass, and resolves the method through typeCenter.
 * invokeMethod then calls that method with the inherited mParameters. Any missing piece or caught
 * reflective failure is logged and yields null.
 */
package com.jallaza.pma.settings.remote.response

import com.jallaza.pma.settings.remote.request.RequestModel
import com.jallaza.pma.settings.remote.utils.LogUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class InstanceResponseMake : ResponseMake() {

    /**
     * The receiver for the call, filled by setMethod; it stays null if both the lookup and the
     * companion path fail.
     */
    private var instance: Any? = null

    /**
     * The method resolved through typeCenter; invokeMethod runs only when both this and instance
     * are set.
     */
    private var mMethod: Method? = null

    override fun setMethod(requestModel: RequestModel) {
        try {
            instance = objectCenter.find(requestModel.className ?: "")
            if (instance == null) {
                // Fall back to the Kotlin companion's getInstance() and register the result
                resultClass?.let {
                    // Only a nested class whose simple name is exactly "Companion" matches, so a
                    // companion object with a custom name is not found.
                    val clazz = it.declaredClasses.find { innerClass ->
                        innerClass.simpleName == "Companion"
                    }
                    clazz?.let { companion ->
                        val companionInstance =
                            companion.getDeclaredConstructor().apply { isAccessible = true }
                                .newInstance()
                        val getInstanceMethod = companion.getMethod("getInstance")
                        val newInstance = getInstanceMethod.invoke(companionInstance)
                        if (newInstance != null) {
                            instance = newInstance
                            // The instance is registered only when getInstance() returned
                            // non-null.
                            objectCenter.register(newInstance)
                        }
                    }
                }
            }
            // The method is resolved even when no instance was found, so both missing pieces can
            // be logged on the same request.
            resultClass?.let {
                mMethod = typeCenter.getMethod(it, requestModel)
            }
            if (instance == null) {
                LogUtils.log("[setMethod] No class{${requestModel.className}} register.")
            }
            if (mMethod == null) {
                LogUtils.log("[setMethod] No method{${requestModel.methodName}} implement.")
            }
        } catch (e: IllegalAccessException) {
            printSetMethodException(e)
        } catch (e: IllegalArgumentException) {
            printSetMethodException(e)
        } catch (e: InvocationTargetException) {
            printSetMethodException(e)
        }
    }

    override fun invokeMethod(): Any? {
        if (instance != null && mMethod != null) {
            try {
                // The spread passes each element of mParameters as one argument, so its length and
                // types must match the resolved method.
                return mMethod?.invoke(instance, *mParameters!!)
            } catch (e: IllegalAccessException) {
                printInvokeMethodException(e)
            } catch (e: IllegalArgumentException) {
                printInvokeMethodException(e)
            } catch (e: InvocationTargetException) {
                printInvokeMethodException(e)
            }
        }
        // A null result here cannot be told apart from a method that really returned null.
        return null
    }

    private fun printInvokeMethodException(e: Exception) {
        // An InvocationTargetException usually has no message of its own, so the text falls back
        // to the wrapped cause's message.
        LogUtils.log((e.message ?: e.cause?.message) + "InstanceResponseMake invoke method exception:")
    }

    private fun printSetMethodException(e: Exception) {
        LogUtils.log((e.message ?: e.cause?.message) + "ResponseMake set method exception:")
    }
}
