/*
 * Forwards JS storage calls to the storage handler that CKHandlerManager holds at call time, and
 * turns that handler's listener callbacks into result maps for JS. Each entry point looks the
 * handler up anew and answers with a fail map carrying a message when none is registered;
 * otherwise it passes the key or data straight through. makeResult builds the single response
 * shape, a result of "success" or "fail" plus data, shared by all five methods.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.handler.ICKStorageHandler;

import java.util.HashMap;
import java.util.Map;

public class CKStorageModule extends CKModule {

    /**
     * Every reply passes through here. On handler failure the data is null, and the error code and
     * exception from onFail are not passed on to JS.
     */
    private Object makeResult(boolean success, Object data) {
        final Map<String, Object> resp = new HashMap<>();
        resp.put("result", success ? "success" : "fail");
        resp.put("data", data);
        return resp;
    }

    /**
     * 获取所有的key
     */
    @JsMethod(uiThread = false)
    public void getAllKeys(final JSCallback callback) {
        // The handler is looked up per call, so one registered after this module was created is
        // still picked up.
        ICKStorageHandler storageHandler = CKHandlerManager.getInstance().getStorageHandler();
        if (storageHandler == null) {
            if (callback != null) {
                callback.invoke(makeResult(false, "no StorageHandler registed"));
            }
            return;
        }
        // The listener's key argument is ignored; only onSuccess's data reaches JS.
        storageHandler.getAllKeys(new ICKStorageHandler.ICKOnStorageListener() {
            @Override
            public void onFail(String key, String errorCode, Exception exception) {
                if (callback != null) {
                    callback.invoke(makeResult(false, null));
                }
            }

            @Override
            public void onSuccess(String key, Object data) {
                if (callback != null) {
                    callback.invoke(makeResult(true, data));
                }
            }
        });
    }

    /**
     * 获取key对应的值
     */
    @JsMethod(uiThread = false)
    public void getItem(String key, final JSCallback callback) {
        ICKStorageHandler storageHandler = CKHandlerManager.getInstance().getStorageHandler();
        if (storageHandler == null) {
            if (callback != null) {
                callback.invoke(makeResult(false, "no StorageHandler registed"));
            }
            return;
        }
        // The key is forwarded exactly as received from JS, with no validation in this module.
        storageHandler.getItem(key, new ICKStorageHandler.ICKOnStorageListener() {
            @Override
            public void onFail(String key, String errorCode, Exception exception) {
                if (callback != null) {
                    callback.invoke(makeResult(false, null));
                }
            }

            @Override
            public void onSuccess(String key, Object data) {
                if (callback != null) {
                    callback.invoke(makeResult(true, data));
                }
            }
        });
    }

    /**
     *  获取大小
     */
    @JsMethod(uiThread = false)
    public void length(final JSCallback callback) {
        ICKStorageHandler storageHandler = CKHandlerManager.getInstance().getStorageHandler();
        if (storageHandler == null) {
            if (callback != null) {
                callback.invoke(makeResult(false, "no StorageHandler registed"));
            }
            return;
        }
        // Whatever the handler reports as the size is returned unchanged as data.
        storageHandler.length(new ICKStorageHandler.ICKOnStorageListener() {
            @Override
            public void onFail(String key, String errorCode, Exception exception) {
                if (callback != null) {
                    callback.invoke(makeResult(false, null));
                }
            }

            @Override
            public void onSuccess(String key, Object data) {
                if (callback != null) {
                    callback.invoke(makeResult(true, data));
                }
            }
        });
    }

    /**
     * 移除
     */
    @JsMethod(uiThread = false)
    public void removeItem(String key, final JSCallback callback) {
        ICKStorageHandler storageHandler = CKHandlerManager.getInstance().getStorageHandler();
        if (storageHandler == null) {
            if (callback != null) {
                callback.invoke(makeResult(false, "no StorageHandler registed"));
            }
            return;
        }
        storageHandler.removeItem(key, new ICKStorageHandler.ICKOnStorageListener() {
            @Override
            public void onFail(String key, String errorCode, Exception exception) {
                if (callback != null) {
                    callback.invoke(makeResult(false, null));
                }
            }

            @Override
            public void onSuccess(String key, Object data) {
                if (callback != null) {
                    callback.invoke(makeResult(true, data));
                }
            }
        });
    }

    /**
     * 设置key对应的值
     */
    @JsMethod(uiThread = false)
    public void setItem(String key, String data, final JSCallback callback) {
        // The data parameter is typed String, so only text values are stored through this entry
        // point.
        ICKStorageHandler storageHandler = CKHandlerManager.getInstance().getStorageHandler();
        if (storageHandler == null) {
            if (callback != null) {
                callback.invoke(makeResult(false, "no StorageHandler registed"));
            }
            return;
        }
        storageHandler.setItem(key, data, new ICKStorageHandler.ICKOnStorageListener() {
            @Override
            public void onFail(String key, String errorCode, Exception exception) {
                if (callback != null) {
                    callback.invoke(makeResult(false, null));
                }
            }

            @Override
            public void onSuccess(String key, Object data) {
                if (callback != null) {
                    callback.invoke(makeResult(true, data));
                }
            }
        });
    }
}
