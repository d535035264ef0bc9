/*
 * Exposes device and vehicle configuration properties by forwarding each typed get and set, the
 * status query and the property list query to a CarPropertyManagerBase, passing the property id
 * and zone through unchanged. Change and error events reach clients through one bridge listener
 * registered with the base manager. The bridge is registered when the first client callback
 * arrives and unregistered when the last one leaves. The callback set and the bridge reference are
 * shared state guarded by this instance's monitor, and dispatch always works on a copy of the set.
 */
package android.car.hardware.device;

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
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.List;

@SystemApi
public class CarDeviceYfveManager implements CarManagerBase {

    /**
     * True whenever the persist.log.tag system property holds anything other than "F". An unset
     * property returns the default "F", so DEBUG is false. The value is read once when the class
     * loads, so later changes to the property are not seen here.
     */
    private static final boolean DEBUG =  TextUtils.equals((SystemProperties.get("persist.log.tag","F")),"F") == false;
    private static final String TAG = "CarDeviceYfveManager";
    private final CarPropertyManagerBase mMgr;
    /**
     * Client callbacks; as a set, adding the same callback twice keeps one entry, and removing an
     * unknown callback changes nothing.
     */
    private final ArraySet<CarDeviceEventCallback> mCallbacks = new ArraySet<CarDeviceEventCallback>();
    /**
     * Non-null only while the bridge is registered with mMgr, which is while mCallbacks is
     * non-empty.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;
    /** DAYNIGHT MODE SETTING*/
    public static final int ID_SET_DAYNIGHT_MODE = 18;
    /** MIN SCREEN BRIHGT */
    public static final int ID_MIN_SCREEN_BRIGHTNESS = 19;
    /** MAX SCREEN BRIGHTNESS*/
    public static final int ID_MAX_SCREEN_BRIGHTNESS = 20;
    /** SERIALNO */
    public static final int ID_SERIALNO = 21;
    /** PRODUCT_PARTNO */
    public static final int ID_PARTNO = 22;
    /** VEHICLETYPE_CONFIG: EV-ICE,ICE,EV*/
    public static final int ID_VEHICLETYPE_CONFIG = 23;
    /** IS_TBOX_CONFIGURED*/
    public static final int ID_IS_TBOX_CONFIGURED = 24;
    /** ISMOBLENETWORK_CONFIGURED*/
    public static final int ID_ISMOBLENETWORK_CONFIGURED = 25;
    /** true: device supports rear view camera reversing */
    public static final boolean ID_IS_A_REAR_VIEW_CAMERA = false;
    /** true: device supports DVR to record */
    public static final boolean ID_IS_A_DVR_DEVICE = false;
    /** IHUID */
    public static final int ID_IHUID = 1;
    /** MCU HARDWARE VERSION */
    public static final int ID_MCU_HARDWARE_VERSION = 2;
    /** MCU FIRMWARE VERSION */
    public static final int ID_MCU_FIRMWARE_VERSION = 3;
    /** OPERATOR CODE*/
    public static final int ID_OPERATOR_CODE = 4;
    /** OPERATOR NAME*/
    public static final int ID_OPERATOR_NAME = 5;
    /** YTOSPROJECT CODE */
    public static final int ID_PROJECT_CODE = 6;
    /** SUPPLIER CODE*/
    public static final int ID_SUPPLIER_CODE = 7;
    /** VEHICLE COUNTRY CODE*/
    public static final int ID_VEHICLE_COUNTRY_CODE = 8;
    /** VEHICLE TYPE*/
    public static final int ID_VEHICLE_TYPE = 9;
    /** VIN CODE*/
    public static final int ID_VIN_CODE = 16;
    /** XDSN */
    public static final int ID_XDSN = 17;
    /** SWS LEFT SCREEN, from left origin */
    public static final int ID_SWS_AREA_LEFT_X_DATA = 33;
    /** SWS LEFT SCREEN, from bottom origin*/
    public static final int ID_SWS_AREA_LEFT_Y_DATA = 34;
    /** SWS RIGHT SCREEN, from left origin*/
    public static final int ID_SWS_AREA_RIGHT_X1_DATA = 35;
    /** SWS RIGHT SCREEN, for center display to show HVAC status*/
    public static final int ID_SWS_AREA_RIGHT_X2_DATA = 36;
    /** SWS RIGHT SCREEN, for center display to show HVAC status*/
    public static final int ID_SWS_AREA_RIGHT_Y1_DATA = 37;
    /** SWS RIGHT SCREEN, for center display to show HVAC status*/
    public static final int ID_SWS_AREA_RIGHT_Y2_DATA = 38;
    /** SYSTEM_MODE_STATE*/
    public static final int ID_SYSTEMMODE_STATE = 32;

