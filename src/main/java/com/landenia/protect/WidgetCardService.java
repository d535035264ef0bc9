/*
 * Binder interface between a card and the child-protect service, in the usual AIDL stub and proxy
 * form. A caller turns an IBinder into this interface with Stub.asInterface and gets either the
 * in-process Stub itself or a Proxy. Each Proxy method sends the interface token as one blocking
 * transaction, adding a callback binder for the register methods. It then reads back an exception
 * header and then any int result. Stub.onTransact checks the token, runs the matching service
 * method and writes the header and result in that same order. Booleans cross as ints, 1 or 0.
 */
package com.landenia.protect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The child-protect app's widget service as the card sees it: the baby-in-car and sleep-well
 * modes, the child locks and the rear streaming window, each with a state callback. Transaction
 * codes follow the declaration order from 1.
 */
public interface WidgetCardService extends IInterface {
    /**
     * Every Proxy request starts with this string, and enforceInterface in onTransact checks it,
     * so both ends must carry the same value. It is also the reply to INTERFACE_TRANSACTION.
     */
    String DESCRIPTOR = "com.landenia.protect.WidgetCardService";

    boolean hasActivityLaunched() throws RemoteException;

    void seeMore() throws RemoteException;

    void test() throws RemoteException;

    void openBabyIntoCar() throws RemoteException;

    void closeBabyIntoCar() throws RemoteException;

    int getCurrentBabyIntoCarState() throws RemoteException;

    /**
     * The callback crosses as a strong binder. The service side gets it back through
     * ILoadStateCallback.Stub.asInterface, which yields a proxy when the card runs in another
     * process.
     */
    void registerBabyIntoCarCallback(ILoadStateCallback callback) throws RemoteException;

    void openBabySleepWell() throws RemoteException;

    void closeBabySleepWell() throws RemoteException;

    int getCurrentBabySleepWellState() throws RemoteException;

    void registerBabySleepWellCallback(ILoadStateCallback callback) throws RemoteException;

    void lockAll() throws RemoteException;

    void unlockAll() throws RemoteException;

    void exclusiveChildLock() throws RemoteException;

    void openBackRowStreamingWindow() throws RemoteException;

    void closeBackRowStreamingWindow() throws RemoteException;

    boolean isBackRowStreamingWindowOpen() throws RemoteException;

