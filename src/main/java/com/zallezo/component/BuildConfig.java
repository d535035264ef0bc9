package com.zallezo.component;

public final class BuildConfig {
}
