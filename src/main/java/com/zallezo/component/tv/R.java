package com.zallezo.component.tv;

public final class R {
    public static final class attr {
        public static final int backgroundTint = 2130968679;
        public static final int cardBackgroundColor = 2130968779;
        public static final int carousel_count = 2130968790;
        public static final int cornerRadius = 2130969053;
        public static final int errorDrawable = 2130969178;
        public static final int focusOutFront = 2130969257;
        public static final int hasFadingEdges = 2130969281;
        public static final int icon = 2130969303;
        public static final int icon1 = 2130969304;
        public static final int icon1_visibility = 2130969305;
        public static final int icon2 = 2130969306;
        public static final int icon2_visibility = 2130969307;
        public static final int icon3 = 2130969308;
        public static final int icon3_visibility = 2130969309;
        public static final int iconDrawable = 2130969310;
        public static final int iconSize = 2130969315;
        public static final int iconState = 2130969317;
        public static final int indicator = 2130969332;
        public static final int innerCornerRadius = 2130969339;
        public static final int isNoPadding = 2130969347;
        public static final int isPlayScale = 2130969348;
        public static final int isPlayShake = 2130969349;
        public static final int isSelected = 2130969351;
        public static final int isShowFocusedBorder = 2130969352;
        public static final int listBottomButtonBackgroundTint = 2130969484;
        public static final int listBottomButtonCheckable = 2130969485;
        public static final int listBottomButtonIcon = 2130969486;
        public static final int listBottomButtonIconGravity = 2130969487;
        public static final int listBottomButtonIconSize = 2130969488;
        public static final int listBottomButtonIconTint = 2130969489;
        public static final int listBottomButtonText = 2130969490;
        public static final int listBottomButtonTextColor = 2130969491;
        public static final int listIcon1 = 2130969498;
        public static final int listIcon1Size = 2130969499;
        public static final int listIcon2 = 2130969500;
        public static final int listIcon2Size = 2130969501;
        public static final int listMainAppearance = 2130969506;
        public static final int listMainText = 2130969507;
        public static final int listMainTextColor = 2130969508;
        public static final int listOtherAppearance1 = 2130969510;
        public static final int listOtherTextColor1 = 2130969511;
        public static final int listRightText = 2130969520;
        public static final int listTipText = 2130969521;
        public static final int listTipsAppearance = 2130969522;
        public static final int listTipsTagBackgroundColor = 2130969523;
        public static final int listTipsTagCornerRadius = 2130969524;
        public static final int listTipsTagText = 2130969525;
        public static final int listTipsTextColor = 2130969526;
        public static final int numberPickerBackground = 2130969721;
        public static final int numberValue = 2130969725;
        public static final int numberValueFrom = 2130969726;
        public static final int numberValueStep = 2130969727;
        public static final int numberValueTo = 2130969728;
        public static final int outerCornerRadius = 2130969739;
        public static final int outerStrokeColor = 2130969740;
        public static final int outerStrokeWidth = 2130969741;
        public static final int progressBarEnableTouch = 2130969790;
        public static final int progressBarThumbSize = 2130969793;
        public static final int progressBarTrackHeight = 2130969794;
        public static final int progressBarValue = 2130969795;
        public static final int progressBarValueFrom = 2130969796;
        public static final int progressBarValueTo = 2130969797;
        public static final int scaleValue = 2130969846;
        public static final int segmentItemBackgroundTint = 2130969863;
        public static final int segmentItemCornerRadius = 2130969864;
        public static final int segmentItemStrokeColor = 2130969865;
        public static final int segmentItemStrokeWidth = 2130969866;
        public static final int segmentItemTextColor = 2130969867;
        public static final int showThumbDrawable = 2130969914;
        public static final int size = 2130969926;
        public static final int sliderBrightnessShow = 2130969928;
        public static final int sliderDisplayRight = 2130969929;
        public static final int sliderDisplayRightText = 2130969930;
        public static final int sliderIsShowUnit = 2130969931;
        public static final int sliderLeftIcon = 2130969932;
        public static final int sliderRulingCount = 2130969936;
        public static final int sliderRulingShow = 2130969937;
        public static final int sliderStep = 2130969938;
        public static final int sliderTotalWidth = 2130969940;
        public static final int sliderValueFrom = 2130969942;
        public static final int sliderValueMin = 2130969943;
        public static final int sliderValueTo = 2130969944;
        public static final int tabFocusedTextColor = 2130970035;
        public static final int tabIndicatorDrawable = 2130970043;
        public static final int tabItemHeight = 2130970048;
        public static final int tabItemIconSize = 2130970049;
        public static final int tabItemPaddingStartEnd = 2130970050;
        public static final int tabItemTextColor = 2130970051;
        public static final int tabItemTextSize = 2130970052;
        public static final int tabItemWidth = 2130970053;
        public static final int tabSelectedTextColor = 2130970065;
        public static final int textArray = 2130970116;
        public static final int textArrayLoop = 2130970117;
        public static final int textArrayStartIndex = 2130970118;
        public static final int textOnError = 2130970137;
        public static final int textOnLoading = 2130970138;
        public static final int valueType = 2130970262;
        public static final int zallezoSliderSidePadding = 2130970384;
        public static final int zallezoSliderTextShow = 2130970386;
        public static final int zallezoSliderThumbDisplayRuler = 2130970387;
        public static final int zallezoSliderThumbRadius = 2130970388;
        public static final int zallezoSliderTrackThickness = 2130970390;
        public static final int zallezoSliderValueFrom = 2130970391;
        public static final int zallezoSliderValueTo = 2130970392;
    }

