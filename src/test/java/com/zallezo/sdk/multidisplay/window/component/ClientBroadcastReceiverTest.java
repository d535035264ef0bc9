/*
 * Sends ACTION_START_PRE broadcasts to this app and checks, through the window operations the
 * multidisplay module has recorded, whether a presentation was shown. A class that is not a
 * presentation must produce no show, while LyricPresentation must produce exactly one
 * window:show:apply carrying this app's id. Counts are taken relative to the shows already
 * recorded, since the module is shared across tests.
 */
package com.zallezo.sdk.multidisplay.window.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.MultidisplayModule;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.multidisplay.bean.WindowOptBean;
import com.zallezo.sdk.multidisplay.impl.MultidisplayAPI;
import com.zallezo.sdk.multidisplay.localfunction.AppManager;
import com.zallezo.sdk.multidisplay.window.component.base.ZallezoPreBasic;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The multi-display service starting an app's presentation through the app's declared receiver. */
@RunWith(RobolectricTestRunner.class)
public class ClientBroadcastReceiverTest {

    /** A presentation of this app, as the service names it by class. */
    public static class LyricPresentation extends ZallezoPreBasic {
        /**
         * Passes zeros for all of ZallezoPreBasic's other constructor arguments.
         */
        public LyricPresentation(Context context) {
            super(context, 0, 0, 0, 0, 0);
        }
    }

    @After
    public void serviceGone() {
        AppManager.INSTANCE.onAPIReady(false);
    }

    /**
     * Filters the module's sent operations down to show requests and returns their app ids in send
     * order.
     */
    private static List<String> showsOf(MultidisplayModule service) {
        List<String> shows = new ArrayList<>();
        for (WindowOptBean opt : service.sentOpts()) {
            if ("window:show:apply".equals(opt.getOperateCmd())) {
                shows.add(opt.getAppId());
            }
        }
        return shows;
    }

    @Test
    public void startPreShowsAPresentationClassAndIgnoresAnyOtherClass() {
        Application app = PlatformReady.app();
        // the app is connected to the service, which sends START_PRE
        assertEquals(Boolean.TRUE, PlatformReady.init(MultidisplayAPI.get()));
        MultidisplayModule service = CoreService.get().module("multidisplay");
        // Baseline count, because the shared module may already hold shows from earlier tests.
        int before = showsOf(service).size();

        // String is named as the class: it is no presentation, so the count must stay at the
        // baseline.
        app.sendBroadcast(new Intent(ClientBroadcastReceiver.ACTION_START_PRE).setPackage(app.getPackageName())
                .putExtra("key.start-pre.package", app.getPackageName())
                .putExtra("key.start-pre.class", String.class.getName()));
        // Runs the main looper so the broadcast is delivered before counting.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a class that is no presentation was shown", before, showsOf(service).size());

        app.sendBroadcast(new Intent(ClientBroadcastReceiver.ACTION_START_PRE).setPackage(app.getPackageName())
                .putExtra("key.start-pre.package", app.getPackageName())
                .putExtra("key.start-pre.class", LyricPresentation.class.getName()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        List<String> shows = showsOf(service);
        // Exactly one more show, and the newest one carries this app's id.
        assertEquals(before + 1, shows.size());
        assertTrue(shows.get(shows.size() - 1).equals(MultidisplayAPI.get().getAppId()));
    }
}
