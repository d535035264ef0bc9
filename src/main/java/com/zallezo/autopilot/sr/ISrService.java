/*
 * Defines a Binder interface through which a client registers ISrStatusCallback listeners and
 * reports mini card clicks, mini card show events and commuter route choices to a service. Proxy
 * turns each call into a Parcel holding the interface token and the arguments, then sends it with
 * a fixed transaction code. On the service side, Stub.onTransact checks the token, reads the
 * arguments in the same order and calls the implementation. Registration, unregistration and the
 * click notice are one-way, while the show notice and route selection wait for a reply. When a
 * transaction returns false and a process-wide default has been set through setDefaultImpl, Proxy
 * forwards the call to that default instead.
 */
package com.zallezo.autopilot.sr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISrService extends IInterface {

    void registerSrCallback(ISrStatusCallback callback) throws RemoteException;

    void unregisterSrCallback(ISrStatusCallback callback) throws RemoteException;

    void notifyMiniCardClick() throws RemoteException;

    void notifySrMiniCardShow(int index) throws RemoteException;

    void selectCommuterRoute(String id) throws RemoteException;

    public static abstract class Stub extends Binder implements ISrService {

        /**
         * Written first into every request and checked by enforceInterface, so both sides must use
         * exactly the same string.
         */
        private static final String DESCRIPTOR = "com.zallezo.autopilot.sr.ISrService";

        /**
         * Transaction codes identify the method across processes, so the Stub on one side and the
         * Proxy on the other must agree on each value.
         */
        static final int TRANSACTION_registerSrCallback = 1;

        static final int TRANSACTION_unregisterSrCallback = 2;

        static final int TRANSACTION_notifyMiniCardClick = 3;

        static final int TRANSACTION_notifySrMiniCardShow = 4;

        static final int TRANSACTION_selectCommuterRoute = 5;

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process can
            // return it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local implementation when the binder lives in
         * this process. Any other binder is wrapped in a Proxy that marshals each call through
         * transact.
         */
        public static ISrService asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ISrService)
                return (ISrService)iInterface;
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return (IBinder)this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);
                // Answers descriptor queries from the framework with the interface name.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerSrCallback:
                    // The callback arrives as a binder and is turned back into an
                    // ISrStatusCallback, with a null binder yielding a null callback. Because the
                    // call is one-way, this case writes nothing to reply.
                    data.enforceInterface(DESCRIPTOR);
                    registerSrCallback(ISrStatusCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_unregisterSrCallback:
                    data.enforceInterface(DESCRIPTOR);
                    unregisterSrCallback(ISrStatusCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                case TRANSACTION_notifyMiniCardClick:
                    data.enforceInterface(DESCRIPTOR);
                    notifyMiniCardClick();
                    return true;
                case TRANSACTION_notifySrMiniCardShow:
                    // This case and selectCommuterRoute are the two-way cases. writeNoException
                    // marks the reply as successful, so the caller's readException returns
                    // normally.
                    data.enforceInterface(DESCRIPTOR);
                    notifySrMiniCardShow(data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_selectCommuterRoute:
                    data.enforceInterface(DESCRIPTOR);
                    selectCommuterRoute(data.readString());
                    reply.writeNoException();
                    return true;
            }
        }

        public static class Proxy implements ISrService {
            /**
             * Process-wide fallback used when transact reports that the remote did not handle a
             * call; it is set once through Stub.setDefaultImpl.
             */
            public static ISrService sDefaultImpl;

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
            public void registerSrCallback(ISrStatusCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the Stub decodes back to
                    // null.
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    // FLAG_ONEWAY returns without waiting for the service, so no reply Parcel is
                    // used and exceptions thrown by the service are not reported back.
                    boolean status = mRemote.transact(TRANSACTION_registerSrCallback, data, null, FLAG_ONEWAY);
                    if (status || Stub.getDefaultImpl() == null)
                        return;
                    Stub.getDefaultImpl().registerSrCallback(callback);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void unregisterSrCallback(ISrStatusCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);
                    boolean status = mRemote.transact(TRANSACTION_unregisterSrCallback, data, null, FLAG_ONEWAY);
                    if (status || Stub.getDefaultImpl() == null)
                        return;
                    Stub.getDefaultImpl().unregisterSrCallback(callback);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void notifyMiniCardClick() throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(TRANSACTION_notifyMiniCardClick, data, null, FLAG_ONEWAY);
                    if (status || Stub.getDefaultImpl() == null)
                        return;
                    Stub.getDefaultImpl().notifyMiniCardClick();
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void notifySrMiniCardShow(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    // Flags of 0 make this call block until the service has written its reply.
                    boolean status = mRemote.transact(TRANSACTION_notifySrMiniCardShow, data, reply, 0);
                    if (status || Stub.getDefaultImpl() == null) {
                        // Rethrows any exception the service recorded in the reply. The default is
                        // used only when transact returned false and a default exists.
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().notifySrMiniCardShow(index);
                    }
                } finally {
                    // Both Parcels go back to the pool in finally, so a RemoteException from
                    // transact does not keep them out of it.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void selectCommuterRoute(String id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(id);
                    boolean status = mRemote.transact(TRANSACTION_selectCommuterRoute, data, reply, 0);
                    if (status || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().selectCommuterRoute(id);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(ISrService impl) {
            // A second call after a default is installed throws, even with a null argument. A null
            // argument with no default set returns false and changes nothing.
            if (Stub.Proxy.sDefaultImpl != null)
                throw new IllegalStateException("setDefaultImpl() called twice");
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ISrService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation whose methods ignore their arguments; asBinder returns null because it
     * has no binder of its own.
     */
    public static class Default implements ISrService {
        @Override
        public void registerSrCallback(ISrStatusCallback callback) throws RemoteException {}

        @Override
        public void unregisterSrCallback(ISrStatusCallback callback) throws RemoteException {}

        @Override
        public void notifyMiniCardClick() throws RemoteException {}

        @Override
        public void notifySrMiniCardShow(int index) throws RemoteException {}

        @Override
        public void selectCommuterRoute(String id) throws RemoteException {}

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
