/*
 * Debug screen that renders the first template of a JSON page description with the Falcon engine.
 * onCreate reads the page JSON from HugeUtil by an int key in the intent, and hotloadPage swaps in
 * new JSON; both end in renderTplView. renderTplView builds the engine and view on the UI thread,
 * loads the template bytes and local env on a worker thread, then returns to the UI thread to
 * create, wire and render the instance. The isResumed flag and the pause/resume callbacks turn
 * activity state into foreground and background actions on whatever instance currently exists.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubebridge.api.CKWidgetInfo;
import com.dalvebex.cube.cubebridge.api.engine.CKFalconEngine;
import com.dalvebex.cube.cubecore.CKInstanceAction;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.CKFalconView;
import com.dalvebex.cube.cubecore.api.CKInstance;
import com.dalvebex.cube.cubecore.api.CKInstanceConfig;
import com.dalvebex.cube.cubecore.api.CKResult;
import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.activities.item.TplRenderItem;
import com.dalvebex.cube.cubedebug.rubik.IRKWrapperFalcon;
import com.dalvebex.cube.cubedebug.rubik.RKApplication;
import com.dalvebex.cube.cubedebug.rubik.RKResourceLoader;
import com.dalvebex.cube.cubedebug.rubik.RKWrapperDispatch;
import com.dalvebex.cube.cubedebug.utils.DensityUtil;
import com.dalvebex.cube.cubedebug.utils.EnvUtil;
import com.dalvebex.cube.cubedebug.utils.HugeUtil;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;

//tpl debug 对应的 activity，其内部含有对 falconview 的创建，初始化管理
public class RubikFalconActivity extends RubikBaseActivity implements IRKWrapperFalcon {

    //文本模板 view 相关的，内部含有其对应的一些按钮
    private ViewGroup mSubContainer;//用来放置模板 view 的容器
    private TextView mTitleText; //活动activity 标题栏 textview 句柄信息，用来设置当前的标题内容

    /**
     * Both ids come from intent extras, default 0; they are reported through appId()/pageId() and
     * released through RKApplication.deallocPage when the activity finishes.
     */
    protected int rubickAppId;
    protected int rubickPageId;


    /**
     * Filled from the "templates" array; only element 0 is ever rendered. If new page JSON lacks
     * that array the list is not cleared, so the previous items render again.
     */
    private ArrayList<TplRenderItem> mItems = new ArrayList<>();
    private Random mRandom = new Random(System.currentTimeMillis());

    // 当前页面的模板数据
    private JSONObject tplData;

    /**
     * Taken from mItems.get(0); its tplContent is filled on the worker thread, and setCurrentItem
     * reads its data entries.
     */
    private TplRenderItem mRenderItem; //当前渲染的模板 item 信息，将会加载其中的模板 bin 字节数据信息

    private CKFalconEngine mEngine; //falcon 引擎，用来创建 view 和 instance
    private CKFalconView mTplView; //falcon 模板 view 对象


    /**
     * Null until the first background load completes, which is why the resize button and
     * setCurrentItem return early on null; each render recycles it and assigns a new one on the UI
     * thread.
     */
    private CKFalconInstance instance; //对应的 falcon 模板 instance 对象

    /**
     * Lets prepareInstance send the foreground action immediately when the instance arrives after
     * onResume has already run.
     */
    private boolean isResumed = false;

    private void initView() {
        mSubContainer = (ViewGroup) findViewById(R.id.cb_tpl_parentlayout);
        mTitleText = (TextView) findViewById(R.id.cb_tpl_text_title); //当前模板界面 title 信息，用来显示当前的标题内容


        findViewById(R.id.cb_tpl_button_backward)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        findViewById(R.id.cb_updateSize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(instance == null) {
                    return;
                }
                // The width toggles around the current size: from 360 the first press gives 720,
                // the next gives 360 again; the height argument is 0 in both branches.
                if(isSmallSize) {
                    instance.setRootFrameSize(instance.getSize().width() * 2, 0);
                    ((TextView) v).setText("缩小");
                }
                else {
                    instance.setRootFrameSize(instance.getSize().width() / 2, 0);
                    ((TextView) v).setText("放大");
                }
                isSmallSize = !isSmallSize;
            }
        });
    }

    /**
     * Renders synchronously, measures the elapsed milliseconds around renderView, shows them in a
     * toast, then attaches the view under the container.
     */
    private void loadTplView(CKInstance instance, CKFalconView tplView) {
        if(instance == null) {
            return;
        }
		
		long startTime = SystemClock.elapsedRealtime();

        instance.renderView(tplView, String.valueOf(startTime));
        long useTime = SystemClock.elapsedRealtime() - startTime;

        Log.v("mcx", "load loadTplView ==  " + useTime);

        Toast.makeText(RubikFalconActivity.this, "加载耗时：" + useTime + "ms", Toast.LENGTH_SHORT).show();

        // addView throws when a view already has a parent, so the view is attached only once.
        if (tplView.getParent() == null) {
            mSubContainer.addView(
                    tplView,
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Wraps one config in a list, creates instances synchronously and returns the result of the
     * single entry. meta must parse to a JSON object with name and version; for name "card" and
     * version "2" the unique id becomes "card_2_" plus the current millis.
     */
    private CKInstance preloadTpl(
            CKFalconEngine engine,
            byte[] bytecode,
            String meta,
            String localEnv,
            String initData) {
        CKInstanceConfig instanceConfig = new CKInstanceConfig();
        String metaInfo = meta;

        JSONObject metaJSON = JSON.parseObject(metaInfo);
        String metaName = metaJSON.getString("name");
        String metaVersion = metaJSON.getString("version");


        instanceConfig
                .setFalconTemplate(bytecode)
                .setFalconData(initData)
                .setMeta(metaInfo)
                .setFalconLocalEnv(localEnv)
                //注意 width ，height 两个尺寸信息，外界需要根据 自己ckfalconview 想要占据的位置，自己去设置其内部的尺寸信息
                .setWidth(MFSystemInfo.getPortraitScreenWidth())
                .setHeight(-1)
                .setTemplateUniqeId(metaName + "_" + metaVersion + "_" +
						System.currentTimeMillis())
                .setBizType("cubedebug")
                .setSupportDarkMode(true);

        List<CKInstanceConfig> instanceConfigs = new ArrayList<>();
        instanceConfigs.add(instanceConfig);
        //基于 falcon 引擎同步创建 instance 对象
        return (CKFalconInstance) engine.createInstancesSync(instanceConfigs, null).get(0).getResult();
    }

    /**
     * Starts false, so the first press of the resize button doubles the width.
     */
    private boolean isSmallSize = false;

    //绑定 instance 的事件监听，并渲染到 tplView 上
    private void prepareInstance(CKFalconInstance instance, CKFalconView tplView) {
        // 唤起 tpl 生命周期
        instance.notify(new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionCreated, null));

        //这里调用 instance.setEventListener 注册其关联的事件监听接口
        instance.setEventListener(new CKFalconInstance.CKFalconEventListener() { 
            @Override
            public void onEventLog(CKFalconInstance.CKFalconEvent event, CKInstance instance) {

            }

            // Every event is logged and answered with false.
            @Override
            public boolean onEvent(
                    CKFalconInstance.CKFalconEvent event, CKInstance instance) {
                Log.e("RubikFalcon", "onEvent:" + event);
                return false;
            }

            @Override
            public void onLayout(Rect r, CKInstance instance) {

            }
        });

        //基于 falcon instance 和 falcon view 对象进行渲染
        loadTplView(instance, tplView);


        // 通知模板已出现
        instance.notify(new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionAppear, null));
        // 如果 activity 处于 resume 状态，也通知模板进入前台
        if (isResumed) {
            // When the activity is not resumed yet, onResume sends this action later, since by
            // then the instance field is set.
            instance.notify(new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionForeGround, null));
        }
    }



    /**
     * Returns early without tplData or without items; otherwise clears the container, sets the
     * title, rebuilds the engine and view and starts the asynchronous load of item 0.
     */
    private void renderTplView() {
        if (tplData == null) {
            return;
        }
        mSubContainer.removeAllViews();

        mTitleText.setText(tplData.getString("name")); //显示的是对应的 模板名称

        JSONArray datas = tplData.getJSONArray("templates");
        if (datas != null) {
            mItems.clear(); //当前所有的 item 元素项
            for (int i = 0; i < datas.size(); i++) {
                JSON json = datas.getJSONObject(i);
                mItems.add(JSON.parseObject(json.toJSONString(), TplRenderItem.class)); //转化为对应的 item 项信息
            }
        }
        if (mItems.size() == 0) { //所有加载出来的模板 item 项数量为 0 ，那么直接不处理 return
            return;
        }


        // The old view is destroyed before a new one replaces it, so at most one view from this
        // activity stays alive.
        if (mTplView != null){
            mTplView.onDestroy();
        }

		// The engine is fetched again on every render and its result cast to the Falcon type.
		mEngine = (CKFalconEngine) CubeKit.createEngineIfNecessary( //创建 falcon 类型的引擎对象
                CubeKit.CKEngineType.CKEngineTypeFalcon,
                CubeDebug.getsCubeInitConfig(),
                "", getApplication()
        ).getResult();				
				
		// Units map to pixels per unit: apx is one pixel, np and dip are 0.96 of one dp; if dip2px
		// gives 3 for one dp, np and dip become 2.88.
		mEngine.setCustomUnit("apx", 1.0f);
		
		//设置各自定义单位对应的像素比例
        mEngine.setCustomUnit("np", DensityUtil.dip2px(this, 1) * 0.96f); //这个和实际dp 单位达成0.96的比例关系
        mEngine.setCustomUnit("dip", DensityUtil.dip2px(this, 1) * 0.96f);
        // sp, sip and pit use one dp in pixels with no scaling.
        mEngine.setCustomUnit("sp", DensityUtil.dip2px(this, 1));
        mEngine.setCustomUnit("sip", DensityUtil.dip2px(this, 1));
        mEngine.setCustomUnit("pit", DensityUtil.dip2px(this, 1));

        HashMap<String, String> emotions = new HashMap<>();
        emotions.put("[困]", "asset://emotion/emoji_29.png");
        emotions.put("[大笑]", "asset://emotion/emoji_27.png");
        //这里针对于 ckengin 引擎类，进行指定表情符号对应的图标
        mEngine.registerEmotions(emotions);

        mEngine.registerModule(null, null);

                // Each entry maps a widget tag used in templates to the class name the engine
                // instantiates.
                List<CKWidgetInfo> widgetInfos = new ArrayList<>(1);
                //这里测试其他的控件
                widgetInfos.add(new CKWidgetInfo("rubik-image", "com.dalvebex.component.RKWidgetImageView"));
                widgetInfos.add(new CKWidgetInfo("cardsdk-ah-CustomWidget", "com.dalvebex.component.TestWidget"));
                this.mEngine.registerWidgets(widgetInfos);        

        // The view is created on the UI thread before the worker starts, so the UI-thread callback
        // can hand it to prepareInstance.
        mTplView = (CKFalconView) mEngine.createView(this); //通过 ckengin 引擎类创建其对应的一个 CKFalconView 文本模板呈现引擎类
		
		//在文本模板 view 创建好之后，进入异步线程继续处理
		mRenderItem = mItems.get(0);

        // File reading, meta extraction and env parsing run off the main thread; each render
        // starts a new single-thread executor.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                mRenderItem.tplContent = RKResourceLoader.getFileBuffer(mRenderItem.getFile_bin(), false, null);
				// If the file can't be read, no instance is created and the container stays empty.
				if(mRenderItem.tplContent == null) {
				    return;
				}
                String meta = (String) CKFalconEngine.getMeta(mRenderItem.tplContent).getResult();
                // Only the first data entry is used, both to derive the local env and as the
                // initial data.
                String data = mRenderItem.getDatas().get(0).getData();
                String localData = null;
                // A parse failure leaves localData null, and null is passed on as the local env.
                try {
                    localData = EnvUtil.parseLocalData(data, meta);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                final String finalLocalData = localData;
                // Instance creation and rendering return to the UI thread; the previous instance
                // is recycled first.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //创建其对应的 falcon instance 对象
                        if (instance != null) {
                            instance.recycle();
                        }
                        instance = (CKFalconInstance) preloadTpl(
                                mEngine, mRenderItem.tplContent, meta, finalLocalData,
                                mRenderItem.getDatas().get(0).getData()
                        );

                        prepareInstance(instance, mTplView);


                    }
                });

            }
        });

    }


    
    /**
     * Refreshes the current instance with the data entry at index, reusing its env and bind
     * hashes; index must lie inside the current item's data list, and all three callbacks ignore
     * their result.
     */
    private void setCurrentItem(int index) {
        if(instance == null) {
            return;
        }
        instance.refresh(mRenderItem.getDatas().get(index).getData(),
                instance.getEnv(),
                instance.getBindDataHash(),
                instance.getBindEnvHash(),
                new CKFalconInstance.OnRefreshListener() {
            @Override
            public void onUpdateFinish(CKResult result) {

            }
            @Override
            public void onRefreshFinish(CKResult result) {

            }
            @Override
            public void onReplaceFinish(CKResult result) {

            }
        });
    }

    @Override
    public long appId() {
        return rubickAppId;
    }

    @Override
    public long pageId() {
        return rubickPageId;
    }

    /**
     * Runs the full render again, including a new engine and view, on the new page JSON.
     */
    @Override
    public void hotloadPage(JSONObject pageData) {
        this.tplData = pageData;
        renderTplView();
    }

    @Override
    public CKFalconInstance currentFalconInstance() {
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cb_activity_tpl);

        // The int key is read again in onDestroy to remove the stored JSON.
        int dataRef = getIntent().getIntExtra("tplData", 0);
        tplData = (JSONObject) HugeUtil.get(dataRef);
        rubickAppId = getIntent().getIntExtra(RKWrapperDispatch.RUBIK_KEY_APP_ID, 0);
        rubickPageId = getIntent().getIntExtra(RKWrapperDispatch.RUBIK_KEY_PAGE_ID, 0);

        initView();

        renderTplView();
    }

    @Override
    public void onDestroy() { //回收 falcon instance 并销毁 falcon 引擎
        super.onDestroy();
        if(instance != null) {
            instance.recycle();
        }
        if (mEngine != null){
            mEngine.destroy();
        }

        // Only a real finish frees the page and the stored JSON; on recreation, such as a
        // configuration change, they stay so the new activity's onCreate can read them.
        if (isFinishing()) {
            RKApplication.deallocPage(rubickAppId, rubickPageId);
            HugeUtil.remove(getIntent().getIntExtra("tplData", 0));
        }

    }



    @Override
    public void onPause() { //该前台 activity 界面切换到了后台，触发该状态信息
        super.onPause();
        // The flag is updated before notifying, so an instance that arrives later sees the right
        // state.
        isResumed = false;
        if (instance != null) {
            instance.notify(new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionBackGround, null));
        }
    }

    @Override
    public void onResume() {//该页面activity 界面进入可用的前台状态信息
        super.onResume();
        // An instance that doesn't exist yet gets its foreground action from prepareInstance
        // through this flag.
        isResumed = true;
        if (instance != null) {
            instance.notify(new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionForeGround, null));
        }
    }


}
