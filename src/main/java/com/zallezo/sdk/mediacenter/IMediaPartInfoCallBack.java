/*
 * Binder interface with one callback, onCallback, that sends an int type and an optional
 * IMediaPartTotal to the receiving side. MediaPartInfoCallBackProxy writes the type, then a 1 or 0
 * flag telling whether a parcelable follows, then the object itself. Stub.onTransact reads in the
 * same order and rebuilds the object with IMediaPartTotal.CREATOR. A default, set once through
 * setDefaultImpl, takes the call when the remote does not handle the code.
 */
package com.zallezo.sdk.mediacenter;

public interface IMediaPartInfoCallBack extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack {
        private static final java.lang.String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack";

        public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack asInterface(
				android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// Same-process binders yield the local object; any other binder is wrapped in a new
			// proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack))) {
				return ((com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack) iin);
			}
			return new com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack.Stub.MediaPartInfoCallBackProxy( obj);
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
                case TRANSACTION_onCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // The read order must mirror the proxy's write order: type first, then the
                    // presence flag, then the parcelable.
                    _arg0 = data.readInt();
                    com.zallezo.sdk.mediacenter.bean.IMediaPartTotal _arg1;
                    // Any nonzero flag means an object follows. Example: for onCallback(3, null)
                    // the parcel holds 3 then 0, so _arg1 stays null and no CREATOR read happens.
                    if ((0 != data.readInt())) {
                        _arg1 = com.zallezo.sdk.mediacenter.bean.IMediaPartTotal.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.onCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class MediaPartInfoCallBackProxy implements com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack{
            private android.os.IBinder remote;

            public MediaPartInfoCallBackProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public static com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack defaultImpl;

			@Override
            public final android.os.IBinder asBinder() {
                return remote;
            }
            @Override
            public final void onCallback(int type, com.zallezo.sdk.mediacenter.bean.IMediaPartTotal data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(type);
                    // The flag lets null cross the boundary: a non-null object writes 1 and then
                    // its fields, a null one writes only 0.
                    if ((data != null)) {
                        _data.writeInt(1);
                        // Parcelable flags of 0 request no special write options such as
                        // PARCELABLE_WRITE_RETURN_VALUE.
                        data.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = remote.transact(TRANSACTION_onCallback, _data, _reply, 0);
                    // Only when the remote did not handle the code and a default exists does the
                    // default get the original type and object; the reply is then left unread.
                    if (!_status && com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack.Stub.getDefaultImpl() != null) {
                        com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack.Stub.getDefaultImpl().onCallback(type, data);
                        return;
                    }
                    // Rethrows an exception the receiving side wrote into the reply; otherwise it
                    // only consumes the no-exception marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static boolean setDefaultImpl(com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack impl) {
            // Once a default is set, every further call throws, null included; a null before that
            // returns false.
            if (MediaPartInfoCallBackProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                MediaPartInfoCallBackProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack getDefaultImpl() {
            return MediaPartInfoCallBackProxy.defaultImpl;
        }

        /**
         * The only method code; onTransact and the proxy must use this same value.
         */
        static final int TRANSACTION_onCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onCallback(int type, com.zallezo.sdk.mediacenter.bean.IMediaPartTotal data) throws android.os.RemoteException;
}
