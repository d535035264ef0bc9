/*
 * A hand-written Binder listener with two one-way calls. One carries a single int type, and the
 * other carries an id and a state. Stub checks the interface token, reads the ints in the order
 * they were written and dispatches by transaction code. Proxy writes the token and the ints, then
 * transacts with FLAG_ONEWAY, so callers never block and no reply is read. The proxy's write order
 * and the stub's read order have to match.
 */
package com.zallezo.sdk.openapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder listener the device service calls when a function's driving limit state changes, or
 * when the registration has run out. Both calls are one-way.
 */
public interface IFunPolicyListener extends IInterface {

    void onListenerOverDue(int type) throws RemoteException;

    void onFunStateChanged(int id, int state) throws RemoteException;

    abstract class Stub extends Binder implements IFunPolicyListener {
        /**
         * Checked by enforceInterface on every incoming call, so both sides must use the same
         * string.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.openapi.IFunPolicyListener";
        /**
         * The codes start at IBinder.FIRST_CALL_TRANSACTION, and each selects one case in
         * onTransact.
         */
        static final int TRANSACTION_onListenerOverDue = 1;
        static final int TRANSACTION_onFunStateChanged = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null for a null binder, the local stub when it is in this process, and otherwise a
         * Proxy that marshals each call.
         */
        public static IFunPolicyListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof IFunPolicyListener) ? (IFunPolicyListener) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Replies to the system's descriptor query.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onListenerOverDue:
                    data.enforceInterface(DESCRIPTOR);
                    onListenerOverDue(data.readInt());
                    return true;
                case TRANSACTION_onFunStateChanged:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads id before state, matching the proxy's write order. Swapping the order
                    // on either side would silently swap the two values.
                    int id = data.readInt();
                    int state = data.readInt();
                    onFunStateChanged(id, state);
                    return true;
                default:
                    // Codes not handled here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements IFunPolicyListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onListenerOverDue(int type) throws RemoteException {
                // This method builds its own Parcel instead of using a shared helper, but the
                // pattern is the same: token, then payload, then recycle in finally.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    // One-way, so the method returns once the call is queued, and the receiver's
                    // errors do not come back.
                    remote.transact(TRANSACTION_onListenerOverDue, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onFunStateChanged(int id, int state) throws RemoteException {
                // Writes id and then state, which is the order onTransact reads them in.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(id);
                    data.writeInt(state);
                    // Uses the same one-way transact as above, so no reply Parcel is needed.
                    remote.transact(TRANSACTION_onFunStateChanged, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
