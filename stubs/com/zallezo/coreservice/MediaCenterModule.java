package com.zallezo.coreservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.xsf.mediacenter.IExContent;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.IMediaCenterSvc;
import com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack;
import com.zallezo.sdk.mediacenter.IMediaCenterWidgetApiSvc;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.IRegisterCallBack;
import com.zallezo.sdk.mediacenter.IWidgetSvcCallBack;
import com.zallezo.sdk.mediacenter.IZallezoMusicClient;
import com.zallezo.sdk.mediacenter.IZallezoWidgetApiSvc;
import com.zallezo.sdk.mediacenter.bean.IContent;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;
import com.zallezo.sdk.mediacenter.bean.client.RequestMediaPartControllerPoisV2;

import jallatec.xsf.mediacenter.vr.IMusicIntentObserver;
import jallatec.xsf.mediacenter.vr.QMusicResult;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the core-service STAND-IN: the "mediacenter" service, in place of the car's media center
 * app (its ZallezoMediaCenterService). It keeps the music apps that registered, the playing item
 * and progress each last reported, and the widgets that listen. The focused app is the last one to
 * register: a widget's play, pause, next, previous and collect go to it, and what it reports goes
 * on to every widget. The apps that declared music voice control get the voice side's music
 * intents ({@link #voicePlayMusic}, {@link #voiceSearchMusic}). Calls it does not serve are
 * answered 404.
 */
public final class MediaCenterModule implements CoreService.Module {

    /** One registered music app and what it last reported. */
    static final class Client {
        final String packageName;
        final IZallezoMusicClient music;
        final IMediaCenterClientToken token = new IMediaCenterClientToken.Stub() {
        };
        volatile IMusicPlaybackInfo playback;

        Client(String packageName, IZallezoMusicClient music) {
            this.packageName = packageName;
            this.music = music;
        }
    }

    private final Map<IBinder, Client> clients = new ConcurrentHashMap<>();
    private final List<IZallezoWidgetApiSvc> widgets = new CopyOnWriteArrayList<>();
    private final List<IMusicIntentObserver> musicVoiceObservers = new CopyOnWriteArrayList<>();
    private volatile Client focused;
    private final WidgetSvc widgetSvc = new WidgetSvc();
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

    private ZallezoPlatformRetMessage register(String packageName, IRegisterCallBack callBack) throws RemoteException {
        if (callBack == null || callBack.getMusicClient() == null) {
            return Replies.fail(313, "no music client to register");
        }
        Client client = new Client(packageName, callBack.getMusicClient());
        clients.put(client.token.asBinder(), client);
        focused = client;
        if (callBack.getRegister() != null) {
            callBack.getRegister().onCallback(client.token);
        }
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
            default:
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : type == long.class ? 0L : null;
        }
    }

    private Client clientOf(Object token) {
        return token instanceof IMediaCenterClientToken ? clients.get(((IMediaCenterClientToken) token).asBinder()) : null;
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
            for (Client client : clients.values()) {
                if (client.packageName != null && client.packageName.equals(packageName)) {
                    return client.playback != null ? client.playback : client.music.getMusicPlaybackInfo();
                }
            }
            return null;
        }

        @Override
        public List<IMedia> getPlayList() throws RemoteException {
            Client client = focused;
            return client == null ? null : client.music.getPlaylist(client.music.getCurrentSourceType());
        }

        @Override
        public long getProgress() throws RemoteException {
            Client client = focused;
            return client == null ? 0 : client.music.getCurrentProgress();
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

        @Override
        public int getMediaListType() {
            return 0;
        }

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
