/*
 * Tests how SharedTaskViewService forwards shell task events to a SharedTaskView attached to the
 * task's activity class. setUp builds one view attached to the map activity class, with a listener
 * that runs on the calling thread and logs created and removed events, and binds the service. The
 * binder is then called through IZallezoTaskView as the shell would call it. task builds a
 * running-task record for the map activity on a chosen display, and the main looper is idled
 * before each check so posted forwarding has run. tearDown releases the view.
 */
package com.zallezo.taskview;

import static android.app.WindowConfiguration.WINDOWING_MODE_MULTI_WINDOW;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.SurfaceControl;
import android.window.IWindowContainerToken;
import android.window.WindowContainerToken;

import com.android.wm.shell.IZallezoTaskView;
import com.android.wm.shell.TaskView;
import com.android.wm.shell.ZallezoRunningTaskInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class SharedTaskViewTest {
    /**
     * The only activity any test task carries; its class name is what the view is attached to.
     */
    private static final ComponentName MAP = new ComponentName("com.example.map", "com.example.map.MapActivity");

    private final List<String> events = new ArrayList<>();
    private SharedTaskView view;
    private IZallezoTaskView shell;

    @Before
    public void setUp() {
        view = new SharedTaskView(RuntimeEnvironment.getApplication());
        view.attachMainTaskClass(MAP.getClassName());
        // Runnable::run makes each listener call happen inline, so idling the main looper is
        // enough for events to be filled.
        view.setListener(Runnable::run, new TaskView.Listener() {
            @Override
            public void onTaskCreated(int taskId, ComponentName name) {
                events.add("created " + taskId + " " + name.getClassName());
            }

            @Override
            public void onTaskRemovalStarted(int taskId) {
                events.add("removed " + taskId);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharedTaskViewService.class);
        // The service is created and onBind is called directly; the binder is used in-process
        // through the stub's interface.
        IBinder binder = Robolectric.buildService(SharedTaskViewService.class, intent).create().get().onBind(intent);
        shell = IZallezoTaskView.Stub.asInterface(binder);
    }

    @After
    public void tearDown() {
        view.release();
    }

    private static ZallezoRunningTaskInfo task(int taskId, int displayId) {
        ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
        info.taskId = taskId;
        info.displayId = displayId;
        info.numActivities = 1;
        info.baseIntent = new Intent().setComponent(MAP);
        info.baseActivity = MAP;
        info.realActivity = MAP;
        // The token wraps an empty stub binder, so the record only needs a non-null token.
        info.token = new WindowContainerToken(new IWindowContainerToken.Stub() { });
        info.configuration.windowConfiguration.setWindowingMode(WINDOWING_MODE_MULTI_WINDOW);
        return new ZallezoRunningTaskInfo(info);
    }

    /** A task the shell hands to the bound service reaches the view attached to its activity, and so does its end. */
    @Test
    public void shellTaskReachesTheAttachedView() throws Exception {
        // Display 0 is forwarded here; task 43 on display 2 below is not.
        ZallezoRunningTaskInfo map = task(42, 0);
        // A real surface is built for the appear call; the other test passes null.
        shell.onTaskAppeared(map, new SurfaceControl.Builder().setName("map").build());
        // Idling after each call keeps the log in order: created before removed.
        shadowOf(Looper.getMainLooper()).idle();
        shell.onTaskVanished(map);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("created 42 com.example.map.MapActivity", "removed 42"), events);
    }

    /** Tasks on another display are not the view's: neither their start nor their end is forwarded. */
    @Test
    public void taskOnAnotherDisplayIsNotForwarded() throws Exception {
        ZallezoRunningTaskInfo other = task(43, 2);
        // With a null surface the call returns without error, and nothing is logged.
        shell.onTaskAppeared(other, null);
        shell.onTaskVanished(other);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), events);
    }

    /** A view that never attached a main task class (none was started in it) lets go all the same. */
    @Test
    public void viewWithoutTaskClassReleases() {
        // Release on a view with no main class must return without throwing; that is the whole
        // check.
        new SharedTaskView(RuntimeEnvironment.getApplication()).release();
    }
}
