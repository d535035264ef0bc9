/*
 * Binder plumbing for an interface with no calls: Stub answers only the descriptor query, and
 * Proxy holds the remote binder. `asInterface` returns the local Stub when `obj` is in this
 * process and a Proxy otherwise.
 */
package jallatec.xsf.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Playback state of every source together, as the voice side asks for it. It declares no methods
 * here.
 */
public interface IAllPlaybackInfo extends IInterface {
    public static abstract class Stub extends Binder implements IAllPlaybackInfo {
        private static final String DESCRIPTOR = "jallatec.xsf.mediacenter.IAllPlaybackInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out, not a Proxy.
         */
        public static IAllPlaybackInfo asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IAllPlaybackInfo) {
                return (IAllPlaybackInfo) iin;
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
                // Lets a caller ask which interface this binder implements; the answer is
                // DESCRIPTOR.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                // Every other code gets Binder's default handling, since no method codes exist.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Carries only the remote binder; `asBinder` returns it so the same binder can be passed
         * on.
         */
        private static class Proxy implements IAllPlaybackInfo {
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
