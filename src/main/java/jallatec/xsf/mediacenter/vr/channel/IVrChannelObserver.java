/*
 * Binder handle a media app passes along with its vr channel data, with no calls of its own. Stub
 * registers the descriptor in its constructor and answers only the interface query. asInterface
 * converts a received IBinder back into the handle: the local implementation when it lives in this
 * process, and a Proxy around the remote binder otherwise.
 */
package jallatec.xsf.mediacenter.vr.channel;

/**
 * The observer a media app hands on with its vr channel declaration. Interface with no methods:
 * only its binder identity is carried.
 */
public interface IVrChannelObserver extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements jallatec.xsf.mediacenter.vr.channel.IVrChannelObserver {
        /**
         * Must equal the token used on the other side of the binder; queryLocalInterface and the
         * INTERFACE_TRANSACTION reply both depend on it.
         */
        private static final java.lang.String DESCRIPTOR = "jallatec.xsf.mediacenter.vr.channel.IVrChannelObserver";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null in gives null out. Any non-null binder yields a handle whose asBinder returns that
         * same binder, local or remote.
         */
        public static jallatec.xsf.mediacenter.vr.channel.IVrChannelObserver asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof jallatec.xsf.mediacenter.vr.channel.IVrChannelObserver))) {
                return ((jallatec.xsf.mediacenter.vr.channel.IVrChannelObserver) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Any code other than the interface query goes to Binder.onTransact, which handles
                // the framework's own codes and returns false for unknown ones.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static final class Proxy implements jallatec.xsf.mediacenter.vr.channel.IVrChannelObserver {
            private final android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }
        }
    }
}
