package com.android.wm.shell;

public final class R {

    private R() {}

    public static final class anim {
        private anim() {}

        public static final int forced_resizable_enter = 2130772008;

        public static final int forced_resizable_exit = 2130772009;

        public static final int tv_pip_controls_focus_gain_animation = 2130772033;

        public static final int tv_pip_controls_focus_loss_animation = 2130772034;

        public static final int tv_pip_menu_fade_in_animation = 2130772035;

        public static final int tv_pip_menu_fade_out_animation = 2130772036;
    }

    public static final class bool {
        private bool() {}

        public static final int config_enableShellMainThread = 2131034114;

        public static final int config_one_handed_enable_round_corner = 2131034115;

        public static final int config_pipEnableDismissDragToEdge = 2131034116;

        public static final int config_pipEnableDragCornerResize = 2131034117;

        public static final int config_pipEnableEnterSplitButton = 2131034118;

        public static final int config_pipEnableResizeForMenu = 2131034119;
    }

    public static final class color {
        private color() {}

        public static final int GM2_grey_200 = 2131099648;

        public static final int GM2_grey_700 = 2131099649;

        public static final int GM2_grey_800 = 2131099650;

        public static final int bubbles_dark = 2131099735;

        public static final int bubbles_icon_tint = 2131099736;

        public static final int bubbles_light = 2131099737;

        public static final int compat_controls_background = 2131099993;

        public static final int compat_controls_text = 2131099994;

        public static final int docked_divider_handle = 2131100072;

        public static final int drop_outline_background = 2131100080;

        public static final int minimize_dock_shadow_end = 2131100870;

        public static final int minimize_dock_shadow_start = 2131100871;

        public static final int one_handed_tutorial_background_color = 2131100938;

        public static final int size_compat_background_ripple = 2131100998;

        public static final int splash_screen_bg_dark = 2131101003;

        public static final int splash_screen_bg_light = 2131101004;

        public static final int splash_window_background_default = 2131101005;

        public static final int split_divider_background = 2131101006;

        public static final int taskbar_background = 2131101023;

        public static final int unfold_transition_background = 2131101042;
    }

    public static final class dimen {
        private dimen() {}

        public static final int bubble_badge_size = 2131165370;

        public static final int bubble_dismiss_encircle_size = 2131165371;

        public static final int bubble_dismiss_slop = 2131165372;

        public static final int bubble_dismiss_target_padding_x = 2131165373;

        public static final int bubble_dismiss_target_padding_y = 2131165374;

        public static final int bubble_elevation = 2131165375;

        public static final int bubble_empty_overflow_image_height = 2131165376;

        public static final int bubble_empty_overflow_subtitle_padding = 2131165377;

        public static final int bubble_expanded_default_height = 2131165378;

        public static final int bubble_expanded_view_padding = 2131165379;

        public static final int bubble_expanded_view_phone_landscape_overflow_width = 2131165380;

        public static final int bubble_expanded_view_slop = 2131165381;

        public static final int bubble_flyout_avatar_message_space = 2131165382;

        public static final int bubble_flyout_elevation = 2131165383;

        public static final int bubble_flyout_padding_x = 2131165384;

        public static final int bubble_flyout_padding_y = 2131165385;

        public static final int bubble_flyout_pointer_size = 2131165386;

        public static final int bubble_flyout_space_from_bubble = 2131165387;

        public static final int bubble_manage_button_height = 2131165388;

        public static final int bubble_manage_button_margin = 2131165389;

        public static final int bubble_manage_button_total_height = 2131165390;

        public static final int bubble_manage_menu_elevation = 2131165391;

        public static final int bubble_menu_icon_size = 2131165392;

        public static final int bubble_menu_item_height = 2131165393;

        public static final int bubble_menu_padding = 2131165394;

        public static final int bubble_message_max_width = 2131165395;

        public static final int bubble_message_min_width = 2131165396;

        public static final int bubble_message_padding = 2131165397;

        public static final int bubble_name_width = 2131165398;

        public static final int bubble_overflow_empty_state_padding = 2131165399;

        public static final int bubble_overflow_height = 2131165400;

        public static final int bubble_overflow_icon_inset = 2131165401;

        public static final int bubble_overflow_padding = 2131165402;

