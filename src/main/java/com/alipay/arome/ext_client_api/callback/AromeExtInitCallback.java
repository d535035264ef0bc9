/*
 * Callback interface that declares no methods, so implementing it requires nothing.
 */
package com.alipay.arome.ext_client_api.callback;

public interface AromeExtInitCallback {
}
