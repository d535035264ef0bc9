/*
 * Acts as the analytics service entry point: it hands out the property, event, location, user and
 * JS bridge facades, sets up the SensorsDataAPI tracker and keeps its super properties in step
 * with car and user data. initWithConfig sets up the tracker. It picks the collector URL from a
 * system property, starts the tracker, copies the user-experience setting into globalSwitch, and
 * registers cached car info and a dynamic property provider. When the platform reports ready,
 * initBaseData subscribes to car and user info through asynchronous platform calls. Car info flows
 * into registerBaseCarInfo, which identifies the user by ihuid and registers ihuid, pcode and vin
 * as super properties.
 */
package com.zallezo.sdk.analysis.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zallezo.carlauncher.ApiCallbackRouter;
import com.zallezo.sdk.analysis.CommonPropertiesUtils;
import com.zallezo.sdk.analysis.DynamicPropertiesProvider;
import com.zallezo.sdk.analysis.EventImpl;
import com.zallezo.sdk.analysis.IndexMapping;
import com.zallezo.sdk.analysis.JsBridgeImpl;
import com.zallezo.sdk.analysis.LocationImpl;
import com.zallezo.sdk.analysis.PropertyImpl;
import com.zallezo.sdk.analysis.SettingsSwitchObserver;
import com.zallezo.sdk.analysis.SpUtils;
import com.zallezo.sdk.analysis.TrackEventCallback;
import com.zallezo.sdk.analysis.UserImpl;
import com.zallezo.sdk.analysis.bean.BaseUserInfo;
import com.zallezo.sdk.analysis.bean.CarInfoResp;
import com.zallezo.sdk.analysis.bean.UserInfoResp;
import com.zallezo.sdk.analysis.funs.event.interfaces.IEvent;
import com.zallezo.sdk.analysis.funs.js.interfaces.IJs;
import com.zallezo.sdk.analysis.funs.location.interfaces.ILocation;
import com.zallezo.sdk.analysis.funs.property.interfaces.IProperty;
import com.zallezo.sdk.analysis.funs.user.interfaces.IUser;
import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.utils.LogHelper;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single proxy reached through INSTANCE; readiness, user info and the global switch live in its
 * fields and are read across platform callback threads, hence the volatile flags.
 */
public final class AnalysisProxy extends AnalysisAPI {
    /**
     * Shared log tag; initWithConfig appends the app name to it, so every later log from this
     * class carries that suffix.
     */
    public static String logTag = "AnalysisProxy 1.0.0";
    public BaseUserInfo userInfo;
    /**
     * Set from the ready flag at the end of initBaseData. It is true only after a ready pass has
     * sent both subscriptions, and it drops back to false when a not-ready report arrives, so the
     * next ready pass subscribes again.
     */
    public volatile boolean baseInfoInitialized = false;
    public volatile boolean ready = false;
    /**
     * Set by the user-info callback once a 200 response with a non-empty uid payload arrives. It
     * is set before the payload is parsed, so it stays true even when parsing fails.
     */
    public volatile boolean userInfoReady;

    @Override
    public String getServiceAlias() {
        return "analysis";
    }

    /**
     * Process-wide tracking switch that mirrors the secure setting read in initWithConfig and can
     * be changed through setGlobalSwitch. It starts true, so tracking stays on when the setting is
     * missing.
     */
    public static volatile boolean globalSwitch = true;
    /**
     * Lazily built single instance; create carries KeepName so it keeps its name.
     */
    public static Singleton<AnalysisProxy> INSTANCE = new Singleton<AnalysisProxy>() {
        @Override
        @KeepName
        public AnalysisProxy create() {
            return new AnalysisProxy();
        }
    };

    /**
     * Router created on the first init call; once it is non-null, later init calls skip building a
     * second router.
     */
    public volatile ApiReadyCallback readyCallback;

    public AnalysisProxy() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public void init(Context context, ApiReadyCallback callback) throws IllegalStateException {
        // On the first call this proxy, wrapped in an ApiCallbackRouter, is registered with the
        // base init before the caller's callback, so both are notified. Later calls only add the
        // caller's callback.
        if (null == readyCallback) {
            readyCallback = new ApiCallbackRouter(this, 4);
            super.init(context, readyCallback);
        }
        super.init(context, callback);
    }

    @Override
    public IProperty getProperty() {
        return PropertyImpl.getInstance();
    }

    @Override
    public IEvent getEvent() {
        // Double-checked lazy creation on the public static field; the second null check inside
        // the class lock stops two threads from each building an instance.
        if (EventImpl.instance == null) {
            synchronized (EventImpl.class) {
                if (EventImpl.instance == null) {
                    EventImpl.instance = new EventImpl();
                }
            }
        }
        return EventImpl.instance;
    }

