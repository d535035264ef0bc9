/*
 * Given a request and base headers, returns the full header map to send.
 */
package com.zallezo.zhttp

import okhttp3.Request

interface SignatureHeadersBuilder {
    fun buildHeaders(
        request: Request,
        baseDependentHeaders: Map<String, String>
    ): LinkedHashMap<String, String>
}