    public static final class color {
        public static final int zallezo_selector_primary_40_color = 2131101097;
        public static final int zallezo_selector_primary_60_color = 2131101098;
        public static final int zallezo_selector_primary_color = 2131101099;
        public static final int zallezo_tv_horizontal_linear_tab_item_text_color_selector = 2131101123;
        public static final int zallezo_tv_horizontal_pill_tab_item_text_color_selector = 2131101124;
        public static final int zallezo_tv_vertical_tab_item_text_color_selector = 2131101147;
    }

    public static final class dimen {
        public static final int zallezo_button_loading_drawable_size = 2131166972;
        public static final int zallezo_dialog_button_bottom = 2131167018;
        public static final int zallezo_dialog_focuse_border_outer_padding = 2131167034;
        public static final int zallezo_dialog_icon_padding = 2131167036;
        public static final int zallezo_dialog_icon_side = 2131167037;
        public static final int zallezo_dialog_scroll_bar_height = 2131167051;
        public static final int zallezo_dialog_scroll_bar_raidus = 2131167052;
        public static final int zallezo_dialog_scroll_bar_width = 2131167053;
        public static final int zallezo_dialog_scroll_margin_bar = 2131167054;
        public static final int zallezo_dialog_scroll_margin_text = 2131167055;
        public static final int zallezo_dialog_scroll_text_height = 2131167056;
        public static final int zallezo_dialog_title_top = 2131167073;
        public static final int zallezo_toast_horizontal_margin = 2131167276;
        public static final int zallezo_toast_max_width = 2131167280;
        public static final int zallezo_toast_message_line_height = 2131167281;
        public static final int zallezo_toast_min_width = 2131167282;
        public static final int zallezo_toast_vertical_margin = 2131167283;
        public static final int zallezo_tv_button_circle_point_padding = 2131167291;
        public static final int zallezo_tv_button_circle_point_size = 2131167292;
        public static final int zallezo_tv_check_box_size = 2131167293;
        public static final int zallezo_tv_circle_loading_text_circle_drawable_size = 2131167294;
        public static final int zallezo_tv_circle_loading_text_height = 2131167295;
        public static final int zallezo_tv_circle_loading_text_margin_start = 2131167296;
        public static final int zallezo_tv_circle_loading_text_padding_l_r = 2131167297;
        public static final int zallezo_tv_circle_loading_text_padding_t_b = 2131167298;
        public static final int zallezo_tv_circle_loading_text_width = 2131167299;
        public static final int zallezo_tv_dialog_btn_margin = 2131167300;
        public static final int zallezo_tv_dialog_content_bottom_margin = 2131167301;
        public static final int zallezo_tv_dialog_content_top_margin = 2131167302;
        public static final int zallezo_tv_dialog_guideline_end = 2131167303;
        public static final int zallezo_tv_dialog_large_height = 2131167304;
        public static final int zallezo_tv_dialog_large_width = 2131167305;
        public static final int zallezo_tv_dialog_margin = 2131167306;
        public static final int zallezo_tv_dialog_max_width = 2131167307;
        public static final int zallezo_tv_dialog_medium_height = 2131167308;
        public static final int zallezo_tv_dialog_medium_width = 2131167309;
        public static final int zallezo_tv_dialog_move_background_value = 2131167310;
        public static final int zallezo_tv_dialog_one_button_width = 2131167311;
        public static final int zallezo_tv_dialog_small_width = 2131167312;
        public static final int zallezo_tv_dialog_two_button_margin_start = 2131167313;
        public static final int zallezo_tv_dialog_two_button_width = 2131167314;
        public static final int zallezo_tv_dialog_width = 2131167315;

