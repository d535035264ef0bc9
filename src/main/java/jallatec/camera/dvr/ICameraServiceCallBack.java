/*
 * Defines a one-method Binder interface through which a result is reported as a flag and a string.
 * Stub.asInterface returns the in-process object, or wraps a remote binder in a Proxy.
 * Proxy.callback packs the flag as an int and then the string into a Parcel under code 1, and
 * Stub.onTransact reads them in the same order before calling the subclass. A static defaultImpl,
 * set at most once, runs calls that the remote side reports it did not handle.
 */
package jallatec.camera.dvr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICameraServiceCallBack extends IInterface {
    abstract class Stub extends Binder implements ICameraServiceCallBack {
        /**
         * Must match the literal 1 checked in onTransact and passed to transact in Proxy.callback.
         */
        static final int TRANSACTION_callback = 1;
        private static final String DESCRIPTOR = "jallatec.camera.dvr.ICameraServiceCallBack";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICameraServiceCallBack asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICameraServiceCallBack)) {
                return new Proxy(iBinder);
            }
            return (ICameraServiceCallBack) queryLocalInterface;
        }

        public static ICameraServiceCallBack getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static boolean setDefaultImpl(ICameraServiceCallBack iCameraServiceCallBack) {
            if (Proxy.defaultImpl != null) {
                // This check comes before the null test, so any call after a default is set
                // throws, even with null.
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCameraServiceCallBack == null) {
                return false;
            } else {
                Proxy.defaultImpl = iCameraServiceCallBack;
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            // Rejects any parcel whose interface token is not this descriptor.
            parcel.enforceInterface(DESCRIPTOR);
            // Any nonzero int reads as true, though Proxy writes only 1 or 0; the int is read
            // before the string to match the write order.
            callback(parcel.readInt() != 0, parcel.readString());
            parcel2.writeNoException();
            return true;
        }

        public static class Proxy implements ICameraServiceCallBack {
            public static ICameraServiceCallBack defaultImpl;
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void callback(boolean z, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The flag travels as an int, 1 for true and 0 for false, and must precede the
                    // string.
                    obtain.writeInt(z ? 1 : 0);
                    obtain.writeString(str);
                    boolean transact = this.remote.transact(1, obtain, obtain2, 0);
                    // Falls back to the default only when the remote reports the code unhandled;
                    // otherwise readException rethrows any exception the service wrote.
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().callback(z, str);
                    }
                } finally {
                    // Recycled in finally, so both parcels return to the pool on every path.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Ignores every result, and asBinder returns null.
     */
    class Default implements ICameraServiceCallBack {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void callback(boolean z, String str) throws RemoteException {
        }
    }

    void callback(boolean z, String str) throws RemoteException;
}
