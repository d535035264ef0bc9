/*
 * Implements a fetch-style HTTP bridge. fetch reads url, headers, body, method, timeout and type
 * from the JS params, fills a DefaultMFHttpRequest and hands it to the request handler registered
 * with CKHandlerManager. The handler's listener stores the response headers in onHeadersReceived;
 * onHttpFinish then builds one response map from those headers and the response body and invokes
 * the callback once. Failures before sending yield a map with ok false, status -1 and the reason
 * in statusText.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.handler.ICKRequestHandler;
import com.dalvebex.cube.platform.handler.ICKUriRedirectHandler;
import com.dalvebex.cube.platform.util.CKSDKUtils;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CKStreamModule extends CKModule {

    /**
     * Uses the same ok, status and statusText keys as makeResponse, with status -1 marking a
     * failure that happened before any HTTP exchange.
     */
    private Map<String, Object> makeFail(String message) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("ok", false);
        result.put("status", -1);
        result.put("statusText", message);
        return result;
    }

    @JsMethod(uiThread = false)
    public void fetch(JSONObject params, final JSCallback callback, final JSCallback progressCb) {
        if (params == null) {
            if (callback != null) {
                callback.invoke(makeFail("no json params"));
            }
            return;
        }

        ICKRequestHandler requestHandler = CKHandlerManager.getInstance().getRequestHandler();
        if (requestHandler == null) {
            if (callback != null) {
                callback.invoke(makeFail("no StorageHandler registed"));
            }
            return;
        }
        DefaultMFHttpRequest req = new DefaultMFHttpRequest();

        // 解析params，构建req
        String url = params.getString("url");
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.invoke(makeFail("empty stream url"));
            }
            return;
        }
        ICKUriRedirectHandler uriRedirectHandler = CKHandlerManager.getInstance().getUriRedirectHandler();
        // When a URI redirect handler is registered, it may rewrite the URL, given the page's
        // bundle URL and the kind "request"; its result replaces the URL from JS.
        if (uriRedirectHandler != null) {
            Uri redirectUri = uriRedirectHandler.redirect(pageInstance.getBundleUrl(), "request", Uri.parse(url));
            req.url = redirectUri.toString();
        } else {
            req.url = url;
        }

        JSONObject headers = params.getJSONObject("headers");
        if (headers != null) {
            // JS headers go into the request's parameters map, each value stored in its string
            // form.
            Iterator<Map.Entry<String, Object>> iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> item = iterator.next();
                req.parameters.put(item.getKey(), item.getValue().toString());
            }
        }
        String body = params.getString("body");
        if (!TextUtils.isEmpty(body)) {
            // String.getBytes() with no argument encodes the body in the platform's default
            // charset.
            req.body = body.getBytes();
        }
        // The method is passed as given and is null when JS omits it.
        req.method = params.getString("method");

        // A missing, zero or negative timeout keeps the request's default of 3000, in whatever
        // unit the handler applies.
        int timeout = params.getIntValue("timeout");
        if (timeout > 0) {
            req.timeout = timeout;
        }

        final Map<String, Object> progress = new HashMap<>();
        final String responseType = params.getString("type");
        requestHandler.sendRequest(req, new ICKRequestHandler.ICKOnHttpListener() {
            // Set by onHeadersReceived and read later by makeResponse, so the response only
            // carries headers if that callback ran before onHttpFinish.
            Map<String, List<String>> headers;

            @Override
            public void onHttpStart() {
                // readyState = 1
                progress.put("readyState", 1);
            }

            private Map<String, Object> makeResponse(String responseType, ICKRequestHandler.ICKHttpResponse response) {
                Map<String, Object> resp = new HashMap<>();
                // ok
                resp.put("ok", response.getStatusCode() >= 200 && response.getStatusCode() <= 299);
                // status
                resp.put("status", response.getStatusCode());
                // statusText
                resp.put("statusText", response.getErrorMessage());
                //headers
                Charset coset = Charset.defaultCharset();
                if (headers != null) {
                    Map<String, Object> _headers = new HashMap<>();
                    StringBuilder sb = new StringBuilder();
                    Iterator<Map.Entry<String, List<String>>> iterator = headers.entrySet().iterator();
                    // Multiple values for one header are joined with no separator, so ["a", "b"]
                    // becomes "ab"; a null header name is stored under the string "null".
                    while (iterator.hasNext()) {
                        Map.Entry<String, List<String>> headItem = iterator.next();
                        List<String> values = headItem.getValue();
                        sb.setLength(0);
                        for (String value : values) {
                            sb.append(value);
                        }
                        _headers.put(headItem.getKey() == null ? "null" : headItem.getKey(), sb.toString());
                    }

                    resp.put("headers", _headers);

                    // The charset lookup needs the exact key Content-Type. Its value is lowercased
                    // before matching, so "text/html; charset=UTF-8" yields utf-8, which then
                    // decodes the body in place of the default charset.
                    String contentType = (String) _headers.get("Content-Type");
                    if (!TextUtils.isEmpty(contentType)) {
                        Matcher matcher = CHARSET_PATTERN.matcher(contentType.toLowerCase());
                        if (matcher.find()) {
                            coset = Charset.forName(matcher.group(1));
                        }
                    }
                }

                if (response.getData() != null) {
                    // With type json the body is parsed by fastjson; if parsing throws, the raw
                    // text is returned instead, so a malformed JSON body still reaches JS as a
                    // string. A null body leaves data out of the map.
                    if ("json".equalsIgnoreCase(responseType)) {
                        try {
                            resp.put("data", JSON.parse(new String(response.getData(), coset)));
                        } catch (Exception e) {
                            resp.put("data", new String(response.getData(), coset));
                        }
                    } else {
                        resp.put("data", new String(response.getData(), coset));
                    }
                }
                return resp;
            }

            @Override
            public void onHeadersReceived(int statusCode, Map<String, List<String>> map) {
                headers = map;
                // readyState = 2
                progress.put("readyState", 2);
            }

            @Override
            public void onHttpUploadProgress(int progress) {
            }

            @Override
            public void onHttpFinish(ICKRequestHandler.ICKHttpResponse response) {
                // readyState = 3
                progress.put("readyState", 3);
                if (callback != null) {
                    Map<String, Object> resp = makeResponse(responseType, response);

                    callback.invoke(resp);
                }
            }
        });
    }

    /**
     * Captures a charset name made of lowercase letters, digits and hyphens, matched against
     * header text that has already been lowercased.
     */
    static final Pattern CHARSET_PATTERN = Pattern.compile("charset=([a-z0-9-]+)");

    /**
     * Holder for request values: fetch writes the fields directly, and the request handler reads
     * them through the interface getters.
     */
    public class DefaultMFHttpRequest implements ICKRequestHandler.ICKHttpRequest {
        String url;
        String method;
        Map<String, Object> parameters = new HashMap<>();
        byte[] body;
        int timeout = 3000;

        @Override
        public byte[] getBody() {
            return body;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public Map<String, Object> getParameters() {
            return parameters;
        }

        @Override
        public int getTimeouts() {
            return timeout;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }

    /**
     * Runs off the UI thread and returns its value to JS directly rather than through a callback.
     */
    @JsMethod(uiThread = false)
    public String getNetworkType() {
        return CKSDKUtils.getNetworkType();
    }
}
