package com.zallezo.lib.apps;

public final class R {

    public static final class anim {
        public static final int app_item_scale_interpolator = 2130771982;
    }

    public static final class animator {
        public static final int app_edit_item_anim_selector = 2130837504;
    }

    public static final class attr {
        public static final int labelColor = 2130969391;

        public static final int labelLineColor = 2130969392;

        public static final int labelSize = 2130969393;
    }

    public static final class color {
        public static final int app_list_empty_stroke = 2131099689;

        public static final int apps_card_background_color = 2131099697;

        public static final int apps_card_divider_color = 2131099698;

        public static final int apps_card_edit_icon_color = 2131099699;

        public static final int apps_card_item_color = 2131099700;

        public static final int apps_card_title_color = 2131099701;

        public static final int apps_edit_background_color = 2131099702;

        public static final int apps_edit_button_cancel_color = 2131099703;

        public static final int apps_edit_button_cancel_press_color = 2131099704;

        public static final int apps_edit_button_cancel_text_color = 2131099705;

        public static final int apps_edit_button_finish_color = 2131099706;

        public static final int apps_edit_button_finish_press_color = 2131099707;

        public static final int apps_edit_button_finish_text_color = 2131099708;

        public static final int apps_edit_card_title_color = 2131099709;

        public static final int apps_edit_container_background_color = 2131099710;

        public static final int apps_edit_tips_color = 2131099711;

        public static final int apps_group_label_line_color = 2131099712;

        public static final int apps_group_label_txt_color = 2131099713;

        public static final int apps_scrollbar_thumb_color = 2131099715;

        public static final int panel_indicator_selected_color = 2131100945;

        public static final int panel_indicator_unselected_color = 2131100946;
    }

    public static final class dimen {
        public static final int apps_card_content_horizontal_margin = 2131165303;

        public static final int apps_card_content_top_margin = 2131165304;

        public static final int apps_card_edit_click_width = 2131165305;

        public static final int apps_card_edit_icon_size = 2131165306;

        public static final int apps_card_edit_size = 2131165307;

        public static final int apps_card_group_label_height = 2131165308;

        public static final int apps_card_group_label_line_top_margin = 2131165309;

        public static final int apps_card_group_label_margin = 2131165310;

        public static final int apps_card_group_label_max_width = 2131165311;

        public static final int apps_card_group_label_top_margin = 2131165312;

        public static final int apps_card_group_label_width = 2131165313;

        public static final int apps_card_height = 2131165314;

        public static final int apps_card_icon_size = 2131165315;

        public static final int apps_card_item_divider_height = 2131165316;

        public static final int apps_card_item_divider_horizontal_margin = 2131165317;

        public static final int apps_card_item_divider_top_margin = 2131165318;

        public static final int apps_card_item_divider_width = 2131165319;

        public static final int apps_card_item_edit_button_end_margin = 2131165320;

        public static final int apps_card_item_edit_button_size = 2131165321;

        public static final int apps_card_item_edit_button_top_margin = 2131165322;

        public static final int apps_card_item_gap = 2131165323;

        public static final int apps_card_item_height = 2131165324;

        public static final int apps_card_item_icon_top_margin = 2131165325;

        public static final int apps_card_item_name_max_width = 2131165326;

        public static final int apps_card_item_name_top_margin = 2131165327;

        public static final int apps_card_item_size = 2131165328;

        public static final int apps_card_item_text_size = 2131165329;

        public static final int apps_card_radius = 2131165330;

        public static final int apps_card_title_left_margin = 2131165331;

        public static final int apps_card_title_text_size = 2131165332;

        public static final int apps_card_title_top_margin = 2131165333;

        public static final int apps_card_width = 2131165334;

        public static final int apps_edit_app_content_horizontal_padding = 2131165335;

        public static final int apps_edit_app_left_margin = 2131165336;

        public static final int apps_edit_button_bottom_margin = 2131165337;

        public static final int apps_edit_button_gap = 2131165338;

        public static final int apps_edit_button_height = 2131165339;

        public static final int apps_edit_button_text_size = 2131165340;

        public static final int apps_edit_button_width = 2131165341;

        public static final int apps_edit_card_content_top_margin = 2131165342;

        public static final int apps_edit_card_item_divider_top_margin = 2131165343;

        public static final int apps_edit_card_left_margin = 2131165344;

        public static final int apps_edit_card_touch_content_top_margin = 2131165345;

        public static final int apps_edit_indicator_bottom_margin = 2131165346;

        public static final int apps_edit_pool_content_top_margin = 2131165347;

