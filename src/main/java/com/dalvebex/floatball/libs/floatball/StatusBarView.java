/*
 * Measures the status bar height with a thin overlay. The layout change listener stores the view's
 * screen top in statusBarHeight each time the view is laid out.
 */
package com.dalvebex.floatball.libs.floatball;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dalvebex.floatball.libs.FloatBallManager;
import com.dalvebex.floatball.libs.FloatBallUtil;

/**
 * An invisible, one pixel wide overlay window as tall as the screen below the status bar: its top
 * tells how high the status bar is, which the ball keeps clear of.
 */
public class StatusBarView extends View {
    public final FloatBallManager floatBallManager;
    public final WindowManager.LayoutParams layoutParams;
    public boolean isAdded;
    public int statusBarHeight;

    /**
     * Has an effect only once it is registered on this view, which the constructor does not do.
     */
    public final OnLayoutChangeListener layoutChangeListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                   int oldRight, int oldBottom) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // The screen y of the view's top. With a 72 px status bar above the window, this reads
            // 72.
            statusBarHeight = location[1];
        }
    };

    public StatusBarView(Context context, FloatBallManager manager) {
        super(context);
        this.floatBallManager = manager;
        layoutParams = FloatBallUtil.createLayoutParams(context, false, false, Gravity.TOP | Gravity.START);
        // One pixel wide and full height, so it spans the screen's top edge while covering almost
        // nothing.
        layoutParams.width = 1;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // FLAG_NOT_TOUCHABLE passes touches through to whatever lies beneath, so this window never
        // blocks input.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }
}
