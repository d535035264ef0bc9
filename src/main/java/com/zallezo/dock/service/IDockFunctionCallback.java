/*
 * Defines a one-method binder callback. Stub receives transaction 1 and runs onDataSetChanged on
 * the implementing object; Proxy sends that transaction one-way over a remote binder. asInterface
 * picks between them: a binder in the same process is used directly, and a foreign one is wrapped
 * in a Proxy.
 */
package com.zallezo.dock.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface the dock service calls back on: onDataSetChanged, one-way, transaction 1.
 */
public interface IDockFunctionCallback extends IInterface {
    void onDataSetChanged() throws RemoteException;

    abstract class Stub extends Binder implements IDockFunctionCallback {
        static final int TRANSACTION_onDataSetChanged = 1;
        private static final String DESCRIPTOR = "com.zallezo.dock.service.IDockFunctionCallback";

        public Stub() {
            // Registers this stub under the descriptor, which lets queryLocalInterface find it in
            // the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDockFunctionCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface instanceof IDockFunctionCallback) {
                return (IDockFunctionCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // INTERFACE_TRANSACTION asks for the descriptor; answering it lets the other side
            // check which interface it reached.
            if (i == INTERFACE_TRANSACTION) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            if (i != TRANSACTION_onDataSetChanged) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            // enforceInterface throws when the request's interface token is not this descriptor,
            // so onDataSetChanged runs only for matching requests.
            parcel.enforceInterface(DESCRIPTOR);
            onDataSetChanged();
            return true;
        }

        public static class Proxy implements IDockFunctionCallback {
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onDataSetChanged() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // FLAG_ONEWAY with a null reply parcel makes transact return without waiting,
                    // so exceptions thrown by the receiver never reach this caller.
                    this.remote.transact(TRANSACTION_onDataSetChanged, obtain, null, IBinder.FLAG_ONEWAY);
                } finally {
                    obtain.recycle();
                }
            }
        }
    }
}
