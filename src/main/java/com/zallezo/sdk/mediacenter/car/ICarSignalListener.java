/*
 * Binder IPC contract for a listener that the car signal service calls back. It carries
 * signal-change notifications (a signal name and an int value) and lets the service ask the
 * listener for its client token. Stub receives the calls in the listener's process and dispatches
 * them to the abstract methods. Proxy2 marshals the same two calls from the service side. As with
 * the service interface, a once-only process-wide default implementation handles calls when
 * transact returns false.
 */
package com.zallezo.sdk.mediacenter.car;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;

public interface ICarSignalListener extends IInterface {

    /**
     * 信号变更
     */
    void onCarSignalChanged(String vehicleSignal, int value) throws RemoteException;

    /**
     * The holder of a listener binder can use this to get the client token tied to that listener.
     * It yields null when the listener side returns none.
     */
    IMediaCenterClientToken getToken() throws RemoteException;

    /**
     * Receiving base class. The constructor attaches it under the descriptor so that in-process
     * lookups return this object rather than a proxy.
     */
    abstract class Stub extends Binder implements ICarSignalListener {
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.car.ICarSignalListener";
        static final int TRANSACTION_getToken = 1;
        static final int TRANSACTION_onCarSignalChanged = 2;

        public Stub() {
            this.attachInterface(this, "com.zallezo.sdk.mediacenter.car.ICarSignalListener");
        }

        /**
         * Returns null for a null binder. It returns the local listener when the binder belongs to
         * this process, and otherwise wraps it in a new Proxy2.
         */
        public static ICarSignalListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface binderInterface = binder.queryLocalInterface("com.zallezo.sdk.mediacenter.car.ICarSignalListener");
                return binderInterface != null && binderInterface instanceof ICarSignalListener ? (ICarSignalListener)binderInterface : new Proxy2(binder);
            }
        }

        public static ICarSignalListener getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * This is a once-only registration: any second call throws, and a null argument returns
         * false without setting anything. The field is separate from the service interface's
         * default.
         */
        public static boolean setDefaultImpl(ICarSignalListener impl) {
            if (Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy2.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Code 1 returns the token and code 2 delivers a signal change. Reads must mirror Proxy2's
         * write order.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.zallezo.sdk.mediacenter.car.ICarSignalListener");
                    IMediaCenterClientToken token = this.getToken();
                    reply.writeNoException();
                    // A null token is sent as a null binder, which the proxy turns back into null.
                    reply.writeStrongBinder(token != null ? token.asBinder() : null);
                    return true;
                case 2:
                    data.enforceInterface("com.zallezo.sdk.mediacenter.car.ICarSignalListener");
                    // Reads the signal name and then the value, the same order in which Proxy2
                    // writes them.
                    this.onCarSignalChanged(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                // This is the Binder interface-descriptor query, answered with the descriptor
                // string.
                case 1598968902:
                    reply.writeString("com.zallezo.sdk.mediacenter.car.ICarSignalListener");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Calling-side stub used to reach a listener in another process. The static sDefaultImpl
         * is shared by every instance.
         */
        public static final class Proxy2 implements ICarSignalListener {
            public static ICarSignalListener sDefaultImpl;
            private IBinder remote;
            public Proxy2(IBinder remote) {
                this.remote = remote;

            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final IMediaCenterClientToken getToken() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                Object token;
                try {
                    data.writeInterfaceToken("com.zallezo.sdk.mediacenter.car.ICarSignalListener");
                    // When transact returns false and a default implementation exists, the token
                    // comes from that default. The finally block still recycles both parcels.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        token = Stub.getDefaultImpl().getToken();
                        return (IMediaCenterClientToken)token;
                    }

                    reply.readException();
                    // The returned binder is converted back into a token interface; a null binder
                    // gives null.
                    token = IMediaCenterClientToken.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return (IMediaCenterClientToken)token;
            }

            public final void onCarSignalChanged(String vehicleSignal, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.zallezo.sdk.mediacenter.car.ICarSignalListener");
                    data.writeString(vehicleSignal);
                    data.writeInt(value);
                    // Flags 0 make the notification a blocking call that waits for the listener's
                    // reply, unless the default implementation handles it.
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCarSignalChanged(vehicleSignal, value);
                        return;
                    }

                    // There is no return value, but readException still surfaces any exception
                    // thrown by the listener.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

        }
    }
}
