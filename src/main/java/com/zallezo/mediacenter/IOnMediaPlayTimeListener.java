/*
 * Defines a Binder listener with one method that delivers an int together with a long.
 * Stub.asInterface yields the object in the same process or a Proxy around a remote binder. Proxy
 * writes the interface token, the int and then the long, and sends transaction 1. Stub.onTransact
 * checks the token, reads an int and then a long, and calls the subclass's onMediaPlayTime. Proxy
 * also holds one static fallback, which setDefaultImpl installs at most once, for binders that
 * leave the transaction unhandled.
 */
package com.zallezo.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnMediaPlayTimeListener extends IInterface {
    void onMediaPlayTime(int i, long j) throws RemoteException;

    public static abstract class Stub extends Binder implements IOnMediaPlayTimeListener {
        private static final String DESCRIPTOR = "com.zallezo.mediacenter.IOnMediaPlayTimeListener";
        /**
         * Transaction code 1, which onTransact and the Proxy also write as literals; keep them
         * equal.
         */
        static final int TRANSACTION_onMediaPlayTime = 1;

        /**
         * Returns null for a null binder, returns the local object when it lives in this process
         * and has this type, and otherwise returns a new Proxy.
         */
        public static IOnMediaPlayTimeListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zallezo.mediacenter.IOnMediaPlayTimeListener");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOnMediaPlayTimeListener)) {
                return new Proxy(iBinder);
            }
            return (IOnMediaPlayTimeListener) queryLocalInterface;
        }

        public static IOnMediaPlayTimeListener getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Returns true only on the first successful install. It throws once a fallback exists and
         * returns false for null.
         */
        public static boolean setDefaultImpl(IOnMediaPlayTimeListener iOnMediaPlayTimeListener) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iOnMediaPlayTimeListener == null) {
                return false;
            } else {
                Proxy.defaultImpl = iOnMediaPlayTimeListener;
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
                parcel.enforceInterface("com.zallezo.mediacenter.IOnMediaPlayTimeListener");
                // The types must be read in write order. Reading the long first would take bytes
                // meant for the int and misalign everything that follows.
                onMediaPlayTime(parcel.readInt(), parcel.readLong());
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                // Other codes go to Binder, except the descriptor query answered just below.
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.zallezo.mediacenter.IOnMediaPlayTimeListener");
                return true;
            }
        }

        public Stub() {
            // Makes this Stub discoverable by queryLocalInterface, so asInterface hands it back
            // directly within the same process.
            attachInterface(this, "com.zallezo.mediacenter.IOnMediaPlayTimeListener");
        }

        public static final class Proxy implements IOnMediaPlayTimeListener {
            /**
             * Static, so one fallback serves every Proxy.
             */
            public static IOnMediaPlayTimeListener defaultImpl;
            public final IBinder binder;

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }

            public Proxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override // com.zallezo.mediacenter.IOnMediaPlayTimeListener
            public final void onMediaPlayTime(int i, long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.mediacenter.IOnMediaPlayTimeListener");
                    obtain.writeInt(i);
                    obtain.writeLong(j);
                    // Flags 0 make the call blocking with a reply. If the binder returns false and
                    // a fallback is present, the same int and long go to the fallback. Otherwise
                    // readException propagates any remote exception.
                    if (this.binder.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onMediaPlayTime(i, j);
                    }
                } finally {
                    // Released in finally so neither pooled Parcel leaks when an exception
                    // escapes.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