        public static final int bubble_overflow_text_padding = 2131165403;

        public static final int bubble_padding_top = 2131165404;

        public static final int bubble_pointer_height = 2131165405;

        public static final int bubble_pointer_margin = 2131165406;

        public static final int bubble_pointer_overlap = 2131165407;

        public static final int bubble_pointer_radius = 2131165408;

        public static final int bubble_pointer_width = 2131165409;

        public static final int bubble_size = 2131165410;

        public static final int bubble_spacing = 2131165411;

        public static final int bubble_stack_offscreen = 2131165412;

        public static final int bubble_stack_offset = 2131165413;

        public static final int bubble_stack_starting_offset_y = 2131165414;

        public static final int bubble_swap_animation_offset = 2131165415;

        public static final int bubble_touch_padding = 2131165416;

        public static final int bubbles_flyout_min_width_large_screen = 2131165417;

        public static final int bubbles_user_education_width_large_screen = 2131165418;

        public static final int compat_button_margin = 2131165567;

        public static final int compat_hint_corner_radius = 2131165571;

        public static final int compat_hint_padding_end = 2131165572;

        public static final int compat_hint_point_width = 2131165573;

        public static final int dismiss_circle_size = 2131165731;

        public static final int dismiss_circle_small = 2131165732;

        public static final int dismiss_target_x_size = 2131165733;

        public static final int display_cutout_touchable_region_size = 2131165734;

        public static final int docked_divider_handle_height = 2131165749;

        public static final int docked_divider_handle_width = 2131165750;

        public static final int docked_stack_divider_lift_elevation = 2131165751;

        public static final int drop_layout_display_margin = 2131165821;

        public static final int floating_dismiss_bottom_margin = 2131165872;

        public static final int floating_dismiss_gradient_height = 2131165873;

        public static final int gestures_onehanded_drag_threshold = 2131165889;

        public static final int picture_in_picture_button_start_margin = 2131166720;

        public static final int picture_in_picture_button_width = 2131166721;

        public static final int pip_action_inner_size = 2131166722;

        public static final int pip_action_padding = 2131166723;

        public static final int pip_action_size = 2131166724;

        public static final int pip_between_action_padding_land = 2131166725;

        public static final int pip_bottom_offset_buffer = 2131166726;

        public static final int pip_corner_radius = 2131166727;

        public static final int pip_dismiss_text_bottom_margin = 2131166728;

        public static final int pip_expand_action_inner_size = 2131166729;

        public static final int pip_expand_action_size = 2131166730;

        public static final int pip_expand_container_edge_margin = 2131166731;

        public static final int pip_expanded_shortest_edge_size = 2131166732;

        public static final int pip_ime_offset = 2131166733;

        public static final int pip_resize_edge_size = 2131166734;

        public static final int pip_resize_handle_margin = 2131166735;

        public static final int pip_resize_handle_padding = 2131166736;

        public static final int pip_resize_handle_size = 2131166737;

        public static final int pip_split_icon_margin = 2131166738;

        public static final int pip_split_icon_size = 2131166739;

        public static final int pip_stash_offset = 2131166740;

        public static final int quick_qs_offset_height = 2131166745;

        public static final int split_divider_bar_width = 2131166801;

        public static final int split_divider_corner_size = 2131166802;

        public static final int split_divider_handle_height = 2131166803;

        public static final int split_divider_handle_width = 2131166804;

        public static final int starting_surface_brand_image_height = 2131166819;

        public static final int starting_surface_brand_image_width = 2131166820;

        public static final int starting_surface_early_exit_icon_distance = 2131166821;

        public static final int starting_surface_exit_animation_window_shift_length = 2131166822;

        public static final int starting_surface_normal_exit_icon_distance = 2131166823;

        public static final int status_bar_height_landscape = 2131166824;

        public static final int status_bar_height_portrait = 2131166825;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bubble_ic_create_bubble = 2131231019;

        public static final int bubble_ic_empty_overflow_dark = 2131231020;

        public static final int bubble_ic_empty_overflow_light = 2131231021;

        public static final int bubble_ic_overflow_button = 2131231022;

        public static final int bubble_ic_stop_bubble = 2131231023;

        public static final int bubble_manage_btn_bg = 2131231024;

        public static final int bubble_manage_menu_bg = 2131231025;

