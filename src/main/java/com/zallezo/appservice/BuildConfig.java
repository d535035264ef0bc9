package com.zallezo.appservice;

public final class BuildConfig {
}
