package jallatec.launcher3;

public final class R {
  public static final class array {
    public static final int nzp_string_array = 0x7f030010;
  }

  public static final class attr {
    public static final int placeholderView = 0x7f0404ad;

    public static final int scrollSensitiveHeight = 0x7f0404fc;

    public static final int scrollSensitiveWidth = 0x7f0404fd;

    public static final int springBack_scrollOrientation = 0x7f040575;

    public static final int springBack_scrollableView = 0x7f040576;

    public static final int springBack_springBackMode = 0x7f040577;
  }

  public static final class color {
    public static final int card_mask_color = 0x7f060077;

    public static final int color_debug_panel = 0x7f0600df;

    public static final int default_background = 0x7f06016c;

    public static final int drag_handle_color = 0x7f0601ab;

    public static final int list_item_bg = 0x7f0601c3;

    public static final int list_item_text_color = 0x7f0601c4;

    public static final int navi_app_panel_bg = 0x7f060500;

    public static final int nzp_card_bg = 0x7f060507;

    public static final int nzp_text = 0x7f060508;

    public static final int nzp_text_cs1e = 0x7f060509;

    public static final int race_text = 0x7f06052c;

    public static final int search_activity_background_color = 0x7f060537;

    public static final int sr_drag_handle_color = 0x7f06054f;

    public static final int sr_drag_handle_idle_color = 0x7f060550;

    public static final int title_text_color = 0x7f060569;

    public static final int transparent = 0x7f06056f;
  }

  public static final class dimen {
    public static final int button_size = 0x7f0700eb;

    public static final int card_container_width = 0x7f0700f0;

    public static final int card_divider_height = 0x7f0700f3;

    public static final int card_left_margin = 0x7f070105;

    public static final int card_radius = 0x7f070119;

    public static final int card_right_margin = 0x7f07011f;

    public static final int card_scroll_margin_bottom = 0x7f070120;

    public static final int card_scroll_margin_top = 0x7f070121;

    public static final int card_sr_handle_height = 0x7f070125;

    public static final int card_sr_handle_left = 0x7f070126;

    public static final int card_sr_handle_radius = 0x7f070127;

    public static final int card_sr_handle_top = 0x7f070128;

    public static final int card_sr_handle_width = 0x7f070129;

    public static final int card_sr_height = 0x7f07012a;

    public static final int card_sr_width = 0x7f07012b;

    public static final int card_width = 0x7f07014a;

    public static final int debug_margin_bottom = 0x7f0701dc;

    public static final int debug_textview_size = 0x7f0701dd;

    public static final int dimen_146 = 0x7f070210;

    public static final int dimen_150 = 0x7f070211;

    public static final int dimen_154 = 0x7f070212;

    public static final int dimen_16 = 0x7f070213;

    public static final int dimen_24sp = 0x7f070214;

    public static final int dimen_30 = 0x7f070215;

    public static final int dimen_32 = 0x7f070216;

    public static final int dimen_32sp = 0x7f070217;

    public static final int dimen_340 = 0x7f070218;

    public static final int dimen_440 = 0x7f070219;

    public static final int dimen_448 = 0x7f07021a;

    public static final int dimen_48 = 0x7f07021b;

    public static final int dimen_504 = 0x7f07021c;

    public static final int dimen_66 = 0x7f07021d;

    public static final int dimen_660 = 0x7f07021e;

    public static final int dimen_8 = 0x7f07021f;

    public static final int dimen_80 = 0x7f070220;

    public static final int dock_bar_top_margin = 0x7f070232;

    public static final int downwards_drop_shadow_height = 0x7f070238;

    public static final int launcher_handle_height = 0x7f0702d1;

    public static final int launcher_handle_margin = 0x7f0702d2;

    public static final int launcher_handle_width = 0x7f0702d3;

    public static final int list_item_icon_size = 0x7f0702e9;

    public static final int list_item_marginStart = 0x7f0702ea;

    public static final int list_item_text_margin_start = 0x7f0702ec;

    public static final int list_item_text_size = 0x7f0702ed;

    public static final int list_item_vertical_padding = 0x7f0702ee;

    public static final int nzp_card_cs_expand_width = 0x7f0705d6;

