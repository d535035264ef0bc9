package com.zallezo.wm;

/**
 * Stand-in for the car platform's window-type catalogue (com.zallezo.wm, part of the vendor
 * framework, not of this app): the kinds of window the launcher asks a layer for.
 */
public final class WindowType {
    public static final int TYPE_DROP_DOWN_SCREEN = 1;
    public static final int TYPE_BLUETOOTH_PHONE = 2;
    public static final int TYPE_FLOATING_LYRICS = 3;

    private WindowType() {
    }
}
