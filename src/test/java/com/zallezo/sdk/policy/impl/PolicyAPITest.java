/*
 * Exercises PolicyAPI against the core service's "policy" module, changing state through one side
 * and checking that the other agrees. The app test reads a package's startup verdict before and
 * after disabling it, with a startup-state observer registered in between, and unregisters it at
 * the end. The VR test sets the client through the API and must idle the main looper before the
 * observer's delivery shows up.
 */
package com.zallezo.sdk.policy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.PolicyModule;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.policy.ability.IAppPolicy;
import com.zallezo.sdk.policy.bean.AppPolicyInfo;
import com.zallezo.sdk.policy.bean.VrClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * PolicyAPI through the core service: startup checks, startup-state observers, the VR client.
 */
@RunWith(RobolectricTestRunner.class)
public class PolicyAPITest {

    @Test
    public void aDisabledAppIsRefusedAndObserversHearOfIt() throws Exception {
        assertEquals(Boolean.TRUE, PlatformReady.init(PolicyAPI.get()));
        PolicyModule policy = CoreService.get().module("policy");
        // The package is enabled first so the first checkStartup has a known verdict whatever
        // earlier tests left in the module.
        policy.setDisabled("com.example.video", false);
        IAppPolicy apps = PolicyAPI.get().getAppPolicy();

        AppPolicyInfo info = apps.checkStartup("com.example.video");
        assertEquals("com.example.video", info.getPkgName());
        assertEquals(IAppPolicy.APP_CAN_START, info.getCode());

        List<AppPolicyInfo> seen = new ArrayList<>();
        // The observer is registered after the first check, so seen holds only changes made later;
        // addAll takes each delivered batch whole.
        assertTrue(apps.registerStartupStateObserver(List.of("com.example.video"), seen::addAll));
        policy.setDisabled("com.example.video", true);

        assertEquals(IAppPolicy.CODE_DISABLE_APP, apps.checkStartup("com.example.video").getCode());
        // One flag change gives exactly one notification, and it already carries the new code.
        assertEquals(1, seen.size());
        assertEquals(IAppPolicy.CODE_DISABLE_APP, seen.get(0).getCode());
        assertTrue(apps.unregisterStartupStateObserver());
    }

    @Test
    public void vrClientChangesReachTheObserverOnTheMainThread() {
        assertEquals(Boolean.TRUE, PlatformReady.init(PolicyAPI.get()));
        List<VrClient> clients = new ArrayList<>();
        assertTrue(PolicyAPI.get().getVrPolicy().registerVrClientChangeObserver(clients::add));

        assertTrue(PolicyAPI.get().getVrPolicy().setCurrentVrClient(VrClient.HiCar));
        // Delivery is posted to the main looper, so clients stays empty until the looper is idled.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(VrClient.HiCar), clients);
        // The module keeps the client as the enum's ordinal, not the enum itself.
        assertEquals(VrClient.HiCar.ordinal(), ((PolicyModule) CoreService.get().module("policy")).getVrClient());
    }
}