    public static final int nzp_card_cs_halo_width = 0x7f0705d7;

    public static final int nzp_card_cs_height = 0x7f0705d8;

    public static final int nzp_card_cs_height_fold = 0x7f0705d9;

    public static final int nzp_card_cs_icon_expand_margin = 0x7f0705da;

    public static final int nzp_card_cs_icon_fold_margin = 0x7f0705db;

    public static final int nzp_card_cs_icon_size = 0x7f0705dc;

    public static final int nzp_card_cs_left_margin = 0x7f0705dd;

    public static final int nzp_card_cs_root_width = 0x7f0705de;

    public static final int nzp_card_dc_expand_width = 0x7f0705df;

    public static final int nzp_card_dc_halo_width = 0x7f0705e0;

    public static final int nzp_card_dc_height = 0x7f0705e1;

    public static final int nzp_card_dc_height_fold = 0x7f0705e2;

    public static final int nzp_card_dc_icon_expand_margin = 0x7f0705e3;

    public static final int nzp_card_dc_icon_fold_margin = 0x7f0705e4;

    public static final int nzp_card_dc_icon_size = 0x7f0705e5;

    public static final int nzp_card_dc_left_margin = 0x7f0705e6;

    public static final int nzp_card_dc_root_width = 0x7f0705e7;

    public static final int nzp_card_halo_height = 0x7f0705e8;

    public static final int nzp_card_height = 0x7f0705e9;

    public static final int nzp_card_list_top_margin_cs = 0x7f0705ea;

    public static final int nzp_card_list_top_margin_dc = 0x7f0705eb;

    public static final int nzp_card_shape_cs_size = 0x7f0705ec;

    public static final int nzp_card_title_cs_size = 0x7f0705ed;

    public static final int nzp_card_title_dc_size = 0x7f0705ee;

    public static final int nzp_card_title_fold_cs_margin = 0x7f0705ef;

    public static final int nzp_card_title_fold_dc_margin = 0x7f0705f0;

    public static final int nzp_card_title_padding_cs = 0x7f0705f1;

    public static final int nzp_card_title_padding_dc = 0x7f0705f2;

    public static final int nzp_card_top_margin_cs = 0x7f0705f3;

    public static final int nzp_card_top_margin_dc = 0x7f0705f4;

    public static final int nzp_width = 0x7f0705f5;

    public static final int recent_apps_divider_margin = 0x7f070624;

    public static final int search_bar_drawable_text_padding = 0x7f07063c;

    public static final int search_box_height = 0x7f07063d;

    public static final int search_item_width = 0x7f07063e;

    public static final int springBackLayout_default_height = 0x7f070655;

    public static final int springBackLayout_default_transy = 0x7f070656;

    public static final int sr_fragment_card_button = 0x7f070657;

    public static final int sr_fragment_card_radius = 0x7f070658;

    public static final int sr_fragment_card_right = 0x7f070659;

    public static final int sr_fragment_height = 0x7f07065a;

    public static final int sr_fragment_min_width = 0x7f07065b;

    public static final int tile_text_size = 0x7f070676;

    public static final int title_text_margin_bottom = 0x7f070677;
  }

  public static final class drawable {
    public static final int bg_card_sr = 0x7f080100;

    public static final int bg_debug_panel = 0x7f080103;

    public static final int bg_nzp_card = 0x7f08010a;

    public static final int bg_nzp_card_red = 0x7f08010b;

    public static final int bg_racing_mode = 0x7f08010d;

    public static final int bg_track_mode = 0x7f08011c;

    public static final int div_card = 0x7f080188;

    public static final int dock_fade_effect_left = 0x7f08018a;

    public static final int dock_fade_effect_right = 0x7f08018b;

    public static final int halo_blue = 0x7f08019b;

    public static final int halo_red = 0x7f08019c;

    public static final int handle_bg = 0x7f08019d;

    public static final int ic_launcher_home = 0x7f080234;

    public static final int ic_race = 0x7f08026f;

    public static final int icon_debug_close = 0x7f0802c7;

    public static final int left_dock_mask_big = 0x7f0802f4;

    public static final int left_dock_mask_small = 0x7f0802f5;

