/*
 * Hand-written Binder interface for login events, built like a Stub and Proxy pair that must agree
 * on codes 1 to 5 and on the argument order. The Proxy starts each parcel with the interface
 * token, writes the arguments and sends them one-way. onTransact checks the token and reads the
 * arguments in the same order. A UserInfoBean travels behind an int flag, so null can pass across
 * the process boundary.
 */
package com.zallezo.sdk.user;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.user.bean.UserInfoBean;

/**
 * Binder callback the account service calls on login events. All calls are one-way.
 */
public interface IUserCallback extends IInterface {

    void onAccountSwitch(String lidForBind, String cidForBind) throws RemoteException;

    void onLogin() throws RemoteException;

    void onLogout() throws RemoteException;

    void onTokenChanged(String accessToken) throws RemoteException;

    void onUserInfoChanged(UserInfoBean userInfoBean) throws RemoteException;

    abstract class Stub extends Binder implements IUserCallback {
        /**
         * Must match on both processes: the Proxy writes it first and enforceInterface checks it.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.user.IUserCallback";
        /**
         * The range check in onTransact assumes these five codes stay contiguous from 1.
         */
        static final int TRANSACTION_onAccountSwitch = 1;
        static final int TRANSACTION_onLogin = 2;
        static final int TRANSACTION_onLogout = 3;
        static final int TRANSACTION_onTokenChanged = 4;
        static final int TRANSACTION_onUserInfoChanged = 5;

        public Stub() {
            // Attaching the descriptor lets asInterface hand back this object to callers in the
            // same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IUserCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process callers get the Stub itself; other processes get a Proxy. A null binder
            // returns null.
            return (iin instanceof IUserCallback) ? (IUserCallback) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered before enforceInterface, because this system query carries no interface
            // token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside 1 to 5 fall through to Binder's default handling.
            if (code < TRANSACTION_onAccountSwitch || code > TRANSACTION_onUserInfoChanged) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_onAccountSwitch:
                    // The local fixes the read order as lid then cid, mirroring the Proxy's
                    // writes.
                    String lid = data.readString();
                    onAccountSwitch(lid, data.readString());
                    break;
                case TRANSACTION_onLogin:
                    onLogin();
                    break;
                case TRANSACTION_onLogout:
                    onLogout();
                    break;
                case TRANSACTION_onTokenChanged:
                    onTokenChanged(data.readString());
                    break;
                default:
                    // Only code 5 reaches here. A nonzero flag means a UserInfoBean follows and is
                    // rebuilt by CREATOR; zero gives null. Example: the Proxy called with null
                    // writes 0, so the listener receives null.
                    onUserInfoChanged(0 != data.readInt() ? UserInfoBean.CREATOR.createFromParcel(data) : null);
                    break;
            }
            return true;
        }

        private static final class Proxy implements IUserCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Every outgoing parcel begins with the token. The caller must pass the returned
             * parcel to send, which recycles it.
             */
            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            /**
             * One-way transact returns at once with a null reply. The finally block recycles the
             * parcel even when transact throws.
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
                Parcel data = start();
                data.writeString(lidForBind);
                data.writeString(cidForBind);
                send(TRANSACTION_onAccountSwitch, data);
            }

            @Override
            public void onLogin() throws RemoteException {
                // No arguments, so the parcel holds only the token.
                send(TRANSACTION_onLogin, start());
            }

            @Override
            public void onLogout() throws RemoteException {
                send(TRANSACTION_onLogout, start());
            }

            @Override
            public void onTokenChanged(String accessToken) throws RemoteException {
                Parcel data = start();
                data.writeString(accessToken);
                send(TRANSACTION_onTokenChanged, data);
            }

            @Override
            public void onUserInfoChanged(UserInfoBean userInfoBean) throws RemoteException {
                Parcel data = start();
                // Writes 1 followed by the bean's fields, or 0 alone; the Stub reads this flag
                // before anything else.
                if (userInfoBean != null) {
                    data.writeInt(1);
                    userInfoBean.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                send(TRANSACTION_onUserInfoChanged, data);
            }
        }
    }
}
