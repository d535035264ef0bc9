/*
 * Turns a SignRequest into a signature string and lists the headers it covers.
 */
package com.zallezo.zhttp

interface RequestSigner {
    fun sign(signRequest: SignRequest): String

    fun signedHeaderNames(headers: LinkedHashMap<String, String>): List<String>
}
