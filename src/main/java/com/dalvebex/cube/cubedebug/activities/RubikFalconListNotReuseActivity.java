/*
 * Shows a list of templates passed in through the intent, and each row is drawn by its own Falcon
 * instance made at bind time. onCreate runs initView first, which creates the progress dialog, the
 * shared Falcon engine and the adapter. It then runs initData, which loads each template's bytes
 * and local data on a background thread and hands the items to the adapter on the UI thread.
 * Attach, detach and scroll listeners forward appear, disappear and scroll-state actions to the
 * instances and the engine. Each instance made in bindData goes into mFalconInstanceList, and
 * onDestroy recycles them before destroying the engine.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubebridge.api.engine.CKFalconEngine;
import com.dalvebex.cube.cubecore.CKInstanceAction;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.CKFalconView;
import com.dalvebex.cube.cubecore.api.CKView;
import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.activities.item.TplRenderItem;
import com.dalvebex.cube.cubedebug.rubik.RKApplication;
import com.dalvebex.cube.cubedebug.rubik.RKResourceLoader;
import com.dalvebex.cube.cubedebug.rubik.RKWrapperDispatch;
import com.dalvebex.cube.cubedebug.utils.EnvUtil;
import com.dalvebex.cube.cubedebug.utils.HugeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * 用list包装多个falconView, 每次绑定都新建FalconInstance，适用于每行模板是多样
 */
public class RubikFalconListNotReuseActivity extends AppCompatActivity {


    /**
     * A single engine shared by the adapter and every holder; it creates each row view and
     * receives the list's scroll-state actions.
     */
    private CKFalconEngine mEngine;
    private FalconListAdapter mAdapter;
    protected int mRubikAppId;
    protected int mRubikPageId;
    /**
     * Collects the instance made by each call to FalconHolder.bindData so that onDestroy can
     * recycle it; entries are not removed before then.
     */
    private List<CKFalconInstance> mFalconInstanceList = new ArrayList<>();
    private ProgressDialog mProgressDialog;
    /**
     * Converted local data for each loaded template, at the same position as the adapter's items;
     * it is filled on the background thread before the list reaches the adapter.
     */
    private List<String> mLocalDataList = new ArrayList<>();