        public static final int bubble_manage_menu_row = 2131231026;

        public static final int bubble_stack_user_education_bg = 2131231027;

        public static final int bubble_stack_user_education_bg_rtl = 2131231028;

        public static final int compat_hint_bubble = 2131231099;

        public static final int compat_hint_point = 2131231100;

        public static final int dismiss_circle_background = 2131231111;

        public static final int floating_dismiss_gradient = 2131231128;

        public static final int floating_dismiss_gradient_transition = 2131231129;

        public static final int forced_resizable_background = 2131231130;

        public static final int ic_remove_no_shadow = 2131231357;

        public static final int one_handed_tutorial_icon = 2131231576;

        public static final int pip_expand = 2131231578;

        public static final int pip_ic_close_white = 2131231579;

        public static final int pip_ic_fullscreen_white = 2131231580;

        public static final int pip_ic_pause_white = 2131231581;

        public static final int pip_ic_play_arrow_white = 2131231582;

        public static final int pip_ic_settings = 2131231583;

        public static final int pip_ic_skip_next_white = 2131231584;

        public static final int pip_ic_skip_previous_white = 2131231585;

        public static final int pip_icon = 2131231586;

        public static final int pip_menu_background = 2131231587;

        public static final int pip_resize_handle = 2131231588;

        public static final int pip_split = 2131231589;

        public static final int size_compat_restart_button = 2131231658;

        public static final int size_compat_restart_button_ripple = 2131231659;

        public static final int tv_pip_button_focused = 2131231743;
    }

    public static final class fraction {
        private fraction() {}

        public static final int config_one_handed_offset = 2131296256;

        public static final int config_pipShortestEdgePercent = 2131296257;
    }

    public static final class id {
        private id() {}

        public static final int action_move_bottom_left = 2131361872;

        public static final int action_move_bottom_right = 2131361873;

        public static final int action_move_rb_full = 2131361874;

        public static final int action_move_tl_30 = 2131361875;

        public static final int action_move_tl_50 = 2131361876;

        public static final int action_move_tl_70 = 2131361877;

        public static final int action_move_tl_full = 2131361878;

        public static final int action_move_top_left = 2131361879;

        public static final int action_move_top_right = 2131361880;

        public static final int action_pip_resize = 2131361881;

        public static final int action_pip_stash = 2131361882;

        public static final int action_pip_unstash = 2131361883;

        public static final int actions_container = 2131361886;

        public static final int actions_group = 2131361887;

        public static final int alpha_dynamicanimation_tag = 2131361896;

        public static final int background = 2131361930;

        public static final int bubble_expanded_view = 2131361961;

        public static final int bubble_flyout_avatar = 2131361962;

        public static final int bubble_flyout_name = 2131361963;

        public static final int bubble_flyout_text = 2131361964;

        public static final int bubble_flyout_text_container = 2131361965;

        public static final int bubble_manage_menu_dismiss_container = 2131361966;

        public static final int bubble_manage_menu_dont_bubble_container = 2131361967;

        public static final int bubble_manage_menu_settings_container = 2131361968;

        public static final int bubble_manage_menu_settings_icon = 2131361969;

        public static final int bubble_manage_menu_settings_name = 2131361970;

        public static final int bubble_overflow_button = 2131361971;

        public static final int bubble_overflow_container = 2131361972;

        public static final int bubble_overflow_empty_state = 2131361973;

        public static final int bubble_overflow_empty_state_image = 2131361974;

        public static final int bubble_overflow_empty_subtitle = 2131361975;

        public static final int bubble_overflow_empty_title = 2131361976;

        public static final int bubble_overflow_recycler = 2131361977;

        public static final int bubble_overflow_view = 2131361978;

        public static final int bubble_view = 2131361979;

        public static final int bubble_view_name = 2131361980;

        public static final int button = 2131361981;

        public static final int button_layout = 2131361988;

        public static final int compat_mode_hint_text = 2131362144;

        public static final int desc = 2131362179;

        public static final int dismiss = 2131362195;

        public static final int divider_bar = 2131362196;

        public static final int docked_divider_background = 2131362201;

        public static final int docked_divider_handle = 2131362202;

        public static final int enter_split = 2131362250;

        public static final int expand_button = 2131362263;

