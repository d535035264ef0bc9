package com.zallezo.component.tv;

public final class BuildConfig {
}
