/*
 * Defines a Binder callback contract of eighteen one-argument methods, each carrying an optional
 * AppletInfo, plus the machinery to call it across processes. A caller holding an IBinder goes
 * through Stub.asInterface, which hands back the local object when one lives in the same process
 * and otherwise wraps the binder in a Proxy. Proxy flattens each call into a Parcel tagged with a
 * fixed transaction code, and the receiving Stub's onTransact reads the same fields in the same
 * order before invoking the matching method on its subclass. Proxy falls back to a process-wide
 * default implementation when the remote side reports a code as unhandled, and Default supplies
 * no-op bodies for that role.
 */
package com.raldeno.ampe.aidl;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 小程序调用回调
 */
public interface IAppletCallback extends IInterface {
    /**
     * Sent as transaction code 1. Through Proxy the caller blocks until the remote implementation
     * returns, and a null appletInfo reaches the receiver as null rather than as an empty object.
     */
    void initAromeCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 2. The RemoteException comes from the binder transport, for example a
     * DeadObjectException when the receiving process has died.
     */
    void loginCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 3. Like every method here it returns nothing, yet the Proxy still waits for a reply
     * Parcel so that an exception raised on the receiving side can reach this caller.
     */
    void loginOutCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 4. The argument travels as a one-int presence flag ahead of its fields, so both
     * processes must agree on AppletInfo's Parcel layout.
     */
    void launcherAppletCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 5. When caller and Stub share a process, asInterface returns the Stub itself and this
     * becomes a plain Java call with no Parcel involved.
     */
    void preloadAppCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 6. Across processes the implementation runs on a Binder thread of the receiving
     * process, not necessarily its main thread.
     */
    void batchPreloadAppCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 7. Despite the get prefix it returns void, so the reply Parcel carries only the
     * exception status.
     */
    void getUserInfoCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 8. As with code 7, the reply holds only the no-exception marker written by onTransact.
     */
    void getAppStatusCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 9. Across processes the receiver gets a new AppletInfo built by AppletInfo.CREATOR, so
     * changes it makes are not seen by the caller; in the same process it gets the caller's own
     * object.
     */
    void uploadLogCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 10. Each method has its own code, and the numbers must match in both processes for the
     * call to reach this method.
     */
    void launcherMiniServiceCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 11. This is a separate transaction from launcherMiniServiceCallBack even though both
     * take the same argument type.
     */
    void launchCustomServiceCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 12. Framing is the same as for every other method: token, presence flag, then
     * AppletInfo fields when present.
     */
    void bridgeRequestCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 13. The call is synchronous; the sender is released only after this method returns on
     * the receiving side.
     */
    void bridgeSendEventCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 14.
     */
    void initExtCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 15.
     */
    void registerBizCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 16. The name does not change the transport: it is one blocking Binder transaction like
     * the others.
     */
    void sendRpcCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 17.
     */
    void loadWidgetCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Code 18, the highest code in use.
     */
    void destroyWidgetCallBack(AppletInfo appletInfo) throws RemoteException;

    /**
     * Receiving side: a Binder whose subclass supplies the eighteen method bodies, with incoming
     * transactions decoded in onTransact and routed to them.
     */
    abstract class Stub extends android.os.Binder implements IAppletCallback {

        /**
         * Interface token written first into every request and checked by enforceInterface; it
         * also answers INTERFACE_TRANSACTION, so changing it breaks compatibility with any peer
         * that still uses the old value.
         */
        private static final java.lang.String DESCRIPTOR = "com.raldeno.ampe.aidl.IAppletCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface on the same binder
            // return it, which is how asInterface skips the Proxy inside one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IAppletCallback interface,
         * generating a proxy if needed.
         */
        public static IAppletCallback asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must null-check the
            // result.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds the object attached in the Stub constructor only when the
            // binder lives in this process; for a remote binder it yields null.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps an object registered under the same descriptor but of
            // another type from being cast here.
            if (iin != null && iin instanceof IAppletCallback) {
                return (IAppletCallback) iin;
            }
            // Remote binder: calls will be marshalled through a Proxy. Each asInterface call
            // builds a fresh wrapper, so compare results by asBinder rather than by identity.
            return new IAppletCallback.Stub.Proxy(obj);
        }

