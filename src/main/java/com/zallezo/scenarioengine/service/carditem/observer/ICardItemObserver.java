/*
 * Carries the card-observer calls over binder in both directions. A caller holds a Proxy that
 * flattens each call's arguments into a Parcel and sends it with a transaction code. The
 * observer's process receives it in Stub.onTransact, which reads the arguments back in the same
 * order and invokes the matching abstract method. Every call is synchronous and answers with one
 * boolean, sent as an int after the no-exception marker. The write order in each Proxy method and
 * the read order in onTransact form one wire layout and must change together.
 */
package com.zallezo.scenarioengine.service.carditem.observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zallezo.scenarioengine.service.carditem.bean.CardItemBean;
import com.zallezo.scenarioengine.service.carditem.bean.IconBean;
import com.zallezo.scenarioengine.service.carditem.bean.NotificationBean;
import com.zallezo.scenarioengine.service.carditem.callback.ICardCallback;

import java.util.List;

/**
 * Binder observer a card view registers with the scenario engine (IScenarioEngineCardObservable);
 * the engine asks it to show or remove its menu, notification and single cards. Each call returns
 * whether the observer took it.
 */
public interface ICardItemObserver extends IInterface {
    abstract class Stub extends Binder implements ICardItemObserver {
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.carditem.observer.ICardItemObserver";
        /**
         * Codes must stay contiguous from 1 to 6. onTransact rejects anything outside
         * removeCardView..showSingleCardView using these two bounds, and its switch sends every
         * in-range code it does not list to showSingleCardView.
         */
        static final int TRANSACTION_removeCardView = 1;
        static final int TRANSACTION_removeCardViewById = 2;
        static final int TRANSACTION_showMenuCardView = 3;
        static final int TRANSACTION_showMenuCardViewById = 4;
        static final int TRANSACTION_showNotificationCardView = 5;
        static final int TRANSACTION_showSingleCardView = 6;

        /**
         * Registering the descriptor lets queryLocalInterface find this object, so asInterface in
         * the same process returns the Stub itself and calls skip parceling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICardItemObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A local hit returns the object directly. Any other binder, including one from
            // another process, is wrapped in a Proxy that forwards every call as a transaction.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICardItemObserver) {
                return (ICardItemObserver) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query and carries no interface
            // token, so it is answered before enforceInterface.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code < TRANSACTION_removeCardView || code > TRANSACTION_showSingleCardView) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checks that the caller wrote this same descriptor as its interface token, which
            // every Proxy call does first. A mismatch fails the call instead of misreading the
            // arguments.
            data.enforceInterface(DESCRIPTOR);
            boolean result;
            switch (code) {
                case TRANSACTION_removeCardView:
                    result = removeCardView(data.readString());
                    break;
                case TRANSACTION_removeCardViewById:
                    result = removeCardViewById(data.readString(), data.readString());
                    break;
                case TRANSACTION_showMenuCardView:
                    // Reads run in the Proxy's write order: title, icon list, duration, callback
                    // binder. A null callback binder becomes a null ICardCallback through
                    // asInterface.
                    result = showMenuCardView(data.readString(), data.createTypedArrayList(IconBean.CREATOR), data.readInt(),
                            ICardCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_showMenuCardViewById:
                    result = showMenuCardViewById(data.readString(), data.readString(), data.createTypedArrayList(IconBean.CREATOR),
                            data.readInt(), ICardCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                case TRANSACTION_showNotificationCardView:
                    result = showNotificationCardView(data.readString(), data.readTypedObject(NotificationBean.CREATOR), data.readInt(),
                            ICardCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
                // Only code 6 reaches here, because codes 1 to 5 have their own cases and the
                // range check already sent every other code to super.
                default:
                    result = showSingleCardView(data.readString(), data.readTypedObject(CardItemBean.CREATOR), data.readInt(),
                            ICardCallback.Stub.asInterface(data.readStrongBinder()));
                    break;
            }
            // The reply is the no-exception marker followed by 1 or 0. For example, an observer
            // returning false from removeCardView yields int 0, which Proxy.call turns back into
            // false.
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        public static class Proxy implements ICardItemObserver {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Fills the request parcel after the interface token, so call can share the obtain,
             * transact and recycle steps across all six methods.
             */
            private interface Writer {
                void write(Parcel data);
            }

