package com.zallezo.sdk.base.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept under its name, for callers that reach it by name.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepName {
}
