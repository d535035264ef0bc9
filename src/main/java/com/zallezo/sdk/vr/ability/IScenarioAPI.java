package com.zallezo.sdk.vr.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.bean.ScenarioKeywords;
import com.zallezo.sdk.vr.bean.ScenarioListInfo;
import com.zallezo.sdk.vr.callback.IScenarioCallback;

/**
 * Scenario service: register scenario lists and trigger keywords, then receive triggers through an
 * IScenarioCallback. unregister takes any number of plugin IDs, including none.
 */
@KeepSDK
public interface IScenarioAPI {
    /**
     * 注册场景服务
     *
     * @param scenarioListInfo ScenarioListInfo
     */
    void register(ScenarioListInfo scenarioListInfo);

    /**
     * 反注册场景服务
     *
     * @param pluginId String...
     */
    void unregister(String... pluginId);

    /**
     * 设置触发回调
     */
    void setCallback(IScenarioCallback callback);

    /**
     * 激活场景触发
     *
     * @param pluginId String
     * @param msg      String
     */
    void trigger(String pluginId, String msg);

    /**
     * 调用 VrAsk
     *
     * @param json String
     */
    void callVrAsk(String json);

    /**
     * 注册触发服务
     *
     * @param scenarioKeywords ScenarioKeywords
     */
    void registerKeywords(ScenarioKeywords scenarioKeywords);

    /**
     * 注册场景服务回调
     *
     * @param callback IScenarioCallback
     */
    void registerCallback(IScenarioCallback callback);
}
