package com.landenia.protect.widget;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int loading_animation = 2130772015;
        public static final int rotate_animation = 2130772028;
        public static final int rotate_animation_reverse = 2130772029;

        private anim() {
        }
    }

    public static final class color {
        public static final int button_txt = 2131099740;
        public static final int title_txt = 2131101034;
        public static final int title_txt_sub = 2131101035;
        public static final int widget_button_bg = 2131101062;
        public static final int widget_card_bg = 2131101063;

        private color() {
        }
    }

    public static final class dimen {
        public static final int btn_baby_mode_icon_padding = 2131165362;
        public static final int btn_baby_mode_icon_size = 2131165363;
        public static final int btn_baby_mode_icon_size_view_pager = 2131165364;
        public static final int btn_lock_icon_padding = 2131165368;
        public static final int btn_lock_icon_size = 2131165369;
        public static final int sp_card_widget_line_spacing = 2131166800;
        public static final int widget_check_box_height = 2131166909;
        public static final int widget_check_box_width = 2131166910;
        public static final int widget_height_max = 2131166911;
        public static final int widget_height_max_cx1e = 2131166912;
        public static final int widget_height_max_ef1e_mr = 2131166913;
        public static final int widget_height_min = 2131166914;
        public static final int widget_layout_baby_mode_Space_width = 2131166915;
        public static final int widget_layout_baby_mode_back_row_height = 2131166916;
        public static final int widget_layout_baby_mode_back_row_margin_top = 2131166917;
        public static final int widget_layout_baby_mode_height = 2131166918;
        public static final int widget_layout_baby_mode_logo_loading_height = 2131166919;
        public static final int widget_layout_baby_mode_logo_loading_width = 2131166920;
        public static final int widget_layout_baby_mode_logo_turn_on_height = 2131166921;
        public static final int widget_layout_baby_mode_logo_turn_on_margin = 2131166922;
        public static final int widget_layout_baby_mode_logo_turn_on_width = 2131166923;
        public static final int widget_layout_lock_Space_width = 2131166924;
        public static final int widget_layout_lock_height = 2131166925;
        public static final int widget_layout_see_back_row_icon_padding = 2131166926;
        public static final int widget_layout_see_back_row_icon_size = 2131166927;
        public static final int widget_layout_see_back_row_view_pager_icon_padding = 2131166928;
        public static final int widget_layout_see_back_row_view_pager_icon_size = 2131166929;
        public static final int widget_layout_see_more_height = 2131166930;
        public static final int widget_layout_see_more_margin_bottom = 2131166931;
        public static final int widget_layout_see_more_margin_top = 2131166932;
        public static final int widget_padding_top = 2131166933;
        public static final int widget_radio_group_margin_bottom = 2131166934;
        public static final int widget_radio_group_margin_top = 2131166935;
        public static final int widget_root_layout_margin_bottom = 2131166936;
        public static final int widget_root_layout_margin_horizontal = 2131166937;
        public static final int widget_root_layout_padding_bottom = 2131166938;
        public static final int widget_root_layout_padding_end = 2131166939;
        public static final int widget_root_layout_padding_vertical = 2131166940;
        public static final int widget_text_size = 2131166941;
        public static final int widget_title_baby_mode_margin_bottom = 2131166942;
        public static final int widget_title_baby_mode_margin_top = 2131166943;
        public static final int widget_title_child_lock_margin_bottom = 2131166944;
        public static final int widget_view_pager_height = 2131166945;
        public static final int widget_view_pager_select_logo_height = 2131166946;
        public static final int widget_view_pager_select_logo_width = 2131166947;
        public static final int widget_width = 2131166948;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int arror_down = 2131230959;
        public static final int arror_up = 2131230960;
        public static final int baby_into_car = 2131230963;
        public static final int baby_sleep_well = 2131230964;
        public static final int check_selector = 2131231093;
        public static final int exclusive_child_lock = 2131231127;
        public static final int icon_loading = 2131231444;
        public static final int image_control = 2131231464;
        public static final int lock_all = 2131231480;
        public static final int right_top_trigle = 2131231602;
        public static final int see_back_row = 2131231611;
        public static final int see_more = 2131231612;
        public static final int selector_view_pager = 2131231624;
        public static final int turn_on = 2131231742;
        public static final int unlock_all = 2131231744;
        public static final int view_pager_select_logo_no = 2131231746;
        public static final int view_pager_select_logo_yes = 2131231747;
        public static final int widget_button_bg = 2131231785;
        public static final int widget_card_bg = 2131231786;

        private drawable() {
        }
    }

    public static final class id {
        public static final int check_box = 2131362120;
        public static final int last_click_time = 2131362365;
        public static final int layout_baby_into_car = 2131362371;
        public static final int layout_baby_into_car_loading = 2131362372;
        public static final int layout_baby_into_car_loading_view_pager = 2131362373;
        public static final int layout_baby_into_car_root = 2131362374;
        public static final int layout_baby_into_car_root_view_pager = 2131362375;
        public static final int layout_baby_into_car_turn_on = 2131362376;
        public static final int layout_baby_into_car_turn_on_view_pager = 2131362377;
        public static final int layout_baby_into_car_view_pager = 2131362378;
        public static final int layout_baby_sleep_well = 2131362379;
        public static final int layout_baby_sleep_well_loading = 2131362380;
        public static final int layout_baby_sleep_well_loading_view_pager = 2131362381;
        public static final int layout_baby_sleep_well_root = 2131362382;
        public static final int layout_baby_sleep_well_root_view_pager = 2131362383;
        public static final int layout_baby_sleep_well_turn_on = 2131362384;
        public static final int layout_baby_sleep_well_turn_on_view_pager = 2131362385;
        public static final int layout_baby_sleep_well_view_pager = 2131362386;
        public static final int layout_back_row = 2131362387;
        public static final int layout_content_not_view_pager = 2131362388;
        public static final int layout_content_of_view_pager = 2131362389;
        public static final int layout_exclusive_lock = 2131362390;
        public static final int layout_exclusive_lock_view_pager = 2131362391;
        public static final int layout_image_control = 2131362393;
        public static final int layout_image_control_space = 2131362394;
        public static final int layout_image_control_view_pager = 2131362395;
        public static final int layout_lock = 2131362396;
        public static final int layout_lock_all = 2131362397;
        public static final int layout_lock_all_view_pager = 2131362398;
        public static final int layout_see_back_row = 2131362402;
        public static final int layout_see_back_row_view_pager = 2131362403;
        public static final int layout_unlock_all = 2131362405;
        public static final int layout_unlock_all_view_pager = 2131362406;
        public static final int radio_group = 2131362674;
        public static final int see_more = 2131362775;
        public static final int title_baby_mode = 2131362931;
        public static final int title_child_lock = 2131362932;
        public static final int title_child_protect = 2131362933;
        public static final int view_pager = 2131363067;
        public static final int view_pager_select_logo_0 = 2131363068;
        public static final int view_pager_select_logo_1 = 2131363069;
        public static final int view_pager_select_logo_2 = 2131363070;
        public static final int widget_card = 2131363085;
        public static final int widget_card_root = 2131363086;

        private id() {
        }
    }

    public static final class layout {
        public static final int child_protect_widget_card_fragment = 2131558471;
        public static final int view_pager_item_baby_mode = 2131558696;
        public static final int view_pager_item_child_lock = 2131558697;
        public static final int view_pager_item_stream_screen = 2131558698;
        public static final int widget_card = 2131558702;
        public static final int widget_card_merge = 2131558703;

        private layout() {
        }
    }

    public static final class string {
        public static final int active_widget = 2131886126;
        public static final int baby_into_car_widget = 2131886166;
        public static final int baby_into_car_widget_active_dsc = 2131886167;
        public static final int baby_sleep_well_widget = 2131886168;
        public static final int baby_sleep_well_widget_active_dsc = 2131886169;
        public static final int cancel_widget = 2131886217;
        public static final int exclusive_child_lock = 2131886336;
        public static final int hello_widget = 2131886349;
        public static final int image_control = 2131886353;
        public static final int image_control_view_pager_txt = 2131886354;
        public static final int lock_all = 2131886368;
        public static final int see_back_row = 2131886655;
        public static final int see_more = 2131886656;
        public static final int title_baby_mode = 2131887356;
        public static final int title_child_lock = 2131887357;
        public static final int title_child_protect = 2131887358;
        public static final int unlock_all = 2131887378;

        private string() {
        }
    }
}
