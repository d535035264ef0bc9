package com.zallezo.sdk.policy;

public final class R {

    private R() {
    }
}
