/*
 * Sends music voice-control declarations from the client to the platform's media center and routes
 * the platform's voice intents back to app listeners. One shared instance maps each listener's
 * toString() to a MediaIntentObserverWrapper. That wrapper is passed as the callback of each
 * binder call and turns incoming control, play and search requests into calls on the listener.
 * declareMusicCtrlCapability adds a map entry before sending and removes it if sending throws
 * IOException. cancelMusicCtrlCapabilityDeclaration removes the entry and sends its wrapper along.
 * All map access happens inside blocks synchronized on the map itself.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.jallatec.eas.sdk.mediacenter.vr.MusicIntentObserver;
import com.jallatec.eas.sdk.vr.common.Response;
import com.jallatec.eas.sdk.vr.music.MusicIntentListener;
import com.google.gson.Gson;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.bean.client.RequestVRMusicPois;
import com.zallezo.sdk.mediacenter.MediaCtrlIntentImpl;
import com.zallezo.sdk.mediacenter.InvokeResultLogger;
import com.zallezo.sdk.mediacenter.StringBuilderUtil;
import com.zallezo.sdk.mediacenter.ExceptionLogger;
import com.zallezo.sdk.mediacenter.PlayMusicIntentImpl;
import com.zallezo.sdk.mediacenter.SearchMusicIntentImpl;

import jallatec.xsf.mediacenter.vr.QMusicResult;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.stream.Collectors;

public final class ZallezoVRMusicProxy extends ZallezoVRMusicAPI {
    /**
     * Holder for the single proxy. getInstance() asks it for the instance, and the private
     * constructor stops other classes from building more.
     */
    private static Singleton<ZallezoVRMusicProxy> instance = new Singleton<ZallezoVRMusicProxy>() {
        @Override // com.zallezo.sdk.base.Singleton
        @KeepName
        public ZallezoVRMusicProxy create() {
            return new ZallezoVRMusicProxy();
        }
    };
    /**
     * Keys are listener.toString(), so two listeners with equal toString() share one entry, and
     * declaring the second one is refused.
     */
    private HashMap<String, MediaIntentObserverWrapper> callbackMap = new HashMap<>();

    private ZallezoVRMusicProxy() {
    }

    public static ZallezoVRMusicProxy getInstance() {
        return instance.get();
    }

    /**
     * Inner class that bridges platform callbacks to one MusicIntentListener. Each handler wraps
     * the raw arguments in an intent object with a fresh Response and calls the listener. It
     * returns true if the listener returned normally, or false after logging any exception it
     * threw. So true means the call was delivered, not that the listener acted on it.
     */
    public class MediaIntentObserverWrapper extends MusicIntentObserver {
        private MusicIntentListener listener;

        public MediaIntentObserverWrapper(MusicIntentListener listener) {
            this.listener = listener;
        }

        /**
         * Compares the held listener with equals(), not by the toString() key the map uses. It
         * returns false when no listener is held.
         */
        public boolean checkSameHandling(MusicIntentListener listener) {
            Log.e("ZallezoVRMusicProxy", StringBuilderUtil.createBuilder("checkSameHandling IN: ").append(listener.toString()).toString());
            MusicIntentListener musicIntentListener = this.listener;
            Log.e("ZallezoVRMusicProxy", "checkSameHandling NOW: " + musicIntentListener.toString());
            musicIntentListener = this.listener;
            if (musicIntentListener != null) {
                return musicIntentListener.equals(listener);
            }
            return false;
        }

        @Override
        public boolean handleCtrlApp(int action) throws RemoteException {
            boolean handled;
            try {
                this.listener.handleCtrlApp(new MediaCtrlIntentImpl(action), new Response());
                handled = true;
            } catch (Exception e) {
                ExceptionLogger.logException(e, StringBuilderUtil.createBuilder("handleCtrlMedia error : "), "ZallezoVRMusicProxy");
                handled = false;
            }
            return handled;
        }

        @Override
        public boolean handleCtrlMediaClient(int sourceType, int action) throws RemoteException {
            boolean handled;
            try {
                // Also routes to the listener's handleCtrlApp, but with the source type in the
                // intent, so both kinds of control reach the listener through one method.
                this.listener.handleCtrlApp(new MediaCtrlIntentImpl(sourceType, action), new Response());
                handled = true;
            } catch (Exception e) {
                ExceptionLogger.logException(e, StringBuilderUtil.createBuilder("handleCtrlMedia error : "), "ZallezoVRMusicProxy");
                handled = false;
            }
            return handled;
        }

        @Override
        public boolean handlePlayMusic(QMusicResult qMusicResult) throws RemoteException {
            boolean handled;
            try {
                this.listener.handlePlayMusic(new PlayMusicIntentImpl(qMusicResult), new Response());
                Log.e("ZallezoVRMusicProxy", "handlePlayMedia success : " + qMusicResult.toString());
                handled = true;
            } catch (Exception e) {
                ExceptionLogger.logException(e, StringBuilderUtil.createBuilder("handlePlayMedia error : "), "ZallezoVRMusicProxy");
                handled = false;
            }
            return handled;
        }

        @Override
        public boolean handleSearchMusic(QMusicResult qMusicResult) throws RemoteException {
            boolean handled;
            try {
                this.listener.handleSearchMusic(new SearchMusicIntentImpl(qMusicResult), new Response());
                handled = true;
            } catch (Exception e) {
                ExceptionLogger.logException(e, StringBuilderUtil.createBuilder("handleSearchMedia error : "), "ZallezoVRMusicProxy");
                handled = false;
            }
            return handled;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.impl.ZallezoVRMusicAPI
    public final boolean cancelMusicCtrlCapabilityDeclaration(MusicIntentListener musicIntentListener) throws RemoteException {
        boolean result;
        // String.valueOf turns a null listener into the key "null". If no entry is found, a new
        // wrapper is built so the call still has a callback object. The reply bytes are read as a
        // boolean, and an IOException during the call yields false.
        LogHelper.d("ZallezoVRMusicProxy", "cancelMusicCtrlCapabilityDeclaration->listener=" + musicIntentListener);
        RequestVRMusicPois requestVRMusicPois = new RequestVRMusicPois();
        try {
            MediaIntentObserverWrapper wrapper;
            synchronized (callbackMap) {
                wrapper = callbackMap.remove(String.valueOf(musicIntentListener));
            }
            if (wrapper == null) {
                wrapper = new MediaIntentObserverWrapper(musicIntentListener);
            }
            // The payload is serialised from an empty string, so this request carries no source
            // types.
            result = MsgSerializationUtil.byteArray2boolean(ZallezoPlatformApiClient.getInstance().asyncBinderCall(new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "cancelMusicCtrlCapabilityDeclaration", MsgSerializationUtil.str2ByteArray(""), null), wrapper).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override // com.zallezo.sdk.mediacenter.impl.ZallezoVRMusicAPI
    @RequiresApi(api = 24)
    public final boolean declareMusicCtrlCapability(int[] sourceTypes, MusicIntentListener musicIntentListener) {
        LogHelper.d("ZallezoVRMusicProxy", StringBuilderUtil.createBuilder("declareMusicCtrlCapability->sourceTypes").append(Arrays.toString(sourceTypes)).append(", listener=").append(musicIntentListener).toString());
        // Becomes true only when this call inserted a new entry. A null listener also yields
        // false, and no platform call is made.
        boolean attached = false;
        if (musicIntentListener != null) {
            synchronized (callbackMap) {
                String key = musicIntentListener.toString();
                Log.d("ZallezoVRMusicProxy", "_attachMediaIntentObserverWrapper request: " + key);
                if (!callbackMap.containsKey(key)) {
                    MediaIntentObserverWrapper wrapper = new MediaIntentObserverWrapper(musicIntentListener);
                    callbackMap.put(key, wrapper);
                    Log.w("ZallezoVRMusicProxy", "_attachMediaIntentObserverWrapper callbackMap.put : " + key);
                    attached = true;
                }
            }
        }
        // Only a listener that was not registered before is declared to the platform
        if (!attached) {
            return false;
        }
        RequestVRMusicPois requestVRMusicPois = new RequestVRMusicPois();
        // The ints are boxed into a list before Gson turns the request into JSON text; for
        // example, the array {1, 3} becomes the list [1, 3].
        requestVRMusicPois.setSourceTypes(Arrays.stream(sourceTypes).boxed().collect(Collectors.toList()));
        String json = new Gson().toJson(requestVRMusicPois);
        try {
            byte[] bytes = MsgSerializationUtil.str2ByteArray(json);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "declareMusicCtrlCapability", bytes, null);
            ZallezoPlatformApiClient client = ZallezoPlatformApiClient.getInstance();
            String key = musicIntentListener.toString();
            MediaIntentObserverWrapper wrapper;
            // The wrapper is read back from the map under the lock, because the local variable
            // from the first synchronized block is out of scope here.
            synchronized (callbackMap) {
                wrapper = callbackMap.get(key);
            }
            return MsgSerializationUtil.byteArray2boolean(client.asyncBinderCall(message, wrapper).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
            // Dropping the entry after an IOException lets the same listener be declared again.
            // Without it, the duplicate check would refuse every retry.
            synchronized (callbackMap) {
                callbackMap.remove(musicIntentListener.toString());
            }
            return false;
        }
    }

    @Override // com.zallezo.sdk.mediacenter.impl.ZallezoVRMusicAPI
    public final void declareVrCtrlPriority(String packageName, int priority, MusicIntentListener musicIntentListener) {
        LogHelper.d("ZallezoVRMusicProxy", "declareVrCtrlPriority->packageName=" + packageName + ", priority=" + priority + ", listener=" + musicIntentListener);
        RequestVRMusicPois requestVRMusicPois = new RequestVRMusicPois();
        requestVRMusicPois.setPackageName(packageName);
        requestVRMusicPois.setPriority(priority);

        try {
            // This request is encoded with protobuf rather than Gson and carries only the package
            // name and priority.
            byte[] bytes = ProtobufProxy.create(RequestVRMusicPois.class).encode(requestVRMusicPois);
            // A new wrapper is built as the callback and never stored in callbackMap, so
            // cancelMusicCtrlCapabilityDeclaration can't find it. The result is only logged, and
            // any exception is caught and printed, so the caller gets no outcome.
            InvokeResultLogger.logInvokeResult("ZallezoVRMusicProxy", ZallezoPlatformApiClient.getInstance().asyncBinderCall(new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "declareMusicVrCtrlPriority", bytes, null), new MediaIntentObserverWrapper(musicIntentListener)), "declareVrCtrlPriority");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