        public static final int apps_edit_scrollbar_thumb_height = 2131165348;

        public static final int apps_edit_scrollbar_thumb_right_padding = 2131165349;

        public static final int apps_edit_scrollbar_thumb_top_padding = 2131165350;

        public static final int apps_edit_scrollbar_thumb_width = 2131165351;

        public static final int apps_edit_show_all_height = 2131165352;

        public static final int apps_edit_show_all_recycler_view_height = 2131165353;

        public static final int apps_edit_show_all_width = 2131165354;

        public static final int apps_edit_tips_top_margin = 2131165355;

        public static final int apps_edit_window_top_margin = 2131165356;

        public static final int pager_indicator_height = 2131166717;

        public static final int pager_indicator_space = 2131166718;

        public static final int pager_indicator_width = 2131166719;
    }

    public static final class drawable {
        public static final int app_card_item_border = 2131230950;

        public static final int app_list_move_empty_background = 2131230953;

        public static final int app_scrollbar_thumb = 2131230954;

        public static final int apps_card_divider = 2131230956;

        public static final int apps_group_label_edit_mode = 2131230957;

        public static final int bg_gaussian_blur = 2131230981;

        public static final int edit_btn_cancel_background = 2131231117;

        public static final int edit_btn_cancel_background_press = 2131231118;

        public static final int edit_btn_cancel_background_selector = 2131231119;

        public static final int edit_btn_finish_background = 2131231120;

        public static final int edit_btn_finish_background_press = 2131231121;

        public static final int edit_btn_finish_background_selector = 2131231122;

        public static final int ic_apps_add = 2131231178;

        public static final int ic_apps_card_edit = 2131231179;

        public static final int ic_apps_delete = 2131231180;
    }

    public static final class id {
        public static final int appsCard = 2131361914;

        public static final int btnCancel = 2131361952;

        public static final int btnEdit = 2131361953;

        public static final int btnFinish = 2131361954;

        public static final int content = 2131362149;

        public static final int edgeBottom = 2131362225;

        public static final int edgeTop = 2131362226;

        public static final int groupLabel = 2131362302;

        public static final int ivDivider = 2131362337;

        public static final int ivEdit = 2131362338;

        public static final int ivIcon = 2131362340;

        public static final int llApps = 2131362428;

        public static final int llButton = 2131362429;

        public static final int llCard = 2131362430;

        public static final int place = 2131362642;

        public static final int rvApps = 2131362722;

        public static final int rvCard = 2131362723;

        public static final int rvMini = 2131362725;

        public static final int rvZallezoLab = 2131362727;

        public static final int scrollApps = 2131362741;

        public static final int shadow = 2131362805;

        public static final int tvAppsTitle = 2131362963;

        public static final int tvCardTitle = 2131362964;

        public static final int tvMiniTitle = 2131362965;

        public static final int tvName = 2131362966;

        public static final int tvTips = 2131362967;

        public static final int tvTitle = 2131362968;

        public static final int tvZallezoLab = 2131362975;
    }

    public static final class layout {
        public static final int apps_card_fragment = 2131558434;

        public static final int apps_card_item = 2131558435;

        public static final int apps_card_view = 2131558436;

        public static final int edit_app_dialog = 2131558507;

        public static final int edit_app_item = 2131558508;

        public static final int edit_card_item = 2131558509;
    }

    public static final class string {
        public static final int apps_all_title = 2131886141;

        public static final int apps_card_cancel_start_app = 2131886142;

        public static final int apps_card_confirm_start_app = 2131886143;

        public static final int apps_card_tip_backrest_is_running = 2131886144;

        public static final int apps_card_title = 2131886145;

        public static final int apps_edit_at_most = 2131886146;

        public static final int apps_edit_cancel = 2131886147;

        public static final int apps_edit_finish = 2131886148;

        public static final int apps_edit_group_custom_label = 2131886149;

        public static final int apps_edit_group_recent_label = 2131886150;

        public static final int apps_edit_tips = 2131886151;

        public static final int apps_mini_title = 2131886152;

        public static final int apps_zallezo_lab_title = 2131886153;
    }

    public static final class style {
        public static final int custom_dialog_theme = 2131952936;
    }

    public static final class styleable {
        public static final int[] AppsGroupLabel = {
                2130969391,
                2130969392,
                2130969393,
        };

        public static final int AppsGroupLabel_labelColor = 0;

        public static final int AppsGroupLabel_labelLineColor = 1;

        public static final int AppsGroupLabel_labelSize = 2;
    }
}
