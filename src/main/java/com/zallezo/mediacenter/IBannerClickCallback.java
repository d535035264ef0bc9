/*
 * Defines a Binder callback with one method that carries a single string, with Stub as the
 * receiving side and Proxy as the sending side. A caller turns an IBinder into this type through
 * Stub.asInterface. Proxy.onCallback packs an interface token and the string into a Parcel and
 * sends transaction 1. Stub.onTransact then checks the token, reads the string and runs the
 * subclass's onCallback. One process-wide fallback implementation, which can be set only once, is
 * shared by every Proxy.
 */
package com.zallezo.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBannerClickCallback extends IInterface {
    void onCallback(String str) throws RemoteException;

    public static abstract class Stub extends Binder implements IBannerClickCallback {
        private static final String DESCRIPTOR = "com.zallezo.mediacenter.IBannerClickCallback";
        /**
         * Proxy.transact and onTransact both use the literal 1, so the two sides agree on this
         * code only while both literals stay equal.
         */
        static final int TRANSACTION_onCallback = 1;

        /**
         * If the binder lives in this process and already implements this interface, it is
         * returned as is, so calls skip parcelling entirely. Otherwise a new Proxy wraps it on
         * each call.
         */
        public static IBannerClickCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zallezo.mediacenter.IBannerClickCallback");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IBannerClickCallback)) {
                return new Proxy(iBinder);
            }
            return (IBannerClickCallback) queryLocalInterface;
        }

        public static IBannerClickCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * A one-time setter. A second non-null install throws, and a null argument returns false
         * and leaves the slot empty.
         */
        public static boolean setDefaultImpl(IBannerClickCallback iBannerClickCallback) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iBannerClickCallback == null) {
                return false;
            } else {
                Proxy.defaultImpl = iBannerClickCallback;
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Code 1 runs the callback. The other handled code answers with the descriptor string
            // so a caller can learn which interface this binder serves. Every other code falls
            // through to Binder's default handling.
            if (i == 1) {
                parcel.enforceInterface("com.zallezo.mediacenter.IBannerClickCallback");
                onCallback(parcel.readString());
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.zallezo.mediacenter.IBannerClickCallback");
                return true;
            }
        }

        public Stub() {
            // Registers this object under the descriptor, which is what lets queryLocalInterface
            // in asInterface find it within the same process.
            attachInterface(this, "com.zallezo.mediacenter.IBannerClickCallback");
        }

        public static final class Proxy implements IBannerClickCallback {
            /**
             * Static, so one fallback is shared by every Proxy of this interface.
             */
            public static IBannerClickCallback defaultImpl;
            public final IBinder binder;

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // com.zallezo.mediacenter.IBannerClickCallback
            public final void onCallback(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.mediacenter.IBannerClickCallback");
                    obtain.writeString(str);
                    // With flags 0 the caller blocks until the reply arrives. Only when transact
                    // reports false and a fallback is set does the call run locally. Otherwise
                    // readException rethrows any exception the receiver wrote.
                    if (this.binder.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onCallback(str);
                    }
                } finally {
                    // Runs in finally so both pooled Parcels return to the pool even when
                    // readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
