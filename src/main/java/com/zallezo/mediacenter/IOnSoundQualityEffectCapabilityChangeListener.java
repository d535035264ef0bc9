/*
 * Defines a Binder callback that carries two ints, with a Stub on the receiving side and a Proxy2
 * on the calling side. Proxy2 writes the descriptor token and both ints into a Parcel and sends
 * code 1. The Stub's onTransact checks the token, reads the ints back in the same order and calls
 * the implementation. A process-wide defaultImpl, set once, is called locally when the remote side
 * does not handle the code.
 */
package com.zallezo.mediacenter;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnSoundQualityEffectCapabilityChangeListener extends IInterface {
    void onSoundQualityEffectCapabilityChange(int audioEffectType, int soundType) throws RemoteException;

    public static abstract class Stub extends Binder implements IOnSoundQualityEffectCapabilityChangeListener {
        private static final String DESCRIPTOR = "com.zallezo.mediacenter.IOnSoundQualityEffectCapabilityChangeListener";
        static final int TRANSACTION_onSoundQualityEffectCapabilityChange = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A same-process Stub that implements this interface is
         * returned directly, so calls skip marshalling; any other binder is wrapped in a new
         * Proxy2.
         */
        public static IOnSoundQualityEffectCapabilityChangeListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IOnSoundQualityEffectCapabilityChangeListener)) {
                return new Proxy2(obj);
            }
            return (IOnSoundQualityEffectCapabilityChangeListener) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1) {
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Rejects a parcel with a different interface token, then reads the ints in the order
            // Proxy2 wrote them; swapping either side would swap audioEffectType and soundType.
            data.enforceInterface(DESCRIPTOR);
            onSoundQualityEffectCapabilityChange(data.readInt(), data.readInt());
            reply.writeNoException();
            return true;
        }

        public static final class Proxy2 implements IOnSoundQualityEffectCapabilityChangeListener {
            public static IOnSoundQualityEffectCapabilityChangeListener defaultImpl;
            public final IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onSoundQualityEffectCapabilityChange(int audioEffectType, int soundType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(audioEffectType);
                    data.writeInt(soundType);
                    // Flag 0 waits for the reply. If transact returns false and a defaultImpl is
                    // set, the call runs locally on it; otherwise readException rethrows any
                    // exception the remote side recorded.
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onSoundQualityEffectCapabilityChange(audioEffectType, soundType);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Stores only the first non-null impl. Null returns false without storing, and once an
         * impl is stored any further call throws, even with null.
         */
        public static boolean setDefaultImpl(IOnSoundQualityEffectCapabilityChangeListener impl) {
            if (Proxy2.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy2.defaultImpl = impl;
                return true;
            }
        }

        public static IOnSoundQualityEffectCapabilityChangeListener getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }
}
