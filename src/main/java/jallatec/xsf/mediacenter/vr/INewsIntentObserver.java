/*
 * Binder plumbing for a news-intent observer. The Stub is the object a service exposes,
 * asInterface turns a received IBinder into this interface, and Proxy wraps a binder from another
 * process. The descriptor is the only transaction Stub answers; every other code goes to Binder's
 * default handling.
 */
package jallatec.xsf.mediacenter.vr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Observer of news voice intents, declared to the media center. It declares no methods here.
 */
public interface INewsIntentObserver extends IInterface {
    public static abstract class Stub extends Binder implements INewsIntentObserver {
        /**
         * Both sides must use the same string, since the local lookup and the interface query
         * match on it.
         */
        private static final String DESCRIPTOR = "jallatec.xsf.mediacenter.vr.INewsIntentObserver";

        public Stub() {
            // Registering here lets a caller in the same process get this object straight back
            // from asInterface, with no Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static INewsIntentObserver asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof INewsIntentObserver) {
                return (INewsIntentObserver) iin;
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
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements INewsIntentObserver {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing the proxy on hands over the
                // original object.
                return mRemote;
            }
        }
    }
}
