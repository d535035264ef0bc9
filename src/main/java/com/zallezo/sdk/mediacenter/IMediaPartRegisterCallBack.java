/*
 * Defines a Binder IPC contract with two calls, each returning a remote object: a music client and
 * a token callback. On the serving side, Stub receives transactions, dispatches by code to the
 * implementation and writes the returned object's binder, or null, into the reply. On the calling
 * side, Proxy wraps a remote IBinder and marshals the same calls. asInterface chooses between a
 * same-process object and a Proxy. A static default implementation, settable once, answers Proxy
 * calls when transact returns false.
 */
package com.zallezo.sdk.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.mediacenter.ITokenCallBack;

public interface IMediaPartRegisterCallBack extends IInterface {
    IZallezoMusicClient getMusicClient() throws RemoteException;

    ITokenCallBack getRegister() throws RemoteException;

    public static abstract class Stub extends Binder implements IMediaPartRegisterCallBack {
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IMediaPartRegisterCallBack";
        /**
         * These codes must match the literals 2 and 1 that Proxy passes to transact. Changing
         * either side alone sends calls to the wrong method.
         */
        static final int TRANSACTION_getMusicClient = 2;
        static final int TRANSACTION_getRegister = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMediaPartRegisterCallBack asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local binder that implements this interface is returned directly, so no parceling
            // happens. Anything else is wrapped in a Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IMediaPartRegisterCallBack)) ? new Proxy(iBinder) : (IMediaPartRegisterCallBack) queryLocalInterface;
        }

        public static IMediaPartRegisterCallBack getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Throws if a default is already set, even when the argument is null. A null argument
         * otherwise returns false and leaves the default unset.
         */
        public static boolean setDefaultImpl(IMediaPartRegisterCallBack iMediaPartRegisterCallBack) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iMediaPartRegisterCallBack == null) {
                return false;
            }
            Proxy.defaultImpl = iMediaPartRegisterCallBack;
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i10, Parcel data, Parcel reply, int i11) throws RemoteException {
            IBinder iBinder = null;
            // Code 1 (getRegister) falls through to the block at the end of the method, and code 2
            // is handled inline.
            if (i10 != 1) {
                if (i10 == 2) {
                    // Rejects a parcel whose interface token differs from DESCRIPTOR; the token is
                    // written by Proxy's writeInterfaceToken.
                    data.enforceInterface(DESCRIPTOR);
                    IZallezoMusicClient musicClient = getMusicClient();
                    // The no-exception header must come before the binder, because Proxy reads in
                    // that order: readException, then readStrongBinder.
                    reply.writeNoException();
                    if (musicClient != null) {
                        iBinder = musicClient.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                }
                // Any code other than 1, 2 and 1598968902 goes to Binder's default handling, and
                // that last code is answered with the descriptor string.
                if (i10 != 1598968902) {
                    return super.onTransact(i10, data, reply, i11);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            ITokenCallBack register = getRegister();
            reply.writeNoException();
            if (register != null) {
                iBinder = register.asBinder();
            }
            reply.writeStrongBinder(iBinder);
            return true;
        }

        public static final class Proxy implements IMediaPartRegisterCallBack {
            /**
             * Shared by all proxies; assigned only through Stub.setDefaultImpl.
             */
            public static IMediaPartRegisterCallBack defaultImpl;
            private IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // com.zallezo.sdk.mediacenter.IMediaPartRegisterCallBack
            public final IZallezoMusicClient getMusicClient() throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Falls back to the default only when transact returns false and a default
                    // exists; otherwise the reply parcel is read.
                    if (!this.remote.transact(2, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMusicClient();
                    }
                    // Rethrows any exception the serving side wrote, before the binder is read.
                    parcelObtain2.readException();
                    return IZallezoMusicClient.Stub.asInterface(parcelObtain2.readStrongBinder());
                } finally {
                    // Recycling in finally returns both parcels even on an exception or the early
                    // default-implementation return.
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.zallezo.sdk.mediacenter.IMediaPartRegisterCallBack
            public final ITokenCallBack getRegister() throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same pattern as getMusicClient, using transaction code 1.
                    if (!this.remote.transact(1, parcelObtain, parcelObtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRegister();
                    }
                    parcelObtain2.readException();
                    return ITokenCallBack.Stub.asInterface(parcelObtain2.readStrongBinder());
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, not this proxy, so asInterface on it can
                // rebuild a proxy.
                return this.remote;
            }
        }
    }
}