        public static final int zallezo_tv_infineite_loading_size_large = 2131167323;
        public static final int zallezo_tv_infineite_loading_size_small = 2131167324;
        public static final int zallezo_tv_infineite_loading_text_view_size_large = 2131167325;
        public static final int zallezo_tv_infineite_loading_text_view_size_small = 2131167326;
        public static final int zallezo_tv_input_edit_margin_hor = 2131167330;
        public static final int zallezo_tv_input_edit_margin_start = 2131167331;
        public static final int zallezo_tv_input_height = 2131167332;
        public static final int zallezo_tv_input_icon_container_margin_start = 2131167333;
        public static final int zallezo_tv_input_icon_container_size = 2131167334;
        public static final int zallezo_tv_input_icon_margin_end = 2131167335;
        public static final int zallezo_tv_input_icon_margin_start = 2131167336;
        public static final int zallezo_tv_input_icon_size = 2131167337;
        public static final int zallezo_tv_input_margin_top = 2131167338;
        public static final int zallezo_tv_input_width = 2131167339;
        public static final int zallezo_tv_list_item_arraw_size = 2131167340;
        public static final int zallezo_tv_list_item_bottom_button_height = 2131167341;
        public static final int zallezo_tv_list_item_bottom_guide_line_end = 2131167342;
        public static final int zallezo_tv_list_item_container_container_button_height = 2131167343;
        public static final int zallezo_tv_list_item_container_height = 2131167344;
        public static final int zallezo_tv_list_item_container_padding = 2131167345;
        public static final int zallezo_tv_list_item_container_padding2 = 2131167346;
        public static final int zallezo_tv_list_item_container_width = 2131167347;
        public static final int zallezo_tv_list_item_left_icon_margin_text = 2131167348;
        public static final int zallezo_tv_list_item_left_icon_size = 2131167349;
        public static final int zallezo_tv_list_item_progress_bar_margin_text = 2131167350;
        public static final int zallezo_tv_list_item_progress_bar_right_width = 2131167351;
        public static final int zallezo_tv_list_item_progress_bar_text_width = 2131167352;
        public static final int zallezo_tv_list_item_progress_bar_width = 2131167353;
        public static final int zallezo_tv_list_item_right_icon_size = 2131167354;
        public static final int zallezo_tv_list_item_sn_right_width = 2131167355;
        public static final int zallezo_tv_list_item_switch_size = 2131167356;
        public static final int zallezo_tv_list_more_text_left_right_view_margin_title = 2131167357;
        public static final int zallezo_tv_list_right_button_height = 2131167358;
        public static final int zallezo_tv_list_right_button_storke_width = 2131167359;
        public static final int zallezo_tv_list_right_button_width = 2131167360;
        public static final int zallezo_tv_list_text_margin_right = 2131167361;
        public static final int zallezo_tv_list_tips_m_s = 2131167362;
        public static final int zallezo_tv_list_tips_padding_lr = 2131167363;
        public static final int zallezo_tv_list_tips_padding_tb = 2131167364;
        public static final int zallezo_tv_list_tips_radius = 2131167365;
        public static final int zallezo_tv_number_picker_background_drawable_height = 2131167367;
        public static final int zallezo_tv_number_picker_xml_background_drawable_height = 2131167368;
        public static final int zallezo_tv_osd_progress_bar_icon_margin = 2131167369;
        public static final int zallezo_tv_progress_bar_default_height = 2131167372;
        public static final int zallezo_tv_progress_bar_thumb_height = 2131167373;
        public static final int zallezo_tv_progress_bar_thumb_size = 2131167374;
        public static final int zallezo_tv_progress_bar_width = 2131167375;
        public static final int zallezo_tv_segement_hor_height = 2131167376;
        public static final int zallezo_tv_segment_item_corner_size = 2131167377;
        public static final int zallezo_tv_segment_item_padding = 2131167378;
        public static final int zallezo_tv_switch_height = 2131167379;
        public static final int zallezo_tv_switch_thumb_corner_size = 2131167380;
        public static final int zallezo_tv_switch_thumb_padding = 2131167381;
        public static final int zallezo_tv_switch_track_corner_size = 2131167382;
        public static final int zallezo_tv_switch_width = 2131167383;
        public static final int zallezo_tv_tab_container_min_height = 2131167384;
        public static final int zallezo_tv_tab_container_padding = 2131167385;
        public static final int zallezo_tv_tab_container_radius = 2131167386;
        public static final int zallezo_tv_tab_container_radius_2 = 2131167387;
        public static final int zallezo_tv_tab_crimp_large_distance = 2131167388;
        public static final int zallezo_tv_tab_crimp_small_distance = 2131167389;
        public static final int zallezo_tv_tab_crimp_text_move_distance = 2131167390;
        public static final int zallezo_tv_tab_horizontal_linear_item_height = 2131167391;
        public static final int zallezo_tv_tab_horizontal_pill_item_height = 2131167392;
        public static final int zallezo_tv_tab_item_icon_size = 2131167393;
        public static final int zallezo_tv_tab_item_linear_indicator_radius = 2131167394;
        public static final int zallezo_tv_tab_item_linear_min_height = 2131167395;
        public static final int zallezo_tv_tab_item_linear_min_width = 2131167396;
        public static final int zallezo_tv_tab_item_linear_selected_min_width = 2131167397;
        public static final int zallezo_tv_tab_item_min_width = 2131167398;
        public static final int zallezo_tv_tab_item_padding_start_end = 2131167399;
        public static final int zallezo_tv_tab_item_padding_top_bottom = 2131167400;
        public static final int zallezo_tv_tab_item_ver_icon_size = 2131167401;
        public static final int zallezo_tv_tab_item_ver_padding_start_end = 2131167402;
        public static final int zallezo_tv_tab_vertical_big_item_width = 2131167403;
        public static final int zallezo_tv_tab_vertical_container_min_height = 2131167404;
        public static final int zallezo_tv_tab_vertical_item_default_width = 2131167405;
        public static final int zallezo_tv_tab_vertical_item_icon_size = 2131167406;
        public static final int zallezo_tv_tab_vertical_item_icon_text_padding = 2131167407;
        public static final int zallezo_tv_tab_vertical_item_min_height = 2131167408;
        public static final int zallezo_tv_tab_vertical_item_padding_lr = 2131167409;
        public static final int zallezo_tv_tab_vertical_item_radius = 2131167410;
        public static final int zallezo_tv_tab_vertical_middle_item_width = 2131167411;
        public static final int zallezo_tv_vertical_slider_text_padding = 2131167416;
        public static final int zallezo_tv_vertical_slider_text_size = 2131167417;
        public static final int zallezo_tv_vertical_slider_track_width = 2131167418;
        public static final int zallezo_tv_webview_loading_icon_size = 2131167419;
    }

