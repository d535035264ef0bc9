/*
 * Binder service from which a client, identified by its token, fetches the playback state the
 * media center saved for recovery. Both calls are synchronous and return a value. Stub runs the
 * method and writes the result into the reply after the no-exception marker; Proxy reads the
 * marker and then the result. The playback info comes back as a binder to an object on the service
 * side, while the media list comes back as a copy behind a presence flag.
 */
package com.zallezo.sdk.mediacenter.staterecover;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;

/**
 * The media center's playback-state recovery service.
 */
public interface IStateRecoverApiSvc extends IInterface {
    /**
     * May return null; a null result crosses as a null binder.
     */
    IMusicPlaybackInfo getRecoveryMusicPlaybackInfo(IMediaCenterClientToken token) throws RemoteException;

    /**
     * May return null, in which case the reply holds a 0 flag instead of the list.
     */
    IRecoveryMediaMetaInfo getRecoveryMediaList(IMediaCenterClientToken token) throws RemoteException;

    public static abstract class Stub extends Binder implements IStateRecoverApiSvc {
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.staterecover.IStateRecoverApiSvc";
        /**
         * Offsets follow declaration order, and Stub and Proxy must use the same values.
         */
        static final int TRANSACTION_getRecoveryMusicPlaybackInfo = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getRecoveryMediaList = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a binder from this process gives the local object, and
         * anything else is wrapped in a Proxy.
         */
        public static IStateRecoverApiSvc asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IStateRecoverApiSvc) {
                return (IStateRecoverApiSvc) iin;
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
                case TRANSACTION_getRecoveryMusicPlaybackInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    IMediaCenterClientToken _arg0 = IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder());
                    // The marker and result below are written only after this returns; if the
                    // method throws, neither is written here.
                    IMusicPlaybackInfo _result = getRecoveryMusicPlaybackInfo(_arg0);
                    reply.writeNoException();
                    // Writes the result's binder, so the caller receives a handle to the object
                    // rather than a copy.
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getRecoveryMediaList: {
                    data.enforceInterface(DESCRIPTOR);
                    IMediaCenterClientToken _arg0 = IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder());
                    IRecoveryMediaMetaInfo _result = getRecoveryMediaList(_arg0);
                    reply.writeNoException();
                    // Writes flag 1 followed by the fields, or 0 for null; Proxy reads this flag
                    // to decide whether to rebuild the object.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IStateRecoverApiSvc {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public IMusicPlaybackInfo getRecoveryMusicPlaybackInfo(IMediaCenterClientToken token) throws RemoteException {
                // Pooled parcels are released in finally, whether the call succeeds or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token != null ? token.asBinder() : null);
                    mRemote.transact(TRANSACTION_getRecoveryMusicPlaybackInfo, _data, _reply, 0);
                    // Must run before the result is read, because the reply starts with the
                    // exception marker and the result follows it.
                    _reply.readException();
                    // A null binder gives a null result, and a binder from this process gives the
                    // local object itself.
                    IMusicPlaybackInfo _result = IMusicPlaybackInfo.Stub.asInterface(_reply.readStrongBinder());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IRecoveryMediaMetaInfo getRecoveryMediaList(IMediaCenterClientToken token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token != null ? token.asBinder() : null);
                    mRemote.transact(TRANSACTION_getRecoveryMediaList, _data, _reply, 0);
                    _reply.readException();
                    // Example: a 0 after the marker yields null, while a 1 makes CREATOR read the
                    // id, the two types, the title and the list in turn.
                    IRecoveryMediaMetaInfo _result = _reply.readInt() != 0 ? IRecoveryMediaMetaInfo.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
