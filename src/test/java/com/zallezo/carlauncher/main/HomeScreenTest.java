/*
 * Robolectric tests that build the home activity and check it from the outside: its window and
 * loading overlay, which task-view class was inflated, the dock mask, the dock column and its card
 * button, a pixel check of the drawn cards, the NZP card, and the voice triggers for the card
 * column. The startup provider runs before each test, and then each test builds its own Launcher.
 * Each test moves the main looper forward, either for a fixed time or until a condition holds, so
 * that posted layout passes and animations finish before it asserts. Two private helpers send a
 * tap through the window and draw animated frames into a bitmap.
 */
package com.zallezo.carlauncher.main;

import static com.zallezo.appcore.Loopers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.startup.InitializationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.carlauncher.ai.AiVoiceManager;
import com.zallezo.carlauncher.ai.HotWordTriggerListener;
import com.zallezo.carlauncher.cards.CardsSpUtils;
import com.zallezo.carlauncher.nzp.NzpAnimationHelper;
import com.zallezo.carlauncher.nzp.NzpServiceHelper;
import com.zallezo.carlauncher.utils.AppUtils;
import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.VrModule;
import com.zallezo.me.autopilot.launcher.bean.PilotStatus;

import com.zallezo.taskviewcompat.TaskViewCompatS;

