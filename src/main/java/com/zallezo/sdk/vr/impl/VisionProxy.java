/*
 * Bridges the app's hot-word requests to the "vision" module of the "vr" service and relays the
 * service's callbacks back to app listeners. Registration methods build a payload keyed by the
 * caller's identification and send it through ZallezoPlatformApiClient.call. Any failure there is
 * swallowed into a debug log. Listener setters and removers first record or drop the listener in a
 * per-scene map, then make an asyncBinderCall that hands the service one of three binder stubs.
 * When the service invokes a stub, the stub walks the matching map and notifies each non-null
 * listener stored there. init should run first, because every identification is derived from
 * mContext.
 */
package com.zallezo.sdk.vr.impl;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.vr.Utils;
import com.zallezo.sdk.vr.bean.vision.HotWordList;
import com.zallezo.sdk.vr.bean.vision.VisionParam;
import com.zallezo.sdk.vr.callback.HotWordStartActivityListener;
import com.zallezo.sdk.vr.callback.HotWordStateListener;
import com.zallezo.sdk.vr.callback.HotWordTriggeredListener;
import com.zallezo.sdk.vr.callback.IHotWordStartActivity;
import com.zallezo.sdk.vr.callback.IHotWordState;
import com.zallezo.sdk.vr.callback.IHotWordTrigger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One shared instance obtained through get(); the three listener maps it owns are what the stub
 * callbacks read, so every registration made through this object feeds the same fan-out.
 */
public class VisionProxy extends VisionAPI {

    private static final String TAG = "VRVisionProxy";

    /**
     * Holder whose create() builds the VisionProxy that get() hands out; callers reach the proxy
     * only through get().
     */
    private static Singleton<VisionProxy> gProxy = new Singleton<VisionProxy>() {

        @KeepName
        @Override
        public VisionProxy create() {
            return new VisionProxy();
        }

    };

    public static VisionProxy get() {
        return gProxy.get();
    }

    /**
     * Exposes the log tag so other classes can log under the same name.
     */
    public static String getTAG() {
        return TAG;
    }

    /**
     * Set by init and null until then; with a null context, VrProxy.getIdentification yields the
     * bare alias "vr" instead of "<package>_vr".
     */
    private Context mContext;
    /**
     * Each map goes from scene to the listener given for it; calling a setter twice with the same
     * scene keeps only the latest listener. Each map backs one of the stubs below.
     */
    private HashMap<String, HotWordTriggeredListener> mTriggeredListeners = new HashMap<>();
    private HashMap<String, HotWordStateListener> mStateListeners = new HashMap<>();
    private HashMap<String, HotWordStartActivityListener> mStartActivityListeners = new HashMap<>();

    @Override
    public void init(Context context) {
        Log.i(TAG, "init: >>>>>>>>");
        mContext = context;
    }

