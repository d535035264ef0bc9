/*
 * Drives LauncherCardService through a binder proxy. A Screen listener on the
 * LauncherCardController singleton stands in for the home's card container. Before each case, a
 * fresh service is bound and the screen added; after each, every card is dismissed and the screen
 * removed, so the singleton carries nothing into the next case. Service calls return at once, but
 * the screen's lists change only after idle() drains the main looper, so each check on them
 * follows an idle. The cases cover showing and dismissing, refusal of incomplete cards and bad
 * recommendation payloads, a sticky restart, and priority holding off lower cards.
 */
package com.zallezo.scenarioengine.service.launcher_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.zallezo.scenarioengine.service.launcher_card.service.LauncherCardService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/** The scenario engine pushes cards to the home through the bound LauncherCardService. */
@RunWith(RobolectricTestRunner.class)
public class LauncherCardServiceTest {

    /** Stands where the home's card container stands: shows what it is handed and reports it shown. */
    static final class Screen implements ILauncherCardActionListener {
        /**
         * The uniqueIds handed in, in arrival order.
         */
        final List<String> shown = new ArrayList<>();
        final List<String> dismissed = new ArrayList<>();

        @Override
        public boolean show(LauncherCardConfigContext configContext) {
            shown.add(configContext.uniqueId);
            try {
                // Calls back as the real container would. Any exception becomes an AssertionError
                // so a failing callback fails the case instead of vanishing.
                configContext.callback.onShown();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return true;
        }

        @Override
        public boolean dismiss(LauncherCardConfigContext configContext) {
            dismissed.add(configContext.uniqueId);
            try {
                // The dismiss callback gets the same treatment as the shown one.
                configContext.callback.onDismiss();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return true;
        }

        @Override
        public boolean isVisibleInCardList() {
            // Always visible, which the first case reads back through isVisisbleInCardList.
            return true;
        }
    }

    /**
     * A new Screen for each case, so the recorded ids never leak between cases.
     */
    private final Screen screen = new Screen();
    private ILauncherCardService service;

    @Before
    public void bindTheService() {
        // create() runs the service's onCreate before onBind hands out the binder.
        IBinder binder = Robolectric.buildService(LauncherCardService.class).create().get().onBind(new Intent());
        // Through the parcels, as a caller in another process reaches it.
        service = new ILauncherCardService.Stub.Proxy(binder);
        // Registering on the singleton's listener list is what lets the service reach the screen.
        LauncherCardController.getInstance().getMActionListeners().add(screen);
    }

    @After
    public void clear() throws Exception {
        // Idling after dismissAll lets the dismissals reach the screen before it is removed from
        // the listeners.
        service.dismissAll();
        idle();
        LauncherCardController.getInstance().getMActionListeners().remove(screen);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every card gets the fixed text "text" and a 60_000 last argument; only id, type, title,
     * positive label and priority vary.
     */
    private static LauncherCardConfig card(String id, String type, String title, String positive, int priority) {
        return new LauncherCardConfig(id, type, title, "text", "", positive, "", priority, 60_000L);
    }

    @Test
    public void aPushedCardShowsAndIsDismissedOnRequest() throws Exception {
        assertTrue(service.show(card("PARKING", "TYPE_CARD_ONE_BUTTON", "Parking", "Go", 5), null));
        idle();
        assertTrue(screen.shown.contains("PARKING"));
        assertTrue(service.isShown("PARKING"));
        assertTrue(service.isVisisbleInCardList());

        assertTrue(service.dismiss("PARKING"));
        idle();
        assertTrue(screen.dismissed.contains("PARKING"));
        assertFalse(service.isShown("PARKING"));
        // A second dismiss of a card already gone returns false.
        assertFalse(service.dismiss("PARKING"));
    }

    @Test
    public void incompleteCardsAndBadRecommendationsAreRefused() throws Exception {
        // A default card with an empty title is refused.
        assertFalse(service.show(card("A", "TYPE_CARD_DEFAULT", "", "", 5), null));
        // A one-button card with no positive label is refused.
        assertFalse(service.show(card("B", "TYPE_CARD_ONE_BUTTON", "Title", "", 5), null));
        // A two-button card with only one label is refused.
        assertFalse(service.show(card("C", "TYPE_CARD_TWO_BUTTON", "Title", "Yes", 5), null));
        // A recommendation whose payload is not JSON is refused.
        assertFalse(service.showLbsRecommend("LBS", 5, 1000L, "{not json", null));
        // A recommendation with an empty id is refused.
        assertFalse(service.showLbsRecommend("", 5, 1000L, "{}", null));
        // Idling first means any show already queued would have reached the screen before the
        // check.
        idle();
        assertFalse(screen.shown.contains("A") || screen.shown.contains("B") || screen.shown.contains("C")
                || screen.shown.contains("LBS"));
    }

    @Test
    public void aRestartWithoutAnIntentKeepsTheServiceRunning() {
        // After its process is killed, Android restarts the sticky service with a null intent.
        LauncherCardService restarted = Robolectric.buildService(LauncherCardService.class).create().get();
        // A flags value of 0 and start id 1 are passed along with the null intent.
        assertEquals(Service.START_STICKY, restarted.onStartCommand(null, 0, 1));
    }

    @Test
    public void aShownCardHoldsOffLowerPriorityCards() throws Exception {
        // A smaller number is a higher priority; the home's own default card stands at 22.
        service.show(card("HIGH", "TYPE_CARD_ONE_BUTTON", "High", "Go", 3), null);
        idle();
        assertTrue(service.isShown("HIGH"));
        // 30 and 40 are both larger numbers than 3, so neither reaches the screen while HIGH is
        // shown.
        service.show(card("LOW", "TYPE_CARD_ONE_BUTTON", "Low", "Go", 30), null);
        service.showLbsRecommend("LBS", 40, 1000L, "{\"centrePoiName\":\"Mall\"}", null);
        idle();
        assertFalse(screen.shown.contains("LOW"));
        assertFalse(screen.shown.contains("LBS"));
        assertFalse(service.isShown("LOW"));
    }
}
