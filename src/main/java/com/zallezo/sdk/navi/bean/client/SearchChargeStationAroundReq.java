/*
 * Charging-station search request holding a sort order, an optional charge type, an optional brand
 * id and a floor-lock flag, each with a plain accessor. toString lists these four fields only and,
 * unlike the search classes, leaves out the base model's string.
 */
package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class SearchChargeStationAroundReq extends NaviBaseModel {

    /**
     * Codes for orderType; setOrderType accepts any int without checking it against these.
     */
    public static final int ORDER_BY_DEFAULT = 0;
    public static final int ORDER_BY_DISTANCE = 1;
    public static final int ORDER_BY_PRICE = 2;

    private int orderType = ORDER_BY_DEFAULT;
    /**
     * Boxed so it can stay null, its starting value, which toString prints as chargeType=null.
     */
    private Integer chargeType = null;
    /**
     * Null until set, in which case toString prints brandId='null'.
     */
    private String brandId = null;
    /**
     * Starts false; toString prints it unquoted as hasFloorLock=false.
     */
    private boolean hasFloorLock = false;

    public String getBrandId() {
        return brandId;
    }

    public Integer getChargeType() {
        return chargeType;
    }

    public int getOrderType() {
        return orderType;
    }

    public boolean isHasFloorLock() {
        return hasFloorLock;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setChargeType(Integer chargeType) {
        this.chargeType = chargeType;
    }

    public void setHasFloorLock(boolean hasFloorLock) {
        this.hasFloorLock = hasFloorLock;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SearchChargeStationAroundReq{");
        sb.append("orderType=");
        sb.append(orderType);
        sb.append(", chargeType=").append(chargeType);
        sb.append(", brandId='").append(brandId);
        sb.append('\'');
        sb.append(", hasFloorLock=").append(hasFloorLock);
        sb.append('}');
        return sb.toString();
    }

}
