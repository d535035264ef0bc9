/*
 * Declares operations on a native library: verify it at a path (returns an int), remove it, unzip
 * it, and report its path.
 */
package com.dalvebex.cube.platform.handler;

/** Supplies the JSI library that ships with the web view. */
public interface ICKUCServiceHandler {
    int verifyJSILibrary(String soPath);

    boolean removeJSILibrary();

    boolean unzipJSILibrary();

    String getWebViewUCLibraryPath();
}
