package com.zallezo.apps;

public final class BuildConfig {
}
