package com.zallezo.appservice;

public final class R {

    public static final class anim {
        public static final int none = 0x7f01003b;

    }
}
