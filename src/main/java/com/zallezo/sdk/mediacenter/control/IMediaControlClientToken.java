/*
 * Defines a Binder interface with no calls of its own, so its objects act as identity tokens
 * passed between processes. A local Stub registers itself under its descriptor string, and
 * asInterface returns that local object when it lives in the same process, or otherwise wraps the
 * binder in Proxy2. A static default implementation is kept on Proxy2 and can be set only once.
 */
package com.zallezo.sdk.mediacenter.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMediaControlClientToken extends IInterface {
    public static abstract class Stub extends Binder implements IMediaControlClientToken {
        private static final String DESCRIPTOR = "com.zallezo.sdk.mediacenter.control.IMediaControlClientToken";

        public Stub() {
            // Registering under the descriptor lets asInterface in the same process return this
            // object directly instead of wrapping it.
            attachInterface(this, "com.zallezo.sdk.mediacenter.control.IMediaControlClientToken");
        }

        public static IMediaControlClientToken asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zallezo.sdk.mediacenter.control.IMediaControlClientToken");
            // queryLocalInterface gives null for a binder from another process, so callers in
            // other processes get a Proxy2.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMediaControlClientToken)) {
                return new Proxy2(iBinder);
            }
            return (IMediaControlClientToken) queryLocalInterface;
        }

        public static IMediaControlClientToken getDefaultImpl() {
            return Proxy2.defaultImpl;
        }

        public static boolean setDefaultImpl(IMediaControlClientToken iMediaControlClientToken) {
            if (Proxy2.defaultImpl != null) {
                // A second call throws even when given null; a null first call returns false and
                // leaves the slot empty, so a later call may still set it.
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iMediaControlClientToken == null) {
                return false;
            } else {
                Proxy2.defaultImpl = iMediaControlClientToken;
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // INTERFACE_TRANSACTION: reply with the interface descriptor
            if (i == 1598968902) {
                parcel2.writeString("com.zallezo.sdk.mediacenter.control.IMediaControlClientToken");
                return true;
            }
            // Any other transaction code goes to the Binder base class.
            return super.onTransact(i, parcel, parcel2, i2);
        }

        public static final class Proxy2 implements IMediaControlClientToken {
            public static IMediaControlClientToken defaultImpl;
            private IBinder mRemote;

            public Proxy2(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, so passing the proxy on through Binder hands
                // over the same token.
                return this.mRemote;
            }
        }
    }
}
