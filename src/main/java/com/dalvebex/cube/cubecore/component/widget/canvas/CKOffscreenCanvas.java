/*
 * Implements a canvas element with no view. Commands play back into a bitmap-type back store of
 * the canvas size, and the image is read back as bitmap snapshots or as a data URL. Construction
 * and every width or height change destroy the old back store, create a new one at the rounded
 * size and ask native code to create the offscreen canvas for this id. The canvas count in
 * CKCanvasCacheManager goes up on construction and down in destroy. The command parser and the
 * sub-object cache are created lazily on first request.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Bitmap;

import com.dalvebex.cube.cubecore.jni.CKCanvasJNI;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.Map;

public class CKOffscreenCanvas implements CKCanvasElementManager.ICanvasElement {
    /**
     * Id under which native code creates the offscreen canvas.
     */
    private long mCanvasUniqueId;

    private String mAppInstanceId;
    private String mPageInstanceId;

    private CKCanvasBackStore mBackStore;
    /**
     * Drawing state passed to every playback; it is kept across size changes.
     */
    private CKCanvasStateContext mStateContext;

    private CKCanvasCapnpCommandParser mCapnpCommandParser = null;
    private CKCanvasSubObjectCache mSubObjectCache = null;

    private double mWidth;
    private double mHeight;

    public CKOffscreenCanvas(String appInstanceId, String pageInstanceId, long uniqueId, double width, double height) {
        mCanvasUniqueId = uniqueId;
        mWidth = width;
        mHeight = height;
        mAppInstanceId = appInstanceId;
        mPageInstanceId = pageInstanceId;
        mStateContext = new CKCanvasStateContext();
        // mWidth and mHeight are set first because changeCanvasSize passes the fields, not its
        // parameters, to native code.
        changeCanvasSize(mWidth, mHeight);
        CKCanvasCacheManager.getInstance().canvasAdd();
    }

    /**
     * Packs a source rectangle, destination size, file type and quality into a map keyed by name
     * for the data URL export.
     */
    private Map<String, Object> buildTransformImageParams(float x, float y, float width, float height, float destWidth, float destHeight, String fileType, float quality) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("x", x);
        params.put("y", y);
        params.put("width", width);
        params.put("height", height);
        params.put("destWidth", destWidth);
        params.put("destHeight", destHeight);
        params.put("fileType", fileType);
        params.put("quality", quality);
        return params;
    }

    /**
     * Sizes are rounded to whole pixels, so 99.5 x 40.4 becomes 100 x 40, and the earlier content
     * is lost with the destroyed store.
     */
    private void changeCanvasSize(double width, double height) {
        if (mBackStore != null) {
            mBackStore.destroyBackStore();
            mBackStore = null;
        }
        mBackStore = new CKCanvasBackStore((int)Math.round(width), (int) Math.round(height), CKCanvasBackStore.Type.kBitmap);
        CKCanvasJNI.nCreateOffscreenCanvas(mCanvasUniqueId, mWidth, mHeight);
    }

    @Override
    public String appInstanceId() {
        return mAppInstanceId;
    }

    /**
     * After destroy, the null back store makes playback do nothing and the snapshot getters return
     * null.
     */
    public void destroy() {
        if (mBackStore != null) {
            mBackStore.destroyBackStore();
            mBackStore = null;
        }
        CKCanvasCacheManager.getInstance().canvasDestroy();
    }

    @Override
    public Bitmap drawViewToBitmap() {
        if(mBackStore!=null){
            return mBackStore.makeBitmapSnapshot();
        }else{
            return null;
        }
    }

    @Override
    public String elementId() {
        // An offscreen canvas has no element id, so this always returns null.
        return null;
    }

    @Override
    public Bitmap getBackstoreBitmap() {
        if(mBackStore!=null){
            return mBackStore.makeBitmapSnapshot();
        }else{
            return null;
        }

    }

    @Override
    public double getCanvasHeight() {
        return mHeight;
    }

    @Override
    public double getCanvasWidth() {
        return mWidth;
    }

    @Override
    public CKCanvasCapnpCommandParser getCapnpCommandParser() {
        // Created on first request and reused afterwards.
        if (mCapnpCommandParser == null) {
            mCapnpCommandParser = new CKCanvasCapnpCommandParser(this);
        }
        return mCapnpCommandParser;
    }

    @Override
    public Bitmap getScreenBitmap() {
        if(mBackStore!=null){
            return mBackStore.makeBitmapSnapshot();
        }else{
            return null;
        }
    }

    @Override
    public CKCanvasSubObjectCache getSubObjectCache() {
        if(mSubObjectCache==null){
            mSubObjectCache = new CKCanvasSubObjectCache();
        }
        return mSubObjectCache;
    }

    @Override
    public String handleCanvasViewToDataUrl(String fileType, float quality) {
        String result = "";
        try {
            // The whole canvas is exported at its own size: source and destination both span from
            // 0,0 to width x height.
            result =  CKCanvasCommandExec.handleCanvasViewToDataUrl(buildTransformImageParams(0, 0,
                    (float)mWidth, (float)mHeight,(float)mWidth, (float)mHeight, fileType, quality),this);
        } catch (Exception e) {
            // Any failure is logged and the empty string is returned.
            CKLogUtil.e("canvas view to dataurl err:", new Throwable());
        }
        return result;
    }

    @Override
    public Map<String, Object> handlePaintCanvasToDataUrl(float x, float y, float destWidth, float destHeight, float sourceWidth, float sourceHeight, String fileType, float quality) {
        // Not supported by this element; it always returns null.
        return null;
    }

    @Override
    public String pageInstanceId() {
        return mPageInstanceId;
    }

    @Override
    public void playbackCommandsToCanvas(CKCanvasCommandList commandList) {
        if(mBackStore!=null){
            // Does nothing once destroy has released the back store.
            mBackStore.playbackCommandsToCanvas(commandList, mStateContext);
        }
    }

    @Override
    public void setCanvasHeight(double height) {
        // Each size setter rebuilds the store, so setting the width and then the height creates
        // two stores and calls native creation twice.
        mHeight = height;
        changeCanvasSize(mWidth, mHeight);
    }

    @Override
    public void setCanvasWidth(double width) {
        mWidth = width;
        changeCanvasSize(mWidth, mHeight);
    }

    @Override
    public long uniqueId() {
        return mCanvasUniqueId;
    }
}
