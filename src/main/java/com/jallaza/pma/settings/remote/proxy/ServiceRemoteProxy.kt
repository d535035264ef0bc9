/*
 * Builds dynamic proxies that implement a given interface and send each call to an
 * InvocationHandler bound to a Domain. One shared instance comes from getInstance through a nested
 * holder object. Argument errors or Gson JSON errors during creation are logged, and null is
 * returned instead.
 */
package com.jallaza.pma.settings.remote.proxy

import com.jallaza.pma.settings.remote.common.InvocationHandler
import com.jallaza.pma.settings.remote.common.config.domain.model.Domain
import com.jallaza.pma.settings.remote.utils.LogUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Proxy

/**
 * 代理处理类
 *
 */
class ServiceRemoteProxy {

  fun getProxy(domain: Domain, clazz: Class<*>): Any? {
    return try {
      // Uses the class loader of the domain's service class, so clazz must be an interface visible
      // from that loader.
      Proxy.newProxyInstance(
          domain.serviceClass.classLoader,
          arrayOf(clazz),
          InvocationHandler(domain, clazz)
      )
    } catch (e: IllegalArgumentException) {
      logProxyError(e.message)
      null
    } catch (e: JsonIOException) {
      logProxyError(e.message)
      null
    } catch (e: JsonSyntaxException) {
      logProxyError(e.message)
      null
    }
  }

  fun logProxyError(message: String?) {
    LogUtils.log("$message[getProxy] New proxy instance exception:")
  }

  companion object {
    object InstanceHolder {
      val serviceProxy: ServiceRemoteProxy = ServiceRemoteProxy()
    }

    fun getInstance(): ServiceRemoteProxy {
      return InstanceHolder.serviceProxy
    }
  }
}
