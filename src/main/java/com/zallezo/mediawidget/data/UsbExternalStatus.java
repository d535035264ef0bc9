/*
 * Integer codes for USB storage state, covering mount changes and media scan progress, with
 * UNKNOWN as a fallback.
 */
package com.zallezo.mediawidget.data;

public class UsbExternalStatus {
    public static final int UNKNOWN = -100;
    /*媒体*/
    public static final int UNMOUNTED = -1;
    public static final int MOUNTED = 1;
    /*关联于媒体*/
    public static final int START_SCAN = 2;
    public static final int FINISH_SCAN = 3;
    public static final int UPDATE_SCAN = 4;
}
