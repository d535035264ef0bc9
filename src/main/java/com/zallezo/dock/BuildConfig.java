package com.zallezo.dock;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
