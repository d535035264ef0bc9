/*
 * Carries the USB source's state, play list pages, current track, play status, mode, progress,
 * collect flag and lyrics across a binder. A sender calls a Proxy method, which writes the
 * interface token and the arguments into a parcel and transacts with the matching code. In the
 * receiving process, onTransact checks the token, reads the arguments back in the same order and
 * calls the Stub's method. asInterface picks a side: the local object when the binder lives in
 * this process, else a Proxy around it.
 */
package com.zallezo.local.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder callback of the local media service for the USB source, registered through
 * IMediaSvc.registerUsb. Each method is one transaction; the proxy passes flags 0, so the caller
 * blocks until the receiver replies.
 */
public interface IMediaUsbCallback extends IInterface {

    void onUsbState(int state) throws RemoteException;

    void onPlayListChange(List<IMediaInfo> list, int page, boolean hasMore) throws RemoteException;

    void onMusicChange(IMediaInfo music) throws RemoteException;

    void onPlayStatus(int status) throws RemoteException;

    void onPlayModeChange(int mode) throws RemoteException;

    void onProgressChange(long progress, long duration) throws RemoteException;

    void onCollectStatus(boolean isCollect) throws RemoteException;

    void onMusicLyric(String lyricContent) throws RemoteException;

    abstract class Stub extends Binder implements IMediaUsbCallback {
        /**
         * Written first into every request by the proxy and checked by enforceInterface in
         * onTransact, so a parcel meant for another interface is rejected.
         */
        private static final String DESCRIPTOR = "com.zallezo.local.service.IMediaUsbCallback";
        /**
         * Each code must be the same in Proxy and onTransact for a call to reach the right method.
         */
        static final int TRANSACTION_onUsbState = 1;
        static final int TRANSACTION_onPlayListChange = 2;
        static final int TRANSACTION_onMusicChange = 3;
        static final int TRANSACTION_onPlayStatus = 4;
        static final int TRANSACTION_onPlayModeChange = 5;
        static final int TRANSACTION_onProgressChange = 6;
        static final int TRANSACTION_onCollectStatus = 7;
        static final int TRANSACTION_onMusicLyric = 8;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. If queryLocalInterface finds this interface, the binder is in
         * this process and its object is called directly, with no parceling. Any other binder is
         * wrapped in a Proxy.
         */
        public static IMediaUsbCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMediaUsbCallback)) {
                return new Proxy(iBinder);
            }
            return (IMediaUsbCallback) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // The framework's interface query is answered with the descriptor.
            if (i == INTERFACE_TRANSACTION) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            // Each case reads its arguments in exactly the order its Proxy method writes them.
            switch (i) {
                case TRANSACTION_onUsbState:
                    parcel.enforceInterface(DESCRIPTOR);
                    onUsbState(parcel.readInt());
                    break;
                case TRANSACTION_onPlayListChange:
                    parcel.enforceInterface(DESCRIPTOR);
                    // A list written by writeTypedList comes back as a new ArrayList, or as null
                    // when null was sent. The boolean travels as an int, where non-zero means
                    // true.
                    onPlayListChange(parcel.createTypedArrayList(IMediaInfo.CREATOR), parcel.readInt(), parcel.readInt() != 0);
                    break;
                case TRANSACTION_onMusicChange:
                    parcel.enforceInterface(DESCRIPTOR);
                    // A leading 1 marks a present IMediaInfo and a 0 marks a null one, matching
                    // Proxy.onMusicChange.
                    onMusicChange(parcel.readInt() != 0 ? IMediaInfo.CREATOR.createFromParcel(parcel) : null);
                    break;
                case TRANSACTION_onPlayStatus:
                    parcel.enforceInterface(DESCRIPTOR);
                    onPlayStatus(parcel.readInt());
                    break;
                case TRANSACTION_onPlayModeChange:
                    parcel.enforceInterface(DESCRIPTOR);
                    onPlayModeChange(parcel.readInt());
                    break;
                case TRANSACTION_onProgressChange:
                    parcel.enforceInterface(DESCRIPTOR);
                    onProgressChange(parcel.readLong(), parcel.readLong());
                    break;
                case TRANSACTION_onCollectStatus:
                    parcel.enforceInterface(DESCRIPTOR);
                    onCollectStatus(parcel.readInt() != 0);
                    break;
                case TRANSACTION_onMusicLyric:
                    parcel.enforceInterface(DESCRIPTOR);
                    onMusicLyric(parcel.readString());
                    break;
                default:
                    // Unknown codes fall back to Binder's own handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
            // The empty exception header tells the proxy's readException that the call succeeded.
            parcel2.writeNoException();
            return true;
        }

        /**
         * Client side: marshals arguments into a parcel and sends them through remote.
         */
        public static class Proxy implements IMediaUsbCallback {
            /**
             * The binder through which every call is sent.
             */
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            /**
             * Flags 0 make the call two-way, so it blocks until onTransact returns. readException
             * rethrows an exception the receiver reported. Both parcels are recycled in every
             * case, so data must not be used after call.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Every request opens with the token that onTransact checks.
             */
            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            public final void onUsbState(int state) throws RemoteException {
                Parcel data = start();
                data.writeInt(state);
                call(TRANSACTION_onUsbState, data);
            }

            public final void onPlayListChange(List<IMediaInfo> list, int page, boolean hasMore) throws RemoteException {
                Parcel data = start();
                data.writeTypedList(list);
                data.writeInt(page);
                // Sent as 1 or 0 and read back as non-zero.
                data.writeInt(hasMore ? 1 : 0);
                call(TRANSACTION_onPlayListChange, data);
            }

            public final void onMusicChange(IMediaInfo music) throws RemoteException {
                Parcel data = start();
                if (music != null) {
                    // The presence flag goes before the object, as onTransact expects.
                    data.writeInt(1);
                    music.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(TRANSACTION_onMusicChange, data);
            }

            public final void onPlayStatus(int status) throws RemoteException {
                Parcel data = start();
                data.writeInt(status);
                call(TRANSACTION_onPlayStatus, data);
            }

            public final void onPlayModeChange(int mode) throws RemoteException {
                Parcel data = start();
                data.writeInt(mode);
                call(TRANSACTION_onPlayModeChange, data);
            }

            public final void onProgressChange(long progress, long duration) throws RemoteException {
                Parcel data = start();
                data.writeLong(progress);
                data.writeLong(duration);
                call(TRANSACTION_onProgressChange, data);
            }

            public final void onCollectStatus(boolean isCollect) throws RemoteException {
                Parcel data = start();
                data.writeInt(isCollect ? 1 : 0);
                call(TRANSACTION_onCollectStatus, data);
            }

            public final void onMusicLyric(String lyricContent) throws RemoteException {
                Parcel data = start();
                data.writeString(lyricContent);
                call(TRANSACTION_onMusicLyric, data);
            }
        }
    }
}
