/*
 * Sends a two-string onTriggered notification across a Binder connection. Stub.asInterface returns
 * the local Stub or wraps a remote binder in Proxy. Proxy writes the interface token, then first
 * and second, under transaction 1. Stub.onTransact verifies the token and reads the two strings
 * back in that order before calling the implementer. A statically held default impl receives the
 * call when the remote transact returns false.
 */
package com.zallezo.sdk.vr.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHotWordTrigger extends IInterface {
    void onTriggered(String first, String second) throws RemoteException;

    public static abstract class Stub extends Binder implements IHotWordTrigger {
        private static final String DESCRIPTOR = "com.zallezo.sdk.vr.callback.IHotWordTrigger";

        /**
         * The literal 1 in onTransact and Proxy.onTriggered must stay equal to this value.
         */
        static final int TRANSACTION_onTriggered = 1;

        public Stub() {
            attachInterface(this, "com.zallezo.sdk.vr.callback.IHotWordTrigger");
        }

        public static IHotWordTrigger asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.zallezo.sdk.vr.callback.IHotWordTrigger");
            if (iInterface != null && iInterface instanceof IHotWordTrigger)
                return (IHotWordTrigger)iInterface;
            return new Proxy(binder);
        }

        public static IHotWordTrigger getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-shot setter: null is refused with false, a non-null impl is stored, and any call
         * after that throws.
         */
        public static boolean setDefaultImpl(IHotWordTrigger impl) {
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
                reply.writeString("com.zallezo.sdk.vr.callback.IHotWordTrigger");
                return true;
            }
            data.enforceInterface("com.zallezo.sdk.vr.callback.IHotWordTrigger");
            // Left-to-right argument evaluation reads first before second, matching the write
            // order in Proxy.
            onTriggered(data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IHotWordTrigger {
            public static IHotWordTrigger sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.zallezo.sdk.vr.callback.IHotWordTrigger";
            }

            public void onTriggered(String first, String second) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.sdk.vr.callback.IHotWordTrigger");
                    data.writeString(first);
                    data.writeString(second);
                    // Blocks until the remote returns. On a false result the default impl, if set,
                    // is called with the same strings and readException is skipped.
                    if (!this.mRemote.transact(1, data, reply, 0) && IHotWordTrigger.Stub.getDefaultImpl() != null) {
                        IHotWordTrigger.Stub.getDefaultImpl().onTriggered(first, second);
                        return;
                    }
                    // Rethrows any exception the remote recorded; Stub writes no exception after a
                    // normal return.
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
     * Methods do nothing and asBinder is null, so this type can serve as a do-nothing default
     * impl.
     */
    public static class Default implements IHotWordTrigger {
        public IBinder asBinder() {
            return null;
        }

        public void onTriggered(String first, String second) throws RemoteException {}
    }
}
