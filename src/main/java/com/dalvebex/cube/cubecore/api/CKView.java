/*
 * Base view group for a rendered page or template; subclasses supply loading, binding, scrolling,
 * scene access and script bridge calls. On each touch-down it maps the touch point into window
 * coordinates. When the keyboard helper says that point should dismiss the keyboard, it clears
 * focus from the activity's focused view and hides the soft keyboard, and then normal dispatch
 * runs. Static maps keyed by string hold scroll and over-scroll listeners shared by all instances.
 * The lifecycle hooks are empty defaults for subclasses to override.
 */
package com.dalvebex.cube.cubecore.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.component.widget.helper.KeyBoardCollection;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class CKView extends ViewGroup {

    public static final String KEY_PROTOCOL = "protocol";

    public CKView(Context context) {
        super(context);
        // Being clickable and focusable lets the group take focus and consume touches itself, even
        // when no child handles them.
        setClickable(true);
        setFocusable(true);
    }

    public static final int PROTOCOL_TYPE_DEFAULT = 0;
    public static final int PROTOCOL_TYPE_TINY_APP = 1;
    public static final int PROTOCOL_TYPE_TPL = 2;

    public static final int APP_MODE_APP = 0;
    public static final int APP_MODE_PAGE = 1;
    public static final int APP_MODE_TPL = 2;

    /**
     * These maps are static, so each entry outlives any single view until it is removed; keys are
     * plain strings.
     */
    public static Map<String, CKScrollListener> sCKViewListeners = new HashMap<>();
    public static Map<String, CKOverScrollListener> sCKViewOverListeners = new HashMap<>();

    public static Map<String, List<CKScrollListener>> sPullCKViewListeners = new HashMap<>();


    /**
     * Set true on attach and false on detach; isAttachedWindow reads the framework's own attach
     * state instead of this flag.
     */
    boolean isAttachWindow = false;


    public interface CKScrollListener {
        void onScroll(int scrollX, int scrollY, int deltaX, int deltaY);
    }

    public interface CKOverScrollListener {
        void onOverScroll(int scrollX, int scrollY);
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }


    public void onDestroy() {
        CKLogUtil.i("CKView onDestroy");
    }

    /**
     * Subclasses return true to skip the touch-down keyboard check entirely.
     */
    public boolean ignoreKeyBord() {
        return false;
    }

    public boolean isAttachedWindow() {
        return isAttachedToWindow();
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachWindow = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachWindow = false;
    }


    private void hideSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Does nothing when there is no focused view, the view has no window token (not attached)
        // or the input service is unavailable.
        if (v != null && v.getWindowToken() != null && imm != null) {
            v.clearFocus();
            // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ignoreKeyBord()) {
            return super.dispatchTouchEvent(ev);
        }
        // Any failure in the keyboard check is logged and swallowed, so the event is still
        // dispatched below.
        try {
            // Only ACTION_DOWN triggers the check; move and up events go straight to normal
            // dispatch.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                Context context = getContext();
                if (context instanceof Activity) {
                    View view = ((Activity) context).getCurrentFocus();
                    int[] position = {0, 0};
                    // ev.getX/getY are relative to this view, so the view's window offset is
                    // added; a view at (0, 200) with a touch at (50, 30) is checked at (50, 230).
                    this.getLocationInWindow(position);
                    if (KeyBoardCollection.isShouldHideKeyBord(ev.getX() + position[0], ev.getY() + position[1])) {
                        hideSoftInput(view);
                    }
                }
            }
        } catch (Throwable throwable) {
            CKLogUtil.e("error when ckview dispatch touch");
        }
        return super.dispatchTouchEvent(ev);
    }

    /* CKView 基础接口 */

    public abstract void setScrollListener(CKScrollListener listener);

    public abstract void addScrollListener(CKScrollListener listener);

    public abstract void setOverScrollListener(CKOverScrollListener overScrollListener);

    public abstract void setCubeViewClient(CKViewClient CKViewClient);

    public abstract void load();

    public abstract void bind(String templateId, Bundle metaInfo);

    public abstract int getScrollDistance();

    public abstract CKScene getScene();

    public abstract String getViewId();

    public abstract String getAppInstanceId();

    public abstract String getPageInstanceId();


    /**
     * callback methods from view
     */
    public interface CKViewClient {
        void onPageStarted();

        void onPageFinished();
    }

    public abstract JSONObject callJsBridge(String function, JSONObject args);
}
