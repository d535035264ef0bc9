/*
 * Sends lists of function profiles that were added or changed to an observer that may live in
 * another process. Proxy parcels a FunctionProfileVo list and transacts with code 1 for onAdded or
 * 2 for onDataChanged, and Stub's onTransact reads the list back through FunctionProfileVo.CREATOR
 * and calls the matching method. asInterface chooses direct calls for a local observer or a Proxy
 * for a remote one. A static default implementation, set at most once, receives calls the remote
 * leaves unhandled.
 */
package com.zallezo.scenarioengine.service.operation.observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.scenarioengine.service.operation.vo.FunctionProfileVo;

import java.util.List;

public interface IFunctionProfileObserver extends IInterface {

    void onAdded(List<FunctionProfileVo> profiles) throws RemoteException;

    void onDataChanged(List<FunctionProfileVo> profiles) throws RemoteException;



    public static abstract class Stub extends Binder implements IFunctionProfileObserver {
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver";

        /**
         * Proxy passes these codes as literals and onTransact tests them the same way: 1 is
         * onAdded and 2 is onDataChanged. Both sides must change together.
         */
        static final int TRANSACTION_onAdded = 1;

        static final int TRANSACTION_onDataChanged = 2;

        public Stub() {
            attachInterface(this, "com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver");
        }

        /**
         * A null binder gives null. A local binder returns the observer itself, so lists pass by
         * reference. Otherwise a new Proxy wraps the binder.
         */
        public static IFunctionProfileObserver asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iInterface = obj.queryLocalInterface("com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver");
            if (iInterface != null && iInterface instanceof IFunctionProfileObserver)
                return (IFunctionProfileObserver)iInterface;
            return new Proxy(obj);
        }

        public static IFunctionProfileObserver getDefaultImpl() {
            return Stub.Proxy.defaultImpl;
        }

        /**
         * Stores the first non-null implementation and returns true. A null argument before that
         * returns false, and every call after one is stored throws IllegalStateException.
         */
        public static boolean setDefaultImpl(IFunctionProfileObserver impl) {
            if (Stub.Proxy.defaultImpl == null) {
                if (impl != null) {
                    Stub.Proxy.defaultImpl = impl;
                    return true;
                }
                return false;
            }
            throw new IllegalStateException("setDefaultImpl() called twice");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1 runs onAdded, 2 runs onDataChanged and 1598968902
            // (IBinder.INTERFACE_TRANSACTION) replies with the descriptor; any other code goes to
            // Binder.onTransact.
            if (code != 1) {
                if (code != 2) {
                    if (code != 1598968902)
                        return super.onTransact(code, data, reply, flags);
                    reply.writeString("com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver");
                    return true;
                }
                data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver");
                // A list that the sender wrote as null comes back as null, and any other list
                // comes back as a new ArrayList built element by element by
                // FunctionProfileVo.CREATOR.
                onDataChanged(data.createTypedArrayList(FunctionProfileVo.CREATOR));
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver");
            onAdded(data.createTypedArrayList(FunctionProfileVo.CREATOR));
            // Marks the reply as free of exceptions so that Proxy's readException returns
            // normally.
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IFunctionProfileObserver {
            public static IFunctionProfileObserver defaultImpl;

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onAdded(List<FunctionProfileVo> profiles) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver");
                    // The list is written element by element with each element's writeToParcel, in
                    // the layout that createTypedArrayList in onTransact expects.
                    data.writeTypedList(profiles);
                    // Synchronous call that waits for the observer's onAdded. If the receiver does
                    // not handle code 1, transact returns false, and a set default implementation
                    // gets the same list instead.
                    boolean status = this.remote.transact(1, data, reply, 0);
                    if (!status && IFunctionProfileObserver.Stub.getDefaultImpl() != null) {
                        IFunctionProfileObserver.Stub.getDefaultImpl().onAdded(profiles);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onDataChanged(List<FunctionProfileVo> profiles) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.IFunctionProfileObserver");
                    data.writeTypedList(profiles);
                    // Code 2 selects onDataChanged in onTransact; sending it with code 1 would
                    // deliver the change as an addition.
                    boolean status = this.remote.transact(2, data, reply, 0);
                    if (!status && IFunctionProfileObserver.Stub.getDefaultImpl() != null) {
                        IFunctionProfileObserver.Stub.getDefaultImpl().onDataChanged(profiles);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    // The finally block returns both pooled parcels even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Observer that ignores every event and whose asBinder returns null.
     */
    class Default implements IFunctionProfileObserver {
        @Override
        public final void onAdded(List<FunctionProfileVo> profiles) throws RemoteException {
        }

        @Override
        public final void onDataChanged(List<FunctionProfileVo> profiles) throws RemoteException {
        }

        @Override
        public final android.os.IBinder asBinder() {
            return null;
        }
    }
}
