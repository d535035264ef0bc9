/*
 * Wraps a CarPropertyManagerBase built from the service binder, so callers can read and write int,
 * float and boolean driver-information properties by id and area, list property configs and query
 * a property's status. Listener registration follows the size of the callback set: the first
 * registered callback causes one weakly-held bridge listener to be registered with the base
 * manager, and removing the last one unregisters it. Events reach the bridge, which forwards them
 * to this manager. The manager copies its callback set under its own lock and then calls each
 * callback outside it. The getters and setters pass straight through to the base manager with no
 * checks of their own.
 */
package android.car.hardware.driverinfo;

import android.annotation.IntDef;
import android.annotation.NonNull;
import android.annotation.SystemApi;
import android.car.CarManagerBase;
import android.car.CarNotConnectedException;
import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.car.hardware.property.CarPropertyManagerBase;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.util.ArraySet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Exposes driver information properties such as units and formats.
 */
@SystemApi
public final class CarDriverinfoYfveManager implements CarManagerBase {

    /**
     * DBG and TAG are handed to CarPropertyManagerBase at construction and are read nowhere else
     * in this class.
     */
    private static final boolean DBG = false;
    private static final String TAG = "CarDriverinfoYfveManager";

    /**
     * These ids are listed in the PropertyId annotation. They run consecutively from 0x1 to 0xC
     * and are passed unchanged to the base manager as the property id.
     */
    public static final int ID_OVERSPEED_ALARM_ON = 0x1;
    public static final int ID_OVERSPEED_SIZE = 0x2;
    public static final int ID_TIME_INFO = 0x3;
    public static final int ID_LANGUAGE_INFO = 0x4;
    public static final int ID_TEMP_UNITS = 0x5;
    public static final int ID_DISTANCE_UNITS = 0x6;
    public static final int ID_FULE_UNITS = 0x7;
    public static final int ID_CAPACITY_UNITS = 0x8;
    public static final int ID_PRESSURE_UNITS = 0x9;
    public static final int ID_SPEED_UNITS = 0xA;
    public static final int ID_TIME_FORMAT = 0xB;
    public static final int ID_DATE_FORMAT = 0xC;

    /** @hide */
    @IntDef(value = {
            ID_OVERSPEED_ALARM_ON,
            ID_OVERSPEED_SIZE,
            ID_TIME_INFO,
            ID_LANGUAGE_INFO,
            ID_TEMP_UNITS,
            ID_DISTANCE_UNITS,
            ID_FULE_UNITS,
            ID_CAPACITY_UNITS,
            ID_PRESSURE_UNITS,
            ID_SPEED_UNITS,
            ID_TIME_FORMAT,
            ID_DATE_FORMAT,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}

    /**
     * Callback events interface
     * @hide
     */
    public interface CarDriverinfoEventCallback {
        /**
         * Called on each registered callback for every change event the base manager reports. The
         * value is passed through unaltered.
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Called with the id and zone of a property for which the base manager reported an error.
         */
        void onErrorEvent(int propertyId, int zone);
    }

    /**
     * This is the single base manager. Every property read and write, and every listener
     * registration, goes through it.
     */
    private final CarPropertyManagerBase mMgr;
    /**
     * Because this is a set, adding the same callback twice keeps one entry. It is read and
     * written only while holding this object's monitor.
     */
    private final ArraySet<CarDriverinfoEventCallback> mCallbacks = new ArraySet<>();
    /**
     * This bridge is registered with the base manager while mCallbacks is non-empty, and is null
     * after the last unregister.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Creates the manager.
     * @param binder from service wrapper
     * @param context unused
     * @param handler Handler which should be used for receiving propertyEvents.
     * @hide
     */
    public CarDriverinfoYfveManager(IBinder binder, Context context, Handler handler) {
        // Event delivery is set up by the base manager from the handler. This class keeps no
        // reference of its own to the binder or the handler.
        mMgr = new CarPropertyManagerBase(binder, handler, DBG,
                TAG);
    }

    /** @hide */
    @Override
    public void onCarDisconnected() {
        // The base manager is told about the disconnect, but the callbacks in mCallbacks are left
        // in place.
        mMgr.onCarDisconnected();
    }

    /**
     * Register callbacks to be notified when Driver information changes.
     *
     * @param callback Driver information event listener interface.
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     */
    public synchronized void registerCallback(@NonNull CarDriverinfoEventCallback callback)
        throws CarNotConnectedException {
        // Only the step from zero to one callback registers with the base manager, so the base
        // sees one listener however many callbacks are added. If registration throws
        // CarNotConnectedException, the callback is not added.
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
            mMgr.registerCallback(mListenerToBase);
        }
        mCallbacks.add(callback);
    }

