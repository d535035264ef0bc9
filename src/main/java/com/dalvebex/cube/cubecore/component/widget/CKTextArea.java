/*
 * A multi-line text input component: a vertical LinearLayout holds an EditText that fills the
 * spare height, with a small right-aligned counter line below it that starts hidden. Component
 * data reaches it in two ways. createView does a full update, where missing keys fall back to
 * defaults, and updateComponentData does an incremental one, where missing keys keep their current
 * values. Both pass the shared input behaviour to CKInputHelper first, then apply rows,
 * auto-height and the "length/maxLength" counter here. sizeOfView works out the height from font
 * size, row count and the counter line, and the script methods focus, blur and selection are
 * forwarded to the helper.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dalvebex.cube.cubecore.component.CKComponentAdapter;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.cubecore.component.widget.helper.KeyBoardCollection;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.component.ICKFormControlProtocol;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.DisplayUtil;

import java.util.Map;

public class CKTextArea extends LinearLayout implements ICKComponentProtocolInternal, ICKFormControlProtocol {

    /**
     * Height of the counter line. sizeOfView adds this same value whenever the counter is shown,
     * so the measured height and the laid-out height agree.
     */
    private static final int COUNT_VIEW_HEIGHT = DisplayUtil.dp2px(13);
    public static final int DEFAULT_ROWS = 2;

    private static final String ATTR_SHOW_COUNT = "showCount";
    private static final String ATTR_AUTO_HEIGHT = "autoHeight";
    private static final String ATTR_ROWS = "rows";
    private CKComponentAdapter mCKComponentAdapter;

    /**
     * Row count used when auto-height is off. setRows ignores zero or negative values.
     */
    private int mRows = DEFAULT_ROWS;
    private EditText mInputEdit;
    private TextView mCountView;

    /**
     * Denominator of the counter text. A full update without "maxLength" sets it to -1, and since
     * only a positive value shows the counter, the counter then stays hidden.
     */
    private int mMaxLength;

    private boolean isShowCount;
    private boolean isAutoHeight = false;

    private CKInputHelper mInputHelper;

    public CKTextArea(Context context) {
        this(context, 0);
    }

    /**
     * The int attrs and defStyle are not used; every constructor ends in init with only the
     * context.
     */
    public CKTextArea(Context context, int attrs) {
        this(context, attrs, 0);
    }

    public CKTextArea(Context context, int attrs, int defStyle) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        mCountView = new TextView(context);
        mCKComponentAdapter = new CKComponentAdapter(this);

        mInputEdit = new EditText(context);
        LinearLayout.LayoutParams inputP =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the EditText take all the height left after the fixed-height counter line.
        inputP.weight = 1;
        mInputEdit.setGravity(Gravity.TOP);
        mInputEdit.setBackground(null);
        // textarea 默认黑色字体
        mInputEdit.setTextColor(Color.BLACK);
        // The OR keeps the input type flags the EditText already has and adds multi-line, so Enter
        // inserts line breaks instead of ending input.
        mInputEdit.setInputType(mInputEdit.getInputType() | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mInputEdit.setPadding(0, 0, 0, 0);
        addView(mInputEdit, inputP);

        LinearLayout.LayoutParams countP =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, COUNT_VIEW_HEIGHT);
        mCountView.setLayoutParams(countP);
        mCountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dp2px(7));
        mCountView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        mCountView.setTextColor(Color.BLACK);
        addView(mCountView, countP);
        // Stays hidden until an attribute update turns on showCount together with a positive
        // maxLength.
        mCountView.setVisibility(GONE);

        // The helper wraps the EditText, so it is built only after the EditText exists.
        // Registering the watcher here makes the counter follow every edit.
        mInputHelper = new CKInputHelper(context, this, this.mInputEdit);
        mInputHelper.registerTextWatcher(mTextWatcher);
        // LinearLayout skips onDraw by default; clearing the flag lets the helper draw through
        // onDraw below.
        this.setWillNotDraw(false); // enable onDraw
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Refreshes only while the counter is visible. When showCount is switched on, the
            // update methods write the current length first, so nothing is missed. Example: 12
            // characters with maxLength 200 gives "12/200".
            if (mCountView.getVisibility() == View.VISIBLE) {
                mCountView.setText(String.format("%s/%s", s.length(), mMaxLength));
            }
        }
    };

    private void setAutoHeight() {
        // Removes the line cap so the EditText grows with its content; sizeOfView then measures
        // from its line count.
        mInputEdit.setMaxLines(Integer.MAX_VALUE);
    }

    private void setRows() {
        // Skips the call when the row count already equals the min line count, so repeated updates
        // with the same value cause no relayout. setMinLines also stores the value this check
        // compares against.
        if (mRows > 0 && mRows != mInputEdit.getMinLines()) {
            mInputEdit.setLines(mRows);
            mInputEdit.setMinLines(mRows);
        }
    }

    /**
     * Full update: each key missing from the map returns to its default (maxLength -1, showCount
     * false, autoHeight false, rows 2). The cast expects the attrs object to be a string-keyed
     * map.
     */
    private void updateAttrs(Object attrs) {
        Map<String, Object> map = (Map<String, Object>)attrs;
        mInputHelper.updateAttrs(attrs);
        mMaxLength = CKComponentUtils.getIntValue("maxLength", -1, map);
        isShowCount = CKComponentUtils.parseBooleanValue(ATTR_SHOW_COUNT, false, map);
        isAutoHeight = CKComponentUtils.parseBooleanValue(ATTR_AUTO_HEIGHT, false, map);
        mRows = CKComponentUtils.getIntValue(ATTR_ROWS, DEFAULT_ROWS, map);

        if (isAutoHeight) {
            setAutoHeight();
            // fire an input event once after the next layout
            mInputEdit.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        } else {
            setRows();
        }
        // The counter needs both showCount and a positive maxLength. For example, showCount true
        // with maxLength 0 keeps it hidden.
        if (isShowCount && mMaxLength > 0) {
            mCountView.setVisibility(View.VISIBLE);
            mCountView.setText(String.format("%s/%s", mInputEdit.getText().length(), mMaxLength));
        } else {
            mCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Incremental update: each key missing from the map keeps its current value, so a map holding
     * only "rows" leaves the counter as it was. This path registers no layout listener.
     */
    private void updateIncrementAttrs(Object attrs) {
        mInputHelper.updateIncrementAttrs(attrs);
        Map<String, Object> map = (Map<String, Object>)attrs;
        mMaxLength = CKComponentUtils.getIntValue("maxLength", mMaxLength, map);
        isShowCount = CKComponentUtils.parseBooleanValue(ATTR_SHOW_COUNT, isShowCount, map);
        isAutoHeight = CKComponentUtils.parseBooleanValue(ATTR_AUTO_HEIGHT, isAutoHeight, map);

        if (isShowCount && mMaxLength > 0) {
            mCountView.setVisibility(View.VISIBLE);
            mCountView.setText(String.format("%s/%s", mInputEdit.getText().length(), mMaxLength));
        } else {
            mCountView.setVisibility(View.GONE);
        }

        mRows = CKComponentUtils.getIntValue(ATTR_ROWS, mRows, map);
        if (isAutoHeight) {
            setAutoHeight();
        } else {
            setRows();
        }
    }

    /**
     * One-shot listener: after the first layout that follows an auto-height full update, it fires
     * an "input" event through the helper. It then unregisters itself so later layouts don't fire
     * again. onDetachedFromWindow also removes it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            CKLogUtil.i("CKTextArea onGlobalLayoutChange " + CKTextArea.this);
            mInputHelper.fireEvent("input", null, null, true);
            mInputEdit.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    };

    @Override
    public boolean canReuse() {
        return true;
    }

    @Override
    public View createView(Map<String, Object> data, View reuseView, int width, int height) {

        CKLogUtil.d("CKTextArea",
            "createView w: " + width + "h : " + height + " isReuse:" + (reuseView != null) + " viewId:" + this.getId()
                + " hashcode:" + this.hashCode());
        // The helper handles the data first, and the local attributes are applied on top of its
        // result.
        mInputHelper.createView(data, reuseView, width, height);

        Object attrs = data.get("attrs");

        if (attrs != null) {
            updateAttrs(attrs);
        }
        return this;
    }

    @Override
    public void updateComponentData(Map<String, Object> data) {
        CKLogUtil.d("CKTextArea", "updateComponentData  viewId:" + this.getId() + " hashcode:" + this.hashCode());
        mInputHelper.updateComponentData(data);
        // Accessibility data goes to the adapter, which getAccessibilityClassName reads later.
        mCKComponentAdapter.updateAccessibilityData(data);

        Object attrs = data.get("attrs");
        if (attrs != null) {
            updateIncrementAttrs(attrs);
        }
    }

    @Override
    public void didFrameUpdated() {}

    /**
     * Measures from the attrs passed in, not from the fields, so it works before any update. Here
     * a missing maxLength defaults to 0, which hides the counter. Example: font height 20, rows 3,
     * showCount with maxLength 100 gives 60 plus COUNT_VIEW_HEIGHT. The width is returned as
     * given.
     */
    @RequiresApi(api = 21)
    @Override
    public float[] sizeOfView(Object extInfo, Map<String, String> styles, Map<String, Object> attrs, int specWidth,
        int specHeight) {
        String instanceId = null;
        // The instance id is passed to the pixel parser; it stays null when the view has no
        // component info.
        CKComponentInfo info = CKComponentHelper.getComponentInfo(this);
        if (info != null) {
            instanceId = info.getInstanceId();
        }

        float fontSize =
            CKComponentUtils.parsePixelValue("fontSize", CKInputHelper.DEFAULT_TEXT_SIZE_PIXEL, styles, instanceId);
        double fontHeight = this.getFontHeight(fontSize);
        int mRows = CKComponentUtils.getIntValue(ATTR_ROWS, DEFAULT_ROWS, attrs);
        if (mRows <= 0) {
            mRows = DEFAULT_ROWS;
        }
        boolean isAutoHeight = CKComponentUtils.parseBooleanValue(ATTR_AUTO_HEIGHT, false, attrs);
        int lineCount = mInputEdit.getLineCount();
        // In auto-height mode, the EditText's current line count replaces rows once it has laid
        // out any lines. Before that (0 lines), rows decides the height.
        if (isAutoHeight && lineCount > 0) {
            mRows = lineCount;
        }
        float totalHeight = (float)(fontHeight * mRows);
        boolean isShowCount = CKComponentUtils.parseBooleanValue(ATTR_SHOW_COUNT, false, attrs);
        int mMaxLength = CKComponentUtils.getIntValue("maxLength", 0, attrs);

        if (isShowCount && mMaxLength > 0) {
            totalHeight += COUNT_VIEW_HEIGHT;
        }

        return new float[] {specWidth, totalHeight};
    }

    /**
     * Line height is the ceiling of descent minus ascent (ascent is negative) plus 2 px. Example:
     * ascent -28.5 and descent 7.5 give ceil(36) + 2 = 38.
     */
    public double getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return Math.ceil(fm.descent - fm.ascent) + 2;
    }

    @Override
    public void destroy() {}

    /**
     * Clears adapter, helper and background so the view can be reused (canReuse returns true).
     * Fields such as rows keep their values until the next createView.
     */
    @Override
    public void reset() {
        mCKComponentAdapter.reset();
        mInputHelper.reset();
        setBackground(null);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    @Override
    public void updateBaseProperty(String property, Object value) {
        mInputHelper.updateBaseProperty(property, value);

    }

    /**
     * The same adapter is returned for any type.
     */
    @Override
    public Object getAdapter(int type) {
        return mCKComponentAdapter;
    }

    @Override
    public void onActivityCreate() {}

    @Override
    public void onActivityStart() {}

    @Override
    public void onActivityResume() {}

    @Override
    public void onActivityPause() {}

    @Override
    public void onActivityStop() {}

    @Override
    public void onActivityDestroy() {}

    @Override
    public boolean onActivityBack() {
        return false;
    }

    @JsMethod(uiThread = true)
    public void focus() {
        mInputHelper.focus();
    }

    @JsMethod(uiThread = true)
    public void setSelectionRange(int start, int end) {
        mInputHelper.setSelectionRange(start, end);
    }

    @JsMethod(uiThread = true)
    public void blur() {
        mInputHelper.blur();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is listed in KeyBoardCollection while attached and removed again on detach.
        KeyBoardCollection.add(this);
        mInputHelper.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KeyBoardCollection.remove(this);
        // If the view detaches before the one-shot listener has run, removing it here stops it
        // from firing for a detached view.
        ViewTreeObserver observer = mInputEdit.getViewTreeObserver();
        //移除全局布局观察。
        observer.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        mInputHelper.onDetach();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // save and restore keep any canvas changes the helper makes from reaching the rest of the
        // drawing.
        canvas.save();
        mInputHelper.onDraw(canvas);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        String className = mCKComponentAdapter.getAccessibilityClassName();
        return className != null ? className : super.getAccessibilityClassName();
    }

    @Override
    public void simulateFocus() {
        // Focus is requested only when the EditText can take focus in touch mode.
        if(mInputEdit.isFocusableInTouchMode()) {
            mInputEdit.requestFocus();
        }
    }
}
