/*
 * Makes Robolectric's platform behave as it does after boot, for tests that name these shadows in
 * @Config. centreDisplay must run before anything reads display 0's unique id. User answers every
 * per-user unlock query from one flag. Surfaces fires each SurfaceView's holder callbacks once, on
 * its first non-empty layout, with a Surface that stays the same for the view's whole life.
 */
package jallatec.launcher3;

import android.graphics.PixelFormat;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.function.Consumer;

import org.robolectric.android.internal.DisplayConfig;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowUserManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The car's platform as the home meets it after boot, played for the start and the tests that start the
 * home (as PlatformTasks plays the task service), by shadows named in their @Config: the user is unlocked,
 * and the window system gives a SurfaceView its surface once the view is laid out, as it does for a shown
 * view, so the home's task views report themselves initialized. Robolectric leaves the user locked and
 * creates no surfaces. Display 0 is the car's centre display ({@link #centreDisplay}); Hosts makes it so for every test.
 */
public final class Platform {
    private Platform() {
    }

    /**
     * Display 0 is the car's centre display: it carries the unique id the multi-display SDK's table
     * (DefaultDisplayGet) names for the centre screen, where Robolectric gives it "screen0". Robolectric
     * changes a display's unique id only through ShadowDisplayManager's package-private changeDisplay.
     */
    public static void centreDisplay() {
        // Only uniqueId is assigned; the other fields of the config handed to the lambda stay as
        // Robolectric set them.
        Consumer<DisplayConfig> centre = config -> config.uniqueId = "local:129";
        // Called by name through reflection because the method is package-private, so a change to
        // its name or parameter types shows up only at run time, as a failure of this call.
        ReflectionHelpers.callStaticMethod(ShadowDisplayManager.class, "changeDisplay",
                ClassParameter.from(int.class, Display.DEFAULT_DISPLAY), ClassParameter.from(Consumer.class, centre));
    }

    /** The user manager: a user is unlocked while the user manager's unlocked flag says so (as after boot). */
    @Implements(UserManager.class)
    public static class User extends ShadowUserManager {
        @Implementation
        @Override
        protected boolean isUserUnlocked(UserHandle user) {
            // The handle is ignored, so the shadow's one unlocked flag locks or unlocks all users
            // together.
            return isUserUnlocked();
        }
    }

    /** SurfaceView: its holder hands out a surface, which is created when the view is first laid out. */
    @Implements(value = SurfaceView.class, isInAndroidSdk = false)
    public static class Surfaces extends ShadowSurfaceView {
        private final Surface surface = new Surface();
        /**
         * getHolder and getFakeSurfaceHolder both return this one holder, so the callbacks the app
         * adds are the ones onLayout fires; its getSurface always gives the view's single Surface.
         */
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }
        };
        /**
         * Set on the first non-empty layout and never cleared, so surfaceCreated fires at most
         * once per view and surfaceDestroyed never fires.
         */
        private boolean created;

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // A layout with zero width or height creates nothing; for example, layout(0, 0, 1920,
            // 720) creates the surface and reports it changed to 1920 by 720.
            if (!created && right > left && bottom > top) {
                created = true;
                for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, PixelFormat.RGBA_8888, right - left, bottom - top);
                }
            }
        }
    }
}
