/*
 * Carries the launcher card requests over binder. A Proxy flattens each call into a Parcel after
 * the interface token and sends it with its transaction code. In the serving process,
 * Stub.onTransact checks the token, reads the arguments in the same order and calls the abstract
 * method. Every call is synchronous and answers with one boolean, sent as 1 or 0 after the
 * no-exception marker. Callbacks travel as strong binders and come back as ILauncherCardCallback
 * through asInterface, with null kept as null.
 */
package com.zallezo.scenarioengine.service.launcher_card;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface the launcher serves (LauncherCardService) for the scenario engine to show and
 * dismiss cards on the home's smart card.
 */
public interface ILauncherCardService extends IInterface {
    abstract class Stub extends Binder implements ILauncherCardService {
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.launcher_card.ILauncherCardService";
        /**
         * onTransact dispatches these codes through explicit cases, so a new code needs its own
         * case. Codes without one go to Binder's default handling.
         */
        static final int TRANSACTION_show = 1;
        static final int TRANSACTION_dismiss = 2;
        static final int TRANSACTION_dismissAll = 3;
        static final int TRANSACTION_isShown = 4;
        static final int TRANSACTION_showLbsRecommend = 5;
        static final int TRANSACTION_isVisisbleInCardList = 6;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ILauncherCardService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from this process yields the Stub itself, so local calls skip parceling.
            // Any other binder is wrapped in a Proxy.
            if (iin != null && (iin instanceof ILauncherCardService)) {
                return (ILauncherCardService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            switch (code) {
                // Answered before any token check, because the framework's descriptor query sends
                // no interface token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_show:
                    data.enforceInterface(DESCRIPTOR);
                    // The leading int is the presence flag the Proxy writes. 0 means a null
                    // config; non-zero means a LauncherCardConfig follows, and CREATOR reads it
                    // from this position, before the callback binder.
                    LauncherCardConfig config = data.readInt() != 0 ? LauncherCardConfig.CREATOR.createFromParcel(data) : null;
                    result = show(config, ILauncherCardCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_dismiss:
                    data.enforceInterface(DESCRIPTOR);
                    result = dismiss(data.readString());
                    break;
                case TRANSACTION_dismissAll:
                    data.enforceInterface(DESCRIPTOR);
                    result = dismissAll();
                    break;
                case TRANSACTION_isShown:
                    data.enforceInterface(DESCRIPTOR);
                    result = isShown(data.readString());
                    break;
                case TRANSACTION_showLbsRecommend:
                    data.enforceInterface(DESCRIPTOR);
                    // Read into locals in the Proxy's write order: id string, int priority, long
                    // autoDismissMs, JSON string, then the callback binder. Reading the long as an
                    // int would shift every later field.
                    String uniqueId = data.readString();
                    int priority = data.readInt();
                    long autoDismissMs = data.readLong();
                    String json = data.readString();
                    result = showLbsRecommend(uniqueId, priority, autoDismissMs, json, ILauncherCardCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_isVisisbleInCardList:
                    data.enforceInterface(DESCRIPTOR);
                    result = isVisisbleInCardList();
                    break;
                // Codes this Stub does not know go to Binder's own handling and skip the boolean
                // reply below.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            // For example, isShown returning true leaves the marker and then int 1, which
            // Proxy.call reads as true.
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        public static class Proxy implements ILauncherCardService {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            private interface Writer {
                void write(Parcel data);
            }

            /**
             * Sends one synchronous transaction (flags 0) and rethrows through readException any
             * exception the service reported. It then reads the result int, non-zero meaning true.
             * Both parcels are recycled in finally, even when a step throws.
             */
            private boolean call(int code, Writer writer) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    writer.write(_data);
                    this.mRemote.transact(code, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean show(LauncherCardConfig config, ILauncherCardCallback callback) throws RemoteException {
                return call(TRANSACTION_show, data -> {
                    // Mirrors the reader in onTransact: 1 followed by the config's own fields for
                    // a present config, or 0 alone for null. This keeps the callback binder at the
                    // same position on both sides.
                    if (config != null) {
                        data.writeInt(1);
                        config.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                });
            }

            @Override
            public final boolean dismiss(String cardId) throws RemoteException {
                return call(TRANSACTION_dismiss, data -> data.writeString(cardId));
            }

            @Override
            public final boolean dismissAll() throws RemoteException {
                // Only the interface token is sent, since dismissAll and isVisisbleInCardList take
                // no arguments.
                return call(TRANSACTION_dismissAll, data -> { });
            }

            @Override
            public final boolean isShown(String cardId) throws RemoteException {
                return call(TRANSACTION_isShown, data -> data.writeString(cardId));
            }

            @Override
            public final boolean showLbsRecommend(String uniqueId, int priority, long autoDismissMs, String lbsRecommendJson, ILauncherCardCallback callback) throws RemoteException {
                return call(TRANSACTION_showLbsRecommend, data -> {
                    data.writeString(uniqueId);
                    data.writeInt(priority);
                    data.writeLong(autoDismissMs);
                    data.writeString(lbsRecommendJson);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                });
            }

            @Override
            public final boolean isVisisbleInCardList() throws RemoteException {
                return call(TRANSACTION_isVisisbleInCardList, data -> { });
            }
        }
    }

    boolean show(LauncherCardConfig config, ILauncherCardCallback callback) throws RemoteException;

    boolean dismiss(String cardId) throws RemoteException;

    boolean dismissAll() throws RemoteException;

    boolean isShown(String cardId) throws RemoteException;

    boolean showLbsRecommend(String uniqueId, int priority, long autoDismissMs, String lbsRecommendJson, ILauncherCardCallback callback) throws RemoteException;

    boolean isVisisbleInCardList() throws RemoteException;
}
