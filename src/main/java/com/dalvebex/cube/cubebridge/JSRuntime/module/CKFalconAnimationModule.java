/*
 * Animation module for pages rendered by a CKFalconScene. Before animating, runAnimations and
 * transition look up the ref's node through the scene's asynchronous queryNodeInfo. They forward
 * to CKJSBridge only after the lookup returns a non-empty nodeId, so the bridge call happens
 * inside the query callback rather than during the JS call. When ref is empty or the page's scene
 * is not a CKFalconScene, nothing is forwarded and cb is never invoked.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.JSRuntime.CKJSBridge;
import com.dalvebex.cube.cubecore.api.CKSceneManager;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.cubecore.jni.CKFalconScene;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CKFalconAnimationModule extends CKAnimationModule {

    @Override
    @JsMethod
    public void loadKeyframes(@Nullable JSONObject animations) {
        super.loadKeyframes(animations);
    }

    @Override
    @JsMethod
    public void runAnimations(final String ref, final List animation, final JSCallback cb) {
        CKLogUtil.d("CKFalconAnimationModule", "CKAnimationModule runAnimations: list size : " + animation.size());
        if (!TextUtils.isEmpty(ref)) {
            final String id = pageInstance.getInstanceId();
            // The scene is looked up by the page's instance id; a missing scene fails the
            // instanceof check and ends the call.
            CKScene scene = CKSceneManager.get(id);
            if (scene instanceof CKFalconScene) {
                ((CKFalconScene) scene).queryNodeInfo(Collections.singletonList(ref), new CKScene.OnQueryNodeInfoListener() {
                    @Override
                    public void onQueryFinish(Map<String, Object> resultInfoMap) {
                        // A null map, a missing entry for ref or an empty nodeId each end the call
                        // with only a log line, leaving cb uncalled.
                        if(resultInfoMap == null) {
                            CKLogUtil.e("CKFalconAnimationModule transition with null ref node :" + ref);
                            return;
                        }
                        Object resultInfo = resultInfoMap.get(ref);
                        if(resultInfo == null) {
                            CKLogUtil.e("CKFalconAnimationModule transition with null ref nodeinfo :" + ref);
                            return;
                        }
                        Map nodeInfo = (Map) resultInfo;
                        String nodeId = (String) nodeInfo.get("nodeId");
                        CKLogUtil.d("CKFalconAnimationModule", "CKAnimationModule transition: " + nodeId);
                        if (!TextUtils.isEmpty(nodeId)) {
                            // Here the lookup only gates the call: the bridge receives the
                            // original ref, not the resolved nodeId.
                            CKJSBridge.invokeAnimations(ref, CKFalconAnimationModule.this.pageInstance.getInstanceId(), animation, cb);
                        }
                    }
                });
            }
        }
    }

    @Override
    @JsMethod
    public void transition(@Nullable final String ref, @Nullable final JSONObject animation, @Nullable final JSCallback cb) {
        CKLogUtil.d("CKFalconAnimationModule", "CKAnimationModule transition: " + animation.toJSONString());
        if (!TextUtils.isEmpty(ref)) {
            final String id = pageInstance.getInstanceId();
            CKScene scene = CKSceneManager.get(id);
            if (scene instanceof CKFalconScene) {
                ((CKFalconScene) scene).queryNodeInfo(Collections.singletonList(ref), new CKScene.OnQueryNodeInfoListener() {
                    @Override
                    public void onQueryFinish(Map<String, Object> resultInfoMap) {
                        if(resultInfoMap == null) {
                            CKLogUtil.e("CKFalconAnimationModule transition with null ref node :" + ref);
                            return;
                        }
                        Object resultInfo = resultInfoMap.get(ref);
                        if(resultInfo == null) {
                            CKLogUtil.e("CKFalconAnimationModule transition with null ref nodeinfo :" + ref);
                            return;
                        }
                        Map nodeInfo = (Map) resultInfo;
                        String nodeId = (String) nodeInfo.get("nodeId");
                        CKLogUtil.d("CKFalconAnimationModule", "CKAnimationModule transition: " + nodeId);
                        if (!TextUtils.isEmpty(nodeId)) {
                            // Unlike runAnimations, this passes the resolved nodeId, not ref, to
                            // the bridge as the animation target.
                            CKJSBridge.invokeAnimation(nodeId, CKFalconAnimationModule.this.pageInstance.getInstanceId(), animation, cb);
                        }
                    }
                });
            }
        }
    }
}