        public static final int expand_container = 2131362264;

        public static final int got_it = 2131362299;

        public static final int icon = 2131362320;

        public static final int image = 2131362327;

        public static final int manage_button = 2131362463;

        public static final int manage_education_view = 2131362464;

        public static final int menu_container = 2131362544;

        public static final int minimized_dock_shadow = 2131362549;

        public static final int one_handed_tutorial_description = 2131362612;

        public static final int one_handed_tutorial_image = 2131362613;

        public static final int one_handed_tutorial_layout = 2131362614;

        public static final int one_handed_tutorial_title = 2131362615;

        public static final int physics_animator_tag = 2131362639;

        public static final int pointer_view = 2131362649;

        public static final int reorder_animator_tag = 2131362695;

        public static final int resize_handle = 2131362697;

        public static final int scale_x_dynamicanimation_tag = 2131362736;

        public static final int scale_y_dynamicanimation_tag = 2131362737;

        public static final int settings = 2131362804;

        public static final int size_compat_hint = 2131362816;

        public static final int size_compat_restart_button = 2131362817;

        public static final int split_outline = 2131362836;

        public static final int split_resizing_icon = 2131362837;

        public static final int stack_education_description = 2131362859;

        public static final int stack_education_layout = 2131362860;

        public static final int stack_education_title = 2131362861;

        public static final int target_animator_tag = 2131362893;

        public static final int top_end_container = 2131362946;

        public static final int translation_x_dynamicanimation_tag = 2131362957;

        public static final int translation_y_dynamicanimation_tag = 2131362958;

        public static final int translation_z_dynamicanimation_tag = 2131362959;

        public static final int tv_pip_menu = 2131362995;

        public static final int tv_pip_menu_action_buttons = 2131362996;

        public static final int tv_pip_menu_close_button = 2131362997;

        public static final int tv_pip_menu_fullscreen_button = 2131362998;

        public static final int user_education_description = 2131363039;

        public static final int user_education_title = 2131363040;
    }

    public static final class integer {
        private integer() {}

        public static final int bubbles_max_overflow = 2131427332;

        public static final int bubbles_max_rendered = 2131427333;

        public static final int bubbles_overflow_columns = 2131427334;

        public static final int config_one_handed_translate_animation_duration = 2131427340;

        public static final int config_pipCrossfadeAnimationDuration = 2131427341;

        public static final int config_pipEnterAnimationDuration = 2131427342;

        public static final int config_pipExitAnimationDuration = 2131427343;

        public static final int config_pipResizeAnimationDuration = 2131427344;

        public static final int long_press_dock_anim_duration = 2131427349;

        public static final int starting_window_app_reveal_anim_delay = 2131427408;

        public static final int starting_window_app_reveal_anim_duration = 2131427409;

        public static final int starting_window_app_reveal_icon_fade_out_duration = 2131427410;
    }

    public static final class layout {
        private layout() {}

        public static final int bubble_expanded_view = 2131558438;

        public static final int bubble_flyout = 2131558439;

        public static final int bubble_manage_button = 2131558440;

        public static final int bubble_manage_menu = 2131558441;

        public static final int bubble_overflow_button = 2131558442;

        public static final int bubble_overflow_container = 2131558443;

        public static final int bubble_overflow_view = 2131558444;

        public static final int bubble_stack_user_education = 2131558445;

        public static final int bubble_view = 2131558446;

        public static final int bubbles_manage_button_education = 2131558447;

        public static final int compat_mode_hint = 2131558472;

        public static final int compat_ui_layout = 2131558473;

        public static final int divider = 2131558498;

        public static final int docked_stack_divider = 2131558502;

        public static final int forced_resizable_activity = 2131558515;

        public static final int global_drop_target = 2131558525;

        public static final int one_handed_tutorial = 2131558676;

        public static final int pip_menu = 2131558677;

        public static final int pip_menu_action = 2131558678;

        public static final int split_decor = 2131558687;

        public static final int split_divider = 2131558688;

        public static final int split_outline = 2131558689;

        public static final int tv_pip_menu = 2131558691;

        public static final int tv_pip_menu_action_button = 2131558692;

        public static final int tv_pip_menu_additional_action_button = 2131558693;
    }

    public static final class string {
        private string() {}

