/*
 * Binder interface through which a caller asks an observer to act on a music voice request and
 * learns whether it was handled. A caller obtains a Proxy from asInterface. Each Proxy method
 * writes the token and its arguments into a parcel, sends it under its transaction code, and reads
 * back an exception marker and an int flag. On the receiving side, Stub.onTransact reads the same
 * fields in the same order, calls the implementing method and writes the reply. The two sides stay
 * compatible only while the codes and the field order match.
 */
package jallatec.xsf.mediacenter.vr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callbacks for music voice-intent handling. Each returns whether the observer handled the
 * request.
 */
public interface IMusicIntentObserver extends IInterface {
    boolean handleCtrlApp(int action) throws RemoteException;

    boolean handleCtrlMediaClient(int sourceType, int action) throws RemoteException;

    /**
     * result may be null; it then crosses the binder as a single 0 marker and arrives at the
     * observer as null.
     */
    boolean handlePlayMusic(QMusicResult result) throws RemoteException;

    boolean handleSearchMusic(QMusicResult result) throws RemoteException;

    public static abstract class Stub extends Binder implements IMusicIntentObserver {
        private static final String DESCRIPTOR = "jallatec.xsf.mediacenter.vr.IMusicIntentObserver";
        /**
         * Codes are fixed offsets from FIRST_CALL_TRANSACTION, 0 to 3. Changing an offset on one
         * side only routes calls to the wrong method on the other.
         */
        static final int TRANSACTION_handleCtrlApp = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_handleCtrlMediaClient = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_handlePlayMusic = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_handleSearchMusic = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMusicIntentObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMusicIntentObserver) {
                return (IMusicIntentObserver) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_handleCtrlApp: {
                    // enforceInterface checks the token the Proxy wrote first, so a parcel
                    // carrying another interface's token is rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    boolean _result = handleCtrlApp(_arg0);
                    reply.writeNoException();
                    // The boolean crosses as an int, 1 for true and 0 for false. The Proxy maps
                    // any nonzero value back to true.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_handleCtrlMediaClient: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Arguments are read in the order the Proxy wrote them: sourceType first, then
                    // action.
                    int _arg1 = data.readInt();
                    boolean _result = handleCtrlMediaClient(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_handlePlayMusic: {
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int says whether a QMusicResult follows. A 0 passes null to the
                    // method; any other value hands the remaining bytes to QMusicResult.CREATOR.
                    QMusicResult _arg0 = data.readInt() != 0 ? QMusicResult.CREATOR.createFromParcel(data) : null;
                    boolean _result = handlePlayMusic(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_handleSearchMusic: {
                    data.enforceInterface(DESCRIPTOR);
                    QMusicResult _arg0 = data.readInt() != 0 ? QMusicResult.CREATOR.createFromParcel(data) : null;
                    boolean _result = handleSearchMusic(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMusicIntentObserver {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public boolean handleCtrlApp(int action) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(action);
                    // Flags 0 make the call synchronous, so transact blocks until the other side
                    // has written the reply.
                    mRemote.transact(TRANSACTION_handleCtrlApp, _data, _reply, 0);
                    // readException rethrows in this process an exception the other side recorded
                    // in the reply. After writeNoException it simply returns, and the result int
                    // is read next.
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    // Both parcels come from Parcel.obtain's pool and go back to it whether the
                    // call returns or throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean handleCtrlMediaClient(int sourceType, int action) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(sourceType);
                    _data.writeInt(action);
                    // sourceType is written before action, matching the read order in onTransact;
                    // swapping them would silently exchange the two values.
                    mRemote.transact(TRANSACTION_handleCtrlMediaClient, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean handlePlayMusic(QMusicResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the 1 or 0 presence marker that onTransact reads before deciding
                    // whether to unparcel a QMusicResult.
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_handlePlayMusic, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean handleSearchMusic(QMusicResult result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (result != null) {
                        _data.writeInt(1);
                        result.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_handleSearchMusic, _data, _reply, 0);
                    _reply.readException();
                    boolean _result = _reply.readInt() != 0;
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
