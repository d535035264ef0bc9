/*
 * A view that renders one page from either script source or an HTML string. load(Bundle) chooses
 * the path. With no script but an HTML value set, it hands the HTML to a CKHtmlHandler; the
 * handler's completion callback onHtmlLoaded stores the returned script and loads again. With
 * script present, it stores the script in the page options under fullPageSource, converts the
 * options to a map and passes them to the scene. Once the script path has run, callJsBridge sends
 * queries to the scene and waits briefly for the answer.
 */
package com.dalvebex.cube.cubecore.api;

import android.content.Context;
import android.os.Bundle;
import android.os.UserHandle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.ha.CKHighAvailableManager;
import com.dalvebex.cube.cubecore.jni.CKBacktraceJNI;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKDataUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMemoryUtils;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CKSingleView
        extends CKBaseView {

    private CKClient client;

    private String html;

    private String jsCode;

    private CKHtmlHandler htmlHandler;

    /**
     * Replaced wholesale by any non-null options bundle. load writes fullPageSource into it before
     * the conversion to a map.
     */
    protected Bundle pageOption = new Bundle();

    private boolean isLoaded = false;

    private String holderAppTag = "";

    public CKSingleView(Context context, int width, int height, int instanceType) {
        super(null, context, width, height, instanceType, "");
        // Copies the derived app id onto the page instance, so both report the same value.
        pageInstance.setAppInstanceId(getAppInstanceId());
    }

    private void downloadJs(String url) {
        if (htmlHandler == null) {
            htmlHandler = new CKHtmlHandler(this);
        }
        htmlHandler.loadResource(false, url);
    }

    private void handleBundleExtra(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // A UserHandle stored under profile is dropped before the bundle becomes the page options,
        // so it is never passed to the scene.
        if (bundle.get("profile") instanceof UserHandle) {
            bundle.remove("profile");
        }
        // The caller's bundle itself becomes pageOption, so later puts such as fullPageSource
        // write into the caller's object.
        this.pageOption = bundle;

        // A fullPageSource entry overrides any script set earlier.
        if (bundle.containsKey("fullPageSource")) {
            jsCode = bundle.getString("fullPageSource");
        }
    }

    @Override
    public void bind(String uri, Bundle options) {
        // Only records the URL and options; nothing is loaded until load is called.
        pageUrl = uri;
        pageInstance.setBundleUrl(uri);
        handleBundleExtra(options);
    }


    @Deprecated
    @Override
    public synchronized void load() {
        load(null);
    }

    public void load(String htmlOrJsCode, Bundle options) {
        // Only text that begins exactly with the doctype marker counts as HTML. Anything else,
        // including null or empty, is treated as script and replaces jsCode. For example,
        // "<!DOCTYPE html><body>" sets html, while "console.log(1)" sets jsCode.
        if (!TextUtils.isEmpty(htmlOrJsCode) && htmlOrJsCode.startsWith("<!DOCTYPE html>")) {
            html = htmlOrJsCode;
        } else {
            jsCode = htmlOrJsCode;
        }
        load(options);
    }

    public void load(Bundle options) {
        handleBundleExtra(options);
        // Script wins when both are set; HTML is handed to the handler only when the script is
        // empty.
        if (TextUtils.isEmpty(jsCode) && !TextUtils.isEmpty(html)) {
            downloadJs(html);
        } else if (!TextUtils.isEmpty(jsCode)) {
            pageOption.putString("fullPageSource", jsCode);

            // Memory is sampled before the page loads and recorded on the scene only after
            // loadSinglePage.
            float beforeMemory = CKMemoryUtils.getCurrentMemoryKBSize();
            Map<String, Object> optionJS = CKDataUtil.bundle2Map(pageOption);

            CKLogUtil.i("CORE:CKView", this.toString() + " loadSinglePage internal:" + optionJS.keySet());

            // 开启高可用
            int downloadresource = CKHighAvailableManager.getBatchIndex(getPageInstanceId());
            if (downloadresource > 0 ){
                this.scene.registerHighAvailable(getPageInstanceId(), downloadresource);
            }

            scene.loadSinglePage(optionJS);
            scene.recordMemoryBeginSize(beforeMemory);
            CKMonitorUtil.start(ICKPerformanceHandler.PerformanceType.CKAnalyzerPageRenderFirstElementTime, scene.getId(), pageUrl, null, scene.getId());
            if (CKEnvironment.isDebug) {
                CKBacktraceJNI.backtraceStart("First Screen#" + scene.getId());
                CKBacktraceJNI.backtraceStart("First Element#" + scene.getId());
            }
            // Set only on the script path. On the HTML path it becomes true once onHtmlLoaded
            // reloads with the fetched script.
            isLoaded = true;
        } else {
            CKLogUtil.e("load singlePage with empty source");
        }
    }

    @Override
    public synchronized JSONObject callJsBridge(String type, JSONObject payload) {
        if (!isLoaded) {
            CKLogUtil.e("CKSingleView callJsBridge before call load , ignore");
            return new JSONObject();
        }
        final CountDownLatch waitLatch = new CountDownLatch(1);
        CKAppImpl.Callback callback = new CKAppImpl.Callback() {
            @Override
            public void invoke(boolean isSuc, String encoding) {
                super.invoke(isSuc, encoding);
                waitLatch.countDown();
            }
        };
        try {
            scene.queryEventNative(scene.getId(), type, payload, callback);
            // Blocks for at most 50 ms. If the callback has not fired by then, or the query
            // throws, whatever result the callback holds is used.
            waitLatch.await(50, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            CKLogUtil.e("call js bridge error ", e);
        }

        String ret = callback.result;
        // No result within the wait gives an empty object rather than null.
        if (ret == null) {
            return new JSONObject();
        }
        return JSON.parseObject(ret);
    }

    @Override
    public String getAppInstanceId() {
        // Only ids with the pid prefix are rewritten. For example, "cube_pm_pid_7" becomes
        // "cube_pm_aid_7"; any other id is returned unchanged. replace swaps every occurrence of
        // the prefix text, not only the leading one.
        String pageInstanceId = getPageInstanceId();
        if (!TextUtils.isEmpty(pageInstanceId)
                && pageInstanceId.startsWith("cube_pm_pid_")) {
            pageInstanceId = pageInstanceId.replace("cube_pm_pid_", "cube_pm_aid_");
            CKLogUtil.i("CKSingleView", "getAppInstanceId() return " + pageInstanceId);
            return pageInstanceId;
        }
        return pageInstanceId;
    }

    public void onHtmlLoadFail() {
        if (client != null) {
            // Reported to the client with error code -3. Without a client the failure is dropped.
            client.onViewLoadError(this, -3, "下载失败");
        }
    }

    /**
     * Stores the fetched script and reloads with no new options, which keeps the existing
     * pageOption. It then reports success to the client, if one is set.
     */
    public void onHtmlLoaded(String jsCode) {
        this.jsCode = jsCode;

        load();

        if (client != null) {
            client.onViewLoadSucceed(this);
        }
    }

    /**
     * Uses the same lazily created handler as downloadJs, but with the first argument true.
     */
    public void preloadHtml() {
        if (htmlHandler == null) {
            htmlHandler = new CKHtmlHandler(this);
        }
        htmlHandler.loadResource(true, html);
    }

    public void setClient(CKClient client) {
        this.client = client;
    }

    public void setHolderAppTag(String tag) {
        holderAppTag = tag;
        pageInstance.setExtraAppTag(tag);
    }

    public void setHtmlSource(String html) {
        this.html = html;
    }

    public void setJsSource(String jsCode) {
        this.jsCode = jsCode;
    }

    @Override
    public String toString() {
        return "CKSingleView:{" + this.hashCode() + ",url:" + pageUrl + "}";
    }
}
