/*
 * Binder glue for a listener that receives four power state notifications, each carried as one
 * int. Stub runs in the receiving process: onTransact checks the interface token, reads the int
 * and calls the matching abstract method. Proxy runs in the caller: each method writes the token
 * and the int into a pooled Parcel and sends it one-way to the remote binder under the same code.
 * asInterface picks between a local Stub and a new Proxy.
 */
package android.car.hardware.power;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICarPowerListener extends IInterface {
    void onPowerCarModeStateChanged(int i) throws RemoteException;

    void onPowerSysStateChangeComplete(int i) throws RemoteException;

    void onPowerSysStateChangeStart(int i) throws RemoteException;

    void onPowerUsageModeStateChanged(int i) throws RemoteException;

    /**
     * Subclasses implement the four callbacks. The constructor registers this object under
     * DESCRIPTOR so queryLocalInterface finds it within the same process.
     */
    public static abstract class Stub extends Binder implements ICarPowerListener {
        private static final String DESCRIPTOR = "android.car.hardware.power.ICarPowerListener";
        /**
         * Codes must match on both sides: Proxy sends 1 for change start, 2 for change complete, 3
         * for car mode and 4 for usage mode, and onTransact dispatches on the same numbers.
         */
        static final int TRANSACTION_onPowerCarModeStateChanged = 3;
        static final int TRANSACTION_onPowerSysStateChangeComplete = 2;
        static final int TRANSACTION_onPowerSysStateChangeStart = 1;
        static final int TRANSACTION_onPowerUsageModeStateChanged = 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the object itself when it is a local
         * ICarPowerListener, so calls skip marshalling, and otherwise a Proxy that marshals each
         * call.
         */
        public static ICarPowerListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof ICarPowerListener)) {
                return new Proxy(obj);
            }
            return (ICarPowerListener) iin;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // No case writes to reply, since every Proxy call is one-way and passes no reply
            // parcel.
            switch (code) {
                case 1:
                    // enforceInterface throws a SecurityException when the token the sender wrote
                    // does not match DESCRIPTOR, so the int is read only after that check passes.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    onPowerSysStateChangeStart(_arg0);
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg02 = data.readInt();
                    onPowerSysStateChangeComplete(_arg02);
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg03 = data.readInt();
                    onPowerCarModeStateChanged(_arg03);
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    int _arg04 = data.readInt();
                    onPowerUsageModeStateChanged(_arg04);
                    return true;
                // Answers the framework's descriptor query; any other unknown code is left to
                // Binder's default handling.
                case INTERFACE_TRANSACTION /* 1598968902 */:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICarPowerListener {
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // android.car.hardware.power.ICarPowerListener
            public void onPowerSysStateChangeStart(int currentState) throws RemoteException {
                // The obtained parcel is recycled in finally so it returns to the pool even when
                // transact throws.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(currentState);
                    // Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting for the
                    // receiver, and no reply parcel is requested.
                    this.mRemote.transact(1, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // android.car.hardware.power.ICarPowerListener
            public void onPowerSysStateChangeComplete(int lastState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(lastState);
                    this.mRemote.transact(2, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // android.car.hardware.power.ICarPowerListener
            public void onPowerCarModeStateChanged(int currentState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(currentState);
                    this.mRemote.transact(3, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }

            @Override // android.car.hardware.power.ICarPowerListener
            public void onPowerUsageModeStateChanged(int currentState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(currentState);
                    this.mRemote.transact(4, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
