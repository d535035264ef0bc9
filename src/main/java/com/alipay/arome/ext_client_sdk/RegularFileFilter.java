/*
 * A FileFilter that keeps only regular files.
 */
package com.alipay.arome.ext_client_sdk;

import java.io.File;
import java.io.FileFilter;

/**
 * Keeps regular files only, skipping subdirectories.
 */
class RegularFileFilter implements FileFilter {
    public RegularFileFilter() {
    }

    public final boolean accept(File pathname) {
        // isFile is also false for a path that does not exist.
        return pathname.isFile();
    }
}
