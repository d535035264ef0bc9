package com.drake.interval;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
