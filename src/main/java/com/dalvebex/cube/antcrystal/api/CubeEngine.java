/*
 * Singleton front end for a card-rendering engine. init loads two native libraries, creates the
 * Falcon engine through CubeKit, and starts the template loader with the configured resource path
 * and the engine's id. Cards, views, modules and widgets are then all routed through that engine.
 * createCard and createCards pack card configs into parallel arrays for
 * CrystalTemplateLoader.queryBatch, whose asynchronous callback wraps each loaded template into a
 * CubeCard bound to the engine. Cache cleaning and card queries need the template loader to be
 * initialised, while the view, scroll, module, widget and unit calls need falconEngine to be
 * non-null.
 */
package com.dalvebex.cube.antcrystal.api;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dalvebex.cube.antcrystal.template.CKTemplateCallback;
import com.dalvebex.cube.antcrystal.template.CrystalQueryInfo;
import com.dalvebex.cube.antcrystal.template.CrystalTemplateLoader;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleModel;
import com.dalvebex.cube.cubebridge.api.CKWidgetInfo;
import com.dalvebex.cube.cubebridge.api.CubeInitConfig;
import com.dalvebex.cube.cubebridge.api.engine.CKEngineAction;
import com.dalvebex.cube.cubebridge.api.engine.CKFalconEngine;
import com.dalvebex.cube.cubebridge.api.engine.CKGlobalObjectManager;
import com.dalvebex.cube.cubecore.api.CKFalconView;
import com.dalvebex.cube.platform.util.CKClassUtils;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CubeEngine {

    /**
     * Created lazily by getInstance and stays null until the first call.
     */
    private static CubeEngine instance = null;

    private CubeEngine() {}

    /**
     * 销毁
     */
    private void destroy() {
        // The engine is torn down before the template loader, and the field is nulled so that
        // later calls such as createView return early instead of using a destroyed engine.
        if (falconEngine != null) {
            falconEngine.destroy();
            falconEngine = null;
        }
        CrystalTemplateLoader.destroy();
        CKLogUtil.i(TAG, "destroy");
    }

    /**
     * Double-checked locking: the outer null check avoids locking once the instance exists, and
     * the check inside the lock stops two threads that both saw null from creating two instances.
     */
    private static CubeEngine getInstance() {
        if (instance == null) {
            synchronized (CubeEngine.class) {
                if (instance == null) {
                    instance = new CubeEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     * @param config CubeEngineConfig 引擎配置
     * @param initConfig CubeInitConfig 引擎配置
     * @param application App
     */
    private void init(CubeEngineConfig config, CubeInitConfig initConfig, Application application) {
        // Native library load failures are only printed, so engine creation below still runs;
        // anything that needs these libraries would then fail when it is used.
        try {
            CKClassUtils.loadLibrary(application, "iwasm", false);
            CKClassUtils.loadLibrary(application, "antcrystal", false);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // The result wrapper's getResult is cast to the Falcon engine, which must exist before the
        // loader is set up because the loader takes its engine id.
        CKFalconEngine engine = (CKFalconEngine) CubeKit.createEngineIfNecessary(CubeKit.CKEngineType.CKEngineTypeFalcon, initConfig, "", application).getResult();
        falconEngine = engine;
        // Binds template loading to the configured resource path and this engine's id; createCard,
        // createCards and the cache methods depend on isInit being true after this.
        CrystalTemplateLoader.init(config.getResourcePath() , falconEngine.getEngineId());
        CKLogUtil.i(TAG, "init");
    }

    /**
     * Removes every cached template: the first argument true selects clearing all, so path and
     * name are passed empty. Only the removal result is reported, and onLoaded is left empty
     * because nothing is loaded here.
     */
    public void cleanAllCahce(final CCacheCallback callback) {

        CKTemplateCallback templateCallback = new CKTemplateCallback() {
            @Override
            public void onLoaded(byte[] cardContent, int code, int type, Object target, String resourceVersion) {

            }

            @Override
            public void onRemove(boolean result) {
                if (callback != null) {
                    callback.onRemoveCompleted(result);
                }
            }
        };

        CrystalTemplateLoader.cleanTemplate(true,"","",templateCallback);
    }

    /**
     * 清理模板缓存
     * @param path 路径
     * @param fileName 名称
     * @param callback 回调
     */
    public void cleanCache(String path, String fileName, final CCacheCallback callback) {

       // Same removal callback as cleanAllCahce, but cleanTemplate is called with false so only
       // the entry named by path and fileName is targeted; with a null callback the result is
       // dropped.
       CKTemplateCallback templateCallback = new CKTemplateCallback() {
            @Override
            public void onLoaded(byte[] cardContent, int code, int type, Object target, String resourceVersion) {

            }

            @Override
            public void onRemove(boolean result) {
                if (callback != null) {
                    callback.onRemoveCompleted(result);
                }
            }
        };

        CrystalTemplateLoader.cleanTemplate(false,path,fileName,templateCallback);

    }

    /**
     * 根据单个配置创建卡片，返回数据为卡片对象
     * @param config card 配置
     * @param callback 回调
     */
    public void createCard(CubeCardConfig config, final CCardCallback callback) {
        // Returns without ever calling back when the loader is not initialised or the config is
        // null, so the caller gets no onLoaded in these cases.
        if (!CrystalTemplateLoader.isInit()  || null == config) {
            CKLogUtil.e(TAG, "createCard templateLoader == null || configs == null");
            return;
        }
        CKLogUtil.i(TAG, "createCard");
        // The single config is wrapped in a one-element list so it takes the same batch path as
        // createCards.
        List<CubeCardConfig> configs = new ArrayList<>();
        configs.add(config);
        createCards(configs, callback);
    }

    /**
     * 根据配置批量创建卡片，返回数据为卡片对象
     * @param configs Card配置数组
     * @param callback 回调
     */
    public void createCards(List<CubeCardConfig> configs, final CCardCallback callback) {
        if (!CrystalTemplateLoader.isInit() || null == configs) {
            CKLogUtil.e(TAG, "createCards templateLoader == null || configs == null");
            return;
        }
        CKLogUtil.i(TAG, "createCards");
        // The engine is captured at request time, so cards built later in the asynchronous
        // callback use the engine that existed when the request was made.
        final CKFalconEngine engine = falconEngine;
        final int configsLenth = configs.size();
        CKTemplateCallback templateCallback = new CKTemplateCallback() {
            @Override
            public void onLoaded(byte[] cardContent, int code, int type, Object target, String resourceVersion) {
                // target is the CubeCardConfig passed in cardConfigs to queryBatch, handed back so
                // each result can be matched to its request.
                CubeCardConfig inConfig = (CubeCardConfig) target;
                // code and type are ordinals into CubeCardResultCode and CCardType. A result
                // counts as success only when code is the ordinal of CubeCardResultSucc and
                // content was returned; for example, a success code with null content still yields
                // a null card.
                if (code == CubeCardResultCode.CubeCardResultSucc.ordinal() && cardContent != null) {
                    //结果为成功时回传卡片
                    if (TextUtils.isEmpty(inConfig.getVersion())) {
                        // A config without its own version takes the version of the resource that
                        // was actually loaded.
                        inConfig.setVersion(resourceVersion);
                    }
                    inConfig.setTemplateContent(cardContent);
                    // The config now carries the template bytes, and the card is tied to the
                    // engine captured above.
                    CubeCard card = new CubeCard(inConfig,engine);
                    callback.onLoaded(card, CCardType.values()[type], inConfig, CubeCardResultCode.values()[code]);
                } else {
                    //否则传NULL
                    callback.onLoaded(null, CCardType.values()[type], inConfig, CubeCardResultCode.values()[code]);
                }
            }

            @Override
            public void onRemove(boolean result) {
            }
        };
        // Six parallel arrays sized to the list; index i of each describes the same config, which
        // is how queryBatch pairs ids, versions, URLs, MD5s and query info.
        String[] ids = new String[configsLenth];
        String[] appVersions = new String[configsLenth];
        CubeCardConfig[] cardConfigs = new CubeCardConfig[configsLenth];
        String[] fileUrls = new String[configsLenth];
        String[] fileMd5s = new String[configsLenth];
        CrystalQueryInfo[] queryInfos = new CrystalQueryInfo[configsLenth];
        int i = 0;
        for (CubeCardConfig config: configs) {
            // Null entries are skipped without advancing i, so later configs move down one slot
            // and the last slots of every array stay null; for example, [a, null, b] puts a at
            // index 0, b at index 1, and leaves index 2 null.
            if (config == null) {
                continue;
            }
            // The card uid is the config's hash code as a string, set before the query so results
            // and logs can refer to it.
            config.setCardUid(String.valueOf(config.hashCode()));
            CrystalQueryInfo qInfo = new CrystalQueryInfo(config,callback);
            ids[i] = config.getTemplateId();
            appVersions[i] = config.getVersion();
            // Valid template info supplies the download URL and MD5. Its template id and resource
            // version replace the config's own values only when they are non-empty; otherwise the
            // config's id and version are kept.
            if (config.getTemplateInfo() != null && config.getTemplateInfo().isValid()) {
                fileUrls[i] = config.getTemplateInfo().getFileUrl();
                fileMd5s[i] = config.getTemplateInfo().getFileMd5();
                if(!TextUtils.isEmpty(config.getTemplateInfo().getTemplateId())) {
                    ids[i] = config.getTemplateInfo().getTemplateId();
                }
                if(!TextUtils.isEmpty(config.getTemplateInfo().getTemplateResourceVersion())) {
                    appVersions[i] = config.getTemplateInfo().getTemplateResourceVersion();
                }
            } else {
                // Without valid template info, URL and MD5 are empty strings rather than null.
                fileUrls[i] = "";
                fileMd5s[i] = "";
            }
            cardConfigs[i] = config;
            queryInfos[i] = qInfo;
            i++;
            CKLogUtil.i(TAG, "createCards " + config.getTemplateId() + " " + config.getVersion() + " " + config.getCardUid());
        }
        // Results arrive through templateCallback, one onLoaded per loaded config; the caller's
        // callback is also stored in each CrystalQueryInfo.
        CrystalTemplateLoader.queryBatch(ids,appVersions,cardConfigs,fileUrls,fileMd5s,templateCallback,queryInfos);
    }

    /**
     * 根据上下文创建视图
     * @param context Context 上下文
     * @return CubeView 视图
     */
    public CubeView createView(Context context) {
        // Returns null when the engine has not been created or has been destroyed, so callers must
        // handle a null view.
        if (null == falconEngine) {
            return null;
        }
        CKFalconView frameContent = (CKFalconView) falconEngine.createView(context);
        // The engine's view is wrapped in a CubeView, whose destroy calls onDestroy on it.
        CubeView cubeView = new CubeView(context,frameContent);
        CKLogUtil.i(TAG, "createView ");
        return cubeView;
    }

    /**
     * 上报滑动状态
     * @param state 状态
     */
    public void notifyScrollState(CCardScrollState state) {
        if (falconEngine == null) {
            return;
        }
        // Only the idle and scrolling states are forwarded to the engine; any other state is
        // ignored.
        switch (state) {
            case CCardScrollStateIdle:
                falconEngine.notifyScrollingState(CKEngineAction.CKEngineActionCode.ActionCodeIdle);
                break;
            case CCardScrollStateScrolling:
                falconEngine.notifyScrollingState(CKEngineAction.CKEngineActionCode.ActionCodeScroll);
                break;
            default:
                break;
        }
    }

    /**
     * 注册模块
     * @param models 需要注册Module
     * @param bundle Bundle 参数
     */
    public void registerModule(Collection<CubeModuleModel> models, Bundle bundle) {
        if (falconEngine == null) {
            return;
        }
        // Each caller model becomes an engine module model with the same type, class name and
        // methods, plus a fixed delegate class name and global set to true.
        final LinkedList<CKModuleModel> modules = new LinkedList<CKModuleModel>();
        for (CubeModuleModel oldModel : models) {
            CKModuleModel cubeModel = new CKModuleModel(oldModel.type, oldModel.fullClsName, oldModel.methods);
            cubeModel.delegateClsName = "com.dalvebex.cube.antcrystal.module.CubeModuleInner";
            cubeModel.global = true;
            modules.add(cubeModel);
            CKLogUtil.i("CubeEngine", "registerModule " + oldModel.type + " " + oldModel.fullClsName);
        }
        // The same list goes to the engine and to the global object manager, so both hold
        // identical module entries.
        falconEngine.registerModule(modules, bundle);
        CKGlobalObjectManager.addModules(modules);
    }

    /**
     *注册Widgets
     * @param widgetInfos 数组
     */
    public void registerWidgets(Collection<CubeWidgetInfo> widgetInfos) {
        // A null collection or a missing engine makes this a no-op.
        if (widgetInfos == null || falconEngine == null) {
            return;
        }
        ArrayList<CKWidgetInfo> widgets = new ArrayList<CKWidgetInfo>();
        for (CubeWidgetInfo oldInfo : widgetInfos) {
            // Each widget keeps its tag, class name and method list; the last constructor argument
            // is always false here.
            widgets.add(new CKWidgetInfo(oldInfo.getTag(), oldInfo.getClassName(), oldInfo.getMethods(),false));
        }
        falconEngine.registerWidgets(widgets);
        CKGlobalObjectManager.addWidgets(widgets);
    }

    /**
     * 发送事件
     */
    public void sendEvent(Map<String, Object> params, String eventContent, @Nullable Map<String, Object> localInfo) {
        // Calls the static engine method, so unlike the other methods it does not check whether
        // this instance has an engine.
        CKFalconEngine.sendEvent(params, eventContent, localInfo);
    }

    /**
     * 设置自定义单位
     */
    public void setCustomUnit(String unit, float value) {
        // Ignored before init, so the unit is not remembered for an engine created later.
        if (null == falconEngine) {
            return;
        }
        falconEngine.setCustomUnit(unit, value);
        CKLogUtil.i(TAG, "setCustomUnit " + unit + " " + value);
    }

    private static final String TAG = "CrystalEngine";

    /**
     * Null until init and after destroy; createView, notifyScrollState, registerModule,
     * registerWidgets and setCustomUnit check it for null first.
     */
    private CKFalconEngine falconEngine = null;
}
