/*
 * Keyword search request holding the SearchByKeyword fields plus a RearTargetParams object, as a
 * mutable bean over NaviBaseModel. Setters store values unchecked, and the getters return the
 * stored references. toString prints each field, then the target, then the base model's string.
 */
package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.RearTargetParams;

@ProtobufClass
@KeepSDK
public class SearchByKeywordRear extends NaviBaseModel {

    @Deprecated
    public static final int SEARCH_TYPE_AROUND = 1;

    public static final int SEARCH_TYPE_KEYWORD = 0;

    public static final int ACTION_JUST_RESULT = 0;
    public static final int ACTION_SHOW_IN_APP = 1;

    public static final int OPEN_COUNT_DOWN = 0;
    public static final int CLOSE_COUNT_DOWN = 1;

    private int searchType;
    private String keywords;
    private String searchCity;
    /**
     * Defaults to ACTION_JUST_RESULT; setAction accepts any int.
     */
    private int action = ACTION_JUST_RESULT;
    private int needCountDown;
    /**
     * Created with the request, so getTarget never yields null on a new instance. The returned
     * object is this field itself, so callers can fill it in place instead of calling setTarget,
     * which may also store null.
     */
    private RearTargetParams target = new RearTargetParams();

    public int getAction() {
        return action;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getNeedCountDown() {
        return needCountDown;
    }

    public String getSearchCity() {
        return searchCity;
    }

    public int getSearchType() {
        return searchType;
    }

    public RearTargetParams getTarget() {
        return target;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setNeedCountDown(int needCountDown) {
        this.needCountDown = needCountDown;
    }

    public void setSearchCity(String searchCity) {
        this.searchCity = searchCity;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setTarget(RearTargetParams target) {
        this.target = target;
    }

    @Override
    public String toString() {
        // Shares the SearchByKeyword{ prefix with the other keyword classes. The target appears
        // through its own toString, e.g. target='null' after setTarget(null).
        final StringBuilder sb = new StringBuilder("SearchByKeyword{");
        sb.append("searchType=");
        sb.append(searchType);
        sb.append(", keywords=");
        sb.append('\'');
        sb.append(keywords);
        sb.append('\'');
        sb.append(", searchCity=");
        sb.append('\'');
        sb.append(searchCity);
        sb.append('\'');
        sb.append(", action='").append(action);
        sb.append('\'');
        sb.append(", needCountDown='").append(needCountDown);
        sb.append('\'');
        sb.append(", target='").append(target);
        sb.append('\'');
        sb.append("{base=").append(super.toString());
        sb.append("}; ");
        sb.append('}');
        return sb.toString();
    }

}
