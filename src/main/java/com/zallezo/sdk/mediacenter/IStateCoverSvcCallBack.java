/*
 * Passes a state-recovery service object from the caller to whoever implements this interface.
 * Proxy writes the service's binder after the interface token and blocks until the Stub has run
 * the implementation. The Stub rebuilds the argument with IStateRecoverApiSvc.Stub.asInterface, so
 * the receiver gets either the local object or a proxy back to the sender. Only a status header is
 * returned.
 */
package com.zallezo.sdk.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.mediacenter.staterecover.IStateRecoverApiSvc;

/**
 * Hands the media center's state-recovery service binder to the caller.
 */
public interface IStateCoverSvcCallBack extends IInterface {
    void getIStateCoverSvc(IStateRecoverApiSvc svc) throws RemoteException;

    public static abstract class Stub extends Binder implements IStateCoverSvcCallBack {
        /**
         * Proxy writes this token and the Stub enforces it, so both processes must hold exactly
         * the same string.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IStateCoverSvcCallBack";
        static final int TRANSACTION_getIStateCoverSvc = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            // Lets asInterface return this object directly when caller and implementation share a
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IStateCoverSvcCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IStateCoverSvcCallBack) {
                return (IStateCoverSvcCallBack) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getIStateCoverSvc: {
                    data.enforceInterface(DESCRIPTOR);
                    // The binder read here is a live reference into the sender's process, and
                    // calls on the resulting object travel back there. A null binder yields a null
                    // argument, and the implementation is called anyway.
                    IStateRecoverApiSvc _arg0 = IStateRecoverApiSvc.Stub.asInterface(data.readStrongBinder());
                    getIStateCoverSvc(_arg0);
                    // The reply holds only this status header, which the proxy's readException
                    // consumes.
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IStateCoverSvcCallBack {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void getIStateCoverSvc(IStateRecoverApiSvc svc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null service is sent as a null binder instead of being rejected, so the
                    // implementation must cope with null.
                    _data.writeStrongBinder(svc != null ? svc.asBinder() : null);
                    // Blocks until the receiving process has finished getIStateCoverSvc, because
                    // flags 0 request a synchronous call.
                    mRemote.transact(TRANSACTION_getIStateCoverSvc, _data, _reply, 0);
                    // Nothing follows the status header. Any exception the remote side reported in
                    // it is rethrown here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
