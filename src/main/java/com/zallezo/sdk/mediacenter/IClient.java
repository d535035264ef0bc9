/*
 * Binder interface with a single method that sends a key, a JSON parameter string and a binder to
 * the other side and returns a string. Stub is the receiving side: onTransact unpacks a parcel and
 * calls the local call(). ClientProxy packs the same three values in the same order and sends them
 * with transact. Both sides must agree on TRANSACTION_call and on the order key, jsonParams,
 * binder, so a change to one must be mirrored in the other. When transact reports the code was not
 * handled, the proxy falls back to a process-wide default set once through setDefaultImpl.
 */
package com.zallezo.sdk.mediacenter;

public interface IClient extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder
			implements com.zallezo.sdk.mediacenter.IClient {
        private static final java.lang.String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IClient";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zallezo.sdk.mediacenter.IClient interface,
         * generating a proxy if needed.
         */
        public static com.zallezo.sdk.mediacenter.IClient asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder living in this process returns its own Stub here, so calls go straight to
            // the object with no parceling; only a remote binder gets wrapped in a ClientProxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.zallezo.sdk.mediacenter.IClient))) {
                return ((com.zallezo.sdk.mediacenter.IClient) iin);
            }
            return new com.zallezo.sdk.mediacenter.IClient.Stub.ClientProxy(obj);
        }

        @Override public android.os.IBinder asBinder() {
            return this;
        }

        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_call: {
                    // Throws if the caller's interface token differs from DESCRIPTOR, so a parcel
                    // meant for another interface is rejected before any field is read.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    android.os.IBinder _arg2;
                    _arg2 = data.readStrongBinder();
                    java.lang.String _result = this.call(_arg0, _arg1, _arg2);
                    // The no-exception marker must come before the result, because the proxy's
                    // readException consumes it before readString.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class ClientProxy implements com.zallezo.sdk.mediacenter.IClient {
            private android.os.IBinder remote;

            public ClientProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public static com.zallezo.sdk.mediacenter.IClient defaultImpl;

            @Override public final android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public final java.lang.String call(java.lang.String key, java.lang.String jsonParams, android.os.IBinder iBinder) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeString(jsonParams);
                    _data.writeStrongBinder(iBinder);
                    // A false return means the remote side did not handle the code; only then, and
                    // only if a default exists, is the call rerouted to it.
                    boolean _status = remote.transact(TRANSACTION_call, _data, _reply, 0);
                    if (!_status && com.zallezo.sdk.mediacenter.IClient.Stub.getDefaultImpl() != null) {
                        return com.zallezo.sdk.mediacenter.IClient.Stub.getDefaultImpl().call(key, jsonParams, iBinder);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        public static boolean setDefaultImpl(com.zallezo.sdk.mediacenter.IClient impl) {
            // Any call after a default is set throws, even with null; before that, null leaves the
            // field unset and returns false.
            if (ClientProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                ClientProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.zallezo.sdk.mediacenter.IClient getDefaultImpl() {
            return ClientProxy.defaultImpl;
        }

        static final int TRANSACTION_call = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public java.lang.String call(java.lang.String key, java.lang.String jsonParams, android.os.IBinder iBinder) throws android.os.RemoteException;
}
