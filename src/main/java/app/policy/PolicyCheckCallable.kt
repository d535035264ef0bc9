/*
 * Runs a lookup as a Callable: kind 0 resolves value as a host name and returns its addresses as a
 * list, and any other kind returns the app policy's checkStartup result for value, logging first
 * unless kind is 1.
 */
package app.policy

import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.sdk.policy.impl.PolicyAPI
import java.net.InetAddress
import java.util.concurrent.Callable

class PolicyCheckCallable(@JvmField val value: String, @JvmField val kind: Int): Callable<Any?> {

    override fun call(): Any? {
        return when (this.kind) {
            0 -> {
                // getAllByName blocks while resolving and throws UnknownHostException out of call
                // when the name has no addresses.
                val allByName = InetAddress.getAllByName(value)
                allByName.toList()
            }
            1 -> {
                PolicyAPI.get().getAppPolicy().checkStartup(value)
            }
            else -> {
                LogHelper.printLog(2, "checkStartup submit: " + value, "AppPolicy")
                PolicyAPI.get().getAppPolicy().checkStartup(value)
            }
        }
    }
}
