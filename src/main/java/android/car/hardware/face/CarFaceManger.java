/*
 * Exposes face-related vehicle properties through a CarPropertyManagerBase built from the service
 * binder. Callers read and write properties by id and area, as single ints, as int arrays, or as
 * typed values selected by a Class token, and can list the supported configs. Each call forwards
 * to the base manager, several of them after a debug log. The first registered callback installs
 * one weakly-held bridge on the base manager, and removing the last one uninstalls it. Each change
 * or error event reaches every callback in a copy of the set. Debug logging depends on a system
 * property read once when the class loads.
 */
package android.car.hardware.face;

import android.annotation.IntDef;
import android.annotation.NonNull;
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

public class CarFaceManger implements CarManagerBase {

    private static final String TAG = "CarFaceManger";
    /**
     * Assigned once in the static initializer, so it is fixed for the life of the process.
     */
    private static final boolean DBG;

    static {
        // DBG is true whenever persist.log.tag holds any value other than "F". When the property
        // is unset, the default "F" is used, so logging is off. Changing the property later has no
        // effect on this loaded class.
        DBG = !TextUtils.equals(SystemProperties.get("persist.log.tag", "F"), "F");
    }

    /**
     * The request and response ids occupy 0x8081 to 0x8086, each one above the last.
     */
    public static final int ID_FACE_ENROLL_REQ      = 0x8081;    /* 32897 */
    public static final int ID_FACE_AUTHENTICATE_REQ= 0x8082 ;    /* 32898 */
    public static final int ID_FACE_REMOVE_REQ      = 0x8083 ;    /* 32899 */
    public static final int ID_FACE_ENROLL_RESP     = 0x8084 ;    /* 32900 */
    public static final int ID_FACE_AUTHENTICATE_RESP =0x8085 ;   /* 32901 */
    public static final int ID_FACE_REMOVE_RESP     = 0x8086 ;    /* 32902 */

    /**
     * The ids run in eight consecutive steps with suffixes BYTE0 to BYTE7. The next three groups
     * use the same layout starting at 0x8098, 0x80A0 and 0x80A8, so the four groups together cover
     * 0x8090 to 0x80AF without gaps.
     */
    public static final int ID_FACEGID_1BYTE0      = 0x8090 ;
    public static final int ID_FACEGID_1BYTE1      = 0x8091 ;
    public static final int ID_FACEGID_1BYTE2      = 0x8092 ;
    public static final int ID_FACEGID_1BYTE3      = 0x8093 ;
    public static final int ID_FACEGID_1BYTE4      = 0x8094 ;
    public static final int ID_FACEGID_1BYTE5      = 0x8095 ;
    public static final int ID_FACEGID_1BYTE6      = 0x8096 ;
    public static final int ID_FACEGID_1BYTE7      = 0x8097 ;

    public static final int ID_FACEGID_2BYTE0      = 0x8098 ;
    public static final int ID_FACEGID_2BYTE1      = 0x8099 ;
    public static final int ID_FACEGID_2BYTE2      = 0x809A ;
    public static final int ID_FACEGID_2BYTE3      = 0x809B ;
    public static final int ID_FACEGID_2BYTE4      = 0x809C ;
    public static final int ID_FACEGID_2BYTE5      = 0x809D ;
    public static final int ID_FACEGID_2BYTE6      = 0x809E ;
    public static final int ID_FACEGID_2BYTE7      = 0x809F ;

    public static final int ID_FACEREQGID_1BYTE0    = 0x80A0 ;
    public static final int ID_FACEREQGID_1BYTE1    = 0x80A1 ;
    public static final int ID_FACEREQGID_1BYTE2    = 0x80A2 ;
    public static final int ID_FACEREQGID_1BYTE3    = 0x80A3 ;
    public static final int ID_FACEREQGID_1BYTE4    = 0x80A4 ;
    public static final int ID_FACEREQGID_1BYTE5    = 0x80A5 ;
    public static final int ID_FACEREQGID_1BYTE6    = 0x80A6 ;
    public static final int ID_FACEREQGID_1BYTE7    = 0x80A7 ;

    public static final int ID_FACEREQGID_2BYTE0    = 0x80A8 ;
    public static final int ID_FACEREQGID_2BYTE1    = 0x80A9 ;
    public static final int ID_FACEREQGID_2BYTE2    = 0x80AA ;
    public static final int ID_FACEREQGID_2BYTE3    = 0x80AB ;
    public static final int ID_FACEREQGID_2BYTE4    = 0x80AC ;
    public static final int ID_FACEREQGID_2BYTE5    = 0x80AD ;
    public static final int ID_FACEREQGID_2BYTE6    = 0x80AE ;
    public static final int ID_FACEREQGID_2BYTE7    = 0x80AF ;

    /**
     * These two ids follow directly after the last group. All ids in this class are listed in
     * PropertyId.
     */
    public static final int ID_FACERECOGNITION_FACERECGGIDINFO       = 0x80B0;
    public static final int ID_FACERECOGNITION_APPSTARTUP_REQ       = 0x80B1;

