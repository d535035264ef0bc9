/*
 * Defines the dock function service contract over binder. Clients get a Proxy through asInterface
 * and call it like a local object; each call packs a request parcel, sends it synchronously and
 * reads the reply. On the service side, Stub.onTransact unpacks the same fields in the same order
 * and calls the implementing object's method. Transaction codes and argument order must stay the
 * same in Proxy and Stub, since nothing else ties a code to its method.
 */
package com.zallezo.dock.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;

/**
 * Binder interface of the dock function service: register/unregister a callback, the dock's items,
 * toggle one item by id, open the edit dialog. Transactions 1 to 5 in that order.
 */
public interface IDockFunctionService extends IInterface {
    void registerCallback(IDockFunctionCallback callback) throws RemoteException;

    void unregisterCallback(IDockFunctionCallback callback) throws RemoteException;

    List<DockItemBean> getDockItems() throws RemoteException;

    void toggle(int id) throws RemoteException;

    void edit() throws RemoteException;

    abstract class Stub extends Binder implements IDockFunctionService {
        /**
         * Code 1 equals IBinder.FIRST_CALL_TRANSACTION, and each code must match on both sides;
         * renumbering one breaks any client built with the old number.
         */
        static final int TRANSACTION_registerCallback = 1;
        static final int TRANSACTION_unregisterCallback = 2;
        static final int TRANSACTION_getDockItems = 3;
        static final int TRANSACTION_toggle = 4;
        static final int TRANSACTION_edit = 5;
        private static final String DESCRIPTOR = "com.zallezo.dock.service.IDockFunctionService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process returns the stub itself with no
         * parceling, and anything else gets a Proxy.
         */
        public static IDockFunctionService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface instanceof IDockFunctionService) {
                return (IDockFunctionService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == INTERFACE_TRANSACTION) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            switch (i) {
                case TRANSACTION_registerCallback:
                    parcel.enforceInterface(DESCRIPTOR);
                    // readStrongBinder followed by asInterface turns the caller's binder into an
                    // IDockFunctionCallback, which is a Proxy when it lives in another process.
                    registerCallback(IDockFunctionCallback.Stub.asInterface(parcel.readStrongBinder()));
                    // The reply header comes first; Proxy's readException reads it before any
                    // result.
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback:
                    parcel.enforceInterface(DESCRIPTOR);
                    unregisterCallback(IDockFunctionCallback.Stub.asInterface(parcel.readStrongBinder()));
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_getDockItems:
                    parcel.enforceInterface(DESCRIPTOR);
                    List<DockItemBean> items = getDockItems();
                    parcel2.writeNoException();
                    // writeTypedList writes the count, then each bean. A null list is written as
                    // -1, which createTypedArrayList on the client turns back into null.
                    parcel2.writeTypedList(items);
                    return true;
                case TRANSACTION_toggle:
                    parcel.enforceInterface(DESCRIPTOR);
                    // The id is the single int that Proxy.toggle writes after the token.
                    toggle(parcel.readInt());
                    parcel2.writeNoException();
                    return true;
                case TRANSACTION_edit:
                    parcel.enforceInterface(DESCRIPTOR);
                    edit();
                    parcel2.writeNoException();
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public static class Proxy implements IDockFunctionService {
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the token, then the callback binder when one is given, then the id when one
             * is given. onTransact reads back the binder for codes 1 and 2 and the int for code 4.
             */
            private void call(int code, IDockFunctionCallback callback, Integer id) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    if (callback != null) {
                        obtain.writeStrongBinder(callback.asBinder());
                    }
                    if (id != null) {
                        obtain.writeInt(id);
                    }
                    // Flags 0 makes the call synchronous: it blocks until the service has run the
                    // method and replied.
                    this.remote.transact(code, obtain, obtain2, 0);
                    // readException rethrows an exception written by the service and otherwise
                    // just moves past the header.
                    obtain2.readException();
                } finally {
                    // Both parcels go back to the pool in finally, even when transact throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void registerCallback(IDockFunctionCallback callback) throws RemoteException {
                call(TRANSACTION_registerCallback, callback, null);
            }

            @Override
            public void unregisterCallback(IDockFunctionCallback callback) throws RemoteException {
                call(TRANSACTION_unregisterCallback, callback, null);
            }

            @Override
            public List<DockItemBean> getDockItems() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    this.remote.transact(TRANSACTION_getDockItems, obtain, obtain2, 0);
                    obtain2.readException();
                    // Each bean is rebuilt through DockItemBean.CREATOR; this read must follow
                    // readException so the header is consumed first.
                    return obtain2.createTypedArrayList(DockItemBean.CREATOR);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void toggle(int id) throws RemoteException {
                call(TRANSACTION_toggle, null, id);
            }

            @Override
            public void edit() throws RemoteException {
                call(TRANSACTION_edit, null, null);
            }
        }
    }
}
