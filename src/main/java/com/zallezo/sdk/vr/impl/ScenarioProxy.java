/*
 * Forwards scenario requests to the platform's "scenario" module, one message per call. A single
 * instance is shared through get(). Each scenario method returns void and ignores what the client
 * call returns, so a caller gets no sign of failure. The two callback methods send no payload and
 * pass the callback's binder through asyncBinderCall; the others send one typed payload through
 * call.
 */
package com.zallezo.sdk.vr.impl;

import android.util.Log;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.vr.Utils;
import com.zallezo.sdk.vr.bean.ScenarioKeywords;
import com.zallezo.sdk.vr.bean.ScenarioListInfo;
import com.zallezo.sdk.vr.callback.IScenarioCallback;
import com.zallezo.sdk.vr.constant.VrConstant;

import java.util.Arrays;

public class ScenarioProxy extends ScenarioAPI {
    private static final String TAG = "ScenarioProxy";
    /**
     * The private constructor makes create() in this holder the only place an instance is made.
     */
    private static final Singleton<ScenarioProxy> mProxy = new Singleton<ScenarioProxy>() {
        @KeepName
        @Override
        public ScenarioProxy create() {
            return new ScenarioProxy();
        }
    };

    public static ScenarioProxy get() {
        return mProxy.get();
    }

    private ScenarioProxy() {
    }

    @Override
    public void callVrAsk(String scenarioListJson) {
        Log.i(TAG, "callVrAsk");
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_SCENARIO.NAME, VrConstant.MODULE_SCENARIO.callVrAsk, String.class, scenarioListJson);
        ZallezoPlatformApiClient.getInstance().call(msg);
    }

    @Override
    public void trigger(String scenarioId, String extraType) {
        Log.i(TAG, "trigger scenarioId: " + scenarioId);
        // The id and extra type are joined with "_"; for example, "s1" and "tap" become "s1_tap",
        // and a null extraType is appended as "null".
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_SCENARIO.NAME, VrConstant.MODULE_SCENARIO.trigger, String.class, scenarioId + "_" + extraType);
        ZallezoPlatformApiClient.getInstance().call(msg);
    }

    @Override
    public void setCallback(IScenarioCallback scenarioCallback) {
        Log.i(TAG, "setCallback");
        // Both the class and the value arguments are null, so the message carries only the module
        // and method names.
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_SCENARIO.NAME, VrConstant.MODULE_SCENARIO.setCallback, null, null);
        // asBinder() is called directly, so a null scenarioCallback throws here before anything is
        // sent.
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, scenarioCallback.asBinder());
    }

    @Override
    public void register(ScenarioListInfo scenarioListInfo) {
        Log.i(TAG, "register");
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_SCENARIO.NAME, VrConstant.MODULE_SCENARIO.register, ScenarioListInfo.class, scenarioListInfo);
        ZallezoPlatformApiClient.getInstance().call(msg);
    }

    @Override
    public void registerKeywords(ScenarioKeywords scenarioKeywords) {
        Log.i(TAG, "registerKeywords");
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_SCENARIO.NAME, VrConstant.MODULE_SCENARIO.registerKeywords, ScenarioKeywords.class, scenarioKeywords);
        ZallezoPlatformApiClient.getInstance().call(msg);
    }

    @Override
    public void registerCallback(IScenarioCallback scenarioCallback) {
        Log.i(TAG, "registerVrAskCallback");
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_SCENARIO.NAME, VrConstant.MODULE_SCENARIO.registerCallback, null, null);
        // Same message shape as setCallback, sent under the registerCallback method name.
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, scenarioCallback.asBinder());
    }

    @Override
    public void unregister(String... scenarioIds) {
        Log.i(TAG, "unregister scenarioIds: " + Arrays.toString(scenarioIds));
        // With no ids given, the varargs arrive as an empty array, which is still sent.
        ZallezoPlatformMessage msg = Utils.buildMsg(VrConstant.MODULE_SCENARIO.NAME, VrConstant.MODULE_SCENARIO.unregister, String[].class, scenarioIds);
        ZallezoPlatformApiClient.getInstance().call(msg);
    }


}
