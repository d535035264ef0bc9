/*
 * Puts a recording callback into MediaLauncherLifecycleManger's static callbacks list and
 * initialises the manager with the application. It then writes key_launcher_lifecycle_state as 1,
 * 2 and 0 in turn, idling the main looper after each write so the settings change is handled. The
 * recorded calls must be exactly pause then resume.
 */
package com.zallezo.mediawidget.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;

import com.zallezo.mediawidget.base.ILauncherLifecycleCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;


/**
 * The media card follows the launcher's lifecycle through two system settings: the lifecycle
 * state going from 1 to 2 stops the card's UI, coming back from 2 to 0 updates it again.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaLauncherLifecycleMangerTest {

    @Test
    public void theCardStopsAndResumesWithTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // Calls are recorded in order, so the final equality also catches extra, missing or
        // repeated calls.
        List<String> calls = new ArrayList<>();
        ILauncherLifecycleCallBack callBack = new ILauncherLifecycleCallBack() {
            @Override
            public void onLauncherResume() {
                calls.add("resume");
            }

            @Override
            public void onLauncherPause() {
                calls.add("pause");
            }
        };
        // The list holds only a SoftReference, but the local variable keeps the callback reachable
        // for the whole test.
        MediaLauncherLifecycleManger.callbacks.add(new SoftReference<>(callBack));
        MediaLauncherLifecycleManger.INSTANCE.init(app);

        // Each value is written and idled on its own, so every step is handled in order; the
        // expected list shows that writing 1 alone produces no call.
        Settings.System.putInt(app.getContentResolver(), "key_launcher_lifecycle_state", 1);
        ShadowLooper.idleMainLooper();
        Settings.System.putInt(app.getContentResolver(), "key_launcher_lifecycle_state", 2);
        ShadowLooper.idleMainLooper();
        Settings.System.putInt(app.getContentResolver(), "key_launcher_lifecycle_state", 0);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("pause", "resume"), calls);
    }
}
