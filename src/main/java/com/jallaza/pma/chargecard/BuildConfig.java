package com.jallaza.pma.chargecard;

public final class BuildConfig {
}
