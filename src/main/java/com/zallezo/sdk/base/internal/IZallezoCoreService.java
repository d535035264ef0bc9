/*
 * Binder interface to the core service. It covers alias registration, adding and removing
 * IServiceCallback listeners, and one blocking call plus two asynchronous call forms, each taking
 * a ZallezoPlatformMessage and returning a ZallezoPlatformRetMessage. Stub runs in the service,
 * unpacks each transaction, calls the implementation and writes a reply headed by the no-exception
 * marker. ZallezoCoreServiceProxy runs in the client and mirrors that layout. Nullable parcelables
 * travel behind an int flag, and callbacks travel as strong binders. Unlike IServiceCallback,
 * every transaction here waits for a reply.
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
 * define method of Core layer
 */
public interface IZallezoCoreService extends IInterface {

    ZallezoPlatformRetMessage call(ZallezoPlatformMessage message) throws RemoteException;

    ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage message, IZallezoPlatformCallback callback) throws RemoteException;

    ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage message, IBinder callback) throws RemoteException;

    void addRemoteServiceCallback(IServiceCallback callback) throws RemoteException;

    void removeRemoteServiceCallback(IServiceCallback callback) throws RemoteException;

    void init(String[] alias) throws RemoteException;


    /**
     * The service subclasses Stub. After attachInterface, a client in the same process gets this
     * object back from asInterface and calls it directly, with no parcels.
     */
    abstract class Stub extends Binder implements IZallezoCoreService {
        private static final String DESCRIPTOR = "com.zallezo.sdk.base.internal.IZallezoCoreService";

        /**
         * Codes are matched between Stub and proxy by value, not by the order of methods in the
         * interface. For example, init is 1 while call is 4.
         */
        static final int TRANSACTION_init = 1;

        static final int TRANSACTION_addRemoteServiceCallback = 2;

        static final int TRANSACTION_removeRemoteServiceCallback = 3;

        static final int TRANSACTION_call = 4;

        static final int TRANSACTION_asyncCall = 5;
        static final int TRANSACTION_asyncBinderCall = 6;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A local implementation is returned as is, and a remote binder
         * is wrapped in a new proxy.
         */
        public static IZallezoCoreService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin != null && iin instanceof IZallezoCoreService)
                    ? (IZallezoCoreService) iin : new ZallezoCoreServiceProxy(obj);
        }

        public static IZallezoCoreService getDefaultImpl() {
            return ZallezoCoreServiceProxy.defaultImpl;
        }

        /**
         * Set-once rule: a second call throws, and a null first argument returns false without
         * storing anything.
         */
        public static boolean setDefaultImpl(IZallezoCoreService impl) {
            if (ZallezoCoreServiceProxy.defaultImpl == null) {
                if (impl != null) {
                    ZallezoCoreServiceProxy.defaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_init:
                    data.enforceInterface(DESCRIPTOR);
                    // createStringArray gives null when the proxy wrote a null array, so the
                    // implementation's init may receive null.
                    String[] initList = data.createStringArray();
                    this.init(initList);
                    // The no-exception marker is written before any result, because the proxy
                    // calls readException before reading the rest.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addRemoteServiceCallback:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder iBinder = data.readStrongBinder();
                    // A remote callback binder is wrapped in a new ServiceCallbackProxy on each
                    // transaction. Add and remove therefore receive distinct wrapper objects even
                    // for the same client callback.
                    IServiceCallback targetCore = IServiceCallback.Stub.asInterface(iBinder);
                    this.addRemoteServiceCallback(targetCore);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeRemoteServiceCallback:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder iBinder1 = data.readStrongBinder();
                    IServiceCallback targetCore1 = IServiceCallback.Stub.asInterface(iBinder1);
                    this.removeRemoteServiceCallback(targetCore1);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_call:
                    ZallezoPlatformMessage callMessage;
                    data.enforceInterface(DESCRIPTOR);
                    // An int flag comes before the message: 0 means the client passed null, and
                    // any other value means a parcelable follows.
                    if (0 != data.readInt()) {
                        callMessage = ZallezoPlatformMessage.CREATOR.createFromParcel(data);
                    } else {
                        callMessage = null;
                    }
                    ZallezoPlatformRetMessage _result = this.call(callMessage);
                    reply.writeNoException();
                    // The result uses the same scheme, 1 and then the parcelable or 0 for null.
                    // The 1 passed to writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_asyncCall:
                    data.enforceInterface(DESCRIPTOR);
                    ZallezoPlatformMessage asyncMessage;
                    if (0 != data.readInt()) {
                        asyncMessage = ZallezoPlatformMessage.CREATOR.createFromParcel(data);
                    } else {
                        asyncMessage = null;
                    }
                    IZallezoPlatformCallback platformCallback;
                    // asInterface maps a null binder to null, so a null callback from the client
                    // reaches asyncCall as null.
                    platformCallback = IZallezoPlatformCallback.Stub.asInterface(data.readStrongBinder());
                    ZallezoPlatformRetMessage _result1 = this.asyncCall(asyncMessage, platformCallback);
                    reply.writeNoException();
                    if (_result1 != null) {
                        reply.writeInt(1);
                        _result1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_asyncBinderCall:
                    //处理跨进程的binder对象
                    data.enforceInterface(DESCRIPTOR);
                    ZallezoPlatformMessage msg;
                    if (0 != data.readInt()) {
                        msg = ZallezoPlatformMessage.CREATOR.createFromParcel(data);
                    } else {
                        msg = null;
                    }
                    // Unlike asyncCall, the binder is handed over unwrapped; the implementation
                    // decides which interface it speaks.
                    IBinder callback = data.readStrongBinder();
                    ZallezoPlatformRetMessage reMsg = this.asyncBinderCall(msg, callback);
                    reply.writeNoException();
                    if (reMsg != null) {
                        reply.writeInt(1);
                        reMsg.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                default:
                    // Codes not defined here go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class ZallezoCoreServiceProxy implements IZallezoCoreService {
            private IBinder remote;
            /**
             * Fallback used by each proxy method whenever transact returns false; set through
             * Stub.setDefaultImpl.
             */
            public static IZallezoCoreService defaultImpl;

            public ZallezoCoreServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
                ZallezoPlatformRetMessage _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written in exactly the order Stub reads: token, presence flag and message,
                    // then the callback binder.
                    if (message != null) {
                        _data.writeInt(1);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(binder);
                    // Flags 0 make this a two-way transaction that blocks until the service
                    // replies. If transact returns false and a fallback exists, the call goes to
                    // it and the reply parcel is never read.
                    boolean _status = remote.transact(Stub.TRANSACTION_asyncBinderCall, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().asyncBinderCall(message, binder);
                    }
                    // readException rethrows an exception reported by the service before the
                    // result is read. After that, the flag decides between parsing a result and
                    // returning null.
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = ZallezoPlatformRetMessage.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Both parcels are recycled on every path. The early fallback return and any
                    // thrown exception also pass through this finally block.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void addRemoteServiceCallback(IServiceCallback callback) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which Stub turns back into a null
                    // IServiceCallback.
                    IBinder targetCore = null;
                    if (callback != null) {
                        targetCore = callback.asBinder();
                    }
                    _data.writeStrongBinder(targetCore);
                    boolean _status = remote.transact(TRANSACTION_addRemoteServiceCallback, _data,
                            _reply, 0);
                    if (!_status && IZallezoCoreService.Stub.getDefaultImpl() != null) {
                        IZallezoCoreService.Stub.getDefaultImpl().addRemoteServiceCallback(callback);
                        return;
                    }
                    // No return value, but readException still brings back any exception the
                    // service reported.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void removeRemoteServiceCallback(IServiceCallback callback) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same encoding as addRemoteServiceCallback, so the service receives the same
                    // callback binder to match against.
                    IBinder targetCore = null;
                    if (callback != null) {
                        targetCore = callback.asBinder();
                    }
                    _data.writeStrongBinder(targetCore);
                    boolean _status = remote.transact(Stub.TRANSACTION_removeRemoteServiceCallback, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().removeRemoteServiceCallback(callback);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final ZallezoPlatformRetMessage call(ZallezoPlatformMessage message) throws RemoteException {
                ZallezoPlatformRetMessage _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (message != null) {
                        _data.writeInt(1);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // If transact fails with no fallback, execution continues to readException on
                    // the empty reply.
                    boolean _status = remote.transact(Stub.TRANSACTION_call, _data, _reply, 0);
                    if (!_status && IZallezoCoreService.Stub.getDefaultImpl() != null) {
                        return IZallezoCoreService.Stub.getDefaultImpl().call(message);
                    }
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = ZallezoPlatformRetMessage.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage message, IZallezoPlatformCallback callback) throws RemoteException {
                ZallezoPlatformRetMessage _result;
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (message != null) {
                        _data.writeInt(1);
                        message.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The callback is reduced to its binder. Stub turns it back into an
                    // IZallezoPlatformCallback through asInterface.
                    IBinder targetCore = null;
                    if (callback != null) {
                        targetCore = callback.asBinder();
                    }
                    _data.writeStrongBinder(targetCore);
                    boolean _status = remote.transact(Stub.TRANSACTION_asyncCall, _data, _reply, 0);
                    if (!_status && IZallezoCoreService.Stub.getDefaultImpl() != null) {
                        return IZallezoCoreService.Stub.getDefaultImpl().asyncCall(message, callback);
                    }
                    _reply.readException();
                    if (0 != _reply.readInt()) {
                        _result = ZallezoPlatformRetMessage.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void init(String[] _aliases) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeStringArray accepts null and writes a marker that Stub's
                    // createStringArray reads back as null.
                    _data.writeStringArray(_aliases);
                    boolean _status = remote.transact(Stub.TRANSACTION_init, _data, _reply, 0);
                    if (!_status && IZallezoCoreService.Stub.getDefaultImpl() != null) {
                        IZallezoCoreService.Stub.getDefaultImpl().init(_aliases);
                        return;
                    }
                    // init returns nothing, but this still surfaces any exception the service
                    // threw while registering the aliases.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}
