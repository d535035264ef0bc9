/*
 * Enum singleton wrapping LocalConfigManager: construction registers a listener that records
 * local-config readiness and forwards both readiness events to registered callbacks. Car-config
 * readiness is asked of the manager on each use, while local-config readiness is cached in
 * localConfigReady, which only the listener sets. The query methods turn the manager's byte arrays
 * into ints and return -1 when the manager is null, not ready or returns no data.
 */
package com.jallatec.xui.adaptapi;

import android.util.Log;

import com.yfvet.localconfigjni.ILocalConfigListener;
import com.yfvet.localconfigjni.LocalConfigManager;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public enum Dc1eLocalConfig {
    INSTANCE;

    private static final String TAG = "Dc1eLocalConfig";
    private boolean localConfigReady = false;
    /**
     * The copy-on-write list lets the listener iterate a snapshot while callbacks are added or
     * removed on other threads without ConcurrentModificationException.
     */
    private final List<Dc1eLocalConfigReadyCallback> mCallbacks = new CopyOnWriteArrayList<>();
    private final ILocalConfigListener localConfigListener = new ILocalConfigListener() {
        public void onCarConfigReady() {
            Log.i(Dc1eLocalConfig.TAG, "onCarConfigReady: ");
            for (Dc1eLocalConfigReadyCallback callback : Dc1eLocalConfig.this.mCallbacks) {
                if (callback != null) {
                    callback.onCarConfigReady(true);
                }
            }
        }

        public void onLocalConfigReady() {
            Log.i(Dc1eLocalConfig.TAG, "onLocalConfigReady: ");
            // Set before notifying, so a callback that queries during onLocalConfigReady already
            // sees the ready state; nothing here clears it again.
            Dc1eLocalConfig.this.localConfigReady = true;
            for (Dc1eLocalConfigReadyCallback callback : Dc1eLocalConfig.this.mCallbacks) {
                if (callback != null) {
                    callback.onLocalConfigReady(true);
                }
            }
        }
    };
    /**
     * Instance fields initialize in textual order before the constructor body, so both the manager
     * and the listener exist when the constructor registers one with the other.
     */
    private LocalConfigManager localConfigManager = LocalConfigManager.getLocalConfigManager();

    public interface Dc1eLocalConfigReadyCallback {
        void onCarConfigReady(boolean ready);

        void onLocalConfigReady(boolean ready);
    }

    Dc1eLocalConfig() {
        Log.d(TAG, " init localConfigManager success");
        this.localConfigManager.registerLocalConfigListener(this.localConfigListener);
        Log.d(TAG, " init registerLocalConfigListener success");
    }

    /**
     * Reads the bytes as an unsigned big-endian magnitude and prints it in the given radix; for
     * example {0x01, 0x02} with radix 10 gives "258".
     */
    private String binary(byte[] bytes, int radix) {
        return new BigInteger(1, bytes).toString(radix);
    }

    /**
     * The current state is replayed to the callback before it is stored, so it hears both
     * readiness values at once, possibly false, and later events afterwards; a null callback is
     * ignored and yields false.
     */
    public boolean addReadyCallback(Dc1eLocalConfigReadyCallback callback) {
        if (callback != null) {
            callback.onLocalConfigReady(this.localConfigReady);
            callback.onCarConfigReady(this.localConfigManager.isCarConfigReady());
            return this.mCallbacks.add(callback);
        }
        return false;
    }

    public boolean isCarConfigReady() {
        return this.localConfigManager.isCarConfigReady();
    }

    public boolean isLocalConfigReady() {
        return this.localConfigReady;
    }

    public int queryCarConfig(int carConfigId) {
        int result = -1;
        if (this.localConfigManager == null) {
            Log.e(TAG, " query car config but localConfigManager is null localConfigId:" + carConfigId);
            return -1;
        }
        if (this.localConfigManager.isCarConfigReady()) {
            byte[] value = this.localConfigManager.queryCarConfigItem(carConfigId);
            if (value != null) {
                // For example, bytes {0x00, 0x2A} decode to "42" and return 42; a value above
                // Integer.MAX_VALUE makes parseInt throw NumberFormatException.
                result = Integer.parseInt(binary(value, 10));
            } else {
                Log.e(TAG, " query car config but query result is null carConfigId:" + carConfigId);
            }
        } else {
            Log.e(TAG, " query car config but localConfigManager is not ready carConfigId:" + carConfigId);
        }
        Log.e(TAG, "queryCarConfig carConfigId:" + carConfigId + " result:" + result);
        return result;
    }

    public int queryLocalConfig(int localConfigId) {
        byte result = -1;
        if (this.localConfigManager == null) {
            Log.e(TAG, " query local config but localConfigManager is null localConfigId:" + localConfigId);
            return -1;
        }
        if (this.localConfigReady) {
            byte[] value = this.localConfigManager.queryLocalConfig(localConfigId);
            if (value != null) {
                // Only the first byte is used and it is sign-extended on return: 0x05 gives 5,
                // 0x80 gives -128 and 0xFF gives -1; an empty array throws
                // ArrayIndexOutOfBoundsException.
                result = value[0];
            } else {
                Log.e(TAG, " query local config but query result is null localConfigId:" + localConfigId);
            }
        } else {
            Log.e(TAG, " query local config but localConfigManager is not ready localConfigId:" + localConfigId);
        }
        Log.e(TAG, "queryLocalConfig localConfigId:" + localConfigId + " result:" + ((int) result));
        return result;
    }

    public boolean removeReadyCallback(Dc1eLocalConfigReadyCallback callback) {
        // Removes one matching entry and returns false if the callback was not registered.
        return this.mCallbacks.remove(callback);
    }
}
