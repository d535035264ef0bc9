/*
 * Login type codes held as numeric strings, plus int subtypes for biometric login; the string
 * codes and the int codes are separate value spaces, so "2" and 2 are never interchangeable.
 */
package com.zallezo.sdk.user.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class UserLoginType {

    /**
     * 生物识别登录
     */
    public static final String Biometrics = "2";

    /**
     * 切换账号登录
     */
    public static final String ChangeAccount = "5";

    /**
     * 二维码登录
     */
    public static final String QrCode = "6";

    @KeepSDK
    public static class BiometricsType {

        /**
         * 人脸
         */
        public static final int Face = 1;

        /**
         * 数字钥匙
         */
        public static final int DigitalKey = 2;
    }
}
