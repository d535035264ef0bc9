/*
 * Lets a client register and unregister IPilotStatusCallback listeners and report a status click
 * and an NZP card state as an int. Proxy turns each call into a Parcel transaction on the remote
 * binder, and Stub.onTransact turns it back into a method call; both sides share transaction codes
 * 1 to 4. Only notifyNZPCardShow passes a reply parcel and reads it; the other three read nothing
 * back. A call whose transaction returns false is redirected to a default implementation if one
 * was set.
 */
package com.zallezo.me.autopilot.launcher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPilotStatusService extends IInterface {
    void notifyNZPCardShow(int value) throws RemoteException;

    void notifyPilotStatusClick() throws RemoteException;

    void registerPilotCallback(IPilotStatusCallback callback) throws RemoteException;

    void unregisterPilotCallback(IPilotStatusCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPilotStatusService {
        private static final java.lang.String DESCRIPTOR = "com.zallezo.me.autopilot.launcher.IPilotStatusService";
        static final int TRANSACTION_notifyNZPCardShow = 4;
        static final int TRANSACTION_notifyPilotStatusClick = 3;
        static final int TRANSACTION_registerPilotCallback = 1;
        static final int TRANSACTION_unregisterPilotCallback = 2;

        public static class Proxy implements IPilotStatusService {
            /**
             * Process-wide fallback shared by all proxies, stored once by Stub.setDefaultImpl.
             */
            public static IPilotStatusService defaultServiceImpl;
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Flag 0 and a reply parcel make this the only call here that reads a result back.
             * readException rethrows an exception the service wrote, and the service writes
             * writeNoException on success.
             */
            @Override // com.zallezo.me.autopilot.launcher.IPilotStatusService
            public final void notifyNZPCardShow(int status) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel replyParcel = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    parcelObtain.writeInt(status);
                    // The reply is read when transact succeeds or no default exists; otherwise the
                    // default handles the call and the reply stays unread.
                    if (this.remote.transact(4, parcelObtain, replyParcel, 0) || getDefaultImpl() == null) {
                        replyParcel.readException();
                    } else {
                        getDefaultImpl().notifyNZPCardShow(status);
                    }
                } finally {
                    // Both parcels are recycled on every path, including when readException
                    // throws.
                    replyParcel.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override // com.zallezo.me.autopilot.launcher.IPilotStatusService
            public final void notifyPilotStatusClick() throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // No reply parcel is passed, so nothing is read back after the transaction.
                    if (this.remote.transact(3, parcelObtain, null, 1) || getDefaultImpl() == null) {
                        return;
                    }
                    getDefaultImpl().notifyPilotStatusClick();
                } finally {
                    parcelObtain.recycle();
                }
            }

            @Override // com.zallezo.me.autopilot.launcher.IPilotStatusService
            public final void registerPilotCallback(IPilotStatusCallback callback) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // Only the callback's binder is written; a null callback is sent as a null
                    // binder and comes out as null from asInterface on the service side.
                    parcelObtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(1, parcelObtain, null, 1) || getDefaultImpl() == null) {
                        return;
                    }
                    getDefaultImpl().registerPilotCallback(callback);
                } finally {
                    parcelObtain.recycle();
                }
            }

            @Override // com.zallezo.me.autopilot.launcher.IPilotStatusService
            public final void unregisterPilotCallback(IPilotStatusCallback callback) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // On the receiving side, asInterface returns a new Proxy for a binder from
                    // another process. The object handed to unregisterPilotCallback therefore
                    // differs from the one passed to registerPilotCallback unless both run in the
                    // same process.
                    parcelObtain.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(2, parcelObtain, null, 1) || getDefaultImpl() == null) {
                        return;
                    }
                    getDefaultImpl().unregisterPilotCallback(callback);
                } finally {
                    parcelObtain.recycle();
                }
            }
        }
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same-process callers get the Stub itself with no parceling, and others get a new Proxy
         * around the binder.
         */
        public static IPilotStatusService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof IPilotStatusService)) {
                return new Proxy(iBinder);
            }
            return (IPilotStatusService) iInterfaceQueryLocalInterface;
        }

        public static IPilotStatusService getDefaultImpl() {
            return Proxy.defaultServiceImpl;
        }

        /**
         * Throws if a default is already stored; null returns false without storing, so it does
         * not use up the single allowed assignment.
         */
        public static boolean setDefaultImpl(IPilotStatusService iPilotStatusService) {
            if (Proxy.defaultServiceImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iPilotStatusService == null) {
                return false;
            }
            Proxy.defaultServiceImpl = iPilotStatusService;
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1 to 3 check the token, dispatch and return true without writing to reply.
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                registerPilotCallback(IPilotStatusCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            }
            if (code == 2) {
                data.enforceInterface(DESCRIPTOR);
                unregisterPilotCallback(IPilotStatusCallback.Stub.asInterface(data.readStrongBinder()));
                return true;
            }
            if (code == 3) {
                data.enforceInterface(DESCRIPTOR);
                notifyPilotStatusClick();
                return true;
            }
            // Codes other than 1 to 4 go to the superclass, except one special code that is
            // answered by writing DESCRIPTOR into reply.
            if (code != 4) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            data.enforceInterface(DESCRIPTOR);
            notifyNZPCardShow(data.readInt());
            // Matches the readException in the proxy's notifyNZPCardShow.
            reply.writeNoException();
            return true;
        }
    }

    /**
     * Every method is a no-op and asBinder returns null, so it can serve as the default without a
     * remote end.
     */
    class Default implements IPilotStatusService {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void notifyNZPCardShow(int status) throws RemoteException {
        }

        @Override
        public final void notifyPilotStatusClick() throws RemoteException {
        }

        @Override
        public final void registerPilotCallback(IPilotStatusCallback callback) throws RemoteException {
        }

        @Override
        public final void unregisterPilotCallback(IPilotStatusCallback callback) throws RemoteException {
        }
    }
}