    /**
     * Source-only annotation listing the int property ids for lint checks; the two boolean
     * ID_IS_A_ constants are not part of it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
         ID_SET_DAYNIGHT_MODE,ID_MIN_SCREEN_BRIGHTNESS,ID_MAX_SCREEN_BRIGHTNESS,ID_SERIALNO,
         ID_PARTNO,ID_VEHICLETYPE_CONFIG,ID_IS_TBOX_CONFIGURED,ID_ISMOBLENETWORK_CONFIGURED,
         ID_IHUID,ID_MCU_HARDWARE_VERSION,ID_MCU_FIRMWARE_VERSION,ID_OPERATOR_NAME,ID_OPERATOR_CODE,
         ID_PROJECT_CODE,ID_SUPPLIER_CODE,ID_VEHICLE_COUNTRY_CODE,ID_VEHICLE_TYPE,ID_VIN_CODE,ID_XDSN,
         ID_SWS_AREA_LEFT_X_DATA, ID_SWS_AREA_LEFT_Y_DATA, ID_SWS_AREA_RIGHT_X1_DATA, ID_SWS_AREA_RIGHT_X2_DATA,
         ID_SWS_AREA_RIGHT_Y1_DATA, ID_SWS_AREA_RIGHT_Y2_DATA,ID_SYSTEMMODE_STATE,
    })

    public @interface PropertyId {}
    /**
     * The handler and the DEBUG flag go to the base manager, so its event delivery and logging
     * follow them.
     */
    public CarDeviceYfveManager(IBinder service, Context context, Handler handler) {
        // TODO: Set the correct debug flag depending on TAG and property key for the
        // mechanism "adb shell setprop log.tag.<TAG> DEBUG"
        mMgr = new CarPropertyManagerBase(service, handler,
                DEBUG, TAG);
    }

    /**
     * Receives every change and error event the base manager reports, with no filtering here by
     * property id or zone.
     */
    public interface CarDeviceEventCallback {
        void onChangeEvent(final CarPropertyValue value);
        void onErrorEvent(final int propertyId, final int zone);
    }

    /**
     * Holds the manager only weakly, so the base manager's reference to this listener does not
     * keep the manager reachable. Once the manager is collected, events are dropped silently.
     */
    public static class CarPropertyEventListenerToBase implements CarPropertyManagerBase.CarPropertyEventCallback {
        private final WeakReference<CarDeviceYfveManager> mManager;

        public CarPropertyEventListenerToBase(CarDeviceYfveManager manager) {
            mManager = new WeakReference<CarDeviceYfveManager>(manager);
        }

