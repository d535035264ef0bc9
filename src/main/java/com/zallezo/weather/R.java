package com.zallezo.weather;

public final class R {
  public static final class array {
    public static final int aqi_levels = 0x7f030000;
    /**
     * 紫外线指数对应等级
     */
    public static final int uvi_levels = 0x7f030012;
  }
  public static final class attr {
    public static final int blur = 0x7f04009f;
    public static final int shadowColor = 0x7f040518;
  }
  public static final class color {
    public static final int color_line = 0x7f0600e0;
    public static final int color_tag_lv1 = 0x7f0600f8;
    public static final int color_tag_lv2 = 0x7f0600f9;
    public static final int color_tag_lv3 = 0x7f0600fa;
    public static final int color_tag_lv4 = 0x7f0600fb;
    /**
     * 天气卡二次展开时展开按钮颜色
     */
    public static final int expand_btn = 0x7f0601b6;
    /**
     * 天气卡片背景颜色
     */
    public static final int weather_card_bg = 0x7f06057e;
    /**
     * 天气卡指标说明背景颜色
     */
    public static final int weather_label_bg = 0x7f06057f;
    /**
     * 天气卡刷新按钮背景颜色
     */
    public static final int weather_refresh_bg = 0x7f060580;
    /**
     * 天气卡刷新按钮颜色
     */
    public static final int weather_refresh_btn = 0x7f060581;
    /**
     * 深色背景天气卡文字颜色
     */
    public static final int weather_txt_dark = 0x7f060582;
    /**
     * 浅色背景天气卡文字颜色
     */
    public static final int weather_txt_light = 0x7f060583;
    /**
     * 天气卡单位颜色
     */
    public static final int weather_unit = 0x7f060584;
  }
  public static final class dimen {
    public static final int btn_expand_left = 0x7f0700b5;
    /**
     * 展开按钮右边距
     */
    public static final int btn_expand_right = 0x7f0700b6;
    public static final int btn_expand_vertical = 0x7f0700b7;
    /**
     * 卡片二级菜单最大高度
     */
    public static final int card_expand_height = 0x7f0700fc;
    public static final int card_expand_img_margin = 0x7f0700fd;
    /**
     * 卡片二级菜单按钮
     */
    public static final int card_expand_img_size = 0x7f0700fe;
    /**
     * 卡片二级菜单宽度
     */
    public static final int card_expand_width = 0x7f0700ff;
    /**
     * 卡片最大高度
     */
    public static final int card_list_height = 0x7f070107;
    public static final int card_list_margin_top = 0x7f070108;
    /**
     * 卡片圆角半径
     */
    public static final int card_radius = 0x7f070119;
    public static final int card_width = 0x7f07014a;
    public static final int city_margin_top = 0x7f070173;
    public static final int city_txt_size = 0x7f070174;
    public static final int list_date_txt_size = 0x7f0702e4;
    public static final int list_icon_margin_end = 0x7f0702e5;
    public static final int list_icon_margin_start = 0x7f0702e6;
    public static final int list_icon_size = 0x7f0702e7;
    /**
     * 7日天气列表卡片高度
     */
    public static final int list_item_height = 0x7f0702e8;
    /**
     * 7日天气列表卡片内部水平间距
     */
    public static final int list_item_padding_horizontal = 0x7f0702eb;
    public static final int list_temp_txt_size = 0x7f0702ef;
    public static final int list_week_margin_start = 0x7f0702f0;
    /**
     * 加载中/加载失败卡片高度
     */
    public static final int loading_card_height = 0x7f0702f1;
    /**
     * 加载中卡片宽度
     */
    public static final int loading_card_width = 0x7f0702f2;
    /**
     * 加载中布局图标大小
     */
    public static final int loading_frame_size = 0x7f0702f3;
    /**
     * 加载中动画大小
     */
    public static final int loading_lottie_size = 0x7f0702f4;
    /**
     * 加载中动画布局距离卡片顶部距离
     */
    public static final int loading_lottie_top = 0x7f0702f5;
    /**
     * 加载中布局刷新按钮距离卡片底部距离
     */
    public static final int loading_refresh_bottom = 0x7f0702f6;
    /**
     * 加载中页面刷新按钮高度
     */
    public static final int loading_refresh_height = 0x7f0702f7;
    /**
     * 加载中页面刷新按钮文字水平外边距
     */
    public static final int loading_refresh_horizontal_padding = 0x7f0702f8;
    public static final int loading_refresh_top = 0x7f0702f9;
    /**
     * 加载中界面刷新按钮宽度
     */
    public static final int loading_refresh_width = 0x7f0702fa;
    public static final int loading_txt_margin_bottom = 0x7f0702fb;
    public static final int loading_txt_margin_top = 0x7f0702fc;
    public static final int loading_txt_size = 0x7f0702fd;
    public static final int screen_height = 0x7f07063a;
    public static final int screen_width = 0x7f07063b;
    /**
     * 主页面正常天气卡片最大高度
     */
    public static final int weather_card_max_height = 0x7f0706a6;
    /**
     * 主页面正常天气卡片最小高度
     */
    public static final int weather_card_min_height = 0x7f0706a7;
    public static final int weather_icon_size = 0x7f0706a8;
    public static final int weather_label_bottom = 0x7f0706a9;
    public static final int weather_label_corner = 0x7f0706aa;
    public static final int weather_label_height = 0x7f0706ab;
    public static final int weather_label_margin = 0x7f0706ac;
    public static final int weather_label_padding_horizontal = 0x7f0706ad;
    public static final int weather_label_txt_size = 0x7f0706ae;
    public static final int weather_label_value_margin = 0x7f0706af;
    public static final int weather_padding_start = 0x7f0706b0;
    public static final int weather_pag_height = 0x7f0706b1;
    public static final int weather_temp_margin_top = 0x7f0706b2;
    /**
     * 温度范围距离卡片左侧距离
     */
    public static final int weather_temp_range_start = 0x7f0706b3;
    public static final int weather_temp_txt_size = 0x7f0706b4;
    public static final int weather_temp_unit_size = 0x7f0706b5;
    public static final int weather_temp_unit_start = 0x7f0706b6;
    /**
     * 温度单位上居距离
     */
    public static final int weather_temp_unit_top = 0x7f0706b7;
    public static final int weather_txt_size = 0x7f0706b8;
    public static final int weather_txt_start = 0x7f0706b9;
    public static final int weather_txt_top = 0x7f0706ba;
    public static final int weather_unit_top = 0x7f0706bb;
    public static final int weather_uvi_label_start = 0x7f0706bc;
  }
  public static final class drawable {
    public static final int bg_refresh_btn = 0x7f080114;
    public static final int icon_arrow_down = 0x7f0802c0;
    public static final int icon_gps_error = 0x7f0802ce;
    public static final int icon_load_error = 0x7f0802d3;
    public static final int icon_net_unavailable = 0x7f0802da;
    public static final int label_altitude = 0x7f0802e9;
    public static final int label_aqi_level = 0x7f0802ea;
    public static final int label_aqi_level_1 = 0x7f0802eb;
    public static final int label_aqi_level_2 = 0x7f0802ec;
    public static final int label_aqi_level_3 = 0x7f0802ed;
    public static final int label_aqi_level_4 = 0x7f0802ee;
    public static final int label_uv_level = 0x7f0802ef;
    public static final int label_uv_level_1 = 0x7f0802f0;
    public static final int label_uv_level_2 = 0x7f0802f1;
    public static final int label_uv_level_3 = 0x7f0802f2;
    public static final int label_uv_level_4 = 0x7f0802f3;
    public static final int weather_bg_cloudy = 0x7f080404;
    public static final int weather_bg_haze = 0x7f080405;
    public static final int weather_bg_overcast = 0x7f080406;
    public static final int weather_bg_rain = 0x7f080407;
    public static final int weather_bg_snow = 0x7f080408;
    public static final int weather_bg_sunny = 0x7f080409;
    public static final int weather_bg_thunder = 0x7f08040a;
    public static final int weather_cloudy = 0x7f08040b;
    public static final int weather_cloudy_night = 0x7f08040c;
    public static final int weather_foggy = 0x7f08040d;
    public static final int weather_hail_lv1 = 0x7f08040e;
    public static final int weather_hail_lv2 = 0x7f08040f;
    public static final int weather_hail_lv3 = 0x7f080410;
    /**
     * 天气标签背景
     */
    public static final int weather_label_bg = 0x7f080411;
    public static final int weather_overcast = 0x7f080412;
    public static final int weather_rain_ice = 0x7f080413;
    public static final int weather_rain_lv1 = 0x7f080414;
    public static final int weather_rain_lv2 = 0x7f080415;
    public static final int weather_rain_lv3 = 0x7f080416;
    public static final int weather_rain_lv4 = 0x7f080417;
    public static final int weather_rain_lv5 = 0x7f080418;
    public static final int weather_rain_snow = 0x7f080419;
    public static final int weather_sand_lv1 = 0x7f08041a;
    public static final int weather_sand_lv2 = 0x7f08041b;
    public static final int weather_sand_lv3 = 0x7f08041c;
    public static final int weather_sand_lv4 = 0x7f08041d;
    public static final int weather_sand_lv5 = 0x7f08041e;
    public static final int weather_snow_lv1 = 0x7f08041f;
    public static final int weather_snow_lv2 = 0x7f080420;
    public static final int weather_snow_lv3 = 0x7f080421;
    public static final int weather_snow_lv4 = 0x7f080422;
    public static final int weather_sunny = 0x7f080423;
    public static final int weather_sunny_night = 0x7f080424;
    public static final int weather_thunder = 0x7f080425;
    public static final int weather_thunder_hail = 0x7f080426;
    public static final int weather_thundershower = 0x7f080427;
    public static final int weather_thunderstorm = 0x7f080428;
  }
  public static final class id {
    /**
     * 海拔数字对应的TextView
     */
    public static final int altitude_txt = 0x7f0a0069;
    /**
     * 空气质量对应的TextView
     */
    public static final int aqs_txt = 0x7f0a007c;
    public static final int card_txt = 0x7f0a00ed;
    public static final int centigrade_txt = 0x7f0a0143;
    /**
     * 天气卡城市名对应的TextView
     */
    public static final int city_txt = 0x7f0a014d;
    public static final int date_txt = 0x7f0a0178;
    public static final int expand_img = 0x7f0a01d9;
    public static final int icon = 0x7f0a0210;
    public static final int load_icon = 0x7f0a0286;
    public static final int loading = 0x7f0a028b;
    /**
     * 加载中文字对应的TextView
     */
    public static final int loading_txt = 0x7f0a028f;
    public static final int loading_view = 0x7f0a0290;
    /**
     * 天气数据展示列表RecyclerView
     */
    public static final int recycler_view = 0x7f0a0385;
    public static final int refresh_btn = 0x7f0a0386;
    public static final int temp_range_txt = 0x7f0a044f;
    public static final int tmp_range_txt = 0x7f0a0477;
    public static final int tmp_txt = 0x7f0a0478;
    public static final int uvi_txt = 0x7f0a04e1;
    public static final int weather_txt = 0x7f0a0509;
    public static final int weather_view = 0x7f0a050a;
    public static final int week_txt = 0x7f0a050b;
  }
  public static final class layout {
    /**
     * 进入获取天气数据界面时显示的页面
     */
    public static final int layout_loading_view = 0x7f0d00a7;
    public static final int layout_weather_fragment = 0x7f0d00d5;
    public static final int layout_weather_item = 0x7f0d00d6;
    public static final int layout_weather_view = 0x7f0d00d7;
  }
  public static final class string {
    public static final int aqi_levels_unknown1 = 0x7f12004a;
    public static final int aqi_levels_unknown2 = 0x7f12004b;
    public static final int aqi_levels_unknown3 = 0x7f12004c;
    public static final int aqi_levels_unknown4 = 0x7f12004d;
    public static final int aqi_levels_unknown5 = 0x7f12004e;
    public static final int aqi_levels_unknown6 = 0x7f12004f;
    public static final int aqi_levels_unknown7 = 0x7f120050;
    public static final int day_friday = 0x7f1200ea;
    public static final int day_monday = 0x7f1200eb;
    public static final int day_saturday = 0x7f1200ec;
    public static final int day_sunday = 0x7f1200ed;
    public static final int day_thursday = 0x7f1200ee;
    public static final int day_tuesday = 0x7f1200ef;
    public static final int day_wednesday = 0x7f1200f0;
    public static final int gps_permission_denied = 0x7f12010b;
    public static final int gps_permission_setting = 0x7f12010c;
    public static final int uvi_levels_unknown1 = 0x7f120516;
    public static final int uvi_levels_unknown2 = 0x7f120517;
    public static final int uvi_levels_unknown3 = 0x7f120518;
    public static final int uvi_levels_unknown4 = 0x7f120519;
    public static final int uvi_levels_unknown5 = 0x7f12051a;
    /**
     * 天气卡海拔文字
     */
    public static final int weather_altitude = 0x7f12051e;
    public static final int weather_aqs = 0x7f12051f;
    public static final int weather_card_title = 0x7f120520;
    public static final int weather_failed = 0x7f120521;
    /**
     * 数据加载中显示文
     */
    public static final int weather_loading = 0x7f120522;
    public static final int weather_net_unavailable = 0x7f120523;
    public static final int weather_refresh = 0x7f120524;
    public static final int weather_uvi = 0x7f120525;
  }
  public static final class styleable {
    public static final int ShadowLayout_android_radius = 0;
    public static final int ShadowLayout_blur = 1;
    public static final int ShadowLayout_shadowColor = 2;
    public static final int ShadowLayout_shadow_alpha = 3;
    public static final int ShadowLayout_shadow_bottom_show = 4;
    public static final int ShadowLayout_shadow_color = 5;
    public static final int ShadowLayout_shadow_corner_radius = 6;
    public static final int ShadowLayout_shadow_dx = 7;
    public static final int ShadowLayout_shadow_dy = 8;
    public static final int ShadowLayout_shadow_left_show = 9;
    public static final int ShadowLayout_shadow_limit = 10;
    public static final int ShadowLayout_shadow_right_show = 11;
    public static final int ShadowLayout_shadow_top_show = 12;
    public static final int ShadowView_android_radius = 0;
    public static final int ShadowView_blur = 1;
    public static final int ShadowView_shadowColor = 2;
    public static final int[] ShadowLayout = { 0x010101a8, 0x7f04009f, 0x7f040518, 0x7f040519, 0x7f04051a, 0x7f04051b, 0x7f04051c, 0x7f04051d, 0x7f04051e, 0x7f04051f, 0x7f040520, 0x7f040521, 0x7f040522 };
    public static final int[] ShadowView = { 0x010101a8, 0x7f04009f, 0x7f040518 };
  }
}
