package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.car.impl.CarFunctionVehicleImpl;

/**
 * 汽车api集合类
 */
@KeepSDK
public interface ICarAPI {
    /**
     * Shared constant that every implementation exposes as its alias; changing it changes the
     * alias for all of them.
     */
    String SERVICE_ALIAS = "ICarAPI";

    /**
     * Unlike the other getters, this returns a concrete class, which ties implementers to
     * CarFunctionVehicleImpl.
     */
    CarFunctionVehicleImpl getCarFunctionApi();
    IDoorAPI getDoorApi();                        // Doors sdk

    IDisplayAPI getDisplayApi();                   // display sdk
    IWindowAPI getWindowApi();                     // window sdk

    IUserProfileAPI getUserProfileApi();                // UserProfile sdk

    IMaintainAPI getMaintainApi();             // Maintain sdk

    IConfigAPI getConfigApi();                     // Configuration sdk

    ISeatAPI getSeatApi();                     // seat sdk

    IPartsAPI getPartsApi();                     // 车外设备 sdk

    ILightAPI getLightApi();                     // light sdk

    ISensorAPI getSensorApi();                     // 传感器 sdk
}
