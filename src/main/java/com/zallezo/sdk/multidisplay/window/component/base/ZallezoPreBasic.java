/*
 * Wraps an Android Presentation on a secondary display as a window whose lifecycle is driven by a
 * ZallezoPresenter. The constructor registers with the presenter. The presenter's onRegister
 * callback builds the Presentation, and its onShow, onHide and onDestroy callbacks show, hide or
 * tear it down, each guarded by flags in a ZallezoPreStatus. The public apply methods only send
 * requests to the presenter, so state changes arrive through those callbacks. Geometry passed to
 * setWindowParams waits in mWdLp until a Presentation exists and is then copied into its window
 * attributes. Subclasses hook in through onCreate, onShow, onHide, onDestroy and
 * onConfigurationChanged.
 */
package com.zallezo.sdk.multidisplay.window.component.base;

import android.app.Presentation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.R;
import com.zallezo.sdk.multidisplay.bean.WindowOptBean;
import com.zallezo.sdk.multidisplay.bean.TextBuilders;
import com.zallezo.sdk.multidisplay.utils.AppUtils;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;
import com.zallezo.sdk.multidisplay.window.component.presenter.ZallezoPresenter;
import com.zallezo.sdk.multidisplay.window.contract.IZallezoPreCallback;
import com.zallezo.sdk.multidisplay.window.contract.IZallezoPreLifecycle;

@KeepSDK
public class ZallezoPreBasic implements IZallezoPreLifecycle, IZallezoPreCallback {
    private static final String TAG = "ZallezoPreBasic ";
    /**
     * Intent passed to the last create call, carrying the theme, gear and language strings from
     * the registration bundle.
     */
    private Intent initIntent;
    /**
     * View last passed to setContentView; findViewById searches only inside it, even if it was
     * never attached because no Presentation existed yet.
     */
    private View mContentView;
    /**
     * Extra data from registration, replaced by each onConfigurationChanged call.
     */
    private Bundle mDataExt;
    /**
     * Null until create succeeds on a valid display, and null again after destroy; most methods
     * check it and only log when it is null.
     */
    private Presentation mPresentation;
    private ZallezoPreParams mParams = new ZallezoPreParams();
    private ZallezoPreStatus mStatus = new ZallezoPreStatus();
    /**
     * Before creation this holds geometry from setWindowParams; create then points it at the
     * Presentation window's attributes object after copying x, y, width, height and a non-zero
     * gravity across.
     */
    protected WindowManager.LayoutParams mWdLp = new WindowManager.LayoutParams();
    /**
     * Stored so that create can apply a value set before the Presentation exists.
     */
    private boolean mCanceledOnTouchOutside = true;
    private Context mAppContext;
    private ZallezoPresenter mZallezoPresenter;

    public ZallezoPreBasic(Context appContext, int deviceId, int windowLayer, int priority, int projectionType, int themeId) {
        this.mAppContext = appContext;
        this.mParams.deviceId = deviceId;
        this.mParams.windowLayer = windowLayer;
        this.mParams.priority = priority;
        this.mParams.mThemeId = themeId;
        // Uses the runtime class, so a subclass records its own name rather than this base class.
        this.mParams.className = getClass().getName();
        this.mParams.projectionType = projectionType;
        // The presenter receives this instance and reports lifecycle events back through the
        // callback registered below.
        this.mZallezoPresenter = new ZallezoPresenter(appContext, this);
        this.mZallezoPresenter.addOptCallback(new ZallezoPresenter.ZallezoPreOptCallback() {

            @Override
            public void onReceiveZallezoMessage(WindowOptBean bean) {
                ZallezoPreBasic.this.onReceiveZallezoMessage(bean);
            }

            @Override
            public void onRegister(Bundle dataExt) {
                // Marks the window registered, copies the theme, gear and language strings into a
                // new Intent for onCreate, and keeps the whole bundle; dataExt must be non-null
                // because getString is called on it directly.
                MDLogUtil.logDebug(ZallezoPreBasic.TAG, "authRegister->dataExt=" + dataExt);
                ZallezoPreBasic.this.mStatus.mRegistered = true;
                String theme = dataExt.getString("key.data.theme");
                String gear = dataExt.getString("key.data.gear");
                String language = dataExt.getString("key.data.language");
                Intent intentDem = new Intent();
                intentDem.putExtra("key.data.theme", theme);
                intentDem.putExtra("key.data.gear", gear);
                intentDem.putExtra("key.data.language", language);
                ZallezoPreBasic.this.mDataExt = dataExt;
                ZallezoPreBasic.this.create(intentDem);
            }

            @Override
            public void onShow() {
                MDLogUtil.logDebug(ZallezoPreBasic.TAG, TextBuilders.start("authShow->type=").append(projectionType).append(",").append(ZallezoPreBasic.this.mStatus.mShown).toString());
                // Skips repeated show requests while already shown; mShown is reset only in hide
                // or destroy.
                if (!ZallezoPreBasic.this.mStatus.mShown) {
                    ZallezoPreBasic.this.show();
                }
            }

            @Override
            public void onHide() {
                MDLogUtil.logDebug(ZallezoPreBasic.TAG, "authHide");
                // Ignored unless currently shown, so a second hide request does nothing.
                if (ZallezoPreBasic.this.mStatus.mShown) {
                    ZallezoPreBasic.this.hide();
                }
            }

            @Override
            public void onDestroy() {
                MDLogUtil.logDebug(ZallezoPreBasic.TAG, "authUnregister");
                // Tears down only after a registration, so an unregister that arrives before
                // onRegister leaves state untouched.
                if (ZallezoPreBasic.this.mStatus.mRegistered) {
                    ZallezoPreBasic.this.destroy();
                }
            }
        });
        // Runs last, so the callback above is in place before registration is requested.
        applyCreate();
    }

