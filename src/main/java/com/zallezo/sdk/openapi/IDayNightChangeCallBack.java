/*
 * A hand-written Binder callback with two one-way calls, each carrying a single int. Stub is the
 * receiving side: onTransact checks the interface token, reads the int and dispatches by
 * transaction code. Proxy is the sending side: one send helper writes the token and the int, then
 * transacts with FLAG_ONEWAY. Both sides must agree on DESCRIPTOR and on codes 1 and 2.
 */
package com.zallezo.sdk.openapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder callback the device service calls when the day/night state or mode changes. Both calls
 * are one-way.
 */
public interface IDayNightChangeCallBack extends IInterface {

    void onDayNightChanged(int dayNight) throws RemoteException;

    void onDayNightModeChange(int mode) throws RemoteException;

    abstract class Stub extends Binder implements IDayNightChangeCallBack {
        /**
         * enforceInterface checks this token on every call, so the proxy and the stub must use
         * exactly the same string.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.openapi.IDayNightChangeCallBack";
        /**
         * The values start at IBinder.FIRST_CALL_TRANSACTION, and each maps to one method in
         * onTransact.
         */
        static final int TRANSACTION_onDayNightChanged = 1;
        static final int TRANSACTION_onDayNightModeChange = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local stub is returned as itself, so calls are direct. A
         * remote binder is wrapped in a Proxy.
         */
        public static IDayNightChangeCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof IDayNightChangeCallBack) ? (IDayNightChangeCallBack) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Replies to the system's descriptor query with DESCRIPTOR.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onDayNightChanged:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads exactly one int, the same single value that send writes after the
                    // token.
                    onDayNightChanged(data.readInt());
                    return true;
                case TRANSACTION_onDayNightModeChange:
                    data.enforceInterface(DESCRIPTOR);
                    onDayNightModeChange(data.readInt());
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling, which returns false
                    // for them.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements IDayNightChangeCallBack {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Shared by both methods, because each call has the same layout of token plus one int
             * and differs only by code. The Parcel is recycled in finally, even when transact
             * throws.
             */
            private void send(int code, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    // FLAG_ONEWAY with a null reply means the call returns without waiting, and
                    // errors on the receiving side are not reported back.
                    remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onDayNightChanged(int dayNight) throws RemoteException {
                send(TRANSACTION_onDayNightChanged, dayNight);
            }

            @Override
            public void onDayNightModeChange(int mode) throws RemoteException {
                send(TRANSACTION_onDayNightModeChange, mode);
            }
        }
    }
}
