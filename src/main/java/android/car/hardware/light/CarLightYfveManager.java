/*
 * Exposes the vehicle's lighting properties as a system API. Every typed get, set, status and
 * config call is forwarded to one CarPropertyManagerBase built in the constructor. Events flow the
 * other way: the base manager calls a single CarPropertyEventListenerToBase, which holds this
 * manager weakly and passes each event to handleOnChangeEvent or handleOnErrorEvent. Those methods
 * fan the event out to a snapshot of the registered CarLightEventCallback set. The base listener
 * is attached when the first callback arrives and detached when the last one leaves, and both
 * steps and the set are guarded by the manager's own lock.
 */
package android.car.hardware.light;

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
 * API for controlling the car lights.
 *
 * @hide
 */
@SystemApi
public final class CarLightYfveManager implements CarManagerBase {

    private static final String TAG = "CarLightYfveManager";
    private static final boolean DBG = false;

    /**
     * Source-retention marker for the ID_ constants accepted by the property methods; it is
     * discarded at compile time, so it checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {}

    private final CarPropertyManagerBase mMgr;

    /**
     * Light property IDs count upward from 0x4001, and every one is above
     * ID_MAX_GLOBAL_PROPERTY_ID (0x3fff), so isZonedProperty reports each as zoned. The base
     * manager is addressed only by this number, so two names sharing one value would reach the
     * same property.
     */
    public static final int ID_ZONED_LIGHT_FOG_LAMPS = 0x4001;


    public static final int ID_ZONED_LIGHT_POSITION_LAMPS = 0x4002;

    public static final int ID_ZONED_LAMP_BENDINGLIGHT = 0x4003;

    /**
     * 车门灯
     */
    public static final int ID_ZONED_LAMP_AUTOMATIC_COURTESY_LIGHT = 0x4004;

    public static final int ID_ZONED_LAMP_HOME_SAFE_LIGHT = 0x4005;

    /**
     * 日间
     */
    public static final int ID_ZONED_LAMP_DAYTIME_RUNNING_LIGHT = 0x4006;

    /**
     * 欢迎灯
     */
    public static final int ID_ZONED_LAMP_APPROACH_LIGHT = 0x4007;

    public static final int ID_ZONED_LAMP_CORNERING_LIGHT = 0x4008;

    public static final int ID_ZONED_AMBIENCE_LIGHT_MAINCOLOR  = 0x4009;

    public static final int ID_ZONED_AMBIENCE_LIGHT_BRIGHTNESS_DRIVING  = 0x400a;

    public static final int ID_ZONED_AMBIENCE_LIGHT_COLOR_SET = 0x400b;

    public static final int ID_LAMP_EXTERIOR_LIGHT_CONTROL = 0x400c;

    /**
     * 氛围灯实际状态
     */
    public static final int ID_LAMP_AMBIENCE_LIGHT = 0x400d;

    public static final int ID_CAR_READ_LIGHT_CONTROL = 0x400e;

    public static final int ID_SETTING_FUNC_AMBIENCE_ZONES_SYNC = 0x400f;

    /**
     * 氛围灯欢迎模式类型请求信号
     */
    public static final int ID_LIGHT_AMBLIWELCOMESHOWTYP = 0x4010;

    /**
     * Takes the next free id after ID_BCM_FUNC_LIGHT_HAZARD_FLASHERS (0x4029).
     */
    public static final int ID_TRAFFIC_LIGHT_ATTENTION = 0x402a;

    /**
     * 氛围灯欢迎声效及协同车控请求信号
     */
    public static final int ID_LIGHT_AMBLIWELCOMEAUDREQ = 0x4011;

    public static final int ID_LIGHT_GOODBYELIOPENREQ = 0x4012;

    /**
     * 氛围灯告别声音请求信号
     */
    public static final int ID_LIGHT_AMBLIGOODBYEAUDREQ = 0x4013;

    /**
     * 雷达联动反馈
     */
    public static final int ID_LIGHT_AMBLIRADARCORRLNREQ = 0x4014;

    /**
     * 续航完成开门
     */
    public static final int ID_LIGHT_AMBLIENDURANCEMILGOPENREQ = 0x4015;

    /**
     * 氛围灯呼吸灯效果状态
     */
    public static final int ID_LIGHT_AMBIENTLIEFFECTSTATUSBREATHINGEFFECTSTATUS = 0x4016;
    /**
     * 欢迎灯光声效联动
     */
    public static final int ID_LIGHT_AMBLISPEECHCORRLNREQ = 0x4017;

    /**
     * The BCM_FUNC group continues the same sequence, 0x4018 through 0x401d here and 0x4029
     * further down.
     */
    public static final int ID_BCM_FUNC_LIGHT_MAIN_BEAM =  0x4018;

    public static final int ID_BCM_FUNC_LIGHT_DIPPED_BEAM =  0x4019;

    public static final int ID_BCM_FUNC_LIGHT_REVERSING_LAMPS =  0x401a;

    public static final int ID_BCM_FUNC_LIGHT_LEFT_TRUN_SIGNAL =  0x401b;

    public static final int ID_BCM_FUNC_LIGHT_RIGHT_TRUN_SIGNAL =  0x401c;

    public static final int ID_BCM_FUNC_LIGHT_STOP_LAMPS =  0x401d;

    /**
     * 氛围灯引导模式
     */

    public static final int ID_SETTING_FUNC_LAMP_CARPET_ONOFF =  0x401e;

    /**
     * The carpet lamp settings take consecutive values from 0x401e to 0x4025.
     */
    public static final int ID_SETTING_FUNC_LAMP_CARPET_PERC =  0x401f;

    public static final int ID_SETTING_FUNC_LAMP_CARPET_THEME =  0x4020;

