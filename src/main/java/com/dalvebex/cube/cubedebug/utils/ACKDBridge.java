/*
 * A process-wide singleton that pairs parameter objects with Java callbacks. registerParams parses
 * a JSON string, tags it with a fresh callback id under "callback", and stores it in
 * ACKDDataHolder's global map under the function name. The callback itself is stored here under
 * that id. Later, invokeCallback is given the id and the data: it hands the data to the stored
 * callback and reports success true or false to an optional JS callback.
 */
package com.dalvebex.cube.cubedebug.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.api.JSCallback;

import java.util.HashMap;

public class ACKDBridge {

    public interface BridgeCallback {
        public void onData(Object data);
    }

    /**
     * Counter for callback ids; the first id is "ackdbridge100", the next "ackdbridge101".
     */
    private int number = 100;
    private HashMap<String, Object> mCallBackCenter = new HashMap<>();

    private ACKDBridge() {
    }

    private String generateCallBackId() {
        return "ackdbridge" + String.valueOf(number++);
    }

    public static ACKDBridge getInstance() {
        return LazyLoad.instance;
    }

    /**
     * An unknown id yields success false and the data is dropped. Entries are never removed, so
     * one id can be invoked any number of times.
     */
    public void invokeCallback(String callbackId, JSONObject param, JSCallback callback) {
        BridgeCallback bridgeCallback = (BridgeCallback) mCallBackCenter.get(callbackId);
        if (bridgeCallback != null) {
            bridgeCallback.onData(param);
            if (callback != null) {
                JSONObject json = new JSONObject();
                json.fluentPut("success", Boolean.TRUE);
                callback.invoke(json);
            }
        } else {
            if (callback != null) {
                JSONObject json = new JSONObject();
                json.fluentPut("success", Boolean.FALSE);
                callback.invoke(json);
            }
        }
    }

    /**
     * A second call with the same functionName replaces the earlier params in the global map. The
     * older callback stays registered under its own id.
     */
    public void registerParams(String functionName, String jsonParam, BridgeCallback callback) {
        JSONObject param = JSON.parseObject(jsonParam);
        String callbackId = generateCallBackId();
        param.fluentPut("callback", callbackId);
        mCallBackCenter.put(callbackId, callback);
        ACKDDataHolder.getInstance().mGlobalDataHashMap.put(functionName, param);
    }

    public static class LazyLoad {
        public static ACKDBridge instance = new ACKDBridge();

        private LazyLoad() {
        }
    }

}
