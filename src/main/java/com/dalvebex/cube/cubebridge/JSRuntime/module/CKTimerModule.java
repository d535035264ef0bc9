/*
 * setTimeout and setInterval each return the callback id of the JS function they receive, or the
 * string "err function id" when none arrives. clearTimeout and clearInterval each take an id
 * string and return nothing.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import android.text.TextUtils;

import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.platform.api.JsMethod;

public class CKTimerModule extends CKModule {

    @JsMethod(uiThread = false)
    public String setTimeout(JSCallback function, int time) {

        if (function == null) {
            return "err function id";
        }

        return function.getCallbackId();
    }

    @JsMethod(uiThread = false)
    public void clearTimeout(String timerId) {
        if (TextUtils.isEmpty(timerId)) {
        }
    }

    @JsMethod(uiThread = false)
    public String setInterval(JSCallback function, int time) {
        if (function == null) {
            return "err function id";
        }

        return function.getCallbackId();
    }

    @JsMethod(uiThread = false)
    public void clearInterval(String intervalId) {

        if (TextUtils.isEmpty(intervalId)) {
        }
    }

}