            /**
             * Sends one synchronous transaction (flags 0, so it waits for the reply) and rethrows
             * through readException any exception the observer side reported. It then maps the
             * reply int to a boolean, non-zero meaning true. Both parcels are recycled in finally,
             * even when transact or readException throws.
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

            /**
             * A null callback is written as a null binder, which the receiving onTransact turns
             * back into null.
             */
            private static IBinder binderOf(ICardCallback callback) {
                return callback != null ? callback.asBinder() : null;
            }

            @Override
            public final boolean removeCardView(String type) throws RemoteException {
                return call(TRANSACTION_removeCardView, data -> data.writeString(type));
            }

            @Override
            public final boolean removeCardViewById(String type, String treeId) throws RemoteException {
                return call(TRANSACTION_removeCardViewById, data -> {
                    data.writeString(type);
                    data.writeString(treeId);
                });
            }

            @Override
            public final boolean showMenuCardView(String cardTitle, List<IconBean> icons, int duration, ICardCallback callback) throws RemoteException {
                return call(TRANSACTION_showMenuCardView, data -> {
                    data.writeString(cardTitle);
                    // Pairs with createTypedArrayList on the receiving side: a count, then each
                    // IconBean with its own presence marker. A null list arrives as null.
                    data.writeTypedList(icons);
                    data.writeInt(duration);
                    data.writeStrongBinder(binderOf(callback));
                });
            }

            @Override
            public final boolean showMenuCardViewById(String treeId, String cardTitle, List<IconBean> icons, int duration, ICardCallback callback) throws RemoteException {
                return call(TRANSACTION_showMenuCardViewById, data -> {
                    data.writeString(treeId);
                    data.writeString(cardTitle);
                    data.writeTypedList(icons);
                    data.writeInt(duration);
                    data.writeStrongBinder(binderOf(callback));
                });
            }

            @Override
            public final boolean showNotificationCardView(String cardTitle, NotificationBean notificationBean, int duration, ICardCallback callback) throws RemoteException {
                return call(TRANSACTION_showNotificationCardView, data -> {
                    data.writeString(cardTitle);
                    // writeTypedObject writes a presence flag before the bean, so a null
                    // notificationBean arrives as null through readTypedObject without shifting
                    // the later fields.
                    data.writeTypedObject(notificationBean, 0);
                    data.writeInt(duration);
                    data.writeStrongBinder(binderOf(callback));
                });
            }

            @Override
            public final boolean showSingleCardView(String title, CardItemBean notification, int duration, ICardCallback callback) throws RemoteException {
                return call(TRANSACTION_showSingleCardView, data -> {
                    data.writeString(title);
                    data.writeTypedObject(notification, 0);
                    data.writeInt(duration);
                    data.writeStrongBinder(binderOf(callback));
                });
            }
        }
    }

    /**
     * Each result is whatever the observer's implementation returns. Over a Proxy, a dead or
     * failing remote surfaces as RemoteException instead.
     */
    boolean removeCardView(String type) throws RemoteException;

    boolean removeCardViewById(String type, String treeId) throws RemoteException;

    boolean showMenuCardView(String cardTitle, List<IconBean> icons, int duration, ICardCallback callback) throws RemoteException;

    boolean showMenuCardViewById(String treeId, String cardTitle, List<IconBean> icons, int duration, ICardCallback callback) throws RemoteException;

    boolean showNotificationCardView(String cardTitle, NotificationBean notificationBean, int duration, ICardCallback callback) throws RemoteException;

    boolean showSingleCardView(String title, CardItemBean notification, int duration, ICardCallback callback) throws RemoteException;
}
