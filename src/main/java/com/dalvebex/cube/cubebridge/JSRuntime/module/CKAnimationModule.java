/*
 * Exposes animation calls to JS and forwards each one to CKJSBridge tagged with this page's
 * instance id; every method is registered to run off the UI thread.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.JSRuntime.CKJSBridge;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.List;

public class CKAnimationModule extends CKModule {

    @JsMethod(uiThread = false)
    public void loadKeyframes(@Nullable JSONObject animations) {
        CKLogUtil.d("CKAnimationModule", "CKAnimationModule loadKeyframes " + animations.toJSONString());
        CKJSBridge.loadKeyframes(pageInstance.getInstanceId(), animations);
    }

    @JsMethod(uiThread = false)
    public void runAnimations(@Nullable String ref, @Nullable List animation, @Nullable JSCallback cb) {
        CKLogUtil.d("CKAnimationModule", "CKAnimationModule runAnimations: list size : " + (animation == null ? 0 : animation.size()));
        // A null or empty ref skips the bridge call entirely, so cb is never invoked in that case.
        if (!TextUtils.isEmpty(ref)) {
            CKJSBridge.invokeAnimations(ref, pageInstance.getInstanceId(), animation, cb);
        }
    }

    @JsMethod(uiThread = false)
    public void transition(@Nullable String ref, @Nullable JSONObject animation, @Nullable JSCallback cb) {
        // transition sends a single animation object through invokeAnimation, while runAnimations
        // sends a list through invokeAnimations.
        CKLogUtil.d("CKAnimationModule", "CKAnimationModule transition: " + (animation == null ? "null" : animation.toJSONString()));
        if (!TextUtils.isEmpty(ref)) {
            CKJSBridge.invokeAnimation(ref, pageInstance.getInstanceId(), animation, cb);
        }
    }

}
