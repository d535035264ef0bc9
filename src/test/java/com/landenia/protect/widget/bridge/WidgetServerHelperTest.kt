/*
 * Exercises WidgetServerHelper's suspend calls, which bind the protect app's service, under
 * Robolectric. Each call runs through bridge on a worker thread, because the bind's connection is
 * delivered on the main looper. The test thread keeps idling that looper every 10 ms until the
 * worker ends or 10 seconds pass. One test switches baby-in-car on, reads the state back and locks
 * all. The other makes the service unbindable and expects a null answer.
 */
package com.landenia.protect.widget.bridge

import android.content.ComponentName
import android.os.Looper
import com.landenia.protect.ILoadStateCallback
import com.landenia.protect.host.ProtectWidgetServerHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class WidgetServerHelperTest {

    /** Runs a bridge call off the main thread while the main looper delivers the bind. */
    private fun <T> bridge(block: suspend () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps a failure inside the worker as a Result, so getOrThrow rethrows it on
        // the test thread instead of the exception dying with the thread.
        val worker = thread { result = runCatching { runBlocking { block() } } }
        val end = System.currentTimeMillis() + 10_000
        // Running block on the test thread would stall: the call waits for a bind that only the
        // main looper, idled by this loop, can deliver.
        while (worker.isAlive && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the worker is still running after 10 seconds, result is still null and the !! throws,
        // failing the test instead of hanging it.
        return result!!.getOrThrow()
    }

    /** The card's bridge binds the protect app, switches baby-in-car on and hears the new state. */
    @Test
    fun bridgeSwitchesBabyIntoCarAndReportsTheState() {
        val app = RuntimeEnvironment.getApplication()
        val states = CopyOnWriteArrayList<Int>()
        bridge {
            WidgetServerHelper.registerBabyIntoCarCallback(app, object : ILoadStateCallback.Stub() {
                override fun stateUpdate(n: Int) {
                    states.add(n)
                }
            })
            WidgetServerHelper.openBabyIntoCar(app)
        }
        assertEquals(2, bridge { WidgetServerHelper.getCurrentBabyIntoCarState(app) })
        assertEquals(listOf(LoadStateCallback.STARTED), states)

        bridge { WidgetServerHelper.lockAll(app) }
        assertTrue(ProtectWidgetServerHost.get().allLocked)
    }

    /** The protect app is installed but its service refuses the bind: the call ends with nothing. */
    @Test
    fun aRefusedBindEndsTheCall() {
        val app = RuntimeEnvironment.getApplication()
        // Resets the helper's connection first, so the call below has to bind afresh and meets the
        // refusal.
        WidgetServerHelper.serviceDisconnected()
        shadowOf(app).declareComponentUnbindable(
            ComponentName("com.landenia.protect", "com.landenia.protect.WidgetServerService")
        )
        assertNull(bridge { WidgetServerHelper.getCurrentBabyIntoCarState(app) })
    }
}
