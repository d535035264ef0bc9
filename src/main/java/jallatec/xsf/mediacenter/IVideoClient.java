package jallatec.xsf.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback a video app registers with the media center; the media center calls it through this binder.
 * Its callers only pass it on as a binder, so it declares no calls of its own.
 */
public interface IVideoClient extends IInterface {

    public abstract class Stub extends Binder implements IVideoClient {
        private static final String DESCRIPTOR = "jallatec.xsf.mediacenter.IVideoClient";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IVideoClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IVideoClient) {
                return (IVideoClient) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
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
