/*
 * Integer codes 0 to 3 naming where a request to change app comes from: steering wheel control, a
 * widget card, the back screen, or inside the app.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
public class ChangeAppFrom {
    /**
     * 方向盘控制
     */
    public static final int FROM_STEERING_WHEEL_CONTROL = 0;
    /**
     * 卡片
     */
    public static final int FROM_WIDGET = 1;
    /**
     * backScreen
     */
    public static final int FROM_BACK_SCREEN = 2;

    public static final int FROM_APP_INNER = 3;

    /**
     * ActionFrom has source retention, so the compiler discards it and it exists only as a marker
     * in the source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionFrom {
    }
}
