/*
 * Reads an integer car-configuration system property by reflecting on the hidden SystemProperties
 * class, caching the class and method after the first lookup.
 */
package com.zallezo.sdk.multidisplay.utils;

import java.lang.reflect.Method;

public class PropertyUtils {
    private static Class<?> systemPropertiesClass;
    private static volatile Method getIntMethod;

    /**
     * 通过反射读取系统属性 persist.zallezo.carcfg.1，失败时返回0
     */
    public static int getCarConfig() {
        int config = 0;
        try {
            // Double-checked locking: getIntMethod is volatile and is assigned after
            // systemPropertiesClass, so a thread that sees a non-null method on the fast path also
            // sees the class.
            if (null == getIntMethod) {
                synchronized (PropertyUtils.class) {
                    if (null == getIntMethod) {
                        if (null == systemPropertiesClass) {
                            systemPropertiesClass = Class.forName("android.os.SystemProperties");
                        }
                        getIntMethod = systemPropertiesClass.getDeclaredMethod("getInt", String.class, int.class);
                    }
                }
            }
            // getInt is static, so the receiver given to invoke is ignored; any Throwable here or
            // during lookup leaves config at 0.
            config = (int) getIntMethod.invoke(systemPropertiesClass, "persist.zallezo.carcfg.1", 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return config;
    }

}
