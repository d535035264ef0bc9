/*
 * Carries one page-navigation command as an int code: open search history, go back to the
 * destination list, or go back to the route list.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 导航页面操作
 */
@ProtobufClass
@KeepSDK
public class PageOperation extends NaviBaseModel {

    /**
     * 进入搜索历史/返回搜索首页
     */
    public static final int START_SEARCH_HISTORY = 0;
    /**
     * 返回上个页面（选目的地列表）
     */
    public static final int BACK_SEARCH_RESULT = 1;
    /**
     * 返回路线列表
     */
    public static final int BACK_ROUTE_RESULT = 3;

    /**
     * Starts at -1, which matches none of the constants. The defined codes are 0, 1 and 3; no
     * constant here uses 2.
     */
    private int operation = -1;      //0:进入搜索历史/返回搜索首页 1：返回上个页面（选目的地列表） 3： 返回路线列表

    /**
     * 0:进入搜索历史/返回搜索首页 1：返回上个页面（选目的地列表） 3： 返回路线列表
     */
    public int getOperation() {
        return operation;
    }

    /**
     * 0:进入搜索历史/返回搜索首页 1：返回上个页面（选目的地列表） 3： 返回路线列表
     * @param operation {@link #START_SEARCH_HISTORY} 、{@link #BACK_SEARCH_RESULT}、{@link #BACK_ROUTE_RESULT}
     */
    public void setOperation(int operation) {
        // Stores any int without checking it against the constants.
        this.operation = operation;
    }

    @Override
    public String toString() {
        return "PageOperation{" +
                "operation=" + operation +
                '}';
    }
}
