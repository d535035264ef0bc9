/*
 * Function ids for the fragrance controls, passed as functionId to the ICarFunctionAPI calls that
 * link here. The five slot ids sit one to five above HVAC_FUNC_AIR_FRAGRANCE_SLOT; slot 5 is
 * declared first, so read the values rather than the order.
 */
package com.zallezo.sdk.vehicle.ability;

public interface IFragranceFunctionId {

    /**
     * 香氛开关
     */
    int HVAC_FUNC_AIR_FRAGRANCE = 269156608;

    /**
     * 自动香氛开关
     */
    int HVAC_FUNC_AUTO_REFRESHING_FRAGRANCE = 269160704;

    /**
     * 香氛开关（LOW）
     */
    int HVAC_FUNC_AIR_FRAGRANCE_LOW = 269157888;

    /**
     * 香型
     */
    int HVAC_FUNC_AIR_FRAGRANCE_TYPE = 269156864;

    /**
     * 香型的id
     */
    int HVAC_FUNC_AIR_FRAGRANCE_TYPE_ID = 269157632;

    /**
     * 香氛档位
     */
    int HVAC_FUNC_AIR_FRAGRANCE_LEVEL = 269157120;

    /**
     * 卡槽5
     */
    int AIR_FRAGRANCE_SLOT_5 = 269157381;

    /**
     * 卡槽
     */
    int HVAC_FUNC_AIR_FRAGRANCE_SLOT = 269157376;

    /**
     * 卡槽1
     */
    int AIR_FRAGRANCE_SLOT_1 = 269157377;

    /**
     * 卡槽2
     */
    int AIR_FRAGRANCE_SLOT_2 = 269157378;

    /**
     * 卡槽3
     */
    int AIR_FRAGRANCE_SLOT_3 = 269157379;

    /**
     * 卡槽4
     */
    int AIR_FRAGRANCE_SLOT_4 = 269157380;
}
