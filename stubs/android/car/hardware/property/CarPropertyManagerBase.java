/*
 * Stand-in for the vendor car-lib's CarPropertyManagerBase (android-all 15 lacks it) together with
 * the car property service behind it: property values are held in memory, per property id and
 * area, for the whole process. A get returns what a set stored, and every set tells the registered
 * callbacks, on the manager's handler when it has one.
 */
package android.car.hardware.property;

import android.car.hardware.CarPropertyConfig;
import android.car.hardware.CarPropertyValue;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class CarPropertyManagerBase {
    /** Status of a property that has a value. */
    public static final int STATUS_AVAILABLE = 0;
    /** Status of a property that has none. */
    public static final int STATUS_UNAVAILABLE = 1;

    private static final Map<Long, Object> VALUES = new HashMap<>();
    private static final List<CarPropertyManagerBase> MANAGERS = new CopyOnWriteArrayList<>();

    private final Handler mHandler;
    private final boolean mDbg;
    private final String mTag;
    private volatile CarPropertyEventCallback mCallback;
    private volatile CarSettingPropertyEventCallback mSettingCallback;

    /**
     * The service binder is never read and values go to the process-wide map, whereas the car
     * lib's manager talks to the property service through that binder.
     */
    public CarPropertyManagerBase(IBinder service, Handler handler, boolean dbg, String tag) {
        mHandler = handler;
        mDbg = dbg;
        mTag = tag;
    }

    public interface CarPropertyEventCallback {
        void onChangeEvent(CarPropertyValue value);

        void onErrorEvent(int propertyId, int zone);
    }

    public interface CarSettingPropertyEventCallback {
        void onSettingChangeEvent(int property, int status);

        void onValueChange(int property, int status);
    }

    private static long key(int propertyId, int area) {
        return ((long) propertyId << 32) | (area & 0xffffffffL);
    }

    public void registerCallback(CarPropertyEventCallback callback) {
        mCallback = callback;
        if (!MANAGERS.contains(this)) {
            MANAGERS.add(this);
        }
    }

    public void unregisterCallback() {
        mCallback = null;
        dropIfIdle();
    }

    public void registerSettingCallback(CarSettingPropertyEventCallback callback) {
        mSettingCallback = callback;
        if (!MANAGERS.contains(this)) {
            MANAGERS.add(this);
        }
    }

    public void unregisterSettingCallback() {
        mSettingCallback = null;
        dropIfIdle();
    }

    private void dropIfIdle() {
        if (mCallback == null && mSettingCallback == null) {
            MANAGERS.remove(this);
        }
    }

    public void onCarDisconnected() {
        mCallback = null;
        mSettingCallback = null;
        MANAGERS.remove(this);
    }

    /** One config per property that holds a value, naming the areas it has values for. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<CarPropertyConfig> getPropertyList() {
        // Lists only the properties set so far in this process, each with area type 0 and the
        // builder's default access and change mode, whereas the car lib reports the configs the
        // property service holds.
        Map<Integer, CarPropertyConfig.Builder> builders = new HashMap<>();
        synchronized (VALUES) {
            for (Map.Entry<Long, Object> entry : VALUES.entrySet()) {
                int propertyId = (int) (entry.getKey() >> 32);
                int area = (int) (long) entry.getKey();
                CarPropertyConfig.Builder builder = builders.get(propertyId);
                if (builder == null) {
                    builder = CarPropertyConfig.newBuilder(entry.getValue().getClass(), propertyId, 0);
                    builders.put(propertyId, builder);
                }
                builder.addArea(area);
            }
        }
        List<CarPropertyConfig> configs = new ArrayList<>();
        for (CarPropertyConfig.Builder builder : builders.values()) {
            configs.add(builder.build());
        }
        return configs;
    }

    public int getPropStatus(int propertyId, int area) {
        synchronized (VALUES) {
            return VALUES.containsKey(key(propertyId, area)) ? STATUS_AVAILABLE : STATUS_UNAVAILABLE;
        }
    }

    public int getPropertyStatus(int propertyId, int area) {
        return getPropStatus(propertyId, area);
    }

    public <E> CarPropertyValue<E> getProperty(Class<E> cls, int propertyId, int area) {
        Object value;
        synchronized (VALUES) {
            value = VALUES.get(key(propertyId, area));
        }
        if (value == null) {
            return null;
        }
        return new CarPropertyValue<>(propertyId, area, cls.cast(value));
    }

    public <E> void setProperty(Class<E> cls, int propertyId, int area, E value) {
        if (mDbg) {
            Log.d(mTag, "setProperty " + propertyId + " area " + area + " = " + value);
        }
        synchronized (VALUES) {
            VALUES.put(key(propertyId, area), value);
        }
        CarPropertyValue<E> changed = new CarPropertyValue<>(propertyId, area, value);
        for (CarPropertyManagerBase manager : MANAGERS) {
            manager.dispatch(changed);
        }
    }

    private void dispatch(CarPropertyValue<?> value) {
        Runnable event = () -> {
            CarPropertyEventCallback callback = mCallback;
            if (callback != null) {
                callback.onChangeEvent(value);
            }
            CarSettingPropertyEventCallback settingCallback = mSettingCallback;
            if (settingCallback != null && value.getValue() instanceof Integer) {
                settingCallback.onValueChange(value.getPropertyId(), (Integer) value.getValue());
            }
        };
        if (mHandler != null) {
            mHandler.post(event);
        } else {
            event.run();
        }
    }

    private <E> E get(Class<E> cls, int propertyId, int area, E unset) {
        CarPropertyValue<E> value = getProperty(cls, propertyId, area);
        return value == null ? unset : value.getValue();
    }

    public boolean getBooleanProperty(int propertyId, int area) {
        return get(Boolean.class, propertyId, area, false);
    }

    public float getFloatProperty(int propertyId, int area) {
        return get(Float.class, propertyId, area, 0f);
    }

    public int getIntProperty(int propertyId, int area) {
        return get(Integer.class, propertyId, area, 0);
    }

    public String getStringProperty(int propertyId, int area) {
        return get(String.class, propertyId, area, null);
    }

    public void setBooleanProperty(int propertyId, int area, boolean value) {
        setProperty(Boolean.class, propertyId, area, value);
    }

    public void setFloatProperty(int propertyId, int area, float value) {
        setProperty(Float.class, propertyId, area, value);
    }

    public void setIntProperty(int propertyId, int area, int value) {
        setProperty(Integer.class, propertyId, area, value);
    }

    public void setIntArrayProperty(int propertyId, int area, int[] value) {
        setProperty(int[].class, propertyId, area, value);
    }

    /** Forgets every property value (a fresh car service). */
    public static void clearAll() {
        synchronized (VALUES) {
            VALUES.clear();
        }
    }
}
