/*
 * Result and state codes are compile-time constants on the companion, so Java reads them as static
 * fields of Response. Only SUCCESS is zero, and every other code is negative.
 */
package com.zallezo.mediawidget.data

class Response{
    companion object{
        const val SUCCESS = 0
        const val ERROR_UNKNOWN = -200
        const val ERROR_NETWORK_UNAVAILABLE = -300

        const val ERROR_API_NOT_READY_BY_NOT_INIT = -403

        const val DATA_EMPTY = -100

        const val LOADING_SHOW = -400
        const val LOADING_HIDE = -401

        const val ERROR_API_NOT_READY = -402

        const val NETWORK_UNAVAILABLE = "network not available"
    }
}
