/*
 * Hand-written Binder interface for account events: a Stub receives transactions and a Proxy sends
 * them. The Proxy writes the interface token and then the arguments in a fixed order.
 * Stub.onTransact checks the token and reads the arguments back in that same order, so the two
 * sides must always change together. Each method has its own transaction code from 1 to 4. Every
 * call is sent one-way, so the caller never waits, and no reply or remote exception comes back.
 */
package com.zallezo.sdk.user;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback the account service calls on third-party account events. All calls are
 * one-way.
 */
public interface IBindCallback extends IInterface {

    void onAccountSwitch(String lidForBind, String cidForBind) throws RemoteException;

    void onLogin(String uidForBind) throws RemoteException;

    void onLogout(String uidForBind) throws RemoteException;

    void onThirdEvent(int action, String data) throws RemoteException;

    abstract class Stub extends Binder implements IBindCallback {
        /**
         * Written first in every outgoing parcel and checked by enforceInterface on receipt, so
         * both processes must use the same string.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.user.IBindCallback";
        /**
         * Codes 1 to 4 must stay contiguous, because onTransact range-checks against the first and
         * last and hands anything outside to Binder.
         */
        static final int TRANSACTION_onAccountSwitch = 1;
        static final int TRANSACTION_onLogin = 2;
        static final int TRANSACTION_onLogout = 3;
        static final int TRANSACTION_onThirdEvent = 4;

        public Stub() {
            // attachInterface lets queryLocalInterface return this object, so callers in the same
            // process call it directly without a Parcel round trip.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBindCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In-process, the Stub itself comes back; across processes, a new Proxy wraps the
            // binder. A null binder gives null.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof IBindCallback) ? (IBindCallback) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks for the descriptor, so it is answered before the token
            // check that follows.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Unknown codes go to Binder's default handling, which also covers its own system
            // transactions.
            if (code < TRANSACTION_onAccountSwitch || code > TRANSACTION_onThirdEvent) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onAccountSwitch:
                    // Reading lid into a local first makes the read order explicit: lid, then cid,
                    // matching the order the Proxy writes them.
                    String lid = data.readString();
                    onAccountSwitch(lid, data.readString());
                    break;
                case TRANSACTION_onLogin:
                    onLogin(data.readString());
                    break;
                case TRANSACTION_onLogout:
                    onLogout(data.readString());
                    break;
                // Reached only for code 4, since the range check above admits only 1 to 4.
                default:
                    // The int is read before the string because onThirdEvent in the Proxy writes
                    // action first.
                    int action = data.readInt();
                    onThirdEvent(action, data.readString());
                    break;
            }
            // Returning true tells Binder the code was handled; no reply is written, because calls
            // are one-way.
            return true;
        }

        /**
         * Client side, used when the callback object lives in another process.
         */
        private static final class Proxy implements IBindCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * FLAG_ONEWAY returns without waiting, so the reply parcel is null. The finally block
             * recycles data even if transact throws, so callers must not touch the parcel after
             * send.
             */
            private void send(int code, Parcel data) throws RemoteException {
                try {
                    remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onAccountSwitch(String lidForBind, String cidForBind) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(lidForBind);
                data.writeString(cidForBind);
                send(TRANSACTION_onAccountSwitch, data);
            }

            @Override
            public void onLogin(String uidForBind) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(uidForBind);
                send(TRANSACTION_onLogin, data);
            }

            @Override
            public void onLogout(String uidForBind) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(uidForBind);
                send(TRANSACTION_onLogout, data);
            }

            @Override
            public void onThirdEvent(int action, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(action);
                data.writeString(value);
                send(TRANSACTION_onThirdEvent, data);
            }
        }
    }
}
