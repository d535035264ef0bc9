package com.zallezo.scenario.customization.carditem;

public final class BuildConfig {
}
