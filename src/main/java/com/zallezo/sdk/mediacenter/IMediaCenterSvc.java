/*
 * Defines the binder contract between media apps and a media center service, and implements both
 * ends of it. On the calling side, Proxy writes the interface descriptor and then each method's
 * arguments into a Parcel, sends it under a fixed transaction code and decodes the reply. On the
 * service side, Stub.onTransact matches that code, reads the arguments back in the same order,
 * calls the abstract method that a concrete service implements, and writes the result. The
 * register methods return an IMediaCenterClientToken binder, the same type that 29 of the 47
 * methods take as their first argument. Proxy.defaultImpl is a single static fallback shared by
 * every proxy in the process; a proxy uses it whenever transact returns false.
 */
package com.zallezo.sdk.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.bean.IContent;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.IMediaContentType;
import com.zallezo.sdk.mediacenter.bean.IMediaList;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;

import jallatec.xsf.mediacenter.INewsClient;
import jallatec.xsf.mediacenter.INewsPlaybackInfo;
import jallatec.xsf.mediacenter.IVideoClient;
import jallatec.xsf.mediacenter.IVideoPlaybackInfo;
import jallatec.xsf.mediacenter.vr.IMusicIntentObserver;
import jallatec.xsf.mediacenter.vr.INewsIntentObserver;
import jallatec.xsf.mediacenter.vr.IRadioIntentObserver;
import jallatec.xsf.mediacenter.vr.channel.IVrChannelInfo;
import jallatec.xsf.mediacenter.vr.channel.IVrChannelObserver;

import java.util.List;

/**
 * Media Center system service IPC interface.
 */
public interface IMediaCenterSvc extends IInterface {

    /**
     * The channel is sent as a nullable parcelable: an int 1 followed by its body, or a lone 0 for
     * null. The result string follows it. The boolean comes back as an int, and any nonzero value
     * reads as true.
     */
    boolean asyncSendVrChannelResult(IMediaCenterClientToken token, IVrChannelInfo channel, String result)
            throws RemoteException;

    /**
     * Sends only the observer's binder, or a null binder when the observer is null. The boolean
     * reply is int-encoded.
     */
    boolean cancelMusicCtrlCapabilityDeclaration(IMusicIntentObserver observer) throws RemoteException;

    /**
     * Uses the same single-binder layout as the music cancel call, under its own code,
     * FIRST_CALL_TRANSACTION + 29.
     */
    boolean cancelNewsCtrlCapabilityDeclaration(INewsIntentObserver observer) throws RemoteException;

    /**
     * Sends one observer binder under FIRST_CALL_TRANSACTION + 27 and returns the int-encoded
     * boolean.
     */
    boolean cancelRadioCtrlCapabilityDeclaration(IRadioIntentObserver observer) throws RemoteException;

    /**
     * The token binder is followed by the types array. The array is written with writeIntArray, so
     * a null array crosses as length -1 and createIntArray rebuilds it as null.
     */
    boolean cancelSupportCollectTypes(IMediaCenterClientToken token, int[] types) throws RemoteException;

    /**
     * Uses the same token-then-int-array layout as the collect variant, under
     * FIRST_CALL_TRANSACTION + 18.
     */
    boolean cancelSupportDownloadTypes(IMediaCenterClientToken token, int[] types) throws RemoteException;

    /**
     * Sends the token binder, then the channel behind its 1/0 presence flag. Unlike
     * declareVrChannelCapability, no observer binder follows.
     */
    boolean cancelVrChannelCapability(IMediaCenterClientToken token, IVrChannelInfo channel) throws RemoteException;

    /**
     * Sends the token and then the capability array. The method returns nothing, so the reply
     * holds only the no-exception header.
     */
    void declareMediaCenterCapability(IMediaCenterClientToken token, int[] capability) throws RemoteException;

    /**
     * Writes the capability array before the observer binder, which is the order the Stub reads
     * them back in.
     */
    boolean declareMusicCtrlCapability(int[] capability, IMusicIntentObserver observer) throws RemoteException;

    /**
     * Unlike the music and radio declarations, this call sends no capability array, only the
     * observer binder.
     */
    boolean declareNewsCtrlCapability(INewsIntentObserver observer) throws RemoteException;

    /**
     * Mirrors the music declaration: the array goes first, the observer binder second, and the
     * reply is a boolean.
     */
    boolean declareRadioCtrlCapability(int[] capability, IRadioIntentObserver observer) throws RemoteException;

    /**
     * Sends the token and then an int array. cancelSupportCollectTypes uses the same layout under
     * FIRST_CALL_TRANSACTION + 16, while this call uses + 15.
     */
    boolean declareSupportCollectTypes(IMediaCenterClientToken token, int[] types) throws RemoteException;

    /**
     * Uses the token-then-int-array layout under FIRST_CALL_TRANSACTION + 17; the cancel call with
     * the same shape uses + 18.
     */
    boolean declareSupportDownloadTypes(IMediaCenterClientToken token, int[] types) throws RemoteException;

    /**
     * Sends three values in order: the token binder, the flagged channel parcelable, then the
     * observer binder.
     */
    boolean declareVrChannelCapability(IMediaCenterClientToken token, IVrChannelInfo channel,
                                       IVrChannelObserver observer) throws RemoteException;

    /**
     * Carries no token. It writes the channel string, the priority int, and three observer binders
     * in music, radio, news order; any of the observers may be null and then crosses as a null
     * binder.
     */
    void declareVrCtrlPriority(String channel, int priority, IMusicIntentObserver musicObserver,
                               IRadioIntentObserver radioObserver, INewsIntentObserver newsObserver)
            throws RemoteException;

    /**
     * Returns a raw IBinder with no typed wrapper, so the caller has to convert it to the
     * interface it expects.
     */
    IBinder getMediaControlClientApi() throws RemoteException;

    /**
     * Like getMediaControlClientApi, this sends only the descriptor and returns the reply's binder
     * as is, under FIRST_CALL_TRANSACTION + 34.
     */
    IBinder getMediaControllerApi() throws RemoteException;

    /**
     * Sends only the descriptor and returns a bare IBinder, which may be null if the service
     * returns none.
     */
    IBinder getStateBinder() throws RemoteException;

    /**
     * The only method whose reply carries a String; it is read with readString after the exception
     * header.
     */
    String queryCurrentFocusClient(IMediaCenterClientToken token) throws RemoteException;

    /**
     * Writes the package name string before the client binder. The returned token is rebuilt from
     * the reply's binder through IMediaCenterClientToken.Stub.asInterface.
     */
    IMediaCenterClientToken registerInMusic(String packageName, IZallezoMusicClient client) throws RemoteException;

