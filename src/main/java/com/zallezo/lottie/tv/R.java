package com.zallezo.lottie.tv;

public final class R {

    public static final class id {
        public static final int layout_ripple = 2131362399;
    }

    public static final class layout {
        public static final int zallezo_ripple_layout = 2131558779;
    }

    public static final class raw {
        public static final int brightness = 2131820547;
        public static final int ios_loading = 2131820550;
        public static final int loading = 2131820551;
        public static final int loadinginfinite = 2131820552;
        public static final int loadinginfinite_light = 2131820553;
        public static final int loadinginfinite_night = 2131820554;
        public static final int ripple = 2131820555;
    }
}
