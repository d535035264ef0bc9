/*
 * Binder interface that declares no methods of its own, so an instance carries nothing but its
 * binder. Stub answers only the descriptor query and passes every other code to Binder.onTransact.
 * MediaCenterClientTokenProxy just wraps a remote binder, and no proxy method reads its
 * default-implementation field.
 */
package com.zallezo.sdk.mediacenter;

public interface IMediaCenterClientToken extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements com.zallezo.sdk.mediacenter.IMediaCenterClientToken{
        private static final java.lang.String DESCRIPTOR = "com.zallezo.sdk.mediacenter.IMediaCenterClientToken";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.zallezo.sdk.mediacenter.IMediaCenterClientToken interface,
         * generating a proxy if needed.
         */
        public static com.zallezo.sdk.mediacenter.IMediaCenterClientToken asInterface(
                android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A token created in this process comes back as the same local Stub object. A remote
            // one is wrapped in a new proxy on each call, so two calls with one remote binder give
            // distinct proxy objects whose asBinder values are the same binder.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.zallezo.sdk.mediacenter.IMediaCenterClientToken))) {
                return ((com.zallezo.sdk.mediacenter.IMediaCenterClientToken) iin);
            }
            return new com.zallezo.sdk.mediacenter.IMediaCenterClientToken.Stub.MediaCenterClientTokenProxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default: {
                    // With no method codes of its own, every code other than the descriptor query
                    // goes to the base Binder handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static final class MediaCenterClientTokenProxy implements com.zallezo.sdk.mediacenter.IMediaCenterClientToken {

            private android.os.IBinder remote;

            public MediaCenterClientTokenProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public static com.zallezo.sdk.mediacenter.IMediaCenterClientToken defaultImpl;

            @Override
            public final android.os.IBinder asBinder() {
                return remote;
            }

        }

        public static boolean setDefaultImpl(com.zallezo.sdk.mediacenter.IMediaCenterClientToken impl) {
            // Once-only: after a default is set every call throws, including with null; null
            // before that returns false.
            if (MediaCenterClientTokenProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                MediaCenterClientTokenProxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.zallezo.sdk.mediacenter.IMediaCenterClientToken getDefaultImpl() {
            return MediaCenterClientTokenProxy.defaultImpl;
        }
    }
}
