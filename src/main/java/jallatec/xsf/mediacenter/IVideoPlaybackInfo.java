/*
 * Defines a cross-process Binder interface for six read-only queries about video playback: one int
 * status and five boolean flags. Stub runs on the serving side. It receives transactions, checks
 * the interface token, calls the implementation chosen by the transaction code and writes the
 * result into the reply parcel. Proxy2 runs on the calling side. It turns each call into a
 * transaction carrying the same token and reads the reply back. A process-wide default
 * implementation, which can be set only once, answers calls that the remote side reports it did
 * not handle. Booleans travel as ints.
 */
package jallatec.xsf.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every query declares RemoteException because an implementation may live in another process and
 * be reached only through a Binder transaction.
 */
public interface IVideoPlaybackInfo extends IInterface {
    int getPlaybackStatus() throws RemoteException;

    boolean isCollected() throws RemoteException;

    boolean isDownloaded() throws RemoteException;

    boolean isSupportCollect() throws RemoteException;

    boolean isSupportDownload() throws RemoteException;

    boolean isSupportVrCtrlPlayStatus() throws RemoteException;

    public abstract class Stub extends Binder implements IVideoPlaybackInfo {
        /**
         * The proxy writes this token into every request, and onTransact checks it with
         * enforceInterface. It is also the reply to an interface-descriptor query, so both sides
         * must use the identical string.
         */
        private static final String DESCRIPTOR = "jallatec.xsf.mediacenter.IVideoPlaybackInfo";
        /**
         * Codes are not numbered in declaration order. For example, isSupportCollect is 2 and
         * isDownloaded is 5. onTransact and the proxy use the literal numbers, so these values
         * must stay in step with both.
         */
        static final int TRANSACTION_getPlaybackStatus = 1;
        static final int TRANSACTION_isCollected = 3;
        static final int TRANSACTION_isDownloaded = 5;
        static final int TRANSACTION_isSupportCollect = 2;
        static final int TRANSACTION_isSupportDownload = 4;
        static final int TRANSACTION_isSupportVrCtrlPlayStatus = 6;

        /**
         * Stores the fallback on Proxy2's static field, shared by every proxy in the process. Once
         * a fallback is set, any further call throws, even with null. A null argument on a first
         * call returns false and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(IVideoPlaybackInfo impl) {
            if (Proxy2.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy2.sDefaultImpl = impl;
                return true;
            }
        }

        /**
         * Returns null until setDefaultImpl has succeeded. The proxies check for that before
         * delegating.
         */
        public static IVideoPlaybackInfo getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * Registering this object under the descriptor lets queryLocalInterface in the same
         * process return it directly instead of going through a proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A same-process object that implements the interface is
         * returned as is, so calls skip parceling. Anything else, such as a binder from another
         * process, is wrapped in a new Proxy2.
         */
        public static IVideoPlaybackInfo asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IVideoPlaybackInfo)) {
                return new Proxy2(obj);
            }
            return (IVideoPlaybackInfo) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface-descriptor transaction is answered with the token alone, without
            // reading the request.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        // Rejects the request by throwing if its token is not this interface's
                        // descriptor.
                        data.enforceInterface(DESCRIPTOR);
                        int _result = getPlaybackStatus();
                        // The no-exception header must come before the value, because the proxy
                        // calls readException first and only then readInt.
                        reply.writeNoException();
                        reply.writeInt(_result);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isSupportCollect = isSupportCollect();
                        reply.writeNoException();
                        // True is sent as 1 and false as 0. The proxy treats any nonzero int as
                        // true.
                        reply.writeInt(isSupportCollect ? 1 : 0);
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isCollected = isCollected();
                        reply.writeNoException();
                        reply.writeInt(isCollected ? 1 : 0);
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isSupportDownload = isSupportDownload();
                        reply.writeNoException();
                        reply.writeInt(isSupportDownload ? 1 : 0);
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isDownloaded = isDownloaded();
                        reply.writeNoException();
                        reply.writeInt(isDownloaded ? 1 : 0);
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        boolean isSupportVrCtrlPlayStatus = isSupportVrCtrlPlayStatus();
                        reply.writeNoException();
                        reply.writeInt(isSupportVrCtrlPlayStatus ? 1 : 0);
                        return true;
                    default:
                        // Codes outside 1 to 6 fall through to Binder, which handles its own
                        // reserved codes and otherwise returns false.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static final class Proxy2 implements IVideoPlaybackInfo {
            /**
             * Written only through Stub.setDefaultImpl. It is read on every proxy call whose
             * transaction the remote side did not handle.
             */
            public static IVideoPlaybackInfo sDefaultImpl;
            /**
             * The binder of the serving object. Every call is sent through it, and asBinder hands
             * it back.
             */
            public final IBinder remote;

            public Proxy2(IBinder remote2) {
                this.remote = remote2;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // jallatec.xsf.mediacenter.IVideoPlaybackInfo
            public final boolean isSupportCollect() throws RemoteException {
                // Stays false unless the remote reply or the fallback says otherwise.
                boolean _status = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returning false means the remote side did not handle code 2. The
                    // call then goes to the fallback if one is set. Otherwise the reply is read:
                    // readException rethrows any exception sent by the server, then the int
                    // decides the result, so a reply of 1 gives true and 0 gives false.
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        _status = Stub.getDefaultImpl().isSupportCollect();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            _status = true;
                        }
                    }
                    return _status;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when the
                    // transaction or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // jallatec.xsf.mediacenter.IVideoPlaybackInfo
            public final boolean isSupportDownload() throws RemoteException {
                boolean _status = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same pattern as isSupportCollect, using code 4. The fallback is used only
                    // when transact returns false and a fallback exists.
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        _status = Stub.getDefaultImpl().isSupportDownload();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            _status = true;
                        }
                    }
                    return _status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // jallatec.xsf.mediacenter.IVideoPlaybackInfo
            public final boolean isDownloaded() throws RemoteException {
                boolean _status = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same pattern, using code 5. The server writes 1 or 0, so any nonzero value
                    // reads as true.
                    if (!this.remote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        _status = Stub.getDefaultImpl().isDownloaded();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            _status = true;
                        }
                    }
                    return _status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // jallatec.xsf.mediacenter.IVideoPlaybackInfo
            public final boolean isSupportVrCtrlPlayStatus() throws RemoteException {
                boolean _status = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same pattern, using code 6. An exception written by the server surfaces here
                    // through readException.
                    if (!this.remote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        _status = Stub.getDefaultImpl().isSupportVrCtrlPlayStatus();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            _status = true;
                        }
                    }
                    return _status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // jallatec.xsf.mediacenter.IVideoPlaybackInfo
            public final boolean isCollected() throws RemoteException {
                boolean _status = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same pattern, using code 3. The reply is read even when transact fails, as
                    // long as no fallback is set.
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        _status = Stub.getDefaultImpl().isCollected();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            _status = true;
                        }
                    }
                    return _status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // jallatec.xsf.mediacenter.IVideoPlaybackInfo
            public final int getPlaybackStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Inverted form of the boolean proxies' test. The reply is read whenever the
                    // remote side handled code 1 or no fallback exists. The int is returned
                    // unchanged, with no mapping of its values.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readInt();
                    }
                    // Reached only when transact returned false and a fallback is set.
                    return Stub.getDefaultImpl().getPlaybackStatus();
                } finally {
                    // Parcels are released here on both the reply path and the fallback path.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
