/*
 * Defines a two-method binder interface with a Stub and a Proxy for calls across processes. A
 * caller in another process gets a Proxy from asInterface. The Proxy writes the interface token
 * and the arguments into a Parcel and transacts. On the serving side, the Stub's onTransact reads
 * them back in the same order, calls the implementation and writes the result. In the same
 * process, asInterface returns the local object, so calls skip the parcels. IExContent is sent as
 * a presence int followed by its parcelled form.
 */
package com.jallatec.eas.xsf.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Extension channel between the media center and an app: an action with a string payload, or
 * with an IExContent, answered in the same form. ExCallbackWrapper implements it.
 */
public interface IExCallback extends IInterface {
    /**
     * The string variant: the answer is a string, and clientBinder carries a binder from the
     * caller.
     */
    String onAction(int actionType, String mediaType, String actionContent, IBinder clientBinder) throws RemoteException;

    /**
     * The content variant: inContent and the result may each be null, and a null is sent as a 0
     * marker in place of the object.
     */
    IExContent onExAction(int actionType, String mediaType, String actionContent, IExContent inContent, IBinder clientBinder) throws RemoteException;

    public static abstract class Stub extends Binder implements IExCallback {
        /**
         * Must match on both ends. enforceInterface rejects a call with a different token, and
         * queryLocalInterface uses this string to find the local object.
         */
        private static final String DESCRIPTOR = "com.jallatec.eas.xsf.mediacenter.IExCallback";
        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION. Changing the order breaks any
         * peer built with the old codes.
         */
        static final int TRANSACTION_onAction = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onExAction = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process finds
            // it.
            attachInterface(this, DESCRIPTOR);
        }

        public static IExCallback asInterface(IBinder obj) {
            // A null binder gives null, not a proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder in the same process returns the object itself, so calls are direct Java
            // calls with no parcels.
            if (iin instanceof IExCallback) {
                return (IExCallback) iin;
            }
            // A remote binder is wrapped so that every call is marshalled.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query with the interface name.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onAction: {
                    // Throws SecurityException when the token the caller wrote is not DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // The reads must follow the Proxy's write order exactly: int, string, string,
                    // binder.
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    IBinder _arg3 = data.readStrongBinder();
                    String _result = onAction(_arg0, _arg1, _arg2, _arg3);
                    // writeNoException comes before the result because the Proxy calls
                    // readException first and only then reads the string.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_onExAction: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    // The leading int says whether content follows. A nonzero value means a
                    // parcelled IExContent comes next, and 0 means null.
                    IExContent _arg3 = data.readInt() != 0 ? IExContent.CREATOR.createFromParcel(data) : null;
                    IBinder _arg4 = data.readStrongBinder();
                    IExContent _result = onExAction(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    // The reply uses the same marker scheme: 1 followed by the content, or 0 alone
                    // for null.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    // Any other code falls back to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IExCallback {
            /**
             * The remote binder that every call transacts on.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this wrapper, so it can be passed on through
                // parcels.
                return mRemote;
            }

            @Override
            public String onAction(int actionType, String mediaType, String actionContent, IBinder clientBinder) throws RemoteException {
                // The parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token is written first so that the Stub's enforceInterface check passes.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(actionType);
                    _data.writeString(mediaType);
                    _data.writeString(actionContent);
                    _data.writeStrongBinder(clientBinder);
                    // Flags 0 make the call synchronous: it blocks until the other side replies.
                    mRemote.transact(TRANSACTION_onAction, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result is read.
                    _reply.readException();
                    String _result = _reply.readString();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IExContent onExAction(int actionType, String mediaType, String actionContent, IExContent inContent, IBinder clientBinder) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(actionType);
                    _data.writeString(mediaType);
                    _data.writeString(actionContent);
                    // A null inContent is sent as a 0 marker with nothing after it. Otherwise 1 is
                    // written, followed by the object's parcelled form.
                    if (inContent != null) {
                        _data.writeInt(1);
                        inContent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The binder is written last, matching the Stub, which reads it after the
                    // content.
                    _data.writeStrongBinder(clientBinder);
                    mRemote.transact(TRANSACTION_onExAction, _data, _reply, 0);
                    _reply.readException();
                    // Mirrors the Stub's reply: a nonzero marker means content follows, otherwise
                    // the result is null.
                    IExContent _result = _reply.readInt() != 0 ? IExContent.CREATOR.createFromParcel(_reply) : null;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
