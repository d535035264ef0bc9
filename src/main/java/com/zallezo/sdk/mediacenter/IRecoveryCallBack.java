/*
 * Binder interface that hands out a music recovery listener and the client token it belongs to.
 * Stub answers each code by writing the returned object's binder, or null, after the no-exception
 * marker. Proxy sends only the interface token and turns the returned binder back into an
 * interface through that type's Stub.asInterface. Neither call takes arguments, so the two can be
 * made in any order.
 */
package com.zallezo.sdk.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.staterecover.IMusicRecoveryListener;

/**
 * Registration of a playback-recovery listener for the client that holds the token.
 */
public interface IRecoveryCallBack extends IInterface {
    IMusicRecoveryListener getRecoveryListener() throws RemoteException;

    IMediaCenterClientToken getToken() throws RemoteException;

    public static abstract class Stub extends Binder implements IRecoveryCallBack {
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IRecoveryCallBack";
        /**
         * Codes follow getter order from FIRST_CALL_TRANSACTION and must be identical on both
         * sides.
         */
        static final int TRANSACTION_getRecoveryListener = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getToken = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same-process binders yield the local Stub, any other binder gets a new Proxy, and null
         * stays null.
         */
        public static IRecoveryCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRecoveryCallBack) {
                return (IRecoveryCallBack) iin;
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
                // Here the descriptor query is a case inside the switch rather than a check before
                // it, with the same effect.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getRecoveryListener: {
                    data.enforceInterface(DESCRIPTOR);
                    IMusicRecoveryListener _result = getRecoveryListener();
                    reply.writeNoException();
                    // The listener travels as a binder so the receiver can call back into it; a
                    // null listener is written as a null binder.
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getToken: {
                    data.enforceInterface(DESCRIPTOR);
                    IMediaCenterClientToken _result = getToken();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IRecoveryCallBack {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public IMusicRecoveryListener getRecoveryListener() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getRecoveryListener, _data, _reply, 0);
                    _reply.readException();
                    // A null binder reads back as null, and asInterface then returns null, so a
                    // missing listener reaches the caller as null.
                    IMusicRecoveryListener _result = IMusicRecoveryListener.Stub.asInterface(_reply.readStrongBinder());
                    return _result;
                } finally {
                    // Pooled parcels are freed in finally even when the call throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IMediaCenterClientToken getToken() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getToken, _data, _reply, 0);
                    _reply.readException();
                    // The token comes back as the local object when its binder lives in this
                    // process, and otherwise as a Proxy of it.
                    IMediaCenterClientToken _result = IMediaCenterClientToken.Stub.asInterface(_reply.readStrongBinder());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
