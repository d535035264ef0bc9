/*
 * Robolectric tests of the car-settings remote link from both ends. The client test inits
 * CarSettingsRemote, sends an energy request with a listener, and idles the main looper so the
 * bind and the reply can land; it then repeats the request synchronously through commit. The host
 * test binds CarSettingsRemoteService0 in-process and drives its SunService stub with JSON
 * requests. The remaining tests call the standalone pieces directly: InvocationHandler's choice of
 * class name, DomainManager's lookups, and the seat builder's request as matched by
 * SeatServiceRequestSend.
 */
package com.jallaza.pma.settings.remote

import android.app.Application
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback
import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote
import com.jallaza.pma.settings.remote.biz.service.builder.interf.seat.SeatRemoteServiceBuilder
import com.jallaza.pma.settings.remote.biz.service.task.send.seat.SeatServiceRequestSend
import com.jallaza.pma.settings.remote.common.InvocationHandler
import com.jallaza.pma.settings.remote.common.ServiceConnectionManager
import com.jallaza.pma.settings.remote.common.config.domain.model.Domain
import com.jallaza.pma.settings.remote.common.config.domain.DomainManager
import com.jallaza.pma.settings.remote.service.CarSettingsRemoteService
import com.jallaza.pma.settings.remote.service.Request
import com.jallaza.pma.settings.remote.service.SunService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CarSettingsRemoteTest {

    /**
     * Reading the application makes Robolectric set it up; the host test calls this only for that
     * effect and discards the result.
     */
    private fun app(): Application = RuntimeEnvironment.getApplication()

    /** A request waits for the bind, goes over SunService to the energy centre and comes back parsed. */
    @Test
    fun energyDataComesBackFromTheCarSettingsApp() {
        // The request is sent right after init, and result is only read after the main looper is
        // idled, so the listener can run from posted work.
        CarSettingsRemote.default.init(app())
        var result: String? = null
        CarSettingsRemote.create<String>().getEnergyCenterService().getEnergyData(0)
            .apply(object : OnRemoteResponseListener<String> {
                override fun onSuccess(data: String) {
                    result = data
                }
            })
        ShadowLooper.idleMainLooper()

        // The test pins the value 18 as the connection state reported for the car-settings package
        // once the looper has run.
        assertEquals(18, ServiceConnectionManager.getInstance().getConnectionState("com.jallaza.pma.settings"))
        // The raw result is the assertion message, so a failure shows the whole reply.
        assertTrue(result, result!!.contains("\"percentage\":56"))
        // Once connected, the sync path answers directly.
        val sync = CarSettingsRemote.create<String>().getEnergyCenterService().getEnergyData(0).commit()
        // commit hands back the reply instead of calling a listener, and it is tried only after
        // the listener path has shown that the connection is up.
        assertTrue(sync!!.contains("PLUG_AC"))
    }

    /** The host side: the bound service answers a request for a registered manager and nothing for an unknown class. */
    @Test
    fun boundServiceAnswersRequestsForRegisteredManagers() {
        app()
        // The service is created and bound in-process, and asInterface wraps the returned binder
        // as a SunService, so handleRequest runs without any real IPC.
        val binder = Robolectric.buildService(CarSettingsRemoteService.CarSettingsRemoteService0::class.java)
            .create().get().onBind(android.content.Intent())
        val service = SunService.Stub.asInterface(binder)
        // A request names the manager class, the class of its result, and a method signature with
        // parameter types; each parameter is given as a class name plus a string value.
        val known = """{"className":"com.jallaza.pma.settings.remote.energy.EnergyCenterRemoteManager",""" +
            """"resultClassName":"com.jallaza.pma.settings.remote.energy.EnergyCenterRemoteManager",""" +
            """"methodName":"getEnergyData(int)","requestParameters":[{"parameterClassName":"java.lang.Integer","parameterValue":"0"}]}"""
        val answer = service.handleRequest(Request(known, CarSettingsRemoteService.TYPE_INSTANCE))
        assertNotNull(answer)
        assertTrue(answer!!.data, answer.data!!.contains("CHARGE_STOP"))

        // replace swaps every occurrence, so both className and resultClassName end up naming the
        // missing class; the reply's data is then the empty object "{}".
        val unknown = known.replace("EnergyCenterRemoteManager\"", "NoSuchManager\"")
        assertEquals("{}", service.handleRequest(Request(unknown, CarSettingsRemoteService.TYPE_INSTANCE))!!.data)
        // The same known request sent with TYPE_DEFAULT gets a null answer, not an empty one.
        assertNull(service.handleRequest(Request(known, CarSettingsRemoteService.TYPE_DEFAULT)))
    }

    /** A manager's class path follows the domain's package (front or rear display app), else the first path. */
    @Test
    fun classPathFollowsTheDomainPackage() {
        // The handler is built for the car-settings domain, yet each call below passes its own
        // domain.
        val handler = InvocationHandler(DomainManager.carSettingsDomain, Any::class.java)
        val paths = arrayOf(
            "com.jallaza.pma.settings.remote.display.DisplayRemoteManager",
            "com.zallezo.carcontrol.multidisplay.tv.modules.display.remote.DisplayRemoteManager"
        )
        // Worked cases: the multidisplay package picks the second path, the settings package and
        // an empty package pick the first, and an empty path array gives an empty string.
        assertEquals(paths[1], handler.resolveClassName(Domain("com.zallezo.carcontrol.multidisplay"), paths))
        assertEquals(paths[0], handler.resolveClassName(Domain("com.jallaza.pma.settings"), paths))
        assertEquals(paths[0], handler.resolveClassName(Domain(""), paths))
        assertEquals("", handler.resolveClassName(Domain("com.other.app"), arrayOf()))
    }

    /** Unknown or missing paths fall back to the car settings domain. */
    @Test
    fun domainByPathFallsBackToCarSettings() {
        // The paths "cube" and "scene" map to their own domains; a null path and the unknown
        // server id 99 both give the car-settings domain.
        assertEquals(DomainManager.cubeSpaceDomain, DomainManager.getDomainByPath("cube"))
        assertEquals(DomainManager.sceneModeDomain, DomainManager.getDomainByPath("scene"))
        assertEquals(DomainManager.carSettingsDomain, DomainManager.getDomainByPath(null))
        assertEquals(DomainManager.carSettingsDomain, DomainManager.getDomainByServerId(99))
    }

    /** The seat builder's mode switch callback is a seat request: the seat sender takes it and reports success. */
    @Test
    fun seatModeSwitchCallbackGoesToTheSeatSender() {
        // getRemoteRequest is read after modeSwitchCallback; the test then sets the request's
        // domain and listener itself before matching.
        val seat = SeatRemoteServiceBuilder(CarSettingsInternalServiceRemote.create<Any>())
        seat.modeSwitchCallback(ResponseCallback.with().setPackageName("com.example.client"))
        var succeeded = false
        val request = seat.getRemoteRequest().apply {
            domain = Domain("com.example.client")
            listener = object : OnRemoteResponseListener<Any> {
                override fun onSuccess(data: Any) {
                    succeeded = true
                }
            }
        }

        // succeeded is checked right after with no looper idle, so matches must call the
        // listener's onSuccess synchronously as well as accept the request.
        assertTrue(SeatServiceRequestSend().matches(request))
        assertTrue(succeeded)
    }
}
