package com.zallezo.sdk.multidisplay;

public final class R {
  private R() {}

  public static final class anim {
    public static final int down_enter_in = 2130772003;
    public static final int down_enter_out = 2130772004;
    public static final int fade_in = 2130772006;
    public static final int fade_out = 2130772007;
    public static final int scale_in = 2130772030;
    public static final int scale_out = 2130772031;

    private anim() {}
  }

  public static final class color {
    public static final int color_toast_bg = 2131099916;
    public static final int text_color_toast = 2131101031;

    private color() {}
  }

  public static final class dimen {
    public static final int toast_elevation = 2131166840;
    public static final int toast_max_width = 2131166841;
    public static final int toast_min_width = 2131166842;
    public static final int toast_padding_left_right = 2131166843;
    public static final int toast_padding_top_bottom = 2131166844;
    public static final int toast_txt_line_height = 2131166845;
    public static final int toast_txt_size = 2131166846;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_toast = 2131231001;
    public static final int bg_toast_black = 2131231002;

    private drawable() {}
  }

  public static final class id {
    public static final int linear_inside = 2131362419;
    public static final int toast_content = 2131362937;

    private id() {}
  }

  public static final class layout {
    public static final int layout_toast = 2131558603;
    public static final int layout_toast_black = 2131558604;

    private layout() {}
  }

  public static final class style {
    public static final int Down_Enter_WindowAnimationStyle = 2131951909;
    public static final int Fade_WindowAnimationStyle = 2131951910;
    public static final int Scale_WindowAnimationStyle = 2131951963;
    public static final int Theme_Presentation = 2131952274;

    private style() {}
  }

  public static final class xml {
    public static final int route = 2132082693;

    private xml() {}
  }
}
