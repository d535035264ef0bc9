/*
 * Binder callback through which the media center delivers recovered playback state to a client:
 * the saved media list, a live playback-info object and resume data. Stub receives the calls and
 * decodes their arguments in the order Proxy encodes them; Proxy is what asInterface returns for a
 * binder in another process. The methods use two encodings. IRecoveryMediaMetaInfo and
 * ResumePlaybackInfo are copied into the parcel behind a presence flag, while IMusicPlaybackInfo
 * travels as a binder, so the receiver gets a handle to the sender's object instead of a copy.
 */
package com.zallezo.sdk.mediacenter.staterecover;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.bean.ResumePlaybackInfo;

/**
 * Receives what the media center recovered of the last playback.
 */
public interface IMusicRecoveryListener extends IInterface {
    /**
     * info may be null; otherwise it arrives as a copy rebuilt through
     * IRecoveryMediaMetaInfo.CREATOR.
     */
    void onGetMediaList(IRecoveryMediaMetaInfo info) throws RemoteException;

    /**
     * info crosses as a binder, so calls made on it are carried out by the object that sent it.
     */
    void onGetMusicPlaybackInfo(IMusicPlaybackInfo info) throws RemoteException;

    /**
     * May be null; a non-null value arrives as a copy rebuilt by ResumePlaybackInfo.CREATOR.
     */
    void onResumePlaybackInfo(ResumePlaybackInfo resumePlaybackInfo) throws RemoteException;

    public static abstract class Stub extends Binder implements IMusicRecoveryListener {
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.staterecover.IMusicRecoveryListener";
        /**
         * Offsets follow declaration order, and Stub and Proxy must agree on them.
         */
        static final int TRANSACTION_onGetMediaList = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onGetMusicPlaybackInfo = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onResumePlaybackInfo = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a binder from this process gives its own Stub, and any other
         * binder is wrapped in a Proxy.
         */
        public static IMusicRecoveryListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMusicRecoveryListener) {
                return (IMusicRecoveryListener) iin;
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
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onGetMediaList: {
                    data.enforceInterface(DESCRIPTOR);
                    // A nonzero flag means the object's fields follow and are rebuilt here; zero
                    // delivers null.
                    IRecoveryMediaMetaInfo _arg0 = data.readInt() != 0 ? IRecoveryMediaMetaInfo.CREATOR.createFromParcel(data) : null;
                    onGetMediaList(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onGetMusicPlaybackInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads a binder, not a copy; a null binder becomes a null argument.
                    IMusicPlaybackInfo _arg0 = IMusicPlaybackInfo.Stub.asInterface(data.readStrongBinder());
                    onGetMusicPlaybackInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onResumePlaybackInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Uses the same flag scheme as onGetMediaList, but with
                    // ResumePlaybackInfo.CREATOR.
                    ResumePlaybackInfo _arg0 = data.readInt() != 0 ? ResumePlaybackInfo.CREATOR.createFromParcel(data) : null;
                    onResumePlaybackInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes not handled above fall through to Binder.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMusicRecoveryListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onGetMediaList(IRecoveryMediaMetaInfo info) throws RemoteException {
                // Pooled parcels are released in finally, including when transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the object's fields, or a bare 0 for null; onTransact
                    // reads this flag before anything else.
                    if (info != null) {
                        _data.writeInt(1);
                        info.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Because the flags argument is 0, this blocks until the receiver has run the
                    // callback.
                    mRemote.transact(TRANSACTION_onGetMediaList, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onGetMusicPlaybackInfo(IMusicPlaybackInfo info) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the object's binder; a local Stub sends itself, so the receiver can
                    // call back into it.
                    _data.writeStrongBinder(info != null ? info.asBinder() : null);
                    mRemote.transact(TRANSACTION_onGetMusicPlaybackInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onResumePlaybackInfo(ResumePlaybackInfo resumePlaybackInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (resumePlaybackInfo != null) {
                        _data.writeInt(1);
                        resumePlaybackInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onResumePlaybackInfo, _data, _reply, 0);
                    // Rethrows any exception the receiving side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
