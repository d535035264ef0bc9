package com.raldeno.ampe.lib.widget.ui

import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.alipay.arome.ext.server.AromeExtServerHost
import com.alipay.arome.ext_client_sdk.AromeEnvironments
import com.raldeno.ampe.lib.widget.AromeExtServiceInteract
import com.raldeno.ampe.lib.widget.bean.BizContent
import com.raldeno.ampe.lib.widget.bean.BizResponse
import com.raldeno.ampe.lib.widget.manager.WidgetManager
import com.raldeno.market.applet.AppletServiceHost
import com.zallezo.coreservice.CoreService
import com.zallezo.coreservice.DeviceModule
import com.zallezo.coreservice.NaviModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The applet card on a host: its first tick binds the market's applet service through WidgetManager,
 * which inits the applet server with this car's IHU id; the server's pushes then load a widget into
 * the card, only those meant for this car.
 */
@RunWith(RobolectricTestRunner::class)
class AppletWidgetFragmentTest {

    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun push(deviceId: String, messageId: String, scene: String) =
        AromeExtServerHost.get().push(
            "WIDGET-CONTENT-PUSH",
            """{"deviceId":"$deviceId","messageId":"$messageId","bizContent":{"sceneCode":"$scene"}}"""
        )

    @Test
    fun theCardRegistersThroughWidgetManagerAndLoadsOnlyThisCarsWidgets() {
        CoreService.get().module<DeviceModule>("device").setValue("getIHUID", "IHU-1")
        CoreService.get().module<NaviModule>("navi").moveTo(30.27, 120.15, 0f, "Xihu")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = AppletWidgetFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        val manager = WidgetManager.getInstance()
        await { manager.aromeExtService?.foldCardCallBack != null && AromeExtServerHost.get().isRegistered("WIDGET-CONTENT-PUSH") }

        assertEquals(1, AppletServiceHost.get().registeredCount())
        assertEquals("IHU-1", AromeExtServerHost.get().lastInit.deviceId)
        assertSame(card, manager.aromeExtService.foldCardCallBack)

        // the first push is meant for another car and is dropped; the second loads the widget of
        // its scene into the card
        assertTrue(push("IHU-2", "m-1", "EXPRESS") > 0)
        push("IHU-1", "m-2", "TAKE_OUT")
        await { AromeExtServiceInteract.currentBizResponse != null }
        assertEquals("m-2", AromeExtServiceInteract.currentBizResponse!!.messageId)
        assertEquals("TAKE_OUT", AromeExtServiceInteract.currentBizResponse!!.bizContent!!.sceneCode)
        assertEquals(listOf<Any>("m-2"), AromeExtServiceInteract.poiList)

        // the market's applet service drops and binds again: its reconnect inits the card's SDK
        // again, with the car's IHU id
        val initBundle = AromeEnvironments.getInstance().initBundle
        manager.connection.onServiceDisconnected(AppletServiceHost.SERVICE)
        manager.connection.onServiceConnected(AppletServiceHost.SERVICE, AppletServiceHost.get())
        assertNotSame(initBundle, AromeEnvironments.getInstance().initBundle)
        assertEquals("IHU-1", AromeEnvironments.getInstance().initBundle.deviceId)
    }

    /** Before navigation has any location, a widget still loads; its location goes without coordinates. */
    @Test
    fun aWidgetLoadsBeforeNavigationHasALocation() {
        CoreService.get().register("navi", NaviModule())
        val app = RuntimeEnvironment.getApplication()
        AromeExtServiceInteract(app).loadWidget(
            ConstraintLayout(app), BizResponse(BizContent("TAKE_OUT"), messageId = "m-3"), "{}", {}, {}
        )
        assertEquals("gaode", (AromeExtServiceInteract.locationList.single() as JSONObject).getString("lbsType"))
    }
}
