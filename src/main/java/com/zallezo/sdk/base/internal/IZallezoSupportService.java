/*
 * A Binder interface with three request calls; each sends a platform message and blocks for a
 * return message. SupportServiceProxy.transact writes the interface token, a presence int with the
 * message, and, for the two async forms, a binder. Stub.onTransact reads these in the same order.
 * The reply carries the exception status, a presence int and the return message. asyncCall turns
 * the received binder into a platform callback through IZallezoPlatformCallback.Stub.asInterface,
 * while asyncBinderCall passes the raw binder on for the implementation to use.
 */
package com.zallezo.sdk.base.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;

/**
 * A client's own service that the core service calls back into, with the same three calls a
 * client makes on the core service.
 */
public interface IZallezoSupportService extends IInterface {

    ZallezoPlatformRetMessage call(ZallezoPlatformMessage message) throws RemoteException;

    ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage message, IZallezoPlatformCallback callback) throws RemoteException;

    ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage message, IBinder callback) throws RemoteException;

    abstract class Stub extends Binder implements IZallezoSupportService {
        private static final String DESCRIPTOR = "com.zallezo.sdk.base.internal.IZallezoSupportService";
        /**
         * Codes 1 to 3 must match between proxy and stub; changing one side alone would route a
         * call to the wrong method.
         */
        static final int TRANSACTION_call = 1;
        static final int TRANSACTION_asyncCall = 2;
        static final int TRANSACTION_asyncBinderCall = 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The same lookup as in the callback interface: the local Stub in the same process, a
         * proxy otherwise, and null for null.
         */
        public static IZallezoSupportService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin != null && iin instanceof IZallezoSupportService)
                    ? (IZallezoSupportService) iin : new SupportServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads the presence marker; a 0 gives null, so implementations have to accept a null
         * message.
         */
        private static ZallezoPlatformMessage readMessage(Parcel data) {
            return 0 != data.readInt() ? ZallezoPlatformMessage.CREATOR.createFromParcel(data) : null;
        }

        /**
         * writeNoException comes first so that the proxy's readException finds a clean status
         * before the presence int.
         */
        private static void writeResult(Parcel reply, ZallezoPlatformRetMessage result) {
            reply.writeNoException();
            if (result != null) {
                reply.writeInt(1);
                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE; the return message passes it
                // on to its nested ServiceRetMessage, which does not look at it.
                result.writeToParcel(reply, 1);
            } else {
                reply.writeInt(0);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_call:
                    data.enforceInterface(DESCRIPTOR);
                    writeResult(reply, this.call(readMessage(data)));
                    return true;
                case TRANSACTION_asyncCall: {
                    data.enforceInterface(DESCRIPTOR);
                    ZallezoPlatformMessage message = readMessage(data);
                    // The binder slot is read even when null was written; asInterface then returns
                    // null, so asyncCall can get a null callback.
                    IZallezoPlatformCallback callback = IZallezoPlatformCallback.Stub.asInterface(data.readStrongBinder());
                    writeResult(reply, this.asyncCall(message, callback));
                    return true;
                }
                case TRANSACTION_asyncBinderCall: {
                    data.enforceInterface(DESCRIPTOR);
                    ZallezoPlatformMessage message = readMessage(data);
                    // Unlike asyncCall, the binder is handed on as is, and a null written by the
                    // proxy arrives as null.
                    IBinder callback = data.readStrongBinder();
                    writeResult(reply, this.asyncBinderCall(message, callback));
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Calling side; the write order matches what onTransact reads.
         */
        public static final class SupportServiceProxy implements IZallezoSupportService {
            private IBinder remote;

            public SupportServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            /**
             * The shared body of the three proxy calls. withBinder decides whether a binder slot
             * follows the message, which matches the stub reading one for codes 2 and 3 and none
             * for code 1.
             */
            private ZallezoPlatformRetMessage transact(int code, ZallezoPlatformMessage message,
                                                       boolean withBinder, IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (message != null) {
                        data.writeInt(1);
                        message.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (withBinder) {
                        data.writeStrongBinder(binder);
                    }
                    // Flags 0 make this a blocking call: the thread waits until the remote
                    // onTransact has filled the reply.
                    remote.transact(code, data, reply, 0);
                    // Rethrows an exception the remote side wrote into the reply, before any
                    // result is read.
                    reply.readException();
                    // Mirrors writeResult: a 0 means the service returned null.
                    return 0 != reply.readInt() ? ZallezoPlatformRetMessage.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels are recycled even when transact or readException throws; the
                    // returned message has already been read out of reply by then.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final ZallezoPlatformRetMessage call(ZallezoPlatformMessage message) throws RemoteException {
                return transact(TRANSACTION_call, message, false, null);
            }

            @Override
            public final ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage message, IZallezoPlatformCallback callback) throws RemoteException {
                // A callback travels as its binder, which for a Stub is the Stub itself, so the
                // remote end can call back into this process.
                return transact(TRANSACTION_asyncCall, message, true, callback != null ? callback.asBinder() : null);
            }

            @Override
            public final ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage message, IBinder callback) throws RemoteException {
                return transact(TRANSACTION_asyncBinderCall, message, true, callback);
            }
        }
    }
}