    /**
     * Uses the package-name-then-client-binder layout with an INewsClient binder, under
     * FIRST_CALL_TRANSACTION + 21.
     */
    IMediaCenterClientToken registerInNews(String packageName, INewsClient client) throws RemoteException;

    /**
     * Uses the same layout as registerInNews with an IVideoClient binder, under
     * FIRST_CALL_TRANSACTION + 22.
     */
    IMediaCenterClientToken registerInVideo(String packageName, IVideoClient client) throws RemoteException;

    /**
     * registerMusic and registerZallezoMusic take the same client type, yet they are separate
     * transaction codes and separate implementation methods.
     */
    IMediaCenterClientToken registerMusic(IZallezoMusicClient client) throws RemoteException;

    /**
     * Sends only the client binder, with no package name; the token comes back as a binder.
     */
    IMediaCenterClientToken registerNews(INewsClient client) throws RemoteException;

    /**
     * Sends only the video client binder under FIRST_CALL_TRANSACTION + 3 and returns the token
     * decoded from the reply.
     */
    IMediaCenterClientToken registerVideo(IVideoClient client) throws RemoteException;

    /**
     * Has the same parameters and parcel layout as registerInMusic but its own code,
     * FIRST_CALL_TRANSACTION + 20, so onTransact dispatches it to a separate implementation
     * method.
     */
    IMediaCenterClientToken registerZallezoInMusic(String packageName, IZallezoMusicClient client)
            throws RemoteException;

    /**
     * Sent as FIRST_CALL_TRANSACTION + 1. Its reply holds the token binder, or a null binder when
     * the implementation returns null.
     */
    IMediaCenterClientToken registerZallezoMusic(IZallezoMusicClient client) throws RemoteException;

    /**
     * Sends the token binder only; the reply is an int-encoded boolean.
     */
    boolean requestPlay(IMediaCenterClientToken token) throws RemoteException;

    /**
     * Uses the same token-only layout as requestPlay under FIRST_CALL_TRANSACTION + 4, and the
     * reply is a boolean.
     */
    boolean unregister(IMediaCenterClientToken token) throws RemoteException;

    /**
     * Sends the token, then the msgType int, then the errMsg string, and returns nothing.
     */
    void updateCollectMsg(IMediaCenterClientToken token, int msgType, String errMsg) throws RemoteException;

    /**
     * Five values follow the token in a fixed order: msgType, subMsgType, uuid, errorCode, msg.
     * The two strings sit between ints, so reordering any single write or read shifts every later
     * field.
     */
    void updateCollectMsgByUUID(IMediaCenterClientToken token, int msgType, int subMsgType, String uuid,
                                int errorCode, String msg) throws RemoteException;

    /**
     * Sends the token and then a single string, which may be null.
     */
    void updateCurrentLyric(IMediaCenterClientToken token, String info) throws RemoteException;

    /**
     * Progress crosses as a 64-bit value through writeLong and readLong, so values beyond int
     * range arrive intact.
     */
    void updateCurrentProgress(IMediaCenterClientToken token, long progress) throws RemoteException;

    /**
     * The recommendation is passed as a binder rather than a parcelable, so the service receives a
     * reference to a live object instead of a flattened copy.
     */
    boolean updateCurrentRecommendInfo(IMediaCenterClientToken token, IRecommend recommend) throws RemoteException;

    /**
     * Sends the token and then one int, and returns no value.
     */
    void updateCurrentSourceType(IMediaCenterClientToken token, int type) throws RemoteException;

    /**
     * Sends the token, the int error code and then the description string.
     */
    void updateErrorMsg(IMediaCenterClientToken token, int errorCode, String description) throws RemoteException;

    /**
     * Contents go through writeTypedList and are rebuilt with IContent.CREATOR. A null list
     * arrives as null, and an empty list arrives as empty.
     */
    boolean updateMediaContent(IMediaCenterClientToken token, List<IContent> contents) throws RemoteException;

    /**
     * Uses the same typed-list encoding as updateMediaContent, with elements rebuilt through
     * IMediaContentType.CREATOR; no value is returned.
     */
    void updateMediaContentTypeList(IMediaCenterClientToken token, List<IMediaContentType> contentTypeList)
            throws RemoteException;

    /**
     * Sends two ints, pageNo then pageSize, followed by the typed IMedia list; the order of the
     * two ints must be kept on both sides.
     */
    void updateMediaList(IMediaCenterClientToken token, int pageNo, int pageSize, List<IMedia> media)
            throws RemoteException;

    /**
     * The play list is a single flagged parcelable. In contrast, updatePlaylist sends a type int
     * and a typed list.
     */
    void updateMediaPlayList(IMediaCenterClientToken token, IMediaList playList) throws RemoteException;

    /**
     * Sends the token followed by an int array that may be null; no reply value is returned.
     */
    void updateMediaSourceTypeList(IMediaCenterClientToken token, int[] types) throws RemoteException;

    /**
     * Sends a flagged IMediaLists parcelable and gets back a boolean.
     */
    boolean updateMultiMediaList(IMediaCenterClientToken token, IMediaLists multiMedia) throws RemoteException;

    /**
     * The playback info crosses as a binder, rebuilt on the service side with
     * IMusicPlaybackInfo.Stub.asInterface.
     */
    boolean updateMusicPlaybackState(IMediaCenterClientToken token, IMusicPlaybackInfo playbackInfo)
            throws RemoteException;

    /**
     * Like the music variant, this sends the info object as a binder after the token and returns
     * an int-encoded boolean.
     */
    boolean updateNewsPlaybackState(IMediaCenterClientToken token, INewsPlaybackInfo newsPlaybackInfo)
            throws RemoteException;

    /**
     * Sends the type int before the typed IMedia list.
     */
    void updatePlaylist(IMediaCenterClientToken token, int type, List<IMedia> list) throws RemoteException;

    /**
     * Sends the token and then one state int.
     */
    void updateResumePlaybackState(IMediaCenterClientToken token, int state) throws RemoteException;

    /**
     * Sends the video playback info as a binder after the token and returns a boolean under
     * FIRST_CALL_TRANSACTION + 11.
     */
    boolean updateVideoPlaybackState(IMediaCenterClientToken token, IVideoPlaybackInfo videoPlaybackInfo)
            throws RemoteException;

