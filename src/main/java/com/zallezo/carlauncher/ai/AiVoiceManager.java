/*
 * Registers the launcher's voice hot words with the VrAPI vision service. A singleton, created on
 * first getInstance, holds the two listeners and a flag. registerHotWords2 installs the state and
 * trigger listeners only while that flag is false. On every call it builds a list of four click
 * hot words from string resources and registers it. Triggered words reach HotWordTriggerListener,
 * which forwards the action string, while state events are only logged.
 */
package com.zallezo.carlauncher.ai;

import android.util.Log;

import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.sdk.vr.bean.vision.ClickHotWord;
import com.zallezo.sdk.vr.bean.vision.HotWordList;
import com.zallezo.sdk.vr.callback.HotWordStateListener;
import com.zallezo.sdk.vr.impl.VrAPI;

import jallatec.launcher3.R;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AiVoiceManager {
    /**
     * Logs hot word register and clear events and does nothing else; it is set once by
     * registerHotWords2.
     */
    public HotWordStateListener stateListener;
    /**
     * Set together with stateListener on the first registration and kept on the instance
     * afterwards.
     */
    public HotWordTriggerListener triggeredListener;
    /**
     * Guards listener setup, so a repeated registerHotWords2 call registers the word list again
     * without replacing the listeners.
     */
    public boolean hotWordsRegistered;

    /**
     * Holder idiom: the JVM initializes this class, and so the instance, on the first getInstance
     * call, and that initialization happens only once even across threads.
     */
    public static class AiVoiceManagerHolder {
        public static final AiVoiceManager instance = new AiVoiceManager();
    }

    public static AiVoiceManager getInstance() {
        return AiVoiceManagerHolder.instance;
    }

    /**
     * Fixed pool of five threads with an unbounded queue, so AbortPolicy can only reject tasks
     * after shutdown. The 3 ms keep-alive never applies, since core and max sizes are equal.
     */
    public final ThreadPoolExecutor executor;

    public AiVoiceManager() {
        executor = new ThreadPoolExecutor(5, 5, 3, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        hotWordsRegistered = false;
    }

    /**
     * CarLauncherApp.instance must already be set, because the phrases come from its resources.
     * Repeat calls skip the listener block but send the same four words again.
     */
    public static void registerHotWords2(AiVoiceManager instance) {
        if (!instance.hotWordsRegistered) {
            Log.w("AiVoiceManager", "addRegisterHotWordsListenerOnce");
            instance.stateListener = new HotWordStateListener() {
                @Override
                public void onRegisterHotWord(String data) {
                    Log.i("AiVoiceManager", "onRegisterHotWord:  here " + data);
                }

                @Override
                public void onClearHotWord(String data) {
                    Log.i("AiVoiceManager", "onClearHotWord:  running here " + data);
                }
            };
            // Both listeners are registered under the same package key, jallatec.launcher3.
            VrAPI.get().getVisionApi().setHotWordStateListener("jallatec.launcher3", instance.stateListener);
            Log.w("AiVoiceManager", "registerHotWordsTriggerListenerOnce");
            instance.triggeredListener = new HotWordTriggerListener();
            VrAPI.get().getVisionApi().setHotWordTriggeredListener("jallatec.launcher3", instance.triggeredListener);
            // Set only after both setters return, so if either throws, the flag stays false and a
            // later call retries the whole block.
            instance.hotWordsRegistered = true;
        }
        Log.w("AiVoiceManager", "registerHotWords");

        // Phrases come from string resources, so the spoken words can vary with the app's locale
        // while the action strings stay fixed.
        String openCardName = CarLauncherApp.instance.getString(R.string.open_card);
        String closeCardName = CarLauncherApp.instance.getString(R.string.close_card);
        String openCarName = CarLauncherApp.instance.getString(R.string.open_car3d);
        String switchCarName = CarLauncherApp.instance.getString(R.string.switch_car3d);

        // Each entry pairs a fixed action string with its localized phrase.
        ClickHotWord hotWordCardOpen = new ClickHotWord("action_open_card", openCardName);
        ClickHotWord hotWordCardClose = new ClickHotWord("action_close_card", closeCardName);
        ClickHotWord hotWordCarOpen = new ClickHotWord("action_open_3d", openCarName);
        ClickHotWord hotWordCarSwitch = new ClickHotWord("action_open_3d", switchCarName);

        // The two 3D entries share the action id action_open_3d, so either phrase produces the
        // same trigger action.
        HotWordList hotWords = new HotWordList();
        hotWords.addHotWord(hotWordCardOpen);
        hotWords.addHotWord(hotWordCardClose);
        hotWords.addHotWord(hotWordCarOpen);
        hotWords.addHotWord(hotWordCarSwitch);

        VrAPI.get().getVisionApi().registerHotWords(hotWords);
    }
}
