/*
 * Relays car-mode, usage-mode and system-state change events from a binder service to listeners in
 * this process, and offers synchronous queries of the current car and usage mode. Registering the
 * first listener creates one binder callback object and registers it with the service. Removing
 * the last listener unregisters it. Incoming binder callbacks are posted to the supplied Handler.
 * Each dispatch method copies the listener set under the manager's lock, so listeners run on the
 * handler thread without holding that lock.
 */
package android.car;

import android.car.hardware.power.ICarPowerListener;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.ArraySet;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class CarPowerYfveManager implements CarManagerBase {
    private static final String TAG = "CarPowerYfveManager";

    /** CarMode type */
    public final static int CARMODE_NORMAL                  = 0;
    public final static int CARMODE_TRANSPORT               = 1;
    public final static int CARMODE_FACTORY                 = 2;
    public final static int CARMODE_CRASH                   = 3;
    /**
     * No car mode constant is defined for the value 4, so a raw value of 4 from the service
     * matches none of these names.
     */
    public final static int CARMODE_DYNO                    = 5;

    /** UsageMode type */
    public final static int USAGEMODE_ABANDONED             = 0;
    public final static int USAGEMODE_INACTIVE              = 1;
    public final static int USAGEMODE_CONVENIENCE           = 2;
    public final static int USAGEMODE_ACTIVE                = 3;
    public final static int USAGEMODE_DRIVING               = 4;

    /** SCSD state constants. */
    public static final int SCSD_STATE_NONE         = 0;
    public static final int SCSD_STATE_OFF          = 1;
    public static final int SCSD_STATE_PARTIAL      = 2;
    public static final int SCSD_STATE_STANDBY_OUT  = 3;
    public static final int SCSD_STATE_STANDBY_IN   = 4;
    public static final int SCSD_STATE_STANDBY      = 5;
    public static final int SCSD_STATE_LOCAL        = 6;
    public static final int SCSD_STATE_FULLRUN      = 7;

    // Number of SCSD states
    public static final int SCSD_STATE_NUMBER       = 8;

    /** Listener for car power events */
    public interface OnPowerChangedListener {
        /**
         * Callback when CarModeState is changed.
         */
        void onCarModeStateChanged(int state);
        /**
         * Callback when SysStateChangeComplete.
         */
        void onSysStateChangeComplete(int state);
        /**
         * Callback when SysStateChangeStart.
         */
        void onSysStateChangeStart(int state);
        /**
         * Callback when UsageModeState is changed.
         */
        void onUsageModeStateChanged(int state);
    }

    /**
     * Binder proxy made once in the constructor; every query and every listener registration or
     * removal goes through it.
     */
    private final ICarPower mService;
    /**
     * All listener callbacks run on this handler's thread, because binder threads only post
     * Runnables to it.
     */
    private final Handler mHandler;
    /**
     * Guarded by this manager's monitor. Because it is a set, adding the same listener twice still
     * gives it one callback per event.
     */
    private final ArraySet<OnPowerChangedListener> mListeners = new ArraySet<>();
    /**
     * One callback object shared by all listeners; null means none is registered with the service,
     * and registerCarPowerListener checks this to avoid registering twice.
     */
    private CarPowerListenerToService mCarPowerListenerToService;

    public CarPowerYfveManager(IBinder service, Handler handler) {
        mService = ICarPower.Stub.asInterface(service);
        mHandler = handler;
    }

    /**
     * The listeners are copied under the lock, so a callback may call registerListener or
     * unregisterCallback without changing the set being iterated or blocking on this monitor.
     */
    private void handlePowerCarModeStateChanged(final int state) {
        ArraySet<OnPowerChangedListener> listeners;
        synchronized (this) {
            listeners = new ArraySet<>(mListeners);
        }
        if (!listeners.isEmpty()) {
            for (OnPowerChangedListener listener : listeners) {
                listener.onCarModeStateChanged(state);
            }
        }
    }

    private void handlePowerSysStateChangeComplete(final int state) {
        ArraySet<OnPowerChangedListener> listeners;
        synchronized (this) {
            listeners = new ArraySet<>(mListeners);
        }
        if (!listeners.isEmpty()) {
            for (OnPowerChangedListener listener : listeners) {
                listener.onSysStateChangeComplete(state);
            }
        }
    }

    private void handlePowerSysStateChangeStart(final int state) {
        ArraySet<OnPowerChangedListener> listeners;
        synchronized (this) {
            listeners = new ArraySet<>(mListeners);
        }
        if (!listeners.isEmpty()) {
            for (OnPowerChangedListener listener : listeners) {
                listener.onSysStateChangeStart(state);
            }
        }
    }

    private void handlePowerUsageModeStateChanged(final int state) {
        ArraySet<OnPowerChangedListener> listeners;
        synchronized (this) {
            listeners = new ArraySet<>(mListeners);
        }
        if (!listeners.isEmpty()) {
            for (OnPowerChangedListener listener : listeners) {
                listener.onUsageModeStateChanged(state);
            }
        }
    }

    /**
     * Called only from registerListener while the monitor is held. The callback is created lazily,
     * so the service sees one registration however many listeners are added, and later calls
     * return true without contacting the service. Returns false only when the remote registration
     * throws.
     */
    private boolean registerCarPowerListener() {
        if (mCarPowerListenerToService == null) {
            CarPowerListenerToService listenerToService =
                    new CarPowerListenerToService(this);
            mCarPowerListenerToService = listenerToService;
            try {
                mService.registerCarPowerListener(listenerToService);
            } catch (RemoteException e) {
                Log.e(TAG, "registerCarPowerListener RemoteException");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the service's current car mode, to be compared with the CARMODE_ constants, or -1 if
     * the binder call throws a RemoteException.
     */
    public synchronized int getCarModeState() {
        int state = -1;

        try {
            state = mService.getCarModeState();
        } catch (RemoteException e) {
            Log.e(TAG, "unregisterCallback RemoteException");
        }
        return state;
    }

    /**
     * Returns the service's current usage mode, to be compared with the USAGEMODE_ constants, or
     * -1 if the binder call throws a RemoteException.
     */
    public synchronized int getUsageModeState() {
        int state = -1;

        try {
            state = mService.getUsageModeState();
        } catch (RemoteException e) {
            Log.e(TAG, "unregisterCallback RemoteException");
        }
        return state;
    }

    /**
     * Only the callback reference is cleared, so the next registerListener creates and registers a
     * new callback; listeners already in the set are kept.
     */
    @Override
    public void onCarDisconnected() {
        synchronized (this) {
            mCarPowerListenerToService = null;
        }
    }

    /**
     * Adds the listener, then makes sure the shared service callback exists. For example, the
     * first call creates and registers it, and a second listener only joins the set and gets true
     * back. A false return still leaves the listener in the set.
     */
    public synchronized boolean registerListener(OnPowerChangedListener listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("null listener");
        }
        mListeners.add(listener);

        return registerCarPowerListener();
    }

    /**
     * Once the set becomes empty, the shared callback is unregistered from the service. The field
     * is cleared even if that remote call fails, so a later registerListener builds a new
     * callback.
     */
    public synchronized void unregisterCallback(OnPowerChangedListener listener) {
        mListeners.remove(listener);
        if (mListeners.isEmpty()) {
            try {
                mService.unregisterCarPowerListener(mCarPowerListenerToService);
            } catch (RemoteException e) {
                Log.e(TAG, "unregisterCallback RemoteException");
            }
            mCarPowerListenerToService = null;
        }
    }

    /**
     * Binder stub that the service calls on binder threads; each method moves the event onto the
     * manager's Handler instead of calling listeners directly.
     */
    public class CarPowerListenerToService extends ICarPowerListener.Stub {

        private final WeakReference<CarPowerYfveManager> mManager;

        public CarPowerListenerToService(CarPowerYfveManager manager) {
            mManager = new WeakReference<CarPowerYfveManager>(manager);
        }

        @Override
        public void onPowerCarModeStateChanged(final int state) {
            // Events that arrive when get() returns null are dropped without being posted.
            CarPowerYfveManager manager = mManager.get();
            if (manager != null) {
                // The state is captured as a final parameter, so each posted Runnable delivers its
                // own event's value, in the order the events were posted to the Handler.
                manager.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handlePowerCarModeStateChanged(state);
                    }
                });
            }
        }

        @Override
        public void onPowerSysStateChangeComplete(final int state) {
            CarPowerYfveManager manager = mManager.get();
            if (manager != null) {
                manager.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handlePowerSysStateChangeComplete(state);
                    }
                });
            }
        }

        @Override
        public void onPowerSysStateChangeStart(final int state) {
            CarPowerYfveManager manager = mManager.get();
            if (manager != null) {
                manager.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handlePowerSysStateChangeStart(state);
                    }
                });
            }
        }

        @Override
        public void onPowerUsageModeStateChanged(final int state) {
            CarPowerYfveManager manager = mManager.get();
            if (manager != null) {
                manager.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handlePowerUsageModeStateChanged(state);
                    }
                });
            }
        }
    }
}
