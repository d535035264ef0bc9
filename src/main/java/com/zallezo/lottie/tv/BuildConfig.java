package com.zallezo.lottie.tv;

public final class BuildConfig {
}
