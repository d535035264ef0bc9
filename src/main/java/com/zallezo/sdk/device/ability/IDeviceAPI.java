package com.zallezo.sdk.device.ability;

import android.os.RemoteException;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * APIs about the status of the car.
 */
@KeepSDK
public interface IDeviceAPI {
    /**
     * 获取DVRID
     *
     * @return String or null(if IHU not support)
     */
    String getDVRID() throws RemoteException;

    /**
     * 获取XDSN
     *
     * @return String or null(if IHU not support)
     */
    String getXDSN();

    /**
     * 获取IHUID
     *
     * @return String or null(if IHU not support)
     */
    String getIHUID();

    /**
     * 获取VIN
     *
     * @return String or null(if IHU not support)
     */
    String getVIN();

    /**
     * 获取OTA版本名称
     *
     * @return String or null(if IHU not support)
     */
    String getOTAVersionName();

    /**
     * 获取OpenVIN
     *
     * @return String or null(if IHU not support)
     */
    String getOpenVIN();

    /**
     * 获取 IHU 序列号
     *
     * @return String or null(if IHU not support)
     */
    String getIHUSerialNo();

    /**
     * 获取 OpenIHUID
     *
     * @return String or null(if IHU not support)
     */
    String getOpenIHUID();

    /**
     * 获取 地区型号code
     *
     * @return String or null(if IHU not support)
     */
    String getMarketAreaCode();

    /**
     * 获取 供应商code
     *
     * @return String or null(if IHU not support)
     */
    String getSupplierCode();

    /**
     * 获取 PROJECT Code 项目code
     *
     * @return String or null(if IHU not support)
     */
    String getProjectCode();

    /**
     * 获取 运营商名字
     *
     * @return String or var (ex: provider id is 46012, return CUCC)
     */
    String getOperatorName();

    /**
     * 获取 运营商code
     *
     * @return int or -1 (ex: provider id is 46012, return 46012)
     */
    int getOperatorCode();

    /**
     * ITetheringAPI
     *
     * @return ITetheringAPI
     */
    ITetheringAPI getTethering();

    /**
     * 获取 vehicleType
     *
     * @return String or var
     */
    String getVehicleType();

    /**
     * 读取工程配置的车辆的具体型号，例如"S"、"L"。
     *
     * @return String or var ("S","L")
     */
    String getVehicleTypeConfig();

    /**
     * 获取 CloudUrlType
     *
     * @return int
     */
    int getCloudUrlType();

    /**
     * 获取 IDayNightMode
     *
     * @return IDayNightMode
     */
    IDayNightMode getDayNightMode();

    /**
     * 获取 DHUType
     *
     * @return int
     */
    int getDHUType();

    /**
     * 获取 SIM卡 ICCID
     *
     * @return String or var
     */
    String getICCID();

    /**
     * 获取 AppendVehicleType
     *
     * @return String or var
     */
    String getAppendVehicleType();

    /**
     * 获取 DeviceState
     *
     * @return IDeviceState
     */
    IDeviceState getDeviceState();

    /**
     * 获取 Device Service ID Json
     *
     * @return String or var
     */
    String getDeviceServiceIDJson();
}
