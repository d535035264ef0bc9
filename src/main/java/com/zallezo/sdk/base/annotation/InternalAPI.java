package com.zallezo.sdk.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * internal apis
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface InternalAPI {
}
