/*
 * Reports how much of the Java heap is in use.
 */
package com.dalvebex.cube.platform.util;

public class CKMemoryUtils {
    /** Memory the Java heap of this process uses now, in KB. */
    public static long getCurrentMemoryKBSize() {
        Runtime runtime = Runtime.getRuntime();
        // Subtracts the free part from the allocated heap. For example, 64 MB allocated with 16 MB
        // free gives 49152 KB.
        return (runtime.totalMemory() - runtime.freeMemory()) / 1024;
    }
}
