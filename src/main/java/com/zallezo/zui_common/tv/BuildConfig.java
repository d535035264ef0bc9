package com.zallezo.zui_common.tv;

public final class BuildConfig {
}