    /** @hide */
    @IntDef(value = {
            ID_FACE_ENROLL_REQ,
            ID_FACE_AUTHENTICATE_REQ,
            ID_FACE_REMOVE_REQ,
            ID_FACE_ENROLL_RESP,
            ID_FACE_AUTHENTICATE_RESP,
            ID_FACE_REMOVE_RESP,

            ID_FACEGID_1BYTE0,
            ID_FACEGID_1BYTE1,
            ID_FACEGID_1BYTE2,
            ID_FACEGID_1BYTE3,
            ID_FACEGID_1BYTE4,
            ID_FACEGID_1BYTE5,
            ID_FACEGID_1BYTE6,
            ID_FACEGID_1BYTE7,

            ID_FACEGID_2BYTE0,
            ID_FACEGID_2BYTE1,
            ID_FACEGID_2BYTE2,
            ID_FACEGID_2BYTE3,
            ID_FACEGID_2BYTE4,
            ID_FACEGID_2BYTE5,
            ID_FACEGID_2BYTE6,
            ID_FACEGID_2BYTE7,

            ID_FACEREQGID_1BYTE0,
            ID_FACEREQGID_1BYTE1,
            ID_FACEREQGID_1BYTE2,
            ID_FACEREQGID_1BYTE3,
            ID_FACEREQGID_1BYTE4,
            ID_FACEREQGID_1BYTE5,
            ID_FACEREQGID_1BYTE6,
            ID_FACEREQGID_1BYTE7,

            ID_FACEREQGID_2BYTE0,
            ID_FACEREQGID_2BYTE1,
            ID_FACEREQGID_2BYTE2,
            ID_FACEREQGID_2BYTE3,
            ID_FACEREQGID_2BYTE4,
            ID_FACEREQGID_2BYTE5,
            ID_FACEREQGID_2BYTE6,
            ID_FACEREQGID_2BYTE7,

            ID_FACERECOGNITION_FACERECGGIDINFO,
            ID_FACERECOGNITION_APPSTARTUP_REQ,


    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }


    /**
     * Callback events interface
     * @hide
     */
    public interface CarFaceEventCallback {
        /**
         * Invoked for every callback in the set with the value delivered by the base manager.
         */
        void onChangeEvent(CarPropertyValue value);

        /**
         * Invoked for every callback in the set with the id and zone of a reported error.
         */
        void onErrorEvent(int propertyId, int zone);
    }

    /**
     * Assigned only in the constructor. Every property call and every listener registration goes
     * through it.
     */
    private CarPropertyManagerBase mMgr;
    /**
     * As a set it holds each callback at most once. It is changed and copied only under this
     * object's monitor.
     */
    private final ArraySet<CarFaceEventCallback> mCallbacks = new ArraySet<>();
    /**
     * Non-null while at least one callback is registered.
     */
    private CarPropertyEventListenerToBase mListenerToBase = null;

    /**
     * Creates the manager.
     * @param binder from service wrapper
     * @param context unused
     * @param handler Handler which should be used for receiving propertyEvents.
     * @hide
     */
    public CarFaceManger(IBinder binder, Context context, Handler handler) {
        // DBG is passed as the base manager's debug flag, so the same system property decides
        // logging for both.
        mMgr = new CarPropertyManagerBase(binder, handler, DBG , TAG);
    }

    /** @hide */
    @Override
    public void onCarDisconnected() {
    }

    /**
     * Register callback to be notified when Face info changes.
     *
     * @param callback Face Control event listener interface.
     * @throws CarNotConnectedException if the connection to the car service has been lost.
     */
    public synchronized void registerCallback(@NonNull CarFaceEventCallback callback) throws CarNotConnectedException {
        // The log line comes before the empty check, so every call is logged, including one whose
        // callback is already in the set.
        if (DBG) {
           Log.d("CarFaceManger", "CarFaceManger registerCallback");
        }
        // Only the first callback registers the bridge with the base manager. If registration
        // throws, the callback is not added.
        if (mCallbacks.isEmpty()) {
            mListenerToBase = new CarPropertyEventListenerToBase(this);
            mMgr.registerCallback(mListenerToBase);
        }
        mCallbacks.add(callback);
    }

    /**
     * Remove a callback that was previously registered with
     * {@link #registerCallback(CarFaceEventCallback)}.
     *
     * @param callback The Face Control event listener to remove.
     */
    public synchronized void unregisterCallback(@NonNull CarFaceEventCallback callback) {
            if (DBG) {
                Log.d("CarFaceManger", "CarFaceManger unregisterCallback");
            }
        // If the set is empty afterwards, the base listener is unregistered and the bridge
        // cleared, so the next registerCallback creates a new one.
        mCallbacks.remove(callback);
        if (mCallbacks.isEmpty()) {
            mMgr.unregisterCallback();
            mListenerToBase = null;
        }
    }

    private void handleOnChangeEvent(CarPropertyValue value) {
        ArraySet<CarFaceEventCallback> callbacks;
        // The copy taken under the lock is iterated without it. A callback that registers or
        // unregisters during delivery therefore neither waits on this monitor nor changes the set
        // being iterated.
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarFaceEventCallback cb : callbacks) {
                cb.onChangeEvent(value);
            }
        }
    }

    private void handleOnErrorEvent(int propertyId, int zone) {
        ArraySet<CarFaceEventCallback> callbacks;
        // This follows the same copy-then-deliver order as change events.
        synchronized (this) {
            callbacks = new ArraySet<>(mCallbacks);
        }
        if (!callbacks.isEmpty()) {
            for (CarFaceEventCallback cb : callbacks) {
                cb.onErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Registered with the base manager in place of this manager. Because it holds the manager
     * through a WeakReference, that registration does not keep the manager from being collected.
     */
    public static class CarPropertyEventListenerToBase
            implements CarPropertyManagerBase.CarPropertyEventCallback {
        private final WeakReference<CarFaceManger> mManager;

        /**
         * {@link CarPropertyManagerBase.CarPropertyEventCallback} implementation for CarFaceManger.
         *
         * @hide
         */
        public CarPropertyEventListenerToBase(CarFaceManger manger) {
            mManager = new WeakReference<>(manger);
        }

        @Override
        public void onChangeEvent(CarPropertyValue value) {
            // A collected manager yields null, and the change event is dropped.
            CarFaceManger manger = mManager.get();
            if (manger != null) {
                manger.handleOnChangeEvent(value);
            }
        }

        @Override
        public void onErrorEvent(int propertyId, int zone) {
            // Error events are dropped in the same way once the manager has been collected.
            CarFaceManger manger = mManager.get();
            if (manger != null) {
                manger.
                        handleOnErrorEvent(propertyId, zone);
            }
        }
    }

    /**
     * Set an int array property
     * @hide
     */
    public void setIntProperty(@PropertyId int propertyId, int area, int[] valArray)
            throws CarNotConnectedException {
          // This overload is chosen for an int[] argument. It forwards to the base manager's array
          // setter without logging.
          mMgr.setIntArrayProperty(propertyId,area,valArray);
    }


    /**
     * Set an int property
     * @hide
     */
    public void setIntProperty(@PropertyId int propertyId, int area, int val)
            throws CarNotConnectedException {
        // Logs the id and area in hex and the value in decimal before writing. For example, id
        // 0x8081, area 0 and val 5 produce 8081, area 0x0 and val 5 in the message.
        if (DBG) {
           Log.d("CarFaceManger", "CarFaceManger" + Integer.toHexString(propertyId)
                    + ", area: 0x" + Integer.toHexString(area) + ", val: "
                    + val);
        }
        mMgr.setIntProperty(propertyId, area, val);
    }

    /**
     * Get FaceItem specified by propertyId
     * @hide
     */
    public int getIntProperty(@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        // The id and area are logged in hex before the base manager reads the value.
        if (DBG) {
           Log.d("CarFaceManger", "CarFaceManger get " + Integer.toHexString(propertyId)
                 + ", area: 0x" + Integer.toHexString(area));
        }
        return mMgr.getIntProperty(propertyId,area);
    }

    /**
     * Get FaceItem specified by propertyId
     * @hide
     */
    public <E> E getProperty(Class<E> clazz,@PropertyId int propertyId, int area)
            throws CarNotConnectedException {
        if (DBG) {
           Log.d("CarFaceManger", "CarFaceManger get " + Integer.toHexString(propertyId)
                 + ", area: 0x" + Integer.toHexString(area));
        }
        // The base manager returns a CarPropertyValue typed by clazz. A null result gives a null
        // return instead of being dereferenced, so callers must handle null.
        CarPropertyValue<E> value = mMgr.getProperty(clazz,propertyId,area);
        return value == null ? null : value.getValue();
    }

    /**
     * Get all supported FaceItem on current hw configuration.
     * @hide
     */
    public List<CarPropertyConfig> getPropertyList()
            throws CarNotConnectedException {
        // Returns the base manager's config list for the connected service, without logging.
        return mMgr.getPropertyList();
    }

    /**
     * Set a property value without logging
     * @hide
     */
    public <E> void setByteProperty(Class<E> clazz,
                                    @PropertyId int propertyId, int area, E val)
            throws CarNotConnectedException {
        // This makes the same base call as setProperty, without the debug log. Nothing here
        // restricts E to a byte type.
        mMgr.setProperty(clazz, propertyId, area, val);
    }

    /**
     * Set a property value
     * @hide
     */
    public <E> void setProperty(Class<E> clazz,
                                @PropertyId int propertyId, int area, E val)
            throws CarNotConnectedException {
        // The log prints the value through string concatenation, so an array value appears as its
        // default toString.
        if (DBG) {
           Log.d("CarFaceManger", "CarFaceManger setProperty: prop:"
                    + Integer.toHexString(propertyId)
                    + ", area: 0x" + Integer.toHexString(area) + ", val: "
                    + val);
        }
        // The write goes to the base manager whether or not logging is on.
        mMgr.setProperty(clazz, propertyId, area, val);
    }
}
