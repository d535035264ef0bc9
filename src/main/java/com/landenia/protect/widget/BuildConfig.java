package com.landenia.protect.widget;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String Build_ENV = "pro";

  public static final String Build_VEHICLE_TYPE = "ef1e_mr_front";

  public static final String Build_VERSION = "20240808_0.0.31-SNAPSHOT";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.landenia.protect.widget";
}
