/*
 * Defines a Binder interface that carries one call, stateUpdate with a boolean, between processes.
 * Stub is the receiving side: asInterface hands back the local object when it lives in the same
 * process, and otherwise wraps the binder in a Proxy. Proxy writes the interface token and the
 * flag as an int, then transacts synchronously and rethrows any exception the remote side
 * reported. On the other side, Stub.onTransact checks the token, reads the int back as a boolean
 * and dispatches the call to stateUpdate.
 */
package com.landenia.protect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBackRowStreamingWindowCallback extends IInterface {
    /**
     * Both sides must use the same token, or enforceInterface rejects the incoming parcel.
     */
    public static final String DESCRIPTOR = "com.landenia.protect.IBackRowStreamingWindowCallback";

    public void stateUpdate(final boolean z) throws RemoteException;

    abstract public class Stub extends Binder  implements IBackRowStreamingWindowCallback {
        /**
         * onTransact compares against the literal 1, so this constant and that check must stay
         * equal.
         */
        static final int TRANSACTION_stateUpdate = 1;

        public static IBackRowStreamingWindowCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            final IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local hit skips parceling entirely, so stateUpdate is then called directly on the
            // caller's thread.
            if (queryLocalInterface != null && queryLocalInterface instanceof IBackRowStreamingWindowCallback) {
                return (IBackRowStreamingWindowCallback) queryLocalInterface;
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
            // Only codes from FIRST_CALL_TRANSACTION up to 16777215 must carry the descriptor
            // token; INTERFACE_TRANSACTION skips the check and simply answers with the descriptor.
            if (n >= IBinder.FIRST_CALL_TRANSACTION && n <= 16777215) {
                parcel.enforceInterface(DESCRIPTOR);
            }
            if (n == IBinder.INTERFACE_TRANSACTION) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            // Unknown codes fall through to Binder's default handling.
            if (n != 1) {
                return super.onTransact(n, parcel, parcel2, n2);
            }
            // Any nonzero int counts as true, which matches Proxy's encoding of 1 and 0.
            this.stateUpdate(parcel.readInt() != 0);
            // The no-exception header lets the Proxy's readException return normally.
            parcel2.writeNoException();
            return true;
        }

        public static class Proxy implements IBackRowStreamingWindowCallback {
            public final IBinder remote;

            public Proxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void stateUpdate(final boolean b) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(b ? 1 : 0);
                    this.remote.transact(Stub.TRANSACTION_stateUpdate, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * A no-op implementation: asBinder returns null and stateUpdate ignores its argument.
     */
    public class Default implements IBackRowStreamingWindowCallback {
        public IBinder asBinder() {
            return null;
        }

        public void stateUpdate(final boolean b) throws RemoteException {
        }
    }
}
