/*
 * Binder interface with one call that hands an IMediaPartClientApiSvc to the receiving side and
 * returns nothing. Stub.onTransact rebuilds the incoming binder with IMediaPartClientApiSvc's
 * Stub.asInterface and passes it to the local getIMediaPartClientSvc.
 * MediaPartClientSvcCallBackProxy sends the service's binder under
 * TRANSACTION_getIMediaPartClientSvc and checks the reply for a remote exception. A process-wide
 * default, set once, takes the call when the remote does not handle the code.
 */
package com.zallezo.sdk.mediacenter;

public interface IMediaPartClientSvcCallBack extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack {
        private static final java.lang.String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack";

        public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack asInterface(
				android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// An object in this process is returned as itself, skipping parceling; a remote binder
			// is wrapped in a new proxy each time.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack))) {
				return ((com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack) iin);
			}
			return new com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack.Stub.MediaPartClientSvcCallBackProxy( obj);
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
                case TRANSACTION_getIMediaPartClientSvc: {
                    // Rejects a parcel whose interface token is not this DESCRIPTOR before the
                    // binder argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    com.zallezo.sdk.mediacenter.mediapart.IMediaPartClientApiSvc _arg0;
                    _arg0 = com.zallezo.sdk.mediacenter.mediapart.IMediaPartClientApiSvc.Stub.asInterface(data.readStrongBinder());
                    this.getIMediaPartClientSvc(_arg0);
                    // The marker carries no payload; the proxy's readException consumes it and
                    // finds nothing else to read.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class MediaPartClientSvcCallBackProxy implements com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack{
            private android.os.IBinder remote;

            public MediaPartClientSvcCallBackProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public static com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack defaultImpl;

			@Override
            public final android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public final void getIMediaPartClientSvc(com.zallezo.sdk.mediacenter.mediapart.IMediaPartClientApiSvc service) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null service travels as a null binder instead of being rejected.
                    _data.writeStrongBinder((((service != null)) ? (service.asBinder()) : (null)));
                    // The parcel holds the interface token, then the binder, and the Stub reads
                    // them in this same order.
                    boolean _status = remote.transact(TRANSACTION_getIMediaPartClientSvc, _data, _reply, 0);
                    // When the remote reports the code unhandled and a default is set, the same
                    // service object goes to the default and the reply is not read.
                    if (!_status && com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack.Stub.getDefaultImpl() != null) {
                        com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack.Stub.getDefaultImpl().getIMediaPartClientSvc(service);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Both pooled parcels are recycled on every exit, including the early return
                    // above.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack impl) {
            // Throws on any call after a default is set, even with null; a null before that
            // returns false.
            if (MediaPartClientSvcCallBackProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                MediaPartClientSvcCallBackProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack getDefaultImpl() {
            return MediaPartClientSvcCallBackProxy.defaultImpl;
        }

        /**
         * Must match the case in onTransact, since the proxy and the Stub find the method only by
         * this number.
         */
        static final int TRANSACTION_getIMediaPartClientSvc = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void getIMediaPartClientSvc(com.zallezo.sdk.mediacenter.mediapart.IMediaPartClientApiSvc service) throws android.os.RemoteException;
}
