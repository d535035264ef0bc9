package com.zallezo.scenarioengine.toolkit;

public final class BuildConfig {
}
