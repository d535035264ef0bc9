/*
 * Receives one request's outcome; only onSuccess must be implemented, because onStart and
 * onFailure default to doing nothing.
 */
package com.jallaza.pma.settings.remote.biz.interf

import com.jallaza.pma.settings.remote.exception.RemoteResponseException

interface OnRemoteResponseListener<R> {

    fun onStart() {}

    fun onSuccess(data: R)

    fun onFailure(e: RemoteResponseException) {}

}
