/*
 * A multi-line-capable EditText that a component framework drives through data maps. Focus,
 * selection, drawing, attach/detach and most data handling go to a CKInputHelper; accessibility
 * data and reset go to a CKComponentAdapter. The "rows" attribute decides between single-line and
 * multi-line layout, both when the view is created and when data is updated later. Measurement
 * does not touch the view state: its height is one font line times the row count.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dalvebex.cube.cubecore.component.CKComponentAdapter;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.cubecore.component.widget.helper.KeyBoardCollection;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.component.ICKFormControlProtocol;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CKInputView extends EditText implements ICKComponentProtocolInternal, ICKFormControlProtocol {

    private static final String TAG = "CORE:CKInput";
    private final static int DEFAULT_ROWS = 1;
    private final static String ATTR_ROWS = "rows";

    private CKInputHelper mInputHelper;
    private CKComponentAdapter mCKComponentAdapter;

    public CKInputView(Context context) {
        this(context, 0);
    }

    public CKInputView(Context context, int defStyleAttr) {
        this(context, defStyleAttr, 0);
    }

    /**
     * super receives only the context, so defStyleAttr and defStyleRes reach init but are not
     * passed to EditText.
     */
    public CKInputView(Context context, int defStyleAttr, int defStyleRes) {
        super(context);
        init(context, defStyleAttr, defStyleRes);
    }

    private void init(Context context, int defStyleAttr, int defStyleRes) {
        // Both delegates must exist before any JS method, draw or data callback runs, because
        // those methods use them without null checks.
        mInputHelper = new CKInputHelper(context, this, this);
        mCKComponentAdapter = new CKComponentAdapter(this);

        // Removes EditText's default background; reset does this again so a reused view also has
        // none.
        setBackground(null);
    }

    @JsMethod(uiThread = true)
    public void focus() {
        mInputHelper.focus();
    }

    @JsMethod(uiThread = true)
    public void blur() {
        mInputHelper.blur();
    }

    @JsMethod(uiThread = true)
    public void setSelectionRange(int start, int end) {
        mInputHelper.setSelectionRange(start, end);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The helper draws first, under the text, and save/restore keeps any clip or transform it
        // sets from affecting EditText's own drawing that follows.
        canvas.save();
        mInputHelper.onDraw(canvas);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is registered only while attached and removed on detach, so the collection
        // tracks attached inputs only.
        KeyBoardCollection.add(this);
        mInputHelper.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KeyBoardCollection.remove(this);
        mInputHelper.onDetach();
    }

    /**
     * Gives one line's pixel height as ceil(descent - ascent) + 2; with ascent -28.0 and descent
     * 7.4 this is ceil(35.4) + 2 = 38.
     */
    public double getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();

        return Math.ceil(fm.descent - fm.ascent) + 2;
    }

    /**
     * Returns {width, height}: the width is usePropsFlag cast to float, and the height is the line
     * height for the "fontSize" style (default DEFAULT_TEXT_SIZE_PIXEL) times rows, so 38 px with
     * rows 3 gives 114.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public float[] sizeOfView(Object context, Map<String, String> styles, Map<String, Object> attrs, int usePropsFlag, int useMeasureFlag) {
        CKComponentInfo keyInfo = CKComponentHelper.getComponentInfo(this);
        String instanceId = keyInfo == null ? null : keyInfo.getInstanceId();
        double height = getFontHeight(CKComponentUtils.parsePixelValue("fontSize", CKInputHelper.DEFAULT_TEXT_SIZE_PIXEL, styles, instanceId));
        int rows = CKComponentUtils.getIntValue(ATTR_ROWS, DEFAULT_ROWS, attrs);
        // A rows value of zero or less is treated as a single line.
        rows = rows > 0 ? rows : 1;
        float measureHeight = (float) height * rows;

        return new float[]{usePropsFlag, measureHeight};
    }

    @Override
    public void didFrameUpdated() {

    }

    @Override
    public void updateComponentData(Map<String, Object> data) {
        CKLogUtil.d("CKInputView", "updateComponentData " + " viewId:" + getId() + " hashcode:" + hashCode());
        // The cast needs "attrs" to be a HashMap; any other Map type throws ClassCastException.
        HashMap<String, Object> attrs = (HashMap) data.get("attrs");
        // Line layout changes only when this update carries "rows"; otherwise the current layout
        // stays.
        if (attrs != null && attrs.containsKey(ATTR_ROWS)) {
            int rows = CKComponentUtils.getIntValue(ATTR_ROWS, DEFAULT_ROWS, attrs);
            rows = rows > 0 ? rows : 1;

            int gravity = Gravity.CENTER_VERTICAL;
            // Multi-line adds the multi-line input flag, fixes the height at rows lines and uses
            // top gravity so text starts at the first line; scroll bars and fading edges are
            // turned off on this path.
            if (rows > 1) {
                setSingleLine(false);
                setInputType(getInputType() | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
                setHorizontallyScrolling(false);
                setMaxLines(rows);
                setLines(rows);
                setVerticalScrollBarEnabled(false);
                setVerticalFadingEdgeEnabled(false);

                gravity = Gravity.TOP;
            } else {
                setSingleLine(true);
                // Single-line reapplies the current input type as it is, without adding the
                // multi-line flag.
                setInputType(getInputType());//use the origin input type
                setHorizontallyScrolling(false);
                setMaxLines(1);
                setLines(1);
            }

            // Here gravity goes to both the EditText and the helper, so they stay aligned.
            setGravity(gravity);
            mInputHelper.setVerticalGravity(gravity);
        }

        // The helper applies the remaining data after the line layout, and accessibility data is
        // applied last.
        mInputHelper.updateComponentData(data);

        mCKComponentAdapter.updateAccessibilityData(data);
    }

    @Override
    public void updateBaseProperty(String key, Object value) {
        mInputHelper.updateBaseProperty(key, value);
    }

    @Override
    public void reset() {
        mCKComponentAdapter.reset();
        // The adapter resets before the helper, and the background is cleared again for reuse.
        mInputHelper.reset();

        setBackground(null);
    }

    @Override
    public void destroy() {

    }

    @Override
    public CharSequence getAccessibilityClassName() {
        String className = mCKComponentAdapter.getAccessibilityClassName();
        if (className != null) {
            return className;
        }
        return super.getAccessibilityClassName();
    }

    @Override
    public boolean canReuse() {
        return true;
    }

    @Override
    public View createView(Map<String, Object> data, View reuseView, int width, int height) {
        CKLogUtil.d("CKInputView", "createView w: " + width + "h : " + height + " isReuse:" + (reuseView != null) + " viewId:" + getId() + " hashcode:" + hashCode());
        // With null data nothing is configured and the view is returned as it is.
        if (data != null) {
            mInputHelper.createView(data, reuseView, width, height);

            HashMap<String, Object> attrs = (HashMap) data.get("attrs");
            // Missing attrs fall back to one row.
            int rows = attrs == null ? DEFAULT_ROWS : CKComponentUtils.getIntValue(ATTR_ROWS, DEFAULT_ROWS, attrs);
            rows = rows > 0 ? rows : 1;

            int gravity = Gravity.CENTER_VERTICAL;
            if (rows > 1) {
                setSingleLine(false);
                setInputType(getInputType() | EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE);
                setHorizontallyScrolling(false);
                setMaxLines(rows);
                setLines(rows);
                // On this path scroll bars and fading edges are turned on, unlike in
                // updateComponentData.
                setVerticalScrollBarEnabled(true);
                setVerticalFadingEdgeEnabled(true);

                gravity = Gravity.TOP;
            } else {
                setSingleLine(true);
                setInputType(getInputType());//use the origin input type
                setHorizontallyScrolling(false);
                setMaxLines(1);
                setLines(1);
            }

            // Only the helper gets the gravity here; the EditText's own gravity is not set on this
            // path.
            mInputHelper.setVerticalGravity(gravity);
        }
        return this;
    }

    @Override
    public void onActivityCreate() {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public boolean onActivityBack() {
        return false;
    }

    /**
     * The same adapter is returned for every type value.
     */
    @Override
    public Object getAdapter(int type) {
        return mCKComponentAdapter;
    }

    @Override
    public void simulateFocus() {
        // Focus is requested only when the view is focusable in touch mode; otherwise the call
        // does nothing.
        if (isFocusableInTouchMode()) {
            requestFocus();
        }
    }
}
