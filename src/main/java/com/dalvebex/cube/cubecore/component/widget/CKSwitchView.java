/*
 * Draws and drives a two-state toggle switch component: a rounded track whose color shows the
 * state, and a white knob that slides between two positions. State arrives as maps through
 * createView and updateComponentData, which read the checked, disabled and color attributes and
 * the subscribed events; taps arrive through onTouchEvent and toggle. Every change of checked
 * state goes through setChecked, which copies the current drawn state into mFromViewState, fills
 * mToViewState with the target and starts two animators that write interpolated values into
 * mViewState for onDraw. The change event goes to the component host only when the page subscribed
 * to it and the change came from a touch.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.car.FlagSetCallback;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.RequiresApi;

import com.dalvebex.cube.cubecore.component.CKComponentAdapter;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.CKDrawable;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CKSwitchView extends View implements ICKComponentProtocolInternal, Checkable {

    private final static String TAG = "CORE:CKSwitchView";

    private static final String ATTR_CHECKED = "checked";

    private static final String ATTR_DISABLED = "disabled";

    private static final String ATTR_COLOR = "color";

    private static final String EVENT_CHANGE = "change";

    /**
     * Fixed geometry in the units passed to getPixelValue: the track is 72 by 23 with corner 3,
     * and the knob is 35 by 21 with corner 2 and inset 1. The knob spans x 1..36 when unchecked
     * and 36..71 when checked, leaving a 1-unit margin on each side. onDraw uses these constants
     * rather than the view's width and height.
     */
    private final static float WIDTH = CKComponentUtils.getPixelValue(72f);

    private final static float HEIGHT = CKComponentUtils.getPixelValue(23f);

    private final static float BORDER_RADIUS = CKComponentUtils.getPixelValue(3f);

    private final static float BUTTON_WIDTH = CKComponentUtils.getPixelValue(35f);

    private final static float BUTTON_HEIGHT = CKComponentUtils.getPixelValue(21f);

    private final static float BUTTON_OFFSET = CKComponentUtils.getPixelValue(1f);

    private final static float BUTTON_RADIUS = CKComponentUtils.getPixelValue(2f);

    /**
     * Track color while unchecked; the checked color starts as DEFAULT_CHECKED_COLOR and can be
     * replaced by the color attribute.
     */
    private final static int DEFAULT_BACKGROUND = 0xffa7aaa6;

    private final static int DEFAULT_CHECKED_COLOR = 0xff108ee9;

    /**
     * Created lazily by updateBaseProperty and drawn over the switch in onDraw; it stays null
     * until a base property arrives.
     */
    private CKDrawable mBorderDrawable;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    /**
     * onDraw paints mViewState. mFromViewState and mToViewState are the endpoints the animators
     * interpolate between; setChecked sets both offset and color, and updateAttrs sets color only.
     */
    private final ViewState mViewState = new ViewState();
    private final ViewState mFromViewState = new ViewState();
    private final ViewState mToViewState = new ViewState();


    private boolean mChecked;
    private boolean mDisabled;
    private int mCheckedColor;
    /**
     * The outer animator moves the track color over 300 ms and the inner one moves the knob offset
     * over 200 ms. Both run from 0 to 1 and are started together by setChecked.
     */
    private ValueAnimator mOuterValueAnimator;
    private ValueAnimator mInnerValueAnimator;
    /**
     * Set by onTouchEvent just before toggle so that setChecked reports the change to the
     * listener; the attribute path does not set it.
     */
    private boolean mShouldTriggerEvent;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * True when the latest events map contains the change key.
     */
    private boolean mSubscribeChangeEvent;
    private CKComponentAdapter mComponentAdapter;

    public CKSwitchView(Context context) {
        super(context);
        init();
    }

    public CKSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CKSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CKSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The listener only forwards to fireEvent; setChecked decides whether it is called at all.
     */
    private void bindEvent() {
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CKSwitchView buttonView, boolean isChecked) {
                CKLogUtil.d(TAG, "onCheckedChanged isChecked:" + isChecked);
                fireEvent(EVENT_CHANGE);
            }
        });
    }

    private void drawRoundRect(Canvas canvas, float left, float top, float right, float bottom, float radius, Paint paint) {
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint);
    }

    /**
     * Without component info the view isn't bound to a component, so nothing is sent. Otherwise
     * the event carries value = current checked state and extParams carries checked with the same
     * value, e.g. {value=true} and {attrs={checked=true}} after switching on.
     */
    private void fireEvent(String eventType) {
        if (CKComponentHelper.getComponentInfo(this) == null) {
            return;
        }
        HashMap<String, Object> event = new HashMap<>();
        boolean isChecked = isChecked();
        event.put("value", isChecked);

        HashMap<String, Object> attrDiff = new HashMap<>();
        attrDiff.put(ATTR_CHECKED, isChecked);
        HashMap<String, Object> extParams = new HashMap<>();
        extParams.put("attrs", attrDiff);

        CKComponentHelper.fireEvent(eventType, this, event, extParams);
    }

    /**
     * setupInitialData runs before setUnCheckedViewState, so the first frame shows the grey track
     * with the knob at the left inset, consistent with mChecked = false.
     */
    private void init() {
        mComponentAdapter = new CKComponentAdapter(this);
        bindEvent();
        setupInitialData();
        setupAnimator();
        setUnCheckedViewState(mViewState);
    }

    private void setCheckedViewState(ViewState viewState) {
        // The knob shifts right by one knob width from the inset: 1 + 35 = 36 units.
        viewState.mButtonOffsetX = BUTTON_OFFSET + BUTTON_WIDTH;
        viewState.mColor = mCheckedColor;
    }

    private void setUnCheckedViewState(ViewState viewState) {
        viewState.mButtonOffsetX = BUTTON_OFFSET;
        viewState.mColor = DEFAULT_BACKGROUND;
    }

    private void setupAnimator() {
        mOuterValueAnimator = ValueAnimator.ofFloat(0f, 1f);
        mOuterValueAnimator.setDuration(300);
        mOuterValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentFraction = animation.getAnimatedFraction();

                // Blends from the from-color to the to-color by the animated fraction. The
                // endpoints are read on each frame, so updateAttrs can retarget them.
                mViewState.mColor = (Integer) mArgbEvaluator.evaluate(currentFraction, mFromViewState.mColor, mToViewState.mColor);

                invalidate();
            }
        });

        mInnerValueAnimator = ValueAnimator.ofFloat(0f, 1f);
        mInnerValueAnimator.setDuration(200);
        mInnerValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentFraction = animation.getAnimatedFraction();

                float startValue = mFromViewState.mButtonOffsetX;
                float endValue = mToViewState.mButtonOffsetX;
                // Computes the knob position from the start and end offsets and the fraction. Only
                // the offset is written here; the color is left to the outer animator.
                mViewState.mButtonOffsetX = FlagSetCallback.interpolate(endValue, startValue, currentFraction, startValue);

                invalidate();
            }
        });
    }

    /**
     * Defaults: unchecked, enabled, default checked color, no change subscription and no pending
     * touch.
     */
    private void setupInitialData() {
        mChecked = false;
        mDisabled = false;
        mCheckedColor = DEFAULT_CHECKED_COLOR;
        mSubscribeChangeEvent = false;
        mShouldTriggerEvent = false;
    }

    /**
     * 更新属性到View面板
     * @param data
     */
    private void updateAttrs(Object data) {
        // Null is skipped. A non-null value is cast to a map without a check, so any other type
        // throws ClassCastException.
        if (data == null) {
            return;
        }
        Map<String, Object> attrs = (Map<String, Object>) data;
        if (attrs.containsKey(ATTR_CHECKED)) {
            // Only a real change calls setChecked, so repeated updates with the same value don't
            // cancel a running animation. This path does not set mShouldTriggerEvent.
            boolean checked = CKComponentUtils.parseBooleanValue(ATTR_CHECKED, false, attrs);
            if (mChecked != checked) {
                setChecked(checked);
            }
        }
        if (attrs.containsKey(ATTR_DISABLED)) {
            // Disabled is only stored here. onDraw dims the track with it, and isEnabled reads it,
            // which gates touches.
            boolean disabled = CKComponentUtils.parseBooleanValue(ATTR_DISABLED, false, attrs);
            if (mDisabled != disabled) {
                mDisabled = disabled;
            }
        }
        if (attrs.containsKey(ATTR_COLOR)) {
            // A parse result of 0 (the fallback) becomes the default checked color, so a fully
            // transparent black can't be chosen.
            int checkedColor = CKComponentUtils.parseColor(ATTR_COLOR, 0, attrs);
            if (checkedColor == 0) {
                checkedColor = DEFAULT_CHECKED_COLOR;
            }
            if (checkedColor != mCheckedColor) {
                mCheckedColor = checkedColor;
                // Only the color is retargeted: it animates from whatever is drawn now to the new
                // checked color when checked, or to grey when unchecked. If the track already
                // shows the target, nothing starts.
                mFromViewState.mColor = mViewState.mColor;
                mToViewState.mColor = mChecked ? checkedColor : DEFAULT_BACKGROUND;
                if (mFromViewState.mColor != mToViewState.mColor){
                    mOuterValueAnimator.start();
                }
            }
        }
    }

    @Override
    public boolean canReuse() {
        return false;
    }

    @Override
    public View createView(Map<String, Object> data, View resetView, int width, int height) {
        // Logs the size and whether a reset view was passed. resetView is otherwise ignored; this
        // same instance is returned with the data applied.
        CKLogUtil.d(TAG, String.format("createView w:%d h:%d isReuse:%d viewId: %d hashCode=%d",width, height,(resetView == null ? 0 : 1),getId(),hashCode()) );

        if (data != null) {
            updateComponentData(data);
        }
        return this;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void didFrameUpdated() {

    }

    @Override
    public Object getAdapter(int adapterType) {
        // Returns the same adapter for every adapterType.
        return mComponentAdapter;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public boolean isEnabled() {
        // Enabled only when neither the disabled attribute nor the platform enabled flag forbids
        // it.
        return !mDisabled && super.isEnabled();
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
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 76 of 255 gives the track about 30% opacity while disabled.
        int alpha = mDisabled ? 76 : 255;

        // 绘制外圈
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mViewState.mColor);
        mPaint.setAlpha(alpha);
        drawRoundRect(canvas, 0, 0, WIDTH, HEIGHT, BORDER_RADIUS, mPaint);

        // 绘制button
        mPaint.reset();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);

        drawRoundRect(canvas, mViewState.mButtonOffsetX, BUTTON_OFFSET,
                mViewState.mButtonOffsetX + BUTTON_WIDTH,
                BUTTON_OFFSET + BUTTON_HEIGHT,
                BUTTON_RADIUS,
                mPaint);
        // The border is sized to the layout params on each frame and drawn last, so it lies over
        // the track and knob.
        if (mBorderDrawable != null) {
            mBorderDrawable.setDrawableWidth(getLayoutParams().width);
            mBorderDrawable.setDrawableHeight(getLayoutParams().height);
            mBorderDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_UP toggles, so a press and release counts as one tap. Returning true for
        // every event keeps the gesture stream coming to this view, including while disabled.
        if (isEnabled() && event.getActionMasked() == MotionEvent.ACTION_UP) {
            mShouldTriggerEvent = true;
            toggle();
        }
        return true;
    }

    @Override
    public void reset() {
        mComponentAdapter.reset();
    }

    @Override
    public void setChecked(boolean checked) {
        // Cancelling leaves mViewState at its last frame, and clone below copies that. A reversal
        // mid-animation therefore continues from the current knob position and color instead of
        // jumping.
        if (mOuterValueAnimator.isRunning()) {
            mOuterValueAnimator.cancel();
        }

        if (mInnerValueAnimator.isRunning()) {
            mInnerValueAnimator.cancel();
        }

        if (mChecked != checked) {
            mFromViewState.clone(mViewState);
            // mChecked still holds the old value here: if it was on, the target is the unchecked
            // state, otherwise the checked one.
            if (mChecked) {
                setUnCheckedViewState(mToViewState);
            } else {
                setCheckedViewState(mToViewState);
            }
            mChecked = checked;
            mOuterValueAnimator.start();
            mInnerValueAnimator.start();
            // Reports only when the page subscribed to change and the change came from a touch.
            // The flag is then cleared.
            if (mSubscribeChangeEvent && mShouldTriggerEvent) {
                mOnCheckedChangeListener.onCheckedChanged(this, mChecked);
                mShouldTriggerEvent = false;
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Listeners passed here are dropped; taps are handled by onTouchEvent.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener listener) {

    }

    @Override
    public float[] sizeOfView(Object data, Map<String, String> styles, Map<String, Object> attrs, int width, int height) {
        return null;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public void updateBaseProperty(String key, Object value) {
        if (key == null || value == null) {
            return;
        }
        try {
            // Created on first use. An exception while parsing is swallowed, so a bad property
            // leaves earlier ones in effect and skips the redraw.
            if (mBorderDrawable == null) {
                mBorderDrawable = new CKDrawable();
            }
            mBorderDrawable.parseProperty(key, value);
            invalidate();
        } catch (Exception e) {

        }
    }

    @Override
    public void updateComponentData(Map<String, Object> data) {
        CKLogUtil.d(TAG, "updateComponentData  viewId:" + getId() + " hashcode:" + hashCode());
        if (data == null) {
            return;
        }
        // attrs is applied before events, so a checked change made inside updateAttrs still sees
        // the previous subscription state.
        if (data.containsKey("attrs")) {
            updateAttrs(data.get("attrs"));
        }

        if (data.containsKey("events")) {
            Map<String, Object> events = (Map<String, Object>) data.get("events");
            if (events != null) {
                // Subscription follows the latest events map: a map without change turns reporting
                // off, while a missing or null events entry leaves it as it was.
                mSubscribeChangeEvent = events.containsKey(EVENT_CHANGE);
            }

        }
    }

    public static interface OnCheckedChangeListener {
        public void onCheckedChanged(CKSwitchView view, boolean isChecked);
    }

    /**
     * Snapshot of what is drawn: the knob x offset and the track color. clone copies both fields
     * from another state.
     */
    public static class ViewState {
        float mButtonOffsetX;
        int mColor;

        private void clone(ViewState viewState) {
            mButtonOffsetX = viewState.mButtonOffsetX;
            mColor = viewState.mColor;
        }
    }

}
