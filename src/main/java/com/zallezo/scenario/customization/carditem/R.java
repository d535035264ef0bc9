package com.zallezo.scenario.customization.carditem;

public final class R {

    public static final class anim {
        public static final int edit_app_button_out_anims = 2130772005;
    }

    public static final class attr {
        public static final int labelColor = 2130969391;
        public static final int labelSize = 2130969393;
        public static final int scale_factor = 2130969847;
    }

    public static final class color {
        public static final int customize_scenario_background_color = 2131099995;
        public static final int customize_scenario_btn_foreground_color = 2131099996;
        public static final int customize_scenario_card_title_color = 2131099997;
        public static final int customize_scenario_color_go_create_btn = 2131099998;
        public static final int customize_scenario_color_go_create_btn_press = 2131099999;
        public static final int customize_scenario_color_go_create_tip = 2131100000;
        public static final int customize_scenario_color_go_create_txt = 2131100001;
        public static final int customize_scenario_edit_button_cancel_color = 2131100002;
        public static final int customize_scenario_edit_button_cancel_text_color = 2131100003;
        public static final int customize_scenario_edit_button_finish_color = 2131100004;
        public static final int customize_scenario_edit_button_finish_text_color = 2131100005;
        public static final int customize_scenario_edit_container_background_color = 2131100006;
        public static final int customize_scenario_edit_tips_color = 2131100007;
        public static final int customize_scenario_no_scene = 2131100008;
        public static final int customize_scenario_yellow = 2131100009;
        public static final int customize_scenarios_card_background_color = 2131100010;
        public static final int customize_scenarios_card_item_color = 2131100011;
    }

    public static final class dimen {
        public static final int customize_scenarios_card_content_horizontal_margin = 2131165589;
        public static final int customize_scenarios_card_content_top_margin = 2131165590;
        public static final int customize_scenarios_card_edit_click_width = 2131165591;
        public static final int customize_scenarios_card_edit_size = 2131165592;
        public static final int customize_scenarios_card_empty_data_btn_height = 2131165593;
        public static final int customize_scenarios_card_empty_data_btn_width = 2131165594;
        public static final int customize_scenarios_card_icon_size = 2131165595;
        public static final int customize_scenarios_card_item_button_top_margin = 2131165596;
        public static final int customize_scenarios_card_item_divider_height = 2131165597;
        public static final int customize_scenarios_card_item_divider_horizontal_margin = 2131165598;
        public static final int customize_scenarios_card_item_divider_top_margin = 2131165599;
        public static final int customize_scenarios_card_item_divider_width = 2131165600;
        public static final int customize_scenarios_card_item_edit_button_right_margin = 2131165601;
        public static final int customize_scenarios_card_item_edit_button_size = 2131165602;
        public static final int customize_scenarios_card_item_edit_button_top_margin = 2131165603;
        public static final int customize_scenarios_card_item_icon_content_height = 2131165604;
        public static final int customize_scenarios_card_item_icon_padding = 2131165605;
        public static final int customize_scenarios_card_item_icon_right = 2131165606;
        public static final int customize_scenarios_card_item_icon_top = 2131165607;
        public static final int customize_scenarios_card_item_name_top_margin = 2131165608;
        public static final int customize_scenarios_card_item_padding_vertical = 2131165609;
        public static final int customize_scenarios_card_item_size = 2131165610;
        public static final int customize_scenarios_card_item_text_size = 2131165611;
        public static final int customize_scenarios_card_item_text_top_margin = 2131165612;
        public static final int customize_scenarios_card_item_tv_size = 2131165613;
        public static final int customize_scenarios_card_tip_text_size = 2131165614;
        public static final int customize_scenarios_card_title_left_margin = 2131165615;
        public static final int customize_scenarios_card_title_right_margin = 2131165616;
        public static final int customize_scenarios_card_title_text_size = 2131165617;
        public static final int customize_scenarios_card_title_top_margin = 2131165618;
        public static final int customize_scenarios_card_voice_icon_width = 2131165619;
        public static final int customize_scenarios_edit_app_content_horizontal_padding = 2131165620;
        public static final int customize_scenarios_edit_app_left_margin = 2131165621;
        public static final int customize_scenarios_edit_btn_text_size = 2131165622;
        public static final int customize_scenarios_edit_button_bottom_margin = 2131165623;
        public static final int customize_scenarios_edit_button_gap = 2131165624;
        public static final int customize_scenarios_edit_button_height = 2131165625;
        public static final int customize_scenarios_edit_button_width = 2131165626;
        public static final int customize_scenarios_edit_card_content_top_margin = 2131165627;
        public static final int customize_scenarios_edit_card_item_icon_right = 2131165628;
        public static final int customize_scenarios_edit_card_item_width = 2131165629;
        public static final int customize_scenarios_edit_card_left_margin = 2131165630;
        public static final int customize_scenarios_edit_card_title_height = 2131165631;
        public static final int customize_scenarios_edit_create_btn_height = 2131165632;
        public static final int customize_scenarios_edit_create_btn_width = 2131165633;
        public static final int customize_scenarios_edit_empty_btn_text_size = 2131165634;
        public static final int customize_scenarios_edit_empty_btn_top_margin = 2131165635;
        public static final int customize_scenarios_edit_empty_icon_size = 2131165636;
        public static final int customize_scenarios_edit_empty_text_size = 2131165637;
        public static final int customize_scenarios_edit_empty_text_top_margin = 2131165638;
        public static final int customize_scenarios_edit_indicator_bottom_margin = 2131165639;
        public static final int customize_scenarios_edit_item_button_bottom_margin = 2131165640;
        public static final int customize_scenarios_edit_item_button_top_margin = 2131165641;
        public static final int customize_scenarios_edit_item_padding_bottom = 2131165642;
        public static final int customize_scenarios_edit_show_all_height = 2131165643;
        public static final int customize_scenarios_edit_show_all_width = 2131165644;
        public static final int customize_scenarios_edit_tips_left_margin = 2131165645;
        public static final int customize_scenarios_edit_tips_top_margin = 2131165646;
        public static final int customize_scenarios_edit_window_top_margin = 2131165647;
        public static final int customize_scenarios_empty_data_emptyicon_width_h = 2131165648;
        public static final int customize_scenarios_empty_data_tocreate_padding_top = 2131165649;
        public static final int customize_scenarios_empty_data_tocreate_paddingh = 2131165650;
        public static final int customize_scenarios_empty_data_tocreate_paddingv = 2131165651;
        public static final int customize_scenarios_empty_data_tocreate_size = 2131165652;
        public static final int customize_scenarios_empty_data_totips_size = 2131165653;
        public static final int customize_scenarios_empty_data_totips_top = 2131165654;
        public static final int card_icon_corner = 2131165444;
        public static final int customize_scenario_card_height = 2131165587;
        public static final int customize_scenario_card_width = 2131165588;
    }

