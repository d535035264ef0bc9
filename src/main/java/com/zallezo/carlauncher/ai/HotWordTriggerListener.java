/*
 * Receives triggered voice hot words, logs the action and data, and posts only the action string
 * on the LiveEventBus channel event_ai_action.
 */
package com.zallezo.carlauncher.ai;

import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallezo.sdk.vr.callback.HotWordTriggeredListener;

/**
 * 热词触发监听
 * 将触发的 action 通过 LiveEventBus 转发
 */
public final class HotWordTriggerListener implements HotWordTriggeredListener {
    @Override
    public void onTriggered(String action, String data) {
        Log.i("AiVoiceManager", String.format("registerHotWordsListener: here the action is  %s  " +
                "and the data is %s ", action, data));
        // Subscribers get just the action, for example action_open_card. The data string goes no
        // further than the log.
        LiveEventBus
                .get("event_ai_action")
                .post(action);
    }
}
