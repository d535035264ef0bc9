/*
 * Defines a Binder callback with one method that delivers a single boolean. Stub.asInterface gives
 * either the object in the same process or a Proxy around a remote binder. Proxy.onCallback writes
 * the interface token and the boolean as 0 or 1, then sends transaction 1. On the receiving side,
 * Stub.onTransact checks the token, converts the int back to a boolean and calls the subclass's
 * onCallback. Proxy keeps one static fallback implementation, installable once, for binders that
 * do not handle the transaction.
 */
package com.zallezo.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDriverRestrictionCallBack extends IInterface {
    void onCallback(boolean z) throws RemoteException;

    public static abstract class Stub extends Binder implements IDriverRestrictionCallBack {
        private static final String DESCRIPTOR = "com.zallezo.mediacenter.IDriverRestrictionCallBack";
        /**
         * Only referenced by name here; the dispatch in onTransact and the Proxy call both
         * hard-code 1, so they must stay in step.
         */
        static final int TRANSACTION_onCallback = 1;

        /**
         * Returns null for null input. It reuses the local object when the binder is in this
         * process and of this type, and otherwise builds a fresh Proxy.
         */
        public static IDriverRestrictionCallBack asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zallezo.mediacenter.IDriverRestrictionCallBack");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDriverRestrictionCallBack)) {
                return new Proxy(iBinder);
            }
            return (IDriverRestrictionCallBack) queryLocalInterface;
        }

        public static IDriverRestrictionCallBack getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Only the first non-null install succeeds. Later installs throw, and null returns false.
         */
        public static boolean setDefaultImpl(IDriverRestrictionCallBack iDriverRestrictionCallBack) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iDriverRestrictionCallBack == null) {
                return false;
            } else {
                Proxy.defaultImpl = iDriverRestrictionCallBack;
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface("com.zallezo.mediacenter.IDriverRestrictionCallBack");
                // Any nonzero int counts as true. For example, the Proxy writes 1 for true and
                // this reads 1 != 0, which is true.
                onCallback(parcel.readInt() != 0);
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                // Codes other than 1 and the descriptor query are left to Binder's own handling.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.zallezo.mediacenter.IDriverRestrictionCallBack");
                return true;
            }
        }

        public Stub() {
            // Without this registration, asInterface could not hand same-process callers the Stub
            // itself and would wrap it in a Proxy instead.
            attachInterface(this, "com.zallezo.mediacenter.IDriverRestrictionCallBack");
        }

        public static final class Proxy implements IDriverRestrictionCallBack {
            /**
             * One fallback for the whole process, shared by all Proxy objects.
             */
            public static IDriverRestrictionCallBack defaultImpl;
            public final IBinder binder;

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // com.zallezo.mediacenter.IDriverRestrictionCallBack
            public final void onCallback(boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.mediacenter.IDriverRestrictionCallBack");
                    obtain.writeInt(z ? 1 : 0);
                    // Flags 0 make the call two-way and blocking. The local fallback runs only
                    // when transact returns false and a fallback exists. Otherwise readException
                    // rethrows anything the remote side reported.
                    if (this.binder.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onCallback(z);
                    }
                } finally {
                    // In finally so the pooled Parcels are released on every exit path.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
