/*
 * Sends one GET through the client that ZallezoHttp builds and checks, on a local HTTP server, the
 * device headers it adds and its request signature. setupClient must run first with the url,
 * security and device configs; getService then turns the Echo interface into a service for the url
 * config's tag. The server's handler keeps the request headers, and the test rebuilds the
 * canonical string from those same headers to compare its HMAC-SHA256 with X-SIGNATURE.
 */
package com.zallezo.zhttp.network

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.zallezo.zhttp.network.bo.BasicInfoConfig
import com.zallezo.zhttp.network.config.HttpConfigContext
import com.zallezo.zhttp.network.config.IHttpSecurityConfig
import com.zallezo.zhttp.network.config.IHttpUrlConfig
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

@RunWith(RobolectricTestRunner::class)
class ZallezoHttpTest {
    /**
     * Query values go out as b then a; the signed content below ends with the bare path, so
     * neither their order nor their values enter it.
     */
    interface Echo {
        @GET("echo")
        fun echo(@Query("b") b: String, @Query("a") a: String): Call<String>
    }

    /** The server the client is pointed at: one on this machine. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /**
     * Each test instance makes its own server on a free port; stop(0) closes it without waiting
     * for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun aRequestGoesOutWithTheDeviceHeadersAndTheHmacOfItsCanonicalForm() {
        val seen = AtomicReference<Headers>()
        // The handler records the headers exactly as they arrived, so the signature check uses the
        // timestamp and values the client really sent.
        server.createContext("/echo") { exchange ->
            seen.set(exchange.requestHeaders)
            // The body is sent with quotes, a JSON string; the client's reply body is expected as
            // "ok" without them.
            val body = "\"ok\"".toByteArray()
            // The exact body length is given so the client can read the reply in full.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/"
        // All four environment URLs point at the local server, so whichever one the client picks,
        // the request arrives there.
        val urls = object : IHttpUrlConfig {
            override val stagingUrl = url
            override val productionUrl = url
            override val testingUrl = url
            override val developmentUrl = url
            override val tag = "local"
        }
        // Signing is on and every environment has the same key, so the expected MAC can use
        // "secret" whatever environment the client picks.
        val security = object : IHttpSecurityConfig {
            override fun getAppKey() = "app-1"
            override fun enabledSignature() = true
            override val signatureVersion = "1.1"
            override val stagingSecretKey = "secret"
            override val productionSecretKey = "secret"
            override val testingSecretKey = "secret"
            override val developmentSecretKey = "secret"
        }
        // The device config feeds the headers checked below: X-DEVICE-ID is its first argument and
        // X-VEHICLE-MODEL joins its fifth, sixth and fourth with underscores.
        ZallezoHttp.get().setupClient(
            RuntimeEnvironment.getApplication(), HttpConfigContext(
                urls, security,
                basicInfoConfig = BasicInfoConfig("ihu-1", "VIN1", "brand", "type", "sup", "proj", 0)
            )
        )

        // execute() runs the call on this thread; the !! fails the test if no service exists for
        // the tag.
        val reply = ZallezoHttp.get().getService("local", Echo::class.java)!!.echo("2", "1").execute()

        assertEquals("ok", reply.body())
        val headers = seen.get()
        assertEquals("app-1", headers.getFirst("X-APP-ID"))
        assertEquals("ihu-1", headers.getFirst("X-DEVICE-ID"))
        assertEquals("sup_proj_type", headers.getFirst("X-VEHICLE-MODEL"))
        // signed: the allowed headers (sorted, lower-case names), the method, the time, the path
        val signed = listOf("X-APP-ID", "X-APP-VERSION", "ACCEPT", "CONTENT-TYPE", "AUTHORIZATION", "X-TIMESTAMP",
            "X-VEHICLE-MODEL", "X-VEHICLE-TYPE", "X-VEHICLE-BRAND", "X-VEHICLE-IDENTIFIER", "X-DEVICE-ID",
            "X-API-SIGNATURE-NONCE", "X-API-SIGNATURE-VERSION")
            .filter { headers.getFirst(it) != null }.sorted()
            .joinToString("\n") { "${it.lowercase(Locale.ENGLISH)}:${headers.getFirst(it)}" }
        // If only X-APP-ID and X-DEVICE-ID were present, the content would read
        // "x-app-id:app-1\nx-device-id:ihu-1\nGET\n<timestamp>\n/echo"; names are sorted in upper
        // case before they are lowered.
        val content = "$signed\nGET\n${headers.getFirst("X-TIMESTAMP")}\n/echo"
        // The key bytes are the UTF-8 of "secret", the same key the security config gives every
        // environment.
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("secret".toByteArray(), "HmacSHA256")) }
        // Each byte becomes two lower-case hex digits, so the 32-byte MAC gives a 64-character
        // string.
        val expected = mac.doFinal(content.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(expected, headers.getFirst("X-SIGNATURE"))
    }
}
