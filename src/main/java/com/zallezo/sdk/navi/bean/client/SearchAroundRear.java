/*
 * Carries the same search-around parameters as SearchAround, plus a RearTargetParams object, as a
 * mutable bean extending NaviBaseModel. Values pass in and out through unchecked accessors, and
 * the int fields take the codes declared below. toString lists every field, then the target, then
 * the base model's string.
 */
package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.LatLng;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.RearTargetParams;

@ProtobufClass
@KeepSDK
public class SearchAroundRear extends NaviBaseModel {

    @Deprecated
    public static final int SEARCH_TYPE_KEYWORD = 0;
    public static final int SEARCH_TYPE_AROUND = 1;

    public static final int ACTION_JUST_RESULT = 0;
    public static final int ACTION_SHOW_IN_APP = 1;

    public static final int OPEN_COUNT_DOWN = 0;
    public static final int CLOSE_COUNT_DOWN = 1;


    private int searchType;
    private String keywords;
    /**
     * Stays -1 until setSearchRadius is called; no range is enforced.
     */
    private int searchRadius = -1;
    private int action = ACTION_JUST_RESULT;
    private com.zallezo.sdk.navi.bean.LatLng centerLatLng;
    private int needCountDown;
    /**
     * Created with the request, so getTarget returns a non-null object on a fresh instance.
     * getTarget hands back this same reference, so changes made through it land in this request.
     * setTarget replaces it and may store null.
     */
    private RearTargetParams target = new RearTargetParams();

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

    public RearTargetParams getTarget() {
        return target;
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

    public void setTarget(RearTargetParams target) {
        this.target = target;
    }

    @Override
    public String toString() {
        // The output starts with SearchAround{ even for this class. The target is printed through
        // its own toString between quotes, or as 'null' after setTarget(null).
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
        sb.append(", target='").append(target);
        sb.append('\'');
        sb.append("{base=").append(super.toString());
        sb.append("}; ");
        sb.append('}');
        return sb.toString();
    }

}
