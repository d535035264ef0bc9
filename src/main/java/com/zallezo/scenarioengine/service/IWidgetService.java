/*
 * Binder interface through which a caller hands an ILauncherCardService callback to a widget
 * service. Stub is the receiving side: onTransact checks the interface token, rebuilds the
 * callback from the incoming binder and calls the implementation. asInterface gives callers either
 * the Stub itself, when it lives in the same process, or a Proxy that writes the token and the
 * callback's binder into a Parcel and sends transaction 1. A process-wide default implementation
 * can take over when the remote side doesn't handle the call. Default is a do-nothing
 * implementation.
 */
package com.zallezo.scenarioengine.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWidgetService extends IInterface {
    abstract class Stub extends Binder implements IWidgetService {
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.IWidgetService";
        static final int TRANSACTION_setLauncherWidgetActionCallback = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so in-process
            // callers skip the Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IWidgetService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && (iin instanceof IWidgetService)) {
                return (IWidgetService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_setLauncherWidgetActionCallback) {
                // Rejects a parcel whose token differs from DESCRIPTOR, which Proxy writes first.
                data.enforceInterface(DESCRIPTOR);
                // A null binder from the caller becomes a null callback.
                setLauncherWidgetActionCallback(com.zallezo.scenarioengine.service.launcher_card.ILauncherCardService.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            } else if (code != INTERFACE_TRANSACTION) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static class Proxy implements IWidgetService {
            public static IWidgetService sDefaultImpl;
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public final void setLauncherWidgetActionCallback(com.zallezo.scenarioengine.service.launcher_card.ILauncherCardService callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean _status = this.mRemote.transact(TRANSACTION_setLauncherWidgetActionCallback, _data, _reply, 0);
                    // Delegation to the default happens only when transact returns false and a
                    // default exists. Otherwise readException rethrows any exception the remote
                    // side wrote.
                    if (_status || getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    getDefaultImpl().setLauncherWidgetActionCallback(callback);
                } finally {
                    // Runs on every path, including the delegated one, and returns both parcels to
                    // the pool.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static IWidgetService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null impl is stored. A null first call returns false and leaves it
         * unset, and any call after one is stored throws.
         */
        public static boolean setDefaultImpl(IWidgetService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }
    }

    class Default implements IWidgetService {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void setLauncherWidgetActionCallback(com.zallezo.scenarioengine.service.launcher_card.ILauncherCardService callback) throws RemoteException {
        }
    }

    void setLauncherWidgetActionCallback(com.zallezo.scenarioengine.service.launcher_card.ILauncherCardService service) throws RemoteException;
}
