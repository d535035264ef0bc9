/*
 * Defines a Binder callback with three methods, each passing one token interface as a strong
 * binder. Proxy2 sends codes 1, 2 and 3 for onCallback, onClientCallback and onControllerCallback,
 * and the Stub's onTransact maps each code back to the same method. On receipt, each binder is
 * rebuilt through its own token type's Stub.asInterface. If the remote side reports a code as
 * unhandled, the call goes to a shared defaultImpl when one is set.
 */
package com.zallezo.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.control.IMediaControlClientToken;
import com.zallezo.sdk.mediacenter.control.IMediaControllerToken;

public interface ITokenCallBack extends IInterface {
    void onCallback(IMediaCenterClientToken iMediaCenterClientToken) throws RemoteException;

    void onClientCallback(IMediaControlClientToken iMediaControlClientToken) throws RemoteException;

    void onControllerCallback(IMediaControllerToken iMediaControllerToken) throws RemoteException;

    public static abstract class Stub extends Binder implements ITokenCallBack {
        private static final String DESCRIPTOR = "com.zallezo.mediacenter.ITokenCallBack";
        static final int TRANSACTION_onCallback = 1;
        static final int TRANSACTION_onClientCallback = 2;
        static final int TRANSACTION_onControllerCallback = 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A same-process implementation is returned as is; any other non-null binder gets a new
         * Proxy2 on every call.
         */
        public static ITokenCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ITokenCallBack)) {
                return new Proxy2(obj);
            }
            return (ITokenCallBack) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 calls onCallback, 2 calls onClientCallback and 3 calls onControllerCallback.
            // Code 1598968902 is answered with the descriptor string, and any other code falls
            // through to Binder's default onTransact.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 1598968902) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString(DESCRIPTOR);
                        return true;
                    }
                    // Each branch checks the interface token and reads exactly one strong binder.
                    // It converts that binder with the matching token Stub before calling the
                    // method, then writes a no-exception marker for the caller's readException.
                    data.enforceInterface(DESCRIPTOR);
                    onControllerCallback(IMediaControllerToken.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                onClientCallback(IMediaControlClientToken.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            onCallback(IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        }

        public static final class Proxy2 implements ITokenCallBack {
            /**
             * Static, so one fallback is shared by every proxy of this interface in the process;
             * it is assigned only through Stub.setDefaultImpl.
             */
            public static ITokenCallBack defaultImpl;
            public final IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onCallback(IMediaCenterClientToken iMediaCenterClientToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null token is still written, as a null binder, so the receiver always
                    // finds exactly one binder entry to read.
                    IBinder binder = null;
                    if (iMediaCenterClientToken != null) {
                        binder = iMediaCenterClientToken.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    // Code 1 must match the onCallback branch in onTransact. When transact returns
                    // false and a defaultImpl exists, the original token object is passed to it
                    // locally instead of being marshalled.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onCallback(iMediaCenterClientToken);
                    }
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onClientCallback(IMediaControlClientToken iMediaControlClientToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder binder = null;
                    if (iMediaControlClientToken != null) {
                        binder = iMediaControlClientToken.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    // Same pattern as onCallback, using code 2 so the receiver dispatches to
                    // onClientCallback.
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onClientCallback(iMediaControlClientToken);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onControllerCallback(IMediaControllerToken iMediaControllerToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder binder = null;
                    if (iMediaControllerToken != null) {
                        binder = iMediaControllerToken.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    // Code 3 makes the receiving Stub dispatch to onControllerCallback.
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onControllerCallback(iMediaControllerToken);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Returns true after storing the first non-null impl. Null returns false without storing,
         * and any call after one is stored throws IllegalStateException.
         */
        public static boolean setDefaultImpl(ITokenCallBack impl) {
            if (Proxy2.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy2.defaultImpl = impl;
                return true;
            }
        }

        public static ITokenCallBack getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }
}
