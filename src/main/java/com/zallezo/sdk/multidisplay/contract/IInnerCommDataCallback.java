/*
 * Binder contract that carries a comm data event between processes: an event name, a sender id and
 * an optional CommBean. It has three forms: a one-way notification, a call that returns a
 * CommBean, and a call that hands over an IInnerCommDataReply for a later answer. A caller gets an
 * instance from Stub.asInterface, which yields the local Stub in the same process and a Proxy
 * otherwise. The Proxy packs the arguments into a Parcel and transacts them under a numeric code,
 * and the receiving Stub's onTransact unpacks them in the same order and calls the matching
 * abstract method. The methods mirror ICommDataCallback, with IInnerCommDataReply in place of
 * ICommDataReplyAsync and RemoteException added.
 */
package com.zallezo.sdk.multidisplay.contract;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.multidisplay.bean.CommBean;

public interface IInnerCommDataCallback extends IInterface {
    /**
     * Receiving side: a subclass implements the three event methods, and incoming transactions
     * reach them through onTransact.
     */
    public static abstract class Stub extends Binder implements IInnerCommDataCallback {
        /**
         * Interface token written first in every request and checked by enforceInterface on
         * receipt; both ends must use the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.multidisplay.contract.IInnerCommDataCallback";
        /**
         * Proxy passes the literal codes 1 to 3 and onTransact switches on the same literals, so
         * editing these constants alone changes neither side.
         */
        static final int TRANSACTION_onDataEvent = 1;
        static final int TRANSACTION_onDataEventRequireResult = 2;
        static final int TRANSACTION_onDataEventRequireResultAsync = 3;

        /**
         * Sending side: wraps a remote IBinder and turns each method call into a synchronous
         * transact that waits for the reply parcel.
         */
        public static class Proxy implements IInnerCommDataCallback {
            private IBinder mRemote;
            /**
             * Process-wide fallback, shared by every Proxy, used only when the remote side does
             * not handle a transaction code; filled once through Stub.setDefaultImpl.
             */
            public static IInnerCommDataCallback sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public final IBinder asBinder() {
                return this.mRemote;
            }

            public final void onDataEvent(String event, int sender, CommBean recBean) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, even when transact
                // or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(event);
                    data.writeInt(sender);
                    // Presence flag: 1 followed by the bean, or 0 alone for null, so the reader
                    // knows whether a CommBean follows.
                    if (recBean != null) {
                        data.writeInt(1);
                        recBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // transact returns false when the remote onTransact does not handle the code;
                    // only then, and only if a default impl is set, is the call served locally. In
                    // every other case readException rethrows any exception the remote side
                    // recorded in the reply.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onDataEvent(event, sender, recBean);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final CommBean onDataEventRequireResult(String event, int sender, CommBean recBean) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(event);
                    data.writeInt(sender);
                    if (recBean != null) {
                        data.writeInt(1);
                        recBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // Reads the flag the Stub writes after writeNoException: 0 gives null, any
                        // other value unparcels the returned CommBean.
                        return reply.readInt() != 0 ? CommBean.CREATOR.createFromParcel(reply) : null;
                    }
                    return Stub.getDefaultImpl().onDataEventRequireResult(event, sender, recBean);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final void onDataEventRequireResultAsync(String event, int sender, CommBean recBean, IInnerCommDataReply callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(event);
                    data.writeInt(sender);
                    if (recBean != null) {
                        data.writeInt(1);
                        recBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // A null callback is sent as a null binder, which the receiving asInterface
                    // turns back into null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onDataEventRequireResultAsync(event, sender, recBean, callback);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IInnerCommDataCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Throws once a fallback is set, even when impl is null; a null impl on the first call is
         * ignored and returns false, leaving the slot open for a later call.
         */
        public static boolean setDefaultImpl(IInnerCommDataCallback impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so asInterface
            // in the same process returns it directly instead of wrapping it in a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder is local and
         * implements this interface, and a new Proxy in any other case.
         */
        public static IInnerCommDataCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IInnerCommDataCallback)) {
                return new Proxy(obj);
            }
            return (IInnerCommDataCallback) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Reads must follow the exact order the Proxy wrote: token, event, sender, presence flag,
         * bean and, for code 3, the callback binder. commBean starts as null, so an absent bean
         * reaches the handler as null.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            CommBean commBean = null;
            switch (code) {
                case 1:
                    data.enforceInterface(DESCRIPTOR);
                    String event = data.readString();
                    int sender = data.readInt();
                    if (data.readInt() != 0) {
                        commBean = CommBean.CREATOR.createFromParcel(data);
                    }
                    onDataEvent(event, sender, commBean);
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    String resultEvent = data.readString();
                    int resultSender = data.readInt();
                    if (data.readInt() != 0) {
                        commBean = CommBean.CREATOR.createFromParcel(data);
                    }
                    CommBean result = onDataEventRequireResult(resultEvent, resultSender, commBean);
                    // The no-exception marker must precede the result, because the Proxy calls
                    // readException before reading the presence flag.
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        // Flag 1 marks the bean as a return value as it is written into the reply.
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    String asyncEvent = data.readString();
                    int asyncSender = data.readInt();
                    if (data.readInt() != 0) {
                        commBean = CommBean.CREATOR.createFromParcel(data);
                    }
                    // The received binder is wrapped back into an IInnerCommDataReply, so the
                    // handler can answer later over that object's own transaction.
                    onDataEventRequireResultAsync(asyncEvent, asyncSender, commBean, IInnerCommDataReply.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                // Answers a descriptor query by writing DESCRIPTOR; no interface token is read
                // here.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unhandled codes go to Binder's default handling, which returns false for
                    // codes it does not recognise; that false is what sends a Proxy to its default
                    // impl.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    void onDataEvent(String event, int sender, CommBean recBean) throws RemoteException;

    CommBean onDataEventRequireResult(String event, int sender, CommBean recBean) throws RemoteException;

    void onDataEventRequireResultAsync(String event, int sender, CommBean recBean, IInnerCommDataReply callback) throws RemoteException;

    /**
     * No-op implementation: events are dropped, the synchronous call returns null, and asBinder
     * returns null because no Binder object backs it.
     */
    class Default implements IInnerCommDataCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onDataEvent(String event, int sender, CommBean recBean) throws RemoteException {}

        @Override
        public final CommBean onDataEventRequireResult(String event, int sender, CommBean recBean) throws RemoteException {
            return null;
        }

        @Override
        public final void onDataEventRequireResultAsync(String event, int sender, CommBean recBean, IInnerCommDataReply callback) throws RemoteException {}
    }
}
