package com.zallezo.sdk.navi;

public final class R {
    private R() {
    }
}
