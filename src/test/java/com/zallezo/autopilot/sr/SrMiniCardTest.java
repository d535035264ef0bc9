/*
 * Robolectric tests for the SR mini card, in three parts. The first binds SRMiniCardService in
 * process and checks that statuses pushed through the SRMiniCardServiceImpl singleton reach an
 * AIDL callback only while that callback is registered. The second sets an SRMiniCardView in a
 * bare activity, polls until the card has registered with AutopilotSrHost, and then drives the
 * card through the host. The third drives AvpPopUpCardView and tests its hide timers against the
 * paused main looper's clock, so every delay is a virtual duration.
 */
package com.zallezo.autopilot.sr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import com.zallezo.autopilot.host.AutopilotSrHost;
import com.zallezo.autopilot.sr.bean.SrStatus;
import com.zallezo.autopilot.sr.launcher.AvpPopUpCardView;
import com.zallezo.autopilot.sr.launcher.SRMiniCardView;
import com.zallezo.autopilot.sr.service.SRMiniCardService;
import com.zallezo.autopilot.sr.service.SRMiniCardServiceImpl;
import com.zallezo.autopilot.srminicard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class SrMiniCardTest {

    /**
     * Nothing is prepared here; each test builds the service, view or popup it needs.
     */
    @Before
    public void setUp() {
    }

    /** The bound SRMiniCardService fans each status out to the registered callbacks, and stops after unregister. */
    @Test
    public void boundServiceDeliversStatusToRegisteredCallbacksOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SRMiniCardService.class);
        // create() runs the service's onCreate before onBind is called, so the binder comes from a
        // fully created service.
        IBinder binder = Robolectric.buildService(SRMiniCardService.class, intent).create().get().onBind(intent);
        // The binder is in process, so asInterface hands back the local stub and each call below
        // runs on the test thread.
        ISrService service = ISrService.Stub.asInterface(binder);
        List<String> got = new ArrayList<>();
        // Only notifySrStatus records anything, as "id:info", so that one list comparison checks
        // both fields and the order of delivery; the other callbacks are no-ops.
        ISrStatusCallback callback = new ISrStatusCallback.Stub() {
            @Override
            public void notifySrStatus(SrStatus status) {
                got.add(status.getStatusId() + ":" + status.getStatusInfo());
            }

            @Override public void notifyShowMiniCard(boolean show) { }
            @Override public void onMrNaviRoute(String summary) { }
            @Override public void onMemoryRouteStatus(boolean isNaviCommand, int id) { }
            @Override public void updateSelectCommuterRoute(String id) { }
            @Override public void onDayNightThemeChanged(boolean isNight) { }
        };
        service.registerSrCallback(callback);
        // The test expects a registered callback to mark the service as connected.
        assertTrue(SRMiniCardServiceImpl.getInstance().isServiceConnected());

        SRMiniCardServiceImpl.getInstance().notifySrStatus(9, "lane closed");
        service.unregisterSrCallback(callback);
        // This status is sent after unregistering; if the callback were still held, "2:after"
        // would show up in the list and the final assert would fail.
        SRMiniCardServiceImpl.getInstance().notifySrStatus(2, "after");

        assertEquals(List.of("9:lane closed"), got);
    }

    /** The card binds the autopilot app, shows an alarm it pushes, then the routes it recommends. */
    @Test
    public void miniCardShowsPushedStatusAndRoutes() throws Exception {
        // setup() runs create, start and resume, so the card is attached to a live window once it
        // is set as the content.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SRMiniCardView card = new SRMiniCardView(activity);
        activity.setContentView(card);
        AutopilotSrHost host = AutopilotSrHost.get();
        // The card's registration with the host can arrive after construction, so this polls for
        // up to 10 s of real time, idling the main looper every 100 ms so that posted work can
        // run.
        long end = System.currentTimeMillis() + 10_000;
        while (host.callbackCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback is expected, so a card that registered twice also fails here.
        assertEquals(1, host.callbackCount());

        host.pushStatus(9, "Lane closed ahead");
        // The status update is applied through the main looper, so it is idled before the text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lane closed ahead", card.mBinding.text1.getText().toString());
        assertEquals(View.VISIBLE, card.mBinding.textLl.getVisibility());

        // Two routes, each with an mrid and a destName.
        host.pushRoutes("[{\"mrid\":1,\"destName\":\"Office\"},{\"mrid\":2,\"destName\":\"Gym\"}]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, card.mBinding.routeRecommendedArrow.getVisibility());
        assertEquals(activity.getString(R.string.commuting_route_discover),
                card.mBinding.text1NaviRoute.getText().toString());
        // two routes, wrapped with one padding page at each end
        assertEquals(4, card.mBinding.routeRecommendedRv.getAdapter().getItemCount());
        // The indicator has one child per real route (2), unlike the adapter's 4 items, which
        // include the padding pages.
        assertEquals(2, card.mBinding.pointIndication.getChildCount());
    }

    /** The AVP popup: type 7 offers saving the route and hides after 8 s, type 1 offers the study and a newer popup cancels the older timer. */
    @Test
    public void avpPopupShowsTheRightOfferAndHidesOnItsOwnTimer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AvpPopUpCardView popup = new AvpPopUpCardView(activity);
        activity.setContentView(popup);

        popup.onAvpPopUp(7);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.avp_route_save_container).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.avp_study_button_container).getVisibility());
        // 7 s is still under the first popup's 8 s timer, so the type 1 popup replaces a popup
        // that is still visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        popup.onAvpPopUp(1);
        // The clock is now 7 + 2 = 9 s after the first popup, one second past its timer, so
        // visibility here can only come from the second popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the 8 s timer of the first popup was dropped
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.avp_study_button_container).getVisibility());
        // 2 + 19 = 21 s after the type 1 popup; the test only requires that its timer hides the
        // popup within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertEquals(View.GONE, popup.getVisibility());
    }
}
