/*
 * Exposes location-related vehicle properties as a system API. Typed get, set, status and config
 * calls go straight to one CarPropertyManagerBase. Events come back through a weakly held
 * CarPropertyEventListenerToBase, which fans them out to a snapshot of the registered
 * CarLocationEventCallback set. The base listener exists only while at least one callback is
 * registered, and registration and removal are guarded by the manager's lock. Besides the typed
 * setters, a generic setter passes a Class along with the value.
 */
package android.car.hardware.location;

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
 * API for location Control
 *
 * @hide
 */
@SystemApi
public final class CarLocationManager implements CarManagerBase {

    private static final String TAG = "CarLocationManager";
    private static final boolean DBG = true;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}

    /**
     * Marks IDs in the EHP range; like PropertyId, it has source retention and no effect at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EHPPropertyId {}

    private final CarPropertyManagerBase mMgr;

    /**
     * Any positive ID counts as zoned, which matches ID_MAX_GLOBAL_PROPERTY_ID of 0. For example,
     * 0x0072 and 0x0101 both give true, while 0 and negative values give false.
     */
    public static boolean isZonedProperty(int propertyId) {
        return propertyId > 0;
    }

    /**
     * The two GNSS data IDs are declared out of numeric order, 0x0072 before 0x0071.
     */
    public static final int ID_GPS_YFVE_POSNFROMSATLT_DATA = 0x0072;
    public static final int ID_NAVI_YFVE_GNSSSOLUTIOND_DATA = 0x0071;

    //ehp部分
    public static final int ID_LOCATION_EHP_START = 0x0100;

    /**
     * The EHP IDs lie between ID_LOCATION_EHP_START (0x0100) and ID_LOCATION_EHP_END (0x01FF).
     * Values 0x0101 to 0x0107 are taken, and the values from 0x0108 up to the end marker are not
     * assigned here.
     */
    public static final int ID_LOCATION_EHP_HZNSEG = 0x0101;
    public static final int ID_LOCATION_EHP_HZNPOSN = 0x0102;
    public static final int ID_LOCATION_EHP_HZNDATA = 0x0103;
    public static final int ID_LOCATION_EHP_HZNPROFSHO = 0x0104;
    public static final int ID_LOCATION_EHP_HZNSPLYELECTCSTS = 0x0105;
    public static final int ID_LOCATION_EHP_HZNPROFLONG = 0x0106;
    public static final int ID_LOCATION_EHP_HZNEDGE = 0x0107;

    public static final int ID_LOCATION_EHP_END = 0x01FF;

    /** @hide */
    public static final int ID_MAX_GLOBAL_PROPERTY_ID = 0x0000;


    /**
     * Registered client callbacks, one entry per distinct object, touched only while holding the
     * manager's monitor.
     */
    private final ArraySet<CarLocationManager.CarLocationEventCallback> mCallbacks = new ArraySet<>();
    /**
     * Non-null exactly while the callback set is non-empty; this is the listener the base manager
     * calls.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /** @hide */
    public CarLocationManager(IBinder service, Context context, Handler handler) {
        // Creates the single base manager that every property call and event goes through.
        mMgr = new CarPropertyManagerBase(service, handler, true,
                TAG /* logTag */);
    }

        /**
         * Callback interface which is used by registerCallback and unregisterCallback
         */
    public interface CarLocationEventCallback {

        /**
         * Called when a property is updated.
         *
         * @param carPropertyValue New CarPropertyValue instance
         */
        void onChangeEvent(final CarPropertyValue carPropertyValue);

        /**
         * Called when an error is reported for a property.
         *
         * @param propertyId The property ID that has an error
         * @param zone       The areaId associated with the error
         */
        void onErrorEvent(final int propertyId, final int zone);
    }

    /**
     * Copies the set under the lock and dispatches outside it, so callbacks may register or
     * unregister during delivery; a callback removed after the copy can still get this event.
     */
    private void handleOnChangeEvent(final CarPropertyValue value) {
        ArraySet<CarLocationManager.CarLocationEventCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (callbacks.isEmpty()) {
            return;
        }
        for (CarLocationEventCallback c : callbacks) {
            c.onChangeEvent(value);
        }
    }

    /**
     * Uses the same snapshot-then-dispatch steps as handleOnChangeEvent, passing the property ID
     * and zone through unchanged.
     */
    private void handleOnErrorEvent(final int propertyId, int zone) {
        ArraySet<CarLocationManager.CarLocationEventCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (callbacks.isEmpty()) {
            return;
        }
        for (CarLocationEventCallback c : callbacks) {
            c.onErrorEvent(propertyId, zone);
        }
    }

    /**
     * Getters, status and config calls forward directly to the base manager, and its
     * CarNotConnectedException reaches the caller.
     */
    public boolean getBooleanProperty(@PropertyId int propertyId, int zones)
            throws CarNotConnectedException {
        return mMgr.getBooleanProperty(propertyId, zones);
    }

    public float getFloatProperty(@PropertyId int propertyId, int zones)
            throws CarNotConnectedException {
        return mMgr.getFloatProperty(propertyId, zones);
    }

    public int getIntProperty(@PropertyId int propertyId, int zones)
            throws CarNotConnectedException {
        return mMgr.getIntProperty(propertyId, zones);
    }

    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        return mMgr.getPropertyList();
    }

    public int getPropertyStatus(@PropertyId int propertyId, int zones) throws
            CarNotConnectedException {
        return mMgr.getPropStatus(propertyId, zones);
    }

    @Override
    public void onCarDisconnected() {
        mMgr.onCarDisconnected();
    }

    /**
     * The base listener is created and attached only when the set goes from empty to one entry.
     */
    public synchronized void registerCallback(CarLocationManager.CarLocationEventCallback callback) throws
            CarNotConnectedException {
        //Listen to manager only the first time a property listener is registered
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
            // If attaching throws, the callback is not stored, so a later call retries the attach.
            mMgr.registerCallback(mListenerToBase);
        }
        mCallbacks.add(callback);
    }

    public void setBooleanProperty(@PropertyId int propertyId, int zones, boolean value)
            throws CarNotConnectedException {
        mMgr.setBooleanProperty(propertyId, zones, value);
    }

    /**
     * Unlike the typed setters, this hands the value together with its Class to the base manager's
     * generic setProperty. The caller's choice of E, not the method name, decides what type is
     * written.
     */
    public <E> void setByteProperty(Class<E> clazz, @PropertyId int propertyId, int zones, E value) throws CarNotConnectedException {
        mMgr.setProperty(clazz, propertyId, zones, value);
    }

    public void setFloatProperty(@PropertyId int propertyId, int zones, float value)
            throws CarNotConnectedException {
        mMgr.setFloatProperty(propertyId, zones, value);
    }

    public void setIntProperty(@PropertyId int propertyId, int zones, int value)
            throws CarNotConnectedException {
        mMgr.setIntProperty(propertyId, zones, value);
    }

    /**
     * When removal leaves the set empty, the base listener is detached and the field cleared, so
     * the next registerCallback attaches a fresh listener.
     */
    public synchronized void unregisterCallback(CarLocationManager.CarLocationEventCallback callback) {
        mCallbacks.remove(callback);
        // Remove listener to manager only when no property is listened
        if (mCallbacks.isEmpty()) {
            mMgr.unregisterCallback();
            mListenerToBase = null;
        }
    }

        /**
         * Listens to CarProperty change events through CarPropertyManagerBase.
         */
    public static class CarPropertyEventListenerToBase
            implements CarPropertyManagerBase.CarPropertyEventCallback {

        /**
         * Weak so the listener held by the base manager does not keep this manager alive; events
         * arriving after collection are dropped.
         */
        private final WeakReference<CarLocationManager> mManager;

        public CarPropertyEventListenerToBase(CarLocationManager manager) {
            mManager = new WeakReference<CarLocationManager>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // A single read of the reference keeps the null check and the call on the same object.
            CarLocationManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }


        @Override
        public void onErrorEvent(final int propertyId, final int zone) {
            CarLocationManager manager = mManager.get();
            if (manager != null) {

                manager.handleOnErrorEvent(propertyId, zone);
            }
        }

    }
}
