/*
 * Singleton that loads a native library by path through LibraryLoadUtils using this class's own
 * class loader, turning a false result into an IllegalStateException so callers see load failure
 * as a thrown error.
 */
package com.dalvebex.cube.antcrystal.handler;

import android.content.Context;

import com.dalvebex.cube.antcrystal.third.LibraryLoadUtils;
import com.dalvebex.cube.platform.handler.ICKClassLoaderHandler;

public class CKClassHandler implements ICKClassLoaderHandler {
    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static CKClassHandler sClassHandler = new CKClassHandler();

    private CKClassHandler() {
    }

    public static CKClassHandler getInstance() {
        return sClassHandler;
    }

    @Override
    public void doLoadLibrary(Context ctx, String path) throws Throwable {
        if (!LibraryLoadUtils.loadLibraryHasResult(path, false, CKClassHandler.class.getClassLoader())) {
            throw new IllegalStateException("CKClassHandler load lib " + path + " fail");
        }
    }
}
