/*
 * Defines how JS API calls reach the host in two forms. callJsApi answers later through the
 * JsApiCallback carried in the JsApiContext. callJsApiSync returns a JsApiResult directly.
 * JsApiContext bundles the method name, its parameters and the callback, and JsApiResult wraps a
 * fastjson JSONObject.
 */
package com.dalvebex.cube.platform.handler;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** Answers the JS API calls a page makes that the engine's own modules don't serve. */
public interface ICKJsApiHandler {
    void callJsApi(String callbackToken, String instanceToken, JsApiContext jsApiContext);

    JsApiResult callJsApiSync(String callbackToken, String instanceToken, JsApiContext jsApiContext);

    interface JsApiCallback {
        void handleJsResult(JsApiResult result);
    }

    /**
     * Its fields are final and set once in the constructor. The params map is kept as passed
     * rather than copied, so later changes to that map show through getJsParams.
     */
    class JsApiContext {
        private final String jsMethodName;
        private final Map<String, Object> jsParams;
        private final JsApiCallback jsApiCallback;

        public JsApiContext(String jsMethodName, Map<String, Object> jsParams, JsApiCallback jsApiCallback) {
            this.jsMethodName = jsMethodName;
            this.jsParams = jsParams;
            this.jsApiCallback = jsApiCallback;
        }

        public String getJsMethodName() {
            return jsMethodName;
        }

        public Map<String, Object> getJsParams() {
            return jsParams;
        }

        public JsApiCallback getJsApiCallback() {
            return jsApiCallback;
        }
    }

    /**
     * Wraps the JSON answer of a call. The sync call returns this type, and
     * JsApiCallback.handleJsResult receives it.
     */
    class JsApiResult {
        private final JSONObject result;

        public JsApiResult(JSONObject result) {
            this.result = result;
        }

        public JSONObject getResult() {
            return result;
        }
    }
}
