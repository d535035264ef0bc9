package android.car.hardware.wpc;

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
 * Every property call is delegated to one CarPropertyManagerBase. Events reach clients through a
 * single base listener that fans out to all registered callbacks.
 */
@SystemApi
public class CarWPCYfveManager implements CarManagerBase {

    private static final String TAG = "CarWPCYfveManager";
    private static final boolean DBG = false;

    /**
     * Property ids handled by this manager.
     *
     * @hide
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}

    @SystemApi
    public static final int WORKING_MODE_OFF = 1;
    public static final int WORKING_MODE_AUTO = 2;
    /**
     * This annotation has no IntDef, so arguments are not checked against the two modes above.
     */
    @SystemApi
    public @interface WorkingMode {}

    // Detect foreign object device, Foreign mobile phone has gone.
    @SystemApi
    public static final int CHARGING_STATUS_FOD = 9;
    // No mobile phone on the device board
    @SystemApi
    public static final int CHARGING_STATUS_NO_DEVICE = 1;
    // Mobile phone start charging.
    @SystemApi
    public static final int CHARGING_STATUS_CHARGING = 2;
    // Mobile phone has been charged.
    @SystemApi
    public static final int CHARGING_STATUS_FULLY_CHARGED = 3;
    // Overheat on wpc and mobile phone or FOD alarms.
    @SystemApi
    public static final int CHARGING_STATUS_OVERHEAT_OR_FOD = 4;
    // Have exception occurred in wpc
    @SystemApi
    public static final int CHARGING_STATUS_ERROR = 5;
    // Mobile phone is in standby mode, need to take up the mobile phone.
    @SystemApi
    public static final int CHARGING_STATUS_TAKE_MOBILE_DEVICE = 6;
    // Mobile phone is in standby mode
    @SystemApi
    public static final int CHARGING_STATUS_STANDBY = 7;
    // Mobile phone is too hot
    @SystemApi
    public static final int CHARGING_STATUS_OVERHEAT_PROTECTED = 8;
    // Phone disconnect PEPS
    @SystemApi
    public static final int CHARGING_STATUS_INTERRUPT_PEPS = 10;
    // Charging is off
    @SystemApi
    public static final int CHARGING_STATUS_OFF = Integer.MIN_VALUE + 1;
    /**
     * This annotation has no IntDef, so nothing checks values against the codes above. The codes
     * are not declared in numeric order. CHARGING_STATUS_OFF sits at Integer.MIN_VALUE + 1, far
     * outside the 1 to 10 range of the others, so it cannot collide with them.
     */
    @SystemApi
    public @interface ChargingStatus {}