        public static final int accessibility_action_divider_bottom_full = 2131886107;

        public static final int accessibility_action_divider_left_30 = 2131886108;

        public static final int accessibility_action_divider_left_50 = 2131886109;

        public static final int accessibility_action_divider_left_70 = 2131886110;

        public static final int accessibility_action_divider_left_full = 2131886111;

        public static final int accessibility_action_divider_right_full = 2131886112;

        public static final int accessibility_action_divider_top_30 = 2131886113;

        public static final int accessibility_action_divider_top_50 = 2131886114;

        public static final int accessibility_action_divider_top_70 = 2131886115;

        public static final int accessibility_action_divider_top_full = 2131886116;

        public static final int accessibility_action_pip_resize = 2131886117;

        public static final int accessibility_action_pip_stash = 2131886118;

        public static final int accessibility_action_pip_unstash = 2131886119;

        public static final int accessibility_action_start_one_handed = 2131886120;

        public static final int accessibility_action_stop_one_handed = 2131886121;

        public static final int accessibility_bubble_dismissed = 2131886122;

        public static final int accessibility_divider = 2131886124;

        public static final int activity_launch_on_secondary_display_failed_text = 2131886127;

        public static final int bubble_accessibility_action_add_back = 2131886190;

        public static final int bubble_accessibility_action_move_bottom_left = 2131886191;

        public static final int bubble_accessibility_action_move_bottom_right = 2131886192;

        public static final int bubble_accessibility_action_move_top_left = 2131886193;

        public static final int bubble_accessibility_action_move_top_right = 2131886194;

        public static final int bubble_content_description_single = 2131886195;

        public static final int bubble_content_description_stack = 2131886196;

        public static final int bubble_dismiss_text = 2131886197;

        public static final int bubble_overflow_button_content_description = 2131886198;

        public static final int bubble_overflow_empty_subtitle = 2131886199;

        public static final int bubble_overflow_empty_title = 2131886200;

        public static final int bubbles_app_settings = 2131886201;

        public static final int bubbles_dont_bubble_conversation = 2131886202;

        public static final int bubbles_settings_button_description = 2131886203;

        public static final int bubbles_user_education_description = 2131886204;

        public static final int bubbles_user_education_got_it = 2131886205;

        public static final int bubbles_user_education_manage = 2131886206;

        public static final int bubbles_user_education_manage_title = 2131886207;

        public static final int bubbles_user_education_title = 2131886208;

        public static final int config_recentsComponentName = 2131886299;

        public static final int dock_forced_resizable = 2131886323;

        public static final int dock_non_resizeble_failed_to_dock_text = 2131886324;

        public static final int forced_resizable_secondary_display = 2131886343;

        public static final int manage_bubbles_text = 2131886387;

        public static final int notification_bubble_title = 2131886529;

        public static final int notification_channel_tv_pip = 2131886530;

        public static final int one_handed_tutorial_description = 2131886559;

        public static final int one_handed_tutorial_title = 2131886560;

        public static final int pip_close = 2131886578;

        public static final int pip_fullscreen = 2131886579;

        public static final int pip_menu_bounds = 2131886580;

        public static final int pip_menu_title = 2131886581;

        public static final int pip_notification_message = 2131886582;

        public static final int pip_notification_title = 2131886583;

        public static final int pip_notification_unknown_title = 2131886584;

        public static final int pip_pause = 2131886585;

        public static final int pip_phone_close = 2131886586;

        public static final int pip_phone_dismiss_hint = 2131886587;

        public static final int pip_phone_enter_split = 2131886588;

        public static final int pip_phone_expand = 2131886589;

        public static final int pip_phone_minimize = 2131886590;

        public static final int pip_phone_settings = 2131886591;

        public static final int pip_play = 2131886592;

        public static final int pip_skip_to_next = 2131886593;

        public static final int pip_skip_to_prev = 2131886594;

        public static final int restart_button_description = 2131886639;
    }

    public static final class style {
        private style() {}

        public static final int Animation_ForcedResizable = 2131951622;

        public static final int DockedDividerBackground = 2131951906;

        public static final int DockedDividerHandle = 2131951907;

        public static final int DockedDividerMinimizedShadow = 2131951908;

        public static final int ForcedResizableTheme = 2131951911;
    }
}
