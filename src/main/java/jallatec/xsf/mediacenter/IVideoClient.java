/*
 * Binder glue for a video client handle that declares no calls. Extending Stub makes an object
 * announce the descriptor. A holder of the raw IBinder recovers the typed handle through
 * asInterface, which gives back the local object in the same process or wraps a foreign binder in
 * a Proxy whose asBinder returns it unchanged.
 */
package jallatec.xsf.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A video app's client binder, registered with the media center. It declares no methods here:
 * the center knows the client by its binder.
 */
public interface IVideoClient extends IInterface {
    public static abstract class Stub extends Binder implements IVideoClient {
        private static final String DESCRIPTOR = "jallatec.xsf.mediacenter.IVideoClient";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVideoClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Only an object living in this process passes this check. It is returned as is, so
            // later use of it involves plain Java references with no parceling.
            if (iin instanceof IVideoClient) {
                return (IVideoClient) iin;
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

        private static class Proxy implements IVideoClient {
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
