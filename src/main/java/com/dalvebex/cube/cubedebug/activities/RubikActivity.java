package com.dalvebex.cube.cubedebug.activities;

import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubecore.api.CKSingleView;
import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.rubik.RKApplication;
import com.dalvebex.cube.cubedebug.rubik.RKPageCallback;
import com.dalvebex.cube.cubedebug.rubik.RKWrapperDispatch;
import com.dalvebex.cube.cubedebug.widgets.CKStatusBar;
import com.dalvebex.cube.platform.util.DisplayUtil;

/**
 * Full-page activity that hosts one CKSingleView below a CKStatusBar. initData reads the page URL
 * and source from the intent and configures the status bar buttons. refresh then replaces any
 * current view with a new one sized to the screen minus the bar. The view follows the activity's
 * pause, resume and destroy. When finishing, the page's ids are released through RKApplication.
 * The RKPageCallback methods may be called from any thread and are forwarded to the UI thread.
 */
public class RubikActivity extends RubikBaseActivity implements RKPageCallback {
    CKSingleView wrapperView;
    public FrameLayout parentLayout;
    CKStatusBar statusBar;
    protected int rubickAppId;
    protected int rubickPageId;
    /**
     * Height of the custom title bar in dp, subtracted from the screen height when sizing the page
     * view.
     */
    public static float customStatusBarHeight = 48.0f;
    public static float statusBarHeight = 0;

    // Builds the runtime feature bit mask from the given flags
    private static int getRuntimeFeatures(boolean em, boolean viewDebugger, boolean breakpoint, boolean perfDebugger, boolean disablePageSnapshoot) {
        // Each flag sets its own bit. For example, em and breakpoint alone give 4 | 1 = 5, and
        // disablePageSnapshoot adds 0x100.
        int features = 0;
        if (em) {
            features |= 4;
        }
        if (viewDebugger) {
            features |= 2;
        }
        if (breakpoint) {
            features |= 1;
        }
        if (perfDebugger) {
            features |= 8;
        }
        if (disablePageSnapshoot) {
            features |= 0x100;
        }
        return features;
    }

    private void initSubView() {
        parentLayout = findViewById(R.id.cb_parentlayout);
        statusBar = findViewById(R.id.cb_layout_title);
        statusBar.init();
        // The button registered with index 2 closes the page. initData hides that same index for
        // non-app pages.
        statusBar.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 2);
    }

    private void refresh(String url, String source) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int containerWidth = dm.widthPixels;
        int containerHeight = dm.heightPixels;
        // For a 1920-pixel-high screen, the bottom edge is 1920 minus the pixel size of 48dp minus
        // statusBarHeight.
        RectF rectF = new RectF(0, 0, containerWidth, containerHeight - DisplayUtil.dp2px(customStatusBarHeight) - statusBarHeight);

        Bundle extraArgs = new Bundle();
        extraArgs.putString("fullPageMode", "1");
        extraArgs.putString("fullPageUrl", url);
        extraArgs.putString("fullPageSource", source);
        // The old view is detached and destroyed before its replacement is created, so repeated
        // refreshes never leave two views live in the layout.
        if (wrapperView != null) {
            parentLayout.removeView(wrapperView);
            wrapperView.onDestroy();
        }
        getRuntimeFeatures(true, false, true, false, false);
        wrapperView = (CKSingleView) CubeKit.createSingleView(this, source, containerWidth, containerHeight - DisplayUtil.dp2px(customStatusBarHeight), extraArgs);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the page view beneath any children already in the layout, such as the title
        // bar.
        parentLayout.addView(wrapperView, 0, layoutParams);
        wrapperView.load();
        // load is called before onCreate on each new view.
        wrapperView.onCreate();
    }

    public void initData() {
        Bundle bundle = getIntent().getExtras();
        rubickAppId = getIntent().getIntExtra(RKWrapperDispatch.RUBIK_KEY_APP_ID, 0);
        rubickPageId = getIntent().getIntExtra(RKWrapperDispatch.RUBIK_KEY_PAGE_ID, 0);
        String source = getIntent().getStringExtra("fullPageSource_key");
        source = RKWrapperDispatch.getContent(source);
        // Returns without loading when there are no extras, or when the extras hold neither a
        // "fullPageUrl" key nor a non-empty resolved source. A URL key alone or a source alone is
        // enough to continue.
        if (bundle == null || !(bundle.containsKey("fullPageUrl") || !TextUtils.isEmpty(source))) {
            return;
        }
        String url = bundle.getString("fullPageUrl");
        boolean isAppPage = bundle.getBoolean("isAppPage",false);
        if (!isAppPage) {
            statusBar.setButtonHidden(true, 2);
        }
        // The main page hides the button with index 1 and marks the bar as belonging to the main
        // page.
        if(bundle.getBoolean("isMain", false)){
            statusBar.setButtonHidden(true, 1);
            statusBar.isMainPage=true;
        }
        refresh(url, source);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cb_activity_base);

        initSubView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wrapperView != null) {
            wrapperView.onDestroy();
            wrapperView = null;
        }
        // Page ids are released only on a real finish, not when the activity is destroyed for
        // recreation.
        if (isFinishing()) {
            RKApplication.deallocPage(rubickAppId, rubickPageId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != wrapperView) {
            wrapperView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != wrapperView) {
            wrapperView.onResume();
        }
    }

    @Override
    public void refreshWithPageSource(final String url, final String pageSource) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh(url, pageSource);
            }
        });
    }

    @Override
    public void setTitleBar(final String title, final int color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusBar.setTitle(title);
                statusBar.setTitleColor(color);
            }
        });
    }

}
