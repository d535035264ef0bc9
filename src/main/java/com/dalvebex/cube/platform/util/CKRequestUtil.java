/*
 * Sends a GET request on behalf of native code and returns the outcome through a native callback.
 * A registered redirect handler may first rewrite the URL. The request then goes through the
 * registered request handler. When the response arrives, its body and error message are passed
 * back together with the caller's callback value.
 */
package com.dalvebex.cube.platform.util;

import android.net.Uri;

import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.handler.ICKRequestHandler;
import com.dalvebex.cube.platform.handler.ICKUriRedirectHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CKRequestUtil {
    public static void getString(String url, String appInstanceId, String pageInstanceId, final Map<String, Object> params,
                                 final long callback) {
        // Redirection is optional; the handler receives a null first argument and the "request"
        // tag, and its result replaces the URL.
        ICKUriRedirectHandler uriRedirectHandler = getUriRedirectHandler();
        if (uriRedirectHandler != null) {
            Uri uri = uriRedirectHandler.redirect(null, "request", Uri.parse(url));
            url = uri.toString();
        }
        ICKRequestHandler requestHandler = getRequestHandler();
        // With no request handler, nothing is sent and the native callback is never invoked.
        if (requestHandler != null) {
            // A non-null params map is the caller's own, and the two instance-id entries are added
            // to it.
            final Map<String, Object> finalParams = params != null ? params : new HashMap<String, Object>();
            finalParams.put("PARAM_KEY_PAGE_INSTANCE", pageInstanceId);
            finalParams.put("PARAM_KEY_APP_INSTANCE", appInstanceId);
            final String finalUrl = url;
            requestHandler.sendRequest(new ICKRequestHandler.ICKHttpRequest() {
                @Override
                public String getUrl() {
                    return finalUrl;
                }

                @Override
                public int getTimeouts() {
                    return 5000;
                }

                @Override
                public String getMethod() {
                    return "GET";
                }

                @Override
                public Map<String, Object> getParameters() {
                    return finalParams;
                }

                @Override
                public byte[] getBody() {
                    return new byte[0];
                }
            }, new ICKRequestHandler.ICKOnHttpListener() {
                @Override
                public void onHttpStart() {
                }

                @Override
                public void onHttpFinish(ICKRequestHandler.ICKHttpResponse ckHttpResponse) {
                    // Success means a non-null, non-empty body, so an empty body is reported as
                    // failure even when an error message is absent.
                    boolean result = ckHttpResponse.getData() != null &&
                            ckHttpResponse.getData().length > 0 ;
                    CKLogUtil.i("CKRequestUtils", " success ? " + result);
                    // new String(byte[]) decodes with the platform default charset.
                    String response = result ? new String(ckHttpResponse.getData()) : null;
                    CKLogUtil.i("CKRequestUtils", " result " + response);
                    String errorMsg = ckHttpResponse.getErrorMessage();
                    // The long callback value received from the caller is handed back unchanged,
                    // along with the final URL after any redirect.
                    CKRequestUtil.callback(finalUrl, callback, result, response, errorMsg);
                }

                @Override
                public void onHttpUploadProgress(int i) {
                }

                @Override
                public void onHeadersReceived(int i, Map<String, List<String>> map) {
                }
            });
        }
    }
    
    private native static void callback(String url, long callback, boolean success, String response, String errorMsg);

    private static ICKRequestHandler getRequestHandler() {
        // Uses the no-argument handler manager instance rather than a per-page one.
        return CKHandlerManager.getInstance().getRequestHandler();
    }

    private static ICKUriRedirectHandler getUriRedirectHandler() {
        return CKHandlerManager.getInstance().getUriRedirectHandler();
    }
}
