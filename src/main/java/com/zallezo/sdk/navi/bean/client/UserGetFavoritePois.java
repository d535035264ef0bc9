/*
 * Request model asking for the favorite POIs of one category, marked for protobuf handling. It
 * carries a single favorite type whose values are the four constants below; the type is fixed at
 * construction because there is no setter.
 */
package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class UserGetFavoritePois extends NaviBaseModel {
    /** 家 */
    public static final int FAVORITE_TYPE_HOME = 1;
    /** 公司 */
    public static final int FAVORITE_TYPE_COMPANY = 2;
    /** 同时返回家和公司 */
    public static final int FAVORITE_TYPE_HOME_AND_COMPANY = 3;
    /** 普通收藏 */
    public static final int FAVORITE_TYPE_NORMAL = 4;

    private int favoriteType;

    public UserGetFavoritePois(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    /**
     * Leaves favoriteType at 0, which matches none of the constants.
     */
    public UserGetFavoritePois() {
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    @Override
    public String toString() {
        return "UserGetFavoritePois{" + "favoriteType=" + favoriteType + "{base=" + super.toString() + "}; }";
    }
}
