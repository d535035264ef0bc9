/*
 * Adapts the base page view for content driven by a bound CKFalconInstance instead of its own
 * scene. It passes scope 2, so the base creates no scene, and the page instance id comes from the
 * bound instance. Most lifecycle hooks do nothing, and onDestroy only drops the listener entries
 * stored under the current id. When size adjustment is enabled, measuring takes any size the
 * parent does not fix from the instance. An optional placeholder view is kept after every other
 * child, and cleanViews preserves it.
 */
package com.dalvebex.cube.cubecore.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

public class CKFalconView extends CKBaseView {
    /**
     * Read once when the class loads; adjustSizeChange() overrides it per view.
     */
    private static final boolean ADJUST_SIZE_CHANGE = CKConfigUtil.getSingleBooleanConfig("CK_ADJUST_SIZE_CHANGE", false);
    private static final boolean MEASURE_ROLL_BACK = CKConfigUtil.getSingleBooleanConfig("ck_measure_rollback", false);
    private boolean adjustSizeChange = ADJUST_SIZE_CHANGE;
    private CKFalconInstance instance;
    private Object engine;
    private int dataHash;
    private int envHash;
    private boolean isPlaceHolderValid;

    public CKFalconView(Context context, Object engine) {
        // Scope 2 skips base scene creation, and turning adaptation off below means the base
        // onLayout never calls setFrame.
        super("", context, 1, 2);
        setClickable(false);
        this.engine = engine;
        adaptToOuterContainer = false;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup.addView(child, params) arrives here with index -1, so appended children are
        // inserted before a trailing placeholder, which stays last and draws on top.
        if (child != placeHolderView
                && getChildCount() > 0
                && getChildAt(getChildCount() - 1) == placeHolderView
                && (index < 0 || index == getChildCount())) {
            super.addView(child, getChildCount() - 1, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void adjustSizeChange(boolean adjustSizeChange) {
        this.adjustSizeChange = adjustSizeChange;
    }

    @Deprecated
    @Override
    public void bind(String sceneId, Bundle bundle) {
        // do nothing
    }

    /**
     * The data and env hashes are cached at bind time and not refreshed later; unbinding resets
     * both to 0 and makes getPageInstanceId return "".
     */
    public void bindInstance(CKFalconInstance instance) {
        if (instance == null) {
            this.instance = null;
            this.dataHash = this.envHash = 0;
        } else {
            this.instance = instance;
            this.dataHash = instance.getBindDataHash();
            this.envHash = instance.getBindEnvHash();
        }
    }

    @Override
    public JSONObject callJsBridge(String apiName, JSONObject param) {
        return new JSONObject();
    }

    @Override
    public void load() {
        // do nothing
    }

    @Override
    public void onCreate() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        CKLogUtil.i("FalconView","onDestroy:"+this.hashCode()+","+this.getPageInstanceId());
        // Uses the id of the currently bound instance, so entries stored under an earlier
        // instance's id stay unless this runs before rebinding.
        sCKViewListeners.remove(getPageInstanceId());
        sPullCKViewListeners.remove(getPageInstanceId());
    }

    @Override
    public void onPause() {
        // do nothing
    }

    @Override
    public void onResume() {
        // do nothing
    }

    @Override
    public boolean ignoreKeyBord() {
        return true;
    }

    public Object getEngine() {
        return engine;
    }

    @Override
    public String getAppInstanceId() {
        return "";
    }

    public int getEnvHash() {
        return this.envHash;
    }

    public int getDataHash() {
        return dataHash;
    }

    public CKInstance getBindInstance() {
        return instance;
    }

    @Override
    public String getPageInstanceId() {
        if (instance == null) {
            return "";
        } else {
            return instance.getId();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CKLogUtil.i("FalconView","onDetachedFromWindow:"+this.hashCode()+","+this.getPageInstanceId());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CKLogUtil.i("FalconView","onAttachedToWindow:"+this.hashCode()+","+this.getPageInstanceId());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (instance != null) {
            instance.tryToFindScrollViewUseToFlashWhite();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!adjustSizeChange) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = 0;
        // When width is not fixed by the parent, it comes from the instance's size, or 0 with no
        // instance.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            width = instance != null ? instance.getSize().width() : 0;
        }

        int height = 0;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            if (MEASURE_ROLL_BACK) {
                // With rollback on, a width that differs from the instance's width forces a fresh
                // height: exact width 360 with instance width 320 calls measureHeight(360).
                if (width > 0 && instance != null && width != instance.getSize().width()) {
                    height = instance.measureHeight(width);
                } else {
                    height = instance != null ? instance.getSize().height() : 0;
                }
            } else {
                height = instance != null ? instance.getSize().height() : 0;
            }
        }
        CKLogUtil.i("falcon view onMeasure result is " + width + " - " + height + " sceneId " + (scene == null ? "" : scene.getId()) + " insId:" + (instance != null ? instance.getId() : ""));
        setMeasuredDimension(width, height);
    }

    private View placeHolderView = null;

    public void setPlaceHolderDrawable(Drawable placeHolderDrawable) {
        // A null drawable only marks the placeholder invalid; an already visible placeholder stays
        // visible until changePlaceHolderState(false).
        if (placeHolderDrawable == null) {
            isPlaceHolderValid = false;
            return;
        } else {
            isPlaceHolderValid = true;
        }
        if (placeHolderView == null) {
            placeHolderView = new View(this.getContext());
            // Created once and reused; later calls only swap its background.
            addView(placeHolderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        placeHolderView.setBackground(placeHolderDrawable);
    }

    public void changePlaceHolderState(boolean show) {
        if (placeHolderView == null) return;
        // Hiding always works, but showing again requires a valid drawable from the last
        // setPlaceHolderDrawable call.
        if (!show && placeHolderView.getVisibility() == View.VISIBLE) {
            placeHolderView.setVisibility(View.GONE);
        } else if (show && placeHolderView.getVisibility() == View.GONE && isPlaceHolderValid) {
            placeHolderView.setVisibility(View.VISIBLE);
        }
    }

    public void cleanViews() {
        if (this.getChildCount() <= 0) return;
        // A placeholder at index 0 is kept and only the views after it are removed. Otherwise
        // every child is removed and an existing placeholder is appended again.
        if (getChildAt(0) == placeHolderView) {
            if (getChildCount() == 1) {
                return;
            } else {
                removeViews(1,getChildCount()-1);
            }
        } else {
            removeAllViews();
            if (placeHolderView != null) {
                addView(placeHolderView);
            }
        }
    }
}
