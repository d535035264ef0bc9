/*
 * Defines a Binder interface through which one process sends overlay commands and lifecycle events
 * (new intent, window attach and detach, pause, resume, stop, open, close, handle-bar visibility)
 * to another. A caller wraps a received IBinder with Stub.asInterface and gets either the local
 * object itself or a Proxy. The Proxy writes each call's arguments into a Parcel and sends it as a
 * one-way transaction, and on the receiving side Stub.onTransact reads them back in the same order
 * and calls the matching method on the concrete subclass. windowAttached also carries an
 * ILauncherOverlayCallback binder so the receiver can report back. A process-wide defaultImpl,
 * settable once, receives calls the remote side does not handle, and Default is a do-nothing
 * implementation.
 */
package com.zallezo.entertainment.base;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.WindowManager;

public interface ILauncherOverlay extends IInterface {
    void closeOverlay(int i) throws RemoteException;

    void onNewIntent(Intent intent) throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onStop() throws RemoteException;

    void openOverlay(int i) throws RemoteException;

    void setHandleBarVisible(boolean z) throws RemoteException;

    /**
     * The callback travels as a binder: a null callback is written as a null binder and arrives as
     * null, because Stub.asInterface returns null for it.
     */
    void windowAttached(WindowManager.LayoutParams layoutParams, ILauncherOverlayCallback iLauncherOverlayCallback) throws RemoteException;

    void windowDetached(boolean z) throws RemoteException;

    public static abstract class Stub extends Binder implements ILauncherOverlay {
        /**
         * Proxy.writeInterfaceToken and Stub.enforceInterface must use the same descriptor string;
         * if they differ, enforceInterface throws SecurityException and the call fails.
         */
        private static final String DESCRIPTOR = "com.zallezo.entertainment.base.ILauncherOverlay";
        /**
         * These codes are the wire contract: Proxy passes the same literal numbers to transact and
         * onTransact switches on them, so changing a code on one side only sends calls to the
         * wrong method. They do not follow declaration order; for example, onNewIntent is 1 and
         * closeOverlay is 4.
         */
        static final int TRANSACTION_closeOverlay = 4;
        static final int TRANSACTION_onNewIntent = 1;
        static final int TRANSACTION_onPause = 6;
        static final int TRANSACTION_onResume = 7;
        static final int TRANSACTION_onStop = 9;
        static final int TRANSACTION_openOverlay = 8;
        static final int TRANSACTION_setHandleBarVisible = 5;
        static final int TRANSACTION_windowAttached = 2;
        static final int TRANSACTION_windowDetached = 3;

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in the same
            // process return it directly, which is what asInterface relies on.
            attachInterface(this, "com.zallezo.entertainment.base.ILauncherOverlay");
        }

