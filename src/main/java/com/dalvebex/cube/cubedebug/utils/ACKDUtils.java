/*
 * Looks up type-specific URLs from a JSON document fetched from ACKD_DEMO_INFOS_URL. The
 * document's top-level keys name the types, and loadInfos puts the matching string into a map
 * under "url". Results go through ACKDLoadInfosCallback; callers such as
 * ACKDDataHolder.loadSetting pass the type and read "url" in onFinish.
 */
package com.dalvebex.cube.cubedebug.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;

public class ACKDUtils {

    /**
     * Four of these map to a key in the fetched document. ACKDInfosCKFoundation has no case in
     * loadInfos.
     */
    public enum ACKDInfosType {
        ACKDInfosCKFoundation,
        ACKDInfosCKPlayground,
        ACKDInfosCaseStore,
        ACKDInfosCubePlayground,
        ACKDInfosAlipayPlayground,
    }

    public interface ACKDLoadInfosCallback {
        void onFinish(boolean success, HashMap loadInfos);
    }

    // 用于请求地址
    public static final String ACKD_DEMO_INFOS_URL = "";

    /**
     * Reports false for an empty response, a null parse result, or an exception thrown out of the
     * request call. Otherwise it reports true, and the map may lack "url" or hold it as null.
     */
    public static void loadInfos(final ACKDInfosType type, final ACKDUtils.ACKDLoadInfosCallback callback) {
        try {
            final String infosUrl = ACKDUtils.ACKD_DEMO_INFOS_URL;
            HttpUtils.doGetStringSync(infosUrl, new HttpUtils.CallBack() {
                @Override
                public void onRequestComplete(String result) {
                    if (TextUtils.isEmpty(result)) {
                        callback.onFinish(false, null);
                        return;
                    }
                    JSONObject jsonObject = JSON.parseObject(result);
                    if (jsonObject == null) {
                        callback.onFinish(false, null);
                        return;
                    }
                    HashMap map = new HashMap<>();
                    // For ACKDInfosCaseStore, a response {"CaseStore":"x"} gives the map
                    // {"url":"x"}. A missing key stores "url" as null.
                    switch (type) {
                        case ACKDInfosCKPlayground:
                            map.put("url", jsonObject.getString("CKPlayground"));
                            break;
                        case ACKDInfosCaseStore:
                            map.put("url", jsonObject.getString("CaseStore"));
                            break;
                        case ACKDInfosCubePlayground:
                            map.put("url", jsonObject.getString("CubePlayground"));
                            break;
                        case ACKDInfosAlipayPlayground:
                            map.put("url", jsonObject.getString("AlipayPlayground"));
                            break;
                        // ACKDInfosCKFoundation ends here and still reports success, with an empty
                        // map.
                        default:
                            break;
                    }
                    callback.onFinish(true, map);
                }
            });
        } catch (Exception e) {
            callback.onFinish(false, null);
        }
    }

}
