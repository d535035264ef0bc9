/*
 * Sends HTTP requests through one shared OkHttp client and reports each outcome to native code
 * through sendCallback, keyed by the caller's callbackID. Request headers arrive as a JSON object
 * string, which parseHeader flattens into name/value pairs through the HeadersBuilder interface;
 * HeadersBuilderWrapper collects them into an OkHttp Headers.Builder. send enqueues the call, so
 * the result is reported later on an OkHttp worker thread, with the response headers turned back
 * into a JSON string.
 */
package com.dalvebex.cube.cubedebug.rubik

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

open class RKHttpService {
    open interface HeadersBuilder {
  
      /**
       * Add a header with the specified name and value.
       */
      fun addHeader(name: String, value: String)
  
    }

    /**
     * Collects headers into mBuilder; send reads mBuilder only after parseHeader has filled it.
     */
    class HeadersBuilderWrapper internal constructor() : HeadersBuilder {
        val mBuilder = Headers.Builder()

        override fun addHeader(name: String, value: String) {
            mBuilder.add(name, value)
        }
    }

    companion object {
        private val client: OkHttpClient = OkHttpClient()

        /**
         * Built once; if the literal cannot be parsed it is null, and POST bodies then go out
         * without a content type.
         */
        private val MEDIA_TYPE_APPLICATION_JSON: MediaType? = try {
            "application/json; charset=utf-8".toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }

        @JvmStatic
        fun parseHeader(headers: String?, headersBuilder: HeadersBuilder) {
            try {
                // The whole string is parsed before any header is added, so malformed JSON adds no
                // headers and is only logged. optString turns non-string values into text, e.g.
                // {"X-Retry":3} adds the header X-Retry: 3.
                val jsonObject = JSONObject(headers)
                val iterator: Iterator<String> = jsonObject.keys()
                while (iterator.hasNext()) {
                    val name = iterator.next()
                    headersBuilder.addHeader(name, jsonObject.optString(name))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * 发送请求。
         */
        @JvmStatic
        fun send(
            url: String,
            method: String,
            postBody: String?,
            headers: String?,
            callbackID: Long,
        ) {
            val headersBuilder: Headers.Builder
            val headersBuilderWrapper = HeadersBuilderWrapper()
            parseHeader(headers, headersBuilderWrapper)
            headersBuilder = headersBuilderWrapper.mBuilder
            val requestBuilder = Request.Builder()
                .url(url)
                .headers(headersBuilder.build())
            // Only the exact string POST attaches a body; any other method keeps the builder's
            // default GET. postBody must be non-null on this path.
            if (method == "POST") {
                var mediaType = MEDIA_TYPE_APPLICATION_JSON
                var charset: Charset = Charsets.UTF_8
                // If the media type carries no charset, charset=utf-8 is appended; otherwise its
                // own charset is used to encode the body bytes.
                if (mediaType != null) {
                    val resolvedCharset = mediaType.charset()
                    if (resolvedCharset == null) {
                        try {
                            mediaType = "$mediaType; charset=utf-8".toMediaType()
                        } catch (e: IllegalArgumentException) {
                            mediaType = null
                        }
                    } else {
                        charset = resolvedCharset
                    }
                }
                requestBuilder.method("POST", postBody!!.toByteArray(charset).toRequestBody(mediaType))
            }
            val call = client.newCall(requestBuilder.build())
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // Network failure reports code 101, status -1 and empty data and headers.
                    sendCallback(callbackID, false, 101, e.message, "", -1, "")
                }

                override fun onResponse(call: Call, response: Response) {
                    // A HashMap keeps one value per name, so a repeated header such as two
                    // Set-Cookie lines keeps only the last one.
                    val headers1 = HashMap<String, String>()
                    for (mutableEntry in response.headers) {
                        headers1[mutableEntry.first] = mutableEntry.second
                    }
                    val headersJsonStr: String = JSONObject(headers1 as Map<*, *>).toString()

                    // A non-2xx status, e.g. 404, reports success false, code 102, the reason
                    // phrase and status 404; a 2xx status reports code 0 with the body text.
                    if (response.code < 200 || response.code > 299) {
                        sendCallback(callbackID, false, 102, response.message, "", response.code, headersJsonStr)
                    } else {
                        sendCallback(callbackID, true, 0, "", response.body!!.string(), response.code, headersJsonStr)
                    }
                }
            })
        }

        /**
         * Implemented in native code; both send's callback and RKCallbackAdapter deliver their
         * results through it.
         */
        @JvmStatic
        external fun sendCallback(
            callbackID: Long,
            success: Boolean,
            code: Long,
            errMsg: String?,
            data: String?,
            status: Int,
            header: String?,
        )
    }

}
