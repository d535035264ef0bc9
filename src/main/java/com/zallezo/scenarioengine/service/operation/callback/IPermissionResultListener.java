/*
 * Carries a single yes-or-no permission outcome across processes through Binder. Stub receives
 * transaction code 1, turns the int it reads into a boolean and calls onPermissionResult. Proxy
 * does the reverse: it packs the boolean and transacts synchronously. asInterface chooses direct
 * local calls or a Proxy, and a static default implementation, settable once, takes any call the
 * remote does not handle.
 */
package com.zallezo.scenarioengine.service.operation.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPermissionResultListener extends IInterface {


    public void onPermissionResult(boolean isGranted) throws RemoteException;


    public static abstract class Stub extends Binder implements com.zallezo.scenarioengine.service.operation.callback.IPermissionResultListener {
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.operation.callback.IPermissionResultListener";

        static final int TRANSACTION_onPermissionResult = 1;

        public Stub() {
            attachInterface(this, "com.zallezo.scenarioengine.service.operation.callback.IPermissionResultListener");
        }

        /**
         * Null in gives null out. A binder from this process yields the Stub itself, which skips
         * parceling, and any other binder gets a fresh Proxy.
         */
        public static IPermissionResultListener asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iInterface = obj.queryLocalInterface("com.zallezo.scenarioengine.service.operation.callback.IPermissionResultListener");
            if (iInterface != null && iInterface instanceof IPermissionResultListener)
                return (IPermissionResultListener)iInterface;
            return new Proxy(obj);
        }

        public static IPermissionResultListener getDefaultImpl() {
            return Stub.Proxy.defaultImpl;
        }

        /**
         * The first non-null implementation wins, and every later call throws
         * IllegalStateException whatever its argument. Before that, passing null returns false.
         */
        public static boolean setDefaultImpl(IPermissionResultListener impl) {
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
            // Only code 1 and the descriptor query, 1598968902 (IBinder.INTERFACE_TRANSACTION),
            // are handled here; other codes go to Binder.onTransact.
            if (code != 1) {
                if (code != 1598968902)
                    return super.onTransact(code, data, reply, flags);
                reply.writeString("com.zallezo.scenarioengine.service.operation.callback.IPermissionResultListener");
                return true;
            }
            data.enforceInterface("com.zallezo.scenarioengine.service.operation.callback.IPermissionResultListener");
            boolean isGranted;
            // Any nonzero int counts as granted. Proxy writes exactly 1 or 0, so 1 gives true and
            // 0 gives false.
            if (data.readInt() != 0) {
                isGranted = true;
            } else {
                isGranted = false;
            }
            onPermissionResult(isGranted);
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IPermissionResultListener {
            public static IPermissionResultListener defaultImpl;

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onPermissionResult(boolean isGranted) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.callback.IPermissionResultListener");
                    // Booleans travel as an int, and this encoding must match the nonzero test in
                    // onTransact.
                    data.writeInt(isGranted ? 1 : 0);
                    // The call is synchronous. A false result means the receiver did not handle
                    // code 1, and in that case a default implementation, if set, receives the same
                    // boolean instead.
                    boolean status = this.remote.transact(1, data, reply, 0);
                    if (!status && IPermissionResultListener.Stub.getDefaultImpl() != null) {
                        IPermissionResultListener.Stub.getDefaultImpl().onPermissionResult(isGranted);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    // Recycling in finally hands both parcels back to the pool even when transact
                    // throws RemoteException.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Ignores every result and returns a null binder.
     */
    class Default implements IPermissionResultListener {
        @Override
        public final void onPermissionResult(boolean isGranted) throws RemoteException {
        }

        @Override
        public final android.os.IBinder asBinder() {
            return null;
        }
    }
}
