package com.dalvebex.cube.cubedebug;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int cb_reverse_anim = 2130771995;

    public static final int cb_rotating = 2130771996;
  }

  public static final class animator {
    private animator() {}

    public static final int cb_scale_with_alpha = 2130837505;
  }

  public static final class attr {
    private attr() {}

    public static final int upv_automeasure = 2130970249;

    public static final int upv_autoscroll = 2130970250;

    public static final int upv_disablescroll = 2130970251;

    public static final int upv_infiniteloop = 2130970252;

    public static final int upv_itemratio = 2130970253;

    public static final int upv_multiscreen = 2130970254;

    public static final int upv_ratio = 2130970255;

    public static final int upv_scrollmode = 2130970256;
  }

  public static final class color {
    private color() {}

    public static final int black = 2131099725;

    public static final int ck_black = 2131099810;

    public static final int ck_gray = 2131099811;

    public static final int gray = 2131100091;

    public static final int light_blue = 2131100098;

    public static final int tpl_white = 2131101038;

    public static final int white = 2131101061;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 2131165265;

    public static final int activity_vertical_margin = 2131165266;
  }

  public static final class drawable {
    private drawable() {}

    public static final int appicon_push = 2131230955;

    public static final int cb_appicon_push = 2131231044;

    public static final int cb_close_ic = 2131231045;

    public static final int cb_connect_state = 2131231046;

    public static final int cb_disconnect = 2131231047;

    public static final int cb_divider_main_bg_height_1 = 2131231048;

    public static final int cb_ic_loading_rotate = 2131231049;

    public static final int cb_ic_mock = 2131231050;

    public static final int cb_ic_refresh = 2131231051;

    public static final int cb_ic_setting = 2131231052;

    public static final int cb_load_failed = 2131231053;

    public static final int cb_load_succeed = 2131231054;

    public static final int cb_loading = 2131231055;

    public static final int cb_menu_window_bg = 2131231056;

    public static final int cb_mybar = 2131231057;

    public static final int cb_nav_back = 2131231058;

    public static final int cb_nav_exit = 2131231059;

    public static final int cb_nav_more = 2131231060;

    public static final int cb_pull_icon_big = 2131231061;

    public static final int cb_pullup_icon_big = 2131231062;

    public static final int cb_qr_code_bg = 2131231063;

    public static final int cb_reconnect = 2131231064;

    public static final int cb_refresh_failed = 2131231065;

    public static final int cb_refresh_succeed = 2131231066;

    public static final int cb_refreshing = 2131231067;

    public static final int cb_scan = 2131231068;

    public static final int cb_scan_line = 2131231069;

    public static final int cb_scanning = 2131231070;

    public static final int cb_setting = 2131231071;

    public static final int cb_shadow = 2131231072;

    public static final int cb_white_radius = 2131231073;
  }

  public static final class id {
    private id() {}

    public static final int backward = 2131361931;

    public static final int cb_back = 2131362033;

    public static final int cb_biaoti = 2131362034;

    public static final int cb_btn = 2131362035;

    public static final int cb_btn_connect = 2131362036;

    public static final int cb_button_backward = 2131362037;

    public static final int cb_button_exit = 2131362038;

    public static final int cb_button_share = 2131362039;

    public static final int cb_cancel_input = 2131362040;

    public static final int cb_capture_container = 2131362041;

    public static final int cb_capture_crop_view = 2131362042;

    public static final int cb_capture_mask_bottom = 2131362043;

    public static final int cb_capture_mask_left = 2131362044;

    public static final int cb_capture_mask_right = 2131362045;

    public static final int cb_capture_mask_top = 2131362046;

    public static final int cb_capture_preview = 2131362047;

    public static final int cb_capture_scan_line = 2131362048;

    public static final int cb_capturetitle = 2131362049;

    public static final int cb_close = 2131362050;

    public static final int cb_close_all = 2131362051;

    public static final int cb_editTextIp1 = 2131362052;

    public static final int cb_editTextIp2 = 2131362053;

    public static final int cb_editTextIp3 = 2131362054;

    public static final int cb_editTextIp4 = 2131362055;

    public static final int cb_editTextPort = 2131362056;

    public static final int cb_expr = 2131362057;

    public static final int cb_icon = 2131362058;

    public static final int cb_id_tab_layout1 = 2131362059;

    public static final int cb_imagecontent = 2131362060;

    public static final int cb_input = 2131362061;

    public static final int cb_item = 2131362062;

    public static final int cb_layout_title = 2131362063;

    public static final int cb_load_more_icon = 2131362064;

    public static final int cb_load_more_txt = 2131362065;

    public static final int cb_loadicon = 2131362066;

    public static final int cb_loading_icon = 2131362067;

    public static final int cb_loadrotate = 2131362068;

    public static final int cb_loadstate_iv = 2131362069;

    public static final int cb_loadstate_tv = 2131362070;

    public static final int cb_menu_container = 2131362071;

    public static final int cb_mock = 2131362072;

    public static final int cb_parentlayout = 2131362073;

    public static final int cb_pull_icon = 2131362074;

    public static final int cb_pullup_icon = 2131362075;

    public static final int cb_radio = 2131362076;

    public static final int cb_reconnect = 2131362077;

    public static final int cb_recyclerView = 2131362078;

    public static final int cb_recyclerview = 2131362079;

    public static final int cb_refresh = 2131362080;

    public static final int cb_refreshView = 2131362081;

    public static final int cb_refreshing_icon = 2131362082;

    public static final int cb_result = 2131362083;

    public static final int cb_rightwrapper = 2131362084;

    public static final int cb_root_view = 2131362085;

    public static final int cb_rule = 2131362086;

    public static final int cb_slider_viewpager = 2131362087;

    public static final int cb_state = 2131362088;

    public static final int cb_state_iv = 2131362089;

    public static final int cb_state_tv = 2131362090;

    public static final int cb_text = 2131362091;

    public static final int cb_textView = 2131362092;

    public static final int cb_textView2 = 2131362093;

    public static final int cb_text_title = 2131362094;

    public static final int cb_textcontent = 2131362095;

    public static final int cb_title = 2131362096;

    public static final int cb_title_container = 2131362097;

    public static final int cb_tpl_button_backward = 2131362098;

    public static final int cb_tpl_parentlayout = 2131362099;

    public static final int cb_tpl_text_title = 2131362100;

    public static final int cb_tv = 2131362101;

    public static final int cb_tv_title = 2131362102;

    public static final int cb_txt = 2131362103;

    public static final int cb_updateSize = 2131362104;

    public static final int cb_vbind = 2131362105;

    public static final int cb_vfor = 2131362106;

    public static final int cb_vfor_expr = 2131362107;

    public static final int cb_wrapper = 2131362108;

    public static final int ck_devtools_overlay_view = 2131362126;

    public static final int decode = 2131362171;

    public static final int decode_failed = 2131362172;

    public static final int decode_succeeded = 2131362173;

    public static final int forward = 2131362285;

    public static final int head_view = 2131362310;

    public static final int horizontal = 2131362317;

    public static final int layout_title = 2131362404;

    public static final int loadmore_view = 2131362449;

    public static final int none = 2131362596;

    public static final int quit = 2131362666;

    public static final int restart_preview = 2131362699;

    public static final int return_scan_result = 2131362701;

    public static final int rk_debug_overlay_view = 2131362708;

    public static final int rv_msg = 2131362730;

    public static final int tpl = 2131362948;

    public static final int tpl_engine = 2131362949;

    public static final int vertical = 2131363044;
  }

  public static final class layout {
    private layout() {}

    public static final int cb_activity_base = 2131558448;

    public static final int cb_activity_capture = 2131558449;

    public static final int cb_activity_expr = 2131558450;

    public static final int cb_activity_falcon_recycler_view = 2131558451;

    public static final int cb_activity_input_accore_server = 2131558452;

    public static final int cb_activity_rubik_falcon_list_not_resuse = 2131558453;

    public static final int cb_activity_settings = 2131558454;

    public static final int cb_activity_tpl = 2131558455;

    public static final int cb_item_base = 2131558456;

    public static final int cb_item_case_title = 2131558457;

    public static final int cb_layout_footer = 2131558458;

    public static final int cb_layout_header = 2131558459;

    public static final int cb_layout_list = 2131558460;

    public static final int cb_layout_recyclerview = 2131558461;

    public static final int cb_load_more = 2131558462;

    public static final int cb_load_more_layout = 2131558463;

    public static final int cb_menu_item = 2131558464;

    public static final int cb_menu_layout = 2131558465;

    public static final int cb_refresh_head = 2131558466;

    public static final int cb_slider = 2131558467;

    public static final int cb_tab_bar = 2131558468;

    public static final int cb_titlebar_layout = 2131558469;

    public static final int cb_tpl_tool_view = 2131558470;
  }

  public static final class raw {
    private raw() {}

    public static final int beep = 2131820546;
  }

  public static final class string {
    private string() {}

    public static final int cube_debug = 2131886309;

    public static final int load_fail = 2131886365;

    public static final int load_succeed = 2131886366;

    public static final int loading = 2131886367;

    public static final int outside_close = 2131886567;

    public static final int pull_to_refresh = 2131886623;

    public static final int pullup_to_load = 2131886624;

    public static final int refresh_fail = 2131886631;

    public static final int refresh_succeed = 2131886632;

    public static final int refreshing = 2131886633;

    public static final int release_to_load = 2131886634;

    public static final int release_to_refresh = 2131886635;
  }

  public static final class style {
    private style() {}

    public static final int style_dialog = 2131952950;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] CKUltraViewPager = { 0x7F040689, 0x7F04068A, 0x7F04068B, 0x7F04068C
        , 0x7F04068D, 0x7F04068E, 0x7F04068F, 0x7F040690 };

    public static final int CKUltraViewPager_upv_automeasure = 0;

    public static final int CKUltraViewPager_upv_autoscroll = 1;

    public static final int CKUltraViewPager_upv_disablescroll = 2;

    public static final int CKUltraViewPager_upv_infiniteloop = 3;

    public static final int CKUltraViewPager_upv_itemratio = 4;

    public static final int CKUltraViewPager_upv_multiscreen = 5;

    public static final int CKUltraViewPager_upv_ratio = 6;

    public static final int CKUltraViewPager_upv_scrollmode = 7;
  }
}
