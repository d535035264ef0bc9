/*
 * A process-wide singleton of shared, mostly public state for the debug tools: settings, store
 * objects, a string-keyed global data map, a page-case stack and update callbacks by id. Template
 * data lives in the global map under "tpl", either as a String or as a parsed JSONObject.
 * initStorePage caches one page of unitStore until clearUnitStorePage resets it. loadSetting fills
 * setting asynchronously, through ACKDUtils.loadInfos and then an HTTP fetch of the returned
 * "url".
 */
package com.dalvebex.cube.cubedebug.utils;

import android.os.HandlerThread;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.api.JSCallback;

import java.util.HashMap;

public class ACKDDataHolder {

    public JSONObject setting;
    public JSONObject crossStore;
    public JSONObject unitStore;

    private JSONObject unitStorePage;
    public String mCurrentCallBackId;
    public HandlerThread mMonitorHandlerThread;
    public HashMap<String, Object> mGlobalDataHashMap = new HashMap<>();
    public ArrayStack<Object> mCurrentPageCaseStack = new ArrayStack<>();
    public HashMap<String, JSCallback> mUpdateCallBackMaps = new HashMap<>();

    private ACKDDataHolder() {
    }

    public static ACKDDataHolder getInstance() {
        return LazyInstance.INSTANCE;
    }

    public void clearUnitStorePage() {
        unitStorePage = null;
    }

    /**
     * Handles both storage forms of "tpl": a String is returned as is, and a JSONObject is
     * re-serialized. A missing entry gives "".
     */
    public String getTplDatas() {
        if (mGlobalDataHashMap.get("tpl") == null) {
            return "";
        } else if (mGlobalDataHashMap.get("tpl") instanceof String) {
            return (String) mGlobalDataHashMap.get("tpl");
        } else {
            return ((JSONObject) mGlobalDataHashMap.get("tpl")).toJSONString();
        }
    }

    public JSONObject getUnitStorePage() {
        return unitStorePage;
    }

    /**
     * An empty key returns a new object that is not cached. Otherwise the first call fixes the
     * page, and later calls return it whatever key they pass, until clearUnitStorePage. The page
     * is copied by serializing and reparsing, so edits to it do not touch unitStore.
     */
    public JSONObject initStorePage(String key) {
        if (TextUtils.isEmpty(key)) {
            return new JSONObject();
        }
        if (unitStorePage == null) {
            if (unitStore != null) {
                JSONObject page = unitStore.getJSONObject(key);
                unitStorePage = page != null ? JSON.parseObject(page.toJSONString()) : new JSONObject();
            } else {
                unitStorePage = new JSONObject();
            }
        }
        return unitStorePage;
    }

    /**
     * When loading fails, setting keeps its previous value. Exceptions thrown out of loadInfos are
     * only printed.
     */
    public void loadSetting() {
        try {
            ACKDUtils.loadInfos(ACKDUtils.ACKDInfosType.ACKDInfosCaseStore, new ACKDUtils.ACKDLoadInfosCallback() {
                @Override
                public void onFinish(boolean success, HashMap infos) {
                    if (success) {
                        HttpUtils.doGetStringSync((String) infos.get("url"), new HttpUtils.CallBack() {
                            @Override
                            public void onRequestComplete(String s) {
                                setting = JSON.parseObject(s);
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the parsed object, replacing any String form; getTplDatas serializes it back.
     */
    public void putTplDatas(String datas) {
        mGlobalDataHashMap.put("tpl", JSON.parseObject(datas));
    }

    public static class LazyInstance {
        private static ACKDDataHolder INSTANCE = new ACKDDataHolder();

        private LazyInstance() {
        }
    }

}
