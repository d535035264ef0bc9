/*
 * Base scene that, when config ck_vsync_reg is "Y", joins the shared vsync receiver while visible
 * so native code gets a call each frame. A static three-state field caches that config for the
 * whole process.
 */
package com.dalvebex.cube.cubecore.jni;

import android.text.TextUtils;
import android.view.View;

import com.dalvebex.cube.platform.util.CKConfigUtil;

import java.util.concurrent.Callable;

public class CKMinpScene extends CKScene implements Callable<Boolean> {

    // 0: 未初始化, 1: 开启, -1: 关闭
    private static int useVSync = 0;

    private static void initVSyncConfig() {
        if (useVSync == 0){
            String cfg = CKConfigUtil.getConfig("ck_vsync_reg");
            // Any value other than "Y", including a missing one, turns vsync off for the process.
            useVSync = TextUtils.equals(cfg, "Y") ? 1 : -1;
        }
    }

    private void registerVSync() {
        if (useVSync == 1) {
            CKSceneVsyncReceiver.getInstance().addVsync(this);
        }
    }


    private void unRegisterVSync() {
        if (useVSync == 1) {
            CKSceneVsyncReceiver.getInstance().removeVsync(this);
        }
    }

    /********** callable **********/

    private native boolean nativeOnVsync(String sceneId);

    @Override
    public Boolean call() {
        // Returning false makes the receiver drop this scene until a later APPEAR registers it
        // again.
        return nativeOnVsync(sceneId);
    }


    public CKMinpScene(View parentView, String appInstanceId, String templateString, int width, int appMode, int runtimeFeatures, String hostAppId) {
        super(parentView, appInstanceId, templateString, width, appMode, runtimeFeatures, hostAppId);
        initVSyncConfig();
    }


    /********** MFScene appear state **********/
    @Override
    public void updateState(PAGE_STATE state) {
        super.updateState(state);

        // Runs even when the base class ignored a repeated state. A repeated APPEAR adds the scene
        // again, and the receiver's set removes the duplicate.
        if (state == PAGE_STATE.STATE_APPEAR) {
            registerVSync();
        } else if (state == PAGE_STATE.STATE_DISAPPEAR
                || state == PAGE_STATE.STATE_DESTROY
        ) {
            unRegisterVSync();
        }
    }

}