import jallatec.launcher3.Launcher;
import jallatec.launcher3.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Runs before each test, so the initializers are in place before buildActivity creates the
     * home.
     */
    @Before
    public void startup() {
        // As on a device, the manifest's startup provider runs the initializers before the home
        // comes up (the car connection and the car-settings remote the cards use).
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    @Test
    public void homeComesUpWithItsWindowAndTheLoadingOverlay() {
        // setup() drives create, start, resume and visible, so the root is attached by the time of
        // the first assertion.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(launcher.binding.getRoot().isAttachedToWindow());
        // The binding's root and rootLayout are the same view, not a wrapper and its child.
        assertEquals(launcher.binding.getRoot(), launcher.binding.rootLayout);
        // First launch: the loading overlay covers the home until the scenes are up.
        assertTrue(launcher.firstLaunchFlag);
        assertEquals(View.VISIBLE, launcher.binding.loadingView.getVisibility());
    }

    @Test
    public void taskViewsAreInflatedAsThisReleasesVariant() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // SDK 35 is above S: the map, 3D and NZP task views are the S variant.
        assertTrue(launcher.binding.mapActivityView instanceof TaskViewCompatS);
        assertTrue(launcher.binding.launcher3d instanceof TaskViewCompatS);
        assertTrue(launcher.binding.nzpActivityView instanceof TaskViewCompatS);
    }

    @Test
    public void dockMaskFollowsTheSceneInFront() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // With the map view at its laid-out position, refreshMaskView shows the map mask and hides
        // the plain one.
        launcher.refreshMaskView();
        assertEquals(View.VISIBLE, launcher.binding.dockBarMaskMap.getVisibility());
        assertEquals(View.GONE, launcher.binding.dockBarMask.getVisibility());

        // Shifts the map view one pixel further left than its own width, so no part of it stays on
        // screen. For example, a width of 800 gives a translationX of -801. refreshMaskView then
        // swaps the two masks.
        launcher.binding.mapActivityView.setTranslationX(-launcher.binding.mapActivityView.getWidth() - 1f);
        launcher.refreshMaskView();
        assertEquals(View.GONE, launcher.binding.dockBarMaskMap.getVisibility());
        assertEquals(View.VISIBLE, launcher.binding.dockBarMask.getVisibility());
    }

    @Test
    public void testActivityStartsTheHome() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        activity.onStartBtnClicked(null);
        // Robolectric records each started intent, and getNextStartedActivity returns the earliest
        // one not yet read.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The dock stands as a side column over the window's full height; a tap on its card button closes the cards. */
    @Test
    public void dockIsASideColumnWhoseCardButtonTakesATap() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Runs the pending posts so the root and the dock have real measured sizes before they are
        // compared.
        ShadowLooper.idleMainLooper();
        View root = launcher.binding.rootLayout;
        View dock = launcher.binding.dockBar;
        assertEquals(root.getHeight(), dock.getHeight());
        assertEquals(launcher.getResources().getDimensionPixelSize(com.zallezo.dock.R.dimen.dock_bar_width), dock.getWidth());
        assertTrue(launcher.binding.dockBar.getBinding().recyclerView.getHeight() > 0);

        Rect button = new Rect();
        // getGlobalVisibleRect returns false if no part of the button is visible. The rect is in
        // window coordinates, which is what the decor view's dispatchTouchEvent takes.
        assertTrue(launcher.binding.dockBar.getCardBtn().getGlobalVisibleRect(button));
        assertTrue(root.getHeight() >= button.bottom);
        // The tap goes through the decor view, so it reaches whichever view is on top at that
        // point, as a finger would, instead of calling the button's listener directly.
        tap(launcher.getWindow().getDecorView(), button.centerX(), button.centerY());
        // Two seconds of looper time let the close animation and the stored show-card flag settle.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(CardsSpUtils.isShowCard());
    }

    /**
     * Sends a DOWN and an UP at the same point, 50 ms apart on the uptime clock, which keeps the
     * gesture far below the platform's long-press timeout.
     */
    private static void tap(View window, float x, float y) {
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Once the column's entrance ends, the window's picture shows the cards beside the dock. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void windowShowsTheCardsBesideTheDock() {
        // NATIVE graphics mode makes draw() put real pixels into the bitmap, which the colour
        // count below relies on.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        Bitmap shot = frames(launcher.getWindow().getDecorView());

        View card = launcher.binding.dragCardsLayout.getChildAt(0);
        Rect at = new Rect();
        assertTrue(card.getGlobalVisibleRect(at));
        // The card's left edge is at or to the right of the dock's width, so the card is not under
        // the dock column.
        assertTrue(at.left >= launcher.binding.dockBar.getWidth());
        Set<Integer> colours = new HashSet<>();
        // Samples every second pixel in each direction. For example, a 200 by 100 rect gives 100 ×
        // 50 = 5000 samples. Repeated colours collapse in the set.
        for (int y = at.top; y < at.bottom; y += 2) {
            for (int x = at.left; x < at.right; x += 2) {
                colours.add(shot.getPixel(x, y));
            }
        }
        // More than 8 distinct colours means the card drew real content and not a single fill.
        assertTrue("the card shows as a flat tint", colours.size() > 8);
    }

    /** The window's frames as the platform draws them for two seconds, each at its time, which the views' animations run on. */
    private static Bitmap frames(View window) {
        // Each frame draws over the same bitmap, so the returned picture is the last frame drawn.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < 20; frame++) {
            // Sets the hidden drawing time in the view's attach info to the current animation
            // clock, so the animations read this frame's time while they draw. There are 20 frames
            // with 100 ms idled after each, which makes 2 seconds.
            ReflectionHelpers.setField(ReflectionHelpers.getField(window, "mAttachInfo"), "mDrawingTime", AnimationUtils.currentAnimationTimeMillis());
            window.draw(new Canvas(shot));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return shot;
    }

    /** The pilot status service's first status (available) shows the NZP card on the map. */
    @Test
    public void nzpCardShowsForAPilotStatus() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Feeds a status through the helper's static callback, the same way the service would
        // deliver it.
        NzpServiceHelper.callback.notifyPilotStatus(new PilotStatus(1));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(launcher.binding.nzpCardView.isShown());
        assertTrue(launcher.binding.nzpCardView.itemBinding.rootContainer.isShown());
        assertEquals("Pilot available", launcher.binding.nzpCardView.itemBinding.appName.getText().toString());
    }

    /** A status that comes in while the NZP card folds is laid out for its own title once the fold ends. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nzpStatusDuringTheFoldIsLaidOutForItsTitle() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        NzpServiceHelper.callback.notifyPilotStatus(new PilotStatus(1));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        NzpAnimationHelper nzp = launcher.binding.nzpCardView.nzpHelper;
        // Puts the card through a second status and a slide, then idles until both end, before the
        // fold starts.
        nzp.updateCardLocal(new PilotStatus(4));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        nzp.animateTranslationX();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        nzp.animateToFold();
        // No looper time passes between starting the fold and the new status, so the status
        // arrives while the fold is still running.
        nzp.updateCardLocal(new PilotStatus(25));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Hold the steering wheel", nzp.cardBinding.appName.getText().toString());
        // The expected width is the text's measured width at the title size plus the helper's
        // extra width. For example, 300 px of text with 40 px extra gives 340.
        int width = AppUtils.measureTextBounds(nzp.getTitleTextSize(), "Hold the steering wheel").width() + nzp.getTextExtraWidth();
        assertEquals(width, nzp.cardBinding.appContent.getLayoutParams().width);
        // The container is centred in the card root. For example, (600 − 340) / 2 gives a left
        // margin of 130. Integer division drops any half pixel.
        assertEquals((nzp.getCardRootWidth() - width) / 2,
                ((RelativeLayout.LayoutParams) nzp.cardBinding.rootContainer.getLayoutParams()).leftMargin);
    }

    /** The voice hot words reach the home: close and open the card column. */
    @Test
    public void hotWordsOpenAndCloseTheCards() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A new listener is built, and its onTriggered is called directly with the action name and
        // an empty second argument.
        HotWordTriggerListener hotWords = new HotWordTriggerListener();
        hotWords.onTriggered("action_close_card", "");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(CardsSpUtils.isShowCard());
        // When closed, the column sits fully past the left edge: its x is minus its width, within
        // half a pixel.
        assertEquals(-launcher.binding.leftSideLayout.getWidth(), launcher.binding.leftSideLayout.getX(), 0.5f);

        hotWords.onTriggered("action_open_card", "");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(CardsSpUtils.isShowCard());
        assertEquals(0f, launcher.binding.leftSideLayout.getX(), 0.5f);
    }

    /** The card phrases the home registers with the voice assistant close and open the cards. */
    @Test
    public void spokenCardPhrasesCloseAndOpenTheCards() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Registration waits until the app reports the voice API ready, with the looper running in
        // the meantime.
        runUntil(() -> CarLauncherApp.instance.vrApiReady);
        AiVoiceManager.registerHotWords2(AiVoiceManager.getInstance());
        VrModule assistant = CoreService.get().module("vr");
        View column = launcher.binding.leftSideLayout;

        // Each phrase comes from the home's own string resources, so the test speaks exactly the
        // text the home registered.
        assertEquals(1, assistant.hear(launcher.getString(R.string.close_card)));
        // Waits on exact float equality, so the close animation has to end at exactly minus the
        // column's width.
        runUntil(() -> column.getX() == -column.getWidth());
        assertFalse(CardsSpUtils.isShowCard());

        assertEquals(1, assistant.hear(launcher.getString(R.string.open_card)));
        runUntil(() -> column.getX() == 0f);
        assertTrue(CardsSpUtils.isShowCard());
    }
}
