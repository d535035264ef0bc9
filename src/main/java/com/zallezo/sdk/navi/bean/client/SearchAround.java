/*
 * Holds the parameters of a surrounding search as a mutable bean on top of NaviBaseModel: a search
 * type, keywords, a radius, a centre point, an action code and a countdown flag. Each field is set
 * and read through plain accessors that do no checks, so callers must pass the int codes declared
 * below themselves. toString renders every field followed by the base model's own string.
 */
package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.LatLng;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class SearchAround extends NaviBaseModel {

    @Deprecated
    public static final int SEARCH_TYPE_KEYWORD = 0;
    public static final int SEARCH_TYPE_AROUND = 1;

    public static final int ACTION_JUST_RESULT = 0;
    public static final int ACTION_SHOW_IN_APP = 1;

    public static final int OPEN_COUNT_DOWN = 0;
    public static final int CLOSE_COUNT_DOWN = 1;

    /**
     * Starts at 0, which equals SEARCH_TYPE_KEYWORD rather than SEARCH_TYPE_AROUND, until
     * setSearchType is called.
     */
    private int searchType;
    private String keywords;
    /**
     * Stays -1 until a radius is set; any value is stored and printed as given.
     */
    private int searchRadius = -1;
    private int action = ACTION_JUST_RESULT;
    private com.zallezo.sdk.navi.bean.LatLng centerLatLng;
    /**
     * Defaults to 0, the same value as OPEN_COUNT_DOWN.
     */
    private int needCountDown;

    public int getAction() {
        return action;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getNeedCountDown() {
        return needCountDown;
    }

    public int getSearchRadius() {
        return searchRadius;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCenterLatLng(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setNeedCountDown(int needCountDown) {
        this.needCountDown = needCountDown;
    }

    public void setSearchRadius(int searchRadius) {
        this.searchRadius = searchRadius;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    @Override
    public String toString() {
        // Null keywords or centre print as null, so an untouched request gives
        // SearchAround{searchType=0, keywords='null', searchRadius=-1, action=0,
        // centerLatlng=null, needCountDown='0'{base=...}; }.
        final StringBuilder sb = new StringBuilder("SearchAround{");
        sb.append("searchType=");
        sb.append(searchType);
        sb.append(", keywords=");
        sb.append('\'');
        sb.append(keywords);
        sb.append('\'');
        sb.append(", searchRadius=").append(searchRadius);
        sb.append(", action=").append(action);
        sb.append(", centerLatlng=").append(centerLatLng);
        sb.append(", needCountDown='").append(needCountDown);
        sb.append('\'');
        sb.append("{base=").append(super.toString());
        sb.append("}; ");
        sb.append('}');
        return sb.toString();
    }

}
