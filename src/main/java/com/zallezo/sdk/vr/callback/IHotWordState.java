/*
 * Carries hot-word register and clear notifications across a Binder connection, each as one
 * string. Stub.asInterface hands back the local Stub or a Proxy around a remote binder. The Proxy
 * sends onRegisterHotWord as transaction 1 and onClearHotWord as transaction 2, each with the
 * interface token followed by the word, and Stub.onTransact picks the method by code. If the
 * remote transact returns false, the Proxy passes the call to the static default impl when one is
 * set.
 */
package com.zallezo.sdk.vr.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHotWordState extends IInterface {
    void onClearHotWord(String hotWord) throws RemoteException;

    void onRegisterHotWord(String hotWord) throws RemoteException;

    public static abstract class Stub extends Binder implements IHotWordState {
        private static final String DESCRIPTOR = "com.zallezo.sdk.vr.callback.IHotWordState";

        /**
         * Codes run opposite to declaration order: clear is 2 and register is 1. onTransact and
         * both Proxy methods use the literals, so swapping either side calls the wrong method.
         */
        static final int TRANSACTION_onClearHotWord = 2;

        static final int TRANSACTION_onRegisterHotWord = 1;

        public Stub() {
            attachInterface(this, "com.zallezo.sdk.vr.callback.IHotWordState");
        }

        public static IHotWordState asInterface(IBinder binder) {
            if (binder == null)
                return null;
            // A Stub in the same process is returned directly, so its methods run without Parcel
            // copying; other binders get a new Proxy.
            IInterface iInterface = binder.queryLocalInterface("com.zallezo.sdk.vr.callback.IHotWordState");
            if (iInterface != null && iInterface instanceof IHotWordState)
                return (IHotWordState)iInterface;
            return new Proxy(binder);
        }

        public static IHotWordState getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Returns true only for the first non-null impl. Null yields false and leaves the slot
         * open, and any call after an impl is stored throws.
         */
        public static boolean setDefaultImpl(IHotWordState impl) {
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
            // Code 1 goes straight to register and code 2 to clear. The descriptor query is
            // answered with the descriptor, and all other codes are left to Binder.onTransact.
            if (code != 1) {
                if (code != 2) {
                    // 1598968902 is the INTERFACE_TRANSACTION code
                    if (code != 1598968902)
                        return super.onTransact(code, data, reply, flags);
                    reply.writeString("com.zallezo.sdk.vr.callback.IHotWordState");
                    return true;
                }
                // The token check must precede reading the word, because Proxy writes the token
                // first.
                data.enforceInterface("com.zallezo.sdk.vr.callback.IHotWordState");
                onClearHotWord(data.readString());
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.zallezo.sdk.vr.callback.IHotWordState");
            onRegisterHotWord(data.readString());
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IHotWordState {
            public static IHotWordState sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.zallezo.sdk.vr.callback.IHotWordState";
            }

            public void onClearHotWord(String hotWord) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.sdk.vr.callback.IHotWordState");
                    data.writeString(hotWord);
                    // Blocking call with flags 0; if the remote did not handle code 2, the default
                    // impl, when set, gets the clear instead.
                    if (!this.mRemote.transact(2, data, reply, 0) && IHotWordState.Stub.getDefaultImpl() != null) {
                        IHotWordState.Stub.getDefaultImpl().onClearHotWord(hotWord);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    // Recycling in finally returns both Parcels even when readException throws.
                    data.recycle();
                }
            }

            public void onRegisterHotWord(String hotWord) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.sdk.vr.callback.IHotWordState");
                    data.writeString(hotWord);
                    if (!this.mRemote.transact(1, data, reply, 0) && IHotWordState.Stub.getDefaultImpl() != null) {
                        IHotWordState.Stub.getDefaultImpl().onRegisterHotWord(hotWord);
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

    public static class Default implements IHotWordState {
        public IBinder asBinder() {
            return null;
        }

        public void onClearHotWord(String hotWord) throws RemoteException {}

        public void onRegisterHotWord(String hotWord) throws RemoteException {}
    }
}
