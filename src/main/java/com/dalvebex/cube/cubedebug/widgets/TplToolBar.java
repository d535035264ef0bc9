/*
 * Builds a horizontal bar with rule, refresh and mock tabs from an inflated layout. Rule and mock
 * each register a string with the `ACKDBridge` singleton together with a callback, then open a
 * management page. Data coming back through those callbacks either changes the refresh interval or
 * is passed to the listener's `onRefresh` with `auto` false. Refresh toggles a self-reposting task
 * on a `Handler` that calls `onRefresh(null, true)` every interval until the tab is tapped again
 * or `onPause` runs. The host supplies the strings through `setTplData` and the listener through
 * `setOnEventLister`.
 */
package com.dalvebex.cube.cubedebug.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.rubik.RKApplication;
import com.dalvebex.cube.cubedebug.utils.ACKDBridge;

public class TplToolBar extends LinearLayout implements View.OnClickListener {

    public enum TabType {
        RULE, REFRESH, MOCK
    }

    public interface OnTabEventListener {
        boolean onRefresh(JSONObject data, boolean auto);
    }


    private OnTabEventListener mListener;

    /**
     * The interval is in milliseconds, default 100. The settings callback replaces it with the
     * value from "stress"."flash".
     */
    private long mRefreshInterval = 100;
    /**
     * A `Handler` created with no arguments binds to the looper of the thread that constructs this
     * view, so the refresh task runs on that thread.
     */
    private Handler mScheduleHandler = new Handler();
    private boolean isRefreshing;

    private String mTplData;
    private String mMockData;

    /**
     * The task reposts itself only while `isRefreshing` is true, so clearing the flag stops the
     * loop at its next run even if a post was already queued. The boolean returned by `onRefresh`
     * is ignored.
     */
    private Runnable mRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (isRefreshing) {
                if (mListener != null) {
                    mListener.onRefresh(null, true);
                }
                mScheduleHandler.postDelayed(mRefreshTask, mRefreshInterval);
            }
        }
    };

    private ACKDBridge.BridgeCallback mSettingCallback = new ACKDBridge.BridgeCallback() {
        @Override
        public void onData(Object data) {
            // Settings are applied only while a listener is set. For example, the data
            // {"stress":{"flash":500}} makes later refreshes run every 500 ms, starting from the
            // next repost.
            if (mListener != null && data instanceof JSONObject) {
                JSONObject stressObject = ((JSONObject) data).getJSONObject("stress");
                if (stressObject != null && stressObject.containsKey("flash")) {
                    mRefreshInterval = stressObject.getLongValue("flash");
                }
                Log.v("rubik-falcon", "refresh interval=" + mRefreshInterval);
            }
        }
    };

    private ACKDBridge.BridgeCallback mMockCallback = new ACKDBridge.BridgeCallback() {
        @Override
        public void onData(Object data) {
            if (mListener != null && data instanceof JSONObject) {
                mListener.onRefresh((JSONObject) data, false);
            }
        }
    };

    private View mRule;
    private TextView mRefresh;
    private View mMock;

    public TplToolBar(Context context) {
        super(context);
        init();
    }

    public TplToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TplToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.cb_tpl_tool_view, this);
        mRule = findViewById(R.id.cb_rule);
        mRefresh = (TextView) findViewById(R.id.cb_refresh);
        mMock = findViewById(R.id.cb_mock);
        mRule.setOnClickListener(this);
        mRefresh.setOnClickListener(this);
        mMock.setOnClickListener(this);
    }

    /**
     * One handler serves all three tabs and tells them apart by view identity.
     */
    @Override
    public void onClick(View v) {
        if (v == mRule) {
            ACKDBridge.getInstance().registerParams("tpl", mTplData, mSettingCallback);
            RKApplication.showRubikManagePage(0);
        } else if (v == mRefresh) {
            // The refresh tab's selected state doubles as the running flag, and its label switches
            // between the refresh and pause text to match.
            if (mRefresh.isSelected()) {
                isRefreshing = false;
                mScheduleHandler.removeCallbacks(mRefreshTask);
                mRefresh.setText("刷新");
                mRefresh.setSelected(false);
            } else {
                mRefresh.setSelected(true);
                mRefresh.setText("暂停");
                isRefreshing = true;
                // Uses `post` rather than `postDelayed`, so the first refresh happens right away
                // instead of after one interval.
                mScheduleHandler.post(mRefreshTask);
            }
        } else if (v == mMock) {
            ACKDBridge.getInstance().registerParams("mock_data", mMockData, mMockCallback);
            RKApplication.showRubikManagePage(1);
        }
    }

    /**
     * Stops a running refresh loop the same way a second tap does. If it is not called, the loop
     * keeps going while the host is paused.
     */
    public void onPause() {
        if (mRefresh.isSelected()) {
            isRefreshing = false;
            mScheduleHandler.removeCallbacks(mRefreshTask);
            mRefresh.setText("刷新");
            mRefresh.setSelected(false);
        }
    }

    /**
     * Only hides tabs; nothing here shows them again. A null array is ignored.
     */
    public void setHideTabs(TabType... tab) {
        if (tab != null) {
            for (TabType type : tab) {
                switch (type) {
                    case RULE:
                        mRule.setVisibility(View.GONE);
                        break;
                    case REFRESH:
                        mRefresh.setVisibility(View.GONE);
                        break;
                    case MOCK:
                        mMock.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    public void setOnEventLister(OnTabEventListener listener) {
        mListener = listener;
    }

    /**
     * The strings are stored as given, null included, and are sent to the bridge on the next rule
     * or mock tap.
     */
    public void setTplData(String tpl, String mock) {
        mTplData = tpl;
        mMockData = mock;
    }

}