    public static final int ID_SETTING_FUNC_LAMP_CARPET_TRIAL_PERC =  0x4021;

    public static final int ID_SETTING_FUNC_LAMP_CARPET_TRIAL_THEME =  0x4022;

    public static final int ID_SETTING_FUNC_LAMP_CARPET_THEME_DOWNLOAD_REQ =  0x4023;

    public static final int ID_SETTING_FUNC_LAMP_CARPET_THEME_FINISH =  0x4024;

    public static final int ID_SETTING_FUNC_LAMP_CARPET_DOWN_SWT =  0x4025;

    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_MUSIC_SHOW_MODE =  0x4026;

    public static final int ID_SETTING_FUNC_AMBIENCE_LIGHT_THEME_COLOR =  0x4027;

    public static final int ID_SETTING_FUNC_TRANSITION_MODE =  0x4028;


    /** @hide */
    public static final int ID_MAX_GLOBAL_PROPERTY_ID =  0x3fff;

    /**
     * Decides by value alone: anything above 0x3fff is zoned. For example, 0x4001 gives true,
     * 0x3fff gives false, and any negative ID gives false.
     */
    public static boolean isZonedProperty(int propertyId) {
        return propertyId > ID_MAX_GLOBAL_PROPERTY_ID;
    }
    /**
     * Declared after isZonedProperty but part of the same sequence; 0x4029 directly follows
     * ID_SETTING_FUNC_TRANSITION_MODE (0x4028).
     */
    public static final int ID_BCM_FUNC_LIGHT_HAZARD_FLASHERS =  0x4029;

    /**
     * Registered client callbacks. ArraySet keeps one entry per distinct callback, so registering
     * the same object twice still gives one delivery per event. It is read and written only while
     * holding the manager's monitor.
     */
    private final ArraySet<CarLightYfveManager.CarLightEventCallback> mCallbacks = new ArraySet<>();
    /**
     * Non-null while at least one callback is registered and cleared when the set empties; this is
     * the object the base manager calls back.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /** @hide */
    public CarLightYfveManager(IBinder service, Context context, Handler handler) {
        // Every property access and every event delivery goes through this one base manager, and
        // the handler is handed to it.
        mMgr = new CarPropertyManagerBase(service, handler, false,
                TAG /* logTag */);
    }

        /**
         * Callback interface which is used by registerCallback and unregisterCallback
         */
    public interface CarLightEventCallback {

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
     * Copies the callback set under the lock, then calls each callback outside it. A callback can
     * therefore call registerCallback or unregisterCallback without deadlocking or disturbing the
     * loop. A callback removed after the copy may still receive this one event.
     */
    private void handleOnChangeEvent(final CarPropertyValue value) {
        ArraySet<CarLightYfveManager.CarLightEventCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        // Returns early when nothing is registered, for example if the last callback was removed
        // after this event was already on its way.
        if (callbacks.isEmpty()) {
            return;
        }
        for (CarLightEventCallback c : callbacks) {
            c.onChangeEvent(value);
        }
    }

    /**
     * Uses the same snapshot-then-dispatch steps as handleOnChangeEvent and passes the property ID
     * and zone unchanged to every callback.
     */
    private void handleOnErrorEvent(final int propertyId, int zone) {
        ArraySet<CarLightYfveManager.CarLightEventCallback> callbacks;
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (callbacks.isEmpty()) {
            return;
        }
        for (CarLightEventCallback c : callbacks) {
            c.onErrorEvent(propertyId, zone);
        }
    }

    /**
     * The getters and setters pass the ID and zone unchanged to the base manager, and any
     * CarNotConnectedException it raises reaches the caller.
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
        // The base method is named getPropStatus; its int result is returned as is.
        return mMgr.getPropStatus(propertyId, zones);
    }

    @Override
    public void onCarDisconnected() {
        // Only forwards the disconnect; the callback set and mListenerToBase keep their current
        // state.
        mMgr.onCarDisconnected();
    }

    /**
     * Attaches the base listener only when the count goes from zero callbacks to one, so the base
     * manager sees a single listener however many clients register.
     */
    public synchronized void registerCallback(CarLightYfveManager.CarLightEventCallback callback) throws
            CarNotConnectedException {
        //Listen to manager only the first time a property listener is registered
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarLightYfveManager.CarPropertyEventListenerToBase(this);
            // If this throws, the callback is not added and the set stays empty, so the next
            // registerCallback tries to attach again.
            mMgr.registerCallback(mListenerToBase);
        }
        mCallbacks.add(callback);
    }

    public void setBooleanProperty(@PropertyId int propertyId, int zones, boolean value)
            throws CarNotConnectedException {
        mMgr.setBooleanProperty(propertyId, zones, value);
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
     * Removing the last callback detaches the base listener, and no events are delivered until
     * registerCallback runs again.
     */
    public synchronized void unregisterCallback(CarLightYfveManager.CarLightEventCallback callback) {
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
         * The base manager holds this listener, and the weak reference keeps it from also keeping
         * the manager alive. Once the manager is collected, events are dropped without notice.
         */
        private final WeakReference<CarLightYfveManager> mManager;

        public CarPropertyEventListenerToBase(CarLightYfveManager manager) {
            mManager = new WeakReference<CarLightYfveManager>(manager);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // Reads the reference once so the null check and the call use the same object.
            CarLightYfveManager manager = mManager.get();
            if (manager != null) {
                manager.handleOnChangeEvent(value);
            }
        }


        @Override
        public void onErrorEvent(final int propertyId, final int zone) {
            // As in onChangeEvent, a collected manager means the error is dropped.
            CarLightYfveManager manager = mManager.get();
            if (manager != null) {

                manager.handleOnErrorEvent(propertyId, zone);
            }
        }

    }
}
