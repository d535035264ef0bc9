/*
 * Defines the callback a client hands to the launcher through ICarLauncherAidlInterface.register.
 * Through it the launcher pushes changes to the map view's left edge, the expanded state of the
 * cards and the shake-screen orientation, and asks for map info and the launched-from package as
 * strings. Proxy turns each call into a Parcel holding the interface token and its argument, with
 * booleans as int 1 or 0, and sends it under a fixed transaction code; Stub.onTransact decodes the
 * same layout and calls the client's implementation. Both string getters send no arguments and
 * read back one string, which may be null. If the remote side does not handle a code and a default
 * implementation has been set, the proxy sends the call to that default instead.
 */
package com.zallezo.carlauncher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IClientCallBackInterface extends IInterface {
    /**
     * Returns whatever string the client supplies; writeString and readString carry a null across
     * as null.
     */
    String getMapInfo() throws RemoteException;

    /**
     * viewLeft travels as a plain int, with no range check on either side.
     */
    void onMapViewLeftChanged(int viewLeft) throws RemoteException;

    void onCardsExpanded(boolean cardsExpanded) throws RemoteException;

    String getLaunchedFromPackage() throws RemoteException;

    void onShakeScreenAngleChanged(boolean isLandscape) throws RemoteException;

    abstract class Stub extends Binder implements IClientCallBackInterface {
        private static final String DESCRIPTOR = "com.zallezo.carlauncher.IClientCallBackInterface";

        /**
         * Codes are not in declaration order: onMapViewLeftChanged +0, onCardsExpanded +1,
         * getMapInfo +2, getLaunchedFromPackage +3, onShakeScreenAngleChanged +4; the switch
         * matches by value, so source order does not matter, but each number must be the same in
         * both processes.
         */
        static final int TRANSACTION_getMapInfo = (FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_onCardsExpanded = (FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_onMapViewLeftChanged = (FIRST_CALL_TRANSACTION);

        static final int TRANSACTION_getLaunchedFromPackage = (FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_onShakeScreenAngleChanged = (FIRST_CALL_TRANSACTION + 4);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zallezo.carlauncher.IClientCallBackInterface interface,
         * generating a proxy if needed.
         */
        public static IClientCallBackInterface asInterface(IBinder obj) {
            // A null binder yields null instead of a proxy.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process callbacks are returned as the local object, so calls run directly
            // without parcels.
            if (((iin != null) && (iin instanceof IClientCallBackInterface ))) {
                return ((IClientCallBackInterface ) iin);
            }
            return new Proxy(obj);
        }

        /**
         * Returns a stub implementation for this interface.
         */
        public static IClientCallBackInterface getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Sets a default implementation for a stub implementation for this interface.
         */
        public static boolean setDefaultImpl(IClientCallBackInterface impl) {
            // Only one user of the interface can set the default implementation.
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // One-shot: null returns false and leaves the slot unset, and any call after a
            // successful set throws.
            if (impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION -> {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onMapViewLeftChanged -> {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // The read order must mirror the proxy's write order: token first, then the
                    // int.
                    _arg0 = data.readInt();
                    this.onMapViewLeftChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCardsExpanded -> {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Any nonzero int reads as true; the proxy writes only 1 or 0, so 1 gives true
                    // and 0 gives false.
                    _arg0 = (0 != data.readInt());
                    this.onCardsExpanded(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMapInfo -> {
                    data.enforceInterface(DESCRIPTOR);
                    // The string is written only after the call returns, behind the no-exception
                    // header that the proxy checks first.
                    String _result = this.getMapInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }

                case TRANSACTION_getLaunchedFromPackage -> {
                    data.enforceInterface(DESCRIPTOR);
                    String _result = this.getLaunchedFromPackage();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_onShakeScreenAngleChanged -> {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Same nonzero-is-true decoding as onCardsExpanded.
                    _arg0 = (0 != data.readInt());
                    this.onShakeScreenAngleChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default -> {
                }
            }
            // Codes not listed fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IClientCallBackInterface {
            public final IBinder binder;

            /**
             * Cache implementation class.
             */
            public static IClientCallBackInterface defaultImpl;

            public Proxy(IBinder remote) {
                binder = remote;
            }

            @Override
            public final IBinder asBinder() {
                return binder;
            }

            @Override
            public final String getMapInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Blocking two-way call with flags 0: the calling thread waits for the
                    // client's answer, so a slow client delays it.
                    boolean _status = binder.transact(IClientCallBackInterface.Stub.TRANSACTION_getMapInfo, _data, _reply, 0);
                    // A false status means the code was not handled; a registered default then
                    // supplies the string.
                    if (!_status && IClientCallBackInterface.Stub.getDefaultImpl() != null) {
                        return IClientCallBackInterface.Stub.getDefaultImpl().getMapInfo();
                    }
                    // Header first, then the string; reversing these reads would misparse the
                    // reply.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void onMapViewLeftChanged(int viewLeft) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, matching the stub's readInt.
                    _data.writeInt(viewLeft);
                    boolean _status = binder.transact(IClientCallBackInterface.Stub.TRANSACTION_onMapViewLeftChanged, _data, _reply, 0);
                    if (!_status && IClientCallBackInterface.Stub.getDefaultImpl() != null) {
                        IClientCallBackInterface.Stub.getDefaultImpl().onMapViewLeftChanged(viewLeft);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void onCardsExpanded(boolean cardsExpanded) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Booleans cross as ints: true is 1 and false is 0, and the stub reads any
                    // nonzero value as true.
                    _data.writeInt(((cardsExpanded) ? (1) : (0)));
                    boolean _status = binder.transact(IClientCallBackInterface.Stub.TRANSACTION_onCardsExpanded, _data, _reply, 0);
                    if (!_status && IClientCallBackInterface.Stub.getDefaultImpl() != null) {
                        IClientCallBackInterface.Stub.getDefaultImpl().onCardsExpanded(cardsExpanded);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final String getLaunchedFromPackage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = binder.transact(IClientCallBackInterface.Stub.TRANSACTION_getLaunchedFromPackage, _data, _reply, 0);
                    if (!_status && IClientCallBackInterface.Stub.getDefaultImpl() != null) {
                        return IClientCallBackInterface.Stub.getDefaultImpl().getLaunchedFromPackage();
                    }
                    _reply.readException();
                    // May be null if the client returned null.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void onShakeScreenAngleChanged(boolean isLandscape) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same 1/0 encoding as onCardsExpanded.
                    _data.writeInt(((isLandscape) ? (1) : (0)));
                    boolean _status = binder.transact(IClientCallBackInterface.Stub.TRANSACTION_onShakeScreenAngleChanged, _data, _reply, 0);
                    if (!_status && IClientCallBackInterface.Stub.getDefaultImpl() != null) {
                        IClientCallBackInterface.Stub.getDefaultImpl().onShakeScreenAngleChanged(isLandscape);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Parcels are recycled on every path, including the early default return.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Getters return null and the void methods ignore their arguments; asBinder is null, so there
     * is no binder to pass across processes.
     */
    class Default implements IClientCallBackInterface {
        @Override
        public final String getMapInfo() throws RemoteException {
            return null;
        }

        @Override
        public final void onMapViewLeftChanged(int viewLeft) throws RemoteException {
        }

        @Override
        public final void onCardsExpanded(boolean cardsExpanded) throws RemoteException {
        }

        @Override
        public final String getLaunchedFromPackage() throws RemoteException {
            return null;
        }

        @Override
        public final void onShakeScreenAngleChanged(boolean isLandscape) throws RemoteException {
        }

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
