/*
 * A draggable child of CKMovableArea, configured from a property map holding "events" and "attrs".
 * updateComponentData records the subscribed event names as bit flags and reads the direction, the
 * disabled state and a starting x/y offset. While a drag runs, the area's callback calls
 * computeHorizontal and computeVertical to clamp each move, onChange and onChangeEnd to report
 * positions, autoFling on release, and processTouchEvent for raw touches. Each event is sent
 * through CKComponentHelper.fireEvent and only when its flag is set. The requested position is
 * kept in offsetX and offsetY and applied again after each layout.
 */
package com.dalvebex.cube.cubecore.component.movable;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.widget.ViewDragHelper;

import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CKMovableView extends FrameLayout implements ICKComponentProtocolInternal {
    private static final String TAG = "CKMovableView";

    private static final String KEY_DIRECTION = "direction";
    private static final String KEY_DISABLED = "disabled";
    private static final String KEY_X = "x";
    private static final String KEY_Y = "y";

    private static final String KEY_DIRECTION_ALL = "all";
    private static final String KEY_DIRECTION_NONE = "none";
    private static final String KEY_DIRECTION_HORIZONTAL = "horizontal";
    private static final String KEY_DIRECTION_VERTICAL = "vertical";

    private static final String KEY_ON_TOUCH_START = "onTouchStart";
    private static final String KEY_ON_TOUCH_MOVE = "onTouchMove";
    private static final String KEY_ON_TOUCH_END = "onTouchEnd";
    private static final String KEY_ON_TOUCH_CANCEL = "onTouchCancel";
    private static final String KEY_ON_CHANGE = "onChange";
    private static final String KEY_ON_CHANGE_END = "onChangeEnd";

    private static final String kEY_SOURCE = "source";

    /**
     * Bits OR-ed into subscribeEvent and tested with & before each fireEvent.
     */
    private static final int FLAG_ON_CHANGE = 0x20;
    private static final int FLAG_ON_CHANGE_END = 0x40;
    private static final int FLAG_ON_TOUCH_START = 0x02;
    private static final int FLAG_ON_TOUCH_MOVE  = 0x04;
    private static final int FLAG_ON_TOUCH_END = 0x08;
    private static final int FLAG_ON_TOUCH_CANCEL = 0x10;

    // 0: none, 1: all, 2: horizontal, 3: vertical
    private int direction = 1;
    private boolean disabled = false;
    /**
     * Bits are only ever set here, never cleared, so repeated updates add subscriptions but never
     * remove them.
     */
    private int subscribeEvent;
    /**
     * One map reused for every event: the touch events overwrite x, y and source without clearing
     * it, while onChange and onChangeEnd clear it first.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Last requested left edge in native pixels, changed only by setXInner; a non-zero value is
     * applied again in onLayout.
     */
    private int offsetX;
    private int offsetY;

    public CKMovableView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.BLUE);
    }

    public CKMovableView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateComponentData(Map<String, Object> properties) {
        Map<String, Object> events = (Map<String, Object>) properties.get("events");
        Map<String, Object> attrs = (Map<String, Object>) properties.get("attrs");

        // 从js数据中获取绑定的事件类型
        if(events != null && events instanceof Map) {
            // Each key present adds its flag, e.g. onChange plus onTouchEnd gives 0x20 | 0x08 =
            // 0x28.
            if(events.containsKey(KEY_ON_CHANGE)) {
                subscribeEvent |= FLAG_ON_CHANGE;
            }
            if(events.containsKey(KEY_ON_CHANGE_END)) {
                subscribeEvent |= FLAG_ON_CHANGE_END;
            }
            if(events.containsKey(KEY_ON_TOUCH_START)) {
                subscribeEvent |= FLAG_ON_TOUCH_START;
            }
            if(events.containsKey(KEY_ON_TOUCH_MOVE)) {
                subscribeEvent |= FLAG_ON_TOUCH_MOVE;
            }
            if(events.containsKey(KEY_ON_TOUCH_END)) {
                subscribeEvent |= FLAG_ON_TOUCH_END;
            }
            if(events.containsKey(KEY_ON_TOUCH_CANCEL)) {
                subscribeEvent |= FLAG_ON_TOUCH_CANCEL;
            }
        }

        if(attrs != null) {
            String direction = CKComponentUtils.getStringValue(KEY_DIRECTION, attrs);
            setDirection(direction);
            setDisabled(CKComponentUtils.parseBooleanValue(KEY_DISABLED, false, attrs));
            CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(this);
            String instanceId = componentInfo == null ? null : componentInfo.getInstanceId();
            final float x = CKComponentUtils.parsePixelValue(KEY_X, offsetX, attrs, instanceId);
            final float y = CKComponentUtils.parsePixelValue(KEY_Y, offsetY, attrs, instanceId);
            // setXInner and setYInner move the view, so off the main thread the call is posted to
            // this view's message queue.
            if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
                invokeSetXY(x, y);
            } else {
                post(new Runnable() {
                    @Override
                    public void run() {
                        invokeSetXY(x, y);
                    }
                });
            }
        }
    }

    private void invokeSetXY(float x, float y) {
        try {
            // A negative value is skipped, e.g. x = -1 with y = 20 moves only the top edge. These
            // offsets bypass the disabled and direction checks in setX and setY.
            if (x >= 0) {
                this.setXInner((int) x);
            }
            if (y >= 0) {
                this.setYInner((int) y);
            }
        } catch (Exception e) {
            CKLogUtil.e(TAG, "", e);
        }
    }

    @Override
    public View createView(Map<String, Object> properties, View rootView, int width, int height) {
        updateComponentData(properties);
        return this;
    }

    @Override
    public void reset() {
    }

    @Override
    public Object getAdapter(int type) {
        return null;
    }

    @Override
    public float[] sizeOfView(Object context, Map<String, String> attrs, Map<String, Object> styles, int width, int height) {
        return null;
    }

    @Override
    public boolean onActivityBack() {
        return false;
    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityCreate() {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void didFrameUpdated() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void updateBaseProperty(String key, Object value) {

    }

    @Override
    public boolean canReuse() {
        return false;
    }

    public void processTouchEvent(MotionEvent ev) {
        // The event comes from CKMovableArea.onTouchEvent, so x and y are pointer positions in the
        // area's coordinates, converted to JS pixels.
        params.put(KEY_X, CKComponentUtils.nativePixelToJsPixel(ev.getX()));
        params.put(KEY_Y, CKComponentUtils.nativePixelToJsPixel(ev.getY()));
        params.put(kEY_SOURCE, "touch");
        // getAction is not masked, so actions for a second pointer match no case and fire nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下
                if((subscribeEvent & FLAG_ON_TOUCH_START) > 0) {
                    CKComponentHelper.fireEvent(KEY_ON_TOUCH_START, this, params, null);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 手指抬起
                if((subscribeEvent & FLAG_ON_TOUCH_END) > 0) {
                    CKComponentHelper.fireEvent(KEY_ON_TOUCH_END, this, params, null);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if((subscribeEvent & FLAG_ON_TOUCH_MOVE) > 0) {
                    CKComponentHelper.fireEvent(KEY_ON_TOUCH_MOVE, this, params, null);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if((subscribeEvent & FLAG_ON_TOUCH_CANCEL) > 0) {
                    CKComponentHelper.fireEvent(KEY_ON_TOUCH_CANCEL, this, params, null);
                }
                break;
        }
    }

    /**
     * Builds fling bounds along each axis the direction allows and pins the locked axis to its
     * current edge. For a parent 300 wide, a 100-wide child may land anywhere from x = 0 to x =
     * 200, and a 500-wide child from x = -200 to x = 0.
     */
    public boolean autoFling(CKMovableArea parent, ViewDragHelper viewDragHelper) {
        if(direction == 0 || disabled) {
            return false;
        }
        int xMin = direction == 3 ? getLeft() :
                getWidth() > parent.getWidth() ? Math.min(0, parent.getWidth() - getWidth()) : 0;
        int xMax = direction == 3 ? getLeft() :
                getWidth() > parent.getWidth() ? 0 : parent.getWidth() - getWidth();
        int yMin = direction == 2 ? getTop() :
                getHeight() > parent.getHeight() ? Math.min(0, parent.getHeight() - getHeight()) : 0;
        int yMax = direction == 2 ? getTop() :
                getHeight() > parent.getHeight() ? 0 : parent.getHeight() - getHeight();
        // The helper accepts this only during onViewReleased, which is where CKMovableArea calls
        // it; it flings with the velocity it tracked.
        viewDragHelper.flingCapturedView(xMin, yMin, xMax, yMax);
        return true;
    }

    /**
     * A locked axis returns the current left, so the view does not move. Moving right clamps only
     * the upper bound and moving left only the lower one. For a parent 300 wide and a child 100
     * wide, left = 250 becomes 200 and left = -30 becomes 0; for a child 500 wide moving right,
     * left = 20 becomes 0.
     */
    public int computeHorizontal(CKMovableArea parent, int left, int dx) {
        if(direction == 0 ||
                direction == 3 ||
                disabled) {
            return getLeft();
        }
        if(dx > 0) {
            if(getWidth() > parent.getWidth()) {
                return Math.min(0, left);
            } else {
                return Math.min(left, parent.getWidth() - getWidth());
            }
        } else {
            if(getWidth() > parent.getWidth()) {
                return Math.max(parent.getWidth() - getWidth(), left);
            } else {
                return Math.max(0, left);
            }
        }
    }

    /**
     * Same rule as computeHorizontal on the vertical axis, locked when the direction is none or
     * horizontal.
     */
    public int computeVertical(CKMovableArea parent, int top, int dy) {

        if(direction == 0 ||
        direction == 2 ||
        disabled) {
            return getTop();
        }
        if(dy > 0) {
            if(getHeight() > parent.getHeight()) {
                return Math.min(0, top);
            } else {
                return Math.min(top, parent.getHeight() - getHeight());
            }
        } else {
            if(getHeight() > parent.getHeight()) {
                return Math.max(parent.getHeight() - getHeight(), top);
            } else {
                return Math.max(0, top);
            }
        }
    }

    @JsMethod(uiThread = true)
    public void setDirection(String v) {
        // "none" and any unknown string give 0, which blocks dragging, flinging and setX/setY.
        switch (v) {
            case KEY_DIRECTION_ALL:
                direction = 1;
                break;
            case KEY_DIRECTION_HORIZONTAL:
                direction = 2;
                break;
            case KEY_DIRECTION_VERTICAL:
                direction = 3;
                break;
            case KEY_DIRECTION_NONE:
            default:
                direction = 0;
                break;
        }
    }

    @JsMethod(uiThread = true)
    public void setDisabled(boolean v) {
        // Blocks drag clamping, flinging and setX/setY; the offsets in updateComponentData still
        // apply.
        disabled = v;
    }

    @JsMethod(uiThread = true)
    public void setX(int v) {
        // disabled不处理set
        // 方向是垂直方向，忽略x的set
        if(disabled ||
                direction == 0 ||
                direction == 3) {
            return;
        }
        CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(this);
        String instanceId = componentInfo == null ? null : componentInfo.getInstanceId();

        // v is sent to getPixelValue as a "px" string for this component's instance, and the
        // result is truncated to int.
        setXInner((int) CKComponentUtils.getPixelValue(v + "px", instanceId));
    }

    @JsMethod(uiThread = true)
    public void setY(int v) {
        // disabled不处理set
        // 方向是水平方向, 忽略y的set
        if(disabled ||
                direction == 0 ||
                direction == 2) {
            return;
        }
        CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(this);
        String instanceId = componentInfo == null ? null : componentInfo.getInstanceId();

        setYInner((int) CKComponentUtils.getPixelValue(v + "px", instanceId));
    }

    /**
     * With a parent, v is applied only if the right edge stays inside it (width + v <= parent
     * width); otherwise offsetX keeps its old value. The view shifts by v - left, e.g. left 40 and
     * v 100 shift it by 60. Without a parent, v is only stored and onLayout applies it later.
     */
    private void setXInner(int v) {
        View parent = (View) getParent();
        if(parent != null) {
            if(getWidth() + v <= parent.getWidth()) {
                this.offsetX = v;
                offsetLeftAndRight(v - getLeft());
            }
        } else {
            this.offsetX = v;
        }
    }

    /**
     * Vertical counterpart of setXInner: applied only if height + v fits the parent's height.
     */
    private void setYInner(int v) {
        View parent = (View) getParent();
        if(parent != null) {
            if(getHeight() + v <= parent.getHeight()) {
                this.offsetY = v;
                offsetTopAndBottom(v - getTop());
            }
        } else {
            this.offsetY = v;
        }
    }

    /**
     * newX and newY are the left and top the helper just set, sent in JS pixels with source
     * "touch".
     */
    public void onChange(int newX, int newY, int dx, int dy) {
        if((subscribeEvent & FLAG_ON_CHANGE) > 0) {
            params.clear();
            params.put(KEY_X, CKComponentUtils.nativePixelToJsPixel(newX));
            params.put(KEY_Y, CKComponentUtils.nativePixelToJsPixel(newY));
            params.put(kEY_SOURCE, "touch");
            CKComponentHelper.fireEvent(KEY_ON_CHANGE, this, params, null);
        }
    }

    public void onChangeEnd() {
        if((subscribeEvent & FLAG_ON_CHANGE_END) > 0) {
            params.clear();
            // Reports the position after the drag or settle has ended, with no source key.
            params.put(KEY_X, CKComponentUtils.nativePixelToJsPixel(getLeft()));
            params.put(KEY_Y, CKComponentUtils.nativePixelToJsPixel(getTop()));
            CKComponentHelper.fireEvent(KEY_ON_CHANGE_END, this, params, null);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout puts the view back at its layout position, so a non-zero offset has to be applied
        // again. Dragging does not change offsetX or offsetY, so the value applied is the last one
        // set through setXInner or setYInner.
        super.onLayout(changed, l, t, r, b);
        // view大小发生变化时，也要重新应用offset
        if(offsetX != 0) {
            this.setXInner(offsetX);
        }
        if(offsetY != 0) {
            this.setYInner(offsetY);
        }
    }

}
