/*
 * Binder interface through which a media-part client reaches the media center to register for
 * banner clicks, push its tab list, and set or remove a start-up PendingIntent. Stub is the
 * receiving side: onTransact reads each call's arguments from the Parcel in the order Proxy writes
 * them, then calls the abstract method. Proxy is the calling side: each method marshals its
 * arguments, sends a synchronous transaction with that method's code and rethrows any exception
 * the other side wrote. asInterface picks either the local object or a Proxy, so both ends must
 * agree on DESCRIPTOR and on the transaction codes.
 */
package com.zallezo.sdk.mediacenter.mediapart;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.app.PendingIntent;
import java.util.List;
import com.zallezo.mediacenter.IBannerClickCallback;
import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.bean.IMediaPartTab;

/**
 * The media center's service for media-part clients: banner clicks, tab info and the start-up
 * entry.
 */
public interface IMediaPartClientApiSvc extends IInterface {
    /**
     * The token crosses as a binder, and so does the callback, so the service holds a handle
     * through which it can call back into the client.
     */
    void registerBannerClick(IMediaCenterClientToken token, IBannerClickCallback callback) throws RemoteException;

    /**
     * Each tab is written by its own writeToParcel and rebuilt on the other side with
     * IMediaPartTab.CREATOR.
     */
    void updateMediaPartTabInfo(IMediaCenterClientToken token, List<IMediaPartTab> tabs) throws RemoteException;

    /**
     * A null pendingIntent is sent as a 0 flag and arrives as null; isHalf travels as the int 1 or
     * 0.
     */
    void updateStartUp(IMediaCenterClientToken token, PendingIntent pendingIntent, boolean isHalf) throws RemoteException;

    void deleteStartUp(IMediaCenterClientToken token) throws RemoteException;

    public static abstract class Stub extends Binder implements IMediaPartClientApiSvc {
        /**
         * Written first in every request and checked by enforceInterface, which throws
         * SecurityException on a mismatch instead of running the method.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.mediapart.IMediaPartClientApiSvc";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order; if only one side is
         * renumbered, calls go to the wrong method.
         */
        static final int TRANSACTION_registerBannerClick = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_updateMediaPartTabInfo = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_updateStartUp = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_deleteStartUp = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface returns it directly
            // and callers in the same process skip marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a Proxy that forwards every call over the binder.
         */
        public static IMediaPartClientApiSvc asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMediaPartClientApiSvc) {
                return (IMediaPartClientApiSvc) iin;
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
                // Lets a caller read the descriptor without any enforcement.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerBannerClick: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the token binder first and then the callback binder, the order Proxy
                    // wrote them; a null binder becomes a null argument through asInterface.
                    IMediaCenterClientToken _arg0 = IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder());
                    IBannerClickCallback _arg1 = IBannerClickCallback.Stub.asInterface(data.readStrongBinder());
                    registerBannerClick(_arg0, _arg1);
                    // Reached only if the method returned normally; if it throws, this marker is
                    // never written.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateMediaPartTabInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    IMediaCenterClientToken _arg0 = IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder());
                    // Reads the count written by writeTypedList, so a list sent as null is read
                    // back as null, not as an empty list.
                    List<IMediaPartTab> _arg1 = data.createTypedArrayList(IMediaPartTab.CREATOR);
                    updateMediaPartTabInfo(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateStartUp: {
                    data.enforceInterface(DESCRIPTOR);
                    IMediaCenterClientToken _arg0 = IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder());
                    // The leading int is Proxy's presence flag: nonzero means a PendingIntent
                    // follows, and zero means null with nothing further read before isHalf.
                    PendingIntent _arg1 = data.readInt() != 0 ? PendingIntent.CREATOR.createFromParcel(data) : null;
                    // Any nonzero int counts as true; Proxy only ever sends 1 or 0.
                    boolean _arg2 = data.readInt() != 0;
                    updateStartUp(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_deleteStartUp: {
                    data.enforceInterface(DESCRIPTOR);
                    IMediaCenterClientToken _arg0 = IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder());
                    deleteStartUp(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes not matched above go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMediaPartClientApiSvc {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than this object, so handing the proxy on
                // passes along the same remote endpoint.
                return mRemote;
            }

            @Override
            public void registerBannerClick(IMediaCenterClientToken token, IBannerClickCallback callback) throws RemoteException {
                // Both parcels come from the shared pool and are released in finally, whether
                // transact and readException succeed or throw.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null token is sent as a null binder, and the Stub reads it back as a null
                    // token.
                    _data.writeStrongBinder(token != null ? token.asBinder() : null);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flag 0 makes the call synchronous: transact blocks until the other side's
                    // onTransact has filled the reply.
                    mRemote.transact(TRANSACTION_registerBannerClick, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply; on success it only
                    // consumes the no-exception marker.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateMediaPartTabInfo(IMediaCenterClientToken token, List<IMediaPartTab> tabs) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token != null ? token.asBinder() : null);
                    // Writes the size and then each element; a null list is written as size -1.
                    _data.writeTypedList(tabs);
                    mRemote.transact(TRANSACTION_updateMediaPartTabInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void updateStartUp(IMediaCenterClientToken token, PendingIntent pendingIntent, boolean isHalf) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token != null ? token.asBinder() : null);
                    // This flag comes ahead of the PendingIntent and matches the readInt check in
                    // onTransact; without it, a null could not be told apart from data.
                    if (pendingIntent != null) {
                        _data.writeInt(1);
                        pendingIntent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Example: isHalf true is sent as 1, which onTransact reads back as true.
                    _data.writeInt(isHalf ? 1 : 0);
                    mRemote.transact(TRANSACTION_updateStartUp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void deleteStartUp(IMediaCenterClientToken token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token != null ? token.asBinder() : null);
                    mRemote.transact(TRANSACTION_deleteStartUp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
