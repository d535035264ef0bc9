/*
 * Java handle for a native modal scene keyed by modalKey. The constructor creates the scene
 * natively, and each public method passes the stored key to its native counterpart. The key is set
 * once at construction and never changes.
 */
package com.dalvebex.cube.cubecore.jni;

import android.graphics.RectF;
import android.view.View;

import com.dalvebex.cube.cubecore.api.CKAppImpl;

import java.util.Map;

public class CKSceneModalJNI {

    private String modalKey;

    /**
     * The values match the first five PAGE_STATE bits: DEFAULT 0, CREATED 2, APPEAR 4, DISAPPEAR
     * 8, DESTROY 16.
     */
    public enum MFPage_State {
        CKINSTANCE_STATE_DEFAULT(0),
        CKINSTANCE_STATE_CREATED(1 << 1),
        CKINSTANCE_STATE_APPEAR(1 << 2),
        CKINSTANCE_STATE_DISAPPEAR(1 << 3),
        CKINSTANCE_STATE_DESTROY(1 << 4);

        public int value;

        MFPage_State(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }

    public CKSceneModalJNI(View rootView, String wuaUrl, String modalKey, int width, int height) {
        this.modalKey = modalKey;
        // Native init returns nothing, so modalKey is the only id kept. getInstanceId asks native
        // code for the instance id on every call.
        init(rootView, wuaUrl, modalKey, width, height);
    }


    private native void init(Object rootView, String wuaUrl, String modalKey, int width, int height);

    private native void destroy(String modalKey);


    public native void loadAppPage(String modalKey, String url, Map<String, Object> launchOptions, String appInstanceId);

    private native void updatePageState(String modalKey, int state);

    /**
     * Unlike the other methods, this one takes its scene id from the caller instead of using
     * modalKey.
     */
    public native void queryEventNative(String sceneId, String eventName, Object data, CKAppImpl.Callback callback);

    private native String getPageInstanceId(String modalKey);

    private native void destroyMFScene(String modalKey);

    private native void recreateMFScene(String modalKey);

    private native void setLoadOption(String modalKey, Map<String, Object> loadOptions);

    private native void setRootFrame(String modalKey, float x, float y, float width, float height);

    public void destroyMFScene() {
        destroyMFScene(modalKey);
    }

    public void recreateMFScene() {
        recreateMFScene(modalKey);
    }

    public void destroy() {
        destroy(modalKey);
    }

    public void updatePageState(MFPage_State state) {
        updatePageState(modalKey, state.getValue());
    }

    public String getInstanceId() {
        return getPageInstanceId(modalKey);
    }

    public void setLoadOption(Map<String, Object> loadOptions) {
        setLoadOption(modalKey, loadOptions);
    }

    public void setRootFrame(RectF rect) {
        // Only the size is passed on; the origin is always 0,0.
        setRootFrame(modalKey, 0, 0, rect.width(), rect.height());
    }


}
