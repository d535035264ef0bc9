package com.zallezo.autopilot.srminicard;

public final class BuildConfig {
}
