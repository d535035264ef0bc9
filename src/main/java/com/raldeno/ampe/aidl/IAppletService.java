/*
 * Binder interface through which a client adds and removes an IAppletCallback with the applet
 * service. Stub.asInterface gives the in-process Stub or a Proxy around a remote binder. Each
 * Proxy method writes the interface token and the callback's binder, which may be null, and makes
 * one blocking call. Stub.onTransact checks the token, turns the binder back into an
 * IAppletCallback and passes it to the service.
 */
package com.raldeno.ampe.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The applet service of the app market: the launcher registers its IAppletCallback to hear the
 * results of applet calls.
 */
public interface IAppletService extends IInterface {
    void registerAppletCallback(IAppletCallback callback) throws RemoteException;

    void unregisterAppletCallback(IAppletCallback callback) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IAppletService {
        private static final java.lang.String DESCRIPTOR = "com.raldeno.ampe.aidl.IAppletService";

        /**
         * These are codes 1 and 2. Both ends must agree on them, so reordering the methods changes
         * what a peer built with the old order runs.
         */
        static final int TRANSACTION_registerAppletCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterAppletCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. An in-process Stub is returned as is, and anything else is
         * wrapped in a new Proxy on every call.
         */
        public static IAppletService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IAppletService) {
                return (IAppletService) iin;
            }
            return new IAppletService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Unlike the two method cases, this framework query is answered without
                // enforceInterface, since it carries no token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerAppletCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null callback arrives as a null binder, and Stub.asInterface turns that
                    // into null, so the service receives null.
                    this.registerAppletCallback(IAppletCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterAppletCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The binder arrives wrapped in a fresh Proxy, not the object passed at
                    // registration. Unregistering therefore matches only if the service compares
                    // asBinder() values.
                    this.unregisterAppletCallback(IAppletCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IAppletService {
            private final android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerAppletCallback(IAppletCallback callback) throws RemoteException {
                transact(TRANSACTION_registerAppletCallback, callback);
            }

            @Override
            public void unregisterAppletCallback(IAppletCallback callback) throws RemoteException {
                transact(TRANSACTION_unregisterAppletCallback, callback);
            }

            /**
             * Both parcels are recycled in finally, even when readException rethrows an exception
             * the service reported. Flags 0 make the call block until the reply arrives.
             */
            private void transact(int code, IAppletCallback callback) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
