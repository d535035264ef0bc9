package com.zallezo.mediawidget.base;

public final class R {

    public static final class attr {
        public static final int animState = 2130968647;
        public static final int bottom_edge_width = 2130968747;
        public static final int cover_place_holder = 2130969065;
        public static final int cover_radius = 2130969066;
        public static final int cover_radius_adjust = 2130969067;
        public static final int cover_size_adjust = 2130969068;
        public static final int left_bottom_radius = 2130969473;
        public static final int left_edge_width = 2130969474;
        public static final int left_top_radius = 2130969475;
        public static final int lottie_color = 2130969550;
        public static final int lrcAnimationDuration = 2130969567;
        public static final int lrcCurrentLineHeight = 2130969568;
        public static final int lrcCurrentTextColor = 2130969569;
        public static final int lrcDefaultWidth = 2130969570;
        public static final int lrcDividerHeight = 2130969571;
        public static final int lrcLabel = 2130969572;
        public static final int lrcLineSpace = 2130969573;
        public static final int lrcMultiDisplayTextGravity = 2130969574;
        public static final int lrcNormalLineHeight = 2130969575;
        public static final int lrcNormalTextColor = 2130969576;
        public static final int lrcNormalTextSize = 2130969577;
        public static final int lrcPadding = 2130969578;
        public static final int lrcPlayDrawable = 2130969579;
        public static final int lrcTextSize = 2130969581;
        public static final int lrcTimeTextColor = 2130969582;
        public static final int lrcTimeTextSize = 2130969583;
        public static final int lrcTimelineColor = 2130969584;
        public static final int lrcTimelineHeight = 2130969585;
        public static final int lrcTimelineTextColor = 2130969586;
        public static final int radius = 2130969813;
        public static final int right_bottom_radius = 2130969832;
        public static final int right_edge_width = 2130969833;
        public static final int right_top_radius = 2130969834;
        public static final int top_edge_width = 2130970220;
    }

    public static final class color {
        public static final int album_cover_color = 2131099685;
    }

    public static final class drawable {
        public static final int ic_default_cover = 2131231244;
        public static final int ic_media_loading = 2131231296;
        public static final int media_img_fg = 2131231505;
        public static final int shape_album_cover = 2131231633;
    }

    public static final class id {
        public static final int center = 2131362109;
        public static final int clickTrigger = 2131362131;
        public static final int left = 2131362407;
        public static final int pause = 2131362634;
        public static final int play = 2131362645;
        public static final int resume = 2131362700;
        public static final int right = 2131362704;
        public static final int stop = 2131362871;
        public static final int viewLoadingTag = 2131363046;
        public static final int viewPlayStateSaveTag = 2131363048;
        public static final int viewStateTag = 2131363049;
        public static final int view_lifecycle_owner = 2131363064;
    }

    public static final class layout {
        public static final int empty_widget = 2131558514;
    }

    public static final class string {
        public static final int media_cancel = 2131886415;
        public static final int media_confirm = 2131886416;
        public static final int meida_tip_backrest_is_running = 2131886447;
        public static final int meida_tip_csd_is_running = 2131886448;
        public static final int music_no_lyric_keyword1 = 2131886512;
        public static final int music_no_lyric_keyword2 = 2131886513;
        public static final int music_no_lyric_keyword3 = 2131886514;
    }

    public static final class styleable {
        public static final int AlbumMaskAdjustView_cover_place_holder = 0;
        public static final int AlbumMaskAdjustView_cover_radius_adjust = 1;
        public static final int AlbumMaskAdjustView_cover_size_adjust = 2;
        public static final int AlbumMaskView_cover_radius = 0;
        public static final int CustomRadiusImageView_left_bottom_radius = 0;
        public static final int CustomRadiusImageView_left_top_radius = 1;
        public static final int CustomRadiusImageView_radius = 2;
        public static final int CustomRadiusImageView_right_bottom_radius = 3;
        public static final int CustomRadiusImageView_right_top_radius = 4;
        public static final int EdgeTransparentView_bottom_edge_width = 0;
        public static final int EdgeTransparentView_left_edge_width = 1;
        public static final int EdgeTransparentView_right_edge_width = 2;
        public static final int EdgeTransparentView_top_edge_width = 3;
        public static final int MultiDisplayLrcView_lrcAnimationDuration = 0;
        public static final int MultiDisplayLrcView_lrcCurrentLineHeight = 1;
        public static final int MultiDisplayLrcView_lrcCurrentTextColor = 2;
        public static final int MultiDisplayLrcView_lrcDefaultWidth = 3;
        public static final int MultiDisplayLrcView_lrcDividerHeight = 4;
        public static final int MultiDisplayLrcView_lrcLabel = 5;
        public static final int MultiDisplayLrcView_lrcLineSpace = 6;
        public static final int MultiDisplayLrcView_lrcMultiDisplayTextGravity = 7;
        public static final int MultiDisplayLrcView_lrcNormalLineHeight = 8;
        public static final int MultiDisplayLrcView_lrcNormalTextColor = 9;
        public static final int MultiDisplayLrcView_lrcNormalTextSize = 10;
        public static final int MultiDisplayLrcView_lrcPadding = 11;
        public static final int MultiDisplayLrcView_lrcPlayDrawable = 12;
        public static final int MultiDisplayLrcView_lrcTextSize = 13;
        public static final int MultiDisplayLrcView_lrcTimeTextColor = 14;
        public static final int MultiDisplayLrcView_lrcTimeTextSize = 15;
        public static final int MultiDisplayLrcView_lrcTimelineColor = 16;
        public static final int MultiDisplayLrcView_lrcTimelineHeight = 17;
        public static final int MultiDisplayLrcView_lrcTimelineTextColor = 18;
        public static final int ZallezoLottiAnimView_animState = 0;
        public static final int ZallezoLottiAnimView_lottie_color = 1;
        public static final int[] AlbumMaskAdjustView = {R.attr.cover_place_holder, R.attr.cover_radius_adjust, R.attr.cover_size_adjust};
        public static final int[] AlbumMaskView = {R.attr.cover_radius};
        public static final int[] CustomRadiusImageView = {R.attr.left_bottom_radius, R.attr.left_top_radius, R.attr.radius, R.attr.right_bottom_radius, R.attr.right_top_radius};
        public static final int[] EdgeTransparentView = {R.attr.bottom_edge_width, R.attr.left_edge_width, R.attr.right_edge_width, R.attr.top_edge_width};
        public static final int[] MultiDisplayLrcView = {R.attr.lrcAnimationDuration, R.attr.lrcCurrentLineHeight, R.attr.lrcCurrentTextColor, R.attr.lrcDefaultWidth, R.attr.lrcDividerHeight, R.attr.lrcLabel, R.attr.lrcLineSpace, R.attr.lrcMultiDisplayTextGravity, R.attr.lrcNormalLineHeight, R.attr.lrcNormalTextColor, R.attr.lrcNormalTextSize, R.attr.lrcPadding, R.attr.lrcPlayDrawable, R.attr.lrcTextSize, R.attr.lrcTimeTextColor, R.attr.lrcTimeTextSize, R.attr.lrcTimelineColor, R.attr.lrcTimelineHeight, R.attr.lrcTimelineTextColor};
        public static final int[] ZallezoLottiAnimView = {R.attr.animState, R.attr.lottie_color};
    }
}
