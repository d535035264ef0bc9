/*
 * Implemented by an activity to receive JS API calls that CubeDebug's default handler forwards,
 * either asynchronously through call or synchronously through callSync.
 */
package com.dalvebex.cube.cubedebug;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public interface CoreModuleAdapter {

    interface BridgeCtx{
        void deliverResult(final JSONObject jsonObject,final boolean b);
    }

    void call(final String methodName, final Map<String, Object> params);

    JSONObject callSync(final String methodName, final Map<String, Object> params);

    void navigateToPage(final String pageUrl);
}
