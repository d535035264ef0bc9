/*
 * Passes the media center's widget service object to the side that implements this interface. The
 * caller's Proxy sends the service as a binder after the interface token and waits for the call to
 * complete. The implementer's Stub turns that binder back into an IMediaCenterWidgetApiSvc through
 * its asInterface and hands it to getIWidgetSvcCallBack. No value comes back, only the status
 * header.
 */
package com.zallezo.sdk.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Hands the media center's widget service binder to the widget side.
 */
public interface IWidgetSvcCallBack extends IInterface {
    void getIWidgetSvcCallBack(IMediaCenterWidgetApiSvc widgetSvc) throws RemoteException;

    public static abstract class Stub extends Binder implements IWidgetSvcCallBack {
        /**
         * Must match on both sides: the proxy writes it and the Stub's enforceInterface rejects
         * any other token with an exception.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IWidgetSvcCallBack";
        /**
         * The only code in this interface. Its value is fixed by position, so adding a method
         * before it would break existing peers.
         */
        static final int TRANSACTION_getIWidgetSvcCallBack = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWidgetSvcCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Succeeds only in the implementer's own process, thanks to attachInterface in the
            // constructor. Anywhere else a Proxy is built.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IWidgetSvcCallBack) {
                return (IWidgetSvcCallBack) iin;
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
                case TRANSACTION_getIWidgetSvcCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    // The argument is rebuilt from the binder, so the receiver talks to the widget
                    // service through a proxy when the service lives elsewhere. A null binder
                    // becomes null.
                    IMediaCenterWidgetApiSvc _arg0 = IMediaCenterWidgetApiSvc.Stub.asInterface(data.readStrongBinder());
                    getIWidgetSvcCallBack(_arg0);
                    // The status header is written after the call; the proxy reads it before
                    // returning.
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IWidgetSvcCallBack {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void getIWidgetSvcCallBack(IMediaCenterWidgetApiSvc widgetSvc) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Null is forwarded as a null binder and arrives as null; it is not treated as
                    // an error.
                    _data.writeStrongBinder(widgetSvc != null ? widgetSvc.asBinder() : null);
                    // Synchronous transaction: the caller stays blocked until the remote
                    // implementation returns.
                    mRemote.transact(TRANSACTION_getIWidgetSvcCallBack, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycled in finally so the parcels return to the pool even if the
                    // transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
