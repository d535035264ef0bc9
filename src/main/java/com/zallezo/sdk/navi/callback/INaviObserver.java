/*
 * A hand-written Binder interface with two one-way calls that each carry a ResultBean. Stub is the
 * receiving side: onTransact checks the interface token, reads a presence flag and then the bean,
 * and dispatches by transaction code. Proxy is the sending side: it writes the token, the flag and
 * the bean, then transacts with FLAG_ONEWAY, so the caller never waits and no reply is read. Both
 * sides must agree on DESCRIPTOR, on codes 1 and 2, and on the flag-then-bean layout.
 */
package com.zallezo.sdk.navi.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.navi.bean.ResultBean;

/**
 * Binder the navi service answers requests and pushes events through. Both calls are one-way.
 */
public interface INaviObserver extends IInterface {

    void onNaviAPICallback(ResultBean result) throws RemoteException;

    void onNaviNotify(ResultBean result) throws RemoteException;

    abstract class Stub extends Binder implements INaviObserver {
        /**
         * The proxy writes this token and enforceInterface checks it, so changing it on one side
         * only makes every call fail.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.navi.callback.INaviObserver";
        /**
         * Values 1 and 2 are IBinder.FIRST_CALL_TRANSACTION and the code after it, which is the
         * range Binder leaves for user calls.
         */
        static final int TRANSACTION_onNaviAPICallback = 1;
        static final int TRANSACTION_onNaviNotify = 2;

        /**
         * attachInterface registers this object under DESCRIPTOR so that queryLocalInterface finds
         * it within the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from this process gives the stub itself, with no
         * parcelling. Any other binder gives a Proxy that marshals each call.
         */
        public static INaviObserver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof INaviObserver ? (INaviObserver) iInterface : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the system's descriptor query by writing DESCRIPTOR into the reply.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onNaviAPICallback:
                case TRANSACTION_onNaviNotify:
                    data.enforceInterface(DESCRIPTOR);
                    // A leading 0 means a null bean, and any other value means a parcelled bean
                    // follows. This matches the 1 or 0 that send writes.
                    ResultBean result = 0 != data.readInt() ? ResultBean.CREATOR.createFromParcel(data) : null;
                    // Both codes share the same parsing and differ only in which method receives
                    // the bean.
                    if (code == TRANSACTION_onNaviAPICallback) {
                        onNaviAPICallback(result);
                    } else {
                        onNaviNotify(result);
                    }
                    return true;
                default:
                    // Codes not handled here go to Binder's default handling, which returns false
                    // for unknown codes.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements INaviObserver {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * The Parcel comes from the pool and is recycled in finally, even when transact
             * throws. The reply is null because one-way calls carry no answer.
             */
            private void send(int code, ResultBean result) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (result != null) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY returns once the transaction is queued, so exceptions thrown by
                    // the receiver never reach this caller.
                    remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onNaviAPICallback(ResultBean result) throws RemoteException {
                send(TRANSACTION_onNaviAPICallback, result);
            }

            @Override
            public void onNaviNotify(ResultBean result) throws RemoteException {
                send(TRANSACTION_onNaviNotify, result);
            }
        }
    }
}
