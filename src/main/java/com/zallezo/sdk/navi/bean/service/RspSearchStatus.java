/*
 * Carries one navigation search page state as an int code drawn from the constants below, set and
 * read through the accessor pair; clone gives an independent holder with the same code.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class RspSearchStatus extends NaviBaseModel implements Cloneable{

    /**
     * 导航搜索状态返回值，搜索状态未知
     */
    public static final int SEARCH_VIEW_UNKNOWN = -1;
    /**
     * Codes 1 to 8 pair up per page, odd for the page coming in and even for it going out, so 7
     * and 8 are the result page's in and out; 9 to 14 add foreground, background and
     * charging-station result variants.
     */
    public static final int SEARCH_MAIN_VIEW_IN = 1;//搜索主页切入
    public static final int SEARCH_MAIN_VIEW_OUT = 2;//搜索主页切出
    /**POI详情页切入*/
    public static final int SEARCH_DETAIL_VIEW_IN = 3;//POI详情页切入
    /**POI详情页切出*/
    public static final int SEARCH_DETAIL_VIEW_OUT = 4;//POI详情页切出
    /**周边搜索主页切入*/
    public static final int SEARCH_AROUND_VIEW_IN = 5;//周边搜索主页切入
    /**周边搜索主页切出*/
    public static final int SEARCH_AROUND_VIEW_OUT = 6;//周边搜索主页切出
    /**搜索结果页切入*/
    public static final int SEARCH_RESULT_VIEW_IN = 7;//搜索结果页切入
    /**搜索结果页切出*/
    public static final int SEARCH_RESULT_VIEW_OUT = 8;//搜索结果页切出
    /**搜索结果页到前台*/
    public static final int SEARCH_RESULT_FOREGROUND = 9;//搜索结果页到前台
    /**搜索结果页到后台*/
    public static final int SEARCH_RESULT_BACKGROUND = 10;//搜索结果页到后台
    /**搜索充电站结果页切入*/
    public static final int SEARCH_RESULT_VIEW_IN_CHARGE = 11;//搜索充电站结果页切入
    /**搜索充电站结果页切出*/
    public static final int SEARCH_RESULT_VIEW_OUT_CHARGE = 12;//搜索充电站结果页切出
    /**搜索充电站结果页到前台*/
    public static final int SEARCH_RESULT_FOREGROUND_CHARGE = 13;//搜索充电站结果页到前台
    /**搜索充电站结果页到后台*/
    public static final int SEARCH_RESULT_BACKGROUND_CHARGE = 14;//搜索充电站结果页到后台

    /**
     * Starts at 0, which matches none of the constants, until a setter call; the setter stores any
     * int without checking it.
     */
    private int searchViewStatus;

    public int getSearchViewStatus() {
        return searchViewStatus;
    }

    public void setSearchViewStatus(int searchViewStatus) {
        this.searchViewStatus = searchViewStatus;
    }

    @Override
    public String toString() {
        return "NaviStatus{" +
                ", searchViewStatus=" + searchViewStatus +
                '}';
    }

    /**
     * The only field is a primitive int, so the copy shares no state with this object; should the
     * superclass clone throw CloneNotSupportedException, the fallback returns a new instance whose
     * code is 0 rather than a copy.
     */
    @Override
    public RspSearchStatus clone() {
        RspSearchStatus wrapper = null;
        try {
            wrapper = (RspSearchStatus) super.clone();
        } catch (CloneNotSupportedException e) {
            wrapper = new RspSearchStatus();
        }
        return wrapper;
    }
}
