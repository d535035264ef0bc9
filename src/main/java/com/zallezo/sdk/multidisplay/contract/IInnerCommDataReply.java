/*
 * Binder contract that returns the answer to an asynchronous comm data event across processes: an
 * event name, a sender id and an optional CommBean. An instance travels as the callback argument
 * of IInnerCommDataCallback.onDataEventRequireResultAsync, and the handler calls onDataReply on it
 * when its result is ready. A Proxy parcels the call under code 1, and the Stub's onTransact reads
 * the fields back in the same order before invoking the implementation. The method mirrors
 * ICommDataReplyAsync, with RemoteException added.
 */
package com.zallezo.sdk.multidisplay.contract;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.sdk.multidisplay.bean.CommBean;

public interface IInnerCommDataReply extends IInterface {
    public static abstract class Stub extends Binder implements IInnerCommDataReply {
        /**
         * Token that every request starts with and that enforceInterface checks; sender and
         * receiver must agree on it.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.multidisplay.contract.IInnerCommDataReply";
        static final int TRANSACTION_onDataReply = 1;

        public static class Proxy implements IInnerCommDataReply {
            private IBinder mRemote;
            /**
             * Fallback shared by all Proxy instances, used only when the remote side reports code
             * 1 as unhandled.
             */
            public static IInnerCommDataReply sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public final IBinder asBinder() {
                return this.mRemote;
            }

            public final void onDataReply(String event, int sender, CommBean recBean) throws RemoteException {
                // Parcels are pooled; the finally block returns both of them whether the call
                // succeeds or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(event);
                    data.writeInt(sender);
                    // A 1 flag precedes a bean and a lone 0 stands for null, because onDataReply
                    // accepts a null bean when there is nothing to send back.
                    if (recBean != null) {
                        data.writeInt(1);
                        recBean.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // If the remote side did not handle the code and a default impl exists, the
                    // reply is delivered locally; otherwise readException rethrows any exception
                    // recorded by the remote side.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onDataReply(event, sender, recBean);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IInnerCommDataReply getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A second call throws even with a null impl; a null impl on the first call changes
         * nothing and returns false.
         */
        public static boolean setDefaultImpl(IInnerCommDataReply impl) {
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
            // Attaching the descriptor lets asInterface hand back this same object to callers in
            // its own process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Gives null for a null binder, the local object when it implements this interface, and a
         * Proxy for any remote binder.
         */
        public static IInnerCommDataReply asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IInnerCommDataReply)) {
                return new Proxy(obj);
            }
            return (IInnerCommDataReply) iin;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Besides code 1, only the descriptor query is answered here; any other code falls
            // through to Binder's default handling.
            if (code != 1) {
                if (code == 1598968902) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Java evaluates the arguments left to right, so event, sender and then the presence
            // flag are read in the order the Proxy wrote them; a 0 flag passes null.
            onDataReply(data.readString(), data.readInt(), data.readInt() != 0 ? CommBean.CREATOR.createFromParcel(data) : null);
            reply.writeNoException();
            return true;
        }
    }

    void onDataReply(String event, int sender, CommBean recBean) throws RemoteException;

    /**
     * Stand-alone no-op implementation whose asBinder is null, so it cannot be sent across a
     * process boundary.
     */
    class Default implements IInnerCommDataReply {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onDataReply(String event, int sender, CommBean recBean) throws RemoteException {}
    }
}
