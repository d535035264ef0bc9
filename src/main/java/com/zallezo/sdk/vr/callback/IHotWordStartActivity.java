/*
 * Forwards three strings across a Binder connection as one onVrStartActivity call. A caller gets
 * an IHotWordStartActivity from Stub.asInterface, which returns the local Stub or wraps a remote
 * binder in Proxy. Proxy writes the interface token and the three strings in order under
 * transaction 1, and Stub.onTransact reads them in the same order before calling the implementer.
 * When the remote transact returns false, the call goes to the static default impl if one was set.
 */
package com.zallezo.sdk.vr.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHotWordStartActivity extends IInterface {
    void onVrStartActivity(String first, String second, String third) throws RemoteException;

    public static abstract class Stub extends Binder implements IHotWordStartActivity {
        private static final String DESCRIPTOR = "com.zallezo.sdk.vr.callback.IHotWordStartActivity";

        /**
         * Both sides use the literal 1 instead of this constant, so Proxy and onTransact must
         * agree on it.
         */
        static final int TRANSACTION_onVrStartActivity = 1;

        public Stub() {
            attachInterface(this, "com.zallezo.sdk.vr.callback.IHotWordStartActivity");
        }

        public static IHotWordStartActivity asInterface(IBinder binder) {
            if (binder == null)
                return null;
            // queryLocalInterface finds the interface only when the binder is a Stub attached in
            // this process; anything else becomes a Proxy.
            IInterface iInterface = binder.queryLocalInterface("com.zallezo.sdk.vr.callback.IHotWordStartActivity");
            if (iInterface != null && iInterface instanceof IHotWordStartActivity)
                return (IHotWordStartActivity)iInterface;
            return new Proxy(binder);
        }

        public static IHotWordStartActivity getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Null returns false and stores nothing; once a non-null impl is stored, any further call
         * throws IllegalStateException.
         */
        public static boolean setDefaultImpl(IHotWordStartActivity impl) {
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
                reply.writeString("com.zallezo.sdk.vr.callback.IHotWordStartActivity");
                return true;
            }
            data.enforceInterface("com.zallezo.sdk.vr.callback.IHotWordStartActivity");
            // Java evaluates arguments left to right, so the strings come out as first, second,
            // third, matching the order Proxy writes them.
            onVrStartActivity(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IHotWordStartActivity {
            public static IHotWordStartActivity sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.zallezo.sdk.vr.callback.IHotWordStartActivity";
            }

            public void onVrStartActivity(String first, String second, String third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.sdk.vr.callback.IHotWordStartActivity");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    // Runs synchronously with flags 0. A false result means the remote did not
                    // handle code 1, and the default impl, when present, receives the same three
                    // strings.
                    if (!this.mRemote.transact(1, data, reply, 0) && IHotWordStartActivity.Stub.getDefaultImpl() != null) {
                        IHotWordStartActivity.Stub.getDefaultImpl().onVrStartActivity(first, second, third);
                        return;
                    }
                    // Rethrows an exception the remote Stub recorded in the reply; after
                    // writeNoException this returns normally.
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    public static class Default implements IHotWordStartActivity {
        public IBinder asBinder() {
            return null;
        }

        public void onVrStartActivity(String first, String second, String third) throws RemoteException {}
    }
}
