/*
 * Wraps one CKFalconInstance as a card. The constructor turns a CubeCardConfig into an instance
 * config, creates the instance, registers it in CubeModuleInner's two maps under the instance id,
 * sends the Created action and attaches an event listener. renderView binds a CubeView and draws
 * into it; updateData, notifyState and callJsFunction forward to the instance. recycle drops the
 * map entries and the instance, after which the guarded methods return without doing anything.
 */
package com.dalvebex.cube.antcrystal.api;

import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.antcrystal.module.CubeModuleInner;
import com.dalvebex.cube.cubebridge.api.engine.CKFalconEngine;
import com.dalvebex.cube.cubecore.CKInstanceAction;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.CKInstance;
import com.dalvebex.cube.cubecore.api.CKInstanceConfig;
import com.dalvebex.cube.cubecore.api.ICKEngine;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CubeCard {

    /**
     * Null once recycle() has run; most methods check it first.
     */
    private CKFalconInstance instance = null;
    /**
     * Set only by a successful renderView and cleared by recycle.
     */
    private CubeView view;
    private String cardUid;
    private CubeCardConfig cubeCardConfig;
    private CCardLayoutChangeListener cardLayoutChangeListener = null;
    private CKFalconInstance.CKFalconEventListener eventListener = null;
    /**
     * Read only in renderView, so a change takes effect on the next render.
     */
    private boolean grayFilter = false;
    /**
     * Incremented after each render so that every render gets its own key.
     */
    private int renderId = 0;


    public CubeCard(CubeCardConfig cubeCardConfig, ICKEngine engine) {
        String localEnvData = dealWithEnvData(cubeCardConfig);
        // Null when the config has no ext option. Otherwise the ext option's map is passed on.
        Map extOption= cubeCardConfig.getExtOption() == null ? null : cubeCardConfig.getExtOption().getInnerMap();
        CKInstanceConfig instanceConfig = new CKInstanceConfig();
        // The template bytes are parsed a first time here only to pull out their meta string,
        // which is then stored in the instance config.
        String metaData =  (String) CKFalconEngine.getMeta(cubeCardConfig.getTemplateContent()).getResult();

        // The unique id joins template id and version, e.g. "t1" and "2" give "t1@2"; card data is
        // serialized to a JSON string once here, or left null.
        instanceConfig.setFalconTemplate(cubeCardConfig.getTemplateContent())
                .setTemplateUniqeId(cubeCardConfig.getTemplateId()+"@"+cubeCardConfig.getVersion())
                .setTemplateVersion(cubeCardConfig.getVersion())
                .setMeta(metaData)
                .setHeight(cubeCardConfig.getHeight())
                .setWidth(cubeCardConfig.getWidth())
                .setFalconData(cubeCardConfig.getData() == null ? null : cubeCardConfig.getData().toString())
                .setExtOption(extOption)
                .setFalconLocalEnv(localEnvData)
                .setOutterCardUid(cubeCardConfig.getCardUid());
        this.cardLayoutChangeListener = cubeCardConfig.getLayoutChangeListener();
        instance = new CKFalconInstance(instanceConfig, engine, false);
        this.cardUid = cubeCardConfig.getCardUid();
        
        // Both maps are keyed by instance id so module code can map back to this card's uid and
        // object; the WeakReference does not keep the card alive, and recycle removes both
        // entries.
        CubeModuleInner.cardInstanceIdMap.put(instance.getId(), cardUid);
        CubeModuleInner.cardObjectMap.put(instance.getId(), new WeakReference<CubeCard>(this));

        // The Created action is sent before the event listener is attached at the end of the
        // constructor.
        CKInstanceAction action = new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionCreated, null);
        instance.notify(action);
        CKFalconInstance innerInstance = instance;
        CubeCard cardInstance = this;
        eventListener = new CKFalconInstance.CKFalconEventListener() {

                @Override
                public void onLayout(Rect size, CKInstance ckInstance) {
                    CKLogUtil.i("CubeCard", "layoutSize change " + size.width() + " " + size.height() + " instance id " + ((CKFalconInstance)ckInstance).getId());
                    // Forwards only layouts of this card's own instance, and only if the config
                    // supplied a listener when the card was built.
                    if (cardLayoutChangeListener != null && ckInstance == innerInstance) {
                        cardLayoutChangeListener.onLayout(size, cardInstance);
                    }
                }


            // onEvent we donot use currently
            @Override
            public boolean onEvent(CKFalconInstance.CKFalconEvent cKFalconEvent, CKInstance ckInstance) {
                // Returns false for every event.
                return false;
            }

            @Override
            public void onEventLog(CKFalconInstance.CKFalconEvent cKFalconEvent, CKInstance ckInstance) {
                // Starts and commits a tap-event record at once, keyed by instance id, so each
                // logged event counts as one entry.
                CKMonitorUtil.startJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerCrystalTapEvent, ((CKFalconInstance)ckInstance).getId());
                CKMonitorUtil.commitJavaRecord(ICKPerformanceHandler.PerformanceType.CKAnalyzerCrystalTapEvent, "", ((CKFalconInstance)ckInstance).getId(), null);
            }
        };
        CKLogUtil.i("CubeCard", "construct template " + cubeCardConfig.getTemplateId() + " " +cubeCardConfig.getVersion() + "instance id " + instance.getId());
        instance.setEventListener(eventListener);
        this.cubeCardConfig = cubeCardConfig;
    }

    /**
     * Builds the local env JSON: cardInfo holds templateId and templateVersion, and systemInfo
     * holds platform, device version and portrait screen size. When env data is present, its name,
     * bundle id and version are added with null written as "", plus "extend" when that is
     * non-null.
     */
    private String dealWithEnvData(CubeCardConfig cubeCardConfig) {
        JSONObject envJsonObject = new JSONObject();

        // cardInfo
        JSONObject cardInfo = new JSONObject();
        cardInfo.fluentPut("templateId", cubeCardConfig.getTemplateId());
        cardInfo.fluentPut("templateVersion", cubeCardConfig.getVersion());

        envJsonObject.fluentPut("cardInfo", cardInfo);

        // system info
        JSONObject systemInfo = new JSONObject();
        systemInfo.fluentPut("platform", "Android");
        systemInfo.fluentPut("deviceVersion", MFSystemInfo.getSystemVersion());

        systemInfo.fluentPut("screenWidth", MFSystemInfo.getPortraitScreenWidth());
        systemInfo.fluentPut("screenHeight", MFSystemInfo.getPortraitScreenHeight());
        if (cubeCardConfig.getEnvData() != null) {
            systemInfo.fluentPut("clientVersion", cubeCardConfig.getEnvData().getClientVersion() == null ? "" : cubeCardConfig.getEnvData().getClientVersion());
            systemInfo.fluentPut("clientBundleId", cubeCardConfig.getEnvData().getClientBundleId() == null ? "" : cubeCardConfig.getEnvData().getClientBundleId());
            systemInfo.fluentPut("clientName", cubeCardConfig.getEnvData().getClientName() == null ? "" : cubeCardConfig.getEnvData().getClientName());
            if (cubeCardConfig.getEnvData().getExtend() != null) {
                systemInfo.fluentPut("extend", cubeCardConfig.getEnvData().getExtend());
            }
        }
        envJsonObject.fluentPut("systemInfo", systemInfo);

        return envJsonObject.toJSONString();
    }

    public void callJsFunction(String functionName, Object... args) {
        // A call after recycle, or with an empty function name, is dropped without any message.
        if (instance == null || TextUtils.isEmpty(functionName)) {
            return;
        }
        instance.callJsFunction(functionName, args);
    }

    public CubeView getBindView() {
        return this.view;
    }

    public String getCardUid() {
        return cardUid;
    }

    public CubeCardConfig getCubeCardConfig() {
        return cubeCardConfig;
    }

    /**
     * 获取卡片大小
     * @return 大小
     */
    public Rect getSize() {
        if (instance == null) {
            return null;
        }
        // Returns null after recycle.
        return instance.getSize();
    }

    /**
     * 通知卡片状态
     * @param state 卡片状态
     */
    public void notifyState(CCardState state) {
        if (instance == null) {
            return;
        }
        CKInstanceAction action = null;
        // Each of the four listed states maps to one instance action; any other state leaves
        // action null and nothing is sent.
        switch (state) {
            case CCardStateAppear:
                action = new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionAppear, null);
                break;
            case CCardStateDisappear:
                action = new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionDisappear, null);
                break;
            case CCardStateBackGround:
                action = new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionBackGround, null);
                break;
            case CCardStateForeGround:
                action = new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionForeGround, null);
                break;
            default:
                break;
        }
        if (action == null) {
            return;
        }
        instance.notify(action);
    }

    public void recycle() {
        // Order: log the PV metric with -1, remove both map entries while the id is still
        // readable, recycle the instance, then drop the references.
        CKLogUtil.i("CubeCard", "recycle instance id " + instance.getId());
        String id = instance.getId();
        CKMonitorUtil.applyPerformance(ICKPerformanceHandler.PerformanceType.CKAnalyzerFalconPV, "", id, null, -1l);
        CubeModuleInner.cardInstanceIdMap.remove(instance.getId());

        CubeModuleInner.cardObjectMap.remove(instance.getId());

        instance.recycle();
        instance = null;
        eventListener = null;
        view = null;
    }

    public void renderView(CubeView view) {
        // Rejects the call, with an error log, when the view, its content view or the instance is
        // missing; view and renderId stay unchanged.
        if (view == null || instance == null || view.getContentView() == null) {
            CKLogUtil.e("CubeCard", "render view is not a valid CrystalView instance id " + (instance == null ? null : instance.getId()));
            return;
        }
        // The gray flag is applied to the view before rendering starts.
        view.setGray(grayFilter);
        this.view = view;
        CKLogUtil.i("CubeCard", "render view instance id " + instance.getId());
        // The render key is cardUid plus the counter, e.g. "c1_0" on the first render and "c1_1"
        // on the next.
        instance.renderView(this.view.getContentView(), cardUid + "_" + String.valueOf(renderId));
        renderId++;
    }

    /**
     * 设置卡片views是否要灰度处理
     * @param isGray true or false
     */
    public void setGrayFilter(boolean isGray) {
        this.grayFilter = isGray;
    }

    /**
     * 开发者可以为卡片更新数据
     * @param data 没有就null
     */
    public void updateData(JSONObject data) {
        if (instance == null || data == null) {
            CKLogUtil.i("CubeCard", "updateData instance id " + (instance == null ? null : instance.getId())+" null");
            return;
        }
        CKLogUtil.i("CubeCard", "updateData instance id " + instance.getId());
        // Data is serialized once, and the string's hashCode is passed to update along with it.
        String dataStr = data.toString();
        instance.update(dataStr, null, dataStr.hashCode(), 0, null);
    }
}
