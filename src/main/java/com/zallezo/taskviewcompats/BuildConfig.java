package com.zallezo.taskviewcompats;

public final class BuildConfig {
}