    public static final class drawable {
        public static final int ic_arrow_left = 2131231182;
        public static final int ic_arrow_right = 2131231183;
        public static final int ic_circle_loading = 2131231220;
        public static final int ic_circle_loading_night = 2131231221;
        public static final int ic_close = 2131231225;
        public static final int ic_refresh = 2131231356;
        public static final int ic_search = 2131231380;
        public static final int ic_show = 2131231382;
        public static final int ic_tv_tab_black = 2131231400;
        public static final int ic_tv_tab_white = 2131231401;

        public static final int zallezo_dialog_input_border = 2131231793;
    }

    public static final class id {
        public static final int dialog_background_id = 2131362185;
        public static final int gone = 2131362298;
        public static final int invisible = 2131362332;
        public static final int number = 2131362603;
        public static final int text = 2131362904;
        public static final int visible = 2131363079;

        public static final int zallezo_dialog_button_guideline_bottom = 2131363104;
        public static final int zallezo_dialog_center_layout = 2131363105;
        public static final int zallezo_dialog_confirm_content_text = 2131363108;
        public static final int zallezo_dialog_confirm_scroll = 2131363109;
        public static final int zallezo_dialog_custom_layout = 2131363110;
        public static final int zallezo_dialog_edit_close = 2131363111;
        public static final int zallezo_dialog_negative_button = 2131363116;
        public static final int zallezo_dialog_neutral_button = 2131363117;
        public static final int zallezo_dialog_positive_button = 2131363118;
        public static final int zallezo_dialog_scroll_bar = 2131363120;
        public static final int zallezo_dialog_title = 2131363124;
        public static final int zallezo_dialog_title_guideline_top = 2131363125;
        public static final int zallezo_dialog_web_view = 2131363126;
        public static final int zallezo_input_edit = 2131363135;
        public static final int zallezo_input_error_tip = 2131363136;
        public static final int zallezo_list_card_view = 2131363150;
        public static final int zallezo_list_item_arrow_icon_left = 2131363158;
        public static final int zallezo_list_item_arrow_icon_right = 2131363159;
        public static final int zallezo_list_item_bottom_guide_line = 2131363162;
        public static final int zallezo_list_item_end_guide_line = 2131363164;
        public static final int zallezo_list_item_left_icon = 2131363166;
        public static final int zallezo_list_item_only_text = 2131363170;
        public static final int zallezo_list_item_text = 2131363177;
        public static final int zallezo_list_item_text_number_select_container = 2131363178;
        public static final int zallezo_list_item_text_percent = 2131363179;
        public static final int zallezo_list_item_text_subtitle = 2131363180;
        public static final int zallezo_list_item_text_tips = 2131363181;
        public static final int zallezo_list_item_text_title = 2131363182;

