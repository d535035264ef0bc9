/*
 * Tells an observer in another process which scenario lists were added, removed or changed. Each
 * method sends one list of CustomizeScenarioVo as a typed list in a Parcel. Proxy writes the list
 * and transacts with code 1, 2 or 3, and Stub's onTransact rebuilds it with
 * CustomizeScenarioVo.CREATOR before calling the matching method. asInterface gives direct calls
 * for an observer in the same process and a Proxy otherwise. A static default implementation,
 * settable once, receives calls the remote does not handle, and Default ignores every event.
 */
package com.zallezo.scenarioengine.service.operation.observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.scenarioengine.service.operation.vo.CustomizeScenarioVo;

import java.util.List;

public interface ICustomizeScenarioObserver extends IInterface {


    public void onAdded(java.util.List<CustomizeScenarioVo> scenarios) throws android.os.RemoteException;

    public void onRemoved(java.util.List<CustomizeScenarioVo> scenarios) throws android.os.RemoteException;

    public void onDataChanged(java.util.List<CustomizeScenarioVo> scenarios) throws android.os.RemoteException;



    public static abstract class Stub extends Binder implements ICustomizeScenarioObserver {
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver";

        /**
         * Code mapping shared by Proxy and onTransact: onAdded is 1, onRemoved is 2 and
         * onDataChanged is 3. Changing one side alone would route events to the wrong method.
         */
        static final int TRANSACTION_onAdded = 1;

        static final int TRANSACTION_onDataChanged = 3;

        static final int TRANSACTION_onRemoved = 2;

        public Stub() {
            attachInterface(this, "com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver");
        }

        /**
         * An observer in the same process comes back as itself, so it receives the caller's list
         * by reference with no parceling. A remote observer gets a new Proxy on each call, and a
         * null binder gives null.
         */
        public static ICustomizeScenarioObserver asInterface(IBinder obj) {
            if (obj == null)
                return null;
            IInterface iInterface = obj.queryLocalInterface("com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver");
            if (iInterface != null && iInterface instanceof ICustomizeScenarioObserver)
                return (ICustomizeScenarioObserver)iInterface;
            return new Proxy(obj);
        }

        public static ICustomizeScenarioObserver getDefaultImpl() {
            return Stub.Proxy.defaultImpl;
        }

        /**
         * Only the first non-null implementation is stored. A null argument before that returns
         * false, and every call afterwards throws IllegalStateException.
         */
        public static boolean setDefaultImpl(ICustomizeScenarioObserver impl) {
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
            // Tests codes 1, 2 and 3 in turn, then the descriptor query 1598968902
            // (IBinder.INTERFACE_TRANSACTION). Any other code falls through to Binder.onTransact,
            // which decides the result.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 1598968902)
                            return super.onTransact(code, data, reply, flags);
                        reply.writeString("com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver");
                        return true;
                    }
                    data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver");
                    // createTypedArrayList builds a new ArrayList through
                    // CustomizeScenarioVo.CREATOR. A null list from the sender arrives as null
                    // rather than empty, so implementations may receive either.
                    onDataChanged(data.createTypedArrayList(CustomizeScenarioVo.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver");
                onRemoved(data.createTypedArrayList(CustomizeScenarioVo.CREATOR));
                reply.writeNoException();
                return true;
            }
            data.enforceInterface("com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver");
            // The interface token is checked before the list is read; a token mismatch throws
            // before onAdded runs.
            onAdded(data.createTypedArrayList(CustomizeScenarioVo.CREATOR));
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements ICustomizeScenarioObserver {
            public static ICustomizeScenarioObserver defaultImpl;

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onAdded(List<CustomizeScenarioVo> scenarios) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver");
                    // Each element is flattened through its own writeToParcel, and the receiver
                    // needs the matching CREATOR to read it back. A list too large for one
                    // transaction makes transact throw.
                    data.writeTypedList(scenarios);
                    // Blocks until the observer's onAdded returns. A false result from transact
                    // sends the same list to the default implementation, if one is set, and skips
                    // readException.
                    boolean status = this.remote.transact(1, data, reply, 0);
                    if (!status && ICustomizeScenarioObserver.Stub.getDefaultImpl() != null) {
                        ICustomizeScenarioObserver.Stub.getDefaultImpl().onAdded(scenarios);
                        return;
                    }
                    // Surfaces on the calling thread any exception the observer's side wrote into
                    // the reply.
                    reply.readException();
                    return;
                } finally {
                    // Recycled in finally so the pooled parcels return even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void onDataChanged(List<CustomizeScenarioVo> scenarios) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver");
                    data.writeTypedList(scenarios);
                    boolean status = this.remote.transact(3, data, reply, 0);
                    if (!status && ICustomizeScenarioObserver.Stub.getDefaultImpl() != null) {
                        ICustomizeScenarioObserver.Stub.getDefaultImpl().onDataChanged(scenarios);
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
            public final void onRemoved(List<CustomizeScenarioVo> scenarios) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.scenarioengine.service.operation.observer.ICustomizeScenarioObserver");
                    data.writeTypedList(scenarios);
                    // Code 2 means onRemoved even though this method comes after onDataChanged
                    // here; it must match the branch in onTransact, not the order of the methods.
                    boolean status = this.remote.transact(2, data, reply, 0);
                    if (!status && ICustomizeScenarioObserver.Stub.getDefaultImpl() != null) {
                        ICustomizeScenarioObserver.Stub.getDefaultImpl().onRemoved(scenarios);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Empty observer that drops every list and returns a null binder, so a Proxy cannot be built
     * from it.
     */
    class Default implements ICustomizeScenarioObserver {
        @Override
        public final void onAdded(java.util.List<CustomizeScenarioVo> scenarios) throws android.os.RemoteException {
        }

        @Override
        public final void onRemoved(java.util.List<CustomizeScenarioVo> scenarios) throws android.os.RemoteException {
        }

        @Override
        public final void onDataChanged(java.util.List<CustomizeScenarioVo> scenarios) throws android.os.RemoteException {
        }

        @Override
        public final android.os.IBinder asBinder() {
            return null;
        }
    }
}
