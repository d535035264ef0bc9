/*
 * Hosts a canvas for script-driven drawing: a child texture view displays frames that are replayed
 * from a back store, while a native canvas handle ties this view to the image, element and cache
 * managers. createView reads page ids and attributes, picks the back store type and posts
 * prepareBackend to native thread 7, which creates the back store and native canvas, fires the
 * ready event and replays any draws that arrived earlier. Each draw call posts work to that same
 * thread, where a command string becomes a command list that is replayed onto the back store and
 * pushed to the texture view. Teardown runs at most once, guarded by viewDestroyed, and that flag
 * is never cleared afterwards. Static helpers turn loosely typed attribute values into numbers,
 * booleans and strings.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.api.CKBaseView;
import com.dalvebex.cube.cubecore.api.CKSceneManager;
import com.dalvebex.cube.cubecore.api.SimpleJSCallback;
import com.dalvebex.cube.cubecore.component.CKDrawable;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.cubecore.component.widget.CRScrollView;
import com.dalvebex.cube.cubecore.jni.CKCanvasJNI;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.component.ICKComponentBaseViewGroup;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.threadmanager.CKThreadManager;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class CKCanvasComponentView extends ICKComponentBaseViewGroup implements ICKComponentProtocolInternal, CKCanvasElementManager.ICanvasElement {

    /**
     * Upper bound on draw runnables held while no back store exists; once 4096 are queued, later
     * draws are logged and dropped.
     */
    private static final int DRAW_CALL_BUF_SIZE = 4096;
    /**
     * Created once in createView and added to fill this group; every frame is replayed into it,
     * and resetState sets it to null.
     */
    private CKCanvasTextureView mCanvasTextureView = null;
    /**
     * Taken from the page info, or from the owning scene when that value is null or empty.
     */
    String app_instance_id_;
    String page_instance_id_;
    private String node_id_;

    //backstore存放位置
    private CKCanvasBackStore.Type screen_store_type_ = CKCanvasBackStore.Type.kBitmapObject;

    /**
     * Stays 0 until prepareBackend creates the native canvas; it is then the key for the element
     * manager and the image manager, and uniqueId returns it.
     */
    private long canvas_native_handle_ = 0;
    /**
     * Created in createView; holds draw runnables queued before the back store exists, which
     * flushDrawBuffer runs in arrival order and then clears.
     */
    List<Runnable> bufferedDrawCallList;

    /**
     * Replaced in createView, then updated in place by parseCanvasParams on each attribute update;
     * the outer class reads its width and height fields directly as well as through the getters.
     */
    CKCanvasParams canvas_params_ = null;

    private CKScene sceneOwn = null;
    /**
     * Read from the scene; when true, sizes are scaled by pixelFactor, onDraw and drawChild clip
     * and draw the border, "ref" becomes the dom id and the ready event is bound as "on-ready".
     */
    private boolean isTplMode = false;
    /**
     * Passed to each back store playback; prepareBackend fills in its app and page ids.
     */
    private CKCanvasStateContext canvasStateContext = null;
    /**
     * Created lazily by updateBaseProperty and dropped by reset; only the TPL-mode drawing paths
     * use it.
     */
    private CKDrawable borderDrawable;
    private CKCanvasCapnpCommandParser mCapnpCommandParser;
    private CKCanvasSubObjectCache mSubObjectCache;

    // canvas 跟随页面的显示状态
    private AtomicBoolean viewPause = new AtomicBoolean(false);

    // 标识是否已经调用destroy
    AtomicBoolean viewDestroyed = new AtomicBoolean(false);

    /**
     * Once true, tryBindEvent returns at once, so later changes to the bound event list do not
     * reach the event producer.
     */
    private boolean eventBinded = false;

    // 标识后备存储已创建
    AtomicBoolean canvasBackStoreCreated = new AtomicBoolean(false);
    /**
     * Turns touch events into script events; while it is null, processEvent returns false.
     */
    private CKCanvasWebEventProducer eventProducer;

    /**
     * Stays 1 outside TPL mode; in TPL mode it is the system px factor times 2 and multiplies
     * parsed canvas sizes.
     */
    private float pixelFactor = 1;

    /**
     * Only calls super; the fields that hold state are set up later by createView.
     */
    public CKCanvasComponentView(@NonNull Context context) {
        super(context);
    }

    /**
     * Callback of the most recent draw; onDidSwapBuffers answers it with success and clears it,
     * while the off-screen playback path answers it without clearing it.
     */
    SimpleJSCallback drawCallback;
    /**
     * Set only by updateComponentData; event firing in tryBindEvent uses this map as the target.
     */
    private Map<String, Object> componentData;
    // parameter区域定义
    public static final int DEFAULT_CANVAS_WIDTH = 300;
    public static final int DEFAULT_CANVAS_HEIGHT = 150;

    @Override
    public String appInstanceId() {
        return app_instance_id_;
    }

    @Override
    public boolean canReuse() {
        // Returns false; resetState sets viewDestroyed permanently, so an instance cannot draw
        // again after teardown.
        return false;
    }

    @JsMethod
    public void canvasPreloadImageInRender(Object paramObj, final SimpleJSCallback jsApiCallback) {
        List<String> urlList = new ArrayList<>();
        if (paramObj instanceof ArrayList) {
            ArrayList paramObjList = (ArrayList) paramObj;
            // An empty list replies immediately without involving the image manager.
            if (paramObjList == null || paramObjList.size() <= 0) {
                JSONObject zeroResult = new JSONObject();
                JSONObject empty = new JSONObject();
                zeroResult.fluentPut("failed", empty);
                zeroResult.fluentPut("loaded", empty);
                if (jsApiCallback != null) {
                    jsApiCallback.invoke(zeroResult);
                }
                return;
            }
            for (int i = 0; i < paramObjList.size(); i++) {
                // Each element is turned into a string with toString and empty ones are skipped,
                // so a list holding only empty strings ends in the empty-result reply below.
                String tmpUrl = paramObjList.get(i).toString();
                if (!TextUtils.isEmpty(tmpUrl)) {
                    urlList.add(tmpUrl);
                }
            }
        } else if (paramObj instanceof String) {
            urlList.add((String) paramObj);
        }
        // Also reached for parameter types other than a list or a string.
        if (urlList.isEmpty()) {
            JSONObject zeroResult = new JSONObject();
            JSONObject empty = new JSONObject();
            zeroResult.fluentPut("failed", empty);
            zeroResult.fluentPut("loaded", empty);
            if (jsApiCallback != null) {
                jsApiCallback.invoke(zeroResult);
            }
            return;
        }
        CKCanvasImageManager tmpImageManager = CKCanvasImageManager.getInstance();
        // The native handle links these images to this canvas; resetState later notifies the image
        // manager with the same handle.
        tmpImageManager.batchLoadImage(urlList, canvas_native_handle_, new CKCanvasImageManager.ImageBatchLoadCallback() {
            @Override
            public void onLoadComplete(List<CKCanvasImageLoadResult> results) {
                JSONObject response = imageLoadResultToJsBridgeList(results);
                if (jsApiCallback != null) {
                    jsApiCallback.invoke(response);
                }
            }
        });
    }

    private JSONObject imageLoadResultToJsBridgeList(List<CKCanvasImageLoadResult> results) {
        // Splits results into "loaded" and "failed", each keyed by URL, and a later result with
        // the same URL replaces an earlier one. Example: results [a.png ok, b.png failed] give
        // {failed: {b.png: {...}}, loaded: {a.png: {...}}}, each entry holding id, width, height
        // and url.
        JSONObject response = new JSONObject();
        JSONObject failed = new JSONObject();
        JSONObject loaded = new JSONObject();
        for (int i = 0; i < results.size(); i++) {
            CKCanvasImageLoadResult result = results.get(i);
            JSONObject item = new JSONObject();
            item.fluentPut("id", result.id);
            item.fluentPut("width", result.width);
            item.fluentPut("height", result.height);
            item.fluentPut("url", result.url);
            String key = result.url;
            if (result.success) {
                loaded.fluentPut(key, item);
            } else {
                failed.fluentPut(key, item);
            }
        }
        response.fluentPut("failed", failed);
        response.fluentPut("loaded", loaded);
        return response;
    }

    @Override
    public View createView(Map<String, Object> componentData, View parent, int preferWidth, int preferHeight) {
        // The texture view is added only once, but repeated calls still replace the params, the
        // state context and the buffered draw list.
        if (mCanvasTextureView == null) {
            mCanvasTextureView = new CKCanvasTextureView(getContext());
            addView(mCanvasTextureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Fresh params start at 300×150, so the size comparison in updateComponentDataInner starts
        // from the defaults.
        canvas_params_ = new CKCanvasParams();
        canvasStateContext = new CKCanvasStateContext();
        bufferedDrawCallList = new ArrayList<Runnable>();

        Map<String, String> pageInfo = CKComponentHelper.getPageInfo(componentData);
        this.app_instance_id_ = pageInfo.get("appInstanceId");
        this.page_instance_id_ = pageInfo.get("pageInstanceId");
        this.node_id_ = pageInfo.get("nodeId");
        // The scene for this page must exist; it supplies the TPL flag, the fallback app id and
        // the runtime feature bits.
        sceneOwn = CKSceneManager.get(page_instance_id_);
        isTplMode = sceneOwn.isTPLMode();
        if (isTplMode) {
            // Example: with a px factor of 3, pixelFactor becomes 6, so a width attribute of 100
            // becomes 600.
            pixelFactor = MFSystemInfo.getPxFactor() * 2;
            // Lets this group's onDraw run, which in TPL mode is where the border drawable is
            // painted.
            setWillNotDraw(false);
        }
        if (this.app_instance_id_ == null || this.app_instance_id_.length() == 0) {
            this.app_instance_id_ = sceneOwn.getAppInstanceId();
        }
        // runtime feature bit 0x80 selects the picture back store
        screen_store_type_ = (sceneOwn.getRuntimeFeatures() & 0x80) > 0 ? CKCanvasBackStore.Type.kPicture : CKCanvasBackStore.Type.kBitmapObject;
        // Runs on the calling thread here, whereas updateComponentData posts the same call to
        // native thread 7.
        updateComponentDataInner(componentData);
        return this;
    }

    @Override
    public void destroy() {
        resetState();
    }

    @Override
    public void didFrameUpdated() {

    }

    @JsMethod(uiThread = false)
    public void draw(boolean reserve, Object commandsObj, String methodCallbackId, long id, Map<String, Object> properties, final SimpleJSCallback drawCallback) {
        if (viewDestroyed.get()) {
            CKLogUtil.e("===>canvas", "view has destroyed.");
            return;
        }

        if (viewPause.get()) {
            this.drawCallback = drawCallback;
            onDidSwapBuffers();
            return;
        }

        if (commandsObj instanceof String) {
            final String cmds = (String) commandsObj;
            // prepareBackend is posted to this same thread, so a draw queued here before the back
            // store exists sits in the buffer until prepareBackend flushes it.
            CKThreadManager.runOnNativeThread(7, new Runnable() {
                @Override
                public void run() {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because teardown can happen between posting the draw
                            // and running it.
                            if (viewDestroyed.get()) {
                                CKLogUtil.e("===>canvas", "view has destroyed. not exec cmds.");
                                return;
                            }
                            final CKCanvasCommandList list = new CKCanvasCommandList();
                            // Commands are parsed against the current canvas size; the callback is
                            // stored just before playback so that onDidSwapBuffers answers this
                            // draw and no earlier one.
                            CKCanvasCommandExec.ExecuteCommand(cmds, list, canvas_params_.getWidth(), canvas_params_.getHeight(), app_instance_id_, page_instance_id_, reserve, new CKCanvasCommandExec.ExecCallback() {
                                @Override
                                public void onCompleted() {
                                    CKCanvasComponentView.this.drawCallback = drawCallback;
                                    CKCanvasComponentView.this.playbackCommandsToCanvas(list);
                                }
                            });
                        }
                    };
                    if (canvasBackStoreCreated.get()) {
                        runnable.run();
                    } else {
                        // Draws beyond the cap are lost, not deferred.
                        if (bufferedDrawCallList.size() >= DRAW_CALL_BUF_SIZE) {
                            CKLogUtil.e("canvas__", "buffered runnable overflow buffer size");
                        } else {
                            bufferedDrawCallList.add(runnable);
                        }
                    }
                }
            });
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (isTplMode) {
            canvas.save();
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
        if (null != borderDrawable && borderDrawable.borderRadiusAndStyleIsCommon()) {
            float width = getLayoutParams().width;
            float height = getLayoutParams().height;
            Path path = new Path();
            RectF rect = new RectF(0, 0, width, height);
            float minFilterSize = Math.min(width, height);
            // The radius is capped at half the shorter side. Example: a 200×100 layout with border
            // radius 80 gives min(50, 80) = 50.
            float radius = (float) Math.min(minFilterSize / 2.0, borderDrawable.getBorderRadius());
            float[] roundArgs = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            path.addRoundRect(rect, roundArgs, Path.Direction.CW);
            canvas.clipPath(path);
        }
        // The child is drawn inside the clip, and the border is drawn after it so it sits above
        // the canvas content.
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (null != borderDrawable) {
            borderDrawable.drawBorder(canvas);
        }
        canvas.restore();
        return result;
    }

    @Override
    public Bitmap drawViewToBitmap() {
        captureView();
        return captureViewBitmap;
    }

    @Override
    public String elementId() {
        // The dom id comes from "id" over "element", or from "ref" in TPL mode, as set by
        // parseCanvasParams.
        return canvas_params_.getDomId();
    }

    public void flushScreen() {
        // Posts invalidate to the UI thread, so it can be called from the native thread.
        CKThreadManager.runOnUI(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        });
    }

    @Override
    public Object getAdapter(int i) {
        return null;
    }

    @Override
    public Bitmap getBackstoreBitmap() {
        if (screen_store_.type() != CKCanvasBackStore.Type.kPicture) {
            return screen_store_.makeBitmapSnapshot();
        } else {
            captureView();
            return captureViewBitmap;
        }
    }

    @Override
    public double getCanvasHeight() {
        return canvas_params_.height;
    }

    @Override
    public double getCanvasWidth() {
        return canvas_params_.width;
    }

    @Override
    public CKCanvasCapnpCommandParser getCapnpCommandParser() {
        if (mCapnpCommandParser == null) {
            mCapnpCommandParser = new CKCanvasCapnpCommandParser(this);
        }
        return mCapnpCommandParser;
    }

    @JsMethod(uiThread = false)
    public void getImageData(final float sx, final float sy, final float sw, final float sh, final SimpleJSCallback jsApiCallback) {
        try {
            final Map<String, Object> payload = new HashMap<>();
            payload.put("x", sx);
            payload.put("y", sy);
            payload.put("width", sw);
            payload.put("height", sh);

            final CKCanvasComponentView passThis = this;
            CKThreadManager.runOnNativeThread(7, new Runnable() {
                @Override
                public void run() {
                    CKCanvasCommandExec.execGetImageData(payload, passThis, new CKCanvasCommandExec.getImageDataCallback() {
                        @Override
                        public void onCompleted(Object resultMap) {
                            if (jsApiCallback != null) {
                                jsApiCallback.invoke(resultMap);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            CKLogUtil.w(e.getMessage());
        }
    }

    @Override
    public Bitmap getScreenBitmap() {
        if (screen_store_.type() != CKCanvasBackStore.Type.kPicture) {
            return screen_store_.makeBitmapSnapshot();
        } else {
            captureView();
            return captureViewBitmap;
        }
    }

    @Override
    public CKCanvasSubObjectCache getSubObjectCache() {
        if (mSubObjectCache == null) {
            mSubObjectCache = new CKCanvasSubObjectCache();
        }
        return mSubObjectCache;
    }

    @Override
    public String handleCanvasViewToDataUrl(final String fileType, final float quality) {
        try {
            Map<String, Object> payload = buildTransformImageParams(0, 0, getWidth(), getHeight(), getWidth(), getHeight(), fileType, quality);
            CKCanvasComponentView passThis = this;
            return CKCanvasCommandExec.handleCanvasViewToDataUrl(payload, passThis);
        } catch (Exception e) {
            CKLogUtil.e("canvas view to dataurl err:", new Throwable());
        }
        return "";
    }

    @Override
    public Map<String, Object> handlePaintCanvasToDataUrl(float sx, float sy, float sw, float sh, float dw, float dh, String fileType, float quality) {
        Map<String, Object> payload = buildTransformImageParams(sx, sy, sw, sh, dw, dh, fileType, quality);
        CKCanvasComponentView passThis = this;
        return CKCanvasCommandExec.execToDataUrlSync(payload, passThis);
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
        resetState();
    }

    @Override
    public void onActivityPause() {
        // While viewPause is true, draw answers success without drawing; only onActivityResume
        // clears it, so onActivityStart leaves drawing paused.
        this.viewPause.set(true);
    }

    @Override
    public void onActivityResume() {
        this.viewPause.set(false);
    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {
        this.viewPause.set(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        resetState();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (isTplMode) {
            super.onDraw(canvas);
            paintToScreen(canvas);
            if (null != borderDrawable) {
                borderDrawable.setDrawableWidth(getLayoutParams().width);
                borderDrawable.setDrawableHeight(getLayoutParams().height);
                borderDrawable.draw(canvas);
            }
        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        return processEvent(event);
    }

    @Override
    public String pageInstanceId() {
        return page_instance_id_;
    }

    @Override
    public void playbackCommandsToCanvas(CKCanvasCommandList command_list) {
        if (getContext() != null && getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
            if (canvas_params_.isOffScreen()) {
                playbackCommandsToScreen(command_list);
                if (drawCallback != null) {
                    JSONObject response = new JSONObject();
                    response.fluentPut("success", true);
                    drawCallback.invoke(response);
                }
            } else {
                if (viewDestroyed.get()) {
                    CKLogUtil.e("===>canvas", "view has destroyed. not exec playback.");
                    return;
                }
                playbackCommandsToScreen(command_list);
                onDidSwapBuffers();
            }
        } else {
            CKLogUtil.e("===>canvas", "view has destroyed. not exec playback=======.");
            return;

        }
    }

    @Override
    public boolean processEvent(MotionEvent event) {
        if (eventProducer == null) {
            return false;
        }

        if (mAppView == null || mAppView.get() == null) {
            // Looked up again only when there is no reference yet or the referenced view has been
            // collected; weak references keep this lookup from holding those views.
            mAppView = new WeakReference<>(CKBaseView.findAppViewBySceneId(canvas_params_.pageInstanceId));
            // search the scroll view child of the app view for the page container view
            if (mAppView.get() != null && !isTplMode) {

                for (int iAppViewChildCount = 0; iAppViewChildCount < mAppView.get().getChildCount(); iAppViewChildCount++) {
                    if (mAppView.get().getChildAt(iAppViewChildCount) instanceof CRScrollView) {
                        CRScrollView scrollView = (CRScrollView) mAppView.get().getChildAt(iAppViewChildCount);
                        for (int iScrollViewChildCount = 0; iScrollViewChildCount < scrollView.getChildCount(); iScrollViewChildCount++) {
                            if (scrollView.getChildAt(iScrollViewChildCount) instanceof CKContainerView) {
                                // The first CKContainerView inside the first CRScrollView child is
                                // taken as the page view, and both loops stop there.
                                mPageView = new WeakReference<>((CKContainerView) scrollView.getChildAt(iScrollViewChildCount));
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
        final int[] appViewLocation = new int[2];
        final int[] pageViewLocation = new int[2];
        final int[] canvasLocation = new int[2];
        if (mAppView != null && mAppView.get() != null) {
            mAppView.get().getLocationOnScreen(appViewLocation);
        }
        if (mPageView != null && mPageView.get() != null) {
            mPageView.get().getLocationOnScreen(pageViewLocation);
        }
        this.getLocationOnScreen(canvasLocation);
        appViewLocation[0] = canvasLocation[0] - appViewLocation[0];
        appViewLocation[1] = canvasLocation[1] - appViewLocation[1];
        pageViewLocation[0] = canvasLocation[0] - pageViewLocation[0];
        pageViewLocation[1] = canvasLocation[1] - pageViewLocation[1];
        return eventProducer.buildEventAndCallSend(event, 0, 0, pageViewLocation[0], pageViewLocation[1], appViewLocation[0], appViewLocation[1]);
    }

    @JsMethod(uiThread = false)
    public void putImageData(String imageData, final float dx, final float dy, final float dirtyX, final float dirtyY, final SimpleJSCallback jsApiCallback) {
        try {
            final Map<String, Object> payload = new HashMap<>();
            if (!TextUtils.isEmpty(imageData)) {
                payload.put("data", JSON.parse(imageData));
            } else {
                payload.put("data", null);
            }

            payload.put("x", dx);
            payload.put("y", dy);
            payload.put("width", dirtyX);
            payload.put("height", dirtyY);

            final CKCanvasComponentView passThis = this;
            CKThreadManager.runOnNativeThread(7, new Runnable() {
                @Override
                public void run() {
                    CKCanvasCommandExec.execPutImageData(payload, passThis, new CKCanvasCommandExec.putImageDataCallback() {
                        @Override
                        public void onCompleted(Object resultMap) {
                            if (jsApiCallback != null) {
                                jsApiCallback.invoke(resultMap);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            CKLogUtil.w(e.getMessage());
        }
    }

    @Override
    public void reset() {
        borderDrawable = null;
    }

    @Override
    public void setCanvasHeight(double canvas_height_obj) {
        canvas_params_.setHeight(canvas_height_obj);
        changeCanvasSize(this.canvas_params_.width, this.canvas_params_.height);
    }

    @Override
    public void setCanvasWidth(double canvas_width_obj) {
        canvas_params_.setWidth(canvas_width_obj);
        changeCanvasSize(this.canvas_params_.width, this.canvas_params_.height);
    }

    @Override
    public float[] sizeOfView(Object componentData, Map<String, String> inherentAttrMap, Map<String, Object> events, int preferWidth, int preferHeight) {
        return null;
    }

    @JsMethod(uiThread = false)
    public void toDataURL(float sx, float sy, float sw, float sh, float dw, float dh, String type, float quality, final SimpleJSCallback jsApiCallback) {
        final Map<String, Object> payload = buildTransformImageParams(sx, sy, sw, sh, dw, dh, type, quality);
        final CKCanvasComponentView passThis = this;
        CKThreadManager.runOnNativeThread(7, new Runnable() {
            @Override
            public void run() {
                CKCanvasCommandExec.execToDataUrl(payload, passThis, new CKCanvasCommandExec.toDataUrlCallback() {
                    @Override
                    public void onCompleted(Object resultMap) {
                        if (jsApiCallback != null) {
                            jsApiCallback.invoke(resultMap);
                        }
                    }
                });
            }
        });
    }


    @JsMethod(uiThread = false)
    public void toTempFilePath(float sx_, float sy_, float sw_, float sh_, float dw, float dh, final String fileType, float quality, final SimpleJSCallback jsApiCallback) {
        float sx = sx_ < 0 ? 0 : sx_;
        float sy = sy_ < 0 ? 0 : sy_;
        float sw = sw_ < 0 || sw_ > getCanvasWidth() ? (float) getCanvasWidth() : sw_;
        float sh = sh_ < 0 || sh_ > getCanvasHeight() ? (float) getCanvasHeight() : sh_;
        final CKCanvasComponentView passThis = this;
        final float finalSx = sx;
        final float finalSy = sy;
        final float finalSw = sw;
        final float finalSh = sh;
        CKThreadManager.runOnNativeThread(7, new Runnable() {
            @Override
            public void run() {
                CKCanvasCommandExec.saveCanvasToTempFile(passThis, finalSx, finalSy, finalSw, finalSh, dw, dh, fileType, quality,
                        0L, new CKCanvasCommandExec.SaveCanvasToTempFileCallback() {
                            @Override
                            public void onSaveComplete(boolean result, int resultCode, String errorMessage, String iosTempPath, String androidTempPath) {
                                if (jsApiCallback != null) {
                                    Map<String, Object> resultMap = new HashMap<>();
                                    // On success the iOS-style path fills both "tempFilePath" and
                                    // "filePath" and the Android path fills "apFilePath"; on
                                    // failure only the error code and message are returned.
                                    if (result) {
                                        resultMap.put("tempFilePath", iosTempPath);
                                        resultMap.put("filePath", iosTempPath);
                                        resultMap.put("apFilePath", androidTempPath);
                                    } else {
                                        resultMap.put("error", resultCode);
                                        resultMap.put("errorMessage", errorMessage);
                                    }
                                    jsApiCallback.invoke(resultMap);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public long uniqueId() {
        return canvas_native_handle_;
    }

    @Override
    public void updateBaseProperty(String propName, Object propValue) {
        if (null == propName || null == propValue) {
            return;
        }
        try {
            if (null == borderDrawable) {
                borderDrawable = new CKDrawable();
            }
            borderDrawable.parseProperty(propName, propValue);
            invalidate();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void updateComponentData(final Map<String, Object> componentData) {

        this.componentData = componentData;

        CKThreadManager.runOnNativeThread(7, new Runnable() {
            @Override
            public void run() {
                updateComponentDataInner(componentData);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void updateComponentDataInner(Map<String, Object> componentData_d) {
        // A missing or non-map "attrs" gives null, which makes parseCanvasParams keep the previous
        // size, scroll and off-screen values.
        final Map<String, Object> inherentAttributes = componentData_d.containsKey("attrs") ? (componentData_d.get("attrs") instanceof Map ? (Map<String, Object>) componentData_d.get("attrs") : null) : null;
        final Map<String, Object> events = componentData_d.containsKey("events") ? (componentData_d.get("events") instanceof Map ? (Map<String, Object>) componentData_d.get("events") : null) : null;
        final boolean oldScroll = canvas_params_.disableScroll();
        double oldW = canvas_params_.getWidth();
        double oldH = canvas_params_.getHeight();
        parseCanvasParams(canvas_params_, inherentAttributes, events, app_instance_id_, page_instance_id_, isTplMode, pixelFactor);
        tryBindEvent(canvas_params_.disableScroll() != oldScroll, canvas_params_.getBindEvents());
        // Compares the stored doubles exactly, so any difference in the parsed value counts as a
        // change.
        final boolean sizeChanged = !(oldH == canvas_params_.getHeight() && oldW == canvas_params_.getWidth());

        CKThreadManager.runOnNativeThread(7, new Runnable() {
            @Override
            public void run() {
                // Posted on every update: the first run creates the back store, and later runs act
                // only when sizeChanged is true.
                prepareBackend(sizeChanged);
            }
        });
    }


    /*
     * private members
     */
    // Canvas展示后备存储
    private CKCanvasBackStore screen_store_ = null;

    /**
     * Last texture view capture, reused until the next playback.
     */
    private Bitmap captureViewBitmap = null;
    /**
     * Set by each playback and cleared by captureView, so the texture view is read at most once
     * per frame.
     */
    private boolean captureViewBitmapDirty = true;

    /**
     * Builds the map keys shared by the data URL export paths; values are stored as given, without
     * clamping.
     */
    private Map<String, Object> buildTransformImageParams(float sx, float sy, float sw, float sh, float dw, float dh, final String fileType, float quality) {
        final Map<String, Object> params = new HashMap<>();
        params.put("x", sx);
        params.put("y", sy);
        params.put("width", sw);
        params.put("height", sh);
        params.put("destWidth", dw);
        params.put("destHeight", dh);
        params.put("fileType", fileType);
        params.put("quality", quality);
        return params;
    }

    /**
     * Reads the texture view only when dirty, so repeated calls between playbacks return the same
     * Bitmap object.
     */
    private void captureView() {
        if (captureViewBitmapDirty) {
            captureViewBitmap = mCanvasTextureView.getBitmap();
            captureViewBitmapDirty = false;
        }
    }

    /**
     * Rounds to whole pixels (150.5 becomes 151, 150.4 becomes 150), marks the back store created
     * and replays any buffered draws on the calling thread.
     */
    private void changeCanvasSize(final double w, final double h) {
        screen_store_ = new CKCanvasBackStore((int) Math.round(w), (int) Math.round(h), this.screen_store_type_);
        canvasBackStoreCreated.set(true);
        flushDrawBuffer();
    }


    /**
     * Runs the runnables in order on the caller's thread, then empties the list; each runnable
     * checks viewDestroyed itself.
     */
    private void flushDrawBuffer() {
        for (Runnable runnable : bufferedDrawCallList) {
            runnable.run();
        }
        bufferedDrawCallList.clear();
    }

    public static Object formatCssSize(Object size) {
        if (size == null) {
            return size;
        }

        if (!(size instanceof String)) {
            return size;
        }

        String sizeStr = (String) size;

        if (TextUtils.isEmpty(sizeStr)) {
            return sizeStr;
        }

        if (sizeStr.endsWith("px")) {
            return sizeStr.substring(0, sizeStr.length() - 2);
        }

        return sizeStr;
    }

    /**
     * Returns the "backgroundColor" value only when it is a non-empty string; every other case
     * gives "".
     */
    public static String getBackgroundColorString(Map<String, Object> data) {
        if (null == data) {
            return "";
        }
        if (data.containsKey("backgroundColor")) {
            Object tempObject = data.get("backgroundColor");
            if (tempObject instanceof String) {
                String result = (String) tempObject;
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }
        }

        return "";
    }

    /**
     * Only string values count, so a Boolean true here yields false; "TRUE" yields true through
     * strToBoolean.
     */
    public static boolean getDisableScrollFromJSON(Map<String, Object> data) {
        if (null == data) {
            return false;
        }
        if (data.containsKey("disableScroll")) {
            Object tempObject = data.get("disableScroll");
            if (tempObject instanceof String) {
                String result = (String) tempObject;
                return strToBoolean(result);
            }
        }
        return false;
    }

    /**
     * Case-insensitive match on "true"; every other string, empty included, is false.
     */
    public static boolean strToBoolean(String fromString) {
        if (!TextUtils.isEmpty(fromString)) {
            if (TextUtils.equals(fromString.toLowerCase(), "true")) {
                return true;
            }
        }

        return false;
    }


    /**
     * Empty strings and "null" in any letter case count as empty.
     */
    public static boolean isEmptyValue(String value) {
        if (TextUtils.isEmpty(value) || TextUtils.equals("null", value.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * Strings that are empty, "null", "undefined" or unparseable give defaultValue, and so do
     * types other than the boxed numerics and BigDecimal. Example: "12.5" gives 12.5, "abc" gives
     * the default, and a Boolean gives the default.
     */
    public static double toDouble(Object obj, double defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        if (obj instanceof String) {
            String value = (String) obj;
            if (isEmptyValue(value)) {
                return defaultValue;
            }
            if (TextUtils.equals(value, "undefined")) {
                return defaultValue;
            }
            try {
                return Double.parseDouble(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            return (Float) obj;
        }
        if (obj instanceof BigDecimal) {
            return ((BigDecimal) obj).doubleValue();
        }
        return defaultValue;
    }

    public static double toDouble(Object obj) {
        return toDouble(obj, 0);
    }

    public static float toFloat(Object obj, float defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        if (obj instanceof String) {
            String value = (String) obj;
            if (isEmptyValue(value)) {
                return defaultValue;
            }
            if (TextUtils.equals(value, "undefined")) {
                return defaultValue;
            }
            try {
                return Float.parseFloat(value);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Double) {
            return ((Double) obj).floatValue();
        }
        if (obj instanceof Float) {
            return (Float) obj;
        }
        if (obj instanceof BigDecimal) {
            return ((BigDecimal) obj).floatValue();
        }
        return defaultValue;
    }

    public static float toFloat(Object obj) {
        return toFloat(obj, 0f);
    }

    /**
     * Digit-only strings go through Integer.parseInt; other strings go through toFloat and
     * truncate toward zero, so "12.7" gives 12, "-3" gives -3 (a minus sign is not a digit) and
     * "abc" gives 0. A digit-only string beyond int range makes parseInt throw, and that is not
     * caught here.
     */
    public static int toInteger(Object obj) {
        if (obj == null) {
            return 0;
        }
        if (obj instanceof String) {
            String value = (String) obj;
            if (isEmptyValue(value)) {
                return 0;
            }
            if (TextUtils.isDigitsOnly(value)) {
                return Integer.parseInt(value);
            }
            return (int) toFloat(obj);
        }
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Long) {
            return ((Long) obj).intValue();
        }
        if (obj instanceof Double) {
            return ((Double) obj).intValue();
        }
        if (obj instanceof Float) {
            return ((Float) obj).intValue();
        }
        if (obj instanceof BigDecimal) {
            return ((BigDecimal) obj).intValue();
        }
        return 0;
    }

    /**
     * Digit-only strings go through Long.parseLong; other strings take the toFloat route and are
     * truncated, and numeric types convert with their long conversions.
     */
    public static long toLong(Object obj) {
        if (obj == null) {
            return 0;
        }
        if (obj instanceof String) {
            String value = (String) obj;
            if (isEmptyValue(value)) {
                return 0;
            }
            if (TextUtils.isDigitsOnly(value)) {
                return Long.parseLong(value);
            }
            return (int) toFloat(obj);
        }
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Double) {
            return ((Double) obj).longValue();
        }
        if (obj instanceof Float) {
            return ((Float) obj).longValue();
        }
        if (obj instanceof BigDecimal) {
            return ((BigDecimal) obj).longValue();
        }
        return 0;
    }

    /**
     * For strings, "true" or "1" in any case gives true, an empty string gives the default and any
     * other string gives false, so "0" and "yes" are both false. Integers are true only when
     * positive, and other types give the default.
     */
    public static boolean toBool(Object obj, boolean defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        if (obj instanceof String) {
            String value = (String) obj;
            if (TextUtils.isEmpty(value)) {
                return defaultValue;
            }
            if (TextUtils.equals("true", value.toLowerCase()) || TextUtils.equals("1", value.toLowerCase())) {
                return true;
            }
            return false;
        }
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof Integer) {
            return (Integer) obj > 0;
        }
        return defaultValue;

    }

    @JsMethod
    public static JSONObject measureText(String text, String font) {
        return CKCanvasCommandExec.measureText(text, font);
    }

    /**
     * null becomes an empty string; everything else uses String.valueOf.
     */
    public static String toStr(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof String) {
            return (String) obj;
        }
        return String.valueOf(obj);
    }

    /**
     * Event names are the keys of the events map; a null or empty map gives a new empty list.
     */
    public static List<String> transformCubeEventsToLocal(Map<String, Object> cubeEvents) {
        if (cubeEvents == null || cubeEvents.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(cubeEvents.keySet());
    }

    /**
     * The callback is cleared after one reply so that the same draw is never answered twice.
     */
    private void onDidSwapBuffers() {
        if (drawCallback != null) {
            JSONObject response = new JSONObject();
            response.fluentPut("success", true);
            drawCallback.invoke(response);
            drawCallback = null;
        }
    }

    private void paintToScreen(Canvas out_canvas) {
    }

    /**
     * Fills the given params from the attributes. With a null attribute map only the event list,
     * ids, background and an empty dom id are set, and the size, scroll and off-screen values stay
     * as they were. For the dom id, "id" overrides "element", and in TPL mode "ref" overrides
     * both.
     */
    private static CKCanvasParams parseCanvasParams(CKCanvasParams outCanvasParams, Map<String, Object> inherentMap, Map<String, Object> events, String appInstanceId, String pageInstanceId, boolean isTplMode, float pixelFactor) {
        String element = "";
        if (inherentMap != null) {
            if (inherentMap.containsKey("element")) {
                element = toStr(inherentMap.get("element"));
            }
            if (inherentMap.containsKey("id")) {
                element = toStr(inherentMap.get("id"));
            }

            boolean offscreen = false;
            if (inherentMap.containsKey("offscreen")) {
                offscreen = toBool(inherentMap.get("offscreen"), false);
            }

            String ref = "";
            if (inherentMap.containsKey("ref")) {
                ref = toStr(inherentMap.get("ref"));
                if (isTplMode) {
                    element = ref;
                }
            }

            double width = 0;
            if (inherentMap.containsKey("width")) {
                width = toDouble(formatCssSize(inherentMap.get("width")));
            }
            double height = 0;
            if (inherentMap.containsKey("height")) {
                height = toDouble(formatCssSize(inherentMap.get("height")));
            }
            boolean disableScroll = CKCanvasComponentView.getDisableScrollFromJSON(inherentMap);

            // Defaults apply after parsing, so "0", "-5" and unparseable strings all become 300 or
            // 150.
            if (width <= 0) {
                width = DEFAULT_CANVAS_WIDTH;
            }

            if (height <= 0) {
                height = DEFAULT_CANVAS_HEIGHT;
            }
            // TPL scaling truncates to an integer: pixelFactor 6 and width 100.5 give 603.
            if (isTplMode) {
                width = (int) (pixelFactor * width);
                height = (int) (pixelFactor * height);
            }
            outCanvasParams.setWidth(width);
            outCanvasParams.setHeight(height);
            outCanvasParams.setDisableScroll(disableScroll);
            outCanvasParams.setOffScreen(offscreen);
        }
        List<String> bindEvents = transformCubeEventsToLocal(events);
        outCanvasParams.setBindEvents(bindEvents);
        outCanvasParams.setAppInstanceId(appInstanceId);
        outCanvasParams.setPageInstanceId(pageInstanceId);
        // The background is always transparent, whatever the attributes hold.
        outCanvasParams.setBackgroundColor(Color.TRANSPARENT);
        outCanvasParams.setDomId(element);
        return outCanvasParams;
    }

    /**
     * Does nothing until a back store exists. Marks the capture stale, replays the list into the
     * back store with the shared state context, hands the store to the texture view and then lets
     * the store set up its next frame.
     */
    private void playbackCommandsToScreen(CKCanvasCommandList command_list) {
        if (null != this.screen_store_) {
            this.captureViewBitmapDirty = true;
            this.screen_store_.playbackCommandsToCanvas(command_list, canvasStateContext);
            this.mCanvasTextureView.playbackScreenStore(screen_store_);
            this.screen_store_.prepareNextFrame();
        }
    }

    /**
     * The first successful call creates the back store and the native canvas, registers this view
     * with the managers, marks the store created, fires ready if bound and replays buffered draws;
     * later calls only resize when sizeChanged is true. Exceptions are printed and swallowed.
     */
    private void prepareBackend(boolean sizeChanged) {
        try {
            if (viewDestroyed.get()) {
                return;
            }
            if (screen_store_ == null) {
                // 1.1 创建 Backend Surface
                screen_store_ = new CKCanvasBackStore((int) Math.round(canvas_params_.getWidth()), (int) Math.round(canvas_params_.getHeight()), screen_store_type_);
                // 2. 创建 Native Canvas 实例
                canvas_native_handle_ = CKCanvasJNI.nCreateCanvas(app_instance_id_, page_instance_id_, node_id_, canvas_params_.getDomId(), canvas_params_.width, canvas_params_.height);
                this.canvasStateContext.appInstanceId = app_instance_id_;
                this.canvasStateContext.pageInstanceId = page_instance_id_;

                CKCanvasElementManager.getInstance().putCanvas(canvas_native_handle_, this);
                CKCanvasCacheManager.getInstance().canvasAdd();
                this.canvasBackStoreCreated.set(true);

                // The bound event name differs by mode ("on-ready" in TPL, otherwise "ready"), but
                // the event is fired as "ready" in both cases.
                boolean ready = isTplMode ? canvas_params_.getBindEvents().contains("on-ready") : canvas_params_.getBindEvents().contains("ready");
                if (ready) {
                    Map<String, Object> eventDataMap = new HashMap<String, Object>();
                    eventDataMap.put("ckPrivateComEvent", "1");
                    CKComponentHelper.fireEvent("ready", this, eventDataMap, null);
                }
                // 执行后备存储创建前缓存的绘制指令
                flushDrawBuffer();
            } else if (sizeChanged) {
                // The native canvas is resized before the back store is rebuilt at the new rounded
                // size.
                CKCanvasJNI.nSetSize(page_instance_id_, canvas_native_handle_, canvas_params_.width, canvas_params_.height);
                changeCanvasSize(canvas_params_.width, canvas_params_.height);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs only once: it releases the native canvas, back store and texture view, drops buffered
     * draws, deregisters the handle from the managers and sets viewDestroyed last.
     */
    private void resetState() {
        if (viewDestroyed.get()) {
            return;
        }
        CKCanvasJNI.nDestroyAsync(page_instance_id_, canvas_native_handle_);
        if (null != this.screen_store_) {
            this.screen_store_.destroyBackStore();
        }
        if (mCanvasTextureView != null) {
            mCanvasTextureView.destroy();
        }
        mCanvasTextureView = null;
        this.bufferedDrawCallList.clear();

        CKCanvasImageManager.getInstance().canvasDestroyed(canvas_native_handle_);
        CKCanvasElementManager.getInstance().removeCanvas(canvas_native_handle_);
        CKCanvasCacheManager.getInstance().canvasDestroy();
        viewDestroyed.set(true);
    }

    /**
     * Does nothing after the first successful bind. A disableScroll change drops the current
     * producer first; the producer is created with the context, TPL flag and pixelFactor, and each
     * event it sends gets the dom id as "element" when that id is non-empty.
     */
    private void tryBindEvent(boolean disableScrollChange, List<String> bindEvents) {
        if (eventBinded) {
            return;
        }
        if (disableScrollChange) {
            unbindEvent();
        }
        if (eventProducer == null) {
            eventProducer = new CKCanvasWebEventProducer(getContext(), isTplMode, pixelFactor, new CKCanvasWebEventProducer.EventSender() {
                @Override
                public void sendEvent(String eventName, final MotionEvent event, JSONObject eventDetail) {
                    String domId = canvas_params_.getDomId();
                    if (!TextUtils.isEmpty(domId)) {
                        eventDetail.fluentPut("element", domId);
                    }
                    Map<String, Object> eventDataMap = new HashMap<String, Object>();
                    eventDataMap.put("detail", eventDetail);
                    eventDataMap.put("ckPrivateComEvent", "1");
                    CKComponentHelper.fireEvent(componentData, eventName, eventDataMap, null);
                }
            });
        }

        eventProducer.setBindEvents(bindEvents);
        eventBinded = true;
    }

    // 取消绑定事件
    private void unbindEvent() {
        // Clearing the producer makes processEvent return false until tryBindEvent builds a new
        // one.
        if (eventProducer != null) {
            eventProducer = null;
        }
        eventBinded = false;
    }

    /**
     * Mutable holder for the parsed canvas settings; its constructor is private, so only the
     * enclosing view creates instances, starting at 300×150.
     */
    public static class CKCanvasParams {
        // canvas基础信息
        private String domId;
        private double width = DEFAULT_CANVAS_WIDTH;
        private double height = DEFAULT_CANVAS_HEIGHT;
        private String pageInstanceId;
        private String appInstanceId;

        private List<String> bindEvents;
        // canvas展示属性
        private boolean disableScroll;
        /**
         * Always set to Color.TRANSPARENT by parseCanvasParams.
         */
        private int backgroundColor;
        private boolean offScreen;

        private CKCanvasParams() {

        }

        public boolean disableScroll() {
            return disableScroll;
        }

        public String getAppInstanceId() {
            return appInstanceId;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public List<String> getBindEvents() {
            return bindEvents;
        }

        public String getDomId() {
            return domId;
        }

        public double getHeight() {
            return height;
        }

        public String getPageInstanceId() {
            return pageInstanceId;
        }

        public double getWidth() {
            return width;
        }

        public boolean isOffScreen() {
            return offScreen;
        }

        public void setAppInstanceId(String appInstanceId) {
            this.appInstanceId = appInstanceId;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBindEvents(List<String> bindEvents) {
            this.bindEvents = bindEvents;
        }

        public void setDisableScroll(boolean disableScroll) {
            this.disableScroll = disableScroll;
        }

        public void setDomId(String domId) {
            this.domId = domId;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setOffScreen(boolean offScreen) {
            this.offScreen = offScreen;
        }

        public void setPageInstanceId(String pageInstanceId) {
            this.pageInstanceId = pageInstanceId;
        }

        public void setWidth(double width) {
            this.width = width;
        }
    }

    /**
     * Cached by processEvent as weak references and looked up again once the referenced view is
     * gone.
     */
    private WeakReference<CKBaseView> mAppView = null;
    private WeakReference<CKContainerView> mPageView = null;
}
