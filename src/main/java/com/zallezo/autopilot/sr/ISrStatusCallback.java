/*
 * Defines the Binder callback through which the service reports back to a registered client:
 * whether to show the mini card, a Parcelable SrStatus, a route summary string, a memory route
 * event, the selected commuter route and day/night theme changes. Proxy, held by the sender,
 * writes the interface token and arguments into a Parcel and sends every method as a one-way
 * transaction, so no call waits for or receives a reply. On the receiving side, Stub.onTransact
 * verifies the token, reads the arguments back in the order they were written and calls the
 * matching method. As in ISrService, a process-wide default set through setDefaultImpl receives
 * the call when transact returns false.
 */
package com.zallezo.autopilot.sr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.autopilot.sr.bean.SrStatus;

public interface ISrStatusCallback extends IInterface {

    void notifyShowMiniCard(boolean show) throws RemoteException;

    void notifySrStatus(SrStatus status) throws RemoteException;

    void onMrNaviRoute(String summary) throws RemoteException;

    void onMemoryRouteStatus(boolean isNaviCommand, int id) throws RemoteException;

    void updateSelectCommuterRoute(String id) throws RemoteException;

    void onDayNightThemeChanged(boolean isNight) throws RemoteException;

    public static abstract class Stub extends Binder implements ISrStatusCallback {

        /**
         * Must equal the token the sender writes; enforceInterface rejects any transaction whose
         * token differs.
         */
        private static final String DESCRIPTOR = "com.zallezo.autopilot.sr.ISrStatusCallback";

        /**
         * Codes 1 to 6 map to the six methods and must match on both ends of the connection.
         */
        static final int TRANSACTION_notifyShowMiniCard = 1;

        static final int TRANSACTION_notifySrStatus = 2;

        static final int TRANSACTION_onMrNaviRoute = 3;

        static final int TRANSACTION_onMemoryRouteStatus = 4;

        static final int TRANSACTION_updateSelectCommuterRoute = 5;

