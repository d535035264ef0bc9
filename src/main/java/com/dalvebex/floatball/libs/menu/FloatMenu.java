/*
 * Shows the menu as a full-screen overlay with a MenuLayout at the left edge, centred vertically.
 * attachToWindow and detachFromWindow add and remove it through a given WindowManager and record
 * that in isAdded, so repeated calls do nothing. closeMenu detaches through the manager's window
 * manager. A touch released on the empty part of the overlay closes the menu.
 */
package com.dalvebex.floatball.libs.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dalvebex.floatball.libs.FloatBallManager;
import com.dalvebex.floatball.libs.FloatBallUtil;

/**
 * The float ball's menu in its own overlay window over the whole screen: a tap outside the entries
 * closes it.
 */
public class FloatMenu extends FrameLayout {
    public final FloatBallManager floatBallManager;
    public final MenuLayout menuLayout;
    public final WindowManager.LayoutParams layoutParams;
    public boolean isAdded;

    public FloatMenu(Context context, FloatBallManager manager) {
        super(context);
        this.floatBallManager = manager;
        layoutParams = FloatBallUtil.createLayoutParams(context, true, true, Gravity.TOP | Gravity.START);
        menuLayout = new MenuLayout(context);
        menuLayout.setBackgroundColor(Color.parseColor("#CC333333"));
        // WRAP_CONTENT keeps the entries at their natural size. The rest of the overlay is empty
        // space that receives the closing tap.
        addView(menuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.START));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP closes, so the menu goes when a tap on the empty area ends.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            closeMenu(false);
        }
        // Returning true for every event, DOWN included, is what makes the later UP be delivered
        // here.
        return true;
    }

    public void attachToWindow(WindowManager windowManager) {
        // The isAdded check stops a second addView of the same view, which WindowManager would
        // reject with an exception.
        if (!isAdded && windowManager != null) {
            windowManager.addView(this, layoutParams);
            isAdded = true;
        }
    }

    public void detachFromWindow(WindowManager windowManager) {
        if (isAdded && windowManager != null) {
            // removeViewImmediate removes the view synchronously, so isAdded matches the window's
            // state right away.
            windowManager.removeViewImmediate(this);
            isAdded = false;
        }
    }

    /**
     * @param animated whether to animate the closing (the menu closes at once either way)
     */
    public void closeMenu(boolean animated) {
        // Uses the manager's window manager, the same one the ball's tap attaches with.
        detachFromWindow(floatBallManager.windowManager);
    }
}
