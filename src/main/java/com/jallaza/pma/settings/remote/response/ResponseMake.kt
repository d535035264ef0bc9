/*
 * Holds the template for answering a remote call: makeResponse decodes the request, fills
 * resultClass and mParameters, then calls setMethod and invokeMethod in that order, so a subclass
 * can read both fields when it picks and invokes its method. Every call overwrites both fields, so
 * one instance serves one request at a time.
 */
package com.jallaza.pma.settings.remote.response

import com.jallaza.pma.settings.remote.common.ObjectCenter
import com.jallaza.pma.settings.remote.common.TypeCenter
import com.jallaza.pma.settings.remote.request.RequestModel
import com.jallaza.pma.settings.remote.service.Request
import com.jallaza.pma.settings.remote.service.Response
import com.jallaza.pma.settings.remote.utils.GsonUtils

/**
 * Turns a Request into a Response: reads the RequestModel from its JSON, resolves the result
 * class and the arguments, lets the subclass find and invoke the method, and wraps the result
 * in a ResponseModel.
 */
abstract class ResponseMake {

    protected val typeCenter: TypeCenter = TypeCenter.getInstance()

    protected val objectCenter: ObjectCenter = ObjectCenter.getInstance()

    protected var resultClass: Class<*>? = null

    protected var mParameters: Array<Any?>? = null

    abstract fun setMethod(requestModel: RequestModel)

    abstract fun invokeMethod(): Any?

    fun makeResponse(request: Request): Response {
        val requestModel = GsonUtils.fromJson(request.data, RequestModel::class.java)
        resultClass = typeCenter.getClassType(requestModel.resultClassName)
        mParameters = requestModel.requestParameters?.map { parameter ->
            val clazz = typeCenter.getClassType(parameter.parameterClassName)
            // A parameter whose class is unknown or whose value is null becomes a null argument,
            // so the arguments stay at their positions.
            if (clazz == null || parameter.parameterValue == null) null
            else GsonUtils.fromJson(parameter.parameterValue, clazz)
        }?.toTypedArray() ?: arrayOf()
        setMethod(requestModel)
        return Response(GsonUtils.toJson(ResponseModel(invokeMethod())))
    }
}