    @Override
    public ILocation getLocation() {
        // Same double-checked creation as getEvent, guarded by the LocationImpl class lock.
        if (LocationImpl.instance == null) {
            synchronized (LocationImpl.class) {
                if (LocationImpl.instance == null) {
                    LocationImpl.instance = new LocationImpl();
                }
            }
        }
        return LocationImpl.instance;
    }

    @Override
    public IUser getUser() {
        return UserImpl.getInstance();
    }

    @Override
    public IJs getJS() {
        // Same double-checked creation as getEvent, guarded by the JsBridgeImpl class lock.
        if (JsBridgeImpl.instance == null) {
            synchronized (JsBridgeImpl.class) {
                if (JsBridgeImpl.instance == null) {
                    JsBridgeImpl.instance = new JsBridgeImpl();
                }
            }
        }
        return JsBridgeImpl.instance;
    }

    /**
     * Static entry that forwards readiness and the event source to initBaseData; eventSource is
     * not read there.
     */
    public static void initBaseDataOnReady(AnalysisProxy proxy, boolean ready, String eventSource) {
        proxy.initBaseData(ready, eventSource);
    }

    private void initBaseData(boolean ready, final String eventSource) {
        this.ready = ready;
        // Subscriptions run only on the move into ready; a repeated ready report while
        // baseInfoInitialized is already true does nothing.
        if (ready && !baseInfoInitialized) {
            // 初始化base_car_info数据
            LogHelper.d(logTag, "initBaseCarInfoData ");
            try {
                if (!AnalysisProxy.this.ready) {
                    // 服务尚未就绪
                    LogHelper.e(logTag, "initBaseCarInfoData but not ready");
                } else {
                    // Registers a car-info listener with the platform. The data arrives later
                    // through the Stub callback, while the returned message only reports the
                    // call's code and text.
                    ZallezoPlatformMessage carInfoSubScribeMsg = new ZallezoPlatformMessage("analysis",
                            "analysis", "registerCarInfoListener", null, null);
                    ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient
                            .getInstance().asyncCall(carInfoSubScribeMsg,
                                    new IZallezoPlatformCallback.Stub() {
                                        @Override
                                        public void onCall(ZallezoPlatformCallbackMessage message) {

                                            LogHelper.d(logTag, "initBaseCarInfoData onCallBack ");
                                            try {
                                                CarInfoResp carInfoResp = ProtobufProxy
                                                        .create(CarInfoResp.class)
                                                        .decode(message.mMethodParam);
                                                // Only a 200 response with a non-empty JSON payload
                                                // is used. The payload is cached through SpUtils and
                                                // then pushed into super properties; other codes are
                                                // just logged.
                                                if (200 == carInfoResp.getCode()) {
                                                    if (!TextUtils.isEmpty(carInfoResp.getDataJson())) {
                                                        LogHelper.d(logTag, carInfoResp.getDataJson());
                                                        SpUtils.getInstance().saveBaseCarInfo(carInfoResp.getDataJson());
                                                        registerBaseCarInfo(carInfoResp.getDataJson());
                                                    } else {
                                                        LogHelper.e(logTag, "carInfoResp.getDataJson is empty");
                                                    }
                                                } else {
                                                    LogHelper.e(logTag, "carInfoResp : " + carInfoResp);
                                                }
                                            } catch (IOException e) {
                                                LogHelper.e(logTag,
                                                        "initBaseCarInfoData IOException "
                                                                + e.getMessage());
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                    LogHelper.d(logTag, "initBaseCarInfoData retMessage "
                            + zallezoPlatformRetMessage.mCode + ", " + zallezoPlatformRetMessage.mMsg);

                }
            } catch (Exception e) {
                // A failure sending the car subscription is logged and swallowed, so the user-info
                // subscription below still runs.
                LogHelper.e(logTag, "initBaseCarInfoData Exception " + e.getMessage());
                e.printStackTrace();
            }


            // 初始化base_user_info数据
            LogHelper.d(logTag, "initBaseUserInfoData");
            try {
                // Same subscription pattern for user info; the response's uid field carries a JSON
                // object whose "uid" key is copied into a new BaseUserInfo.
                ZallezoPlatformMessage userInfoSubScribeMsg = new ZallezoPlatformMessage("analysis",
                        "analysis", "registerUserInfoListener", null, null);
                ZallezoPlatformRetMessage zallezoPlatformRetMessage = ZallezoPlatformApiClient
                        .getInstance().asyncCall(userInfoSubScribeMsg,
                                new IZallezoPlatformCallback.Stub() {
                                    @Override
                                    public void onCall(ZallezoPlatformCallbackMessage message)
                                            throws RemoteException {
                                        try {
                                            LogHelper.d(logTag, "initBaseUserInfoData onCallBack ");
                                            UserInfoResp userInfoResp = ProtobufProxy
                                                    .create(UserInfoResp.class)
                                                    .decode(message.mMethodParam);
                                            if (200 == userInfoResp.getCode()) {
                                                if (!TextUtils.isEmpty(userInfoResp.getUid())) {
                                                    userInfoReady = true;
                                                    try {
                                                        // Example: a uid payload of {"uid":"42"} gives
                                                        // userInfo a uid of "42". A payload without that key
                                                        // throws JSONException and leaves userInfo as it
                                                        // was.
                                                        JSONObject userInfoJsonObject = new JSONObject(userInfoResp.getUid());
                                                        userInfo = new BaseUserInfo();
                                                        userInfo.setUid(userInfoJsonObject.getString("uid"));
                                                    } catch (JSONException e) {
                                                        LogHelper.e(logTag, "initBaseUserInfoData JSONException " + e.getMessage());
                                                        e.printStackTrace();

                                                    }
                                                }
                                            }
                                        } catch (IOException e) {
                                            LogHelper.e(logTag,
                                                    "initBaseUserInfoData IOException "
                                                            + e.getMessage());
                                            e.printStackTrace();
                                        }
                                    }
                                });
                LogHelper.d(logTag, "initBaseUserInfoData retMessage "
                        + zallezoPlatformRetMessage.mCode + ", " + zallezoPlatformRetMessage.mMsg);
            } catch (Exception e) {
                LogHelper.e(logTag, "initBaseUserInfoData Exception " + e.getMessage());
                e.printStackTrace();
            }
        }
        // Recorded after both subscriptions; a false ready value clears the flag.
        baseInfoInitialized = ready;
    }

    @Override
    public void config(Context context, String appName, String projectName, boolean enableLog) {
        // A null config makes initWithConfig build default options from the environment.
        initWithConfig(context, appName, projectName, null, enableLog);
    }

    @Override
    public void config(Context context, String appName, String projectName, boolean enableLog,
            SAConfigOptions config) {
        initWithConfig(context, appName, projectName, config, enableLog);
    }

    public final void initWithConfig(Context context, String appName, String projectName,
            SAConfigOptions config, boolean enableLog) {
        // Appending appName to the static tag here changes the tag of every later log in this
        // class.
        Log.e(logTag += appName, "initWithCustomConfig appName:" + appName + ",projectName:"
                + projectName + ", deviceType : 1 , "
                + "customConfig : " + config + ", enableLog: " + enableLog);
        // The collector is picked from the environment only when no options are given; options
        // from the caller go straight to the tracker.
        if (null == config) {
            // 通过系统属性读取当前环境
            String envType = "";
            try {
                // android.os.SystemProperties is hidden from the public SDK, so it is loaded and
                // called by reflection; get(key, "") returns the empty default when the property
                // is absent.
                Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
                envType = (String) systemProperties.getMethod("get", String.class, String.class)
                        .invoke(systemProperties, "persist.sys.tsp_env", "");
            } catch (IllegalArgumentException e) {
                // IllegalArgumentException is rethrown; every other reflection failure is ignored,
                // leaving envType empty.
                throw e;
            } catch (Exception e) {
            }
            Log.e("EnviUtil", "envType : " + envType);
            int envLevel;
            // Matching ignores case: "Testing" gives level 2, while a null, empty or unknown value
            // falls to level 4.
            if (envType != null) {
                if ("development".equalsIgnoreCase(envType)) {
                    envLevel = 1;
                } else if ("testing".equalsIgnoreCase(envType)) {
                    envLevel = 2;
                } else if ("staging".equalsIgnoreCase(envType)) {
                    envLevel = 3;
                } else {
                    envLevel = 4;
                }
            } else {
                envLevel = 4;
            }
            String httpUrl = null;
            // The level goes through IndexMapping.toZeroBased; indices 0 to 2 select the test
            // collector and any other index the production collector.
            int envIndex = IndexMapping.toZeroBased(envLevel);
            switch (envIndex) {
                case 0:
                case 1:
                case 2:
                    // The project name spelling is rewritten per collector. Here
                    // "Airconditinerapp" becomes "Airconditionerapp" and any case of "laucherapp"
                    // becomes lowercase; the production branch reverses the first rename and
                    // yields "laucherApp".
                    if (projectName.equalsIgnoreCase("laucherapp")) {
                        projectName = "laucherapp";
                    } else if (projectName.equals("Airconditinerapp")) {
                        projectName = "Airconditionerapp";
                    }
                    httpUrl = "https://collector-test.example/sa?project=" + projectName;
                    break;
                default:
                    if (projectName.equalsIgnoreCase("laucherapp")) {
                        projectName = "laucherApp";
                    } else if (projectName.equals("Airconditionerapp")) {
                        projectName = "Airconditinerapp";
                    }
                    httpUrl = "https://collector.example/sa?project=" + projectName;
                    break;
            }
            Log.e(logTag, "startWithConfigOptions  sensor init " + httpUrl);
            // Both switch branches assign a URL, so this check only logs and never stops the
            // options from being built.
            if (TextUtils.isEmpty(httpUrl)) {
                Log.e(logTag, "startWithConfigOptions  sensor init httpUrl is empty , can not init "
                        + "success.....");
            }
            config = new SAConfigOptions(httpUrl);
            // The auto-track type and log setting apply only to these default options, not to
            // options passed by the caller.
            config.setAutoTrackEventType(15);
            config.enableLog(enableLog);
        }
        // The tracker must be started before sharedInstance is used below for the event callback.
        SensorsDataAPI.startWithConfigOptions(context, config);
        Log.d(logTag, " initGlobalSwitch");
        try {
            // A value of 1 turns tracking on and any other value turns it off; if the setting is
            // missing, the exception leaves globalSwitch unchanged.
            int flag = Settings.Secure.getInt(context.getContentResolver(), "setting_status_user_experience_improvement");
            Log.d(logTag, " initGlobalSwitch  flag " + flag);

            if (flag == 1) {
                globalSwitch = true;
            } else {
                globalSwitch = false;
            }
        } catch (Settings.SettingNotFoundException e) {
            Log.d(logTag, " getInt GlobalSwitch SettingNotFoundException " + e);
        }
        // 注册ContentObserver以监听用户体验改进开关的变化
        context.getContentResolver().registerContentObserver(Settings.Secure.getUriFor("setting_status_user_experience_improvement"), true, new SettingsSwitchObserver(context));
        // Every tracked event passes through TrackEventCallback from here on.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new TrackEventCallback());
        // Common properties built from the context and appName become static super properties for
        // all events.
        JSONObject publicConstsJSONObject = CommonPropertiesUtils.buildCommonProperties(context, appName);
        PropertyImpl.getInstance().registerSuperProperties(publicConstsJSONObject);

        // Car-info JSON cached under "base_car_info" is registered again at startup, so ihuid,
        // pcode and vin are attached before the live car-info callback arrives.
        String preferenceInfo = SpUtils.getInstance().preferences.getString("base_car_info", "");
        if (!TextUtils.isEmpty(preferenceInfo)) {
            registerBaseCarInfo(preferenceInfo);
        }
        // The provider is given this proxy, so dynamic super properties are computed with access
        // to its state.
        DynamicPropertiesProvider dynamicPropertiesProvider = new DynamicPropertiesProvider(this);
        PropertyImpl.getInstance().registerDynamicSuperProperties(dynamicPropertiesProvider);
    }

    /**
     * Called at startup with cached JSON and again from the car-info callback with live JSON; each
     * call identifies the user and registers the three car keys.
     */
    public final void registerBaseCarInfo(String baseCarInfoJson) {
        String ihuid = "";
        String pcode = "";
        String vin = "";
        JSONObject jsonObject = new JSONObject();
        JSONObject baseCarInfo = null;
        Log.e("DataPCommonUtil", "getBaseCarInfoSuperJson baseCarInfoJson : " + baseCarInfoJson);
        try {
            // Malformed JSON leaves baseCarInfo null, so all three values stay empty strings.
            baseCarInfo = new JSONObject(baseCarInfoJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if(baseCarInfo != null){
                // getString throws when a key is missing, and the catch then clears all three
                // values so no partial set is registered. For example, {"ihuid":"a","vin":"b"}
                // with no pcode yields three empty values.
                ihuid = baseCarInfo.getString("ihuid");
                vin = baseCarInfo.getString("vin");
                pcode = baseCarInfo.getString("pcode");
            }
        } catch (Throwable e1) {
            // 任一字段缺失时全部置空
            ihuid = "";
            vin = "";
            pcode = "";
        }
        try {
            jsonObject.putOpt("ihuid", ihuid);
            jsonObject.putOpt("pcode", pcode);
            jsonObject.putOpt("vin", vin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.d(logTag, "registerBaseCarInfo jsonObject: " + jsonObject);
        try {
            // ihuid is read back from the built object and passed to identify; it is empty when
            // parsing failed, and any exception is logged without stopping registration.
            UserImpl.getInstance().identify(jsonObject.getString("ihuid"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The three keys are registered even when their values are empty.
        PropertyImpl.getInstance().registerSuperProperties(jsonObject);
    }

    /**
     * Sets the global switch state and returns the new state.
     *
     * @return The new state of the global switch.
     */
    public static boolean setGlobalSwitch(boolean isChecked) {
        // Only the static flag changes; the secure setting is not written here.
        return globalSwitch = isChecked;
    }

}
