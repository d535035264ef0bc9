/*
 * Holds two separate search page state codes, one labeled tv and one labeled hand, using the same
 * constant values as RspSearchStatus one for one. Each field has its own getter and setter with no
 * link between them, and clone copies both.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class RspSearchStatusRear extends NaviBaseModel implements Cloneable{

    /**
     * Codes 1 to 8 alternate in and out per page (odd in, even out); 9 to 14 are foreground,
     * background and charging-station result variants.
     */
    public static final int SEARCH_VIEW_UNKNOWN = -1;//导航搜索状态返回值，搜索状态未知
    public static final int SEARCH_MAIN_VIEW_IN = 1;//搜索主页切入
    public static final int SEARCH_MAIN_VIEW_OUT = 2;//搜索主页切出
    public static final int SEARCH_DETAIL_VIEW_IN = 3;//POI详情页切入
    public static final int SEARCH_DETAIL_VIEW_OUT = 4;//POI详情页切出
    public static final int SEARCH_AROUND_VIEW_IN = 5;//周边搜索主页切入
    public static final int SEARCH_AROUND_VIEW_OUT = 6;//周边搜索主页切出
    public static final int SEARCH_RESULT_VIEW_IN = 7;//搜索结果页切入
    public static final int SEARCH_RESULT_VIEW_OUT = 8;//搜索结果页切出
    public static final int SEARCH_RESULT_FOREGROUND = 9;//搜索结果页到前台
    public static final int SEARCH_RESULT_BACKGROUND = 10;//搜索结果页到后台
    public static final int SEARCH_RESULT_VIEW_IN_CHARGE = 11;//搜索充电站结果页切入
    public static final int SEARCH_RESULT_VIEW_OUT_CHARGE = 12;//搜索充电站结果页切出
    public static final int SEARCH_RESULT_FOREGROUND_CHARGE = 13;//搜索充电站结果页到前台
    public static final int SEARCH_RESULT_BACKGROUND_CHARGE = 14;//搜索充电站结果页到后台

    /**
     * Both codes start at SEARCH_VIEW_UNKNOWN (-1), so an instance never set reports -1 for each;
     * the setters accept any int unchecked.
     */
    private int tvSearchViewStatus = SEARCH_VIEW_UNKNOWN;
    private int handSearchViewStatus = SEARCH_VIEW_UNKNOWN;

    public int getHandSearchViewStatus() {
        return handSearchViewStatus;
    }

    public int getTvSearchViewStatus() {
        return tvSearchViewStatus;
    }

    public void setHandSearchViewStatus(int handSearchViewStatus) {
        this.handSearchViewStatus = handSearchViewStatus;
    }

    public void setTvSearchViewStatus(int tvSearchViewStatus) {
        this.tvSearchViewStatus = tvSearchViewStatus;
    }

    /**
     * Both fields are primitive ints, so the copy shares no state; if the superclass clone throws
     * CloneNotSupportedException, the fallback returns a fresh instance with both codes at -1
     * instead of a copy.
     */
    @Override
    public RspSearchStatusRear clone() {
        RspSearchStatusRear wrapper = null;
        try {
            wrapper = (RspSearchStatusRear) super.clone();
        } catch (CloneNotSupportedException e) {
            wrapper = new RspSearchStatusRear();
        }
        return wrapper;
    }

    @Override
    public String toString() {
        return "NaviStatus{" +
                ", tvSearchViewStatus=" + tvSearchViewStatus +
                ", handSearchViewStatus=" + handSearchViewStatus +
                '}';
    }
}
