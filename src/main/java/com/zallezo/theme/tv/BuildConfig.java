package com.zallezo.theme.tv;

public final class BuildConfig {
}
