/*
 * Turns a list of template requests into a template-info RPC through CubeServiceProvider and
 * reports the outcome through the native callbackWithInfo, passing along the callback handle it
 * was given. Each input map supplies templateId, requestVersion and sdkVersion. Found templates
 * and missing ids are packed into one JSON string. Every exit after the input check reports to the
 * callback. An empty or null input returns before any callback.
 */
package com.dalvebex.cube.antcrystal.util;

import com.dalvebex.cube.antcrystal.api.CubeServiceProvider;
import com.dalvebex.cube.antcrystal.template.CKTemplateInfo;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CKRpcUtil
{
    /**
     * Receives the handle given to sendRequest, the result (a JSON string or null), a success flag
     * and a message.
     */
    private static native void callbackWithInfo(long callback, Object result, boolean success, String msg);
    
    private static void sendRequest(String method, List<Object> parameters, long callback, String instanceId){
        // With null or empty input the method only logs and returns, so the callback handle is
        // never answered.
        if(parameters == null || parameters.isEmpty()){
            CKLogUtil.e("CKRpcUtil", "params null");
            return;
        }
        CKTemplateInfo.CKTemplateInfoRequestParam param ;
        List<CKTemplateInfo.CKTemplateInfoRequestParam> requestParams = new ArrayList<>();
        // The list is cast unchecked to maps of strings. An element of another type throws
        // ClassCastException here, and a missing key leaves that field null.
        for(Map<String, String> item: (List<Map<String, String>>) (Object)parameters){
            param = new CKTemplateInfo.CKTemplateInfoRequestParam();
            param.templateId = item.get("templateId");
            param.requestVersion = item.get("requestVersion");
            param.sdkVersion = item.get("sdkVersion");
            requestParams.add(param);
        }

        if(CubeServiceProvider.getInstance() == null){
            CKLogUtil.e("CKRpcUtil", "CrystalServiceProvider.getInstance() == null");
            callbackWithInfo(callback, null,  false, "");
            return;
        }

        // The response is returned directly, so the RPC runs on the calling thread.
        CKTemplateInfo.CKTemplateInfoResponse response = CubeServiceProvider.getInstance().getTemplateInfoFromRpc(requestParams);
        if(response == null || !response.success){
            CKLogUtil.e("CKRpcUtil", "response fail.");
            callbackWithInfo(callback, null,  false, "response fail");
            return;
        }
        List<CKTemplateInfo> rpcResults = response.data;
        List<String> missData = response.missData;
        // The result is treated as empty only when both the found list and the missing list are
        // empty. The callback then gets a null result, along with the response's own success flag
        // and message.
        if((rpcResults == null || rpcResults.isEmpty()) && (missData == null || missData.isEmpty())){
            CKLogUtil.e("CKRpcUtil", "result null.");
            callbackWithInfo(callback, null,  response.success, response.message);
            return ;
        }

        JSONObject resultObj = new JSONObject();
        JSONArray resultArray = new JSONArray();
        if (rpcResults != null) {
            for (CKTemplateInfo info: rpcResults) {
                // Null entries are skipped. An entry whose put throws is dropped from the list,
                // and the loop continues.
                if(info != null){
                    JSONObject item = new JSONObject();
                    try{
                        item.put("templateId", info.getTemplateId());
                        item.put("version", info.getTemplateResourceVersion());
                        item.put("extend", info.getExtendInfo());
                        item.put("downloadUrl", info.getFileUrl());
                        item.put("md5", info.getFileMd5());
                        resultArray.put(item);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Ids the server could not serve go into "fail", giving a result like
        // {"list":[{"templateId":...,"version":...,"extend":...,"downloadUrl":...,"md5":...}],"fail":["id"]}.
        JSONArray failArray = new JSONArray();
        if (missData != null) {
            for (String id: missData) {
                failArray.put(id);
            }
        }
        try {
            resultObj.put("list", resultArray);
            resultObj.put("fail", failArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String resultStr = resultObj.toString();
        CKLogUtil.i("CKRpcUtil", "callback ok " + resultStr);
        callbackWithInfo(callback, resultStr,  response.success, response.message);
    }
}