    /**
     * Service-side base class: a concrete service extends it and implements the interface methods,
     * and onTransact turns each incoming parcel into one of those calls. Because asBinder returns
     * the stub itself, the object can be handed out directly as the binder that clients connect
     * to.
     */
    abstract class Stub extends Binder implements IMediaCenterSvc {
        /**
         * The interface name is written first in every request and checked on arrival. Proxy and
         * Stub must agree on it exactly, otherwise the check rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "com.zallezo" +
                ".sdk.mediacenter.IMediaCenterSvc";
        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, so registerMusic is code 1 and
         * updateResumePlaybackState is code 47. Both processes must be built with the same
         * numbering, because changing any offset sends calls to the wrong case.
         */
        static final int TRANSACTION_registerMusic = Binder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_registerZallezoMusic = Binder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_registerNews = Binder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_registerVideo = Binder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_unregister = Binder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_requestPlay = Binder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_updateMusicPlaybackState = Binder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_updateMediaSourceTypeList = Binder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_updateCurrentSourceType = Binder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_updatePlaylist = Binder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_updateCurrentProgress = Binder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_updateVideoPlaybackState = Binder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_updateNewsPlaybackState = Binder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_updateCurrentRecommendInfo = Binder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_updateCurrentLyric = Binder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_declareSupportCollectTypes = Binder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_cancelSupportCollectTypes = Binder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_declareSupportDownloadTypes = Binder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_cancelSupportDownloadTypes = Binder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_registerInMusic = Binder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_registerZallezoInMusic = Binder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_registerInNews = Binder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_registerInVideo = Binder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_declareVrCtrlPriority = Binder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_declareMusicCtrlCapability = Binder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_cancelMusicCtrlCapabilityDeclaration = Binder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_declareRadioCtrlCapability = Binder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_cancelRadioCtrlCapabilityDeclaration = Binder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_declareNewsCtrlCapability = Binder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_cancelNewsCtrlCapabilityDeclaration = Binder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_updateMediaList = Binder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_declareMediaCenterCapability = Binder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_getStateBinder = Binder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_getMediaControlClientApi = Binder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_getMediaControllerApi = Binder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_declareVrChannelCapability = Binder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_cancelVrChannelCapability = Binder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_asyncSendVrChannelResult = Binder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_updateErrorMsg = Binder.FIRST_CALL_TRANSACTION + 38;
        static final int TRANSACTION_updateMediaContent = Binder.FIRST_CALL_TRANSACTION + 39;
        static final int TRANSACTION_updateMultiMediaList = Binder.FIRST_CALL_TRANSACTION + 40;
        static final int TRANSACTION_updateMediaPlayList = Binder.FIRST_CALL_TRANSACTION + 41;
        static final int TRANSACTION_updateCollectMsg = Binder.FIRST_CALL_TRANSACTION + 42;
        static final int TRANSACTION_queryCurrentFocusClient = Binder.FIRST_CALL_TRANSACTION + 43;
        static final int TRANSACTION_updateMediaContentTypeList = Binder.FIRST_CALL_TRANSACTION + 44;
        static final int TRANSACTION_updateCollectMsgByUUID = Binder.FIRST_CALL_TRANSACTION + 45;
        /**
         * This is the highest offset in use. A new method needs offset 47 on both Proxy and Stub;
         * any code not listed here falls through to super.onTransact.
         */
        static final int TRANSACTION_updateResumePlaybackState = Binder.FIRST_CALL_TRANSACTION + 46;

        /**
         * attachInterface records this object under DESCRIPTOR, so queryLocalInterface in the same
         * process returns it and asInterface can skip creating a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMediaCenterSvc interface, generating a proxy if needed.
         */
        public static IMediaCenterSvc asInterface(IBinder obj) {
            // A null binder yields a null interface rather than a Proxy wrapping null.
            if (obj == null) {
                return null;
            }
            // Returns non-null only when the binder is a Stub living in this process; for a remote
            // binder it returns null and the code falls through to a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test prevents a cast failure if a local object registered under this
            // descriptor does not implement IMediaCenterSvc.
            if (iin != null && iin instanceof IMediaCenterSvc) {
                return (IMediaCenterSvc) iin;
            }
            // Every call creates a new Proxy; the only state proxies share is the static
            // defaultImpl.
            return new Proxy(obj);
        }