    void registerBackRowStreamingWindowCallback(IBackRowStreamingWindowCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements WidgetCardService {
        /**
         * Code 1 is IBinder.FIRST_CALL_TRANSACTION, so these 18 codes sit at the bottom of the
         * range set aside for user calls. The card and the service must share this numbering.
         * Inserting or reordering a method shifts every later code, and a peer built with the old
         * order would then run the wrong method.
         */
        static final int TRANSACTION_hasActivityLaunched = 1;
        static final int TRANSACTION_seeMore = 2;
        static final int TRANSACTION_test = 3;
        static final int TRANSACTION_openBabyIntoCar = 4;
        static final int TRANSACTION_closeBabyIntoCar = 5;
        static final int TRANSACTION_getCurrentBabyIntoCarState = 6;
        static final int TRANSACTION_registerBabyIntoCarCallback = 7;
        static final int TRANSACTION_openBabySleepWell = 8;
        static final int TRANSACTION_closeBabySleepWell = 9;
        static final int TRANSACTION_getCurrentBabySleepWellState = 10;
        static final int TRANSACTION_registerBabySleepWellCallback = 11;
        static final int TRANSACTION_lockAll = 12;
        static final int TRANSACTION_unlockAll = 13;
        static final int TRANSACTION_exclusiveChildLock = 14;
        static final int TRANSACTION_openBackRowStreamingWindow = 15;
        static final int TRANSACTION_closeBackRowStreamingWindow = 16;
        static final int TRANSACTION_isBackRowStreamingWindowOpen = 17;
        static final int TRANSACTION_registerBackRowStreamingWindowCallback = 18;

        /**
         * attachInterface registers this object under DESCRIPTOR. That lets queryLocalInterface in
         * asInterface hand it straight to callers in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * In the same process queryLocalInterface finds the Stub, so calls are plain Java calls
         * with no parcels. Across processes it returns null, and the binder is wrapped in a new
         * Proxy. A null binder gives null.
         */
        public static WidgetCardService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof WidgetCardService) {
                return (WidgetCardService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Server side of every call: each case runs the service method, then writes the
         * no-exception header, then any result. If a method throws, Binder's own dispatch reports
         * the exception in the reply, and the Proxy's readException rethrows it.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answered before the range check and without enforceInterface, because this framework
            // query for the descriptor carries no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Any code outside 1..18, such as the framework's dump code, goes to Binder's own
            // handling before enforceInterface, since such calls carry no token either.
            if (code < TRANSACTION_hasActivityLaunched || code > TRANSACTION_registerBackRowStreamingWindowCallback) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the request's token is not DESCRIPTOR, so a call meant
            // for another interface never reaches a service method.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_hasActivityLaunched: {
                    boolean result = hasActivityLaunched();
                    // The header must come before the result, because the Proxy calls
                    // readException first and readInt second. For example, true goes out as the
                    // header followed by 1.
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_seeMore: {
                    seeMore();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_test: {
                    test();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openBabyIntoCar: {
                    openBabyIntoCar();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_closeBabyIntoCar: {
                    closeBabyIntoCar();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentBabyIntoCarState: {
                    int result = getCurrentBabyIntoCarState();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_registerBabyIntoCarCallback: {
                    // Reads the binder that the Proxy wrote after the token and wraps it for the
                    // service.
                    registerBabyIntoCarCallback(ILoadStateCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openBabySleepWell: {
                    openBabySleepWell();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_closeBabySleepWell: {
                    closeBabySleepWell();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getCurrentBabySleepWellState: {
                    int result = getCurrentBabySleepWellState();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case TRANSACTION_registerBabySleepWellCallback: {
                    registerBabySleepWellCallback(ILoadStateCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_lockAll: {
                    lockAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unlockAll: {
                    unlockAll();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_exclusiveChildLock: {
                    exclusiveChildLock();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_openBackRowStreamingWindow: {
                    openBackRowStreamingWindow();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_closeBackRowStreamingWindow: {
                    closeBackRowStreamingWindow();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isBackRowStreamingWindowOpen: {
                    boolean result = isBackRowStreamingWindowOpen();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_registerBackRowStreamingWindowCallback: {
                    registerBackRowStreamingWindowCallback(IBackRowStreamingWindowCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side used when the service is remote. It keeps no state beyond the binder and
         * turns each method into one transaction.
         */
        private static class Proxy implements WidgetCardService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Shared by all methods. The data parcel is always recycled here. The reply is
             * recycled here only when the call fails; otherwise it is returned open, and the
             * caller must read its result and then recycle it. readException rethrows an exception
             * the service reported, so a returned reply always starts at the result.
             */
            private Parcel call(int code, IInterface callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (callback != null) {
                        data.writeStrongBinder(callback.asBinder());
                    }
                    // Flags 0 make this a two-way call that blocks the calling thread until the
                    // service has replied.
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public boolean hasActivityLaunched() throws RemoteException {
                Parcel reply = call(TRANSACTION_hasActivityLaunched, null);
                try {
                    // Any nonzero int reads as true, which matches the 1 or 0 that onTransact
                    // writes.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void seeMore() throws RemoteException {
                // Void methods have nothing to read, but the reply still comes back open, so it is
                // recycled at once.
                call(TRANSACTION_seeMore, null).recycle();
            }

            @Override
            public void test() throws RemoteException {
                call(TRANSACTION_test, null).recycle();
            }

            @Override
            public void openBabyIntoCar() throws RemoteException {
                call(TRANSACTION_openBabyIntoCar, null).recycle();
            }

            @Override
            public void closeBabyIntoCar() throws RemoteException {
                call(TRANSACTION_closeBabyIntoCar, null).recycle();
            }

            @Override
            public int getCurrentBabyIntoCarState() throws RemoteException {
                Parcel reply = call(TRANSACTION_getCurrentBabyIntoCarState, null);
                try {
                    // The int is passed on unchanged; what each state value means is left to the
                    // service.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void registerBabyIntoCarCallback(ILoadStateCallback callback) throws RemoteException {
                // Passing the callback makes call write its binder after the token, which is where
                // onTransact reads it.
                call(TRANSACTION_registerBabyIntoCarCallback, callback).recycle();
            }

            @Override
            public void openBabySleepWell() throws RemoteException {
                call(TRANSACTION_openBabySleepWell, null).recycle();
            }

            @Override
            public void closeBabySleepWell() throws RemoteException {
                call(TRANSACTION_closeBabySleepWell, null).recycle();
            }

            @Override
            public int getCurrentBabySleepWellState() throws RemoteException {
                Parcel reply = call(TRANSACTION_getCurrentBabySleepWellState, null);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void registerBabySleepWellCallback(ILoadStateCallback callback) throws RemoteException {
                call(TRANSACTION_registerBabySleepWellCallback, callback).recycle();
            }

            @Override
            public void lockAll() throws RemoteException {
                call(TRANSACTION_lockAll, null).recycle();
            }

            @Override
            public void unlockAll() throws RemoteException {
                call(TRANSACTION_unlockAll, null).recycle();
            }

            @Override
            public void exclusiveChildLock() throws RemoteException {
                call(TRANSACTION_exclusiveChildLock, null).recycle();
            }

            @Override
            public void openBackRowStreamingWindow() throws RemoteException {
                call(TRANSACTION_openBackRowStreamingWindow, null).recycle();
            }

            @Override
            public void closeBackRowStreamingWindow() throws RemoteException {
                call(TRANSACTION_closeBackRowStreamingWindow, null).recycle();
            }

            @Override
            public boolean isBackRowStreamingWindowOpen() throws RemoteException {
                Parcel reply = call(TRANSACTION_isBackRowStreamingWindowOpen, null);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void registerBackRowStreamingWindowCallback(IBackRowStreamingWindowCallback callback) throws RemoteException {
                call(TRANSACTION_registerBackRowStreamingWindowCallback, callback).recycle();
            }
        }
    }
}
