/*
 * Converts between numeric screen device ids and the string screen types used as configuration
 * keys, in both directions. deviceId2ScreenType also needs a car project id, because device id 2
 * maps to a different type depending on the project. Unknown inputs give "" or -1, and each
 * conversion is logged.
 */
package com.zallezo.sdk.multidisplay.utils;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * <p>
 * 多屏中，配置项基于screenTag为屏幕的唯一标识；
 * 其他接口基于deviceId为屏幕的唯一标识；
 * 为了区分2种标识，定义2种类型，然后2种类型之间相互转化
 * </p>
 */
@KeepSDK
public class ScreenTypeCovertUtils {
    /**
     * 根据某些条件，把deviceId转换为ScreenType
     * @param carProjectId 汽车项目id
     * @param deviceId 屏幕id
     * @return 屏幕类型，未知deviceId时为空字符串
     */
    public static String deviceId2ScreenType(String carProjectId, int deviceId){
        String screenType = "";
        // Recognized ids are 2, 8, 32, 128, 256, 512, 1024 and 2048; any other id leaves
        // screenType empty.
        switch (deviceId){
            case 2:
                String id = carProjectId;
                // A switch on a String throws NullPointerException when carProjectId is null; this
                // only happens for device id 2.
                switch (id){
                    case "EF1E-A1":
                    case "EF1E-M-R":
                        screenType = "ceiling";
                        break;
                    case "EF1E-4S":
                        screenType = "tv";
                        break;
                    // Every project id not listed above, including unknown ones, maps device 2 to
                    // "backrest".
                    default:
                        screenType = "backrest";
                }
                break;
            case 8:
                screenType = "door_panel";
                break;
            case 128:
                screenType = "armrest";
                break;
            case 256:
                screenType = "hud";
                break;

            case 512:
                screenType = "dim";
                break;
            case 1024:
                screenType = "psd";
                break;
            case 2048:
                screenType = "csd";
                break;
            case 32:
                screenType = "console";
                break;
        }

        MDLogUtil.logInfo("ScreenTypeCovertUtils","covertScreenType "+carProjectId+","+deviceId+","+screenType);
        return screenType;
    }

    /**
     * 根据某些条件，把screenType 转换为 deviceId；用于获取 DisplayInfo 配置项
     * @param screenType 屏幕类型
     * @return 屏幕id，未知类型时为-1
     */
    public static int screenType2deviceId(String screenType){
        // Not a one-to-one inverse: "ceiling", "tv" and "backrest" all map to 2; for example,
        // deviceId2ScreenType("EF1E-4S", 2) gives "tv", and "tv" maps back to 2. A null screenType
        // throws NullPointerException at the switch.
        int deviceId = -1;
        switch (screenType){
            case "ceiling":
            case "tv":
            case "backrest":
                deviceId = 2;
                break;
            case "door_panel":
                deviceId = 8;
                break;
            case "armrest":
                deviceId = 128;
                break;

            case "hud":
                deviceId = 256;
                break;

            case "dim":
                deviceId = 512;
                break;
            case "psd":
                deviceId = 1024;
                break;
            case "csd":
                deviceId = 2048;
                break;
            case "console":
                deviceId = 32;
                break;
        }
        MDLogUtil.logInfo("ScreenTypeCovertUtils","covertScreenType "+screenType+","+ deviceId);

        return deviceId;

    }
}
