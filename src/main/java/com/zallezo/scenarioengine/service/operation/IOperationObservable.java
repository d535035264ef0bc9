/*
 * Defines a contract for adding and removing four kinds of observers, and carries each call across
 * processes over Binder. A caller gets an implementation from Stub.asInterface. That is the object
 * itself when it lives in the same process, or a Proxy around the remote binder otherwise. The
 * Proxy writes the interface token and the observer's binder into a parcel and sends it with a
 * numeric code. On the receiving side, Stub.onTransact checks the token, rebuilds the observer
 * from its binder and calls the matching abstract method. A process-wide fallback kept in
 * Proxy.defaultImpl takes the call when a transaction reports it was not handled.
 */
package com.zallezo.scenarioengine.service.operation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver;
import com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver;
import com.zallezo.scenarioengine.service.operation.observer.IScenarioProfileObserver;
import com.zallezo.scenarioengine.service.operation.observer.IScenarioStatusObserver;

public interface IOperationObservable extends IInterface {
    /**
     * Each method declares RemoteException because a Proxy-backed call goes through Binder and can
     * fail there, while a same-process Stub subclass is called directly.
     */
    void addCustomizeScenarioObserver(ICustomizeScenarioObserver iCustomizeScenarioObserver)
            throws RemoteException;

    void addFunctionProfileObserver(IFunctionProfileObserver iFunctionProfileObserver)
            throws RemoteException;

    void addScenarioProfileObserver(IScenarioProfileObserver iScenarioProfileObserver)
            throws RemoteException;

    void addScenarioStatusObserver(IScenarioStatusObserver iScenarioStatusObserver)
            throws RemoteException;

    void removeCustomizeScenarioObserver(ICustomizeScenarioObserver iCustomizeScenarioObserver)
            throws RemoteException;

    void removeFunctionProfileObserver(IFunctionProfileObserver iFunctionProfileObserver)
            throws RemoteException;

    void removeScenarioProfileObserver(IScenarioProfileObserver iScenarioProfileObserver)
            throws RemoteException;

    void removeScenarioStatusObserver(IScenarioStatusObserver iScenarioStatusObserver)
            throws RemoteException;

