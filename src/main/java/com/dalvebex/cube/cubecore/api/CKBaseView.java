/*
 * Hosts a page scene inside an Android view group and connects that scene to the view's lifecycle,
 * layout and scrolling. The constructor creates the scene and its page instance unless scope is 2.
 * onCreate registers the view in a static registry keyed by context hash and then by page instance
 * id, which findAppViewBySceneId searches and onDestroy cleans up. Layout changes pass the view's
 * frame to the scene through setFrame, which also fills in the scroll callback step when the
 * config leaves it unset. onScroll then uses that step to decide which scroll events reach the
 * registered listener.
 */
package com.dalvebex.cube.cubecore.api;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.dalvebex.cube.cubecore.context.CKManager;
import com.dalvebex.cube.cubecore.jni.CKMinpScene;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CKBaseView extends CKView implements CKView.CKScrollListener, CKView.CKOverScrollListener {

    protected static final String TAG = "CORE:CKView";
    /**
     * Outer key is the context's hashCode and inner key is the page instance id; weak references
     * let views be collected even while still listed here.
     */
    private static HashMap<Integer, HashMap<String, WeakReference<CKBaseView>>> sActivitiesCKAppViews = new HashMap<>();

    protected int scrollY = 0; // 当前滚动的距离
    protected int lastScrollY = 0;// 上一次滚动的距离
    protected int lastScrollX = 0;// 上一次滚动的距离

    /**
     * Minimum vertical movement between two dispatched scroll callbacks; -1 means unset, and
     * setFrame replaces it with one hundredth of the frame height.
     */
    protected int scrollYCallbackRate = -1;

    protected CKPageInstance pageInstance;
    protected CKScene scene = null;
    protected String pageUrl;

    protected RectF rectF = new RectF();
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    protected CKView.CKOverScrollListener ckOverScrollListener;
    protected CKView.CKScrollListener ckScrollListener;


    protected boolean adaptToOuterContainer = true; // 默认自适应

    protected String viewId = "";

    public CKBaseView(String url, Context context, int type, int scope) {
        this(url, context, type, scope, 0, "");
    }

    public CKBaseView(String url, Context context, int type, int scope, int bg, String initInfo) {
        super(context);
        this.viewId = String.valueOf(hashCode());
        // With scope 2 no scene or page instance is made here, so getPageInstanceId returns "" and
        // the scene-based calls below skip their work until setScene or setPageInstance is used.
        if (scope != 2) {
            scene = new CKMinpScene(this, url == null ? "" : url, String.valueOf(context.hashCode()), type, scope, bg, initInfo);
            pageInstance = new CKPageInstance(getContext(), scene.getId());
            scene.updateState(CKScene.PAGE_STATE.STATE_CREATED);
        }
        // Runs after the scene exists, so it only loads the scroll step from config with -1 as the
        // default.
        initConfig();
        setClipChildren(false);
    }

    @Override
    public void addScrollListener(CKScrollListener listener) {
        // The per-page list is created on first use and listeners are appended without a duplicate
        // check, so adding the same listener twice stores it twice.
        List<CKScrollListener> viewListeners = sPullCKViewListeners.get(getPageInstanceId());
        if (viewListeners == null) {
            viewListeners = new ArrayList<>();
        }
        viewListeners.add(listener);
        sPullCKViewListeners.put(getPageInstanceId(), viewListeners);
    }

    public static void evitAll(int activityHashCode) {
        if (sActivitiesCKAppViews.containsKey(activityHashCode)) {
            sActivitiesCKAppViews.remove(activityHashCode);
        }
    }

    /**
     * Checks each activity's map for a live view under sceneId and returns the first one it finds;
     * it returns null for an empty id or when every matching reference has been cleared.
     */
    public static CKBaseView findAppViewBySceneId(String sceneId) {
        Set<Map.Entry<Integer, HashMap<String, WeakReference<CKBaseView>>>> allMap = sActivitiesCKAppViews.entrySet();
        for (Map.Entry<Integer, HashMap<String, WeakReference<CKBaseView>>> item : allMap) {
            if (item.getValue() != null) {
                if (!TextUtils.isEmpty(sceneId)) {
                    WeakReference<CKBaseView> ref = item.getValue().get(sceneId);
                    if (ref != null && ref.get() != null) return ref.get();
                }
            }
        }
        return null;
    }

    private void initConfig() {
        scrollYCallbackRate = CKConfigUtil.getIntConfig("CKVIEW_SCROLL_CALLBACK_Y", -1);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
    @Override
    public String getViewId() {
        return viewId;
    }
    @Override
    public String getPageInstanceId() {
        return scene != null ? scene.getId() : "";
    }

    public CKScene.PAGE_STATE getPageState() {
        return scene == null ? CKScene.PAGE_STATE.STATE_DEFAULT : scene.getPageState();
    }

    @Override
    public CKScene getScene() {
        return scene;
    }

    @Override
    public int getScrollDistance() {
        return scrollY;
    }

    @Override
    public void onCreate() {
        CKLogUtil.i(TAG, toString() + " onCreate");
        int hashCode = getContext().hashCode();
        // Because the inner map is keyed by page instance id, a second registration with the same
        // id in the same context replaces the first.
        if (!sActivitiesCKAppViews.containsKey(hashCode)) {
            sActivitiesCKAppViews.put(hashCode, new HashMap<String, WeakReference<CKBaseView>>());

        }
        sActivitiesCKAppViews.get(hashCode).put(getPageInstanceId(), new WeakReference<>(this));
        if (pageInstance != null) {
            pageInstance.onCreate();
        }
    }

    @Override
    public void setCubeViewClient(CKView.CKViewClient cubeViewClient) {
        // do nothing now
    }

    public void setPageInstance(CKPageInstance instance) {
        pageInstance = instance;
    }

    public void setScene(CKScene scene) {
        this.scene = scene;
    }

    @Override
    public void onDestroy() {
        CKLogUtil.i(TAG, toString() + " onDestroy");
        int hashCode = getContext().hashCode();
        if (sActivitiesCKAppViews.containsKey(hashCode)) {
            sActivitiesCKAppViews.get(hashCode).remove(getPageInstanceId());
        }

        CKFuncProxyManager.getInstance().unregisterModule(getPageInstanceId());
        sCKViewListeners.remove(getPageInstanceId());
        sCKViewOverListeners.remove(getPageInstanceId());
        sPullCKViewListeners.remove(getPageInstanceId());
        // pageInstance.onDestroy always runs on the main thread, either inline or posted when
        // called from another thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (pageInstance != null) {
                pageInstance.onDestroy();
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (pageInstance != null)
                        pageInstance.onDestroy();
                }
            });
        }

        // The scene field is read when the task runs 500 ms later, so a setScene call in that
        // window changes which scene gets destroyed.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scene != null) {
                    scene.updateState(CKScene.PAGE_STATE.STATE_DESTROY);
                    scene.destroy();
                }
            }
        }, 500);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // l and t are relative to the parent; the frame goes to the scene only when bounds
        // changed, adaptation is on and both sides are positive.
        if (changed) {
            rectF.left = l;
            rectF.right = r;
            rectF.top = t;
            rectF.bottom = b;
            if (adaptToOuterContainer && rectF.width() > 0 && rectF.height() > 0) {
                setFrame(rectF);
            }
        }
        // Each child keeps its current left and top and only takes its measured size, so positions
        // set elsewhere are preserved.
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int cl = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();

            int childLeft = child.getLeft();
            int childTop = child.getTop();

            child.layout(childLeft, childTop, childLeft + cl, childTop + ch);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int cCount = getChildCount();

        // For AT_MOST or UNSPECIFIED the size is the largest child, with no padding and no cap at
        // the spec size; children 120 and 300 wide give 300.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = 0;

            for (int i = 0; i < cCount; i++) {
                View child = getChildAt(i);
                int cWidth = child.getMeasuredWidth();
                if (cWidth > widthSize) {
                    widthSize = cWidth;
                }
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = 0;

            for (int i = 0; i < cCount; i++) {
                View child = getChildAt(i);
                int cHeight = child.getMeasuredHeight();
                if (cHeight > heightSize) {
                    heightSize = cHeight;
                }
            }
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onOverScroll(int deltaX, int deltaY) {
        if (ckOverScrollListener != null) {
            ckOverScrollListener.onOverScroll(deltaX, deltaY);
        }
    }

    @Override
    public void onPause() {
        CKLogUtil.i(TAG, toString() + " onPause");
        if (scene != null) {
            scene.updateState(CKScene.PAGE_STATE.STATE_DISAPPEAR);
        }
    }

    @Override
    public void onResume() {
        CKLogUtil.i(TAG, toString() + " onResume");
        if (scene != null) {
            scene.updateState(CKScene.PAGE_STATE.STATE_APPEAR);
        }
        // 更新一下无障碍状态
        CKManager.updateAccssesibilityEnable(MFSystemInfo.isAccessibilityEnable());
    }

    @Override
    public void onScroll(int deltaX, int deltaY, int scrollX, int scrollY) {
        // A rate of -1 or 0 lets every event through. Deltas are measured from the last dispatched
        // position: with rate 19 and events at 10 then 25, the first is skipped and the second
        // reports dy 25.
        if (ckScrollListener != null && (Math.abs(scrollY - lastScrollY) >= scrollYCallbackRate || scrollY == 0)) {
            ckScrollListener.onScroll(scrollX - lastScrollX, scrollY - lastScrollY, scrollX, scrollY);
            lastScrollY = scrollY;
            lastScrollX = scrollX;
        }
        // Updated on every event, so getScrollDistance reflects the latest position even when the
        // callback was skipped.
        this.scrollY = scrollY;
    }

    public void setEngine(Object engine) {
        if (scene != null) {
            scene.setEngine(engine);
        }
    }

    public void setFrame(RectF rectF) {
        if (scrollYCallbackRate == -1) {
            // A 1920-pixel-high frame gives a step of 19; heights under 100 give 0, so every
            // scroll is dispatched.
            scrollYCallbackRate = (int) (rectF.height() / 100.f);
        }

        CKLogUtil.i(TAG, String.format("CKView frame is %s %s and callbackRate is %s ", rectF.width(), rectF.height(), scrollYCallbackRate));
        if (scene != null) scene.setRootFrame(rectF);
    }

    @Override
    public void setOverScrollListener(CKOverScrollListener listener) {
        this.ckOverScrollListener = listener;
        // Registered under the page id current at call time, so it must be called after the scene
        // exists to be findable under that id.
        sCKViewOverListeners.put(getPageInstanceId(), this);
    }

    @Override
    public void setScrollListener(CKScrollListener listener) {
        this.ckScrollListener = listener;
        sCKViewListeners.put(getPageInstanceId(), this);
    }
}
