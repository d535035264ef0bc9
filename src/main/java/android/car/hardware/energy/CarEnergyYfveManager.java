/*
 * Exposes energy properties through a CarPropertyManagerBase built from the service binder. Typed
 * int, float and boolean get and set calls by id and area, the config list and the per-property
 * status all pass through to it unchanged. Callbacks are kept in a set. The first registration
 * installs one weakly-held bridge listener on the base manager, and removing the last callback
 * uninstalls it. Events arriving at the bridge are delivered to a copy of the set taken under the
 * manager's lock. isZonedProperty classifies an id by comparing it against a fixed upper bound for
 * global ids.
 */
package android.car.hardware.energy;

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
 * Exposes energy and charging properties.
 */
@SystemApi
public final class CarEnergyYfveManager implements CarManagerBase {

    /**
     * Both values are given only to the base manager's constructor.
     */
    private static final boolean DBG = false;
    private static final String TAG = "CarEnergyYfveManager";

    /**
     * This is the only id listed in PropertyId. It lies below ID_MAX_GLOBAL_PROPERTY_ID, so
     * isZonedProperty reports it as global.
     */
    public static final int ID_RESERVING_CHARGING_ON      = 0x1;
    // Property ids above this value are zoned
    public static final int ID_MAX_GLOBAL_PROPERTY_ID     = 0x3FFF;

    /**
     * Callback events interface
     * @hide
     */
    public interface CarEnergyEventCallback {
        /**
         * Invoked for each registered callback whenever the base manager reports a changed value.
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Invoked for each registered callback with the property id and zone of an error reported
         * by the base manager.
         */
        void onErrorEvent(int propertyId, int zone);
    }

    /**
     * Every read, write and listener registration in this class goes through this one base
     * manager.
     */
    private final CarPropertyManagerBase mMgr;
    /**
     * Adding the same callback twice keeps one entry. This set is accessed only under this
     * object's monitor.
     */
    private final ArraySet<CarEnergyEventCallback> mCallbacks = new ArraySet<>();
    /**
     * Non-null from the first successful registration until the last callback is removed.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Creates the manager.
     * @param binder from service wrapper
     * @param context unused
     * @param handler Handler which should be used for receiving propertyEvents.
     * @hide
     */
    public CarEnergyYfveManager(IBinder binder, Context context, Handler handler) {
        // The context argument plays no part here. Only the binder and the handler reach the base
        // manager.
        mMgr = new CarPropertyManagerBase(binder, handler, DBG,
                TAG);
    }

    /** @hide */
    @Override
    public void onCarDisconnected() {
        // Only the base manager is notified, and the callback set is kept as it is.
        mMgr.onCarDisconnected();
    }

    /**
     * Register callbacks to be notified when Energy properties change.
     *
     * @param callback Energy event listener interface.
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     */
    public synchronized void registerCallback(@NonNull CarEnergyEventCallback callback)
            throws CarNotConnectedException {
        // The first callback registers the bridge with the base manager, and later callbacks only
        // join the set. A CarNotConnectedException from the base leaves the callback out of the
        // set.
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
            mMgr.registerCallback(mListenerToBase);
        }
        mCallbacks.add(callback);
    }

    /**
     * Remove a callback that was previously registered with
     * {@link #registerCallback(CarEnergyEventCallback)}.
     *
     * @param callback The Energy event listener to remove.
     */
    public synchronized void unregisterCallback(@NonNull CarEnergyEventCallback callback) {
        mCallbacks.remove(callback);
        // Emptying the set unregisters from the base and clears the bridge, so the next
        // registration starts over.
        if (mCallbacks.isEmpty()) {
            mMgr.unregisterCallback();
            mListenerToBase = null;
        }
    }

    private void handleOnChangeEvent(CarPropertyValue value) {
        ArraySet<CarEnergyEventCallback> callbacks;
        // Taking a copy under the lock lets callbacks register or unregister while delivery is in
        // progress, without blocking on this monitor or changing the set being iterated.
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarEnergyEventCallback cb : callbacks) {
                cb.onChangeEvent(value);
            }
        }
    }

    private void handleOnErrorEvent(int propertyId, int zone) {
        ArraySet<CarEnergyEventCallback> callbacks;
        // This is the same copy-then-deliver step as for change events.
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarEnergyEventCallback cb : callbacks) {
                cb.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Holds the manager weakly, so that being registered with the base manager does not keep it
     * reachable. Events that arrive after the manager is collected are ignored.
     */
    public static class CarPropertyEventListenerToBase
            implements CarPropertyManagerBase.CarPropertyEventCallback {
        private final WeakReference<CarEnergyYfveManager> mManager;

        /**
         * {@link CarPropertyManagerBase.CarPropertyEventCallback} implementation for {@link CarEnergyYfveManager}.
         *
         *
         * @hide
         */
        public CarPropertyEventListenerToBase(CarEnergyYfveManager manager) {
            mManager = new WeakReference<>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // A null result means the manager is gone, and nothing is delivered.
            CarEnergyYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            CarEnergyYfveManager manager = mManager.get();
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
        // PropertyId is declared at the end of this class. With source retention it restricts
        // nothing at run time, and the id and area go to the base manager as given.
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
        // Returns whatever list the base manager produces for this connection.
        return mMgr.getPropertyList();
    }

    /**
     * @hide
     */
    public int getPropertyStatus(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        // The status code from the base manager's getPropStatus is returned unchanged.
        return mMgr.getPropStatus(propertyId, area);
    }

    /**
     * Returns true only for ids strictly greater than 0x3FFF. 0x3FFF itself gives false, as does
     * ID_RESERVING_CHARGING_ON (0x1), while 0x4000 gives true. Any negative id also gives false.
     */
    public static boolean isZonedProperty(int propertyId) {
        return propertyId > ID_MAX_GLOBAL_PROPERTY_ID;
    }


    /** @hide */
    @IntDef(value ={
            ID_RESERVING_CHARGING_ON,
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}


}
