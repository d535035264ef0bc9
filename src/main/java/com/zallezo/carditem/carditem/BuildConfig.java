package com.zallezo.carditem.carditem;

public final class BuildConfig {
    public BuildConfig() {
    }
}
