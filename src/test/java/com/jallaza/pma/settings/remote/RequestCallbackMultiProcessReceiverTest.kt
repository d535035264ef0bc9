/*
 * Checks that RequestCallbackMultiProcessReceiver hands a callback broadcast to the request
 * waiting under its token only when the intent's action is built from this app's package, and only
 * once. A request with a counting success listener is registered in the RequestCallbackObserve
 * singleton under token-1. The same JSON payload is then delivered once under a foreign action and
 * twice under the app's own action. The main looper is drained after each batch so that posted
 * listener calls run before the count is read.
 */
package com.jallaza.pma.settings.remote

import android.content.Intent
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.RequestCallbackObserve
import com.jallaza.pma.settings.remote.biz.client.task.receiver.RequestCallbackMultiProcessReceiver
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RequestCallbackMultiProcessReceiverTest {

    /** A callback broadcast for this app's own action reaches the waiting request once; another app's action is dropped. */
    @Test
    fun callbackBroadcastReachesTheWaitingRequest() {
        val app = RuntimeEnvironment.getApplication()
        var answers = 0
        val request = RemoteClientRequest<Any>().apply {
            functionId = 8192
            responseListener = object : OnRemoteResponseListener<Any> {
                override fun onSuccess(data: Any) {
                    answers++
                }
            }
        }
        RequestCallbackObserve.getInstance().addRequestCallback("token-1", request, false)
        // requestToken matches the key given to addRequestCallback, and isSuccess is true, which
        // is the case the test expects to reach onSuccess.
        val json = """{"requestToken":"token-1","packageName":"com.jallaza.pma.settings","isSuccess":true,"jsonData":""}"""
        val receiver = RequestCallbackMultiProcessReceiver()

        receiver.onReceive(app, Intent(RequestCallbackMultiProcessReceiver.buildAction("other.app"))
            .putExtra(RequestCallbackMultiProcessReceiver.EXTRA_RESPONSE_CALLBACK, json))
        // Listener calls may be posted to the main looper, so it is drained before counting;
        // otherwise a zero here could be a delivery not yet run rather than a drop.
        ShadowLooper.idleMainLooper()
        assertEquals(0, answers)

        val mine = Intent(RequestCallbackMultiProcessReceiver.buildAction(app.packageName))
            .putExtra(RequestCallbackMultiProcessReceiver.EXTRA_RESPONSE_CALLBACK, json)
        receiver.onReceive(app, mine)
        // The identical second delivery must not reach the listener again: a count of 1, not 2,
        // requires the registration to answer only once.
        receiver.onReceive(app, mine)
        ShadowLooper.idleMainLooper()
        assertEquals(1, answers)
    }
}
