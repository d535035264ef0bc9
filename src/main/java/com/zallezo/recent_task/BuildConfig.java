package com.zallezo.recent_task;

public final class BuildConfig {
}
