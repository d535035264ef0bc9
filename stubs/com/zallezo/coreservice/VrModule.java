package com.zallezo.coreservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.vr.bean.TtsPara;
import com.zallezo.sdk.vr.bean.vision.HotWord;
import com.zallezo.sdk.vr.bean.vision.VisionParam;
import com.zallezo.sdk.vr.callback.IHotWordState;
import com.zallezo.sdk.vr.callback.IHotWordTrigger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the core-service STAND-IN: the "vr" service (voice assistant). It keeps the hot words
 * each scene registered and the listeners set for each scene; hear() plays a spoken phrase to it:
 * a phrase that is a registered hot word of a scene triggers that scene's listeners. TTS requests
 * are accepted and answered with their request id; the config keeps the speaker id and whether
 * the VR service is open.
 */
public final class VrModule implements CoreService.Module {
    private final Map<String, List<HotWord>> hotWords = new ConcurrentHashMap<>();
    private final Map<String, IHotWordTrigger> triggerListeners = new ConcurrentHashMap<>();
    private final Map<String, IHotWordState> stateListeners = new ConcurrentHashMap<>();
    private final List<String> spoken = new ArrayList<>();
    private volatile int speakerId;
    private volatile int serviceOpen;

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        String module = String.valueOf(message.mMoudleName);
        String method = message.mMethod;
        switch (module) {
            case "vision":
                return vision(method, message.mMethodParam, binder);
            case "voice":
                if ("playTTS".equals(method)) {
                    TtsPara para = Replies.bean(TtsPara.class, message.mMethodParam);
                    if (para == null) {
                        return Replies.fail(308, "tts request unreadable");
                    }
                    synchronized (spoken) {
                        spoken.add(para.readText);
                    }
                    return Replies.ok(null, para.requestId);
                }
                if ("stopTTS".equals(method)) {
                    return Replies.ok(true);
                }
                return Replies.unknown(module, method);
            case "config":
                switch (method) {
                    case "getSpeakerID":
                        return Replies.ok(speakerId);
                    case "setSpeakerID":
                        speakerId = Replies.integer(message.mMethodParam, speakerId);
                        return Replies.ok(true);
                    case "resetSpeakerID":
                        speakerId = 0;
                        return Replies.ok(true);
                    case "isVrServiceOpen":
                        return Replies.ok(serviceOpen);
                    case "startVRService":
                        serviceOpen = 1;
                        return Replies.ok(true);
                    case "closeVRService":
                        serviceOpen = 0;
                        return Replies.ok(true);
                    default:
                        return Replies.unknown(module, method);
                }
            case "plugin":
            case "scenario":
                // channels and scenarios are accepted; the stand-in sends no semantics of its own
                return Replies.ok(true);
            default:
                return Replies.unknown(module, method);
        }
    }

    private ZallezoPlatformRetMessage vision(String method, byte[] param, IBinder binder) throws RemoteException {
        switch (method) {
            case "registerHotWords":
            case "registerHotWordsWithScene": {
                VisionParam vision = Replies.bean(VisionParam.class, param);
                if (vision == null || vision.scene == null) {
                    return Replies.fail(308, "hot words unreadable");
                }
                List<HotWord> words = vision.words == null || vision.words.mHotWordList == null
                        ? new ArrayList<>() : vision.words.mHotWordList;
                hotWords.put(vision.scene, words);
                IHotWordState state = stateListeners.get(vision.scene);
                if (state != null) {
                    state.onRegisterHotWord(vision.scene);
                }
                return Replies.ok(true);
            }
            case "unRegisterHotWords":
                for (String scene : new ArrayList<>(hotWords.keySet())) {
                    hotWords.remove(scene);
                    IHotWordState state = stateListeners.get(scene);
                    if (state != null) {
                        state.onClearHotWord(scene);
                    }
                }
                return Replies.ok(true);
            case "setHotWordTriggeredListener":
                if (binder == null) {
                    return Replies.fail(315, "listener is null");
                }
                triggerListeners.put(Replies.str(param), IHotWordTrigger.Stub.asInterface(binder));
                return Replies.ok(true);
            case "setHotWordStateListener":
                if (binder == null) {
                    return Replies.fail(315, "listener is null");
                }
                stateListeners.put(Replies.str(param), IHotWordState.Stub.asInterface(binder));
                return Replies.ok(true);
            case "removeHotWordTriggeredListener":
                triggerListeners.remove(Replies.str(param));
                return Replies.ok(true);
            case "removeHotWordStateListener":
                stateListeners.remove(Replies.str(param));
                return Replies.ok(true);
            case "setVrActivityStartListener":
                return Replies.ok(true);
            default:
                return Replies.unknown("vision", method);
        }
    }

    /**
     * The driver says a phrase: each scene that registered it as a hot word is triggered, with the
     * word's action and the phrase (the launcher's listener reads the action first), on each
     * client's callback: a client sets one callback for all its scenes, so words registered under
     * one scene reach a listener set under another. Answers how many scenes were triggered.
     */
    public int hear(String phrase) throws RemoteException {
        int triggered = 0;
        for (Map.Entry<String, List<HotWord>> entry : hotWords.entrySet()) {
            for (HotWord word : entry.getValue()) {
                boolean match = phrase.equals(word.getOrigin())
                        || (word.getListSegment() != null && word.getListSegment().contains(phrase));
                if (match && !triggerListeners.isEmpty()) {
                    for (IHotWordTrigger callback : new java.util.LinkedHashSet<>(triggerListeners.values())) {
                        callback.onTriggered(word.getAction() != null ? word.getAction() : phrase, phrase);
                    }
                    triggered++;
                    break;
                }
            }
        }
        return triggered;
    }

    /**
     * The scenes with hot words registered now.
     */
    public List<String> scenes() {
        return new ArrayList<>(hotWords.keySet());
    }

    /**
     * The texts read out so far.
     */
    public List<String> spokenTexts() {
        synchronized (spoken) {
            return new ArrayList<>(spoken);
        }
    }
}
