package com.zallezo.weather;

public final class BuildConfig {
}
