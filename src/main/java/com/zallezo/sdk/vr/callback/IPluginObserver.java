/*
 * Delivers a semantic result to a plugin observer across a Binder connection, along with a
 * callback the observer can answer through. Proxy.semanticResult writes the interface token, the
 * int type, a presence marker plus the PluginSemantics payload, and the IActionResult's binder
 * under transaction 1. Stub.onTransact reads these in the same order, rebuilds the PluginSemantics
 * through its CREATOR and turns the binder back into an IActionResult with
 * IActionResult.Stub.asInterface. The receiver can then call onResponse on that object to send a
 * string back to the object behind it.
 */
package com.zallezo.sdk.vr.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.vr.bean.PluginSemantics;

public interface IPluginObserver extends IInterface {
    void semanticResult(int type, PluginSemantics semantics, IActionResult result) throws RemoteException;

    public static abstract class Stub extends Binder implements IPluginObserver {
        private static final String DESCRIPTOR = "com.zallezo.sdk.vr.callback.IPluginObserver";

        static final int TRANSACTION_semanticResult = 1;

        public Stub() {
            attachInterface(this, "com.zallezo.sdk.vr.callback.IPluginObserver");
        }

        /**
         * A same-process Stub is returned as is; other binders are wrapped in a Proxy, and null
         * gives null.
         */
        public static IPluginObserver asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.zallezo.sdk.vr.callback.IPluginObserver");
            if (iInterface != null && iInterface instanceof IPluginObserver)
                return (IPluginObserver)iInterface;
            return new Proxy(binder);
        }

        public static IPluginObserver getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Only the first non-null impl is accepted; null returns false, and a second store attempt
         * throws.
         */
        public static boolean setDefaultImpl(IPluginObserver impl) {
            if (Proxy.sDefaultImpl != null)
                throw new IllegalStateException("setDefaultImpl() called twice");
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                // 1598968902 is the INTERFACE_TRANSACTION code
                if (code != 1598968902)
                    return super.onTransact(code, data, reply, flags);
                reply.writeString("com.zallezo.sdk.vr.callback.IPluginObserver");
                return true;
            }
            data.enforceInterface("com.zallezo.sdk.vr.callback.IPluginObserver");
            int type = data.readInt();
            PluginSemantics semantics;
            // Marker 0 means the sender passed null semantics, so no payload follows; any non-zero
            // marker means writeToParcel data comes next.
            if (data.readInt() != 0) {
                semantics = PluginSemantics.CREATOR.createFromParcel(data);
            } else {
                semantics = null;
            } 
            // A null binder from the sender becomes a null IActionResult here, since asInterface
            // returns null for null.
            semanticResult(type, semantics, IActionResult.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements IPluginObserver {
            public static IPluginObserver sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.zallezo.sdk.vr.callback.IPluginObserver";
            }

            public void semanticResult(int type, PluginSemantics semantics, IActionResult result) throws RemoteException {
                IBinder resultBinder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.zallezo.sdk.vr.callback.IPluginObserver");
                    data.writeInt(type);
                    // Writes 1 or 0 ahead of the payload so the receiving Stub knows whether to
                    // read a PluginSemantics; writeToParcel is called with flags 0.
                    if (semantics != null) {
                        data.writeInt(1);
                        semantics.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    } 
                    if (result != null) {
                        resultBinder = result.asBinder();
                    } else {
                        resultBinder = null;
                    } 
                    // The callback travels as a binder reference, so onResponse calls made by the
                    // receiver reach the object behind result.
                    data.writeStrongBinder(resultBinder);
                    // Blocking call; when the remote does not handle code 1, the default impl, if
                    // set, receives the original arguments.
                    if (!this.mRemote.transact(1, data, reply, 0) && IPluginObserver.Stub.getDefaultImpl() != null) {
                        IPluginObserver.Stub.getDefaultImpl().semanticResult(type, semantics, result);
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

    public static class Default implements IPluginObserver {
        public IBinder asBinder() {
            return null;
        }

        public void semanticResult(int type, PluginSemantics semantics, IActionResult result) throws RemoteException {}
    }
}
