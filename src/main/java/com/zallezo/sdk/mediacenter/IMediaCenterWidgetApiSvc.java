/*
 * Defines a Binder remote-call contract for a media center widget service: callers read playback
 * state, lists and content, and send play, pause, skip, select and collect commands. Stub is the
 * receiving side; onTransact checks the interface token, reads the arguments from the incoming
 * Parcel in a fixed order, calls the abstract method a subclass supplies, and writes a
 * no-exception header followed by the result. Proxy is the sending side; each method writes the
 * token and its arguments in that same order, calls transact with a code from 1 to 23, and reads
 * the reply back. The codes and the field order form a wire contract that both sides must share. A
 * static default implementation held on Proxy takes any call that the remote end does not handle.
 */
package com.zallezo.sdk.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.jallatec.eas.xsf.mediacenter.IExContent;
import com.zallezo.sdk.mediacenter.bean.IContent;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;

import java.util.List;

/**
 * Each of the 23 methods throws RemoteException because a Proxy call crosses processes, while a
 * same-process Stub subclass is called directly without Parcels. Interface-typed values travel as
 * binder references, parcelables travel by value behind a presence int, and lists travel as typed
 * lists.
 */
public interface IMediaCenterWidgetApiSvc extends IInterface {
    List<IContent> getContentList() throws RemoteException;

    /**
     * The arguments are written in declaration order: cmd, serviceId, funcName, a 1 or 0 presence
     * int followed by exContent's own fields when present, then binder as a strong reference. The
     * result comes back with the same presence prefix, so a null result arrives as null.
     */
    IExContent getExData(int cmd, String serviceId, String funcName, IExContent exContent, IBinder binder)
            throws RemoteException;

    int getMediaListSourceType() throws RemoteException;

    int getMediaListType() throws RemoteException;

    /**
     * types travels as an int array, so a null array arrives as null and the receiving side works
     * on its own copy; changes made there do not reach the caller's array.
     */
    IMediaLists getMultiMediaList(int[] types) throws RemoteException;

    /**
     * The result is passed as a binder reference rather than copied, so calls on the returned
     * object go back to the process that created it.
     */
    IMusicPlaybackInfo getMusicPlaybackInfo() throws RemoteException;

    IMusicPlaybackInfo getMusicPlaybackInfoByName(String mediaName) throws RemoteException;

    List<IMedia> getPlayList() throws RemoteException;

    long getProgress() throws RemoteException;

    int playCtrlCancelRecommend() throws RemoteException;

    /**
     * collect travels as an int, 1 for true and 0 for false, and the receiving side treats any
     * nonzero value as true.
     */
    int playCtrlCollect(int type, boolean collect) throws RemoteException;

    int playCtrlNext() throws RemoteException;

    int playCtrlPause() throws RemoteException;

    int playCtrlPlay() throws RemoteException;

    int playCtrlPlayRecommend() throws RemoteException;

    int playCtrlPlayType(int playType) throws RemoteException;

    int playCtrlPrevious() throws RemoteException;

    int selectListMediaPlay(int listType, int type, String mediaId) throws RemoteException;

    int selectMediaPlay(int type, String mediaId) throws RemoteException;

    /**
     * Only svc's binder crosses the process boundary, and the service wraps it again on its side;
     * a null svc is sent as a null binder.
     */
    void setUnWidgetApiSvc(IZallezoWidgetApiSvc svc) throws RemoteException;

    void setWidgetApiSvc(IZallezoWidgetApiSvc svc) throws RemoteException;

    void ctrlPlayMediaList(int type) throws RemoteException;

    void ctrlPauseMediaList(int type) throws RemoteException;

