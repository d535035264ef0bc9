/*
 * Hosts draggable children, moving them with a ViewDragHelper, and refuses any child that is not a
 * CKMovableView. Touches reach the helper through onInterceptTouchEvent and onTouchEvent. The
 * helper's callback asks each CKMovableView child to clamp every move, tells it about moves and
 * about the end of a drag, and on release lets it start a fling that computeScroll then advances
 * on each draw. The captured child also gets every raw touch event so it can fire its own touch
 * callbacks. The platform lifecycle hooks do nothing, and createView returns the area itself.
 */
package com.dalvebex.cube.cubecore.component.movable;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;

import java.util.Map;

public class CKMovableArea extends FrameLayout implements ICKComponentProtocolInternal {
    /**
     * Created in init by both constructors and shared by the drag callback, touch interception,
     * touch handling and computeScroll.
     */
    private ViewDragHelper viewDragHelper;

    public CKMovableArea(@NonNull Context context) {
        super(context);
        init();
    }

    public CKMovableArea(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {

            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Any child under the pointer may be captured; the casts to CKMovableView further
                // down rely on addView admitting only that type.
                return true;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // A child of another type moves to wherever the helper proposes, with no clamping.
                if (child instanceof CKMovableView) {
                    return ((CKMovableView) child).computeHorizontal(CKMovableArea.this, left, dx);
                }

                return left;
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {

                if (child instanceof CKMovableView) {
                    return ((CKMovableView) child).computeVertical(CKMovableArea.this, top, dy);
                }

                return top;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                // A non-zero range lets the helper count horizontal motion toward touch slop; abs
                // keeps it positive when the child is wider, e.g. a 300-wide area gives 200 both
                // for a 100-wide child and for a 500-wide child.
                return Math.abs(CKMovableArea.this.getWidth() - child.getWidth());
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return Math.abs(CKMovableArea.this.getHeight() - child.getHeight());
            }

            @Override
            public void onViewDragStateChanged(int state) {
                // 拖动停止时
                if (state == ViewDragHelper.STATE_IDLE) {
                    // The helper reports the idle state before it forgets the captured view, so
                    // this reaches the child that just stopped; null means nothing was captured.
                    CKMovableView movableView = (CKMovableView) viewDragHelper.getCapturedView();
                    if (movableView != null) {
                        movableView.onChangeEnd();
                    }
                }
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                // view位置发生变化
                if(changedView instanceof CKMovableView && (dx != 0 || dy != 0)) {
                    ((CKMovableView) changedView).onChange(left, top, dx, dy);
                }
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // 释放view
                if (releasedChild instanceof CKMovableView) {
                    // True means a fling was started; invalidate makes computeScroll run and drive
                    // the settle. False (direction none or disabled) leaves the child where it was
                    // released.
                    if(((CKMovableView) releasedChild).autoFling(CKMovableArea.this, viewDragHelper)) {
                        invalidate();
                    }
                }
            }
        };
        viewDragHelper = ViewDragHelper.create(this, callback);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Keeps the drag callback's and onTouchEvent's casts valid.
        if(!(child instanceof CKMovableView)) {
            throw new IllegalArgumentException("CKMovableArea can only hold CKMovableView");
        }
        super.addView(child, index, params);
    }

    @Override
    public boolean canReuse() {
        return false;
    }

    @Override
    public void computeScroll() {
        // Called on each draw; invalidating again while the settle goes on schedules the next pass.
        if(viewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    public View createView(Map<String, Object> properties, View rootView, int width, int height) {
        return this;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void didFrameUpdated() {

    }

    @Override
    public Object getAdapter(int type) {
        return null;
    }

    @Override
    public boolean onActivityBack() {
        return false;
    }

    @Override
    public void onActivityCreate() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        // A lift or cancel resets the helper's pointer state and leaves the event to the children
        // instead of stealing it.
        if(action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            viewDragHelper.cancel();
            return false;
        }
        // The helper starts intercepting once a capture exists or a move passes the touch slop.
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After measuring, the drawing is clipped to the area's own box, e.g. Rect(0, 0, 300, 400)
        // for a 300x400 area, so a child dragged past an edge is cut off there.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 限制引擎绘制范围
        setClipBounds(new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Read before processTouchEvent, because handling an up or cancel can clear the capture
        // inside that call.
        CKMovableView releasedView = (CKMovableView) viewDragHelper.getCapturedView();
        viewDragHelper.processTouchEvent(event);
        // The captured child gets the same event to fire its touch callbacks; a lift or cancel
        // goes to the child the helper has just released. With nothing captured no touch event
        // is fired.
        CKMovableView movableView = (CKMovableView) viewDragHelper.getCapturedView();
        if (movableView == null) {
            movableView = releasedView;
        }
        if (movableView != null) {
            movableView.processTouchEvent(event);
        }
        // Consumes every event, even with nothing captured, so the rest of the gesture keeps
        // arriving here.
        return true;
    }

    @Override
    public void reset() {

    }

    @Override
    public float[] sizeOfView(Object properties, Map<String, String> preMeasured, Map<String, Object> style, int parentWidth, int parentHeight) {
        return null;
    }

    @Override
    public void updateBaseProperty(String key, Object value) {

    }

    @Override
    public void updateComponentData(Map<String, Object> properties) {

    }
}
