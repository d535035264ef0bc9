package com.zallezo.coreservice;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.xsf.mediacenter.IExContent;
import com.zallezo.mediacenter.IBannerClickCallback;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.IMediaCenterSvc;
import com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack;
import com.zallezo.sdk.mediacenter.IMediaCenterWidgetApiSvc;
import com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack;
import com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.IRegisterCallBack;
import com.zallezo.sdk.mediacenter.IRegisterControlCallBack;
import com.zallezo.sdk.mediacenter.IWidgetSvcCallBack;
import com.zallezo.sdk.mediacenter.IZallezoMusicClient;
import com.zallezo.sdk.mediacenter.IZallezoWidgetApiSvc;
import com.zallezo.sdk.mediacenter.bean.ChangeAppRequest;
import com.zallezo.sdk.mediacenter.bean.ChangeAppRequestWithDisplay;
import com.zallezo.sdk.mediacenter.bean.IContent;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;
import com.zallezo.sdk.mediacenter.bean.IMediaPartTab;
import com.zallezo.sdk.mediacenter.bean.IMediaPartTotal;
import com.zallezo.sdk.mediacenter.bean.MediaAppGather;
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;
import com.zallezo.sdk.mediacenter.bean.MediaAppListChangeResp;
import com.zallezo.sdk.mediacenter.bean.client.RequestMediaPartControllerPoisV2;
import com.zallezo.sdk.mediacenter.control.IMediaController;
import com.zallezo.sdk.mediacenter.control.IMediaControllerToken;
import com.zallezo.sdk.mediacenter.mediapart.IMediaPartClientApiSvc;

import jallatec.xsf.mediacenter.vr.IMusicIntentObserver;
import jallatec.xsf.mediacenter.vr.QMusicResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the core-service STAND-IN: the "mediacenter" service, in place of the car's media center
 * app (its ZallezoMediaCenterService). It keeps the music apps that registered, the playing item
 * and progress each last reported, and the widgets that listen. The focused app is the last one to
 * register, or the one the sound-source picker starts: a widget's play, pause, next, previous and
 * collect go to it, and what it reports (playing item, progress) goes on to every widget and media
 * controller. It lists the registered apps as sound sources, keeps each app's media part (its
 * recommend tabs) and tells the recommend callbacks the focused app's one. Controller apps get a
 * token and pause or play the focused app. The apps that declared music voice control get the
 * voice side's music intents ({@link #voicePlayMusic}, {@link #voiceSearchMusic}). Calls it does
 * not serve are answered 404.
 */
public final class MediaCenterModule implements CoreService.Module {

    /** One registered music app and what it last reported. */
    static final class Client {
        final String packageName;
        final IZallezoMusicClient music;
        final IMediaCenterClientToken token = new IMediaCenterClientToken.Stub() {
        };
        volatile IMusicPlaybackInfo playback;
        volatile List<IMediaPartTab> mediaPart = new ArrayList<>();
        /** The position it last reported, or -1. */
        volatile long progress = -1;

        Client(String packageName, IZallezoMusicClient music) {
            this.packageName = packageName;
            this.music = music;
        }
    }

    /** In the order they registered: the picker lists them so. */
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final Map<IBinder, IMediaController> controllers = new ConcurrentHashMap<>();
    private final Map<IBinder, IMediaPartInfoCallBack> mediaPartCallbacks = new ConcurrentHashMap<>();
    private final List<IZallezoPlatformCallback> appListListeners = new CopyOnWriteArrayList<>();
    private final List<IZallezoWidgetApiSvc> widgets = new CopyOnWriteArrayList<>();
    private final List<IMusicIntentObserver> musicVoiceObservers = new CopyOnWriteArrayList<>();
    private volatile Client focused;
    private final WidgetSvc widgetSvc = new WidgetSvc();
    private final MediaPartClientSvc mediaPartClientSvc = new MediaPartClientSvc();
    private final IMediaCenterSvc mediaCenterSvc = (IMediaCenterSvc) Proxy.newProxyInstance(
            IMediaCenterSvc.class.getClassLoader(), new Class<?>[]{IMediaCenterSvc.class}, this::onMediaCenterSvc);
    private final IBinder mediaCenterSvcBinder = new Binder();

