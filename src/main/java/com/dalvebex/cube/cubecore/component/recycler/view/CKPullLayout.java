/*
 * onInterceptTouchEvent records the down position and sets pulling once the parent class
 * intercepts; onTouchEvent then moves the content with scrollTo while pulling is set and feeds the
 * inherited pullHeader or pullFooter a fraction of the header's or footer's height. stopRefresh
 * and stopLoadMore both scroll back to 0, so either one closes whichever end is showing.
 */
package com.dalvebex.cube.cubecore.component.recycler.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pull to refresh and pull to load more over a list: once CKInterceptLauyout takes a pull at the
 * list's start or end, the content follows the finger at half speed. Let go past the header's
 * (footer's) height, the header (footer) stays in view and the listener hears onRefresh
 * (onLoadMore) until stopRefresh (stopLoadMore); let go sooner, the content springs back.
 */
public abstract class CKPullLayout extends CKInterceptLauyout {

    private CKOnPullListener listener;
    private boolean ignoreTouch;
    /**
     * Taken on ACTION_DOWN before any interception, so the offset counts from where the finger
     * first touched, not from where the pull was taken.
     */
    private float downY;
    /**
     * Set when the parent class intercepts and cleared on up or cancel; while it is false, touches
     * go to the parent class's handling.
     */
    private boolean pulling;

    public CKPullLayout(Context context) {
        super(context);
    }

    public CKPullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPullListener(CKOnPullListener listener) {
        this.listener = listener;
    }

    @Override
    public void setIgnoreTouchEvent(boolean ignore) {
        this.ignoreTouch = ignore;
    }

    public void stopRefresh() {
        scrollTo(0, 0);
    }

    public void stopLoadMore() {
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ignoreTouch) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        boolean intercept = super.onInterceptTouchEvent(ev);
        if (intercept) {
            pulling = true;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ignoreTouch || !pulling) {
            return super.onTouchEvent(ev);
        }
        // Half the finger's travel: a 200 px drag down gives offset 100, scrollY -100 and, with a
        // 96 px header, a fraction of about 1.04.
        float offset = (ev.getY() - downY) / 2f;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, (int) -offset);
                // The height check keeps an unlaid-out view from dividing by zero; the fraction is
                // not capped, so it passes 1 on an over-pull.
                if (offset > 0 && pullHeader != null && header != null && header.getHeight() > 0) {
                    pullHeader.onPull(offset / header.getHeight());
                } else if (offset < 0 && pullFooter != null && footer != null && footer.getHeight() > 0) {
                    pullFooter.onPull(-offset / footer.getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Only ACTION_UP can trigger; a cancel always releases with triggered false and
                // springs back.
                boolean up = ev.getAction() == MotionEvent.ACTION_UP;
                if (offset > 0 && header != null) {
                    // With a 96 px header, a 192 px drag gives offset 96 and triggers, while 190
                    // px gives 95 and springs back.
                    boolean triggered = up && offset >= header.getHeight();
                    if (pullHeader != null) {
                        pullHeader.onRelease(triggered);
                    }
                    if (triggered) {
                        // Parks the content so the whole header shows until stopRefresh scrolls
                        // back.
                        scrollTo(0, -header.getHeight());
                        if (listener != null) {
                            listener.onRefresh();
                        }
                        return true;
                    }
                } else if (offset < 0 && footer != null) {
                    boolean triggered = up && -offset >= footer.getHeight();
                    if (pullFooter != null) {
                        pullFooter.onRelease(triggered);
                    }
                    if (triggered) {
                        scrollTo(0, footer.getHeight());
                        if (listener != null) {
                            listener.onLoadMore();
                        }
                        return true;
                    }
                }
                // Reached for a release that did not trigger, for an offset of 0, or when the
                // header or footer on the pulled side is missing.
                scrollTo(0, 0);
                return true;
            default:
                // Any other action value, including multi-touch ones that carry a pointer index,
                // is consumed without moving the content.
                return true;
        }
    }
}
