/*
 * Defines a one-call binder protocol by hand: a client wraps the service's IBinder with
 * Stub.asInterface, and Proxy writes the interface token, a presence flag and the Request into a
 * parcel and transacts. On the service side Stub.onTransact reads these back in the same order,
 * calls handleRequest and writes the Response the same way. Both sides must keep this order and
 * the transaction code in step.
 */
package com.jallaza.pma.settings.remote.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder interface between CarSettingsRemote clients and CarSettingsRemoteService: one
 * call carries a Request (JSON of a RequestModel) and returns a Response.
 */
public interface SunService extends IInterface {

    String DESCRIPTOR = "com.jallaza.pma.settings.remote.service.SunService";

    Response handleRequest(Request request) throws RemoteException;

    abstract class Stub extends Binder implements SunService {
        /**
         * The first code available to apps; both sides match on it.
         */
        static final int TRANSACTION_handleRequest = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SunService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process queryLocalInterface returns the Stub itself, so calls skip
            // parceling; otherwise a Proxy wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof SunService) {
                return (SunService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_handleRequest) {
                // Checks the token that Proxy wrote and throws SecurityException if it does not
                // match.
                data.enforceInterface(DESCRIPTOR);
                // The int before each parcelable is a presence flag: 0 means null, and 1 means the
                // object follows.
                Request request = data.readInt() != 0 ? Request.CREATOR.createFromParcel(data) : null;
                Response response = handleRequest(request);
                // Written first, so Proxy's readException reads it before the presence flag.
                reply.writeNoException();
                if (response != null) {
                    reply.writeInt(1);
                    response.writeToParcel(reply, 0);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements SunService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public Response handleRequest(Request request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make this a blocking two-way call: the thread waits for the reply.
                    mRemote.transact(TRANSACTION_handleRequest, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Response.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Both parcels go back to the pool even if transact or reading the reply
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
