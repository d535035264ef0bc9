package com.zallezo.theme;

public final class BuildConfig {
}
