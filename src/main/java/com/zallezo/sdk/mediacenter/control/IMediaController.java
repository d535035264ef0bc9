/*
 * Carries the media center's notices to a media controller across processes with Android's Binder.
 * A sender gets an IMediaController from Stub.asInterface. A local Stub is called directly. A
 * remote one is reached through Proxy, which writes the interface token and the arguments into a
 * Parcel and makes a blocking transact with one code per method. On the receiving side,
 * Stub.onTransact checks the token, reads the arguments back in the same order and calls the
 * abstract method a subclass implements. Both sides must agree on the transaction numbers and on
 * the write order of every argument.
 */
package com.zallezo.sdk.mediacenter.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.IMediaContentType;
import java.util.List;

/**
 * What the media center tells a registered media controller: playlist, playback info, progress, errors.
 */
public interface IMediaController extends IInterface {
    /**
     * A null list sent through a Proxy arrives as null, not as an empty list, because
     * writeTypedList writes a length of -1 for null and createTypedArrayList turns that back into
     * null.
     */
    void updateMediaContentTypeList(List<IMediaContentType> mediaContentTypeList) throws RemoteException;

    /**
     * sourceType travels before the list, so the receiver reads the int first; each IMedia element
     * must be rebuilt by IMedia.CREATOR on the far side.
     */
    void updatePlaylist(int sourceType, List<IMedia> playlist) throws RemoteException;

    /**
     * The playback info is passed as a binder, not copied: the receiver gets an interface object
     * whose calls reach back to the sender's object.
     */
    void updatePlaybackInfo(IMusicPlaybackInfo playbackInfo) throws RemoteException;

    /**
     * timeMs is sent as a 64-bit long, so no value is narrowed on the way.
     */
    void updateCurrentProgress(long timeMs) throws RemoteException;

    void updateErrorMsg(int errorCode, String extras) throws RemoteException;

    void onControllerChanged(String controllerPackageName) throws RemoteException;

    void onSetFloatViewVisibility(int visiable, int displayId, String requestPackageName) throws RemoteException;

    void onSetFloatViewShowMode(int showMode, String requestPackageName) throws RemoteException;

    void onScreenVideoMessageChange(String params) throws RemoteException;

    /**
     * Receiving base: an implementation extends Stub, its constructor registers it under
     * DESCRIPTOR, and each incoming transaction is decoded into one of the interface methods.
     */
    abstract class Stub extends Binder implements IMediaController {
        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface on
         * receipt, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.control.IMediaController";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order, e.g. updateErrorMsg is
         * FIRST_CALL_TRANSACTION + 4; renumbering on one side only would route a call to the wrong
         * method.
         */
        static final int TRANSACTION_updateMediaContentTypeList = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_updatePlaylist = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_updatePlaybackInfo = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_updateCurrentProgress = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_updateErrorMsg = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onControllerChanged = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onSetFloatViewVisibility = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onSetFloatViewShowMode = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onScreenVideoMessageChange = IBinder.FIRST_CALL_TRANSACTION + 8;

