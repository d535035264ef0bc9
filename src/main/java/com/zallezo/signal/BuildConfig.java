package com.zallezo.signal;

public final class BuildConfig {
}
