/*
 * Defines the binder contract between the media center and a media control client, with a Stub
 * that the client extends to receive calls and a Proxy the media center uses to make them. Each
 * Proxy method writes the interface token and its arguments into a Parcel, sends it under a fixed
 * transaction code, then reads back an exception status and the result. Stub.onTransact reverses
 * those steps, dispatching on the code to the client's implementation. Both sides must agree on
 * descriptor, codes and argument order, since the Parcel carries only raw values.
 */
package com.zallezo.sdk.mediacenter.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.zallezo.sdk.mediacenter.bean.IMediaContentType;
import java.util.List;

/**
 * What the media center asks of a registered media control client: its content types, play and pause.
 */
public interface IMediaControlClient extends IInterface {
    List<IMediaContentType> getMediaContentTypeList() throws RemoteException;

    /**
     * The only void call; its reply carries just the exception status.
     */
    void onControlledChanged(String controlledSetting) throws RemoteException;

    boolean onPause(int controlSetting) throws RemoteException;

    boolean onPauseNow() throws RemoteException;

    boolean onPlay(int controlSetting, String typeId) throws RemoteException;

    boolean onPlayByContent(int controlSetting, String filterContent) throws RemoteException;

    boolean onPlayByMediaId(int controlSetting, String mediaInfoUUID) throws RemoteException;

    boolean onResumeNow() throws RemoteException;

    abstract class Stub extends Binder implements IMediaControlClient {
        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface in
         * onTransact, so both ends must hold the same string.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.control.IMediaControlClient";
        /**
         * Both ends switch on these numbers, so they must match on each side; if a caller sent +3
         * meaning onPlay, this Stub would run onPauseNow and ignore the int and String sent.
         */
        static final int TRANSACTION_getMediaContentTypeList = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onControlledChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onPause = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onPauseNow = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onPlay = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onPlayByContent = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onPlayByMediaId = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onResumeNow = IBinder.FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on its own binder
            // finds it, which is what lets asInterface skip the Proxy in-process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder lives in this process
         * and implements the interface, and a Proxy around the binder otherwise; only the Proxy
         * path parcels arguments.
         */
        public static IMediaControlClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMediaControlClient) {
                return (IMediaControlClient) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the platform's request for the descriptor; it is answered
            // before the switch and needs no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_getMediaContentTypeList: {
                    // Throws SecurityException if the caller's token does not equal DESCRIPTOR, so
                    // mismatched callers never reach the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    List<IMediaContentType> _result = getMediaContentTypeList();
                    // Status goes first so the Proxy's readException can consume it before the
                    // result; a null list is written as length -1 and read back as null by
                    // createTypedArrayList.
                    reply.writeNoException();
                    reply.writeTypedList(_result);
                    return true;
                }
                case TRANSACTION_onControlledChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String _controlledSetting = data.readString();
                    onControlledChanged(_controlledSetting);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPause: {
                    data.enforceInterface(DESCRIPTOR);
                    int _controlSetting = data.readInt();
                    boolean _result = onPause(_controlSetting);
                    reply.writeNoException();
                    // Booleans travel as an int, 1 or 0; the Proxy turns any non-zero int back
                    // into true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPauseNow: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = onPauseNow();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPlay: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read order (int, then String) must mirror the Proxy's write order for
                    // onPlay.
                    int _controlSetting = data.readInt();
                    String _typeId = data.readString();
                    boolean _result = onPlay(_controlSetting, _typeId);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPlayByContent: {
                    data.enforceInterface(DESCRIPTOR);
                    int _controlSetting = data.readInt();
                    String _filterContent = data.readString();
                    boolean _result = onPlayByContent(_controlSetting, _filterContent);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onPlayByMediaId: {
                    data.enforceInterface(DESCRIPTOR);
                    int _controlSetting = data.readInt();
                    String _mediaInfoUUID = data.readString();
                    boolean _result = onPlayByMediaId(_controlSetting, _mediaInfoUUID);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_onResumeNow: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = onResumeNow();
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default:
                    // Unknown codes go to Binder.onTransact, which handles the platform's own
                    // codes and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final class Proxy implements IMediaControlClient {
            /**
             * The remote binder every call is sent through; asBinder returns it so callers can
             * link to death or compare identity.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public List<IMediaContentType> getMediaContentTypeList() throws RemoteException {
                // Both Parcels come from the platform pool and are recycled in finally, so they go
                // back even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flag 0 makes this a blocking two-way call: it returns only after the
                    // client's onTransact finishes and the reply is filled.
                    remote.transact(TRANSACTION_getMediaContentTypeList, data, reply, 0);
                    // Rethrows any exception the remote side wrote into the reply, before any
                    // result is read.
                    reply.readException();
                    // Builds each element with IMediaContentType.CREATOR; returns null when the
                    // client returned a null list.
                    return reply.createTypedArrayList(IMediaContentType.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onControlledChanged(String controlledSetting) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null string is carried as null and reaches onControlledChanged unchanged.
                    data.writeString(controlledSetting);
                    remote.transact(TRANSACTION_onControlledChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean onPause(int controlSetting) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // controlSetting is passed through as a raw int; neither side checks its
                    // range.
                    data.writeInt(controlSetting);
                    remote.transact(TRANSACTION_onPause, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean onPauseNow() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_onPauseNow, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean onPlay(int controlSetting, String typeId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(controlSetting);
                    // Sent after controlSetting, matching the Stub's read order; no check ties it
                    // to a listed content type.
                    data.writeString(typeId);
                    remote.transact(TRANSACTION_onPlay, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean onPlayByContent(int controlSetting, String filterContent) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(controlSetting);
                    // filterContent is forwarded as given; any matching rules live in the client's
                    // onPlayByContent.
                    data.writeString(filterContent);
                    remote.transact(TRANSACTION_onPlayByContent, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean onPlayByMediaId(int controlSetting, String mediaInfoUUID) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(controlSetting);
                    // Uses the same int-then-String layout as onPlay and onPlayByContent; only the
                    // transaction code tells the three apart.
                    data.writeString(mediaInfoUUID);
                    remote.transact(TRANSACTION_onPlayByMediaId, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean onResumeNow() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // No arguments beyond the token; the answer is the single int in the reply.
                    remote.transact(TRANSACTION_onResumeNow, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
