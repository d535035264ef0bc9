/*
 * Binder contract that delivers a DRC custom key code, a single int, across processes; it mirrors
 * IDRCCustomKeyCallback with RemoteException added. Stub.asInterface gives a caller either the
 * local Stub or a Proxy. The Proxy writes the interface token and the key code into a Parcel and
 * transacts code 1, and the Stub's onTransact checks the token, reads the int and calls
 * onDRCCustomKeyAction.
 */
package com.zallezo.sdk.multidisplay.contract;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInnerDRCCustomKeyCallback extends IInterface {
    public static abstract class Stub extends Binder implements IInnerDRCCustomKeyCallback {
        /**
         * Must match on both ends, since the receiver rejects a request whose leading token
         * differs.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.multidisplay.contract.IInnerDRCCustomKeyCallback";
        static final int TRANSACTION_onDRCCustomKeyAction = 1;

        public static class Proxy implements IInnerDRCCustomKeyCallback {
            private IBinder mRemote;
            /**
             * Shared fallback, consulted only when the remote side leaves code 1 unhandled.
             */
            public static IInnerDRCCustomKeyCallback sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public final IBinder asBinder() {
                return this.mRemote;
            }

            public final void onDRCCustomKeyAction(int keyCode) throws RemoteException {
                // Both parcels are pooled and recycled in finally on every path.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(keyCode);
                    // A false transact with a fallback set delivers the key locally; otherwise
                    // readException surfaces any exception the remote side recorded.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onDRCCustomKeyAction(keyCode);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IInnerDRCCustomKeyCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Fails on a second call regardless of argument; a null first argument returns false and
         * sets nothing.
         */
        public static boolean setDefaultImpl(IInnerDRCCustomKeyCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public Stub() {
            // Registering the descriptor lets same-process callers get this object back from
            // asInterface.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null binder yields null; a local implementation is returned as is; anything else is
         * wrapped in a new Proxy.
         */
        public static IInnerDRCCustomKeyCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IInnerDRCCustomKeyCallback)) {
                return new Proxy(obj);
            }
            return (IInnerDRCCustomKeyCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only code 1 and the descriptor query are handled here; other codes go to Binder's
            // default handling.
            if (code != 1) {
                if (code == 1598968902) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // The single int read here is the key code the Proxy wrote right after the token.
            onDRCCustomKeyAction(data.readInt());
            reply.writeNoException();
            return true;
        }
    }

    void onDRCCustomKeyAction(int keyCode) throws RemoteException;

    /**
     * No-op implementation that ignores key codes and has no backing binder.
     */
    class Default implements IInnerDRCCustomKeyCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onDRCCustomKeyAction(int keyCode) throws RemoteException {}
    }
}
