/*
 * Pairs a favorite type with its POI details and is marked for protobuf handling. Unlike the other
 * models here it has no base model, and its setters return nothing, so they cannot be chained.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.PoiInfo;

@ProtobufClass
@KeepSDK
public class FavoritePoiInfo{
    private int favoriteType;
    private PoiInfo poiInfo;

    public int getFavoriteType() {
        return favoriteType;
    }

    public PoiInfo getPoiInfo() {
        return poiInfo;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public void setPoiInfo(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    @Override
    public String toString() {
        // A null poiInfo prints as null.
        return "FavoritePoiInfo{" +
                "favoriteType=" + favoriteType +
                ", poiInfo=" + poiInfo +
                "}";
    }
}
