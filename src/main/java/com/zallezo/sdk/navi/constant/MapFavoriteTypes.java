/*
 * Integer kinds of saved places, with TYPE_ALL at 3 after home and company; the annotation is
 * dropped at compile time and may mark fields, methods and parameters.
 */
package com.zallezo.sdk.navi.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *  常用地点类型
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@KeepSDK
public @interface MapFavoriteTypes {
    int TYPE_NORMAL = 0;
    int TYPE_HOME = 1;
    int TYPE_COMPANY = 2;
    int TYPE_ALL = 3;
}
