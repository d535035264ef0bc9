/*
 * Static Java entry points that pass their arguments straight to native methods for startup,
 * plugin setup, loading page info, releasing a page and opening a manager page. Neither load call
 * returns a value; both hand the native side an RKPageCallback along with an app id or a callback
 * id.
 */
package com.dalvebex.cube.cubedebug.rubik;

public class RKApplication {

    public static void main() {
        nativeMain();
    }

    public static void initPlugin() {
        nativeInitPlugin();
    }

    public static void loadInfo(RKPageCallback callback, long appId) {
        nativeLoadInfo(callback, appId);
    }

    public static void loadCacheInfo(RKPageCallback callback, String defaultPageJSON, long callbackId) {
        nativeLoadCacheInfo(callback, defaultPageJSON, callbackId);
    }

    public static void deallocPage(int appId, int pageId) {
        nativeDeallocPage(appId, pageId);
    }

    /**
     * Type 0 opens the scan select page and type 1 the mock select page; any other value does
     * nothing.
     */
    public static void showRubikManagePage(int type) {
        if (type == 0) {
            nativeShowRubikManager("mq://startpage?pageId=mf-tpl-scan-select-page&dir=main/pages");
        } else if (type == 1) {
            nativeShowRubikManager("mq://startpage?pageId=mf-tpl-mock-select-page&dir=main/pages");
        }
    }

    private native static void nativeMain();

    private native static void nativeInitPlugin();

    private native static void nativeLoadInfo(RKPageCallback callback, long appId);

    private native static void nativeLoadCacheInfo(RKPageCallback callback, String defaultPageJSON, long callbackId);

    private native static void nativeDeallocPage(int appId, int pageId);

    private native static void nativeShowRubikManager(String pageJSON);
}
