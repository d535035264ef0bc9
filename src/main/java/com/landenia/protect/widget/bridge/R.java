package com.landenia.protect.widget.bridge;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int hello_widget = 2131886349;
        public static final int app_not_install = 2131886137;

        private string() {
        }
    }
}