    /**
     * Reads the JSON object stored in HugeUtil under the id from the "tplData" extra. If the
     * object or its "templates" array is missing, it returns before showing the dialog, so the
     * adapter keeps no data and shows zero rows.
     */
    private void initData() {
        int rqId = getIntent().getIntExtra("tplData", 0);
        final JSONObject templateJsonData = (JSONObject) HugeUtil.get(rqId);
        if (templateJsonData == null || templateJsonData.getJSONArray("templates") == null) {
            return;
        }

        mRubikAppId = getIntent().getIntExtra(RKWrapperDispatch.RUBIK_KEY_APP_ID, 0);
        mRubikPageId = getIntent().getIntExtra(RKWrapperDispatch.RUBIK_KEY_PAGE_ID, 0);

        // mProgressDialog is created in initView, so initView must run first; the dialog stays up
        // until the background work posts back to the UI thread.
        mProgressDialog.show();
        // File loading and meta parsing run off the main thread on a new single-thread executor.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                List<TplRenderItem> itemList = new ArrayList<>();
                final List<TplRenderItem> renderItemList = itemList;
                JSONArray templates = templateJsonData.getJSONArray("templates");

                for (int i = 0; i < templates.size(); i++) {
                    JSONObject object = templates.getJSONObject(i);
                    String jsonStr = object.toJSONString();
                    // Each array entry is written back to a string and parsed into a
                    // TplRenderItem, whose getFile_bin gives the file that RKResourceLoader loads.
                    TplRenderItem renderItem = JSON.parseObject(jsonStr, TplRenderItem.class);

                    // An exception skips this item. It is added to itemList only with its entry in
                    // mLocalDataList, so both lists keep the same positions.
                    try {
                        renderItem.tplContent = RKResourceLoader.getFileBuffer(renderItem.getFile_bin(), true, null);
                        String originData = renderItem.getDatas().get(0).getData();
                        // The template version comes from the engine's meta for the loaded bytes,
                        // and EnvUtil uses it to convert the first data entry's raw data.
                        String tplVersion = (String) CKFalconEngine.getMeta(renderItem.tplContent).getResult();
                        mLocalDataList.add(EnvUtil.parseLocalData(originData, tplVersion));
                        itemList.add(renderItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The dialog and the adapter are touched only on the UI thread; renderItemList is
                // the same list as itemList, held in a final variable for the inner class.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressDialog.dismiss();
                        mAdapter.setData(renderItemList);
                    }
                });
            }
        });

    }

    /**
     * Builds the dialog, list, engine and adapter; this must run before initData, which shows the
     * dialog and passes its results to mAdapter.
     */
    private void initView() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle("正在下载模板...");
        mProgressDialog.setCanceledOnTouchOutside(false);

        RecyclerView recyclerView = findViewById(R.id.cb_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Asks CubeKit for a Falcon engine, which is created if needed, passing the debug init
        // config and the application; getResult is cast without a null check.
        mEngine = (CKFalconEngine) CubeKit.createEngineIfNecessary(
                CubeKit.CKEngineType.CKEngineTypeFalcon,
                CubeDebug.getsCubeInitConfig(),
                "",
                getApplication()).getResult();

        // Rows use a dark-grey ColorDrawable as the placeholder passed to renderView.
        mAdapter = new FalconListAdapter(mEngine,
                new ColorDrawable(Color.DKGRAY));
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.cb_tpl_button_backward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RubikFalconListNotReuseActivity.this.onBackPressed();
            }
        });

        // Rows whose view carries an instance tag under R.id.tpl_engine get an appear action on
        // attach and a disappear action on detach; views that are not CKFalconView, or have no
        // tag, are skipped.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                if (view instanceof CKFalconView) {
                    CKFalconInstance instance = (CKFalconInstance) view.getTag(R.id.tpl_engine);
                    if (instance != null) {
                        instance.notify(RubikFalconListActivity.ACTION_APPEAR);
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                if (view instanceof CKFalconView) {
                    CKFalconInstance instance = (CKFalconInstance) view.getTag(R.id.tpl_engine);
                    if (instance != null) {
                        instance.notify(RubikFalconListActivity.ACTION_DISAPPEAR);
                    }

                }
            }
        });

        // Maps RecyclerView scroll states to engine-wide actions: idle, dragging, and settling
        // sent as fling; any other state sends nothing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mEngine.notify(RubikFalconListActivity.ACTION_STATE_IDLE);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mEngine.notify(RubikFalconListActivity.ACTION_STATE_DRAGGING);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        mEngine.notify(RubikFalconListActivity.ACTION_STATE_FLING);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cb_activity_rubik_falcon_list_not_resuse);
        initView();
        initData();
    }


    /**
     * Recycles every recorded instance and destroys the engine on each destroy; deallocating the
     * Rubik page and removing the HugeUtil entry happen only when the activity is finishing, not
     * on a configuration change.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (CKFalconInstance instance : mFalconInstanceList) {
            instance.recycle();
        }
        if (mEngine != null) {
            mEngine.destroy();
        }
        if (isFinishing()) {
            RKApplication.deallocPage(mRubikAppId, mRubikPageId);
            HugeUtil.remove(getIntent().getIntExtra("tplData", 0));
        }
    }

    /**
     * Adapter over the loaded TplRenderItems; each new holder wraps a fresh engine-created view.
     */
    public class FalconListAdapter extends RecyclerView.Adapter<FalconHolder> {

        private CKFalconEngine mEngine;
        private List<TplRenderItem> mData;
        private Drawable mPlaceHolder;

        public FalconListAdapter(CKFalconEngine engine, Drawable placeHolder) {
            mEngine = engine;
            mPlaceHolder = placeHolder;
        }

        @Override
        public int getItemCount() {
            // Returns zero until setData is called, so the list is empty while loading or when
            // initData returned early.
            return mData == null ? 0 : mData.size();
        }


        @Override
        public void onBindViewHolder(@NonNull FalconHolder holder, int position) {
            holder.bindData(mData.get(position), position);
        }

        @NonNull
        @Override
        public FalconHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FalconHolder(mEngine.createView(parent.getContext()), mEngine, mPlaceHolder);
        }

        @Override
        public void onViewRecycled(@NonNull final FalconHolder holder) {
            super.onViewRecycled(holder);
            // Delegates to the holder, which recycles only an instance stored in its
            // falconInstance field.
            holder.recycle();
        }

        /**
         * Replaces the whole list and redraws every row; initData calls it once, on the UI thread.
         */
        public void setData(List<TplRenderItem> data) {
            mData = data;
            notifyDataSetChanged();
        }
    }

    public class FalconHolder extends RecyclerView.ViewHolder {

        private CKFalconInstance falconInstance;

        private CKFalconEngine mEngine;
        private Drawable mPlaceHolder;


        public FalconHolder(View itemView, CKFalconEngine engine, Drawable placeHolder) {
            super(itemView);
            mEngine = engine;
            mPlaceHolder = placeHolder;
        }

        /**
         * Skips rows that have no template bytes or no data. Otherwise it makes a Falcon instance,
         * sizes the row to the instance's height, renders into itemView and records the instance
         * in mFalconInstanceList.
         */
        public void bindData(TplRenderItem renderItem, int position) {
            if (renderItem.tplContent == null || renderItem.getDatas() == null) {
                return;
            }

            // a new instance is created on each bind; it is not kept in the holder
            CKFalconInstance instance = falconInstance;
            if (instance == null) {
                // The instance is built from the template's meta, this position's converted local
                // data and the raw first data entry. It is told it was created before it renders.
                instance = RubikFalconListActivity.preloadTpl(mEngine, renderItem.tplContent,
                        (String) CKFalconEngine.getMeta(renderItem.tplContent).getResult(),
                        mLocalDataList.get(position), renderItem.getDatas().get(0).getData());
                instance.notify(new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionCreated, null));
            }

            // Row height follows the instance's size bottom at full width: a bottom of 300 gives a
            // row 300 pixels high. Existing params are reset only when the height differs, so a
            // reused view sized 200 is changed to 300.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, instance.getSize().bottom);
                itemView.setLayoutParams(params);
            } else if (params.height != instance.getSize().bottom) {
                params.height = instance.getSize().bottom;
                itemView.setLayoutParams(params);
            }

            // The current time in milliseconds is passed to renderView as a string, read fresh on
            // each bind.
            instance.renderView((CKView) itemView, mPlaceHolder, String.valueOf(System.currentTimeMillis()));
            mFalconInstanceList.add(instance);
        }


        public void recycle() {
            if (falconInstance != null) {
                falconInstance.recycle();
                falconInstance = null;
            }
        }

    }

}
