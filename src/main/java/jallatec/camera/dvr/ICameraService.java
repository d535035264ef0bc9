/*
 * Defines a Binder interface with two calls: action, which takes two ints, and takePhoto, which
 * takes a callback object. On the client side, Stub.asInterface returns the local object when the
 * binder lives in the same process; otherwise it wraps the binder in a Proxy. The Proxy packs the
 * arguments into a Parcel and sends them under transaction code 1 or 2. On the service side,
 * Stub.onTransact reads the same fields in the same order and calls the implementing subclass. A
 * static defaultImpl, set at most once, runs calls that the remote side reports it did not handle.
 */
package jallatec.camera.dvr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICameraService extends IInterface {
    abstract class Stub extends Binder implements ICameraService {
        /**
         * These codes must match the literals checked in onTransact and passed to transact by
         * Proxy; changing one side alone breaks dispatch.
         */
        static final int TRANSACTION_action = 1;
        static final int TRANSACTION_takePhoto = 2;
        private static final String DESCRIPTOR = "jallatec.camera.dvr.ICameraService";

        public Stub() {
            // Registering the descriptor lets queryLocalInterface in asInterface find this object,
            // so in-process callers skip the proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICameraService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Any binder without a matching local ICameraService, such as one from another
            // process, is wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICameraService)) {
                return new Proxy(iBinder);
            }
            return (ICameraService) queryLocalInterface;
        }

        public static ICameraService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static boolean setDefaultImpl(ICameraService iCameraService) {
            // Only one fallback may be installed: once one is set, any further call throws, even
            // with null; a null first call returns false and stores nothing.
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCameraService == null) {
                return false;
            } else {
                Proxy.defaultImpl = iCameraService;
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
                if (i != 2) {
                    // Codes other than these three go to Binder's own handling; this one is
                    // answered by writing the descriptor into the reply.
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                }
                // Checks the token that Proxy wrote with writeInterfaceToken, so a parcel meant
                // for another interface is rejected before any argument is read.
                parcel.enforceInterface(DESCRIPTOR);
                // A null binder yields a null callback, so takePhoto implementations must accept
                // null.
                takePhoto(ICameraServiceCallBack.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            }
            parcel.enforceInterface(DESCRIPTOR);
            // Java evaluates arguments left to right, so the first readInt becomes i and the
            // second becomes i2, matching the write order in Proxy.action.
            action(parcel.readInt(), parcel.readInt());
            // Marks a normal return, so readException in the proxy finds no exception to throw.
            parcel2.writeNoException();
            return true;
        }

        public static class Proxy implements ICameraService {
            /**
             * Shared by all proxies of this interface and set only through Stub.setDefaultImpl.
             */
            public static ICameraService defaultImpl;
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final void action(int i, int i2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    boolean transact = this.remote.transact(1, obtain, obtain2, 0);
                    // A false result means the remote did not handle the code; only then, and only
                    // if a default is set, does the call run locally instead of reading the reply.
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().action(i, i2);
                    }
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void takePhoto(ICameraServiceCallBack iCameraServiceCallBack) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null callback is sent as a null binder rather than failing.
                    obtain.writeStrongBinder(iCameraServiceCallBack != null ? iCameraServiceCallBack.asBinder() : null);
                    boolean transact = this.remote.transact(2, obtain, obtain2, 0);
                    if (transact || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().takePhoto(iCameraServiceCallBack);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Every call does nothing, and asBinder returns null, so this implementation offers no binder
     * to send.
     */
    class Default implements ICameraService {
        @Override
        public final void action(int i, int i2) throws RemoteException {
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void takePhoto(ICameraServiceCallBack iCameraServiceCallBack) throws RemoteException {
        }
    }

    void action(int i, int i2) throws RemoteException;

    void takePhoto(ICameraServiceCallBack iCameraServiceCallBack) throws RemoteException;
}