    /**
     * Subclasses implement the interface methods. Calls from other processes reach them through
     * onTransact, while callers in the same process get the subclass itself from asInterface and
     * skip all Parcel work.
     */
    public abstract static class Stub extends Binder implements IMediaCenterWidgetApiSvc {
        /**
         * Proxy writes this token first into every request, and enforceInterface in onTransact
         * checks it, so a request meant for another interface is rejected before any argument is
         * read. The token must be identical on both sides.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IMediaCenterWidgetApiSvc";
        /**
         * Codes 1 to 23 are each used by exactly one method. Proxy sends a mix of these constants
         * and equal literals, and onTransact switches on the same values, so renumbering an entry
         * requires changing both sides together.
         */
        static final int TRANSACTION_ctrlPauseMediaList = 20;
        static final int TRANSACTION_ctrlPlayMediaList = 19;
        static final int TRANSACTION_getContentList = 17;
        static final int TRANSACTION_getExData = 22;
        static final int TRANSACTION_getMediaListSourceType = 6;
        static final int TRANSACTION_getMediaListType = 5;
        static final int TRANSACTION_getMultiMediaList = 18;
        static final int TRANSACTION_getMusicPlaybackInfo = 3;
        static final int TRANSACTION_getMusicPlaybackInfoByName = 23;
        static final int TRANSACTION_getPlayList = 7;
        static final int TRANSACTION_getProgress = 4;
        static final int TRANSACTION_playCtrlCancelRecommend = 13;
        static final int TRANSACTION_playCtrlCollect = 15;
        static final int TRANSACTION_playCtrlNext = 10;
        static final int TRANSACTION_playCtrlPause = 9;
        static final int TRANSACTION_playCtrlPlay = 8;
        static final int TRANSACTION_playCtrlPlayRecommend = 12;
        static final int TRANSACTION_playCtrlPlayType = 21;
        static final int TRANSACTION_playCtrlPrevious = 11;
        static final int TRANSACTION_selectListMediaPlay = 16;
        static final int TRANSACTION_selectMediaPlay = 14;
        static final int TRANSACTION_setUnWidgetApiSvc = 2;
        static final int TRANSACTION_setWidgetApiSvc = 1;

        public Stub() {
            // Registering this object under DESCRIPTOR makes queryLocalInterface return it within
            // the same process, which is what lets asInterface skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Example: a binder received from another process has no local interface, so it is wrapped
         * in a Proxy. The same Stub handed to asInterface inside its own process comes back as
         * itself, and its methods are called directly.
         */
        public static IMediaCenterWidgetApiSvc asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This is non-null only when the binder was created in this process and carries this
            // descriptor.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IMediaCenterWidgetApiSvc)) {
                // A new Proxy is created on every call, because proxies are not cached here.
                return new Proxy(binder);
            }
            return (IMediaCenterWidgetApiSvc) localInterface;
        }

