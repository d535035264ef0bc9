package com.raldeno.ampe.aidl;

public final class BuildConfig {
}
