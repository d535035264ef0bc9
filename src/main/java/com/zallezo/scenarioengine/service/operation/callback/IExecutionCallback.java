/*
 * Defines a cross-process callback that reports either success, or failure with an integer code
 * and a message. The receiving side subclasses Stub, whose onTransact unpacks each incoming Binder
 * transaction and calls the matching method. The sending side gets an IExecutionCallback from
 * Stub.asInterface, which returns either the local object itself or a Proxy that packs the
 * arguments into a Parcel and transacts. When the remote side does not handle a code, Proxy falls
 * back to a static default implementation, which can be set at most once. Default is an empty
 * implementation.
 */
package com.zallezo.scenarioengine.service.operation.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IExecutionCallback extends IInterface {


    public void onSuccess() throws android.os.RemoteException;

    public void onFailure(int errorCode, String errorMessage) throws android.os.RemoteException;



    public static abstract class Stub extends Binder implements IExecutionCallback {
        /**
         * Interface token that the constructor attaches and that every transaction writes and
         * checks; sender and receiver must use the identical string or enforceInterface rejects
         * the call.
         */
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback";

        /**
         * These codes must match the literals Proxy passes to transact and the ones onTransact
         * tests: 1 is onSuccess and 2 is onFailure.
         */
        static final int TRANSACTION_onFailure = 2;

        static final int TRANSACTION_onSuccess = 1;

        public Stub() {
            attachInterface(this, "com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback");
        }

        /**
         * A null binder gives null. When the binder lives in this process, queryLocalInterface
         * returns the Stub itself, so calls run directly with no parceling. Any other binder is
         * wrapped in a new Proxy on each call.
         */
        public static IExecutionCallback asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iInterface = obj.queryLocalInterface("com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback");
            if (iInterface != null && iInterface instanceof IExecutionCallback)
                return (IExecutionCallback)iInterface;
            return new Proxy(obj);
        }

        public static IExecutionCallback getDefaultImpl() {
            return Stub.Proxy.defaultImpl;
        }

        /**
         * Only the first non-null implementation is accepted. While none is set, a null argument
         * returns false. Once one is set, any further call throws, even with null.
         */
        public static boolean setDefaultImpl(IExecutionCallback impl) {
            if (Stub.Proxy.defaultImpl == null) {
                if (impl != null) {
                    Stub.Proxy.defaultImpl = impl;
                    return true;
                }
                return false;
            }
            throw new IllegalStateException("setDefaultImpl() called twice");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatches on code: 1 runs onSuccess, 2 runs onFailure, 1598968902
            // (IBinder.INTERFACE_TRANSACTION) answers with the descriptor, and any other code goes
            // to Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902)
                        return super.onTransact(code, data, reply, flags);
                    reply.writeString("com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback");
                    return true;
                }
                data.enforceInterface("com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback");
                // Reads the int before the string, mirroring the order in which Proxy.onFailure
                // writes them; changing the order on only one side would misread the data.
                onFailure(data.readInt(), data.readString());
                // Writes the no-exception marker that the sender's reply.readException reads; if
                // onFailure throws, this line is never reached.
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback");
            onSuccess();
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IExecutionCallback {
            public static IExecutionCallback defaultImpl;

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onFailure(int errorCode, String errorMessage) throws RemoteException {
                // Both parcels come from a pool and are recycled in the finally block, so they go
                // back to it whether transact succeeds, throws, or the fallback runs.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback");
                    data.writeInt(errorCode);
                    data.writeString(errorMessage);
                    // Flags 0 makes the call synchronous, so the caller blocks until the
                    // receiver's onTransact finishes. A false result means the receiver did not
                    // handle code 2, and the call then goes to the default implementation if one
                    // was set.
                    boolean status = this.remote.transact(2, data, reply, 0);
                    if (!status && IExecutionCallback.Stub.getDefaultImpl() != null) {
                        IExecutionCallback.Stub.getDefaultImpl().onFailure(errorCode, errorMessage);
                        return;
                    }
                    // Rethrows on this thread any exception the receiver recorded in the reply.
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.callback.IExecutionCallback");
                    boolean status = this.remote.transact(1, data, reply, 0);
                    if (!status && IExecutionCallback.Stub.getDefaultImpl() != null) {
                        IExecutionCallback.Stub.getDefaultImpl().onSuccess();
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation that ignores both events and whose asBinder returns null, so there is no
     * Binder to transact through; it can serve as a placeholder or as the default implementation.
     */
    class Default implements IExecutionCallback {
        @Override
        public final void onSuccess() throws android.os.RemoteException {
        }

        @Override
        public final void onFailure(int errorCode, String errorMessage) throws android.os.RemoteException {
        }

        @Override
        public final android.os.IBinder asBinder() {
            return null;
        }
    }
}
