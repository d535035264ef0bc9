/*
 * Declares a single-method binder callback that passes an IFrequency, or null, between processes,
 * using the same Stub and Proxy pattern as IMediaBtCallback. Stub.asInterface hands out a local
 * object or a Proxy; the Proxy writes a presence flag and the object under transaction code 1, and
 * Stub.onTransact reads them back and calls updateRadioCollectStatus on its subclass.
 */
package com.zallezo.local.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.jallatec.radio.service.IFrequency;

public interface IMediaRadioCallback extends IInterface {
    void updateRadioCollectStatus(IFrequency iFrequency) throws RemoteException;
    abstract class Stub extends Binder implements IMediaRadioCallback {
        /**
         * Must match on both ends; enforceInterface in onTransact rejects a parcel whose token
         * differs.
         */
        private static final String DESCRIPTOR = "com.zallezo.local.service.IMediaRadioCallback";
        static final int TRANSACTION_updateRadioCollectStatus = 1;
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }
        /**
         * A null binder gives null, a same-process object registered under DESCRIPTOR is returned
         * directly, and anything else is wrapped in a new Proxy.
         */
        public static IMediaRadioCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMediaRadioCallback)) {
                return new Proxy(iBinder);
            }
            return (IMediaRadioCallback) queryLocalInterface;
        }

        public static IMediaRadioCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Succeeds once: null returns false without storing, the first non-null impl is stored,
         * and any later call throws IllegalStateException.
         */
        public static boolean setDefaultImpl(IMediaRadioCallback impl) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 is the only method; code 1598968902 gets the descriptor string as its reply, and
         * other codes go to Binder.onTransact.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface(DESCRIPTOR);
                updateRadioCollectStatus(parcel.readInt() != 0 ? IFrequency.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static class Proxy implements IMediaRadioCallback {
            public static IMediaRadioCallback defaultImpl;
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final void updateRadioCollectStatus(IFrequency iFrequency) throws RemoteException {
                IFrequency res;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                res = iFrequency;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A 1 followed by the fields marks a present frequency and a lone 0 marks
                    // null, matching the readInt check in onTransact.
                    if (iFrequency != null) {
                        obtain.writeInt(1);
                        res.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Runs the default implementation locally only when the remote reports the
                    // code unhandled and one has been set; otherwise readException rethrows
                    // whatever the remote wrote.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().updateRadioCollectStatus(iFrequency);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
    /**
     * No-op implementation with a null binder, usable as the default implementation.
     */
    class Default implements IMediaRadioCallback {
        final public IBinder asBinder() {
            return null;
        }

        final public void updateRadioCollectStatus(IFrequency iFrequency) throws RemoteException {
        }
    }
}
