/*
 * Static entry points that act on the rendering instance owned by the current top activity and
 * report back through the native getNodesByNamesCallback, keyed by sceneID and completionPtr. Each
 * method repeats the same lookup chain: bridge SDK activity manager, then the activity as
 * IRKWrapperFalcon, then its current CKFalconInstance. A failed step reports success false with
 * code 1001, 1002 or 1003. Only getNodesByNames and notifyGroundEvents report a success result. In
 * refresh and update the listener bodies are empty, so the callback is reached only through those
 * lookup failures.
 */
package com.dalvebex.cube.cubedebug.rubik.test;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.cubecore.CKInstanceAction;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.CKNode;
import com.dalvebex.cube.cubecore.api.CKResult;
import com.dalvebex.cube.cubedebug.rubik.IRKWrapperFalcon;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class RKCFalconAPI {

    /**
     * Queries the nodes named "testName" and returns them as a JSON array string. Each entry holds
     * a "rect" string and an "attributes" object.
     */
    public static void getNodesByNames(final String sceneID, final long completionPtr) {
        // The reference may be null, or its referent may already be cleared; both cases leave act
        // null and report code 1001.
        Reference currentActivity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity();
        Activity act = currentActivity == null ? null : (Activity) currentActivity.get();
        if (act == null) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1001, "top activity is null", null);
            return;
        }
        if (!(act instanceof IRKWrapperFalcon)) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1002, "top activity is not instance of IRKWrapperFalcon", null);
            return;
        }
        CKFalconInstance ins = ((IRKWrapperFalcon) act).currentFalconInstance();
        if (ins == null) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1003, "current falcon instance is null", null);
            return;
        }
        CKFalconInstance.CKNodeQueryResultListener listener = new CKFalconInstance.CKNodeQueryResultListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onQueryResult(HashMap<String, ArrayList<CKNode>> result) {
                if (result != null) {
                    // The array is built only from the "testName" key, which is the single name
                    // passed to queryNodesByNames below.
                    JSONArray arr = new JSONArray();
                    // 返回指定名称的节点
                    Iterator<CKNode> ite = result.get("testName").iterator();
                    while (ite.hasNext()) {
                        CKNode node = ite.next();
                        JSONObject dic = new JSONObject();
                        // Rect edges are cast to int, which truncates toward zero. For example,
                        // left 10.7, right 110.2, top 5.0 and bottom 45.9 give
                        // "l:10,r:110,t:5,b:45".
                        dic.fluentPut("rect", String.format("l:%d,r:%d,t" +
                                        ":%d,b:%d", (int) (node.getRect().left), (int) (node.getRect().right),
                                (int) (node.getRect().top), (int) (node.getRect().bottom)));
                        JSONObject attrDic = new JSONObject();
                        // Only ref, customA and customB are copied, and only when non-null. A node
                        // with none of them gets an empty "attributes" object, not null values.
                        if (node.getAttributes().getStringAttr("ref") != null) {
                            attrDic.fluentPut("ref", node.getAttributes().getStringAttr("ref"));
                        }
                        if (node.getAttributes().getStringAttr("customA") != null) {
                            attrDic.fluentPut("customA", node.getAttributes().getStringAttr("customA"));
                        }
                        if (node.getAttributes().getStringAttr("customB") != null) {
                            attrDic.fluentPut("customB", node.getAttributes().getStringAttr("customB"));
                        }
                        dic.fluentPut("attributes", attrDic);
                        arr.add(dic);
                    }
                    // On success the code is 0, the reason is null, and the payload is the
                    // serialized array; the array is empty when the list holds no nodes.
                    getNodesByNamesCallback(sceneID, completionPtr, true, 0, null, arr.toJSONString());
                } else {
                    // A null result map is reported as failure code 1004.
                    getNodesByNamesCallback(sceneID, completionPtr, false, 1004, "query result is null", null);
                }
            }
        };
        // The listener reads back the same name, so this list and the key in onQueryResult must
        // change together.
        ins.queryNodesByNames(new ArrayList<>(Arrays.asList("testName")), listener);
    }

    /**
     * Sends a foreground action and then a background action to the instance. It reports success
     * with a null payload 300 ms later, through the same native callback.
     */
    public static void notifyGroundEvents(final String sceneID, final long completionPtr) {
        Reference currentActivity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity();
        Activity act = currentActivity == null ? null : (Activity) currentActivity.get();
        if (act == null) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1001, "top activity is null", null);
            return;
        }
        if (!(act instanceof IRKWrapperFalcon)) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1002, "top activity is not instance of IRKWrapperFalcon", null);
            return;
        }
        CKFalconInstance ins = ((IRKWrapperFalcon) act).currentFalconInstance();
        if (ins == null) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1003, "current falcon instance is null", null);
            return;
        }
        ins.notify(new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionForeGround, null));
        ins.notify(new CKInstanceAction(CKInstanceAction.CKInstanceActionCode.CKInstanceActionBackGround, null));
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getNodesByNamesCallback(sceneID, completionPtr, true, 0, null, null);
            }
        },300);
    }

    /**
     * Passes tpl and an empty second argument to the instance's refresh. The listener ignores all
     * three completion events.
     */
    public static void refresh(final String sceneID,final String tpl ,final long completionPtr) {
        Reference currentActivity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity();
        Activity act = currentActivity == null ? null : (Activity) currentActivity.get();
        if (act == null) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1001, "top activity is null", null);
            return;
        }
        if (!(act instanceof IRKWrapperFalcon)) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1002, "top activity is not instance of IRKWrapperFalcon", null);
            return;
        }
        CKFalconInstance ins = ((IRKWrapperFalcon) act).currentFalconInstance();
        if (ins == null) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1003, "current falcon instance is null", null);
            return;
        }
        ins.refresh(tpl,"",new CKFalconInstance.OnRefreshListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onUpdateFinish(CKResult ckResult) {

            }
            @Override
            public void onReplaceFinish(CKResult ckResult) {

            }
            @Override
            public void onRefreshFinish(CKResult ckResult) {

            }
        });
    }

    /**
     * Pushes tpl and data to the instance together with their hash codes. Both strings must be
     * non-null, because hashCode() is called on them directly.
     */
    public static void update(final String sceneID,final String tpl,final String data ,final long completionPtr) {
        Reference currentActivity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity();
        Activity act = currentActivity == null ? null : (Activity) currentActivity.get();
        if (act == null) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1001, "top activity is null", null);
            return;
        }
        if (!(act instanceof IRKWrapperFalcon)) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1002, "top activity is not instance of IRKWrapperFalcon", null);
            return;
        }
        CKFalconInstance ins = ((IRKWrapperFalcon) act).currentFalconInstance();
        if (ins == null) {
            getNodesByNamesCallback(sceneID, completionPtr, false, 1003, "current falcon instance is null", null);
            return;
        }
        CKFalconInstance.OnRefreshListener listener = new CKFalconInstance.OnRefreshListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onUpdateFinish(CKResult ckResult) {
            }
            @Override
            public void onReplaceFinish(CKResult ckResult) {

            }
            @Override
            public void onRefreshFinish(CKResult ckResult) {

            }
        };

        ins.update(tpl,data,tpl.hashCode(),data.hashCode(),listener);
    }

    // 调用bridge对应方法
    private native static void getNodesByNamesCallback(String sceneID, long completionPtr, boolean success, long code, String reason, String res);

}
