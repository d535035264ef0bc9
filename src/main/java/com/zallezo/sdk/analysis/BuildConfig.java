package com.zallezo.sdk.analysis;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.zallezo.sdk.analysis";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "inner";

  public static final String BUILD_TIME = "2023-09-13";
}
