package com.zallezo.sdk.vr.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.bean.vision.HotWordList;
import com.zallezo.sdk.vr.callback.HotWordStartActivityListener;
import com.zallezo.sdk.vr.callback.HotWordStateListener;
import com.zallezo.sdk.vr.callback.HotWordTriggeredListener;

/**
 * <p>
 * 热词管理接口
 */
@KeepSDK
public interface IVisionAPI {

    /**
     * 注册热词
     */
    void registerHotWords(HotWordList hotWordList);

    /**
     * 注册场景热词
     */
    void registerHotWordsWithScene(String sceneId, HotWordList hotWordList);

    /**
     * 取消热词注册
     */
    void unRegisterHotWords();

    /**
     * 设置热词触发监听
     */
    void setHotWordTriggeredListener(String sceneId, HotWordTriggeredListener hotWordTriggeredListener);

    /**
     * 设置热词触发状态监听
     */
    void setHotWordStateListener(String sceneId, HotWordStateListener hotWordStateListener);

    /**
     * 设置ActivityStart监听
     */
    void setVrActivityStartListener(String sceneId, HotWordStartActivityListener listener);

    /**
     * 移除热词触发监听
     */
    void removeHotWordTriggeredListener(String sceneId, HotWordTriggeredListener hotWordTriggeredListener);

    /**
     * 移除热词触发状态监听
     */
    void removeHotWordStateListener(String sceneId, HotWordStateListener hotWordStateListener);
}
