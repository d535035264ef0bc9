/*
 * Central singleton of the vr SDK. init stores the application context and initializes the plugin,
 * config, vision and voice proxies, and the getters hand out those same sub-proxies. It also
 * supplies the "vr" service alias and the caller identification that the other proxies use to
 * address their messages.
 */
package com.zallezo.sdk.vr.impl;

import android.content.Context;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vr.ability.IConfigAPI;
import com.zallezo.sdk.vr.ability.IPluginAPI;
import com.zallezo.sdk.vr.ability.IScenarioAPI;
import com.zallezo.sdk.vr.ability.IVisionAPI;
import com.zallezo.sdk.vr.ability.IVoiceAPI;

public class VrProxy extends VrAPI {

    private static Singleton<VrProxy> mProxy = new Singleton<VrProxy>() {
        @KeepName
        @Override
        public VrProxy create() {
            return new VrProxy();
        }
    };

    public static VrProxy get() {
        return mProxy.get();
    }

    private final String TAG = "VrProxy";

    private Context applicationContext;

    private VrProxy() {
    }

    @Override
    public void init(Context context, ApiReadyCallback callback) {
        // super.init runs even when context is null; only the setup below is skipped in that case.
        super.init(context, callback);
        if (null == context) {
            LogHelper.e(TAG, "initContext but context is null");
            return;
        }

        // The first non-null context wins; later init calls reuse it, while each sub-proxy init
        // still runs again.
        if (null == applicationContext) {
            applicationContext = context.getApplicationContext();
        }

        // PluginProxy.init takes no context, unlike the other three sub-proxies.
        PluginProxy.get().init();
        ConfigProxy.get().init(applicationContext);
        VisionProxy.get().init(applicationContext);
        VoiceProxy.get().init(applicationContext);
        LogHelper.d(TAG, "init success, sdk version=2023/05/23");
    }

    @Override
    public String getServiceAlias() {
        return "vr";
    }

    /**
     * Builds the caller id as the package name plus "_vr"; for example, a package
     * "com.example.app" gives "com.example.app_vr". With a null context the id is just "vr".
     */
    public String getIdentification(Context context) {
        LogHelper.e(TAG,"getIdentification context =" + context);
        if (context == null) {
            return getServiceAlias();
        } else {
            return context.getPackageName() + "_"+getServiceAlias();
        }
    }


    @Override
    public IScenarioAPI getScenarioApi() {
        return ScenarioProxy.get();
    }

    @Override
    public IVoiceAPI getVoiceApi() {
        return VoiceProxy.get();
    }

    @Override
    public IPluginAPI getPluginApi() {
        return PluginProxy.get();
    }

    @Override
    public IConfigAPI getConfigApi() {
        return ConfigProxy.get();
    }

    @Override
    public IVisionAPI getVisionApi() {
        return VisionProxy.get();
    }

}
