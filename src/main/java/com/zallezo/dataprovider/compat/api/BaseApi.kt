/*
 * Abstract event sink; subclasses send each event name and its property map somewhere.
 */
package com.zallezo.dataprovider.compat.api

abstract class BaseApi {
    abstract fun track(eventName: String, prop: Map<String, Any?>)
}
