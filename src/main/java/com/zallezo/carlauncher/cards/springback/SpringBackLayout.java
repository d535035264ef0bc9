/*
 * Intercepts a vertical drag only when the first child cannot scroll further that way, then moves
 * the child by translationY instead of scrolling it. On release a SpringScroller carries that
 * offset back to 0, one display frame at a time. Touch state lives in SpringBackLayoutHelper and
 * the offset in dragOffset, which the drag and the spring share; touchDirection 2 marks that the
 * layout owns the gesture.
 */
package com.zallezo.carlauncher.cards.springback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the card column. When its content can scroll no further, a vertical drag pulls the content
 * past the edge with resistance, and on release the content springs back to its place.
 */
public class SpringBackLayout extends FrameLayout implements NestedCurrentFling {
    public final SpringBackLayoutHelper helper;
    public final SpringScroller springScroller = new SpringScroller();
    /**
     * When false, no drag is intercepted, so no pull ever starts.
     */
    public boolean springBackEnabled = true;
    /**
     * The child's current translationY in pixels; the drag writes it and the spring starts from
     * it.
     */
    public float dragOffset;

    public SpringBackLayout(Context context) {
        this(context, null);
    }

    public SpringBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.helper = new SpringBackLayoutHelper(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!springBackEnabled || getChildCount() == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The first pointer is tracked for the whole gesture; later pointers are ignored.
                helper.activePointerId = ev.getPointerId(0);
                helper.initialTouchX = ev.getX();
                helper.initialTouchY = ev.getY();
                helper.touchDirection = 0;
                springScroller.finished = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(helper.activePointerId);
                // A negative index means the tracked pointer is not in this event, so the move is
                // skipped.
                if (index < 0) {
                    break;
                }
                float dy = ev.getY(index) - helper.initialTouchY;
                float dx = ev.getX(index) - helper.initialTouchX;
                // Example: with touchSlop 16, a move of dy 30 and dx 10 counts as vertical, while
                // dy 12 does not yet.
                if (Math.abs(dy) > helper.touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    View content = getChildAt(0);
                    // Only pulls past the edge that the content has already reached.
                    int direction = dy > 0 ? -1 : 1;
                    if (!content.canScrollVertically(direction)) {
                        helper.touchDirection = 2;
                        // Restarting from the current y makes the pull begin at offset 0 instead
                        // of jumping by the slop already moved.
                        helper.initialTouchY = ev.getY(index);
                        // Returning true takes the gesture: the child gets ACTION_CANCEL and later
                        // events come to onTouchEvent.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                helper.activePointerId = -1;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a gesture taken by onInterceptTouchEvent is handled here.
        if (helper.touchDirection != 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int index = ev.findPointerIndex(helper.activePointerId);
                if (index >= 0) {
                    float dy = ev.getY(index) - helper.initialTouchY;
                    // The further it is pulled, the harder it pulls back: a third of the drag, at
                    // most a quarter of the height.
                    float max = getHeight() / 4f;
                    // Example: height 800 gives max 200; dy 300 gives 100, dy 900 is clamped to
                    // 200 and dy -150 gives -50.
                    dragOffset = Math.max(-max, Math.min(max, dy / 3f));
                    getChildAt(0).setTranslationY(dragOffset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                helper.touchDirection = 0;
                helper.activePointerId = -1;
                springBack();
                return true;
            default:
                // Once the layout owns the gesture every event is consumed, including moves whose
                // tracked pointer is missing.
                return true;
        }
    }

    /**
     * Lets the content spring from its pulled offset back to 0, one scroller step a frame.
     */
    public void springBack() {
        SpringScroller scroller = springScroller;
        scroller.springOperator = new SpringOperator(0.4f);
        scroller.orientation = 2;
        scroller.finished = false;
        scroller.reachedTarget = false;
        // The spring starts at rest from the released offset; no fling velocity is carried over.
        scroller.velocity = 0;
        scroller.velocityComponent = 0;
        scroller.startPosition2 = dragOffset;
        scroller.lastPosition2 = dragOffset;
        scroller.position2 = dragOffset;
        scroller.endPosition2 = 0;
        // The clock starts now, so the first step measures its time from the release.
        scroller.lastTimeMillis = android.view.animation.AnimationUtils.currentAnimationTimeMillis();
        postOnAnimation(this::stepSpringBack);
    }

    private void stepSpringBack() {
        // The loop ends when the child is gone or advance reports no step.
        if (getChildCount() == 0 || !springScroller.advance()) {
            return;
        }
        dragOffset = (float) springScroller.position2;
        getChildAt(0).setTranslationY(dragOffset);
        if (!springScroller.finished) {
            postOnAnimation(this::stepSpringBack);
        }
    }
}
