package com.dalvebex.cube.platform;

public final class R {
    private R() {
    }
}
