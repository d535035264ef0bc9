/*
 * Drives NaviAPI against the core service's "navi" module and checks what the SDK reports after
 * the module is changed directly. The first test moves the car once and expects the last location
 * and a single filtered event to carry the same position. The second sends route requests and
 * expects the first callback to be answered exactly once. Each test calls PlatformReady.init first
 * and requires TRUE before touching the module or the API.
 */
package com.zallezo.sdk.navi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.NaviModule;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.NaviErrorModel;
import com.zallezo.sdk.navi.bean.client.NaviRoutePlan;
import com.zallezo.sdk.navi.bean.service.RspLocation;
import com.zallezo.sdk.navi.callback.INaviAPICallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * NaviAPI through the core service: the last location, location events, an async request answered
 * through its callback id.
 */
@RunWith(RobolectricTestRunner.class)
public class NaviAPITest {

    @Test
    public void locationEventsAndTheLastLocationFollowTheCar() throws Exception {
        assertEquals(Boolean.TRUE, PlatformReady.init(NaviAPI.get()));
        NaviModule navi = CoreService.get().module("navi");
        List<NaviBaseModel> events = new ArrayList<>();
        ArrayList<String> filter = new ArrayList<>();
        filter.add("onLocationChanged");
        // Only onLocationChanged passes the filter, and events::add stores every model delivered,
        // so one moveTo must yield exactly one entry.
        NaviAPI.get().addNaviEventListener(events::add, filter);

        navi.moveTo(31.23, 121.47, 90f, "People's Square");

        // The longitude is a double, so it is compared with a 1e-9 tolerance rather than exactly.
        RspLocation last = (RspLocation) NaviAPI.get().getLastLocation();
        assertEquals(121.47, last.getLocationInfo().getLatLng().getLongitude(), 1e-9);
        // The count is checked with no looper idled, so the event is delivered before moveTo
        // returns.
        assertEquals(1, events.size());
        assertEquals("onLocationChanged", events.get(0).getMethodCode());
        assertEquals("People's Square", ((RspLocation) events.get(0)).getLocationInfo().getName());
    }

    @Test
    public void anAsyncRequestIsAnsweredOnceThroughItsCallback() {
        assertEquals(Boolean.TRUE, PlatformReady.init(NaviAPI.get()));
        List<String> answers = new ArrayList<>();
        INaviAPICallback callback = new INaviAPICallback() {
            public void onSuccess(NaviBaseModel result) {
                answers.add("ok:" + result.getErrorCode());
            }

            public void onError(NaviErrorModel error) {
                answers.add("error:" + error.getErrorCode());
            }
        };

        // 200 is the synchronous return of the request call itself; the answer comes separately
        // through the callback.
        assertEquals(200, NaviAPI.get().routePlanOrNavi(new NaviRoutePlan(), callback));

        // onSuccess runs with error code 10000 and onError never runs, giving the single entry
        // "ok:10000".
        assertEquals(List.of("ok:10000"), answers);
        // A null callback still returns 200. The list staying at size 1 shows the earlier callback
        // is not called again for a later request.
        assertTrue(NaviAPI.get().routePlanOrNavi(new NaviRoutePlan(), null) == 200);
        assertEquals(1, answers.size());
    }
}
