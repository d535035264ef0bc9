/*
 * Defines a Binder interface with a single call, stateUpdate, which passes an int state between
 * processes. Stub.asInterface returns the local implementation when one is attached to the binder,
 * and otherwise wraps the binder in a Proxy. Proxy sends the token and the int in a synchronous
 * transaction and surfaces any remote exception to the caller. Stub.onTransact validates the
 * token, reads the int unchanged and dispatches it to stateUpdate.
 */
package com.landenia.protect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILoadStateCallback extends IInterface {
    /**
     * The token written by Proxy and checked by enforceInterface; a mismatch causes the call to be
     * rejected.
     */
    public static final String DESCRIPTOR = "com.landenia.protect.ILoadStateCallback";

    public void stateUpdate(final int n) throws RemoteException;

    abstract public class Stub extends Binder implements ILoadStateCallback {
        /**
         * This must match the literal 1 tested in onTransact.
         */
        static final int TRANSACTION_stateUpdate = 1;

        public static ILoadStateCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            final IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The same-process case returns the object itself, so no parcel is built and the call
            // runs synchronously in place.
            if (queryLocalInterface != null && queryLocalInterface instanceof ILoadStateCallback) {
                return (ILoadStateCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            // Codes in the user range from FIRST_CALL_TRANSACTION to 16777215 must start with the
            // descriptor token, while system codes are not checked.
            if (n >= IBinder.FIRST_CALL_TRANSACTION && n <= 16777215) {
                parcel.enforceInterface(DESCRIPTOR);
            }
            if (n == IBinder.INTERFACE_TRANSACTION) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            // Any other code is passed to Binder's default handler.
            if (n != 1) {
                return super.onTransact(n, parcel, parcel2, n2);
            }
            // The int is passed through unchanged, so any value the Proxy wrote reaches the
            // implementation.
            this.stateUpdate(parcel.readInt());
            // Writing this header is what allows Proxy's readException to complete without
            // throwing.
            parcel2.writeNoException();
            return true;
        }

        public static class Proxy implements ILoadStateCallback {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void stateUpdate(final int n) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(n);
                    this.remote.transact(Stub.TRANSACTION_stateUpdate, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Recycling happens in finally, so the parcels are released on both success
                    // and failure.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * This implementation does nothing: asBinder returns null and each state value is discarded.
     */
    public class Default implements ILoadStateCallback {
        public IBinder asBinder() {
            return null;
        }

        public void stateUpdate(final int n) throws RemoteException {
        }
    }
}
