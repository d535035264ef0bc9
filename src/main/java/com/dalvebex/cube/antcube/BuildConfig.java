package com.dalvebex.cube.antcube;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dalvebex.cube.antcube";
  public static final String BUILD_TYPE = "release";

  @Deprecated
  public static final String APPLICATION_ID = "com.dalvebex.cube.antcube";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";

  public static final boolean USE_QUICK_JS = true;
  public static final boolean SUPPORT_IOT = true;
  public static final boolean SUPPORT_OTT = false;

  public static final String FLAVOR = "";

  public static final boolean CUBE_EASY_PROFILER = false;
}