    public static final int nzp_acc_icon = 0x7f080346;

    public static final int nzp_accelerating = 0x7f080347;

    public static final int nzp_grip_steering_wheel_1 = 0x7f080348;

    public static final int nzp_grip_steering_wheel_2 = 0x7f080349;

    public static final int nzp_grip_steering_wheel_3 = 0x7f08034a;

    public static final int nzp_icon = 0x7f08034b;

    public static final int nzp_lcc_icon = 0x7f08034c;

    public static final int nzp_mask = 0x7f08034d;

    public static final int nzp_operate_steering_lever_left = 0x7f08034e;

    public static final int nzp_operate_steering_lever_right = 0x7f08034f;

    public static final int nzp_plus_icon = 0x7f080350;

    public static final int nzp_self_standby_icon = 0x7f080351;

    public static final int nzp_standby_icon = 0x7f080352;

    public static final int nzp_turn_left = 0x7f080353;

    public static final int nzp_turn_right = 0x7f080354;

    public static final int nzp_watch_ahead_1 = 0x7f080355;

    public static final int nzp_watch_ahead_2 = 0x7f080356;

    public static final int nzp_watch_ahead_3 = 0x7f080357;

    public static final int right_dock_mask_big = 0x7f080370;

    public static final int right_dock_mask_small = 0x7f080371;

    public static final int sample_map = 0x7f080379;

    public static final int shadow_card = 0x7f080389;

    public static final int shadow_sr_card = 0x7f08038f;

    public static final int zallezo = 0x7f08042e;
  }

  public static final class id {
    public static final int app_content = 0x7f0a0073;

    public static final int app_icon = 0x7f0a0074;

    public static final int app_item = 0x7f0a0075;

    public static final int app_name = 0x7f0a0077;

    public static final int bg_icon = 0x7f0a0096;

    public static final int btn_close = 0x7f0a00a5;

    public static final int card_message_container = 0x7f0a00d8;

    public static final int card_message_icon = 0x7f0a00d9;

    public static final int card_message_mr_navi_route = 0x7f0a00db;

    public static final int card_message_text = 0x7f0a00dc;

    public static final int dock_bar = 0x7f0a0195;

    public static final int dock_bar_mask = 0x7f0a0196;

    public static final int dock_bar_mask_map = 0x7f0a0197;

    public static final int dragCardsLayout = 0x7f0a019d;

    public static final int end_image = 0x7f0a01c6;

    public static final int expand_bg = 0x7f0a01d6;

    public static final int fragmentContainer = 0x7f0a01f0;

    public static final int icon = 0x7f0a0210;

    public static final int icon_parent = 0x7f0a0213;

    public static final int launcher3d = 0x7f0a023e;

    public static final int leftSideLayout = 0x7f0a0268;

    public static final int load_cover_view = 0x7f0a0285;

    public static final int loading_cover_view = 0x7f0a028c;

    public static final int loading_view = 0x7f0a0290;

    public static final int logo = 0x7f0a0296;

    public static final int mapActivityView = 0x7f0a02a1;

    public static final int mapMaskView = 0x7f0a02a2;

    public static final int map_transition = 0x7f0a02a3;

    public static final int name = 0x7f0a0316;

    public static final int newWorldLayout = 0x7f0a0321;

    public static final int nzpActivityView = 0x7f0a032c;

    public static final int nzpCardView = 0x7f0a032d;

    public static final int nzpMaskView = 0x7f0a032e;

    public static final int rootDragConstraintLayout = 0x7f0a0396;

    public static final int scrimView = 0x7f0a03b3;

    public static final int scrollView = 0x7f0a03b8;

    public static final int springBackLayout = 0x7f0a0419;

    public static final int srActivityView = 0x7f0a0422;

    public static final int srMiniCardMaskFrameLayout = 0x7f0a0423;

    public static final int srMiniCardView = 0x7f0a0424;

    public static final int sr_fragment_container_view = 0x7f0a0425;

    public static final int sr_fragment_mask_view = 0x7f0a0426;

    public static final int stickPagerView = 0x7f0a0436;

    public static final int tv_info = 0x7f0a04ae;

    public static final int tv_time = 0x7f0a04c8;

