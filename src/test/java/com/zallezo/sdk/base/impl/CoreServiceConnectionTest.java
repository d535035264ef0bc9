/*
 * Robolectric checks of ZallezoPlatformApiClient against the in-process core service. An alias the
 * core service serves reports ready, and a call gets a 200 reply with data. An unserved alias
 * reports not ready, and its calls return 305. Malformed calls are answered with codes 313 to 316
 * rather than thrown. The manifest must declare a receiver for the restart action.
 */
package com.zallezo.sdk.base.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zallezo.coreservice.CoreService;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The connection every SDK uses: bind the core service, init a service alias, get told it is ready,
 * then calls reach the service's module.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceConnectionTest {

    @Test
    public void initBindsTheCoreServiceAndACallIsAnsweredByTheModule() throws Exception {
        assertEquals(Boolean.TRUE, PlatformReady.init("policy"));
        assertTrue(CoreService.get().isInitialized("policy"));

        // Alias "policy", module "appPolicy", method "checkStartup", with a package name
        // serialized as the payload.
        ZallezoPlatformRetMessage ret = ZallezoPlatformApiClient.getInstance().call(new ZallezoPlatformMessage(
                "policy", "appPolicy", "checkStartup", MsgSerializationUtil.str2ByteArray("com.example.maps"), null));

        // Both the outer code and the reply's own code must be 200, and the reply must carry data.
        assertEquals(200, ret.mCode);
        assertEquals(200, ret.mRetMsg.mCode);
        assertTrue(ret.mRetMsg.mData.length > 0);
    }

    @Test
    public void aServiceTheCoreServiceDoesNotServeIsReportedNotReady() {
        assertEquals(Boolean.FALSE, PlatformReady.init("no-such-service"));

        ZallezoPlatformRetMessage ret = ZallezoPlatformApiClient.getInstance().call(
                new ZallezoPlatformMessage("no-such-service", "m", "get", null, null));
        // The alias was never reported ready, so the call is answered with 305 instead of reaching
        // a module.
        assertEquals(305, ret.mCode);
    }

    @Test
    public void badCallsAreAnsweredWithTheirCodesNotThrown() {
        // "user" is inited first, so the 315 case below fails only on its null callback, not on an
        // uninited alias.
        PlatformReady.init("user");
        ZallezoPlatformApiClient client = ZallezoPlatformApiClient.getInstance();

        // A null message is answered with 313.
        assertEquals(313, client.call(null).mCode);
        // An empty alias is answered with 314.
        assertEquals(314, client.call(new ZallezoPlatformMessage("", "userCenter", "hasLogin", null, null)).mCode);
        assertEquals(315, client.asyncCall(new ZallezoPlatformMessage("user", "init", "registerCallback", null, null),
                (IZallezoPlatformCallback) null).mCode);
        // a service alias nobody inited is refused before it reaches the core service
        assertEquals(316, client.call(new ZallezoPlatformMessage("nobody-inits-this", "m", "get", null, null)).mCode);
    }

    @Test
    public void theRestartBroadcastReachesTheDeclaredReceiver() {
        Intent restart = new Intent("com.zallezo.coreService.restart");
        // A non-empty result means the manifest declares a receiver for this action.
        assertFalse(RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(restart, 0).isEmpty());
    }
}