    /** The package of the app that has the focus, or null. */
    public String focusedPackage() {
        Client client = focused;
        return client == null ? null : client.packageName;
    }

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        String method = message.mMethod;
        switch (method) {
            case "mediaCenterRegisterMusicNew":
                return register(Replies.str(message.mMethodParam), IRegisterCallBack.Stub.asInterface(binder));
            case "registerEx":
                // The app's extension channel: this media center sends nothing on it.
                return Replies.ok(true);
            case "declareMusicCtrlCapability": {
                IMusicIntentObserver observer = IMusicIntentObserver.Stub.asInterface(binder);
                if (observer == null) {
                    return attached(false);
                }
                musicVoiceObservers.add(observer);
                return attached(true);
            }
            case "mediaCenterGetWidgetApi":
                IWidgetSvcCallBack.Stub.asInterface(binder).getIWidgetSvcCallBack(widgetSvc);
                return Replies.ok(true);
            case "setWidgetApiSvc":
                widgetSvc.setWidgetApiSvc(IZallezoWidgetApiSvc.Stub.asInterface(binder));
                return Replies.ok(true);
            case "setUnWidgetApiSvc":
                widgetSvc.setUnWidgetApiSvc(IZallezoWidgetApiSvc.Stub.asInterface(binder));
                return Replies.ok(true);
            case "playCtrlPlay":
                return control(widgetSvc.playCtrlPlay(), method);
            case "playCtrlPause":
                return control(widgetSvc.playCtrlPause(), method);
            case "playCtrlNext":
                return control(widgetSvc.playCtrlNext(), method);
            case "playCtrlPrevious":
                return control(widgetSvc.playCtrlPrevious(), method);
            case "mediaCenterUpdateCurrentProgress":
                try {
                    return progress(clientOf(binder), MsgSerializationUtil.byteArray2long(message.mMethodParam), null);
                } catch (IOException e) {
                    return Replies.fail(313, "no progress: " + e);
                }
            case "mediaCenterUpdateCurrentProgressWithUuid":
                try {
                    JSONObject json = new JSONObject(Replies.str(message.mMethodParam));
                    return progress(clientOf(binder), json.getLong("progress"), json.getString("uuid"));
                } catch (JSONException | NullPointerException e) {
                    return Replies.fail(313, "no progress: " + e);
                }
            case "mediaCenterMediaPartGetSourceType":
                return attachedBean(MediaAppGather.class, appList());
            case "mediaCenterMediaAppListRegister":
                appListListeners.add(IZallezoPlatformCallback.Stub.asInterface(binder));
                return Replies.ok(true);
            case "mediaCenterMediaPartStartUpFrom": {
                ChangeAppRequest request = Replies.bean(ChangeAppRequest.class, message.mMethodParam);
                return startUp(request == null ? null : request.mediaAppInfo);
            }
            case "mediaCenterMediaPartStartUpWithDisplayId": {
                ChangeAppRequestWithDisplay request = Replies.bean(ChangeAppRequestWithDisplay.class, message.mMethodParam);
                return startUp(request == null ? null : request.mediaAppInfo);
            }
            case "mediaCenterUpdateMediaPart":
                IMediaPartClientSvcCallBack.Stub.asInterface(binder).getIMediaPartClientSvc(mediaPartClientSvc);
                return Replies.ok(true);
            case "mediaCenterRegisterMediaPart": {
                IMediaPartInfoCallBack callBack = IMediaPartInfoCallBack.Stub.asInterface(binder);
                mediaPartCallbacks.put(binder, callBack);
                Client client = focused;
                if (client != null) {
                    callBack.onCallback(0, mediaPartOf(client));
                }
                return Replies.ok(true);
            }
            case "mediaCenterUnRegisterMediaPart":
                mediaPartCallbacks.remove(binder);
                return Replies.ok(true);
            case "mediaControlRegisterNew":
                return registerController(IRegisterControlCallBack.Stub.asInterface(binder));
            case "MediaControlPlayCtrlPause":
            case "mediaControlPlayCtrlPlay": {
                Client client = focused;
                if (!controllers.containsKey(binder) || client == null) {
                    return attached(false);
                }
                return attached("MediaControlPlayCtrlPause".equals(method) ? client.music.onPause() : client.music.onPlay());
            }
            case "playCtrlPlayV2":
            case "playCtrlPauseV2":
            case "playCtrlNextV2":
            case "playCtrlPreviousV2":
            case "playCtrlCollectV2":
                return controlAsync(method, Replies.bean(RequestMediaPartControllerPoisV2.class, message.mMethodParam),
                        IZallezoPlatformCallback.Stub.asInterface(binder));
            default:
                // The SDK fetches the media center's own service under several method names, each
                // with an IMediaCenterSvcCallBack.
                if (binder != null && IMediaCenterSvcCallBack.class.getName().equals(binder.getInterfaceDescriptor())) {
                    IMediaCenterSvcCallBack.Stub.asInterface(binder).getIMediaCenterSvc(mediaCenterSvc);
                    return Replies.ok(true);
                }
                return Replies.unknown("mediacenter", method);
        }
    }

    /**
     * The voice side asks to play music: the apps that declared music control are asked, the last
     * to declare first, until one takes it.
     *
     * @return whether an app took it
     */
    public boolean voicePlayMusic(QMusicResult result) throws RemoteException {
        for (int i = musicVoiceObservers.size() - 1; i >= 0; i--) {
            if (musicVoiceObservers.get(i).handlePlayMusic(result)) {
                return true;
            }
        }
        return false;
    }

    /** As {@link #voicePlayMusic}, for a search. */
    public boolean voiceSearchMusic(QMusicResult result) throws RemoteException {
        for (int i = musicVoiceObservers.size() - 1; i >= 0; i--) {
            if (musicVoiceObservers.get(i).handleSearchMusic(result)) {
                return true;
            }
        }
        return false;
    }

    /** The media center answers its values in the reply's attachment, where the SDK reads them. */
    private static ZallezoPlatformRetMessage attached(boolean value) {
        ZallezoPlatformRetMessage ret = Replies.ok(value);
        ret.mAttachInfo = MsgSerializationUtil.boolean2ByteArray(value);
        return ret;
    }

    private static <T> ZallezoPlatformRetMessage attachedBean(Class<T> type, T value) {
        ZallezoPlatformRetMessage ret = Replies.okBean(type, value);
        if (ret.mRetMsg != null) {
            ret.mAttachInfo = ret.mRetMsg.mData;
        }
        return ret;
    }

    /** The registered apps as sound sources: name, package and the source each plays from. */
    private MediaAppGather appList() throws RemoteException {
        List<MediaAppInfo> apps = new ArrayList<>();
        for (Client client : clients) {
            MediaAppInfo app = new MediaAppInfo();
            IMusicPlaybackInfo playing = client.playback != null ? client.playback : client.music.getMusicPlaybackInfo();
            String name = playing == null ? null : playing.getAppName();
            app.setName(name == null ? client.packageName : name);
            app.setPackageName(client.packageName);
            app.setSourceType(playing == null ? client.music.getCurrentSourceType() : playing.getSourceType());
            apps.add(app);
        }
        MediaAppGather gather = new MediaAppGather();
        gather.setMediaAppInfoList(apps);
        return gather;
    }

    /** The app list listeners hear of the apps registered now. */
    private void appListChanged() throws RemoteException {
        byte[] data;
        try {
            data = ProtobufProxy.create(MediaAppListChangeResp.class).encode(new MediaAppListChangeResp(200, "success", appList()));
        } catch (IOException e) {
            return;
        }
        for (IZallezoPlatformCallback listener : appListListeners) {
            listener.onCall(new ZallezoPlatformCallbackMessage("mediaCenterMediaAppListChange", data, null));
        }
    }

    /**
     * The picker starts a registered app: it takes the focus and the widgets show what it plays.
     * MediaCenterRepository counts the switch done only on the service's code 1.
     */
    private ZallezoPlatformRetMessage startUp(MediaAppInfo app) throws RemoteException {
        Client client = app == null ? null : clientNamed(app.getPackageName());
        if (client == null) {
            return Replies.fail(404, "no such media app: " + (app == null ? null : app.getPackageName()));
        }
        focus(client);
        IMusicPlaybackInfo playing = widgetSvc.getMusicPlaybackInfo();
        if (playing != null) {
            for (IZallezoWidgetApiSvc widget : widgets) {
                widget.updateMusicPlayInfo(playing);
            }
        }
        ZallezoPlatformRetMessage ret = Replies.ok(true);
        ret.mRetMsg.mCode = 1;
        return ret;
    }

    /** The app takes the focus; the recommend callbacks get its media part. */
    private void focus(Client client) throws RemoteException {
        focused = client;
        mediaPartChanged(client);
    }

    private void mediaPartChanged(Client client) throws RemoteException {
        if (client != focused) {
            return;
        }
        for (IMediaPartInfoCallBack callBack : mediaPartCallbacks.values()) {
            callBack.onCallback(0, mediaPartOf(client));
        }
    }

    private static IMediaPartTotal mediaPartOf(Client client) {
        IMediaPartTotal total = new IMediaPartTotal();
        total.setPackAgeName(client.packageName);
        total.setMediaPartTabList(client.mediaPart);
        return total;
    }

    /**
     * What the focused app reports of its position goes on to the widgets and controllers; with a
     * uuid, only the position of the item it plays.
     */
    private ZallezoPlatformRetMessage progress(Client client, long position, String uuid) throws RemoteException {
        if (client == null) {
            return Replies.fail(404, "not a registered music app");
        }
        IMusicPlaybackInfo playing = client.playback;
        if (uuid != null && playing != null && !uuid.equals(playing.getUuid())) {
            return Replies.ok(false);
        }
        client.progress = position;
        if (client == focused) {
            for (IZallezoWidgetApiSvc widget : widgets) {
                widget.updateProgress(position);
            }
            for (IMediaController controller : controllers.values()) {
                controller.updateCurrentProgress(position);
            }
        }
        return Replies.ok(true);
    }

    /** A controller app gets its token on the callback it registers with. */
    private ZallezoPlatformRetMessage registerController(IRegisterControlCallBack callBack) throws RemoteException {
        if (callBack == null || callBack.getMediaController() == null || callBack.getRegister() == null) {
            return Replies.fail(313, "no media controller to register");
        }
        IMediaControllerToken token = new IMediaControllerToken.Stub() {
        };
        controllers.put(token.asBinder(), callBack.getMediaController());
        callBack.getRegister().onControllerCallback(token);
        return Replies.ok(true);
    }

    private ZallezoPlatformRetMessage register(String packageName, IRegisterCallBack callBack) throws RemoteException {
        if (callBack == null || callBack.getMusicClient() == null) {
            return Replies.fail(313, "no music client to register");
        }
        Client client = new Client(packageName, callBack.getMusicClient());
        // An app that registers again replaces its earlier registration.
        clients.removeIf(old -> old.packageName != null && old.packageName.equals(packageName));
        clients.add(client);
        focus(client);
        if (callBack.getRegister() != null) {
            callBack.getRegister().onCallback(client.token);
        }
        appListChanged();
        return Replies.ok(true);
    }

    private ZallezoPlatformRetMessage control(int code, String method) {
        return code == 200 ? Replies.ok(true) : Replies.fail(code, method + " not handled");
    }

    /**
     * The V2 controls carry the asking screen; the focused app answers through the caller's
     * callback, so only the hand-off is answered here.
     */
    private ZallezoPlatformRetMessage controlAsync(String method, RequestMediaPartControllerPoisV2 request,
                                                   IZallezoPlatformCallback callback) throws RemoteException {
        Client client = focused;
        if (client == null) {
            return Replies.fail(404, "no music app has the focus");
        }
        int from = request == null ? 0 : request.getFrom();
        int displayId = request == null ? 0 : request.getDisplayId();
        boolean handed;
        switch (method) {
            case "playCtrlPlayV2":
                handed = client.music.onPlayAsync(from, displayId, callback);
                break;
            case "playCtrlPauseV2":
                handed = client.music.onPauseAsync(from, displayId, callback);
                break;
            case "playCtrlNextV2":
                handed = client.music.onNextAsync(from, displayId, callback);
                break;
            case "playCtrlPreviousV2":
                handed = client.music.onPreviousAsync(from, displayId, callback);
                break;
            default:
                handed = client.music.ctrlCollectAsync(from, displayId, request == null ? 0 : request.getCollectType(),
                        request != null && request.isCollect(), callback);
                break;
        }
        return Replies.ok(handed);
    }

    /** The media center's service for the music apps: what they report. */
    private Object onMediaCenterSvc(Object proxy, Method method, Object[] args) throws RemoteException {
        switch (method.getName()) {
            case "asBinder":
                return mediaCenterSvcBinder;
            case "toString":
                return "MediaCenterModule.IMediaCenterSvc";
            case "updateMusicPlaybackState": {
                Client client = clientOf(args[0]);
                if (client == null) {
                    return false;
                }
                client.playback = (IMusicPlaybackInfo) args[1];
                if (client == focused) {
                    for (IZallezoWidgetApiSvc widget : widgets) {
                        widget.updateMusicPlayInfo(client.playback);
                    }
                    for (IMediaController controller : controllers.values()) {
                        controller.updatePlaybackInfo(client.playback);
                    }
                }
                return true;
            }
            case "updateMediaList": {
                Client client = clientOf(args[0]);
                if (client != null && client == focused) {
                    for (IZallezoWidgetApiSvc widget : widgets) {
                        widget.updateMediaList((Integer) args[1], (Integer) args[2], (List<IMedia>) args[3]);
                    }
                }
                return null;
            }
            case "updateMediaContent": {
                Client client = clientOf(args[0]);
                if (client == null) {
                    return false;
                }
                if (client == focused) {
                    for (IZallezoWidgetApiSvc widget : widgets) {
                        widget.updateMediaContent((List<IContent>) args[1]);
                    }
                }
                return true;
            }
            // Every other IMediaCenterSvc method is accepted here without effect. It answers
            // false, 0 or null by its return type, so any other report an app makes reaches no
            // widget or controller in this stub.
            default:
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : type == long.class ? 0L : null;
        }
    }

    /** The app of a token, or of the token's binder that a call carries. */
    private Client clientOf(Object token) {
        Object binder = token instanceof IMediaCenterClientToken ? ((IMediaCenterClientToken) token).asBinder() : token;
        for (Client client : clients) {
            if (client.token.asBinder() == binder) {
                return client;
            }
        }
        return null;
    }

    private Client clientNamed(String packageName) {
        for (Client client : clients) {
            if (client.packageName != null && client.packageName.equals(packageName)) {
                return client;
            }
        }
        return null;
    }

    /** The media center's service for the apps' media parts: what each shows on the card's pages. */
    private final class MediaPartClientSvc extends IMediaPartClientApiSvc.Stub {

        @Override
        public void updateMediaPartTabInfo(IMediaCenterClientToken token, List<IMediaPartTab> tabs) throws RemoteException {
            Client client = clientOf(token);
            if (client != null) {
                client.mediaPart = tabs == null ? new ArrayList<>() : new ArrayList<>(tabs);
                mediaPartChanged(client);
            }
        }

        // Not served: nothing here clicks a banner, and the picker starts an app by its focus.
        @Override
        public void registerBannerClick(IMediaCenterClientToken token, IBannerClickCallback callback) {
        }

        /**
         * A start-up intent an app hands in is dropped in this stub. startUp switches apps by
         * focus alone and never fires such an intent.
         */
        @Override
        public void updateStartUp(IMediaCenterClientToken token, PendingIntent pendingIntent, boolean isHalf) {
        }

        /**
         * Deleting a start-up intent does nothing here, since none is kept.
         */
        @Override
        public void deleteStartUp(IMediaCenterClientToken token) {
        }
    }

    /** The media center's service for the widgets: the focused app's state and its controls. */
    private final class WidgetSvc extends IMediaCenterWidgetApiSvc.Stub {

        @Override
        public IMusicPlaybackInfo getMusicPlaybackInfo() throws RemoteException {
            Client client = focused;
            if (client == null) {
                return null;
            }
            return client.playback != null ? client.playback : client.music.getMusicPlaybackInfo();
        }

        @Override
        public IMusicPlaybackInfo getMusicPlaybackInfoByName(String packageName) throws RemoteException {
            Client client = clientNamed(packageName);
            if (client == null) {
                return null;
            }
            return client.playback != null ? client.playback : client.music.getMusicPlaybackInfo();
        }

        @Override
        public List<IMedia> getPlayList() throws RemoteException {
            Client client = focused;
            return client == null ? null : client.music.getPlaylist(client.music.getCurrentSourceType());
        }

        @Override
        public long getProgress() throws RemoteException {
            Client client = focused;
            return client == null ? 0 : client.progress >= 0 ? client.progress : client.music.getCurrentProgress();
        }

        @Override
        public List<IContent> getContentList() throws RemoteException {
            Client client = focused;
            return client == null ? null : client.music.getContentList();
        }

        @Override
        public IMediaLists getMultiMediaList(int[] types) throws RemoteException {
            Client client = focused;
            return client == null ? null : client.music.getMultiMediaList(types);
        }

        @Override
        public int getMediaListSourceType() throws RemoteException {
            Client client = focused;
            return client == null ? 0 : client.music.getCurrentSourceType();
        }

        /**
         * Fixed at 0 in this stub, whatever the focused app plays. The focused app is not asked.
         */
        @Override
        public int getMediaListType() {
            return 0;
        }

        /**
         * Extension requests get null in this stub and reach no app.
         */
        @Override
        public IExContent getExData(int cmd, String serviceId, String funcName, IExContent exContent, IBinder binder) {
            return null;
        }

        @Override
        public int playCtrlPlay() throws RemoteException {
            Client client = focused;
            return answer(client != null && client.music.onPlay());
        }

        @Override
        public int playCtrlPause() throws RemoteException {
            Client client = focused;
            return answer(client != null && client.music.onPause());
        }

        @Override
        public int playCtrlNext() throws RemoteException {
            Client client = focused;
            return answer(client != null && client.music.onNext());
        }

        @Override
        public int playCtrlPrevious() throws RemoteException {
            Client client = focused;
            return answer(client != null && client.music.onPrevious());
        }

        @Override
        public int playCtrlCollect(int type, boolean collect) throws RemoteException {
            Client client = focused;
            return answer(client != null && client.music.onCollect(type, collect));
        }

        @Override
        public int playCtrlPlayType(int playType) throws RemoteException {
            Client client = focused;
            return answer(client != null && client.music.onLoopModeChange(playType));
        }

        /**
         * Recommend play and cancel answer 404 in this stub, with or without a focused app. No app
         * is asked.
         */
        @Override
        public int playCtrlPlayRecommend() {
            return 404;
        }

        @Override
        public int playCtrlCancelRecommend() {
            return 404;
        }

        @Override
        public int selectListMediaPlay(int listType, int type, String mediaId) throws RemoteException {
            Client client = focused;
            return answer(client != null && client.music.selectListMediaPlay(listType, type, mediaId));
        }

        @Override
        public int selectMediaPlay(int type, String mediaId) throws RemoteException {
            Client client = focused;
            return answer(client != null && client.music.onMediaSelectedPlay(type, mediaId));
        }

        @Override
        public void ctrlPlayMediaList(int type) throws RemoteException {
            Client client = focused;
            if (client != null) {
                client.music.ctrlPlayMediaList(type);
            }
        }

        @Override
        public void ctrlPauseMediaList(int type) throws RemoteException {
            Client client = focused;
            if (client != null) {
                client.music.ctrlPauseMediaList(type);
            }
        }

        /** A new widget gets the playing item at once. */
        @Override
        public void setWidgetApiSvc(IZallezoWidgetApiSvc svc) throws RemoteException {
            if (svc == null || widgets.contains(svc)) {
                return;
            }
            widgets.add(svc);
            IMusicPlaybackInfo playing = getMusicPlaybackInfo();
            if (playing != null) {
                svc.updateMusicPlayInfo(playing);
            }
        }

        @Override
        public void setUnWidgetApiSvc(IZallezoWidgetApiSvc svc) {
            widgets.remove(svc);
        }

        private int answer(boolean handled) {
            return handled ? 200 : 404;
        }
    }
}
