/*
 * Sends one asynchronous HTTP request through a single shared OkHttp client and reports the
 * outcome once through RKCallback. RKHttpService.parseHeader reads the caller's header JSON and
 * feeds each pair into a HeadersBuilderWrapper, whose builder then supplies the request headers.
 * The response headers are turned into a JSON object of name-to-list values and passed back with
 * the status, the message and the body. The callback runs on OkHttp's background thread, not on
 * the caller's thread.
 */
package com.dalvebex.cube.cubedebug.rubik.platform19

import com.dalvebex.cube.cubedebug.rubik.RKHttpService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

 class RKHttpServicePlatform19 {
    companion object {
        /**
         * One client is shared by every call, so connections and threads are reused across
         * requests.
         */
        private val client = OkHttpClient()

        private val MEDIA_TYPE_APPLICATION_JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun send(url:String, method:String, body:String, headerJson:String, callback:RKCallback) {
            val headerWrapper = HeadersBuilderWrapper()
            RKHttpService.parseHeader(headerJson, headerWrapper)

            // Only the exact string "POST" attaches the body, sent as UTF-8 JSON; any other value,
            // including "post" or "PUT", builds a GET and ignores the body.
            val request = if (method == "POST") {
                Request.Builder()
                    .url(url)
                    .headers(headerWrapper.mBuilder.build())
                    .post(body.toRequestBody(MEDIA_TYPE_APPLICATION_JSON))
                    .build()
            } else {
                Request.Builder()
                    .url(url)
                    .headers(headerWrapper.mBuilder.build())
                    .build()
            }

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A transport failure has no response, so it maps to ret 101 with status code
                    // -1 and empty headers.
                    callback.onResponse(false, 101, e.message, "", -1, "")
                }

                override fun onResponse(call: Call, response: Response) {
                    // 处理 response header
                    val headers = response.headers
                    // toMultimap groups repeated names, so two Set-Cookie lines become one key
                    // with a two-element list.
                    val headersMap = headers.toMultimap()
                    val jsonObject = JSONObject(headersMap)
                    val headerJsonStr = jsonObject.toString()

                    // Any code outside 200–299 gives ret 102 with the reason phrase and an empty
                    // data string, and the body is left unread.
                    if (!response.isSuccessful) {
                        callback.onResponse(false, 102, response.message, "",
                            response.code, headerJsonStr)
                    } else {
                        // string() reads the whole body into memory and closes it.
                        callback.onResponse(true, 0, "",
                            response.body!!.string(), response.code, headerJsonStr)
                    }
                }
            })
        }
    }


    interface RKCallback {
        /**
         * ret is 0 on success, 101 on transport failure and 102 on a non-2xx status; statusCode is
         * -1 only when no response arrived.
         */
        fun onResponse(success:Boolean, ret:Int, msg:String?, data:String?, statusCode:Int, headers:String?)
    }

    /**
     * Receives the pairs from RKHttpService.parseHeader; add appends, so repeated names keep every
     * value.
     */
    class HeadersBuilderWrapper : RKHttpService.HeadersBuilder {
        var mBuilder: Headers.Builder = Headers.Builder()

        override fun addHeader(name: String, value: String) {
            mBuilder.add(name, value)
        }
    }
}
