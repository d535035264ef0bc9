/*
 * Defines a Binder IPC contract for asking which activity is on top for an int argument, and for
 * adding or removing listeners that receive top-activity changes. Stub is the receiving side:
 * onTransact checks the interface token, unpacks the arguments from the incoming parcel and calls
 * the abstract methods that a concrete subclass supplies. Proxy is the calling side: each method
 * packs the token and arguments, sends them over the wrapped binder with the matching transaction
 * code, and reads back any exception and result. asInterface chooses between the local object and
 * a Proxy. A static fallback, set once, takes over calls the remote binder does not handle, and
 * Default gives inert implementations.
 */
package com.zallezo.fwk.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IZallezoTaskMonitor extends IInterface {
    /**
     * Written as the interface token before every call and checked by enforceInterface on the
     * stub, so both sides must use this exact string; queryLocalInterface also looks it up.
     */
    public static final String DESCRIPTOR = "com.zallezo.fwk.common.IZallezoTaskMonitor";

    String getTopActivity(int i) throws RemoteException;

    void registerTopActivityListener(IZallezoTopActivityListener iZallezoTopActivityListener) throws RemoteException;

    void unregisterTopActivityListener(IZallezoTopActivityListener iZallezoTopActivityListener) throws RemoteException;

    public static abstract class Stub extends Binder implements IZallezoTaskMonitor {
        /**
         * These codes are the wire contract: Proxy sends 1, 2 and 3 as literals and onTransact
         * dispatches on the same literals, so renumbering one side alone breaks calls.
         */
        static final int TRANSACTION_getTopActivity = 1;
        static final int TRANSACTION_registerTopActivityListener = 2;
        static final int TRANSACTION_unregisterTopActivityListener = 3;

        public Stub() {
            attachInterface(this, IZallezoTaskMonitor.DESCRIPTOR);
        }

        public static IZallezoTaskMonitor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(IZallezoTaskMonitor.DESCRIPTOR);
            // A null binder gives null. A local object of this type is returned as is, so calls
            // stay in-process; otherwise, including when the local object has another type, calls
            // go through a new Proxy.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IZallezoTaskMonitor)) ? new Proxy(iBinder) : (IZallezoTaskMonitor) queryLocalInterface;
        }

        public static IZallezoTaskMonitor getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * The fallback can be set only once: a second call throws even if its argument is null,
         * while a null first call returns false and leaves the slot empty; e.g. set(null) gives
         * false, set(x) gives true, and set(y) then throws.
         */
        public static boolean setDefaultImpl(IZallezoTaskMonitor iZallezoTaskMonitor) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iZallezoTaskMonitor == null) {
                return false;
            } else {
                Proxy.defaultImpl = iZallezoTaskMonitor;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // For code 1598968902 the stub only writes its descriptor into the reply, with no
            // token check; unknown codes go to Binder's own handling.
            if (i != 1598968902) {
                if (i != 1) {
                    if (i == 2) {
                        parcel.enforceInterface(IZallezoTaskMonitor.DESCRIPTOR);
                        // The binder is wrapped back into a listener, so the implementation
                        // receives the caller's own object in the same process, a Proxy otherwise,
                        // or null when none was sent.
                        registerTopActivityListener(IZallezoTopActivityListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        return true;
                    } else if (i != 3) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    } else {
                        parcel.enforceInterface(IZallezoTaskMonitor.DESCRIPTOR);
                        unregisterTopActivityListener(IZallezoTopActivityListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        return true;
                    }
                } else {
                    parcel.enforceInterface(IZallezoTaskMonitor.DESCRIPTOR);
                    String topActivity = getTopActivity(parcel.readInt());
                    // The no-exception header goes before the string because Proxy reads them in
                    // that order: readException first, then readString.
                    parcel2.writeNoException();
                    parcel2.writeString(topActivity);
                    return true;
                }
            } else {
                parcel2.writeString(IZallezoTaskMonitor.DESCRIPTOR);
                return true;
            }
        }

        /**
         * Client side over a remote binder; defaultImpl is one static slot shared by every Proxy
         * and read through Stub.getDefaultImpl.
         */
        public static class Proxy implements IZallezoTaskMonitor {
            public static IZallezoTaskMonitor defaultImpl;
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // com.zallezo.fwk.common.IZallezoTaskMonitor
            public final String getTopActivity(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IZallezoTaskMonitor.DESCRIPTOR);
                    obtain.writeInt(i);
                    // If transact reports the code as unhandled and a fallback is set, the
                    // fallback answers instead, and the finally block still recycles both parcels.
                    // Otherwise readException rethrows any exception the stub wrote before the
                    // string is read.
                    if (!this.remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTopActivity(i);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.fwk.common.IZallezoTaskMonitor
            public final void registerTopActivityListener(IZallezoTopActivityListener iZallezoTopActivityListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IZallezoTaskMonitor.DESCRIPTOR);
                    // A null listener is sent as a null binder, which the stub turns back into
                    // null through asInterface.
                    obtain.writeStrongBinder(iZallezoTopActivityListener != null ? iZallezoTopActivityListener.asBinder() : null);
                    if (!this.remote.transact(2, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerTopActivityListener(iZallezoTopActivityListener);
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.fwk.common.IZallezoTaskMonitor
            public final void unregisterTopActivityListener(IZallezoTopActivityListener iZallezoTopActivityListener) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(IZallezoTaskMonitor.DESCRIPTOR);
                    obtain.writeStrongBinder(iZallezoTopActivityListener != null ? iZallezoTopActivityListener.asBinder() : null);
                    if (!this.remote.transact(3, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().unregisterTopActivityListener(iZallezoTopActivityListener);
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Inert implementation: getTopActivity returns null, both registration calls do nothing, and
     * asBinder returns null.
     */
    public static class Default implements IZallezoTaskMonitor {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }

        @Override // com.zallezo.fwk.common.IZallezoTaskMonitor
        public final String getTopActivity(int i) throws RemoteException {
            return null;
        }

        @Override // com.zallezo.fwk.common.IZallezoTaskMonitor
        public final void registerTopActivityListener(IZallezoTopActivityListener iZallezoTopActivityListener) throws RemoteException {
        }

        @Override // com.zallezo.fwk.common.IZallezoTaskMonitor
        public final void unregisterTopActivityListener(IZallezoTopActivityListener iZallezoTopActivityListener) throws RemoteException {
        }
    }
}
