package com.zallezo.sdk.base.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The SDK's public surface: kept under its name.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepSDK {
}
