/*
 * Remote exception for bad initialization parameters, carrying only a message.
 */
package com.jallaza.pma.settings.remote.exception

class InitParamsException(message: String?) : RemoteException(message)
