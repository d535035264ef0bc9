/*
 * Starts the full home activity under Robolectric and follows the applet card from start-up to the
 * card engine. The vehicle type property, the device module's IHU id and a navi location are set
 * first. A widget package and its MD5 are placed with AromeExtServerHost so the server can hand
 * them out. await then idles the main looper until the card has registered for
 * WIDGET-CONTENT-PUSH. After that, a push for the same device id leads the engine to store the
 * package bytes under the widget id and version.
 */
package com.raldeno.ampe.lib.widget.ui

import android.os.Looper
import com.alipay.arome.ext.server.AromeExtServerHost
import com.zallezo.coreservice.CoreService
import com.zallezo.coreservice.DeviceModule
import com.zallezo.coreservice.NaviModule
import jallatec.launcher3.Launcher
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties
import java.io.File
import java.security.MessageDigest

/**
 * The applet card on the home of a car that has it, as the home starts: its first tick registers it
 * with the car's IHU id, and the package of a widget the server pushes is fetched from the server and
 * handed to the card engine's createCard. (The engine's native libraries do nothing here, so the card
 * is not rendered.)
 */
@RunWith(RobolectricTestRunner::class)
class AppletCardOnTheHomeTest {

    /**
     * Polls done and idles the main looper between tries; after 10 seconds it returns even if done
     * never held, leaving the assertion that follows to fail.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theCardRegistersWithTheCarsIhuIdAndAPushedWidgetReachesTheEngine() {
        // Set before Launcher is created, so the value is already in place when the home starts.
        ShadowSystemProperties.override("persist.adaptapi.vehicle_type", "EF1E-4S")
        CoreService.get().module<DeviceModule>("device").setValue("getIHUID", "IHU-1")
        CoreService.get().module<NaviModule>("navi").moveTo(30.27, 120.15, 0f, "Xihu")
        // the server's package of the take-out widget
        val content = """{"type":"view"}""".toByteArray()
        val pkg = File(RuntimeEnvironment.getApplication().filesDir, "take-out.bin").apply { writeBytes(content) }
        // Lowercase hex digest, two digits per byte, computed from the same bytes written to the
        // file and handed to the host with the package's URI.
        val md5 = MessageDigest.getInstance("MD5").digest(content).joinToString("") { "%02x".format(it) }
        AromeExtServerHost.get().putWidgetPackage(15001069, "1.0.0", pkg.toURI().toString(), md5)

        val home = Robolectric.buildActivity(Launcher::class.java).setup().get()
        await { AromeExtServerHost.get().isRegistered("WIDGET-CONTENT-PUSH") }
        assertEquals("IHU-1", AromeExtServerHost.get().lastInit.deviceId)

        assertTrue(home.supportFragmentManager.findFragmentByTag("ampe") is AppletWidgetFragment)
        AromeExtServerHost.get().push(
            "WIDGET-CONTENT-PUSH",
            """{"deviceId":"IHU-1","messageId":"m-1","bizContent":{"sceneCode":"TAKE_OUT"}}"""
        )
        // the engine's template loader keeps the package the server handed out for the widget
        val kept = File(RuntimeEnvironment.getApplication().filesDir, "crystal/15001069/1.0.0")
        // Waits on the file itself because the package is fetched and stored asynchronously; its
        // bytes must then equal exactly what was written.
        await { kept.isFile }
        assertArrayEquals(content, kept.readBytes())
    }
}
