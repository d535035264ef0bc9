package com.zallezo.mediawidget.base;

public final class BuildConfig {
}
