/*
 * A page view that belongs to an app created by CKAppImpl and shares that app's instance id. bind
 * stores the page URL and options, adding the app's JSFM content and version to them. load then
 * registers a high-availability batch when one exists and asks the scene to load the page with
 * those options. It also starts first-element timing and notifies the view client. bind must come
 * before load, because load reads pageUrl and pageOption.
 */
package com.dalvebex.cube.cubecore.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.ha.CKHighAvailableManager;
import com.dalvebex.cube.cubecore.jni.CKBacktraceJNI;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKDataUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

import java.net.URI;

public class CKAppView extends CKBaseView {
    private CKAppImpl app;
    private CKView.CKViewClient mCKViewClient;
    private float memSize;
    protected Bundle pageOption;

    public CKAppView(Context context, CKAppImpl cKApp, int protocol, int runtimeFeatures, String appTag) {
        super(cKApp.getAppInstanceId(), context, protocol, 0, runtimeFeatures, appTag);
        this.app = cKApp;
        this.pageInstance.setAppInstanceId(cKApp.getAppInstanceId());
    }

    /**
     * Builds the key as appInstanceId, an underscore, and the URL path. For a page path /home this
     * gives "<id>_/home". Only a batch index above 0 is registered. A malformed URL makes
     * URI.create throw, which is logged and skipped.
     */
    private void registerHighAvailable() {
        if (!TextUtils.isEmpty(this.pageUrl)) {
            try {
                String path = URI.create(this.pageUrl).getPath();
                int batchIndex = CKHighAvailableManager.getBatchIndex(getAppInstanceId() + "_" + path);
                if (batchIndex > 0) {
                    this.scene.registerHighAvailable(getPageInstanceId(), batchIndex);
                }
            } catch (Exception e) {
                CKLogUtil.e("" + this + "register ha fail", e);
            }
        }
    }

    @Override
    public void bind(String url, Bundle bundle) {
        // A null bundle is replaced so the puts below work. A bundle the caller passes in is
        // changed in place and kept as pageOption.
        if (bundle == null) {
            bundle = new Bundle();
        }
        this.pageUrl = url;
        this.pageInstance.setBundleUrl(url);
        this.pageInstance.setExtraAppTag(this.app.getHolderAppTag());
        this.pageOption = bundle;
        this.pageOption.putString("kCubeKitAppJSFMContentKey", this.app.getJsfm());
        this.pageOption.putString("kCubeKitAppJSFMVersionKey", this.app.getJsfmVersion());
    }

    @Override
    public synchronized JSONObject callJsBridge(String method, JSONObject params) {
        if (this.app == null) {
            return new JSONObject();
        }
        return this.app.callJsBridge(method, params);
    }

    @Override
    public String getAppInstanceId() {
        return this.pageInstance.getAppInstanceId();
    }

    @Override
    public void load() {
        CKLogUtil.i("CORE:CKView", "" + this + " loadUrl: " + this.pageUrl);
        registerHighAvailable();
        this.scene.loadAppPage(this.pageUrl, CKDataUtil.bundle2Map(this.pageOption), this.app.getAppInstanceId());
        // Uses the size set by setMemBeginSize, so that setter has to run before load.
        this.scene.recordMemoryBeginSize(this.memSize);
        CKMonitorUtil.start(ICKPerformanceHandler.PerformanceType.CKAnalyzerPageRenderFirstElementTime, this.scene.getId(), this.pageUrl, this.app.getAppInstanceId(), this.scene.getId());
        if (CKEnvironment.isDebug) {
            CKBacktraceJNI.backtraceStart("First Screen#" + this.scene.getId());
            CKBacktraceJNI.backtraceStart("First Element#" + this.scene.getId());
        }
        if (this.mCKViewClient != null) {
            this.mCKViewClient.onPageStarted();
        }
    }

    @Override
    public void setCubeViewClient(CKView.CKViewClient viewClient) {
        super.setCubeViewClient(viewClient);
        this.mCKViewClient = viewClient;
        // If the scene is still null, the client is only stored here and is still used by load for
        // onPageStarted.
        CKScene currentScene = this.scene;
        if (currentScene != null) {
            currentScene.bindCKViewClient(viewClient);
        }
    }

    public void setMemBeginSize(float size) {
        this.memSize = size;
    }

    @Override // java.lang.Object
    public String toString() {
        return "CKAppView:{" + hashCode() + ",url:" + this.pageUrl + "}";
    }
}