        public static final int zallezo_number_picker = 2131363191;
        public static final int zallezo_number_picker2 = 2131363192;
        public static final int zallezo_number_picker3 = 2131363193;

        public static final int zallezo_tablayout_tv_item_indication = 2131363217;
        public static final int zallezo_tablayout_tv_item_text = 2131363218;
        public static final int zallezo_tablayout_tv_item_view = 2131363219;

        public static final int zallezo_toast_message = 2131363226;
        public static final int zallezo_tv_input_container = 2131363235;
        public static final int zallezo_tv_input_edit_icon1 = 2131363236;
        public static final int zallezo_tv_input_edit_icon2 = 2131363237;
        public static final int zallezo_tv_input_edit_icon2_container = 2131363238;
        public static final int zallezo_tv_input_edit_icon3 = 2131363239;
        public static final int zallezo_tv_input_edit_icon3_container = 2131363240;
        public static final int zallezo_tv_segement_item_text = 2131363241;
        public static final int zallezo_tv_tab_container = 2131363242;
        public static final int zallezo_tv_tab_dicator = 2131363243;
    }

    public static final class layout {
        public static final int zallezo_tv_dialog_common_layout = 2131558803;
        public static final int zallezo_tv_dialog_content_text_layout = 2131558804;
        public static final int zallezo_tv_dialog_custom_webview_layout = 2131558805;
        public static final int zallezo_tv_dialog_layout_merge = 2131558806;
        public static final int zallezo_tv_dialog_outer_layout = 2131558807;
        public static final int zallezo_tv_dialog_scroll_text_layout = 2131558808;
        public static final int zallezo_tv_horizontal_linear_tab_item_layout = 2131558809;
        public static final int zallezo_tv_horizontal_pill_tab_item_layout = 2131558810;
        public static final int zallezo_tv_input_layout = 2131558811;
        public static final int zallezo_tv_list_item_container_layout = 2131558812;
        public static final int zallezo_tv_list_only_text_item_layout = 2131558813;
        public static final int zallezo_tv_list_text_number_select_item_layout = 2131558814;
        public static final int zallezo_tv_list_text_progress_bar_layout_item = 2131558815;
        public static final int zallezo_tv_segment_item_layout = 2131558816;
        public static final int zallezo_tv_tab_default_item_layout = 2131558817;
        public static final int zallezo_tv_tab_default_vertical_item_layout = 2131558818;
        public static final int zallezo_tv_tab_layout = 2131558819;
        public static final int zallezo_tv_timer_date_group_layout = 2131558820;
        public static final int zallezo_tv_timer_group_layout = 2131558821;
        public static final int zallezo_tv_toast_layout = 2131558822;
        public static final int zallezo_tv_vertical_large_item_layout = 2131558823;
        public static final int zallezo_tv_vertical_middle_item_layout = 2131558824;
    }

    public static final class string {
        public static final int app_name = 2131886136;
    }

    public static final class style {
        public static final int ShapeAppearance_zallezoTV_MediumComponent = 2131952012;
    }

