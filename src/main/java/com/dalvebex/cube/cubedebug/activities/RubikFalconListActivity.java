/*
 * Shows a scrolling debug list of Falcon template instances, built from a page JSON stored in
 * HugeUtil under the intent's "tplData" key. onCreate configures the engine's units and emotions,
 * reads that JSON and the Rubik app and page ids, then calls initView, which wires the list and
 * calls renderTplView. renderTplView loads each template binary on a background thread, creates
 * one instance per usable template through preloadTpl, and hands the instances to the adapter on
 * the UI thread. The adapter repeats those instances as load-more grows its row count. A long
 * click sends an item's data to ACKDBridge, and data that comes back re-renders that row. Scroll
 * state, row attach and detach, and activity lifecycle are forwarded to the engine or the
 * instances as actions.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubebridge.api.engine.CKEngineAction;
import com.dalvebex.cube.cubebridge.api.engine.CKFalconEngine;
import com.dalvebex.cube.cubecore.CKInstanceAction;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.CKFalconView;
import com.dalvebex.cube.cubecore.api.CKInstanceConfig;
import com.dalvebex.cube.cubecore.api.CKResult;
import com.dalvebex.cube.cubecore.api.CKView;
import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.activities.item.TplRenderItem;
import com.dalvebex.cube.cubedebug.rubik.IRKWrapperFalcon;
import com.dalvebex.cube.cubedebug.rubik.RKApplication;
import com.dalvebex.cube.cubedebug.rubik.RKResourceLoader;
import com.dalvebex.cube.cubedebug.rubik.RKWrapperDispatch;
import com.dalvebex.cube.cubedebug.utils.ACKDBridge;
import com.dalvebex.cube.cubedebug.utils.DensityUtil;
import com.dalvebex.cube.cubedebug.utils.EnvUtil;
import com.dalvebex.cube.cubedebug.utils.HugeUtil;
import com.dalvebex.cube.cubedebug.widgets.refresh.RecyclerBaseHolder;
import com.dalvebex.cube.cubedebug.widgets.refresh.RefreshRecyclerAdapter;
import com.dalvebex.cube.cubedebug.widgets.refresh.RefreshRecyclerView;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class RubikFalconListActivity extends RubikBaseActivity
        implements RefreshRecyclerView.OnRefreshListener,
        RefreshRecyclerAdapter.OnItemLongClickListener<CKFalconInstance>,
        IRKWrapperFalcon {

    /**
     * Created in onCreate; creates the row views and instances, receives scroll-state actions, and
     * is destroyed in onDestroy.
     */
    private CKFalconEngine mEngine;

    private RefreshRecyclerView mRefreshRecyclerView;

    private FalconListAdapter mAdapter;

    private TextView mTitleText;

    /**
     * Read from an intent extra with default 0; returned by appId and passed to
     * RKApplication.deallocPage when finishing.
     */
    protected int mRubikAppId;

    protected int mRubikPageId;

    /**
     * Page description: its "name" becomes the title and its "templates" array holds one entry per
     * template; hotloadPage replaces it.
     */
    private JSONObject mTemplateJsonData;

    /**
     * Holds every template entry, while mRenderItems and mTplIndexes only hold templates whose
     * instance was created, aligned with mFalconInstanceList, so mTplIndexes maps an instance
     * position back to its position here; for example, if template 1 of 0..2 has no binary,
     * mTplIndexes is [0, 2].
     */
    private JSONArray mTplDataItems;
    private List<TplRenderItem> mRenderItems;
    /**
     * Replaced as a whole by the renderTplView worker rather than changed in place.
     */
    private List<Integer> mTplIndexes = new ArrayList<>();

    private ProgressDialog progressDialog;

    /**
     * Rows added by each load-more; renderTplView also compares the instance count against it.
     */
    private final int PAGE_SIZE = 6;

    /**
     * Starts empty so onResume, onPause and currentFalconInstance can run before the background
     * load finishes.
     */
    private List<CKFalconInstance> mFalconInstanceList = new ArrayList<>();

    /**
     * Passed to every renderView call in this file.
     */
    private Drawable mPlaceHolder = new ColorDrawable(Color.DKGRAY);
    /**
     * Shared action objects, reused for every notify instead of being created per event.
     */
    public static final CKInstanceAction ACTION_APPEAR =
            new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionAppear, null);
    public static final CKInstanceAction ACTION_DISAPPEAR =
            new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionDisappear, null);

    /**
     * Mapped from RecyclerView scroll states in initView: dragging to scroll, settling to fling,
     * idle to idle.
     */
    public static final CKEngineAction ACTION_STATE_DRAGGING =
            new CKEngineAction(CKEngineAction.CKEngineActionCode.ActionCodeScroll, null);
    public static final CKEngineAction ACTION_STATE_IDLE =
            new CKEngineAction(CKEngineAction.CKEngineActionCode.ActionCodeIdle, null);
    public static final CKEngineAction ACTION_STATE_FLING =
            new CKEngineAction(CKEngineAction.CKEngineActionCode.ActionCodeFling, null);
    /**
     * Needs mEngine already set because the adapter takes it; the progress dialog stays up until
     * the background load's UI step dismisses it.
     */
    private void initView() {

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载模板...");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);

        mRefreshRecyclerView = findViewById(R.id.cb_refreshView);
        mAdapter = new FalconListAdapter(mEngine, mPlaceHolder);
        mRefreshRecyclerView.setAdapter(mAdapter);
        mRefreshRecyclerView.setOnRefreshListener(this);

        findViewById(R.id.cb_tpl_button_backward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        new Random(System.currentTimeMillis());
        mTitleText = findViewById(R.id.cb_tpl_text_title);

        mAdapter.setOnItemLongClickListener(this);
        // Notify instances when their views enter or leave the window
        mRefreshRecyclerView.getRecyclerView().addOnChildAttachStateChangeListener(
                new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(View view) {
                        // Only CKFalconView children are tied to an instance; getItem wraps the
                        // position, so repeated rows notify the same shared instance, e.g. with 3
                        // instances row 4 notifies instance 1.
                        if (view instanceof CKFalconView) {
                            int pos =
                                    mRefreshRecyclerView.getRecyclerView().getChildAdapterPosition(view);
                            CKFalconInstance item = mAdapter.getItem(pos);
                            if (item != null) {
                                item.notify(ACTION_APPEAR);
                            }
                        }
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(View view) {

                        if (view instanceof CKFalconView) {
                            int pos =
                                    mRefreshRecyclerView.getRecyclerView().getChildAdapterPosition(view);
                            CKFalconInstance item = mAdapter.getItem(pos);
                            if (item != null) {
                                item.notify(ACTION_DISAPPEAR);
                            }
                        }

                    }
                });

        mRefreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


                // Any other state value sends nothing to the engine.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mEngine.notify(ACTION_STATE_IDLE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mEngine.notify(ACTION_STATE_DRAGGING);

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mEngine.notify(ACTION_STATE_FLING);
                        break;
                }
            }
        });
        // Runs last so the title view and adapter it uses already exist.
        renderTplView();
    }

    @Override
    public boolean onItemLongClick(View view, int index, final CKFalconInstance item) {

        // The index can run past the instance list because the adapter repeats items, so it is
        // folded back to a real position before indexing mRenderItems and mTplIndexes, which
        // gives the position in mTplDataItems.
        int realPos = index % mFalconInstanceList.size();
        // Example: with 3 instances and index 7, realPos is 1 and tplPos is mTplIndexes[1].
        final int tplPos = mTplIndexes.get(realPos);

        // The template's current JSON is registered under "mock_data" together with a callback
        // that handles data coming back later.
        ACKDBridge.getInstance().registerParams("mock_data", mTplDataItems.get(tplPos).toString(),
                new ACKDBridge.BridgeCallback() {
                    @Override
                    public void onData(Object data) {
                        // Replies that are not a JSONObject are ignored.
                        if (!(data instanceof JSONObject)) {
                            return;
                        }

                        TplRenderItem renderItem = mRenderItems.get(realPos);

                        // The reply carries the template under "template"; its data list replaces
                        // the cached render item's, and it is written back to mTplDataItems so the
                        // next long click sends the updated version.
                        JSONObject template = ((JSONObject) data).getJSONObject("template");

                        TplRenderItem parsedItem =
                                JSON.parseObject(template.toJSONString(), TplRenderItem.class);
                        renderItem.setDatas(parsedItem.getDatas());

                        mTplDataItems.set(tplPos, template);

                        // Only the first data entry is used, as in renderTplView.
                        String parsedData = parsedItem.getDatas().get(0).getData();

                        // The new data's hashCode serves as the data hash while the env and bind
                        // env hash are kept; each of the three finish callbacks re-renders into
                        // the pressed row with a fresh timestamp key.
                        item.refresh(parsedData, item.getEnv(), parsedData.hashCode(), item.getBindEnvHash(),
                                new CKFalconInstance.OnRefreshListener() {
                                    @Override
                                    public void onUpdateFinish(CKResult error) {
                                        item.renderView((CKView) view, mPlaceHolder, System.currentTimeMillis() + "");
                                    }

                                    @Override
                                    public void onRefreshFinish(CKResult error) {

                                        item.renderView((CKView) view, mPlaceHolder, System.currentTimeMillis() + "");
                                    }

                                    @Override
                                    public void onReplaceFinish(CKResult error) {
                                        item.renderView((CKView) view, mPlaceHolder, System.currentTimeMillis() + "");

                                    }
                                });
                    }
                });
        // Runs right after registering, without waiting for the callback.
        RKApplication.showRubikManagePage(1);

        // Returning true reports the long click as handled.
        return true;
    }

    /**
     * Returns without touching the list when the JSON or its "templates" array is absent.
     */
    private void renderTplView() {
        if (mTemplateJsonData == null) {
            return;
        }

        mTitleText.setText(mTemplateJsonData.getString("name"));

        mTplDataItems = mTemplateJsonData.getJSONArray("templates");
        if (mTplDataItems == null) {
            return;
        }

        // Load template binaries and create instances off the main thread
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {

                // Instances and indexes are collected in locals and assigned to the fields only
                // after the loop, so both lists change together; mRenderItems is replaced at the
                // start and filled as the loop goes.
                final List<CKFalconInstance> instances = new ArrayList<>();
                final List<Integer> tplIndexes = new ArrayList<>();
                mRenderItems = new ArrayList<>();
                for (int i = 0; i < mTplDataItems.size(); i++) {
                    JSONObject template = mTplDataItems.getJSONObject(i);

                    TplRenderItem renderItem = JSON.parseObject(template.toJSONString(), TplRenderItem.class);
                    // Templates with no binary or no data list are skipped, so they get no
                    // instance and no entry in the aligned lists.
                    byte[] tplContent =
                            RKResourceLoader.getFileBuffer(renderItem.getFile_bin(), true, null);
                    renderItem.tplContent = tplContent;
                    if (tplContent != null
                            && renderItem.getDatas() != null) {

                        // Meta read from the binary is used both to derive the local env from the
                        // data and by preloadTpl to build the template id.
                        String meta =
                                (String) CKFalconEngine.getMeta(tplContent).getResult();
                        String data = renderItem.getDatas().get(0).getData();
                        String localData = null;
                        // If parsing throws, localData stays null and the instance is still
                        // created without a local env.
                        try {
                            localData = EnvUtil.parseLocalData(data, meta);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CKFalconInstance instance = preloadTpl(mEngine, tplContent, meta, localData, data);
                        // A null result drops the template the same way a missing binary does.
                        if (instance != null) {
                            // The created action is sent once per instance, before the adapter
                            // ever binds it.
                            instance.notify(
                                    new CKInstanceAction(
                                            CKInstanceAction.CKInstanceActionCode.CKInstanceActionCreated, null));
                            instances.add(instance);
                            mRenderItems.add(renderItem);
                            tplIndexes.add(i);
                        }
                    }
                }
                mTplIndexes = tplIndexes;
                mFalconInstanceList = instances;

                RubikFalconListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (instances.size() <= PAGE_SIZE) {
                            mRefreshRecyclerView.setRefreshMode(8);
                        }
                        // resetList also sets the adapter's row count back to the instance count,
                        // dropping rows added by load-more.
                        mAdapter.resetList(instances);
                    }
                });
            }
        });
    }

    /**
     * Builds one config and creates the instance synchronously, so the caller blocks;
     * renderTplView calls it on its worker thread. The unique id is name, version and current
     * millis joined by underscores, so two loads of the same template get different ids.
     */
    public static CKFalconInstance preloadTpl(
            CKFalconEngine engine, byte[] template, String meta, String localEnv, String data) {
        CKInstanceConfig config = new CKInstanceConfig();
        JSONObject jsonObject = JSON.parseObject(meta);
        String tplId =
                jsonObject.getString("name")
                        + "_"
                        + jsonObject.getString("version")
                        + "_"
                        + System.currentTimeMillis();
        config
                .setFalconTemplate(template)
                .setFalconData(data)
                .setMeta(meta)
                .setWidth(MFSystemInfo.getPortraitScreenWidth())
                .setFalconLocalEnv(localEnv)
                .setTemplateUniqeId(tplId)
                .setHeight(-1);
        List<CKInstanceConfig> configList = new ArrayList<>();
        configList.add(config);
        // Only one config is submitted, so the result is at index 0.
        CKResult instanceResult = engine.createInstancesSync(configList, null).get(0);
        return (CKFalconInstance) instanceResult.getResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cb_activity_falcon_recycler_view);
        mEngine =
                (CKFalconEngine)
                        CubeKit.createEngineIfNecessary(
                                CubeKit.CKEngineType.CKEngineTypeFalcon,
                                CubeDebug.getsCubeInitConfig(),
                                "",
                                getApplication())
                        .getResult();

        // apx is 1.0, np and dip are 0.96 of one dip in pixels, and sp, sip and pit equal one dip
        // in pixels; if dip2px gives 3 for 1 dip, np and dip become 2.88 and sp 3.0.
        mEngine.setCustomUnit("apx", 1.0f);

        mEngine.setCustomUnit("np", DensityUtil.dip2px(this, 1.0f) * 0.96f);
        mEngine.setCustomUnit("dip", DensityUtil.dip2px(this, 1.0f) * 0.96f);
        mEngine.setCustomUnit("sp", DensityUtil.dip2px(this, 1.0f) * 1.0f);
        mEngine.setCustomUnit("sip", DensityUtil.dip2px(this, 1.0f) * 1.0f);
        mEngine.setCustomUnit("pit", DensityUtil.dip2px(this, 1.0f) * 1.0f);

        // Two text tokens are mapped to bundled emoji images.
        Map<String, String> emotions = new HashMap<>();
        emotions.put("[困]", "asset://emotion/emoji_29.png");
        emotions.put("[大笑]", "asset://emotion/emoji_27.png");


        mEngine.registerEmotions(emotions);
        mEngine.registerModule(null, null);

        // The JSON is looked up in HugeUtil by an int key from the intent, default 0; the same key
        // is removed in onDestroy when finishing.
        mTemplateJsonData =
                (JSONObject) HugeUtil.get(getIntent().getIntExtra("tplData", 0));

        mRubikAppId = getIntent().getIntExtra(RKWrapperDispatch.RUBIK_KEY_APP_ID, 0);
        mRubikPageId = getIntent().getIntExtra(RKWrapperDispatch.RUBIK_KEY_PAGE_ID, 0);

        // Runs last because it reads mEngine and, through renderTplView, mTemplateJsonData.
        initView();
    }

    /**
     * After two seconds the adapter is reset to the current instances, shrinking the row count
     * back to their number.
     */
    @Override
    public void onRefresh() {

        mRefreshRecyclerView.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        mAdapter.resetList(mFalconInstanceList);
                        mRefreshRecyclerView.loadDataFinish();
                    }
                },
                2000);
    }

    /**
     * After one second PAGE_SIZE more rows are added; with 4 instances, one load makes 10 rows and
     * rows 4 to 9 show instances 0, 1, 2, 3, 0, 1.
     */
    @Override
    public void onLoadMore() {
        mRefreshRecyclerView.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.appendData(PAGE_SIZE);
                        mRefreshRecyclerView.loadDataFinish();
                    }
                },
                1000);
    }

    /**
     * listSize is the number of displayed rows, which can exceed the real item count; getItem
     * wraps positions past the real list.
     */
    public static class FalconListAdapter extends RefreshRecyclerAdapter<CKFalconInstance> {

        private CKFalconEngine engine;
        private int listSize;

        private Drawable mPlaceHolder;

        public FalconListAdapter(CKFalconEngine falconEngine, Drawable placeHolder) {
            engine = falconEngine;
            mPlaceHolder = placeHolder;
        }

        // Positions past the real list wrap around to repeat its items
        @Override
        public CKFalconInstance getItem(int position) {
            // Example: with 4 items, position 9 becomes 1.
            int listSize1 = getListSize();
            if (position >= listSize1) {
                position = position % listSize1;
            }
            return super.getItem(position);
        }

        @Override
        public FalconHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
            CKFalconView falconView = (CKFalconView) engine.createView(viewGroup.getContext());
            return new FalconHolder(falconView, mPlaceHolder);
        }

        public void appendData(int size) {
            // The new rows are announced as inserted at the old end; with listSize 4 and size 6
            // that is range 4 to 9.
            listSize += size;
            notifyItemRangeInserted(listSize - size, size);
        }

        @Override
        public int getItemCount() {
            // Replaces the base list size inside the base count with listSize and keeps whatever
            // else the base count includes.
            int size = super.getItemCount();
            return size - getListSize() + listSize;
        }

        @Override
        public void resetList(List<CKFalconInstance> items) {
            // Set before the base reset so any count taken during it already uses the new size.
            listSize = items.size();
            super.resetList(items);
        }
    }

    /**
     * Sizes each row to its instance's laid-out size before rendering into it.
     */
    public static class FalconHolder extends RecyclerBaseHolder<CKFalconInstance> {

        private Drawable mPlaceHolder;

        public FalconHolder(View itemView, Drawable placeHolder) {
            super(itemView);
            mPlaceHolder = placeHolder;
        }

        @Override
        public void bindData(final CKFalconInstance instance, final int position) {

            int height = instance.getSize().height();
            int width = instance.getSize().width();
            ViewGroup.LayoutParams params = itemView.getLayoutParams();

            // Default params only stand in when the view has none; width and height are
            // overwritten right after.
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                itemView.setLayoutParams(params);
            }

            params.width = width;
            params.height = height;
            itemView.setLayoutParams(params);
            // A new timestamp key is passed on every bind, including rebinds of the same instance.
            instance.renderView(
                    (CKView) itemView, mPlaceHolder, System.currentTimeMillis() + "");
        }
    }
    @Override
    public long appId() {
        return mRubikAppId;
    }

    @Override
    public long pageId() {
        return mRubikPageId;
    }

    @Override
    public void hotloadPage(JSONObject jsonObject) {

        // Replaces the page JSON and rebuilds the whole list through the same background load.
        mTemplateJsonData = jsonObject;

        renderTplView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every loaded instance is told the page is in the foreground; before the load finishes
        // the list is empty.
        if (mFalconInstanceList != null) {
            for (CKFalconInstance instance : mFalconInstanceList) {
                instance.notify(
                        new CKInstanceAction(
                                CKInstanceAction.CKInstanceActionCode.CKInstanceActionForeGround, null));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFalconInstanceList != null) {
            for (CKFalconInstance instance : mFalconInstanceList) {
                // Mirrors onResume with a background action for every instance.
                instance.notify(
                        new CKInstanceAction(
                                CKInstanceAction.CKInstanceActionCode.CKInstanceActionBackGround, null));
            }
        }
    }

    @Override
    public void onDestroy() {
        // Instances are recycled before the engine that created them is destroyed.
        super.onDestroy();
        if (mFalconInstanceList != null) {
            for (CKFalconInstance instance : mFalconInstanceList) {
                instance.recycle();
            }
        }
        if (mEngine != null) {
            mEngine.destroy();
        }
        // Only a finishing activity releases its Rubik page and its HugeUtil entry, so a recreated
        // activity can still read the JSON.
        if (this.isFinishing()) {
            RKApplication.deallocPage(mRubikAppId, mRubikPageId);
            HugeUtil.remove(getIntent().getIntExtra("tplData", 0));
        }
    }

    /**
     * Returns the first instance, or null if none were loaded.
     */
    @Override
    public CKFalconInstance currentFalconInstance() {
        return mFalconInstanceList.size() > 0 ? mFalconInstanceList.get(0) : null;
    }
}
