/*
 * Gives a media controller an object with no methods of its own, whose binder can be passed
 * between processes and compared. Stub is the local side: its constructor attaches DESCRIPTOR, so
 * asInterface returns it unwrapped within the same process. A binder from another process is
 * wrapped in a Proxy that only keeps the binder, so two Proxies of one token are equal only
 * through asBinder().
 */
package com.zallezo.sdk.mediacenter.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A media controller's registration token. It declares no methods: the media center knows the
 * controller by the token's binder.
 */
public interface IMediaControllerToken extends IInterface {
    public static abstract class Stub extends Binder implements IMediaControllerToken {
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.control.IMediaControllerToken";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMediaControllerToken asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMediaControllerToken) {
                return (IMediaControllerToken) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only the descriptor query is answered here; every other code goes to Binder's
            // default handling, since there are no methods to dispatch.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IMediaControllerToken {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
