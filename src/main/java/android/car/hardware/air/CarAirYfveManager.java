package android.car.hardware.air;

import android.annotation.IntDef;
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
 * System API wrapper that forwards air property reads and writes to one CarPropertyManagerBase and
 * fans its events out to any number of registered callbacks.
 */
@SystemApi
public class CarAirYfveManager implements CarManagerBase {

    private static final boolean DBG = false;
    private final CarPropertyManagerBase mMgr;
    private static final String TAG = "CarAirYfveManager";
    /**
     * Guarded by this. Event dispatch reads only a copy, so no lock is held while callbacks run.
     */
    private final ArraySet<CarAirEventCallback> mCallbacks = new ArraySet<CarAirEventCallback>();
    private CarPropertyEventListenerToBase mListenerToBase = null;
    /** @hide max global property id for CarAirEventCallback*/
    public static final int ID_MAX_GLOBAL_PROPERTY_ID = 16383;
    /** ion generator*/
    public static final int ID_IONIZER_ON = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
         ID_IONIZER_ON,
    })
    public @interface PropertyId {}

    public CarAirYfveManager(IBinder service, Context context, Handler handler) {
        // TODO: Set the correct debug flag depending on TAG and property key for the
        // mechanism "adb shell setprop log.tag.<TAG> DEBUG"
        mMgr = new CarPropertyManagerBase(service, handler, DBG, TAG);
    }

    /**
     * Every callback receives every event the base manager delivers; nothing here filters by
     * property id or zone.
     */
    public interface CarAirEventCallback {
        /** ion event change callback*/
        void onChangeEvent(CarPropertyValue value);
        /** error callback*/
        void onErrorEvent(int propertyId, int zone);
    }

    /**
     * The base manager holds this listener while it is registered. The weak reference stops that
     * registration from keeping the manager alive; once the manager is collected, events are
     * dropped.
     */
    public static class CarPropertyEventListenerToBase implements CarPropertyManagerBase.CarPropertyEventCallback {
        private final WeakReference<CarAirYfveManager> mManager;

        public CarPropertyEventListenerToBase(CarAirYfveManager manager) {
            mManager = new WeakReference<CarAirYfveManager>(manager);
        }

        /* ION change callback*/
        @Override
        public void onChangeEvent(CarPropertyValue value) {
            CarAirYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        /* error callback */
        @Override
        public void onErrorEvent(int propertyId, int zone) {
            CarAirYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    private void handleOnChangeEvent(CarPropertyValue value) {
        ArraySet<CarAirEventCallback> callbacks;
        // Copy under the lock and call out without it. A callback that registers or unregisters
        // during its own call then leaves this loop's set untouched, and other threads are not
        // blocked while callbacks run.
        synchronized (this) {
            callbacks = new ArraySet<CarAirEventCallback>(mCallbacks);
        }

        if(callbacks.isEmpty())
            return;
        for (CarAirEventCallback callback : callbacks) {
            callback.onChangeEvent(value);
        }
    }

    private void handleOnErrorEvent(int propertyId, int zone) {
        ArraySet<CarAirEventCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<CarAirEventCallback>(mCallbacks);
        }

        if(callbacks.isEmpty())
            return;
        for (CarAirEventCallback callback : callbacks) {
            callback.onErrorEvent(propertyId, zone);
        }
    }

    /**
     * Check if the given HVAC property ID is zoned or global
     * @return true if the id is above ID_MAX_GLOBAL_PROPERTY_ID, i.e. a zoned property.
     */
    public static boolean isZonedProperty(int propertyId) {
        // For example, 16383 is global and 16384 is zoned, so ID_IONIZER_ON (1) is global.
        return (propertyId > ID_MAX_GLOBAL_PROPERTY_ID);
    }

    /**
     * Register listener for HVAC property events.
     */
    public synchronized void registerCallback(CarAirEventCallback callback)
          throws CarNotConnectedException {
        // Only the first callback hooks this manager into the base manager; later ones just join
        // the set. Adding the same callback twice leaves a single entry.
        if(mCallbacks.isEmpty()){
            mListenerToBase = new CarPropertyEventListenerToBase(this);
            mMgr.registerCallback(mListenerToBase);
        }
        mCallbacks.add(callback);
    }

    /**
     * Unregister listener for HVAC property events.
     */
    public synchronized void unregisterCallback(CarAirEventCallback callback) {
        mCallbacks.remove(callback);
        // The base registration is dropped whenever the set is empty after removal. The next
        // register creates a fresh listener.
        if (mCallbacks.isEmpty()) {
            mMgr.unregisterCallback();
            mListenerToBase = null;
        }
    }

    /**
     * Get a list of all properties implemented by this class.
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        return mMgr.getPropertyList();
    }

    /**
     * Get an interger value for this property.
     */
    public int getIntProperty(int propertyId, int zone)
            throws CarNotConnectedException {
        return mMgr.getIntProperty(propertyId, zone);
    }

    /**
     * Get a float value for this property.
     */
    public float getFloatProperty(int propertyId, int zone)
            throws CarNotConnectedException {
        return mMgr.getFloatProperty(propertyId, zone);
    }

    /**
     * Get a boolean value for this property.
     */
    public boolean getBooleanProperty(int propertyId, int zone)
            throws CarNotConnectedException {
        return mMgr.getBooleanProperty(propertyId, zone);
    }

    /**
     * Set an integer value for this property.
     */
    public void setIntProperty(int propertyId, int zone, int val)
            throws CarNotConnectedException {
        mMgr.setIntProperty(propertyId, zone, val);
    }

    /**
     * Set a float value for this property.
     */
    public void setFloatProperty(int propertyId, int zone, float val)
            throws CarNotConnectedException {
        mMgr.setFloatProperty(propertyId, zone, val);
    }

    /**
     * Set a boolean value for this property.
     */
    public void setBooleanProperty(int propertyId, int zone, boolean val)
            throws CarNotConnectedException {
        mMgr.setBooleanProperty(propertyId, zone, val);
    }

    /**
     * Forwards only to the base manager; registered callbacks stay in the set.
     */
    @Override
    public void onCarDisconnected() {
        mMgr.onCarDisconnected();
    }

}
