/*
 * Carries playback commands and state queries from the media center to a music app across
 * processes. The caller gets a Proxy from asInterface. Each proxy method writes the interface
 * token and then its arguments in parameter order, makes a blocking transact with its own code,
 * then reads the status header and the result. The app extends Stub, whose onTransact switch reads
 * the arguments back in the same order, calls the matching abstract method and writes the result.
 * Booleans travel as ints, parcelables with a presence flag, interfaces as binders, and the Async
 * variants add a callback binder.
 */
package com.zallezo.sdk.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.mediacenter.bean.IContent;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;

/**
 * The music app's side of the media center: the center calls these to drive playback and to
 * read the app's state. MusicClientWrapper implements it around an app's MusicClient.
 */
public interface IZallezoMusicClient extends IInterface {
    boolean onMediaRewind(boolean enable) throws RemoteException;

    boolean onMediaForward(boolean enable) throws RemoteException;

    boolean onMediaSelected(IMedia mediaInfo) throws RemoteException;

    List<IMedia> getPlaylist(int sourceType) throws RemoteException;

    /**
     * Returns a boolean, while ctrlCollect with the same parameters returns an int. The two use
     * separate codes and are not interchangeable.
     */
    boolean onCollect(int sourceType, boolean isCollect) throws RemoteException;

    boolean onDownload(int sourceType, boolean isDownload) throws RemoteException;

    boolean onMediaQualityChange(int mediaQualityMode) throws RemoteException;

    /**
     * A void method: the reply carries only the status header, but the caller still blocks until
     * the app has run it.
     */
    void operationType(int type) throws RemoteException;

    int getCurrentSourceType() throws RemoteException;

    boolean onSourceChanged(int sourceType, String source) throws RemoteException;

    boolean onNext() throws RemoteException;

    /**
     * The recommendation crosses as a binder, not a parcelable, so the app holds a reference back
     * into the caller's process.
     */
    boolean onPlayRecommend(IRecommend recommend) throws RemoteException;

    boolean onCancelRecommend(IRecommend recommend) throws RemoteException;

    boolean onForward() throws RemoteException;

    boolean onRewind() throws RemoteException;

    boolean onReplay() throws RemoteException;

    boolean onPrevious() throws RemoteException;

    boolean onPlay() throws RemoteException;

    boolean onPause() throws RemoteException;

    boolean onMediaSelectedPlay(int sourceType, String media) throws RemoteException;

    boolean onExit() throws RemoteException;

    boolean onSourceSelected(int sourceType) throws RemoteException;

    boolean onLoopModeChange(int loopModeType) throws RemoteException;

    List<IContent> getContentList() throws RemoteException;

    int[] getMediaSourceTypeList() throws RemoteException;

    IMediaLists getMultiMediaList(int[] mediaListType) throws RemoteException;

    boolean selectListMediaPlay(int listTypes, int dataType, String uuid) throws RemoteException;

    long getCurrentProgress() throws RemoteException;

    /**
     * Returns an interface, not a data object, so each query the caller makes on the result is
     * another cross-process call.
     */
    IMusicPlaybackInfo getMusicPlaybackInfo() throws RemoteException;

    /**
     * Returns nothing even though its name starts with get; the reply holds only the status
     * header.
     */
    void getMediaPartTabInfo(int mediaType) throws RemoteException;

    /**
     * The call itself is synchronous and returns a boolean immediately. The callback binder is
     * handed to the app so it can report later through IZallezoPlatformCallback.
     */
    boolean ctrlCollectAsync(int source, int device, int dataType, boolean isCollect, IZallezoPlatformCallback callback) throws RemoteException;

    /**
     * Unlike onCollect, the result is an int, written and read raw with no boolean conversion.
     */
    int ctrlCollect(int sourceType, boolean isCollect) throws RemoteException;

    void ctrlCollectByUUID(int mediaType, String uuid, boolean state) throws RemoteException;

    boolean progressDrag(long value) throws RemoteException;

    boolean ctrlPlayMediaList(int listType) throws RemoteException;

    boolean ctrlPauseMediaList(int listType) throws RemoteException;

    boolean ctrlMediaPartPlay(int listType, String tabId, String subTabId) throws RemoteException;

