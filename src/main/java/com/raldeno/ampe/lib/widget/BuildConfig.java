package com.raldeno.ampe.lib.widget;

public final class BuildConfig {
}
