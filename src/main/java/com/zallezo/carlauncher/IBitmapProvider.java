/*
 * Defines a one-method Binder interface for fetching a Bitmap across processes. A service
 * subclasses Stub and implements getBitmap. Clients turn the IBinder they receive into an
 * IBitmapProvider through asInterface, which returns the local object in the same process and a
 * Proxy otherwise. The Proxy writes the interface token and sends TRANSACTION_getBitmap;
 * Stub.onTransact checks the token, calls getBitmap and replies with a presence flag followed by
 * the bitmap. Default returns null from both of its methods.
 */
package com.zallezo.carlauncher;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBitmapProvider extends android.os.IInterface {
    Bitmap getBitmap() throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements IBitmapProvider {
        /**
         * Interface token written by the Proxy and checked by enforceInterface; both processes
         * must use the same string or the stub rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "com.zallezo.carlauncher.IBitmapProvider";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zallezo.carlauncher.IBitmapProvider interface,
         * generating a proxy if needed.
         */
        public static IBitmapProvider asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy, so callers must check before use.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process case: the stub registered itself under DESCRIPTOR through
            // attachInterface, so the object is returned directly and calls skip parceling.
            if (((iin != null) && (iin instanceof IBitmapProvider))) {
                return ((IBitmapProvider) iin);
            }
            return new IBitmapProvider.Stub.Proxy(obj);
        }

        /**
         * Returns a stub implementation for this interface.
         */
        public static IBitmapProvider getDefaultImpl() {
            return IBitmapProvider.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Sets a default implementation for a stub implementation for this interface.
         */
        public static boolean setDefaultImpl(IBitmapProvider impl) {
            // Only one user of the interface can set the default implementation.
            if (IBitmapProvider.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // Passing null leaves the slot empty and returns false; once a non-null implementation
            // is stored, any later call throws.
            if (impl != null) {
                IBitmapProvider.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
                int flags) throws RemoteException {
            switch (code) {
                // Answers Binder's interface query with the descriptor, without a token check.
                case INTERFACE_TRANSACTION -> {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getBitmap -> {
                    // Throws SecurityException if the caller's token differs from DESCRIPTOR,
                    // before getBitmap runs.
                    data.enforceInterface(DESCRIPTOR);
                    Bitmap _result = this.getBitmap();
                    reply.writeNoException();
                    // Reply layout: no-exception header, then 1 followed by the bitmap, or only 0
                    // for null; Proxy.getBitmap reads it back in the same order.
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply,
                                android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default -> {
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The only code for this call; the proxy and the stub must use the same number, or the
         * call is not routed to getBitmap.
         */
        static final int TRANSACTION_getBitmap = (android.os.IBinder.FIRST_CALL_TRANSACTION);

        public static class Proxy implements IBitmapProvider {
            public final IBinder binder;

            /**
             * Cache implementation class.
             */
            public static IBitmapProvider sDefaultImpl;

            public Proxy(IBinder remote) {
                binder = remote;
            }

            @Override
            public final IBinder asBinder() {
                return binder;
            }

            @Override
            public final Bitmap getBitmap() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Bitmap _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status =
                            binder.transact(IBitmapProvider.Stub.TRANSACTION_getBitmap, _data,
                                    _reply, 0);
                    // transact returns false when the remote side did not handle the code; a
                    // registered default then answers, and the reply is not read.
                    if (!_status
                            && IBitmapProvider.Stub.getDefaultImpl() != null) {
                        return IBitmapProvider.Stub.getDefaultImpl().getBitmap();
                    }
                    // Rethrows any exception the remote side wrote into the reply, so remote
                    // failures surface here.
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Bitmap.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Both parcels go back to the pool on every path, including the early default
                    // return and exceptions.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    class Default implements IBitmapProvider {
        @Override
        public final Bitmap getBitmap() throws RemoteException {
            // Matches what the proxy returns when the remote reports no bitmap.
            return null;
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
