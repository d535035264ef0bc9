package com.zallezo.lib.apps;

public final class BuildConfig {
}