        static final int TRANSACTION_onDayNightThemeChanged = 6;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Resolves binders the same way as ISrService: null stays null, a binder from this process
         * yields the local Stub, and any other binder is wrapped in a Proxy.
         */
        public static ISrStatusCallback asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ISrStatusCallback)
                return (ISrStatusCallback)iInterface;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Unknown codes fall through to Binder's default handling.
            switch (code) {
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_notifyShowMiniCard: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints, and any non-zero value reads as true, matching the
                    // 1 or 0 that the Proxy writes.
                    boolean show = data.readInt() != 0;
                    notifyShowMiniCard(show);
                    return true;
                }
                case TRANSACTION_notifySrStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    SrStatus status;
                    // A leading int of 0 means the sender passed null. Otherwise the SrStatus
                    // fields follow, and its CREATOR rebuilds the object from them.
                    if (data.readInt() != 0) {
                        status = SrStatus.CREATOR.createFromParcel(data);
                    } else {
                        status = null;
                    }
                    notifySrStatus(status);
                    return true;
                }
                case TRANSACTION_onMrNaviRoute: {
                    data.enforceInterface(DESCRIPTOR);
                    // The string is handed to onMrNaviRoute unchanged, including a null value.
                    String msgId = data.readString();
                    onMrNaviRoute(msgId);
                    return true;
                }
                case TRANSACTION_onMemoryRouteStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the flag first and the id second, which is the order Proxy's
                    // onMemoryRouteStatus writes them.
                    boolean isNaviCommand = data.readInt() != 0;
                    int id = data.readInt();
                    onMemoryRouteStatus(isNaviCommand, id);
                    return true;
                }
                case TRANSACTION_updateSelectCommuterRoute: {
                    data.enforceInterface(DESCRIPTOR);
                    String msgId = data.readString();
                    updateSelectCommuterRoute(msgId);
                    return true;
                }
                case TRANSACTION_onDayNightThemeChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean isNight = data.readInt() != 0;
                    onDayNightThemeChanged(isNight);
                    return true;
                }
            }
        }

        /**
         * Sender-side implementation. Every method obtains a Parcel, writes the token and
         * arguments, transacts with flag 1 (FLAG_ONEWAY) and recycles the Parcel in finally.
         */
        public static class Proxy implements ISrStatusCallback {

            /**
             * Fallback shared by all Proxy instances in the process and read through
             * Stub.getDefaultImpl.
             */
            public static ISrStatusCallback sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void notifyShowMiniCard(boolean show) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt((show) ? 1 : 0);
                    // Flag 1 makes the call one-way: no reply Parcel is passed, transact does not
                    // wait for the receiver, and errors thrown by the receiver do not come back
                    // here.
                    boolean status = mRemote.transact(TRANSACTION_notifyShowMiniCard, _data, null, 1);
                    // The default is consulted only when transact returns false; a true result, or
                    // the absence of a default, ends the call.
                    if (status || Stub.getDefaultImpl() == null)
                        return;
                    Stub.getDefaultImpl().notifyShowMiniCard(show);
                } finally {
                    // Recycling in finally returns the Parcel to the pool even if transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void notifySrStatus(SrStatus entity) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes a 1 marker followed by the flattened SrStatus, or a lone 0 for null,
                    // so the Stub can tell the two cases apart.
                    if (entity != null) {
                        _data.writeInt(1);
                        entity.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean status = mRemote.transact(TRANSACTION_notifySrStatus, _data, null, 1);
                    if (status || Stub.getDefaultImpl() == null)
                        return;
                    Stub.getDefaultImpl().notifySrStatus(entity);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onMrNaviRoute(String msgId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(msgId);
                    boolean status = mRemote.transact(TRANSACTION_onMrNaviRoute, _data, null, 1);
                    if (status || Stub.getDefaultImpl() == null)
                        return;
                    Stub.getDefaultImpl().onMrNaviRoute(msgId);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onMemoryRouteStatus(boolean isNaviCommand, int id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // i encodes isNaviCommand as 1 or 0. For example, true with id 7 writes the
                    // ints 1 and then 7 after the token.
                    int i = 0;
                    if (isNaviCommand) {
                        i = 1;
                    }
                    _data.writeInt(i);
                    _data.writeInt(id);
                    boolean status = mRemote.transact(TRANSACTION_onMemoryRouteStatus, _data, null, 1);
                    if (status || Stub.getDefaultImpl() == null)
                        return;
                    Stub.getDefaultImpl().onMemoryRouteStatus(isNaviCommand, id);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void updateSelectCommuterRoute(String msgId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(msgId);
                    boolean status = mRemote.transact(TRANSACTION_updateSelectCommuterRoute, _data, null, 1);
                    if (status || Stub.getDefaultImpl() == null)
                        return;
                    Stub.getDefaultImpl().updateSelectCommuterRoute(msgId);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onDayNightThemeChanged(boolean isNight) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isNight is sent as 1 for night and 0 otherwise.
                    int i = 0;
                    if (isNight) {
                        i = 1;
                    }
                    _data.writeInt(i);
                    boolean status = mRemote.transact(TRANSACTION_onDayNightThemeChanged, _data, null, 1);
                    if (status || Stub.getDefaultImpl() == null)
                        return;
                    Stub.getDefaultImpl().onDayNightThemeChanged(isNight);
                } finally {
                    _data.recycle();
                }
            }
        }

        /**
         * Throws if a default is already installed, whatever the argument. Otherwise it installs a
         * non-null impl and returns true, or returns false for null.
         */
        public static boolean setDefaultImpl(ISrStatusCallback impl) {
            if (Proxy.sDefaultImpl != null)
                throw new IllegalStateException("setDefaultImpl() called twice");
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ISrStatusCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Empty implementation in which every callback is ignored; asBinder returns null because it
     * has no binder of its own.
     */
    public static class Default implements ISrStatusCallback {
        @Override
        public void notifyShowMiniCard(boolean show) throws RemoteException {}

        @Override
        public void notifySrStatus(SrStatus entity) throws RemoteException {}

        @Override
        public void onMrNaviRoute(String msgId) throws RemoteException {}

        @Override
        public void onMemoryRouteStatus(boolean isNaviCommand, int id) throws RemoteException {}

        @Override
        public void updateSelectCommuterRoute(String msgId) throws RemoteException {}

        @Override
        public void onDayNightThemeChanged(boolean isNight) throws RemoteException {}

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
