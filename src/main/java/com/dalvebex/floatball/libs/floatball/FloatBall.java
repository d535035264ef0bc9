/*
 * Draws a draggable ball in its own overlay window. onMove moves the ball by rewriting the x and y
 * of its WindowManager.LayoutParams. Touch handling separates a tap, which attaches the manager's
 * floatMenu, from a drag past the touch slop. After a drag, the ScrollRunner animates the ball
 * back to the nearer side edge. The first layout places the ball, and each rest schedules
 * onceRunnable, which tucks the ball half off screen when cfg.autoHide is set. windowManager and
 * isAdded are set from outside, and until both allow it, moves only change the params.
 */
package com.dalvebex.floatball.libs.floatball;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvebex.floatball.libs.FloatBallManager;
import com.dalvebex.floatball.libs.FloatBallUtil;
import com.dalvebex.floatball.libs.runner.ICarrier;
import com.dalvebex.floatball.libs.runner.OnceRunnable;
import com.dalvebex.floatball.libs.runner.ScrollRunner;

/**
 * The ball in its own overlay window: it can be dragged, snaps back to the nearer side edge when let
 * go, and a tap opens the manager's menu. With cfg.autoHide it tucks half behind the edge after a
 * rest.
 */
public class FloatBall extends FrameLayout implements ICarrier {
    /**
     * Time the ball rests before it hides. Each ACTION_DOWN cancels the pending hide, so touching
     * the ball restarts the wait.
     */
    private static final int HIDE_DELAY_MILLIS = 3000;

    public final FloatBallManager floatBallManager;
    public final FloatBallCfg cfg;
    public final WindowManager.LayoutParams layoutParams;
    /**
     * Null until assigned from outside. While it is null, onLayout does not place the ball and
     * onceRunnable does nothing.
     */
    public WindowManager windowManager;
    /**
     * updateViewLayout is called only when this is true and windowManager is set. Otherwise moves
     * change layoutParams alone.
     */
    public boolean isAdded;
    /**
     * Makes the first-layout placement run once, so later layouts keep the spot the user chose.
     */
    public boolean isPositioned;
    public final ScrollRunner scrollRunner;
    /**
     * The distance in scaled pixels a finger may travel before a press counts as a drag.
     */
    private final int touchSlop;
    /**
     * The raw finger position and the window position at ACTION_DOWN. Moves are applied as offsets
     * from these, so the ball stays under the finger.
     */
    private float downX, downY;
    private int downParamX, downParamY;
    /**
     * Set once a move passes the slop and kept until the next down. This lets small later moves
     * keep dragging and stops the UP from counting as a click.
     */
    private boolean moved;

    /**
     * Tucks the ball half behind the side edge it rests on.
     */
    public final OnceRunnable onceRunnable = new OnceRunnable() {
        @Override
        public void runOnce() {
            // Without autoHide, or before the window manager is set, the ball stays where it is.
            if (!cfg.autoHide || windowManager == null) {
                return;
            }
            int half = cfg.mSize / 2;
            // Picks the side by comparing the ball's left edge with the middle of the screen.
            boolean left = layoutParams.x < floatBallManager.screenWidth / 2;
            // Moves half the ball past the edge. With size 100 and width 1080, a ball at x 20 goes
            // to x -50 and one at x 900 goes to x 1030.
            onMove(layoutParams.x, layoutParams.y, left ? -half : floatBallManager.screenWidth - half, layoutParams.y);
        }
    };

    public FloatBall(Context context, FloatBallManager manager, FloatBallCfg cfg) {
        super(context);
        this.floatBallManager = manager;
        this.cfg = cfg;
        // The top and start gravity make x and y offsets from the top-left corner of the screen.
        layoutParams = FloatBallUtil.createLayoutParams(context, false, false, Gravity.TOP | Gravity.START);
        layoutParams.width = cfg.mSize;
        layoutParams.height = cfg.mSize;
        scrollRunner = new ScrollRunner(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(cfg.mIcon);
        // The icon fills the ball at cfg.mSize each way, matching the window size set above.
        addView(icon, new LayoutParams(cfg.mSize, cfg.mSize));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Attaches the menu through the manager's window manager. attachToWindow ignores
                // further taps while the menu is added.
                floatBallManager.floatMenu.attachToWindow(floatBallManager.windowManager);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // first shown: at the left edge, half way down
        if (!isPositioned && windowManager != null) {
            isPositioned = true;
            onMove(layoutParams.x, layoutParams.y, 0, floatBallManager.screenHeight / 2 - cfg.mSize / 2);
            postDelayed(onceRunnable, HIDE_DELAY_MILLIS);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses the masked action, so pointer index bits in the action value do not stop the cases
        // from matching.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels a pending hide so the ball does not tuck away under the finger.
                removeCallbacks(onceRunnable);
                downX = event.getRawX();
                downY = event.getRawY();
                downParamX = layoutParams.x;
                downParamY = layoutParams.y;
                moved = false;
                // Returning true claims the gesture, so the MOVE and UP events that follow are
                // delivered here.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // The offset from the down point in raw screen pixels, truncated to int.
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                // With a slop of 24, a 10 px jitter stays a tap, while a 30 px move starts the
                // drag. From then on every move is followed.
                if (moved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    moved = true;
                    onMove(layoutParams.x, layoutParams.y, downParamX + dx, downParamY + dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                // A tap runs the click listener, which opens the menu, and restarts the hide wait.
                if (!moved) {
                    performClick();
                    postDelayed(onceRunnable, HIDE_DELAY_MILLIS);
                } else {
                    // back to the nearer side edge
                    int toX = layoutParams.x + cfg.mSize / 2 < floatBallManager.screenWidth / 2
                            ? 0 : floatBallManager.screenWidth - cfg.mSize;
                    // Chooses the side by the ball's centre. With size 100 and width 1080, x 480
                    // has its centre at 530 and returns to x 0, while x 500 has its centre at 550
                    // and goes to x 980. The runner's last position is set to the scroll's start
                    // before it is posted.
                    scrollRunner.lastX = layoutParams.x;
                    scrollRunner.lastY = layoutParams.y;
                    // Only x is animated, over 250 ms. With dy set to 0, the ball keeps the height
                    // where the finger let go.
                    scrollRunner.scroller.startScroll(layoutParams.x, layoutParams.y, toX - layoutParams.x, 0, 250);
                    post(scrollRunner);
                }
                return true;
            default:
                // ACTION_CANCEL also reaches this branch, so a cancelled drag leaves the ball
                // where it was, with no snap and no hide scheduled.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onMove(int oldX, int oldY, int newX, int newY) {
        layoutParams.x = newX;
        layoutParams.y = newY;
        if (windowManager != null && isAdded) {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    @Override
    public void onScrollFinished() {
        postDelayed(onceRunnable, HIDE_DELAY_MILLIS);
    }
}
