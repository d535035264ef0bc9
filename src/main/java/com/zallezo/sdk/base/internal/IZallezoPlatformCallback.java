/*
 * Binder glue for the one-way callback through which a callback message reaches the side that made
 * an async call. The receiving side subclasses Stub and hands it out as a binder. The sending side
 * wraps the binder with asInterface, which gives either the Stub itself in the same process or a
 * PlatformCallbackProxy. The proxy writes the interface token, an int presence marker and the
 * message fields, and Stub.onTransact reads them back in that order before calling onCall.
 */
package com.zallezo.sdk.base.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;

/**
 * callback of an asynchronous call: the service answers through onCall
 */
public interface IZallezoPlatformCallback extends IInterface {

    void onCall(ZallezoPlatformCallbackMessage message) throws RemoteException;

    /**
     * Receiving side. onCall is one-way: nothing is written to reply.
     */
    abstract class Stub extends Binder implements IZallezoPlatformCallback {
        /**
         * The interface token: the proxy writes it and enforceInterface checks it, so both ends
         * must use this exact string or the transaction is refused with a SecurityException; it is
         * also the key for queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.base.internal.IZallezoPlatformCallback";
        /**
         * Binder user codes start at FIRST_CALL_TRANSACTION, which is 1, so onCall is the first
         * and only user code.
         */
        static final int TRANSACTION_onCall = 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local Stub when the binder lives in this process,
         * and otherwise a proxy that forwards over IPC.
         */
        public static IZallezoPlatformCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin != null && iin instanceof IZallezoPlatformCallback)
                    ? (IZallezoPlatformCallback) iin : new PlatformCallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onCall:
                    data.enforceInterface(DESCRIPTOR);
                    ZallezoPlatformCallbackMessage message;
                    // The int is the null marker the proxy writes: 0 means the sender passed null,
                    // and onCall then receives null.
                    if (0 != data.readInt()) {
                        message = ZallezoPlatformCallbackMessage.CREATOR.createFromParcel(data);
                    } else {
                        message = null;
                    }
                    // Nothing goes into reply, because a one-way caller never waits for one and
                    // passes null.
                    this.onCall(message);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Calling side; onCall is sent with FLAG_ONEWAY.
         */
        public static final class PlatformCallbackProxy implements IZallezoPlatformCallback {
            private IBinder remote;

            public PlatformCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onCall(ZallezoPlatformCallbackMessage message) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (message != null) {
                        data.writeInt(1);
                        message.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // reply is null because a one-way transact returns at once; exceptions thrown
                    // by the receiver's onCall never come back to this caller.
                    remote.transact(TRANSACTION_onCall, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws RemoteException.
                    data.recycle();
                }
            }
        }
    }
}
