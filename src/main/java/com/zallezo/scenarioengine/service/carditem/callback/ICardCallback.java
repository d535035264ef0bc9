/*
 * Wraps a binder as the card handle that the observer methods receive. The Stub marks a local
 * object with its descriptor, and asInterface turns any received binder back into an
 * ICardCallback. It declares no calls beyond asBinder, so across processes it acts only as a
 * handle. ICardItemObserver writes it with writeStrongBinder and reads it back through this
 * asInterface.
 */
package com.zallezo.scenarioengine.service.carditem.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder handle the scenario engine hands with a card request; the launcher passes it on to the
 * card observers with the card.
 */
public interface ICardCallback extends IInterface {
    abstract class Stub extends Binder implements ICardCallback {
        private static final String DESCRIPTOR = "com.zallezo.scenarioengine.service.carditem.callback.ICardCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the Stub itself when it lives in this process, and
         * otherwise a Proxy around the binder.
         */
        public static ICardCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICardCallback) {
                return (ICardCallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements ICardCallback {
            public final IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }
        }
    }
}
