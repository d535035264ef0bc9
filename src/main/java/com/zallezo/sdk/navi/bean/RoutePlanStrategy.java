package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 路线规划策略
 */
@ProtobufClass
@KeepSDK
public class RoutePlanStrategy {

    /**
     * 初始值
     */
    public static final int DEFAULT = -1;
    /**
     * 避免收费
     */
    public static final int AVOID_CHARGES = 1;
    /**
     * 避免高速
     */
    public static final int AVOID_HIGHWAY = 2;
    /**
     * 避免拥堵
     */
    public static final int AVOID_JAM = 3;
    /**
     * 高速优先
     */
    public static final int HIGHWAY_FIRST = 4;
    /**
     * 智能推荐
     */
    public static final int INTELLIGENT_RECOMMEND = 5;
    /**
     * 所用时间优先
     */
    public static final int TIME_FIRST = 6;
    /**
     * 最短距离优先
     */
    public static final int DISTANCE_FIRST = 7;

}
