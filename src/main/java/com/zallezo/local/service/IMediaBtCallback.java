/*
 * Declares a binder callback contract of eight methods carrying media and connection updates, plus
 * the code that marshals them between processes. A sender passes an IBinder to Stub.asInterface
 * and gets either the same-process object or a Proxy. Each Proxy method writes the descriptor
 * token and its arguments into a Parcel and calls transact with that method's code. On the
 * receiving side Stub.onTransact checks the token, reads the arguments back in the same order and
 * calls the abstract method that a Stub subclass implements. A static default implementation, set
 * at most once, takes calls that the remote binder reports as unhandled.
 */
package com.zallezo.local.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IMediaBtCallback extends IInterface {

    void onBtName(String str) throws RemoteException;

    void onBtState(int i) throws RemoteException;

    void onCollectStatus(boolean z) throws RemoteException;

    void onMusicChange(IMediaInfo iMediaInfo) throws RemoteException;

    void onMusicLyric(String str) throws RemoteException;

    void onPlayListChange(List<IMediaInfo> list) throws RemoteException;

    void onPlayStatus(int i) throws RemoteException;

    void onProgressChange(long j, long j2) throws RemoteException;

    /**
     * Base class for the receiving end: a subclass implements the eight methods and is handed out
     * as a Binder, and incoming transactions are decoded here into calls on those methods.
     */
    abstract class Stub extends Binder implements IMediaBtCallback {
        /**
         * Token written at the start of every Proxy call and checked by enforceInterface on
         * receipt, so a parcel built for a different interface is rejected rather than misread.
         */
        private static final String DESCRIPTOR = "com.zallezo.local.service.IMediaBtCallback";
        /**
         * Wire codes, one per method, shared by Proxy and onTransact; they do not follow
         * declaration order (onPlayListChange is 1, onBtName is 8), and changing one on a single
         * side sends calls to the wrong method.
         */
        static final int TRANSACTION_onBtName = 8;
        static final int TRANSACTION_onBtState = 7;
        static final int TRANSACTION_onCollectStatus = 5;
        static final int TRANSACTION_onMusicChange = 2;
        static final int TRANSACTION_onMusicLyric = 6;
        static final int TRANSACTION_onPlayListChange = 1;
        static final int TRANSACTION_onPlayStatus = 3;
        static final int TRANSACTION_onProgressChange = 4;

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // how asInterface skips marshalling for a caller in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the binder's own local object when it was registered
         * under DESCRIPTOR and implements this interface, and otherwise a new Proxy that forwards
         * every call through transact.
         */
        public static IMediaBtCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMediaBtCallback)) {
                return new Proxy(iBinder);
            }
            return (IMediaBtCallback) queryLocalInterface;
        }

        public static IMediaBtCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Can succeed once per process: a null argument returns false and stores nothing, a first
         * non-null one is stored and returns true, and any call after that throws
         * IllegalStateException, even with null.
         */
        public static boolean setDefaultImpl(IMediaBtCallback impl) {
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
         * i is the transaction code, parcel holds the caller's arguments and parcel2 receives the
         * reply; each handled case returns true after writing an exception-free reply.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1598968902) {
                switch (i) {
                    case 1:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Reads the list that writeTypedList produced on the Proxy side,
                        // recreating each element with IMediaInfo.CREATOR.
                        onPlayListChange(parcel.createTypedArrayList(IMediaInfo.CREATOR));
                        parcel2.writeNoException();
                        return true;
                    case 2:
                        parcel.enforceInterface(DESCRIPTOR);
                        // A leading int of 0 means the sender passed null; any other value is
                        // followed by the object's fields as the Proxy wrote them.
                        onMusicChange(parcel.readInt() != 0 ? IMediaInfo.CREATOR.createFromParcel(parcel) : null);
                        parcel2.writeNoException();
                        return true;
                    case 3:
                        parcel.enforceInterface(DESCRIPTOR);
                        onPlayStatus(parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case 4:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the first long read becomes j
                        // and the second j2, matching the Proxy's write order.
                        onProgressChange(parcel.readLong(), parcel.readLong());
                        parcel2.writeNoException();
                        return true;
                    case TRANSACTION_onCollectStatus /*5*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // The boolean travels as an int; 1 from the Proxy reads as true, 0 as
                        // false.
                        onCollectStatus(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        return true;
                    case TRANSACTION_onMusicLyric /*6*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        onMusicLyric(parcel.readString());
                        parcel2.writeNoException();
                        return true;
                    case TRANSACTION_onBtState /*7*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        onBtState(parcel.readInt());
                        parcel2.writeNoException();
                        return true;
                    case TRANSACTION_onBtName /*8*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        onBtName(parcel.readString());
                        parcel2.writeNoException();
                        return true;
                    default:
                        // Unknown codes go to Binder.onTransact, which decides how to answer them.
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            } else {
                // For code 1598968902 the reply holds only the descriptor string and no interface
                // check is made.
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Sending side, wrapping a binder from another process; every method builds a data parcel
         * and a reply parcel, transacts synchronously with flags 0 and recycles both parcels in
         * finally, even when an exception propagates.
         */
        public static class Proxy implements IMediaBtCallback {
            /**
             * Shared by all Proxy instances; Stub.setDefaultImpl writes it and Stub.getDefaultImpl
             * reads it.
             */
            public static IMediaBtCallback defaultImpl;
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final void onPlayListChange(List<IMediaInfo> list) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeTypedList(list);
                    // transact returning false means the remote did not handle the code; only
                    // then, and only if a default implementation exists, does the call run locally
                    // on it. Otherwise readException rethrows any exception the remote wrote into
                    // the reply.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onPlayListChange(list);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void onMusicChange(IMediaInfo iMediaInfo) throws RemoteException {
                IMediaInfo res;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                res = iMediaInfo;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Marks null with 0 and a present object with 1 followed by its fields, the
                    // format onTransact expects for code 2.
                    if (iMediaInfo != null) {
                        obtain.writeInt(1);
                        res.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onMusicChange(iMediaInfo);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void onPlayStatus(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    if (this.remote.transact(3, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onPlayStatus(i);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void onProgressChange(long j, long j2) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeLong(j);
                    // Order matters: onTransact reads the first long as j and the second as j2.
                    obtain.writeLong(j2);
                    if (this.remote.transact(4, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onProgressChange(j, j2);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void onCollectStatus(boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(z ? 1 : 0);
                    if (this.remote.transact(Stub.TRANSACTION_onCollectStatus, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onCollectStatus(z);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void onMusicLyric(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    if (this.remote.transact(Stub.TRANSACTION_onMusicLyric, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onMusicLyric(str);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void onBtState(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    if (this.remote.transact(Stub.TRANSACTION_onBtState, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onBtState(i);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public final void onBtName(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    if (this.remote.transact(Stub.TRANSACTION_onBtName, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onBtName(str);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation whose methods ignore their arguments and whose asBinder returns null;
     * passing it to Stub.setDefaultImpl makes calls the remote does not handle go nowhere without
     * error.
     */
    class Default implements IMediaBtCallback {
        final public IBinder asBinder() {
            return null;
        }

        final public void onBtName(String str) throws RemoteException {
        }

        final public void onBtState(int i) throws RemoteException {
        }

        final public void onCollectStatus(boolean z) throws RemoteException {
        }

        final public void onMusicChange(IMediaInfo iMediaInfo) throws RemoteException {
        }

        final public void onMusicLyric(String str) throws RemoteException {
        }

        final public void onPlayListChange(List<IMediaInfo> list) throws RemoteException {
        }

        final public void onPlayStatus(int i) throws RemoteException {
        }

        final public void onProgressChange(long j, long j2) throws RemoteException {
        }
    }
}
