package com.landenia.protect.widget.bridge;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.landenia.protect.widget.bridge";

  public static final String BUILD_TYPE = "release";

  public static final String Build_VERSION = "20241014_0.0.05-SNAPSHOT";
}
