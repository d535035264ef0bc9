/*
 * Hosts a registered embed view inside a component container. createView reads the component
 * attributes, asks CKEmbedViewManager to instantiate the class registered for the "type"
 * attribute, links the two through weak references and adds the embed view's own View to fill this
 * container. String attributes, apart from a few reserved keys, are passed to the embed view as
 * parameters at creation and on later updates, and script messages reach it through postMessage.
 * When creation fails, the reason recorded in the shared ErrorReasonReturn is drawn as red text in
 * onDraw, and activity lifecycle calls are forwarded once an embed view exists.
 */
package com.dalvebex.cube.cubecore.component.widget.embed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.api.SimpleJSCallback;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.component.ICKComponentBaseViewGroup;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.component.embed.ICKEmbedViewProtocol;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CKEmbedComponentView extends ICKComponentBaseViewGroup implements ICKComponentProtocolInternal {
    public CKEmbedComponentView(Context context) {
        super(context);
    }

    /**
     * Process-wide counter whose string value becomes the id passed to getView, so the first embed
     * view gets "1", the next "2", and so on.
     */
    private static long sViewId = 0;

    private String mType = null;
    /**
     * String-valued attributes for the embed view, filled by updateComponentData and handed to
     * both getView and onReceivedRender.
     */
    private Map<String, String> mFilteredParams = new HashMap<>();
    private ICKEmbedViewProtocol mEmbedView = null;
    /**
     * Passed to createEmbedView, which writes the failure reason into it; it starts at kNone and
     * is read by onDraw.
     */
    private CKEmbedViewManager.ErrorReasonReturn mError = new CKEmbedViewManager.ErrorReasonReturn();

    /**
     * Returning false means each component instance builds its own embed view instead of receiving
     * a recycled one.
     */
    @Override
    public boolean canReuse() {
        return false;
    }

    @Override
    public View createView(Map<String, Object> attr, View reuseView, int width, int height) {
        // Turns drawing on for this ViewGroup so onDraw runs and can paint the error text.
        setWillNotDraw(false);
        // This must run before creation so mType and mFilteredParams are set; mEmbedView is still
        // null here, so no render callback fires yet.
        updateComponentData(attr);
        // The loop body runs at most once because both paths end in break, which gives an early
        // exit when creation fails; with a null type nothing is created.
        while (mType != null) {
            mEmbedView = CKEmbedViewManager.getInstance().createEmbedView(getContext(), mType, mError);
            if (mEmbedView == null) {
                break;
            }
            // Registering the pair lets CKEmbedViewHelper.fireEvent find this container later,
            // starting from the embed view.
            CKEmbedViewManager.getInstance().buildRelation(new WeakReference<>(mEmbedView), new WeakReference<>(this));
            mEmbedView.onEmbedViewCreate(getContext());
            // The counter is incremented before use, so ids start at 1.
            ++sViewId;
            View innerView = mEmbedView.getView(width, height, String.valueOf(sViewId), mFilteredParams);
            // The inner view is stretched to match this container in both directions.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.addView(innerView, lp);
            break;
        }
        // This container is returned even when creation failed, so the error text can be drawn in
        // its place.
        return this;
    }

    @Override
    public void reset() {

    }

    @Override
    public Object getAdapter(int index) {
        return null;
    }

    @Override
    public void updateBaseProperty(String propertyName, Object propertyValue) {

    }

    @Override
    public float[] sizeOfView(Object nodeObj, Map<String, String> style, Map<String, Object> attr, int width, int height) {
        return new float[0];
    }

    @Override
    public void updateComponentData(Map<String, Object> attrs) {
        Map<String, Object> attrDic = null;
        if (attrs.containsKey("attrs")) {
            Object v = attrs.get("attrs");
            if (v instanceof Map) {
                attrDic = (Map<String, Object>)v;
            }
        }
        if (attrs.containsKey("events")) {
            Object v = attrs.get("events");
            if (v instanceof Map) {
                Map<String, Object> d = (Map<String, Object>)v;
            }
        }
        if (attrs.containsKey("styles")) {
            Object v = attrs.get("styles");
            if (v instanceof Map) {
                Map<String, Object> s = (Map<String, Object>)v;
            }
        }
        if (attrDic != null) {
            if (attrDic.containsKey("type")) {
                // The type is only ever set, never cleared, so a later update with an empty or
                // missing type keeps the earlier value.
                String v = toStr(attrDic.get("type"));
                if (!TextUtils.isEmpty(v)) {
                    mType = v;
                }
            }

            for (Map.Entry<String, Object> entry : attrDic.entrySet()) {
                String key = entry.getKey();
                // Reserved keys are left out of the parameters: {type: "map", id: "a", zoom: "5",
                // level: 3} yields only {zoom: "5"}, because non-string values are dropped as
                // well.
                if (key.equals("style") || key.equals("class") || key.equals("className") || key.equals("type") || key.equals("id")) {
                    continue;
                }
                Object value = entry.getValue();
                if (value instanceof String) {
                    // Entries are merged onto those from earlier updates, so a key absent from a
                    // later update keeps its old value.
                    mFilteredParams.put(key, value.toString());
                }
            }

            // Records kTypeEmpty when no non-empty type has been seen, which makes onDraw show an
            // error.
            if (TextUtils.isEmpty(mType)) {
                mError.setReason(CKEmbedViewManager.ErrorReason.kTypeEmpty);
            }
            // On updates after creation, the embed view receives the merged parameters converted
            // to a fastjson JSONObject.
            if (mEmbedView != null) {
                mEmbedView.onReceivedRender((JSONObject)JSON.toJSON(mFilteredParams));
            }
        }
    }

    /**
     * Maps null to an empty string so the type check treats a missing value as empty, and uses
     * String.valueOf for non-strings.
     */
    private static String toStr(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof String) {
            return (String)obj;
        }
        return String.valueOf(obj);
    }

    /**
     * Called from script off the UI thread. A HashMap payload becomes a JSONObject and any other
     * payload is replaced by an empty one. Nothing is delivered before the embed view exists, and
     * the callback is wrapped in a weak reference before being handed over.
     */
    @JsMethod(uiThread = false)
    public void postMessage(String action, Object info, SimpleJSCallback callback) {
        JSONObject ret = new JSONObject();
        if (info instanceof HashMap) {
            ret = (JSONObject)JSON.toJSON(info);
        }
        if (mEmbedView != null) {
            mEmbedView.onReceivedMessage(action, ret, new CKEmbedViewJSCallback(new WeakReference<>(callback)));
        }
    }

    private void renderError(Canvas canvas) {
        float x = getPaddingLeft();
        float y = getPaddingTop();
        // The text size is 16 scaled by the platform pixel factor; with a factor of 3 the text is
        // 48 px, and the second line sits 48 px below the first.
        float fontSize = MFSystemInfo.getPxFactor() * 16;

        // The paint is created on the first error draw and then reused; only its size is set again
        // on each draw.
        if (errorPaint == null) {
            errorPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            errorPaint.setColor(Color.RED);
            errorPaint.setStyle(Paint.Style.FILL);
            errorPaint.setFakeBoldText(true);
        }
        errorPaint.setTextSize(fontSize);
        if (mError.reason() == CKEmbedViewManager.ErrorReason.kHasInnerComponent) {
            String title = "This component type is default:" + mType;
            canvas.drawText(title, x + 4, y + 4, errorPaint);
            canvas.drawText("Please use default inner.", x + 4, y + 4 + fontSize, errorPaint);

        } else if (mError.reason() == CKEmbedViewManager.ErrorReason.kComponentClsNotFound) {
            String title = "This + " + mType + " component type java class is not supported.";
            canvas.drawText(title, x + 4, y + fontSize, errorPaint);
        } else if (mError.reason() == CKEmbedViewManager.ErrorReason.kTypeEmpty) {
            String title = "This component type is not empty.";
            canvas.drawText(title, x + 4, y + fontSize, errorPaint);
        } else if (mError.reason() == CKEmbedViewManager.ErrorReason.kComponentTypeNotFound) {
            String title = "This " + mType + " type's component is not registered.";
            canvas.drawText(title, x + 4, y + fontSize, errorPaint);
        }
    }

    private TextPaint errorPaint = null;

    @Override
    public void onDraw(Canvas canvas) {
        // Errors are checked both for a recorded reason and for a missing embed view. With kNone
        // and no embed view, renderError matches no branch and draws nothing, and normal drawing
        // follows in either case.
        if (mError.reason() != CKEmbedViewManager.ErrorReason.kNone || mEmbedView == null) {
            renderError(canvas);
        }

        super.onDraw(canvas);
    }
    @Override
    public void destroy() {
        // Forwarded only when creation succeeded; the same null check guards each activity
        // callback below.
        if (mEmbedView != null) {
            mEmbedView.onEmbedViewDestroy();
        }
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
        if (mEmbedView != null) {
            mEmbedView.onActivityDestroy();
        }
    }

    @Override
    public void onActivityPause() {
        if (mEmbedView != null) {
            mEmbedView.onActivityPause();
        }
    }

    @Override
    public void onActivityResume() {
        if (mEmbedView != null) {
            mEmbedView.onActivityResume();
        }
    }


    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityStop() {
    }

    @Override
    public void didFrameUpdated() {

    }
}
