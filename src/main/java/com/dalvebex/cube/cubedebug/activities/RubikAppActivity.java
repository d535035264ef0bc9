/*
 * Hosts a script-driven CKApp whose pages are shown as RubikAppFragment instances in the
 * activity's content area. The script comes from a full path, an asset file or a fetch. It is
 * combined with a configuration bundle built from intent extras and the "monitorConfig"
 * preferences. Activities with the same app id share one CKApp through the static appMap, and each
 * pushes its page id onto that app's stack. The app is destroyed when the last of those pages
 * finishes. As CoreModuleAdapter, the activity handles navigation, toasts and sync calls coming
 * from the app.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubecore.api.CKApp;
import com.dalvebex.cube.cubedebug.CoreModuleAdapter;
import com.dalvebex.cube.cubedebug.rubik.RKApplication;
import com.dalvebex.cube.cubedebug.rubik.RKWrapperDispatch;
import com.dalvebex.cube.cubedebug.utils.JsFetchUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class RubikAppActivity extends RubikBaseActivity implements CoreModuleAdapter {
    protected int rubickAppId;
    protected int rubickPageId;

    public static final String KEY_PAGE_ID = "pageId";
    private static final String TAG = "RubikAppActivity";

    /**
     * Fixed user agent string passed to the app in the configuration bundle.
     */
    private static final String MOCK_USERAGENT = "Mozilla/5.0 (Linux; U; Android 10; zh-CN; TNN-AN00 Build/TNN-AN00 2.0.0.221(C00E205R3P6)) NebulaSDK/1.8.100112 Nebula AlipayDefined(nt:WIFI,ws:1080|2306|3.0) AliApp(AP/10.2.80.3587) AlipayClient/10.2.80.3587 Language/zh-Hans CubeKit/1.0.49";
    /**
     * Name of the SharedPreferences file whose style-sheet and inline-text flags are read in
     * onCreate.
     */
    private static String spKey = "monitorConfig";
    private CKApp app;
    /**
     * Static, so one CKApp outlives individual activities and is reused by every activity launched
     * with the same app id.
     */
    private static Map<Integer, CKAppInfo> appMap = new HashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Pairs a shared CKApp with the stack of page ids of the activities currently using it.
     */
    public class CKAppInfo {
        private CKApp app;
        private Stack<Integer> pageStack = new Stack<>();

        public CKAppInfo(CKApp app) {
            this.app = app;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String fullPath = getIntent().getStringExtra("fullPath");
        boolean preferStyleSheet = getIntent().getBooleanExtra("styleSheetKey", false);
        String script;
        // A non-empty "fullPath" takes precedence over the "script" extra. "isLocal" then chooses
        // between reading an asset and fetching.
        if (!TextUtils.isEmpty(fullPath)) {
            //full path script
            script = JsFetchUtil.getJs(fullPath, true);
        } else {
            boolean isAssets = getIntent().getBooleanExtra("isLocal", false);
            script = isAssets ? readAssetFile(getIntent().getStringExtra("script")) : JsFetchUtil.getJs(getIntent().getStringExtra("script"), false);
        }


        Bundle nebulaBundle = new Bundle();
        nebulaBundle.putInt("protocol", 1);
        nebulaBundle.putString("enableBlinkLayout", "Y");
        nebulaBundle.putString("userAgent", MOCK_USERAGENT);

        Bundle paramsBundle = new Bundle();
        // Both values come from fullPath, so they are null when the activity is launched only with
        // a "script" extra.
        paramsBundle.putString("appId", fullPath);
        paramsBundle.putString("appVersion", fullPath);
        nebulaBundle.putBundle("startupParams", paramsBundle);

        SharedPreferences prefs = this.getApplicationContext().getSharedPreferences(spKey, Context.MODE_PRIVATE);
        boolean configPreferStyleSheet = prefs.getBoolean("styleSheetKey", false);
        boolean configPreferInlineText = prefs.getBoolean("inlineTextKey", false);
        // Either the intent extra or the stored preference enables style-sheet mode. The same flag
        // also drives the absolute-adjust option below.
        if (configPreferStyleSheet || preferStyleSheet) {
            preferStyleSheet = true;
        } else {
            preferStyleSheet = false;
        }
        nebulaBundle.putString("CubeKitPreferStyleSheet", preferStyleSheet ? "Y" : "N");
        nebulaBundle.putString("CubeKitPreferInlineText", configPreferInlineText ? "Y" : "N");
        nebulaBundle.putString("CubeKitPreferAbsoluteAdjust", preferStyleSheet ? "Y" : "N");

        rubickAppId = getIntent().getExtras().getInt(RKWrapperDispatch.RUBIK_KEY_APP_ID);
        rubickPageId = getIntent().getExtras().getInt(RKWrapperDispatch.RUBIK_KEY_PAGE_ID);
        CKAppInfo appInfo = appMap.get(rubickAppId);
        if (null != appInfo) {
            app = appInfo.app;
            // After a recreation, the page is pushed only if it is not already on the stack, which
            // avoids duplicate entries. For example, app 7 opened by page 1 then page 2 gives the
            // stack [1, 2].
            if (null == savedInstanceState || !appInfo.pageStack.contains(rubickPageId)) {
                appInfo.pageStack.push(rubickPageId);
            }
        } else {
            app = CubeKit.createApp(script, nebulaBundle);
            appInfo = new CKAppInfo(app);
            appInfo.pageStack.push(rubickPageId);
            appMap.put(rubickAppId, appInfo);
        }

        // onCreate is called on the app for every activity creation, including when an existing
        // app is reused.
        app.onCreate();

        String pageId = getIntent().getStringExtra("homePage");
        // After recreation the fragment manager restores the fragment itself, so adding the home
        // page again would duplicate it.
        if (null == savedInstanceState) {
            launchPage(pageId, false);
        }

        RelativeLayout content = new RelativeLayout(this);
        content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(content);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onResume() {
        super.onResume();
        app.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        app.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a real finish updates the shared stack. With [1, 2], finishing page 2 leaves [1],
        // and finishing page 1 empties the stack, which removes and destroys the app.
        if (isFinishing()) {
            CKAppInfo appInfo = appMap.get(rubickAppId);
            if (null != appInfo) {
                // peek returns an Integer that is unboxed for this comparison, so page ids are
                // compared by value.
                if (appInfo.pageStack.peek() == rubickPageId) {
                    appInfo.pageStack.pop();
                }
                if (appInfo.pageStack.empty()) {
                    appMap.remove(rubickAppId);
                    app.onDestroy();
                }
            } else {
                Log.e(TAG, "onDestroy: appInfo cache failed");
            }
            RKApplication.deallocPage(rubickAppId, rubickPageId);
        }
    }


    public CKApp getApp() {
        return app;
    }

    private void launchPage(String pageId, boolean needTransaction) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new RubikAppFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PAGE_ID, pageId);
        fragment.setArguments(bundle);
        // Fragments go into the framework content container under the tag "appx".
        transaction.add(android.R.id.content, fragment, "appx");
        // The home page is not added to the back stack, so Back finishes the activity. Navigated
        // pages are, so Back removes them first.
        if (needTransaction) {
            // add the transaction to the back stack under the page id
            transaction.addToBackStack(pageId);
        }
        transaction.commit();
    }

    @Override
    public void navigateToPage(String pageId) {
        launchPage(pageId, true);
    }

    @Override
    public void call(String apiName, final Map<String, Object> params) {
        switch (apiName) {
            // These navigation names are accepted but do nothing here.
            case "navigateToPage":
            case "pushWindow":
                break;
            case "toast":
                // Posted to the main-looper handler, so the Toast is shown on the main thread
                // whatever thread call runs on.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int duration = Toast.LENGTH_LONG;
                        if (params.containsKey("duration")) {
                            // duration must be an Integer in the map. When it is absent, the toast
                            // uses LENGTH_LONG. A missing "content" is shown as the text "null".
                            duration = (int) params.get("duration");
                        }
                        Toast.makeText(RubikAppActivity.this, String.valueOf(params.get("content")), duration).show();
                    }
                });
                break;
        }
    }

    @Override
    public JSONObject callSync(final String apiName, final Map<String, Object> params) {
        JSONObject result = new JSONObject();
        result.fluentPut("callSync_success", true);
        app.callJsBridge(apiName, result);
        return result;
    }

    private String readAssetFile(String fileName) {
        try {
            // The buffer is sized from available() and filled with a single read. Any IOException
            // is printed and gives a null script.
            InputStream is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
