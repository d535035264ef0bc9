/*
 * Checks the per-screen app list that AppManager sends to a registered screen listener. Launcher
 * activities are added to Robolectric's package manager, a listener is registered for "csd", and
 * each list it receives is decoded from the message's parameters and queued. The test polls the
 * queue until a list holding the scanned app arrives, since earlier lists may lack it, then checks
 * the skip list and that notifyAllScreens sends the list again.
 */
package com.zallezo.sdk.multidisplay.localfunction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;


import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

/** The per-screen app list of the multi-display SDK, as a screen's listener receives it. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    /**
     * Adds an activity with a MAIN/LAUNCHER filter, so a query for launcher activities finds it.
     */
    private static void launcher(ShadowPackageManager pm, String pkg, String cls) {
        ComponentName name = new ComponentName(pkg, cls);
        pm.addActivityIfNotPresent(name);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(name, filter);
    }

    /** Scanned launcher apps reach the csd listener; an app on the csd skip list does not. */
    @Test
    public void csdListenerGetsTheScannedAppsLessTheSkippedOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // without the multi-display service the manager serves the screens itself (a test before
        // may have left the service ready)
        AppManager.INSTANCE.onAPIReady(false);
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        launcher(pm, "com.example.video", "com.example.video.Main");
        // Added like any launcher app, so its absence from the list below comes from the csd skip
        // list, not from the scan.
        launcher(pm, "com.android.settings", "com.android.settings.Settings");

        LinkedBlockingQueue<String> lists = new LinkedBlockingQueue<>();
        IZallezoPlatformCallback listener = new IZallezoPlatformCallback.Stub() {
            @Override
            public void onCall(ZallezoPlatformCallbackMessage message) {
                try {
                    // Decoding failures are queued as text instead of thrown, so they show up in
                    // the assertions rather than being lost inside the binder callback.
                    lists.add(MsgSerializationUtil.byteArray2str(message.mMethodParam));
                } catch (Exception e) {
                    lists.add("undecodable: " + e);
                }
            }
        };
        AppManager.INSTANCE.registerMultiDisplayActivityInfoChangeListener("csd", listener);

        String list = "";
        // Waits up to 10 seconds for each list and skips lists without the scanned app; a poll
        // that times out returns null and fails the test.
        while (!list.contains("com.example.video")) {
            list = lists.poll(10, TimeUnit.SECONDS);
            assertTrue("no list with the scanned app arrived", list != null);
        }
        // Checked on the same list that holds the video app, so the scan had finished when
        // settings was left out.
        assertFalse(list, list.contains("com.android.settings"));

        // the home asks for the lists again: the listener gets the same list once more
        lists.clear();
        AppManager.notifyAllScreens();
        String again = "";
        while (!again.contains("com.example.video")) {
            again = lists.poll(10, TimeUnit.SECONDS);
            assertTrue("the list was not sent again", again != null);
        }
    }
}
