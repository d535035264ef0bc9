package com.zallezo.zhttp.network

/**
 * Codes for failures that never reached the server, by the exception that ended the call.
 */
object HttpCode {
    /** connection refused */
    const val CODE_999 = 999

    /** any other failure */
    const val CODE_1000 = 1000

    /** socket timeout */
    const val CODE_1001 = 1001

    /** unknown host */
    const val CODE_1002 = 1002

    /** name resolution failed (GaiException) */
    const val CODE_1003 = 1003

    /** cancelled */
    const val CODE_1004 = 1004
}
