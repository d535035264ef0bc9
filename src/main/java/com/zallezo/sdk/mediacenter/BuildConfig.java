package com.zallezo.sdk.mediacenter;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_TIME = "2024-12-03";
    public static final String PUBLIC_BUILD_VERSION = "1.3.3";
    public static final String LIBRARY_PACKAGE_NAME = "com.zallezo.sdk.mediacenter";
    public static final String FLAVOR = "inner";
}
