package com.zallezo.zui_common;

public final class BuildConfig {
}
