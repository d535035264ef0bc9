/*
 * Delivers card events to a card's owner over binder. A Proxy held by the sender writes the
 * interface token and, for onEvent only, the event string, then sends a synchronous transaction.
 * The owner's Stub.onTransact checks the token and calls onEvent, onShown or onDismiss. Replies
 * carry only the exception status, so the sender learns of a failure but gets no value back.
 */
package com.zallezo.scenarioengine.service.launcher_card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback a card's owner passes with show/showLbsRecommend; the launcher reports the card's
 * events, its showing and its dismissal through it.
 */
public interface ILauncherCardCallback extends IInterface {
    abstract class Stub extends Binder implements ILauncherCardCallback {
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.launcher_card.ILauncherCardCallback";
        /**
         * Codes 1 to 3 must stay contiguous: onTransact bounds-checks them and treats any in-range
         * code other than 1 and 2 as onDismiss.
         */
        static final int TRANSACTION_onEvent = 1;
        static final int TRANSACTION_onShown = 2;
        static final int TRANSACTION_onDismiss = 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILauncherCardCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Returns the local Stub when the binder lives in this process, so callbacks there run
            // directly without parceling. Otherwise a Proxy forwards them.
            if (iin != null && (iin instanceof ILauncherCardCallback)) {
                return (ILauncherCardCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_onEvent || code > TRANSACTION_onDismiss) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a parcel whose token is not this descriptor before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            if (code == TRANSACTION_onEvent) {
                onEvent(data.readString());
            } else if (code == TRANSACTION_onShown) {
                onShown();
            } else {
                onDismiss();
            }
            // Written even for these void methods so the Proxy's readException finds a status. No
            // result value follows.
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements ILauncherCardCallback {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * withEvent decides the parcel layout: true adds the event string after the token, and
             * false sends the token alone. This matches onTransact, which reads a string only for
             * onEvent. The call blocks until the owner's method returns, and readException
             * rethrows any exception reported there. Both parcels are recycled in finally.
             */
            private void call(int code, String event, boolean withEvent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (withEvent) {
                        _data.writeString(event);
                    }
                    this.mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void onEvent(String event) throws RemoteException {
                call(TRANSACTION_onEvent, event, true);
            }

            @Override
            public final void onShown() throws RemoteException {
                call(TRANSACTION_onShown, null, false);
            }

            @Override
            public final void onDismiss() throws RemoteException {
                call(TRANSACTION_onDismiss, null, false);
            }
        }
    }

    void onEvent(String event) throws RemoteException;

    void onShown() throws RemoteException;

    void onDismiss() throws RemoteException;
}
