/*
 * Defines a Binder listener with one method that reports a focus change as two strings.
 * Stub.asInterface returns the object itself within a process, or a Proxy for a remote binder.
 * Proxy sends the interface token followed by both strings, in argument order, as transaction 1.
 * Stub.onTransact checks the token, reads the strings back in the same order and calls the
 * subclass's onFocusedClientChange. One static fallback, settable once, stands in when the remote
 * binder does not handle the call.
 */
package com.zallezo.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnFocusedClientChangeListener extends IInterface {
    void onFocusedClientChange(String str, String str2) throws RemoteException;

    public static abstract class Stub extends Binder implements IOnFocusedClientChangeListener {
        private static final String DESCRIPTOR = "com.zallezo.mediacenter.IOnFocusedClientChangeListener";
        /**
         * Both sides hard-code 1 for this transaction, so they stay compatible only while those
         * literals agree.
         */
        static final int TRANSACTION_onFocusedClientChange = 1;

        /**
         * Null in, null out. A same-process binder of this type is used directly, and anything
         * else is wrapped in a new Proxy.
         */
        public static IOnFocusedClientChangeListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zallezo.mediacenter.IOnFocusedClientChangeListener");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOnFocusedClientChangeListener)) {
                return new Proxy(iBinder);
            }
            return (IOnFocusedClientChangeListener) queryLocalInterface;
        }

        public static IOnFocusedClientChangeListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Throws if any fallback is already set. Otherwise it stores a non-null argument and
         * returns true, or returns false for null.
         */
        public static boolean setDefaultImpl(IOnFocusedClientChangeListener iOnFocusedClientChangeListener) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iOnFocusedClientChangeListener == null) {
                return false;
            } else {
                Proxy.defaultImpl = iOnFocusedClientChangeListener;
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
                parcel.enforceInterface("com.zallezo.mediacenter.IOnFocusedClientChangeListener");
                // Java evaluates arguments left to right, so the first string read becomes the
                // first parameter, matching the Proxy's write order. Swapping the Proxy's two
                // writes would exchange the values without any error.
                onFocusedClientChange(parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                // Unrecognised codes defer to Binder. The descriptor query is answered with the
                // interface name.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.zallezo.mediacenter.IOnFocusedClientChangeListener");
                return true;
            }
        }

        public Stub() {
            // Lets queryLocalInterface find this Stub, which is how asInterface avoids a Proxy
            // within the same process.
            attachInterface(this, "com.zallezo.mediacenter.IOnFocusedClientChangeListener");
        }

        public static final class Proxy implements IOnFocusedClientChangeListener {
            /**
             * Static and shared across every Proxy instance.
             */
            public static IOnFocusedClientChangeListener defaultImpl;
            public final IBinder binder;

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // com.zallezo.mediacenter.IOnFocusedClientChangeListener
            public final void onFocusedClientChange(String str, String str2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.mediacenter.IOnFocusedClientChangeListener");
                    obtain.writeString(str);
                    // Null strings are allowed by Parcel.writeString and arrive as null on the
                    // receiving side.
                    obtain.writeString(str2);
                    // Blocks until the reply arrives (flags 0). If the code is unhandled and a
                    // fallback exists, the same two strings go to the fallback. Otherwise
                    // readException rethrows any remote exception.
                    if (this.binder.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onFocusedClientChange(str, str2);
                    }
                } finally {
                    // The reply Parcel is freed first, then the request Parcel, on every path out
                    // of the try.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
