package android.car.hardware.tpms;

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
 * API for Yfve TPMS
 */
@SystemApi
public class CarTPMSYfveManager implements CarManagerBase {

    private static final String TAG = "CarTPMSYfveManager";
    private static final boolean DBG = false;

    /**
     * Property ids handled by this manager.
     * In app, you have to use the propertyId below
     *
     * @hide
     */
    @IntDef(flag = false, value = {
            ID_GET_TEMPERATURE,
            ID_GET_PRESSURE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}
    /**
     * These ids are passed unchanged as the propId of every getter and setter below, so each value
     * must stay distinct.
     */
    public static final int ID_GET_TEMPERATURE  = 1;
    public static final int ID_GET_PRESSURE  = 2;

    /**
     * Wraps CarTPMSEventCallback to implement interface of CarPropertyEventCallback.
     */
    public static class CarPropertyEventListenerToBase
            implements CarPropertyManagerBase.CarPropertyEventCallback {
        /**
         * Held weakly so that the base manager's reference to this listener does not keep the
         * outer manager alive; once it is collected, incoming events are dropped without error.
         */
        private final WeakReference<CarTPMSYfveManager> mManager;

        public CarPropertyEventListenerToBase(CarTPMSYfveManager manager) {
            mManager = new WeakReference<CarTPMSYfveManager>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            CarTPMSYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int areaId) {
            CarTPMSYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, areaId);
            }
        }
    }

    /**
     * Both methods are invoked outside the manager's lock, once per registered callback, in set
     * iteration order.
     */
    public interface CarTPMSEventCallback {
        /**
         * Indicates that the value of a car property has changed.
         * @param value new property value.
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Called when an error is detected when setting a car property
         *
         * @param propertyId property Id              should be one of CarTPMSYfveManager.PropertyId.
         * @param area        area id
         */
        void onErrorEvent(int propertyId, int area);
    }

    private final CarPropertyManagerBase mMgr;

    private final ArraySet<CarTPMSEventCallback> mCallbacks = new ArraySet<CarTPMSEventCallback>();
    /**
     * Non-null only while at least one callback is registered.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Get an instance of the CarTPMSYfveManager.
     *
     * Should not be obtained directly by clients, use {@link Car#getCarManager(String)} instead.
     *
     * @hide
     */
    public CarTPMSYfveManager(IBinder binder, Context context, Handler handler) {
        mMgr = new CarPropertyManagerBase(binder /*ICarProperty*/, handler,
                /*whether rate-limited global*/ false,
                /**tag*/ "CarTPMSYfveManager");
        /*context unused*/
    }

    private void handleOnChangeEvent(CarPropertyValue value) {
        ArraySet<CarTPMSEventCallback> callbacks;

        synchronized (this) {
            // Snapshot under the lock so callbacks run outside it. A callback that registers or
            // unregisters during dispatch changes mCallbacks, not this copy, and cannot deadlock
            // on the manager's monitor.
            callbacks = new ArraySet<CarTPMSEventCallback>(mCallbacks);
        }

        if (!callbacks.isEmpty()) {
            for (CarTPMSEventCallback callback : callbacks) {
                callback.onChangeEvent(value);
            }
        }
    }

    /**
     * zone is the area id from the base callback, passed through unchanged.
     */
    private void handleOnErrorEvent(int propertyId, int zone) {
        ArraySet<CarTPMSEventCallback> callbacks;

        synchronized (this) {
            callbacks = new ArraySet<CarTPMSEventCallback>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {

            for (CarTPMSEventCallback callback : callbacks) {
                callback.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Register {@link CarTPMSEventCallback} to get property update and error events.
     *
     * Multiple callbacks can be registered. {link {@link #unregisterCallback(CarTPMSEventCallback)}}
     * should be called for each registered {@link CarTPMSEventCallback}
     */
    public synchronized void registerCallback(@NonNull CarTPMSEventCallback callback)
            throws CarNotConnectedException {
        // Only the first registration hooks into mMgr, so the base manager sees one listener
        // however many callbacks are added. Adding a callback already in the set keeps a single
        // entry, so one unregister removes it.
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
            mMgr.registerCallback(mListenerToBase);
        }
        // Always put the CarTPMSEventCallback into the set.
        mCallbacks.add(callback);
    }

    /**
     * Unregister {@link CarTPMSEventCallback} to stop getting property update and error
     * events.
     *
     * If the callback was not registered before, the call will be ignored.
     */
    public synchronized void unregisterCallback(@NonNull CarTPMSEventCallback callback) {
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
    public boolean getBooleanProperty(@PropertyId int propId, int areaId)
            throws CarNotConnectedException {
        return mMgr.getBooleanProperty(propId, areaId);
    }

    /**
     * Get property value for float type property.
     * @param propId
     * @param areaId
     */
    public float getFloatProperty(@PropertyId int propId, int areaId)
            throws CarNotConnectedException {
        return mMgr.getFloatProperty(propId, areaId);
    }

    /**
     * Get property value for integer type property.
     * @param propId
     * @param areaId
     */
    public int getIntProperty(@PropertyId int propId, int areaId)
            throws CarNotConnectedException {
        return mMgr.getIntProperty(propId, areaId);
    }

    /**
     * Get list of properties implemented by this manager class.
     * @returns list of property configurations
     */
    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        return mMgr.getPropertyList();
    }

    /**
     * Get status of each property.
     * @returns property status
     */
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
