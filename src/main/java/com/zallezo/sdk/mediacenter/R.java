package com.zallezo.sdk.mediacenter;

public final class R {
    private R() {
    }
}