    public static final class drawable {
        public static final int bg_gaussian_blur = 2131230981;
        public static final int default_icon = 2131231103;
        public static final int empty_to_create = 2131231126;
        public static final int ic_customize_scenarios_add = 2131231239;
        public static final int ic_customize_scenarios_card_edit = 2131231240;
        public static final int ic_customize_scenarios_card_voice = 2131231241;
        public static final int ic_customize_scenarios_delete = 2131231242;
        public static final int ic_data_empty = 2131231243;
        public static final int shape_go_add = 2131231649;
        public static final int shape_go_add_press = 2131231650;
        public static final int shape_go_add_selector = 2131231651;
    }

    public static final class id {
        public static final int btnCancel = 2131361952;
        public static final int btnEdit = 2131361953;
        public static final int btnFinish = 2131361954;
        public static final int customize_scenariosCard = 2131362163;
        public static final int emptyDataView = 2131362233;
        public static final int flEdit = 2131362279;
        public static final int ivEdit = 2131362338;
        public static final int ivEmptyIcon = 2131362339;
        public static final int ivIcon = 2131362340;
        public static final int ivToAddEmptyIcon = 2131362341;
        public static final int ivToCreateEmptyIcon = 2131362342;
        public static final int ivVisitorModelIcon = 2131362343;
        public static final int ivVoiceIcon = 2131362344;
        public static final int layoutToAdd = 2131362368;
        public static final int layoutToCreate = 2131362369;
        public static final int layoutVisitorModel = 2131362370;
        public static final int llButton = 2131362429;
        public static final int llCard = 2131362430;
        public static final int llScenarios = 2131362431;
        public static final int place = 2131362642;
        public static final int rvCard = 2131362723;
        public static final int rvManualScenarios = 2131362724;
        public static final int rvScenarios = 2131362726;
        public static final int tvCardTitle = 2131362964;
        public static final int tvName = 2131362966;
        public static final int tvTips = 2131362967;
        public static final int tvTitle = 2131362968;
        public static final int tvToAdd = 2131362969;
        public static final int tvToAddTips = 2131362970;
        public static final int tvToCreate = 2131362971;
        public static final int tvToCreateTips = 2131362972;
        public static final int tvToLogin = 2131362973;
        public static final int tvVisitorModelTips = 2131362974;
    }

    public static final class layout {
        public static final int customize_scenario_card_fragment = 2131558476;
        public static final int customize_scenario_card_item = 2131558477;
        public static final int customize_scenario_card_view = 2131558478;
        public static final int customize_scenario_edit_dialog_empty_data = 2131558479;
        public static final int customize_scenario_empty_data = 2131558480;
        public static final int edit_customize_scenario_dialog = 2131558510;
        public static final int edit_customize_scenario_item = 2131558511;
        public static final int edit_customize_scenario_title = 2131558512;
        public static final int edit_customize_scenariocard_item = 2131558513;
    }

    public static final class string {
        public static final int customize_scenario_add_tips = 2131886310;
        public static final int customize_scenario_to_add = 2131886311;
        public static final int customize_scenario_to_create = 2131886312;
        public static final int customize_scenario_to_login = 2131886313;
        public static final int no_data_to_add = 2131886526;
        public static final int no_scene = 2131886528;
        public static final int scenario_customize_card_title = 2131886645;
        public static final int scenario_customize_edit_cancel = 2131886646;
        public static final int scenario_customize_edit_finish = 2131886647;
        public static final int scenario_customize_edit_group_custom_label = 2131886648;
        public static final int scenario_customize_edit_tips = 2131886649;
        public static final int visitor_mode_unavailable = 2131887389;
        public static final int scenario_customize_auto_title = 2131886644;
        public static final int scenario_customize_manual_title = 2131886650;
    }

    public static final class style {
        public static final int custom_dialog_theme = 2131952936;
    }

    public static final class styleable {
        public static final int[] CustomizeScenarioLabel = {2130969391, 2130969393};
        public static final int[] DragImageView = {2130969847};
        public static final int CustomizeScenarioLabel_labelColor = 0;
        public static final int CustomizeScenarioLabel_labelSize = 1;
        public static final int DragImageView_scale_factor = 0;
    }
}
