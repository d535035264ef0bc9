/*
 * Turns calls on a dynamic proxy into JSON requests sent to another app. invoke passes the called
 * method and its arguments to invokeRemote, which fills a RequestModel with the target class name,
 * method signature and serialized arguments. It then sends the model through
 * ServiceConnectionManager to the domain's package. The reply's data field is decoded into the
 * method's generic return type.
 */
package com.jallaza.pma.settings.remote.common

import android.text.TextUtils
import com.jallaza.pma.settings.remote.annotion.AidlClassId
import com.jallaza.pma.settings.remote.common.config.domain.model.Domain
import com.jallaza.pma.settings.remote.request.RequestModel
import com.jallaza.pma.settings.remote.request.RequestParameter
import com.jallaza.pma.settings.remote.response.ResponseModel
import com.jallaza.pma.settings.remote.service.Request
import com.jallaza.pma.settings.remote.service.Response
import com.jallaza.pma.settings.remote.utils.GsonUtils
import com.jallaza.pma.settings.remote.utils.LogUtils
import com.jallaza.pma.settings.remote.utils.TypeUtils
import java.lang.reflect.Method

class InvocationHandler(val domain: Domain, val serviceClass: Class<*>) :
    java.lang.reflect.InvocationHandler {

    fun <R> invokeRemote(
        domain: Domain,
        clazz: Class<R>,
        method: Method?,
        parameters: Array<out Any?>?
    ): Response? {

        val request = RequestModel()
        // When the class carries AidlClassId, resolveClassName picks the target name from its path
        // list; otherwise the interface's own name fills both fields.
        val aidlClassId: AidlClassId? = clazz.getAnnotation(AidlClassId::class.java)
        kotlin.run {
            if (aidlClassId == null) {
                request.className = clazz.name
                request.resultClassName = clazz.name
            } else {
                val className = resolveClassName(domain, aidlClassId.pathArray)
                request.className = className
                request.resultClassName = className
            }
        }

        method?.takeIf { true }?.let {
            request.methodName = TypeUtils.getMethodSignature(it)
        }

        // Null or empty arguments leave requestParameters unset; each argument becomes its runtime
        // class name, null for a null argument, plus its JSON form.
        val requestParameters = parameters
            ?.takeIf { it.isNotEmpty() }
            ?.mapIndexed { _, any ->
                RequestParameter(any?.javaClass?.name, GsonUtils.toJson(any))
            }?.toTypedArray()
        requestParameters?.let { request.requestParameters = it }

        return ServiceConnectionManager.getInstance().sendRequest(
            domain.packageName, Request(
                GsonUtils.toJson(request), 1
            )
        )
    }

    // Picks the first path matching the domain package (or its prefix without the last 3 chars),
    // otherwise falls back to the first path.
    fun resolveClassName(domain: Domain, pathArray: Array<String>): String {
        val packageName = domain.packageName
        // Example: package com.demo.app drops three characters to the prefix com.demo., so the
        // path com.demo.core.Api matches. An empty package name or no match falls back to the
        // first path, and an empty array yields an empty string.
        return pathArray
            .takeIf { !TextUtils.isEmpty(packageName) }
            ?.find {
                it.contains(packageName)
                        || (packageName.length > 3 && it.contains(packageName.subSequence(0, packageName.length - 3)))
            }
            .takeIf { !TextUtils.isEmpty(it) }
            ?: pathArray.takeIf { it.isNotEmpty() }
            ?.first()
            ?: ""
    }

    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
        val response = invokeRemote(domain, serviceClass, method, args)
        return if (TextUtils.isEmpty(response?.data)) {
            null
        } else {
            // The parsed data is serialized again and decoded against the generic return type, so
            // parameterized types keep their element types.
            val resultString = GsonUtils.toJson(
                GsonUtils.fromJson(response?.data, ResponseModel::class.java).data
            )
            val returnType = method.genericReturnType
            LogUtils.log("InvocationHandler invoke returnType name:{$returnType}, response data:{${response?.data}}, data:{$resultString}.")
            // Void methods return null even when the reply carries data.
            if (returnType.toString() == "void") {
                null
            } else {
                GsonUtils.fromJson(resultString, returnType)
            }
        }
    }
}
