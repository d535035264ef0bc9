/*
 * Lazily creates one shared provider and exposes the engine version through it.
 */
package com.alipay.mobile.antcube;

import com.dalvebex.cube.antcrystal.api.CubeVersion;

/** The engine facts the host's handlers report; CubeApiProviderImpl is the one in use. */
public abstract class CubeApiProvider {
    /**
     * volatile lets other threads see the instance only after it is fully built.
     */
    private static volatile CubeApiProvider sInstance;

    public static CubeApiProvider getInstance() {
        // The first check skips the lock once the instance exists. The second, under the lock,
        // stops two racing callers from creating two instances.
        if (sInstance == null) {
            synchronized (CubeApiProvider.class) {
                if (sInstance == null) {
                    sInstance = new CubeApiProviderImpl();
                }
            }
        }
        return sInstance;
    }

    public String getVersion() {
        return CubeVersion.getVersion();
    }
}
