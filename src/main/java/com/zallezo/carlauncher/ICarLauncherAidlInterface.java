/*
 * Defines the launcher-side Binder interface through which a client registers and unregisters an
 * IClientCallBackInterface callback and signals onAutoMapNewIntentCalled. asInterface returns the
 * local Stub when caller and service share a process, otherwise a Proxy that packs each call into
 * a Parcel: the interface token, then the callback's binder for register and unregister.
 * Stub.onTransact unpacks by transaction code, rebuilds the callback with
 * IClientCallBackInterface.Stub.asInterface and calls the abstract method. All three calls return
 * nothing, so each reply holds only the exception header.
 */
package com.zallezo.carlauncher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarLauncherAidlInterface extends IInterface {

    abstract class Stub extends Binder implements ICarLauncherAidlInterface {
        private static final String DESCRIPTOR = "com.zallezo.carlauncher.ICarLauncherAidlInterface";

        /**
         * Codes count from FIRST_CALL_TRANSACTION: +0 register, +1 unregister, +2
         * onAutoMapNewIntentCalled; changing one on only one side routes calls to the wrong
         * method.
         */
        static final int TRANSACTION_register = (FIRST_CALL_TRANSACTION);

        static final int TRANSACTION_unregister = (FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_onAutoMapNewIntentCalled = (FIRST_CALL_TRANSACTION + 2);

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zallezo.carlauncher.ICarLauncherAidlInterface
         * interface,
         * generating a proxy if needed.
         */
        public static ICarLauncherAidlInterface asInterface(IBinder obj) {
            // Null binder gives null; callers must check before calling.
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object found under DESCRIPTOR means the caller shares the process, so no
            // proxy or parceling is used.
            if (((iin != null) && (iin instanceof ICarLauncherAidlInterface ))) {
                return ((ICarLauncherAidlInterface ) iin);
            }
            return new Proxy(obj);
        }

        /**
         * Returns a stub implementation for this interface.
         */
        public static ICarLauncherAidlInterface getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Sets a default implementation for a stub implementation for this interface.
         */
        public static boolean setDefaultImpl(ICarLauncherAidlInterface impl) {
            // Only one user of the interface can set the default implementation.
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // Setting works once: null returns false and leaves the slot unset, and any call after
            // a successful set throws.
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
                case TRANSACTION_register -> {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a strong binder; asInterface turns it into a local
                    // object, a Proxy back to the client, or null if the client sent none.
                    this.register(IClientCallBackInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregister -> {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback is rebuilt the same way, and for a remote client that gives a
                    // new Proxy object, so implementations that match callbacks must compare
                    // asBinder() rather than the proxy instance.
                    this.unregister(IClientCallBackInterface.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onAutoMapNewIntentCalled -> {
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments are read; the call carries only the token.
                    this.onAutoMapNewIntentCalled();
                    reply.writeNoException();
                    return true;
                }
                default -> {
                }
            }
            // Codes not listed above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICarLauncherAidlInterface {
            public final IBinder binder;

            /**
             * Cache implementation class.
             */
            public static ICarLauncherAidlInterface defaultImpl;

            public Proxy(IBinder remote) {
                binder = remote;
            }

            @Override
            public final IBinder asBinder() {
                return binder;
            }

            @Override
            public final void register(IClientCallBackInterface cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the stub turns back into
                    // null.
                    _data.writeStrongBinder(((cb != null) ? (cb.asBinder()) : (null)));
                    // Flags 0 makes this a blocking two-way call; the caller waits until the stub
                    // returns.
                    boolean _status = binder.transact(Stub.TRANSACTION_register, _data, _reply, 0);
                    // A false status means the remote did not handle the code; a registered
                    // default then takes the call, and the reply is not read.
                    if (!_status && ICarLauncherAidlInterface.Stub.getDefaultImpl() != null) {
                        ICarLauncherAidlInterface.Stub.getDefaultImpl().register(cb);
                        return;
                    }
                    // Rethrows any exception the stub side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Parcels are recycled on every path, including the early
                    // default-implementation return.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void unregister(IClientCallBackInterface cb) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(((cb != null) ? (cb.asBinder()) : (null)));
                    boolean _status = binder.transact(Stub.TRANSACTION_unregister, _data, _reply, 0);
                    if (!_status && ICarLauncherAidlInterface.Stub.getDefaultImpl() != null) {
                        ICarLauncherAidlInterface.Stub.getDefaultImpl().unregister(cb);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void onAutoMapNewIntentCalled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = binder.transact(Stub.TRANSACTION_onAutoMapNewIntentCalled, _data, _reply, 0);
                    if (!_status && ICarLauncherAidlInterface.Stub.getDefaultImpl() != null) {
                        ICarLauncherAidlInterface.Stub.getDefaultImpl().onAutoMapNewIntentCalled();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * For a remote caller this runs on a Binder thread of the serving process, so implementations
     * must allow concurrent calls.
     */
    void register(IClientCallBackInterface cb) throws RemoteException;


    void unregister(IClientCallBackInterface cb) throws RemoteException;

    /**
     * Takes and returns nothing; the client only signals the event.
     */
    void onAutoMapNewIntentCalled() throws RemoteException;

    /**
     * Every method does nothing and asBinder returns null, so it can act as a setDefaultImpl
     * fallback that absorbs calls.
     */
    class Default implements ICarLauncherAidlInterface {
        @Override
        public final void register(IClientCallBackInterface client) throws RemoteException {
        }

        @Override
        public final void unregister(IClientCallBackInterface client) throws RemoteException {
        }

        @Override
        public final void onAutoMapNewIntentCalled() throws RemoteException {

        }

        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
