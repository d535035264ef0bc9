package jallatec.xsf.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A news app's playback state, handed to the media center as a binder.
 * Its callers only pass it on as a binder, so it declares no calls of its own.
 */
public interface INewsPlaybackInfo extends IInterface {

    public abstract class Stub extends Binder implements INewsPlaybackInfo {
        private static final String DESCRIPTOR = "jallatec.xsf.mediacenter.INewsPlaybackInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INewsPlaybackInfo asInterface(IBinder obj) {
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
