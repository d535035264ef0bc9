/*
 * Binder contract the shell uses to push task events to the launcher's task view service. Stub is
 * the receiving side: onTransact checks the interface token and unpacks each call's arguments into
 * the abstract methods. Proxy is the sending side: every method goes through send, which writes
 * the token, then either a typed task info or a single int, and transacts one-way. Both ends must
 * use the same transaction codes and must write and read arguments in the same order.
 */
package com.android.wm.shell;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.SurfaceControl;

/**
 * Task callbacks the shell sends to the launcher's shared task view service. All calls are
 * one-way; transaction codes follow the declaration order.
 */
public interface IZallezoTaskView extends IInterface {

    /**
     * The only call that also passes the leash surface, which is written after the task info.
     */
    void onTaskAppeared(ZallezoRunningTaskInfo info, SurfaceControl leash) throws RemoteException;

    void onTaskInfoChanged(ZallezoRunningTaskInfo info) throws RemoteException;

    void onTaskVanished(ZallezoRunningTaskInfo info) throws RemoteException;

    /**
     * The int-argument calls carry only a task id, with no task info.
     */
    void copySplashScreenView(int taskId) throws RemoteException;

    void onAppSplashScreenViewRemoved(int taskId) throws RemoteException;

    void onBackPressedOnTaskRoot(ZallezoRunningTaskInfo taskInfo) throws RemoteException;

    void onImeDrawnOnTask(int taskId) throws RemoteException;

    abstract class Stub extends Binder implements IZallezoTaskView {
        /**
         * Written first in every outgoing parcel and checked by the stub before anything is
         * unpacked, so both ends need this exact string.
         */
        private static final String DESCRIPTOR = "com.android.wm.shell.IZallezoTaskView";
        /**
         * The codes count up from FIRST_CALL_TRANSACTION in declaration order: onTaskAppeared is
         * +0 and onImeDrawnOnTask is +6. The range check in onTransact depends on them being
         * contiguous.
         */
        static final int TRANSACTION_onTaskAppeared = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onTaskInfoChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onTaskVanished = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_copySplashScreenView = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onAppSplashScreenViewRemoved = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onBackPressedOnTaskRoot = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onImeDrawnOnTask = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when the binder is in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the stub itself when the binder lives in this process,
         * and otherwise a Proxy that forwards calls over binder.
         */
        public static IZallezoTaskView asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IZallezoTaskView) {
                return (IZallezoTaskView) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface this binder implements. The answer is the
            // descriptor, sent without a token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Only the seven codes declared here carry an interface token. Other codes go on
            // without a check, and enforceInterface throws when the token does not match
            // DESCRIPTOR.
            if (code >= TRANSACTION_onTaskAppeared && code <= TRANSACTION_onImeDrawnOnTask) {
                data.enforceInterface(DESCRIPTOR);
            }
            // No reply is ever written, because every call is sent one-way.
            switch (code) {
                case TRANSACTION_onTaskAppeared:
                    // Java evaluates arguments left to right, so the task info is read before the
                    // leash, which matches the order Proxy.send writes them.
                    onTaskAppeared(data.readTypedObject(ZallezoRunningTaskInfo.CREATOR),
                            data.readTypedObject(SurfaceControl.CREATOR));
                    return true;
                case TRANSACTION_onTaskInfoChanged:
                    onTaskInfoChanged(data.readTypedObject(ZallezoRunningTaskInfo.CREATOR));
                    return true;
                case TRANSACTION_onTaskVanished:
                    onTaskVanished(data.readTypedObject(ZallezoRunningTaskInfo.CREATOR));
                    return true;
                case TRANSACTION_copySplashScreenView:
                    copySplashScreenView(data.readInt());
                    return true;
                case TRANSACTION_onAppSplashScreenViewRemoved:
                    onAppSplashScreenViewRemoved(data.readInt());
                    return true;
                case TRANSACTION_onBackPressedOnTaskRoot:
                    onBackPressedOnTaskRoot(data.readTypedObject(ZallezoRunningTaskInfo.CREATOR));
                    return true;
                case TRANSACTION_onImeDrawnOnTask:
                    onImeDrawnOnTask(data.readInt());
                    return true;
                default:
                    // Unknown codes are left to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IZallezoTaskView {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Shared writer for all seven calls. withInfo picks the argument shape: true writes
             * the task info, plus the leash when the code is onTaskAppeared; false writes value as
             * the task id. Callers pass null or 0 for the parameters they do not use. Example:
             * copySplashScreenView(42) writes the token and then the int 42.
             */
            private void send(int code, ZallezoRunningTaskInfo info, SurfaceControl leash, int value, boolean withInfo)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (withInfo) {
                        // writeTypedObject writes a null marker for a null info, so the stub's
                        // readTypedObject gives null back.
                        data.writeTypedObject(info, 0);
                        if (code == TRANSACTION_onTaskAppeared) {
                            data.writeTypedObject(leash, 0);
                        }
                    } else {
                        data.writeInt(value);
                    }
                    // FLAG_ONEWAY returns without waiting for the remote method, so there is no
                    // reply parcel and remote failures are not reported back.
                    mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel goes back to the pool even when transact throws.
                    data.recycle();
                }
            }

            @Override
            public void onTaskAppeared(ZallezoRunningTaskInfo info, SurfaceControl leash) throws RemoteException {
                send(TRANSACTION_onTaskAppeared, info, leash, 0, true);
            }

            @Override
            public void onTaskInfoChanged(ZallezoRunningTaskInfo info) throws RemoteException {
                send(TRANSACTION_onTaskInfoChanged, info, null, 0, true);
            }

            @Override
            public void onTaskVanished(ZallezoRunningTaskInfo info) throws RemoteException {
                send(TRANSACTION_onTaskVanished, info, null, 0, true);
            }

            @Override
            public void copySplashScreenView(int taskId) throws RemoteException {
                send(TRANSACTION_copySplashScreenView, null, null, taskId, false);
            }

            @Override
            public void onAppSplashScreenViewRemoved(int taskId) throws RemoteException {
                send(TRANSACTION_onAppSplashScreenViewRemoved, null, null, taskId, false);
            }

            @Override
            public void onBackPressedOnTaskRoot(ZallezoRunningTaskInfo taskInfo) throws RemoteException {
                send(TRANSACTION_onBackPressedOnTaskRoot, taskInfo, null, 0, true);
            }

            @Override
            public void onImeDrawnOnTask(int taskId) throws RemoteException {
                send(TRANSACTION_onImeDrawnOnTask, null, null, taskId, false);
            }
        }
    }
}
