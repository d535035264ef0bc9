/*
 * Binder callback contract that delivers one WindowOptBean, which may be null. Proxy writes the
 * interface token, then a presence flag of 1 or 0, then the bean's own parcel form only when the
 * flag is 1, and transacts with code 1. Stub reads the same fields back in that order and calls
 * onDataWindowOpt on the implementation. Any change to the bean's parcel layout must keep
 * writeToParcel and CREATOR in step.
 */
package com.zallezo.sdk.multidisplay.contract;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.multidisplay.bean.WindowOptBean;

public interface IInnerWindowOptCallback extends IInterface {
    void onDataWindowOpt(WindowOptBean windowOptBean) throws RemoteException;

    public static abstract class Stub extends Binder implements IInnerWindowOptCallback {
        private static final String DESCRIPTOR = "com.zallezo.sdk.multidisplay.contract.IInnerWindowOptCallback";

        static final int TRANSACTION_onDataWindowOpt = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for null, the local object when the binder resolves to this interface
         * in-process, and a new Proxy otherwise.
         */
        public static IInnerWindowOptCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface != null && (queryLocalInterface instanceof IInnerWindowOptCallback)) {
                return (IInnerWindowOptCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static IInnerWindowOptCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Accepts one non-null fallback. A second call throws whatever the argument, and null
         * returns false.
         */
        public static boolean setDefaultImpl(IInnerWindowOptCallback iInnerWindowOptCallback) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iInnerWindowOptCallback == null) {
                return false;
            } else {
                Proxy.defaultImpl = iInnerWindowOptCallback;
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
                // A zero flag yields a null bean without reading further. A non-zero flag rebuilds
                // the bean through CREATOR from the bytes that follow.
                onDataWindowOpt(data.readInt() != 0 ? WindowOptBean.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static class Proxy implements IInnerWindowOptCallback {
            public static IInnerWindowOptCallback defaultImpl;
            private IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // com.zallezo.sdk.multidisplay.contract.IInnerWindowOptCallback
            public final void onDataWindowOpt(WindowOptBean windowOptBean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The flag lets a null bean cross the binder: with a bean the parcel holds 1
                    // followed by its fields, and without one it holds just 0.
                    if (windowOptBean != null) {
                        data.writeInt(1);
                        windowOptBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Falls back to the default implementation, passing the original bean object,
                    // only when transact returns false and a default is set. Otherwise
                    // readException rethrows remote exceptions.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onDataWindowOpt(windowOptBean);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose asBinder returns null, usable as a setDefaultImpl fallback.
     */
    public static class Default implements IInnerWindowOptCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onDataWindowOpt(WindowOptBean windowOptBean) throws RemoteException {
        }
    }
}
