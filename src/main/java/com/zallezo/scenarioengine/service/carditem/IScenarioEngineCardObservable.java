/*
 * Binder interface for registering and unregistering ICardItemObserver callbacks with a card
 * observable, where each call returns a boolean. Proxy, used by remote callers, writes the
 * interface token and the observer's binder, sends transaction 1 or 2 synchronously, then reads
 * back any exception followed by an int that is decoded to the boolean. Stub, on the receiving
 * side, checks the token, rebuilds the observer from the binder, calls the implementation and
 * writes the result as 1 or 0. If the remote side does not handle the code and a process-wide
 * default implementation is set, Proxy calls that instead. Default answers false to both calls.
 */
package com.zallezo.scenarioengine.service.carditem;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

import com.zallezo.scenarioengine.service.carditem.observer.ICardItemObserver;

public interface IScenarioEngineCardObservable extends IInterface {
    boolean addCardObserver(ICardItemObserver observer) throws RemoteException;// 1

    boolean removeCardObserver(ICardItemObserver observer) throws RemoteException;// 2

    public static abstract class Stub extends Binder implements IScenarioEngineCardObservable {
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.carditem.IScenarioEngineCardObservable";

        /**
         * These codes must be the same on the Proxy and Stub sides; they match the numbers noted
         * on the interface methods.
         */
        final static int TRANSACTION_addCardObserver = 1;
        final static int TRANSACTION_removeCardObserver = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zallezo.scenarioengine.service.carditem.IScenarioEngineCardObservable interface,
         * generating a proxy if needed.
         */
        public static IScenarioEngineCardObservable asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A Stub in the caller's own process is returned as is, so calls on it are plain Java
            // calls with no parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IScenarioEngineCardObservable))) {
                return ((IScenarioEngineCardObservable) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_addCardObserver: {
                    // Throws if the token at the front of the parcel is not DESCRIPTOR, before
                    // anything else is read.
                    data.enforceInterface(DESCRIPTOR);
                    ICardItemObserver _arg0;
                    // A null binder yields a null observer, which is passed on to the
                    // implementation as is.
                    _arg0 = ICardItemObserver.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.addCardObserver(_arg0);
                    reply.writeNoException();
                    // The boolean crosses as an int: true as 1, false as 0.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_removeCardObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    ICardItemObserver _arg0;
                    _arg0 = ICardItemObserver.Stub.asInterface(data.readStrongBinder());
                    boolean _result = this.removeCardObserver(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements IScenarioEngineCardObservable {
            public final android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final boolean addCardObserver(ICardItemObserver observer) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    // Flags 0 makes the call synchronous, so _reply is filled by the time transact
                    // returns.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_addCardObserver, _data, _reply, 0);
                    // The default implementation is used only when transact reports the code
                    // unhandled and a default is set. Its result is returned directly, while
                    // finally still recycles both parcels.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().addCardObserver(observer);
                    }

                    // The reply starts with the exception header, so it is read, and any remote
                    // exception rethrown, before the result.
                    _reply.readException();
                    // Any nonzero int counts as true: a reply of 1 gives true, and 0 gives false.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean removeCardObserver(ICardItemObserver observer) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_removeCardObserver, _data, _reply, 0);
                    // Same fallback rule as addCardObserver.
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().removeCardObserver(observer);
                    }

                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Static, so one default serves every Proxy in the process.
             */
            public static IScenarioEngineCardObservable sDefaultImpl;
        }

        public static IScenarioEngineCardObservable getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Stores only the first non-null impl. A null first call returns false, and any call once
         * one is stored throws IllegalStateException.
         */
        public static boolean setDefaultImpl(IScenarioEngineCardObservable impl) {
            if (Proxy.sDefaultImpl == null) {
                if (((impl != null))) {
                    Proxy.sDefaultImpl = impl;
                    return true;
                }
                return false;
            }

            throw new IllegalStateException("setDefaultImpl() called twice");
        }
    }

    /**
     * Returns false for both calls and null for asBinder.
     */
    public static class Default implements IScenarioEngineCardObservable {
        @Override
        public final boolean addCardObserver(ICardItemObserver observer) throws android.os.RemoteException {
            return false;
        }

        @Override
        public final boolean removeCardObserver(ICardItemObserver observer) throws android.os.RemoteException {
            return false;
        }

        @Override
        public final android.os.IBinder asBinder() {
            return null;
        }
    }
}
