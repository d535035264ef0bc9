/*
 * Stand-in for the head unit's native local-config library (com.yfvet.localconfigjni), which
 * reads the car and local configuration words flashed into the vehicle. In-memory here.
 */
package com.yfvet.localconfigjni;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds configuration items as byte arrays. The configuration becomes ready when it is loaded
 * (loadCarConfig / loadLocalConfig), which tells every registered listener.
 */
public class LocalConfigManager {
    private static final LocalConfigManager INSTANCE = new LocalConfigManager();

    private final List<ILocalConfigListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, byte[]> carConfig = new HashMap<>();
    private final Map<Integer, byte[]> localConfig = new HashMap<>();
    private volatile boolean carConfigReady;

    public static LocalConfigManager getLocalConfigManager() {
        return INSTANCE;
    }

    public void registerLocalConfigListener(ILocalConfigListener listener) {
        listeners.add(listener);
    }

    public boolean isCarConfigReady() {
        return carConfigReady;
    }

    public synchronized byte[] queryCarConfigItem(int id) {
        return carConfig.get(id);
    }

    public synchronized byte[] queryLocalConfig(int id) {
        return localConfig.get(id);
    }

    /** Loads the car configuration items and reports it ready. */
    public void loadCarConfig(Map<Integer, byte[]> items) {
        synchronized (this) {
            carConfig.putAll(items);
        }
        carConfigReady = true;
        for (ILocalConfigListener listener : listeners) {
            listener.onCarConfigReady();
        }
    }

    /** Loads the local configuration items and reports them ready. */
    public void loadLocalConfig(Map<Integer, byte[]> items) {
        synchronized (this) {
            localConfig.putAll(items);
        }
        for (ILocalConfigListener listener : listeners) {
            listener.onLocalConfigReady();
        }
    }
}
