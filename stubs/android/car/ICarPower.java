/*
 * Stand-in for the vendor car service's power interface (android.car.ICarPower), which android-all
 * 15 lacks. Stub is a local, in-process power service: it keeps the car-mode and usage-mode states
 * and tells registered listeners when they change.
 */
package android.car;

import android.car.hardware.power.ICarPowerListener;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface ICarPower extends IInterface {
    void registerCarPowerListener(ICarPowerListener listener) throws RemoteException;

    void unregisterCarPowerListener(ICarPowerListener listener) throws RemoteException;

    int getCarModeState() throws RemoteException;

    int getUsageModeState() throws RemoteException;

    class Stub extends Binder implements ICarPower {
        public static final String DESCRIPTOR = "android.car.ICarPower";

        private final List<ICarPowerListener> listeners = new CopyOnWriteArrayList<>();
        private volatile int carModeState;
        private volatile int usageModeState;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The power service behind the binder, when it lives in this process; else null. */
        public static ICarPower asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // An AIDL-generated Stub would wrap a remote binder in a proxy. This stub gives null
            // for any binder that holds no local ICarPower, and with no onTransact it serves
            // callers in this process only.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof ICarPower ? (ICarPower) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void registerCarPowerListener(ICarPowerListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterCarPowerListener(ICarPowerListener listener) {
            listeners.remove(listener);
        }

        @Override
        public int getCarModeState() {
            return carModeState;
        }

        @Override
        public int getUsageModeState() {
            return usageModeState;
        }

        /** The car enters a new car mode: stored, then reported to every listener. */
        public void changeCarMode(int state) throws RemoteException {
            carModeState = state;
            for (ICarPowerListener listener : listeners) {
                listener.onPowerCarModeStateChanged(state);
            }
        }

        /** The car enters a new usage mode: stored, then reported to every listener. */
        public void changeUsageMode(int state) throws RemoteException {
            usageModeState = state;
            for (ICarPowerListener listener : listeners) {
                listener.onPowerUsageModeStateChanged(state);
            }
        }
    }
}
