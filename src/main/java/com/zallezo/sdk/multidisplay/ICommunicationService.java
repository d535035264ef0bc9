/*
 * Carries CommBean payloads across processes through a two-method Binder interface, keyed by a
 * string type and an int. Stub is the receiving side: a subclass implements both methods, and
 * onTransact unpacks each incoming Parcel and calls them. Proxy is the sending side: it writes the
 * descriptor token, string, int, a presence flag and the optional bean in the order Stub reads
 * them, then calls transact. A process-wide default implementation receives calls only when
 * transact returns false.
 */
package com.zallezo.sdk.multidisplay;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.multidisplay.bean.CommBean;

public interface ICommunicationService extends IInterface {
    void onDataEvent(String str, int i, CommBean commBean) throws RemoteException;

    CommBean onDataEventRequireResult(String str, int i, CommBean commBean) throws RemoteException;

    public static abstract class Stub extends Binder implements ICommunicationService {
        /**
         * Proxy writes this token before the arguments and enforceInterface checks it, so both
         * ends must use the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.multidisplay.ICommunicationService";
        /**
         * Proxy passes 1 and 2 and onTransact dispatches on the same literals, so changing one
         * side alone breaks the call.
         */
        static final int TRANSACTION_onDataEvent = 1;
        static final int TRANSACTION_onDataEventRequireResult = 2;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and service share a process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself when it is a local
         * ICommunicationService; otherwise it wraps the binder in a new Proxy on every call.
         */
        public static ICommunicationService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICommunicationService)) {
                return new Proxy(iBinder);
            }
            return (ICommunicationService) queryLocalInterface;
        }

        public static ICommunicationService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only one non-null default is accepted: a null argument returns false and leaves the slot
         * empty, and any call after a successful one throws IllegalStateException.
         */
        public static boolean setDefaultImpl(ICommunicationService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i != 1) {
                if (i != 2) {
                    // For this code the reply holds only the descriptor string, with no interface
                    // check; other unknown codes go to Binder's own handling.
                    if (i != 1598968902) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                }
                parcel.enforceInterface(DESCRIPTOR);
                // The int before the bean is a presence flag: 0 means null, and any other value
                // means a bean follows.
                CommBean onDataEventRequireResult = onDataEventRequireResult(parcel.readString(), parcel.readInt(), parcel.readInt() != 0 ? CommBean.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                // The reply is an exception header, then either 1 plus the bean or just 0 for a
                // null result; Proxy reads it back in that order.
                if (onDataEventRequireResult != null) {
                    parcel2.writeInt(1);
                    onDataEventRequireResult.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            }
            parcel.enforceInterface(DESCRIPTOR);
            onDataEvent(parcel.readString(), parcel.readInt(), parcel.readInt() != 0 ? CommBean.CREATOR.createFromParcel(parcel) : null);
            parcel2.writeNoException();
            return true;
        }

        public static class Proxy implements ICommunicationService {
            /**
             * This static slot is shared by every Proxy, is set through Stub.setDefaultImpl, and
             * is used only when transact returns false.
             */
            public static ICommunicationService sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.zallezo.sdk.multidisplay.ICommunicationService
            public final void onDataEvent(String str, int i, CommBean commBean) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or the fallback throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    if (commBean != null) {
                        obtain.writeInt(1);
                        commBean.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // If transact succeeds, or fails with no default set, readException rethrows
                    // any exception the remote wrote; a call is rerouted locally only when
                    // transact fails and a default is installed.
                    if (this.mRemote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().onDataEvent(str, i, commBean);
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.sdk.multidisplay.ICommunicationService
            public final CommBean onDataEventRequireResult(String str, int i, CommBean commBean) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    if (commBean != null) {
                        obtain.writeInt(1);
                        commBean.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // The fallback rule matches onDataEvent, but here the default's return value
                    // is handed back without reading the reply.
                    if (!this.mRemote.transact(2, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().onDataEventRequireResult(str, i, commBean);
                    }
                    obtain2.readException();
                    // The flag written by Stub decides the result, so 0 yields null rather than an
                    // empty bean.
                    return obtain2.readInt() != 0 ? CommBean.CREATOR.createFromParcel(obtain2) : null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * As a no-op implementation, asBinder returns null, onDataEvent does nothing and
     * onDataEventRequireResult returns null; it can be installed through setDefaultImpl.
     */
    class Default implements ICommunicationService {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }

        @Override // com.zallezo.sdk.multidisplay.ICommunicationService
        public final void onDataEvent(String str, int i, CommBean commBean) throws RemoteException {
        }

        @Override // com.zallezo.sdk.multidisplay.ICommunicationService
        public final CommBean onDataEventRequireResult(String str, int i, CommBean commBean) throws RemoteException {
            return null;
        }
    }
}
