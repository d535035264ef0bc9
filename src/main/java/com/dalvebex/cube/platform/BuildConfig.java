package com.dalvebex.cube.platform;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.dalvebex.cube.platform";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.dalvebex.cube.platform";
  public static final String CUBE_BUILD_ENV = "user=admin ndk=/home/admin/android-ndk-r18b ver=Found(revision=18.1.5063045) cmake=3.6.4111459 stamp=2023.09.05";
  public static final boolean CUBE_IS_SO_MERGED = true;
  public static final String CUBE_MERGED_SO = "native-cube";
  public static final String CUBE_CORE_SO = "native-core";
  public static final String CUBE_PLATFORM_SO = "native-platform";
  public static final String CUBE_BRIDGE_SO = "native-bridge";
  public static final String CUBE_V8BRIDGE_SO = "native-v8bridge";
  public static final String CUBE_V8_SO = "v8lite";
  public static final String CUBE_QUICK_JS_SO = "iwasm";
  public static final String CUBE_LIBJSI_SO = "libjsi.so";
  public static final boolean SUPPORT_IOT = true;
  public static final boolean SUPPORT_OTT = false;
  public static final boolean USE_V8 = false;
  public static final boolean USE_QUICK_JS = true;
  public static final boolean USE_JSI = false;
  public static final boolean DEBUG_CUBE = false;
  public static final boolean CUBE_EASY_PROFILER = false;
  public static final String CUBE_RELEASE_MAIN_VERSION = "2021.0.1";
  public static final String CUBE_RELEASE_VERSION = "1.0.0.[（分离自]:7ffd1c3）";
  public static final boolean ENABLE_PRINT_LAYOUT_TREE = false;
}
