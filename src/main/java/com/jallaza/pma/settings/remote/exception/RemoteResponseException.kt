/*
 * Remote exception that adds an optional error code; both fields are mutable.
 */
package com.jallaza.pma.settings.remote.exception

open class RemoteResponseException(
    override var message: String? = null,
    var code: String? = null
) : RemoteException(message)
