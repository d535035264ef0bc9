/*
 * Integer categories for searching along the route, from OTHER at 0 through SCENIC_SPOT at 10,
 * held as constants of an annotation type.
 */
package com.zallezo.sdk.navi.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 沿途搜索类型
 */
@KeepSDK
public @interface MapAlongWaySearchTypes {
    int OTHER = 0;
    int TOILET = 1;
    int ATM = 2;
    int SERVICE_CENTRE = 3;
    int GAS_STATION = 4;
    int CHARGING_STATION = 5;
    int HOTEL = 6;
    int WASHCAR = 7;
    int FOOD = 8;
    int SERVICE_AREA = 9;
    int SCENIC_SPOT = 10;
}