    boolean ctrlMediaPartPause(int dataType, String uuid, String listId) throws RemoteException;

    boolean ctrlPlayMediaListForMediaPart(int listType, String listId) throws RemoteException;

    boolean ctrlPauseMediaListForMediaPart(int listType, String listId) throws RemoteException;

    void onMediaCenterFocusChanged(String currentRequestClient) throws RemoteException;

    boolean onLoopModeChangeAsync(int source, int device, int loopModeType, IZallezoPlatformCallback callback) throws RemoteException;

    boolean onMediaSelectedPlayAsync(int source, int device, int sourceType, String uuid, IZallezoPlatformCallback callback) throws RemoteException;

    boolean onNextAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException;

    boolean onPauseAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException;

    boolean onPlayAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException;

    boolean onPreviousAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IZallezoMusicClient {
        /**
         * Every proxy request begins with this token and every case below checks it, so both
         * processes must use exactly this string.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IZallezoMusicClient";
        /**
         * Forty-seven codes, FIRST_CALL_TRANSACTION plus 0 through 46, one per method in
         * declaration order. Both processes must share this numbering exactly, so methods may only
         * be added after the last one.
         */
        static final int TRANSACTION_onMediaRewind = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onMediaForward = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onMediaSelected = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPlaylist = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onCollect = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onDownload = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onMediaQualityChange = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_operationType = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getCurrentSourceType = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_onSourceChanged = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_onNext = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_onPlayRecommend = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_onCancelRecommend = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_onForward = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_onRewind = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_onReplay = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_onPrevious = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_onPlay = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_onPause = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_onMediaSelectedPlay = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_onExit = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_onSourceSelected = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_onLoopModeChange = IBinder.FIRST_CALL_TRANSACTION + 22;
        static final int TRANSACTION_getContentList = IBinder.FIRST_CALL_TRANSACTION + 23;
        static final int TRANSACTION_getMediaSourceTypeList = IBinder.FIRST_CALL_TRANSACTION + 24;
        static final int TRANSACTION_getMultiMediaList = IBinder.FIRST_CALL_TRANSACTION + 25;
        static final int TRANSACTION_selectListMediaPlay = IBinder.FIRST_CALL_TRANSACTION + 26;
        static final int TRANSACTION_getCurrentProgress = IBinder.FIRST_CALL_TRANSACTION + 27;
        static final int TRANSACTION_getMusicPlaybackInfo = IBinder.FIRST_CALL_TRANSACTION + 28;
        static final int TRANSACTION_getMediaPartTabInfo = IBinder.FIRST_CALL_TRANSACTION + 29;
        static final int TRANSACTION_ctrlCollectAsync = IBinder.FIRST_CALL_TRANSACTION + 30;
        static final int TRANSACTION_ctrlCollect = IBinder.FIRST_CALL_TRANSACTION + 31;
        static final int TRANSACTION_ctrlCollectByUUID = IBinder.FIRST_CALL_TRANSACTION + 32;
        static final int TRANSACTION_progressDrag = IBinder.FIRST_CALL_TRANSACTION + 33;
        static final int TRANSACTION_ctrlPlayMediaList = IBinder.FIRST_CALL_TRANSACTION + 34;
        static final int TRANSACTION_ctrlPauseMediaList = IBinder.FIRST_CALL_TRANSACTION + 35;
        static final int TRANSACTION_ctrlMediaPartPlay = IBinder.FIRST_CALL_TRANSACTION + 36;
        static final int TRANSACTION_ctrlMediaPartPause = IBinder.FIRST_CALL_TRANSACTION + 37;
        static final int TRANSACTION_ctrlPlayMediaListForMediaPart = IBinder.FIRST_CALL_TRANSACTION + 38;
        static final int TRANSACTION_ctrlPauseMediaListForMediaPart = IBinder.FIRST_CALL_TRANSACTION + 39;
        static final int TRANSACTION_onMediaCenterFocusChanged = IBinder.FIRST_CALL_TRANSACTION + 40;
        static final int TRANSACTION_onLoopModeChangeAsync = IBinder.FIRST_CALL_TRANSACTION + 41;
        static final int TRANSACTION_onMediaSelectedPlayAsync = IBinder.FIRST_CALL_TRANSACTION + 42;
        static final int TRANSACTION_onNextAsync = IBinder.FIRST_CALL_TRANSACTION + 43;
        static final int TRANSACTION_onPauseAsync = IBinder.FIRST_CALL_TRANSACTION + 44;
        static final int TRANSACTION_onPlayAsync = IBinder.FIRST_CALL_TRANSACTION + 45;
        /**
         * Highest code in use, FIRST_CALL_TRANSACTION + 46. A new method would take + 47 on both
         * sides.
         */
        static final int TRANSACTION_onPreviousAsync = IBinder.FIRST_CALL_TRANSACTION + 46;

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface, called in the app's own
            // process, returns it directly instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is this type is returned as-is,
         * so in-process calls are plain method calls. Anything else is wrapped in a Proxy.
         */
        public static IZallezoMusicClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IZallezoMusicClient) {
                return (IZallezoMusicClient) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Framework request for the interface name. It carries no token, so it is answered
                // before any enforceInterface check.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onMediaRewind: {
                    // Every case first checks the token. A request written under another
                    // descriptor throws here, and the implementation never runs.
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int reads as true, matching the proxy's 1/0 encoding. A stray 2
                    // would still mean true.
                    boolean _arg0 = data.readInt() != 0;
                    boolean _result = onMediaRewind(_arg0);
                    reply.writeNoException();
                    // The result goes after the status header, the same order in which the proxy
                    // reads them. Reversing the two would make readException misread the boolean.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onMediaForward: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    boolean _result = onMediaForward(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onMediaSelected: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the presence flag written by the proxy: 0 means null and no IMedia
                    // body follows; 1 means IMedia.CREATOR reads the body written by
                    // writeToParcel. The flag must be read before the body.
                    IMedia _arg0 = data.readInt() != 0 ? IMedia.CREATOR.createFromParcel(data) : null;
                    boolean _result = onMediaSelected(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getPlaylist: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    List<IMedia> _result = getPlaylist(_arg0);
                    reply.writeNoException();
                    // writeTypedList writes a null list as length -1, which the proxy's
                    // createTypedArrayList turns back into null. Null and empty lists therefore
                    // stay distinct across the call.
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_onCollect: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Arguments come off the parcel in the order they were written. For example,
                    // onCollect(3, true) arrives as 3 then 1, giving sourceType 3 and isCollect
                    // true.
                    boolean _arg1 = data.readInt() != 0;
                    boolean _result = onCollect(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onDownload: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Same layout as onCollect: an int, then a boolean encoded as an int. Only the
                    // transaction code tells the two apart.
                    boolean _arg1 = data.readInt() != 0;
                    boolean _result = onDownload(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onMediaQualityChange: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = onMediaQualityChange(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_operationType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // A void case: only the status header is written back.
                    operationType(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentSourceType: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getCurrentSourceType();
                    reply.writeNoException();
                    // The int is written unchanged after the header, and the proxy reads it with
                    // readInt.
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_onSourceChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // readString returns null when the proxy wrote a null string, so the
                    // implementation may receive null for source.
                    String _arg1 = data.readString();
                    boolean _result = onSourceChanged(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onNext: {
                    data.enforceInterface(DESCRIPTOR);
                    // Cases without arguments read nothing after the token check.
                    boolean _result = onNext();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPlayRecommend: {
                    data.enforceInterface(DESCRIPTOR);
                    // The recommendation arrives as a binder. The app gets a live object whose
                    // calls go back to the caller's process, or null when a null binder was sent.
                    IRecommend _arg0 = IRecommend.Stub.asInterface(data.readStrongBinder());
                    boolean _result = onPlayRecommend(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onCancelRecommend: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same decoding as onPlayRecommend; only the code differs.
                    IRecommend _arg0 = IRecommend.Stub.asInterface(data.readStrongBinder());
                    boolean _result = onCancelRecommend(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onForward: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = onForward();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onRewind: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = onRewind();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onReplay: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = onReplay();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPrevious: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = onPrevious();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPlay: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = onPlay();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPause: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = onPause();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onMediaSelectedPlay: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // The int comes off before the string, mirroring the proxy, which writes
                    // sourceType and then media.
                    String _arg1 = data.readString();
                    boolean _result = onMediaSelectedPlay(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onExit: {
                    data.enforceInterface(DESCRIPTOR);
                    // Like the other transport commands, the boolean result is sent as 1 or 0
                    // after the status header.
                    boolean _result = onExit();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onSourceSelected: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = onSourceSelected(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onLoopModeChange: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = onLoopModeChange(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getContentList: {
                    data.enforceInterface(DESCRIPTOR);
                    // Lists of IContent use the same typed-list encoding as getPlaylist, including
                    // -1 for null.
                    List<IContent> _result = getContentList();
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_getMediaSourceTypeList: {
                    data.enforceInterface(DESCRIPTOR);
                    int[] _result = getMediaSourceTypeList();
                    reply.writeNoException();
                    // writeIntArray writes the length and then the elements; a null array becomes
                    // length -1, which the proxy reads back as null.
                    reply.writeIntArray(_result);
                    return true;
                }
                case TRANSACTION_getMultiMediaList: {
                    data.enforceInterface(DESCRIPTOR);
                    // createIntArray gives null when the proxy passed a null array, and an empty
                    // array for length 0.
                    int[] _arg0 = data.createIntArray();
                    IMediaLists _result = getMultiMediaList(_arg0);
                    reply.writeNoException();
                    // Presence flag for a parcelable result: 1 followed by the body, or just 0 for
                    // null. The proxy reads the flag first to decide whether to decode.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_selectListMediaPlay: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    String _arg2 = data.readString();
                    // Three arguments in proxy order: two ints and then the string, e.g. (2, 5,
                    // "x") is read back as listTypes 2, dataType 5, uuid "x".
                    boolean _result = selectListMediaPlay(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getCurrentProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    long _result = getCurrentProgress();
                    reply.writeNoException();
                    // Written as an 8-byte long. The proxy must read it with readLong, or every
                    // field after it would be misaligned.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_getMusicPlaybackInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    IMusicPlaybackInfo _result = getMusicPlaybackInfo();
                    reply.writeNoException();
                    // Sends the playback-info object as a binder, so the caller gets a proxy into
                    // this process; a null result becomes a null binder.
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getMediaPartTabInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // The implementation runs to completion before the empty reply is sent;
                    // nothing else goes back over this transaction.
                    getMediaPartTabInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_ctrlCollectAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    boolean _arg3 = data.readInt() != 0;
                    // The callback is the fifth value in the parcel, after four ints. A null
                    // binder yields a null callback that is still passed to the implementation.
                    IZallezoPlatformCallback _arg4 = IZallezoPlatformCallback.Stub.asInterface(data.readStrongBinder());
                    boolean _result = ctrlCollectAsync(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_ctrlCollect: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _arg1 = data.readInt() != 0;
                    // The int result is passed back as-is, unlike the boolean results, which are
                    // reduced to 1 or 0.
                    int _result = ctrlCollect(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_ctrlCollectByUUID: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    // The boolean state comes last, after the string, matching the proxy's write
                    // order.
                    boolean _arg2 = data.readInt() != 0;
                    ctrlCollectByUUID(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_progressDrag: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read as a long because the proxy writes the drag value with writeLong.
                    long _arg0 = data.readLong();
                    boolean _result = progressDrag(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_ctrlPlayMediaList: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = ctrlPlayMediaList(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_ctrlPauseMediaList: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = ctrlPauseMediaList(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_ctrlMediaPartPlay: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Two strings in a row. Their order, tabId then subTabId, is fixed by the
                    // proxy's writes, and swapping them would silently swap the values.
                    boolean _result = ctrlMediaPartPlay(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_ctrlMediaPartPause: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // Same shape as ctrlMediaPartPlay, an int and two strings, but the strings are
                    // uuid and then listId.
                    boolean _result = ctrlMediaPartPause(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_ctrlPlayMediaListForMediaPart: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    // An int followed by one string; the pause variant below has the identical
                    // layout and differs only in code.
                    boolean _result = ctrlPlayMediaListForMediaPart(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_ctrlPauseMediaListForMediaPart: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    boolean _result = ctrlPauseMediaListForMediaPart(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onMediaCenterFocusChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    // A void notification with one string that may be null; the reply carries only
                    // the status header.
                    onMediaCenterFocusChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onLoopModeChangeAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    // Async variants read the callback binder last, after their ints and strings,
                    // here after source, device and loopModeType.
                    IZallezoPlatformCallback _arg3 = IZallezoPlatformCallback.Stub.asInterface(data.readStrongBinder());
                    boolean _result = onLoopModeChangeAsync(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onMediaSelectedPlayAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    String _arg3 = data.readString();
                    // Five values: three ints, the uuid string, then the callback binder, in the
                    // order the proxy writes them.
                    IZallezoPlatformCallback _arg4 = IZallezoPlatformCallback.Stub.asInterface(data.readStrongBinder());
                    boolean _result = onMediaSelectedPlayAsync(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onNextAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    IZallezoPlatformCallback _arg2 = IZallezoPlatformCallback.Stub.asInterface(data.readStrongBinder());
                    // The four Async transport cases share one layout of two ints and a callback
                    // binder; only the code selects the method.
                    boolean _result = onNextAsync(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPauseAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    IZallezoPlatformCallback _arg2 = IZallezoPlatformCallback.Stub.asInterface(data.readStrongBinder());
                    // Decoded exactly like onNextAsync; only the transaction code differs.
                    boolean _result = onPauseAsync(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPlayAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    IZallezoPlatformCallback _arg2 = IZallezoPlatformCallback.Stub.asInterface(data.readStrongBinder());
                    // Same source, device, callback layout; the boolean result is written as soon
                    // as onPlayAsync returns.
                    boolean _result = onPlayAsync(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPreviousAsync: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    IZallezoPlatformCallback _arg2 = IZallezoPlatformCallback.Stub.asInterface(data.readStrongBinder());
                    // Last case in the switch, and identical in layout to the other Async
                    // transport cases.
                    boolean _result = onPreviousAsync(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default:
                    // Unknown codes go to Binder.onTransact, which serves the framework's own
                    // codes and returns false otherwise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IZallezoMusicClient {
            /**
             * Binder of the app-side Stub in another process. Every method below sends its
             * transaction through it.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder itself, so handing this proxy to another call forwards
                // the original reference.
                return mRemote;
            }

            @Override
            public boolean onMediaRewind(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Booleans are encoded as 1 or 0; the Stub treats any nonzero value as true.
                    _data.writeInt(enable ? 1 : 0);
                    // Flags 0 make this a blocking call: the thread waits until the app has run
                    // onMediaRewind and written the reply.
                    mRemote.transact(TRANSACTION_onMediaRewind, _data, _reply, 0);
                    // Reads the status header first and rethrows any exception the app reported.
                    // Only after it succeeds is the result read.
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even if
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onMediaForward(boolean enable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    mRemote.transact(TRANSACTION_onMediaForward, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onMediaSelected(IMedia mediaInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes a presence flag before the body so the Stub can tell null from a real
                    // IMedia: 1 followed by writeToParcel output, or just 0.
                    if (mediaInfo != null) {
                        _data.writeInt(1);
                        mediaInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onMediaSelected, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<IMedia> getPlaylist(int sourceType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sourceType);
                    mRemote.transact(TRANSACTION_getPlaylist, _data, _reply, 0);
                    _reply.readException();
                    // Returns null when the app returned a null list, since writeTypedList sent
                    // length -1. Otherwise a new list is built with IMedia.CREATOR.
                    List<IMedia> _result = _reply.createTypedArrayList(IMedia.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onCollect(int sourceType, boolean isCollect) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sourceType);
                    _data.writeInt(isCollect ? 1 : 0);
                    mRemote.transact(TRANSACTION_onCollect, _data, _reply, 0);
                    _reply.readException();
                    // The Stub writes the result as 1 or 0, and any nonzero value is read as true.
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onDownload(int sourceType, boolean isDownload) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sourceType);
                    _data.writeInt(isDownload ? 1 : 0);
                    mRemote.transact(TRANSACTION_onDownload, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onMediaQualityChange(int mediaQualityMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mediaQualityMode);
                    mRemote.transact(TRANSACTION_onMediaQualityChange, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void operationType(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    mRemote.transact(TRANSACTION_operationType, _data, _reply, 0);
                    // Nothing follows the header for a void method, but the call still waits for
                    // the app and surfaces its exception.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getCurrentSourceType() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCurrentSourceType, _data, _reply, 0);
                    _reply.readException();
                    // Returned unchanged from the app's getCurrentSourceType.
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onSourceChanged(int sourceType, String source) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sourceType);
                    // writeString accepts null, and the Stub reads it back as null.
                    _data.writeString(source);
                    mRemote.transact(TRANSACTION_onSourceChanged, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onNext() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onNext, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onPlayRecommend(IRecommend recommend) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the recommendation's binder; when it is a Proxy this is the original
                    // remote reference. Null is sent as a null binder.
                    _data.writeStrongBinder(recommend != null ? recommend.asBinder() : null);
                    mRemote.transact(TRANSACTION_onPlayRecommend, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onCancelRecommend(IRecommend recommend) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(recommend != null ? recommend.asBinder() : null);
                    mRemote.transact(TRANSACTION_onCancelRecommend, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onForward() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The no-argument transport commands send only the token, then block for the
                    // boolean result.
                    mRemote.transact(TRANSACTION_onForward, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onRewind() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onRewind, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onReplay() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onReplay, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onPrevious() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onPrevious, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onPlay() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onPlay, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onPause() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onPause, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onMediaSelectedPlay(int sourceType, String media) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sourceType);
                    _data.writeString(media);
                    mRemote.transact(TRANSACTION_onMediaSelectedPlay, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onExit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same pattern as the other commands without arguments: token only, a
                    // synchronous transact, then the result.
                    mRemote.transact(TRANSACTION_onExit, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onSourceSelected(int sourceType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sourceType);
                    mRemote.transact(TRANSACTION_onSourceSelected, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onLoopModeChange(int loopModeType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(loopModeType);
                    mRemote.transact(TRANSACTION_onLoopModeChange, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public List<IContent> getContentList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getContentList, _data, _reply, 0);
                    _reply.readException();
                    // Null and empty content lists stay distinct: -1 from the Stub gives null, and
                    // 0 gives an empty list.
                    List<IContent> _result = _reply.createTypedArrayList(IContent.CREATOR);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int[] getMediaSourceTypeList() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getMediaSourceTypeList, _data, _reply, 0);
                    _reply.readException();
                    // Null when the app returned a null array, which the Stub sent as length -1.
                    int[] _result = _reply.createIntArray();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IMediaLists getMultiMediaList(int[] mediaListType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null mediaListType is allowed and is written as length -1, which reaches
                    // the app as null.
                    _data.writeIntArray(mediaListType);
                    mRemote.transact(TRANSACTION_getMultiMediaList, _data, _reply, 0);
                    _reply.readException();
                    // Decodes only when the flag is nonzero. A 0 flag means the app returned null,
                    // and nothing else is read.
                    IMediaLists _result = _reply.readInt() != 0 ? IMediaLists.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean selectListMediaPlay(int listTypes, int dataType, String uuid) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(listTypes);
                    _data.writeInt(dataType);
                    // The int, int, string order must stay in step with the Stub's reads; changing
                    // one side alone would shift every argument.
                    _data.writeString(uuid);
                    mRemote.transact(TRANSACTION_selectListMediaPlay, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public long getCurrentProgress() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCurrentProgress, _data, _reply, 0);
                    _reply.readException();
                    // Must be readLong to match the Stub's writeLong; readInt would return only
                    // part of the value.
                    long _result = _reply.readLong();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IMusicPlaybackInfo getMusicPlaybackInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getMusicPlaybackInfo, _data, _reply, 0);
                    _reply.readException();
                    // Wraps the returned binder. The result is a proxy into the app's process, or
                    // null when the app returned null.
                    IMusicPlaybackInfo _result = IMusicPlaybackInfo.Stub.asInterface(_reply.readStrongBinder());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void getMediaPartTabInfo(int mediaType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mediaType);
                    mRemote.transact(TRANSACTION_getMediaPartTabInfo, _data, _reply, 0);
                    // The only thing read back is the status header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean ctrlCollectAsync(int source, int device, int dataType, boolean isCollect, IZallezoPlatformCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    _data.writeInt(device);
                    _data.writeInt(dataType);
                    _data.writeInt(isCollect ? 1 : 0);
                    // The callback goes last, as a binder the app can call later. A null callback
                    // is still sent, as a null binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_ctrlCollectAsync, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int ctrlCollect(int sourceType, boolean isCollect) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sourceType);
                    _data.writeInt(isCollect ? 1 : 0);
                    mRemote.transact(TRANSACTION_ctrlCollect, _data, _reply, 0);
                    _reply.readException();
                    // The app's int result, read raw after the header.
                    int _result = _reply.readInt();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void ctrlCollectByUUID(int mediaType, String uuid, boolean state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mediaType);
                    _data.writeString(uuid);
                    // state is written after uuid; the Stub reads it in that position.
                    _data.writeInt(state ? 1 : 0);
                    mRemote.transact(TRANSACTION_ctrlCollectByUUID, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean progressDrag(long value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The progress value is written as a long, 8 bytes, matching the Stub's
                    // readLong.
                    _data.writeLong(value);
                    mRemote.transact(TRANSACTION_progressDrag, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean ctrlPlayMediaList(int listType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(listType);
                    mRemote.transact(TRANSACTION_ctrlPlayMediaList, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean ctrlPauseMediaList(int listType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(listType);
                    mRemote.transact(TRANSACTION_ctrlPauseMediaList, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean ctrlMediaPartPlay(int listType, String tabId, String subTabId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(listType);
                    _data.writeString(tabId);
                    // tabId must be written before subTabId, because the Stub reads the two
                    // strings in that order.
                    _data.writeString(subTabId);
                    mRemote.transact(TRANSACTION_ctrlMediaPartPlay, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean ctrlMediaPartPause(int dataType, String uuid, String listId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dataType);
                    _data.writeString(uuid);
                    // uuid then listId, mirroring the Stub's reads for ctrlMediaPartPause.
                    _data.writeString(listId);
                    mRemote.transact(TRANSACTION_ctrlMediaPartPause, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean ctrlPlayMediaListForMediaPart(int listType, String listId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(listType);
                    // Same int-then-string layout as ctrlPauseMediaListForMediaPart; only the code
                    // sent differs.
                    _data.writeString(listId);
                    mRemote.transact(TRANSACTION_ctrlPlayMediaListForMediaPart, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean ctrlPauseMediaListForMediaPart(int listType, String listId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(listType);
                    _data.writeString(listId);
                    mRemote.transact(TRANSACTION_ctrlPauseMediaListForMediaPart, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onMediaCenterFocusChanged(String currentRequestClient) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // May be null; writeString sends null through unchanged.
                    _data.writeString(currentRequestClient);
                    mRemote.transact(TRANSACTION_onMediaCenterFocusChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onLoopModeChangeAsync(int source, int device, int loopModeType, IZallezoPlatformCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    _data.writeInt(device);
                    _data.writeInt(loopModeType);
                    // Callback binder written after the three ints, where the Stub expects it.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_onLoopModeChangeAsync, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onMediaSelectedPlayAsync(int source, int device, int sourceType, String uuid, IZallezoPlatformCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    _data.writeInt(device);
                    _data.writeInt(sourceType);
                    _data.writeString(uuid);
                    // Three ints, the uuid string, then the callback binder, matching the Stub's
                    // five reads.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_onMediaSelectedPlayAsync, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onNextAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    _data.writeInt(device);
                    // The callback is passed by reference, and the boolean returned here is only
                    // the app's immediate answer.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_onNextAsync, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onPauseAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    _data.writeInt(device);
                    // Same layout as onNextAsync: source, device, then the callback binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_onPauseAsync, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onPlayAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    _data.writeInt(device);
                    // Layout shared with the other Async transport calls; only
                    // TRANSACTION_onPlayAsync tells the Stub which method to run.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_onPlayAsync, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean onPreviousAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(source);
                    _data.writeInt(device);
                    // The last of the Async calls, with the same source, device and callback
                    // layout.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_onPreviousAsync, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    // Recycled in finally like every other method here, so the parcels are freed
                    // on success and on failure.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
