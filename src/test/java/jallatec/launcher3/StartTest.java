/*
 * A single test reads two system properties, resolves a component of the app and starts it the way
 * its kind needs, then drives the main looper forward. For an activity it also draws the decor
 * view frame by frame, saves the last frame as a PNG and asserts that the frame has more than one
 * sampled colour. home picks the default component, and idle moves time on; frames, draw and
 * colours produce and check the picture.
 */
package jallatec.launcher3;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.AnimationUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: runs the app in Robolectric as Android would. The Application that the manifest names comes up
 * first; then the component given by -Dcomponent (an activity, service, receiver or provider of the manifest,
 * by class name; by default the HOME activity) is started with the intent action -Daction, if any; the loopers
 * run for a few seconds, the app's log goes to the console, and a PNG of an activity's window is written
 * under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The platform's task service, which the recent-tasks screen lists and clears, as a shadow (src/test);
// the user unlocked and the surfaces of laid-out SurfaceViews created, as after boot (Platform).
@Config(shadows = {com.zallezo.recent_task.PlatformTasks.class, Platform.User.class, Platform.Surfaces.class})
public class StartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void startsTheComponentAndDrawsItsWindow() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Both default to empty: an empty component means the HOME activity, and an empty action
        // leaves the intent without one.
        String name = System.getProperty("component", "");
        String action = System.getProperty("action", "");
        // The name must be a fully qualified class name; it is paired with the app's own package.
        ComponentName component = name.isEmpty() ? home(app) : new ComponentName(app.getPackageName(), name);
        Intent intent = new Intent(action.isEmpty() ? null : action).setComponent(component);
        // An unknown class name throws ClassNotFoundException here, before anything is started.
        Class<?> type = Class.forName(component.getClassName());
        System.out.println("start: " + app.getClass().getName() + " → " + type.getName());

        if (Activity.class.isAssignableFrom(type)) {
            // setup takes the activity through create, start, postCreate, resume and visible.
            Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
            idle();
            Bitmap shot = frames(activity.getWindow().getDecorView());
            // FileOutputStream throws if the target directory does not exist.
            File png = new File("target", "start-" + type.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("start: window drawn to " + png.getAbsolutePath());
            // A blank window samples as a single colour and fails here.
            assertTrue("the window shows nothing", colours(shot) > 1);
        } else if (Service.class.isAssignableFrom(type)) {
            ServiceController<Service> service = Robolectric.buildService((Class<Service>) type, intent).create();
            // Flags 0 and start id 1. onBind is then called directly, and its binder, possibly
            // null, is only printed.
            service.startCommand(0, 1);
            System.out.println("start: bound " + service.get().onBind(intent));
            idle();
        } else if (BroadcastReceiver.class.isAssignableFrom(type)) {
            ((BroadcastReceiver) type.getDeclaredConstructor().newInstance()).onReceive(app, intent);
            idle();
        } else if (ContentProvider.class.isAssignableFrom(type)) {
            Robolectric.setupContentProvider((Class<ContentProvider>) type);
            idle();
        } else {
            throw new IllegalArgumentException(type + " is no component");
        }
    }

    /** The HOME activity of the manifest or, before it is in the build, its first activity. */
    private static ComponentName home(Application app) throws Exception {
        PackageManager pm = app.getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.getPackageName());
        // When several HOME activities match, the first one resolved is used.
        List<ResolveInfo> found = pm.queryIntentActivities(home, 0);
        if (!found.isEmpty()) {
            return new ComponentName(app.getPackageName(), found.get(0).activityInfo.name);
        }
        ActivityInfo[] activities = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // With no activity in the manifest, activities is null or empty, and this line throws.
        return new ComponentName(app.getPackageName(), activities[0].name);
    }

    private static void idle() {
        // Three one-second steps move the main looper's clock on by three seconds, running tasks
        // as they fall due; the final call runs whatever is due now, and tasks posted for later
        // stay queued.
        for (int second = 0; second < 3; second++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The window's frames as the platform draws them, ten a second for two seconds, each at its frame's time, which
     * the views' animations (the card column's entrance) run on; the last one is the picture.
     */
    private static Bitmap frames(View window) {
        Bitmap shot = null;
        for (int frame = 0; frame < 20; frame++) {
            // View.getDrawingTime reads mDrawingTime from the attach info, so setting it to the
            // animation clock makes the animations drawn in this frame use the looper's current
            // time.
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", AnimationUtils.currentAnimationTimeMillis());
            shot = draw(window);
            // Twenty frames 100 ms apart cover two seconds; the frame returned is drawn 1.9 s of
            // looper time after the first.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return shot;
    }

    private static Bitmap draw(View root) {
        // A view not yet laid out has size 0, which createBitmap rejects, so it gets a 1 by 1
        // bitmap, and that bitmap then fails the colour check.
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        return shot;
    }

    private static int colours(Bitmap shot) {
        Set<Integer> seen = new HashSet<>();
        // Samples every seventh pixel in each direction: a 1920 by 720 shot gives 275 by 103, or
        // 28325 pixels.
        for (int y = 0; y < shot.getHeight(); y += 7) {
            for (int x = 0; x < shot.getWidth(); x += 7) {
                seen.add(shot.getPixel(x, y));
            }
        }
        return seen.size();
    }
}
