/*
 * Defines POI category filters as long bit masks. Each category uses its own bit, so masks can be
 * combined with bitwise OR and tested with AND. For example, ATM | BANK is 0x3, and (mask &
 * PARKING_LOT) != 0 checks for parking lots.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * Has only constants and no instance fields. ALL (0x7fffffffffffffff) sets all 63 non-sign bits,
 * so it matches every category above. UNKNOWN (-1) sets all 64 bits, so an AND test against it
 * matches every category too.
 */
@ProtobufClass
@KeepSDK
public class PoiTypeFilters {

    /**
     * POI分类-全部（初始值情况下）
     */
    public static final long ALL = 0x7fffffffffffffffL;

    /**
     * POI分类-提现机
     */
    public static final long ATM = 0x1L;

    /**
     * POI分类-银行
     */
    public static final long BANK = 0x2L;

    /**
     * POI分类-停车场
     */
    public static final long PARKING_LOT = 0x4L;

    /**
     * POI分类-加油站
     */
    public static final long OIL_STATION = 0x8L;

    /**
     * POI分类-酒店
     */
    public static final long HOTEL = 0x10L;

    /**
     * POI分类-中餐馆
     */
    public static final long CHINESE_RESTAURANT = 0x20L;

    /**
     * POI分类-外餐馆
     */
    public static final long FOREIGN_RESTAURANT = 0x40L;

    /**
     * POI分类-快餐厅
     */
    public static final long FAST_FOOD_RESTAURANT = 0x80L;

    /**
     * POI分类-咖啡厅
     */
    public static final long COFFEE = 0x100L;

    /**
     * POI分类-汽车销售
     */
    public static final long CAR_SALES = 0x200L;

    /**
     * POI分类-汽车维护
     */
    public static final long VEHICLE_MAINTENANCE = 0x400L;

    /**
     * POI分类-产品配送服务
     */
    public static final long FOOD_SERVICE = 0x800L;

    /**
     * POI分类-商务楼
     */
    public static final long BUSINESS_DISTRICT = 0x1000L;


    /**
     * 未知
     */
    public static final long UNKNOWN = -1;
}
