package com.zallezo.sdk.vehicle.base;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.zallezo.sdk.vehicle.base";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "inner";
    public static final String PUBLIC_BUILD_VERSION = "1.1.1";
    public static final String BUILD_TIME = "2024-03-15";
}
