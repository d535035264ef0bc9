package com.jallatec.eas.xsf.mediacenter;

/**
 * Binder interface through which the media center hands an extension action (a string or an
 * IExContent) to the registered side and reads its answer.
 */
public interface IExCallback extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder
		implements com.jallatec.eas.xsf.mediacenter.IExCallback {
		private static final java.lang.String DESCRIPTOR = "com.jallatec.eas.xsf.mediacenter.IExCallback";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static com.jallatec.eas.xsf.mediacenter.IExCallback asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			android.os.IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
			if (iInterface instanceof com.jallatec.eas.xsf.mediacenter.IExCallback) {
				return (com.jallatec.eas.xsf.mediacenter.IExCallback) iInterface;
			}
			return new com.jallatec.eas.xsf.mediacenter.IExCallback.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION:
					reply.writeString(DESCRIPTOR);
					return true;
				case TRANSACTION_onAction: {
					data.enforceInterface(DESCRIPTOR);
					int _arg0 = data.readInt();
					java.lang.String _arg1 = data.readString();
					java.lang.String _arg2 = data.readString();
					android.os.IBinder _arg3 = data.readStrongBinder();
					java.lang.String _result = this.onAction(_arg0, _arg1, _arg2, _arg3);
					reply.writeNoException();
					reply.writeString(_result);
					return true;
				}
				case TRANSACTION_onExAction: {
					data.enforceInterface(DESCRIPTOR);
					int _arg0 = data.readInt();
					java.lang.String _arg1 = data.readString();
					java.lang.String _arg2 = data.readString();
					com.jallatec.eas.xsf.mediacenter.IExContent _arg3 = null;
					if (data.readInt() != 0) {
						_arg3 = com.jallatec.eas.xsf.mediacenter.IExContent.CREATOR.createFromParcel(data);
					}
					android.os.IBinder _arg4 = data.readStrongBinder();
					com.jallatec.eas.xsf.mediacenter.IExContent _result = this.onExAction(_arg0, _arg1, _arg2, _arg3, _arg4);
					reply.writeNoException();
					if (_result != null) {
						reply.writeInt(1);
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		private static class Proxy implements com.jallatec.eas.xsf.mediacenter.IExCallback {
			private final android.os.IBinder remote;

			Proxy(android.os.IBinder remote) {
				this.remote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return remote;
			}

			@Override
			public java.lang.String onAction(int actionType, java.lang.String mediaType, java.lang.String actionContent,
					android.os.IBinder clientBinder) throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(actionType);
					data.writeString(mediaType);
					data.writeString(actionContent);
					data.writeStrongBinder(clientBinder);
					remote.transact(TRANSACTION_onAction, data, reply, 0);
					reply.readException();
					return reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public com.jallatec.eas.xsf.mediacenter.IExContent onExAction(int actionType, java.lang.String mediaType,
					java.lang.String actionContent, com.jallatec.eas.xsf.mediacenter.IExContent inContent,
					android.os.IBinder clientBinder) throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(actionType);
					data.writeString(mediaType);
					data.writeString(actionContent);
					if (inContent != null) {
						data.writeInt(1);
						inContent.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeStrongBinder(clientBinder);
					remote.transact(TRANSACTION_onExAction, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0
							? com.jallatec.eas.xsf.mediacenter.IExContent.CREATOR.createFromParcel(reply) : null;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

		static final int TRANSACTION_onAction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_onExAction = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
	}

	public java.lang.String onAction(int actionType, java.lang.String mediaType, java.lang.String actionContent,
			android.os.IBinder clientBinder) throws android.os.RemoteException;

	public com.jallatec.eas.xsf.mediacenter.IExContent onExAction(int actionType, java.lang.String mediaType,
			java.lang.String actionContent, com.jallatec.eas.xsf.mediacenter.IExContent inContent,
			android.os.IBinder clientBinder) throws android.os.RemoteException;
}
