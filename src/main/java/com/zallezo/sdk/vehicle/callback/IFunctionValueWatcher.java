/*
 * Defines a Binder callback contract through which another process pushes vehicle function changes
 * into this one: a function changed, an int or float value changed for a zone, a support status
 * changed, or a list of supported values. Stub is the receiving side: a subclass implements the
 * five callbacks, and onTransact unpacks each incoming Parcel by transaction code and calls the
 * matching method. Proxy is the sending side: it packs the same arguments in the same order and
 * transacts on the remote binder. The first four calls are one-way with no reply; the fifth waits
 * for a reply that carries an int array back.
 */
package com.zallezo.sdk.vehicle.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFunctionValueWatcher extends IInterface {
    /**
     * No-op implementation: each callback ignores its arguments, and asBinder returns null, so
     * this object has no Binder to hand to another process.
     */
    public static class Default implements IFunctionValueWatcher {
        public IBinder asBinder() {
            return null;
        }

        public void onFunctionChanged(int functionId) throws RemoteException {
        }

        public void onFunctionValueChanged(int functionId, int zone, int value) throws RemoteException {
        }

        public void onCustomizeFunctionValueChanged(int functionId, int zone, float value) throws RemoteException {
        }

        public void onSupportedFunctionStatusChanged(int functionId, int zone, int status) throws RemoteException {
        }

        public void onSupportedFunctionValueChanged(int functionId, int[] values) throws RemoteException {

        }
    }

    void onCustomizeFunctionValueChanged(int functionId, int zone, float value)  throws RemoteException;

    void onFunctionChanged(int functionId)  throws RemoteException;

    void onFunctionValueChanged(int functionId, int zone, int value)  throws RemoteException;

    void onSupportedFunctionStatusChanged(int functionId, int zone, int status)  throws RemoteException;

    void onSupportedFunctionValueChanged(int functionId, int[] values)  throws RemoteException;

    public static abstract class Stub extends Binder implements IFunctionValueWatcher {
        /**
         * Written as the interface token at the start of every outgoing Parcel and checked by
         * enforceInterface on receipt, so both ends must hold the identical string or each
         * incoming call is rejected.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.vehicle.callback.IFunctionValueWatcher";
        /**
         * Transaction codes form the wire contract with the other process: Proxy sends the
         * literals 1 to 5 and onTransact tests the same literals, so these numbers, the Proxy
         * calls and the onTransact branches must change together. Their order differs from the
         * method declaration order, which does not matter because only the number travels.
         */
        static final int TRANSACTION_onCustomizeFunctionValueChanged = 3;
        static final int TRANSACTION_onFunctionChanged = 1;
        static final int TRANSACTION_onFunctionValueChanged = 2;
        static final int TRANSACTION_onSupportedFunctionStatusChanged = 4;
        static final int TRANSACTION_onSupportedFunctionValueChanged = 5;

        /**
         * A null binder gives null. If the binder belongs to a Stub in this process,
         * queryLocalInterface returns that object and calls become plain Java calls; otherwise a
         * Proxy wraps the binder and each call becomes a transaction.
         */
        public static IFunctionValueWatcher asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof IFunctionValueWatcher)) {
                return new Proxy(binder);
            }
            return (IFunctionValueWatcher) localInterface;
        }

        public static IFunctionValueWatcher getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * attachInterface records this object under DESCRIPTOR, which is what lets asInterface
         * find it in-process and skip the Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The fallback is a single static slot shared by every Proxy: the first non-null impl is
         * stored and true is returned, a null impl while the slot is empty returns false and
         * changes nothing, and any call once the slot is filled throws, even with null.
         */
        public static boolean setDefaultImpl(IFunctionValueWatcher impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes outside 1 to 5 and the descriptor query go to Binder's default handling, whose
         * result is returned. Each handled branch verifies the interface token first, then reads
         * arguments in exactly the order the Proxy wrote them; Java evaluates call arguments left
         * to right, so the nested readInt calls consume functionId, zone and value in that order.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // This code is answered by writing DESCRIPTOR alone, with no token check and no
            // callback.
            if (code == 1598968902) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        if (code != 4) {
                            if (code != 5) {
                                return super.onTransact(code, data, reply, flags);
                            }
                            data.enforceInterface(DESCRIPTOR);
                            int functionId = data.readInt();
                            int length = data.readInt();
                            // Only the array length crosses the wire, not its contents: a negative
                            // length (Proxy writes -1 for a null array) becomes a null argument,
                            // otherwise a zero-filled array of that size is handed to the callback
                            // to fill; for example, length 3 gives {0, 0, 0}.
                            int[] values = length < 0 ? null : new int[length];
                            onSupportedFunctionValueChanged(functionId, values);
                            // Unlike the other branches this one replies: the no-exception marker
                            // first, then the array as the callback left it, which Proxy reads
                            // back in that same order.
                            reply.writeNoException();
                            reply.writeIntArray(values);
                            return true;
                        }
                        data.enforceInterface(DESCRIPTOR);
                        onSupportedFunctionStatusChanged(data.readInt(), data.readInt(), data.readInt());
                        // Codes 1 to 4 write nothing to the reply because Proxy sends them one-way
                        // with no reply Parcel.
                        return true;
                    }
                    data.enforceInterface(DESCRIPTOR);
                    onCustomizeFunctionValueChanged(data.readInt(), data.readInt(), data.readFloat());
                    return true;
                }
                data.enforceInterface(DESCRIPTOR);
                onFunctionValueChanged(data.readInt(), data.readInt(), data.readInt());
                return true;
            } else {
                data.enforceInterface(DESCRIPTOR);
                onFunctionChanged(data.readInt());
                return true;
            }
        }

        /**
         * Caller-side wrapper around a remote binder; its only per-instance state is that binder,
         * while sDefaultImpl is static and shared by all instances.
         */
        public static class Proxy implements IFunctionValueWatcher {
            public static IFunctionValueWatcher sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            public void onFunctionChanged(int functionId) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(functionId);
                    // Flag 1 makes the transaction one-way, so the call returns without waiting
                    // and no reply Parcel is used. transact returning false means the remote did
                    // not handle the code; only then, and only if a default impl was set, is the
                    // same call made locally on that impl.
                    if (!this.mRemote.transact(1, data, (Parcel) null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onFunctionChanged(functionId);
                    }
                } finally {
                    // Returns the Parcel to the pool whether transact succeeds or throws; it must
                    // not be used afterwards.
                    data.recycle();
                }
            }

            public void onFunctionValueChanged(int functionId, int zone, int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(functionId);
                    data.writeInt(zone);
                    data.writeInt(value);
                    if (!this.mRemote.transact(2, data, (Parcel) null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onFunctionValueChanged(functionId, zone, value);
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onCustomizeFunctionValueChanged(int functionId, int zone, float value) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(functionId);
                    data.writeInt(zone);
                    // writeFloat pairs with readFloat in the stub's code-3 branch; changing the
                    // type or order on either side would misread the zone and value.
                    data.writeFloat(value);
                    if (!this.mRemote.transact(3, data, (Parcel) null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCustomizeFunctionValueChanged(functionId, zone, value);
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onSupportedFunctionStatusChanged(int functionId, int zone, int status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(functionId);
                    data.writeInt(zone);
                    data.writeInt(status);
                    if (!this.mRemote.transact(4, data, (Parcel) null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onSupportedFunctionStatusChanged(functionId, zone, status);
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onSupportedFunctionValueChanged(int functionId, int[] values) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(functionId);
                    // The length, or -1 for null, is the only array data sent; the receiver
                    // allocates its own array and the filled values arrive in the reply.
                    if (values == null) {
                        data.writeInt(-1);
                    } else {
                        data.writeInt(values.length);
                    }
                    // Flag 0 makes this call wait for the reply. If the remote handled it, or no
                    // default impl exists, the reply is read: readException rethrows an exception
                    // recorded by the remote side, then readIntArray copies the returned values
                    // into the caller's array. Only when the remote did not handle the code and a
                    // default impl exists does the call go to that impl instead.
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        reply.readIntArray(values);
                        return;
                    }
                    Stub.getDefaultImpl().onSupportedFunctionValueChanged(functionId, values);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
