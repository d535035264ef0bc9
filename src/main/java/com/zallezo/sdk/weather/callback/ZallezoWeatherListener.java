/*
 * Defines a Binder IPC contract for delivering a weather result (status code, message and an
 * optional WeatherInfoBean) from one process to another. The receiving side extends Stub, and
 * callers use asInterface to get either that object directly or a Proxy2 around a remote IBinder.
 * Proxy2 writes the arguments into a Parcel and transacts, and Stub.onTransact reads them back in
 * the same order before calling callback. The bean is preceded by an int flag (1 present, 0
 * absent) so that null can be sent. A process-wide default implementation can be registered once,
 * and the proxy uses it when the remote side does not handle the transaction.
 */
package com.zallezo.sdk.weather.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.weather.bean.WeatherInfoBean;

public interface ZallezoWeatherListener extends IInterface {

    /**
     * On a Proxy2 this blocks until the remote side returns, because transact is called with flags
     * 0 rather than as one-way.
     */
    void callback (int code, String msg, WeatherInfoBean bean) throws RemoteException ;

    public static abstract class Stub extends Binder implements ZallezoWeatherListener {
        /**
         * Written as the interface token by the proxy and checked by enforceInterface on the
         * receiver, so both sides must use the identical string.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.weather.callback.ZallezoWeatherListener";

        static final int TRANSACTION_callback = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object in its own
            // process, so asInterface can skip the proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ZallezoWeatherListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // An in-process caller gets the Stub itself, and calls become plain method calls with
            // no parceling.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && (iInterface instanceof ZallezoWeatherListener)) {
                return (ZallezoWeatherListener) iInterface;
            }
            return new Proxy2(obj);
        }

        /**
         * Once a default is set, every later call throws whatever its argument; a null argument
         * returns false and leaves the default unset.
         */
        public static boolean setDefaultImpl(ZallezoWeatherListener zallezoWeatherListener) {
            if (Proxy2.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (zallezoWeatherListener != null) {
                Proxy2.defaultImpl = zallezoWeatherListener;
                return true;
            }
            return false;
        }

        public static ZallezoWeatherListener getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == TRANSACTION_callback) {
                // Throws SecurityException when the parcel's token differs from DESCRIPTOR.
                parcel.enforceInterface(DESCRIPTOR);
                int int1 = parcel.readInt();
                String readString = parcel.readString();
                // Reads must mirror the write order in Proxy2.callback: int, string, flag, then
                // bean; for example, a flag of 0 yields a null bean.
                callback(int1, readString, parcel.readInt() != 0 ? WeatherInfoBean.CREATOR.createFromParcel(parcel) : null);
                // Lets the proxy's readException return normally.
                parcel2.writeNoException();
                return true;
            } else if (i != IBinder.INTERFACE_TRANSACTION) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static final class Proxy2 implements ZallezoWeatherListener {
            public static ZallezoWeatherListener defaultImpl;
            private IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
            
            @Override
            public final void callback(int code, String msg, WeatherInfoBean bean) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeInt(code);
                    obtain.writeString(msg);
                    if (bean != null) {
                        obtain.writeInt(1);
                        bean.writeToParcel(obtain, 0);
                    } else  {
                        obtain.writeInt(0);
                    }
                    // When transact returns false and a default implementation exists, the call
                    // goes to that local default instead; otherwise readException rethrows any
                    // exception the remote side wrote.
                    if (this.remote.transact(TRANSACTION_callback, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    Stub.getDefaultImpl().callback(code, msg, bean);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

        }
    }
}
