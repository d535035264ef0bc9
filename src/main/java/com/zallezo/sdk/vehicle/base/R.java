package com.zallezo.sdk.vehicle.base;

public final class R {

    private R() {
    }
}
