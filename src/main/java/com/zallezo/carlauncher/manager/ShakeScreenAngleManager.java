/*
 * Places the launcher's left-side card layout, map mask and dock bar views along the x axis,
 * according to a dock mode taken from a car-info signal. init keeps the activity and its binding,
 * then waits for the adapter connection. Once connected, it sets dockMode, posts the dock
 * direction on the event bus, refreshes the activity's mask and calls refreshViewPosition.
 * refreshViewPosition chooses between a shown-cards layout and refreshNotShowCardsPosition.
 * NzpCardView reads dockMode through getInstance. init must run before any refresh or shake call,
 * because binding stays null until then.
 */
package com.zallezo.carlauncher.manager;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.animation.DecelerateInterpolator;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallezo.carlauncher.cards.CardsSpUtils;
import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.signal.AdapterSignalManager;

import jallatec.launcher3.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public class ShakeScreenAngleManager {
    static final String TAG = "ShakeScreenAngleManager";
    public MainActivity activity;
    public ObjectAnimator shakeAnimator;
    public ActivityMainBinding binding;
    // 1: dock on the driver side, 2: dock in the middle
    public int dockMode = 2;
    public final AtomicBoolean updating = new AtomicBoolean(false);

    public ShakeScreenAngleManager() {
        new ArrayList<>();
    }

    /**
     * Holder-class singleton: the JVM creates INSTANCE when getInstance first touches this class,
     * and class initialization makes that creation thread-safe without locking.
     */
    public static class ShakeScreenAngleSignalHolder {
        public static final ShakeScreenAngleManager INSTANCE = new ShakeScreenAngleManager();
    }

    public static ShakeScreenAngleManager getInstance() {
        return ShakeScreenAngleSignalHolder.INSTANCE;
    }

    public final void init(final MainActivity mainActivity) {
        this.activity = mainActivity;
        this.binding = mainActivity.binding;
        AdapterSignalManager.INSTANCE.whenConnected(new Function0() {
            @Override
            public final Object invoke() {
                // A read of 1049346 selects dockMode 1 and posts true. Any other value, including
                // anything the read returns before a value is set, selects 2 and posts false.
                int carInfoInt = AdapterSignalManager.INSTANCE.getCarInfoManager().getCarInfoInt(1049344);
                Log.e(ShakeScreenAngleManager.TAG, "carInfoInt:  === " + carInfoInt);
                if (carInfoInt == 1049346) {
                    ShakeScreenAngleManager.this.dockMode = 1;
                    LiveEventBus.get("launcher_dock_bar_direction", Boolean.class).post(Boolean.TRUE);
                } else {
                    ShakeScreenAngleManager.this.dockMode = 2;
                    LiveEventBus.get("launcher_dock_bar_direction", Boolean.class).post(Boolean.FALSE);
                }
                // The mask is refreshed before the views are repositioned, and both happen inside
                // the connection callback, so the first layout uses the dockMode just chosen.
                mainActivity.refreshMaskView();
                ShakeScreenAngleManager.this.refreshViewPosition();
                return null;
            }
        });
    }

    /**
     * Hidden-cards layout. In mode 1, the left side and map mask are pushed to x = root width,
     * just past the right edge, and each dock view is right-aligned. For example, a root of 1920
     * and a dock bar of 120 give x = 1800. Otherwise, the left side and the map mask move left by
     * leftSideLayout's width, and the dock views are pinned at 0.
     */
    public final void refreshNotShowCardsPosition() {
        if (ShakeScreenAngleSignalHolder.INSTANCE.dockMode == 1) {
            Log.d(TAG, "refreshNotShowCardsPara  ShakeScreenAngleManager.DRIVER_DOCK ===> refreshNotShowCardsPara");
            this.binding.leftSideLayout.setX(this.binding.rootLayout.getWidth());
            this.binding.mapMaskView.setX(this.binding.rootLayout.getWidth());
            this.binding.dockBar.setX(this.binding.rootLayout.getWidth() - this.binding.dockBar.getWidth());
            this.binding.dockBarMask.setX(this.binding.rootLayout.getWidth() - this.binding.dockBarMask.getWidth());
            this.binding.dockBarMaskMap.setX(this.binding.rootLayout.getWidth() - this.binding.dockBarMaskMap.getWidth());
            return;
        }
        Log.d(TAG, "refreshNotShowCardsPara  ShakeScreenAngleManager.Middle ===> refreshNotShowCardsPara");
        this.binding.leftSideLayout.setX(-this.binding.leftSideLayout.getWidth());
        this.binding.mapMaskView.setX(-this.binding.leftSideLayout.getWidth());
        this.binding.dockBar.setX(0.0f);
        this.binding.dockBarMask.setX(0.0f);
        this.binding.dockBarMaskMap.setX(0.0f);
    }

    public final void refreshViewPosition() {
        // Float.compare, unlike ==, counts -0.0 as different from 0.0, so a translation of -0.0
        // also takes the hidden-cards path.
        if (Float.compare(this.binding.mapActivityView.getTranslationX(), 0.0f) != 0) {
            Log.d(TAG, "refreshViewPosition  ===> 3.0");
            refreshNotShowCardsPosition();
            return;
        }
        Log.d(TAG, "refreshViewPosition  ===> " + (Float.compare(this.binding.mapActivityView.getTranslationX(), 0.0f) == 0));
        // The map view is at translation 0 here, so the saved card preference decides. When it is
        // false, the code falls through to the hidden-cards layout.
        if (CardsSpUtils.isShowCard()) {
            Log.d(TAG, "refreshViewPosition  ===> needShowCards");
            if (ShakeScreenAngleSignalHolder.INSTANCE.dockMode == 1) {
                // Mode 1 right-aligns each view by its own width. For example, a root of 1920 and
                // a left side of 600 give x = 1320.
                this.binding.leftSideLayout.setX(this.binding.rootLayout.getWidth() - this.binding.leftSideLayout.getWidth());
                this.binding.mapMaskView.setX(this.binding.rootLayout.getWidth() - this.binding.mapMaskView.getWidth());
                this.binding.dockBarMaskMap.setX(this.binding.rootLayout.getWidth() - this.binding.dockBarMaskMap.getWidth());
                this.binding.dockBarMask.setX(this.binding.rootLayout.getWidth() - this.binding.dockBarMask.getWidth());
                this.binding.dockBar.setX(this.binding.rootLayout.getWidth() - this.binding.dockBar.getWidth());
                return;
            }
            this.binding.leftSideLayout.setX(0.0f);
            this.binding.mapMaskView.setX(0.0f);
            this.binding.dockBar.setX(0.0f);
            this.binding.dockBarMaskMap.setX(0.0f);
            this.binding.dockBarMask.setX(0.0f);
            return;
        }
        refreshNotShowCardsPosition();
    }

    /**
     * Scales leftSideLayout's height up by 6% and back over 800 ms, with a decelerate factor of 3.
     * Each call builds a new animator and overwrites shakeAnimator without cancelling the previous
     * one.
     */
    public static void startShakeAnimation(ShakeScreenAngleManager manager) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(manager.binding.leftSideLayout, "scaleY", 1.0f, 1.06f, 1.0f);
        manager.shakeAnimator = animator;
        animator.setInterpolator(new DecelerateInterpolator(3.0f));
        manager.shakeAnimator.setDuration(800L);
        manager.shakeAnimator.start();
    }
}
