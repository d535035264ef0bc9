/*
 * Binder interface with two calls. getToken asks the receiving side for an
 * IMediaCenterClientToken, and getIMediaCenterSvc hands it an IMediaCenterSvc. Stub.onTransact
 * dispatches TRANSACTION_getToken and TRANSACTION_getIMediaCenterSvc to the local implementation,
 * and MediaCenterSvcCallBackProxy marshals the same calls through transact. Objects cross the
 * boundary as binders and are rebuilt with the matching Stub.asInterface on arrival. When the
 * remote does not handle a code, the proxy reroutes the call to a default that can be set once.
 */
package com.zallezo.sdk.mediacenter;

public interface IMediaCenterSvcCallBack extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack {
        private static final java.lang.String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack interface,
         * generating a proxy if needed.
         */
        public static com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack asInterface(
                android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Same-process binders return the local implementation directly; others get a proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack))) {
                return ((com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack) iin);
            }
            return new MediaCenterSvcCallBackProxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getToken: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null token from the implementation is written as a null binder, and the
                    // proxy's asInterface turns that back into null, so null survives the round
                    // trip.
                    com.zallezo.sdk.mediacenter.IMediaCenterClientToken _result = this.getToken();
                    reply.writeNoException();
                    reply.writeStrongBinder((((_result != null)) ? (_result.asBinder()) : (null)));
                    return true;
                }
                case TRANSACTION_getIMediaCenterSvc: {
                    data.enforceInterface(DESCRIPTOR);
                    com.zallezo.sdk.mediacenter.IMediaCenterSvc _arg0;
                    // The incoming binder is rebuilt through IMediaCenterSvc's Stub.asInterface
                    // before the local method sees it.
                    _arg0 = com.zallezo.sdk.mediacenter.IMediaCenterSvc.Stub.asInterface(data.readStrongBinder());
                    this.getIMediaCenterSvc(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class MediaCenterSvcCallBackProxy implements com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack {
            private android.os.IBinder remote;

            public MediaCenterSvcCallBackProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public static com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack defaultImpl;

            @Override
            public final android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public final com.zallezo.sdk.mediacenter.IMediaCenterClientToken getToken() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                com.zallezo.sdk.mediacenter.IMediaCenterClientToken _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // getToken sends only the interface token; the result is the binder in the
                    // reply.
                    boolean _status = remote.transact(TRANSACTION_getToken, _data, _reply, 0);
                    if (!_status && com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack.Stub.getDefaultImpl() != null) {
                        return com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack.Stub.getDefaultImpl().getToken();
                    }
                    // readException runs first because the Stub writes the no-exception marker
                    // before the binder; reading in the other order would misparse the reply.
                    _reply.readException();
                    _result = com.zallezo.sdk.mediacenter.IMediaCenterClientToken.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void getIMediaCenterSvc(com.zallezo.sdk.mediacenter.IMediaCenterSvc service) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null service is sent as a null binder rather than rejected.
                    _data.writeStrongBinder((((service != null)) ? (service.asBinder()) : (null)));
                    boolean _status = remote.transact(TRANSACTION_getIMediaCenterSvc, _data, _reply, 0);
                    // The fallback applies only when transact returns false and a default exists;
                    // otherwise the reply is checked for a remote exception.
                    if (!_status && com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack.Stub.getDefaultImpl() != null) {
                        com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack.Stub.getDefaultImpl().getIMediaCenterSvc(service);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        public static boolean setDefaultImpl(com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack impl) {
            // Once-only: after a default is set every call throws, even with null; null before
            // that returns false and sets nothing.
            if (MediaCenterSvcCallBackProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                MediaCenterSvcCallBackProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack getDefaultImpl() {
            return MediaCenterSvcCallBackProxy.defaultImpl;
        }

        /**
         * The codes must stay paired with the Stub switch: +0 is getToken and +1 is
         * getIMediaCenterSvc, and swapping them would route each call to the other method.
         */
        static final int TRANSACTION_getToken = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getIMediaCenterSvc = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public com.zallezo.sdk.mediacenter.IMediaCenterClientToken getToken() throws android.os.RemoteException;

    public void getIMediaCenterSvc(com.zallezo.sdk.mediacenter.IMediaCenterSvc service) throws android.os.RemoteException;

}