    public static final class styleable {
        public static final int ZallezoList_cardBackgroundColor = 0;
        public static final int ZallezoList_innerCornerRadius = 1;
        public static final int ZallezoList_isPlayScale = 2;
        public static final int ZallezoList_isPlayShake = 3;
        public static final int ZallezoList_isShowFocusedBorder = 4;
        public static final int ZallezoList_listBottomButtonBackgroundTint = 5;
        public static final int ZallezoList_listBottomButtonCheckable = 6;
        public static final int ZallezoList_listBottomButtonIcon = 7;
        public static final int ZallezoList_listBottomButtonIconGravity = 8;
        public static final int ZallezoList_listBottomButtonIconSize = 9;
        public static final int ZallezoList_listBottomButtonIconTint = 10;
        public static final int ZallezoList_listBottomButtonText = 11;
        public static final int ZallezoList_listBottomButtonTextColor = 12;
        public static final int ZallezoList_listButtonIcon = 13;
        public static final int ZallezoList_listButtonText = 14;
        public static final int ZallezoList_listIcon1 = 15;
        public static final int ZallezoList_listIcon1Size = 16;
        public static final int ZallezoList_listIcon2 = 17;
        public static final int ZallezoList_listIcon2Size = 18;
        public static final int ZallezoList_listIcon3 = 19;
        public static final int ZallezoList_listIcon4 = 20;
        public static final int ZallezoList_listMainAppearance = 21;
        public static final int ZallezoList_listMainText = 22;
        public static final int ZallezoList_listMainTextColor = 23;
        public static final int ZallezoList_listOtherAppearance1 = 24;
        public static final int ZallezoList_listOtherTextColor1 = 25;
        public static final int ZallezoList_listRightText = 26;
        public static final int ZallezoList_listTipText = 27;
        public static final int ZallezoList_listTipsAppearance = 28;
        public static final int ZallezoList_listTipsTagBackgroundColor = 29;
        public static final int ZallezoList_listTipsTagCornerRadius = 30;
        public static final int ZallezoList_listTipsTagText = 31;
        public static final int ZallezoList_listTipsTextColor = 32;
        public static final int ZallezoList_listToggleIcon1 = 33;
        public static final int ZallezoList_listToggleIcon2 = 34;
        public static final int ZallezoList_listToggleIcon3 = 35;
        public static final int ZallezoList_listToggleIcon4 = 36;
        public static final int ZallezoList_listToggleText1 = 37;
        public static final int ZallezoList_listToggleText2 = 38;
        public static final int ZallezoList_listToggleText3 = 39;
        public static final int ZallezoList_listToggleText4 = 40;
        public static final int ZallezoList_numberValue = 41;
        public static final int ZallezoList_numberValueFrom = 42;
        public static final int ZallezoList_numberValueStep = 43;
        public static final int ZallezoList_numberValueTo = 44;
        public static final int ZallezoList_outerCornerRadius = 45;
        public static final int ZallezoList_outerStrokeColor = 46;
        public static final int ZallezoList_outerStrokeWidth = 47;
        public static final int ZallezoList_progressBarValue = 48;
        public static final int ZallezoList_progressBarValueFrom = 49;
        public static final int ZallezoList_progressBarValueTo = 50;
        public static final int ZallezoList_scaleValue = 51;
        public static final int ZallezoList_textArray = 52;
        public static final int ZallezoList_textArrayLoop = 53;
        public static final int ZallezoList_textArrayStartIndex = 54;
        public static final int ZallezoList_valueType = 55;

        public static final int[] ZallezoList = {
                2130968779,
                2130969339,
                2130969348,
                2130969349,
                2130969352,
                2130969484,
                2130969485,
                2130969486,
                2130969487,
                2130969488,
                2130969489,
                2130969490,
                2130969491,
                2130969492,
                2130969493,
                2130969498,
                2130969499,
                2130969500,
                2130969501,
                2130969502,
                2130969503,
                2130969506,
                2130969507,
                2130969508,
                2130969510,
                2130969511,
                2130969520,
                2130969521,
                2130969522,
                2130969523,
                2130969524,
                2130969525,
                2130969526,
                2130969527,
                2130969528,
                2130969529,
                2130969530,
                2130969531,
                2130969532,
                2130969533,
                2130969534,
                2130969725,
                2130969726,
                2130969727,
                2130969728,
                2130969739,
                2130969740,
                2130969741,
                2130969795,
                2130969796,
                2130969797,
                2130969846,
                2130970116,
                2130970117,
                2130970118,
                2130970262
        };

        public static final int ZallezoNumberPicker_hasFadingEdges = 0;
        public static final int ZallezoNumberPicker_isPlaySoundEffect = 1;
        public static final int ZallezoNumberPicker_numberPickerBackground = 2;
        public static final int ZallezoNumberPicker_numberPickerItemPadding = 3;
        public static final int ZallezoNumberPicker_numberPickerTextScale = 4;
        public static final int ZallezoNumberPicker_numberPickerTextSize = 5;

        public static final int[] ZallezoNumberPicker = {
                2130969281,
                2130969350,
                2130969721,
                2130969722,
                2130969723,
                2130969724
        };