        public Stub() {
            // attachInterface makes queryLocalInterface on this binder return the Stub itself,
            // which asInterface relies on to skip parceling within one process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself when the binder lives in this
         * process. Otherwise it returns a new Proxy on each call, so two results for the same
         * remote binder are distinct objects and only their asBinder() values compare equal.
         */
        public static IMediaController asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMediaController) {
                return (IMediaController) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, so asBinder on a local controller gives the object other
            // processes address.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks for the descriptor and carries no token, so it is
            // answered before the switch and without enforceInterface.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_updateMediaContentTypeList: {
                    // enforceInterface throws a SecurityException when the token read does not
                    // match DESCRIPTOR, so a parcel built for another interface never reaches the
                    // method.
                    data.enforceInterface(DESCRIPTOR);
                    List<IMediaContentType> _mediaContentTypeList = data.createTypedArrayList(IMediaContentType.CREATOR);
                    updateMediaContentTypeList(_mediaContentTypeList);
                    // writeNoException is written only after the method returns; the Proxy's
                    // readException consumes this marker, and only then does the blocked caller
                    // resume.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updatePlaylist: {
                    data.enforceInterface(DESCRIPTOR);
                    int _sourceType = data.readInt();
                    List<IMedia> _playlist = data.createTypedArrayList(IMedia.CREATOR);
                    updatePlaylist(_sourceType, _playlist);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updatePlaybackInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the binder written by the Proxy's writeStrongBinder and wraps it
                    // through IMusicPlaybackInfo.Stub.asInterface, so the method works on the
                    // sender's object rather than on a copy.
                    IMusicPlaybackInfo _playbackInfo = IMusicPlaybackInfo.Stub.asInterface(data.readStrongBinder());
                    updatePlaybackInfo(_playbackInfo);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateCurrentProgress: {
                    data.enforceInterface(DESCRIPTOR);
                    long _timeMs = data.readLong();
                    updateCurrentProgress(_timeMs);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateErrorMsg: {
                    data.enforceInterface(DESCRIPTOR);
                    int _errorCode = data.readInt();
                    // readString gives back null when the sender wrote null, so extras may be null
                    // in the implementation.
                    String _extras = data.readString();
                    updateErrorMsg(_errorCode, _extras);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onControllerChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    String _controllerPackageName = data.readString();
                    onControllerChanged(_controllerPackageName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSetFloatViewVisibility: {
                    data.enforceInterface(DESCRIPTOR);
                    // The reads must follow the Proxy's writes exactly; both ints are plain ints,
                    // so a swapped order would go unnoticed.
                    int _visiable = data.readInt();
                    int _displayId = data.readInt();
                    String _requestPackageName = data.readString();
                    onSetFloatViewVisibility(_visiable, _displayId, _requestPackageName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSetFloatViewShowMode: {
                    data.enforceInterface(DESCRIPTOR);
                    int _showMode = data.readInt();
                    String _requestPackageName = data.readString();
                    onSetFloatViewShowMode(_showMode, _requestPackageName);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onScreenVideoMessageChange: {
                    data.enforceInterface(DESCRIPTOR);
                    String _params = data.readString();
                    onScreenVideoMessageChange(_params);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Unknown codes fall to Binder's default handling, which serves only the
                    // system codes and returns false for the rest, so a call this class does not
                    // define is not dispatched.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sender side for a remote binder: each method blocks in transact with flags 0 until the
         * receiver has run the method. It then rethrows any exception the receiver wrote into the
         * reply.
         */
        private static final class Proxy implements IMediaController {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void updateMediaContentTypeList(List<IMediaContentType> mediaContentTypeList) throws RemoteException {
                // Both parcels come from the Parcel pool and go back in the finally block, so they
                // are recycled even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeTypedList(mediaContentTypeList);
                    remote.transact(TRANSACTION_updateMediaContentTypeList, data, reply, 0);
                    // readException throws the exception the receiving side wrote in place of
                    // writeNoException, so a receiver-side failure surfaces here in the caller.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updatePlaylist(int sourceType, List<IMedia> playlist) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(sourceType);
                    data.writeTypedList(playlist);
                    remote.transact(TRANSACTION_updatePlaylist, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updatePlaybackInfo(IMusicPlaybackInfo playbackInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // asBinder gives the Stub itself for a local object and the remote binder for
                    // a proxy, so the receiver gets a handle to the original object either way;
                    // null is sent as a null binder.
                    data.writeStrongBinder(playbackInfo != null ? playbackInfo.asBinder() : null);
                    remote.transact(TRANSACTION_updatePlaybackInfo, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateCurrentProgress(long timeMs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(timeMs);
                    // A RemoteException, such as DeadObjectException when the receiving process
                    // has died, propagates out after the finally block has recycled the parcels.
                    remote.transact(TRANSACTION_updateCurrentProgress, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateErrorMsg(int errorCode, String extras) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(errorCode);
                    data.writeString(extras);
                    remote.transact(TRANSACTION_updateErrorMsg, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onControllerChanged(String controllerPackageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(controllerPackageName);
                    remote.transact(TRANSACTION_onControllerChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSetFloatViewVisibility(int visiable, int displayId, String requestPackageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The order must match the reads in onTransact: visiable, then displayId, then
                    // requestPackageName. Swapping the two ints on one side only would silently
                    // exchange them.
                    data.writeInt(visiable);
                    data.writeInt(displayId);
                    data.writeString(requestPackageName);
                    remote.transact(TRANSACTION_onSetFloatViewVisibility, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSetFloatViewShowMode(int showMode, String requestPackageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(showMode);
                    data.writeString(requestPackageName);
                    remote.transact(TRANSACTION_onSetFloatViewShowMode, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onScreenVideoMessageChange(String params) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(params);
                    remote.transact(TRANSACTION_onScreenVideoMessageChange, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
