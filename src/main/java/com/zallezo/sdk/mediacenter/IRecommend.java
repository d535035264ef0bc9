/*
 * Binder interface for a recommended media item, with getters for type, id, title, artist, artwork
 * and description. Stub is the serving side: it registers itself under the descriptor, and
 * onTransact maps each transaction code to a getter and writes the result into the reply. Proxy is
 * the calling side: each getter writes the interface token, sends the matching code, rethrows any
 * remote exception and then reads the result back. asInterface chooses between the local object
 * and a Proxy, so callers in the same process skip parceling altogether.
 */
package com.zallezo.sdk.mediacenter;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * A recommended item, read across the binder.
 */
public interface IRecommend extends IInterface {
    int getRecommendType() throws RemoteException;

    String getId() throws RemoteException;

    String getTitle() throws RemoteException;

    String getArtist() throws RemoteException;

    Uri getArtwork() throws RemoteException;

    String getTextDescription() throws RemoteException;

    abstract class Stub extends Binder implements IRecommend {
        /**
         * Interface token that every Proxy call writes and every Stub case checks; both sides must
         * use the same string, or enforceInterface refuses the call.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IRecommend";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in getter order. Stub and Proxy must share
         * them, so reordering or inserting one changes the protocol the other side expects.
         */
        static final int TRANSACTION_getRecommendType = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getId = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getTitle = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getArtist = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getArtwork = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getTextDescription = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            // Registers this object as the local implementation for the descriptor, so
            // queryLocalInterface on it returns this object within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder from the same process yields the Stub itself with no
         * parceling. Any other binder is wrapped in a new Proxy on each call.
         */
        public static IRecommend asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IRecommend) {
                return (IRecommend) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor query is answered before the switch and without an enforceInterface
            // check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getRecommendType: {
                    // Rejects a parcel whose interface token differs from DESCRIPTOR before the
                    // getter runs.
                    data.enforceInterface(DESCRIPTOR);
                    int _result = getRecommendType();
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException before it reads the value.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_getId: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getTitle: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getTitle();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getArtist: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getArtist();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getArtwork: {
                    data.enforceInterface(DESCRIPTOR);
                    Uri _result = getArtwork();
                    reply.writeNoException();
                    // A leading int marks presence: 1 followed by the Uri, or 0 for null.
                    // Proxy.getArtwork reads this flag before anything else.
                    if (_result != null) { reply.writeInt(1); _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE); } else { reply.writeInt(0); }
                    return true;
                }
                case TRANSACTION_getTextDescription: {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = getTextDescription();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default:
                    // Codes not matched here fall through to Binder.onTransact.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Calling side of a remote IRecommend. Every getter is a synchronous transact with flags
         * 0, so it blocks until the reply arrives and throws RemoteException if the call fails.
         */
        private static final class Proxy implements IRecommend {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder; asInterface on it therefore yields a new
                // Proxy, not a Stub.
                return remote;
            }

            @Override
            public int getRecommendType() throws RemoteException {
                // Both parcels come from the pool and go back in finally, even when transact or
                // readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getRecommendType, data, reply, 0);
                    // Rethrows an exception the Stub reported. On success it consumes the
                    // no-exception marker so the int that follows can be read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getId, data, reply, 0);
                    reply.readException();
                    // May return null, since the Stub writes the getter's result unchecked with
                    // writeString.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getTitle() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getTitle, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getArtist() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getArtist, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Uri getArtwork() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getArtwork, data, reply, 0);
                    reply.readException();
                    // Mirrors the Stub's presence flag: nonzero means a Uri follows, and 0 gives
                    // null without reading further.
                    return (reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(reply) : null);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getTextDescription() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getTextDescription, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
