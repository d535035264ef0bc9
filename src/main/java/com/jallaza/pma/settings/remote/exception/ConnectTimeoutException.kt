/*
 * Response exception for timeouts; passes only the message, so code stays null.
 */
package com.jallaza.pma.settings.remote.exception

class ConnectTimeoutException(message: String?) : RemoteResponseException(message)
