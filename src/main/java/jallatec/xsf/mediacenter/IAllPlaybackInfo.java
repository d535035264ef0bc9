package jallatec.xsf.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The playback state of every media source at once, as the voice assistant reads it.
 * Its callers only pass it on as a binder, so it declares no calls of its own.
 */
public interface IAllPlaybackInfo extends IInterface {

    public abstract class Stub extends Binder implements IAllPlaybackInfo {
        private static final String DESCRIPTOR = "jallatec.xsf.mediacenter.IAllPlaybackInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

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
