/*
 * Tests the home's scene task views (3D, map, NZP) with the Platform shadows in place. startHome
 * builds the Launcher and runs a second of looper time so the views are laid out and the delayed
 * starts fire. startedActivities drains the application shadow's queue of started intents. Each
 * call empties the queue, so a call made before an action leaves only that action's starts for the
 * next call. The task helper builds shell task infos to feed SharedTaskViewService's binder, and
 * await polls a condition while the main looper and the capture thread both run.
 */
package com.zallezo.carlauncher.main;

import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.window.IWindowContainerToken;
import android.window.WindowContainerToken;

import com.android.wm.shell.IZallezoTaskView;
import com.android.wm.shell.ZallezoRunningTaskInfo;
import com.zallezo.fwk.host.TopActivityMonitor;
import com.zallezo.launcher.service.UnityService;
import com.zallezo.mediawidget.multidisplay.MultiDisplayHelper;
import com.zallezo.taskview.SharedTaskViewService;
import com.zallezo.taskviewcompat.TaskViewCompatS;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import jallatec.launcher3.Launcher;
import jallatec.launcher3.Platform;

/** The home's scenes (3D, map, NZP) in their task views, on the platform as after boot. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Platform.User.class, Platform.Surfaces.class})
public class HomeScenesTest {
    // The 3D scene's component, which the tests expect to be started exactly once and to be the
    // base activity of its shell task.
    private static final ComponentName SCENE_3D =
            new ComponentName("com.zallezo.carlauncher3d", "com.zallezo.launcher.activity.CarLauncher");

    private final Application app = RuntimeEnvironment.getApplication();

    private Launcher startHome() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // One second of looper time lets layout happen and the starts that wait on it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return launcher;
    }

    private List<ComponentName> startedActivities() {
        List<ComponentName> started = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop ends on null with the
        // queue empty.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent());
        }
        return started;
    }

    /** The switch runs on the main looper and a capture thread: the looper runs until it has settled. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 10 s of real time: each pass advances the looper by 50 ms and sleeps 5 ms so the
        // capture thread can make progress. The final assert fails if the condition was never met.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ZallezoRunningTaskInfo task(int taskId, ComponentName activity) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.taskId = taskId;
        info.numActivities = 1;
        info.baseIntent = new Intent().setComponent(activity);
        info.baseActivity = activity;
        info.realActivity = activity;
        // Each task gets a token backed by its own empty stub, so two tasks never share a token.
        info.token = new WindowContainerToken(new IWindowContainerToken.Stub() { });
        // The task is marked multi-window and wrapped in ZallezoRunningTaskInfo, the type the
        // shell callbacks take.
        info.configuration.windowConfiguration.setWindowingMode(WINDOWING_MODE_MULTI_WINDOW);
        return new ZallezoRunningTaskInfo(info);
    }

    /** Once their views are laid out, the 3D scene and the map are started into them, and the 3D app hears the home. */
    @Test
    public void scenesStartInTheirTaskViews() {
        Launcher launcher = startHome();

        List<ComponentName> started = startedActivities();
        // A frequency of exactly 1, so a duplicate start of the 3D scene also fails.
        assertEquals(1, Collections.frequency(started, SCENE_3D));
        assertEquals(1, Collections.frequency(started, launcher.launcherHelper.getMapIntent().getComponent()));
        // assertSame: the bridge the service holds must be the very callback object the helper
        // hands out.
        assertSame(launcher.launcherHelper.getUnityBridgeCallback(), UnityService.get().bridge);
    }

    /** The loading overlay of the first launch comes down on its own when the 3D scene does not take it down. */
    @Test
    public void loadingOverlayComesDownOnItsOwn() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Read right after setup, before any idling, the overlay is still visible.
        assertEquals(View.VISIBLE, launcher.binding.loadingView.getVisibility());

        // Three seconds of looper time with no 3D scene to take the overlay down; the overlay is
        // then gone and the first-launch flag is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, launcher.binding.loadingView.getVisibility());
        assertFalse(launcher.firstLaunchFlag);
    }

    /** NZP starts in its task view once the view is shown (the load cover going) and its surface is there. */
    @Test
    public void nzpStartsWhenItsTaskViewIsInitialized() {
        Launcher launcher = startHome();
        // Drains the starts made while the home came up, so the check below sees only what the
        // dismissal starts.
        startedActivities();

        // The dismiss runnable is run directly rather than waiting for its delay; idling then runs
        // the NZP start it leads to.
        launcher.launcherHelper.dismissLoadCoverRunnable.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(startedActivities().contains(
                new ComponentName("com.zallezo.me.autopilot", "com.zallezo.me.autopilot.ui.activity.NZPActivity")));
        // A show time above zero shows the NZP view was recorded as shown.
        assertTrue(launcher.lastNzpShowTime > 0);
    }

    /** The shell's tasks of the map and the 3D scene land in the task views that started them. */
    @Test
    public void shellTasksLandInTheirTaskViews() throws Exception {
        Launcher launcher = startHome();
        Intent bind = new Intent(app, SharedTaskViewService.class);
        // The shared task view service is bound in process, so calls on this interface reach it
        // directly.
        IZallezoTaskView shell = IZallezoTaskView.Stub.asInterface(
                Robolectric.buildService(SharedTaskViewService.class, bind).create().get().onBind(bind));

        // Tasks 101 and 102 carry the map's and the 3D scene's components; the null second
        // argument is accepted here.
        shell.onTaskAppeared(task(101, launcher.launcherHelper.getMapIntent().getComponent()), null);
        shell.onTaskAppeared(task(102, SCENE_3D), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(101, launcher.getAutoMapTaskId());
        assertEquals(102, ((TaskViewCompatS) launcher.binding.launcher3d).getTaskId());
    }

    /**
     * A home started again in the same process shows the default scene the car's API connecting
     * set (key_update_default_home), and the dock's switch button takes it to the 3D scene and back.
     */
    @Test
    public void switchesToTheSceneAndBackToTheMap() throws Exception {
        ActivityController<Launcher> first = Robolectric.buildActivity(Launcher.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first home runs for a second and is then torn down, so the second home starts in a
        // process where the first has already run.
        first.pause().stop().destroy();
        Launcher launcher = startHome();
        assertTrue(launcher.launcherHelper.isMapShown);
        // With the map in front, the 3D view sits one full width to the left: a width of 1920
        // gives a translationX of -1920.
        assertEquals(-launcher.binding.launcher3d.getWidth(), launcher.binding.launcher3d.getTranslationX(), 0f);
        View switchButton = launcher.binding.dockBar.getBinding().switchButton;

        switchButton.performClick();
        // Both conditions are awaited, since the map flag can change before the switch itself has
        // finished.
        await(() -> !launcher.launcherHelper.isMapShown && !launcher.launcherHelper.isSwitching());
        switchButton.performClick();
        await(() -> launcher.launcherHelper.isMapShown && !launcher.launcherHelper.isSwitching());
        // Back on the map, its view is again at translation 0.
        assertEquals(0f, launcher.binding.mapActivityView.getTranslationX(), 0f);
    }

    /** The media card finds the top activity of a display through the platform's monitor. */
    @Test
    public void mediaCardReadsTheTopActivityFromThePlatformsMonitor() {
        startHome();

        // The top activity is given as a flattened "package/class" string and is expected back as
        // the same ComponentName for display 0.
        TopActivityMonitor.get().moveToTop(0, "com.example.video/com.example.video.Player");
        assertEquals(new ComponentName("com.example.video", "com.example.video.Player"),
                MultiDisplayHelper.INSTANCE.getTopComponentOnDisplay(0));
    }
}