    @Override
    public void registerHotWords(HotWordList words) {
        try {
            VisionParam param = new VisionParam(
                    VrProxy.get().getIdentification(mContext),
                    "scene_setting",
                    words);

            ZallezoPlatformMessage msg = Utils.buildMsg(
                    "vision",
                    "registerHotWords",
                    VisionParam.class,
                    param);
            ZallezoPlatformApiClient.getInstance().call(msg);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    @Override
    public void registerHotWordsWithScene(String scene, HotWordList words) {
        try {

            VisionParam param = new VisionParam(
                    VrProxy.get().getIdentification(mContext),
                    scene,
                    words);

            ZallezoPlatformMessage msg = Utils.buildMsg(
                    "vision",
                    "registerHotWordsWithScene",
                    VisionParam.class,
                    param);
            ZallezoPlatformApiClient.getInstance().call(msg);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    @Override
    public void unRegisterHotWords() {
        try {
            // Built directly rather than through Utils.buildMsg: the payload is only the
            // identification string as bytes, with no scene or word list.
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                    VrProxy.get().getServiceAlias(),
                    "vision",
                    "unRegisterHotWords",
                    MsgSerializationUtil.str2ByteArray(
                            VrProxy.get().getIdentification(mContext)),
                    null);

            ZallezoPlatformApiClient.getInstance().call(msg);
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
        }
    }

    @Override
    public void setHotWordTriggeredListener(String scene, HotWordTriggeredListener hotWordTriggeredListener) {
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                VrProxy.get().getServiceAlias(),
                "vision",
                "setHotWordTriggeredListener",
                MsgSerializationUtil.str2ByteArray(scene),
                null);
        mTriggeredListeners.put(scene, hotWordTriggeredListener);
        // The same iCallback stub object is passed for every scene; it is the map, not the binder,
        // that keeps scenes apart on this side.
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, iCallback.asBinder());
    }

    @Override
    public void setHotWordStateListener(String scene, HotWordStateListener hotWordStateListener) {
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                VrProxy.get().getServiceAlias(),
                "vision",
                "setHotWordStateListener",
                MsgSerializationUtil.str2ByteArray(scene),
                null);
        mStateListeners.put(scene, hotWordStateListener);
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, iHotWordState.asBinder());
    }

    @Override
    public void setVrActivityStartListener(String scene, HotWordStartActivityListener hotWordStartActivityListener) {
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                VrProxy.get().getServiceAlias(),
                "vision",
                "setVrActivityStartListener",
                MsgSerializationUtil.str2ByteArray(scene),
                null);
        mStartActivityListeners.put(scene, hotWordStartActivityListener);
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, iVrStartActivityCallback.asBinder());
    }

    @Override
    public void removeHotWordTriggeredListener(String scene, HotWordTriggeredListener hotWordTriggeredListener) {
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                VrProxy.get().getServiceAlias(),
                "vision",
                "removeHotWordTriggeredListener",
                MsgSerializationUtil.str2ByteArray(scene),
                null);
        mTriggeredListeners.remove(scene);
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, iCallback.asBinder());
    }

    @Override
    public void removeHotWordStateListener(String scene, HotWordStateListener hotWordStateListener) {
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                VrProxy.get().getServiceAlias(),
                "vision",
                "removeHotWordStateListener",
                MsgSerializationUtil.str2ByteArray(scene),
                null);
        mStateListeners.remove(scene);
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, iHotWordState.asBinder());
    }

    /**
     * Binder stub handed out by the state-listener setter and remover. Each event goes to every
     * listener in mStateListeners, not only to the one stored under the event's scene, and the
     * scene string is passed through unchanged.
     */
    IHotWordState.Stub iHotWordState = new IHotWordState.Stub() {
        @Override
        public void onRegisterHotWord(String scene) throws RemoteException {

            if (mStateListeners != null) {

                Iterator<Map.Entry<String, HotWordStateListener>>
                        iterator = mStateListeners.entrySet().iterator();

                while (iterator.hasNext()) {
                    Log.i(TAG, "hasNext");

                    HotWordStateListener
                            hotWordStateListener = iterator.next().getValue();
                    // Skips null values, since put accepts a null listener for a scene.
                    if (hotWordStateListener != null) {
                        Log.i(TAG, "trigger data");
                        hotWordStateListener.onRegisterHotWord(scene);
                    }

                }
            }

        }

        @Override
        public void onClearHotWord(String scene) throws RemoteException {

            if (mStateListeners != null) {

                Iterator<Map.Entry<String, HotWordStateListener>>
                        iterator = mStateListeners.entrySet().iterator();

                while (iterator.hasNext()) {
                    Log.i(TAG, "hasNext");

                    HotWordStateListener
                            hotWordStateListener = iterator.next().getValue();
                    if (hotWordStateListener != null) {
                        Log.i(TAG, "trigger data");
                        hotWordStateListener.onClearHotWord(scene);
                    }

                }
            }
        }
    };


    /**
     * Stub handed out by setVrActivityStartListener; it forwards vrId, scene and hotWord unchanged
     * to every non-null listener in mStartActivityListeners.
     */
    IHotWordStartActivity.Stub iVrStartActivityCallback = new IHotWordStartActivity.Stub() {
        @Override
        public void onVrStartActivity(String vrId, String scene, String hotWord) throws RemoteException {

            if (mStartActivityListeners != null) {

                Iterator<Map.Entry<String, HotWordStartActivityListener>>
                        iterator = mStartActivityListeners.entrySet().iterator();

                while (iterator.hasNext()) {
                    Log.i(TAG, "onVrStartActivity");

                    HotWordStartActivityListener
                            hotWordStartActivityListener = iterator.next().getValue();
                    if (hotWordStartActivityListener != null) {
                        Log.i(TAG, "onVrStartActivity data");
                        hotWordStartActivityListener.onVrStartActivity(vrId, scene, hotWord);
                    }

                }
            }
        }
    };

    /**
     * Stub handed out by the triggered-listener setter and remover. For example, with listeners
     * stored for scenes "a" and "b", onTriggered("a", "hi") calls both listeners with ("a", "hi").
     */
    IHotWordTrigger.Stub iCallback = new IHotWordTrigger.Stub() {
        @Override
        public void onTriggered(String scene, String word) throws RemoteException {

            if (mTriggeredListeners != null) {

                Iterator<Map.Entry<String, HotWordTriggeredListener>>
                        iterator = mTriggeredListeners.entrySet().iterator();

                while (iterator.hasNext()) {
                    Log.i(TAG, "hasNext");

                    HotWordTriggeredListener
                            hotWordTriggeredListener = iterator.next().getValue();
                    if (hotWordTriggeredListener != null) {
                        Log.i(TAG, "trigger data");
                        hotWordTriggeredListener.onTriggered(scene, word);
                    }

                }
            }
        }
    };
}
