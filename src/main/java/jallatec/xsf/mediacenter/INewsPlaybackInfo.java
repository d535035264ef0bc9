/*
 * Binder handle type with no calls. An object extending Stub registers the descriptor when it is
 * created. asInterface turns any received IBinder into an INewsPlaybackInfo: the local object when
 * one exists in this process, and otherwise a Proxy that only stores the remote binder.
 */
package jallatec.xsf.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A news app's playback state as it is handed to the media center. It declares no methods here.
 */
public interface INewsPlaybackInfo extends IInterface {
    public static abstract class Stub extends Binder implements INewsPlaybackInfo {
        private static final String DESCRIPTOR = "jallatec.xsf.mediacenter.INewsPlaybackInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INewsPlaybackInfo asInterface(IBinder obj) {
            // A null binder gives a null handle, so callers must check the result before calling
            // asBinder on it.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof INewsPlaybackInfo) {
                return (INewsPlaybackInfo) iin;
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
                // Only the framework's interface query is answered here, with the descriptor. No
                // call codes are declared, so every other code falls to Binder's default handling.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements INewsPlaybackInfo {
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