    /**
     * Wraps CarWPCEventCallback to implement interface of CarPropertyEventCallback.
     */
    public static class CarPropertyEventListenerToBase
            implements CarPropertyManagerBase.CarPropertyEventCallback {
        /**
         * Held weakly so that the base manager's reference to this listener does not keep the
         * outer manager alive; once it is collected, incoming events are dropped without error.
         */
        private final WeakReference<CarWPCYfveManager> mManager;

        public CarPropertyEventListenerToBase(CarWPCYfveManager manager) {
            mManager = new WeakReference<CarWPCYfveManager>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            CarWPCYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int areaId) {
            CarWPCYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, areaId);
            }
        }
    }

    /**
     * A callback class to monitor property events.
     */
    @SystemApi
    public interface CarWPCEventCallback {
        /**
         * Indicates that the value of a car property has changed.
         * @param value new property value.
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Called when an error is detected when setting a car property
         *
         * @param propertyId property Id              should be one of CarWPCYfveManager.PropertyId.
         * @param area        area id
         */
        void onErrorEvent(int propertyId, int area);
    }

    private final CarPropertyManagerBase mMgr;

    private final ArraySet<CarWPCEventCallback> mCallbacks = new ArraySet<CarWPCEventCallback>();
    /**
     * Non-null only while at least one callback is registered.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Get an instance of the CarWPCYfveManager.
     *
     * Should not be obtained directly by clients, use {@link Car#getCarManager(String)} instead.
     *
     * @hide
     */
    public CarWPCYfveManager(IBinder binder, Context context, Handler handler) {
        mMgr = new CarPropertyManagerBase(binder /*ICarProperty*/, handler,
                /*whether rate-limited global*/ false,
                /**tag*/ "CarWPCYfveManager");
        /*context unused*/
    }

    private void handleOnChangeEvent(CarPropertyValue value) {
        ArraySet<CarWPCEventCallback> callbacks;

        synchronized (this) {
            // Snapshot under the lock so callbacks run outside it. A callback that registers or
            // unregisters during dispatch changes mCallbacks, not this copy, and cannot deadlock
            // on the manager's monitor.
            callbacks = new ArraySet<CarWPCEventCallback>(mCallbacks);
        }

        if (!callbacks.isEmpty()) {
            for (CarWPCEventCallback callback : callbacks) {
                callback.onChangeEvent(value);
            }
        }
    }

    /**
     * zone is the area id from the base callback, passed through unchanged.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        ArraySet<CarWPCEventCallback> callbacks;

        synchronized (this) {
            callbacks = new ArraySet<CarWPCEventCallback>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {

            for (CarWPCEventCallback callback : callbacks) {
                callback.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Register {@link CarWPCEventCallback} to get property update and error events.
     *
     * Multiple callbacks can be registered. {link {@link #unregisterCallback(CarWPCEventCallback)}}
     * should be called for each registered {@link CarWPCEventCallback}
     */
    @SystemApi
    public synchronized void registerCallback(@NonNull CarWPCEventCallback callback)
            throws CarNotConnectedException {
        // Only the first registration hooks into mMgr, so the base manager sees one listener
        // however many callbacks are added. Adding a callback already in the set keeps a single
        // entry, so one unregister removes it.
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
            mMgr.registerCallback(mListenerToBase);
        }
        // Always put the CarWPCEventCallback into the set.
        mCallbacks.add(callback);
    }

    /**
     * Unregister {@link CarWPCEventCallback} to stop getting property update and error
     * events.
     *
     * If the callback was not registered before, the call will be ignored.
     */
    @SystemApi
    public synchronized void unregisterCallback(@NonNull CarWPCEventCallback callback) {
        mCallbacks.remove(callback);
        // The last removal detaches from mMgr and drops the listener, and a later registerCallback
        // creates a fresh one. This also runs when an unregistered callback is passed while the
        // set is already empty.
        if (mCallbacks.isEmpty()) {
            mMgr.unregisterCallback();
            mListenerToBase = null;
        }
    }

    /**
     * Get property value for boolean type property.
     * @param propId
     * @param areaId
     */
    @SystemApi
    public boolean getBooleanProperty(@PropertyId int propId, int areaId)
            throws CarNotConnectedException {
        // PropertyId lists no values, so any int is accepted here and passed to mMgr unchanged.
        // The same holds for every getter and setter below.
        return mMgr.getBooleanProperty(propId, areaId);
    }

    /**
     * Get property value for float type property.
     * @param propId
     * @param areaId
     */
    @SystemApi
    public float getFloatProperty(@PropertyId int propId, int areaId)
            throws CarNotConnectedException {
        return mMgr.getFloatProperty(propId, areaId);
    }

    /**
     * Get property value for integer type property.
     * @param propId
     * @param areaId
     */
    @SystemApi
    public int getIntProperty(@PropertyId int propId, int areaId)
            throws CarNotConnectedException {
        return mMgr.getIntProperty(propId, areaId);
    }

    /**
     * Get list of properties implemented by this manager class.
     * @returns list of property configurations
     */
    @SystemApi
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        return mMgr.getPropertyList();
    }

    /**
     * Get status of each property.
     * @returns property status
     */
    @SystemApi
    public int getPropertyStatus(@PropertyId int propId, int areaId)
            throws CarNotConnectedException {
        // Delegates to getPropStatus; the returned code is passed through unchanged.
        return mMgr.getPropStatus(propId, areaId);
    }

    /**
     * Set property value for boolean type property.
     * @param propId
     * @param areaId
     * @param val
     */
    @SystemApi
    public void setBooleanProperty(@PropertyId int propId, int areaId, boolean val)
            throws CarNotConnectedException {
        mMgr.setBooleanProperty(propId, areaId, val);
    }

    /**
     * Set property value for float type property.
     * @param propId
     * @param areaId
     * @param val
     */
    @SystemApi
    public void setFloatProperty(@PropertyId int propId, int areaId, float val)
            throws CarNotConnectedException {
        mMgr.setFloatProperty(propId, areaId, val);
    }

    /**
     * Set property value for integer type property.
     * @param propId
     * @param areaId
     * @param val
     */
    @SystemApi
    public void setIntProperty(@PropertyId int propId, int areaId, int val)
            throws CarNotConnectedException {
        mMgr.setIntProperty(propId, areaId, val);
    }

    /** @hide */
    @Override
    public void onCarDisconnected() {
        // Only the base manager is notified; mCallbacks and mListenerToBase are left as they are.
        mMgr.onCarDisconnected();
    }
}