        @Override
        public void onChangeEvent(final CarPropertyValue value) {
            // Null after the manager has been garbage collected.
            CarDeviceYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(final int propertyId, final int zone) {
            CarDeviceYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * The set is copied under the lock and callbacks run outside it. A callback can therefore
     * register or unregister during dispatch without changing the set being iterated, and client
     * code never runs while this monitor is held.
     */
    private void handleOnChangeEvent(final CarPropertyValue value) {
        ArraySet<CarDeviceEventCallback> callbacks;

        synchronized (this) {
            callbacks = new ArraySet<CarDeviceEventCallback>(mCallbacks);
        }

        if(callbacks.isEmpty())
            return;
        for (CarDeviceEventCallback callback : callbacks) {
            callback.onChangeEvent(value);
        }
    }

    /**
     * Same copy-then-dispatch pattern as change events, so both paths see a consistent snapshot.
     */
    private void handleOnErrorEvent(final int propertyId, final int zone) {
        ArraySet<CarDeviceEventCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<CarDeviceEventCallback>(mCallbacks);
        }

        if(callbacks.isEmpty())
            return;
        for (CarDeviceEventCallback callback : callbacks) {
            callback.onErrorEvent(propertyId, zone);
        }
    }

    /**
     * The bridge is registered before the callback is added. If mMgr.registerCallback throws
     * CarNotConnectedException, the set stays empty and the next call tries again. For example,
     * registering A creates and registers the bridge; registering B afterwards only adds B to the
     * set.
     */
    public synchronized void registerCallback(CarDeviceEventCallback callback)
          throws CarNotConnectedException {
        if(mCallbacks.isEmpty()){
            mListenerToBase = new CarPropertyEventListenerToBase(this);
            mMgr.registerCallback(mListenerToBase);
        }
        mCallbacks.add(callback);
     }

    /**
     * Removing the last callback unregisters the bridge from mMgr and drops it, so the next
     * registerCallback creates a fresh one. The unregister is forwarded whenever the set ends up
     * empty, even if the given callback was never present.
     */
    public synchronized void unregisterCallback(CarDeviceEventCallback callback) {
        mCallbacks.remove(callback);
        if (mCallbacks.isEmpty()) {
            mMgr.unregisterCallback();
            mListenerToBase = null;
        }
    }

    public List<CarPropertyConfig> getPropertyList() throws CarNotConnectedException {
        return mMgr.getPropertyList();
    }

    /**
     * Returns whatever status code mMgr.getPropStatus reports; this class does not interpret it.
     */
    public int getPropertyStatus(final int propertyId, final int zone)
            throws CarNotConnectedException {
        return mMgr.getPropStatus(propertyId, zone);
    }

    public String getStringProperty(final int propertyId, final int zone)
            throws CarNotConnectedException {
        return mMgr.getStringProperty(propertyId, zone);
    }

    public int getIntProperty(final int propertyId, final int zone)
            throws CarNotConnectedException {
        return mMgr.getIntProperty(propertyId, zone);
    }

    public float getFloatProperty(final int propertyId, final int zone)
            throws CarNotConnectedException {
        return mMgr.getFloatProperty(propertyId, zone);
    }

    public boolean getBooleanProperty(final int propertyId, final int zone)
            throws CarNotConnectedException {
        return mMgr.getBooleanProperty(propertyId, zone);
    }

    /**
     * The log line is written only after the set returns normally; if it throws, nothing is
     * logged. This is the only setter that logs.
     */
    public void setIntProperty(final int propertyId, final int zone, final int val)
            throws CarNotConnectedException {
        mMgr.setIntProperty(propertyId, zone, val);
        if(DEBUG){
            Log.d(TAG, "setIntProperty propertyId:"+propertyId+", val:"+val);
        }
    }

    public void setFloatProperty(final int propertyId, final int zone, final float val)
            throws CarNotConnectedException {
        mMgr.setFloatProperty(propertyId, zone, val);
    }

    public void setBooleanProperty(final int propertyId, final int zone, final boolean val)
            throws CarNotConnectedException {
        mMgr.setBooleanProperty(propertyId, zone, val);
    }

    /**
     * Only forwards the disconnect; the callback set and bridge reference here are left as they
     * are.
     */
    @Override
    public void onCarDisconnected() {
        mMgr.onCarDisconnected();
    }

}
