/*
 * Keeps a page instance id and node id for each component in one shared static map, and uses them
 * to send events, scroll positions and resource loads to the native container or to the registered
 * request handler. The setters create or update a CKComponentInfo per component. fireEvent,
 * fireScrollEvent and updateScrollOffset look that entry up, and only log and return when it is
 * absent, so a component's ids must be set before these calls reach native code. The map-based
 * overloads instead read the ids from an "ext" entry in the attribute map. loadResouce resolves
 * the page and app instance from the stored instance id and hands the fetched bytes, or null, to a
 * listener.
 */
package com.dalvebex.cube.cubecore.component.utils;

import android.graphics.Rect;
import android.text.TextUtils;

import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.cubecore.jni.CKContainerJNI;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.handler.ICKRequestHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CKComponentHelper {

    /**
     * Keys are held weakly, so an entry can disappear once its component is no longer strongly
     * reachable elsewhere; the synchronized wrapper makes each single get or put run under one
     * lock.
     */
    private static Map<ICKComponentProtocol, CKComponentInfo> sInfoMap = Collections.synchronizedMap(
            new WeakHashMap<ICKComponentProtocol, CKComponentInfo>());

    /**
     * fire an event to JS callback
     *
     * @param eventName: key for a js callback
     * @param componentProtocol: receiver of the event
     * @param params: parameter for js callback
     * @param extraInfo: extra data passed along with the event
     */
    public static void fireEvent(String eventName, ICKComponentProtocol componentProtocol,
                                 Map<String, Object> params, Map<String, Object> extraInfo) {
        CKComponentInfo componentInfo = getComponentInfo(componentProtocol);
        if (componentInfo == null) {
            CKLogUtil.e("fireEvent cannot find componentInfo " + componentProtocol);
            return;
        }

        // Node id precedes instance id in this native call, the reverse of the order used by
        // fireScrollEvent and updateScrollOffset.
        CKContainerJNI.fireEvent(eventName, componentInfo.getNodeId(), componentInfo.getInstanceId(), params, extraInfo, false);
    }

    /**
     * Reads ids from attrs["ext"]["vNodeId"] and attrs["ext"]["instanceId"]; null attrs, a missing
     * ext map or a non-map or non-String value throws inside the try, and the event is then
     * dropped with only a log entry.
     */
    public static void fireEvent(Map<String,Object> attrs, String eventName, Map<String, Object> params, Map<String, Object> extraInfo){
        try {
            Map<String, Object> ext = (Map<String, Object>) attrs.get("ext");
            CKContainerJNI.fireEvent(eventName, (String) ext.get("vNodeId"), (String) ext.get("instanceId"), params, extraInfo, false);
        } catch (Throwable e) {
            CKLogUtil.e("fireEvent Error  ", e);
        }
    }

    /**
     * fire an event to JS callback
     *
     * @param componentProtocol: receiver of the event
     * @param x: x coordinate of scroll position
     * @param y: y coordinate of scroll position
     */
    public static void fireScrollEvent(ICKComponentProtocol componentProtocol, int x, int y) {
        CKComponentInfo componentInfo = getComponentInfo(componentProtocol);
        if (componentInfo == null) {
            CKLogUtil.e("fireScrollEvent cannot find componentInfo " + componentProtocol);
            return;
        }

        CKContainerJNI.fireScrollEvent(componentInfo.getInstanceId(), componentInfo.getNodeId(), x, y);
    }

    public static CKComponentInfo getComponentInfo(ICKComponentProtocol componentProtocol) {
        if (componentProtocol != null) {
            // Lookup uses the component's equals and hashCode as the WeakHashMap key.
            return sInfoMap.get(componentProtocol);
        }
        return null;
    }

    /**
     * Always returns a map with the keys nodeId, pageInstanceId and appInstanceId, even when
     * reading them fails.
     */
    public static Map<String, String> getPageInfo(Map<String, Object> attrs){
        Map<String, String> info = new HashMap<>();
        String vNodeId = "";
        String instanceId = "";
        String appInstanceId = "";
        // Values assigned before a failure are kept: if no page instance is found and the lookup
        // yields null, dereferencing it throws, so nodeId and pageInstanceId are filled while
        // appInstanceId stays "". A missing vNodeId key casts to null, so null rather than "" is
        // stored.
        try {
            Map<String, Object> ext = (Map<String, Object>) attrs.get("ext");
            vNodeId = (String) ext.get("vNodeId");
            instanceId = (String) ext.get("instanceId");
            CKPageInstance instance = CKPageInstanceManger.getInstance().getPageInstance(instanceId);
            appInstanceId = instance.getAppInstanceId();
        }catch (Throwable t){
            CKLogUtil.e("error occurs when get node id ",t);
        }
        info.put("nodeId",vNodeId);
        info.put("pageInstanceId",instanceId);
        info.put("appInstanceId",appInstanceId);
        return info;
    }

    /**
     * The listener must be non-null; it gets null when there is no request handler, no stored
     * instance id or no app instance id, and otherwise gets the response data from the handler's
     * finish callback.
     */
    public static void loadResouce(final String path, final ICKComponentProtocol component, final IResourceLoadListener listener){
        CKComponentInfo info = getComponentInfo(component);
        ICKRequestHandler requestHandler = CKHandlerManager.getInstance().getRequestHandler();
        if(requestHandler==null){
            listener.onLoadFinish(null);
            return;
        }
        // A component with no stored info yields "", which still goes through the page-instance
        // lookup before the emptiness check below rejects it.
        final String instanceId = info == null ? "":info.getInstanceId();
        final CKPageInstance instance = CKPageInstanceManger.getInstance().getPageInstance(instanceId);
        final String appInstanceId = instance==null?"":instance.getAppInstanceId();
        if(TextUtils.isEmpty(instanceId)||TextUtils.isEmpty(appInstanceId)){
            listener.onLoadFinish(null);
            return;
        }
        // The handler receives the page instance object itself and its app instance id under these
        // keys.
        final Map<String, Object> params = new HashMap<>();
        params.put("PARAM_KEY_PAGE_INSTANCE", instance);
        params.put("PARAM_KEY_APP_INSTANCE", appInstanceId);
        requestHandler.sendRequest(new ICKRequestHandler.ICKHttpRequest() {
            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public String getUrl() {
                return path;
            }

            @Override
            public byte[] getBody() {
                // A GET request is sent with an empty, non-null body.
                return new byte[0];
            }

            @Override
            public int getTimeouts() {
                return 0;
            }

            @Override
            public Map<String, Object> getParameters() {
                return params;
            }
        }, new ICKRequestHandler.ICKOnHttpListener() {
            @Override
            public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {

            }

            @Override
            public void onHttpUploadProgress(int uploadProgress) {

            }

            @Override
            public void onHttpStart() {

            }

            @Override
            public void onHttpFinish(ICKRequestHandler.ICKHttpResponse response) {
                // The status code and headers are not checked, so the listener receives whatever
                // getData returns, including for error responses or null data.
                byte[] result = response.getData();
                listener.onLoadFinish(result);
            }
        });


    }

    /**
     * Save an info for component to storage by key
     *
     * @param componentProtocol: key of map
     * @param info: value of map
     */
    public static void setComponentInfo(ICKComponentProtocol componentProtocol, CKComponentInfo info) {
        // Null keys and null values are ignored, so the map never stores either.
        if (componentProtocol == null) {
            return;
        }
        if (info == null) {
            return;
        }
        sInfoMap.put(componentProtocol, info);
    }

    /**
     * Creates the entry if absent, otherwise changes the existing object in place, so anyone
     * already holding that CKComponentInfo sees the new id; calling this and setComponentNodeId in
     * either order leaves one entry with both ids.
     */
    public static void setComponentInstanceId(ICKComponentProtocol componentProtocol, String instanceId) {
        if (componentProtocol == null) {
            return;
        }
        CKComponentInfo componentInfo = getComponentInfo(componentProtocol);

        if (componentInfo == null) {
            componentInfo = new CKComponentInfo();
            componentInfo.setInstanceId(instanceId);
            setComponentInfo(componentProtocol, componentInfo);
        } else {
            componentInfo.setInstanceId(instanceId);
        }
    }

    public static void setComponentNodeId(ICKComponentProtocol componentProtocol, String nodeId) {
        if (componentProtocol == null) {
            return;
        }
        CKComponentInfo componentInfo = getComponentInfo(componentProtocol);

        if (componentInfo == null) {
            componentInfo = new CKComponentInfo();
            componentInfo.setNodeId(nodeId);
            setComponentInfo(componentProtocol, componentInfo);
        } else {
            componentInfo.setNodeId(nodeId);
        }
    }

    /**
     * invoke cpp method to update scroll position of current component
     *
     * @param componentProtocol: need this for getting component infomation eg: componentId,pageId
     * @param offsetX: offsetX, position of x-axis offset refer to left-top point of target component
     * @param offsetY: offsetY, position of y-axis offset refer to left-top point of target component
     * @param rect: area whose edges are passed to the native layer
     * @param ifLazyLoad: flag passed to the native layer
     */
    public static void updateScrollOffset(ICKComponentProtocol componentProtocol, int offsetX, int offsetY, Rect rect, boolean ifLazyLoad) {
        CKComponentInfo componentInfo = getComponentInfo(componentProtocol);
        if (componentInfo == null) {
            CKLogUtil.e("mayProcessIntersection cannot find componentInfo " + componentProtocol);
            return;
        }

        // Rect edges are passed as top, right, bottom, left, not in Rect's left, top, right,
        // bottom field order; rect must be non-null or this throws.
        CKContainerJNI.updateScrollOffset(componentInfo.getInstanceId(),
                componentInfo.getNodeId(), offsetX, offsetY, rect.top, rect.right, rect.bottom, rect.left, ifLazyLoad);
    }

    /**
     * Callback for loadResouce; data is null whenever the load could not be sent, or when the
     * response carried no data.
     */
    public interface IResourceLoadListener{
        void onLoadFinish(byte[] data);
    }

}
