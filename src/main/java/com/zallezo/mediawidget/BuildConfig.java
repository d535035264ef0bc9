package com.zallezo.mediawidget;

public final class BuildConfig {
}
