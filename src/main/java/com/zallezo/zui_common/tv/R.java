package com.zallezo.zui_common.tv;

public final class R {
    public static final class id {
        public static final int toggleAnimatorKey = 2131362939;
        public static final int toggleAnimatorTimeKey = 2131362940;
        public static final int triggerDelayKey = 2131362961;
        public static final int triggerLastTimeKey = 2131362962;
    }

    public static final class dimen {
        public static final int zallezo_toast_margin_status_bar = 2131167279;
    }

    public static final class style {
        public static final int Zallezo_full_dialog_theme = 2131952934;
    }
}