    /**
     * Base for the receiving side. A subclass implements the eight observer methods, and this
     * class turns incoming transactions into calls on them.
     */
    abstract class Stub extends Binder implements IOperationObservable {
        /**
         * Codes pair up by observer kind, odd for add and the next even number for remove (1 and
         * 2, 3 and 4, 5 and 6, 7 and 8). Proxy and onTransact must use the same value for each
         * method, so renumbering one side alone sends calls to the wrong method.
         */
        static final int TRANSACTION_addCustomizeScenarioObserver = 1;
        static final int TRANSACTION_addFunctionProfileObserver = 7;
        static final int TRANSACTION_addScenarioProfileObserver = 3;
        static final int TRANSACTION_addScenarioStatusObserver = 5;
        static final int TRANSACTION_removeCustomizeScenarioObserver = 2;
        static final int TRANSACTION_removeFunctionProfileObserver = 8;
        static final int TRANSACTION_removeScenarioProfileObserver = 4;
        static final int TRANSACTION_removeScenarioStatusObserver = 6;
        /**
         * This token goes first into every request the Proxy builds and is checked by onTransact.
         * It is also the key under which the constructor registers the local object.
         */
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.operation.IOperationObservable";

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this
            // object, so callers in the same process skip parceling altogether.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Installs the fallback shared by every Proxy. Once a value is set, any further call
         * throws, even one passing null. Passing null while nothing is set returns false and
         * leaves the field unchanged.
         */
        public static boolean setDefaultImpl(IOperationObservable impl) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.defaultImpl = impl;
                return true;
            }
        }

        public static IOperationObservable getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder was
         * registered in this process and implements this interface. In every other case it returns
         * a new Proxy. For example, a binder received from another process has no local interface,
         * so each call through the result becomes a transaction.
         */
        public static IOperationObservable asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check also sends the call down the Proxy path if something registered
            // under this descriptor does not implement the interface.
            if (iin == null || !(iin instanceof IOperationObservable)) {
                return new Proxy(obj);
            }
            return (IOperationObservable) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // For this code the reply carries only DESCRIPTOR and no observer method runs.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_addCustomizeScenarioObserver:
                    // Throws if the parcel's leading token differs from DESCRIPTOR, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The observer arrives as a binder and is turned back into an interface by its
                    // own Stub.asInterface. A null binder becomes a null observer, and a binder
                    // from this process becomes the original object.
                    addCustomizeScenarioObserver(ICustomizeScenarioObserver.Stub.asInterface(
                            data.readStrongBinder()));
                    // The no-exception marker is what lets the caller's readException return
                    // normally, so every handled case writes it after the call returns.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeCustomizeScenarioObserver:
                    data.enforceInterface(DESCRIPTOR);
                    removeCustomizeScenarioObserver(
                            ICustomizeScenarioObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addScenarioProfileObserver:
                    data.enforceInterface(DESCRIPTOR);
                    addScenarioProfileObserver(
                            IScenarioProfileObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeScenarioProfileObserver:
                    data.enforceInterface(DESCRIPTOR);
                    removeScenarioProfileObserver(
                            IScenarioProfileObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addScenarioStatusObserver:
                    data.enforceInterface(DESCRIPTOR);
                    addScenarioStatusObserver(
                            IScenarioStatusObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeScenarioStatusObserver:
                    data.enforceInterface(DESCRIPTOR);
                    removeScenarioStatusObserver(
                            IScenarioStatusObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addFunctionProfileObserver:
                    data.enforceInterface(DESCRIPTOR);
                    addFunctionProfileObserver(
                            IFunctionProfileObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_removeFunctionProfileObserver:
                    data.enforceInterface(DESCRIPTOR);
                    removeFunctionProfileObserver(
                            IFunctionProfileObserver.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside the eight above are left to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation that turns each method call into one transaction on the
         * wrapped binder.
         */
        public static class Proxy implements IOperationObservable {
            /**
             * Shared by all proxies in the process. It is set through Stub.setDefaultImpl and read
             * by the proxies only when a transaction comes back unhandled.
             */
            public static IOperationObservable defaultImpl;
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, so passing a Proxy on through another parcel
                // still points at the same remote object.
                return this.remote;
            }

            @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
            public final void addCustomizeScenarioObserver(
                    ICustomizeScenarioObserver observer) throws RemoteException {
                // Both parcels come from a shared pool and are returned to it in finally, whether
                // the call succeeds or throws, so neither may be kept once the method ends.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null observer is sent as a null binder rather than rejected, and the
                    // receiver then gets null.
                    IBinder iBinder = null;
                    if (observer != null) {
                        iBinder = observer.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    // If transact returns true, or returns false while no fallback is set,
                    // readException rethrows any exception the remote side wrote. Only a false
                    // result with a fallback installed hands the call to that fallback instead.
                    if (this.remote.transact(Stub.TRANSACTION_addCustomizeScenarioObserver, _data,
                            _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    // The fallback gets the original observer object, not its binder, and the
                    // reply parcel is never read.
                    Stub.getDefaultImpl().addCustomizeScenarioObserver(observer);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
            public final void removeCustomizeScenarioObserver(
                    ICustomizeScenarioObserver observer) throws RemoteException {
                // Same steps as the add call except for the code. Swapping in the add code here
                // would register the observer instead of removing it.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder iBinder = null;
                    if (observer != null) {
                        iBinder = observer.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    // Code 2 is the even partner of 1 and reaches removeCustomizeScenarioObserver
                    // in onTransact.
                    if (this.remote.transact(Stub.TRANSACTION_removeCustomizeScenarioObserver,
                            _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().removeCustomizeScenarioObserver(observer);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
            public final void addScenarioProfileObserver(
                    IScenarioProfileObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder iBinder = null;
                    if (observer != null) {
                        iBinder = observer.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    // Code 3, paired with 4 in the remove call below. onTransact rebuilds the
                    // argument as a scenario profile observer.
                    if (this.remote.transact(Stub.TRANSACTION_addScenarioProfileObserver, _data,
                            _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().addScenarioProfileObserver(observer);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
            public final void removeScenarioProfileObserver(
                    IScenarioProfileObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder iBinder = null;
                    if (observer != null) {
                        iBinder = observer.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    // Code 4 must stay the partner of 3 so that onTransact removes rather than
                    // adds the profile observer.
                    if (this.remote.transact(Stub.TRANSACTION_removeScenarioProfileObserver, _data,
                            _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().removeScenarioProfileObserver(observer);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
            public final void addScenarioStatusObserver(
                    IScenarioStatusObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder iBinder = null;
                    if (observer != null) {
                        iBinder = observer.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    // Code 5 registers the status observer. A fallback receives it only when this
                    // transaction reports it was not handled.
                    if (this.remote.transact(Stub.TRANSACTION_addScenarioStatusObserver, _data,
                            _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().addScenarioStatusObserver(observer);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
            public final void removeScenarioStatusObserver(
                    IScenarioStatusObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder iBinder = null;
                    if (observer != null) {
                        iBinder = observer.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    // Code 6 removes the status observer through the same unhandled-transaction
                    // fallback rule as every other call here.
                    if (this.remote.transact(Stub.TRANSACTION_removeScenarioStatusObserver, _data,
                            _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().removeScenarioStatusObserver(observer);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
            public final void addFunctionProfileObserver(
                    IFunctionProfileObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder iBinder = null;
                    if (observer != null) {
                        iBinder = observer.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    // Code 7 registers the function profile observer, and its partner is 8.
                    if (this.remote.transact(Stub.TRANSACTION_addFunctionProfileObserver, _data,
                            _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().addFunctionProfileObserver(observer);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
            public final void removeFunctionProfileObserver(
                    IFunctionProfileObserver observer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    IBinder iBinder = null;
                    if (observer != null) {
                        iBinder = observer.asBinder();
                    }
                    _data.writeStrongBinder(iBinder);
                    // Code 8 is the highest code in use, and onTransact passes anything beyond the
                    // eight known codes to Binder.
                    if (this.remote.transact(Stub.TRANSACTION_removeFunctionProfileObserver, _data,
                            _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().removeFunctionProfileObserver(observer);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * An implementation in which every method does nothing and asBinder returns null. It can be
     * installed with Stub.setDefaultImpl, so that proxy calls a remote side leaves unhandled
     * complete without effect or error.
     */
    class Default implements IOperationObservable {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            // With no binder behind it, this object has nothing to send, so the proxies would
            // write null if asked to parcel it.
            return null;
        }

        @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
        public final void addCustomizeScenarioObserver(ICustomizeScenarioObserver iCustomizeScenarioObserver) throws RemoteException {
        }

        @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
        public final void removeCustomizeScenarioObserver(ICustomizeScenarioObserver iCustomizeScenarioObserver) throws RemoteException {
        }

        @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
        public final void addScenarioProfileObserver(IScenarioProfileObserver iScenarioProfileObserver) throws RemoteException {
        }

        @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
        public final void removeScenarioProfileObserver(IScenarioProfileObserver iScenarioProfileObserver) throws RemoteException {
        }

        @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
        public final void addScenarioStatusObserver(IScenarioStatusObserver iScenarioStatusObserver) throws RemoteException {
        }

        @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
        public final void removeScenarioStatusObserver(IScenarioStatusObserver iScenarioStatusObserver) throws RemoteException {
        }

        @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
        public final void addFunctionProfileObserver(IFunctionProfileObserver iFunctionProfileObserver) throws RemoteException {
        }

        @Override // com.zallezo.scenarioengine.service.operation.IOperationObservable
        public final void removeFunctionProfileObserver(IFunctionProfileObserver iFunctionProfileObserver) throws RemoteException {
        }
    }
}
