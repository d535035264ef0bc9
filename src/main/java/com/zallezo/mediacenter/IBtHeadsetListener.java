/*
 * Defines a Binder listener with one method that reports a headset connection change as an int
 * plus a boolean. Stub.asInterface either returns an object in the same process or wraps a remote
 * binder in Proxy. Proxy sends the interface token, the int and the boolean encoded as an int
 * under transaction 1. Stub.onTransact verifies the token, decodes the two values in the same
 * order and invokes the subclass's onBtHeadsetConnectChanged. A static fallback in Proxy, set at
 * most once through setDefaultImpl, is used when the remote side does not handle the transaction.
 */
package com.zallezo.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBtHeadsetListener extends IInterface {
    void onBtHeadsetConnectChanged(int i, boolean z) throws RemoteException;

    public static abstract class Stub extends Binder implements IBtHeadsetListener {
        private static final String DESCRIPTOR = "com.zallezo.mediacenter.IBtHeadsetListener";
        /**
         * Stub.onTransact and Proxy each use the literal 1 for this code, so both literals must
         * stay equal.
         */
        static final int TRANSACTION_onBtHeadsetConnectChanged = 1;

        /**
         * A null binder yields null. A binder from this process that implements the interface is
         * returned directly, and any other binder gets a new Proxy.
         */
        public static IBtHeadsetListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zallezo.mediacenter.IBtHeadsetListener");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IBtHeadsetListener)) {
                return new Proxy(iBinder);
            }
            return (IBtHeadsetListener) queryLocalInterface;
        }

        public static IBtHeadsetListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Throws once any fallback exists. A null argument is refused with false rather than
         * stored.
         */
        public static boolean setDefaultImpl(IBtHeadsetListener iBtHeadsetListener) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iBtHeadsetListener == null) {
                return false;
            } else {
                Proxy.defaultImpl = iBtHeadsetListener;
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // The two reads must match the Proxy's write order, int then int. The second is turned
            // back into a boolean, with any nonzero value meaning true.
            if (i == 1) {
                parcel.enforceInterface("com.zallezo.mediacenter.IBtHeadsetListener");
                onBtHeadsetConnectChanged(parcel.readInt(), parcel.readInt() != 0);
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                // Unknown codes go to Binder. The remaining handled code replies with the
                // descriptor string.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.zallezo.mediacenter.IBtHeadsetListener");
                return true;
            }
        }

        public Stub() {
            // Attaching the descriptor is what makes queryLocalInterface return this Stub for
            // callers in the same process.
            attachInterface(this, "com.zallezo.mediacenter.IBtHeadsetListener");
        }

        public static final class Proxy implements IBtHeadsetListener {
            /**
             * Shared static slot, read by every Proxy through Stub.getDefaultImpl.
             */
            public static IBtHeadsetListener defaultImpl;
            public final IBinder binder;

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // com.zallezo.mediacenter.IBtHeadsetListener
            public final void onBtHeadsetConnectChanged(int i, boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.mediacenter.IBtHeadsetListener");
                    obtain.writeInt(i);
                    // Booleans travel as ints: true is written as 1 and read back as 1 != 0, which
                    // is true.
                    obtain.writeInt(z ? 1 : 0);
                    // Synchronous call (flags 0). If the binder reports the code as unhandled and
                    // a fallback exists, the call is repeated locally with the same arguments.
                    // Otherwise readException surfaces any remote exception.
                    if (this.binder.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onBtHeadsetConnectChanged(i, z);
                    }
                } finally {
                    // Recycling in finally returns both Parcels to the pool even if the
                    // transaction or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
