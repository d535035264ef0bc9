/*
 * Binder callback contract that carries one int state. Stub is the receiving end: it unpacks
 * transaction code 1 and calls onDeviceProhibitionState on the implementation. Proxy is the
 * sending end: it writes the interface token, then the int, and transacts with the remote binder.
 * Both ends must therefore keep the same descriptor, code and field order.
 */
package com.zallezo.sdk.multidisplay.contract;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IInnerDeviceProhibitonStateCallback extends IInterface {
    void onDeviceProhibitionState(int state) throws RemoteException;

    public static abstract class Stub extends Binder implements IInnerDeviceProhibitonStateCallback {
        private static final String DESCRIPTOR = "com.zallezo.sdk.multidisplay.contract.IInnerDeviceProhibitonStateCallback";

        static final int TRANSACTION_onDeviceProhibitionState = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder that resolves locally to this interface is returned
         * as is, so calls in the same process skip parceling. Any other binder is wrapped in a new
         * Proxy.
         */
        public static IInnerDeviceProhibitonStateCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IInnerDeviceProhibitonStateCallback)) {
                return (IInnerDeviceProhibitonStateCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static IInnerDeviceProhibitonStateCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * The fallback can be set once. Any later call throws, even with the same object, while a
         * null argument returns false and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(IInnerDeviceProhibitonStateCallback iInnerDeviceProhibitonStateCallback) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iInnerDeviceProhibitonStateCallback == null) {
                return false;
            } else {
                Proxy.defaultImpl = iInnerDeviceProhibitonStateCallback;
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                onDeviceProhibitionState(data.readInt());
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static class Proxy implements IInnerDeviceProhibitonStateCallback {
            public static IInnerDeviceProhibitonStateCallback defaultImpl;
            private IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // com.zallezo.sdk.multidisplay.contract.IInnerDeviceProhibitonStateCallback
            public final void onDeviceProhibitionState(int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(state);
                    // The default implementation is used only when transact returns false and one
                    // is set. Otherwise readException rethrows any exception the remote side
                    // recorded.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onDeviceProhibitionState(state);
                    }
                } finally {
                    // Both parcels go back to the pool on every path, so they must not be used
                    // after this method.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null; it can be passed to setDefaultImpl.
     */
    public static class Default implements IInnerDeviceProhibitonStateCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onDeviceProhibitionState(int state) throws RemoteException {
        }
    }
}
