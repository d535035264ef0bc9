/*
 * Starts AppManager with the user locked, registers a csd listener, and checks that the scanned
 * launcher app appears in its list only after the unlock. The locked state is set on Robolectric's
 * UserManager shadow; the unlock flips it back and sends ACTION_USER_UNLOCKED, and the main looper
 * is idled so the receiver runs before the test waits for the rescanned list.
 */
package com.zallezo.sdk.multidisplay.localfunction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.UserManager;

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

/** The app lists of a car that starts with its user still locked. */
@RunWith(RobolectricTestRunner.class)
public class UserUnlockedReceiverTest {

    @Test
    public void theAppsAreScannedOnlyOnceTheUserIsUnlocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resets AppManager to serving the screens itself, whatever state an earlier test left.
        AppManager.INSTANCE.onAPIReady(false);
        UserManager users = (UserManager) app.getSystemService(Context.USER_SERVICE);
        // Locked before the listener registers, so the first list is built while the user is still
        // locked.
        Shadows.shadowOf(users).setUserUnlocked(false);
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        ComponentName video = new ComponentName("com.example.video", "com.example.video.Main");
        pm.addActivityIfNotPresent(video);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(video, filter);

        LinkedBlockingQueue<String> lists = new LinkedBlockingQueue<>();
        AppManager.INSTANCE.registerMultiDisplayActivityInfoChangeListener("csd", new IZallezoPlatformCallback.Stub() {
            @Override
            public void onCall(ZallezoPlatformCallbackMessage message) {
                try {
                    lists.add(MsgSerializationUtil.byteArray2str(message.mMethodParam));
                } catch (Exception e) {
                    lists.add("undecodable: " + e);
                }
            }
        });
        // The first list must arrive within 10 seconds and must not name the app; a missing list
        // also fails the assertion below.
        String locked = lists.poll(10, TimeUnit.SECONDS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse("apps were scanned while the user was locked", locked == null || locked.contains("com.example.video"));

        // The shadow's state is changed before the broadcast so the two agree when the receiver
        // runs.
        Shadows.shadowOf(users).setUserUnlocked(true);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        String list = "";
        // Lists sent before the rescan may still lack the app, so the loop keeps taking lists
        // until one names it.
        while (!list.contains("com.example.video")) {
            list = lists.poll(10, TimeUnit.SECONDS);
            assertTrue("no list with the app arrived after the unlock", list != null);
        }
    }
}
