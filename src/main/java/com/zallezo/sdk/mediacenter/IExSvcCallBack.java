/*
 * Binder interface whose one method passes an IExCallback to the receiving side and returns
 * nothing. Stub.onTransact turns the incoming binder back into an IExCallback with that type's
 * asInterface and calls getIExCallBack. ExSvcCallBackProxy sends the callback's binder under
 * TRANSACTION_getIExCallBack and then only checks the reply for a remote exception.
 */
package com.zallezo.sdk.mediacenter;

public interface IExSvcCallBack extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder
		implements com.zallezo.sdk.mediacenter.IExSvcCallBack {
		private static final java.lang.String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IExSvcCallBack";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static com.zallezo.sdk.mediacenter.IExSvcCallBack asInterface(
			android.os.IBinder obj) {
			if (obj == null) {
					return null;
				}
					// Same-process binders resolve to the local object; any other binder is
					// wrapped in a proxy.
					android.os.IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
					if (iInterface != null && iInterface instanceof com.zallezo.sdk.mediacenter.IExSvcCallBack) {
					return (com.zallezo.sdk.mediacenter.IExSvcCallBack) iInterface;
				}
				return new com.zallezo.sdk.mediacenter.IExSvcCallBack.Stub.ExSvcCallBackProxy(obj);
			}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

			@Override
		public boolean onTransact(int code, android.os.Parcel data,android.os.Parcel reply, int flags)
					throws android.os.RemoteException {
				switch (code) {
					case INTERFACE_TRANSACTION:
						reply.writeString(DESCRIPTOR);
						return true;
					case TRANSACTION_getIExCallBack: {
						data.enforceInterface(DESCRIPTOR);
						com.jallatec.eas.xsf.mediacenter.IExCallback _arg0;
						// The binder is wrapped by IExCallback's own Stub.asInterface, so the
						// callee gets that interface rather than a raw IBinder.
						_arg0 = com.jallatec.eas.xsf.mediacenter.IExCallback.Stub.asInterface(data.readStrongBinder());
						this.getIExCallBack(_arg0);
						reply.writeNoException();
						return true;
					}
					default:
						return super.onTransact(code, data, reply, flags);
				}
			}

		public static final class ExSvcCallBackProxy implements com.zallezo.sdk.mediacenter.IExSvcCallBack {
			private android.os.IBinder remote;

			public ExSvcCallBackProxy(android.os.IBinder remote) {
				this.remote = remote;
			}

			public static com.zallezo.sdk.mediacenter.IExSvcCallBack defaultImpl;

			@Override
			public final android.os.IBinder asBinder() {
				return remote;
			}

					@Override
					public final void getIExCallBack(com.jallatec.eas.xsf.mediacenter.IExCallback callBack) throws android.os.RemoteException {
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					// A null callback is sent as a null binder rather than rejected.
					data.writeStrongBinder((callBack != null) ? callBack.asBinder() : null);
					// If the remote side does not handle the code and a default is set, the
					// default receives the same callback object and nothing is read from the
					// reply.
					boolean success = remote.transact(TRANSACTION_getIExCallBack, data, reply, 0);
					if (!success && com.zallezo.sdk.mediacenter.IExSvcCallBack.Stub.getDefaultImpl() != null) {
						com.zallezo.sdk.mediacenter.IExSvcCallBack.Stub.getDefaultImpl().getIExCallBack(callBack);
						return;
					}
			        reply.readException();
					}finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
			public static boolean setDefaultImpl(com.zallezo.sdk.mediacenter.IExSvcCallBack impl) {
				// Once-only: any later call throws, and a null argument before that returns false
				// without setting anything.
				if (ExSvcCallBackProxy.defaultImpl != null) {
					throw new IllegalStateException("setDefaultImpl() called twice");
				}
				if (impl != null) {
					ExSvcCallBackProxy.defaultImpl = impl;
					return true;
				}
				return false;
			}

			public static com.zallezo.sdk.mediacenter.IExSvcCallBack getDefaultImpl() {
				return ExSvcCallBackProxy.defaultImpl;
			}

			static final int TRANSACTION_getIExCallBack = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		}

		public void getIExCallBack(com.jallatec.eas.xsf.mediacenter.IExCallback callBack) throws android.os.RemoteException;
}