        /**
         * Returns the fallback that Proxy methods use when transact reports an unhandled code;
         * null until setDefaultImpl succeeds.
         */
        public static IAppletCallback getDefaultImpl() {
            return IAppletCallback.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Once a non-null impl is stored it cannot be replaced: a second call throws even if its
         * argument is null. Passing null while the slot is empty returns false and leaves it
         * empty.
         */
        public static boolean setDefaultImpl(IAppletCallback impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (IAppletCallback.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                IAppletCallback.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public android.os.IBinder asBinder() {
            // The Stub is its own binder, so asInterface on this result finds the same instance
            // again through queryLocalInterface.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Each case mirrors one Proxy method: the code names the method, and the Parcel is
            // read in exactly the order the Proxy wrote it.
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                // Standard Binder query for the interface name; no token precedes it, so it is
                // answered without enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_initAromeCallBack: {
                    // Throws SecurityException if the first entry is not DESCRIPTOR, so a Parcel
                    // meant for another interface is never decoded here.
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    // Presence flag: the Proxy writes 0 for a null argument and 1 before the
                    // fields otherwise. Any nonzero value is treated as present.
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    // Runs the subclass's body synchronously on this Binder thread. If it throws,
                    // writeNoException is skipped and the exception is left to Binder's own
                    // transaction handling.
                    this.initAromeCallBack(appletInfo);
                    // Marks the reply as successful; the Proxy's readException consumes this
                    // marker and returns normally.
                    reply.writeNoException();
                    // Returning true tells Binder the code was handled, so the Proxy's transact
                    // sees true and does not use the default implementation.
                    return true;
                }
                // Code 2, decoded like code 1. For example, a Proxy call loginCallBack(null)
                // arrives as the token and then int 0, so appletInfo is null here.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_loginCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.loginCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }
                // Code 3. The flag is read before createFromParcel because a null argument writes
                // no AppletInfo fields at all; reading fields then would consume data that is not
                // there.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_loginOutCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.loginOutCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }
                // Code 4. Same decoding steps; only the target method differs.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_launcherAppletCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.launcherAppletCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }

                // Code 5. The token check comes first in each case, so a mismatched request fails
                // before any argument is built.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_preloadAppCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.preloadAppCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }

                // Code 6. The argument is created fresh for this call and is not kept by the Stub
                // after the method returns.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_batchPreloadAppCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.batchPreloadAppCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }

                // Code 7. The reply gets only the exception marker, since the method returns void.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_getUserInfoCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.getUserInfoCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }

                // Code 8.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_getAppStatusCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.getAppStatusCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }

                // Code 9.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_uploadLogCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.uploadLogCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }

                // Code 10. The case label must equal the constant the Proxy sends, or the request
                // falls to the default branch.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_launcherMiniServiceCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.launcherMiniServiceCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }
                // Code 11.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_launchCustomServiceCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.launchCustomServiceCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }
                // Code 12.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_bridgeRequestCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.bridgeRequestCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }
                // Code 13.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_bridgeSendEventCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.bridgeSendEventCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }
                // Code 14.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_initExtCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.initExtCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }
                // Code 15.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_registerBizCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.registerBizCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }
                // Code 16.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_sendRpcCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.sendRpcCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }
                // Code 17.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_loadWidgetCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.loadWidgetCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }
                // Code 18, the last code handled here. A new method needs both a new constant and
                // a new case, or its calls reach super.onTransact.
                case com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_destroyWidgetCallBack: {
                    data.enforceInterface(descriptor);
                    AppletInfo appletInfo;
                    if ((0 != data.readInt())) {
                        appletInfo = AppletInfo.CREATOR.createFromParcel(data);
                    } else {
                        appletInfo = null;
                    }
                    this.destroyWidgetCallBack(appletInfo);
                    reply.writeNoException();
                    return true;
                }

                // Unknown codes go to Binder.onTransact, which handles the framework's own codes
                // and otherwise returns false; that false is what makes a Proxy fall back to the
                // default implementation.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Caller side: wraps a remote binder and turns each method call into one blocking transact
         * with the matching code.
         */
        public static class Proxy implements IAppletCallback {
            /**
             * The binder every call goes through; asBinder also returns it, so two proxies over
             * one binder compare equal by asBinder.
             */
            public final android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            /**
             * Process-wide fallback shared by all Proxy instances; set through Stub.setDefaultImpl
             * and read on each unhandled transaction.
             */
            public static IAppletCallback sDefaultImpl;

            @Override
            public final android.os.IBinder asBinder() {
                // Returns the wrapped binder, not this proxy, so handing it to another process
                // passes the original remote reference.
                return mRemote;
            }

            /**
             * Marshals the argument under code 1 and waits for the reply. For example, a non-null
             * AppletInfo is written as the token, int 1, then its own fields.
             */
            @Override
            public final void initAromeCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                // Both Parcels come from Android's pool and go back to it in the finally block on
                // every path, including the early return and thrown exceptions.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    // Must be written first, because the Stub's enforceInterface reads it before
                    // anything else.
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        // Flags 0 writes the object as a call argument, not as a return value.
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking call: transact returns only after the Stub has
                    // written its reply, and it returns false when the receiver did not handle
                    // code 1.
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_initAromeCallBack, data, reply, 0);
                    // Taken only when the remote reported the code unhandled and a default is
                    // registered; the call then runs locally with the same argument and the reply
                    // is never read.
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().initAromeCallBack(appletInfo);
                        return;
                    }
                    // Rethrows an exception the receiver recorded in the reply; after
                    // writeNoException it simply returns.
                    reply.readException();
                } finally {
                    // Reply is recycled before data, and neither Parcel may be used after this
                    // block.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2, framed like initAromeCallBack. For example, loginCallBack(null) sends the
             * token followed by a single int 0 and nothing more.
             */
            @Override
            public final void loginCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_loginCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().loginCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3. The order token, flag, fields here must stay in step with case 3 of
             * onTransact.
             */
            @Override
            public final void loginOutCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_loginOutCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().loginOutCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 4. The calling thread blocks for the whole remote call, so calling from a
             * thread that must stay responsive waits on the other process.
             */
            @Override
            public final void launcherAppletCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_launcherAppletCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().launcherAppletCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5. If the receiver throws, readException raises it here after the Parcels are
             * still recycled by finally.
             */
            @Override
            public final void preloadAppCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_preloadAppCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().preloadAppCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6. The default implementation receives the original object, not a copy, when
             * the fallback path runs.
             */
            @Override
            public final void batchPreloadAppCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_batchPreloadAppCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().batchPreloadAppCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7.
             */
            @Override
            public final void getUserInfoCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_getUserInfoCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().getUserInfoCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8.
             */
            @Override
            public final void getAppStatusCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_getAppStatusCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().getAppStatusCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 9. A false status with no default set still reaches readException on the reply.
             */
            @Override
            public final void uploadLogCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_uploadLogCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().uploadLogCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 10.
             */
            @Override
            public final void launcherMiniServiceCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_launcherMiniServiceCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().launcherMiniServiceCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 11.
             */
            @Override
            public final void launchCustomServiceCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_launchCustomServiceCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().launchCustomServiceCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 12.
             */
            @Override
            public final void bridgeRequestCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_bridgeRequestCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().bridgeRequestCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13.
             */
            @Override
            public final void bridgeSendEventCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_bridgeSendEventCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().bridgeSendEventCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14.
             */
            @Override
            public final void initExtCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_initExtCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().initExtCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15.
             */
            @Override
            public final void registerBizCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_registerBizCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().registerBizCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16.
             */
            @Override
            public final void sendRpcCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_sendRpcCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().sendRpcCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 17.
             */
            @Override
            public final void loadWidgetCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_loadWidgetCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().loadWidgetCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 18, the last Proxy method; its code must match case 18 in onTransact.
             */
            @Override
            public final void destroyWidgetCallBack(AppletInfo appletInfo) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((appletInfo != null)) {
                        data.writeInt(1);
                        appletInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean status = mRemote.transact(com.raldeno.ampe.aidl.IAppletCallback.Stub.TRANSACTION_destroyWidgetCallBack, data, reply, 0);
                    if (!status && com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl() != null) {
                        com.raldeno.ampe.aidl.IAppletCallback.Stub.getDefaultImpl().destroyWidgetCallBack(appletInfo);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }

        /**
         * Transaction codes, one per method, numbered 1 to 18 in the order the methods are
         * declared. Proxy and onTransact both use them, and a peer process must use the same
         * numbers, so renumbering misroutes calls between peers that disagree.
         */
        static final int TRANSACTION_initAromeCallBack = 1;

        /**
         * Codes 2 to 4 continue the declaration order without gaps.
         */
        static final int TRANSACTION_loginCallBack = 2;
        static final int TRANSACTION_loginOutCallBack = 3;
        static final int TRANSACTION_launcherAppletCallBack = 4;

        static final int TRANSACTION_preloadAppCallBack = 5;

        static final int TRANSACTION_batchPreloadAppCallBack = 6;

        static final int TRANSACTION_getUserInfoCallBack = 7;

        static final int TRANSACTION_getAppStatusCallBack = 8;

        static final int TRANSACTION_uploadLogCallBack = 9;

        static final int TRANSACTION_launcherMiniServiceCallBack = 10;

        static final int TRANSACTION_launchCustomServiceCallBack = 11;

        static final int TRANSACTION_bridgeRequestCallBack = 12;
        static final int TRANSACTION_bridgeSendEventCallBack = 13;
        static final int TRANSACTION_initExtCallBack = 14;
        static final int TRANSACTION_registerBizCallBack = 15;
        static final int TRANSACTION_sendRpcCallBack = 16;

        static final int TRANSACTION_loadWidgetCallBack = 17;

        /**
         * The highest code in use; a new method would take 19 and need both a Proxy method and an
         * onTransact case.
         */
        static final int TRANSACTION_destroyWidgetCallBack = 18;
    }

    /**
     * No-op implementation of every callback, suitable for Stub.setDefaultImpl: when a peer
     * reports a code unhandled, the Proxy calls into this and the call does nothing.
     */
    class Default implements IAppletCallback {
        /**
         * Every body is final and empty, so subclasses cannot add behavior, and any argument, null
         * included, is ignored.
         */
        @Override
        public final void initAromeCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void loginCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void loginOutCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void launcherAppletCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void preloadAppCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void batchPreloadAppCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void getUserInfoCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void getAppStatusCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void uploadLogCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void launcherMiniServiceCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void launchCustomServiceCallBack(AppletInfo appletInfo) throws RemoteException {
        }

        @Override
        public final void bridgeRequestCallBack(AppletInfo appletInfo) throws RemoteException {

        }

        @Override
        public final void bridgeSendEventCallBack(AppletInfo appletInfo) throws RemoteException {

        }

        @Override
        public final void initExtCallBack(AppletInfo appletInfo) throws RemoteException {

        }

        @Override
        public final void registerBizCallBack(AppletInfo appletInfo) throws RemoteException {

        }

        @Override
        public final void sendRpcCallBack(AppletInfo appletInfo) throws RemoteException {

        }

        @Override
        public final void loadWidgetCallBack(AppletInfo appletInfo) throws RemoteException {

        }

        @Override
        public final void destroyWidgetCallBack(AppletInfo appletInfo) throws RemoteException {

        }

        @Override
        public final android.os.IBinder asBinder() {
            // No binder backs this object, so asBinder returns null and it has no binder to pass
            // to another process.
            return null;
        }

    }
}
