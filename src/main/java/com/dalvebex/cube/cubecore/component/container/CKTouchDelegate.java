/*
 * Routes touches in a rectangle of a host view to a delegate view, and for component views feeds
 * them to the view's adapter first. A down inside bounds claims the gesture. Later moves, ups and
 * cancels go to the delegate, and points outside the slop-enlarged bounds are moved off the view.
 * The consumer view is only stored and returned.
 */
package com.dalvebex.cube.cubecore.component.container;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import com.dalvebex.cube.cubecore.component.CKComponentAdapter;
import com.dalvebex.cube.cubecore.component.widget.CKInputView;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;

public class CKTouchDelegate extends TouchDelegate {
    /**
     * Separate bits, so directions can be OR-ed together.
     */
    public static final int ABOVE = 1;
    public static final int BELOW = 1 << 1;
    public static final int TO_LEFT = 1 << 2;
    public static final int TO_RIGHT = 1 << 3;

    private Rect mBounds;

    private Rect mSlopBounds;

    private int mSlop;

    private View mDelegateView;
    private View mConsumerView;

    /**
     * Set by a down inside mBounds and cleared only by ACTION_CANCEL.
     */
    private boolean mDelegateTargeted;

    public CKTouchDelegate(Rect bounds, View delegateView, View consumerView) {
        super(bounds, delegateView);
        mBounds = bounds;

        mSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        mSlopBounds = new Rect(bounds);
        // A negative inset grows the rect by the slop on each side: (10,10,50,50) with slop 8
        // becomes (2,2,58,58).
        mSlopBounds.inset(-mSlop, -mSlop);
        mDelegateView = delegateView;
        mConsumerView = consumerView;
    }

    public View getmConsumerView() {
        return mConsumerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean hit = true;
        boolean handled = false;
        boolean sendToDelegate = false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mBounds.contains(x, y)) {
                    mDelegateTargeted = true;
                    sendToDelegate = true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                sendToDelegate = mDelegateTargeted;
                if (sendToDelegate) {
                    Rect slopBounds = mSlopBounds;
                    if (!slopBounds.contains(x, y)) {
                        hit = false;
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                sendToDelegate = mDelegateTargeted;
                mDelegateTargeted = false;
                break;
        }
        if (sendToDelegate) {
            final View delegateView = mDelegateView;

            if (hit) {
                // By default the delegate sees the touch at its own center, so it falls inside the
                // view.
                event.setLocation(delegateView.getWidth() / 2, delegateView.getHeight() / 2);

                if (delegateView instanceof ICKComponentProtocolInternal) {
                    float[] points = new float[2];
                    points[0] = x;
                    points[1] = y;

                    // Component views get the real point shifted by scroll minus position: x 120
                    // with left 100 and scrollX 0 becomes 20.
                    points[0] += delegateView.getScrollX() - delegateView.getLeft();
                    points[1] += delegateView.getScrollY() - delegateView.getTop();
                    event.setLocation(points[0], points[1]);
                    CKComponentAdapter adapter = (CKComponentAdapter) ((ICKComponentProtocolInternal) delegateView)
                            .getAdapter(0);
                    if (adapter != null) {
                        if (delegateView instanceof CKInputView) {
                            // For an input view, a false result from the adapter restores the
                            // coordinates and returns without dispatching.
                            if (!adapter.processOnTouchEvent(event)) {
                                event.setLocation(x, y);
                                return false;
                            }
                        } else {
                            adapter.processOnTouchEvent(event);
                        }
                    }
                }

            } else {
                // Outside the slop area the point goes to minus twice the slop (slop 8 gives
                // -16,-16), past the view's edge.
                event.setLocation(-(mSlop * 2), -(mSlop * 2));
            }
            handled = delegateView.dispatchTouchEvent(event);
            // Restores the original coordinates so the caller can keep handling an event the
            // delegate did not consume.
            if (!handled) {
                event.setLocation(x, y);
            }
        }
        return handled;
    }
}
