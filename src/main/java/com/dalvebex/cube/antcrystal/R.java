package com.dalvebex.cube.antcrystal;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int cb_reverse_anim = 2130771995;
        public static final int cb_rotating = 2130771996;

        private anim() {
        }
    }

    public static final class animator {
        public static final int cb_scale_with_alpha = 2130837505;

        private animator() {
        }
    }

    public static final class attr {
        public static final int upv_automeasure = 2130970249;
        public static final int upv_autoscroll = 2130970250;
        public static final int upv_disablescroll = 2130970251;
        public static final int upv_infiniteloop = 2130970252;
        public static final int upv_itemratio = 2130970253;
        public static final int upv_multiscreen = 2130970254;
        public static final int upv_ratio = 2130970255;
        public static final int upv_scrollmode = 2130970256;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099725;
        public static final int gray = 2131100091;
        public static final int light_blue = 2131100098;
        public static final int white = 2131101061;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int cb_ic_loading_rotate = 2131231049;
        public static final int cb_load_failed = 2131231053;
        public static final int cb_load_succeed = 2131231054;
        public static final int cb_loading = 2131231055;
        public static final int cb_mybar = 2131231057;
        public static final int cb_pull_icon_big = 2131231061;
        public static final int cb_pullup_icon_big = 2131231062;
        public static final int cb_refresh_failed = 2131231065;
        public static final int cb_refresh_succeed = 2131231066;
        public static final int cb_refreshing = 2131231067;
        public static final int cb_white_radius = 2131231073;

        private drawable() {
        }
    }

    public static final class id {
        public static final int backward = 2131361931;
        public static final int cb_id_tab_layout1 = 2131362059;
        public static final int cb_imagecontent = 2131362060;
        public static final int cb_loadicon = 2131362066;
        public static final int cb_loading_icon = 2131362067;
        public static final int cb_loadrotate = 2131362068;
        public static final int cb_loadstate_iv = 2131362069;
        public static final int cb_loadstate_tv = 2131362070;
        public static final int cb_pull_icon = 2131362074;
        public static final int cb_pullup_icon = 2131362075;
        public static final int cb_refreshing_icon = 2131362082;
        public static final int cb_slider_viewpager = 2131362087;
        public static final int cb_state_iv = 2131362089;
        public static final int cb_state_tv = 2131362090;
        public static final int cb_textcontent = 2131362095;
        public static final int cb_tv = 2131362101;
        public static final int cb_wrapper = 2131362108;
        public static final int ck_devtools_overlay_view = 2131362126;
        public static final int forward = 2131362285;
        public static final int head_view = 2131362310;
        public static final int horizontal = 2131362317;
        public static final int loadmore_view = 2131362449;
        public static final int none = 2131362596;
        public static final int rv_msg = 2131362730;
        public static final int vertical = 2131363044;

        private id() {
        }
    }

    public static final class layout {
        public static final int cb_item_base = 2131558456;
        public static final int cb_layout_footer = 2131558458;
        public static final int cb_layout_header = 2131558459;
        public static final int cb_layout_list = 2131558460;
        public static final int cb_layout_recyclerview = 2131558461;
        public static final int cb_load_more = 2131558462;
        public static final int cb_refresh_head = 2131558466;
        public static final int cb_slider = 2131558467;
        public static final int cb_tab_bar = 2131558468;

        private layout() {
        }
    }

    public static final class string {
        public static final int load_fail = 2131886365;
        public static final int load_succeed = 2131886366;
        public static final int loading = 2131886367;
        public static final int pull_to_refresh = 2131886623;
        public static final int pullup_to_load = 2131886624;
        public static final int refresh_fail = 2131886631;
        public static final int refresh_succeed = 2131886632;
        public static final int refreshing = 2131886633;
        public static final int release_to_load = 2131886634;
        public static final int release_to_refresh = 2131886635;

        private string() {
        }
    }

    public static final class style {
        public static final int style_dialog = 2131952950;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CKUltraViewPager_upv_automeasure = 0;
        public static final int CKUltraViewPager_upv_autoscroll = 1;
        public static final int CKUltraViewPager_upv_disablescroll = 2;
        public static final int CKUltraViewPager_upv_infiniteloop = 3;
        public static final int CKUltraViewPager_upv_itemratio = 4;
        public static final int CKUltraViewPager_upv_multiscreen = 5;
        public static final int CKUltraViewPager_upv_ratio = 6;
        public static final int CKUltraViewPager_upv_scrollmode = 7;
        public static final int[] CKUltraViewPager = {2130970249, 2130970250, 2130970251, 2130970252, 2130970253, 2130970254, 2130970255, 2130970256};

        private styleable() {
        }
    }
}
