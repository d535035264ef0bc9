/*
 * Resolves hostnames for OkHttp by running a PolicyCheckCallable on a new thread. The calling
 * thread blocks until the result arrives, and the result is cast to a list of addresses.
 */
package com.zallezo.appcore.ext

import okhttp3.Dns
import app.policy.PolicyCheckCallable
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.FutureTask

class ZallezoDNS : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            // Each lookup runs on a fresh thread, and the result is awaited until the thread
            // completes.
            val futureTask1 =
                FutureTask<Any?>(PolicyCheckCallable(hostname, 0))
            Thread(futureTask1).start()
            @Suppress("UNCHECKED_CAST")
            return futureTask1.get() as List<InetAddress>
        } catch (e: NullPointerException) {
            val unknownHostException =
                UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }

}
