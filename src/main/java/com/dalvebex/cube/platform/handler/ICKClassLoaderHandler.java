package com.dalvebex.cube.platform.handler;

import android.content.Context;

public interface ICKClassLoaderHandler {
  /**
   * 动态加载 native library
   * @param context : context
   * @param library : native library name
   */
  void doLoadLibrary(Context context, String library) throws Throwable;
}
