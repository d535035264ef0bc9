/*
 * Integer codes 0 to 2 that tell an ordinary video client apart from a game client. The two game
 * codes differ by whether the device has enough resources to play games.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ProtobufClass
@KeepSDK
public class ClientType {
    /**
     * Source-retained marker annotation with no members, so it carries no meaning at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ClientTypeUsage {
    }

    /**
     * 普通视频
     */
    public static final int VIDEO = 0;

    /**
     * 设备资源足 可以玩游戏
     */
    public static final int GAME_CAN = 1;

    /**
     * 设备资源不足 无法玩游戏
     */
    public static final int GAME_CANNOT = 2;
}
