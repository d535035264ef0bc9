/*
 * Binder interface through which the core service reports service state to a client: a connection,
 * a disconnection with a reason code, and the list of available services. Stub is the receiving
 * side; it unpacks each transaction code and calls the local implementation. ServiceCallbackProxy
 * is the sending side. Each proxy method writes the interface token and its arguments in the order
 * Stub reads them, then sends a one-way transaction, so the sender does not wait and no reply is
 * read.
 */
package com.zallezo.sdk.base.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * callback of service status
 */
public interface IServiceCallback extends IInterface {
    void onConnected(String alias) throws RemoteException;

    void onDisconnected(String alias, int code) throws RemoteException;

    void getAvailableServices(List<String> serviceList) throws RemoteException;


    /**
     * Receivers subclass Stub. Because the constructor attaches the interface, asInterface in the
     * same process returns this object itself instead of a proxy.
     */
    abstract class Stub extends Binder implements IServiceCallback {
        private static final String DESCRIPTOR = "com.zallezo.sdk.base.internal.IServiceCallback";
        /**
         * Stub and the proxy share these codes, so a change on one side alone would send a call to
         * the wrong method.
         */
        static final int TRANSACTION_onConnected = 1;
        static final int TRANSACTION_onDisconnected = 2;
        static final int TRANSACTION_getAvailableServices = 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose implementation lives in this process is
         * returned directly; otherwise a new proxy wraps the remote binder.
         */
        public static IServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin != null && iin instanceof IServiceCallback)
                    ? (IServiceCallback) iin : new ServiceCallbackProxy(obj);
        }

        public static IServiceCallback getDefaultImpl() {
            return ServiceCallbackProxy.defaultImpl;
        }

        /**
         * The fallback can be set at most once. A second call throws even when its argument is
         * null, and passing null while none is set returns false and leaves it unset.
         */
        public static boolean setDefaultImpl(IServiceCallback impl) {
            if (ServiceCallbackProxy.defaultImpl == null) {
                if (impl != null) {
                    ServiceCallbackProxy.defaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onConnected:
                    // enforceInterface throws if the parcel's token is not DESCRIPTOR, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String targetAlias = data.readString();
                    this.onConnected(targetAlias);
                    return true;
                case TRANSACTION_onDisconnected:
                    data.enforceInterface(DESCRIPTOR);
                    String subName = data.readString();
                    // Read in the order the proxy writes them: the alias string first, then the
                    // reason int.
                    int reasonCode = data.readInt();
                    onDisconnected(subName, reasonCode);
                    return true;
                case TRANSACTION_getAvailableServices:
                    data.enforceInterface(DESCRIPTOR);
                    List<String> list = data.createStringArrayList();
                    this.getAvailableServices(list);
                    return true;
                default:
                    // Codes this interface does not define go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class ServiceCallbackProxy implements IServiceCallback {
            private IBinder remote;
            /**
             * Fallback used by the proxy methods when transact returns false; it is set through
             * Stub.setDefaultImpl.
             */
            public static IServiceCallback defaultImpl;

            public ServiceCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void getAvailableServices(List<String> serviceList) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(serviceList);
                    // One-way with a null reply parcel. The call does not block, and nothing comes
                    // back from the receiver, including its exceptions.
                    boolean status = remote.transact(TRANSACTION_getAvailableServices, data,
                            null, IBinder.FLAG_ONEWAY);
                    // A false result from transact sends the same arguments to the default
                    // implementation, if one is set.
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().getAvailableServices(serviceList);
                    }
                } finally {
                    // The request parcel is recycled on every path, including when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override
            public final void onConnected(String targetAlias) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(targetAlias);
                    boolean status = remote.transact(TRANSACTION_onConnected, data,
                            null, IBinder.FLAG_ONEWAY);
                    // Same fallback rule as getAvailableServices: used only when transact fails
                    // and a default implementation exists.
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onConnected(targetAlias);
                    }
                } finally {
                    data.recycle();
                }
            }

            @Override
            public final void onDisconnected(String targetAlias, int reasonCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(targetAlias);
                    _data.writeInt(reasonCode);
                    boolean status = remote.transact(TRANSACTION_onDisconnected, _data,
                            null, IBinder.FLAG_ONEWAY);
                    if (!status && Stub.getDefaultImpl() != null) {
                        // Both the alias and the reason code are passed on to the fallback
                        // unchanged.
                        Stub.getDefaultImpl().onDisconnected(targetAlias, reasonCode);
                    }
                } finally {
                    _data.recycle();
                }
            }

        }
    }
}
