/*
 * Loads native libraries for the engine through LibraryLoadUtils, using the class loader that
 * loaded this handler. A shared INSTANCE is given for reuse, and a failed load is reported by
 * throwing rather than by returning a status.
 */
package com.alipay.mobile.antcube.handler;

import android.content.Context;

import com.dalvebex.cube.antcrystal.third.LibraryLoadUtils;
import com.dalvebex.cube.platform.handler.ICKClassLoaderHandler;

public class CKClassHandler implements ICKClassLoaderHandler {
    public static final CKClassHandler INSTANCE = new CKClassHandler();

    public CKClassHandler() {
    }

    @Override
    public final void doLoadLibrary(Context context, String libName) throws Throwable {
        ClassLoader classLoader = CKClassHandler.class.getClassLoader();
        // A false return from the loader becomes an IllegalStateException that names the library,
        // so callers see the failure as a thrown error.
        if (!LibraryLoadUtils.load(libName, classLoader)) {
            throw new IllegalStateException("CKClassHandler load lib " + libName + " fail");
        }
    }
}
