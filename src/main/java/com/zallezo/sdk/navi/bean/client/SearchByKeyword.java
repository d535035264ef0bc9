/*
 * Holds a keyword search request: search type, keywords, a city, an action code and a countdown
 * flag, with setters that store any value unchecked. The class itself is marked deprecated;
 * SearchByKeyword2 and SearchByKeywordRear declare the same fields with additions. toString prints
 * every field and then the base model's string.
 */
package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@Deprecated
@ProtobufClass
@KeepSDK
public class SearchByKeyword extends NaviBaseModel {

    @Deprecated
    public static final int SEARCH_TYPE_AROUND = 1;
    public static final int SEARCH_TYPE_KEYWORD = 0;

    public static final int ACTION_JUST_RESULT = 0;
    public static final int ACTION_SHOW_IN_APP = 1;

    public static final int OPEN_COUNT_DOWN = 0;
    public static final int CLOSE_COUNT_DOWN = 1;

    /**
     * Starts at 0, the value of SEARCH_TYPE_KEYWORD.
     */
    private int searchType;
    private String keywords;
    /**
     * Null until set, and printed as 'null' in that case.
     */
    private String searchCity;
    private int action = ACTION_JUST_RESULT;
    /**
     * Starts at 0, equal to OPEN_COUNT_DOWN.
     */
    private int needCountDown;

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

    @Override
    public String toString() {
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
        // Unlike the search-around classes, action is printed in quotes here, e.g. action='0'.
        sb.append(", action='").append(action);
        sb.append('\'');
        sb.append(", needCountDown='").append(needCountDown);
        sb.append('\'');
        sb.append("{base=").append(super.toString());
        sb.append("}; ");
        sb.append('}');
        return sb.toString();

    }

}
