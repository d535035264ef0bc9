package com.zallezo.multidisplay.ipc;

public final class R {
}
