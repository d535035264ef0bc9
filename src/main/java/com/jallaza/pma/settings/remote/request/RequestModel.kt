/*
 * Describes one remote call: target class, expected result class, serialized request object,
 * method name and parameter array, all nullable and mutable.
 */
package com.jallaza.pma.settings.remote.request

import com.jallaza.pma.settings.remote.model.Model

class RequestModel : Model() {
  var className: String? = null
  var resultClassName: String? = null
  var requestObject: String? = null
  var methodName: String? = null
  var requestParameters: Array<RequestParameter>? = null


  override fun toString(): String {
    return "RequestModel(className=$className, resultClassName=$resultClassName, " +
        "requestObject=$requestObject, methodName=$methodName, requestParameters=${requestParameters?.contentToString()})"
  }
}
