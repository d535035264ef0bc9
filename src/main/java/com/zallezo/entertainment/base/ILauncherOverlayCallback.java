/*
 * Defines the Binder interface for reports sent back to the side that called
 * ILauncherOverlay.windowAttached: scroll progress as a float and a status as an int.
 * Stub.asInterface returns the local object or a Proxy, and the Proxy sends each report as a
 * one-way transaction that Stub.onTransact decodes and passes to the concrete subclass. Calls the
 * remote side does not handle go to a process-wide defaultImpl, and Default ignores every report.
 */
package com.zallezo.entertainment.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILauncherOverlayCallback extends IInterface {
    void overlayScrollChanged(float f) throws RemoteException;

    void overlayStatusChanged(int i) throws RemoteException;

    public static abstract class Stub extends Binder implements ILauncherOverlayCallback {
        private static final String DESCRIPTOR = "com.zallezo.entertainment.base.ILauncherOverlayCallback";
        /**
         * Proxy sends these same literal codes, so the two sides must change together.
         */
        static final int TRANSACTION_overlayScrollChanged = 1;
        static final int TRANSACTION_overlayStatusChanged = 2;

        public Stub() {
            attachInterface(this, "com.zallezo.entertainment.base.ILauncherOverlayCallback");
        }

        /**
         * Null gives null, a binder in this process gives back its own object, and any other
         * binder gets a new Proxy on each call.
         */
        public static ILauncherOverlayCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zallezo.entertainment.base.ILauncherOverlayCallback");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ILauncherOverlayCallback)) {
                return new Proxy(iBinder);
            }
            return (ILauncherOverlayCallback) queryLocalInterface;
        }

        public static ILauncherOverlayCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * This can be set once per process: a second attempt throws even when its argument is
         * null, and a first attempt with null returns false without storing anything.
         */
        public static boolean setDefaultImpl(ILauncherOverlayCallback iLauncherOverlayCallback) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iLauncherOverlayCallback == null) {
                return false;
            } else {
                Proxy.defaultImpl = iLauncherOverlayCallback;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Code 1 is a scroll change and 2 a status change. INTERFACE_TRANSACTION (1598968902)
            // is answered with the descriptor, and everything else falls to Binder.onTransact,
            // which returns false for codes it does not know.
            if (i == 1) {
                parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlayCallback");
                // readFloat pairs with the writeFloat in Proxy.overlayScrollChanged, and the
                // float's range is not checked here.
                overlayScrollChanged(parcel.readFloat());
                return true;
            } else if (i != 2) {
                if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                }
                parcel2.writeString("com.zallezo.entertainment.base.ILauncherOverlayCallback");
                return true;
            } else {
                parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlayCallback");
                overlayStatusChanged(parcel.readInt());
                return true;
            }
        }

        /**
         * Each call takes a pooled Parcel, writes the interface token and one value, and transacts
         * with flag 1 (FLAG_ONEWAY) and no reply. The sender is not blocked, and nothing is
         * returned.
         */
        public static class Proxy implements ILauncherOverlayCallback {
            public static ILauncherOverlayCallback defaultImpl;
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlayCallback
            public final void overlayScrollChanged(float f) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlayCallback");
                    obtain.writeFloat(f);
                    // When transact returns false and a default is set, the report is repeated
                    // locally on that default with the same value.
                    if (!this.remote.transact(1, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().overlayScrollChanged(f);
                    }
                } finally {
                    // The parcel is recycled even if transact throws.
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlayCallback
            public final void overlayStatusChanged(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlayCallback");
                    obtain.writeInt(i);
                    if (!this.remote.transact(2, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().overlayStatusChanged(i);
                    }
                } finally {
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Unlike ILauncherOverlay.Default, these methods are final, so a subclass cannot override them
     * and every report to an instance is ignored. asBinder returns null because the object has no
     * binder.
     */
    public static class Default implements ILauncherOverlayCallback {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlayCallback
        public final void overlayScrollChanged(float f) throws RemoteException {
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlayCallback
        public final void overlayStatusChanged(int i) throws RemoteException {
        }
    }
}