        /**
         * Returns the process-wide fallback held in Proxy.defaultImpl, or null if none has been
         * set.
         */
        public static IMediaCenterSvc getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Accepts one non-null fallback per process and returns whether it was stored.
         */
        public static boolean setDefaultImpl(IMediaCenterSvc impl) {
            // This test comes before the null test. So setDefaultImpl(null) returns false and can
            // be followed by a real setting, but once setDefaultImpl(a) has returned true, any
            // further call throws, even setDefaultImpl(null).
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * A Stub is its own binder, whereas Proxy.asBinder returns the remote binder it wraps.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Called for each incoming transaction. Each case must read its arguments in exactly the
         * order its Proxy method wrote them, call the implementation, write the no-exception
         * header and then any result, and return true. Exceptions thrown by an implementation are
         * not caught here.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers descriptor queries with DESCRIPTOR without reading anything from data.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_updateResumePlaybackState: {
                    // The token is read by MediaCenterClientTokenReader using DESCRIPTOR. The
                    // reads after it assume the helper has consumed both the interface header and
                    // the token binder, because the Proxy writes nothing else before the state
                    // int.
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int state = data.readInt();
                    updateResumePlaybackState(client, state);
                    // Void methods write only this header, and the Proxy consumes it through
                    // readException.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateCollectMsgByUUID: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int type, subType;
                    final java.lang.String uuid;
                    final int errCode;
                    final java.lang.String message;

                    // The read order must equal the Proxy's write order: int, int, string, int,
                    // string. Swapping uuid and errCode, for instance, would read string data as
                    // an int.
                    type = data.readInt();
                    subType = data.readInt();
                    uuid = data.readString();
                    errCode = data.readInt();
                    message = data.readString();

                    updateCollectMsgByUUID(client, type, subType, uuid, errCode, message);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateMediaContentTypeList: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final java.util.List<IMediaContentType> contentTypeList;
                    // createTypedArrayList returns null when the Proxy wrote a null list, and an
                    // empty list for an empty one.
                    contentTypeList = data.createTypedArrayList(IMediaContentType.CREATOR);
                    updateMediaContentTypeList(client, contentTypeList);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_queryCurrentFocusClient: {
                    // This case reads the header and token itself with enforceInterface and
                    // readStrongBinder instead of the reader helper, as requestPlay and unregister
                    // also do. The parcel layout is the same token-first layout.
                    data.enforceInterface(DESCRIPTOR);
                    IMediaCenterClientToken client = IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder());
                    final java.lang.String _result = queryCurrentFocusClient(client);
                    reply.writeNoException();
                    // The String result is written after the no-exception header, where the
                    // Proxy's readString expects it; a null result is written as a null string.
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_updateCollectMsg: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int msgType;
                    final java.lang.String errMsg;
                    // msgType is read before errMsg, matching updateCollectMsg in the Proxy.
                    msgType = data.readInt();
                    errMsg = data.readString();
                    updateCollectMsg(client, msgType, errMsg);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateMediaPlayList: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final IMediaList mediaList;
                    // A leading 0 means the Proxy passed null. Any other value means an IMediaList
                    // body follows, which is rebuilt with IMediaList.CREATOR.
                    if (0 != data.readInt()) {
                        mediaList = IMediaList.CREATOR.createFromParcel(data);
                    } else {
                        mediaList = null;
                    }
                    updateMediaPlayList(client, mediaList);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateMultiMediaList: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final IMediaLists multiMedia;
                    // Uses the same presence flag as updateMediaPlayList. Skipping this readInt
                    // would make createFromParcel start reading on the flag instead of the body.
                    if (0 != data.readInt()) {
                        multiMedia = IMediaLists.CREATOR.createFromParcel(data);
                    } else {
                        multiMedia = null;
                    }


                    boolean _result = this.updateMultiMediaList(client, multiMedia);
                    reply.writeNoException();
                    // Booleans are returned as 1 or 0 after the exception header, and the Proxy
                    // reads any nonzero int as true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_updateMediaContent: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final List<IContent> contents;
                    // The list is rebuilt with IContent.CREATOR and passed on as is, null
                    // included.
                    contents = data.createTypedArrayList(IContent.CREATOR);

                    boolean _result = this.updateMediaContent(client, contents);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_updateErrorMsg: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int errorCode;
                    final java.lang.String description;
                    // The int error code is read before the description string.
                    errorCode = data.readInt();
                    description = data.readString();
                    updateErrorMsg(client, errorCode, description);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_asyncSendVrChannelResult: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final IVrChannelInfo vrChannelInfo;
                    // The channel sits behind a presence flag. When the flag is 0, no body follows
                    // and the result string comes straight after the flag.
                    if (0 != data.readInt()) {
                        vrChannelInfo = IVrChannelInfo.CREATOR.createFromParcel(data);
                    } else {
                        vrChannelInfo = null;
                    }
                    final java.lang.String result;
                    // The string is read only after the optional channel body has been consumed;
                    // otherwise it would be read from the middle of the parcelable.
                    result = data.readString();
                    boolean _result = this.asyncSendVrChannelResult(client, vrChannelInfo, result);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_cancelVrChannelCapability: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final IVrChannelInfo vrChannelInfo;
                    // Uses the same flagged channel as asyncSendVrChannelResult, with nothing else
                    // after it.
                    if (0 != data.readInt()) {
                        vrChannelInfo = IVrChannelInfo.CREATOR.createFromParcel(data);
                    } else {
                        vrChannelInfo = null;
                    }
                    boolean _result = this.cancelVrChannelCapability(client, vrChannelInfo);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_declareVrChannelCapability: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);
                    final IVrChannelInfo vrChannelInfo;
                    if (0 != data.readInt()) {
                        vrChannelInfo = IVrChannelInfo.CREATOR.createFromParcel(data);
                    } else {
                        vrChannelInfo = null;
                    }
                    final IVrChannelObserver observer;
                    // The observer binder is read after the optional channel, the same position
                    // the Proxy writes it in.
                    observer = IVrChannelObserver.Stub.asInterface(data.readStrongBinder());

                    boolean _result = this.declareVrChannelCapability(client, vrChannelInfo, observer);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getMediaControllerApi: {
                    // These three getters carry no token: only the header is checked, and the
                    // returned binder, possibly null, is written as is.
                    data.enforceInterface(DESCRIPTOR);
                    final IBinder _result = this.getMediaControllerApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case TRANSACTION_getMediaControlClientApi: {
                    data.enforceInterface(DESCRIPTOR);
                    // The binder from getMediaControlClientApi is written unwrapped; the Proxy
                    // returns it without conversion.
                    final IBinder _result = this.getMediaControlClientApi();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case TRANSACTION_getStateBinder: {
                    data.enforceInterface(DESCRIPTOR);
                    // Uses the same pattern as the other two getters, under FIRST_CALL_TRANSACTION
                    // + 32.
                    final IBinder _result = this.getStateBinder();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result);
                    return true;
                }
                case TRANSACTION_updateMediaList: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);
                    final int start;
                    final int pageSize;
                    final List<IMedia> media;
                    // The first int is the page number the Proxy wrote as pageNo and the second is
                    // pageSize; both come before the typed list.
                    start = data.readInt();
                    pageSize = data.readInt();
                    media = data.createTypedArrayList(IMedia.CREATOR);

                    updateMediaList(client, start, pageSize, media);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_declareSupportDownloadTypes: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int[] _arg1;
                    // createIntArray returns null when the Proxy wrote a null array, so
                    // implementations may receive null here.
                    _arg1 = data.createIntArray();
                    boolean _result = this.declareSupportDownloadTypes(client, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_declareSupportCollectTypes: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int[] _arg1;
                    // Uses the same array read as the download case; the implementation's boolean
                    // is then written as 1 or 0.
                    _arg1 = data.createIntArray();
                    boolean _result = this.declareSupportCollectTypes(client, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_cancelSupportDownloadTypes: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int[] _arg1;
                    // Uses the token-then-int-array layout under FIRST_CALL_TRANSACTION + 18.
                    _arg1 = data.createIntArray();
                    boolean _result = this.cancelSupportDownloadTypes(client, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_cancelSupportCollectTypes: {
                    IMediaCenterClientToken c = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int[] _arg1;
                    // The array follows the token as in the other three collect and download
                    // cases.
                    _arg1 = data.createIntArray();
                    boolean _result = this.cancelSupportCollectTypes(c, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_updateCurrentLyric: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final java.lang.String lyric;
                    // One string follows the token; the call returns only the exception header.
                    lyric = data.readString();
                    updateCurrentLyric(client, lyric);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateCurrentRecommendInfo: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final IRecommend _arg1;
                    // The recommendation arrives as a binder and is wrapped with
                    // IRecommend.Stub.asInterface, not rebuilt from parcel data.
                    _arg1 = IRecommend.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.updateCurrentRecommendInfo(client, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_updateNewsPlaybackState: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final INewsPlaybackInfo _arg1;
                    // The news playback info is read as a binder, matching writeStrongBinder in
                    // the Proxy.
                    _arg1 = INewsPlaybackInfo.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.updateNewsPlaybackState(client, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_updateVideoPlaybackState: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final IVideoPlaybackInfo _arg1;
                    // Wraps the video playback info binder in the same way as the news case.
                    _arg1 = IVideoPlaybackInfo.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.updateVideoPlaybackState(client, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_updateCurrentProgress: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final long _arg1;
                    // readLong must match the Proxy's writeLong; reading an int here would take
                    // only half of the value.
                    _arg1 = data.readLong();
                    updateCurrentProgress(client, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updatePlaylist: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int _arg1;
                    // The type int is read before the typed list.
                    _arg1 = data.readInt();
                    final List<IMedia> _arg2;
                    _arg2 = data.createTypedArrayList(IMedia.CREATOR);
                    updatePlaylist(client, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateCurrentSourceType: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int _arg1;
                    // One int follows the token, and nothing is returned.
                    _arg1 = data.readInt();
                    updateCurrentSourceType(client, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateMediaSourceTypeList: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int[] _arg1;
                    // The array may be null, exactly as the Proxy passed it.
                    _arg1 = data.createIntArray();
                    updateMediaSourceTypeList(client, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateMusicPlaybackState: {
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final IMusicPlaybackInfo _arg1;
                    // The music playback info is read as a binder, then the boolean result is
                    // written.
                    _arg1 = IMusicPlaybackInfo.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.updateMusicPlaybackState(client, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_requestPlay: {
                    // Checks the header and reads the token binder directly, without the reader
                    // helper.
                    data.enforceInterface(DESCRIPTOR);
                    IMediaCenterClientToken token = IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.requestPlay(token);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_unregister: {
                    data.enforceInterface(DESCRIPTOR);
                    // Uses the same direct token read as requestPlay; the boolean result is
                    // written as an int.
                    IMediaCenterClientToken token = IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.unregister(token);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_registerZallezoMusic: {
                    data.enforceInterface(DESCRIPTOR);
                    IZallezoMusicClient client = IZallezoMusicClient.Stub.asInterface(data.readStrongBinder());
                    IMediaCenterClientToken _result = this.registerZallezoMusic(client);
                    reply.writeNoException();
                    // A null token from the implementation is sent as a null binder rather than by
                    // calling asBinder on null.
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case TRANSACTION_registerMusic: {
                    data.enforceInterface(DESCRIPTOR);
                    // This case decodes the same client type as registerZallezoMusic but calls
                    // registerMusic.
                    IZallezoMusicClient client = IZallezoMusicClient.Stub.asInterface(data.readStrongBinder());
                    IMediaCenterClientToken _result = this.registerMusic(client);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case TRANSACTION_registerNews: {
                    data.enforceInterface(DESCRIPTOR);
                    // The news client binder is the only argument; the token result is sent back
                    // as a binder.
                    INewsClient client = INewsClient.Stub.asInterface(data.readStrongBinder());
                    IMediaCenterClientToken _result = this.registerNews(client);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case TRANSACTION_registerVideo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Like registerNews, but the client binder is wrapped as an IVideoClient.
                    IVideoClient client = IVideoClient.Stub.asInterface(data.readStrongBinder());
                    IMediaCenterClientToken _result = this.registerVideo(client);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case TRANSACTION_registerInMusic: {
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg1;
                    // The package name string is read before the client binder, matching the
                    // Proxy's write order.
                    _arg1 = data.readString();
                    final IZallezoMusicClient _arg2;
                    _arg2 = IZallezoMusicClient.Stub.asInterface(data.readStrongBinder());
                    final IMediaCenterClientToken _result = this.registerInMusic(_arg1, _arg2);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case TRANSACTION_registerZallezoInMusic: {
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg1;
                    // Same layout as registerInMusic, but the call is dispatched to
                    // registerZallezoInMusic.
                    _arg1 = data.readString();
                    final IZallezoMusicClient _arg2;
                    _arg2 = IZallezoMusicClient.Stub.asInterface(data.readStrongBinder());
                    final IMediaCenterClientToken _result = this.registerZallezoInMusic(_arg1, _arg2);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case TRANSACTION_registerInNews: {
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg1;
                    // Package name first, then the news client binder.
                    _arg1 = data.readString();
                    final INewsClient _arg2;
                    _arg2 = INewsClient.Stub.asInterface(data.readStrongBinder());
                    final IMediaCenterClientToken _result = this.registerInNews(_arg1, _arg2);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case TRANSACTION_registerInVideo: {
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg1;
                    // Package name first, then the video client binder.
                    _arg1 = data.readString();
                    final IVideoClient _arg2;
                    _arg2 = IVideoClient.Stub.asInterface(data.readStrongBinder());
                    final IMediaCenterClientToken _result = this.registerInVideo(_arg1, _arg2);
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case TRANSACTION_declareVrCtrlPriority: {
                    data.enforceInterface(DESCRIPTOR);
                    final String _arg1;
                    // Reads the channel string, the priority int, then three observer binders in
                    // music, radio, news order. Swapping two of these reads would hand an observer
                    // to the wrong parameter.
                    _arg1 = data.readString();
                    final int priority;
                    priority = data.readInt();
                    final IMusicIntentObserver musicIntentObserver;
                    musicIntentObserver = IMusicIntentObserver.Stub.asInterface(data.readStrongBinder());
                    final IRadioIntentObserver radioIntentOvserver;
                    radioIntentOvserver = IRadioIntentObserver.Stub.asInterface(data.readStrongBinder());
                    final INewsIntentObserver newsIntentObserver;
                    newsIntentObserver = INewsIntentObserver.Stub.asInterface(data.readStrongBinder());
                    this.declareVrCtrlPriority(_arg1, priority, musicIntentObserver, radioIntentOvserver, newsIntentObserver);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_declareMusicCtrlCapability: {
                    data.enforceInterface(DESCRIPTOR);
                    final int[] capability;
                    // The capability array is read before the observer binder.
                    capability = data.createIntArray();
                    final IMusicIntentObserver observer;
                    observer = IMusicIntentObserver.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.declareMusicCtrlCapability(capability, observer);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_cancelMusicCtrlCapabilityDeclaration: {
                    data.enforceInterface(DESCRIPTOR);
                    final IMusicIntentObserver observer;
                    // The observer binder is the only argument.
                    observer = IMusicIntentObserver.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.cancelMusicCtrlCapabilityDeclaration(observer);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_declareRadioCtrlCapability: {
                    data.enforceInterface(DESCRIPTOR);
                    final int[] capability;
                    // Radio declaration: the array comes first, then the observer, as in the music
                    // case.
                    capability = data.createIntArray();
                    final IRadioIntentObserver observer;
                    observer = IRadioIntentObserver.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.declareRadioCtrlCapability(capability, observer);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_cancelRadioCtrlCapabilityDeclaration: {
                    data.enforceInterface(DESCRIPTOR);
                    final IRadioIntentObserver observer;
                    // The radio observer binder is the only argument; the boolean goes back as an
                    // int.
                    observer = IRadioIntentObserver.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.cancelRadioCtrlCapabilityDeclaration(observer);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_declareNewsCtrlCapability: {
                    data.enforceInterface(DESCRIPTOR);
                    final INewsIntentObserver observer;
                    // No capability array precedes the news observer.
                    observer = INewsIntentObserver.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.declareNewsCtrlCapability(observer);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_cancelNewsCtrlCapabilityDeclaration: {
                    data.enforceInterface(DESCRIPTOR);
                    final INewsIntentObserver observer;
                    // The news observer binder is the only argument.
                    observer = INewsIntentObserver.Stub.asInterface(data.readStrongBinder());

                    boolean _result = this.cancelNewsCtrlCapabilityDeclaration(observer);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_declareMediaCenterCapability: {
                    // Listed last in the switch but uses the token-then-int-array layout; no
                    // result is written.
                    IMediaCenterClientToken client = MediaCenterClientTokenReader.readClientToken(data, DESCRIPTOR);

                    final int[] capability;
                    capability = data.createIntArray();

                    this.declareMediaCenterCapability(client, capability);
                    reply.writeNoException();
                    return true;
                }
            }
            // Unlisted codes go to Binder.onTransact, which handles the framework's built-in codes
            // and returns false for the rest. The Proxy treats false from transact as the cue to
            // try defaultImpl.
            return super.onTransact(code, data, reply, flags);
        }

        public static final class Proxy implements IMediaCenterSvc {
            /**
             * Shared by every Proxy in the process. Because it is public, it can be assigned
             * directly as well as through setDefaultImpl.
             */
            public static IMediaCenterSvc defaultImpl;
            /**
             * The remote binder every call goes through; asBinder returns it.
             */
            private IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }

            /**
             * Pattern for every method below. It obtains two pooled parcels, writes DESCRIPTOR and
             * then the arguments, and transacts. If transact returns false it falls back to
             * defaultImpl; otherwise it reads the exception header and decodes the result. The
             * finally block recycles both parcels on every path, including the early fallback
             * return.
             */
            @Override
            public IMediaCenterClientToken registerMusic(IZallezoMusicClient client) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IMediaCenterClientToken _result;
                try {
                    // Must come first, because the receiving side checks this header before
                    // reading anything else.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((client != null)) ? (client.asBinder()) : (null)));
                    // Flags 0 make this a two-way call that waits until the service's onTransact
                    // returns; every method here uses 0.
                    boolean _status = binder.transact(TRANSACTION_registerMusic, data, reply, 0);
                    // transact returns false when the remote onTransact did not handle the code.
                    // The call is then repeated with the same arguments on the fallback, if one is
                    // set.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().registerMusic(client);
                    }
                    // Consumes the header written by writeNoException, or rethrows an exception
                    // recorded by the service side, before the token binder is read.
                    reply.readException();
                    _result = IMediaCenterClientToken.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    // Recycling after the result is decoded is allowed, because the returned token
                    // object no longer depends on the reply parcel.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public IMediaCenterClientToken registerZallezoMusic(IZallezoMusicClient client) throws RemoteException {

                // The layout is the same as registerMusic, under TRANSACTION_registerZallezoMusic.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IMediaCenterClientToken _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((client != null)) ? (client.asBinder()) : (null)));
                    // Sent under FIRST_CALL_TRANSACTION + 1, so the Stub routes it to
                    // registerZallezoMusic rather than registerMusic.
                    boolean _status = binder.transact(TRANSACTION_registerZallezoMusic, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().registerZallezoMusic(client);
                    }
                    _reply.readException();
                    _result = IMediaCenterClientToken.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IMediaCenterClientToken registerNews(INewsClient client) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IMediaCenterClientToken _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((client != null)) ? (client.asBinder()) : (null)));
                    // Sends only the news client binder; the reply carries the token binder.
                    boolean _status = binder.transact(TRANSACTION_registerNews, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().registerNews(client);
                    }
                    _reply.readException();
                    _result = IMediaCenterClientToken.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;

            }

            @Override
            public IMediaCenterClientToken registerVideo(IVideoClient client) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IMediaCenterClientToken _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((client != null)) ? (client.asBinder()) : (null)));
                    // Same shape as registerNews, with an IVideoClient binder and
                    // FIRST_CALL_TRANSACTION + 3.
                    boolean _status = binder.transact(TRANSACTION_registerVideo, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().registerVideo(client);
                    }
                    _reply.readException();
                    _result = IMediaCenterClientToken.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean unregister(IMediaCenterClientToken token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    boolean _status = binder.transact(TRANSACTION_unregister, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().unregister(token);
                    }
                    reply.readException();
                    // Comparing with 0 turns the 1/0 reply into a boolean; any nonzero value
                    // counts as true.
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean requestPlay(IMediaCenterClientToken token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // Sends only the token binder under FIRST_CALL_TRANSACTION + 5.
                    boolean _status = binder.transact(TRANSACTION_requestPlay, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().requestPlay(token);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean updateMusicPlaybackState(IMediaCenterClientToken token, IMusicPlaybackInfo playbackInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The playback info is written as a binder after the token, the second binder
                    // the Stub reads.
                    data.writeStrongBinder((((playbackInfo != null))
                            ? (playbackInfo.asBinder())
                            : (null)));
                    boolean _status = binder.transact(TRANSACTION_updateMusicPlaybackState, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().updateMusicPlaybackState(token, playbackInfo);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void updateMediaSourceTypeList(IMediaCenterClientToken token, int[] types) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // A null array is written as length -1 and arrives on the service side as
                    // null.
                    data.writeIntArray(types);
                    boolean _status = binder.transact(TRANSACTION_updateMediaSourceTypeList, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        // Void methods return right after the fallback, so the reply parcel is
                        // never read on this path.
                        getDefaultImpl().updateMediaSourceTypeList(token, types);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateCurrentSourceType(IMediaCenterClientToken token, int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The type int is the only value after the token.
                    data.writeInt(type);
                    boolean _status = binder.transact(TRANSACTION_updateCurrentSourceType, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateCurrentSourceType(token, type);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updatePlaylist(IMediaCenterClientToken token, int type, List<IMedia> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    data.writeInt(type);
                    // writeTypedList writes the element count and then each element; a null list
                    // is written as -1 and rebuilt as null.
                    data.writeTypedList(list);
                    boolean _status = binder.transact(TRANSACTION_updatePlaylist, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updatePlaylist(token, type, list);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void updateCurrentProgress(IMediaCenterClientToken token, long progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // Written as a long so that the full 64-bit progress value crosses.
                    data.writeLong(progress);
                    boolean _status = binder.transact(TRANSACTION_updateCurrentProgress, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateCurrentProgress(token, progress);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateVideoPlaybackState(IMediaCenterClientToken token, IVideoPlaybackInfo videoPlaybackInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The video playback info is written as a binder after the token.
                    data.writeStrongBinder((((videoPlaybackInfo != null))
                            ? (videoPlaybackInfo.asBinder())
                            : (null)));
                    boolean _status = binder.transact(TRANSACTION_updateVideoPlaybackState, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().updateVideoPlaybackState(token, videoPlaybackInfo);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;

            }

            @Override
            public boolean updateNewsPlaybackState(IMediaCenterClientToken token, INewsPlaybackInfo newsPlaybackInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The news playback info binder follows the token, mirroring the video
                    // variant.
                    data.writeStrongBinder((((newsPlaybackInfo != null))
                            ? (newsPlaybackInfo.asBinder())
                            : (null)));
                    boolean _status = binder.transact(TRANSACTION_updateNewsPlaybackState, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().updateNewsPlaybackState(token, newsPlaybackInfo);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean updateCurrentRecommendInfo(IMediaCenterClientToken token, IRecommend recommend) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The recommendation is written as its binder, so the service receives a
                    // reference to this object.
                    data.writeStrongBinder((((recommend != null))
                            ? (recommend.asBinder())
                            : (null)));
                    boolean _status = binder.transact(TRANSACTION_updateCurrentRecommendInfo, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().updateCurrentRecommendInfo(token, recommend);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void updateCurrentLyric(IMediaCenterClientToken token, String info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The lyric string is the only value after the token.
                    data.writeString(info);
                    boolean _status = binder.transact(TRANSACTION_updateCurrentLyric, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateCurrentLyric(token, info);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean declareSupportCollectTypes(IMediaCenterClientToken token, int[] types) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The int array follows the token; the boolean result is read after the
                    // exception header.
                    data.writeIntArray(types);
                    boolean _status = binder.transact(TRANSACTION_declareSupportCollectTypes, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().declareSupportCollectTypes(token, types);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean cancelSupportCollectTypes(IMediaCenterClientToken token, int[] types) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // Same layout as declareSupportCollectTypes, under FIRST_CALL_TRANSACTION +
                    // 16.
                    data.writeIntArray(types);
                    boolean _status = binder.transact(TRANSACTION_cancelSupportCollectTypes, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().cancelSupportCollectTypes(token, types);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean declareSupportDownloadTypes(IMediaCenterClientToken token, int[] types) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // Token then array, under FIRST_CALL_TRANSACTION + 17.
                    data.writeIntArray(types);
                    boolean _status = binder.transact(TRANSACTION_declareSupportDownloadTypes, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().declareSupportDownloadTypes(token, types);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean cancelSupportDownloadTypes(IMediaCenterClientToken token, int[] types) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // Token then array, under FIRST_CALL_TRANSACTION + 18.
                    _data.writeIntArray(types);
                    boolean _status = binder.transact(TRANSACTION_cancelSupportDownloadTypes, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().cancelSupportDownloadTypes(token, types);
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public IMediaCenterClientToken registerInMusic(String packageName, IZallezoMusicClient client)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IMediaCenterClientToken _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The package name is written before the client binder; the Stub reads them in
                    // that order.
                    data.writeString(packageName);
                    data.writeStrongBinder((((client != null)) ? (client.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_registerInMusic, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().registerInMusic(packageName, client);
                    }
                    reply.readException();
                    _result = IMediaCenterClientToken.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;

            }

            @Override
            public IMediaCenterClientToken registerZallezoInMusic(String packageName, IZallezoMusicClient client)
                    throws RemoteException {
                // The layout is the same as registerInMusic, under
                // TRANSACTION_registerZallezoInMusic.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IMediaCenterClientToken _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder((((client != null)) ? (client.asBinder()) : (null)));
                    // Sent under FIRST_CALL_TRANSACTION + 20, while registerInMusic uses + 19.
                    boolean _status = binder.transact(TRANSACTION_registerZallezoInMusic, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().registerZallezoInMusic(packageName, client);
                    }
                    reply.readException();
                    _result = IMediaCenterClientToken.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public IMediaCenterClientToken registerInNews(String packageName, INewsClient client) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IMediaCenterClientToken _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Package name first, then the news client binder.
                    data.writeString(packageName);
                    data.writeStrongBinder((((client != null)) ? (client.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_registerInNews, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().registerInNews(packageName, client);
                    }
                    reply.readException();
                    _result = IMediaCenterClientToken.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public IMediaCenterClientToken registerInVideo(String packageName, IVideoClient client)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IMediaCenterClientToken _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Package name first, then the video client binder.
                    data.writeString(packageName);
                    data.writeStrongBinder((((client != null)) ? (client.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_registerInVideo, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().registerInVideo(packageName, client);
                    }
                    reply.readException();
                    _result = IMediaCenterClientToken.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void declareVrCtrlPriority(String channel, int priority, IMusicIntentObserver musicObserver,
                                              IRadioIntentObserver radioObserver, INewsIntentObserver newsObserver)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No token is written. The channel string and priority come first, then the
                    // three observer binders in music, radio, news order.
                    data.writeString(channel);
                    data.writeInt(priority);
                    data.writeStrongBinder((((musicObserver != null)) ? (musicObserver.asBinder()) : (null)));
                    data.writeStrongBinder((((radioObserver != null)) ? (radioObserver.asBinder()) : (null)));
                    data.writeStrongBinder((((newsObserver != null)) ? (newsObserver.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_declareVrCtrlPriority, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().declareVrCtrlPriority(channel, priority, musicObserver, radioObserver, newsObserver);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public boolean declareMusicCtrlCapability(int[] capability, IMusicIntentObserver observer)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The capability array is written before the observer binder.
                    data.writeIntArray(capability);
                    data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_declareMusicCtrlCapability, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().declareMusicCtrlCapability(capability, observer);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean cancelMusicCtrlCapabilityDeclaration(IMusicIntentObserver observer)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The observer binder is the only argument.
                    data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_cancelMusicCtrlCapabilityDeclaration, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().cancelMusicCtrlCapabilityDeclaration(observer);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean declareRadioCtrlCapability(int[] capability, IRadioIntentObserver observer)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Array first, then the radio observer binder, as in the music declaration.
                    data.writeIntArray(capability);
                    data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_declareRadioCtrlCapability, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().declareRadioCtrlCapability(capability, observer);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean cancelRadioCtrlCapabilityDeclaration(IRadioIntentObserver observer)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    // The radio observer binder is the only argument.
                    data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_cancelRadioCtrlCapabilityDeclaration, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().cancelRadioCtrlCapabilityDeclaration(observer);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean declareNewsCtrlCapability(INewsIntentObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    // The news declaration writes only the observer, with no capability array.
                    _data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_declareNewsCtrlCapability, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().declareNewsCtrlCapability(observer);
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean cancelNewsCtrlCapabilityDeclaration(INewsIntentObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    // The news observer binder is the only argument.
                    _data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_cancelNewsCtrlCapabilityDeclaration, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().cancelNewsCtrlCapabilityDeclaration(observer);
                    }
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void updateMediaList(IMediaCenterClientToken token, int pageNo, int pageSize, List<IMedia> media)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);

                    _data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));

                    // pageNo and then pageSize are written before the media list; the Stub reads
                    // the two ints in this order.
                    _data.writeInt(pageNo);
                    _data.writeInt(pageSize);
                    _data.writeTypedList(media);
                    boolean _status = binder.transact(TRANSACTION_updateMediaList, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateMediaList(token, pageNo, pageSize, media);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void declareMediaCenterCapability(IMediaCenterClientToken token, int[] capability)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The capability array follows the token, and no result is read back.
                    data.writeIntArray(capability);
                    boolean _status = binder.transact(TRANSACTION_declareMediaCenterCapability, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().declareMediaCenterCapability(token, capability);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder getStateBinder() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = binder.transact(TRANSACTION_getStateBinder, data, reply, 0);
                    // The return inside try still runs the finally block, which recycles the
                    // parcels after the binder has been read.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getStateBinder();
                    }
                    reply.readException();
                    // The binder is returned unwrapped and may be null.
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder getMediaControlClientApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = binder.transact(TRANSACTION_getMediaControlClientApi, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getMediaControlClientApi();
                    }
                    reply.readException();
                    // Returned as a raw binder, like getStateBinder.
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder getMediaControllerApi() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = binder.transact(TRANSACTION_getMediaControllerApi, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().getMediaControllerApi();
                    }
                    reply.readException();
                    // Returned as a raw binder under FIRST_CALL_TRANSACTION + 34.
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean declareVrChannelCapability(IMediaCenterClientToken token, IVrChannelInfo channel, IVrChannelObserver observer) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // Writes 1 and the channel body, or just 0 for null; the Stub reads the flag
                    // before deciding whether to parse a body.
                    if ((channel != null)) {
                        data.writeInt(1);
                        channel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The observer binder goes after the optional channel body.
                    data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_declareVrChannelCapability, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().declareVrChannelCapability(token, channel, observer);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;

            }

            @Override
            public boolean cancelVrChannelCapability(IMediaCenterClientToken token, IVrChannelInfo channel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // Uses the same presence flag as declareVrChannelCapability, with nothing
                    // written after it.
                    if ((channel != null)) {
                        data.writeInt(1);
                        channel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = binder.transact(TRANSACTION_cancelVrChannelCapability, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().cancelVrChannelCapability(token, channel);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public boolean asyncSendVrChannelResult(IMediaCenterClientToken token, IVrChannelInfo channel, String result)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    if ((channel != null)) {
                        data.writeInt(1);
                        channel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The result string is written after the optional channel, so for a null
                    // channel it follows the 0 flag directly.
                    data.writeString(result);
                    boolean _status = binder.transact(TRANSACTION_asyncSendVrChannelResult, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().asyncSendVrChannelResult(token, channel, result);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void updateErrorMsg(IMediaCenterClientToken token, int errorCode, String description) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);

                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The error code int is written before the description string.
                    data.writeInt(errorCode);
                    data.writeString(description);
                    boolean _status = binder.transact(TRANSACTION_updateErrorMsg, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateErrorMsg(token, errorCode, description);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean updateMediaContent(IMediaCenterClientToken token, List<IContent> contents) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The contents are written as a typed list; a null list crosses as null.
                    data.writeTypedList(contents);
                    boolean _status = binder.transact(TRANSACTION_updateMediaContent, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().updateMediaContent(token, contents);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;

            }

            @Override
            public boolean updateMultiMediaList(IMediaCenterClientToken token, IMediaLists MultiMedia) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // MultiMedia is sent behind a 1/0 presence flag, and writeToParcel runs only
                    // when it is non-null.
                    if ((MultiMedia != null)) {
                        data.writeInt(1);
                        MultiMedia.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = binder.transact(TRANSACTION_updateMultiMediaList, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().updateMultiMediaList(token, MultiMedia);
                    }
                    reply.readException();
                    _result = (0 != reply.readInt());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void updateMediaPlayList(IMediaCenterClientToken token, IMediaList playList)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The play list uses the same presence flag as the other parcelable arguments.
                    if ((playList != null)) {
                        data.writeInt(1);
                        playList.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean _status = binder.transact(TRANSACTION_updateMediaPlayList, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateMediaPlayList(token, playList);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateCollectMsg(IMediaCenterClientToken token,
                                         int msgType, String errMsg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // msgType is written before errMsg, which is the order the Stub reads them.
                    data.writeInt(msgType);
                    data.writeString(errMsg);
                    boolean _status = binder.transact(TRANSACTION_updateCollectMsg, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateCollectMsg(token, msgType, errMsg);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String queryCurrentFocusClient(IMediaCenterClientToken token)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((token != null)) ? (token.asBinder()) : (null)));
                    boolean _status = binder.transact(TRANSACTION_queryCurrentFocusClient, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().queryCurrentFocusClient(token);
                    }
                    _reply.readException();
                    // The String result follows the exception header and may be null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void updateMediaContentTypeList(IMediaCenterClientToken token,
                                                   List<IMediaContentType> contentTypeList) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The content type list is written as a typed list, rebuilt with
                    // IMediaContentType.CREATOR on the other side.
                    data.writeTypedList(contentTypeList);
                    boolean _status = binder.transact(TRANSACTION_updateMediaContentTypeList, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateMediaContentTypeList(token, contentTypeList);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateCollectMsgByUUID(IMediaCenterClientToken token, int msgType, int subMsgType,
                                               String uuid, int errorCode, String msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The five values are written as int, int, string, int, string; the Stub's
                    // reads must keep exactly this order.
                    data.writeInt(msgType);
                    data.writeInt(subMsgType);
                    data.writeString(uuid);
                    data.writeInt(errorCode);
                    data.writeString(msg);
                    boolean _status = binder.transact(TRANSACTION_updateCollectMsgByUUID, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateCollectMsgByUUID(token, msgType, subMsgType, uuid, errorCode, msg);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateResumePlaybackState(IMediaCenterClientToken token, int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((((token != null))
                            ? (token.asBinder())
                            : (null)));
                    // The state int is the only value after the token.
                    data.writeInt(state);
                    boolean _status = binder.transact(TRANSACTION_updateResumePlaybackState, data, reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().updateResumePlaybackState(token, state);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
