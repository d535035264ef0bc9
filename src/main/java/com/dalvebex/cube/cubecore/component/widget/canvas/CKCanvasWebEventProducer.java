/*
 * Turns raw MotionEvents from a canvas into web-style touch, tap and long-tap events and hands
 * them to an EventSender as JSON. buildEventAndCallSend maps each action to a touch type and
 * dispatches it. It then stores the offsets and the page and client positions for the
 * GestureDetector, whose tap and long-press callbacks use those stored values. An event is built
 * only when its type, lower-cased and prefixed with "on-" in TPL mode, is in the bound event list.
 * Touch coordinates are made relative to the offset, converted from px to dp and divided by the
 * pixel factor, and the JSON result objects are reused between events.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.car.StringConcat;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.dalvebex.cube.platform.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

class CKCanvasWebEventProducer {

    public static final String EVENT_LONGTAP = "onLongTap";
    public static final String EVENT_TAP = "onTap";
    public static final String EVENT_TOUCH_CANCEL = "onTouchCancel";
    public static final String EVENT_TOUCH_START = "onTouchStart";
    public static final String EVENT_TOUCH_MOVE = "onTouchMove";
    public static final String EVENT_TOUCH_END = "onTouchEnd";

    private EventSender sender;
    /**
     * Matched against getActionMasked() in buildEventData; it has the same value as
     * MotionEvent.ACTION_POINTER_DOWN.
     */
    private static final int ACTION_POINTER_DOWN = 5;
    /**
     * Scratch holder reused for every pointer read in buildEventData.
     */
    private MotionEvent.PointerCoords tempPointerCoords = new MotionEvent.PointerCoords();

    /**
     * Type names used outside TPL mode; lower-cased, they are also the keys looked up in
     * bindEvents, so "touchStart" is checked as "touchstart".
     */
    private final String TYPE_TOUCHMOVE = "touchMove";
    private final String TYPE_TOUCHSTART = "touchStart";
    private final String TYPE_TOUCHEND = "touchEnd";
    private final String TYPE_TOUCHCANCEL = "touchCancel";
    private final String TYPE_CLICK = "click";
    private final String TYPE_LONG_TAP = "longTap";

    /**
     * TPL-mode type names; containsEvent looks them up as "on-" plus the name, for example
     * "on-touch-start".
     */
    private final String TPL_TYPE_TOUCHMOVE = "touch-move";
    private final String TPL_TYPE_TOUCHSTART = "touch-start";
    private final String TPL_TYPE_TOUCHEND = "touch-end";
    private final String TPL_TYPE_TOUCHCANCEL = "touch-cancel";
    private final String TPL_TYPE_LONG_TAP = "longpress";

    private boolean isTPLMode;

    /**
     * Divisor applied to every reported coordinate after the px-to-dp conversion.
     */
    private float mPixelFactor;
    private GestureDetector gestureDetector;
    private TapDetail tapDetail;
    /**
     * Each dispatch overwrites the same instance, so data handed to the sender earlier changes
     * when the next event is built.
     */
    private JSONObject tapData;
    private JSONObject touchData;
    private List<String> bindEvents;
    /**
     * Pointers from the last move, compared against so that only pointers that changed are
     * reported; cleared on up and cancel.
     */
    private List<Touch> lastTouchList;


    /**
     * Values from the latest buildEventAndCallSend, read by the gesture callbacks, which receive
     * no positions of their own.
     */
    private float mPageX;
    private float mPageY;
    private float mClientX;
    private float mClientY;
    private float mOffsetX;
    private float mOffsetY;

    public CKCanvasWebEventProducer(Context ctx, boolean isTPLMode, float pixelFactor, EventSender sender) {
        this.sender = sender;
        lastTouchList = new ArrayList<>();
        tapData = new JSONObject();
        touchData = new JSONObject();
        tapDetail = new TapDetail();
        this.isTPLMode = isTPLMode;
        this.mPixelFactor = pixelFactor;
        bindEvents = new ArrayList<>();
        gestureDetector = new GestureDetector(ctx, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to recognise taps and long
                // presses.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Taps pass the stored offsets, so the tap x/y are relative as the touch x/y are.
                // The type is "click" in both modes.
                dispatchWebEvent(EVENT_TAP, TYPE_CLICK, e,
                        mOffsetX, mOffsetY, mPageX, mPageY, mClientX, mClientY);
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long presses send "longpress" in TPL mode and "longTap" otherwise.
                dispatchWebEvent(EVENT_LONGTAP, isTPLMode ? TPL_TYPE_LONG_TAP : TYPE_LONG_TAP, e,
                        mOffsetX, mOffsetY, mPageX, mPageY, mClientX, mClientY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * Builds the payload for one event: tap types get a single detail with x/y and page/client
     * positions, and every other type gets touches and changedTouches lists built from all
     * pointers in the event.
     */
    private JSONObject buildEventData(String flag, MotionEvent event, float offsetX, float offsetY, float pageX, float pageY, float clientX, float clientY) {
        //new event data
        JSONObject eventData = null;
        // TPL_TYPE_LONG_TAP is checked too, since TPL mode names long taps differently while taps
        // share "click".
        if (TextUtils.equals(flag, TYPE_LONG_TAP) || TextUtils.equals(flag, TYPE_CLICK) || TextUtils.equals(flag, TPL_TYPE_LONG_TAP)) {
            eventData = setTapData(flag, DisplayUtil.px2dp(realPos(event.getX(), offsetX)), DisplayUtil.px2dp(realPos(event.getY(), offsetY)), DisplayUtil.px2dp(pageX), DisplayUtil.px2dp(pageY), DisplayUtil.px2dp(clientX), DisplayUtil.px2dp(clientY));
        } else {
            List<Touch> touches = new ArrayList<>(2);
            List<Touch> changedTouches = new ArrayList<>(2);
            int pointerCount = event.getPointerCount();
            for (int i = 0; i < pointerCount; ++i) {
                Touch touch = new Touch();
                touch.identifier = event.getPointerId(i);
                event.getPointerCoords(i, tempPointerCoords);
                // Example: a pointer at 300px with offset 100px gives 200px, which is converted to
                // dp and then divided by mPixelFactor.
                touch.x = DisplayUtil.px2dp(realPos(tempPointerCoords.x, offsetX));
                touch.y = DisplayUtil.px2dp(realPos(tempPointerCoords.y, offsetY));
                touch.x /= mPixelFactor;
                touch.y /= mPixelFactor;
                touches.add(touch);
            }
            // changedTouches depends on the action: down, up and cancel report every pointer,
            // pointer-down and pointer-up report only the action's pointer, and move reports only
            // pointers that differ from the last move.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    cloneTouchList(changedTouches, touches);
                    break;
                case MotionEvent.ACTION_UP:
                    cloneTouchList(changedTouches, touches);
                    // On the final up, touches is emptied so the payload shows no remaining
                    // pointers, and the move history is reset.
                    touches.clear();
                    lastTouchList.clear();
                    break;
                case ACTION_POINTER_DOWN:
                    // getActionIndex picks the pointer that went down, which is still in touches.
                    Touch downTouch = touches.get(event.getActionIndex());
                    if (downTouch != null) {
                        changedTouches.add(cloneTouch(downTouch));
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // The lifted pointer leaves touches and is reported only in changedTouches.
                    Touch upTouch = touches.remove(event.getActionIndex());
                    if (upTouch != null) {
                        changedTouches.add(upTouch);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    for (Touch touch : touches) {
                        // contains uses Touch.equals, which compares the identifier and both
                        // coordinates, so a pointer that has not moved is skipped.
                        if (!lastTouchList.contains(touch)) {
                            changedTouches.add(cloneTouch(touch));
                        }
                    }
                    // Keeps this move's pointers for the next comparison.
                    lastTouchList.clear();
                    lastTouchList.addAll(touches);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cloneTouchList(changedTouches, touches);
                    touches.clear();
                    lastTouchList.clear();
                    break;
                default:
                    break;
            }
            eventData = setTouchData(flag, touches, changedTouches);
        }

        return eventData;
    }

    private Touch cloneTouch(Touch touch) {
        return touch.clone();
    }

    /**
     * Appends copies so the two lists share no Touch objects; a null or empty source adds nothing.
     */
    private void cloneTouchList(List<Touch> target, List<Touch> source) {
        if (source == null || source.isEmpty()) {
            return;
        }
        for (Touch touch : source) {
            target.add(cloneTouch(touch));
        }
    }

    /**
     * Lookups are lower-cased, so bindEvents must hold lower-case names such as "touchmove" or
     * "on-touch-move" to match.
     */
    private boolean containsEvent(String eventType) {
        if (isTPLMode) {
            String event = StringConcat.concat("on-", eventType);
            return bindEvents.contains(event.toLowerCase());
        }
        return bindEvents.contains(eventType.toLowerCase());
    }

    private void dispatchWebEvent(String event, String type, MotionEvent ev, float offsetX, float offsetY, float pageX, float pageY, float clientX, float clientY) {
        // With no sender, nothing is built or sent.
        if (this.sender == null) {
            return;
        }
        // Unbound types are skipped before any payload is built.
        boolean call = containsEvent(type);
        if (call) {
            JSONObject data = buildEventData(type, ev, offsetX, offsetY, pageX, pageY, clientX, clientY);
            // The sent name is the lower-cased type, for example "touchStart" becomes
            // "touchstart".
            this.sender.sendEvent(type.toLowerCase(), ev, data);
        }
    }

    /**
     * Makes a raw event coordinate relative to the given offset.
     */
    private float realPos(float ev, float off) {
        return ev - off;
    }

    /**
     * x and y arrive already in dp and are divided by mPixelFactor here; page and client values
     * are divided too and then get the relative x/y added. Example: x 40, pageX 100 and factor 2
     * give x 20 and pageX 70.
     */
    private JSONObject setTapData(String flag, float x, float y, float pageX, float pageY, float clientX, float clientY) {
        x /= mPixelFactor;
        y /= mPixelFactor;
        tapDetail.setPos(x, y,
                pageX / mPixelFactor + x,
                pageY / mPixelFactor + y,
                clientX / mPixelFactor + x,
                clientY / mPixelFactor + y);
        tapData.fluentPut("eventType", flag);

        if (isTPLMode) {
            // TPL mode round-trips the detail through JSON to get a plain object it can strip
            // pageX and pageY from, leaving x, y, clientX and clientY.
            JSONObject ret = JSON.parseObject(JSON.toJSONString(tapDetail));
            ret.remove("pageX");
            ret.remove("pageY");
            tapData.fluentPut("detail", ret);
        } else {
            // Otherwise the shared TapDetail instance itself is stored as the detail.
            tapData.fluentPut("detail", tapDetail);
        }
        return tapData;
    }

    private JSONObject setTouchData(String flag, List<Touch> touches, List<Touch> changedTouches) {
        touchData.fluentPut("eventType", flag);
        touchData.fluentPut("touches", touches);
        touchData.fluentPut("changedTouches", changedTouches);
        return touchData;
    }

    /**
     * Entry point for each touch: x/y is the offset subtracted from pointer positions, and the
     * page and client values are passed on for taps. Touch events are dispatched first and the
     * values are stored afterwards; the detector's tap callback can run inside onTouchEvent, while
     * its long-press callback runs later.
     */
    public boolean buildEventAndCallSend(MotionEvent event, float x, float y, float pageX, float pageY, float clientX, float clientY) {
        // touch events
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dispatchWebEvent(EVENT_TOUCH_START, isTPLMode ? TPL_TYPE_TOUCHSTART : TYPE_TOUCHSTART, event, x, y, pageX, pageY, clientX, clientY);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dispatchWebEvent(EVENT_TOUCH_START, isTPLMode ? TPL_TYPE_TOUCHSTART : TYPE_TOUCHSTART, event, x, y, pageX, pageY, clientX, clientY);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                dispatchWebEvent(EVENT_TOUCH_END, isTPLMode ? TPL_TYPE_TOUCHEND : TYPE_TOUCHEND, event, x, y, pageX, pageY, clientX, clientY);
                break;
            case MotionEvent.ACTION_MOVE:
                dispatchWebEvent(EVENT_TOUCH_MOVE, isTPLMode ? TPL_TYPE_TOUCHMOVE : TYPE_TOUCHMOVE, event, x, y, pageX, pageY, clientX, clientY);
                break;
            case MotionEvent.ACTION_UP:
                dispatchWebEvent(EVENT_TOUCH_END, isTPLMode ? TPL_TYPE_TOUCHEND : TYPE_TOUCHEND, event, x, y, pageX, pageY, clientX, clientY);
                break;
            case MotionEvent.ACTION_CANCEL:
                dispatchWebEvent(EVENT_TOUCH_CANCEL, isTPLMode ? TPL_TYPE_TOUCHCANCEL : TYPE_TOUCHCANCEL, event, x, y, pageX, pageY, clientX, clientY);
                break;
        }
        // Stored before onTouchEvent so that a tap recognised on this same event uses this event's
        // offsets.
        mPageX = pageX;
        mPageY = pageY;
        mClientX = clientX;
        mClientY = clientY;
        mOffsetX = x;
        mOffsetY = y;

        // Returns the detector's result, which is true for a down because onDown returns true.
        return gestureDetector.onTouchEvent(event);
    }

    public void setBindEvents(List<String> bindEvents) {
        this.bindEvents = bindEvents;
    }


    public interface EventSender {
        void sendEvent(String eventName, MotionEvent ev, JSONObject data);
    }

    /**
     * One pointer in the touch payload; x and y are in dp divided by the pixel factor.
     */
    @Keep
    public final class Touch {
        @JSONField(name = "identifier")
        public int identifier;

        @JSONField(name = "x")
        public float x;

        @JSONField(name = "y")
        public float y;

        public Touch() {
        }

        public Touch(int identifier, float x, float y) {
            this.identifier = identifier;
            this.x = x;
            this.y = y;
        }

        @Override
        public Touch clone() {
            // The copy keeps the same identifier and coordinates.
            return new Touch(identifier, this.x, this.y);
        }

        @Override
        public boolean equals(Object obj) {
            Touch touch = (Touch) obj;
            if (this.identifier == touch.identifier && this.x == touch.x && this.y == touch.y) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }

    /**
     * Tap payload shared across taps; setPos overwrites all six fields on each tap.
     */
    public final class TapDetail {
        @JSONField(name = "x")
        public float x = 0.0f;

        @JSONField(name = "y")
        public float y = 0.0f;

        @JSONField(name = "pageX")
        public float pageX = 0.0f;

        @JSONField(name = "pageY")
        public float pageY = 0.0f;

        @JSONField(name = "clientX")
        public float clientX = 0.0f;

        @JSONField(name = "clientY")
        public float clientY = 0.0f;

        public void setPos(float x, float y, float pageX, float pageY, float clientX, float clientY) {
            this.x = x;
            this.y = y;
            this.pageX = pageX;
            this.pageY = pageY;
            this.clientX = clientX;
            this.clientY = clientY;
        }
    }
}
