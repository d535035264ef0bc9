/*
 * Binder form of a forecast listener, through which a ForecastBean result with code and msg
 * crosses processes. The receiving side subclasses Stub; `onTransact` checks the token, reads
 * code, msg and the optional bean, and calls `callback`. The sending side calls `callback` on the
 * Proxy from `asInterface`, which writes the same fields in the same order and waits for the
 * reply.
 */
package com.zallezo.sdk.weather.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.weather.bean.ForecastBean;

public interface ZallezoForecastListener extends IInterface {

    void callback(int code, String msg, ForecastBean data) throws RemoteException;

    public static abstract class Stub extends Binder implements ZallezoForecastListener {
        private static final String DESCRIPTOR = "com.zallezo.sdk.weather.callback.ZallezoForecastListener";

        static final int TRANSACTION_callback = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ZallezoForecastListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the local Stub when the binder is in this process. Otherwise it returns a
            // fresh Proxy, so two calls on one remote binder give two Proxy objects.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof ZallezoForecastListener) {
                return (ZallezoForecastListener) iInterface;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_callback) {
                data.enforceInterface(DESCRIPTOR);
                int resultCode = data.readInt();
                String msg = data.readString();
                // With flag 0 the bean is not read at all, and `callback` is called with null
                // data.
                callback(resultCode, msg, data.readInt() != 0 ? ForecastBean.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static final class Proxy implements ZallezoForecastListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // The Proxy's binder is the remote one it was built with, so passing it on again
                // reaches the same receiver.
                return remote;
            }

            @Override
            public void callback(int code, String msg, ForecastBean data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(code);
                    parcel.writeString(msg);
                    if (data != null) {
                        parcel.writeInt(1);
                        data.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    remote.transact(TRANSACTION_callback, parcel, reply, 0);
                    // Any exception the receiver wrote into the reply is rethrown here, after
                    // `transact` has returned.
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
