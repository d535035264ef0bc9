/*
 * Logger class whose only member is an empty nested Proxy interface.
 */
package com.alipay.arome.ext_client_api;

public class AromeExtLogger {
    public interface Proxy {
    }
}