    public void setWindowAnimation(int themeId) {
        // Also stored in params, so updateWdlp applies it the next time window parameters are
        // pushed; zero there means the fade style.
        this.mParams.windowAnim = themeId;
        if (this.mPresentation == null) {
            MDLogUtil.logError(TAG, "setWindowAnimation but presentation is null!!!");
        } else {
            this.mPresentation.getWindow().setWindowAnimations(themeId);
        }
    }

    private void create(Intent intent) {
        this.initIntent = intent;
        // Without a valid display no Presentation is built, and later show, hide and
        // setContentView calls only log errors.
        Display display = this.mZallezoPresenter.getDisplay(this.mParams.deviceId);
        if (display == null || !display.isValid()) {
            MDLogUtil.logError(TAG, "display is invalid or null");
            return;
        }
        MDLogUtil.logError(TAG, TextBuilders.start("display id ").append(display.getDisplayId()).append(",").append(this.mParams.windowLayer).toString());
        // From API 31 the Presentation is built with the stored theme and window type; older
        // levels use the default theme and type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.mPresentation = new Presentation(this.mAppContext, display, this.mParams.mThemeId, this.mParams.windowLayer);
        } else {
            this.mPresentation = new Presentation(this.mAppContext, display);
        }
        // Keeps the pending geometry, because the next line replaces mWdLp with the window's
        // attributes. Example: setWindowParams(10, 20, 300, 200) called before registration leaves
        // those values here, and they are copied across below.
        WindowManager.LayoutParams earlier = this.mWdLp;
        this.mWdLp = this.mPresentation.getWindow().getAttributes();
        this.mWdLp.x = earlier.x;
        this.mWdLp.y = earlier.y;
        this.mWdLp.width = earlier.width;
        this.mWdLp.height = earlier.height;
        // Zero gravity is treated as unset, so the window's default gravity is kept.
        if (earlier.gravity != 0) {
            this.mWdLp.gravity = earlier.gravity;
        }
        this.mWdLp.type = this.mParams.windowLayer;
        this.mWdLp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Transparent background, so only the content view draws on the display.
        this.mPresentation.getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SPLIT_TOUCH);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Dim-behind is turned on, but its amount is set to zero below, so nothing behind the
        // window is darkened.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.mPresentation.setCanceledOnTouchOutside(this.mCanceledOnTouchOutside);
        getWindow().setDimAmount(0.0f);
        // These listeners route dialog events back to this class: a cancel asks the presenter to
        // hide, and a show marks the window visible.
        this.mPresentation.setOnCancelListener(this::onPresentationCancel);
        this.mPresentation.setOnShowListener(this::onPresentationShow);
        this.mPresentation.setOnDismissListener(ZallezoPreBasic::onPresentationDismiss);
        // Called after the window is configured, so getWindow is non-null inside a subclass
        // onCreate.
        onCreate(intent);
    }

    /**
     * Routes a cancel, such as a touch outside when that is enabled, through the presenter instead
     * of hiding the dialog directly.
     */
    private void onPresentationCancel(DialogInterface dialog) {
        MDLogUtil.logDebug(TAG, "onCancel");
        this.mZallezoPresenter.applyHide();
    }

    /**
     * mVisible becomes true only here, when the dialog is actually shown, not when show is
     * requested.
     */
    private void onPresentationShow(DialogInterface dialog) {
        this.mStatus.mVisible = true;
        onShow();
    }

    private static void onPresentationDismiss(DialogInterface dialog) {
        MDLogUtil.logDebug(TAG, "OnDismiss");
    }

    /**
     * Listeners are cleared after cancel and the reference is dropped, so a later create builds a
     * new Presentation; three status flags are reset before the subclass hook runs.
     */
    private void destroy() {
        if (this.mPresentation != null) {
            this.mPresentation.cancel();
            this.mPresentation.setOnCancelListener(null);
            this.mPresentation.setOnShowListener(null);
            this.mPresentation.setOnDismissListener(null);
            this.mPresentation = null;
        }
        if (this.mZallezoPresenter != null) {
            this.mZallezoPresenter.removePresentation();
        }
        this.mStatus.mRegistered = false;
        this.mStatus.mShown = false;
        this.mStatus.mVisible = false;
        onDestroy();
    }

    private void hide() {
        if (this.mPresentation == null) {
            MDLogUtil.logError(TAG, "hide but presentation is null!!!");
            return;
        }
        this.mPresentation.hide();
        this.mStatus.mShown = false;
        this.mStatus.mVisible = false;
        onHide();
    }

    /**
     * mShown is set right after the request, while mVisible waits for the show listener.
     */
    private void show() {
        if (this.mPresentation == null) {
            MDLogUtil.logError(TAG, "show but presentation is null!!!");
            return;
        }
        MDLogUtil.logError(TAG, "show ");
        this.mPresentation.show();
        this.mStatus.mShown = true;
    }

    /**
     * Pushes mWdLp to the window only while mUpdateWdLp is false; setWindowParams clears that flag
     * first, so each call applies once. With no Presentation it returns early with the flag still
     * false, leaving the values for create to copy.
     */
    private void updateWdlp() {
        if (this.mPresentation == null) {
            MDLogUtil.logError(TAG, "updateWdlp but presentation is null!!!");
            return;
        }
        MDLogUtil.logInfo(TAG, TextBuilders.start("updateWdlp，real type->mWdLp.type=").append(this.mWdLp.type).append(", type=")
                .append(this.mParams.windowLayer).append(", mParams.deviceId=").append(this.mParams.deviceId)
                .append(", displayId=").append(this.mPresentation.getDisplay().getDisplayId()).toString());
        MDLogUtil.logInfo(TAG, "updateWdlp，real mWdLp.x=" + this.mWdLp.x + ", mWdLp.y=" + this.mWdLp.y + ",mWdLp.width=" + this.mWdLp.width + ", mWdLp.height=" + this.mWdLp.height);
        if (!this.mStatus.mUpdateWdLp) {
            // A zero theme or animation counts as unset; for the animation the fade style is used
            // instead.
            if (this.mParams.mThemeId != 0) {
                this.mPresentation.getWindow().setTheme(this.mParams.mThemeId);
            }
            if (this.mParams.windowAnim != 0) {
                this.mPresentation.getWindow().setWindowAnimations(this.mParams.windowAnim);
            } else {
                this.mPresentation.getWindow().setWindowAnimations(R.style.Fade_WindowAnimationStyle);
            }
            this.mPresentation.getWindow().setAttributes(this.mWdLp);
            this.mStatus.mUpdateWdLp = true;
        }
    }

    public void setContentView(@LayoutRes int res) {
        // The inflated root is cast to ViewGroup, so a layout whose root is a plain View throws
        // ClassCastException; inflation uses the application context, not the display context.
        setContentView((ViewGroup) View.inflate(this.mAppContext, res, null));
    }

    public void setContentView(View view) {
        this.mContentView = view;
        // When no Presentation exists the view is only stored, where findViewById can still reach
        // it.
        if (this.mPresentation == null || view == null) {
            MDLogUtil.logError(TAG, "setContentView but presentation or content is null!!!");
        } else {
            this.mPresentation.setContentView(view);
        }
    }

    /**
     * Like the other apply methods, this only sends a request to the presenter; the work happens
     * when the matching callback arrives.
     */
    public void applyCreate() {
        this.mZallezoPresenter.register();
    }

    public void applyDestroy() {
        this.mZallezoPresenter.unregister();
    }

    public void applyHide() {
        this.mZallezoPresenter.applyHide();
    }

    public void applyShow() {
        this.mZallezoPresenter.applyShow();
    }

    /**
     * Returns null before any content view is set; the caller picks the result type, so a wrong
     * type fails at the caller's assignment.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        T t = null;
        if (this.mContentView == null) {
            return null;
        }
        View view = this.mContentView;
        if (view != null) {
            t = view.findViewById(id);
        }
        return t;
    }

    public Context getContext() {
        return this.mAppContext;
    }

    /**
     * Context of the Presentation bound to the target display, or null before creation and after
     * destroy.
     */
    public Context getDisplayContext() {
        return this.mPresentation == null ? null : this.mPresentation.getContext();
    }

    public ZallezoPreParams getParams() {
        return this.mParams;
    }

    public ZallezoPresenter getPresenter() {
        return this.mZallezoPresenter;
    }

    public Window getWindow() {
        if (this.mPresentation != null) {
            return this.mPresentation.getWindow();
        }
        return null;
    }

    /**
     * Reports mVisible, so it stays false between a show call and the show listener firing.
     */
    public boolean isShowing() {
        return this.mStatus.mVisible;
    }

    @CallSuper
    public void onConfigurationChanged(Bundle newConfig) {
        this.mDataExt = newConfig;
        MDLogUtil.logInfo(TAG, TextBuilders.start("onConfigurationChanged key.data.theme:").append(this.mDataExt.get("key.data.theme")).append(",")
                .append("key.data.time_format").append(":").append(this.mDataExt.get("key.data.time_format")).toString());
        // The catch also covers the case where getWindow returns null because no Presentation
        // exists.
        try {
            getWindow().getDecorView().requestLayout();
        } catch (Exception e) {
            MDLogUtil.logInfo(TAG, TextBuilders.start("onConfigurationChanged Exception:").append(e.getMessage()).toString());
            e.printStackTrace();
        }
    }

    /**
     * The default hook passes this window and its device id to AppUtils to hide the navigation bar
     * when needed; an override that skips super loses that step.
     */
    public void onCreate(Intent intent) {
        AppUtils.hideNavigationBarIfNeeded(getWindow(), getParams().deviceId);
        MDLogUtil.logDebug(TAG, "onCreate");
    }

    public void onDestroy() {
        MDLogUtil.logDebug(TAG, "onDestroy");
    }

    public void onHide() {
        MDLogUtil.logDebug(TAG, "onHide");
    }

    public void onKeyEvent(KeyEvent event) {
    }

    @Override
    public void onReceiveZallezoMessage(WindowOptBean wdOptBean) {
        MDLogUtil.logInfo(TAG, "onReceiveZallezoMessage:" + wdOptBean);
        // Only the theme-change command is handled, by passing its extra bundle to
        // onConfigurationChanged; putting the constant first means a null command simply fails the
        // check.
        if ("window:theme:change".equals(wdOptBean.getOperateCmd())) {
            onConfigurationChanged(wdOptBean.getDataExt());
        }
    }

    public void onShow() {
        MDLogUtil.logDebug(TAG, "onShow");
    }

    public void sendZallezoMessage(WindowOptBean wdOptBean) {
        this.mZallezoPresenter.sendOpt(wdOptBean);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.mCanceledOnTouchOutside = cancel;
        if (this.mPresentation != null) {
            this.mPresentation.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * Replaces the params object, attaches it to the presenter, copies its geometry into mWdLp and
     * clears mUpdateWdLp so that updateWdlp applies it.
     */
    public void setWindowParams(ZallezoPreParams params) {
        this.mParams = params;
        this.mZallezoPresenter.attach(this.mParams);
        this.mWdLp.gravity = params.gravity;
        this.mWdLp.x = params.x;
        this.mWdLp.y = params.y;
        this.mWdLp.width = params.width;
        this.mWdLp.height = params.height;
        this.mStatus.mUpdateWdLp = false;
        updateWdlp();
    }

    public void setWindowParams(int x, int y, int width, int height) {
        // Changes the current params in place and passes the same object on, so gravity, layer and
        // the other fields keep their values.
        ZallezoPreParams params = getParams();
        params.height = height;
        params.width = width;
        params.x = x;
        params.y = y;
        setWindowParams(params);
    }
}
