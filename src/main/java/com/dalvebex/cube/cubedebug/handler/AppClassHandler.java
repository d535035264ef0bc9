/*
 * Loads native libraries for the platform by short name through System.loadLibrary, letting any
 * failure propagate.
 */
package com.dalvebex.cube.cubedebug.handler;

import android.content.Context;

import com.dalvebex.cube.platform.handler.ICKClassLoaderHandler;

public class AppClassHandler implements ICKClassLoaderHandler {

    @Override
    public void doLoadLibrary(Context context, String soName) throws Throwable {
        //自定义so库加载
        System.loadLibrary(soName);
    }
}
