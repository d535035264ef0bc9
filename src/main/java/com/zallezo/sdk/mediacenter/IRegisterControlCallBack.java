/*
 * Lets one process fetch two objects from the side that registered a controller: a media
 * controller and a token callback. Stub lives in the registering process and answers two
 * transactions that take no arguments, writing each returned object's binder into the reply. Proxy
 * lives in the caller and turns each getter into a blocking transaction, then rebuilds the
 * returned binder with that type's own asInterface. Both sides must use the same DESCRIPTOR and
 * transaction codes, or calls fail or reach the wrong method.
 */
package com.zallezo.sdk.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.mediacenter.ITokenCallBack;
import com.zallezo.sdk.mediacenter.control.IMediaController;

/**
 * Registration of a media controller: the media center pulls the controller and the token
 * callback through it.
 */
public interface IRegisterControlCallBack extends IInterface {
    IMediaController getMediaController() throws RemoteException;

    ITokenCallBack getRegister() throws RemoteException;

    public static abstract class Stub extends Binder implements IRegisterControlCallBack {
        /**
         * Proxy writes this string first in every request, and the Stub checks it with
         * enforceInterface, which throws on a mismatch. Both processes must therefore hold exactly
         * the same value.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IRegisterControlCallBack";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, so a peer built with a different
         * numbering would run the other getter. New methods must go after the existing ones.
         */
        static final int TRANSACTION_getMediaController = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getRegister = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself. asInterface depends on this for the in-process shortcut.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder living in this process returns the local object, and
         * calls on it skip parceling entirely. Any other binder is wrapped in a Proxy that
         * marshals each call.
         */
        public static IRegisterControlCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRegisterControlCallBack) {
                return (IRegisterControlCallBack) iin;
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
                // Framework query for the interface name. It is answered before any token check
                // because such requests carry no token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getMediaController: {
                    data.enforceInterface(DESCRIPTOR);
                    IMediaController _result = getMediaController();
                    reply.writeNoException();
                    // A null result goes out as a null binder, and the Proxy's asInterface turns
                    // it back into null instead of failing.
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                case TRANSACTION_getRegister: {
                    data.enforceInterface(DESCRIPTOR);
                    ITokenCallBack _result = getRegister();
                    reply.writeNoException();
                    reply.writeStrongBinder(_result != null ? _result.asBinder() : null);
                    return true;
                }
                default:
                    // Codes not handled here fall through to Binder.onTransact, which serves the
                    // framework's own codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IRegisterControlCallBack {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing this proxy into another call
                // forwards the original reference instead of a new wrapper.
                return mRemote;
            }

            @Override
            public IMediaController getMediaController() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make the call synchronous: this thread blocks until the other
                    // process has run getMediaController and filled the reply.
                    mRemote.transact(TRANSACTION_getMediaController, _data, _reply, 0);
                    // This must run before the result is read. It consumes the status header
                    // written by writeNoException and rethrows any exception the remote side
                    // reported in its place.
                    _reply.readException();
                    IMediaController _result = IMediaController.Stub.asInterface(_reply.readStrongBinder());
                    return _result;
                } finally {
                    // Both pooled parcels are recycled in finally, so they are returned even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ITokenCallBack getRegister() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getRegister, _data, _reply, 0);
                    _reply.readException();
                    // The token callback travels as a binder, so the caller receives a proxy whose
                    // calls go back to the registering process.
                    ITokenCallBack _result = ITokenCallBack.Stub.asInterface(_reply.readStrongBinder());
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