        public static final int ZallezoSlider_cancelNotTouch = 0;
        public static final int ZallezoSlider_shouldDisplayRightIcon = 1;
        public static final int ZallezoSlider_sliderBrightnessShow = 2;
        public static final int ZallezoSlider_sliderDisplayRight = 3;
        public static final int ZallezoSlider_sliderDisplayRightText = 4;
        public static final int ZallezoSlider_sliderIsShowUnit = 5;
        public static final int ZallezoSlider_sliderLeftIcon = 6;
        public static final int ZallezoSlider_sliderLeftIconRaw = 7;
        public static final int ZallezoSlider_sliderRightIcon = 8;
        public static final int ZallezoSlider_sliderRightIconRaw = 9;
        public static final int ZallezoSlider_sliderRulingCount = 10;
        public static final int ZallezoSlider_sliderRulingShow = 11;
        public static final int ZallezoSlider_sliderStep = 12;
        public static final int ZallezoSlider_sliderTotalWidth = 13;
        public static final int ZallezoSlider_sliderUnitLimit = 14;
        public static final int ZallezoSlider_sliderValueFrom = 15;
        public static final int ZallezoSlider_sliderValueMin = 16;
        public static final int ZallezoSlider_sliderValueTo = 17;

        public static final int[] ZallezoSlider = {
                2130968778,
                2130969903,
                2130969928,
                2130969929,
                2130969930,
                2130969931,
                2130969932,
                2130969933,
                2130969934,
                2130969935,
                2130969936,
                2130969937,
                2130969938,
                2130969940,
                2130969941,
                2130969942,
                2130969943,
                2130969944
        };

        public static final int ZallezoSliderStyle_zallezoSliderClearWidth = 0;
        public static final int ZallezoSliderStyle_zallezoSliderHideThumb = 1;
        public static final int ZallezoSliderStyle_zallezoSliderIsThumbScale = 2;
        public static final int ZallezoSliderStyle_zallezoSliderSelection = 3;
        public static final int ZallezoSliderStyle_zallezoSliderSidePadding = 4;
        public static final int ZallezoSliderStyle_zallezoSliderTextPadding = 5;
        public static final int ZallezoSliderStyle_zallezoSliderTextShow = 6;
        public static final int ZallezoSliderStyle_zallezoSliderThumbDisplayRuler = 7;
        public static final int ZallezoSliderStyle_zallezoSliderThumbRadius = 8;
        public static final int ZallezoSliderStyle_zallezoSliderTrackBackgroundDrawable = 9;
        public static final int ZallezoSliderStyle_zallezoSliderTrackThickness = 10;
        public static final int ZallezoSliderStyle_zallezoSliderValueFrom = 11;
        public static final int ZallezoSliderStyle_zallezoSliderValueTo = 12;

        public static final int[] ZallezoSliderStyle = {
                2130970380,
                2130970381,
                2130970382,
                2130970383,
                2130970384,
                2130970385,
                2130970386,
                2130970387,
                2130970388,
                2130970389,
                2130970390,
                2130970391,
                2130970392
        };

        public static final int ZallezoTVButton_backgroundTint = 0;
        public static final int ZallezoTVButton_cornerRadius = 1;
        public static final int ZallezoTVButton_isNoPadding = 2;
        public static final int ZallezoTVButton_isPlayShake = 3;
        public static final int ZallezoTVButton_outerCornerRadius = 4;
        public static final int ZallezoTVButton_scaleValue = 5;

        public static final int[] ZallezoTVButton = {
                2130968679,
                2130969053,
                2130969347,
                2130969349,
                2130969739,
                2130969846
        };

        public static final int ZallezoTVCarousel_carousel_count = 0;

        public static final int[] ZallezoTVCarousel = {
                2130968790
        };

        public static final int ZallezoTVInfineiteLoadingTextView_size = 0;

        public static final int[] ZallezoTVInfineiteLoadingTextView = {
                2130969926
        };

        public static final int ZallezoTVInputView_android_text = 0;
        public static final int ZallezoTVInputView_android_hint = 1;
        public static final int ZallezoTVInputView_icon1 = 2;
        public static final int ZallezoTVInputView_icon1_visibility = 3;
        public static final int ZallezoTVInputView_icon2 = 4;
        public static final int ZallezoTVInputView_icon2_visibility = 5;
        public static final int ZallezoTVInputView_icon3 = 6;
        public static final int ZallezoTVInputView_icon3_visibility = 7;

        public static final int[] ZallezoTVInputView = {
                16843087,
                16843088,
                2130969304,
                2130969305,
                2130969306,
                2130969307,
                2130969308,
                2130969309
        };

