/*
 * Defines the binder channel through which the media center pushes playback info, content, list,
 * progress and message updates into the widget process. The Stub is what the widget subclasses:
 * its onTransact decodes each incoming call and runs the matching method. The Proxy is what the
 * media center holds: it encodes each call into a Parcel. Every call is a blocking two-way
 * transaction, and a remote exception is rethrown to the caller. For each method, the order in
 * which the Proxy writes fields must match the order in which onTransact reads them, or the
 * arguments come out shifted.
 */
package com.zallezo.sdk.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import com.zallezo.sdk.mediacenter.bean.IContent;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;

/**
 * The widget side's receiver: the media center pushes playback, content, lists and progress to
 * it.
 */
public interface IZallezoWidgetApiSvc extends IInterface {
    /**
     * The argument crosses as a binder reference, not a copy, so every later getter call on it in
     * the widget is a call back into the sender's process.
     */
    void updateMusicPlayInfo(IMusicPlaybackInfo media) throws RemoteException;

    /**
     * The list is flattened into parcelables, so the widget receives copies; a null list arrives
     * as null rather than empty.
     */
    void updateMediaContent(List<IContent> contents) throws RemoteException;

    void updateCollectMsg(int code, String msg) throws RemoteException;

    void updateRecommendInfo(IRecommend recommendInfo) throws RemoteException;

    void updateMediaList(int mediaType, int mediaListType, List<IMedia> mediaList) throws RemoteException;

    void updateProgress(long progress) throws RemoteException;

    void updateMultiMediaList(IMediaLists mediaLists) throws RemoteException;

    /**
     * Subclassed in the widget process; calls from another process arrive on a binder thread, not
     * the main thread.
     */
    public static abstract class Stub extends Binder implements IZallezoWidgetApiSvc {
        /**
         * Written first by every Proxy call and checked by enforceInterface on receipt, so both
         * sides must carry exactly the same string; it is also the reply to INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IZallezoWidgetApiSvc";
        /**
         * Codes are fixed offsets from FIRST_CALL_TRANSACTION that both ends must share. Inserting
         * or reordering a method changes the numbers and breaks an older peer.
         */
        static final int TRANSACTION_updateMusicPlayInfo = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_updateMediaContent = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_updateCollectMsg = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_updateRecommendInfo = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_updateMediaList = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_updateProgress = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_updateMultiMediaList = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process finds it instead of building a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a binder living in this process gives the Stub itself with no
         * parceling, and anything else is wrapped in a new Proxy.
         */
        public static IZallezoWidgetApiSvc asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IZallezoWidgetApiSvc) {
                return (IZallezoWidgetApiSvc) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads its arguments in the exact order the matching Proxy method wrote
            // them.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_updateMusicPlayInfo: {
                    // Throws a SecurityException when the caller's leading token is not
                    // DESCRIPTOR, so a mismatched interface never reaches the method.
                    data.enforceInterface(DESCRIPTOR);
                    // The raw binder is turned back into a usable IMusicPlaybackInfo here; for
                    // another process this yields a proxy onto the sender's object.
                    IMusicPlaybackInfo _arg0 = IMusicPlaybackInfo.Stub.asInterface(data.readStrongBinder());
                    updateMusicPlayInfo(_arg0);
                    // Marks the reply as successful, so the Proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateMediaContent: {
                    data.enforceInterface(DESCRIPTOR);
                    // createTypedArrayList gives null when the sender wrote a null list (count
                    // -1), so the implementation must accept null.
                    List<IContent> _arg0 = data.createTypedArrayList(IContent.CREATOR);
                    updateMediaContent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateCollectMsg: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    updateCollectMsg(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateRecommendInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    IRecommend _arg0 = IRecommend.Stub.asInterface(data.readStrongBinder());
                    updateRecommendInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateMediaList: {
                    data.enforceInterface(DESCRIPTOR);
                    // mediaType is read before mediaListType, matching the Proxy's write order;
                    // swapping either side silently exchanges the two ints.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    List<IMedia> _arg2 = data.createTypedArrayList(IMedia.CREATOR);
                    updateMediaList(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    long _arg0 = data.readLong();
                    updateProgress(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateMultiMediaList: {
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is a presence flag: 0 means the Proxy sent null, and any
                    // other value means an IMediaLists body follows.
                    IMediaLists _arg0 = data.readInt() != 0 ? IMediaLists.CREATOR.createFromParcel(data) : null;
                    updateMultiMediaList(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder, which handles the system transactions
                    // and reports false for anything else.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Lives in the caller's process and turns each interface call into one blocking
         * transaction on mRemote.
         */
        private static class Proxy implements IZallezoWidgetApiSvc {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void updateMusicPlayInfo(IMusicPlaybackInfo media) throws RemoteException {
                // Both Parcels come from the shared pool; the finally block returns them even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null argument travels as a null binder rather than raising an error here.
                    _data.writeStrongBinder(media != null ? media.asBinder() : null);
                    // Flags 0 makes this a two-way call: the calling thread waits until the
                    // widget's method has returned.
                    mRemote.transact(TRANSACTION_updateMusicPlayInfo, _data, _reply, 0);
                    // Rethrows any exception the widget side wrote into the reply, so a failure
                    // there surfaces in this caller.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateMediaContent(List<IContent> contents) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeTypedList writes the element count followed by each element; a null
                    // list is sent as count -1.
                    _data.writeTypedList(contents);
                    mRemote.transact(TRANSACTION_updateMediaContent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateCollectMsg(int code, String msg) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(code);
                    _data.writeString(msg);
                    mRemote.transact(TRANSACTION_updateCollectMsg, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateRecommendInfo(IRecommend recommendInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(recommendInfo != null ? recommendInfo.asBinder() : null);
                    mRemote.transact(TRANSACTION_updateRecommendInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateMediaList(int mediaType, int mediaListType, List<IMedia> mediaList) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mediaType);
                    _data.writeInt(mediaListType);
                    // The two ints go first and the list last, the same order onTransact reads
                    // them.
                    _data.writeTypedList(mediaList);
                    mRemote.transact(TRANSACTION_updateMediaList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateProgress(long progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sent as a full 64-bit long, with no unit conversion on either side.
                    _data.writeLong(progress);
                    mRemote.transact(TRANSACTION_updateProgress, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateMultiMediaList(IMediaLists mediaLists) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 and then the body for a present value, or only 0 for null; this is
                    // the presence flag read in onTransact.
                    if (mediaLists != null) {
                        _data.writeInt(1);
                        mediaLists.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_updateMultiMediaList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