    /**
     * Remove a callback that was previously registered with
     * {@link #registerCallback(CarDriverinfoEventCallback)}.
     *
     * @param callback The Driver information event listener to remove.
     */
    public synchronized void unregisterCallback(@NonNull CarDriverinfoEventCallback callback) {
        mCallbacks.remove(callback);
        // When the last callback is gone, the base listener is unregistered and the bridge is
        // dropped, so a later registerCallback builds a fresh bridge.
        if (mCallbacks.isEmpty()) {
            mMgr.unregisterCallback();
            mListenerToBase = null;
        }
    }

    private void handleOnChangeEvent(CarPropertyValue value) {
        ArraySet<CarDriverinfoEventCallback> callbacks;
        // The set is copied under the lock and the copy is iterated without it. A callback that
        // registers or unregisters during delivery therefore does not change the set being
        // iterated, and no lock is held while user code runs.
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarDriverinfoEventCallback cb : callbacks) {
                cb.onChangeEvent(value);
            }
        }
    }

    /**
     * This uses the same copy-then-deliver pattern as handleOnChangeEvent, for error reports.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        ArraySet<CarDriverinfoEventCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarDriverinfoEventCallback cb : callbacks) {
                cb.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Adapts the base manager's callback interface to this manager. It holds the manager only
     * weakly, so the base manager's reference to this listener does not keep the manager alive.
     */
    public static class CarPropertyEventListenerToBase
            implements CarPropertyManagerBase.CarPropertyEventCallback {
        private final WeakReference<CarDriverinfoYfveManager> mManager;

        /**
         * {@link CarPropertyManagerBase.CarPropertyEventCallback} implementation for {@link CarDriverinfoYfveManager}.
         *
         *
         * @hide
         */
        public CarPropertyEventListenerToBase(CarDriverinfoYfveManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // get() returns null once the manager has been garbage collected, and the event is
            // then dropped.
            CarDriverinfoYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            CarDriverinfoYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    };

    /**
     * @hide
     */
    public void setIntProperty(@PropertyId int propertyId, int area, int val)
            throws CarNotConnectedException {
        // Writes go straight to the base manager with the given area. PropertyId has source
        // retention, so it is checked only by tools at build time and any int is accepted at run
        // time.
        mMgr.setIntProperty(propertyId, area, val);
    }

    /**
     * @hide
     */
    public int getIntProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        return mMgr.getIntProperty(propertyId, area);
    }

    /**
     * @hide
     */
    public float getFloatProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        return mMgr.getFloatProperty(propertyId, area);
    }

    /**
     * @hide
     */
    public boolean getBooleanProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        return mMgr.getBooleanProperty(propertyId, area);
    }

    /**
     * @hide
     */
    public void setFloatProperty(@PropertyId int propertyId, int area, float val)
            throws CarNotConnectedException {
        mMgr.setFloatProperty(propertyId, area, val);
    }

    /**
     * @hide
     */
    public void setBooleanProperty(@PropertyId int propertyId, int area, boolean val)
            throws CarNotConnectedException {
        mMgr.setBooleanProperty(propertyId, area, val);
    }

    /**
     * @hide
     */
    public List<CarPropertyConfig> getPropertyList()
            throws CarNotConnectedException {
        return mMgr.getPropertyList();
    }

    /**
     * @hide
     */
    public int getPropertyStatus(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        // Forwards to the base manager's getPropStatus and returns its code unchanged.
        return mMgr.getPropStatus(propertyId, area);
    }
}