    public static final int zallezo_loading_view = 0x7f0a0573;
  }

  public static final class integer {
    public static final int car_app_selector_column_number = 0x7f0b0008;
  }

  public static final class layout {
    public static final int activity_main = 0x7f0d001e;

    public static final int activity_test = 0x7f0d0020;

    public static final int debug_window_layout = 0x7f0d0051;

    public static final int fragment_sr = 0x7f0d007a;

    public static final int fragment_sr_card = 0x7f0d007b;

    public static final int fragment_test_card = 0x7f0d007c;

    public static final int item_main_frag = 0x7f0d0084;

    public static final int loading_cover_view = 0x7f0d00d8;

    public static final int nzp_card_item = 0x7f0d0113;

    public static final int race_mode = 0x7f0d0117;

    public static final int view_sr_mini_card2 = 0x7f0d012c;

    public static final int window_cover_view = 0x7f0d0131;
  }

  public static final class raw {
    public static final int anim_turn_left = 0x7f110000;

    public static final int anim_turn_right = 0x7f110001;
  }

  public static final class string {
    public static final int accessibility_describe = 0x7f12002b;

    public static final int adapter_api_debug_open_tip = 0x7f120030;

    public static final int app_title = 0x7f12003a;

    public static final int close_card = 0x7f1200d5;

    public static final int nzp_string_array_1 = 0x7f1201c3;

    public static final int nzp_string_array_10 = 0x7f1201c4;

    public static final int nzp_string_array_11 = 0x7f1201c5;

    public static final int nzp_string_array_12 = 0x7f1201c6;

    public static final int nzp_string_array_13 = 0x7f1201c7;

    public static final int nzp_string_array_14 = 0x7f1201c8;

    public static final int nzp_string_array_15 = 0x7f1201c9;

    public static final int nzp_string_array_16 = 0x7f1201ca;

    public static final int nzp_string_array_17 = 0x7f1201cb;

    public static final int nzp_string_array_18 = 0x7f1201cc;

    public static final int nzp_string_array_19 = 0x7f1201cd;

    public static final int nzp_string_array_2 = 0x7f1201ce;

    public static final int nzp_string_array_20 = 0x7f1201cf;

    public static final int nzp_string_array_21 = 0x7f1201d0;

    public static final int nzp_string_array_22 = 0x7f1201d1;

    public static final int nzp_string_array_23 = 0x7f1201d2;

    public static final int nzp_string_array_24 = 0x7f1201d3;

    public static final int nzp_string_array_3 = 0x7f1201d4;

    public static final int nzp_string_array_4 = 0x7f1201d5;

    public static final int nzp_string_array_5 = 0x7f1201d6;

    public static final int nzp_string_array_6 = 0x7f1201d7;

    public static final int nzp_string_array_7 = 0x7f1201d8;

    public static final int nzp_string_array_8 = 0x7f1201d9;

    public static final int nzp_string_array_9 = 0x7f1201da;

    public static final int open_car3d = 0x7f1201e2;

    public static final int open_card = 0x7f1201e3;

    public static final int open_map = 0x7f1201e4;

    public static final int racing_mode = 0x7f120222;

    public static final int switch_car3d = 0x7f1204eb;

    public static final int switch_map = 0x7f1204ec;

    public static final int track_mode = 0x7f120506;
  }

  public static final class style {
    public static final int Theme_ZallezoCarLauncher = 0x7f130294;
  }

  public static final class styleable {
    public static final int[] DragLinearLayout = {
      0x7f0404ad, 0x7f0404fc, 0x7f0404fd
    };

    public static final int DragLinearLayout_placeholderView = 0;

    public static final int DragLinearLayout_scrollSensitiveHeight = 1;

    public static final int DragLinearLayout_scrollSensitiveWidth = 2;

    public static final int[] SpringBackLayout = {
      0x7f040575, 0x7f040576, 0x7f040577
    };

    public static final int SpringBackLayout_springBack_scrollOrientation = 0;

    public static final int SpringBackLayout_springBack_scrollableView = 1;

    public static final int SpringBackLayout_springBack_springBackMode = 2;
  }

  public static final class xml {
    public static final int config_accessibility = 0x7f150001;
  }
}
