/*
 * Carries PilotStatus updates through one Binder method. Stub is the receiving side: it registers
 * under DESCRIPTOR, and onTransact unpacks incoming calls into notifyPilotStatus. Proxy is the
 * sending side: it writes the call into a Parcel and transacts on the remote binder, falling back
 * to a process-wide default when the transaction is not handled. asInterface chooses between the
 * local Stub and a new Proxy.
 */
package com.zallezo.me.autopilot.launcher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.me.autopilot.launcher.bean.PilotStatus;

public interface IPilotStatusCallback extends IInterface {
    void notifyPilotStatus(PilotStatus status) throws RemoteException;

    abstract class Stub extends Binder implements IPilotStatusCallback {
        private static final java.lang.String DESCRIPTOR = "com.zallezo.me.autopilot.launcher.IPilotStatusCallback";
        static final int TRANSACTION_notifyPilotStatus = 1;

        public static class Proxy implements IPilotStatusCallback {
            /**
             * Shared by every Proxy in the process and set once through Stub.setDefaultImpl.
             */
            public static IPilotStatusCallback defaultCallbackImpl;
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // com.zallezo.me.autopilot.launcher.IPilotStatusCallback
            public final void notifyPilotStatus(PilotStatus pilotStatus) throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken(DESCRIPTOR);
                    // A leading int marks presence: 1 followed by the parcelable's fields, or 0
                    // for null, matching the readInt check in onTransact.
                    if (pilotStatus != null) {
                        parcelObtain.writeInt(1);
                        pilotStatus.writeToParcel(parcelObtain, 0);
                    } else {
                        parcelObtain.writeInt(0);
                    }
                    // Code 1 matches TRANSACTION_notifyPilotStatus, and no reply parcel is passed,
                    // so nothing is read back. The call goes to the default only when transact
                    // returns false and a default is set.
                    if (this.remote.transact(1, parcelObtain, null, 1) || getDefaultImpl() == null) {
                        return;
                    }
                    getDefaultImpl().notifyPilotStatus(pilotStatus);
                } finally {
                    parcelObtain.recycle();
                }
            }
        }
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the local object when the binder lives in this process and carries this
         * descriptor, and otherwise wraps it in a Proxy; null in gives null out.
         */
        public static IPilotStatusCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof IPilotStatusCallback)) {
                return new Proxy(iBinder);
            }
            return (IPilotStatusCallback) iInterfaceQueryLocalInterface;
        }

        public static IPilotStatusCallback getDefaultImpl() {
            return Proxy.defaultCallbackImpl;
        }

        /**
         * Throws once a default is stored; passing null returns false and leaves it unset, so a
         * later call may still succeed.
         */
        public static boolean setDefaultImpl(IPilotStatusCallback iPilotStatusCallback) {
            if (Proxy.defaultCallbackImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iPilotStatusCallback == null) {
                return false;
            }
            Proxy.defaultCallbackImpl = iPilotStatusCallback;
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any code other than 1 goes to the superclass, except one special code, which is
            // answered by writing DESCRIPTOR into reply.
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // enforceInterface throws SecurityException when the caller's interface token does not
            // match.
            data.enforceInterface(DESCRIPTOR);
            notifyPilotStatus(data.readInt() != 0 ? PilotStatus.CREATOR.createFromParcel(data) : null);
            return true;
        }
    }

    /**
     * No-op implementation with no binder, usable as the default.
     */
    class Default implements IPilotStatusCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void notifyPilotStatus(PilotStatus pilotStatus) throws RemoteException {
        }
    }
}