        /**
         * The Stub is its own binder, so writing it with writeStrongBinder lets other processes
         * reach its onTransact.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * This method runs on the receiving side for each incoming call, and every handled case
         * returns true. Unknown codes go to Binder.onTransact, so the calling Proxy sees false
         * from transact and can fall back to the default implementation. Each reply is built as a
         * no-exception header followed by the result, the order that Proxy's readException and its
         * reads expect.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This code is answered with the descriptor alone and skips enforceInterface, so a
            // caller can ask which interface the binder implements without sending a token.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case 1:
                    // enforceInterface reads the token that Proxy wrote and throws if it differs,
                    // so arguments are read only from requests addressed to this interface.
                    data.enforceInterface(DESCRIPTOR);
                    // The incoming binder is wrapped by IZallezoWidgetApiSvc.Stub.asInterface
                    // before the call. Because the method returns void, only the no-exception
                    // header is written back.
                    setWidgetApiSvc(IZallezoWidgetApiSvc.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    setUnWidgetApiSvc(IZallezoWidgetApiSvc.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    IMusicPlaybackInfo musicPlaybackInfo = getMusicPlaybackInfo();
                    reply.writeNoException();
                    // The result goes back as a binder reference, or as a null binder when the
                    // implementation returns null, so the caller gets a handle to this process's
                    // object.
                    reply.writeStrongBinder(musicPlaybackInfo != null ? musicPlaybackInfo.asBinder() : null);
                    return true;
                case TRANSACTION_getProgress /*4*/:
                    data.enforceInterface(DESCRIPTOR);
                    long progress = getProgress();
                    reply.writeNoException();
                    reply.writeLong(progress);
                    return true;
                case TRANSACTION_getMediaListType /*5*/:
                    data.enforceInterface(DESCRIPTOR);
                    int mediaListType = getMediaListType();
                    reply.writeNoException();
                    reply.writeInt(mediaListType);
                    return true;
                case TRANSACTION_getMediaListSourceType /*6*/:
                    data.enforceInterface(DESCRIPTOR);
                    int mediaListSourceType = getMediaListSourceType();
                    reply.writeNoException();
                    reply.writeInt(mediaListSourceType);
                    return true;
                case TRANSACTION_getPlayList /*7*/:
                    data.enforceInterface(DESCRIPTOR);
                    // writeTypedList writes a length, -1 for a null list, and then each element's
                    // fields. Proxy rebuilds the list with createTypedArrayList.
                    List playList = getPlayList();
                    reply.writeNoException();
                    reply.writeTypedList(playList);
                    return true;
                case TRANSACTION_playCtrlPlay /*8*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The int status from the implementation is returned unchanged, and this code
                    // gives its values no meaning.
                    int playCtrlPlay = playCtrlPlay();
                    reply.writeNoException();
                    reply.writeInt(playCtrlPlay);
                    return true;
                case TRANSACTION_playCtrlPause /*9*/:
                    data.enforceInterface(DESCRIPTOR);
                    int playCtrlPause = playCtrlPause();
                    reply.writeNoException();
                    reply.writeInt(playCtrlPause);
                    return true;
                case 10:
                    data.enforceInterface(DESCRIPTOR);
                    int playCtrlNext = playCtrlNext();
                    reply.writeNoException();
                    reply.writeInt(playCtrlNext);
                    return true;
                case TRANSACTION_playCtrlPrevious /*11*/:
                    data.enforceInterface(DESCRIPTOR);
                    int playCtrlPrevious = playCtrlPrevious();
                    reply.writeNoException();
                    reply.writeInt(playCtrlPrevious);
                    return true;
                case TRANSACTION_playCtrlPlayRecommend /*12*/:
                    data.enforceInterface(DESCRIPTOR);
                    int playCtrlPlayRecommend = playCtrlPlayRecommend();
                    reply.writeNoException();
                    reply.writeInt(playCtrlPlayRecommend);
                    return true;
                case 13:
                    data.enforceInterface(DESCRIPTOR);
                    int playCtrlCancelRecommend = playCtrlCancelRecommend();
                    reply.writeNoException();
                    reply.writeInt(playCtrlCancelRecommend);
                    return true;
                case TRANSACTION_selectMediaPlay /*14*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The arguments are read in the order Proxy wrote them, int then string. Java
                    // evaluates call arguments left to right, so the reads happen in that order.
                    int selectMediaPlay = selectMediaPlay(data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(selectMediaPlay);
                    return true;
                case TRANSACTION_playCtrlCollect /*15*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean arrives as an int. Proxy sends 1 for true, but any nonzero value
                    // is accepted as true here.
                    int playCtrlCollect = playCtrlCollect(data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(playCtrlCollect);
                    return true;
                case TRANSACTION_selectListMediaPlay /*16*/:
                    data.enforceInterface(DESCRIPTOR);
                    // listType, type and mediaId are read left to right, matching the writes in
                    // Proxy. If the order of the two ints changed on only one side, the values
                    // would arrive swapped without any error, because both are plain ints.
                    int selectListMediaPlay = selectListMediaPlay(data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(selectListMediaPlay);
                    return true;
                case TRANSACTION_getContentList /*17*/:
                    data.enforceInterface(DESCRIPTOR);
                    List contentList = getContentList();
                    reply.writeNoException();
                    reply.writeTypedList(contentList);
                    return true;
                case TRANSACTION_getMultiMediaList /*18*/:
                    data.enforceInterface(DESCRIPTOR);
                    // createIntArray returns null when Proxy sent a null array.
                    IMediaLists multiMediaList = getMultiMediaList(data.createIntArray());
                    reply.writeNoException();
                    // A 1 or 0 prefix tells Proxy whether an IMediaLists follows, so a null result
                    // is sent without calling writeToParcel.
                    if (multiMediaList != null) {
                        reply.writeInt(1);
                        // The flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value for its writeToParcel.
                        multiMediaList.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_ctrlPlayMediaList /*19*/:
                    data.enforceInterface(DESCRIPTOR);
                    // This is a void call, so only the header is written back and Proxy reads
                    // nothing more.
                    ctrlPlayMediaList(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_ctrlPauseMediaList /*20*/:
                    data.enforceInterface(DESCRIPTOR);
                    ctrlPauseMediaList(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_playCtrlPlayType /*21*/:
                    data.enforceInterface(DESCRIPTOR);
                    int playCtrlPlayType = playCtrlPlayType(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(playCtrlPlayType);
                    return true;
                case TRANSACTION_getExData /*22*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The five reads run left to right in Proxy's write order: cmd, serviceId,
                    // funcName, then a presence int that decides whether an IExContent is rebuilt
                    // from the following bytes, and finally the strong binder. The binder is
                    // passed on as it is, not wrapped.
                    IExContent exData = getExData(data.readInt(), data.readString(), data.readString(), data.readInt() != 0 ? IExContent.CREATOR.createFromParcel(data) : null, data.readStrongBinder());
                    reply.writeNoException();
                    // The result uses the same 1 or 0 presence prefix as the argument, and Proxy
                    // reads that prefix to decide between null and a rebuilt IExContent.
                    if (exData != null) {
                        reply.writeInt(1);
                        exData.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getMusicPlaybackInfoByName /*23*/:
                    data.enforceInterface(DESCRIPTOR);
                    // readString returns null when the caller sent a null mediaName, so the
                    // implementation may receive null.
                    IMusicPlaybackInfo musicPlaybackInfoByName = getMusicPlaybackInfoByName(data.readString());
                    reply.writeNoException();
                    reply.writeStrongBinder(musicPlaybackInfoByName != null ? musicPlaybackInfoByName.asBinder() : null);
                    return true;
                default:
                    // Any code outside 1 to 23, other than the descriptor query, falls through to
                    // this call.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Wraps a binder from another process. Each call obtains two pooled Parcels, writes the
         * token and arguments, and makes a blocking two-way transact with flags 0. It then
         * recycles both Parcels in finally, so they are returned to the pool even when transact or
         * readException throws.
         */
        public static final class Proxy implements IMediaCenterWidgetApiSvc {
            /**
             * All Proxy instances in the process share this field. It is set through
             * Stub.setDefaultImpl and is used only when transact returns false.
             */
            public static IMediaCenterWidgetApiSvc sDefaultImpl;
            /**
             * The binder of the remote Stub. Every call goes through it, and asBinder hands it
             * back so that the proxy can itself be written into a Parcel.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public void setWidgetApiSvc(IZallezoWidgetApiSvc svc) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null svc is sent as a null binder; otherwise only its binder crosses, and
                    // the remote side wraps it again.
                    data.writeStrongBinder(svc != null ? svc.asBinder() : null);
                    // transact returns false when the remote end did not handle the code, and only
                    // then, with a default implementation set, is the call passed on with the
                    // original arguments. In every other case readException throws any exception
                    // the remote side recorded in the reply header.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setWidgetApiSvc(svc);
                    }
                } finally {
                    // Both Parcels go back to the pool here, so neither may be kept or read after
                    // the method returns.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void setUnWidgetApiSvc(IZallezoWidgetApiSvc svc) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(svc != null ? svc.asBinder() : null);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setUnWidgetApiSvc(svc);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IMusicPlaybackInfo getMusicPlaybackInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The binder is read and wrapped before finally recycles reply, so the
                        // returned object does not depend on that Parcel.
                        return IMusicPlaybackInfo.Stub.asInterface(reply.readStrongBinder());
                    }
                    IMusicPlaybackInfo musicPlaybackInfo = Stub.getDefaultImpl().getMusicPlaybackInfo();
                    return musicPlaybackInfo;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public long getProgress() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The values are read in the order Stub wrote them, the header first and
                        // then the long.
                        return reply.readLong();
                    }
                    long progress = Stub.getDefaultImpl().getProgress();
                    return progress;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getMediaListType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int mediaListType = Stub.getDefaultImpl().getMediaListType();
                    return mediaListType;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.zallezo.sdk.mediacenter.IMediaCenterWidgetApiSvc
            public void ctrlPlayMediaList(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(type);
                    // The fallback receives the same type argument. A void call has nothing to
                    // read after the header.
                    if (mRemote.transact(Stub.TRANSACTION_ctrlPlayMediaList, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().ctrlPlayMediaList(type);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.zallezo.sdk.mediacenter.IMediaCenterWidgetApiSvc
            public void ctrlPauseMediaList(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(type);
                    if (mRemote.transact(Stub.TRANSACTION_ctrlPauseMediaList, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().ctrlPauseMediaList(type);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int getMediaListSourceType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int mediaListSourceType = Stub.getDefaultImpl().getMediaListSourceType();
                    return mediaListSourceType;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public List<IMedia> getPlayList() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // A -1 length, which is written for a null list, yields null here, and a
                        // zero length yields an empty ArrayList.
                        return reply.createTypedArrayList(IMedia.CREATOR);
                    }
                    List<IMedia> playList = Stub.getDefaultImpl().getPlayList();
                    return playList;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int playCtrlPlay() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_playCtrlPlay, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int playCtrlPlay = Stub.getDefaultImpl().playCtrlPlay();
                    return playCtrlPlay;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int playCtrlPause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_playCtrlPause, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int playCtrlPause = Stub.getDefaultImpl().playCtrlPause();
                    return playCtrlPause;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int playCtrlNext() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int playCtrlNext = Stub.getDefaultImpl().playCtrlNext();
                    return playCtrlNext;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int playCtrlPrevious() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_playCtrlPrevious, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int playCtrlPrevious = Stub.getDefaultImpl().playCtrlPrevious();
                    return playCtrlPrevious;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int playCtrlPlayRecommend() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_playCtrlPlayRecommend, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int playCtrlPlayRecommend = Stub.getDefaultImpl().playCtrlPlayRecommend();
                    return playCtrlPlayRecommend;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int playCtrlCancelRecommend() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int playCtrlCancelRecommend = Stub.getDefaultImpl().playCtrlCancelRecommend();
                    return playCtrlCancelRecommend;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.zallezo.sdk.mediacenter.IMediaCenterWidgetApiSvc
            public int playCtrlPlayType(int playType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // playType is the only argument, written right after the token, where Stub
                    // reads it with a single readInt.
                    data.writeInt(playType);
                    if (this.mRemote.transact(Stub.TRANSACTION_playCtrlPlayType, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int playCtrlPlayType = Stub.getDefaultImpl().playCtrlPlayType(playType);
                    return playCtrlPlayType;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int selectMediaPlay(int type, String mediaId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(type);
                    // A null mediaId is written as a null string, and Stub's readString turns it
                    // back into null.
                    data.writeString(mediaId);
                    if (this.mRemote.transact(Stub.TRANSACTION_selectMediaPlay, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int selectMediaPlay = Stub.getDefaultImpl().selectMediaPlay(type, mediaId);
                    return selectMediaPlay;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int playCtrlCollect(int type, boolean collect) throws RemoteException {
                int collectFlag = 0;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(type);
                    // The boolean is encoded by hand as 1 or 0 before the write, and Stub decodes
                    // that value with != 0.
                    if (collect) {
                        collectFlag = 1;
                    }
                    data.writeInt(collectFlag);
                    if (this.mRemote.transact(Stub.TRANSACTION_playCtrlCollect, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    // The fallback gets the original boolean, not the encoded int.
                    int playCtrlCollect = Stub.getDefaultImpl().playCtrlCollect(type, collect);
                    return playCtrlCollect;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public int selectListMediaPlay(int listType, int type, String mediaId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The write order listType, type, mediaId must match the reads in onTransact
                    // for the selectListMediaPlay code.
                    data.writeInt(listType);
                    data.writeInt(type);
                    data.writeString(mediaId);
                    if (this.mRemote.transact(Stub.TRANSACTION_selectListMediaPlay, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    int selectListMediaPlay = Stub.getDefaultImpl().selectListMediaPlay(listType, type, mediaId);
                    return selectListMediaPlay;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public List<IContent> getContentList() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getContentList, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.createTypedArrayList(IContent.CREATOR);
                    }
                    List<IContent> contentList = Stub.getDefaultImpl().getContentList();
                    return contentList;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IMediaLists getMultiMediaList(int[] types) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // writeIntArray writes -1 for a null array, which Stub's createIntArray turns
                    // back into null.
                    data.writeIntArray(types);
                    if (this.mRemote.transact(Stub.TRANSACTION_getMultiMediaList, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // The presence int comes first; 0 means the service returned null and
                        // nothing else follows.
                        return reply.readInt() != 0 ? IMediaLists.CREATOR.createFromParcel(reply) : null;
                    }
                    IMediaLists multiMediaList = Stub.getDefaultImpl().getMultiMediaList(types);
                    return multiMediaList;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IExContent getExData(int cmd, String serviceId, String funcName, IExContent exContent, IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(cmd);
                    data.writeString(serviceId);
                    data.writeString(funcName);
                    // exContent is written with flags 0 as an argument after a 1 marker. A null
                    // exContent sends only a 0 marker, which Stub reads as null.
                    if (exContent != null) {
                        data.writeInt(1);
                        exContent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The binder is sent as it is and reaches the implementation unwrapped; a null
                    // binder is also written.
                    data.writeStrongBinder(binder);
                    if (this.mRemote.transact(Stub.TRANSACTION_getExData, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt() != 0 ? IExContent.CREATOR.createFromParcel(reply) : null;
                    }
                    // In the fallback, the default implementation receives the caller's own
                    // exContent object, not a copy decoded from a Parcel.
                    IExContent exData = Stub.getDefaultImpl().getExData(cmd, serviceId, funcName, exContent, binder);
                    return exData;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public IMusicPlaybackInfo getMusicPlaybackInfoByName(String mediaName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(mediaName);
                    if (mRemote.transact(Stub.TRANSACTION_getMusicPlaybackInfoByName, data, reply, 0)
                            || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // This follows the same binder-reference path as getMusicPlaybackInfo,
                        // with mediaName as the single string written before the call.
                        return IMusicPlaybackInfo.Stub.asInterface(reply.readStrongBinder());
                    }
                    return Stub.getDefaultImpl().getMusicPlaybackInfoByName(mediaName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns the fallback shared by all proxies, or null when none has been set.
         */
        public static IMediaCenterWidgetApiSvc getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null implementation is accepted. Any later call throws
         * IllegalStateException once the field is set, and a null argument on an empty field
         * returns false and changes nothing. Example: setDefaultImpl(a) returns true, after which
         * setDefaultImpl(null) throws instead of returning false, because the stored check runs
         * first.
         */
        public static boolean setDefaultImpl(IMediaCenterWidgetApiSvc impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }
    }
}