        /**
         * A null binder gives null. A binder living in this process gives back the object itself,
         * so calls skip parceling. Any other binder gets a new Proxy on every call.
         */
        public static ILauncherOverlay asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zallezo.entertainment.base.ILauncherOverlay");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ILauncherOverlay)) {
                return new Proxy(iBinder);
            }
            return (ILauncherOverlay) queryLocalInterface;
        }

        public static ILauncherOverlay getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        /**
         * This can succeed only once per process. If a value is already set it throws, even when
         * the argument is null. If nothing is set, null returns false and leaves the field empty,
         * and a non-null value is stored and returns true.
         */
        public static boolean setDefaultImpl(ILauncherOverlay iLauncherOverlay) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iLauncherOverlay == null) {
                return false;
            } else {
                Proxy.defaultImpl = iLauncherOverlay;
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 is IBinder.INTERFACE_TRANSACTION, the query Binder uses to ask for an
            // interface's descriptor, and it is answered by writing the descriptor into the reply.
            if (i != 1598968902) {
                // These start as false or null so that a zero presence flag or a zero boolean
                // leaves them at those values.
                boolean z = false;
                Intent intent = null;
                WindowManager.LayoutParams layoutParams = null;
                switch (i) {
                    case 1:
                        parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlay");
                        // A nonzero int means an Intent follows in the parcel, and 0 means the
                        // caller passed null. This mirrors the flag Proxy.onNewIntent writes.
                        if (parcel.readInt() != 0) {
                            intent = Intent.CREATOR.createFromParcel(parcel);
                        }
                        onNewIntent(intent);
                        return true;
                    case 2:
                        parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlay");
                        if (parcel.readInt() != 0) {
                            layoutParams = WindowManager.LayoutParams.CREATOR.createFromParcel(parcel);
                        }
                        // The callback binder is read after the optional layout params, matching
                        // the order in which Proxy.windowAttached writes them.
                        windowAttached(layoutParams, ILauncherOverlayCallback.Stub.asInterface(parcel.readStrongBinder()));
                        return true;
                    case 3:
                        parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlay");
                        // Any nonzero int decodes as true, although Proxy only ever writes 1 or 0.
                        if (parcel.readInt() != 0) {
                            z = true;
                        }
                        windowDetached(z);
                        return true;
                    case 4:
                        parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlay");
                        closeOverlay(parcel.readInt());
                        return true;
                    case 5:
                        parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlay");
                        if (parcel.readInt() != 0) {
                            z = true;
                        }
                        setHandleBarVisible(z);
                        return true;
                    case 6:
                        parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlay");
                        onPause();
                        return true;
                    case 7:
                        parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlay");
                        onResume();
                        return true;
                    case 8:
                        parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlay");
                        openOverlay(parcel.readInt());
                        return true;
                    case 9:
                        parcel.enforceInterface("com.zallezo.entertainment.base.ILauncherOverlay");
                        onStop();
                        return true;
                    // Unknown codes go to Binder.onTransact, which handles Binder's built-in codes
                    // and returns false for others; that false is what lets a Proxy's transact
                    // report the call as unhandled.
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            } else {
                parcel2.writeString("com.zallezo.entertainment.base.ILauncherOverlay");
                return true;
            }
        }

        /**
         * Every method follows the same steps: take a pooled Parcel, write the interface token and
         * then the arguments, and call transact with flag 1 (FLAG_ONEWAY) and a null reply. The
         * call therefore returns without waiting, and nothing comes back from the receiver.
         */
        public static class Proxy implements ILauncherOverlay {
            /**
             * One field shared by every Proxy of this interface, set only through
             * Stub.setDefaultImpl.
             */
            public static ILauncherOverlay defaultImpl;
            public final IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                // The remote binder is returned, so passing this proxy to asInterface again wraps
                // the same underlying binder.
                return this.remote;
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlay
            public final void onNewIntent(Intent intent) throws RemoteException {
                // The finally block returns the parcel to the pool even when writing or transact
                // throws.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlay");
                    if (intent != null) {
                        obtain.writeInt(1);
                        intent.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // If transact returns false, meaning no handler took the code, and a default
                    // implementation is set, the same call is repeated locally on it with the
                    // original arguments.
                    if (!this.remote.transact(1, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onNewIntent(intent);
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlay
            public final void windowAttached(WindowManager.LayoutParams layoutParams, ILauncherOverlayCallback iLauncherOverlayCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlay");
                    if (layoutParams != null) {
                        obtain.writeInt(1);
                        layoutParams.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // A null callback is sent as a null binder instead of throwing.
                    obtain.writeStrongBinder(iLauncherOverlayCallback != null ? iLauncherOverlayCallback.asBinder() : null);
                    if (!this.remote.transact(2, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().windowAttached(layoutParams, iLauncherOverlayCallback);
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlay
            public final void windowDetached(boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlay");
                    // The boolean is sent as 1 or 0 and decoded on the receiving side as nonzero
                    // means true.
                    obtain.writeInt(z ? 1 : 0);
                    if (!this.remote.transact(3, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().windowDetached(z);
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlay
            public final void closeOverlay(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlay");
                    // The int is passed through unchanged, and its meaning is left to the
                    // receiver.
                    obtain.writeInt(i);
                    if (!this.remote.transact(4, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().closeOverlay(i);
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlay
            public final void setHandleBarVisible(boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlay");
                    obtain.writeInt(z ? 1 : 0);
                    if (!this.remote.transact(5, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setHandleBarVisible(z);
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlay
            public final void onPause() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlay");
                    if (!this.remote.transact(6, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onPause();
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlay
            public final void onResume() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlay");
                    if (!this.remote.transact(7, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onResume();
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlay
            public final void openOverlay(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlay");
                    obtain.writeInt(i);
                    if (!this.remote.transact(8, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().openOverlay(i);
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override // com.zallezo.entertainment.base.ILauncherOverlay
            public final void onStop() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zallezo.entertainment.base.ILauncherOverlay");
                    if (!this.remote.transact(9, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStop();
                    }
                } finally {
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Every method does nothing and asBinder returns null, so an instance has no binder of its
     * own. It can be given to Stub.setDefaultImpl so that unhandled calls are simply dropped, and
     * subclasses may override any method.
     */
    class Default implements ILauncherOverlay {
        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return null;
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlay
        public void closeOverlay(int i) throws RemoteException {
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlay
        public void onNewIntent(Intent intent) throws RemoteException {
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlay
        public void onPause() throws RemoteException {
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlay
        public void onResume() throws RemoteException {
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlay
        public void onStop() throws RemoteException {
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlay
        public void openOverlay(int i) throws RemoteException {
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlay
        public void setHandleBarVisible(boolean z) throws RemoteException {
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlay
        public void windowAttached(WindowManager.LayoutParams layoutParams, ILauncherOverlayCallback iLauncherOverlayCallback) throws RemoteException {
        }

        @Override // com.zallezo.entertainment.base.ILauncherOverlay
        public void windowDetached(boolean z) throws RemoteException {
        }
    }
}
