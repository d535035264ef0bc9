/*
 * Integer codes and a log tag, kept as constants; the nested classes each hold their own
 * numbering, so the same small values recur across categories.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public abstract class Constant {
    /**
     * OK and ERROR reuse the HTTP status numbers 200 and 500.
     */
    public static final int ERROR = 500;
    public static final int OK = 200;
    public static final String TAG = "EASFramework";

    /**
     * Inner classes are non-static but hold only compile-time constants, so values read as
     * Constant.BannerId.BANNER_ID_1 without any instance.
     */
    @KeepSDK
    public class BannerId {
        public static final int BANNER_ID_1 = 1;
        public static final int BANNER_ID_2 = 2;
        public static final int BANNER_ID_3 = 3;
        public static final int BANNER_ID_4 = 4;
    }

    @KeepSDK
    public class CpType {
        public static final int CP_TYPE_NETEASY = 2;
        public static final int CP_TYPE_QQ = 1;
    }

    @KeepSDK
    public class MediaListType {
        /**
         * Values 1 to 3 overlap with other groups, so a bare int is meaningful only together with
         * its category.
         */
        public static final int MEDIA_LIST_TYPE_ALBUM = 2;
        public static final int MEDIA_LIST_TYPE_PLAYLIST = 1;
        public static final int MEDIA_LIST_TYPE_RANK = 3;
    }

    @KeepSDK
    public class SearchType {
        public static final int SEARCH_TYPE_ALBUM = 2;
        public static final int SEARCH_TYPE_SIGNAL = 1;
    }
}
