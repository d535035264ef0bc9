/*
 * Holds only a static initialiser that creates a map when the class loads.
 */
package com.alipay.arome.ext_client_sdk;

import java.util.concurrent.ConcurrentHashMap;

public class SpmMonitorAdapter {
    static {
        new ConcurrentHashMap<>();
    }
}
