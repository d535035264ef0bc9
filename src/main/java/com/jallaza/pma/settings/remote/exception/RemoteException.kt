/*
 * Base exception for this layer, exposing the constructor value as message.
 */
package com.jallaza.pma.settings.remote.exception

open class RemoteException(override val message: String?) : Exception()