        public static final int ZallezoTVOSDProgressBar_icon = 0;
        public static final int ZallezoTVOSDProgressBar_iconSize = 1;

        public static final int[] ZallezoTVOSDProgressBar = {
                2130969303,
                2130969315
        };

        public static final int ZallezoTVProgressBar_isShowFocusedBorder = 0;
        public static final int ZallezoTVProgressBar_progressBarEnableTouch = 1;
        public static final int ZallezoTVProgressBar_progressBarThumbSize = 2;
        public static final int ZallezoTVProgressBar_progressBarTrackHeight = 3;
        public static final int ZallezoTVProgressBar_progressBarValue = 4;
        public static final int ZallezoTVProgressBar_progressBarValueFrom = 5;
        public static final int ZallezoTVProgressBar_progressBarValueTo = 6;
        public static final int ZallezoTVProgressBar_showThumbDrawable = 7;

        public static final int[] ZallezoTVProgressBar = {
                2130969352,
                2130969790,
                2130969793,
                2130969794,
                2130969795,
                2130969796,
                2130969797,
                2130969914
        };

        public static final int ZallezoTVRememberFocusLocationLinearContainerView_focusOutFront = 0;

        public static final int[] ZallezoTVRememberFocusLocationLinearContainerView = {
                2130969257
        };

        public static final int ZallezoTVSegmentLayout_android_orientation = 0;
        public static final int ZallezoTVSegmentLayout_android_layout = 1;
        public static final int ZallezoTVSegmentLayout_backgroundTint = 2;
        public static final int ZallezoTVSegmentLayout_cornerRadius = 3;
        public static final int ZallezoTVSegmentLayout_segmentItemBackgroundTint = 4;
        public static final int ZallezoTVSegmentLayout_segmentItemCornerRadius = 5;
        public static final int ZallezoTVSegmentLayout_segmentItemStrokeColor = 6;
        public static final int ZallezoTVSegmentLayout_segmentItemStrokeWidth = 7;
        public static final int ZallezoTVSegmentLayout_segmentItemTextColor = 8;

        public static final int[] ZallezoTVSegmentLayout = {
                16842948,
                16842994,
                2130968679,
                2130969053,
                2130969863,
                2130969864,
                2130969865,
                2130969866,
                2130969867
        };

        public static final int ZallezoTVTabItem_android_text = 0;
        public static final int ZallezoTVTabItem_iconDrawable = 1;
        public static final int ZallezoTVTabItem_iconState = 2;
        public static final int ZallezoTVTabItem_isSelected = 3;

        public static final int[] ZallezoTVTabItem = {
                16843087,
                2130969310,
                2130969317,
                2130969351
        };

        public static final int ZallezoTVTabLayout_android_orientation = 0;
        public static final int ZallezoTVTabLayout_android_layout = 1;
        public static final int ZallezoTVTabLayout_backgroundTint = 2;
        public static final int ZallezoTVTabLayout_cornerRadius = 3;
        public static final int ZallezoTVTabLayout_focusOutFront = 4;
        public static final int ZallezoTVTabLayout_indicator = 5;
        public static final int ZallezoTVTabLayout_tabFocusedTextColor = 6;
        public static final int ZallezoTVTabLayout_tabIndicatorDrawable = 7;
        public static final int ZallezoTVTabLayout_tabItemHeight = 8;
        public static final int ZallezoTVTabLayout_tabItemIconSize = 9;
        public static final int ZallezoTVTabLayout_tabItemPaddingStartEnd = 10;
        public static final int ZallezoTVTabLayout_tabItemTextColor = 11;
        public static final int ZallezoTVTabLayout_tabItemTextSize = 12;
        public static final int ZallezoTVTabLayout_tabItemWidth = 13;
        public static final int ZallezoTVTabLayout_tabSelectedTextColor = 14;

        public static final int[] ZallezoTVTabLayout = {
                16842948,
                16842994,
                2130968679,
                2130969053,
                2130969257,
                2130969332,
                2130970035,
                2130970043,
                2130970048,
                2130970049,
                2130970050,
                2130970051,
                2130970052,
                2130970053,
                2130970065
        };

        public static final int ZallezoWebView_android_maxHeight = 0;
        public static final int ZallezoWebView_errorDrawable = 1;
        public static final int ZallezoWebView_textOnError = 2;
        public static final int ZallezoWebView_textOnLoading = 3;

        public static final int[] ZallezoWebView = {
                16843040,
                2130969178,
                2130970137,
                2130970138
        };
    }
}
