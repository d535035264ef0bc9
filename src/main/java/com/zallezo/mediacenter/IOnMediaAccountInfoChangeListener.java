/*
 * Defines a Binder listener with one method that delivers a single string when the change it
 * reports occurs. Stub.asInterface turns an IBinder into this type, using the object itself when
 * it is in the same process and a Proxy otherwise. Proxy writes the interface token and the string
 * and sends transaction 1. Stub.onTransact checks the token, reads the string and forwards it to
 * the subclass's onMediaAccountInfoChange. A static fallback held in Proxy can be installed once
 * and is used when the remote binder reports the transaction as unhandled.
 */
package com.zallezo.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnMediaAccountInfoChangeListener extends IInterface {
    void onMediaAccountInfoChange(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements IOnMediaAccountInfoChangeListener {
        private static final String DESCRIPTOR = "com.zallezo.mediacenter.IOnMediaAccountInfoChangeListener";
        /**
         * Matches the literal 1 used in both onTransact and the Proxy call. All three must agree.
         */
        static final int TRANSACTION_onMediaAccountInfoChange = 1;

        /**
         * For a null binder it returns null. It reuses the in-process object when
         * queryLocalInterface yields this type, and otherwise wraps the binder in a new Proxy.
         */
        public static IOnMediaAccountInfoChangeListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zallezo.mediacenter.IOnMediaAccountInfoChangeListener");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOnMediaAccountInfoChangeListener)) {
                return new Proxy(iBinder);
            }
            return (IOnMediaAccountInfoChangeListener) queryLocalInterface;
        }

        public static IOnMediaAccountInfoChangeListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Install-once rule: a second install throws IllegalStateException, and null is rejected
         * with false.
         */
        public static boolean setDefaultImpl(IOnMediaAccountInfoChangeListener iOnMediaAccountInfoChangeListener) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iOnMediaAccountInfoChangeListener == null) {
                return false;
            } else {
                Proxy.defaultImpl = iOnMediaAccountInfoChangeListener;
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
                // enforceInterface rejects a parcel whose leading token is not this descriptor, so
                // a sender must write the token before the string.
                parcel.enforceInterface("com.zallezo.mediacenter.IOnMediaAccountInfoChangeListener");
                onMediaAccountInfoChange(parcel.readString());
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                // Falls back to Binder for unknown codes. The remaining handled code writes the
                // descriptor into the reply.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.zallezo.mediacenter.IOnMediaAccountInfoChangeListener");
                return true;
            }
        }

        public Stub() {
            // Registration under the descriptor lets same-process lookups return this Stub
            // unwrapped.
            attachInterface(this, "com.zallezo.mediacenter.IOnMediaAccountInfoChangeListener");
        }

        public static final class Proxy implements IOnMediaAccountInfoChangeListener {
            /**
             * Process-wide static, visible to every Proxy through Stub.getDefaultImpl.
             */
            public static IOnMediaAccountInfoChangeListener defaultImpl;
            public final IBinder binder;

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // com.zallezo.mediacenter.IOnMediaAccountInfoChangeListener
            public final void onMediaAccountInfoChange(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.mediacenter.IOnMediaAccountInfoChangeListener");
                    obtain.writeString(str);
                    // The call waits for the reply. A false result from transact sends the call to
                    // the fallback when one is set. Otherwise readException turns a remote failure
                    // into an exception here.
                    if (this.binder.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onMediaAccountInfoChange(str);
                    }
                } finally {
                    // Both Parcels are pooled and are handed back in finally whether or not the
                    // call throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
