/*
 * Passes one string response across a Binder connection. Stub.asInterface turns an IBinder into
 * either the local Stub or a Proxy. Proxy.onResponse writes the interface token and the string
 * into a Parcel as transaction 1. On the receiving side, Stub.onTransact checks the token, reads
 * the string back and calls onResponse. A default implementation stored statically in Proxy takes
 * the call when the remote side does not handle the transaction.
 */
package com.zallezo.sdk.vr.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IActionResult extends IInterface {
    void onResponse(String response) throws RemoteException;

    public static abstract class Stub extends Binder implements IActionResult {
        private static final String DESCRIPTOR = "com.zallezo.sdk.vr.callback.IActionResult";

        /**
         * Stub.onTransact and Proxy.onResponse both use the literal 1 rather than this constant,
         * so all three must change together.
         */
        static final int TRANSACTION_onResponse = 1;

        public Stub() {
            attachInterface(this, "com.zallezo.sdk.vr.callback.IActionResult");
        }

        /**
         * A null binder gives null. A Stub in this process is found by queryLocalInterface and
         * returned as is, so its calls skip Parcel marshalling; any other binder is wrapped in a
         * new Proxy.
         */
        public static IActionResult asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.zallezo.sdk.vr.callback.IActionResult");
            if (iInterface != null && iInterface instanceof IActionResult)
                return (IActionResult)iInterface;
            return new Proxy(binder);
        }

        public static IActionResult getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Succeeds at most once: after a non-null impl is stored, every later call throws, while
         * null returns false and leaves the slot empty.
         */
        public static boolean setDefaultImpl(IActionResult impl) {
            if (Proxy.sDefaultImpl != null)
                throw new IllegalStateException("setDefaultImpl() called twice");
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is the INTERFACE_TRANSACTION code
                if (code != 1598968902)
                    return super.onTransact(code, data, reply, flags);
                reply.writeString("com.zallezo.sdk.vr.callback.IActionResult");
                return true;
            }
            // Rejects, with a SecurityException, a Parcel whose leading token differs from the one
            // Proxy writes.
            data.enforceInterface("com.zallezo.sdk.vr.callback.IActionResult");
            onResponse(data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IActionResult {
            public static IActionResult sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.zallezo.sdk.vr.callback.IActionResult";
            }

            public void onResponse(String response) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.sdk.vr.callback.IActionResult");
                    data.writeString(response);
                    // Flags 0 makes this a blocking call; the default impl is used only when
                    // transact returns false and one has been set.
                    if (!this.mRemote.transact(1, data, reply, 0) && IActionResult.Stub.getDefaultImpl() != null) {
                        IActionResult.Stub.getDefaultImpl().onResponse(response);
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

    public static class Default implements IActionResult {
        public IBinder asBinder() {
            return null;
        }

        public void onResponse(String response) throws RemoteException {}
    }
}
