/*
 * Concrete implementation behind CarAPI.get(), held in a Singleton. It stores the application
 * context on init and hands out each module API from that module's own get(). On recoverRegistered
 * it asks ten modules to restore their listeners. Only getConfigApi does extra work: on every call
 * it passes the stored context to ConfigAPI.setPackage, so it depends on init having run first.
 */
package com.zallezo.sdk.car.impl;

import android.content.Context;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.car.ability.IConfigAPI;
import com.zallezo.sdk.car.ability.IDisplayAPI;
import com.zallezo.sdk.car.ability.IDoorAPI;
import com.zallezo.sdk.car.ability.ILightAPI;
import com.zallezo.sdk.car.ability.IMaintainAPI;
import com.zallezo.sdk.car.ability.IPartsAPI;
import com.zallezo.sdk.car.ability.ISeatAPI;
import com.zallezo.sdk.car.ability.ISensorAPI;
import com.zallezo.sdk.car.ability.IUserProfileAPI;
import com.zallezo.sdk.car.ability.IWindowAPI;
import com.zallezo.sdk.car.impl.module.config.ConfigAPI;
import com.zallezo.sdk.car.impl.module.display.DisplayAPI;
import com.zallezo.sdk.car.impl.module.door.DoorAPI;
import com.zallezo.sdk.car.impl.module.light.LightAPI;
import com.zallezo.sdk.car.impl.module.maintain.MaintainAPI;
import com.zallezo.sdk.car.impl.module.parts.PartsAPI;
import com.zallezo.sdk.car.impl.module.seat.SeatAPI;
import com.zallezo.sdk.car.impl.module.sensor.SensorAPI;
import com.zallezo.sdk.car.impl.module.userprofile.UserProfileAPI;
import com.zallezo.sdk.car.impl.module.window.WindowAPI;

public class CarProxy extends CarAPI {

    private static final String TAG = "CarProxy";

    /**
     * Set only in init, to the application context; it stays null until then.
     */
    private Context context;// 上下文引用

    /***
     * 获取的单例
     */
    private static Singleton<CarProxy> gProxy = new Singleton<CarProxy>() {
        @KeepName
        @Override
        public CarProxy create() {
            return new CarProxy();
        }
    };

    private CarProxy() {}

    /**
     * get
     *
     * @return CarProxy
     */
    public static CarProxy get() {
        return gProxy.get();
    }

    @Override
    public void init(Context context, ApiReadyCallback apiReadyCallback) {
        // super.init runs before the context is stored, so anything the base class does during
        // init cannot yet see this.context.
        super.init(context, apiReadyCallback);
        // Keeping the application context instead of the one passed in avoids holding a
        // shorter-lived Context, such as an Activity, for the life of this shared instance. A null
        // argument throws NullPointerException here, after super.init has already run.
        this.context = context.getApplicationContext();
        LogHelper.d(TAG, "init success");
    }

    /**
     * 恢复已注册监听
     */
    @Override
    public void recoverRegistered() {
        // The ten modules are restored one after another in this fixed order; if one call throws,
        // the modules after it are not restored.
        PartsAPI.get().recoverRegistered();
        SeatAPI.get().recoverRegistered();
        DoorAPI.get().recoverRegistered();
        WindowAPI.get().recoverRegistered();
        LightAPI.get().recoverRegistered();
        DisplayAPI.get().recoverRegistered();
        MaintainAPI.get().recoverRegistered();
        SensorAPI.get().recoverRegistered();
        ConfigAPI.get().recoverRegistered();
        UserProfileAPI.get().recoverRegistered();
    }

    @Override
    public ISeatAPI getSeatApi() {
        return SeatAPI.get();
    }

    @Override
    public IDoorAPI getDoorApi() {
        return DoorAPI.get();
    }

    @Override
    public IWindowAPI getWindowApi() {
        return WindowAPI.get();
    }

    @Override
    public ILightAPI getLightApi() {
        return LightAPI.get();
    }

    @Override
    public IDisplayAPI getDisplayApi() {
        return DisplayAPI.get();
    }

    @Override
    public IMaintainAPI getMaintainApi() {
        return MaintainAPI.get();
    }

    @Override
    public ISensorAPI getSensorApi() {
        return SensorAPI.get();
    }

    @Override
    public IConfigAPI getConfigApi() {
        IConfigAPI iConfigAPI = ConfigAPI.get();
        // Runs on every request, not once. Before init the context is still null, and null is what
        // setPackage receives.
        iConfigAPI.setPackage(context);
        return iConfigAPI;
    }

    @Override
    public IPartsAPI getPartsApi() {
        return PartsAPI.get();
    }

    @Override
    public IUserProfileAPI getUserProfileApi() {
        return UserProfileAPI.get();
    }

    @Override
    public CarFunctionVehicleImpl getCarFunctionApi() {
        return CarFunctionVehicleImpl.get();
    }


    @Override
    public String getServiceAlias() {
        return "car";
    }
}
