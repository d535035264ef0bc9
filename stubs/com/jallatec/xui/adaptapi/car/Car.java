/*
 * Stand-in for the vendor car adapter library (com.jallatec.xui.adaptapi), which is not part of
 * this tree: a plain in-memory version that lets the project's code run on a host without a car.
 */
package com.jallatec.xui.adaptapi.car;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.binder.IConnectable;
import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import com.jallatec.xui.adaptapi.car.base.ICarInfo;
import com.jallatec.xui.adaptapi.car.crypto.ICarCrypto;
import com.jallatec.xui.adaptapi.car.diagnostics.IDiagnostics;
import com.jallatec.xui.adaptapi.car.hev.IHev;
import com.jallatec.xui.adaptapi.car.privatelock.IPrivateLock;
import com.jallatec.xui.adaptapi.car.sensor.ISensor;
import com.jallatec.xui.adaptapi.car.userprofile.ICarKey;
import com.jallatec.xui.adaptapi.car.userprofile.IUserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One connection to the car. Every Car of the process shares the same in-memory vehicle: a value
 * set through one Car is read through another, and watchers registered through any Car are called
 * (on the caller's thread) when a value they watch changes. connect() reports onConnected on the
 * main looper, as a service connection would.
 */
public class Car implements ICar, IConnectable {
    /** Zone key of the values set and read without a zone. */
    public static final int ZONE_NONE = Integer.MIN_VALUE;

    private static final Function FUNCTION = new Function();
    private static final Sensor SENSOR = new Sensor();
    private static final Info INFO = new Info();
    private static final ICarCrypto CRYPTO = new ICarCrypto() { };
    private static final ICarKey CAR_KEY = new ICarKey() { };
    private static final IDiagnostics DIAGNOSTICS = new IDiagnostics() { };
    private static final IHev HEV = new IHev() { };
    private static final IPrivateLock PRIVATE_LOCK = new IPrivateLock() { };
    private static final IUserProfile USER_PROFILE = new IUserProfile() { };

    private final List<IConnectWatcher> connectWatchers = new CopyOnWriteArrayList<>();
    private volatile boolean connected;

    protected Car(Context context) {
    }

    public static ICar create(Context context) {
        return new Car(context);
    }

    @Override
    public void connect() {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            for (IConnectWatcher watcher : connectWatchers) {
                watcher.onConnected();
            }
        });
    }

    @Override
    public void registerConnectWatcher(IConnectWatcher watcher) {
        connectWatchers.add(watcher);
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public ICarCrypto getCarCryptoManager() {
        return CRYPTO;
    }

    @Override
    public ICarInfo getCarInfoManager() {
        return INFO;
    }

    @Override
    public ICarKey getCarKeyManager() {
        return CAR_KEY;
    }

    @Override
    public IDiagnostics getDiagnosticManager() {
        return DIAGNOSTICS;
    }

    @Override
    public IHev getHevManager() {
        return HEV;
    }

    @Override
    public ICarFunction getICarFunction() {
        return FUNCTION;
    }

    @Override
    public IPrivateLock getPrivateLockManager() {
        return PRIVATE_LOCK;
    }

    @Override
    public ISensor getSensorManager() {
        return SENSOR;
    }

    @Override
    public IUserProfile getUserProfileManager() {
        return USER_PROFILE;
    }

    /** Clears the in-memory vehicle (values, sensors, info and watchers). */
    public static void reset() {
        FUNCTION.reset();
        SENSOR.reset();
        INFO.reset();
    }

    private static long key(int id, int zone) {
        return ((long) id << 32) | (zone & 0xffffffffL);
    }

    /** Function values per (function, zone); a function with any value set is supported. */
    static final class Function implements ICarFunction {
        private final Map<Long, Integer> values = new HashMap<>();
        private final Map<Long, Float> floatValues = new HashMap<>();
        private final Map<Integer, List<IFunctionValueWatcher>> watchers = new HashMap<>();

        synchronized void reset() {
            values.clear();
            floatValues.clear();
            watchers.clear();
        }

        @Override
        public int getFunctionValue(int function) {
            return getFunctionValue(function, ZONE_NONE);
        }

        @Override
        public synchronized int getFunctionValue(int function, int zone) {
            Integer value = values.get(key(function, zone));
            return value == null ? 0 : value;
        }

        @Override
        public int setFunctionValue(int function, int value) {
            return setFunctionValue(function, ZONE_NONE, value);
        }

        @Override
        public int setFunctionValue(int function, int zone, int value) {
            List<IFunctionValueWatcher> targets;
            synchronized (this) {
                values.put(key(function, zone), value);
                targets = watchersOf(function);
            }
            for (IFunctionValueWatcher watcher : targets) {
                watcher.onFunctionValueChanged(function, zone, value);
            }
            return 0;
        }

        @Override
        public synchronized float getCustomizeFunctionValue(int function, int zone) {
            Float value = floatValues.get(key(function, zone));
            return value == null ? 0f : value;
        }

        @Override
        public int setCustomizeFunctionValue(int function, int zone, float value) {
            List<IFunctionValueWatcher> targets;
            synchronized (this) {
                floatValues.put(key(function, zone), value);
                targets = watchersOf(function);
            }
            for (IFunctionValueWatcher watcher : targets) {
                watcher.onCustomizeFunctionValueChanged(function, zone, value);
            }
            return 0;
        }

        @Override
        public synchronized FunctionStatus isFunctionSupported(int function) {
            for (Long k : values.keySet()) {
                if ((int) (k >> 32) == function) {
                    return FunctionStatus.active;
                }
            }
            for (Long k : floatValues.keySet()) {
                if ((int) (k >> 32) == function) {
                    return FunctionStatus.active;
                }
            }
            return FunctionStatus.notavailable;
        }

        @Override
        public synchronized FunctionStatus isFunctionSupported(int function, int zone) {
            long k = key(function, zone);
            return values.containsKey(k) || floatValues.containsKey(k)
                    ? FunctionStatus.active : FunctionStatus.notavailable;
        }

        @Override
        public synchronized void registerFunctionValueWatcher(int function, IFunctionValueWatcher watcher) {
            List<IFunctionValueWatcher> list = watchers.get(function);
            if (list == null) {
                list = new ArrayList<>();
                watchers.put(function, list);
            }
            if (!list.contains(watcher)) {
                list.add(watcher);
            }
        }

        @Override
        public void registerFunctionValueWatcher(int[] functions, IFunctionValueWatcher watcher) {
            for (int function : functions) {
                registerFunctionValueWatcher(function, watcher);
            }
        }

        @Override
        public synchronized void unregisterFunctionValueWatcher(IFunctionValueWatcher watcher) {
            for (List<IFunctionValueWatcher> list : watchers.values()) {
                list.remove(watcher);
            }
        }

        private List<IFunctionValueWatcher> watchersOf(int function) {
            List<IFunctionValueWatcher> list = watchers.get(function);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** Sensor events and values per sensor id, as the car would report them. */
    public static final class Sensor implements ISensor {
        private final Map<Integer, Integer> events = new HashMap<>();
        private final Map<Integer, Float> latest = new HashMap<>();
        private final Map<Integer, List<ISensorListener>> listeners = new HashMap<>();

        synchronized void reset() {
            events.clear();
            latest.clear();
            listeners.clear();
        }

        @Override
        public synchronized int getSensorEvent(int sensor) {
            Integer event = events.get(sensor);
            return event == null ? 0 : event;
        }

        @Override
        public synchronized float getSensorLatestValue(int sensor) {
            Float value = latest.get(sensor);
            return value == null ? 0f : value;
        }

        @Override
        public synchronized void registerListener(ISensorListener listener, int sensor) {
            List<ISensorListener> list = listeners.get(sensor);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(sensor, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }

        /** The car reports a new event of a sensor: stored, then sent to its listeners. */
        public void reportEvent(int sensor, int event) {
            List<ISensorListener> targets;
            synchronized (this) {
                events.put(sensor, event);
                targets = listenersOf(sensor);
            }
            for (ISensorListener listener : targets) {
                listener.onSensorEventChanged(sensor, event);
            }
        }

        /** The car reports a new value of a sensor: stored, then sent to its listeners. */
        public void reportValue(int sensor, float value) {
            List<ISensorListener> targets;
            synchronized (this) {
                latest.put(sensor, value);
                targets = listenersOf(sensor);
            }
            for (ISensorListener listener : targets) {
                listener.onSensorValueChanged(sensor, value);
            }
        }

        private List<ISensorListener> listenersOf(int sensor) {
            List<ISensorListener> list = listeners.get(sensor);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** Car information words and configuration items, as flashed into the car. */
    public static final class Info implements ICarInfo {
        private final Map<Integer, Integer> info = new HashMap<>();
        private final Map<Integer, Integer> config = new HashMap<>();

        synchronized void reset() {
            info.clear();
            config.clear();
        }

        @Override
        public synchronized int getCarInfoInt(int id) {
            Integer value = info.get(id);
            return value == null ? 0 : value;
        }

        @Override
        public synchronized int queryCarConfig(int id) {
            Integer value = config.get(id);
            return value == null ? 0 : value;
        }

        public synchronized void putCarInfoInt(int id, int value) {
            info.put(id, value);
        }

        public synchronized void putCarConfig(int id, int value) {
            config.put(id, value);
        }
    }
}
