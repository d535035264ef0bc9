/*
 * Keyword search request with the same fields as SearchByKeyword plus a category string, kept in a
 * mutable bean over NaviBaseModel. Accessors store and return values without checks, so the int
 * fields rely on callers passing the declared codes. toString lists every field, category
 * included, then the base model's string.
 */
package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class SearchByKeyword2 extends NaviBaseModel {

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
    private String searchCity;
    private int action = ACTION_JUST_RESULT;
    private int needCountDown;
    /**
     * Initialised so a request built without setCategory still holds a non-null string;
     * setCategory can still store null.
     */
    private String category = "";

    public int getAction() {
        return action;
    }

    public String getCategory() {
        return category;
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

    public void setCategory(String category) {
        this.category = category;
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
        // The prefix reads SearchByKeyword{, the same as the older class, so log lines from the
        // two differ only in the category part. For example, a fresh request prints category=''
        // before {base=...}; }.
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
        sb.append(", category='").append(category);
        sb.append('\'');
        sb.append("{base=").append(super.toString());
        sb.append("}; ");
        sb.append('}');
        return sb.toString();

    }

}
