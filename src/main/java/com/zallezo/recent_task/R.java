package com.zallezo.recent_task;

public final class R {
    public static final class anim {
        public static final int anim_item = 2130771980;
        public static final int anim_list = 2130771981;
    }
    public static final class color {
        public static final int app_name_color = 2131099690;
        public static final int background_color = 2131099716;
        public static final int bt_close_background_color = 2131099732;
        public static final int bt_close_press_background_color = 2131099733;
        public static final int bt_close_text_color = 2131099734;
        public static final int progress_background_color = 2131100965;
        public static final int progress_color = 2131100968;
        public static final int recent_task_background_color = 2131100978;
        public static final int tv_memory_color = 2131101040;
    }
    public static final class dimen {
        public static final int app_icon_height = 2131165283;
        public static final int app_icon_width = 2131165285;
        public static final int app_name_height = 2131165288;
        public static final int app_name_margin_start = 2131165289;
        public static final int app_name_margin_top = 2131165290;
        public static final int app_name_text_size = 2131165291;
        public static final int app_task_image_margin_top = 2131165297;
        public static final int back_view_height = 2131165359;
        public static final int close_all_button_height = 2131165558;
        public static final int close_all_button_width = 2131165559;

        public static final int close_all_margin_top_value = 2131165560;
        public static final int close_all_text_size = 2131165561;
        public static final int common_dp_44 = 2131165562;
        public static final int common_dp_50 = 2131165563;
        public static final int common_dp_56 = 2131165564;
        public static final int item_margin_left = 2131165897;
        public static final int item_margin_right = 2131165898;
        public static final int item_root_view_height = 2131165899;
        public static final int item_root_view_margin_top = 2131165900;
        public static final int item_root_view_width = 2131165901;
        public static final int progress_bar_height = 2131166742;
        public static final int progress_bar_margin_top = 2131166743;
        public static final int progress_bar_width = 2131166744;
        public static final int tv_memory_margin_top = 2131166855;
        public static final int view_home_height = 2131166880;
        public static final int view_left_height = 2131166881;
        public static final int view_left_width = 2131166882;
        public static final int view_right_height = 2131166884;
        public static final int view_right_width = 2131166885;
    }
    public static final class drawable {
        public static final int background_selector = 2131230965;
        public static final int background_shape = 2131230966;
        public static final int bg_gaussian_blur = 2131230981;
        public static final int icon_task_app_default = 2131231459;
        public static final int icon_task_applab = 2131231460;
        public static final int progressbar_background = 2131231592;
    }
    public static final class id {
        public static final int app_icon = 2131361908;
        public static final int app_name = 2131361911;
        public static final int app_task_img = 2131361913;
        public static final int back_view = 2131361929;
        public static final int close_all = 2131362136;
        public static final int cl_root = 2131362128;
        public static final int progress = 2131362663;
        public static final int root = 2131362709;
        public static final int task_rv = 2131362894;
        public static final int tv_memory = 2131362993;
        public static final int view_home = 2131363062;
        public static final int view_left = 2131363063;
        public static final int view_right = 2131363071;
    }
    public static final class layout {
        public static final int activity_recent_task = 2131558431;
        public static final int recent_task_layout_item = 2131558680;
    }
    public static final class string {
        public static final int close_all = 2131886292;
        public static final int memory_using = 2131886449;
        public static final int task_tips_content = 2131887345;
    }
    public static final class style {
        public static final int Theme_RecentTask = 2131952275;
    }
}
