/*
 * Binder contract that passes a device auto-lock time, a single long, across processes; it mirrors
 * IDeviceAutoLockTimeCallback with RemoteException added. Stub.asInterface gives a caller the
 * local Stub or a Proxy. The Proxy writes the token and the long into a Parcel and transacts code
 * 1, after which the Stub's onTransact verifies the token, reads the long and calls
 * onDeviceAutoLockTime.
 */
package com.zallezo.sdk.multidisplay.contract;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInnerDeviceAutoLockTimeCallback extends IInterface {
    public static abstract class Stub extends Binder implements IInnerDeviceAutoLockTimeCallback {
        /**
         * Both sides must use this exact token, because enforceInterface refuses a request whose
         * leading string differs.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.multidisplay.contract.IInnerDeviceAutoLockTimeCallback";
        static final int TRANSACTION_onDeviceAutoLockTime = 1;

        public static class Proxy implements IInnerDeviceAutoLockTimeCallback {
            private IBinder mRemote;
            /**
             * Fallback shared by every Proxy, used only when the remote side does not handle code
             * 1.
             */
            public static IInnerDeviceAutoLockTimeCallback sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public final IBinder asBinder() {
                return this.mRemote;
            }

            public final void onDeviceAutoLockTime(long time) throws RemoteException {
                // Pooled parcels are recycled in finally, including when transact or readException
                // throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Written as a long, so the receiver must read it with readLong to keep all 64
                    // bits.
                    data.writeLong(time);
                    // When transact returns false and a fallback is set, the time is delivered
                    // locally; in other cases readException rethrows what the remote side
                    // recorded.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onDeviceAutoLockTime(time);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IInnerDeviceAutoLockTimeCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A second call throws even when impl is null; passing null first returns false and leaves
         * the slot empty.
         */
        public static boolean setDefaultImpl(IInnerDeviceAutoLockTimeCallback impl) {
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
            // Attaching the descriptor makes queryLocalInterface return this object, so
            // same-process callers skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it is local and of this type,
         * otherwise a new Proxy.
         */
        public static IInnerDeviceAutoLockTimeCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IInnerDeviceAutoLockTimeCallback)) {
                return new Proxy(obj);
            }
            return (IInnerDeviceAutoLockTimeCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Apart from code 1 and the descriptor query, codes are handed to Binder's default
            // handling.
            if (code != 1) {
                if (code == 1598968902) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Reads the long the Proxy wrote after the token and passes it to the implementation.
            onDeviceAutoLockTime(data.readLong());
            reply.writeNoException();
            return true;
        }
    }

    void onDeviceAutoLockTime(long time) throws RemoteException;

    /**
     * No-op implementation that drops the time and returns a null binder.
     */
    class Default implements IInnerDeviceAutoLockTimeCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onDeviceAutoLockTime(long time) throws RemoteException {}
    }
}
